package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.HasText;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.layout.MultiTableLayout;
import com.telrebex.application.toolkit.ui.model.SectionDataModel;
import com.telrebex.application.toolkit.ui.widgets.HasMetrics;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A section (such as a HTML superRow) UI component class implementation.
 * Data is displayed within components, which are arranged in groups of rows
 * (such as headers, footers, and rows) and columns.
 */


public class MultiRowSectionComponent extends TableComponent implements SectionDataModel
{

    /**
     * Headers, footers and rows each have a scrolling and a frozen container. Every setter touches
     * exactly one of them, so settings such as widths, gaps and heights must be applied to both
     * containers of a pair for them to line up.
     */
    MultiTableLayout m_headerContainer;
    MultiTableLayout m_frozenHeaderContainer;
    MultiTableLayout m_footerContainer;
    MultiTableLayout m_frozenFooterContainer;

    MultiTableLayout m_rowsContainer;
    MultiTableLayout m_frozenRowsContainer;

    /**
     * Applied as the base page size in the constructor.
     */
    public static final int SECTION_CACHE_PAGE_SIZE = 24;

    /**
     * Constructs a section component with the given name.
     *
     * @param app a <code>UIApplication</code> that encloses component's work zone
     * @param name a <code>String</code> that identifies the component
     */
    public MultiRowSectionComponent(UIApplication app, String name)
    {
        super(app, name);

        super.setPageSize(SECTION_CACHE_PAGE_SIZE);

        // All six containers are built here with this component's log and are never null after
        // construction.
        m_headerContainer = new MultiTableLayout(getLog());
        m_frozenHeaderContainer = new MultiTableLayout(getLog());

        m_footerContainer = new MultiTableLayout(getLog());
        m_frozenFooterContainer = new MultiTableLayout(getLog());

        m_rowsContainer = new MultiTableLayout(getLog());
        m_frozenRowsContainer = new MultiTableLayout(getLog());
    }

    /**
     * Retrieves the horizontal gap setting for the header container.
     *
     * @return an <code>int</code> represents the horizontal gap setting.
     */
    public int getHeaderHGap()
    {
        return m_headerContainer.getHGap();
    }

    public int getFrozenHeaderHGap()
    {
        return m_frozenHeaderContainer.getHGap();
    }

    /**
     * Retrieves the vertical gap setting for the header container.
     *
     * @return an <code>int</code> represents the vertical gap setting.
     */
    public int getHeaderVGap()
    {
        return m_headerContainer.getVGap();
    }

    public int getFrozenHeaderVGap()
    {
        return m_frozenHeaderContainer.getVGap();
    }

    /**
     * Sets a border over the header container.
     *
     * @param border a <code>Border</code> which style to be used.
     */
    public void setHeaderBorder(Border border)
    {
        m_headerContainer.setBorder(border);
    }

    public void setFrozenHeaderBorder(Border border)
    {
        m_frozenHeaderContainer.setBorder(border);
    }

    public void setHeaderColumnWidth(int column, int alignment, int width)
    {
        m_headerContainer.setColumnWidth(column, alignment, width);
    }

    public void setFrozenHeaderColumnWidth(int column, int alignment, int width)
    {
        m_frozenHeaderContainer.setColumnWidth(column, alignment, width);
    }

    /**
     * Sets the horizontal gap setting for the header container.
     *
     * @param nHGap an <code>int</code> represents the horizontal gap setting.
     */
    public void setHeaderHGap(int nHGap)
    {
        m_headerContainer.setHGap(nHGap);
    }

    public void setFrozenHeaderHGap(int nHGap)
    {
        m_frozenHeaderContainer.setHGap(nHGap);
    }

    public void setHeaderRowHeight(int align, int valign, int height)
    {
        m_headerContainer.setRowHeight(align, valign, height);
    }

    public void setFrozenHeaderRowHeight(int align, int valign, int height)
    {
        m_frozenHeaderContainer.setRowHeight(align, valign, height);
    }

    /**
     * Sets the vertical gap setting for the header container.
     *
     * @param nVGap an <code>int</code> represents the vertical gap setting.
     */
    public void setHeaderVGap(int nVGap)
    {
        m_headerContainer.setVGap(nVGap);
    }

    public void setFrozenHeaderVGap(int nVGap)
    {
        m_frozenHeaderContainer.setVGap(nVGap);
    }

    /**
     * Starting a line affects only the scrolling header container; the frozen one has its own
     * method and keeps its own line count.
     */
    public int startNewHeaderLine()
    {
        return m_headerContainer.startNewRow();
    }

    public int startNewFrozenHeaderLine()
    {
        return m_frozenHeaderContainer.startNewRow();
    }

    /**
     * Returns the Header Row Count within the model.
     *
     * @return an <code>int</code> representing the row count.
     */
    public int getHeaderCount()
    {
        // The count is always 1, whatever the header container holds.
        return 1;
    }

    public void setHeaderRow(DataRow row)
    {
        // One header row feeds both header containers so they display the same data. getHeaderRow
        // reads back only from the scrolling container, which relies on this pairing.
        m_headerContainer.setRow(row);
        m_frozenHeaderContainer.setRow(row);
    }

    /**
     * Retrieves a <code>DataRow</code> relative to the current cursor position
     * within the header row.
     *
     * @return a <code>DataRow</code>.
     */
    public DataRow getHeaderRow()
    {
        return m_headerContainer.getRow();
    }

    /**
     * Checks whether a <code>DataRow</code> exists at the current cursor position
     * within the header row.
     *
     * @return <code>true</code> if a row exist, and <code>false</code> otherwise.
     */
    public boolean hasHeaderRow()
    {
        return m_headerContainer.hasRow();
    }

    /**
     * Like line starts, a new layout begins only in the scrolling header container.
     */
    public int startNewHeaderLayout()
    {
        return m_headerContainer.startNewLayout();
    }

    public int startNewFrozenHeaderLayout()
    {
        return m_frozenHeaderContainer.startNewLayout();
    }

    /**
     * Retrieves the horizontal gap setting for the footer container.
     *
     * @return an <code>int</code> represents the horizontal gap setting.
     */
    public int getFooterHGap()
    {
        return m_footerContainer.getHGap();
    }

    public int getFrozenFooterHGap()
    {
        return m_frozenFooterContainer.getHGap();
    }

    /**
     * Retrieves the vertical gap setting for the footer container.
     *
     * @return an <code>int</code> represents the vertical gap setting.
     */
    public int getFooterVGap()
    {
        return m_footerContainer.getVGap();
    }

    public int getFrozenFooterVGap()
    {
        return m_frozenFooterContainer.getVGap();
    }

    /**
     * Sets a border over the footer container.
     *
     * @param border a <code>Border</code> which style to be used.
     */
    public void setFooterBorder(Border border)
    {
        m_footerContainer.setBorder(border);
    }

    public void setFrozenFooterBorder(Border border)
    {
        m_frozenFooterContainer.setBorder(border);
    }

    public void setFooterColumnWidth(int column, int alignment, int width)
    {
        m_footerContainer.setColumnWidth(column, alignment, width);
    }

    public void setFrozenFooterColumnWidth(int column, int alignment, int width)
    {
        m_frozenFooterContainer.setColumnWidth(column, alignment, width);
    }

    /**
     * Sets the horizontal gap setting for the footer container.
     *
     * @param nHGap an <code>int</code> represents the horizontal gap setting.
     */
    public void setFooterHGap(int nHGap)
    {
        m_footerContainer.setHGap(nHGap);
    }

    public void setFrozenFooterHGap(int nHGap)
    {
        m_frozenFooterContainer.setHGap(nHGap);
    }

    public void setFooterRowHeight(int align, int valign, int height)
    {
        m_footerContainer.setRowHeight(align, valign, height);
    }

    public void setFrozenFooterRowHeight(int align, int valign, int height)
    {
        m_frozenFooterContainer.setRowHeight(align, valign, height);
    }

    /**
     * Sets the vertical gap setting for the footer container.
     *
     * @param nVGap an <code>int</code> represents the vertical gap setting.
     */
    public void setFooterVGap(int nVGap)
    {
        m_footerContainer.setVGap(nVGap);
    }

    public void setFrozenFooterVGap(int nVGap)
    {
        m_frozenFooterContainer.setVGap(nVGap);
    }

    public int startNewFooterLine()
    {
        return m_footerContainer.startNewRow();
    }

    public int startNewFrozenFooterLine()
    {
        return m_frozenFooterContainer.startNewRow();
    }

    /**
     * Returns the Footer Row Count within the model.
     *
     * @return an <code>int</code> representing the row count.
     */
    public int getFooterCount()
    {
        // The count is always 1, whatever the footer container holds.
        return 1;
    }

    public void setFooterRow(DataRow row)
    {
        // As with headers, the footer row goes to both footer containers, and getFooterRow reads
        // only the scrolling one.
        m_footerContainer.setRow(row);
        m_frozenFooterContainer.setRow(row);
    }

    /**
     * Retrieves a <code>DataRow</code> relative to the current cursor position
     * within the footer row.
     *
     * @return a <code>DataRow</code>.
     */
    public DataRow getFooterRow()
    {
        return m_footerContainer.getRow();
    }

    /**
     * Checks whether a <code>DataRow</code> exists at the current cursor position
     * within the footer row.
     *
     * @return <code>true</code> if a row exist, and <code>false</code> otherwise.
     */
    public boolean hasFooterRow()
    {
        return m_footerContainer.hasRow();
    }

    public int startNewFooterLayout()
    {
        return m_footerContainer.startNewLayout();
    }

    public int startNewFrozenFooterLayout()
    {
        return m_frozenFooterContainer.startNewLayout();
    }

    /**
     * Retrieves the horizontal gap setting for the row container.
     *
     * @return an <code>int</code> represents the horizontal gap setting.
     */
    public int getRowHGap()
    {
        return m_rowsContainer.getHGap();
    }

    public int getFrozenRowHGap()
    {
        return m_frozenRowsContainer.getHGap();
    }

    /**
     * Retrieves the vertical gap setting for the row container.
     *
     * @return an <code>int</code> represents the vertical gap setting.
     */
    public int getRowVGap()
    {
        return m_rowsContainer.getVGap();
    }

    public int getFrozenRowVGap()
    {
        return m_frozenRowsContainer.getVGap();
    }

    /**
     * Sets a border over the row container.
     *
     * @param border a <code>Border</code> which style to be used.
     */
    public void setBorder(Border border)
    {
        // Only the rows container gets this border; headers, footers and the frozen rows have
        // their own setters.
        m_rowsContainer.setBorder(border);
    }

    public void setFrozenBorder(Border border)
    {
        m_frozenRowsContainer.setBorder(border);
    }

    public void setRowColumnWidth(int column, int alignment, int width)
    {
        m_rowsContainer.setColumnWidth(column, alignment, width);
    }

    public void setFrozenRowColumnWidth(int column, int alignment, int width)
    {
        m_frozenRowsContainer.setColumnWidth(column, alignment, width);
    }

    /**
     * Sets the horizontal gap setting for the row container.
     *
     * @param nHGap an <code>int</code> represents the horizontal gap setting.
     */
    public void setRowHGap(int nHGap)
    {
        m_rowsContainer.setHGap(nHGap);
    }

    public void setFrozenRowHGap(int nHGap)
    {
        m_frozenRowsContainer.setHGap(nHGap);
    }

    public void setRowHeight(int align, int valign, int height)
    {
        m_rowsContainer.setRowHeight(align, valign, height);
    }

    public void setFrozenRowHeight(int align, int valign, int height)
    {
        m_frozenRowsContainer.setRowHeight(align, valign, height);
    }

    /**
     * Sets the vertical gap setting for the row container.
     *
     * @param nVGap an <code>int</code> represents the vertical gap setting.
     */
    public void setRowVGap(int nVGap)
    {
        m_rowsContainer.setVGap(nVGap);
    }

    public void setFrozenRowVGap(int nVGap)
    {
        m_frozenRowsContainer.setVGap(nVGap);
    }

    public int startNewRowLine()
    {
        return m_rowsContainer.startNewRow();
    }

    public int startNewFrozenRowLine()
    {
        return m_frozenRowsContainer.startNewRow();
    }

    public int startNewRowLayout()
    {
        return m_rowsContainer.startNewLayout();
    }

    public int startNewFrozenRowLayout()
    {
        return m_frozenRowsContainer.startNewLayout();
    }

    public int getRowCount()
    {
        // This is the base's current item count, the rows in hand rather than a total for the
        // query.
        return super.getCurrentItemCount();
    }

    /**
     * Retrieves a <code>DataRow</code> relative to the current cursor position
     * within the row set.
     *
     * @return a <code>DataRow</code>.
     * @exception DataSourceException raised if a data access error occurs.
     */
    public DataRow getRow() throws DataSourceException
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
     * Adds a <code>Component</code> to this model as a new row in the container
     * with the specified title (or name). The Constraint defines the component's
     * location and placement within the container.
     *
     * @param title a <code>String</code> text associated with the row.
     * @param comp a <code>Component</code> to add to the model.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addRowComponent(String title, Component comp, String constraint)
    {
        // The change type follows the container kind: 23 for rows, 24 for headers, 25 for footers.
        // Frozen and scrolling containers of the same kind share a type, so listeners cannot tell
        // them apart by type alone.
        return addLayoutComponent(m_rowsContainer, 23, comp, title, constraint);
     }

    public final int addFrozenRowComponent(String title, Component comp, String constraint)
    {
        return addLayoutComponent(m_frozenRowsContainer, 23, comp, title, constraint);
     }

    public final int addHeaderComponent(String title, Component comp, String constraint)
    {
        return addLayoutComponent(m_headerContainer, 24, comp, title, constraint);
    }

    public final int addFrozenHeaderComponent(String title, Component comp, String constraint)
    {
        return addLayoutComponent(m_frozenHeaderContainer, 24, comp, title, constraint);
    }

    public final int addFooterComponent(String title, Component comp, String constraint)
    {
        return addLayoutComponent(m_footerContainer, 25, comp, title, constraint);
    }

    /**
     * This overload takes a stamp in place of a title, so the component's name and value are left
     * as they are.
     */
    public final int addHeaderComponent(Stamp stamp, Component comp, String constraint)
    {
        return addLayoutComponent(m_headerContainer, 24, stamp, comp, constraint);
    }

    public final int addFrozenHeaderComponent(Stamp stamp, Component comp, String constraint)
    {
        return addLayoutComponent(m_frozenHeaderContainer, 24, stamp, comp, constraint);
    }

    public final int addFooterComponent(Stamp stamp, Component comp, String constraint)
    {
        return addLayoutComponent(m_footerContainer, 25, stamp, comp, constraint);
    }

    public final int addFrozenFooterComponent(Stamp stamp, Component comp, String constraint)
    {
        return addLayoutComponent(m_frozenFooterContainer, 25, stamp, comp, constraint);
    }


    public final int addRowComponent(Stamp stamp, Component comp, String constraint)
    {
        return addLayoutComponent(m_rowsContainer, 23, stamp, comp, constraint);
    }

    public final int addFrozenRowComponent(Stamp stamp, Component comp, String constraint)
    {
        return addLayoutComponent(m_frozenRowsContainer, 23, stamp, comp, constraint);
    }

    public final int addRowSpacer(int width, int height, String constraint)
    {
        return addLayoutSpacer(m_rowsContainer, 23, width, height, constraint);
    }

    public final int addFrozenRowSpacer(int width, int height, String constraint)
    {
        return addLayoutSpacer(m_frozenRowsContainer, 23, width, height, constraint);
    }

    public final int addHeaderSpacer(int width, int height, String constraint)
    {
        return addLayoutSpacer(m_headerContainer, 24, width, height, constraint);
    }

    public final int addFrozenHeaderSpacer(int width, int height, String constraint)
    {
        return addLayoutSpacer(m_frozenHeaderContainer, 24, width, height, constraint);
    }

    public final int addFooterSpacer(int width, int height, String constraint)
    {
        return addLayoutSpacer(m_footerContainer, 25, width, height, constraint);
    }

    public final int addFrozenFooterSpacer(int width, int height, String constraint)
    {
        return addLayoutSpacer(m_frozenFooterContainer, 25, width, height, constraint);
    }

    /**
     * Stamps added to the rows container report change type 23, like components and spacers added
     * there.
     */
    public final int addRowStamp(Stamp stamp, String constraint)
    {
        return addLayoutStamp(m_rowsContainer, 23, stamp, constraint);
    }

    public final int addFrozenRowStamp(Stamp stamp, String constraint)
    {
        return addLayoutStamp(m_frozenRowsContainer, 23, stamp, constraint);
    }

    public final int addHeaderStamp(Stamp stamp, String constraint)
    {
        return addLayoutStamp(m_headerContainer, 24, stamp, constraint);
    }

    public final int addFrozenHeaderStamp(Stamp stamp, String constraint)
    {
        return addLayoutStamp(m_frozenHeaderContainer, 24, stamp, constraint);
    }

    public final int addFooterStamp(Stamp stamp, String constraint)
    {
        return addLayoutStamp(m_footerContainer, 25, stamp, constraint);
    }

    public final int addFrozenFooterStamp(Stamp stamp, String constraint)
    {
        return addLayoutStamp(m_frozenFooterContainer, 25, stamp, constraint);
    }


    /**
     * The title becomes the component name. Only a component with no attribute binding that also
     * implements HasText gets the title as its value, so a data-bound component keeps the value
     * its binding supplies.
     */
    private int addLayoutComponent(MultiTableLayout cont, int nModelChangeType, Component comp, String title, String constraint)
    {
        comp.setComponentName(title);
        if (!comp.hasAttributes()
            && (comp instanceof HasText))
        {
            comp.setValue(title);            
        }
        // The event fires only after the layout has accepted the component, so listeners see it in
        // place. The returned int is whatever the layout's add returns.
        int result = cont.addLayoutComponent(comp, constraint);
        fireModelChangeEvent(nModelChangeType);
        return result;
    }

    /**
     * In this overload the stamp goes along with the component, and no name or value is set here.
     */
    private int addLayoutComponent(MultiTableLayout cont, int nModelChangeType, Stamp stamp, Component comp, String constraint)
    {
        int result = cont.addLayoutComponent(stamp, comp, constraint);
        fireModelChangeEvent(nModelChangeType);
        return result;
    }

    /**
     * A new TextComponent is created on every call, with the title used both as its name and as
     * its displayed value.
     */
    private int addLayoutLabel(MultiTableLayout cont, int nModelChangeType, String title, String constraint)
    {
        TextComponent comp = new TextComponent(super.getApplication(), title);
        comp.setComponentName(title);
        if (!comp.hasAttributes())
        {
            comp.setValue(title);
        }
        int result = cont.addLayoutComponent(comp, constraint);
        fireModelChangeEvent(nModelChangeType);
        return result;
    }

    /**
     * Public spacer methods pass their width and height through as colSpan and rowSpan.
     */
    private int addLayoutSpacer(MultiTableLayout cont, int nModelChangeType, int colSpan, int rowSpan, String constraint)
    {
        int result = cont.addLayoutSpacer(colSpan, rowSpan, constraint);
        fireModelChangeEvent(nModelChangeType);
        return result;
    }

    private int addLayoutStamp(MultiTableLayout cont, int nModelChangeType, Stamp stamp, String constraint)
    {
        int result = cont.addLayoutStamp(stamp, constraint);
        fireModelChangeEvent(nModelChangeType);
        return result;
    }

    /**
     * The title names the component but is not set as its value, so what it shows comes from the
     * attribute. A null attribute leaves the component unbound.
     */
    private int addLayoutAttribute(MultiTableLayout cont, int nModelChangeType, String title, DataSourceAttribute aAttr, String constraint)
    {
        TextComponent comp = new TextComponent(super.getApplication(), title);
        comp.setComponentName(title);
        if (aAttr != null)
            comp.addAttribute(aAttr.getName());
        int result = cont.addLayoutComponent(comp, constraint);
        fireModelChangeEvent(nModelChangeType);
        return result;
    }

    /**
     * Adds a text component to this model as a new row in the container
     * with the specified title (or name) and sets its value.
     * The Constraint defines the component's location and placement
     * within the container.
     *
     * @param title a <code>String</code> text associated with the row.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addRow(String title, String constraint)
    {
        return addLayoutLabel(m_rowsContainer, 23, title, constraint);
    }

    /**
     * Adds a text component to this model as a new frozen row in the container
     * with the specified title (or name) and sets its value.
     * The Constraint defines the component's location and placement
     * within the container.
     *
     * @param title a <code>String</code> text associated with the row.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozendRow(String title, String constraint)
    {
        // Frozen rows report change type 23, like scrolling rows.
        return addLayoutLabel(m_frozenRowsContainer, 23, title, constraint);
    }

    /**
     * Adds a text component to this model as a new header in the container
     * with the specified title (or name) and sets its value.
     * The Constraint defines the component's location and placement
     * within the container.
     *
     * @param title a <code>String</code> text associated with the header.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addHeader(String title, String constraint)
    {
        return addLayoutLabel(m_headerContainer, 24, title, constraint);
    }

    /**
     * Adds a text component to this model as a new frozen header in the container
     * with the specified title (or name) and sets its value.
     * The Constraint defines the component's location and placement
     * within the container.
     *
     * @param title a <code>String</code> text associated with the header.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozenHeader(String title, String constraint)
    {
        return addLayoutLabel(m_frozenHeaderContainer, 24, title, constraint);
    }

    /**
     * Adds a text component to this model as a new footer in the container
     * with the specified title (or name) and sets its value.
     * The Constraint defines the component's location and placement
     * within the container.
     *
     * @param title a <code>String</code> text associated with the footer.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFooter(String title, String constraint)
    {
        return addLayoutLabel(m_footerContainer, 25, title, constraint);
    }

    /**
     * Adds a <code>Component</code> to this model as a new frozen footer in the
     * container with the specified title (or name). The Constraint defines the
     * component's location and placement within the container.
     *
     * @param title a <code>String</code> text associated with the footer.
     * @param comp a <code>Component</code> to add to the model.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozenFooterComponent(String title, Component comp, String constraint)
    {
        // Frozen footers use change type 25, the same as scrolling footers.
        return addLayoutComponent(m_frozenFooterContainer, 25, comp, title, constraint);
    }

    /**
     * Adds a text component to this model as a new frozen footer in the container
     * with the specified title (or name) and sets its value.
     * The Constraint defines the component's location and placement
     * within the container.
     *
     * @param title a <code>String</code> text associated with the footer.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozenFooter(String title, String constraint)
    {
        return addLayoutLabel(m_frozenFooterContainer, 25, title, constraint);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model, associating it
     * with the <code>DataSourceAttribute</code>. The Constraint defines the
     * component's location and placement within the row.
     *
     * @param title a <code>String</code> text associated with the row.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the row.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addRowAttribute(String title, DataSourceAttribute aAttr, String constraint)
    {
        return addLayoutAttribute(m_rowsContainer, 23, title, aAttr, constraint);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model, associating it
     * with the <code>DataSourceAttribute</code>. The Constraint defines the
     * component's location and placement within the row.
     *
     * @param title a <code>String</code> text associated with the row.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the row.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozenRowAttribute(String title, DataSourceAttribute aAttr, String constraint)
    {
        return addLayoutAttribute(m_frozenRowsContainer, 23, title, aAttr, constraint);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model, associating it
     * with the <code>DataSourceAttribute</code>. The Constraint defines the
     * component's location and placement within the header.
     *
     * @param title a <code>String</code> text associated with the header.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the header.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addHeaderAttribute(String title, DataSourceAttribute aAttr, String constraint)
    {
        return addLayoutAttribute(m_headerContainer, 24, title, aAttr, constraint);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model, associating it
     * with the <code>DataSourceAttribute</code>. The Constraint defines the
     * component's location and placement within the header.
     *
     * @param title a <code>String</code> text associated with the header.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the header.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozenHeaderAttribute(String title, DataSourceAttribute aAttr, String constraint)
    {
        return addLayoutAttribute(m_frozenHeaderContainer, 24, title, aAttr, constraint);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model, associating it
     * with the <code>DataSourceAttribute</code>. The Constraint defines the
     * component's location and placement within the footer.
     *
     * @param title a <code>String</code> text associated with the footer.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the footer.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFooterAttribute(String title, DataSourceAttribute aAttr, String constraint)
    {
        return addLayoutAttribute(m_footerContainer, 25, title, aAttr, constraint);
    }

    /**
     * Adds a <code>TextComponent</code> component to this model, associating it
     * with the <code>DataSourceAttribute</code>. The Constraint defines the
     * component's location and placement within the footer.
     *
     * @param title a <code>String</code> text associated with the footer.
     * @param aAttr a <code>DataSourceAttribute</code> associated with the footer.
     * @param constraint a <code>String</code> constraint.
     */
    public final int addFrozenFooterAttribute(String title, DataSourceAttribute aAttr, String constraint)
    {
        return addLayoutAttribute(m_frozenFooterContainer, 25, title, aAttr, constraint);
    }

    /**
     * Assigns a specified <code>DataQuery</code> as the row set contents,
     * firing model change events before and after the update. Nothing
     * happens if the query is already assigned.
     *
     * @param query a <code>DataQuery</code>.
     * @exception DataSourceException if database access error occurs.
     */
    public final void setRows(DataQuery query)
        throws DataSourceException
    {
        // The test is by identity: passing the query already held does nothing, with no events and
        // no reload, while a distinct but equal query is loaded again.
        if(m_query != query)
        {
            try
            {
                // Event 21 goes out before the base update and 22 in the finally block, so
                // listeners always get the closing event even when the base throws. The exception
                // itself still propagates to the caller.
                fireModelChangeEvent(21);
                super.setRows(query);
            }
            finally
            {
                fireModelChangeEvent(22);
            }
        }
    }

    /**
     * Delegates unchanged to the base.
     */
    public void setSelectedItem(int index)
    {
        super.setSelectedItem(index);
    }

    public int getSelectedItem()
    {
        return super.getSelectedItem();
    }


    public boolean hasMoreRows()
    {
        // Delegates to the base's hasMore; true means the base reports further rows beyond those
        // currently loaded.
        return super.hasMore();
    }

    public void handleDataChangeEvent(DataSourceEvent event)
    {
        try
        {
            // Data change events get the same 21/22 bracketing as setRows, and 22 fires even if
            // the base handler throws.
            fireModelChangeEvent(21);
            super.handleDataChangeEvent(event);
        }
        finally
        {
            fireModelChangeEvent(22);
        }
    }

    public void setParent(HasMetrics parent)
    {
        // The fields are package-visible and not final, so each one is checked before it is given
        // the parent.
        if (m_headerContainer != null)
            m_headerContainer.setParent(parent);
        if (m_frozenHeaderContainer != null)
            m_frozenHeaderContainer.setParent(parent);
        if (m_footerContainer != null)
            m_footerContainer.setParent(parent);
        if (m_frozenFooterContainer != null)
            m_frozenFooterContainer.setParent(parent);
        if (m_rowsContainer != null)
            m_rowsContainer.setParent(parent);
        if (m_frozenRowsContainer != null)
            m_frozenRowsContainer.setParent(parent);
    }

    /**
     * Binding uses the row held by the scrolling header container.
     */
    public void bindHeader(HeaderInfo info)
    {
        info.setDataRow(getHeaderRow());
    }

    /**
     * Binding uses the row held by the scrolling footer container.
     */
    public void bindFooter(FooterInfo info)
    {
        info.setDataRow(getFooterRow());
    }

    public void bind(int idx, CellInfo cell) throws DataSourceException
    {
        // If fetching the row throws, nothing is bound. Otherwise the cell gets the row first,
        // then the frozen rows, then the scrolling rows, so both row containers always show the
        // same data row.
        DataRow row = getRow(idx);
        cell.setDataRow(row);
        m_frozenRowsContainer.bind(row);
        m_rowsContainer.bind(row);
    }

    /**
     * The live container is returned, so changes made through it bypass this component and fire no
     * model change events.
     */
    public MultiTableLayout getHeaderContainer ()
    {
        return m_headerContainer;
    }

    public MultiTableLayout getFrozenHeaderContainer ()
    {
        return m_frozenHeaderContainer;
    }

    public MultiTableLayout getFooterContainer ()
    {
        return m_footerContainer;
    }

    public MultiTableLayout getFrozenFooterContainer ()
    {
        return m_frozenFooterContainer;
    }

    /**
     * The live rows container is returned; adding to it directly skips the 23 change event that
     * the add methods fire.
     */
    public MultiTableLayout getRowContainer ()
    {
        return m_rowsContainer;
    }

    public MultiTableLayout getFrozenRowContainer ()
    {
        return m_frozenRowsContainer;
    }
}
