/*
 * Reads the underlying cursor's rows into a list, sorts them by all non-count attributes and
 * collapses each run of equal rows into one. When a count attribute is named, it holds the size of
 * that run. setSortAttribute drives the whole pass: it chooses the compared attributes, then
 * sortAllRows refills m_rows and removeDuplicates compacts it. compare is both the list comparator
 * and the equality test during compaction, so sorting and merging agree on what a duplicate is.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.UniqueExecutionPlan;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

//
// Cursor that sorts the rows of the underlying cursor and removes
// duplicates.  If a count attribute is set, it holds the number of
// equal rows that were merged.
//
public final class VirtualUniqueCursor extends VirtualViewCursor
{
    private DataAttribute[]      m_attributes;
    /**
     * This is the attribute count minus any attribute named as the count attribute, and compare
     * walks m_attributes up to it.
     */
    private int                  m_count;                 // # of compared attributes
    
    
    public VirtualUniqueCursor(DataSource ds, UniqueExecutionPlan uep) throws DataSourceException
    {
        super(ds, uep);
    }
    
    public boolean setSortAttribute(DataAttribute sortAttribute, boolean ascending) throws DataSourceException
    {
        m_sortAttribute = sortAttribute;
        m_isSortAscending = ascending;

        // Example: with attributes (name, city, n), count attribute n and no sort attribute given,
        // the sort attribute becomes name and m_count becomes 2.
        int attributeCount = getObjectMetaData().getAttributeCount();
        m_count = attributeCount;
        for (int i = 0; i < attributeCount; i++)
        {
            DataAttribute attribute = getObjectMetaData().getAttribute(i);
            if (!attribute.getName().equals(m_countAttributeName)) //if does not contain count
            {
                if (m_sortAttribute == null)
                    m_sortAttribute = attribute;
            }
            else  //else attribute contains countAttribute
                m_count--;
        }
        
        if (m_sortAttribute == null){
            throw new DataSourceException(17760257, "VirtualUniqueCursor.setSortAttribute - no sortAttribute");
        }
        
        // create the attributes array (with the sort attribute first)
        m_attributes = new DataAttribute[m_count];
        // The sort attribute comes first so it decides the order before the others. The loop below
        // matches it by reference, so it must be one of this metadata's own attribute objects.
        m_attributes[0] = m_sortAttribute;
        int index = 0;
        for (int i = 0, count = getObjectMetaData().getAttributeCount(); i < count; i++)
        {
            DataAttribute attr = getObjectMetaData().getAttribute(i);
            if (attr != m_sortAttribute && !attr.getName().equals(m_countAttributeName))
                m_attributes[++index] = attr;
        }

        //order big table and remove duplicates
        sortAllRows();
        removeDuplicates();

        return true;
    }
    
    private void sortAllRows() throws DataSourceException
    {
        m_rows.clear();
        m_rowIndex = 0;

        // The underlying cursor is read in this order, but the final order comes from the
        // in-memory sort on every compared attribute.
        m_cursor.setSortAttribute(m_sortAttribute, m_isSortAscending);
        if (m_cursor.first())
        {
            do
            {
                DataRow row = m_cursor.createRow();

                // Rows that fail the constraints are dropped before counting. A kept row starts
                // with count "1", so a row with no duplicates still reports one.
                if (checkConstraints(row)){
                    if (m_countAttributeName != null)
                        row.updateString(m_countAttributeName, "1");
                    m_rows.add(row);
                }
            }
            while (m_cursor.next());
            
            // Sort all the rows
            m_rows.sort(this);
        }
    }
    
    public int compare(Object lObject, Object rObject) 
    {
        int rc = 0;
        Object lVal, rVal;
        DataAttribute attr;
        
        try 
        {
            // Lexicographic comparison: it stops at the first attribute that differs, and two
            // nulls count as equal so the next attribute decides. Example: (A, null) against (A,
            // "x") gives -1.
            for (int i = 0; i < m_count && rc == 0; i++) 
            {
                attr = m_attributes[i];
                lVal = ((ValueDataRow)lObject).getAttributeValue(attr);
                rVal = ((ValueDataRow)rObject).getAttributeValue(attr);

                // Nulls sort before non-null values
                if (lVal != null) {
                    if (rVal != null)
                        rc = attr.getType().compare(lVal, rVal);
                    else
                        rc =  1;
                }
                else if (rVal != null)
                    rc = -1;
            }
        }
        catch (DataSourceException se) {
            // The error is only logged, and whatever rc had reached is returned, so such rows may
            // compare as equal.
            DataSourceException.println(getSource().getWrapperLog(), "compare", this, se);
        }

        // Descending order negates the whole result, so nulls then sort last.
        return ((m_isSortAscending)? rc : -rc);
    }
    
    //remove duplicate row and accumulate their reference count
    private void removeDuplicates() throws DataSourceException
    {
        int i;
        int count=1;
        int realCnt=0; //new rowCount

        // realCnt is the last kept slot, and each later row is compared with it. Equal rows must
        // be adjacent, which the sort guarantees. Example: [a,a,b,b,b] keeps a with count 2 and b
        // with count 3, and realCnt ends at 1.
        for (int nextRowIdx = 1; nextRowIdx < m_rows.size(); nextRowIdx++) 
        {
            int c = compare(m_rows.getElement(realCnt), m_rows.getElement(nextRowIdx));

            if (c != 0) 
            {
                realCnt++;
                if(realCnt < nextRowIdx)
                    m_rows.setElement(realCnt, m_rows.getElement(nextRowIdx));
                count=1; 
            }
            else 
            {
                // add up all equal keys count
                count ++;
                if (m_countAttributeName != null)
                    ((DataRow)m_rows.getElement(realCnt)).updateString(m_countAttributeName, Platform.toString(count));
            }
        }
        // Cuts the list after the last kept slot. With zero or one row, realCnt stays 0 and
        // nothing is removed.
        for (i = m_rows.size()-1; i > realCnt; i--)
            m_rows.remove(i);
    }    
}
