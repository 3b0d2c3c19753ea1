package com.telrebex.application.toolkit.ui.layout;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.FontSupport;
import com.telrebex.application.toolkit.ui.HasImage;
import com.telrebex.application.toolkit.ui.HasText;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.component.Component;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.DataModelChangeListener;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.widgets.HasMetrics;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.ILog;

import java.util.ArrayList;

/**
 * The lightweight layout of one part of a table row (a section's header, rows or footer): cells
 * holding data components, stamps and spacers, arranged in one or more grids stacked vertically.
 * Nothing here is a platform widget; the owner measures the layout with getPreferredSize and
 * draws it with paint, for the data row set with setRow or bind.
 * <p>
 * Cells are added to the current row of the current grid with the constraint strings of
 * TablePanel (hfill=fill, halign=right, colspan=2, ...). Column widths and row heights take a
 * type: 0 weight, 1 pixels, 2 percent of the width the layout is given.
 * <p>
 * A component cell shows the component's text (HasText) or value, or its image (HasImage), for
 * the current data row, in the component's font and colours (focused colours when the row is
 * selected). A stamp cell shows the stamp. A cell with a stamp and a component shows the
 * component's text drawn as the stamp says (font, colours and drawing mode, when the stamp sets
 * them).
 */
public class MultiTableLayout implements DataModelChangeListener
{
	/** Layouts moving their components to a row now (on the UI thread); see modelChanged. */
	private static int s_binding;

	private final ILog m_log;
	private HasMetrics m_parent;
	private DataRow m_row;
	private Border m_border;
	private int m_hgap;
	private int m_vgap;

	/** The grids, in order from top to bottom; the last one takes new cells. */
	private final ArrayList<Grid> m_grids = new ArrayList<Grid>();

	/** First scrolled-off column (of the first grid) and the matching offset in pixels. */
	private int m_scrollIndex;
	private int m_scrollAmount;
	/** The width of the last layout, for scrolling. */
	private int m_lastWidth;

	/**
	 * @param log the log layout problems are reported to
	 */
	public MultiTableLayout(final ILog log)
	{
		m_log = log;
		m_grids.add(new Grid());
	}

	// ---------------------------------------------------------------------------------------------
	// Setup

	public int getHGap()
	{
		return m_hgap;
	}

	/**
	 * @param hgap pixels kept free left and right of each cell, in every grid
	 */
	public void setHGap(final int hgap)
	{
		m_hgap = hgap;
		for (int i = 0; i < m_grids.size(); i++)
		{
			m_grids.get(i).m_layout.setHGap(hgap);
		}
	}

	public int getVGap()
	{
		return m_vgap;
	}

	/**
	 * @param vgap pixels kept free above and below each cell, in every grid
	 */
	public void setVGap(final int vgap)
	{
		m_vgap = vgap;
		for (int i = 0; i < m_grids.size(); i++)
		{
			m_grids.get(i).m_layout.setVGap(vgap);
		}
	}

	/**
	 * @param border its insets are kept free around the grids
	 */
	public void setBorder(final Border border)
	{
		m_border = border;
	}

	/**
	 * Sets a column width of the current grid.
	 * @param column column index
	 * @param type 0 weight, 1 pixels, 2 percent of the layout width
	 * @param width the weight, pixels or percent
	 */
	public void setColumnWidth(final int column, final int type, final int width)
	{
		current().setColumnWidth(column, type, width);
	}

	/**
	 * Sets a row height of the current grid.
	 * @param row row index
	 * @param type 0 weight, 1 pixels (2, percent, is taken as pixels: rows have no height to
	 *            take a percentage of)
	 * @param height the weight or pixels
	 */
	public void setRowHeight(final int row, final int type, final int height)
	{
		current().m_layout.setRowHeight(row, type == 2 ? 1 : type, height);
	}

	/**
	 * Ends the current row of the current grid.
	 * @return the index of the new row
	 */
	public int startNewRow()
	{
		return current().startNewRow();
	}

	/**
	 * Starts a new grid below the others; later cells, widths and heights go to it.
	 * @return the index of the new grid
	 */
	public int startNewLayout()
	{
		Grid grid = new Grid();
		grid.m_layout.setHGap(m_hgap);
		grid.m_layout.setVGap(m_vgap);
		m_grids.add(grid);
		return m_grids.size() - 1;
	}

	/**
	 * @param parent measures text for the layout
	 */
	public void setParent(final HasMetrics parent)
	{
		m_parent = parent;
	}

	// ---------------------------------------------------------------------------------------------
	// Cells

	/**
	 * Adds a component cell to the current row.
	 * @return the index of the row it went into
	 */
	public int addLayoutComponent(final Component component, final String constraints)
	{
		return add(new Cell(null, component, 0, 0), constraints);
	}

	/**
	 * Adds a cell showing the component's text drawn as the stamp says.
	 * @return the index of the row it went into
	 */
	public int addLayoutComponent(final Stamp stamp, final Component component, final String constraints)
	{
		return add(new Cell(stamp, component, 0, 0), constraints);
	}

	/**
	 * Adds a stamp cell to the current row.
	 * @return the index of the row it went into
	 */
	public int addLayoutStamp(final Stamp stamp, final String constraints)
	{
		return add(new Cell(stamp, null, 0, 0), constraints);
	}

	/**
	 * Adds an empty cell of a fixed size to the current row.
	 * @return the index of the row it went into
	 */
	public int addLayoutSpacer(final int width, final int height, final String constraints)
	{
		return add(new Cell(null, null, width, height), constraints);
	}

	private int add(final Cell cell, final String constraints)
	{
		if (cell.m_component != null)
		{
			cell.m_component.addListener(this);
		}
		Grid grid = current();
		grid.m_cells.add(cell);
		grid.m_layout.addLayoutComponent(cell, constraints);
		return grid.m_row;
	}

	/**
	 * @return true when no cell was added
	 */
	public boolean isEmpty()
	{
		for (int i = 0; i < m_grids.size(); i++)
		{
			if (!m_grids.get(i).m_cells.isEmpty())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * @return true when the component is in one of this layout's cells
	 */
	public boolean contains(final Object component)
	{
		for (int i = 0; i < m_grids.size(); i++)
		{
			ArrayList<Cell> cells = m_grids.get(i).m_cells;
			for (int j = 0; j < cells.size(); j++)
			{
				if (cells.get(j).m_component == component)
				{
					return true;
				}
			}
		}
		return false;
	}

	// ---------------------------------------------------------------------------------------------
	// Data

	public DataRow getRow()
	{
		return m_row;
	}

	/**
	 * @param row the data row the components show
	 */
	public void setRow(final DataRow row)
	{
		m_row = row;
	}

	public boolean hasRow()
	{
		return m_row != null;
	}

	/**
	 * Sets the data row and moves every data-bound component to it at once.
	 * @param row the data row the components show
	 */
	public void bind(final DataRow row)
	{
		m_row = row;
		updateValues();
	}

	/**
	 * Moves each data-bound component to the current row. Components without data binding keep
	 * the value they were given.
	 */
	private void updateValues()
	{
		if (m_row == null)
		{
			return;
		}
		s_binding++;
		try
		{
			for (int i = 0; i < m_grids.size(); i++)
			{
				ArrayList<Cell> cells = m_grids.get(i).m_cells;
				for (int j = 0; j < cells.size(); j++)
				{
					Component component = cells.get(j).m_component;
					if (component != null && component.hasAttributes())
					{
						component.setRowSilentAndUpdateValue(m_row);
					}
				}
			}
		}
		finally
		{
			s_binding--;
		}
	}

	/**
	 * A component of a cell changed: the parent hears of it, if it listens. Not while a layout
	 * moves its components to a row: that changes their values (and colours) with the row, and a
	 * component several layouts share (a watch list's stock and option rows share their price
	 * cells) would have the other layouts' sections measured, so rebound to their rows, while this
	 * one paints.
	 */
	public void modelChanged(final DataModelChangeEvent event) throws DataSourceException
	{
		if (s_binding > 0)
		{
			return;
		}
		if (m_parent instanceof DataModelChangeListener)
		{
			((DataModelChangeListener) m_parent).modelChanged(event);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Measuring and drawing

	/**
	 * @param width the width the layout will get
	 * @return the width the grids need at their preferred sizes, and the height they need at that
	 *         width (wrapped texts broken to their cells)
	 */
	public Dimension getPreferredSize(final int width)
	{
		updateValues();
		Insets border = borderInsets();
		int inner = Math.max(0, width - border.getLeft() - border.getRight());
		Dimension size = new Dimension();
		for (int i = 0; i < m_grids.size(); i++)
		{
			Dimension grid = m_grids.get(i).measure(inner);
			size.m_width = Math.max(size.m_width, grid.m_width);
			size.m_height += grid.m_height;
		}
		size.m_width += border.getLeft() + border.getRight();
		size.m_height += border.getTop() + border.getBottom();
		return size;
	}

	/**
	 * Draws the layout for the current data row. The first grid is shifted left by the scroll
	 * amount; the caller clips.
	 *
	 * @param graphics where to draw
	 * @param x left of the area
	 * @param y top of the area
	 * @param width width of the area
	 * @param height height of the area
	 * @param selected true to draw the focused look (the row is selected or pressed)
	 */
	public void paint(final IGraphics graphics, final int x, final int y, final int width, final int height, final boolean selected)
	{
		updateValues();
		m_lastWidth = width;
		Insets border = borderInsets();
		int inner = Math.max(0, width - border.getLeft() - border.getRight());
		int left = x + border.getLeft();
		int top = y + border.getTop();
		int remaining = Math.max(0, height - border.getTop() - border.getBottom());

		for (int i = 0; i < m_grids.size(); i++)
		{
			Grid grid = m_grids.get(i);
			// Measuring first breaks wrapped texts at this width. Each grid takes its preferred
			// height; the last takes whatever is left.
			int preferred = grid.measure(inner).m_height;
			int gridHeight = (i == m_grids.size() - 1) ? remaining : Math.min(remaining, preferred);
			grid.arrange(inner, gridHeight);
			int shift = (i == 0) ? m_scrollAmount : 0;
			for (int j = 0; j < grid.m_cells.size(); j++)
			{
				Cell cell = grid.m_cells.get(j);
				if (cell.isComponentVisible())
				{
					cell.paint(graphics, left - shift + cell.m_x, top + cell.m_y, selected);
				}
			}
			top += gridHeight;
			remaining -= gridHeight;
		}
	}

	private Insets borderInsets()
	{
		return m_border != null ? m_border : new Insets();
	}

	// ---------------------------------------------------------------------------------------------
	// Horizontal scrolling

	/**
	 * @return the index of the first column shown
	 */
	public int getScrollIndex()
	{
		return m_scrollIndex;
	}

	/**
	 * @return how far, in pixels, the columns are shifted left
	 */
	public int getScrollAmount()
	{
		return m_scrollAmount;
	}

	/**
	 * Sets the scroll position as another layout reports it.
	 */
	public void setScroll(final int index, final int amount)
	{
		m_scrollIndex = Math.max(0, index);
		m_scrollAmount = Math.max(0, amount);
	}

	/**
	 * Scrolls by one column.
	 * @param direction positive to show the next column, negative the previous one
	 * @return true when the position changed
	 */
	public boolean scroll(final int direction)
	{
		Grid grid = m_grids.get(0);
		int[] widths = grid.columnWidths(m_lastWidth);
		int total = 0;
		for (int i = 0; i < widths.length; i++)
		{
			total += widths[i];
		}
		int index = m_scrollIndex;
		if (direction > 0)
		{
			// Only while columns remain hidden to the right.
			int amount = 0;
			for (int i = 0; i < index && i < widths.length; i++)
			{
				amount += widths[i];
			}
			if (total - amount > m_lastWidth && index < widths.length - 1)
			{
				index++;
			}
		}
		else if (direction < 0 && index > 0)
		{
			index--;
		}
		if (index == m_scrollIndex)
		{
			return false;
		}
		int amount = 0;
		for (int i = 0; i < index && i < widths.length; i++)
		{
			amount += widths[i];
		}
		m_scrollIndex = index;
		m_scrollAmount = amount;
		return true;
	}

	// ---------------------------------------------------------------------------------------------
	// Text

	private IFontMetrics metrics(final ApplicationFont font)
	{
		IFontMetrics metrics = m_parent == null ? null : m_parent.getMetrics();
		if (metrics != null && font != null)
		{
			metrics.setFont(font);
		}
		return metrics;
	}

	/**
	 * Breaks a text into lines no wider than the width, at spaces where possible and inside a
	 * word longer than a line. Line breaks in the text are kept.
	 */
	static ArrayList<String> wrap(final String text, final IFontMetrics metrics, final int width)
	{
		ArrayList<String> lines = new ArrayList<String>();
		int start = 0;
		while (start <= text.length())
		{
			int newline = text.indexOf('\n', start);
			String paragraph = text.substring(start, newline < 0 ? text.length() : newline);
			wrapParagraph(paragraph, metrics, width, lines);
			if (newline < 0)
			{
				break;
			}
			start = newline + 1;
		}
		return lines;
	}

	private static void wrapParagraph(final String paragraph, final IFontMetrics metrics, final int width, final ArrayList<String> lines)
	{
		String rest = paragraph;
		while (metrics.getStringWidth(rest) > width && rest.length() > 1)
		{
			// The longest prefix that fits, then back to its last space.
			int fit = 1;
			while (fit < rest.length() && metrics.getStringWidth(rest.substring(0, fit + 1)) <= width)
			{
				fit++;
			}
			int cut = rest.lastIndexOf(' ', fit);
			if (cut <= 0)
			{
				cut = fit;
			}
			lines.add(rest.substring(0, cut));
			rest = rest.substring(cut);
			while (rest.startsWith(" "))
			{
				rest = rest.substring(1);
			}
		}
		lines.add(rest);
	}

	private Grid current()
	{
		return m_grids.get(m_grids.size() - 1);
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * One grid: a TableLayout over lightweight cells.
	 */
	private final class Grid implements ILayoutContainer
	{
		private final TableLayout m_layout = new TableLayout(m_log, 0, 0);
		private final ArrayList<Cell> m_cells = new ArrayList<Cell>();
		/** Columns sized in percent of the width: column index and percent. */
		private final ArrayList<int[]> m_percentColumns = new ArrayList<int[]>();
		private int m_row;
		private final Dimension m_size = new Dimension();

		void setColumnWidth(final int column, final int type, final int width)
		{
			for (int i = 0; i < m_percentColumns.size(); i++)
			{
				if (m_percentColumns.get(i)[0] == column)
				{
					m_percentColumns.remove(i);
					break;
				}
			}
			if (type == 2)
			{
				m_percentColumns.add(new int[] { column, width });
				m_layout.setColumnWidth(column, 1, 0);
			}
			else
			{
				m_layout.setColumnWidth(column, type, width);
			}
		}

		int startNewRow()
		{
			m_row = m_layout.startNewRow();
			return m_row;
		}

		/**
		 * Turns percentages into pixels of the given width.
		 */
		private void applyPercents(final int width)
		{
			for (int i = 0; i < m_percentColumns.size(); i++)
			{
				int[] column = m_percentColumns.get(i);
				m_layout.setColumnWidth(column[0], 1, width * column[1] / 100);
			}
		}

		/**
		 * Lays the grid out at the width, then measures it again with wrapped texts broken to the
		 * widths their cells got.
		 */
		Dimension measure(final int width)
		{
			for (int i = 0; i < m_cells.size(); i++)
			{
				m_cells.get(i).m_wrapWidth = -1;
			}
			arrange(width, 0);
			boolean wraps = false;
			for (int i = 0; i < m_cells.size(); i++)
			{
				Cell cell = m_cells.get(i);
				if (cell.wraps())
				{
					cell.m_wrapWidth = cell.m_width;
					wraps = true;
				}
			}
			if (wraps)
			{
				arrange(width, 0);
			}
			return m_layout.preferredLayoutDimensions(this);
		}

		void arrange(final int width, final int height)
		{
			applyPercents(width);
			m_size.m_width = width;
			m_size.m_height = height;
			m_layout.layoutContainer(this);
		}

		/**
		 * @return the width of each column when laid out at the width
		 */
		int[] columnWidths(final int width)
		{
			arrange(width, 0);
			int count = m_layout.getColumnCount();
			int[] widths = new int[count];
			for (int i = 0; i < count; i++)
			{
				widths[i] = m_layout.getColumnWidth(i);
			}
			return widths;
		}

		public ILayoutComponent getComponent(final int n)
		{
			return m_cells.get(n);
		}

		public int getComponentCount()
		{
			return m_cells.size();
		}

		public ILayoutComponent[] getComponents()
		{
			return m_cells.toArray(new ILayoutComponent[m_cells.size()]);
		}

		public Insets getInsets()
		{
			return null;
		}

		public ILayoutManager getLayout()
		{
			return m_layout;
		}

		public boolean isHorizontal()
		{
			return false;
		}

		public boolean isLeftToRight()
		{
			return true;
		}

		public int getX()
		{
			return 0;
		}

		public int getY()
		{
			return 0;
		}

		public int getWidth()
		{
			return m_size.m_width;
		}

		public int getHeight()
		{
			return m_size.m_height;
		}

		public Dimension getDimensions()
		{
			return m_size;
		}

		public void setComponentSize(final int width, final int height)
		{
			m_size.m_width = width;
			m_size.m_height = height;
		}

		public void setDimensions(final int x, final int y, final int width, final int height)
		{
			setComponentSize(width, height);
		}

		public Dimension getPreferredDimensions()
		{
			return m_layout.preferredLayoutDimensions(this);
		}

		public void setPreferredDimensions(final Dimension dimensions)
		{
		}

		public boolean isPreferredDimensionSet()
		{
			return false;
		}

		public Dimension getMinimumDimensions()
		{
			return getPreferredDimensions();
		}

		public void setMinimumDimensions(final Dimension dimensions)
		{
		}

		public boolean isMinimumDimensionSet()
		{
			return false;
		}

		public Dimension getMaximumDimensions()
		{
			return getPreferredDimensions();
		}

		public void setMaximumDimension(final Dimension dimensions)
		{
		}

		public boolean isMaximumDimensionSet()
		{
			return false;
		}

		public float getAlignmentX()
		{
			return 0;
		}

		public float getAlignmentY()
		{
			return 0;
		}

		public boolean isComponentVisible()
		{
			return true;
		}

		public void setComponentVisible(final boolean visible)
		{
		}

		public void invalidateLayout()
		{
		}

		public void validateLayout()
		{
		}
	}

	/**
	 * One cell: a component, a stamp, both, or neither (a spacer of a fixed size).
	 */
	private final class Cell implements ILayoutComponent
	{
		private final Stamp m_stamp;
		private final Component m_component;
		private final int m_spacerWidth;
		private final int m_spacerHeight;

		/** Bounds from the last layout, relative to the grid. */
		private int m_x;
		private int m_y;
		private int m_width;
		private int m_height;

		/** The width wrapped text is broken to, -1 while unknown. */
		private int m_wrapWidth = -1;

		Cell(final Stamp stamp, final Component component, final int spacerWidth, final int spacerHeight)
		{
			m_stamp = stamp;
			m_component = component;
			m_spacerWidth = spacerWidth;
			m_spacerHeight = spacerHeight;
		}

		private boolean isSpacer()
		{
			return m_stamp == null && m_component == null;
		}

		boolean wraps()
		{
			return m_stamp != null && m_stamp.getDrawingMode() == Stamp.DRAWING_MODE_WRAP && text() != null;
		}

		/**
		 * @return the text shown: the component's (formatted when it has text), else the stamp's
		 */
		private String text()
		{
			if (m_component != null)
			{
				if (m_component instanceof HasImage)
				{
					return null;
				}
				return (m_component instanceof HasText) ? ((HasText) m_component).getText() : m_component.getValue();
			}
			return m_stamp == null ? null : m_stamp.getText();
		}

		private IImage image(final boolean selected)
		{
			if (m_component instanceof HasImage)
			{
				return ((HasImage) m_component).getImage();
			}
			if (m_component == null && m_stamp != null)
			{
				IImage image = selected ? m_stamp.getFocusedImage() : null;
				return image != null ? image : m_stamp.getImage();
			}
			return null;
		}

		/**
		 * @return the stamp's font, else the component's, else the parent's default font. A
		 *         component's font that was never given a family or size counts as none.
		 */
		private ApplicationFont font()
		{
			ApplicationFont font = m_stamp == null ? null : m_stamp.getFont();
			if (font == null && m_component != null)
			{
				font = m_component.getFont();
				if (font.getFamily() == null && font.getSize() <= 0)
				{
					// Only the component's style flags count, on the default font.
					ApplicationFont defaultFont = m_parent == null ? null : m_parent.getDefaultFont();
					ApplicationFont merged = defaultFont == null ? null : FontSupport.apply(font, defaultFont, true);
					font = merged != null ? merged : defaultFont;
				}
			}
			if (font == null && m_parent != null)
			{
				font = m_parent.getDefaultFont();
			}
			return font;
		}

		private ApplicationColor color(final boolean selected)
		{
			ApplicationColor color = null;
			if (m_stamp != null)
			{
				color = selected ? m_stamp.getFocusedForeColor() : null;
				if (color == null)
				{
					color = m_stamp.getForeColor();
				}
			}
			if (color == null && m_component != null)
			{
				color = selected ? m_component.getFocusedForeColor() : null;
				if (color == null)
				{
					color = m_component.getForeColor();
				}
			}
			return color;
		}

		private TextShadow shadow(final boolean selected)
		{
			if (m_stamp == null)
			{
				return null;
			}
			TextShadow shadow = selected ? m_stamp.getFocusedTextShadow() : null;
			return shadow != null ? shadow : m_stamp.getTextShadow();
		}

		private int[] spacing()
		{
			if (m_stamp == null)
			{
				return new int[4];
			}
			return new int[] { m_stamp.getSpacing().getLeft(), m_stamp.getSpacing().getRight(), m_stamp.getSpacing().getTop(),
					m_stamp.getSpacing().getBottom() };
		}

		// -- ILayoutComponent

		public Dimension getPreferredDimensions()
		{
			if (isSpacer())
			{
				return new Dimension(m_spacerWidth, m_spacerHeight);
			}
			int[] spacing = spacing();
			int width = 0;
			int height = 0;

			String text = text();
			if (text != null)
			{
				IFontMetrics metrics = metrics(font());
				if (metrics != null)
				{
					if (wraps() && m_wrapWidth >= 0)
					{
						int lineWidth = Math.max(1, m_wrapWidth - spacing[0] - spacing[1]);
						width = lineWidth;
						height = (int) Math.ceil(metrics.getFontHeight() * wrap(text, metrics, lineWidth).size());
					}
					else
					{
						width = (int) Math.ceil(metrics.getStringWidth(text));
						height = (int) Math.ceil(metrics.getFontHeight());
					}
				}
			}
			IImage image = image(false);
			if (image != null)
			{
				width = Math.max(width, image.getWidth());
				height = Math.max(height, image.getHeight());
			}
			return new Dimension(width + spacing[0] + spacing[1], height + spacing[2] + spacing[3]);
		}

		public boolean isComponentVisible()
		{
			return m_component == null || m_component.isVisible();
		}

		public void setDimensions(final int x, final int y, final int width, final int height)
		{
			m_x = x;
			m_y = y;
			m_width = width;
			m_height = height;
		}

		/**
		 * Draws the cell at the given position (its top left).
		 */
		void paint(final IGraphics graphics, final int x, final int y, final boolean selected)
		{
			if (isSpacer())
			{
				return;
			}
			graphics.save();
			graphics.clipRect(x, y, m_width, m_height);

			Background background = null;
			if (m_stamp != null)
			{
				background = selected ? m_stamp.getFocusedBackground() : null;
				if (background == null)
				{
					background = m_stamp.getBackground();
				}
			}
			if (background != null)
			{
				background.paint(graphics, x, y, m_width, m_height);
			}
			else if (m_component != null)
			{
				ApplicationColor back = selected ? m_component.getFocusedBackColor() : null;
				if (back == null)
				{
					back = m_component.getBackColor();
				}
				if (back != null)
				{
					ApplicationColor previous = graphics.getColor();
					graphics.setColor(back);
					graphics.fillRect(x, y, m_width, m_height);
					graphics.setColor(previous);
				}
			}

			int[] spacing = spacing();
			int left = x + spacing[0];
			int top = y + spacing[2];
			int width = Math.max(0, m_width - spacing[0] - spacing[1]);
			int height = Math.max(0, m_height - spacing[2] - spacing[3]);

			IImage image = image(selected);
			if (image != null)
			{
				int hAlign = m_stamp != null ? m_stamp.getHorizontalImageAlignment() : 1;
				int vAlign = m_stamp != null ? m_stamp.getVerticalImageAlignment() : 1;
				graphics.drawImage(image, left + offset(hAlign, width - image.getWidth()), top + offset(vAlign, height - image.getHeight()));
			}

			String text = text();
			if (text != null && text.length() > 0)
			{
				ApplicationFont font = font();
				if (font != null)
				{
					graphics.setFont(font);
				}
				int hAlign = textAlignment();
				int vAlign = m_stamp != null ? m_stamp.getVerticalTextAlignment() : 1;
				if (wraps())
				{
					ArrayList<String> lines = wrap(text, graphics, Math.max(1, width));
					int lineHeight = (int) Math.ceil(graphics.getFontHeight());
					int lineTop = top + offset(vAlign, height - lineHeight * lines.size());
					for (int i = 0; i < lines.size(); i++)
					{
						graphics.drawString(lines.get(i), left, lineTop + i * lineHeight, width, lineHeight, hAlign, 0, color(selected),
								shadow(selected));
					}
				}
				else
				{
					graphics.drawString(text, left, top, width, height, hAlign, vAlign, color(selected), shadow(selected));
				}
			}
			graphics.restore();
		}

		/**
		 * @return the stamp's text alignment; a plain component follows its cell's horizontal
		 *         alignment
		 */
		private int textAlignment()
		{
			if (m_stamp != null && m_component == null)
			{
				return m_stamp.getHorizontalTextAlignment();
			}
			GridBagConstraints constraints = null;
			for (int i = 0; i < m_grids.size() && constraints == null; i++)
			{
				if (m_grids.get(i).m_cells.contains(this))
				{
					constraints = m_grids.get(i).m_layout.lookupConstraints(this);
				}
			}
			return constraints == null ? 0 : constraints.getHorizontalAlignment();
		}

		public int getX()
		{
			return m_x;
		}

		public int getY()
		{
			return m_y;
		}

		public int getWidth()
		{
			return m_width;
		}

		public int getHeight()
		{
			return m_height;
		}

		public Dimension getDimensions()
		{
			return new Dimension(m_width, m_height);
		}

		public void setComponentSize(final int width, final int height)
		{
			m_width = width;
			m_height = height;
		}

		public void setPreferredDimensions(final Dimension dimensions)
		{
		}

		public boolean isPreferredDimensionSet()
		{
			return false;
		}

		public Dimension getMinimumDimensions()
		{
			return getPreferredDimensions();
		}

		public void setMinimumDimensions(final Dimension dimensions)
		{
		}

		public boolean isMinimumDimensionSet()
		{
			return false;
		}

		public Dimension getMaximumDimensions()
		{
			return getPreferredDimensions();
		}

		public void setMaximumDimension(final Dimension dimensions)
		{
		}

		public boolean isMaximumDimensionSet()
		{
			return false;
		}

		public float getAlignmentX()
		{
			return 0;
		}

		public float getAlignmentY()
		{
			return 0;
		}

		public void setComponentVisible(final boolean visible)
		{
			if (m_component != null)
			{
				m_component.setVisible(visible);
			}
		}

		public void invalidateLayout()
		{
		}

		public void validateLayout()
		{
		}
	}

	/**
	 * @return the offset of something in free space: none for 0, half for 1, all for 2
	 */
	private static int offset(final int alignment, final int free)
	{
		return alignment == 1 ? free / 2 : alignment == 2 ? free : 0;
	}
}
