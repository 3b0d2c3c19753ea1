/*
 * Adapts a platform-neutral virtual table control onto an Android ListView: a TableListView hosts
 * an optional HeaderListItem header view and row views supplied by TableListAdapter. Each row or
 * header draws itself column by column, asking the owning VirtualTableControl to fill an ItemInfo
 * or ColumnInfo per cell just before painting it. Column widths, row counts, fonts and padding
 * live in fields of the outer class and are read by the inner views at measure and draw time. Grid
 * lines are the list divider, drawn through one shared GridLineShape. When a header is present it
 * takes list position 0, so selection getters, setters and listeners shift positions by one.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.FontProvider;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.GridLineShape;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.component.ColumnInfo;
import com.telrebex.application.toolkit.ui.component.ItemInfo;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.VirtualTableControl;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IVirtualTableControl;

public class VirtualTableControlImpl extends ControlImpl implements IVirtualTableControl {
	private TableListView m_listView;
	private HeaderListItem m_headerView;
	private int m_columnCount;
	private int m_rowCount;
	/**
	 * Zero means no cap; otherwise the adapter count and measured height use min(m_rowCount,
	 * m_maxRowCount).
	 */
	private int m_maxRowCount;
	/**
	 * Zero means no header view; any other value adds a single header view and multiplies its
	 * height.
	 */
	private int m_headerLineCount;
	/**
	 * Parallel to m_columnWidthTypes, both indexed by column and reallocated together in
	 * setColumnCount.
	 */
	private int[] m_columnWidths;
	private int[] m_columnWidthTypes;
	private GridLineShape m_gridLineShape;
	private TextPaint m_textPaint;
	private TextPaint m_headerTextPaint;
	/**
	 * Added both above and below the text in every row and in the header.
	 */
	private int m_verticalPadding;

	
	/**
	 * The final call creates the header view and installs the adapter, so the table starts with a
	 * one-line header; it needs m_listView to exist already.
	 */
	public VirtualTableControlImpl(Control control) {
		super(control);
		m_listView = new TableListView(((ApplicationUI) control.getApplication().getUI()).getContext());
		m_view = m_listView;
		m_textPaint = new TextPaint();
		m_headerTextPaint = new TextPaint();
		setColumnHeadersLineCount(1);
	}

	@Override	
	public void setNumberOfFrozenColumns(int numberOfColumns) {
	}
	
	@Override
	public void setGridLineColor(ApplicationColor color) {
		// A null color removes the divider, but m_gridLineShape is kept, so a later call
		// reinstalls it with its earlier style and thickness.
		if (color != null) {
			setDivider();
			m_gridLineShape.setColor(color.getValue());
		} else {
			m_listView.setDivider(null);
		}
	}

	@Override
	public void setGridLineStyle(int style) {
		// -1 means no grid lines
		if (style != -1) {
			setDivider();
			m_gridLineShape.setLineStyle(style);
		} else {
			m_listView.setDivider(null);
		}
	}

	@Override
	public void setGridLineThickness(int pixels) {
		if (pixels > 0) {
			setDivider();
			m_gridLineShape.setThickness(pixels);
			// The divider height is set too because onMeasure reads getDividerHeight to size the
			// list.
			m_listView.setDividerHeight(pixels);
		} else {
			m_listView.setDivider(null);
		}
	}
	
	/**
	 * Creates the shape lazily and wraps it only when the current divider is not already a
	 * ShapeDrawable, so repeated calls keep the same shape and its settings.
	 */
	private void setDivider() {
		if (m_gridLineShape == null)
			m_gridLineShape = new GridLineShape();
		if (!(m_listView.getDivider() instanceof ShapeDrawable))
			m_listView.setDivider(new ShapeDrawable(m_gridLineShape));
	}

	@Override
	public void startUpdate() {
	}

	@Override
	public void endUpdate() {
	}


	@Override
	public void setMaxRowsPerPage(int maxRows) {
		m_maxRowCount = maxRows;
	}

	@Override
	public void setMinRowsPerPage(int minRows) {
	}

	@Override
	public void setColumnCount(int columns) {
		m_columnCount = columns;
		// Arrays are reallocated only when the count changes; reallocation zeroes all widths and
		// types, and type 0 makes getColumnWidth return -1.
		if (m_columnWidths == null || m_columnWidthTypes == null || columns != m_columnWidths.length) {
			m_columnWidths = new int[columns];
			m_columnWidthTypes = new int[columns];
		}
	}

	@Override
	public void setRowCount(int rows) {
		// An unchanged count skips the notification entirely.
		if (m_rowCount != rows) {
			m_rowCount = rows;
			if (m_listView.getAdapter() == null)
				m_listView.setAdapter(new TableListAdapter());
				
			// Once a header view is added, ListView wraps the adapter in a HeaderViewListAdapter,
			// so the change has to be signalled on the wrapped TableListAdapter.
			if (m_listView.getAdapter() instanceof BaseAdapter)
				 ((BaseAdapter) m_listView.getAdapter()).notifyDataSetChanged();
			else if (m_listView.getAdapter() instanceof HeaderViewListAdapter)
				((BaseAdapter) ((HeaderViewListAdapter) m_listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public int getSelectedRow() {

		int position = m_listView.getSelectedItemPosition();
		// Position 0 is the header, so one is subtracted; a negative position (nothing selected)
		// passes through. Example: with a header, list position 3 gives row 2.
		return m_headerLineCount == 0 || position < 0 ? position : position - 1;
	}

	@Override
	public void setSelectedRow(int rowNumber) {
		// Inverse of getSelectedRow: with a header, row 0 becomes list position 1.
		m_listView.setSelection(m_headerLineCount == 0 ? rowNumber : rowNumber + 1);		
	}

	@Override
	public void setColumnHeadersLineCount(int lineCount) {
		m_headerLineCount = lineCount;
		// The adapter is detached first so the header can be removed and re-added, then a fresh
		// TableListAdapter is installed to rebuild the list around the new header arrangement.
		m_listView.setAdapter(null);
		if (lineCount == 0) {
			if (m_headerView != null) {
				m_listView.removeHeaderView(m_headerView);
				m_headerView = null;
			}
		} else {
			if (m_headerView != null)
				m_listView.removeHeaderView(m_headerView);
			m_headerView = new HeaderListItem(m_listView.getContext());			
			// Passing false makes the header unselectable, so selection positions start at 1.
			m_listView.addHeaderView(m_headerView,null,false);			
		}
		m_listView.setAdapter(new TableListAdapter());
	}

	@Override
	public void enableSettingsAutoSave(boolean enable) {
	}

	@Override
	public int getColumnWidthInPixels(int column) {
		// Checked against m_columnCount, the value last given to setColumnCount.
		if (column < 0 || column >= m_columnCount)
			throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException("Column index out of bounds:" + column);
		return getColumnWidth(column);		
	}

	@Override
	public void setColumnWidth(int column, int width, int widthType) {
		if (column < 0 || column >= m_columnCount)
			throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException("Column index out of bounds:" + column);
		m_columnWidths[column] = width;
		m_columnWidthTypes[column] = widthType;
	}

	@Override
	public boolean isColumnResizeEnabled() {
		return false;
	}

	@Override
	public void enableColumnResize(boolean enable) {
	}

	@Override
	public void setFont(ApplicationFont font) {
		// The paint object is replaced, not modified; rows read m_textPaint when measured, so row
		// height follows the new font size.
		m_textPaint = FontProvider.getPaintForFont(font);
	}

	@Override
	public void setHeaderFont(ApplicationFont font) {
		m_headerTextPaint = FontProvider.getPaintForFont(font);	
	}

	@Override
	public int getTopRow() {
		return 0;
	}

	@Override
	public void setTopRow(int rowNumber) {
	}

	@Override
	public void setVerticalPadding(int value) {
		m_verticalPadding = value;
	}
	
	// width type 1 is in pixels, 2 is a percentage of the display width, anything else is unspecified (-1)
	private int getColumnWidth(int column) {
		// Percentages use integer math after multiplying: type 2, width 25, display width 480
		// gives 480 * 25 / 100 = 120 pixels.
		return m_columnWidthTypes[column] == 1 ? m_columnWidths[column] :
			m_columnWidthTypes[column] == 2 ? 
					Display.getWidth() * m_columnWidths[column] / 100 : -1; 
	}
	
	private class TableListView extends ListView implements AdapterView.OnItemSelectedListener {	
		
		public TableListView(Context context) {
			super(context);
			// The list listens to its own selection so it can convert positions to row numbers.
			setOnItemSelectedListener(this);
			setScrollbarFadingEnabled(true);
			setScrollingCacheEnabled(false);
		}
		
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int size = m_maxRowCount == 0 ? m_rowCount : Math.min(m_rowCount, m_maxRowCount);
			
			m_preferred.m_width = getMeasuredWidth();
			// Each row is text size plus padding on both sides, with dividers between rows.
			// Example: text size 20, padding 4, 5 rows, divider 1 gives 28 * 5 + 4 * 1 = 144, plus
			// the header's height.
			m_preferred.m_height = (((int) m_textPaint.getTextSize() + m_verticalPadding * 2)) * size +
				Math.max(0, size - 1) * getDividerHeight();
			if (m_headerView != null)
				m_preferred.m_height += m_headerView.getSuggestedMinimumHeight();
			
			// Keeps the width measured by ListView but replaces the height with the computed
			// preferred height.
			setMeasuredDimension(m_preferred.m_width, m_preferred.m_height);
		}
		
		@Override
		protected void onFocusChanged(boolean gainFocus, int direction,
				Rect previouslyFocusedRect) {
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
			// Focus changes are forwarded so the control can fire its own focus events.
			if (gainFocus) 
				m_control.fireOnFocusGained();
			else
				m_control.fireOnFocusLost();
		}
	
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The header cannot be selected, so with a header every position here is at least 1
			// and maps to a row by subtracting one.
			int selection = m_headerLineCount == 0 ?  position : position - 1;
			((VirtualTableControl) m_control).fireSelectionChange(selection);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {	}
	}
	
	private abstract class BaseListItem extends View {
		protected ItemInfo m_info;
		protected GraphicsImpl m_graphics = new GraphicsImpl();
		
		public BaseListItem(Context context) {
			super(context);
		}
		
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Each item is clamped so it never exceeds the display size.
			setMeasuredDimension(Math.min(getSuggestedMinimumWidth(), Display.getWidth()), 
					Math.min(getSuggestedMinimumHeight(), Display.getHeight()));			
		}
		
		@Override
		protected int getSuggestedMinimumWidth() {
			// Sums column widths; an unspecified last column takes what remains of the list width.
			// Example: 100 px, 25% of 480 (120), unspecified last, list width 400 gives 100 + 120
			// + 180 = 400.
			int width = 0;
			if (m_columnWidths != null) {
				for (int i=0; i < m_columnWidths.length; i++) {
					int columnWidth = getColumnWidth(i);
					// the last column gets the remaining space
					if (i == m_columnWidths.length - 1 && columnWidth == -1)
						columnWidth = m_listView.getWidth() - width;					
					width += columnWidth;				
				}
			}
			return width;
		}
		
		protected abstract void drawString(String text,float x,float y,float w,float h,int horizontalStyle,int verticalStyle, ApplicationColor foreColor, TextShadow shadow); 
		
		/**
		 * Paints one cell: background first, then either text or an image, both vertically
		 * centered in the cell.
		 */
		protected void drawItem(int x, int y, int width, int height) {
			Background background = m_info.getBackground();
			if (background != null)
				background.paint(m_graphics, x, y, width, height);
			
			int itemStyle = m_info.getStyle();
			
			// styles 0, 2 and 3 draw the text, all others draw the image
			if (itemStyle == 0 || itemStyle == 3 || itemStyle == 2) {
				ApplicationFont font = m_info.getFont();
				if (font != null)
					m_graphics.setFont(font);
				else
					m_graphics.setTextPaint(m_textPaint);
				
				ApplicationColor foreColor = m_info.getForeColor();
				if (foreColor == null)
					foreColor = isFocused() ? m_focusedForeColor : isEnabled()? m_foreColor : m_disabledForeColor;
				
				int alignmentStyle = getAlignmentStyle(m_info.getAlignment());
				// The y offset centers the text line: cell height 28 and text size 20 give y + 14
				// - 10 = y + 4.
				drawString(m_info.getText(), x, y + (height / 2) - (m_graphics.getTextPaint().getTextSize() / 2), width, height, alignmentStyle, 2, foreColor, m_info.getTextShadow());
				
			} else {
				IImage image = m_info.getImage();
				if (image != null)
					m_graphics.drawImage(image, x, y + (height / 2) - (image.getHeight() / 2), width, height, false, false);
			}
		}
		
		/**
		 * Alignments 0, 1 and 2 map to the same style; any other value falls back to 0.
		 */
		protected int getAlignmentStyle(int itemInfoAlignment) {
			int alignmentStyle = 0;
			switch (itemInfoAlignment) {
				case 0: alignmentStyle = 0; break;
				case 1: alignmentStyle = 1; break;
				case 2: alignmentStyle = 2; break;
			}
			return alignmentStyle;
		}		
	}
	
	private class TableListItem extends BaseListItem implements View.OnClickListener {
		private int m_index;

		public TableListItem(Context context) {
			super(context);
			// One ItemInfo per row view is reused for every cell and reset before each one.
			m_info = new ItemInfo();
			setOnClickListener(this);
		}
		
		public void setIndex(int index) {
			m_index = index;
		}
		
		@Override
		protected int getSuggestedMinimumHeight() {
			// Matches the per-row term in TableListView.onMeasure so measured and drawn heights
			// agree.
			return ((int) m_textPaint.getTextSize()) + 2 * m_verticalPadding;
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			m_graphics.setCanvas(canvas);
			int x = 0;
			for (int column = 0; column < m_columnCount; column++) {
				// Reset so values set for the previous column do not carry into this one.
				m_info.reset();
				
				int columnWidth = getColumnWidth(column);
				// the last column gets the remaining space
				if (column == m_columnCount - 1 && columnWidth == -1)
					columnWidth = getWidth() - x;
					
				((VirtualTableControl) m_control).fillItemInfo(column, m_index, isItemSelected(), m_info);				
				// m_info was filled by the control just before this call, for this column and row
				// index, with the selection state from isItemSelected.
				drawItem(x, 0, columnWidth, getHeight());
				
				x += columnWidth;
			}				
		}
		
		@Override
		protected void drawString(String text, float x, float y, float w, float h, int horizontalStyle, int verticalStyle, ApplicationColor foreColor, TextShadow shadow) {
			m_graphics.drawString(text, x, y, w, h, horizontalStyle, verticalStyle, foreColor, shadow);
		}
		
		@Override
		public void drawableStateChanged() {
			super.drawableStateChanged();
			// Redrawing here lets pressed or selected highlighting show, since isItemSelected
			// reads isPressed and isSelected.
			invalidate();
		}
		
		private boolean isItemSelected() {
			// Compares the list's selected position, shifted by the header offset, with this row,
			// or uses the view's own selected or pressed state.
			return m_listView.getSelectedItemPosition() == (m_headerLineCount == 0 ? m_index : m_index + 1) || isSelected() || isPressed();
		}
		
		@Override
		public void onClick(View v) {
			((VirtualTableControl) m_control).fireSelectionChange(m_index);
			((VirtualTableControl) m_control).fireEnterKeyDown(m_index);
		}
	}
	
	private class HeaderListItem extends BaseListItem {

		public HeaderListItem(Context context) {
			super(context);
			// Holding a ColumnInfo lets onDraw cast m_info for fillColumnInfo.
			m_info = new ColumnInfo();
		}
		
		@Override
		protected int getSuggestedMinimumHeight() {
			// Height grows with the line count: 2 lines, text size 18 and padding 4 give 2 * 18 +
			// 8 = 44.
			return (m_headerLineCount * ((int) m_headerTextPaint.getTextSize())) + 2 * m_verticalPadding;
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			m_graphics.setCanvas(canvas);
			int x = 0;
			for (int column = 0; column < m_columnCount; column++) {
				m_info.reset();
				int columnWidth = getColumnWidth(column);
				// the last column gets the remaining space
				if (column == m_columnCount - 1 && columnWidth == -1)
					columnWidth = getWidth() - x;					
				((VirtualTableControl) m_control).fillColumnInfo(column, (ColumnInfo) m_info);				
				drawItem(x, 0, columnWidth, getHeight());
				
				x += columnWidth;
			}				
		}

		@Override
		protected void drawString(String text, float x, float y, float w, float h, int horizontalStyle, int verticalStyle, ApplicationColor foreColor, TextShadow shadow) {
			m_graphics.drawString(text, x, y, w, h, horizontalStyle, verticalStyle, foreColor, shadow);
		}
	}
	
	private class TableListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Same cap as onMeasure, so the list never shows more rows than it was sized for.
			return m_maxRowCount == 0 ? m_rowCount : Math.min(m_rowCount, m_maxRowCount); 
		}

		@Override
		public Object getItem(int position) {
			// No row data is held here; cell contents are pulled at draw time through
			// fillItemInfo.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		
			TableListItem item;
			// Recycled row views are reused and only their index is updated; the position here
			// excludes the header because the wrapping adapter offsets it.
			if (convertView instanceof TableListItem)
				item = (TableListItem) convertView;
			else
				item = new TableListItem(parent.getContext());
			item.setIndex(position);
			return item;
		}		
	}
}
