/*
 * Wraps another row-set cursor and shows only the rows that satisfy an array of data constraints.
 * The wrapped cursor may be an index cursor, and one constraint may target the index's first
 * attribute. In that case the constraint's decoded min and max become range bounds: positioning
 * starts at a bound, and scanning stops once a row lies past the max. Every other constraint is
 * tested row by row through check. first, last, next and previous drive the inner cursor until
 * qualify yields a row, and record the outcome for isValid. Marks, row creation, comparison and
 * sort queries are forwarded to the inner cursor, and close closes it.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.datasource.DataAndConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataOrConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataRowFilter;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.platform.Platform;

final class ConstrainedRowSetCursor
  extends RowSetCursor
{
  private static final int  DEBUG = Platform.getDebugLevel("VDSC");

  /**
   * Sentinel stored in the bound caches for a constraint whose bound came out null, so that a
   * cache miss (null from getItem) can be told apart from a cached null.
   */
  private static final Object NULL = "<NULL VALUE>";

  private boolean                  m_isValid;
  /**
   * Decoded bounds cached per constraint object; getMinValue and getMaxValue create these lazily,
   * and close clears them.
   */
  private IHashtable        m_maxValues;
  private IHashtable        m_minValues;
  /**
   * Start as inclusive; they are read only when the matching bound is non-null.
   */
  private boolean                  m_minValueIncluded = true;
  private boolean                  m_maxValueIncluded = true;
  private RowSetCursor             m_cursor;
  private DataConstraint[]         m_constraints;
  /**
   * The constraint used as the index range; qualify(Row) skips it by identity because the bound
   * checks in qualify(boolean, boolean) already enforce it.
   */
  private DataAttributeConstraint  m_constraint;
  /**
   * Decoded range bounds; null means that side is open or that the given bound decoded to null.
   */
  private Object                   m_minValue;
  private Object                   m_maxValue;

  ConstrainedRowSetCursor(RowSetCursor cursor, DataConstraint[] constraints)
    throws DataSourceException
  {
    // Shares the inner cursor's user and main objects, so rows and data lookups resolve against
    // the same objects.
    super(cursor.m_userObject, cursor.m_mainObject);

    m_cursor      = cursor;
    m_constraints = constraints;

    if (DEBUG > 0)
      Platform.println("new ConstrainedRowSetCursor: " + hashCode()
                             + ", object=" + m_mainObject.getObjectMetaData().getName()
                             + ", constraints=" + StringTools.info(constraints));

    DataAttribute attribute = null;

    // Pick the constraint on the index's first attribute; it bounds the cursor range.
    if (constraints != null && cursor instanceof IndexCursor)
    {
      attribute = ((IndexCursor) cursor).m_index.getAttribute(0);

      for (int i = 0, count = constraints.length; i < count; i++)
      {
        if (constraints[i] instanceof DataAttributeConstraint)
        {
          m_constraint = (DataAttributeConstraint) constraints[i];

          // Compared by identity: a constraint counts only if its path ends in the very attribute
          // object the index sorts on first.
          if (attribute == m_constraint.getAttributePath().getAttribute())
            break;

          // Cleared so a non-matching attribute constraint is never kept; after the loop
          // m_constraint is non-null only when a match was found.
          m_constraint = null;
        }
      }
    }

    // attribute is non-null here, because m_constraint can only be set inside the index branch
    // above.
    if (m_constraint != null)
    {
      m_minValue         = m_constraint.getMinValue();
      m_minValueIncluded = m_constraint.isMinIncluded();
      m_maxValue         = m_constraint.getMaxValue();
      m_maxValueIncluded = m_constraint.isMaxIncluded();

      // For type ID 4, bounds are resolved into data objects through the main object. For other
      // types, string bounds are decoded with the attribute's type, and non-string bounds are kept
      // as they are.
      if (attribute.getType().getTypeID() == 4)
      {
        m_minValue = m_mainObject.getDataObject(m_minValue);
        m_maxValue = m_mainObject.getDataObject(m_maxValue);
      }
      else
      {
        m_minValue = m_minValue instanceof String ?
                     attribute.getType().decodeString((String) m_minValue) : m_minValue;
        m_maxValue = m_maxValue instanceof String ?
                     attribute.getType().decodeString((String) m_maxValue) : m_maxValue;
      }
    }
  }

  /**
   * Reports whether qualify produced an actual Row rather than null or Platform.FALSE. With
   * updateIsValid set, the result is also stored in m_isValid, which isValid combines with the
   * inner cursor's own state.
   */
  private boolean validateRow(Object row,
                              String methodName,
                              boolean updateIsValid)
    throws DataSourceException
  {
    if (DEBUG > 0)
    {
      if (row instanceof Row)
      {
        ((Row) row).printRow(m_mainObject.m_objectInfo.getName()
                             + ", min=" + Platform.toString(m_minValue)
                             + ", maxValue=" + Platform.toString(m_maxValue)
                             + ": " + methodName);
      }
      else
      {
        Platform.println(m_mainObject.m_objectInfo.getName()
                             + ", min=" + Platform.toString(m_minValue)
                             + ", maxValue=" + Platform.toString(m_maxValue)
                             + ": " + methodName
                             + ", row=" + Platform.toString(row));
      }
    }

    if (updateIsValid)
    {
      return (m_isValid = row instanceof Row);
    }

    return row instanceof Row;
  }

  boolean first()
    throws DataSourceException
  {
    return findFirstOrLastRow(true, "first");
  }

  boolean last()
    throws DataSourceException
  {
    return findFirstOrLastRow(false, "last");
  }

  boolean next()
    throws DataSourceException
  {
    return getRow(true, "next");
  }

  public boolean previous()
    throws DataSourceException
  {
    return getRow(false, "previous");
  }

  void close()
    throws DataSourceException
  {
    super.close();

    m_constraints = null;
    m_constraint  = null;

    if (m_minValues != null)
    {
      m_minValues.clear();
      m_minValues = null;
    }

    if (m_maxValues != null)
    {
      m_maxValues.clear();
      m_maxValues = null;
    }

    // The wrapped cursor belongs to this cursor and is closed along with it.
    if (m_cursor != null)
    {
      m_cursor.close();
      m_cursor = null;
    }
  }

  /**
   * Moves to the first qualifying row at or after key. Rows that fail the non-range constraints
   * (qualify returns null) are skipped. If the first row reached lies past the max bound, the
   * saved mark is restored and false is returned. If the scan runs out of rows, the inner cursor
   * stays where it ended.
   */
  boolean moveTo(Object key)
    throws DataSourceException
  {
    // For an equality range on the index attribute, search by the compound key.
    if (key != null &&
        m_minValue != null && 
        m_minValue.equals(m_maxValue) &&
        m_minValueIncluded == true &&
        m_maxValueIncluded == true)
    {
      // Example: with min = max = 5, both inclusive, the search key becomes {5, key}, a key array
      // that IndexCursor.moveTo searches as a compound key.
      key = new Object[] {m_minValue, key};
    }

    if (key != null)
    {
      Mark  mark = null;

      try
      {
        // Records the inner position before the search, so it can be restored when the target lies
        // beyond the max bound.
        mark = m_cursor.createMark();

        for (boolean moved=m_cursor.moveTo(key); moved; moved=m_cursor.next())
        {
          Object  row = qualify(true, true);

          if (row == null)
            continue;

          if (validateRow(row, "moveTo", false))
            return true;

          mark.moveTo();

          break;
        }
      }
      catch (Exception  e)
      {
        // Any failure, including one from qualify, is wrapped as a DataSourceException tagged with
        // this cursor; the mark is still closed.
        throw DataSourceException.wrap(e, "moveTo", this);
      }
      finally
      {
        if (mark != null)
          mark.close();
      }
    }

    return false;
  }

  /**
   * Positions on the first or last qualifying row. If the searched side has a bound, the inner
   * cursor moves to that bound; otherwise it goes to the inner first or last. It then scans until
   * qualify returns a Row or Platform.FALSE, or the inner cursor runs out, and the result updates
   * m_isValid.
   */
  private boolean findFirstOrLastRow(boolean first, String methodName)
    throws DataSourceException
  {
    Object row = null;

    if (m_constraint != null)
    {
      if (first == true)
      {
        // A bound that was given but decoded to null can match no row, so the search fails at once
        // and leaves m_isValid untouched.
        if (m_constraint.getMinValue() != null && m_minValue == null)
          return false;
      }
      else
      {
        if (m_constraint.getMaxValue() != null && m_maxValue == null)
          return false;
      }
    }

    Object  start = first == true ? m_minValue : m_maxValue;

    // For last, if moveTo on the max bound finds nothing, the inner last row is used as the
    // starting point instead.
    if (start != null ? (m_cursor.moveTo(start) || (first == false && m_cursor.last())) : first == true ?
                                                 m_cursor.first() : m_cursor.last())
    {
      row = qualify(true, true);

      // A backward search that lands past the max bound steps back into the range.
      if (row == Platform.FALSE && first == false)
      {
        row = null;
      }

      // Going forwards from the min bound, a first row that already lies past the max means the
      // range holds no rows.
      if (start != null && row == Platform.FALSE && first == true)
      {
        return false;
      }

      // Forwards, each row is checked against the max, and against the min only when the scan
      // started from it. Backwards, each row is checked against the min but not the max, since the
      // scan began at or was stepped back from the max.
      for (;row == null && (first == true ? m_cursor.next() : m_cursor.previous());
            row=qualify(start != null || first == false, first)) 
      {}
    }

    return validateRow(row, methodName, true);
  }

  /**
   * Steps the inner cursor until qualify returns a Row or Platform.FALSE, or the cursor runs out.
   * Only the bound lying ahead in the direction of travel is checked: the max going forwards, the
   * min going backwards.
   */
  private boolean getRow(boolean forwards, String methodName)
    throws DataSourceException
  {
    Object  row = null;

    for (;row == null && (forwards == true ? m_cursor.next() : m_cursor.previous()); 
          row=qualify(forwards == false, forwards)) {}

    return validateRow(row, methodName, true);
  }

  /**
   * Returns null for a row to skip (below the min, or failing the other constraints),
   * Platform.FALSE for a row past the max, which ends every scan, and otherwise the inner cursor's
   * test row. Bounds are compared at the inner cursor's current position. Example: with an
   * exclusive min of 5 and a current key of 5, compare gives 0, 0 <= 0 holds, and null is
   * returned.
   */
  private Object qualify(boolean checkMinValue, boolean checkMaxValue)
    throws DataSourceException
  {
    if (checkMinValue == true && m_minValue != null)
    {
      if (m_minValueIncluded)
      {
        if (m_cursor.compare(m_minValue) < 0)
          return null;
      }
      else
      {
        if (m_cursor.compare(m_minValue) <= 0)
          return null;
      }
    }

    if (checkMaxValue == true && m_maxValue != null)
    {
      if (m_maxValueIncluded)
      {
        if (m_cursor.compare(m_maxValue) > 0)
          return Platform.FALSE;
      }
      else
      {
        if (m_cursor.compare(m_maxValue) >= 0)
          return Platform.FALSE;
      }
    }

    // The test row is fetched from the inner cursor, which may reuse one instance and re-point it
    // at each move.
    return qualify(getTestRow()) ? getTestRow() : null;
  }

  /**
   * Decodes a constraint's min value by the same rules the constructor uses, and caches the result
   * per constraint. A null result is stored as NULL, so later calls skip decoding in both cases;
   * cached NULL is turned back into null before returning.
   */
  private Object getMinValue(DataAttributeConstraint constraint) 
    throws DataSourceException 
  {
    if (m_minValues == null)
      m_minValues = Platform.createHashtable();

    Object minValue = m_minValues.getItem(constraint);

    if (minValue != null)
    {
      if (minValue == NULL)
      {
        minValue = null;
      }
    }
    else
    {
      DataAttribute  dataAttribute = constraint.getAttributePath().getAttribute();

      minValue = constraint.getMinValue();

      if (minValue != null)
      {
        DataType  dataType = dataAttribute.getType();

        if (dataType.getTypeID() == 4)
        {
          minValue = m_mainObject.getDataObject(constraint.getMinValue());
        }
        else if (minValue instanceof String)
        {
          minValue = dataType.decodeString((String) minValue);
        }
      }

      if (minValue == null)
      {
        m_minValues.putItem(constraint, NULL);
      }
      else
      {
        m_minValues.putItem(constraint, minValue);
      }
    }

    return minValue;
  }

  /**
   * Mirrors getMinValue for the max bound, with its own cache.
   */
  private Object getMaxValue(DataAttributeConstraint constraint) 
    throws DataSourceException 
  {
    if (m_maxValues == null)
      m_maxValues = Platform.createHashtable();

    Object  maxValue = m_maxValues.getItem(constraint);

    if (maxValue != null)
    {
      if (maxValue == NULL)
      {
        maxValue = null;
      }
    }
    else
    {
      DataAttribute  dataAttribute = constraint.getAttributePath().getAttribute();

      maxValue = constraint.getMaxValue();

      if (maxValue != null)
      {
        DataType  dataType = dataAttribute.getType();

        if (dataType.getTypeID() == 4)
        {
          maxValue = m_mainObject.getDataObject(constraint.getMaxValue());
        }
        else if (maxValue instanceof String)
        {
          maxValue = dataType.decodeString((String) maxValue);
        }
      }

      if (maxValue == null)
      {
        m_maxValues.putItem(constraint, NULL);
      }
      else
      {
        m_maxValues.putItem(constraint, maxValue);
      }
    }

    return maxValue;
  }

  /**
   * Tests one constraint against a row and recurses into OR and AND groups. An attribute
   * constraint compares the row's value with the cached decoded bounds, using its attribute type's
   * compare and honouring inclusive or exclusive ends.
   */
  private boolean check(Row row, DataConstraint constraint)
    throws DataSourceException
  {
    if (constraint instanceof DataAttributeConstraint)
    {
      DataAttributeConstraint  valueConstraint = (DataAttributeConstraint) constraint;
      DataAttribute            dataAttribute = valueConstraint.getAttributePath().getAttribute();
      DataType                 dataType = dataAttribute.getType();

      // Decoded min/max values are cached per constraint.
      Object  value       = row.getAttributeValue(dataAttribute);
      Object  minValue    = getMinValue(valueConstraint);
      Object  maxValue    = getMaxValue(valueConstraint);

      // A bound that was given but decoded to null rejects every row.
      if (valueConstraint.getMinValue() != null && minValue == null)
      {
        return false;
      }

      if (valueConstraint.getMaxValue() != null && maxValue == null)
      {
        return false;
      }

      if (minValue != null)
      {
        if (valueConstraint.isMinIncluded())
        {
          if (dataType.compare(value, minValue) < 0)
            return false;
        }
        else
        {
          if (dataType.compare(value, minValue) <= 0)
            return false;
        }
      }

      if (maxValue != null)
      {
        if (valueConstraint.isMaxIncluded())
        {
          if (dataType.compare(value, maxValue) > 0)
            return false;
        }
        else
        {
          if (dataType.compare(value, maxValue) >= 0)
            return false;
        }
      }
    }
    else if (constraint instanceof DataRowFilter)
    {
      if (((DataRowFilter) constraint).accept(row) == false)
        return false;
    }
    else if (constraint instanceof DataOrConstraint)
    {
      DataOrConstraint  bcon = (DataOrConstraint) constraint;
      int               count = bcon.getConstraintCount();

      for (int i = 0; i < count; i++)
      {
        if (check(row, bcon.getConstraint(i)))
          return true;
      }

      // An OR group with at least one member fails when none of them match; an empty OR group
      // falls through and accepts.
      if (count > 0)
        return false;
    }
    else if (constraint instanceof DataAndConstraint)
    {
      DataAndConstraint  bcon = (DataAndConstraint) constraint;

      // An AND group fails on its first failing member; an empty AND group accepts.
      for (int i = 0, count  = bcon.getConstraintCount(); i < count; i++)
      {
        if (check(row, bcon.getConstraint(i)) == false)
          return false;
      }
    }

    // Constraint kinds not handled above accept every row.
    return true;
  }

  /**
   * Rejects deleted rows, then applies every constraint except the range constraint, which is
   * skipped by identity.
   */
  boolean qualify(Row row)
    throws DataSourceException
  {
    if (row.isDeleted())
      return false;

    if (m_constraints != null)
    {
      for (int i=0, count=m_constraints.length; i < count; i++)
      {
        if (m_constraints[i] != m_constraint)
        {
          if (check(row, m_constraints[i]) == false)
            return false;
        }
      }
    }

    if (DEBUG > 0)
      Platform.println("ConstrainedRowSetCursor:qualify row: " + hashCode()
                             + ", object=" + m_mainObject.getObjectMetaData().getName()
                             + ", row=" + Platform.toString(row));

    return true;
  }

  /**
   * True only when the last first, last, next or previous ended on a qualifying row and the inner
   * cursor is still positioned; moveTo does not update m_isValid.
   */
  boolean isValid()
    throws DataSourceException
  {
    return m_isValid && m_cursor.isValid();
  }

  // Delegate methods

  Mark createMark()
    throws DataSourceException
  {
    return m_cursor.createMark();
  }

  Row createRow()
    throws DataSourceException
  {
    return m_cursor.createRow();
  }

  Row getTestRow()
    throws DataSourceException
  {
    return m_cursor.getTestRow();
  }

  Object record()
    throws DataSourceException
  {
    return m_cursor.record();
  }

  int compare(Object key)
    throws DataSourceException
  {
    return m_cursor.compare(key);
  }

  public DataAttribute getSortAttribute()
    throws DataSourceException
  {
    return m_cursor.getSortAttribute();
  }

  public boolean isSortAscending()
  {
    return m_cursor.isSortAscending();
  }
  
  public DataConstraint[] getConstraints()
  {
    return m_constraints;
  }    
}
