/*
 * Holds the look of a table as three groups of settings: the header, ordinary cells and selected
 * cells, with ordinary and selected cells each having a second set for odd rows. The class only
 * stores references: each setter keeps the object it is given and each getter returns that same
 * object, with no merging or fallback between groups. Defaults come from outside the setters:
 * getNativeStyle picks the Table member out of the loaded ContainerStyle, and the constructor
 * fills in only the three fonts.
 */
package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
* This class represents the definition of the table object's appearance.
* Table is the compound object.Consequently the table style
* is the aggregation of the header style, the odd cell style and the even cell style.
*/
public final class TableStyle extends GridStyle
{
    /**
     * Name passed to GridStyle by the one-argument constructor; the two-argument constructor lets
     * a caller register the same layout under another name.
     */
    static public final String NAME = "Table";

	/**
	 * Header settings are held as given, so a caller that keeps a reference to a font, color or
	 * background shares that instance with this style.
	 */
	private ApplicationFont              m_headerFont;
	private ApplicationColor             m_headerForeColor;
	/**
	 * Written by both setHeaderBackground and setHeaderBackColor, so whichever of the two was
	 * called last decides the header background.
	 */
	private Background             m_headerBackground;

	private ApplicationFont              m_cellFont;
	
	/**
	 * Plain cell settings and their selected variants live in separate fields, so a selected cell
	 * does not inherit the ordinary cell color or background unless both are set.
	 */
	private ApplicationColor             m_cellForeColor;
	private ApplicationColor             m_selectedCellForeColor;
	private Background             m_cellBackground;
	private Background             m_selectedCellBackground;

	/**
	 * Each OddRow field is independent of its plain counterpart; setting one never touches the
	 * other, so a uniform look across rows needs both set.
	 */
	private ApplicationColor             m_cellForeColorOddRow;
	private ApplicationColor             m_selectedCellForeColorOddRow;
	private Background             m_cellBackgroundOddRow;
	private Background             m_selectedCellBackgroundOddRow;

    /**
     * Created in the constructor like the header and cell fonts, unlike the shadows below, which
     * start null.
     */
    private ApplicationFont              m_selectedCellFont;

	/**
	 * No shadow is created by default; every shadow field stays null until its setter is called.
	 */
	private TextShadow                   m_headerShadow;
	private TextShadow                   m_cellShadow;
    private TextShadow                   m_cellShadowOddRow;
	private TextShadow                   m_selectedCellShadow;
    private TextShadow                   m_selectedCellShadowOddRow;

    protected VisualStyle getNativeStyle()
    {
        // loadNativeStyle must yield a ContainerStyle for the cast to succeed; when it yields
        // null, this method returns null rather than failing.
        ContainerStyle nativeStyle = (ContainerStyle)loadNativeStyle();
        return (nativeStyle == null) ? null : nativeStyle.Table;
    }

	public TableStyle(UIApplication app)
	{
		this(app, NAME);
	}

	public TableStyle(UIApplication app, String name)
	{
		// Only the three fonts get non-null defaults here; every color, background and shadow
		// field starts null.
		super(app, name);
		m_headerFont          = new ApplicationFont();
		m_cellFont            = new ApplicationFont();
		m_selectedCellFont    = new ApplicationFont();
	}

	public ApplicationFont getHeaderFont()
	{
		return m_headerFont;
	}

	public void setHeaderFont(ApplicationFont value)
	{
		m_headerFont = value;
	}

	public ApplicationColor getHeaderForeColor()
	{
		return m_headerForeColor;
	}

	public void setHeaderForeColor(ApplicationColor value)
	{
		m_headerForeColor = value;
	}

	public TextShadow getHeaderShadow()
	{
		return m_headerShadow;
	}

	public void setHeaderShadow(TextShadow value)
	{
		m_headerShadow = value;
	}

	public Background getHeaderBackground()
	{
		return m_headerBackground;
	}

	public void setHeaderBackground(Background value)
	{
		m_headerBackground = value;
	}

	public void setHeaderBackColor(ApplicationColor backColor)
	{
		// Wraps the color in a color-rectangle Background and replaces any Background set earlier
		// through setHeaderBackground.
		m_headerBackground = Background.createColorRectangleBackground(backColor);
	}

	public ApplicationFont getCellFont()
	{
		return m_cellFont;
	}

	public void setCellFont(ApplicationFont value)
	{
		m_cellFont = value;
	}

    public ApplicationFont getSelectedCellFont()
    {
        return m_selectedCellFont;
    }

    public void setSelectedCellFont(ApplicationFont value)
    {
        m_selectedCellFont = value;
    }


	public Background getCellBackground()
	{
		return m_cellBackground;
	}

	public void setCellBackground(Background value)
	{
		m_cellBackground = value;
	}

	public void setCellBackColor(ApplicationColor backColor)
	{
		// Same shortcut for ordinary cells: replaces m_cellBackground, the field that
		// setCellBackground also writes.
		m_cellBackground = Background.createColorRectangleBackground(backColor);
	}

	public ApplicationColor getCellForeColor()
	{
		return m_cellForeColor;
	}

	public void setCellForeColor(ApplicationColor value)
	{
		m_cellForeColor = value;
	}

	public Background getSelectedCellBackground()
	{
		return m_selectedCellBackground;
	}

	public void setSelectedCellBackground(Background value)
	{
		m_selectedCellBackground = value;
	}

	public void setSelectedCellBackColor(ApplicationColor backColor)
	{
		// Replaces the selected-cell background, overriding a prior setSelectedCellBackground
		// call.
		m_selectedCellBackground = Background.createColorRectangleBackground(backColor);
	}

	public ApplicationColor getSelectedCellForeColor()
	{
		return m_selectedCellForeColor;
	}

	public void setSelectedCellForeColor(ApplicationColor value)
	{
		m_selectedCellForeColor = value;
	}

	public Background getCellBackgroundOddRow()
	{
		return m_cellBackgroundOddRow;
	}

	public void setCellBackgroundOddRow(Background value)
	{
		m_cellBackgroundOddRow = value;
	}

	public void setCellBackColorOddRow(ApplicationColor backColor)
	{
		// Affects only the odd-row background; the plain m_cellBackground is left unchanged.
		m_cellBackgroundOddRow = Background.createColorRectangleBackground(backColor);
	}

	public ApplicationColor getCellForeColorOddRow()
	{
		return m_cellForeColorOddRow;
	}

	public void setCellForeColorOddRow(ApplicationColor value)
	{
		m_cellForeColorOddRow = value;
	}

	public Background getSelectedCellBackgroundOddRow()
	{
		return m_selectedCellBackgroundOddRow;
	}

	public void setSelectedCellBackgroundOddRow(Background value)
	{
		m_selectedCellBackgroundOddRow = value;
	}

	public void setSelectedCellBackColorOddRow(ApplicationColor backColor)
	{
		// Replaces only the odd-row selected background, independent of setSelectedCellBackColor.
		m_selectedCellBackgroundOddRow = Background.createColorRectangleBackground(backColor);
	}

	public ApplicationColor getSelectedCellForeColorOddRow()
	{
		return m_selectedCellForeColorOddRow;
	}

	public void setSelectedCellForeColorOddRow(ApplicationColor value)
	{
		m_selectedCellForeColorOddRow = value;
	}

    /**
     * @return the cellShadow
     */
    public TextShadow getCellShadow()
    {
        // Shadow accessors follow the same pattern as the other fields: a stored reference, null
        // until set.
        return m_cellShadow;
    }

    /**
     * @param cellShadow the cellShadow to set
     */
    public void setCellShadow(TextShadow cellShadow)
    {
        m_cellShadow = cellShadow;
    }

    /**
     * @return the cellShadowOddRow
     */
    public TextShadow getCellShadowOddRow()
    {
        return m_cellShadowOddRow;
    }

    /**
     * @param cellShadowOddRow the cellShadowOddRow to set
     */
    public void setCellShadowOddRow(TextShadow cellShadowOddRow)
    {
        m_cellShadowOddRow = cellShadowOddRow;
    }


    /**
     * @return the selectedCellShadow
     */
    public TextShadow getSelectedCellShadow()
    {
        return m_selectedCellShadow;
    }

    /**
     * @param selectedCellShadow the selectedCellShadow to set
     */
    public void setSelectedCellShadow(TextShadow selectedCellShadow)
    {
        m_selectedCellShadow = selectedCellShadow;
    }

    /**
     * @return the selectedCellShadowOddRow
     */
    public TextShadow getSelectedCellShadowOddRow()
    {
        return m_selectedCellShadowOddRow;
    }

    /**
     * @param selectedCellShadowOddRow the selectedCellShadowOddRow to set
     */
    public void setSelectedCellShadowOddRow(
            TextShadow selectedCellShadowOddRow)
    {
        m_selectedCellShadowOddRow = selectedCellShadowOddRow;
    }


}
