/*
 * Holds one data object's attribute layout, its dependency graph and its lazily built stores and
 * indices, and answers row lookups, constrained cursors and history queries over them. The
 * constructor sorts attributes into stored, script and linked groups, relying on that metadata
 * order, and records script dependencies as bit sets; isLinkedAttributeStored and
 * addDependentLinkedAttribute extend that graph for linked attributes. Stores and indices are
 * created on first use by _refresh, which the store and index accessors call before returning
 * anything. Cursor creation flattens the constraints and picks an index through findIndex for the
 * first indexed attribute constraint, or splits an OR constraint into one cursor per branch;
 * otherwise it scans the whole object. Script attribute values come from the bound VScriptObject,
 * with optional timing for each attribute.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.AttributePath;
import com.telrebex.clientvdsc.toolkit.bl.DataRowSet2DataCursor;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.datasource.config.AttributeImpl;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.core.bl.vdsc.historystore.History;
import com.telrebex.common.core.bl.vdsc.historystore.HistoryStore;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordStore;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectStore;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectStoreProvider;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataAndConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributePath;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeValues;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataOrConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataPickListMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptLinkType;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Implements both the public VDSCObject view and the ObjectStoreProvider role; the record store
 * that refresh builds is created with this instance.
 */
final class MainObject implements VDSCObject,ObjectStoreProvider {
  /**
   * Debug level for the VDSC channel; any value above zero turns on duplicate-dependency
   * reporting, timing and printing through Platform.println in the methods below.
   */
  private static final int DEBUG = Platform.getDebugLevel("VDSC");
  /**
   * True until refresh succeeds; refresh sets it back on a DataSourceException so that the next
   * accessor retries.
   */
  private boolean m_refreshRequired;
  private ObjectRecordStore m_recordStore;
  private HistoryStore m_historyStore;
  private ObjectStore m_objectStore;
  final MainConnection m_connection;
  final ObjectInfo m_objectInfo;
  final String m_name;
  private ObjectRow m_nullRow;
  /*
   * Initialization
   */
  final int m_attributeCount;
  /**
   * Per-attribute flags indexed like the metadata's attributes; trimmable is false only for type
   * ID 4, the same type ID that findRow converts through getDataObject.
   */
  final boolean[] m_isAttributeNullable;
  final boolean[] m_isAttributeModifiable;
  final boolean[] m_isAttributeTrimmable;
  private int m_vscriptAttributeCount;
  int m_linkedAttributeCount;
  int m_objectAttributeCount;
  /**
   * Stored plus script attributes; linked attributes begin at this index, which is why the
   * constructor reads them at m_updateAttributeCount+c.
   */
  int m_updateAttributeCount;
  /**
   * Script plus linked attributes; this is the calculated attribute count passed to the
   * ObjectStore.
   */
  int m_calculatedAttributeCount;
  VScriptObject m_vscriptObject;
  private ArrayImpl m_objectIndices;
  /**
   * One bit set per attribute: bit d in m_dependencies[a] means attribute a depends on attribute
   * d. The constructor fills it from script dependency links and isLinkedAttributeStored adds to
   * it.
   */
  IBitSet[] m_dependencies;
  /**
   * For each linked attribute, a link attribute slot that starts at -1 here and the position of
   * its DataLink in m_linkedAttributeLink.
   */
  int[] m_linkedAttributeLinkAttribute;
  int[] m_linkedAttributeLinkIndex;
  /**
   * m_linkedAttributeLink holds each distinct link once; the To, Object and From arrays share its
   * indexing, but the constructor fills only the To indices.
   */
  int m_linkedAttributeLinkCount;
  DataLink[] m_linkedAttributeLink;
  int[] m_linkedAttributeToIndex;
  MainObject[] m_linkedAttributeObject;
  int[] m_linkedAttributeFromIndex;
  /**
   * Accumulated script evaluation time per script attribute; non-null only between
   * startVScriptTiming and stopVScriptTiming.
   */
  private long[] m_vscriptElapsedTime;
  private DataAttribute m_keyAttribute;
  int m_keyAttributeIndex;
  private Indices m_indices;
  /**
   * Indexed by stored or script attribute; each list alternates a LinkedAttribute and its chain
   * array, in the order addDependentLinkedAttribute writes them.
   */
  ArrayImpl[] m_dependentLinkedAttributes;
  
  /**
   * Every array is sized from the metadata's attribute count. Stores are left for refresh to
   * build, because m_refreshRequired starts true.
   */
  MainObject(MainConnection connection,ObjectInfo objectInfo) throws DataSourceException {
    m_refreshRequired = true;
    m_connection = connection;
    m_objectInfo = objectInfo;
    m_name = objectInfo.getName();
    m_attributeCount = m_objectInfo.getAttributeCount();
    m_isAttributeNullable = new boolean[m_attributeCount];
    m_isAttributeModifiable = new boolean[m_attributeCount];
    m_isAttributeTrimmable = new boolean[m_attributeCount];
    for (int c = 0;c < m_attributeCount;c++) {
      DataAttribute attribute = m_objectInfo.getAttribute(c);
      m_isAttributeNullable[c] = attribute.isNullable();
      m_isAttributeModifiable[c] = attribute.isModifiable();
      m_isAttributeTrimmable[c] = attribute.getType().getTypeID() != 4;
      // The counts assume metadata order: stored attributes first, then script attributes, then
      // linked ones. The index arithmetic used later depends on that order.
      if (attribute instanceof VScriptAttribute)
        m_vscriptAttributeCount++;
      else if (attribute instanceof LinkedAttribute)
        m_linkedAttributeCount++;
      else
        m_objectAttributeCount++;
    }
    m_updateAttributeCount = m_objectAttributeCount + m_vscriptAttributeCount;
    m_calculatedAttributeCount = m_vscriptAttributeCount + m_linkedAttributeCount;
    m_dependencies = new IBitSet[m_attributeCount];
    for (int a = 0;a < m_attributeCount;a++)
      m_dependencies[a] = Platform.createBitSet(m_attributeCount);
    // Only script dependency links with both ends in this object enter the graph; the link's To
    // attribute gets a bit for its From attribute.
    for (int c = 0,ccount = m_objectInfo.getLinkCount();c < ccount;c++) {
      DataLink link = m_objectInfo.getLink(c);
      if (link.getLinkType() == VScriptLinkType.VSCRIPT_DEPEND) {
        DataAttribute from = link.getFrom();
        DataAttribute to = link.getTo();
        if (from.getObjectMetaData() == m_objectInfo && to.getObjectMetaData() == m_objectInfo)
          setDependency("vscript",indexOf(to),indexOf(from));
      }
    }
    if (m_linkedAttributeCount > 0) {
      m_linkedAttributeLinkAttribute = new int[m_linkedAttributeCount];
      m_linkedAttributeLinkIndex = new int[m_linkedAttributeCount];
      // Linked attributes that share a link reuse its slot; for linked attributes on links L1, L1
      // and L2 the link indices become 0, 0 and 1, and the link count becomes 2.
      ArrayImpl links = new ArrayImpl();
      for (int c = 0;c < m_linkedAttributeCount;c++) {
        m_linkedAttributeLinkAttribute[c] = -1;
        DataLink link = ((LinkedAttribute)m_objectInfo.getAttribute(m_updateAttributeCount+c)).getLink();
        int l = links.indexOf(link);
        if (l == -1) {
          l = links.size();
          links.add(link);
        }
        m_linkedAttributeLinkIndex[c] = l;
      }
      m_linkedAttributeLinkCount = links.size();
      m_linkedAttributeLink = new DataLink[m_linkedAttributeLinkCount];
      links.copyTo(m_linkedAttributeLink);
      m_linkedAttributeToIndex = new int[m_linkedAttributeLinkCount];
      m_linkedAttributeObject = new MainObject[m_linkedAttributeLinkCount];
      m_linkedAttributeFromIndex = new int[m_linkedAttributeLinkCount];
      for (int c = 0;c < m_linkedAttributeLinkCount;c++)
        m_linkedAttributeToIndex[c] = indexOf(m_linkedAttributeLink[c].getTo());
    }
    m_keyAttribute = m_objectInfo.getKeyAttribute();
    m_keyAttributeIndex = indexOf(m_keyAttribute);
    // Index definitions are built around the key attribute, while m_dependentLinkedAttributes is
    // sized for stored and script attributes only.
    m_indices = new Indices(m_connection.getConfig(),m_objectInfo,m_keyAttribute,m_keyAttributeIndex);
    m_dependentLinkedAttributes = new ArrayImpl[m_updateAttributeCount];
  }
  private void printDependency(String message,int attribute,int dependency) {
  }
  
  /**
   * Both branches set the same bit; the debug branch only adds a report of whether the dependency
   * was already present.
   */
  private void setDependency(String type,int attribute,int dependency) throws DataSourceException {
    if (DEBUG > 0) {
      if (m_dependencies[attribute].getItem(dependency))
        printDependency("existing "+type+" dependency: ",attribute,dependency);
      else {
        m_dependencies[attribute].setItem(dependency);
        printDependency("new "+type+" dependency: ",attribute,dependency);
      }
    }
    else
      m_dependencies[attribute].setItem(dependency);
  }
  
  /**
   * For each pair a, d with no direct bit, looks for an intermediate c where a depends on c and c
   * depends on d, and reports the first one found. It only reports and leaves the bit sets as they
   * are.
   */
  void checkDependencies() throws DataSourceException {
    for (int a = 0;a < m_attributeCount;a++) {
      for (int d = 0;d < m_attributeCount;d++) {
        boolean dependent = m_dependencies[a].getItem(d);
        if (!dependent) {
          for (int c = 0;c < m_attributeCount && !dependent;c++) {
            if (m_dependencies[a].getItem(c) && m_dependencies[c].getItem(d))
              dependent = true;
            else
              dependent = false;
            if (dependent)
              printDependency("new dependency: ",a,d);
          }
        }
      }
    }
  }
  
  /**
   * A linked attribute counts as stored when the object store gives it a nonzero
   * calculated-attribute index or a datum index other than -1, or when a script or linked
   * attribute it depends on does. When it is stored, the attributes along its path are recorded as
   * its dependencies.
   */
  boolean isLinkedAttributeStored(LinkedAttribute attribute) throws DataSourceException {
    int atts1 = indexOf(attribute);
    boolean stored;
    if (getObjectStore().calculatedAttributeIndex(atts1) != 0 || getObjectStore().datumIndex(atts1) != -1)
      stored = true;
    else
      stored = false;
    if (!stored) {
      IBitSet deps = m_dependencies[atts1];
      // The scan starts at the first non-stored attribute. When nextSetItem returns -1, the
      // increment below turns atts2 into zero, which ends the loop; with no stored attributes the
      // start is already zero and the scan is skipped.
      int atts2 = m_objectAttributeCount;
      while (!stored && atts2 > 0) {
        atts2 = deps.nextSetItem(atts2);
        if (atts2 != -1) {
          if (getObjectStore().calculatedAttributeIndex(atts2) != 0 || getObjectStore().datumIndex(atts2) != -1)
            stored = true;
          else
            stored = false;
        }
        atts2++;
      }
    }
    if (stored) {
      AttributePath path = new AttributePath(attribute);
      setDependency("A-link",indexOf(path.getPathElement(0)),atts1);
      int length = path.getPathLength();
      // For a path of length 5, element 0 is the A-link; p=1 adds element 1 as a B-link and
      // element 2 as a C-link, and p=3 adds element 3 as a B-link only, since 5 is not below 5.
      // Names are qualified as table|element.
      for (int p = 1;p < length;p += 2) {
        String table = path.getAttributeName(0,p+1);
        setDependency("B-link",indexOf(table+"|"+path.getPathElement(p)),atts1);
        if (p+2 < length)
          setDependency("C-link",indexOf(table+"|"+path.getPathElement(p+1)),atts1);
      }
      // When the linked attribute reads an attribute of this same object, that attribute also
      // becomes a dependency.
      DataAttribute dataAttribute = attribute.getAttribute();
      if (dataAttribute.getObjectMetaData() == m_objectInfo)
        setDependency("self",indexOf(dataAttribute.getName()),atts1);
    }
    if (DEBUG > 0) {
      if (stored)
        Platform.println(m_name+":isLinkedAttributeStored:"+attribute.getName()+": "+stored);
    }
    return stored;
  }
  // A linked attribute is added only once per attribute; the dependent linked attribute array holds each
  // chain from the attribute to the linked attribute
  private void addDependentLinkedAttribute(int attribute,LinkedAttribute linkedAttribute,DataAttribute[][] chain) throws DataSourceException {
    ArrayImpl dependentLinkedAttributes = m_dependentLinkedAttributes[attribute];
    if (dependentLinkedAttributes != null) {
      int dlaCount = dependentLinkedAttributes.size();
      for (int d = 0;d < dlaCount;d++) {
        if (dependentLinkedAttributes.getElement(d) == linkedAttribute) {
          if (DEBUG > 0) Platform.println("Attribute "+m_objectInfo.getAttribute(attribute).getName()+": Dependent Linked Attribute Already Added: "+linkedAttribute.getName());
          return;
        }
      }
    }
    else
      dependentLinkedAttributes = m_dependentLinkedAttributes[attribute] = new ArrayImpl();
    if (DEBUG > 0) {
      Platform.println("Attribute "+m_objectInfo.getAttribute(attribute).getName()+": Dependent Linked Attribute Added: "+linkedAttribute.getName());
      int clength = chain.length;
      for (int c = 0;c < clength;c++)
        Platform.println(c+". "+chain[c][0].getName()+" "+chain[c][1].getName());
    }
    dependentLinkedAttributes.add(linkedAttribute);
    dependentLinkedAttributes.add(chain);
  }
  /**
   * Walks the path in two-element hops from the last hop back, starting at this object. Each hop's
   * odd element names a From attribute in the current object, the element before it must name the
   * To attribute of a type-0 link from that attribute, and the To attribute's object becomes
   * current. For a path of length 5 the hops use elements 3 and 2, then 1 and 0.
   */
  void  addDependentLinkedAttribute(LinkedAttribute linkedAttribute) throws DataSourceException {
    AttributePath path = new AttributePath(linkedAttribute);
    int clength = path.getPathLength() >> 1;
    DataAttribute[][] chain = new DataAttribute[clength][2];
    DataObjectMetaData objectInfo = m_objectInfo;
    while (clength > 0) {
      clength--;
      int index = (clength << 1) + 1;
      DataAttribute altitem = objectInfo.getAttribute(path.getPathElement(index));
      chain[clength][0] = altitem;
      String pathIndex = path.getPathElement(index - 1);
      DataAttribute atttitem = null;
      int clinkcount = objectInfo.getLinkCount();
      for (int cli = 0;cli < clinkcount && atttitem == null;cli++) {
        DataLink link = objectInfo.getLink(cli);
        atttitem = link.getTo();
        if (link.getLinkType() != 0 || link.getFrom() != altitem || !pathIndex.equals(atttitem.getName()))
          atttitem = null;
      }
      // With no matching link the path cannot be resolved, so the whole registration fails before
      // anything is recorded.
      if (atttitem == null)
        throw new DataSourceException(983048,"attribute",altitem.getName(),pathIndex);
      chain[clength][1] = atttitem;
      objectInfo = atttitem.getObjectMetaData();
    }
    // The chain is registered under the attribute the linked attribute reads, and under the first
    // From attribute resolved, which lies in this object.
    addDependentLinkedAttribute(indexOf(linkedAttribute.getAttribute()),linkedAttribute,chain);
    addDependentLinkedAttribute(indexOf(chain[chain.length-1][0]),linkedAttribute,chain);
  }
  /**
   * A null record is ignored. Otherwise the record leaves every index under the object store's
   * lock before its history is set to -1.
   */
  void  removeData(ObjectRecordReference record) throws DataSourceException {
    if (record != null) {
      synchronized (getObjectStore()) {
        int icount = getIndexCount();
        for (int i = 0;i < icount;i++)
          getIndex(i).remove(record);
        record.setHistory(-1);
      }
    }
  }
  /*
   * VDSCObject
   */
  public VDSCConnection getConnection() {
    return m_connection;
  }
  public DataObjectMetaData getObjectMetaData() {
    return m_objectInfo;
  }
  /**
   * Public cursors wrap getRowSet in a row-set adapter, so they share its constraint handling.
   */
  public DataCursor createCursor(DataConstraint[] constraints,DataAttribute groupAttribute,boolean ascending) throws DataSourceException {
    return new DataRowSet2DataCursor(getRowSet(constraints,groupAttribute,ascending));
  }
  public DataQuery createQuery(DataConstraint[] constraints,DataAttribute groupAttribute,boolean ascending) throws DataSourceException {
    return new RowSetCursor2DataQuery(m_connection,createCursor(null,constraints,groupAttribute,ascending));
  }
  public DataRow getNewRow() throws DataSourceException {
    return getNewRow(null);
  }
  public DataRow getNewRow(String key) throws DataSourceException {
    return getNewRow(null,key);
  }
  /**
   * A null key takes a fresh key from the connection. A user object selects the row constructor
   * bound to that user object instead of this object.
   */
  DataRow getNewRow(UserObject userObject,String key) throws DataSourceException {
    if (key == null)
      key = m_connection.getNewKey();
    return userObject != null ? new ObjectRow(userObject,key) : new ObjectRow(this,key);
  }
  public DataRow findRow(String key) throws DataSourceException {
    return findRow(null,key);
  }
  DataRow findRow(UserObject userObject,String key) throws DataSourceException {
    return findRow(m_keyAttribute,userObject,key);
  }
  /**
   * Returns the first non-deleted row whose indexed value equals value, or null for a null value
   * or when nothing matches. Values of type ID 4 attributes pass through getDataObject, and
   * IInteger values become strings through offset2string on their hash code. Any exception is
   * rethrown wrapped as a DataSourceException naming findRow.
   */
  Row findRow(DataAttribute attribute,UserObject userObject,Object value) throws DataSourceException  {
    RowSetCursor cursor = null;
    try {
      Row result = null;
      if (value != null) {
        if (attribute.getType().getTypeID() == 4)
          value = getDataObject(value);
        else if (value instanceof IInteger)
          value = m_connection.offset2string(value.hashCode());
      }
      if (value != null) {
        synchronized (getObjectStore()) {
          // A lookup on one attribute takes the first index led by that attribute, in either
          // direction, and runs under the object store's lock.
          cursor = findIndex(attribute,null,true).createCursor(userObject);
          if (cursor.moveTo(value)) {
            // After moveTo, equal values sit next to each other, so the walk stops at the first
            // different value or at the end.
            while (cursor.compare(value) == 0) {
              Row row = cursor.getTestRow();
              if (!row.isDeleted()) {
                result = row;
                break;
              }
              if (!cursor.next())
                break;
            }
          }
        }
      }
      return result;
    }
    catch (Exception e) {
      throw DataSourceException.wrap(e,"findRow",this);
    }
    finally {
      // The cursor is closed even when the lookup throws.
      if (cursor != null)
        cursor.close();
    }
  }
  public DataRowSet getRowSet(DataConstraint[] constraints,DataAttribute groupAttribute,boolean ascending) throws DataSourceException {
    return new RowSet(createCursor(null,constraints,groupAttribute,ascending));
  }
  /**
   * Flattens AND constraints recursively, drops null ones and keeps others, such as OR
   * constraints, whole. An attribute constraint with a multi-element path whose attribute name is
   * not in this object becomes a SearchResults constraint.
   */
  private void addConstraint(ArrayImpl constraints2,DataConstraint constraint) throws DataSourceException {
    if (constraint instanceof DataAttributeConstraint) {
      DataAttributeConstraint attributeConstraint = (DataAttributeConstraint)constraint;
      DataAttributePath attributePath = attributeConstraint.getAttributePath();
      if (attributePath.getPathLength() > 1 && m_objectInfo.getAttributeIndex(attributePath.getAttributeName(),false) == -1)
        constraints2.add(new SearchResults(this,attributeConstraint));
      else
        constraints2.add(attributeConstraint);
    }
    else if (constraint instanceof DataAndConstraint) {
      DataAndConstraint mc = (DataAndConstraint)constraint;
      int count = mc.getConstraintCount();
      for (int i = 0;i < count;i++)
        addConstraint(constraints2,mc.getConstraint(i));
    }
    else if (constraint != null)
      constraints2.add(constraint);
  }
  /**
   * A null array yields an empty array.
   */
  private DataConstraint[] normalizeConstraints(DataConstraint[] constraints) throws DataSourceException {
    ArrayImpl constraints2 = new ArrayImpl();
    if (constraints != null) {
      for (DataConstraint constraint : constraints)
        addConstraint(constraints2,constraint);
    }
    DataConstraint[] constraints3 = new DataConstraint[constraints2.size()];
    constraints2.copyTo(constraints3);
    return constraints3;
  }
  private DataConstraint[] normalizeConstraint(DataConstraint constraint) throws DataSourceException {
    ArrayImpl constraints2 = new ArrayImpl();
    addConstraint(constraints2,constraint);
    DataConstraint[] constraints = new DataConstraint[constraints2.size()];
    constraints2.copyTo(constraints);
    return constraints;
  }
  /**
   * Replaces the constraint at index with constraints2; for [A,B,C], index 1 and [X,Y], the result
   * is [A,X,Y,C].
   */
  private DataConstraint[] mergeConstraints(DataConstraint[] constraints1,int index,DataConstraint[] constraints2) {
    ArrayImpl constraints3 = new ArrayImpl();
    for (int i = 0;i < index;i++)
      constraints3.add(constraints1[i]);
    for (DataConstraint constraint2 : constraints2)
      constraints3.add(constraint2);
    int constraints1Length = constraints1.length;
    for (int i = index+1;i < constraints1Length;i++)
      constraints3.add(constraints1[i]);
    DataConstraint[] constraints4 = new DataConstraint[constraints3.size()];
    constraints3.copyTo(constraints4);
    return constraints4;
  }
  /**
   * Chooses the driving cursor in three steps: the first attribute constraint with a usable index,
   * then the first non-empty OR constraint, then a scan that applies every constraint as a filter.
   */
  RowSetCursor createCursor(UserObject userObject,DataConstraint[] constraints,DataAttribute groupAttribute,boolean ascending) throws DataSourceException {
    DataConstraint[] nc = normalizeConstraints(constraints);
    int length = nc.length;
    RowSetCursor result = null;
    for (int s = 0;s < length && result == null;s++) {
      if (nc[s] instanceof DataAttributeConstraint) {
        DataAttributeConstraint constraint = (DataAttributeConstraint)nc[s];
        ObjectIndex index = findIndex(constraint.getAttributePath().getAttribute(),groupAttribute,ascending);
        if (index != null) {
          // Moving the driving constraint to the front keeps it in the array, and the
          // ConstrainedRowSetCursor still applies every constraint, including this one.
          if (s > 0) {
            nc[s] = nc[0];
            nc[0] = constraint;
          }
          result = new ConstrainedRowSetCursor(index.createCursor(userObject),nc);
        }
      }
    }
    length = nc.length;
    for (int l = 0;l < length && result == null;l++) {
      if (nc[l] instanceof DataOrConstraint) {
        DataOrConstraint moc = (DataOrConstraint)nc[l];
        int mcount = moc.getConstraintCount();
        if (mcount > 0) {
          RowSetCursor[] cursors = new RowSetCursor[mcount];
          for (int i = 0;i < mcount;i++)
            cursors[i] = createCursor(userObject,mergeConstraints(nc,l,normalizeConstraint(moc.getConstraint(i))),groupAttribute,ascending);
          OrCursor cursor = new OrCursor(userObject,this,cursors);
          if (l > 0) {
            nc[l] = nc[0];
            nc[0] = moc;
          }
          result = cursor;
        }
      }
    }
    // With no index chosen so far, only groupAttribute can select an index; otherwise the whole
    // object is scanned.
    if (result == null)
      result = createCursor(userObject,null,groupAttribute,ascending,nc);
    return result;
  }
  /**
   * When findIndex returns null, the cursor is an ObjectCursor over all rows. Constraints wrap the
   * cursor only when at least one remains.
   */
  RowSetCursor createCursor(UserObject userObject,DataAttribute indexAttribute,DataAttribute groupAttribute,boolean ascending,DataConstraint[] constraintArray) throws DataSourceException {
    ObjectIndex index = findIndex(indexAttribute,groupAttribute,ascending);
    RowSetCursor result = null;
    if (index == null)
      result = new ObjectCursor(userObject,this);
    else
      result = index.createCursor(userObject);
    return constraintArray != null && constraintArray.length > 0 ? new ConstrainedRowSetCursor(result,constraintArray) : result;
  }
  /**
   * History type codes are 1 for added, 2 for modified and 3 for deleted, as the three wrappers
   * below pass them; deleteHistory also treats code 3 as a deletion.
   */
  private DataRowSet getHistoryRowSet(byte historyType,UserObject userObject,long startTS,long endTS) throws DataSourceException {
    return new HistoryRowSet(historyType,userObject,this,startTS,endTS);
  }
  DataRowSet getAddedRows(UserObject userObject,long startTS,long endTS) throws DataSourceException {
    return getHistoryRowSet((byte)1,userObject,startTS,endTS);
  }
  DataRowSet getDeletedRows(UserObject userObject,long startTS,long endTS) throws DataSourceException {
    return getHistoryRowSet((byte)3,userObject,startTS,endTS);
  }
  DataRowSet getModifiedRows(UserObject userObject,long startTS,long endTS) throws DataSourceException {
    return getHistoryRowSet((byte)2,userObject,startTS,endTS);
  }
  public DataRowSet getAddedRows(long startTS,long endTS) throws DataSourceException {
    return getAddedRows(null,startTS,endTS);
  }
  public DataRowSet getDeletedRows(long startTS,long endTS) throws DataSourceException {
    return getDeletedRows(null,startTS,endTS);
  }
  public DataRowSet getModifiedRows(long startTS,long endTS) throws DataSourceException {
    return getModifiedRows(null,startTS,endTS);
  }
  public String toString() {
    return m_name;
  }
  /**
   * These synchronized accessors run _refresh first, so indices exist before they are counted or
   * read.
   */
  synchronized int getIndexCount() throws DataSourceException {
    _refresh();
    return m_objectIndices == null ? 0 : m_objectIndices.size();
  }
  synchronized ObjectIndex getIndex(int index) throws DataSourceException {
    _refresh();
    return (ObjectIndex)m_objectIndices.getElement(index);
  }
  /**
   * Uses the attribute's own index within its metadata; the cast requires an AttributeImpl.
   */
  int indexOf(DataAttribute attribute) throws DataSourceException {
    return ((AttributeImpl)attribute).getAttributeIndex();
  }
  int indexOf(String attribute) throws DataSourceException {
    return m_objectInfo.getAttributeIndex(attribute,true);
  }
  /**
   * Matches attributes by identity. With both attributes, it needs an index of at least two
   * attributes led by attribute1 then attribute2, with the direction matching on the second. With
   * only attribute2, the index must be led by it in the requested direction; with only attribute1,
   * led by it in either direction. Equal attributes count as attribute2 alone.
   */
  ObjectIndex findIndex(DataAttribute attribute1,DataAttribute attribute2,boolean ascending) throws DataSourceException {
    ObjectIndex result = null;
    if (attribute1 != null || attribute2 != null) {
      if (attribute1 != null && attribute1.equals(attribute2))
        attribute1 = null;
      // The order of preference is non-calculated indices and then calculated indices
      for (int i = 0,icount = getIndexCount();i < icount;i++) {
        result = getIndex(i);
        if (!result.containsCalculatedAttributes()) {
          int acount = result.getAttributeCount();
          if (acount > 0) {
            if (attribute1 != null && attribute2 != null) {
              if (acount > 1 && attribute1 == result.getAttribute(0) && attribute2 == result.getAttribute(1) && ascending == result.isAscending(1))
                return result;
            }
            else if (attribute1 == null) {
              if (attribute2 == result.getAttribute(0) && ascending == result.isAscending(0))
                return result;
            }
            else if (attribute2 == null && attribute1 == result.getAttribute(0))
              return result;
          }
        }
      }
      // A second pass over indices that contain calculated attributes, with the same matching
      // rules.
      for (int i = 0,icount = getIndexCount();i < icount;i++) {
        result = getIndex(i);
        if (result.containsCalculatedAttributes()) {
          int acount = result.getAttributeCount();
          if (acount > 0) {
            if (attribute1 != null && attribute2 != null) {
              if (acount > 1 && attribute1 == result.getAttribute(0) && attribute2 == result.getAttribute(1) && ascending == result.isAscending(1))
                return result;
            }
            else if (attribute1 == null) {
              if (attribute2 == result.getAttribute(0) && ascending == result.isAscending(0))
                return result;
            }
            else if (attribute2 == null && attribute1 == result.getAttribute(0))
              return result;
          }
        }
      }
      // When nothing matches, a level-60 message chosen by which attributes were given and by the
      // direction is logged, and null is returned. When both attributes are null, nothing is
      // logged.
      m_connection.getWrapperLog().println(60,attribute1 == null ?
        ErrorCodes.getMessage(ascending ? 983073 : 983074,attribute2.getName()) :
          (attribute2 == null ? ErrorCodes.getMessage(983075,attribute1.getName()) : ErrorCodes.getMessage(ascending ? 983076 : 983077,attribute1.getName(),attribute2.getName())));
      // result still holds the last index examined and must be cleared.
      result = null;
    }
    return result;
  }
  /**
   * Ensures the stores exist, then clears the indices, the object store and the history store in
   * that order; getIndex takes this object's lock again, which Java allows.
   */
  synchronized void clear() throws DataSourceException {
    _refresh();
    if (m_objectIndices != null) {
      for (int i = 0,icount = m_objectIndices.size();i < icount;i++)
        getIndex(i).clear();
    }
    if (m_objectStore != null) {
      m_objectStore.clear();
    }
    if (m_historyStore != null) {
      m_historyStore.clear();
    }
  }
  synchronized void _refresh() throws DataSourceException {
    if (m_refreshRequired)
      refresh();
  }
  synchronized void refresh() throws DataSourceException {
    try {
      // The flag is cleared before building, so a re-entrant _refresh on this thread during
      // construction does not start a second refresh; the catch below sets it again so the next
      // access retries.
      m_refreshRequired = false;
      if (m_historyStore == null) {
        m_historyStore = new HistoryStore(m_connection.getDataManager(),m_objectInfo.getHistoryStoreRoot(),m_objectAttributeCount,512);
      }
      else
        m_historyStore.refresh();
      if (m_recordStore == null) {
        m_recordStore = new ObjectRecordStore(this,1024);
      }
      else {
        m_recordStore.clear(); // not unloading records from previous, just starting over
      }
      if (m_objectStore == null) {
        // The index definitions add the attributes they need to this array before the store is
        // built; picklist metadata passes 32 as the last argument instead of 512.
        DataAttribute[] attributes = new DataAttribute[m_attributeCount];
        attributes = m_indices.addAttributes(attributes);
        m_objectStore = new ObjectStore(m_connection.getWrapperLog(),m_recordStore,m_connection.getDataStore(),m_historyStore,m_objectInfo,m_objectAttributeCount,m_calculatedAttributeCount,attributes,
          m_objectInfo instanceof DataPickListMetaData ? 32 : 512);
      }
      else {
        m_objectStore.refresh();
      }
      // Index wrappers are built once from the index definitions and kept across later refreshes.
      if (m_objectIndices == null) {
        m_objectIndices = new ArrayImpl();
        for (int i = 0,icount = m_indices.size();i < icount;i++)
          m_objectIndices.add(new ObjectIndex(this,m_indices.getIndex(i)));
      }
    }
    catch (DataSourceException e) {
      m_refreshRequired = true;
      throw e;
    }
  }
  void deleteHistory(History history) throws DataSourceException {
    // Only deletion entries (type 3) remove the record from the indices; every entry is then set
    // to type 0.
    if (history.getType() == 3) {
      removeData(getObjectStore().getRecord(history.getObject(),null));
    }
    history.setType((byte)0);
  }
  /*
   * VScriptObject
   */
  public void setVScriptObject(VScriptObject object) throws DataSourceException,VScriptException {
    // Binding happens once: rebinding the same object is accepted, and binding a different one
    // throws.
    if (m_vscriptObject != null && m_vscriptObject != object)
      throw new VScriptException(17629187,m_objectInfo.getName());
    m_vscriptObject = object;
  }
  public DataAttributeValues getAttributeValues(DataAttribute attribute,DataAttributeConstraint[] constraints) throws DataSourceException {
    return getAttributeValues(null,attribute,constraints);
  }
  DataAttributeValues getAttributeValues(UserObject userObject,DataAttribute attribute,DataAttributeConstraint[] constraints) throws DataSourceException  {
    return new AttributeValues(userObject,this,attribute,constraints);
  }
  /**
   * Works out, for each stored attribute, which object its values must name as a key, then checks
   * the rows added from timestamp on, with 0 as the end, against that object. With dump true each
   * failure is logged at level 60; with dump false the first failure throws.
   */
  private synchronized void validate(long timestamp,boolean dump) throws DataSourceException {
    DataObject[] datums = new DataObject[m_objectAttributeCount];
    for (int cl = 0,clcount = m_objectInfo.getLinkCount();cl < clcount;cl++) {
      DataLink link = m_objectInfo.getLink(cl);
      if (link.getLinkType() == 0) {
        DataAttribute altitem = link.getFrom();
        DataAttribute atttitem = link.getTo();
        // Within this object, a type-0 link between the key and a non-key attribute makes the
        // non-key attribute refer to this object. A link to another object's key, or from another
        // object's key into this object, makes this object's end refer to that other object.
        if (altitem.getObjectMetaData() == m_objectInfo) {
          if (atttitem.getObjectMetaData() == m_objectInfo) {
            if (altitem == m_keyAttribute && atttitem != m_keyAttribute)
              datums[indexOf(atttitem)] = this;
            if (altitem != m_keyAttribute && atttitem == m_keyAttribute)
              datums[indexOf(altitem)] = this;
          }
          else if (atttitem == atttitem.getObjectMetaData().getKeyAttribute())
            datums[indexOf(altitem)] = m_connection.getObject(atttitem.getObjectMetaData().getName());
        }
        else if (atttitem.getObjectMetaData() == m_objectInfo && altitem == altitem.getObjectMetaData().getKeyAttribute())
          datums[indexOf(atttitem)] = m_connection.getObject(altitem.getObjectMetaData().getName());
      }
    }
    DataRowSet added = getAddedRows(timestamp,0L);
    if (added != null) {
      for (DataRow row = added.first();row != null;row = added.next()) {
        for (int i2 = 0,i2count = datums.length;i2 < i2count;i2++) {
          VDSCObject check = (VDSCObject)datums[i2];
          if (check != null) {
            String string = row.getString(i2);
            // Only values that start with _vdsc and that the target object cannot find are
            // reported.
            if (string != null && check.findRow(string) == null && string.startsWith("_vdsc")) {
              DataSourceException e = new DataSourceException(983043,
                new Object[] {m_name,row.getString(m_keyAttributeIndex),m_objectInfo.getAttribute(i2).getName(),string,
                              check.getObjectMetaData().getKeyAttribute().getName()});
              if (dump)
                m_connection.getWrapperLog().println(60,e.getMessage());
              else
                throw e;
            }
          }
        }
      }
    }
  }
  /**
   * Runs only when the store holds calculated attributes. One ObjectRow is reused across all
   * records under the store's lock, and the connection commits once at the end.
   */
  void processCalculatedAttributes() throws DataSourceException,VScriptException {
    if (getObjectStore().containsCalculatedAttributes()) {
      synchronized (getObjectStore()) {
        long markTime = m_connection.markTime();
        ObjectRow row = null;
        for (ObjectRecordReference record = getObjectStore().first();record != null;record = getObjectStore().next(record)) {
          if (row == null)
            row = new ObjectRow(this,record);
          else
            row.setRecord(record);
          row.processUpdates(true);
        }
        if (DEBUG > 0)
          markTime = m_connection.elapsedTime(markTime,"indexing calculated attributes for "+m_name);
        m_connection.commit();
        if (DEBUG > 0)
          m_connection.elapsedTime(markTime,"commit "+m_name+" indices");
      }
    }
  }
  void printObject() throws DataSourceException {
    printForward(m_name,getRowSet(null,null,true));
  }
  /**
   * Prints each row prefixed by the name and its zero-based position.
   */
  private static void printForward(String name,DataRowSet rowSet) throws DataSourceException {
    int count = 0;
    DataRow currRow = rowSet.first();
    while (currRow != null) {
      Platform.println(name+count+": "+currRow.toString());
      currRow  = rowSet.next();
      count++;
    }
  }
  void startVScriptTiming() {
    // Replaces any earlier totals with a fresh zeroed array.
    m_vscriptElapsedTime = new long[m_vscriptAttributeCount];
  }
  void stopVScriptTiming() {
    // Logs only the script attributes with nonzero totals, finding each one at its offset after
    // the stored attributes, then ends timing.
    if (m_vscriptElapsedTime != null) {
      for (int c = 0;c < m_vscriptAttributeCount;c++) {
        long elapsedTime = m_vscriptElapsedTime[c];
        if (elapsedTime > 0L)
          m_connection.getWrapperLog().println("\""+Platform.toString(m_objectInfo.getAttribute(m_objectAttributeCount+c))+"\" elapsed time: "+Platform.toString(elapsedTime));
      }
    }
    m_vscriptElapsedTime = null;
  }
  /**
   * Returns the script value, or null when the script throws; with no bound script object it
   * throws. Timing happens only when DEBUG is above zero and timing has been started.
   */
  String getValue(DataAttribute attribute,DataRow row) throws DataSourceException,VScriptException {
    if (m_vscriptObject != null) {
      String result = null;
      if (DEBUG > 0) {
        long tm = Platform.getCurrentTime();
        if (m_vscriptElapsedTime != null) {
          try {
            result = m_vscriptObject.getVScriptAttributeValue(attribute,row);
          }
          catch (VScriptException e) {
            // script errors yield a null value
          }
          finally {
            // Script attributes follow the stored ones, so with 10 stored attributes, attribute 12
            // adds to slot 2; the finally adds the elapsed time even when the script throws.
            int tmidx = indexOf(attribute)-m_objectAttributeCount;
            m_vscriptElapsedTime[tmidx] = Platform.getCurrentTime()-tm+m_vscriptElapsedTime[tmidx];
          }
        }
        else {
          try {
            result = m_vscriptObject.getVScriptAttributeValue(attribute,row);
          }
          catch (VScriptException e) {
            // script errors yield a null value
          }
        }
      }
      else {
        try {
          result = m_vscriptObject.getVScriptAttributeValue(attribute,row);
        }
        catch (VScriptException e) {
          // script errors yield a null value
        }
      }
      return result;
    }
    else
      throw new VScriptException(17629185,m_name);
  }
  
  public synchronized ObjectStore getObjectStore() throws DataSourceException {
    _refresh();
    return m_objectStore;
  }
  
  synchronized HistoryStore getHistoryStore() throws DataSourceException {
    _refresh();
    return m_historyStore;
  }
  /**
   * Created on the first request and reused by every later caller.
   */
  synchronized ObjectRow getNullRow() throws DataSourceException {
    if (m_nullRow == null)
      m_nullRow = new ObjectRow(this);
    return m_nullRow;
  }
  Object getDataObject(Object value) throws DataSourceException {
    return m_connection.getDataStore().getDataObject(value);
  }
}
