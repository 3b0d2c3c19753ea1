/*
 * Repeater model over a paged row set that works in one of two modes. Normally all items form a
 * single group whose rows are the items, paged 24 at a time. In multigroup mode each item becomes
 * its own group of one row, and hasMoreRows and fillCache stop paging. bind and select map their
 * group and row indexes to an item index by mode, and event 19 is rewritten into a
 * RepeaterModelEvent. A single header row and a single footer row are shared by every group.
 */
package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.RepeatableModel;
import com.telrebex.application.toolkit.ui.model.RepeaterModelEvent;
import com.telrebex.application.toolkit.ui.model.TableDataModel;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class RowSetComponent
    extends TableComponent
    implements TableDataModel, RepeatableModel
{
    /**
     * Page size set in the constructor and returned by getPageSize for any group.
     */
    public static final int SECTION_CACHE_PAGE_SIZE = 24;
    DataRow m_headerRow;
    DataRow m_footerRow;
    private boolean m_multigroup;

    public RowSetComponent(UIApplication app, String name)
    {
        super(app, name);
        super.setPageSize(SECTION_CACHE_PAGE_SIZE);
    }

    public DataRow getRow() throws DataSourceException
    {
        return super.getRow();
    }

    public boolean hasRow() throws DataSourceException
    {
        return super.hasRow();
    }

    public final void setRows(DataQuery rows) throws DataSourceException
    {
        super.setRows(rows);
    }

    public boolean isMultigroup()
    {
        return m_multigroup;
    }

    public void setMultigroup(boolean b)
    {
        m_multigroup = b;
    }

    // RepeatableModel implementation
    public boolean hasMoreRows(int group)
    {
        // Multigroup mode reports no further rows, because each group holds exactly one.
        return m_multigroup ? false : super.hasMore();
    }

    public int getGroupCount()
    {
        return m_multigroup ? super.getCurrentItemCount() : 1;
    }

    protected void fireModelChangeEvent(int evt)
    {
        if (evt == 19)
        {
            // Multigroup turns the event into type 21 with group index -1; otherwise it stays type
            // 19 for group 0.
            int evtType = m_multigroup ? 21 : 19;
            int evtGroupIndex = m_multigroup ? -1 : 0;
            super.fireModelChangeEvent(new RepeaterModelEvent(this, evtType, evtGroupIndex));
        }
        else
            super.fireModelChangeEvent(evt);
    }

    public int getRowCount(int group)
    {
        return m_multigroup ? 1 : super.getCurrentItemCount();
    }

    public int getPageSize(int g)
    {
        return super.getPageSize();
    }

    public void fillCache(int group, int index, int count)
    {
        if (!m_multigroup)
            super.fillCache(index, count);
    }

    public void bind(int group, int rowIndex, CellInfo ci) throws DataSourceException
    {
        // Example: with 5 items, bind(3, 0) in multigroup mode and bind(0, 3) in single-group mode
        // both read item 3.
        ci.setDataRow(super.getRow(m_multigroup ? group : rowIndex));
    }

    public void bindHeader(int group, HeaderInfo hi) throws DataSourceException
    {
        hi.setDataRow(m_headerRow);
    }

    public void bindFooter(int group, FooterInfo fi) throws DataSourceException
    {
        fi.setDataRow(m_footerRow);
    }

    public void select(int group, int rowIndex)
    {
        super.setSelectedItem(m_multigroup ? group : rowIndex);
    }

    public int getColumnCount()
    {
        // Reports no columns, unlike RichTableComponent, which counts its row components.
        return 0;
    }

    public DataRow getHeaderRow()
    {
        return m_headerRow;
    }

    public void setHeaderRow(DataRow r)
    {
        m_headerRow = r;
    }

    public DataRow getFooterRow()
    {
        return m_footerRow;
    }

    public void setFooterRow(DataRow r)
    {
        m_footerRow = r;
    }

    public DataRow getHeaderRow(int groupIndex)
    {
        return m_headerRow;
    }

    public DataRow getFooterRow(int groupIndex)
    {
        return m_footerRow;
    }

    public void fillColumnInfo(int column, ColumnInfo ci)
    {
    }

}
