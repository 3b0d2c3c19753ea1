package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.component.ChartItemInfo;
import com.telrebex.application.toolkit.ui.model.MultiLineChartDataModel;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.widgets.ScrollingCanvasPainter;
import com.telrebex.common.toolkit.bl.Array;

/**
 * The Class MultiLineChartControlPainter.
 */
public class MultiLineChartControlPainter extends ScrollingCanvasPainter
{
    /** The data model */
    MultiLineChartDataModel     m_model;
    
    /** The count of rows */
    int                         m_nRows;

    /** The count of series */
    int                         m_nSeries;
    
    /** The chart item information */
    ChartItemInfo[]             m_chii = new ChartItemInfo[1];
    
    /** The margin */
    int                         m_MARGIN = 3;
    
    /** The vertical margin */
    int                         m_VertMargin = 2;

    /** The grid color */
    private ApplicationColor      m_clrGrid = ApplicationColors.Black;
    
    /** The text color */
    private ApplicationColor      m_clrText = null;
    
    /** The Line colors */
    private Array               m_clrLine = new Array();
    
    /** The Line styles */
    private int []              m_LineStyles = null;
    
    /** The Line widths */
    private int []              m_LineWidths = null;
    
    /** The Header labels */
    private Array               m_hdrLabels = new Array();

    /** The Legend labels */
    private Array               m_legendLabels = null;
    
    /** The Chart Control this painter is associated with */
    MultiLineChartControl       m_ctrl;
    
    /** The Index of the current data point */
    int                         m_nCurrentDataPointIdx;
    
    /** The Index of the high low current series */
    int                         m_nHiLowCurrent_SeriesIdx;
    
    /** The Header Height field */
    int                         m_headerHeight;
    
    /** The Row Height field */
    int                         m_rowHeight;
    
    /** The Label Width field */
    int                         m_labelWidth;
    
    /** The Notes Width field */
    int                         m_notesWidth;

    /** The Data Point field */
    int                         m_nDataPoints;

    /**
     * Creates a new MultiLineChartControlPainter object with the specified Chart Control
     *
     * @param ctrl
     *            The Multi Line Chart control
     */
    MultiLineChartControlPainter(MultiLineChartControl ctrl)
    {
        // The painter reads everything it draws from this control, including the font, the
        // foreground colour and the per-item values.
        m_ctrl = ctrl;
        
        // -1 means a value is not set yet. getHeaderHeight recomputes the header height while it
        // is negative, and paintHeader leaves out the notes column unless its width is positive.
        m_nCurrentDataPointIdx = -1;
        m_nHiLowCurrent_SeriesIdx = -1;
        m_headerHeight = -1;
        m_rowHeight = -1;
        m_labelWidth = -1;
        m_notesWidth = -1; 
        
        // With zero data points, paintHeader draws no header labels and paintRow scans no values.
        m_nDataPoints = 0;
    }
    
    /**
     * Gets the High Low Current series index
     *
     * @return The High Low Current series index
     */
    public final int getHiLowCurrent_SeriesIdx()
    {
        return m_nHiLowCurrent_SeriesIdx;
    }

    /**
     * Sets the High Low Current series index
     *
     * @param val
     *            The new High Low Current series index
     */
    public final void setHiLowCurrent_SeriesIdx(int val)
    {
        m_nHiLowCurrent_SeriesIdx = val;
    }

    /**
     * Gets the Vertical Margin
     *
     * @return The Vertical Margin
     */
    public final int getVerticalMargin()
    {
        return m_VertMargin;
    }

    /**
     * Sets the Vertical Margin
     *
     * @param val
     *            The new Vertical Margin
     */
    public final void setVerticalMargin(int val)
    {
        m_VertMargin = val;
    }

    /**
     * Sets the Multi Line Chart Data Model
     *
     * @param model
     *            The new data model
     */
    public void setDataModel(MultiLineChartDataModel model)
    {
        m_model = model;
    }

    /**
     * Sets the Line color for the specified series
     *
     * @param index
     *            The series index
     * @param clrLine
     *            The Line color
     */
    public void setLineColor(int index, ApplicationColor clrLine)
    {
        // Grow the array so that the index is valid
        for (int ix = m_clrLine.size(); ix <= index; ix++)
        {
            // Padding entries are black, the same colour getLineColor returns for an index it does
            // not hold. For example, an empty array and index 2 add three entries before slot 2 is
            // overwritten.
            m_clrLine.add(ApplicationColors.Black);
        }
        
        m_clrLine.setElement(index, clrLine);
    }

    /**
     * Sets the Line style for the specified series
     *
     * @param index
     *            The series index
     * @param lineStyle
     *            The Line style
     */
    public void setLineStyle(int index, int lineStyle)
    {
        // The first call allocates at least two slots and fills them with 1, the style
        // getLineStyle returns by default. For example, index 0 gives length 2.
        if (m_LineStyles == null)
        {
            // Line Styles have never been set, so create an array of Line styles large enough for the index
            int max = Math.max(index + 1, 2);
            m_LineStyles = new int[max];
            for (int ix = 0; ix < max; ix++)
            {
                m_LineStyles[ix] = 1;
            }
        }
        else
        {
            // When the array grows, entries between the old length and index get the default
            // style 1.
            int max = m_LineStyles.length;

            // Check if we need to increase the size of the array
            if (index >= max)
            {
                // Increase max index, and add a new array with that many elements
                int[] ia = new int[index + 1];
                // Copy the elements from the current array to the new array
                for (int ix = 0; ix <= index; ix++)
                {
                    ia[ix] = (ix < max) ? m_LineStyles[ix] : 1;
                }
                
                // And point the Line Styles array to our new larger array
                m_LineStyles = ia;
            }
        }

        // By this point the array is at least index + 1 long.
        m_LineStyles[index] = lineStyle;
    }

    /**
     * Sets the Line width for the specified series
     *
     * @param index
     *            The series index
     * @param lineWidth
     *            The Line width
     */
    public void setLineWidth(int index, int lineWidth)
    {
        // The first call allocates at least two slots and fills them with width 1, the value
        // getLineWidth returns by default.
        if (m_LineWidths == null)
        {
            // Line width have never been set, so create an array of line widths large enough for the index
            int max = Math.max(index + 1, 2);
            m_LineWidths = new int[max];
            for (int ix = 0; ix < max; ix++)
            {
                m_LineWidths[ix] = 1;
            }
        }
        else
        {
            // When the array grows, entries between the old length and index get the default
            // width 1.
            int max = m_LineWidths.length;

            // Check if we need to increase the size of the array
            if (index >= max)
            {
                // Increase max index, and add a new array with that many elements
                int[] ia = new int[index + 1];
                // Copy the elements from the current array to the new array
                for (int ix = 0; ix <= index; ix++)
                {
                    ia[ix] = (ix < max) ? m_LineWidths[ix] : 1;
                }
                // And point the Line width array to our new larger array
                m_LineWidths = ia;
            }
        }

        // By this point the array is at least index + 1 long.
        m_LineWidths[index] = lineWidth;
    }

    /***************************************************************************************************************
     * 
     * Painter methods
     * 
     ***************************************************************************************************************/

    /**
     * Paint Legend on the top line
     *
     * @param g
     *            The Graphics object
     * @param left
     *            The left of the Drawable rectangle on the drawing surface
     * @param top
     *            The top of the Drawable rectangle on the drawing surface
     * @param right
     *            The right of the Drawable rectangle on the drawing surface
     */
    private void paintLegend(IGraphics g, float left, float top, float right)
    {
        // Length of the sample line drawn beside each legend label
        float stringWidth = g.getStringWidth("0000");

        // Vertical position of the sample line
        float fonth = top + g.getFontHeight() / 2.0F;

        // Legend entries are laid out leftward from the right edge. Each entry is its label, then
        // a sample line of "0000" width, then a gap of three margins.
        float thisRight = right;

        // Put out the legend, from right to left
        for (int ix = 0; ix < m_nSeries; ix++)
        {
            // Set the color for the Legend label
            g.setColor(m_clrText);

            String legendLabel = null;

            // paintHeader calls this only when m_legendLabels is non-null. Series without an entry
            // get a generated label.
            if (ix < m_legendLabels.size())
            {
                legendLabel = (String) m_legendLabels.getElement(ix);
            }

            // if there isn't a legend label for the series then put one
            if (legendLabel == null)
            {
                // Labels count from one, so series index 0 reads "Series 1".
                legendLabel = "Series " + (ix + 1);
            }

            // The label's right edge sits one margin inside thisRight.
            float thisLegendX = thisRight - (g.getStringWidth(legendLabel) + m_MARGIN);

            // put out the legend label and update the x position
            g.drawString(legendLabel, thisLegendX, top);
            // This moves left past the sample line plus two margins. With the default margin of 3,
            // that is 6 pixels plus the width of "0000".
            thisLegendX -= (m_MARGIN * 2 + stringWidth);

            // Now, paint the legend line
            // Set the Color of the legend line for this series
            g.setColor(getLineColor(ix));

            // Set the Line style for this series
            g.setLineStyle(getLineStyle(ix));

            // Get the Line width for this series
            int width = getLineWidth(ix);

            // A wide line is drawn as width stacked one-pixel lines around fonth. For example,
            // width 3 and fonth 6 give y1 = 5 (integer halving) and lines at 5, 6 and 7.
            if (width > 1)
            {
                // Wider than one pixel: draw one line per pixel row
                float y1 = fonth - width / 2;
                float y2 = y1 + width;

                for (float yl = y1; yl < y2; yl += 1.0F)
                {
                    g.drawLine(thisLegendX, yl, thisLegendX + stringWidth, yl);
                }
            }
            else
            {
                // One pixel using the linestyle
                g.drawLine(thisLegendX, fonth, thisLegendX + stringWidth, fonth);
            }

            // Adjust drawing point
            thisRight = thisLegendX - m_MARGIN * 3;
        }
    }

    /**
     * Paint Header
     *
     * @param g
     *            The Graphics object
     * @param left
     *            The left of the Drawable rectangle on the drawing surface
     * @param top
     *            The top of the Drawable rectangle on the drawing surface
     * @param right
     *            The right of the Drawable rectangle on the drawing surface
     * @param height
     *            The height of the Drawable rectangle on the drawing surface
     */
    void paintHeader(IGraphics g, float left, float top, float right, float height)
    {
        // The font must be set before any string width or font height is measured below.
        g.setFont(m_ctrl.getFont());

        // The text colour is resolved only once. After the first paint, later changes to the
        // control's foreground colour are not picked up.
        if (m_clrText == null)
        {
            // If this color has not been set, attempt to get a text color from our Chart control.
            ApplicationColor clr = m_ctrl.getForeColor();
            // Set it to the color if it is not null, or just make it black
            m_clrText = (clr != null) ? clr : ApplicationColors.Black;
        }

        // Now, we will go out and paint the header

        if (m_legendLabels != null)
        {
            // Handle the legend
            paintLegend(g, left, top, right);
        }
        
        // Y position of the line across the bottom of the header
        float yh = top + height - 1;

        // Initialize the header label position to the first position
        float xh = m_labelWidth + left;
        // The width of the stuff in between the fixed Notes label, and the Labels we dynamically set
        float wt;

        // The usable width runs from the end of the row label column to right, less the notes
        // column when one is set.
        wt = right - xh;
        
        // A notes width of -1 (unset) or 0 reserves no space.
        if (m_notesWidth > 0)
        {
            wt -= m_notesWidth;
        }

        // Draw the line under the header labels
        g.setLineStyle(1);
        g.setLineWidth(1);
        g.setColor(m_clrGrid);
        g.drawLine(xh, yh, xh + wt, yh);

        float fonth = g.getFontHeight();

        // Set the label position for the dynamic labels (between the line labels and the notes)
        // The point at which the first Data Point label gets put out
        float xpos = xh + m_MARGIN;
        // The total space between labels
        float xwidth = (wt - m_MARGIN * 2);

        // Render the header labels
        String hdrLabel;
        
        // Data point labels are spread evenly across xwidth. For example, xwidth 200 with 5 data
        // points puts them 50 pixels apart, at offsets 0, 50, 100, 150 and 200.
        for (int ix = 0; ix < m_nDataPoints; ix++)
        {
            hdrLabel = null;
            // Calculate the x position for this label
            float x = xpos + ((m_nDataPoints > 1) ? ix * xwidth / (m_nDataPoints - 1) : 0);
            // Get the label for this header
            
            if (ix < m_hdrLabels.size())
            {
                hdrLabel = (String) m_hdrLabels.getElement(ix);
            }
            
            // A missing label gets a short tick one margin tall. A label that is present but blank
            // gets neither text nor tick.
            if (hdrLabel != null)
            {
                hdrLabel = hdrLabel.trim();

                if (hdrLabel.length() > 0)
                {
                    float hw = g.getStringWidth(hdrLabel);
                    // Draw the header label
                    g.setColor(m_clrText);
                    // The label is centred on its tick, and its baseline sits above the two-margin
                    // tick.
                    g.drawString(hdrLabel, x - hw / 2, yh - m_MARGIN * 2 - fonth);

                    g.setColor(m_clrGrid);

                    g.drawLine(x, yh, x, yh - m_MARGIN * 2);
                }
            }
            else
            {
                // The colour here is still the grid colour, set before the loop or after the
                // previous label.
                g.drawLine(x, yh, x, yh - m_MARGIN);
            }
        }
    }

    /**
     * Paint Rectangle
     *
     * @param g
     *            The Graphics object
     * @param left
     *            The left of the Drawable rectangle on the drawing surface
     * @param top
     *            The top of the Drawable rectangle on the drawing surface
     * @param width
     *            The Width of the Drawable rectangle on the drawing surface
     * @param height
     *            The Height of the Drawable rectangle on the drawing surface
     */
    @Override
    public void paintRectangle(IGraphics g, float left, float top, float width, float height)
    {
        // The top and bottom coordinates of the Drawable area
        int y, bottom;
        int vs;
        int ry;

        // Make the chart item info array hold one entry per series and data point
        if (m_chii.length != (m_nSeries * m_nDataPoints))
        {
            // The array is replaced only when series × data points changes, so the same array is
            // reused across paints.
            m_chii = new ChartItemInfo[m_nSeries * m_nDataPoints];
        }

        // vs is the content y coordinate at the top of the visible area.
        vs = (int) top + m_VScrollPosition;

        // The row height must be set before painting, and a row height of 0 throws
        // ArithmeticException. ry is the first row that is at least partly visible.
        ry = vs / m_rowHeight;

        // y is the offset of that row's top, zero or negative when the row is partly scrolled off.
        // For example, row height 20 and vs 45 give ry 2, h 40 and y -5.
        int h = ry * m_rowHeight;

        // Get the top of the first row
        y = h - vs;

        // Rows are painted until a row's top reaches the bottom of the drawable rectangle or the rows run out.
        bottom = (int) top + (int) height;

        // Paint the rows
        for (/* y */; y < bottom && ry < m_nRows; ry++, y += m_rowHeight)
        {
            paintRow(g, ry, left, y, width);
        }
    }

    /**
     * Returns the label for specified row from the DataModel if not null. Otherwise, generates a value based on row number
     *
     * @param rowManagedObj
     *            The model row
     *
     * @return The label for specified row
     */
    String getRowLabel(int rowManagedObj)
    {
        String rowLabel = null;

        if (m_model != null)
        {
            rowLabel = m_model.getRowLabel(rowManagedObj);
        }

        // Do we have a label?
        if (rowLabel == null)
        {
            // No. Fabricate one.
            rowLabel = (rowManagedObj + 1) + "" + '\n' + "Row";
        }

        return rowLabel;
    }

    /**
     * Paint a chart row
     *
     * @param row
     *            The model row
     * @param g
     *            The Graphics object
     * @param x
     *            The x position on the drawing surface
     * @param y
     *            The y position on the drawing surface
     * @param width
     *            The Width of the Drawable rectangle on the drawing surface
     */
    void paintRow(IGraphics g, int row, float x, float y, float width)
    {
        int dataPoint;
        float f;

        getRowLabel(row);

        // Both bounds start at zero, so the range always includes zero. For example, values from 5
        // to 10 give a range of 0 to 10.
        float valHi = 0;
        float valLo = 0;

        // Loop through the data points getting the range of values. The data points are all stored in the ChartItemInfo array
        for (dataPoint = 0; dataPoint < m_nDataPoints; ++dataPoint)
        {
            for (int series = 0; series < m_nSeries; ++series)
            {
                // Let the chart control fill in the item information for this series and data point
                int item = (m_nDataPoints * series) + dataPoint;
                if (m_chii[item] == null)
                {
                    m_chii[item] = new ChartItemInfo();
                }
                m_ctrl.fillItemInfo(series, dataPoint, row, m_chii[item]);

                float value = m_chii[item].getValue();

                // Keep valHi the largest value
                if (valHi < value)
                {
                    valHi = value;
                }

                // Keep valLo the smallest value
                if (valLo > value)
                {
                    valLo = value;
                }
            }
        }

        // vertical scaling factor
        f = (m_rowHeight - m_MARGIN * 2) / (valHi - valLo);
    }

    /**
     * Sets the Number of Data Points
     * 
     * @param nDataPoints
     *            The Number of Data Points
     */
    public final void setNDataPoints(int nDataPoints)
    {
        // The item info array is resized on the next paintRectangle to match the new count.
        m_nDataPoints = nDataPoints;
    }

    /**
     * Sets the Number of series
     * 
     * @param nSeries
     *            The Number of series
     */
    public final void setNSeries(int nSeries)
    {
        // The item info array is resized on the next paintRectangle to match the new count.
        m_nSeries = nSeries;
    }

    /**
     * Sets the Number of rows
     * 
     * @param nRows
     *            The Number of rows
     */
    public final void setNRows(int nRows)
    {
        m_nRows = nRows;
    }

    /**
     * Sets the Height of the header
     * 
     * @param headerHeight
     *            The Height of the header
     */
    public final void setHeaderHeight(int headerHeight)
    {
        // A negative value makes getHeaderHeight recompute the height from the font.
        m_headerHeight = headerHeight;
    }

    /**
     * Sets the height of each data row
     * 
     * @param rowHeight
     *            The height of each data row
     */
    public final void setRowHeight(int rowHeight)
    {
        // This must be positive before paintRectangle runs, because it divides by this value.
        m_rowHeight = rowHeight;
    }

    /**
     * Sets the width of the Row Label column
     * 
     * @param labelWidth
     *            The width of the Row Label column
     */
    public final void setLabelWidth(int labelWidth)
    {
        m_labelWidth = labelWidth;
    }

    /**
     * Sets the width of the Row Notes column
     * 
     * @param notesWidth
     *            The width of the Row Notes column
     */
    public final void setNotesLabelWidth(int notesWidth)
    {
        // A width of 0 or less means no notes column in paintHeader.
        m_notesWidth = notesWidth;
    }

    /**
     * Sets the data point label
     * 
     * @param index
     *            The index of the header label
     * @param label
     *            The label of the header label
     */
    public final void setDataPointLabel(int index, String label)
    {
        // Grow the array so that the index is valid
        for (int ix = m_hdrLabels.size(); ix <= index; ix++)
        {
            // Padding slots stay null, and paintHeader draws only a short tick for them.
            m_hdrLabels.add(null);
        }

        m_hdrLabels.setElement(index, label);
    }

    /**
     * Sets a Legend label
     * 
     * @param index
     *            The index of the Legend label
     * @param label
     *            The Legend label
     */
    public final void setLegendLabel(int index, String label)
    {
        // Allocate the array if it has not been set
        if (m_legendLabels == null)
        {
            m_legendLabels = new Array();
        }

        // Grow the array so that the index is valid; unset labels stay null
        for (int ix = m_legendLabels.size(); ix <= index; ix++)
        {
            // Null slots are shown as "Series n" by paintLegend.
            m_legendLabels.add(null);
        }

        m_legendLabels.setElement(index, label);

        // A legend changes the header height, so drop its cached value
        m_headerHeight = -1;
    }

    /**
     * Sets the current data point index
     * 
     * @param currentDataPointIdx
     *            The current data point index
     */
    public final void setCurrentDataPointIdx(int currentDataPointIdx)
    {
        m_nCurrentDataPointIdx = currentDataPointIdx;
    }

    /**
     * Gets the header height.
     * 
     * @param fmetrics
     *            The Font Metrics that provides the Height of a Drawable character
     * 
     * @return The header height.
     */
    public int getHeaderHeight(IFontMetrics fmetrics)
    {
        // For example, font height 12 and margin 3 give 15. A legend doubles that to 30, and
        // adding two margins plus one gives 37. Without a legend the result is 22.
        if (m_headerHeight < 0)
        {
            // Either this is our first time through or the legend labels changed
            m_headerHeight = (int) fmetrics.getFontHeight() + m_MARGIN;

            if (m_legendLabels != null)
            {
                // The legend takes a second text line above the data point labels.
                m_headerHeight *= 2;
            }

            m_headerHeight += m_MARGIN * 2 + 1;
        }

        return m_headerHeight;
    }

    /**
     * Gets the ChartItemInfo array
     * 
     * @return the ChartItemInfo array
     */
    public final ChartItemInfo[] getChartItemInfoArray()
    {
        // This is the painter's live array. paintRectangle replaces it when series × data points
        // changes.
        return m_chii;
    }

    /**
     * Gets the Number of Data Points
     * 
     * @return the Number of Data Points
     */
    public final int getNDataPoints()
    {
        return m_nDataPoints;
    }

    /**
     * Gets the Number of series
     * 
     * @return The Number of series
     */
    public final int getNSeries()
    {
        return m_nSeries;
    }

    /**
     * Gets the Number of rows
     * 
     * @return The Number of rows
     */
    public final int getNRows()
    {
        return m_nRows;
    }

    /**
     * Gets the height of each data row
     * 
     * @return the height of each data row
     */
    public final int getRowHeight()
    {
        return m_rowHeight;
    }

    /**
     * Gets the width of the Row Label column
     * 
     * @return the width of the Row Label column
     */
    public final int getLabelWidth()
    {
        return m_labelWidth;
    }

    /**
     * Gets the width of the Row Notes column
     * 
     * @return the width of the Row Notes column
     */
    public final int getNotesLabelWidth()
    {
        return m_notesWidth;
    }

    /**
     * Gets the current data point index
     * 
     * @return the current data point index
     */
    public final int getCurrentDataPointIdx()
    {
        return m_nCurrentDataPointIdx;
    }

    /**
     * Gets the grid color
     * 
     * @return the grid color
     */
    public final ApplicationColor getGridColor()
    {
        return m_clrGrid;
    }

    /**
     * Gets the text color
     * 
     * @return the text color
     */
    public final ApplicationColor getTextColor()
    {
        return m_clrText;
    }

    /**
     * Gets the Line color of the specified series
     * 
     * @param index
     *            The series index
     * 
     * @return the Line color of the specified series
     */
    public final ApplicationColor getLineColor(int index)
    {
        ApplicationColor     color;

        // An index that was never set, or is negative, falls back to black.
        if ((index >= 0) && (index < m_clrLine.size()))
        {
            color = (ApplicationColor) m_clrLine.getElement(index);
        }
        else
        {
            color = ApplicationColors.Black;
        }

        return color;
    }

    /**
     * Gets the Line style of the specified series
     * 
     * @param index
     *            The series index
     * 
     * @return the Line style of the specified series
     */
    public final int getLineStyle(int index)
    {
        int lineStyle;

        // Style 1 is the default, whether the array is missing or the index is out of range.
        if (m_LineStyles == null)
        {
            lineStyle = 1;
        }
        else
        {
            if ((index >= 0) && (index < m_LineStyles.length))
            {
                lineStyle = m_LineStyles[index];
            }
            else
            {
                lineStyle = 1;
            }
        }

        return lineStyle;
    }

    /**
     * Gets the Line width of the specified series
     * 
     * @param index
     *            The series index
     * 
     * @return the Line width of the specified series
     */
    public final int getLineWidth(int index)
    {
        int lineWidth;

        // Width 1 is the default, whether the array is missing or the index is out of range.
        if (m_LineWidths == null)
        {
            lineWidth = 1;
        }
        else
        {
            if ((index >= 0) && (index < m_LineWidths.length))
            {
                lineWidth = m_LineWidths[index];
            }
            else
            {
                lineWidth = 1;
            }
        }

        return lineWidth;
    }

    /**
     * Gets the Header label of the specified index
     * 
     * @param index
     *            The header index
     * 
     * @return the Header label of the specified index
     */
    public final String getHeaderLabel(int index)
    {
        String hdrLabel;

        // An index outside the stored labels gives null, the same as an unset label.
        if ((index >= 0) && (index < m_hdrLabels.size()))
        {
            hdrLabel = (String) m_hdrLabels.getElement(index);
        }
        else
        {
            hdrLabel = null;
        }

        return hdrLabel;
    }

    /**
     * Gets Legend labels
     * 
     * @return The Legend labels, or null if no legend label has been set
     */
    public final Array getLegendLabels()
    {
        return m_legendLabels;
    }
}
