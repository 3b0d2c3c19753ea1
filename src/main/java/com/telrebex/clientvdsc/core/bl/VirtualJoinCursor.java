/*
 * Merge-joins several sub-cursors, one per part of a JoinExecutionPlan, each sorted on its own
 * join attribute. Cursor 0 drives: nextValue finds its next distinct value, firstMatch moves
 * cursors 1 and up to rows holding that value, and cacheRows copies every row with the value into
 * a per-cursor cache. next and previous step through each combination of cached rows like an
 * odometer and fetch a new group via nextCommonValue once the combinations run out; createRow
 * joins the current combination. Switching direction first moves cursors that fell off the end
 * back onto a row.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.JoinExecutionPlan;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public final class VirtualJoinCursor extends VirtualCursor
{

    private int m_count;
    /**
     * Odometer digit that next or previous steps first; it is set to the last cursor after each
     * successful step and becomes -1 once every digit has wrapped.
     */
    private int m_cursorIndex;

    private VirtualCursor[] m_cursors;
    /**
     * Per-cursor cache of the rows whose join value equals m_value, kept in forward order
     * whichever way they were read.
     */
    private Array[]        m_rows;
    /**
     * Join value of the current group, taken from cursor 0; null makes nextValue accept cursor 0's
     * current row.
     */
    private VirtualAttributeValue m_value;
    private DataAttribute m_sortAttribute;
    private boolean 		m_isSortAscending;

    private boolean 		m_forward;

    /**
     * Index into each cache of the row used for the current combination.
     */
    private int[]           m_matchIndex;
    /**
     * Set when a sub-cursor ran off its start or end; which flag counts as the end depends on
     * m_forward.
     */
    private boolean[]       m_beforeFirst;
    private boolean[]       m_afterLast;

    /**
     * Join attribute of each sub-cursor, captured at construction and used by compare.
     */
    private DataAttribute[]     m_attributes;

    public VirtualJoinCursor(DataSource source, JoinExecutionPlan plan) throws DataSourceException
    {
        super(source, plan.getObjectMetaData());

        m_count = plan.getExecutionPlanCount();
        m_cursors = new VirtualCursor[m_count];
        m_rows = new Array[m_count];

        m_matchIndex = new int[m_count];
        m_beforeFirst = new boolean[m_count];
        m_afterLast = new boolean[m_count];
        m_attributes = new DataAttribute[m_count];

        for (int i = 0; i < m_count; i++)
        {
            m_cursors[i] = plan.getExecutionPlan(i).createVirtualCursor(source);
            m_rows[i] = new Array();
            m_matchIndex[i] = 0;
            m_beforeFirst[i] = false;
            m_afterLast[i] = false;
            m_attributes[i] = m_cursors[i].getSortAttribute();
        }
    }

    public DataAttribute getSortAttribute()
    {
        return m_sortAttribute;
    }

    public boolean isSortAscending()
    {
        return m_isSortAscending;
    }

    public final boolean setSortAttribute(DataAttribute sortAttribute, boolean ascending) throws DataSourceException
    {
        if (sortAttribute == null)
        {
            throw new DataSourceException(17760257,"VirtualJoinCursor.setSortAttribute - sortAttribute is null");
        }

        if ( (m_sortAttribute != null) && (m_sortAttribute.equals(sortAttribute)) && (m_isSortAscending == ascending))
        {
            return true;
        }

        m_isSortAscending = ascending;

        m_sortAttribute = null;
        // Only an attribute that is some sub-cursor's own sort attribute is accepted; the
        // sub-cursors keep their own attributes and only take the direction.
        for (int i = 0; i < m_count; i++)
        {
            if (m_cursors[i].getSortAttribute().equals(sortAttribute))
            {
                m_sortAttribute = sortAttribute;
                break;
            }
        }
        if (m_sortAttribute == null)
        {
            return false;
        }

        boolean success = true;
        for (int i = 0; (i < m_count) && success; i++)
        {
            success = setSortOrder(i, m_isSortAscending);
        }
        // If some sub-cursor refused the direction, all are tried in the opposite one, so a true
        // result may come with the opposite direction, which isSortAscending then reports.
        if (!success)
        {
            // fail safe
            m_isSortAscending = !m_isSortAscending;

            success = true;
            for (int i = 0; (i < m_count) && success; i++)
            {
                success = setSortOrder(i, m_isSortAscending);
            }
            if (!success)
            {
                m_sortAttribute = null;
                return false;
            }
        }
        return true;
    }

    private boolean setSortOrder(final int i, boolean ascending) throws DataSourceException
    {
        DataAttribute attribute = m_cursors[i].getSortAttribute();
        return m_cursors[i].setSortAttribute(attribute , ascending);
    }

    public boolean first() throws DataSourceException
    {
        if (!isValidCursor(0))
        {
            return false;
        }
        m_forward = true;
        m_cursorIndex = 0;
        m_value = null;

        clearCache();

        for (int c = 0; c < m_count; c++)
        {
            // Each sub-cursor goes to its first row; an empty one means no join row exists, so
            // first returns false.
            m_afterLast[c] = !m_cursors[c].first();
            m_beforeFirst[c] = false;

            if (isAtEnd(c))
            {
                return false;
            }
        }
        return nextCommonValue();
    }

    public boolean next() throws DataSourceException
    {
        if (!isValidCursor(0)) return false;

        // A failed group search leaves cursor 0 at its end and the cache empty, which is what this
        // detects.
        boolean ended = (isAtEnd(0) && isCacheEmpty());

        if (m_forward && ended)
        {
            return false;
        }

        int i;

        // Switching from backward to forward: cursors that ran off the start are moved back onto a
        // row. The index then moves on from the row previous returned, as below.
        if (!m_forward)
        {
            if (ended)
            {
                // Having run off the start, the search begins again from cursor 0's first row.
                m_value = null;
            }
            for (int c = 0; c < m_count; c++)
            {
                if (isAtEnd(c))
                {
                    advanceCursor(c, !m_forward);
                }
            }
            m_forward = true;
        }

        if (!ended)
        {
            // Odometer step: with caches of 2 and 3 rows the indexes go
            // (0,0),(0,1),(0,2),(1,0),(1,1),(1,2); the last digit rolls back to 0 and carries
            // left, and once cursor 0's digit wraps the group is used up.
            for (i = m_cursorIndex; i >= 0;)
            {
                m_matchIndex[i]++;

                if (m_matchIndex[i] < m_rows[i].size())
                {
                    m_cursorIndex = (m_count - 1);
                    return true;
                }
                m_matchIndex[i] = 0;

                i--;

                m_cursorIndex = i;
            }
        }
        if (nextCommonValue())
        {
            return true;
        }
        // Clearing the cache makes the next call in this direction see ended and return false at
        // once.
        clearCache();
        return false;
    }

    public boolean previous() throws DataSourceException
    {
        if (!isValidCursor(0)) return false;

        boolean ended = (isAtEnd(0) && isCacheEmpty());

        if (!m_forward && ended)
        {
            return false;
        }

        int i;

        if (m_forward)
        {
            if (ended)
            {
                m_value = null;
            }
            for (int c = 0; c < m_count; c++)
            {
                if (isAtEnd(c))
                {
                    advanceCursor(c, !m_forward);
                }
            }
            m_forward = false;
        }

        if (!ended)
        {
            for (i = m_cursorIndex; i >= 0;)
            {
                // Mirror of next: digits count down and wrap to the last cached index.
                m_matchIndex[i]--;

                if (m_matchIndex[i] >= 0)
                {
                    m_cursorIndex = (m_count - 1);
                    return true;
                }
                m_matchIndex[i] = m_rows[i].size() - 1;

                i--;

                m_cursorIndex = i;
            }
        }
        if (nextCommonValue())
        {
            return true;
        }
        clearCache();
        return false;
    }

    public ValueDataRow createRow() throws DataSourceException
    {
        // Must follow a move that returned true, since it reads each cache at m_matchIndex.
        DataRow[] rows = new DataRow[m_count];
        for (int i = 0; i < m_count; i++)
        {
            rows[i] = (DataRow) m_rows[i].getElement(m_matchIndex[i]);
        }
        return createVirtualRow(rows);
    }

    private boolean nextCommonValue() throws DataSourceException
    {
        if (!isValidCursor(0) || isAtEnd(0)) return false;

        // walk0 : get the next value upto the sort level of the topmost cursor
        // get all rows for this value in all the cursors with a match to the topmost cursor,
        // then proceed to get the next value in the topmost one, and...
        // ...repeat
        m_cursorIndex = m_count - 1;
        // Tries each candidate value of cursor 0; when another cursor overshoots it, cursor 0
        // moves on and nextValue skips the rest of the rejected value's rows.
        while ((m_value = nextValue()) != null)
        {
            // With a single sub-cursor there is nothing to match against.
            if (!isValidCursor(1) || firstMatch(m_value, 1))
            {
                cacheRows();
                return true;
            }
            else
            {
                advanceCursor(0);
            }

            if (isAtEnd(0))
            {
                return false;
            }

        }
        return false;
    }

    private VirtualAttributeValue nextValue() throws DataSourceException
    {
        // Values rise when moving forward over an ascending sort or backward over a descending
        // one; forward over a descending sort, for example, wants the next value smaller than
        // m_value.
        boolean ascending = (m_forward == m_isSortAscending);

        int result = (ascending ? 1 : -1);
        while (!isAtEnd(0))
        {
            if (m_value != null) 	result = compare(0,m_value);
            if ( (ascending && result > 0) || (!ascending && result < 0) )
            {
                return new VirtualAttributeValue(m_cursors[0].createRow(), m_attributes[0]);
            }

            advanceCursor(0);
        }
        return null;
    }

    private void cacheRows() throws DataSourceException
    {
        clearCache();
        m_cursorIndex = m_count - 1;
        // Every cursor sits on the first row of the value, so collecting while rows compare equal
        // leaves each one just past the group.
        for (int i = (m_count - 1); i >= 0; i--)
        {
            while (!isAtEnd(i) && ( compare(i, m_value) == 0))
            {
                addRow(i, m_cursors[i].createRow());
                advanceCursor(i);
            }
            // Forward travel starts at the first cached row, backward travel at the last.
            m_matchIndex[i] = (m_forward ? 0 : (m_rows[i].size()-1));
        }
    }

    private void addRow(final int cursor, DataRow row)
    {
        if (isValidCursor(cursor))
        {
            if (m_forward)
            {
                m_rows[cursor].add(row);
            }
            else
            {
                // Rows read backward arrive in reverse, so inserting at the front keeps the cache
                // in forward order.
                m_rows[cursor].insert(0, row);
            }
        }
    }

    private void clearCache()
    {
        for (int i = m_count-1; i >= 0; i--)
        {
            m_rows[i].clear();
        }
    }

    private boolean isCacheEmpty()
    {
        // cacheRows always puts into cursor 0's cache at least the row that set m_value, and all
        // caches are cleared together, so cursor 0's cache stands for all of them.
        return m_rows[0].size() == 0;
    }

    private boolean firstMatch(VirtualAttributeValue value, final int level) throws DataSourceException
    {
        if (isValidCursor(level))
        {
            boolean ascending = (m_forward == m_isSortAscending);

            int result;
            while (!isAtEnd(level))
            {
                // Skips rows before the value in the direction of travel; on a row beyond it,
                // returns false because sorted input holds no match further on, and on equality
                // checks the next level.
                result = compare(level,value);
                if (result == 0)
                {
                    return isValidCursor(level+1) ? firstMatch(value, level+1) : true;
                }

                if ( (ascending && result > 0) || (!ascending && result < 0) )
                {
                    return false;
                }
                advanceCursor(level);
            }
        }
        return false;
    }

    private boolean isAtEnd(final int cursor) throws DataSourceException
    {
        return isAtEnd(cursor, m_forward);
    }

    private boolean isAtEnd(final int cursor, boolean forward) throws DataSourceException
    {
    	validateCursor(cursor);
        // End means after the last row when moving forward and before the first row when moving
        // backward.
        return forward ? m_afterLast[cursor] : m_beforeFirst[cursor];
    }

    private boolean advanceCursor(final int cursor) throws DataSourceException
    {
        return advanceCursor(cursor, m_forward);
    }

    /**
     * Returns true when the move ran off the end, not when it succeeded; moving also clears the
     * flag for the opposite end.
     */
    private boolean advanceCursor(final int cursor, boolean forward) throws DataSourceException
    {
        if (!isValidCursor(cursor))
        {
            // this should never happen
            return false;
        }
        if (forward)
        {
            m_beforeFirst[cursor] = false;
            return (m_afterLast[cursor] = !m_cursors[cursor].next());

        }
        else
        {
            m_afterLast[cursor] = false;
            return (m_beforeFirst[cursor] = !m_cursors[cursor].previous());
        }
    }

    private boolean isValidCursor(final int cursor)
    {
        return (cursor >= 0) && (cursor < m_count);
    }
    private void validateCursor(final int cursor) throws DataSourceException
    {
        if (!isValidCursor(cursor))
        {
            throw new DataSourceException (17760259,"VirtualJoinCursor.validateCursor",
                                           Platform.createInteger(cursor).toString());
        }
    }

    private int compare(final int cursor, VirtualAttributeValue value) throws DataSourceException
    {
    	validateCursor(cursor);
        VirtualAttributeValue thisValue = new VirtualAttributeValue(m_cursors[cursor].createRow(), m_attributes[cursor]);
        return VirtualAttributeValue.compare(thisValue, value);
    }
}
