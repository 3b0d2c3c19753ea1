/*
 * Lays components out in a grid on top of GridBagLayout, filling each row left to right from a
 * row/column cursor. String or null constraints become a CellConstraint at the cursor, and
 * m_colBusy remembers, per column, the row where a row-spanning cell above stops occupying it, so
 * later cells skip those columns. startNewRow moves the cursor down, and clearAll resets the
 * cursor, the busy table and the size overrides. Column and row sizes are either fixed overrides
 * with zero weight or plain weights fed to the superclass.
 */
package com.telrebex.application.toolkit.ui.layout;

import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Custom layout based on the GridBag approach. 
 */
public class TableLayout extends GridBagLayout
{
    // Table operation details    
    private int m_rowIndex;
    private int m_colIndex;
    private int m_maxColumnCount;
    /**
     * Per column, the first row index at which the column is free again; 0 means free. It starts
     * with 64 slots and only grows through growBusy.
     */
    private int[] m_colBusy; 
    
    private IntHashtable m_colWidthOverride;
    private IntHashtable m_rowHeightOverride;
    
    private ILog m_log;
    
    private int m_hgap;
    private int m_vgap;
    
    public TableLayout(ILog log, int hgap, int vgap)
    {
        super();
        m_log = log;
        m_hgap = hgap;
        m_vgap = vgap;
        clearAll();
    }
    
    public int getColumnWidth(int col)
    {
        // Reads the minimum width from the superclass's m_layoutInfo, so col must lie within that
        // array.
        return m_layoutInfo.m_minWidth[col];
    }
    
    public int getColumnCount()
    {
        return m_maxColumnCount;
    }
    
    public void removeLayoutComponent(ILayoutComponent comp)
    {
        super.removeLayoutComponent(comp);
    }
    
    public void clearAll()
    {
        m_rowIndex = 0;
        m_colIndex = 0;
        m_maxColumnCount = 0;
        m_colWidthOverride = Platform.createIntHashtable();
        m_rowHeightOverride = Platform.createIntHashtable();
        m_colBusy = new int[64];
    }
    
    public void addLayoutComponent(ILayoutComponent comp, Object constraints) 
    {
        // Non-string constraints go straight to the superclass and bypass the cursor, so they
        // neither advance m_colIndex nor mark columns busy.
        if (!(constraints instanceof String) && constraints != null)
        {
            super.addLayoutComponent(comp, constraints);
            return;
        }
        
        // Skips columns still covered by a cell from an earlier row; e.g. with busy {3,0} at row
        // 1, column 0 is taken until row 3, so the cell lands in column 1.
        while (busyUntil(m_colIndex) > m_rowIndex)
            m_colIndex++;
            
        CellConstraint cs = new CellConstraint(m_colIndex, m_rowIndex, m_vgap, m_hgap, m_vgap, m_hgap, (String) constraints);

        // When a column inside the requested span is still busy, the width is cut to extraCol so
        // the cell ends just before that column.
        for (int extraCol = 1; extraCol < cs.ColSpan(); extraCol++)
            if (busyUntil(m_colIndex + extraCol) > m_rowIndex)
            {
                if (m_log != null)
                {
                    m_log.println(60, "There is not enough horizontal space to add component at row " + m_rowIndex + ", column " + m_colIndex);
                    m_log.println(60, "Reducing component colspan at (" + m_rowIndex + "," + m_colIndex + ") to " + extraCol);
                }
                cs.m_gridwidth = extraCol;
            }
        
        super.addLayoutComponent(comp, cs);
        
        // Row after the cell's last row; e.g. row 1 with rowspan 2 gives 3, so row 2 skips these
        // columns and row 3 can use them again.
        int rowSkip = m_rowIndex + cs.RowSpan();
        // Grows the table before writing, so spans reaching past the current size cannot index out
        // of bounds.
        growBusy(m_colIndex + cs.ColSpan());
        for(int i = 0; i < cs.ColSpan(); i++)             
            m_colBusy[m_colIndex + i] = rowSkip;
        
        m_colIndex += cs.ColSpan();

        if (m_colIndex > m_maxColumnCount)
            m_maxColumnCount = m_colIndex;
        
    }
    
    private int busyUntil(int col)
    {
        // Columns beyond the table count as free.
        return col < m_colBusy.length ? m_colBusy[col] : 0;
    }
    
    private void growBusy(int size)
    {
        if (size > m_colBusy.length)
        {
            // Grows to at least double the size, so repeated small growth does not copy every
            // time.
            int[] temp = new int[Math.max(size, m_colBusy.length * 2)];
            Platform.arraycopy(m_colBusy, 0, temp, 0, m_colBusy.length);
            m_colBusy = temp;
        }
    }
    
    public int startNewRow()
    {
        // Returns the new row index; the column cursor restarts at 0, but busy columns are still
        // skipped on the next add.
        ++m_rowIndex;
        m_colIndex = 0;
        return m_rowIndex;
    }
        
    protected void setRowWeight(int row, double weight)    
    {
        // Grows the array to row+1 while keeping earlier weights; new slots start at 0.0.
        if (m_rowWeights == null)
            m_rowWeights = new double[row+1];
        else if (m_rowWeights.length <= row)
        {
            double[] temp = new double[row+1];
            Platform.arraycopy(m_rowWeights, 0, temp, 0, m_rowWeights.length);
            m_rowWeights = temp;
        }
        m_rowWeights[row] = weight;
    }
    
    protected void setColWeight(int col, double weight)    
    {
        if (m_columnWeights == null)
            m_columnWeights = new double[col+1];
        else if (m_columnWeights.length <= col)
        {
            double[] temp = new double[col+1];
            Platform.arraycopy(m_columnWeights, 0, temp, 0, m_columnWeights.length);
            m_columnWeights = temp;
        }
        m_columnWeights[col] = weight;
    }
     
    public void setColumnWidth(int col, int type, int width)
    {
        // Type 1 fixes the width with weight 0; type 0 drops any override and uses width as the
        // weight; type 2 throws; other values change nothing.
        switch(type)
        {
            case 1:    
                setColWeight(col, 0.0D);
                m_colWidthOverride.putItem(col, Platform.createInteger(width));
                break;
                
            case 2:
                throw new RuntimeException("Type PERCENTS not implemented!");
                
            case 0:
                m_colWidthOverride.remove(col);
                setColWeight(col, width);
                break;
        }        
    }
    
    protected int getColumnWidthOverride(int c)
    {
        IInteger size = (IInteger) m_colWidthOverride.getItem(c);
        // -1 means the column has no fixed width.
        return size == null ? -1 : size.intValue();
    }

    protected int getRowHeightOverride(int r)
    {
        IInteger size = (IInteger) m_rowHeightOverride.getItem(r);
        return size == null ? -1 : size.intValue();
    }
    
    public void setRowHeight(int row, int type, int height)
    {
        switch(type)
        {
            case 1:     
                setRowWeight(row, 0.0D);
                m_rowHeightOverride.putItem(row, Platform.createInteger(height));
                break;
                
            case 2:
                throw new RuntimeException("Type PERCENTS not implemented!");
                
            case 0:
                setRowWeight(row, height);
                m_rowHeightOverride.remove(row);
                break;
        }
    }

    public Dimension getPreferedSize(ILayoutContainer target)
    {
        return super.getMinSize(target, super.getLayoutInfo(target, 2));
    }
    
    public Dimension getMinSizeWithoutFill(ILayoutContainer target)
    {
        GridBagLayoutInfo layoutInfo = super.getLayoutInfo(target, 2);
        
        Dimension size = new Dimension();
        
        double[] weightX = layoutInfo.m_weightX;
        int[] minWidth = layoutInfo.m_minWidth;
        int width = 0;
        // Only zero-weight columns are summed, since weighted columns stretch; e.g. widths
        // {50,80,30}, weights {0,1,0}, hgap 4 give 84.
        for (int i = 0; i < layoutInfo.m_width; i++)
        {
            if (weightX[i] > 0.0)
                continue;
            width += minWidth[i];
        }
        size.m_width = m_hgap + width;

        double[] weightY = layoutInfo.m_weightY;
        int[] minHeight = layoutInfo.m_minHeight;
        int height = 0;
        for (int i = 0; i < layoutInfo.m_height; i++)
        {
            if (weightY[i] > 0.0)
                continue;
            height += minHeight[i];
        }
        size.m_height = m_vgap + height;
        
        return size;
    }
    

    
    public int getHGap()
    {
        return m_hgap;
    }
    
    public int getVGap()
    {
        return m_vgap;
    }
    
    public void setHGap(int hgap)
    {
        m_hgap = hgap;
        // Pushes the new gap into every stored constraint so existing components use it too; null
        // entries are skipped.
        IEnumeration en = m_comptable.elements();
        while (en.hasMoreElements())
        {
            GridBagConstraints constraints = (GridBagConstraints) en.nextElement();
            if (constraints != null)
                constraints.setHGap(hgap);
        }            
    }
    
    public void setVGap(int vgap)
    {
        m_vgap = vgap;
        IEnumeration en = m_comptable.elements();
        while (en.hasMoreElements())
        {
            GridBagConstraints constraints = (GridBagConstraints) en.nextElement();
            if (constraints != null)
                constraints.setVGap(vgap);
        }            
    }
    
    public int getAnchor(ILayoutComponent component)
    {
        GridBagConstraints constraints = lookupConstraints(component);
        // 0 is returned when the component has no stored constraints.
        return constraints == null ? 0 : constraints.m_anchor;
    }
    
    public int getFill(ILayoutComponent component)
    {
        GridBagConstraints constraints = lookupConstraints(component);
        return constraints == null ? 0 : constraints.m_fill;
    }
    
    public Dimension getLayoutGridDimension(ILayoutContainer target)
    {
        GridBagLayoutInfo grid = super.getLayoutInfo(target, 2);
        // Width and height are counts of grid cells, not pixels.
        return new Dimension(grid.m_width, grid.m_height);
    }
}
