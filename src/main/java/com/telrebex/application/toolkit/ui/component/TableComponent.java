/*
 * Presents a data query's row set as a selectable, page-cached list of items for a table view.
 * populateRows resets state through clearDataCache, then either takes the row count from a
 * random-access row set or reads the first page of a sequential row set through fillCache. Later
 * reads happen when setSelectedItem moves past what is already cached. getRow(int) finds a row by
 * index, either directly from the random-access set or by looking up a cached value and moving one
 * shared row object to it. prefillItemInfo loads that row into the column's component to produce
 * display text or an image.
 */
package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.HasImage;
import com.telrebex.application.toolkit.ui.HasText;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.MultiRowDataModel;
import com.telrebex.clientvdsc.core.bl.ClientDataRow;
import com.telrebex.clientvdsc.toolkit.bl.RandomAccessRowSet;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public abstract class TableComponent extends MultiRowDataModel {
	/**
	 * Per-column components, indexed by the index passed to prefillItemInfo; getComponent returns
	 * null past the end.
	 */
	protected Array m_components = new Array();

	/**
	 * Shared row object reused for every sequential lookup: getRowFromOffset moves it with
	 * setOffset, so a row returned by getRow(int) changes on the next lookup.
	 */
	private ClientDataRow m_row;
	private RandomAccessRowSet m_randomAccessRowSet;
	private DataRowSet m_rows;

	private DataRow m_selectedRow;

	/**
	 * Rows per cache page, and also how far setSelectedItem reads ahead.
	 */
	private int m_page = 100;
	/**
	 * One int per row read so far, grouped in pages; row n sits at m_cache[n / m_page][n %
	 * m_page].
	 */
	private int[][] m_cache;
	/**
	 * Rows read so far, or the full size for a random-access set; valid indexes are 0 to
	 * m_currentRowCount - 1.
	 */
	private int m_currentRowCount;
	private boolean m_hasMore;

	public TableComponent(UIApplication application, String sourceName) {
		super(application, sourceName);
	}

	@Override
	protected void populateRows() throws DataSourceException {
		clearDataCache();

		m_rows = m_query == null ? null : m_query.getRowSet();

		m_hasMore = m_rows != null;

		if (m_rows != null) {
			if (m_rows instanceof RandomAccessRowSet) {
				m_randomAccessRowSet = (RandomAccessRowSet) m_rows;
				m_currentRowCount = m_randomAccessRowSet.getSize();
				fireModelChangeEvent(19);
			} else {
				// Only a ClientDataRow can be repositioned later; any other row type leaves m_row
				// null, so every sequential lookup returns null.
				DataRow row = m_rows.first();

				if (row instanceof ClientDataRow) {
					m_row = (ClientDataRow) row;
				}

				fillCache(0, m_page);
			}
		} else {
			fireModelChangeEvent(19);
		}
	}

	@Override
	protected void clearDataCache() {
		m_row = null;
		m_hasMore = false;
		m_randomAccessRowSet = null;
		m_cache = null;
		m_currentRowCount = 0;
		m_selectedRow = null;
	}

	protected boolean hasMore() {
		return m_hasMore;
	}

	public void fillCache(int begin, int end) {
		if (m_rows == null) {
			m_hasMore = false;
			return;
		}

		try {
			DataRow row = m_rows.getCurrentRow();

			if (row == null) {
				m_hasMore = false;
				return;
			}

			// Reading resumes after the rows already cached and stops at end or when the set runs
			// out. With page size 100, 150 cached rows and end 250, writing starts at page 1,
			// position 50, page 2 is created after 50 rows, and count stops at 250.
			int currentPage = m_currentRowCount / m_page;
			int[] page = createCachePage(currentPage);

			// computing start position
			int position = m_currentRowCount % m_page;
			int count = m_currentRowCount;

			while (count < end && row != null) {
				// The row's hashCode is the value getRowFromOffset later passes to setOffset.
				page[position] = row.hashCode();
				row = m_rows.next();
				count++;
				position++;

				if (position == m_page) {
					currentPage++;
					page = createCachePage(currentPage);
					position = 0;
				}
			}

			m_hasMore = row != null;

			// Listeners are notified only when rows were actually added.
			if (count != m_currentRowCount) {
				m_currentRowCount = count;
				fireModelChangeEvent(19);
			}
		} catch (DataSourceException e) {
			this.getLog().println(70, "Error filling TableComponent cache", e);
		}
	}

	public void prefillItemInfo(int index, int absoluteRow, boolean isHighlighted, ItemInfo info) throws DataSourceException {
		DataRow row = this.getRow(absoluteRow);

		info.setDataRow(row);

		String infoText = null;
		Component component = this.getComponent(index);

		// Image components show an image with style 1 and empty text. That non-null text, or an
		// error text set here, skips the text branch below.
		if (component instanceof HasImage) {
			try {
				if (row != null && component != null) {
					component.setRowSilentAndUpdateValue(row);
					info.setImage(((HasImage) component).getImage());
					info.setStyle(1);
					infoText = "";
				} else
					infoText = "ERROR";
			} catch (Exception e) {
				this.getLog().println(70, "Error in TableComponent.prefillItemInfo", e);

				infoText = "error[" + index + "]";
			}

			info.setText(infoText);
		}

		// The text branch is also reached when the component is null, which gives "ERROR".
		if (infoText == null) {
			try {
				if (row != null && component != null) {
					component.setRowSilentAndUpdateValue(row);

					if (component instanceof HasText)
						infoText = ((HasText) component).getText();
					else
						infoText = component.getValue();

					if (infoText == null)
						infoText = "";
				} else
					infoText = "ERROR";
			} catch (Exception e) {
				this.getLog().println(70, "Error in TableComponent.prefillItemInfo", e);

				infoText = "error[" + index + "]";
			}

			info.setStyle(0);
			info.setText(infoText);
		}

		// Colours and font are set only when the column exists; highlighted items use the focused
		// colours.
		if (component != null) {
			info.setForeColor(isHighlighted ? component.getFocusedForeColor() : component.getForeColor());
			info.setBackColor(isHighlighted ? component.getFocusedBackColor() : component.getBackColor());
			info.setFont(component.getFont());

			info.m_value = component.getValue();
		}
	}

	public int getCurrentItemCount() {
		return m_currentRowCount;
	}

	public int getSelectedItem() {
		return m_selected;
	}

	public void setSelectedItem(int selected) {
		if (m_selected == selected)
			return;

		// A positive index first reads ahead to one page past it: 120 with page size 100 reads up
		// to 220. If there is still no row at that index, the selection stays unchanged. Zero and
		// negative values, such as the -1 used by setRows, skip this check.
		if (selected > 0) {
			int pageSize = this.getPageSize();
			this.fillCache(0, selected + pageSize);

			if (selected >= this.getCurrentItemCount())
				return;
		}

		// Drops the cached copy so that getRow() loads the newly selected row.
		m_selectedRow = null;

		m_selected = selected;

		fireModelChangeEvent(0);

		fireDataRowChange();
	}

	@Override
	public DataRow getRow() throws DataSourceException {
		if (m_selectedRow != null) {
			return m_selectedRow;
		} else {
			DataRow row = getRow(getSelectedItem());

			// The copy keeps the selected row stable, because later lookups reposition the shared
			// m_row.
			if (row instanceof ClientDataRow) {
				m_selectedRow = ((ClientDataRow) row).copy();

				return m_selectedRow;
			} else
				return row;
		}
	}

	@Override
	public boolean hasRow() throws DataSourceException {
		if (m_randomAccessRowSet != null) {
			return m_randomAccessRowSet.getRow(getSelectedItem()) != null;
		} else {
			// Same lookup as getRow(int): an index outside the cached range gives a negative
			// offset and so no row.
			int offset = getRowOffset(getSelectedItem());

			if (offset < 0)
				return false;
			else
				return getRowFromOffset(offset) != null;
		}
	}

	public void setRows(DataQuery rows) throws DataSourceException {
		if (super.changeDataQuery(rows)) {
			// A changed query clears the selection before the full model change is fired.
			setSelectedItem(-1);
			fireModelChangeEvent(-1);
		}
	}

	protected Component getComponent(int index) {
		return index >= m_components.size() ? null : (Component) m_components.getElement(index);
	}

	public void setPageSize(int page) {
		m_page = page;
	}

	public int getPageSize() {
		return m_page;
	}

	private int[] createCachePage(int index) {
		int cacheLength = m_cache == null ? 0 : m_cache.length;

		// The outer array grows to exactly index + 1 entries and keeps the existing page
		// references; a page that already exists is returned unchanged.
		if (index >= cacheLength) {
			int[][] newCache = new int[index + 1][];

			for (int i = 0; i < cacheLength; i++) {
				newCache[i] = m_cache[i];
			}

			newCache[index] = new int[m_page];

			m_cache = newCache;
		}

		return m_cache[index];
	}

	protected DataRow getRow(int absoluteRow) throws DataSourceException {
		if (m_randomAccessRowSet != null) {
			return m_randomAccessRowSet.getRow(absoluteRow);
		} else {
			int offset = getRowOffset(absoluteRow);

			if (offset < 0)
				return null;
			else
				return getRowFromOffset(offset);
		}
	}

	private int getRowOffset(int absoluteRow) {
		if (m_cache == null) {
			return -1;
		} else if (absoluteRow >= 0 && absoluteRow < m_currentRowCount) {
			// For example, row 250 with page size 100 is read from page 2 at position 50.
			int currentPage = absoluteRow / m_page;
			int position = absoluteRow % m_page;
			return m_cache[currentPage][position];
		} else
			return -1;
	}

	private DataRow getRowFromOffset(int offset) throws DataSourceException {
		if (m_row == null)
			return null;
		else {
			m_row.setOffset(offset);

			return m_row;
		}
	}
}
