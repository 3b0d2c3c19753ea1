package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.FontSupport;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.ColumnInfo;
import com.telrebex.application.toolkit.ui.component.ItemInfo;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.TableDataModel;
import com.telrebex.application.toolkit.ui.platform.IHasScrollIndicator;
import com.telrebex.application.toolkit.ui.platform.IVirtualTableControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.TableStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Shows a TableDataModel on demand: the widget asks for column and cell info through the callback
 * methods. Each request is filled by the model, then the style, then the action listeners.
 */
public class VirtualTableControl extends ControlWithGrid implements VirtualTableActionCallback
{
	/**
	 * This is null when the current data model is not a TableDataModel.
	 */
	protected TableDataModel	m_model;

	/** Style of data grid. */
	private TableStyle			m_style				= null;

	private int					m_columnCount;
	private int					m_frozenColumnCount;

	private ApplicationFont		m_headerFont		= new ApplicationFont(); 

	/**
	 * These stay -1 until set, and the getters return -1 in that case.
	 */
	private int					m_maxRowsPerPage	= -1;
	private int					m_minRowsPerPage	= -1;
	private int					m_itemCount;

	/**
	 * Creates virtual table control.
	 * @param application Application of this control.
	 * @param layoutArguemnts Layout arguments.
	 */
	public VirtualTableControl(final UIApplication application, final String layoutArguemnts)
	{
		super(application, layoutArguemnts);
		// The widget exists only after this line, so getTableControl must not be used before it.
		m_widget = UIPlatform.getControlFactory().createVirtualTableControl(this);
	}

	/**
	 * Returns current table control instance.
	 * @return Table control.
	 */
	private IVirtualTableControl getTableControl()
	{
		return (IVirtualTableControl)m_widget;
	}

	/**
	 * Sets a data model for this control. Models that are not a <code>TableDataModel</code> clear the table model.
	 * @param dataModel Data model instance.
	 */
	@Override
	public void setDataModel(final DataModel dataModel) throws DataSourceException
	{
		// instanceof is false for null, so a null data model also clears m_model.
		if (dataModel instanceof TableDataModel)
		{
			m_model = (TableDataModel) dataModel;
		}
		else
		{
			m_model = null;
		}
		
		// m_model is assigned before the base call, so any setFromDataModel or
		// setModelValueFromControl reached from the base class reads the new model.
		super.setDataModel(dataModel);
	}
	

	/**
	 * Sets data model item selection from control; without a model the table is emptied.
	 */
	@Override
	protected void setModelValueFromControl(final int itemCount)
	{
		// Without a model, both counts drop to 0 and the widget shows an empty table.
		if (m_model != null)
		{
			m_model.setSelectedItem(getTableControl().getSelectedRow());
		}
		else
		{
			setColumnCount(0);
			setItemCount(0);
		}
	}

	/**
	 * Sets column number from data model.
	 */
	protected void setColumnsFromDataModel()
	{
		// Requires a non-null m_model; the same holds for the two methods below.
		setColumnCount(m_model.getColumnCount());
	}

	/**
	 * Sets item count from data model.
	 */
	protected void setItemCountFromDataModel()
	{
		setItemCount(m_model.getCurrentItemCount());
	}

	/**
	 * Sets item selection from data model.
	 */
	protected void setSelectedItemFromDataModel()
	{
		setSelectedRow(m_model.getSelectedItem());
	}

	/**
	 * Sets control values from data model.
	 */
	@Override
	protected void setFromDataModel() throws DataSourceException
	{
		// Columns and row count reach the widget before the selection. refresh runs last, after
		// the base class has applied its part.
		setColumnsFromDataModel();
		setItemCountFromDataModel();
		setSelectedItemFromDataModel();
		super.setFromDataModel();
		refresh();
	}

	/**
	 * Starts update of the table widget.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		 ((IVirtualTableControl)m_widget).startUpdate();
	}

	/**
	 * Reaction on data model change event. Ignored while this control changes the model, except for event type 19.
	 */
	@Override
	public void modelChanged(final DataModelChangeEvent event) throws DataSourceException
	{
		final int type = event.getType();

		// Events raised while this control is itself calling the model are ignored, except type
		// 19, which always re-reads the item count. Type 0 re-reads the selection.
		if (!m_changing || type == 19)
		{
			super.modelChanged(event);

			switch (type)
			{
			case 0:
				setSelectedItemFromDataModel();
				break;
			case 19:
				setItemCountFromDataModel();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Notifies table control action listeners on selection change.
	 * @param selection Current row selection.
	 */
	private void notifyAboutSelectionChange(final int selection)
	{
		// Only TableControlActionListener instances are called, in the order getActionListeners
		// returns them.
		for (final ControlActionListener listener : getActionListeners())
		{
			if (listener instanceof TableControlActionListener)
			{
				((TableControlActionListener) listener).onSelectionChanged(this, selection);
			}
		}
	}

	/**
	 * Pulls current column information from action listeners.
	 * @param column Column to retireve info for.
	 * @param info Column info to fill retrieved info to.
	 */
	private void fillColumnInfoFromActionListeners(final int column, ColumnInfo info)
	{
		for (final ControlActionListener listener : getActionListeners())
		{
			if (listener instanceof VirtualTableActionListener)
			{
				((VirtualTableActionListener) listener).onColumnInfo(this, column, info);
			}
		}
	}

	/**
	 * Pulls current item information from action listeners.
	 * @param column Column number.
	 * @param row Row number.
	 * @param selected Refers to current selection.
	 * @param info Info carrier structure.
	 */
	private void fillItemInfoFromActionListeners(final int column, final int row, final boolean selected, ItemInfo info)
	{
		for (final ControlActionListener listener : getActionListeners())
		{
			if (listener instanceof TableControlActionListener)
			{
				((TableControlActionListener) listener).onCellInfo(this, column, row, selected, info);
			}
		}
	}

	/**
	 * Reaction on enter key down.
	 */
	@Override
	public void fireEnterKeyDown(final int keyCode)
	{
		for (final ControlActionListener listener : getActionListeners())
		{
			if (listener instanceof TableControlActionListener)
			{
				((TableControlActionListener) listener).onEnterKey(this, keyCode);
			}
		}
	}

	/**
	 * Notifies internal action listeners on column header click.
	 */
	@Override
	public void fireColumnHeaderClick(final int column)
	{
		for (final ControlActionListener listener : getActionListeners())
		{
			if (listener instanceof VirtualTableActionListener)
			{
				((VirtualTableActionListener) listener).onColumnHeaderClick(this, column);
			}
		}
	}

	/**
	 * Notifies internal action listeners on column accessory click.
	 */
	@Override
	public void fireColumnAccessoryClick(final int column)
	{
		for (final ControlActionListener listener : getActionListeners())
		{
			if (listener instanceof VirtualTableActionListener)
			{
				((VirtualTableActionListener) listener).onColumnAccessoryClick(this, column);
			}
		}
	}

	@Override
	public void fireSelectionChange(final int selection)
	{
		// Without this guard, the model's type 0 event from setSelectedItem would feed back into
		// setSelectedRow.
		m_changing = true;
		
		if(m_model != null)
		{
			m_model.setSelectedItem(selection);
		}
		
		notifyAboutSelectionChange(selection);
		m_changing = false;
	}

	/**
	 * Prefills given range of local cache.
	 * @param from Start from.
	 * @param to End to.
	 */
	@Override
	public void fillCache(final int from, final int to)
	{
		// Model events during cache filling are ignored, except type 19, which still updates the
		// item count.
		m_changing = true;
		
		if (m_model != null)
		{
			m_model.fillCache(from, to);
		}
		
		m_changing = false;
	}

	/**
	 * Applies style header background, foreground color and text shadow to given column.
	 * @param column Column number.
	 * @param info Column information where colors should be applied.
	 */
	private void applyStyleColorsToColumn(final int column, ColumnInfo info)
	{
		// Header style values overwrite whatever the model put into info. For cells, by contrast,
		// the style only fills fields that are still empty.
		if (m_style != null)
		{
			Background background = m_style.getHeaderBackground();
			if (background != null)
			{
				info.setBackground(background);
			}
			
			ApplicationColor foreColor = m_style.getHeaderForeColor();
			if (foreColor != null)
			{
				info.setForeColor(foreColor);
			}
			
			TextShadow textShadow = m_style.getHeaderShadow();
			if (textShadow != null)
			{
				info.setTextShadow(textShadow);
			}
		}
	}

	/**
	 * Fills given info for a given column.
	 * @param column Column to fill information for.
	 * @param info Column information where colors should be applied.
	 */
	@Override
	public void fillColumnInfo(final int column, ColumnInfo info)
	{
		// The order is model, then style, then listeners; each later step can replace values set
		// by an earlier one.
		m_changing = true;
		
		if (m_model != null)
		{
			m_model.fillColumnInfo(column, info);
		}
		
		applyStyleColorsToColumn(column, info);
		fillColumnInfoFromActionListeners(column, info);
		
		m_changing = false;
	}

	/**
	 * Applies style font, background, foreground colors and text shadow to given cell of this data grid.
	 * @param column Column number.
	 * @param row Row number.
	 * @param selected Refers to current selection.
	 * @param info Info carrier.
	 */
	private void applyStyleColorsToCell(final int column, final int row, final boolean selected, ItemInfo info)
	{
		// Odd rows use the odd-row style value when it is set and otherwise fall back to the
		// general value. Because of this, row 3 may differ from row 2, while row 4 looks like row
		// 2. A negative odd row, such as -3 % 2 == -1, also counts as odd.
		if (m_style != null)
		{
			Background background;
			ApplicationColor foreColor;
			TextShadow textShadow;

			if (selected)
			{
				ApplicationFont font = FontSupport.apply(m_style.getSelectedCellFont(), info.getFont(), false);
				if (font != null)
				{
					info.setFont(font);
				}
				
				background = (row % 2) != 0 ? m_style.getSelectedCellBackgroundOddRow() : null;
				if (background == null)
				{
					background = m_style.getSelectedCellBackground();
				}
			}
			else
			{
				ApplicationFont font = FontSupport.apply(m_style.getCellFont(), info.getFont(), false);
				if (font != null)
				{
					info.setFont(font);
				}

				background = (row % 2) != 0 ? m_style.getCellBackgroundOddRow() : null;
				if (background == null)
				{
					background = m_style.getCellBackground();
				}
			}
			
			// Background, shadow and fore color are applied only when the model left that field
			// null.
			if (background != null && info.getBackground() == null)
			{
				info.setBackground(background);
			}
			
			if (selected)
			{
				textShadow = (row % 2) != 0 ? m_style.getSelectedCellShadowOddRow() : null;
				foreColor = (row % 2) != 0 ? m_style.getSelectedCellForeColorOddRow() : null;
				if (foreColor == null)
				{
					foreColor = m_style.getSelectedCellForeColor();
				}
				if (textShadow == null)
				{
					textShadow = m_style.getSelectedCellShadow();
				}
			}
			else
			{
				textShadow = (row % 2) != 0 ? m_style.getCellShadowOddRow() : null;
				foreColor = (row % 2) != 0 ? m_style.getCellForeColorOddRow() : null;
				if (foreColor == null)
				{
					foreColor = m_style.getCellForeColor();
				}
				if (textShadow == null)
				{
					textShadow = m_style.getCellShadow();
				}
			}
			
			if (textShadow != null && info.getTextShadow() == null)
			{
				info.setTextShadow(textShadow);
			}
				
			if (foreColor != null && info.getForeColor() == null)
			{
				info.setForeColor(foreColor);
			}
		}
	}

	/**
	 * Fills item information for given cell with specific selection status.
	 * @param column Column number.
	 * @param row Row number.
	 * @param selected Refers to current selection.
	 * @param info Info carrier.
	 */
	@Override
	public void fillItemInfo(final int column, final int row, final boolean selected, ItemInfo info)
	{
		// A DataSourceException from the model is logged and dropped, so the style and the
		// listeners still fill the cell.
		m_changing = true;

		if (m_model != null)
		{
			try
			{
				m_model.prefillItemInfo(column, row, selected, info);
			}
			catch (final DataSourceException exeption)
			{
				getLog().println(70, "RichTableControl: exception in item prefilling", exeption);
			}
		}

		applyStyleColorsToCell(column, row, selected, info);
		fillItemInfoFromActionListeners(column, row, selected, info);
		
		m_changing = false;
	}

	/**
	 * Sets total virtual list column count.
	 * @param columnCount Total column count.
	 */
	public void setColumnCount(final int columnCount)
	{
		// getColumnCount returns this stored value, not a value read back from the widget.
		final IVirtualTableControl tableControl = getTableControl();
		m_columnCount = columnCount;
		tableControl.setColumnCount(m_columnCount);
	}

	/**
	 * Sets total virtual list item count.
	 * @param itemCount Total item count.
	 */
	public void setItemCount(final int itemCount)
	{
		final IVirtualTableControl tableControl = getTableControl();
		m_itemCount = itemCount;
		tableControl.setRowCount(m_itemCount);
	}

	public void setMaxRowsPerPage(final int maxRowsPerPage)
	{
		final IVirtualTableControl tableControl = getTableControl();
		m_maxRowsPerPage = maxRowsPerPage;
		tableControl.setMaxRowsPerPage(m_maxRowsPerPage);
	}

	public void setMinRowsPerPage(final int minRowsPerPage)
	{
		final IVirtualTableControl tableControl = getTableControl();
		m_minRowsPerPage = minRowsPerPage;
		tableControl.setMinRowsPerPage(m_minRowsPerPage);
	}

	public void setNumberOfFrozenColumns(final int frozenColumnCount)
	{
		final IVirtualTableControl tableControl = getTableControl();
		m_frozenColumnCount = frozenColumnCount;
		tableControl.setNumberOfFrozenColumns(m_frozenColumnCount);
	}

	/**
	 * Returns current item selection.
	 * @return Item selection.
	 */
	public int getSelectedRow()
	{
		return getTableControl().getSelectedRow();
	}

	/**
	 * For a row above 0, the model first caches rows 0..row+24; row 10 caches rows 0..34. A row at
	 * or beyond the model's current item count is then not passed on, and the widget keeps its
	 * previous selection. Rows of 0 or less skip both steps.
	 */
	public void setSelectedRow(final int selectedRow)
	{
		//set cache to control, at least for that selected row + some more
		if(m_model != null && selectedRow > 0)
		{
			m_model.fillCache(0, selectedRow + 24);
			if(selectedRow >= m_model.getCurrentItemCount())
			{
				return;
			}
		}
		
		getTableControl().setSelectedRow(selectedRow);
	}

	/**
	 * Enables two line headers for column headers.
	 */
	public void setTwoLineColumnHeaders()
	{
		getTableControl().setColumnHeadersLineCount(2);
	}

	/**
	 * Enables one line headers for column headers.
	 */
	public void setOneLineColumnHeaders()
	{
		getTableControl().setColumnHeadersLineCount(1);
	}

	/**
	 * Sets number of lines to be shown in column header cell.
	 * @param lineCount Line count to be shown in column header cell.
	 */
	public void setColumnHeadersLineCount(final int lineCount)
	{
		getTableControl().setColumnHeadersLineCount(lineCount);
	}

	public int getColumnCount()
	{
		return m_columnCount;
	}

	public int getItemCount()
	{
		return m_itemCount;
	}

	public int getMaxRowsPerPage()
	{
		return m_maxRowsPerPage;
	}

	public int getMinRowsPerPage()
	{
		return m_minRowsPerPage;
	}

	public int getNumberOfFrozenColumns()
	{
		return m_frozenColumnCount;
	}
	
	/**
	 * Enables or disables column width settings auto save. 
	 */
	public void enableSettingsAutoSave(final boolean enable)
	{
		getTableControl().enableSettingsAutoSave(enable);
	}

	public int getColumnWidthInPixels(final int column)
	{
		return getTableControl().getColumnWidthInPixels(column);
	}

	public void setColumnWidth(final int column, final int value, final int percents)
	{
		getTableControl().setColumnWidth(column, percents, value);
	}
	
	public boolean isColumnResizeEnabled()
	{
		return getTableControl().isColumnResizeEnabled();
	}

	public void setHeaderFont(final ApplicationFont headerFont)
	{
		final IVirtualTableControl tableControl = getTableControl();
		m_headerFont = headerFont;
		tableControl.setHeaderFont(headerFont);
	}
	
	public ApplicationFont getHeaderFont()
	{
		// Never returns null. When no header font is stored, a new one is returned each time
		// without being stored.
		return m_headerFont == null ? new ApplicationFont() : m_headerFont;
	}

	/**
	 * Sets top row
	 */
	public void setTopRow(final int index)
	{
		getTableControl().setTopRow(index);
	}
	
	/**
	 * Returns top row
	 */
	public int getTopRow()
	{
		return getTableControl().getTopRow();
	}
	
	/**
	 * Sets vertical padding per cell. 
	 */
	public void setVerticalPadding(final int padding)
	{
		getTableControl().setVerticalPadding(padding);
	}
	
	public void enableColumnResize(boolean enable)
	{
		getTableControl().enableColumnResize(enable);
	}
	


    @Override
 	public void setVisualStyle(final VisualStyleHider style)
 	{
    	super.setVisualStyle(style);
    	
    	// Cleared so that a style of another type drops the previous table style.
    	// applyControlStyle then receives null.
    	m_style = null;
	     // style must not be null.
	     final VisualStyle visualStyle = style.getStyle();
	    
	 	if (visualStyle instanceof ContainerStyle)
	 	{
	 		applyFont(((ContainerStyle) visualStyle).getFont());
	 		m_style = ((ContainerStyle) visualStyle).Table;
	 	}
	 	else if (visualStyle instanceof TableStyle)
	 	{
	 	   	m_style = (TableStyle)visualStyle;
	 	}
	
	 	applyControlStyle(m_style);
	
	 	// The header font and grid style are applied only once a widget exists. The style's header
	 	// font is combined with the current header font, not swapped in for it.
	 	if (m_style != null && m_widget != null)
	 	{
	 		final ApplicationFont headerFont = FontSupport.apply(m_style.getHeaderFont(), m_headerFont, false);
	 		if (headerFont != null)
	 		{
	 			setHeaderFont(headerFont);
	 		}
			super.applyGridStyle(m_style);
		}
	}
 	
 	public void setScrollIndicator(final ScrollIndicator indicator)
 	{
 		// A widget without IHasScrollIndicator ignores the indicator.
 		if (m_widget instanceof IHasScrollIndicator)
 		{
 			((IHasScrollIndicator)m_widget).setScrollIndicator(indicator);
 		}
 	}

}
