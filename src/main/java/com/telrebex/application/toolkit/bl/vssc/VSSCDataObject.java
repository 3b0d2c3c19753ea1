/*
 * Base class for named data objects that belong to one VSSCRequest; it keeps that request and
 * reaches the ClientVSSC, its metadata and the data source through it. The shorter row-set and
 * query overloads all delegate to three-argument forms with null constraints. Their sort flag
 * defaults to ascending. Subclasses supply those three-argument forms.
 */
package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.toolkit.bl.vssc.ClientVSSC;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;

public abstract class VSSCDataObject extends DataSourceObject {

  private VSSCRequest m_vssc;

  protected VSSCDataObject(VSSCRequest vssc, String name) {
    super(name);
    m_vssc = vssc;
  }

  public final VSSCRequest getRequest() {
    return m_vssc;
  }

  /**
   * Each call goes back through the request, so this can throw DataSourceException whenever the
   * request cannot reach its VSSC.
   */
  protected final ClientVSSC getVSSC() throws DataSourceException {
    return m_vssc.getVSSC();
  }

  protected final VSSCMetaData getMetaData() throws DataSourceException {
    return getVSSC().getMetaData();
  }

  /**
   * The VSSC reached through the request is also the data source that callers see for this object.
   */
  public final DataSource getDataSource() throws DataSourceException {
    return getVSSC();
  }

  public final DataRowSet getRowSet() throws DataSourceException {
    return getRowSet(null, null, true);
  }

  public final DataRowSet getRowSet(DataSourceAttribute attribute,
      boolean sortAscending) throws DataSourceException {
    return getRowSet(null, attribute, sortAscending);
  }

  public final DataQuery createQuery(DataSourceAttribute attribute,
      boolean sortAscending) throws DataSourceException {
    return createDataQuery(null, attribute, sortAscending);
  }

  /**
   * Converts the DataSourceAttribute with getAttribute before delegating, so
   * createQuery(attribute, sort) reaches the three-argument createQuery, which takes a
   * DataAttribute.
   */
  public final DataQuery createDataQuery(DataConstraint[] constraints,
      DataSourceAttribute attribute, boolean sortAscending) throws DataSourceException {
    return createQuery(constraints, getAttribute(attribute), sortAscending);
  }

  public final DataQuery createQuery() throws DataSourceException {
    return createQuery(null, null, true);
  }
}
