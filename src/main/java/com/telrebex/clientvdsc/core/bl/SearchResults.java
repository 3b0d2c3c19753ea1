package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.AttributeConstraint;
import com.telrebex.clientvdsc.toolkit.bl.AttributePath;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributePath;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowFilter;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Rows of an object that satisfy an attribute constraint, possibly reached through linked objects.
 * The class serves both as a row filter and as the comparator that orders those rows.
 */
final class SearchResults implements DataRowFilter, Comparator {

  private final ArrayImpl m_results;

  // ------------------------
  // DataRowFilter interface
  // ------------------------

  /**
   * Return true iff the given row passes this filter.
   *
   * @param  row to be checked
   * @return true iff the given row passes this filter
   */
  public boolean accept(DataRow row) {
    // A row is accepted when the comparator returns 0 for some stored row, that is, when their
    // hash codes are equal.
    return m_results.indexOf(row,this) != -1;
  }

  // ---------------------
  // Comparator interface
  // ---------------------

  /**
   * Compares two objects for ordering.
   *
   * @param o1 first object
   * @param o2 second object
   * @return a negative number iff the 1st given object is less than the 2nd
   *         one, 0 iff the objects are the same, or a positive number
   */
  public int compare(Object o1,Object o2) {
    // Ordering uses only hash codes, so two different rows with the same hash code compare as
    // equal.
    return o1.hashCode()-o2.hashCode();
  }

  // ------------------
  // Private interface
  // ------------------

  private SearchResults(MainObject mainObject,DataAttributeConstraint attrConstraint,int i) throws DataSourceException {
    m_results = new ArrayImpl();

    // i is the path element handled at this level. A path like {"a","b","c"} means attribute a
    // here links to b in another object, and c is constrained there.
    DataAttributePath attrPath = attrConstraint.getAttributePath();
    String attr = attrPath.getPathElement(i);

    // On the last path element, this object is queried directly, using the constraint's bounds on
    // that single attribute.
    if (i==attrPath.getPathLength()-1) {
      DataConstraint con1 =
          new AttributeConstraint(
              new AttributePath(new String[]{attrPath.getPathElement(i)}),
              attrConstraint.getMinValue(),
              attrConstraint.getMaxValue(),
              attrConstraint.isMinIncluded(),
              attrConstraint.isMaxIncluded()
      );

      DataConstraint[] cons1 = new DataConstraint[] {con1};

      // Every matching row is collected before the row set is closed.
      DataRowSet rowSet = mainObject.getRowSet(cons1,null,true);
      DataRow row = rowSet.first();
      while (row != null) {
        m_results.add(row);
        row = rowSet.next();
      }
      rowSet.close();
    }
    else {
      // Elements i and i+1 name the two ends of a link. The recursion continues at i+2 in the
      // linked object.
      String attr2 = attrPath.getPathElement(i+1);
      // the linked object continues the path after the linking attribute pair
      i += 2;

      MainObject mainObject2 = null;
      int linkCount = mainObject.m_objectInfo.getLinkCount();
      // Only links of type 0 are used, in either direction. The loop stops at the first iteration
      // that finds a linked object.
      for (int j=0; j<linkCount && mainObject2==null; j++) {
        DataLink ol = mainObject.m_objectInfo.getLink(j);
        if (ol.getLinkType()==0) {
          String attr3 = ol.getFrom().getName();
          String attr4 = ol.getTo().getName();
          if (attr3.equals(attr) && attr4.equals(attr2)) {
            mainObject2 = (MainObject)mainObject.m_connection.getObject(ol.getTo().getObjectMetaData().getName());
          }
          if (attr3.equals(attr2) && attr4.equals(attr)) {
            mainObject2 = (MainObject)mainObject.m_connection.getObject(ol.getFrom().getObjectMetaData().getName());
          }
        }
      }
      if (mainObject2==null) {
        // No type-0 link joins the two named attributes.
        throw new DataSourceException(983058,attr,attr2);
      }

      // The linked object's matching rows, already sorted by hash code.
      SearchResults results2 = new SearchResults(mainObject2,attrConstraint,i);
      ArrayImpl array2 = results2.m_results;
      int index2 = mainObject2.indexOf(attr2);

      // Setting both bounds to the same value, with both ends included, selects rows whose
      // attribute equals that value.
      AttributeConstraint con3 =
          new AttributeConstraint(
              new AttributePath(new String[]{attr}),
              null,
              null,
              true,
              true
      );

      int size2 = array2.size();
      int lastHashCode = 0;
      for (int j=0; j<size2; j++) {
        ObjectRow row = (ObjectRow)array2.getElement(j);
        int hashCode = row.hashCode();
        // Sorting puts equal hash codes next to each other, so only a repeat of the previous row's
        // hash code is skipped.
        if (lastHashCode!=hashCode) {
          // The value comes from the linked attribute. con3 is reused, and its bounds are
          // overwritten on each pass.
          String value = row.getString(index2);
          con3.setMinValue(value);
          con3.setMaxValue(value);

          DataRowSet rowSet = mainObject.getRowSet(new DataConstraint[]{con3},null,true);
          DataRow row2 = rowSet.first();
          while (row2!=null) {
            m_results.add(row2);
            row2 = rowSet.next();
          }
          rowSet.close();

          lastHashCode = hashCode;
        }
      }
    }
    // sort by hash code so accept() can look rows up with this comparator
    m_results.sort(this);
  }

  /**
   * Starts at path element 0 on the given object.
   */
  SearchResults(MainObject mainObject,DataAttributeConstraint attrConstraint) throws DataSourceException {
    this(mainObject,attrConstraint,0);
  }
}
