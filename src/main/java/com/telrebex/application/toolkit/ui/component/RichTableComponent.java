/*
 * Table model that lays out each data row, and a header, from lists of components with string
 * constraints plus per-column widths and per-line heights. Components are kept twice: in a plain
 * list for indexed lookup and column counting, and in a layout list where the startNew...Line
 * methods insert bare Object markers to break lines. Once a line break has been added, a layout
 * index and a component index therefore differ. Widths and heights live in parallel value and type
 * Arrays grown by setArrayValue, and reads past their end give 0. Every mutation fires model
 * change event 21.
 */
package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.TableDataModel;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public class RichTableComponent
    extends TableComponent
    implements
        TableDataModel
{
    /**
     * Shared padding value that setArrayValue appends, possibly several times, for indexes that
     * were skipped.
     */
    private static final IInteger zero = Platform.createInteger(0);

    /**
     * Row components in layout order, including line-break markers; the inherited m_components
     * holds the same components without markers.
     */
    private Array m_layoutComponents = new Array();
    private Array m_constraints = new Array();
    private Array m_layoutConstraints = new Array();
    /**
     * Each width list and its type list are always written together at the same index, so the two
     * stay the same length; the line-height pairs work the same way.
     */
    private Array m_uiRowColumnWidths = new Array();
    private Array m_uiRowColumnWidthTypes = new Array();
    private Array m_uiRowLineHeights = new Array();
    private Array m_uiRowLineHeightTypes = new Array();

    /**
     * The header lists mirror the row lists below: a plain list, a layout list with markers, and
     * value and type Arrays.
     */
    private Array m_headerComponents = new Array();
    private Array m_headerLayoutComponents = new Array();
    private Array m_headerConstraints = new Array();
    private Array m_headerLayoutConstraints = new Array();
    private Array m_headerColumnWidths = new Array();
    private Array m_headerColumnWidthTypes = new Array();
    private Array m_headerLineHeights = new Array();
    private Array m_headerLineHeightTypes = new Array();

    public final void setRows(DataQuery rows) throws DataSourceException
    {
        super.setRows(rows);
    }

    public DataRow getRow() throws DataSourceException
    {
        return super.getRow();
    }

    public boolean hasRow() throws DataSourceException
    {
        return super.hasRow();
    }

    public RichTableComponent(UIApplication app, String name)
    {
        super(app, name);
    }

    /**
     * Appends to both the plain list and the layout list, so the component's layout index also
     * counts any earlier line markers.
     */
    public void addHeaderComponent(Component uic, String constraints)
    {
        m_headerComponents.add(uic);
        m_headerLayoutComponents.add(uic);
        m_headerConstraints.add(constraints);
        m_headerLayoutConstraints.add(constraints);
        fireModelChangeEvent(21);
    }

    /**
     * Example: on empty lists, setHeaderColumnWidth(2, 1, 80) leaves widths [0, 0, 80] and types
     * [0, 0, 1].
     */
    public void setHeaderColumnWidth(int columnIndex, int columnWidthType, int columnWidth)
    {
        setArrayValue(m_headerColumnWidths, columnIndex, columnWidth);
        setArrayValue(m_headerColumnWidthTypes, columnIndex, columnWidthType);
        fireModelChangeEvent(21);
    }

    public void setHeaderLineHeight(int lineIndex, int lineHeightType, int lineHeight)
    {
        setArrayValue(m_headerLineHeights, lineIndex, lineHeight);
        setArrayValue(m_headerLineHeightTypes, lineIndex, lineHeightType);
        fireModelChangeEvent(21);
    }

    /**
     * Markers are added only to the layout lists, so getHeaderComponentCount and the
     * getHeaderComponent indexes ignore line breaks.
     */
    public void startNewHeaderLine()
    {
        // The marker goes into both header layout lists.
        m_headerLayoutComponents.add(new Object());
        m_headerLayoutConstraints.add(new Object());
        fireModelChangeEvent(21);
    }

    public void addUIRowComponent(Component uic, String constraints)
    {
        // m_components is inherited from TableComponent, so getColumnCount counts only these row
        // components and never the markers.
        m_components.add(uic);
        m_layoutComponents.add(uic);
        m_constraints.add(constraints);
        m_layoutConstraints.add(constraints);
        fireModelChangeEvent(21);
    }

    public void setUIRowColumnWidth(int columnIndex, int columnWidthType, int columnWidth)
    {
        setArrayValue(m_uiRowColumnWidths, columnIndex, columnWidth);
        setArrayValue(m_uiRowColumnWidthTypes, columnIndex, columnWidthType);
        fireModelChangeEvent(21);
    }

    public void setUIRowLineHeight(int lineIndex, int lineHeightType, int lineHeight)
    {
        setArrayValue(m_uiRowLineHeights, lineIndex, lineHeight);
        setArrayValue(m_uiRowLineHeightTypes, lineIndex, lineHeightType);
        fireModelChangeEvent(21);
    }

    public void startNewUIRowLine()
    {
        m_layoutComponents.add(new Object());
        m_layoutConstraints.add(new Object());
        fireModelChangeEvent(21);
    }

    /**
     * Does nothing; the ColumnInfo is left as passed in.
     */
    public void fillColumnInfo(int column, ColumnInfo ci)
    {
    }

    public int getHeaderComponentCount()
    {
        return m_headerComponents.size();
    }

    public int _getHeaderLayoutComponentCount()
    {
        return m_headerLayoutComponents.size();
    }

    public int getColumnCount()
    {
        return m_components.size();
    }

    public int _getUIRowLayoutComponentCount()
    {
        return m_layoutComponents.size();
    }

    public Object getHeaderComponent(int index)
    {
        // Returns null instead of throwing for an index at or past the end of the list.
        return m_headerComponents == null ? null
            : index >= m_headerComponents.size() ? null : m_headerComponents.getElement(index);
    }

    public Object _getHeaderLayoutComponent(int index)
    {
        // May return a bare Object line marker rather than a Component.
        return m_headerLayoutComponents == null ? null
            : index >= m_headerLayoutComponents.size() ? null : m_headerLayoutComponents.getElement(index);
    }

    public String getHeaderConstraints(int index)
    {
        return m_headerConstraints == null ? null
            : index >= m_headerConstraints.size() ? null : (String) m_headerConstraints.getElement(index);
    }

    public String _getHeaderLayoutConstraints(int index)
    {
        return m_headerLayoutConstraints == null ? null
            : index >= m_headerLayoutConstraints.size() ? null
                : (String) m_headerLayoutConstraints.getElement(index);
    }

    public int getHeaderColumnWidth(int columnIndex)
    {
        return getArrayItem(m_headerColumnWidths, columnIndex);
    }

    public int getHeaderColumnWidthType(int columnIndex)
    {
        return getArrayItem(m_headerColumnWidthTypes, columnIndex);
    }

    public int getHeaderLineHeight(int lineIndex)
    {
        return getArrayItem(m_headerLineHeights, lineIndex);
    }

    public int getHeaderLineHeightType(int lineIndex)
    {
        return getArrayItem(m_headerLineHeightTypes, lineIndex);
    }

    public int[] getHeaderLineHeights()
    {
        // Copies the heights into a new int array. Each element is an IInteger, because only
        // setArrayValue writes this list, including its zero padding.
        int sz = m_headerLineHeights.size();
        int[] lhs = new int[sz];
        for (int ix = 0; ix < sz; ix++)
        {
            lhs[ix] = ((IInteger) m_headerLineHeights.getElement(ix)).intValue();
        }
        return lhs;
    }

    public int[] getHeaderColumnWidths()
    {
        int sz = m_headerColumnWidths.size();
        int[] cws = new int[sz];
        for (int ix = 0; ix < sz; ix++)
        {
            cws[ix] = ((IInteger) m_headerColumnWidths.getElement(ix)).intValue();
        }
        return cws;
    }

    public Object getUIRowComponent(int index)
    {
        return m_components == null ? null : index >= m_components.size() ? null : m_components.getElement(index);
    }

    public Object _getUIRowLayoutComponent(int index)
    {
        return m_layoutComponents == null ? null
            : index >= m_layoutComponents.size() ? null : m_layoutComponents.getElement(index);
    }

    public String getUIRowConstraints(int index)
    {
        return m_constraints == null ? null : index >= m_constraints.size() ? null : (String) m_constraints
            .getElement(index);
    }

    public String _getUIRowLayoutConstraints(int index)
    {
        return m_layoutConstraints == null ? null
            : index >= m_layoutConstraints.size() ? null : (String) m_layoutConstraints.getElement(index);
    }

    public int getUIRowColumnWidth(int columnIndex)
    {
        return getArrayItem(m_uiRowColumnWidths, columnIndex);
    }

    public int getUIRowColumnWidthType(int columnIndex)
    {
        return getArrayItem(m_uiRowColumnWidthTypes, columnIndex);
    }

    public int getUIRowLineHeight(int lineIndex)
    {
        return getArrayItem(m_uiRowLineHeights, lineIndex);
    }

    public int getUIRowLineHeightType(int lineIndex)
    {
        return getArrayItem(m_uiRowLineHeightTypes, lineIndex);
    }

    public int[] getUIRowLineHeights()
    {
        int sz = m_uiRowLineHeights.size();
        int[] lhs = new int[sz];
        for (int ix = 0; ix < sz; ix++)
        {
            lhs[ix] = ((IInteger) m_uiRowLineHeights.getElement(ix)).intValue();
        }
        return lhs;
    }

    public int[] getUIRowColumnWidths()
    {
        int sz = m_uiRowColumnWidths.size();
        int[] cws = new int[sz];
        for (int ix = 0; ix < sz; ix++)
        {
            cws[ix] = ((IInteger) m_uiRowColumnWidths.getElement(ix)).intValue();
        }
        return cws;
    }

    private int getArrayItem(Array a, int i)
    {
        // An index that was never set, such as 5 when only 0 to 2 exist, reads as 0, the same
        // value used for padding.
        return i >= a.size() ? 0 : ((IInteger) a.getElement(i)).intValue();
    }

    // Stores v at index i, padding any gap with zeros.
    private void setArrayValue(Array a, int i, int v)
    {
        IInteger iv = Platform.createInteger(v);
        int sz = a.size();
        // Three cases: overwrite an existing entry, append at exactly the end, or pad up to i with
        // zero and then append. Example: with size 2 and i = 4, zeros go in at 2 and 3 and v at 4,
        // giving size 5.
        if (i < sz)
            a.setElement(i, iv);
        else if (i == sz)
            a.add(iv);
        else
        {
            for (; sz < i; sz++)
                a.add(zero);
            a.add(iv);
        }
    }
}
