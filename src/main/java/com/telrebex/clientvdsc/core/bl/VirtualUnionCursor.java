package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.UnionExecutionPlan;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

//Concrete VirtualCursor implementation that are used 
//to traverse all the rows from multiple cursors(same result type)
//i.e. the UNION of multiple Execution Plans
//No sorting is supported.
//The first row would be the first row from the first cursor and so forth.
public final class VirtualUnionCursor extends VirtualCursor
{
    private VirtualCursor[]     m_cursors;
    private int                 m_count;
    private boolean             m_forward;       //direction of the last movement
    /**
     * Shared by all cursors and set again whenever the walk moves on to another cursor.
     */
    private boolean             m_isNewCursor;   //current cursor must be started with first()
    private boolean[]           m_beforeFirst;   //this is used to get TRUE when getPrevious fails 
    private boolean[]           m_afterLast;     //this is used to get TRUE when getNext fails
    private int                 m_cursorIndex;
//#####################
// Constructors
//#####################
    public VirtualUnionCursor(DataSource dataSource, UnionExecutionPlan executionPlan) throws DataSourceException
    {
        super(dataSource, executionPlan.getObjectMetaData());

        m_count          = executionPlan.getExecutionPlanCount();
        m_isNewCursor    = true;
        m_cursors        = new VirtualCursor[m_count];
        m_beforeFirst    = new boolean[m_count];
        m_afterLast      = new boolean[m_count];
        for (int i = 0; i < m_count; i++)
            m_cursors[i] = executionPlan.getExecutionPlan(i).createVirtualCursor(dataSource);
            
        initializeEndFlags();
    }
    
    
 //just initialize all cursor to valid state
    private void initializeEndFlags()
    {
        for (int i=0; i< m_count; i++) {
            m_beforeFirst[i] = false;
            m_afterLast[i]   = false;
        }    
    }
//#####################
// Methods(iDataRowSet)
//#####################
    public DataAttribute getSortAttribute()
    {
        return null; //not implemented
    }
    
    public boolean isSortAscending()
    {
        return false;
    }
    
    /**
     * Sorting is refused: the attribute is ignored and false is returned.
     */
    public final boolean setSortAttribute(DataAttribute sortAttribute, boolean flag) throws DataSourceException
    {
        // Do Nothing, we don't want any sort.  UNION CLAUSE doesn't allow sorting
        return false;
    }
    
    public boolean first() throws DataSourceException
    {
        // Restarts at cursor 0 with all end flags cleared; with no cursors at all it returns
        // false.
        m_forward = true;
        m_cursorIndex = 0;
        if (!isValidCursor(m_cursorIndex)) 
            return false;    
        
        initializeEndFlags();
        // The next call then starts cursor 0 with first() instead of next().
        m_isNewCursor = true;
        return next();
    }
    
    public boolean next() throws DataSourceException
    {
        // Reads the current cursor forward; when it runs out, moves to the next cursor and starts
        // it with first(). Example with two cursors of 2 and 1 rows: first and two next calls
        // return true, the third next returns false.
        if (isValidCursor(m_cursorIndex)) 
        {
            if (!m_forward)
                m_forward = true;
            while (m_cursorIndex < m_count)
            {
                advanceCursor(m_cursorIndex);
                if (!isAtEnd(m_cursorIndex)) {
                    return true;
                }
                else {
                    // initialize cursor
                    m_isNewCursor = true;
                    // get next cursor index
                    m_cursorIndex ++;
                }
            }
            
            // we've walked all cursor, then return false;
            m_cursorIndex = m_count - 1;
            m_isNewCursor = false;
        }
        
        return false;
    }
    
    public boolean previous() throws DataSourceException
    {
        // Steps back within the current cursor; when it runs out, moves to the lower cursor and
        // calls its previous(). Lower cursors are not restarted, so they continue from where next
        // left them.
        if (isValidCursor(m_cursorIndex)) 
        {
            if (m_forward)
                m_forward = false;
            
            while (m_cursorIndex >= 0 ) 
            {
                advanceCursor(m_cursorIndex);
                if (!isAtEnd(m_cursorIndex)) {
                    return true;
                }
                else {
                    m_cursorIndex --;
                }
            }
            // we've walked all cursor, then return false;
            m_cursorIndex = 0;
        }
        
        return false;
    }
    
    public ValueDataRow createRow() throws DataSourceException
    {
        // The row has room for every cursor, but only the slot of the current cursor is filled.
        VirtualRow vRow = createVirtualRow(m_count);
        
        vRow.addRow(m_cursorIndex, m_cursors[m_cursorIndex].createRow());
        return vRow;
    }
    
    private boolean isAtEnd(int cursorIndex) throws DataSourceException
    {
        return isAtEnd(cursorIndex, m_forward);
    }

    private boolean isAtEnd(int cursorIndex, boolean forward) throws DataSourceException
    {
        // An index outside 0 to m_count-1 throws 17760259.
        validateCursor(cursorIndex);
        return forward? m_afterLast[cursorIndex] : m_beforeFirst[cursorIndex];
    }
    
    private boolean advanceCursor(int cursorIndex) throws DataSourceException 
    {
        return advanceCursor(cursorIndex, m_forward);
    }
    
    private boolean advanceCursor(int cursorIndex, boolean forward) throws DataSourceException
    {
        if (!isValidCursor(cursorIndex)) 
            return false;
        
        if (forward) {
            // A cursor entered for the first time is started with first(); later moves use next().
            // The stored flag is true when the move failed.
            m_afterLast[cursorIndex] = (m_isNewCursor? !m_cursors[cursorIndex].first() : !m_cursors[cursorIndex].next());
            m_isNewCursor = false; 
            return m_afterLast[cursorIndex];
        }
        else {
            m_beforeFirst[cursorIndex] = (!m_cursors[cursorIndex].previous());
            return m_beforeFirst[cursorIndex];
        }
    }
    
    private boolean isValidCursor(int index)
    {
        return (index < m_count) && (index >= 0);  
    }
    
    private void validateCursor(int index) throws DataSourceException
    {
        if (!isValidCursor(index))
            throw new DataSourceException(17760259, "VirtualUnionCursor.validateCursor", Platform.createInteger(index).toString());    
    }
}
