package com.telrebex.application.toolkit.ui.widgets;

import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIObject;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.control.SectionListener;
import com.telrebex.application.toolkit.ui.control.SectionedTableControl;
import com.telrebex.application.toolkit.ui.layout.MultiTableLayout;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.DataModelChangeListener;
import com.telrebex.application.toolkit.ui.model.SectionDataModel;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * One group of a sectioned (grouped) table: an optional header, rows and an optional footer, all
 * drawn from its data model (usually a MultiRowSectionComponent). The table's platform peer asks
 * the section for the sizes of its parts and has it paint them; before each part is painted the
 * section binds it to its data row and lets the listeners adjust its cell information.
 * <p>
 * Each part has a frozen layout, drawn at the left, and a scrolling layout beside it that can be
 * scrolled sideways one column at a time.
 */
public class Section extends UIObject implements HasMetrics, DataModelChangeListener
{
	private SectionedTableControl m_table;
	private int m_index = -1;
	private SectionDataModel m_model;
	private final ArrayImpl m_listeners = new ArrayImpl();

	private Background m_headerBackground;
	private Background m_focusedHeaderBackground;
	private Background m_cellBackground;
	private Background m_focusedCellBackground;
	private Background m_footerBackground;
	private Background m_focusedFooterBackground;

	/** The row count last reported to the table. */
	private int m_itemCount;
	/** True while painting or measuring: component changes caused by binding are not reported. */
	private boolean m_painting;
	/** True while a request for more rows is queued. */
	private boolean m_loading;

	private static final SectionListener[] EMPTY = new SectionListener[0];

	public Section(final UIApplication application, final String name)
	{
		super(application, name);
	}

	// ---------------------------------------------------------------------------------------------
	// Table and model

	/**
	 * Called by the table the section is added to.
	 * @param table the table
	 * @param index the section's position in it
	 */
	public void setTable(final SectionedTableControl table, final int index)
	{
		m_table = table;
		m_index = index;
	}

	public SectionedTableControl getTable()
	{
		return m_table;
	}

	/**
	 * @return the section's position in its table, -1 before it is added
	 */
	public int getIndex()
	{
		return m_index;
	}

	/**
	 * Binds the model the section draws. The section listens to it, and its layouts measure text
	 * through the section.
	 * @param model the model; null unbinds
	 */
	public void setDataModel(final SectionDataModel model)
	{
		if (m_model != null)
		{
			m_model.removeListener(this);
		}
		m_model = model;
		m_itemCount = 0;
		if (m_model != null)
		{
			m_model.setParent(this);
			m_model.addListener(this);
			m_itemCount = m_model.getRowCount();
		}
		if (m_table != null)
		{
			m_table.sectionChanged(this);
		}
	}

	public SectionDataModel getDataModel()
	{
		return m_model;
	}

	@Override
	public IFontMetrics getMetrics()
	{
		return m_table == null ? null : m_table.getMetrics();
	}

	/**
	 * @return the table's font
	 */
	@Override
	public ApplicationFont getDefaultFont()
	{
		return m_table == null ? null : m_table.getFont();
	}

	// ---------------------------------------------------------------------------------------------
	// Listeners

	public void addSectionListener(final SectionListener listener)
	{
		synchronized (m_listeners)
		{
			if (!m_listeners.contains(listener))
			{
				m_listeners.add(listener);
			}
		}
	}

	public void removeSectionListener(final SectionListener listener)
	{
		synchronized (m_listeners)
		{
			m_listeners.remove(listener);
		}
	}

	/**
	 * @return a snapshot of the listeners
	 */
	public SectionListener[] getSectionListeners()
	{
		synchronized (m_listeners)
		{
			if (m_listeners.size() == 0)
			{
				return EMPTY;
			}
			SectionListener[] listeners = new SectionListener[m_listeners.size()];
			m_listeners.copyTo(listeners);
			return listeners;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Backgrounds

	public Background getHeaderBackground()
	{
		return m_headerBackground;
	}

	public void setHeaderBackground(final Background background)
	{
		m_headerBackground = background;
	}

	public Background getFocusedHeaderBackground()
	{
		return m_focusedHeaderBackground;
	}

	public void setFocusedHeaderBackground(final Background background)
	{
		m_focusedHeaderBackground = background;
	}

	public Background getCellBackground()
	{
		return m_cellBackground;
	}

	public void setCellBackground(final Background background)
	{
		m_cellBackground = background;
	}

	public Background getFocusedCellBackground()
	{
		return m_focusedCellBackground;
	}

	public void setFocusedCellBackground(final Background background)
	{
		m_focusedCellBackground = background;
	}

	public Background getFooterBackground()
	{
		return m_footerBackground;
	}

	public Background getFocusedFooterBackground()
	{
		return m_focusedFooterBackground;
	}

	/**
	 * @return the focused background when selected and set, else the plain one
	 */
	private static Background pick(final Background plain, final Background focused, final boolean selected)
	{
		return (selected && focused != null) ? focused : plain;
	}

	// ---------------------------------------------------------------------------------------------
	// Structure

	private static boolean hasContent(final MultiTableLayout layout)
	{
		return layout != null && !layout.isEmpty();
	}

	public boolean hasHeader()
	{
		return m_model != null && hasContent(m_model.getHeaderContainer());
	}

	public boolean hasFrozenHeader()
	{
		return m_model != null && hasContent(m_model.getFrozenHeaderContainer());
	}

	public boolean hasFooter()
	{
		return m_model != null && hasContent(m_model.getFooterContainer());
	}

	public boolean hasFrozenFooter()
	{
		return m_model != null && hasContent(m_model.getFrozenFooterContainer());
	}

	/**
	 * @return the number of rows loaded
	 */
	public int getItemCount()
	{
		return m_model == null ? 0 : m_model.getRowCount();
	}

	public boolean hasCells()
	{
		return getItemCount() > 0;
	}

	// ---------------------------------------------------------------------------------------------
	// Sizes

	/**
	 * @return the size of the header at the given width (0 high without a header)
	 */
	public Dimension getPreferredHeaderSize(final int width, final int height)
	{
		if (m_model == null)
		{
			return new Dimension(width, 0);
		}
		return measure(m_model.getFrozenHeaderContainer(), m_model.getHeaderContainer(), width);
	}

	/**
	 * @return the size of a row at the given width, measured with the first row's data
	 */
	public Dimension getPreferredCellSize(final int width, final int height)
	{
		if (m_model == null)
		{
			return new Dimension(width, 0);
		}
		boolean painting = m_painting;
		m_painting = true;
		try
		{
			if (m_model.getRowCount() > 0)
			{
				m_model.bind(0, new CellInfo());
			}
		}
		catch (DataSourceException e)
		{
			getLog().println(70, "Section.getPreferredCellSize: row 0 cannot be read", e);
		}
		finally
		{
			m_painting = painting;
		}
		return measure(m_model.getFrozenRowContainer(), m_model.getRowContainer(), width);
	}

	/**
	 * @return the size of the footer at the given width (0 high without a footer)
	 */
	public Dimension getPreferredFooterSize(final int width, final int height)
	{
		if (m_model == null)
		{
			return new Dimension(width, 0);
		}
		return measure(m_model.getFrozenFooterContainer(), m_model.getFooterContainer(), width);
	}

	/**
	 * The frozen layout and the scrolling one side by side: as high as the higher of the two.
	 */
	private Dimension measure(final MultiTableLayout frozen, final MultiTableLayout scrolling, final int width)
	{
		boolean painting = m_painting;
		m_painting = true;
		try
		{
			int frozenWidth = 0;
			int height = 0;
			if (hasContent(frozen))
			{
				Dimension size = frozen.getPreferredSize(width);
				frozenWidth = Math.min(width, size.m_width);
				height = size.m_height;
			}
			if (hasContent(scrolling))
			{
				height = Math.max(height, scrolling.getPreferredSize(width - frozenWidth).m_height);
			}
			return new Dimension(width, height);
		}
		finally
		{
			m_painting = painting;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Painting

	public void paintHeader(final IGraphics graphics, final int x, final int y, final int width, final int height, final boolean selected)
	{
		paintHeader(graphics, x, y, width, height, selected, true);
	}

	/**
	 * Paints the header: binds it to the header row, lets the listeners adjust its information,
	 * paints its background (when useDefaultBackground) and its layouts.
	 */
	public void paintHeader(final IGraphics graphics, final int x, final int y, final int width, final int height, final boolean selected,
			final boolean useDefaultBackground)
	{
		if (m_model == null)
		{
			return;
		}
		m_painting = true;
		try
		{
			HeaderInfo info = new HeaderInfo();
			m_model.bindHeader(info);
			info.setBackground(pick(m_headerBackground, m_focusedHeaderBackground, selected));
			if (m_table != null)
			{
				m_table.fireHeaderInfo(this, info, selected);
			}
			paintParts(graphics, x, y, width, height, info, useDefaultBackground, m_model.getFrozenHeaderContainer(),
					m_model.getHeaderContainer(), selected);
		}
		finally
		{
			m_painting = false;
		}
	}

	public void paintCell(final IGraphics graphics, final int x, final int y, final int width, final int height, final int row,
			final boolean focused, final boolean selected)
	{
		paintCell(graphics, x, y, width, height, row, focused, selected, true);
	}

	/**
	 * Paints a row: binds the layouts to the row's data, lets the listeners adjust its
	 * information, paints its background (when useDefaultBackground) and its layouts. Painting the
	 * last loaded row asks the model for more rows, if it has more.
	 *
	 * @param focused true to paint the focused look as well as when selected
	 */
	public void paintCell(final IGraphics graphics, final int x, final int y, final int width, final int height, final int row,
			final boolean focused, final boolean selected, final boolean useDefaultBackground)
	{
		if (m_model == null)
		{
			return;
		}
		boolean highlighted = focused || selected;
		m_painting = true;
		try
		{
			CellInfo info = new CellInfo();
			m_model.bind(row, info);
			info.setBackground(pick(m_cellBackground, m_focusedCellBackground, highlighted));
			if (m_table != null)
			{
				m_table.fireCellInfo(this, row, info, highlighted);
			}
			paintParts(graphics, x, y, width, height, info, useDefaultBackground, m_model.getFrozenRowContainer(),
					m_model.getRowContainer(), highlighted);
		}
		catch (DataSourceException e)
		{
			getLog().println(70, "Section.paintCell: row " + row + " cannot be read", e);
		}
		finally
		{
			m_painting = false;
		}

		if (row >= getItemCount() - 1 && m_model.hasMoreRows())
		{
			requestMoreRows();
		}
	}

	public void paintFooter(final IGraphics graphics, final int x, final int y, final int width, final int height, final boolean selected)
	{
		paintFooter(graphics, x, y, width, height, selected, true);
	}

	/**
	 * Paints the footer; see paintHeader.
	 */
	public void paintFooter(final IGraphics graphics, final int x, final int y, final int width, final int height, final boolean selected,
			final boolean useDefaultBackground)
	{
		if (m_model == null)
		{
			return;
		}
		m_painting = true;
		try
		{
			FooterInfo info = new FooterInfo();
			m_model.bindFooter(info);
			info.setBackground(pick(m_footerBackground, m_focusedFooterBackground, selected));
			if (m_table != null)
			{
				m_table.fireFooterInfo(this, info, selected);
			}
			paintParts(graphics, x, y, width, height, info, useDefaultBackground, m_model.getFrozenFooterContainer(),
					m_model.getFooterContainer(), selected);
		}
		finally
		{
			m_painting = false;
		}
	}

	/**
	 * Paints a part: its background, then the frozen layout at the left and the scrolling layout,
	 * clipped, in the rest of the width.
	 */
	private void paintParts(final IGraphics graphics, final int x, final int y, final int width, final int height, final CellInfo info,
			final boolean useDefaultBackground, final MultiTableLayout frozen, final MultiTableLayout scrolling, final boolean selected)
	{
		if (useDefaultBackground && info.getBackground() != null)
		{
			info.getBackground().paint(graphics, x, y, width, height);
		}

		int frozenWidth = 0;
		if (hasContent(frozen))
		{
			frozenWidth = Math.min(width, frozen.getPreferredSize(width).m_width);
			frozen.paint(graphics, x, y, frozenWidth, height, selected);
		}
		if (hasContent(scrolling))
		{
			graphics.save();
			graphics.clipRect(x + frozenWidth, y, width - frozenWidth, height);
			scrolling.paint(graphics, x + frozenWidth, y, width - frozenWidth, height, selected);
			graphics.restore();
		}
	}

	/**
	 * Loads the next page of rows on the UI thread, after the current paint.
	 */
	private void requestMoreRows()
	{
		if (m_loading)
		{
			return;
		}
		m_loading = true;
		getApplication().invokeLater(new IRunnable()
		{
			public void run()
			{
				try
				{
					SectionDataModel model = m_model;
					if (model != null && model.hasMoreRows())
					{
						if (m_table != null)
						{
							m_table.loadStarted(Section.this);
						}
						int count = model.getRowCount();
						model.fillCache(count, count + model.getPageSize());
						if (m_table != null)
						{
							m_table.loadEnded(Section.this);
						}
					}
				}
				finally
				{
					m_loading = false;
				}
			}
		});
	}

	// ---------------------------------------------------------------------------------------------
	// Horizontal scrolling

	/**
	 * Scrolls the scrolling layouts of the header, rows and footer by one column.
	 * @param direction positive for the next column, negative for the previous one
	 */
	public void onScroll(final int direction)
	{
		if (m_model == null)
		{
			return;
		}
		m_model.getRowContainer().scroll(direction);
		m_model.getHeaderContainer().scroll(direction);
		m_model.getFooterContainer().scroll(direction);
	}

	public void adjustScroll(final int index, final int amount)
	{
		if (m_model != null)
		{
			m_model.getRowContainer().setScroll(index, amount);
		}
	}

	public void adjustHeaderScroll(final int index, final int amount)
	{
		if (m_model != null)
		{
			m_model.getHeaderContainer().setScroll(index, amount);
		}
	}

	public void adjustFooterScroll(final int index, final int amount)
	{
		if (m_model != null)
		{
			m_model.getFooterContainer().setScroll(index, amount);
		}
	}

	public int getCurrentScrollIndex()
	{
		return m_model == null ? 0 : m_model.getRowContainer().getScrollIndex();
	}

	public int getCurrentScrollAmount()
	{
		return m_model == null ? 0 : m_model.getRowContainer().getScrollAmount();
	}

	public int getCurrentHeaderScrollIndex()
	{
		return m_model == null ? 0 : m_model.getHeaderContainer().getScrollIndex();
	}

	public int getCurrentHeaderScrollAmount()
	{
		return m_model == null ? 0 : m_model.getHeaderContainer().getScrollAmount();
	}

	public int getCurrentFooterScrollIndex()
	{
		return m_model == null ? 0 : m_model.getFooterContainer().getScrollIndex();
	}

	public int getCurrentFooterScrollAmount()
	{
		return m_model == null ? 0 : m_model.getFooterContainer().getScrollAmount();
	}

	// ---------------------------------------------------------------------------------------------
	// Changes

	/**
	 * A change of the model, or of a component in one of its layouts, is passed to the table so
	 * the peer measures and draws the section again. Changes made while painting (binding
	 * components to rows) are not passed on.
	 */
	@Override
	public void modelChanged(final DataModelChangeEvent event)
	{
		if (m_painting || m_table == null || m_model == null)
		{
			return;
		}
		if (event.getModel() == m_model)
		{
			switch (event.getType())
			{
			case DataModelChangeEvent.ALL_CHANGED:
				m_itemCount = getItemCount();
				m_table.sectionChanged(this);
				break;
			case 19:
				int before = m_itemCount;
				m_itemCount = getItemCount();
				m_table.countChanged(this, before);
				break;
			case 21:
				m_table.loadStarted(this);
				break;
			case 22:
				m_itemCount = getItemCount();
				m_table.loadEnded(this);
				m_table.reloadSection(this);
				break;
			case 23:
				m_table.cellChanged(this);
				break;
			case 24:
				m_table.headerChanged(this);
				break;
			case 25:
				m_table.footerChanged(this);
				break;
			default:
				break;
			}
		}
		else
		{
			Object component = event.getModel();
			if (m_model.getHeaderContainer().contains(component) || m_model.getFrozenHeaderContainer().contains(component))
			{
				m_table.headerChanged(this);
			}
			else if (m_model.getFooterContainer().contains(component) || m_model.getFrozenFooterContainer().contains(component))
			{
				m_table.footerChanged(this);
			}
			else
			{
				m_table.cellChanged(this);
			}
		}
	}

	@Override
	public void destroy()
	{
		if (m_model != null)
		{
			m_model.removeListener(this);
		}
		synchronized (m_listeners)
		{
			m_listeners.clear();
		}
		m_table = null;
		super.destroy();
	}
}
