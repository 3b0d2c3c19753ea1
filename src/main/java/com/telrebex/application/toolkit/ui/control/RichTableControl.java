package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.Component;
import com.telrebex.application.toolkit.ui.component.ItemInfo;
import com.telrebex.application.toolkit.ui.component.RichTableComponent;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IRichTableCanvasControl;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A table whose header and rows are drawn by the toolkit from a RichTableComponent: the header from
 * the model's header components, each row from the model's row components bound to the row's data,
 * both laid out in lines and columns as the model defines them (column width type 0 weight,
 * 1 pixels, 2 percent; line height type 1 pixels, otherwise an equal share). A tap on a row focuses
 * and selects it (told to TableControlActionListener.onSelectionChanged) and then reports Enter
 * (onEnterKey).
 */
public class RichTableControl extends ControlWithGrid
{
	/** Horizontal alignment of drawn text: left. */
	private static final int ALIGN_LEFT = 0;
	/** Vertical alignment of drawn text: centre. */
	private static final int ALIGN_CENTER = 1;

	private RichTableComponent m_model;
	private int m_focusedUIRow = -1;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public RichTableControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createRichTableControl(this);
	}

	/**
	 * For subclasses that create a peer of another kind themselves.
	 * @param application the owning application
	 * @param name the control's id
	 * @param createPeer ignored; marks the constructor that leaves m_widget to the subclass
	 */
	RichTableControl(UIApplication application, String name, boolean createPeer)
	{
		super(application, name);
	}

	private IRichTableCanvasControl getTable()
	{
		return isDisposed() ? null : (IRichTableCanvasControl)m_widget;
	}

	/**
	 * Binds a RichTableComponent; a model of another kind, or null, empties the table.
	 */
	@Override
	public void setDataModel(DataModel model) throws DataSourceException
	{
		m_model = model instanceof RichTableComponent ? (RichTableComponent)model : null;
		super.setDataModel(model);
		if (m_model == null)
		{
			setRowCount(0);
		}
	}

	/**
	 * Takes the row count and the selection from the model.
	 */
	@Override
	protected void setFromDataModel() throws DataSourceException
	{
		super.setFromDataModel();
		if (m_model != null)
		{
			setRowCount(m_model.getCurrentItemCount());
			setFocusedUIRow(m_model.getSelectedItem());
		}
	}

	/**
	 * A change of the loaded rows (19) or of the layout (21) reloads the table.
	 */
	@Override
	public void modelChanged(DataModelChangeEvent event) throws DataSourceException
	{
		super.modelChanged(event);
		if (!m_changing && m_model != null && event.getModel() == m_model
			&& (event.getType() == 19 || event.getType() == 21))
		{
			setFromDataModel();
		}
	}

	/**
	 * Writes the focused row into the model as its selection.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_model != null)
		{
			m_model.setSelectedItem(m_focusedUIRow);
		}
	}

	private void setRowCount(int count)
	{
		IRichTableCanvasControl table = getTable();
		if (table != null)
		{
			table.setUIRowCount(count);
		}
	}

	/**
	 * @return the row drawn focused, -1 for none
	 */
	public int _getFocusedUIRow()
	{
		return m_focusedUIRow;
	}

	/**
	 * Focuses a row; the peer shows it selected.
	 * @param row the row, -1 for none
	 */
	public void setFocusedUIRow(int row)
	{
		m_focusedUIRow = row;
		IRichTableCanvasControl table = getTable();
		if (table != null)
		{
			table.setSelectedIndex(row);
		}
	}

	/**
	 * A row was selected: the model takes the selection, then every TableControlActionListener is
	 * told.
	 * @param row the row
	 */
	public void fireSelectionChange(int row)
	{
		m_focusedUIRow = row;
		m_changing = true;
		try
		{
			setModelValueFromControl(0);
		}
		finally
		{
			m_changing = false;
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof TableControlActionListener)
			{
				((TableControlActionListener)listeners[i]).onSelectionChanged(this, row);
			}
		}
	}

	/**
	 * A row was activated: every TableControlActionListener is told.
	 * @param row the row
	 */
	public void fireEnterKeyDown(int row)
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof TableControlActionListener)
			{
				((TableControlActionListener)listeners[i]).onEnterKey(this, row);
			}
		}
	}

	/**
	 * Draws the header's components.
	 */
	public void _paintHeader(IGraphics g, int x, int y, int width, int height)
	{
		if (m_model == null)
		{
			return;
		}

		int count = m_model._getHeaderLayoutComponentCount();
		int lines = countLines(count, true);
		int line = 0;
		int column = 0;
		float lineY = y;
		float lineHeight = lineHeight(true, line, lines, height);
		for (int i = 0; i < count; i++)
		{
			Object element = m_model._getHeaderLayoutComponent(i);
			if (!(element instanceof Component))
			{
				lineY += lineHeight;
				line++;
				column = 0;
				lineHeight = lineHeight(true, line, lines, height);
				continue;
			}
			Component component = (Component)element;
			float columnX = x + columnOffset(true, column, width);
			float columnWidth = columnWidth(true, column, width);
			g.setFont(component.getFont());
			g.drawString(component.getValue() == null ? "" : component.getValue(), columnX, lineY, columnWidth, lineHeight,
				ALIGN_LEFT, ALIGN_CENTER, component.getForeColor(), null);
			column++;
		}
	}

	/**
	 * Draws one row: each row component bound to the row's data, in the focused or plain colours.
	 */
	public void _paintUIRow(IGraphics g, int x, int y, int width, int height, int index, boolean focused)
	{
		if (m_model == null)
		{
			return;
		}

		ItemInfo info = new ItemInfo();
		int count = m_model._getUIRowLayoutComponentCount();
		int lines = countLines(count, false);
		int line = 0;
		int column = 0;
		int componentIndex = 0;
		float lineY = y;
		float lineHeight = lineHeight(false, line, lines, height);
		for (int i = 0; i < count; i++)
		{
			if (!(m_model._getUIRowLayoutComponent(i) instanceof Component))
			{
				lineY += lineHeight;
				line++;
				column = 0;
				lineHeight = lineHeight(false, line, lines, height);
				continue;
			}

			info.reset();
			try
			{
				m_model.prefillItemInfo(componentIndex, index, focused, info);
			}
			catch (DataSourceException e)
			{
				getLog().println(70, getId() + ": cannot read row " + index, e);
			}
			componentIndex++;

			float columnX = x + columnOffset(false, column, width);
			float columnWidth = columnWidth(false, column, width);
			if (info.getStyle() == ItemInfo.STYLE_IMAGE && info.getImage() != null)
			{
				g.drawImage(info.getImage(), columnX, lineY, columnWidth, lineHeight, false, false);
			}
			else
			{
				ApplicationColor color = info.getForeColor();
				g.setFont(info.getFont());
				g.drawString(info.getText() == null ? "" : info.getText(), columnX, lineY, columnWidth, lineHeight,
					ALIGN_LEFT, ALIGN_CENTER, color, info.getTextShadow());
			}
			column++;
		}
	}

	/**
	 * @return the number of lines: one more than the line markers among the layout elements
	 */
	private int countLines(int count, boolean header)
	{
		int lines = 1;
		for (int i = 0; i < count; i++)
		{
			Object element = header ? m_model._getHeaderLayoutComponent(i) : m_model._getUIRowLayoutComponent(i);
			if (!(element instanceof Component))
			{
				lines++;
			}
		}
		return lines;
	}

	/**
	 * @return the height of a line: its pixel height (type 1), or an equal share of what the
	 *         pixel lines leave
	 */
	private float lineHeight(boolean header, int line, int lines, int height)
	{
		int fixed = 0;
		int shared = 0;
		for (int l = 0; l < lines; l++)
		{
			int type = header ? m_model.getHeaderLineHeightType(l) : m_model.getUIRowLineHeightType(l);
			int value = header ? m_model.getHeaderLineHeight(l) : m_model.getUIRowLineHeight(l);
			if (type == 1 && value > 0)
			{
				fixed += value;
			}
			else
			{
				shared++;
			}
		}

		int type = header ? m_model.getHeaderLineHeightType(line) : m_model.getUIRowLineHeightType(line);
		int value = header ? m_model.getHeaderLineHeight(line) : m_model.getUIRowLineHeight(line);
		if (type == 1 && value > 0)
		{
			return value;
		}
		return shared == 0 ? 0 : Math.max(0, height - fixed) / (float)shared;
	}

	/**
	 * @return the width of a column: pixels (type 1), percent of the width (type 2), or its share
	 *         by weight (type 0) of what the others leave; without any widths all columns share
	 *         the width equally
	 */
	private float columnWidth(boolean header, int column, int width)
	{
		int[] widths = header ? m_model.getHeaderColumnWidths() : m_model.getUIRowColumnWidths();
		int columns = header ? m_model.getHeaderComponentCount() : m_model.getColumnCount();
		if (widths == null || widths.length == 0)
		{
			return columns == 0 ? 0 : width / (float)columns;
		}

		float fixed = 0;
		int weights = 0;
		for (int c = 0; c < widths.length; c++)
		{
			int type = header ? m_model.getHeaderColumnWidthType(c) : m_model.getUIRowColumnWidthType(c);
			if (type == 1)
			{
				fixed += widths[c];
			}
			else if (type == 2)
			{
				fixed += width * widths[c] / 100f;
			}
			else
			{
				weights += widths[c];
			}
		}

		if (column >= widths.length)
		{
			return 0;
		}
		int type = header ? m_model.getHeaderColumnWidthType(column) : m_model.getUIRowColumnWidthType(column);
		if (type == 1)
		{
			return widths[column];
		}
		if (type == 2)
		{
			return width * widths[column] / 100f;
		}
		return weights == 0 ? 0 : Math.max(0, width - fixed) * widths[column] / weights;
	}

	/**
	 * @return the x offset of a column: the widths of the columns before it
	 */
	private float columnOffset(boolean header, int column, int width)
	{
		float offset = 0;
		for (int c = 0; c < column; c++)
		{
			offset += columnWidth(header, c, width);
		}
		return offset;
	}
}
