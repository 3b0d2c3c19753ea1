/*
 * Maps a toolkit TableViewControl onto an Android ExpandableListView. Each toolkit group becomes a
 * list group. Its group row is the optional header panel, and its child rows are the group's cells
 * plus one trailing footer row when a footer exists. Every reload builds a new adapter, which asks
 * the control for all headers and footers up front and for cells only as rows are bound. Clicks,
 * item selection and focus changes go back to the control as fire... events, each gated by the
 * control's matching could-be-selected query.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.GridLineShape;
import com.telrebex.android.core.ui.panels.TableViewCellImpl;
import com.telrebex.android.core.ui.panels.TableViewPanelImpl;
import com.telrebex.android.core.ui.views.LayoutView;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.TableViewControl;
import com.telrebex.application.toolkit.ui.panel.TableViewCell;
import com.telrebex.application.toolkit.ui.panel.TableViewPanel;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.ITableViewControl;
import com.telrebex.common.toolkit.platform.Platform;

import java.util.HashMap;

public class TableViewControlImpl extends ControlImpl implements
ITableViewControl {
	/**
	 * These view types tell TableViewOnClickListener whether a click goes to the header, cell or
	 * footer event of the control.
	 */
	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_CELL = 1;
	private static final int VIEW_TYPE_FOOTER = 2;
	/**
	 * Created in the constructor and also assigned to the inherited m_view.
	 */
	private TableListView m_listView;
	/**
	 * Stays null until setDivider first runs. After that it is kept, so colour, style and
	 * thickness set earlier carry over when the divider is reinstalled.
	 */
	private GridLineShape m_gridLineShape;

	public TableViewControlImpl(Control control, int tableType) {
		super(control);
		// The table type is used only to switch off the vertical fading edge for type 2.
		m_listView = new TableListView(getContext(), tableType);
		m_view = m_listView;
	}
	/**
	 * Assumes the wrapped control is a TableViewControl; any other type throws ClassCastException
	 * on first use.
	 */
	private TableViewControl getTableViewControl() {
		return (TableViewControl) m_control;
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#beginUpdates()
	 */
	@Override
	public void beginUpdates() {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#delete(int, int)
	 */
	@Override
	public void delete(int group, int row) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#delete(int)
	 */
	@Override
	public void delete(int group) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#endUpdates()
	 */
	@Override
	public void endUpdates() {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#insert(int, int)
	 */
	@Override
	public void insert(int group, int row) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#insert(int)
	 */
	@Override
	public void insert(int group) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#reload(int, int)
	 */
	@Override
	public void reload(int group, int row) {
		// Rebuilds the whole list; group and row are not used to limit the work.
		m_listView.reload();
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#reload(int)
	 */
	@Override
	public void reload(int group) {
		// Rebuilds the whole list; the group index is not used.
		m_listView.reload();
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setDeleteButtonText(java.lang.String)
	 */
	@Override
	public void setDeleteButtonText(String text) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setEditableAnimationType(int)
	 */
	@Override
	public void setEditableAnimationType(int animation) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setEditStyle(int)
	 */
	@Override
	public void setEditStyle(int style) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setEditing(boolean, boolean)
	 */
	@Override
	public void setEditing(boolean editing, boolean animated) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#isEditing()
	 */
	@Override
	public boolean isEditing() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setCouldRearrangeCells(boolean)
	 */
	@Override
	public void setCouldRearrangeCells(boolean enabled) {
	}

	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#getCouldRearrangeCells()
	 */
	@Override
	public boolean getCouldRearrangeCells() {
		return false;
	}

	/**
	 * The list listens to its own focus, group-click, child-click and item-selection events. It
	 * tracks the one cell currently reported to the toolkit as selected.
	 */
	private class TableListView extends ExpandableListView implements
	View.OnFocusChangeListener, ExpandableListView.OnChildClickListener,
	ExpandableListView.OnGroupClickListener, AdapterView.OnItemSelectedListener {
		/**
		 * Holds the cell that last received fireOnSelected(true). It is cleared after a false
		 * event when focus is lost, and replaced when another cell is selected.
		 */
		private TableViewCellImpl m_selectedCell;
		/**
		 * Replaced with a fresh adapter on every reload.
		 */
		private TableViewAdapter m_adapter;

		public TableListView(Context context, int tableType) {
			super(context);
			setScrollbarFadingEnabled(true);
			setScrollingCacheEnabled(false);
			setOnFocusChangeListener(this);
			setOnGroupClickListener(this);
			setOnChildClickListener(this);
			setOnItemSelectedListener(this);
			// Blank drawables remove the row highlight and both the group and child indicators.
			setSelector(new NullDrawable());
			setChildIndicator(new NullDrawable());
            setGroupIndicator(new NullDrawable());
            if (tableType == 2) {
            	setVerticalFadingEdgeEnabled(false);
            }
		}

		/**
		 * Rebuilds the adapter and expands every group.
		 */
		public void reload() {
			// Groups of a newly set adapter start collapsed, so each one is expanded here. Without
			// the loop only header rows would show.
			setAdapter(m_adapter = new TableViewAdapter());
			int groupCount = m_adapter.getGroupCount();
            for (int i = 0; i < groupCount; i ++) {
            	expandGroup(i);
            }
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // After the normal measure pass, the preferred size becomes the full display width and
            // the measured list height.
            m_preferred.m_width = Display.getWidth();
            m_preferred.m_height = getMeasuredHeight();
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListView#dispatchDraw(android.graphics.Canvas)
		 */
		@Override
		protected void dispatchDraw(Canvas canvas) {
			// After the rows are drawn, the header of the group owning the first visible row is
			// drawn again over the top. Header and cell rows carry their group index as view id.
			// The blank placeholder carries -1, so it draws no pinned header.
			super.dispatchDraw(canvas);
			View view = getChildAt(0);
			if (view != null) {
				int groupIndex = view.getId();
				if (groupIndex >= 0) {
					TableViewPanel header = m_adapter.getHeaderPanel(groupIndex);
					if (header != null) {
						View headerView = ((TableViewPanelImpl) header.getViewPanel()).getView();
						// The clip rectangle starts at the list's own scroll offset.
						int scroll = getScrollY();
						View child = getChildAt(1);
						if (child != null) {
							LayoutView layoutView = (LayoutView) child;
							// The header is pushed up only when the second visible row is not a
							// cell, i.e. another header, a footer or a placeholder.
							if (!(layoutView.getDelegate() instanceof TableViewCellImpl)) {
								int viewHeight = view.getHeight();
								int loc = view.getTop() + viewHeight;
								if (loc < child.getHeight()) {
									// With scrollY 0, a header 40 high, a first row ending at 25
									// and a second row 40 high, 25 < 40, so scroll becomes 0 - (40
									// - 25) = -15. The rectangle then spans -15..25 and ends where
									// the first row ends.
									scroll -= headerView.getHeight() - loc;
								}
							}
						}
						Rect rect = new Rect(0, scroll, headerView.getWidth(), scroll + headerView.getHeight());
						canvas.save();
						// The header view draws at the canvas origin. The clip cuts it off at the
						// rectangle's bottom, and save/restore keeps the clip from affecting later
						// drawing.
						canvas.clipRect(rect);
						headerView.draw(canvas);
						canvas.restore();
					}
				}
			}
		}
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (hasFocus) {
				getTableViewControl().fireOnFocusGained();
			}
			else {
				getTableViewControl().fireOnFocusLost();
				// Losing focus also clears the tracked cell, so the same cell fires a true event
				// again the next time it is selected.
				if (m_selectedCell != null) {
					m_selectedCell.fireOnSelected(false);
					m_selectedCell = null;
				}
			}
		}
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			if (getTableViewControl().isHeaderCouldBeSelected(groupPosition)) {
				getTableViewControl().fireHeaderEnterKeyDown(groupPosition);
			}
			// Returning true marks the click as handled, which also keeps the list from collapsing
			// the group.
			return true;
		}
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			// Child positions at or past the cell count can only be the footer row added by
			// getChildrenCount. For example, with 3 cells and a footer, child 3 is the footer.
			if (childPosition < getTableViewControl().getNumberOfCellsInGroup(groupPosition)) {
				if (getTableViewControl().isCouldBeSelected(groupPosition)) {
					getTableViewControl().fireEnterKeyDown(groupPosition, childPosition);
				}
			}
			else {
				if (getTableViewControl().isFooterCouldBeSelected(groupPosition)) {
					getTableViewControl().fireFooterEnterKeyDown(groupPosition);
				}
			}
			return true;
		}
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int select,
				long id) {
			// Rows whose delegate is not a TableViewCellImpl leave the tracked cell unchanged.
			if (view instanceof LayoutView) {
				LayoutView layoutView = (LayoutView) view;
				if (layoutView.getDelegate() instanceof TableViewCellImpl) {
					TableViewCellImpl cell = (TableViewCellImpl) layoutView.getDelegate();
					// Selecting the already tracked cell fires nothing. Switching cells fires
					// false on the old cell before true on the new one.
					if (m_selectedCell != null && m_selectedCell != cell) {
						m_selectedCell.fireOnSelected(false);
					}
					if (m_selectedCell != cell) {
						m_selectedCell = cell;
						m_selectedCell.fireOnSelected(true);
					}
				}
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}

	/**
	 * Headers and footers are captured once when the adapter is built. Group and cell counts are
	 * read from the control each time they are asked for.
	 */
	private class TableViewAdapter extends BaseExpandableListAdapter {
		/**
		 * Keyed by group index, with entries only for groups whose create call returned a panel.
		 * These entries decide whether a group gets a header row and an extra footer child.
		 */
		private HashMap <Integer, TableViewPanel> m_groupHeaders;
		private HashMap <Integer, TableViewPanel> m_groupFooters;

		public TableViewAdapter() {
			m_groupHeaders = new HashMap<Integer, TableViewPanel>();
			m_groupFooters = new HashMap<Integer, TableViewPanel>();
			// Any Throwable is printed and swallowed. The maps then keep only the groups built
			// before the failure.
			try {
				int count = getTableViewControl().getNumberOfGroups();
				for (int i = 0; i < count; i++) {
					TableViewPanel tableViewPanel = getTableViewControl().createHeader(i);
					if (tableViewPanel != null) {
						TableViewPanelImpl tableViewPanelImpl =
							(TableViewPanelImpl) tableViewPanel.getViewPanel();
						int rowHeight = getHeaderRowHeight(i);
						// Headers span the display width at the control's preferred header height,
						// or 0 when the control gives no size.
						tableViewPanelImpl.setDimensions(0, 0,
								Display.getWidth(), rowHeight);
						m_groupHeaders.put(i, tableViewPanel);
					}
					tableViewPanel = getTableViewControl().createFooter(i);
					if (tableViewPanel != null) {
						TableViewPanelImpl tableViewPanelImpl =
							(TableViewPanelImpl) tableViewPanel.getViewPanel();
						int rowHeight = getFooterRowHeight(i);
						tableViewPanelImpl.setDimensions(0, 0,
								Display.getWidth(), rowHeight);
						m_groupFooters.put(i, tableViewPanel);
					}
				}
			} catch (Throwable e) {
				Platform.printStackTrace(e, true);
			}
		}

		public TableViewPanel getHeaderPanel(int group) {
			// Returns null for groups that have no header panel.
			return m_groupHeaders.containsKey(group) ? m_groupHeaders.get(group) : null;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getChild(int, int)
		 */
		@Override
		public Object getChild(int group, int child) {
			return null;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getChildId(int, int)
		 */
		@Override
		public long getChildId(int group, int child) {
			// Child ids are plain positions; group ids in getGroupId work the same way.
			return child;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getChildView(int group, int child, boolean last,
				View convertView, ViewGroup parent) {
			View view = null;
			try {
				// The last child is the footer only when the group has a footer panel. Otherwise
				// the last child is an ordinary cell.
				if (last && m_groupFooters.containsKey(group)) {
					TableViewPanel tableViewPanel = m_groupFooters.get(group);
					// The same footer panel is reconfigured on every bind, and convertView is
					// ignored for footers.
					getTableViewControl().configureFooter(tableViewPanel, group);
					TableViewPanelImpl tableViewPanelImpl =
						(TableViewPanelImpl) tableViewPanel.getViewPanel();
					view = tableViewPanelImpl.getView();
					// Each bind attaches a new listener that replaces the previous one.
					view.setOnClickListener(new TableViewOnClickListener(VIEW_TYPE_FOOTER, group, -1));
				}
				else {
					int cellType = getTableViewControl().getCellType(group, child);
					boolean reuseCell = false;
					// A recycled view is reused only if it is a cell row whose tag equals the
					// needed cell type. For example, a view tagged 2 offered for type 1 leads to a
					// new cell.
					if (convertView != null) {
						LayoutView layoutView = (LayoutView) convertView;
						if (layoutView.getDelegate() instanceof TableViewCellImpl) {
							if (convertView.getTag() instanceof Integer) {
								reuseCell = ((Integer) convertView.getTag()).intValue() == cellType;
							}
						}
					}
					if (reuseCell) {
						TableViewCellImpl tableViewCellImpl =
							(TableViewCellImpl) ((LayoutView) convertView).getDelegate();
						TableViewCell tableViewCell = tableViewCellImpl.getPanel();
						// A reused cell is reconfigured in place, and its height is recomputed
						// because rows of one type may differ in height.
						getTableViewControl().configure(tableViewCell, group, child);
						int rowHeight = getCellRowHeight(group, child);
						tableViewCellImpl.setDimensions(0, 0,
								Display.getWidth(), rowHeight);
						view = convertView;
					}
					else {
						TableViewCellImpl tableViewCellImpl =
							(TableViewCellImpl) getTableViewControl().create(group, child).getTableViewCell();
						int rowHeight = getCellRowHeight(group, child);
						tableViewCellImpl.setDimensions(0, 0,
								Display.getWidth(), rowHeight);
						view = tableViewCellImpl.getView();
						// The tag records the cell type for later reuse checks.
						view.setTag(new Integer(cellType));
					}
					// dispatchDraw reads this id to find the group's header.
					view.setId(group);
					view.setOnClickListener(new TableViewOnClickListener(VIEW_TYPE_CELL, group, child));
				}
			} catch (Throwable e) {
				Platform.printStackTrace(e, true);
			}
			return view;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
		 */
		@Override
		public int getChildrenCount(int group) {
			int numberOfCells = getTableViewControl().getNumberOfCellsInGroup(group);
			// For example, 3 cells plus a footer gives 4 children.
			return m_groupFooters.containsKey(group) ? numberOfCells + 1: numberOfCells;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getGroup(int)
		 */
		@Override
		public Object getGroup(int group) {
			return null;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getGroupCount()
		 */
		@Override
		public int getGroupCount() {
			// Read live from the control, so groups added without a reload have no entry in the
			// header and footer maps.
			return getTableViewControl().getNumberOfGroups();
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getGroupId(int)
		 */
		@Override
		public long getGroupId(int group) {
			return group;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getGroupView(int group, boolean expand, View convertView,
				ViewGroup parent) {
			View view = null;
			try {
				if (m_groupHeaders.containsKey(group)) {
					TableViewPanel tableViewPanel = m_groupHeaders.get(group);
					getTableViewControl().configureHeader(tableViewPanel, group);
					TableViewPanelImpl tableViewPanelImpl =
						(TableViewPanelImpl) tableViewPanel.getViewPanel();
					view = tableViewPanelImpl.getView();
					view.setOnClickListener(new TableViewOnClickListener(VIEW_TYPE_HEADER, group, -1));
					view.setId(group);
				}
				else {
					// A group without a header gets a blank view with id -1, which dispatchDraw
					// skips.
					view = new View(getContext());
					view.setId(-1);
				}
			} catch (Throwable e) {
				Platform.printStackTrace(e, true);
			}
			return view;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#hasStableIds()
		 */
		@Override
		public boolean hasStableIds() {
			return true;
		}

		/* (non-Javadoc)
		 * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
		 */
		@Override
		public boolean isChildSelectable(int group, int child) {
			// Selectability is decided per group, so every child, including a footer row, shares
			// its group's answer.
			return getTableViewControl().isCouldBeSelected(group);
		}
	}
    /**
     * Captures the view type, group and row at bind time; row is -1 for headers and footers.
     */
    private class TableViewOnClickListener implements View.OnClickListener {
    	private int m_viewType;
    	private int m_group;
    	private int m_row;
    	public TableViewOnClickListener(int viewType, int group, int row) {
    		m_viewType = viewType;
    		m_group = group;
    		m_row = row;
    	}
		@Override
		public void onClick(View view) {
			// Applies the same gating as onGroupClick and onChildClick. The cell check depends
			// only on the group.
			switch (m_viewType) {
			case VIEW_TYPE_HEADER:
				if (getTableViewControl().isHeaderCouldBeSelected(m_group)) {
					getTableViewControl().fireHeaderEnterKeyDown(m_group);
				}
				break;
			case VIEW_TYPE_FOOTER:
				if (getTableViewControl().isFooterCouldBeSelected(m_group)) {
					getTableViewControl().fireFooterEnterKeyDown(m_group);
				}
				break;
			case VIEW_TYPE_CELL:
				if (getTableViewControl().isCouldBeSelected(m_group)) {
					getTableViewControl().fireEnterKeyDown(m_group, m_row);
				}
				break;
			}
		}
    }
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#groupCountChanged(int, int)
	 */
	@Override
	public void groupCountChanged(int group, int op) {
		// Any change in group count rebuilds the whole adapter; the arguments are not used.
		m_listView.reload();
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#groupsChanged(int)
	 */
	@Override
	public void groupsChanged(int group) {
		// Rebuilds the whole adapter; the group index is not used.
		m_listView.reload();
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#reload()
	 */
	@Override
	public void reload() {
		m_listView.reload();
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#select(int, int)
	 */
	@Override
	public void select(int group, int row) {
		// The true argument expands the group if needed before selecting the child.
		m_listView.setSelectedChild(group, row, true);
	}
	@Override
	public void setGridLineColor(ApplicationColor color) {
        // A null colour swaps in a blank divider. A later non-null value reinstalls the shape,
        // which keeps its earlier settings.
        if (color != null) {
        	setDivider();
            m_gridLineShape.setColor(color.getValue());
        }
        else {
            m_listView.setDivider(new NullDrawable());
        }
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setGridLineStyle(int)
	 */
	@Override
	public void setGridLineStyle(int style) {
        // A style of -1 means no grid lines.
        if (style != -1) {
        	setDivider();
            m_gridLineShape.setLineStyle(style);
        }
        else {
            m_listView.setDivider(new NullDrawable());
        }
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#setGridLineThickness(int)
	 */
	@Override
	public void setGridLineThickness(int thickness) {
        // Zero or negative thickness hides the lines. Otherwise the thickness is also set as the
        // list's divider height, since setDivider alone does not set the gap.
        if (thickness > 0) {
        	setDivider();
            m_gridLineShape.setThickness(thickness);
            m_listView.setDividerHeight(thickness);
        }
        else {
            m_listView.setDivider(new NullDrawable());
        }
	}
	/**
	 * Installs the grid line shape as the list divider when it is not already installed.
	 */
	private void setDivider() {
        // The drawable is checked by type. After a blank divider the shape is reinstalled, while
        // repeated calls keep the same drawable.
        if (m_gridLineShape == null) {
        	m_gridLineShape = new GridLineShape();
        }
        if (!(m_listView.getDivider() instanceof ShapeDrawable)) {
            m_listView.setDivider(new ShapeDrawable(m_gridLineShape));
        }
	}
    /**
     * Row heights come from the control's preferred sizes and fall back to 0 when the control
     * returns null.
     */
    public int getCellRowHeight(int group, int row) {
		Dimension dim = getTableViewControl().getPreferredCellSize(group, row);
        return dim != null ? dim.m_height : 0;
    }
    public int getHeaderRowHeight(int group) {
		Dimension dim = getTableViewControl().getPreferredHeaderSize(group);
        return dim != null ? dim.m_height : 0;
    }
    public int getFooterRowHeight(int group) {
		Dimension dim = getTableViewControl().getPreferredFooterSize(group);
        return dim != null ? dim.m_height : 0;
    }
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITableViewControl#getMetrics()
	 */
	@Override
	public IFontMetrics getMetrics() {
		return null;
	}
}
