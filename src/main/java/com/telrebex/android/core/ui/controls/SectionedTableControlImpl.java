/*
 * Presents a list of sections on Android, each an optional header, its cells and an optional
 * footer, as one flat ListView row sequence. Calls from the control refresh a per-section
 * SectionWrapper first, which caches row sizes and, in rounded style, corner-radius backgrounds,
 * and then forward to an ISectionedTableView. That view notifies its adapter, and the adapter maps
 * each flat position to a row type, section and row through determineSectionInfoForViewItemIndex.
 * Style 0 draws each section as a rounded block with spacing between sections. Style 1 wraps the
 * list in a group with a pinned header view moved by scroll callbacks, and turns D-pad and fling
 * gestures into horizontal section scrolling. Rows paint by calling the section's paint methods
 * and report clicks and selection back to the SectionedTableControl.
 */
package com.telrebex.android.core.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.FontMetricsImpl;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.GridLineShape;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.android.core.ui.backgrounds.HasSettableCornerRadii;
import com.telrebex.android.core.ui.backgrounds.SettableCornerRadiiColorBackgroundImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableControl;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.ISectionedTableControl;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * The view (m_view), the owning control (m_control) and the measured size (m_preferred) are
 * inherited from ControlImpl. The wrapper list is indexed by position as section index, so
 * sections must be added in the same order as the control's section indexes.
 */
public class SectionedTableControlImpl extends ControlImpl implements ISectionedTableControl
{

	private static final boolean DEBUG = false;

	/**
	 * Added in pixels above the first row and below the last row of a section in rounded style, so
	 * two neighbouring sections end up 2 * 8 = 16 pixels apart.
	 */
	private static final int INTRA_SECTION_HALF_SPACE = 8;
	/**
	 * Radius for the outer corners of a section's first and last rows; inner rows get 0 so a
	 * section reads as one rounded block.
	 */
	private static final int CORNER_RADIUS = 16;

	/**
	 * Read once when the class is initialized; every wrapper uses this width as its row width and
	 * passes both values as the available size to the section's preferred-size queries.
	 */
	private static final int DEFAULT_SECTION_WIDTH = Display.getWidth();
	private static final int DEFAULT_SECTION_HEIGHT = Display.getHeight();

	/**
	 * These constants double as ListView view types, which must run from 0 to VIEW_TYPE_COUNT - 1
	 * so the list can keep one recycle bin per type; VIEW_TYPE_UNDEFINED marks "no row matched"
	 * and also serves as the unset value for the group and cell scratch fields.
	 */
	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_CELL = 1;
	private static final int VIEW_TYPE_FOOTER = 2;
	private static final int VIEW_TYPE_UNDEFINED = -1;
	private static final int VIEW_TYPE_COUNT = 3;

	/**
	 * 0 selects rounded sections, 1 selects the sticky header with horizontal scrolling, any other
	 * value a plain list.
	 */
	private int m_style;
	private boolean m_isHeaderSelectable;
	private boolean m_isFooterSelectable;
	/**
	 * One SectionWrapper per added section, in add order.
	 */
	private ArrayImpl m_sectionWrappers = new ArrayImpl();

	/**
	 * Blocks both D-pad and fling horizontal scrolling; nothing in this class sets it back to
	 * false.
	 */
	private boolean m_disableHorizontalScroll;

	/**
	 * When true, each horizontal scroll is reported to the GroupedTableControl.
	 */
	private boolean m_fireOnHorizontalScroll;
	/**
	 * When true, a horizontal scroll of one section copies its scroll positions to every other
	 * section.
	 */
	private boolean m_forceUnifiedHorizontalSectionScrolling;

	// UI STUFF
	//
	private GraphicsImpl m_graphics;
	private FontMetricsImpl m_fontMetrics;

	/**
	 * Created on first use by setDivider() and shared by every row; color, style and thickness
	 * setters all change this one shape.
	 */
	private GridLineShape m_gridLineShape;
	private ShapeDrawable m_gridLineDrawable;

	/**
	 * Common surface of the plain list and the sticky-header group, so the control forwards calls
	 * without knowing which one style chose. The plain list answers the sticky calls with null or
	 * does nothing.
	 */
	private interface ISectionedTableView
	{
		public void setDivider(ShapeDrawable drawable);

		public void setDividerHeight(int height);

		public void addSection(Section section);

		public void sectionChanged(Section section);

		public void headerChanged(Section section);

		public void footerChanged(Section section);

		public void cellChanged(Section section);

		public void countChanged(Section section, int headItemCount);

		public void reloadSection(Section section);

		public void reload();

		public void scrollStickyHeaderBy(int amount);

		public StickyHeaderSectionedTableViewGroup.StickyHeaderView getStickyHeaderView();

		public void setStickySectionHeader(int group);
	}

	/**
	 * Returns null unless the style is 1, because only the sticky-header group has a header view;
	 * callers treat null as "no pinned header".
	 */
	public StickyHeaderSectionedTableViewGroup.StickyHeaderView getStickyHeaderView()
	{
		return getSectionedTableView().getStickyHeaderView();

	}

	/**
	 * In style 1 this moves the pinned header; with the plain list it scrolls the list itself by
	 * the given pixels.
	 */
	public void scrollStickyHeaderBy(int amount)
	{
		getSectionedTableView().scrollStickyHeaderBy(amount);
	}

	public void setStickySectionHeader(int group)
	{
		getSectionedTableView().setStickySectionHeader(group);
	}

	/**
	 * Per-section cache of row sizes and, in rounded style, of backgrounds already converted to a
	 * type whose corner radii can be set. It is rebuilt by its update methods each time the
	 * control reports a change, and rows read it when they measure and draw.
	 */
	private class SectionWrapper
	{
		private Section m_section;
		/**
		 * All three widths always hold DEFAULT_SECTION_WIDTH; only the heights come from the
		 * section.
		 */
		private int m_preferredHeaderWidth;
		private int m_preferredHeaderHeight;
		private int m_preferredFooterWidth;
		private int m_preferredFooterHeight;
		private int m_preferredCellWidth;
		private int m_preferredCellHeight;

		/**
		 * These stay null until rounded style finds a usable background; when the control returns
		 * no background or no border, the field keeps whatever it held before.
		 */
		private BackgroundImpl m_headerBackground;
		private BackgroundImpl m_focusedHeaderBackground;

		private BackgroundImpl m_cellBackground;
		private BackgroundImpl m_footerBackground;
		private BackgroundImpl m_focusedCellBackground;
		private BackgroundImpl m_focusedFooterBackground;

		public SectionWrapper(Section section)
		{
			m_section = section;
			updateDimensions();
		}

		public void updateDimensions()
		{
			updateHeaderDimensions();
			updateFooterDimensions();
			updateCellDimensions();
		}

		public void updateHeaderDimensions()
		{
			// The width in the returned Dimension is ignored; the row is always as wide as the
			// display.
			Dimension size = m_section.getPreferredHeaderSize(DEFAULT_SECTION_WIDTH, DEFAULT_SECTION_HEIGHT);

			m_preferredHeaderWidth = DEFAULT_SECTION_WIDTH;
			m_preferredHeaderHeight = size.m_height;

			if (isDrawnWithRoundedEdges())
			{
				// The header rounds its bottom corners only when it is the section's only row: a
				// header with three cells gets 0, a section with just a header gets 16.
				int bottomRadius = (m_section.hasFooter() || m_section.hasCells()) ? 0 : CORNER_RADIUS;

				BackgroundImpl background = (BackgroundImpl) getSectionedTableControl().getSectionHeaderBackground(m_section.getIndex());

				if (background != null)
				{
					BorderImpl border = background.getBorder();

					if (border != null)
					{
						// The first two radii are the top corners and the last two the bottom,
						// matching the (tr, tr, br, br) order used when rows draw.
						border.setCornerRadii(CORNER_RADIUS, CORNER_RADIUS, bottomRadius, bottomRadius);

						m_headerBackground = getSettableCornerRadiiBackgroundDrawableFor(background, border);
					}
				}

				background = (BackgroundImpl) getSectionedTableControl().getSectionFocusedHeaderBackground(m_section.getIndex());

				if (background != null)
				{
					BorderImpl border = background.getBorder();

					if (border != null)
					{
						border.setCornerRadii(CORNER_RADIUS, CORNER_RADIUS, bottomRadius, bottomRadius);

						m_focusedHeaderBackground = getSettableCornerRadiiBackgroundDrawableFor(background, border);
					}
				}
			}
		}

		public void updateFooterDimensions()
		{
			Dimension size = m_section.getPreferredFooterSize(DEFAULT_SECTION_WIDTH, DEFAULT_SECTION_HEIGHT);

			m_preferredFooterWidth = DEFAULT_SECTION_WIDTH;
			m_preferredFooterHeight = size.m_height;

			if (isDrawnWithRoundedEdges())
			{
				// Mirror of the header rule: the footer rounds its top corners only when the
				// section has neither header nor cells.
				int topRadius = (m_section.hasHeader() || m_section.hasCells()) ? 0 : CORNER_RADIUS;

				BackgroundImpl background = (BackgroundImpl) getSectionedTableControl().getSectionFooterBackground(m_section.getIndex());

				if (background != null)
				{
					BorderImpl border = background.getBorder();

					if (border != null)
					{
						border.setCornerRadii(topRadius, topRadius, CORNER_RADIUS, CORNER_RADIUS);

						m_footerBackground = getSettableCornerRadiiBackgroundDrawableFor(background, border);
					}
				}

				background = (BackgroundImpl) getSectionedTableControl().getSectionFocusedFooterBackground(m_section.getIndex());

				if (background != null)
				{
					BorderImpl border = background.getBorder();

					if (border != null)
					{
						border.setCornerRadii(topRadius, topRadius, CORNER_RADIUS, CORNER_RADIUS);

						m_focusedFooterBackground = getSettableCornerRadiiBackgroundDrawableFor(background, border);
					}
				}
			}
		}

		public void updateCellDimensions()
		{
			Dimension size = m_section.getPreferredCellSize(DEFAULT_SECTION_WIDTH, DEFAULT_SECTION_HEIGHT);

			m_preferredCellWidth = DEFAULT_SECTION_WIDTH;
			m_preferredCellHeight = size.m_height;

			if (isDrawnWithRoundedEdges())
			{
				BackgroundImpl background = (BackgroundImpl) getSectionedTableControl().getSectionCellBackground(m_section.getIndex());

				if (background != null)
				{
					BorderImpl border = background.getBorder();

					if (border != null)
					{
						// Cells start square here; each cell row sets its own radii at draw time
						// from its first and last flags.
						border.setCornerRadii(0, 0, 0, 0);
						m_cellBackground = getSettableCornerRadiiBackgroundDrawableFor(background, border);
					}
				}

				background = (BackgroundImpl) getSectionedTableControl().getSectionFocusedCellBackground(m_section.getIndex());

				if (background != null)
				{
					BorderImpl border = background.getBorder();

					if (border != null)
					{
						border.setCornerRadii(0, 0, 0, 0);
						m_focusedCellBackground = getSettableCornerRadiiBackgroundDrawableFor(background, border);
					}
				}
			}
		}

		/**
		 * Returns a background whose radii can be set: a plain color BackgroundImpl is rebuilt as
		 * a SettableCornerRadiiColorBackgroundImpl, a background that already supports radii is
		 * reused and changed in place, and any other type yields null so rows fall back to the
		 * section's default background.
		 */
		private BackgroundImpl getSettableCornerRadiiBackgroundDrawableFor(BackgroundImpl origBack, BorderImpl resetBorder)
		{
			BackgroundImpl res = null;

			if (origBack != null)
			{
				Class origClazz = origBack.getClass();

				// An exact class test, so a subclass of BackgroundImpl without
				// HasSettableCornerRadii fails both branches and returns null.
				if (origClazz == BackgroundImpl.class)
				{
					res = (BackgroundImpl) new SettableCornerRadiiColorBackgroundImpl(origBack.getColor(), resetBorder);
					((HasSettableCornerRadii) res).setCornerRadii(resetBorder);
				}
				else if (origBack instanceof HasSettableCornerRadii)
				{
					// The same object the control handed out is changed, so its radii change
					// wherever else it is used.
					res = origBack;
					((HasSettableCornerRadii) res).setCornerRadii(resetBorder);
				}
			}

			return res;
		}
	}

	// -----------------------------------------------------------------------
	// CORE STUFF
	// -----------------------------------------------------------------------

	public SectionedTableControlImpl(Control parent, int style)
	{
		// The view is chosen here from the style and cannot change later, so every style check
		// elsewhere relies on m_style staying fixed.
		super(parent);

		m_style = style;
		m_isHeaderSelectable = true;
		m_isFooterSelectable = true;

		ApplicationUI ui = (ApplicationUI) parent.getApplication().getUI();

		// style 1 uses sticky section headers
		m_view = (style == 1) ? new StickyHeaderSectionedTableViewGroup(ui.getContext()) : new SectionedTableListView(ui.getContext());

		// UI STUFF
		//

		m_graphics = new GraphicsImpl();
		// Returned by getMetrics(); m_graphics is shared by every row and by the sticky header,
		// and each onDraw sets its canvas before painting.
		m_fontMetrics = new FontMetricsImpl();

		// The adapter scratch fields start unset until the first adapter query fills them.
		m_viewTypeForViewItemIndex = VIEW_TYPE_UNDEFINED;
		m_groupForViewItemIndex = VIEW_TYPE_UNDEFINED;
		m_cellForViewItemIndex = VIEW_TYPE_UNDEFINED;
		m_itemsCountedDuringMatching = VIEW_TYPE_UNDEFINED;
	}

	/**
	 * m_control is cast to SectionedTableControl here and to GroupedTableControl below; the second
	 * cast is used only to report horizontal scrolls.
	 */
	private SectionedTableControl getSectionedTableControl()
	{
		return (SectionedTableControl) m_control;
	}

	private GroupedTableControl getGroupedTableControl()
	{
		return (GroupedTableControl) m_control;
	}

	private ISectionedTableView getSectionedTableView()
	{
		return (ISectionedTableView) m_view;
	}

	/**
	 * Only style 0 gets rounded corners, inter-section spacing and the wrapper backgrounds.
	 */
	private boolean isDrawnWithRoundedEdges()
	{
		return (m_style == 0);
	}

	public void setHorizontalScrollNotification(boolean notify)
	{
		m_fireOnHorizontalScroll = notify;
	}

	public void disableHorizontalScroll()
	{
		m_disableHorizontalScroll = true;
	}

	/**
	 * A one-way switch: a second call throws IllegalStateException.
	 */
	public void forceUnifiedHorizontalSectionScrolling()
	{
		if (m_forceUnifiedHorizontalSectionScrolling)
		{
			throw new IllegalStateException();
		}

		m_forceUnifiedHorizontalSectionScrolling = true;
	}

	/**
	 * Read live by the adapter's isEnabled and areAllItemsEnabled and by the sticky header's
	 * layout, so a change shows up on the next layout pass.
	 */
	public void setHeaderCouldBeSelected(boolean selectable)
	{
		m_isHeaderSelectable = selectable;
	}

	public void setFooterCouldBeSelected(boolean selectable)
	{
		m_isFooterSelectable = selectable;
	}

	public boolean headerCouldBeSelected()
	{
		return m_isHeaderSelectable;
	}

	public boolean footerCouldBeSelected()
	{
		return m_isFooterSelectable;
	}

	public void reload()
	{
		getSectionedTableView().reload();

	}

	/**
	 * The wrapper is refreshed before the view is told, so rows measured in the following layout
	 * read the new sizes; getSectionWrapper throws IllegalArgumentException for a section that was
	 * never added.
	 */
	public void reloadSection(Section section)
	{
		getSectionWrapper(section).updateDimensions();

		getSectionedTableView().reloadSection(section);
	}

	/**
	 * The wrapper is appended before the view is notified, because the adapter looks up wrappers
	 * for every row it builds.
	 */
	public void addSection(Section section)
	{
		m_sectionWrappers.add(new SectionWrapper(section));

		getSectionedTableView().addSection(section);
	}

	public void sectionChanged(Section section)
	{
		getSectionWrapper(section).updateDimensions();

		getSectionedTableView().sectionChanged(section);
	}

	public void headerChanged(Section section)
	{
		getSectionWrapper(section).updateHeaderDimensions();

		getSectionedTableView().headerChanged(section);
	}

	public void footerChanged(Section section)
	{
		getSectionWrapper(section).updateFooterDimensions();

		getSectionedTableView().footerChanged(section);
	}

	public void cellChanged(Section section)
	{
		getSectionWrapper(section).updateCellDimensions();

		getSectionedTableView().cellChanged(section);
	}

	/**
	 * Refreshes all row sizes and backgrounds, since the corner-radius choices depend on hasCells
	 * and can change with the count.
	 */
	public void countChanged(Section section, int headItemCount)
	{
		getSectionWrapper(section).updateDimensions();

		getSectionedTableView().countChanged(section, headItemCount);
	}

	/**
	 * Forwarded as a section change; the list view's sectionChanged refreshes the wrapper itself.
	 */
	public void loadStarted(Section section)
	{
		getSectionedTableView().sectionChanged(section);
	}

	public void loadEnded(Section section)
	{}

	// -----------------------------------------------------------------------
	// UTIL STUFF
	// -----------------------------------------------------------------------

	private void adjustHorizontalScrollForAllSections(int direction, Section exclude)
	{
		// Reads all six scroll values of the section that was scrolled; the other sections then
		// receive the same body, header and footer positions.
		int sIdx = exclude.getCurrentScrollIndex();
		int sOfs = exclude.getCurrentScrollAmount();
		int shIdx = exclude.getCurrentHeaderScrollIndex();
		int shOfs = exclude.getCurrentHeaderScrollAmount();
		int sfIdx = exclude.getCurrentFooterScrollIndex();
		int sfOfs = exclude.getCurrentFooterScrollAmount();

		int cnt = m_sectionWrappers.size();

		for (int i = 0; i < cnt; i++)
		{
			Section section = getSectionWrapper(i).m_section;

			if (section != exclude)
			{
				section.adjustScroll(sIdx, sOfs);
				section.adjustHeaderScroll(shIdx, shOfs);
				section.adjustFooterScroll(sfIdx, sfOfs);

				// Redraws the whole view so the shifted sections repaint.
				m_view.invalidate();
			}
		}
	}

	// -----------------------------------------------------------------------
	// GRID LINE STUFF
	// -----------------------------------------------------------------------

	public void setGridLineColor(ApplicationColor color)
	{
		// A null color removes the divider; any other color installs the shared shape and recolors
		// it.
		if (color != null)
		{
			setDivider();

			m_gridLineShape.setColor(color.getValue());
		}
		else
		{
			getSectionedTableView().setDivider(null);
		}
	}

	public void setGridLineStyle(int lineStyle)
	{
		// -1 means no grid line
		if (lineStyle != -1)
		{
			setDivider();

			m_gridLineShape.setLineStyle(lineStyle);
		}
		else
		{
			getSectionedTableView().setDivider(null);
		}
	}

	public void setGridLineThickness(int lineThickness)
	{
		// A positive thickness sets both the shape's line thickness and the drawable's intrinsic
		// height, which rows use as their divider strip; zero or less removes the divider.
		if (lineThickness > 0)
		{
			setDivider();

			m_gridLineShape.setThickness(lineThickness);
			getSectionedTableView().setDividerHeight(lineThickness);
		}
		else
		{
			getSectionedTableView().setDivider(null);
		}
	}

	private void setDivider()
	{
		// The shape is created once and installed on every call. Later color, style and
		// thickness calls all change this same shape.
		if (m_gridLineShape == null)
		{
			m_gridLineShape = new GridLineShape();
			m_gridLineDrawable = new ShapeDrawable(m_gridLineShape);
		}

		getSectionedTableView().setDivider(m_gridLineDrawable);
	}

	// -----------------------------------------------------------------------
	// UI STUFF
	// -----------------------------------------------------------------------

	public IFontMetrics getMetrics()
	{
		return m_fontMetrics;
	}

	// -----------------------------------------------------------------------
	// INNER STUFF
	// -----------------------------------------------------------------------

	private SectionWrapper getSectionWrapper(int index)
	{
		// The position is used as the section index, which holds only when sections were added in
		// index order.
		return (SectionWrapper) m_sectionWrappers.getElement(index);
	}

	private SectionWrapper getSectionWrapper(Section section)
	{
		// Searches by identity and throws IllegalArgumentException when the section was never
		// added through addSection.
		int cnt = m_sectionWrappers.size();

		for (int i = 0; i < cnt; i++)
		{
			SectionWrapper w = getSectionWrapper(i);

			if (w.m_section == section)
			{
				return w;
			}
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Cells are always selectable; headers and footers follow their flags; VIEW_TYPE_UNDEFINED is
	 * never selectable.
	 */
	private boolean isViewTypeSelectable(int viewType)
	{
		if (viewType == VIEW_TYPE_CELL)
		{
			return true;
		}
		else if ((viewType == VIEW_TYPE_HEADER) && m_isHeaderSelectable)
		{
			return true;
		}
		else if ((viewType == VIEW_TYPE_FOOTER) && m_isFooterSelectable)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	// -----------------------------------------------------------------------
	// INNER SCROLLABLE + GROUPABLE + ITEM-ABLE LIST VIEW STUFF
	// -----------------------------------------------------------------------

	private class StickyHeaderSectionedTableViewGroup extends ViewGroup implements ISectionedTableView
	{
		/**
		 * The real list; this group only adds the pinned header over it and forwards every
		 * ISectionedTableView call to it.
		 */
		private SectionedTableListView m_scrollableViewGroup;

		private StickyHeaderView m_stickyHeaderView;

		public StickyHeaderSectionedTableViewGroup(Activity context)
		{
			super(context);

			// The list goes in at child index 0 and the header at index 1, so the header is drawn
			// on top of the list.
			m_scrollableViewGroup = new SectionedTableListView(context);

			addView(m_scrollableViewGroup, 0);

			m_stickyHeaderView = new StickyHeaderView(context);

			addView(m_stickyHeaderView, 1);
		}

		public void scrollStickyHeaderBy(int amount)
		{
			m_stickyHeaderView.scrollBy(amount);
		}

		public StickyHeaderView getStickyHeaderView()
		{
			return m_stickyHeaderView;
		}

		public void setStickySectionHeader(int group)
		{
			m_stickyHeaderView.setSectionIndex(group);
		}

		// VIEW-HIERARCHY STUFF
		//

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			// Stores the measured size into the inherited m_preferred so the control can report
			// it.
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}

		@Override
		protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
		{
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

			if (gainFocus)
			{
				m_control.fireOnFocusGained();
			}
			else
			{
				m_control.fireOnFocusLost();
			}

			// Redraws so any focus-dependent painting updates.
			invalidate();
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b)
		{
			// The header fills the top of the box at its section's height while the list fills the
			// whole box under it: in a 480x800 box with a 40-pixel header, the header gets
			// (0,0,480,40) and the list (0,0,480,800).
			int headerHeight = m_stickyHeaderView.getSectionHeight();

			m_stickyHeaderView.layout(0, 0, r - l, headerHeight);

			m_scrollableViewGroup.layout(0, 0, r - l, b - t);
		}

		// SECTIONED-TABLE-VIEW STUFF
		//

		public void setDivider(ShapeDrawable drawable)
		{
			m_scrollableViewGroup.setDivider(drawable);

		}

		public void setDividerHeight(int height)
		{
			m_scrollableViewGroup.setDividerHeight(height);

		}

		public void addSection(Section section)
		{
			m_scrollableViewGroup.addSection(section);

		}

		public void sectionChanged(Section section)
		{
			m_scrollableViewGroup.sectionChanged(section);

		}

		public void headerChanged(Section section)
		{
			m_scrollableViewGroup.headerChanged(section);

		}

		public void footerChanged(Section section)
		{
			m_scrollableViewGroup.footerChanged(section);

		}

		public void cellChanged(Section section)
		{
			m_scrollableViewGroup.cellChanged(section);

		}

		public void countChanged(Section section, int headItemCount)
		{
			m_scrollableViewGroup.countChanged(section, headItemCount);

		}

		public void reloadSection(Section section)
		{
			m_scrollableViewGroup.reloadSection(section);

		}

		public void reload()
		{
			m_scrollableViewGroup.reload();
		}

		// STICKY-HEADER-VIEW STUFF
		//

		private class StickyHeaderView extends View implements View.OnClickListener
		{
			/**
			 * Null when the top visible section has no header; the view then has zero height and
			 * draws nothing.
			 */
			private Section m_section;
			private int m_headerHeight;
			/**
			 * Set by resetScroll and consumed by the next scrollBy, which first jumps the header
			 * off its rest position.
			 */
			private boolean m_needToSetIntialScrollPosition;

			// CONSTRUCTION STUFF
			//

			public StickyHeaderView(Activity context)
			{
				super(context);
			}

			// SCROLLING STUFF
			//

			public void scrollBy(int amount)
			{
				// Ignored outside touch mode, so D-pad navigation never shifts the header.
				if (isInTouchMode())
				{
					if (m_needToSetIntialScrollPosition)
					{
						m_needToSetIntialScrollPosition = false;

						// The header starts one full height away, opposite to the motion, and the
						// amount moves it back toward 0: with a 40-pixel header and amount 5 it
						// goes to -40, then -35.
						int initialPositionToScrollTo = (amount >= 0) ? -m_headerHeight : m_headerHeight;

						scrollTo(getScrollX(), initialPositionToScrollTo);
					}

					scrollBy(0, amount);
				}
			}

			// MEASURE STUFF
			//

			@Override
			public int getSuggestedMinimumHeight()
			{
				// Lets measurement ask for exactly the current header height, which is 0 when no
				// section is pinned.
				return m_headerHeight;
			}

			// LAYOUT STUFF
			//

			@Override
			protected void onLayout(boolean changed, int l, int t, int r, int b)
			{
				// Clicks are taken only when a section is pinned and headers are selectable; this
				// is re-evaluated on each layout.
				setOnClickListener(((m_section != null) & m_isHeaderSelectable) ? this : null);
			}

			// DRAWING STUFF
			//

			@Override
			protected void onDraw(Canvas canvas)
			{
				m_graphics.setCanvas(canvas);

				if (m_section != null)
				{
					// Paints the pinned section's header at the top, using the wrapper's cached
					// height and the pressed or selected state.
					m_section.paintHeader(m_graphics, 0, 0, getWidth(), m_headerHeight, isSelected() || isPressed());
				}
			}

			// CLICK/SELECTION STUFF
			//

			public void onClick(View v)
			{
				SectionedTableControl control = getSectionedTableControl();

				int group = m_section.getIndex();

				// Row -1 marks the selection as the section header, as in the header rows of the
				// list.
				control.fireSelectionChanged(group, -1);
				control.fireHeaderEnterKeyDown(group);
			}

			// SECTION STUFF
			//

			public int getSectionHeight()
			{
				return m_headerHeight;
			}

			public int getSectionIndex()
			{
				return (m_section == null) ? -1 : m_section.getIndex();
			}

			public void setSectionIndex(int group)
			{
				// Changes are skipped while the parent has a layout pending, so a header swap
				// never lands in the middle of a layout; later scroll callbacks apply it.
				if (!getParent().isLayoutRequested())
				{
					// group must be a valid wrapper index, or ArrayImpl decides what happens.
					SectionWrapper wrapper = getSectionWrapper(group);
					Section section = wrapper.m_section;
					boolean resetContentView;

					if (section.hasHeader())
					{
						int height = wrapper.m_preferredHeaderHeight;

						// A relayout is needed only when the height changes, because the parent
						// sizes the header from m_headerHeight in onLayout.
						resetContentView = (m_headerHeight != height);

						m_headerHeight = height;

						if (m_section != section)
						{
							m_section = section;

							// A new section restarts the scroll, so the next scrollBy slides the
							// header in from one full height away.
							resetScroll();

							invalidate();
						}
					}
					else
					{
						// Clearing a previously pinned section shrinks the header to 0, so a
						// relayout is needed.
						if (m_section != null)
						{
							m_section = null;

							resetScroll();

							resetContentView = true;
						}
						else
						{
							resetContentView = false;
						}

						m_headerHeight = 0;
						m_section = null;
					}

					if (resetContentView)
					{
						requestLayout();
					}
				}
			}

			private void resetScroll()
			{
				scrollTo(0, 0);

				m_needToSetIntialScrollPosition = true;
			}
		}
	}

	private class SectionedTableListView extends ListView implements ISectionedTableView, AbsListView.OnScrollListener, GestureDetector.OnGestureListener
	{
		/**
		 * After the constructor this is never null, because setDivider replaces null with an empty
		 * ShapeDrawable.
		 */
		private ShapeDrawable m_dividerDrawable;

		private GestureDetector m_gestureDetector;

		/**
		 * The group of the last row that received ACTION_DOWN, or -1 before any touch; onFling
		 * scrolls this group.
		 */
		private int m_lastTouchDownGroupIndex;
		/**
		 * Raw screen Y of the previous touch event; the delta is last minus current, positive when
		 * the finger moves up: from 300 to 280 gives 20.
		 */
		private int m_lastTouchY;
		private int m_touchMoveDeltaY;

		// CONSTRUCTION STUFF
		//

		public SectionedTableListView(Context context)
		{
			super(context);

			// Fed only in style 1, so flings turn into horizontal scrolls only there.
			m_gestureDetector = new GestureDetector(getContext(), this);

			m_lastTouchDownGroupIndex = -1;

			// Replaces the list's selector; rows show pressed and selected states through their
			// own onDraw.
			setSelector(new NullDrawable());

			// Resolves to the ShapeDrawable overload below, as the more specific type, which
			// installs an empty drawable before setDividerHeight reads it.
			setDivider(null);

			setDividerHeight(0);

			// Single choice mode lets the list keep one selected row, which onKeyUp reads through
			// getSelectedView.
			setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			setAdapter(new SectionedTableListAdapter());

			// Scroll callbacks are needed only to update the pinned header in style 1.
			if (m_style == 1)
			{
				setOnScrollListener(this);
			}

			setScrollbarFadingEnabled(true);
			setScrollingCacheEnabled(false);
		}

		// SECTIONED-TABLE-VIEW STUFF
		//

		public void scrollStickyHeaderBy(int amount)
		{
			// A plain list has no pinned header, so the amount scrolls the list itself.
			scrollBy(0, amount);
		}

		public StickyHeaderSectionedTableViewGroup.StickyHeaderView getStickyHeaderView()
		{
			return null;
		}

		public void setStickySectionHeader(int group)
		{
			// dummy impl
		}

		@Override
		public int getDividerHeight()
		{
			// Rows read this as their divider strip height when bound, so it must reflect the
			// installed drawable.
			return (m_dividerDrawable == null) ? 0 : m_dividerDrawable.getIntrinsicHeight();
		}

		public void setDivider(ShapeDrawable drawable)
		{
			m_dividerDrawable = (drawable != null) ? drawable : new ShapeDrawable();

			// Writes the new drawable's own intrinsic height back to it, so a thickness set
			// earlier on the shared grid shape survives a reinstall.
			setDividerHeight(getDividerHeight());
		}

		public void setDividerHeight(int height)
		{
			// Sets the drawable's intrinsic height; the list's own divider height stays 0. Rows read
			// the intrinsic height through getDividerHeight().
			m_dividerDrawable.setIntrinsicHeight(height);

			// The list's own gap stays 0; each row adds the strip to its own height and draws the
			// divider inside it, so only the last row of a section can omit it.
			super.setDividerHeight(0);
		}

		/**
		 * Notify the section table view that a section has been added, or all were
		 * set (reload). <br>
		 * The sections themselves are not interrogated for their contents... the
		 * main only purpose is to know that something could possibly have changed
		 * and the actual frontend views need to be updated.
		 */
		public void addSection(Section section)
		{
			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			// Layout is requested as well, since row heights come from the wrappers and may have
			// changed.
			requestLayout();
		}

		public void sectionChanged(Section section)
		{
			// Refreshes the wrapper before notifying, so rebuilt rows measure with the new sizes.
			getSectionWrapper(section).updateDimensions();

			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			requestLayout();
		}

		public void headerChanged(Section section)
		{
			getSectionWrapper(section).updateHeaderDimensions();

			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			requestLayout();
		}

		public void footerChanged(Section section)
		{
			getSectionWrapper(section).updateFooterDimensions();

			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			requestLayout();
		}

		public void cellChanged(Section section)
		{
			getSectionWrapper(section).updateCellDimensions();

			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			requestLayout();
		}

		/**
		 * No wrapper refresh here; the control's countChanged has already refreshed every size.
		 */
		public void countChanged(Section section, int headItemCount)
		{
			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			requestLayout();
		}

		public void reloadSection(Section section)
		{
			getSectionWrapper(section).updateDimensions();

			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			requestLayout();
		}

		public void reload()
		{
			int cnt = m_sectionWrappers.size();

			for (int i = 0; i < cnt; i++)
			{
				// Every wrapper is refreshed before the list asks for rows again.
				getSectionWrapper(i).updateDimensions();
			}

			((BaseAdapter) getAdapter()).notifyDataSetChanged();

			// Reattaching the same adapter makes the list drop its recycled rows and query counts
			// and types again.
			setAdapter(getAdapter());

			invalidate();

			// Lays out the rows at once instead of waiting for the next layout pass.
			layoutChildren();
		}

		// VIEW-HIERARCHY STUFF
		//

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}

		@Override
		protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
		{
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

			if (gainFocus)
			{
				m_control.fireOnFocusGained();
			}
			else
			{
				m_control.fireOnFocusLost();
			}
		}

		// SCROLL-CHANGE STUFF
		//

		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
		}

		/**
		 * Registered only in style 1; the section of the top visible row becomes the pinned
		 * header, so scrolling from section 2 into section 3 pins 3's header.
		 */
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
			if (firstVisibleItem >= 0)
			{
				View topView = getChildAt(0);

				if (topView != null)
				{
					StickyHeaderSectionedTableViewGroup.StickyHeaderView stickyHeaderView = SectionedTableControlImpl.this.getStickyHeaderView();

					int sectionIndex = (stickyHeaderView == null) ? -1 : stickyHeaderView.getSectionIndex();
					// The cast holds because the adapter only ever produces BaseItemView rows.
					int newTopGroupIndex = ((SectionedTableListAdapter.BaseItemView) topView).m_group;

					// What do we do if the sectionIndex is -1?
					SectionedTableControlImpl.this.setStickySectionHeader(newTopGroupIndex);
				}
			}
		}

		// KEY-EVENT STUFF
		//

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event)
		{
			boolean res = super.onKeyUp(keyCode, event);

			// D-pad horizontal scrolling applies only to style 1 and only while it is not
			// disabled.
			if ((m_style == 1) && !m_disableHorizontalScroll)
			{
				int direction;

				switch (keyCode)
				{
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						direction = 1;
					break;

					case KeyEvent.KEYCODE_DPAD_LEFT:
						direction = -1;
					break;

					default:
						direction = 0;
				}

				if (direction != 0)
				{
					// Scrolls the section of the list's current selection; with no selected row
					// nothing happens.
					SectionedTableListAdapter.BaseItemView selectedView = (SectionedTableListAdapter.BaseItemView) getSelectedView();

					if (selectedView != null)
					{
						performHorizontalScroll(selectedView.getGroup(), direction);
					}
				}
			}

			return res;
		}

		// GESTURE-LISTENER STUFF
		//

		public boolean onDown(MotionEvent event)
		{
			// The detector's return values are not used; the list's own scrolling still runs
			// through super.onTouchEvent.
			return false;
		}

		public void onShowPress(MotionEvent event)
		{
		}

		public boolean onSingleTapUp(MotionEvent event)
		{
			return false;
		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			return false;
		}

		public void onLongPress(MotionEvent event)
		{
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			boolean res;

			// A fling counts only when horizontal speed beats vertical and a row was touched:
			// velocityX -1200 with velocityY 300 gives direction 1, a fling to the right gives -1.
			if ((Math.abs(velocityX) > Math.abs(velocityY)) && !m_disableHorizontalScroll && (m_lastTouchDownGroupIndex >= 0))
			{
				performHorizontalScroll(m_lastTouchDownGroupIndex, (velocityX < 0) ? 1 : -1);

				res = true;
			}
			else
			{
				res = false;
			}

			return res;
		}

		private void performHorizontalScroll(int group, int direction)
		{
			// Only style 1 sections scroll sideways.
			if (m_style == 1)
			{
				Section section = getSectionWrapper(group).m_section;

				section.onScroll(direction);

				if (m_forceUnifiedHorizontalSectionScrolling)
				{
					adjustHorizontalScrollForAllSections(direction, section);
					// After syncing, the reported section is null, meaning every section moved.
					section = null;
				}

				if (m_fireOnHorizontalScroll)
				{
					getGroupedTableControl().fireOnHorizontalScroll(section, direction);
				}

				invalidate();
			}
		}

		// TOUCH-EVENT STUFF
		//

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			// Style 1 tracks the vertical delta and feeds the gesture detector before the list
			// handles the event.
			if (m_style == 1)
			{
				int tOp = event.getAction();

				if (tOp == MotionEvent.ACTION_DOWN)
				{
					m_lastTouchY = (int) event.getRawY();
				}
				else if (tOp == MotionEvent.ACTION_MOVE)
				{
					int y = (int) event.getRawY();

					m_touchMoveDeltaY = (m_lastTouchY - y);
					m_lastTouchY = y;
				}

				m_gestureDetector.onTouchEvent(event);
			}

			return super.onTouchEvent(event);
		}

		/**
		 * Pushes the pinned header by the last vertical delta: moving up, when a different
		 * section's header row has entered the header's area; moving down, when the pinned section
		 * differs from group.
		 */
		private void checkIfStickyHeaderShouldReceiveScrollEvents(int group)
		{
			StickyHeaderSectionedTableViewGroup.StickyHeaderView stickyHeaderView = SectionedTableControlImpl.this.getStickyHeaderView();
			if (stickyHeaderView != null)
			{
				int headerHeight = stickyHeaderView.getSectionHeight();
				int stickyHearderGroup = stickyHeaderView.getSectionIndex();
				// This is one less than the number of visible rows, so the inclusive loop visits
				// each visible child.
				int cntItem = getLastVisiblePosition() - getFirstVisiblePosition();

				for (int i = 0; i <= cntItem; i++)
				{
					View itemView = getChildAt(i);
					if (itemView != null)
					{
						if (m_touchMoveDeltaY > 0)
						{
							if (itemView instanceof SectionedTableListAdapter.HeaderItemView)
							{
								SectionedTableListAdapter.HeaderItemView headerView = (SectionedTableListAdapter.HeaderItemView) itemView;
								int headerGroup = headerView.getGroup();

								if (headerGroup != stickyHearderGroup)
								{
									int y = itemView.getTop();
									// A header row whose top is above the pinned header's bottom
									// edge now overlaps it: top 25 under a 40-pixel header
									// qualifies.
									if (y < headerHeight)
									{
										SectionedTableControlImpl.this.scrollStickyHeaderBy(m_touchMoveDeltaY);
										break;
									}
								}
							}
						}
						else if (m_touchMoveDeltaY < 0)
						{
							if (stickyHearderGroup != group)
							{
								SectionedTableControlImpl.this.scrollStickyHeaderBy(m_touchMoveDeltaY);
								break;
							}
						}
					}
				}
			}
		}

		/**
		 * Every query recomputes the row mapping through determineSectionInfoForViewItemIndex and
		 * reads the shared scratch fields right after the call.
		 */
		private class SectionedTableListAdapter extends BaseAdapter implements ListAdapter
		{
			// UTIL STUFF
			//

			private BaseItemView getViewForType(int viewType)
			{
				BaseItemView res;

				if (viewType == VIEW_TYPE_CELL)
				{
					res = new CellItemView(getContext());
				}
				else if (viewType == VIEW_TYPE_HEADER)
				{
					res = new HeaderItemView(getContext());
				}
				else if (viewType == VIEW_TYPE_FOOTER)
				{
					res = new FooterItemView(getContext());
				}
				else
				{
					// Reached for VIEW_TYPE_UNDEFINED, that is, a position past the last row.
					throw new IllegalArgumentException();
				}

				return res;
			}

			// BASEADAPTER/ADAPTER STUFF
			//

			public boolean areAllItemsEnabled()
			{
				// Cells are always enabled, so only the header and footer flags decide.
				return (m_isHeaderSelectable && m_isFooterSelectable);
			}

			public boolean isEnabled(int pos)
			{
				determineSectionInfoForViewItemIndex(pos);

				return isViewTypeSelectable(m_viewTypeForViewItemIndex);
			}

			public int getCount()
			{
				// Integer.MAX_VALUE never matches a row, so the walk counts every row of every
				// section.
				determineSectionInfoForViewItemIndex(Integer.MAX_VALUE);

				return m_itemsCountedDuringMatching;
			}

			public Object getItem(int pos)
			{
				return null;
			}

			public long getItemId(int pos)
			{
				// The position is the id; the list keeps no item objects, so getItem returns null.
				return pos;
			}

			public int getItemViewType(int pos)
			{
				determineSectionInfoForViewItemIndex(pos);

				return m_viewTypeForViewItemIndex;
			}

			public View getView(int pos, View convertView, ViewGroup parent)
			{
				determineSectionInfoForViewItemIndex(pos);

				BaseItemView res;

				if (convertView == null)
				{
					res = getViewForType(m_viewTypeForViewItemIndex);
				}
				else
				{
					// The list hands back only views of the same type as this position, so the
					// cast yields the right subclass.
					res = (BaseItemView) convertView;
				}

				// Rebinding recomputes the first and last flags, the spacing and the divider strip
				// for the new position.
				res.setInfo(m_groupForViewItemIndex, m_cellForViewItemIndex);

				// A recycled row may change height, for example when it becomes a section's last
				// row, so it must be measured again.
				res.requestLayout();

				return res;
			}

			public int getViewTypeCount()
			{
				return VIEW_TYPE_COUNT;
			}

			public boolean isEmpty()
			{
				// Matching position 0 stops at the first row, so the count is 1 when any row
				// exists and 0 otherwise.
				determineSectionInfoForViewItemIndex(0);

				return m_itemsCountedDuringMatching == 0;
			}

			// ITEM-VIEW STUFF
			//

			private abstract class BaseItemView extends View implements View.OnClickListener
			{
				/**
				 * Set on each bind; onMeasure and onDraw read sizes and backgrounds from it.
				 */
				SectionWrapper m_wrapper;
				protected int m_group;
				protected int m_row;
				//
				protected boolean m_isFirst;
				/**
				 * Mark whether the row opens or closes its section's block, driving the outer
				 * corner radii and, in rounded style, the extra spacing.
				 */
				protected boolean m_isLast;
				//
				protected int m_spacingAbove;
				protected int m_spacingBelow;
				/**
				 * Height of the divider strip at the row's bottom; 0 on a section's last row so no
				 * divider follows a section.
				 */
				protected int m_dividerSpacing;

				// CONSTRUCTION STUFF
				//

				public BaseItemView(Context context)
				{
					super(context);

					// Every row takes clicks; whether the list lets it be pressed is decided by
					// the adapter's isEnabled.
					setOnClickListener(this);
				}

				public int getGroup()
				{
					return m_group;
				}

				public int getRow()
				{
					return m_row;
				}

				public void setInfo(int group, int row)
				{
					m_group = group;
					m_row = row;

					m_wrapper = getSectionWrapper(group);
				}

				// UTIL STUFF
				//

				protected void computeInterSectionSpacing()
				{
					if (isDrawnWithRoundedEdges())
					{
						// Only rounded style sets these; in other styles both stay 0, so the rows
						// hold just their content and divider.
						m_spacingAbove = m_isFirst ? INTRA_SECTION_HALF_SPACE : 0;

						m_spacingBelow = m_isLast ? INTRA_SECTION_HALF_SPACE : 0;
					}
				}

				protected void drawDivider(Canvas canvas)
				{
					if (m_dividerSpacing > 0)
					{
						// The divider fills the bottom strip of the row: with height 45 and
						// spacing 1 the bounds are (0,44,width,45).
						m_dividerDrawable.setBounds(0, getHeight() - m_dividerSpacing, getWidth(), getHeight());
						m_dividerDrawable.draw(canvas);

					}
				}

				// ABSTRACT STUFF
				//

				protected abstract void onSelectionChanged(int group, int row);

				public abstract void onClick(View v);

				// SELECTED/PRESSED STUFF
				//

				public void setSelected(boolean selected)
				{
					boolean oldState = (isSelected() || isPressed());

					super.setSelected(selected);

					boolean newState = (isSelected() || isPressed());

					// The event fires when the combined selected-or-pressed state flips, and on
					// every call while pressed; the group is -1 when deselected.
					if ((oldState != newState) || isPressed())
					{
						onSelectionChanged(selected ? m_group : -1, m_row);
					}
				}

				// TOUCH-EVENT STUFF
				//

				@Override
				public boolean onTouchEvent(MotionEvent event)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						// Records the touched section for onFling in the enclosing list.
						m_lastTouchDownGroupIndex = m_group;
					}

					return super.onTouchEvent(event);
				}

				// DRAWABLE-STATE-CHANGED STUFF
				//

				@Override
				public void drawableStateChanged()
				{
					super.drawableStateChanged();

					// Pressed and selected states change what rows draw, so each state change
					// repaints the row.
					invalidate();
				}
			}

			private class HeaderItemView extends BaseItemView
			{
				// CONSTRUCTION STUFF
				//

				public HeaderItemView(Context context)
				{
					super(context);
				}

				public void setInfo(int group, int row)
				{
					super.setInfo(group, row);

					m_isFirst = true;
					// A header is last only when the section has neither footer nor cells.
					m_isLast = (!m_wrapper.m_section.hasFooter() && !m_wrapper.m_section.hasCells());

					// The last row of a section gets no divider strip.
					m_dividerSpacing = m_isLast ? 0 : getDividerHeight();

					computeInterSectionSpacing();
				}

				// VIEW-HIERARCHY STUFF
				//

				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
				{
					// A rounded-style header of 30 that opens a section with cells is 30 + 8 + 0 +
					// a 1-pixel divider = 39 tall.
					setMeasuredDimension(m_wrapper.m_preferredHeaderWidth, m_wrapper.m_preferredHeaderHeight + m_spacingAbove + m_spacingBelow + m_dividerSpacing);
				}

				// DRAWING STUFF
				//

				@Override
				public void onDraw(Canvas canvas)
				{
					m_graphics.setCanvas(canvas);

					boolean useDefaultSectionBackground = true;

					if (isDrawnWithRoundedEdges())
					{
						// Radii are set on every draw because the wrapper's one background object
						// is shared by all rows of that kind in the section.
						int tr = m_isFirst ? CORNER_RADIUS : 0;
						int br = m_isLast ? CORNER_RADIUS : 0;

						boolean invokeWithSelectedState = (isSelected() || isPressed());

						if (invokeWithSelectedState)
						{
							if (m_wrapper.m_focusedHeaderBackground != null)
							{
								// Tells the section's paint call that a wrapper background was
								// already painted here.
								useDefaultSectionBackground = false;

								if (m_wrapper.m_focusedHeaderBackground instanceof HasSettableCornerRadii)
								{
									((HasSettableCornerRadii) m_wrapper.m_focusedHeaderBackground).setCornerRadii(tr, tr, br, br);
								}
								// The background covers the row minus the spacing and the divider
								// strip: in a 39-pixel header it starts at y 8 and is 30 tall.
								m_wrapper.m_focusedHeaderBackground.paint(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow - m_dividerSpacing);
							}
						}
						else
						{
							if (m_wrapper.m_headerBackground != null)
							{
								useDefaultSectionBackground = false;

								if (m_wrapper.m_headerBackground instanceof HasSettableCornerRadii)
								{
									((HasSettableCornerRadii) m_wrapper.m_headerBackground).setCornerRadii(tr, tr, br, br);
								}
								m_wrapper.m_headerBackground.paint(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow - m_dividerSpacing);
							}
						}

						getSectionedTableControl().getSection(m_group).paintHeader(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow, invokeWithSelectedState, useDefaultSectionBackground);
					}
					else
					{
						// Non-rounded styles paint the whole row area with no extra spacing.
						getSectionedTableControl().getSection(m_group).paintHeader(m_graphics, 0, 0, getWidth(), getHeight(), (isSelected() || isPressed()));
					}

					// Drawn last so the divider sits over the bottom strip.
					drawDivider(canvas);
				}

				// CLICK/SELECTION STUFF
				//

				@Override
				protected void onSelectionChanged(int group, int row)
				{
					getSectionedTableControl().fireHeaderSelectionChanged(group);
				}

				public void onClick(View v)
				{
					SectionedTableControl control = getSectionedTableControl();

					int group = m_group;

					// m_row is -1 for headers, as the row mapping sets it.
					control.fireSelectionChanged(group, m_row);
					control.fireHeaderEnterKeyDown(group);
				}
			}

			private class CellItemView extends BaseItemView
			{
				// CONSTRUCTION STUFF
				//

				public CellItemView(Context context)
				{
					super(context);
				}

				public void setInfo(int group, int row)
				{
					super.setInfo(group, row);

					// In a section with no header or footer and three cells, row 0 is first, row 2
					// is last and row 1 is neither.
					m_isFirst = ((!m_wrapper.m_section.hasHeader()) && (row == 0));
					m_isLast = ((!m_wrapper.m_section.hasFooter()) && (row == m_wrapper.m_section.getItemCount() - 1));

					// Only the section's closing cell drops the divider strip.
					m_dividerSpacing = (m_isLast) ? 0 : getDividerHeight();

					computeInterSectionSpacing();
				}

				// VIEW-HIERARCHY STUFF
				//

				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
				{
					setMeasuredDimension(m_wrapper.m_preferredCellWidth, m_wrapper.m_preferredCellHeight + m_spacingAbove + m_spacingBelow + m_dividerSpacing);
				}

				// DRAWING STUFF
				//

				@Override
				public void onDraw(Canvas canvas)
				{
					m_graphics.setCanvas(canvas);

					boolean useDefaultSectionBackground = true;

					if (isDrawnWithRoundedEdges())
					{
						int tr = m_isFirst ? CORNER_RADIUS : 0;
						int br = m_isLast ? CORNER_RADIUS : 0;

						boolean invokeWithSelectedState = (isSelected() || isPressed());

						if (invokeWithSelectedState)
						{
							if (m_wrapper.m_focusedCellBackground != null)
							{
								useDefaultSectionBackground = false;

								if (m_wrapper.m_focusedCellBackground instanceof HasSettableCornerRadii)
								{
									((HasSettableCornerRadii) m_wrapper.m_focusedCellBackground).setCornerRadii(tr, tr, br, br);
								}
								m_wrapper.m_focusedCellBackground.paint(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow - m_dividerSpacing);
							}
						}
						else
						{
							if (m_wrapper.m_cellBackground != null)
							{
								useDefaultSectionBackground = false;

								if (m_wrapper.m_cellBackground instanceof HasSettableCornerRadii)
								{
									((HasSettableCornerRadii) m_wrapper.m_cellBackground).setCornerRadii(tr, tr, br, br);
								}
								m_wrapper.m_cellBackground.paint(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow - m_dividerSpacing);
							}
						}

						getSectionedTableControl().getSection(m_group).paintCell(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow, m_row, false, invokeWithSelectedState, useDefaultSectionBackground);
					}
					else
					{
						getSectionedTableControl().getSection(m_group).paintCell(m_graphics, 0, 0, getWidth(), getHeight(), m_row, false, isSelected() || isPressed());
					}

					drawDivider(canvas);
				}

				// CLICK/SELECTION STUFF
				//

				@Override
				protected void onSelectionChanged(int group, int row)
				{
					getSectionedTableControl().fireSelectionChanged(group, row);
				}

				public void onClick(View v)
				{
					SectionedTableControl control = getSectionedTableControl();

					control.fireSelectionChanged(m_group, m_row);
					// A cell click reports both a selection and an enter-key press for that cell.
					control.fireEnterKeyDown(m_group, m_row);
				}
			}

			private class FooterItemView extends BaseItemView
			{
				// CONSTRUCTION STUFF
				//

				public FooterItemView(Context context)
				{
					super(context);
				}

				public void setInfo(int group, int row)
				{
					super.setInfo(group, row);

					// A footer opens the block only when the section has neither header nor cells.
					m_isFirst = ((!m_wrapper.m_section.hasHeader()) && (!m_wrapper.m_section.hasCells()));
					m_isLast = true;

					// The footer always closes its section, so it never gets a divider strip.
					m_dividerSpacing = 0;

					computeInterSectionSpacing();
				}

				// VIEW-HIERARCHY STUFF
				//

				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
				{
					setMeasuredDimension(m_wrapper.m_preferredFooterWidth, m_wrapper.m_preferredFooterHeight + m_spacingAbove + m_spacingBelow + m_dividerSpacing);
				}

				// DRAWING STUFF
				//

				@Override
				public void onDraw(Canvas canvas)
				{
					m_graphics.setCanvas(canvas);

					boolean useDefaultSectionBackground = true;

					if (isDrawnWithRoundedEdges())
					{
						int tr = m_isFirst ? CORNER_RADIUS : 0;
						int br = m_isLast ? CORNER_RADIUS : 0;

						boolean invokeWithSelectedState = (isSelected() || isPressed());

						if (invokeWithSelectedState)
						{
							if (m_wrapper.m_focusedFooterBackground != null)
							{
								useDefaultSectionBackground = false;

								if (m_wrapper.m_focusedFooterBackground instanceof HasSettableCornerRadii)
								{
									((HasSettableCornerRadii) m_wrapper.m_focusedFooterBackground).setCornerRadii(tr, tr, br, br);
								}
								m_wrapper.m_focusedFooterBackground.paint(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow - m_dividerSpacing);
							}
							else
							{
								System.out.println("---> FooterItemView: no focused bg");
							}
						}
						else
						{
							if (m_wrapper.m_footerBackground != null)
							{
								useDefaultSectionBackground = false;

								if (m_wrapper.m_footerBackground instanceof HasSettableCornerRadii)
								{
									((HasSettableCornerRadii) m_wrapper.m_footerBackground).setCornerRadii(tr, tr, br, br);
								}
								m_wrapper.m_footerBackground.paint(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow - m_dividerSpacing);
							}
						}

						getSectionedTableControl().getSection(m_group).paintFooter(m_graphics, 0, m_spacingAbove, getWidth(), getHeight() - m_spacingAbove - m_spacingBelow, invokeWithSelectedState, useDefaultSectionBackground);
					}
					else
					{
						getSectionedTableControl().getSection(m_group).paintFooter(m_graphics, 0, 0, getWidth(), getHeight(), isSelected() || isPressed());
					}

					drawDivider(canvas);
				}

				// CLICK/SELECTION STUFF
				//

				@Override
				protected void onSelectionChanged(int group, int row)
				{
					// Reports the footer's group, or -1 once deselected.
					getSectionedTableControl().fireFooterSelectionChanged(group);
				}

				public void onClick(View v)
				{
					SectionedTableControl control = getSectionedTableControl();

					int group = m_group;

					// m_row is -1 for footers, so the selection names the section rather than a
					// cell.
					control.fireSelectionChanged(group, m_row);
					control.fireFooterEnterKeyDown(group);
				}
			}
		}
	}

	// -----------------------------------------------------------------------
	// NEW SCROLLABLE + GROUPABLE + ITEM-ABLE LIST VIEW STUFF
	// -----------------------------------------------------------------------

	private int m_viewTypeForViewItemIndex;
	/**
	 * Results of the last determineSectionInfoForViewItemIndex call, shared by every adapter
	 * method; they must be read right after that call, before any other adapter query overwrites
	 * them.
	 */
	private int m_groupForViewItemIndex;
	private int m_cellForViewItemIndex;

	/**
	 * Equals matchPos + 1 on a match, or the total row count when nothing matched.
	 */
	private int m_itemsCountedDuringMatching;

	/**
	 * Walks sections in order, counting header, cells, then footer, until the running index equals
	 * matchPos. With A = header, 2 cells, footer and B = 3 cells only, rows are A-header 0,
	 * A-cells 1 and 2, A-footer 3, B-cells 4 to 6; matching 5 gives cell type, group 1, cell 1,
	 * and count 6.
	 */
	private void determineSectionInfoForViewItemIndex(int matchPos)
	{
		m_viewTypeForViewItemIndex = VIEW_TYPE_UNDEFINED;
		m_groupForViewItemIndex = VIEW_TYPE_UNDEFINED;
		m_cellForViewItemIndex = VIEW_TYPE_UNDEFINED;

		SectionedTableControl control = getSectionedTableControl();

		int groupCnt = control.getSectionsCount();
		// Index of the last row counted so far; -1 means nothing counted yet.
		int itemCnt = -1;

		for (int i = 0; i < groupCnt; i++)
		{
			Section section = control.getSection(i);

			// A frozen header takes a row just like a normal one.
			if (section.hasHeader() || section.hasFrozenHeader())
			{
				itemCnt++;

				if (matchPos == itemCnt)
				{
					m_viewTypeForViewItemIndex = VIEW_TYPE_HEADER;
					m_groupForViewItemIndex = i;
					m_cellForViewItemIndex = -1;

					break;
				}
			}

			int sCellCnt = section.getItemCount();
			// Flat index of this section's first cell, used to turn matchPos into a cell number.
			int secFirstItemIdx = itemCnt + 1;

			itemCnt += sCellCnt;

			// All earlier positions were already checked, so matchPos at or below the section's
			// last cell index falls in this section's cells; with zero cells the test cannot pass.
			if (matchPos <= itemCnt)
			{
				// Set to matchPos so the resulting count is matchPos + 1, the same as for header
				// and footer matches.
				itemCnt = matchPos;

				m_viewTypeForViewItemIndex = VIEW_TYPE_CELL;
				m_groupForViewItemIndex = i;
				// The cell number is matchPos minus the section's first cell index: 5 - 4 = 1 in
				// the example above.
				m_cellForViewItemIndex = matchPos - (secFirstItemIdx + 1 - 1);

				break;
			}

			if (section.hasFooter() || section.hasFrozenFooter())
			{
				itemCnt++;

				if (matchPos == itemCnt)
				{
					m_viewTypeForViewItemIndex = VIEW_TYPE_FOOTER;
					m_groupForViewItemIndex = i;
					m_cellForViewItemIndex = -1;

					break;
				}
			}
		}

		// Turns the last counted index into a count: -1 with no sections gives 0.
		m_itemsCountedDuringMatching = itemCnt + 1;
	}
}
