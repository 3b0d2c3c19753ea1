package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.TableDataModel;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A table (such as a HTML TABLE) UI component class implementation.
 * Data is displayed within cells arranged in rows and columns.
 */


public class DataTableComponent extends TableComponent implements TableDataModel
{
    /**
     * Zero, the default, makes getNRows report every cached row.
     */
    protected int m_nRows = 0;
    public static final int CACHE_PAGE_SIZE = 24;

    /**
     * Constructs a table component with the given name.
     *
     * @param app a <code>UIApplication</code> that encloses component's work zone
     * @param name a <code>String</code> that identifies the component
     */
    public DataTableComponent(UIApplication app, String name)
    {
        super(app, name);

        // The page size is fixed at CACHE_PAGE_SIZE, 24, from construction on.
        super.setPageSize(CACHE_PAGE_SIZE);
    }

    /**
     * Returns a <code>DataRow</code> relative to the current cursor position
     * within the row set.
     *
     * @return a <code>DataRow</code>.
     * @exception DataSourceException raised if a data access error occurs.
     */
    public DataRow getRow()
        throws DataSourceException
    {
        return super.getRow();
    }

    /**
     * Checks whether a <code>DataRow</code> exists at the current cursor position
     * within the row set.
     *
     * @return <code>true</code> if a row exist, and <code>false</code> otherwise.
     * @exception DataSourceException raised if a data access error occurs.
     */
    public boolean hasRow() throws DataSourceException
    {
        return super.hasRow();
    }

    /**
     * Adds a <code>Component</code> to this model as a new column with the
     * specified title.
     *
     * @param title a <code>String</code> text associated with the column.
     * @param comp a <code>Component</code> to add to the model.
     */
    public final void addFormattedColumn(String title, Component comp)
    {
        comp.setComponentName(title);
        m_components.add(comp);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model and associated
     * it with the <code>DataSourceAttribute</code>.
     *
     * @param title a <code>String</code> text associated with the column.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the column.
     */
    public final void addStringColumn(String title, DataSourceAttribute aAttr)
    {
        TextComponent textComponent = new TextComponent(super.getApplication(), title);
        // A null attribute leaves the new text column unbound to any data.
        if(aAttr != null)
            textComponent.addAttribute(aAttr.getName());
        m_components.add(textComponent);
    }

    public final void clearColumns()
    {
        m_components.clear();
        // Only clearing fires a model change; the two add methods above change the column list
        // without notifying.
        fireModelChangeEvent(20);
    }

    /**
     * Assigns a specified <code>DataQuery</code> as the row set contents.
     *
     * @param query a <code>DataQuery</code>.
     * @exception DataSourceException if database access error occurs.
     */
    public final void setRows(DataQuery query)
        throws DataSourceException
    {
        super.setRows(query);
    }

    /**
     * Retrieves information corresponding to a specified column. It is used
     * to get meta information associated with the column.
     *
     * @param nColumn column number.
     * @param infoColumn a <code>ColumnInfo</code> that describes the column.
     */
    public final void fillColumnInfo(int nColumn, ColumnInfo infoColumn)
    {
        // An index at or past the column count yields the text "ERROR" instead of an exception.
        if(nColumn < m_components.size())
            infoColumn.setText(getComponent(nColumn).getName());
        else
            infoColumn.setText("ERROR");
    }

    /**
     * Returns the number of columns in the model.
     *
     * @return an <code>int</code> representing the column count.
     */
    public int getColumnCount()
    {
        return m_components.size();
    }

    public void setSelectedItem(int index)
    {
        super.setSelectedItem(index);
    }

    public int getNRows()
    {
        // A positive m_nRows caps the count at the number of cached rows, and zero or less means
        // no cap. With m_nRows 10 and 24 cached rows this returns 10; with m_nRows 30 it returns
        // 24.
        return m_nRows > 0 ? Math.min(m_nRows,getCurrentItemCount()) : getCurrentItemCount();
    }

    public void setNRows(int aNRows)
    {
        m_nRows = aNRows;
        try
        {
            // A failed reload is logged and swallowed, so the model change event below still fires
            // with whatever the cache then holds.
            populateRows();
        }
        catch(DataSourceException aE)
        {
            getLog().println(70,"Error filling Chart Component rowset cache", aE);
        }
        fireModelChangeEvent(-1);
    }
}
