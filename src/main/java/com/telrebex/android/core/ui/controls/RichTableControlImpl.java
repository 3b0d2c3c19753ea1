/*
 * Backs a platform-independent rich table control with an Android view tree: a custom ViewGroup
 * that places an optional header view above a ListView whose rows are plain views painted by the
 * control. Settings such as row count, row size, selection and divider arrive through the
 * IRichTableControl setters. They are stored in the group's fields first, so a list created later
 * picks them up in its constructor. The adapter holds no data of its own: it reports the stored
 * row count, and each row view asks the control to paint its index. Clicks and selection changes
 * flow back to the control as focused-row, selection and enter-key events.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.GridLineShape;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.RichTableControl;
import com.telrebex.application.toolkit.ui.platform.IRichTableControl;

public class RichTableControlImpl extends ControlImpl implements IRichTableControl {
	
	/**
	 * Row backgrounds: even and odd alternate by row index, and the focused one replaces either
	 * while a row view is selected. A new drawable reaches a row view only when that view is bound
	 * again or its selection changes.
	 */
	private Drawable m_evenRowBackgroundDrawable;
	private Drawable m_focusedRowBackgroundDrawable;
	private Drawable m_oddRowBackgroundDrawable;
	/**
	 * A single shape is shared by the divider; setDivider creates it on first use, and the color,
	 * style and thickness setters then change it in place.
	 */
	private GridLineShape m_gridLineShape;
	
	public RichTableControlImpl(Control i_control) {
		super(i_control);
		// The control's view is this composite group, and every later setter casts m_view back to
		// it.
		m_view = new RichTableListViewGroup(((ApplicationUI)i_control.getApplication().getUI()).getContext());
	}
	
	@Override
	public void setEvenUIRowBackground(Background i_background) {
		// The background must be a BackgroundImpl; any other Background implementation makes this
		// cast throw ClassCastException.
		m_evenRowBackgroundDrawable = ((BackgroundImpl)i_background).getDrawable();
	}
	@Override
	public void setFocusedUIRowBackground(Background i_background) {
		m_focusedRowBackgroundDrawable = ((BackgroundImpl)i_background).getDrawable();
	}
	@Override
	public void setHeaderBackground(Background i_background) {
		getRichTableListViewGroup().setHeaderBackgroundDrawable(i_background);
	}
	@Override
	public void setHeaderSize(int i_width, int i_height) {
		getRichTableListViewGroup().setHeaderSize(i_width, i_height);
	}
	@Override
	public void setOddUIRowBackground(Background i_background) {
		m_oddRowBackgroundDrawable = ((BackgroundImpl)i_background).getDrawable();
	}
	@Override
	public void setSelectedIndex(int i_selectedIndex) {
		getRichTableListViewGroup().setSelectedIndex(i_selectedIndex);
	}
	@Override
	public void setUIRowCount(int i_rowCount) {
		getRichTableListViewGroup().setUIRowCount(i_rowCount);
	}
	@Override
	public void setUIRowSize(int i_width, int i_height) {
		getRichTableListViewGroup().setUIRowSize(i_width, i_height);
	}
	@Override
	public void setGridLineColor(ApplicationColor i_color) {
		// A null color removes the divider rather than resetting its color, and that null divider
		// is what makes the next setDivider call install a fresh drawable.
		if (i_color != null) {
			setDivider();
			m_gridLineShape.setColor(i_color.getValue());
		} else {
			getRichTableListViewGroup().setDivider(null);
		}
	}
	@Override
	public void setGridLineStyle(int i_style) {
		// A style of -1 turns grid lines off.
		if (i_style != -1) {
			setDivider();
			m_gridLineShape.setLineStyle(i_style);
		} else {
			getRichTableListViewGroup().setDivider(null);
		}
	}
	@Override
	public void setGridLineThickness(int i_thickness) {
		// Zero or a negative thickness removes the divider. Otherwise the list's divider height is
		// set to the thickness so the line has room, e.g. thickness 2 leaves a 2-pixel gap between
		// rows.
		if (i_thickness > 0) {
			setDivider();
			m_gridLineShape.setThickness(i_thickness);
			getRichTableListViewGroup().setDividerHeight(i_thickness);
		} else {
			getRichTableListViewGroup().setDivider(null);
		}
	}
	
	/**
	 * Creates the shape only once and installs it whenever no divider is set. Later color, style
	 * and thickness calls all change that same shape.
	 */
	private void setDivider() {
		RichTableListViewGroup group = getRichTableListViewGroup();
		if (m_gridLineShape == null) {
			m_gridLineShape = new GridLineShape();
		}
		// A drawable is installed only when none is set, so repeated calls keep the existing
		// divider; the last stored height is applied again right after installing it.
		if (group.m_initialDividerDrawable == null) {
			group.setDivider(new ShapeDrawable(m_gridLineShape));
			group.setDividerHeight(group.m_initialDividerHeight);
		}
	}
	
	private RichTableControl getRichTableControl() {
		return ((RichTableControl)m_control);
	}
	private RichTableListViewGroup getRichTableListViewGroup() {
		return ((RichTableListViewGroup)m_view);
	}
	/**
	 * The focused row is moved before the selection event fires, so listeners already see the new
	 * row as focused; a deselected row passes -1 here.
	 */
	private void notifyControlOfSelectedIndex(int i_index) {
		RichTableControl richTableControl = getRichTableControl();
		richTableControl.setFocusedUIRow(i_index);
		richTableControl.fireSelectionChange(i_index);
	}
	
	/**
	 * Stacks the header and the list vertically. Values set before either child exists are kept in
	 * this group's fields, which the child constructors read.
	 */
	private class RichTableListViewGroup extends ViewGroup {
		
		/**
		 * Hold divider and selection settings until the list view exists; the list's constructor
		 * applies them.
		 */
		private Drawable m_initialDividerDrawable;
		private int m_initialDividerHeight;
		private int m_initialSelectedIndex;
		private int m_headerWidth;
		private int m_headerHeight;
		private int m_itemWidth;
		private int m_itemHeight;
		private int m_itemCount;
		private Drawable m_headerBackgroundDrawable;
		
		private RichTableHeaderView m_headerView;
		private RichTableListView m_listView;
		
		public RichTableListViewGroup(Context i_context) {
			super(i_context);
		}
		
		public void setHeaderBackgroundDrawable(Background i_background) {
			m_headerBackgroundDrawable = ((BackgroundImpl)i_background).getDrawable();
			if (m_headerView != null) {
				m_headerView.setBackgroundDrawable(m_headerBackgroundDrawable);
			}
		}
		public void setHeaderSize(int i_width, int i_height) {
			m_headerWidth = i_width;
			m_headerHeight = i_height;
			// The header view is created only the first time a size is set. Until then no header
			// is shown, and onLayout starts the list at m_headerHeight, which is 0.
			if (m_headerView == null) {
				addHeaderView();
			} else {
				m_headerView.requestLayout();
				m_headerView.invalidate();
			}
		}
		public void setUIRowSize(int i_width, int i_height) {
			m_itemWidth = i_width;
			m_itemHeight = i_height;
			if (m_listView != null) {
				m_listView.requestLayout();
				m_listView.invalidate();
			}
		}
		public void setUIRowCount(int i_itemCount) {
			// The counts are compared before storing, so the adapter is told to refresh only when
			// the count differs.
			boolean itemCountChanged = i_itemCount != m_itemCount;
			m_itemCount = i_itemCount;
			if (i_itemCount > 0) {
				if (m_listView == null) {
					addListView();
				}
				m_listView.setUIRowCount(i_itemCount, itemCountChanged);
			} else if (i_itemCount == 0) {
				removeView(m_listView);
				m_listView = null;
			} else {
				throw new IllegalArgumentException();
			}
		}
		public void setSelectedIndex(int i_selectedIndex) {
			m_initialSelectedIndex = i_selectedIndex;
			if (m_listView != null) {
				m_listView.setSelection(m_initialSelectedIndex);
			}
		}
		public void setDivider(Drawable i_dividerDrawable) {
			m_initialDividerDrawable = i_dividerDrawable;
			if (m_listView != null) {
				m_listView.setDivider(m_initialDividerDrawable);
			}
		}
		public void setDividerHeight(int i_height) {
			m_initialDividerHeight = i_height;
			if (m_listView != null) {
				m_listView.setDividerHeight(m_initialDividerHeight);
			}
		}
		
		private void addHeaderView() {
			m_headerView = new RichTableHeaderView(getContext());
			addView(m_headerView, 0);
		}
		private void addListView() {
			m_listView = new RichTableListView(getContext());
			addView(m_listView, 0);
		}
		
		/*
		 * (non-Javadoc)
		 * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
		 */
		@Override
		protected void onLayout(boolean i_changed, int i_left, int i_top, int i_right, int i_bottom) {
			if (m_headerView != null) {
				// Children are positioned in the group's own coordinates, so widths are right
				// minus left. E.g. bounds 10..330 by 0..480 with header height 40 give a 320x40
				// header and a list from y 40 to 480.
				m_headerView.layout(0, 0, i_right - i_left, m_headerHeight);
			}
			if (m_listView != null) {
				m_listView.layout(0, m_headerHeight, i_right - i_left, i_bottom - i_top);
			}
		}
		/*
		 * (non-Javadoc)
		 * @see android.view.View#onMeasure(int, int)
		 */
		@Override
		protected void onMeasure(int i_widthMeasureSpec, int i_heightMeasureSpec) {
			// The default measurement is recorded as the control's preferred size.
			super.onMeasure(i_widthMeasureSpec, i_heightMeasureSpec);
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}
		
		/**
		 * A single-choice list that applies the stored settings when it is created and reports
		 * clicks and focus changes to the control.
		 */
		private class RichTableListView extends ListView implements OnItemClickListener {
			
			public RichTableListView(Context i_context) {
				super(i_context);
				
				setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				// This overridden setSelection reads m_itemCount, which setUIRowCount has already
				// set to a positive value before creating the list, so an out-of-range stored
				// index falls back to row 0.
				setSelection(m_initialSelectedIndex);
				setDivider(m_initialDividerDrawable);
				setDividerHeight(m_initialDividerHeight);
				setScrollbarFadingEnabled(true);
				setScrollingCacheEnabled(false);
				
				setOnItemClickListener(this);
			}
			
			public void setUIRowCount(int i_itemCount, boolean i_itemCountChanged) {
				ListAdapter currentAdapter = getAdapter();
				// The first call installs the adapter, which reads the row count directly; after
				// that, only a changed count triggers notifyDataSetChanged.
				if (currentAdapter == null) {
					setAdapter(new RichTableListAdapter());
				} else if (i_itemCountChanged) {
					((BaseAdapter)currentAdapter).notifyDataSetChanged();
				}
			}
			/*
			 * Positions outside the row range fall back to the first row, and the children are laid out
			 * again so that the selection is applied at once.
			 */
			@Override
			public void setSelection(int i_position) {
				// E.g. with 5 rows, indices -1 and 5 both select row 0.
				if (i_position < 0 || i_position >= m_itemCount) {
					super.setSelection(0);
					layoutChildren();
				} else {
					super.setSelection(i_position);
				}
			}
			
			public void setGridLineThickness(int i_thickness) {
				setDividerHeight(i_thickness);
			}
			
			/*
			 * Forwards focus changes of the list to the control.
			 */
			@Override
			protected void onFocusChanged(boolean i_gainFocus, int i_direction, Rect i_previouslyFocusedRect) {
				super.onFocusChanged(i_gainFocus, i_direction, i_previouslyFocusedRect);
				if (i_gainFocus) {
					m_control.fireOnFocusGained();
				} else {
					m_control.fireOnFocusLost();
				}
			}			
			/*
			 * (non-Javadoc)
			 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
			 */
			@Override
			public void onItemClick(AdapterView<?> i_parent, View i_view, int i_index, long i_id) {
				// Only a row other than the control's focused row causes a selection notification,
				// so tapping the focused row again fires no selection change; the enter-key event
				// fires on every click.
				if (getRichTableControl()._getFocusedUIRow() != i_index) {
					notifyControlOfSelectedIndex(i_index);
				}
				getRichTableControl().fireEnterKeyDown(i_index);
			}
			
			/**
			 * An adapter without data: rows are identified purely by position, which also serves
			 * as the item id.
			 */
			private class RichTableListAdapter extends BaseAdapter implements ListAdapter {
				/*
				 * (non-Javadoc)
				 * @see android.widget.BaseAdapter#getCount()
				 */
				@Override
				public int getCount() {
					return m_itemCount;
				}
				/*
				 * (non-Javadoc)
				 * @see android.widget.BaseAdapter#getItem(int)
				 */
				@Override
				public Object getItem(int i_index) {
					return null;
				}
				/*
				 * (non-Javadoc)
				 * @see android.widget.BaseAdapter#getItemId(int)
				 */
				@Override
				public long getItemId(int i_index) {
					return i_index;
				}
				/*
				 * (non-Javadoc)
				 * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
				 */
				@Override
				public View getView(int i_index, View i_cachedItemView, ViewGroup i_parentView) {
					RichTableListItemView itemView;
					// Recycled views are bound to the new index, which also resets their even or
					// odd background.
					if (i_cachedItemView == null) {
						itemView = new RichTableListItemView(getContext());
					} else {
						itemView = (RichTableListItemView)i_cachedItemView;
					}
					itemView.setRenderingInfo(i_index);
					return itemView;
				} 
				/*
				 * (non-Javadoc)
				 * @see android.widget.BaseAdapter#isEmpty()
				 */
				@Override
				public boolean isEmpty() {
					return m_itemCount == 0;
				}
				
				/**
				 * One table row: the control paints its contents, and selection swaps its
				 * background to the focused drawable.
				 */
				private class RichTableListItemView extends View implements OnClickListener {
					
					private int m_index;
					private GraphicsImpl m_graphics;
					
					public RichTableListItemView(Context i_context) {
						super(i_context);
						m_graphics = new GraphicsImpl();
						setOnClickListener(this);
					}
					
					public void setRenderingInfo(int i_index) {
						m_index = i_index;
						setBackgroundDrawable();
					}
					/*
					 * (non-Javadoc)
					 * @see android.view.View#setSelected(boolean)
					 */
					@Override
					public void setSelected(boolean i_selected) {
						// Selection is compared before and after the super call, so the control is
						// notified only on a real change; deselecting reports -1.
						boolean changedSelection = isSelected();
						super.setSelected(i_selected);
						changedSelection = changedSelection != isSelected();
						
						if (changedSelection) {
							notifyControlOfSelectedIndex(i_selected ? m_index : -1);
						}
						
						if (i_selected) {
							setBackgroundDrawable(m_focusedRowBackgroundDrawable);
						} else {
							setBackgroundDrawable();
						}
					}
					/*
					 * (non-Javadoc)
					 * @see android.view.View#onDraw(android.graphics.Canvas)
					 */
					@Override
					protected void onDraw(Canvas i_canvas) {
						super.onDraw(i_canvas);
						m_graphics.setCanvas(i_canvas);
						// Painting uses the row's own coordinates from 0,0 and passes whether this
						// row view currently holds focus.
						getRichTableControl()._paintUIRow(m_graphics, 0, 0, getWidth(), getHeight(), m_index, hasFocus());
					}
					/*
					 * (non-Javadoc)
					 * @see android.view.View.OnClickListener#onClick(android.view.View)
					 */
					@Override
					public void onClick(View i_view) {
						// The same rule as onItemClick applies: a click on the already focused row
						// fires only the enter-key event.
						if (getRichTableControl()._getFocusedUIRow() != m_index) {
							notifyControlOfSelectedIndex(m_index);
						}
						getRichTableControl().fireEnterKeyDown(m_index);
					}					
					/*
					 * (non-Javadoc)
					 * @see android.view.View#onMeasure(int, int)
					 */
					@Override
					protected void onMeasure(int i_widthMeasureSpec, int i_heightMeasureSpec) {
						setMeasuredDimension(measureWidth(i_widthMeasureSpec), measureHeight(i_heightMeasureSpec));
					}
					
					private int measureWidth(int i_widthMeasureSpec) {
						int specMode = MeasureSpec.getMode(i_widthMeasureSpec);
						int measureWidth = MeasureSpec.getSize(i_widthMeasureSpec);
						
						// Outside EXACTLY mode the width falls back from the set row width to the
						// current width and then to the display width, and AT_MOST caps it at the
						// spec size. E.g. row width 0, view width 0, display 480 and AT_MOST 320
						// give 320.
						if (specMode != MeasureSpec.EXACTLY) {
							int desiredWidth = m_itemWidth == 0 ? getWidth() : m_itemWidth;
							if (desiredWidth == 0) {
								desiredWidth = Display.getWidth();
							}
							
							if (specMode == MeasureSpec.AT_MOST) {
								measureWidth = Math.min(desiredWidth, measureWidth);
							} else {
								measureWidth = desiredWidth;
							}
						}					
						return measureWidth;
					}
			
					private int measureHeight(int i_heightMeasureSpec) {
						int specMode = MeasureSpec.getMode(i_heightMeasureSpec);
						int measureHeight = MeasureSpec.getSize(i_heightMeasureSpec);
						
						if (specMode != MeasureSpec.EXACTLY) {
							// The same fallback chain as measureWidth applies, using the row
							// height and the display height.
							int desiredHeight = m_itemHeight == 0 ? getHeight() : m_itemHeight;
							if (desiredHeight == 0) {
								desiredHeight = Display.getHeight();
							}
							
							if (specMode == MeasureSpec.AT_MOST) {
								measureHeight = Math.min(desiredHeight, measureHeight);
							} else {
								measureHeight = desiredHeight;
							}
						}					
						return measureHeight;
					}
					
					private void setBackgroundDrawable() {
						// Index parity picks the background: rows 0, 2 and 4 use the even
						// drawable, rows 1, 3 and 5 the odd one.
						setBackgroundDrawable((m_index & 1) == 0 ? m_evenRowBackgroundDrawable : m_oddRowBackgroundDrawable);
					}
				}
			}
		}
		
		/**
		 * Header painted by the control's header painter and always measured to the size from
		 * setHeaderSize, whatever the parent's spec.
		 */
		private class RichTableHeaderView extends View {
			
			private GraphicsImpl m_graphics;
			
			public RichTableHeaderView(Context i_context) {
				super(i_context);
				m_graphics = new GraphicsImpl();
				setBackgroundDrawable(m_headerBackgroundDrawable);
			}
			/*
			 * (non-Javadoc)
			 * @see android.view.View#onDraw(android.graphics.Canvas)
			 */
			@Override
			protected void onDraw(Canvas i_canvas) {
				super.onDraw(i_canvas);
				m_graphics.setCanvas(i_canvas);
				getRichTableControl()._paintHeader(m_graphics, 0, 0, getWidth(), getHeight());
			}		
			/*
			 * (non-Javadoc)
			 * @see android.view.View#onMeasure(int, int)
			 */
			@Override
			protected void onMeasure(int i_widthMeasureSpec, int i_heightMeasureSpec) {
				setMeasuredDimension(m_headerWidth, m_headerHeight);
			}
		}
	}
}
