/*
 * Declares a heavyweight table sized by row and column counts, inheriting frozen columns and grid
 * support. Column widths are set as preferred and maximum values but read back in pixels. Paging
 * bounds, selection, top row, header font and line count, column resizing and settings auto-save
 * are also exposed, together with a startUpdate/endUpdate pair.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationFont;

public interface IVirtualTableControl extends IHeavyweightControl, HasFrozenColumns, HasGrid
{
    public void setRowCount(int rows);
    public void setColumnCount(int columns);

    public void setColumnWidth(int col, int preferredWidth, int maxWidth);
    public int getColumnWidthInPixels(int col);
    public void setVerticalPadding(int padding);
    
    public void setHeaderFont(ApplicationFont font);

    public void setMaxRowsPerPage(int pageSize);
    public void setMinRowsPerPage(int pageSize);
    
    public int getSelectedRow();
    public void setSelectedRow(int row);
    
    public int getTopRow();
    public void setTopRow(int row);
    
    public void enableColumnResize(boolean enable);
    public boolean isColumnResizeEnabled();
    public void enableSettingsAutoSave (boolean enable);
    public void setColumnHeadersLineCount(int lines);
    
    public void startUpdate(); 
    public void endUpdate();
}
