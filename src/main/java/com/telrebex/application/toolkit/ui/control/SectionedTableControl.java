package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.SectionDataModel;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IHasScrollIndicator;
import com.telrebex.application.toolkit.ui.platform.ISectionedTableControl;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A table made of sections, each with an optional header, rows and an optional footer drawn by
 * the section from its own data model. The platform peer shows the sections one after the other
 * and reports taps; the table hands them as selection and enter events to the section's
 * SectionListeners and then to its own SectionedTableActionListeners.
 * <p>
 * Bound to a SectionedTableComponent the table shows that model's sections: sections added to the
 * table are added to the model, and sections added to the model appear in the table. Sections are
 * shown in the order they were added; a section is never removed.
 */
public abstract class SectionedTableControl extends ControlWithGrid
{
	/** Row index given with events of a header or footer. */
	public static final int NO_ROW = -1;

	/** The sections handed to the peer, in order; a section's index is its position here. */
	private final ArrayImpl m_sections = new ArrayImpl();

	/** The bound table model, or null. */
	private SectionedTableComponent m_tableModel;

	private int m_selectedSection = -1;
	private int m_selectedRow = NO_ROW;

	/** Stored row of a selected footer, so it differs from a selected header. */
	private static final int FOOTER_ROW = -2;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 * @param style 0 rounded groups, 1 sticky section headers
	 */
	protected SectionedTableControl(UIApplication application, String name, int style)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createSectionedTableControl(this, style);
	}

	private ISectionedTableControl getTable()
	{
		return (ISectionedTableControl)m_widget;
	}

	/*******************************************************************************************
	 * Sections
	 *******************************************************************************************/

	/**
	 * Appends a section. With a table model bound the section is added to the model, which shows
	 * it here; adding a section the table already has does nothing.
	 * @param section the section to append
	 */
	public void addSection(Section section)
	{
		if (m_tableModel != null)
		{
			m_tableModel.addSection(section);
			syncSections();
		}
		else if (m_sections.indexOf(section) < 0)
		{
			attachSection(section);
		}
	}

	/**
	 * Shows a section: it learns its table and index, and the peer starts drawing it.
	 */
	private void attachSection(Section section)
	{
		int index = m_sections.size();
		m_sections.add(section);
		section.setTable(this, index);
		if (!isDisposed())
		{
			getTable().addSection(section);
		}
	}

	/**
	 * Shows the model's sections the table does not show yet, in the model's order.
	 */
	private void syncSections()
	{
		if (m_tableModel != null)
		{
			int count = m_tableModel.getSectionCount();
			for (int i = 0; i < count; i++)
			{
				Section section = m_tableModel.getSection(i);
				if (m_sections.indexOf(section) < 0)
				{
					attachSection(section);
				}
			}
		}
	}

	/**
	 * @param index section index
	 * @return the section shown at that index
	 */
	public Section getSection(int index)
	{
		return (Section)m_sections.getElement(index);
	}

	/**
	 * @return the number of sections shown
	 */
	public int getSectionsCount()
	{
		return m_sections.size();
	}

	/**
	 * Binds a table model. Sections the table already shows are added to the model, then the
	 * model's other sections are shown. A model of another kind, or null, unbinds the table model;
	 * the sections stay.
	 */
	@Override
	public void setDataModel(DataModel model) throws DataSourceException
	{
		m_tableModel = model instanceof SectionedTableComponent ? (SectionedTableComponent)model : null;
		if (m_tableModel != null)
		{
			for (int i = 0; i < m_sections.size(); i++)
			{
				m_tableModel.addSection(getSection(i));
			}
		}

		super.setDataModel(model);
	}

	/**
	 * Shows the sections of the bound table model.
	 */
	@Override
	protected void setFromDataModel() throws DataSourceException
	{
		super.setFromDataModel();
		syncSections();
	}

	/**
	 * The table has no value to write back; selections go to the sections' models as they
	 * happen.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * Measures and draws every section again, for example after sections got new data models.
	 */
	public void reload()
	{
		if (!isDisposed())
		{
			getTable().reload();
		}
	}

	/*******************************************************************************************
	 * Settings
	 *******************************************************************************************/

	/**
	 * @param selectable true if tapping a section header selects it
	 */
	public void setHeaderCouldBeSelected(boolean selectable)
	{
		getTable().setHeaderCouldBeSelected(selectable);
	}

	/**
	 * @param selectable true if tapping a section footer selects it
	 */
	public void setFooterCouldBeSelected(boolean selectable)
	{
		getTable().setFooterCouldBeSelected(selectable);
	}

	/**
	 * Stops the sections from scrolling sideways.
	 */
	public void disableHorizontalScroll()
	{
		getTable().disableHorizontalScroll();
	}

	/**
	 * @param indicator the look of the scroll indicator; ignored by peers without one
	 */
	public void setScrollIndicator(ScrollIndicator indicator)
	{
		if (m_widget instanceof IHasScrollIndicator)
		{
			((IHasScrollIndicator)m_widget).setScrollIndicator(indicator);
		}
	}

	/*******************************************************************************************
	 * For the sections
	 *******************************************************************************************/

	/**
	 * @return the font metrics sections measure their text with
	 */
	public IFontMetrics getMetrics()
	{
		return getTable().getMetrics();
	}

	/**
	 * A section's content changed: the peer measures it again.
	 * @param section the section
	 */
	public void sectionChanged(Section section)
	{
		if (!isDisposed())
		{
			getTable().sectionChanged(section);
		}
	}

	public void headerChanged(Section section)
	{
		if (!isDisposed())
		{
			getTable().headerChanged(section);
		}
	}

	public void footerChanged(Section section)
	{
		if (!isDisposed())
		{
			getTable().footerChanged(section);
		}
	}

	public void cellChanged(Section section)
	{
		if (!isDisposed())
		{
			getTable().cellChanged(section);
		}
	}

	/**
	 * @param section the section whose row count changed
	 * @param headItemCount the number of rows before the change
	 */
	public void countChanged(Section section, int headItemCount)
	{
		if (!isDisposed())
		{
			getTable().countChanged(section, headItemCount);
		}
	}

	public void reloadSection(Section section)
	{
		if (!isDisposed())
		{
			getTable().reloadSection(section);
		}
	}

	public void loadStarted(Section section)
	{
		if (!isDisposed())
		{
			getTable().loadStarted(section);
		}
	}

	public void loadEnded(Section section)
	{
		if (!isDisposed())
		{
			getTable().loadEnded(section);
		}
	}

	/**
	 * A row is about to be drawn: the section's listeners and then the table's listeners may change
	 * its cell information.
	 * @param section the section
	 * @param row the row
	 * @param info the row's cell information, already bound and with its default background
	 * @param selected true if the row is drawn selected
	 */
	public void fireCellInfo(Section section, int row, CellInfo info, boolean selected)
	{
		SectionListener[] sectionListeners = section.getSectionListeners();
		for (int i = 0; i < sectionListeners.length; i++)
		{
			sectionListeners[i].onCellInfo(section, row, info, selected);
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof SectionedTableActionListener)
			{
				((SectionedTableActionListener)listeners[i]).onCellInfo(this, section, row, info, selected);
			}
		}
	}

	/**
	 * A header is about to be drawn; see fireCellInfo.
	 */
	public void fireHeaderInfo(Section section, HeaderInfo info, boolean selected)
	{
		SectionListener[] sectionListeners = section.getSectionListeners();
		for (int i = 0; i < sectionListeners.length; i++)
		{
			sectionListeners[i].onHeaderInfo(section, info, selected);
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof SectionedTableActionListener)
			{
				((SectionedTableActionListener)listeners[i]).onHeaderInfo(this, section, info, selected);
			}
		}
	}

	/**
	 * A footer is about to be drawn; see fireCellInfo.
	 */
	public void fireFooterInfo(Section section, FooterInfo info, boolean selected)
	{
		SectionListener[] sectionListeners = section.getSectionListeners();
		for (int i = 0; i < sectionListeners.length; i++)
		{
			sectionListeners[i].onFooterInfo(section, info, selected);
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof SectionedTableActionListener)
			{
				((SectionedTableActionListener)listeners[i]).onFooterInfo(this, section, info, selected);
			}
		}
	}

	/**
	 * The background getters the peer reads for section index i, from the section.
	 */
	public Background getSectionHeaderBackground(int index)
	{
		return getSection(index).getHeaderBackground();
	}

	public Background getSectionFocusedHeaderBackground(int index)
	{
		return getSection(index).getFocusedHeaderBackground();
	}

	public Background getSectionCellBackground(int index)
	{
		return getSection(index).getCellBackground();
	}

	public Background getSectionFocusedCellBackground(int index)
	{
		return getSection(index).getFocusedCellBackground();
	}

	public Background getSectionFooterBackground(int index)
	{
		return getSection(index).getFooterBackground();
	}

	public Background getSectionFocusedFooterBackground(int index)
	{
		return getSection(index).getFocusedFooterBackground();
	}

	/*******************************************************************************************
	 * Events from the platform peer
	 *******************************************************************************************/

	/**
	 * @return true if the selection was not already on this section and row; it is then stored
	 */
	private boolean select(int group, int row)
	{
		if (m_selectedSection == group && m_selectedRow == row)
		{
			return false;
		}
		m_selectedSection = group;
		m_selectedRow = row;
		return true;
	}

	/**
	 * A row (or, with row -1, a header) was selected. A row's index becomes the selection of the
	 * section's data model, so the model's current row is the selected one, and the section becomes
	 * the selected section of the table model, whose current row is then the same row. Listeners
	 * hear only real changes of the selection.
	 * @param group the section index
	 * @param row the row, or -1
	 */
	public void fireSelectionChanged(int group, int row)
	{
		Section section = getSection(group);
		m_changing = true;
		try
		{
			if (row >= 0)
			{
				SectionDataModel model = section.getDataModel();
				if (model != null)
				{
					model.setSelectedItem(row);
				}
			}
			if (m_tableModel != null)
			{
				m_tableModel.setSelectedSection(section);
			}
		}
		finally
		{
			m_changing = false;
		}

		if (select(group, row))
		{
			SectionListener[] sectionListeners = section.getSectionListeners();
			for (int i = 0; i < sectionListeners.length; i++)
			{
				sectionListeners[i].onSelectionChanged(section, row);
			}

			ControlActionListener[] listeners = getActionListeners();
			for (int i = 0; i < listeners.length; i++)
			{
				if (listeners[i] instanceof SectionedTableActionListener)
				{
					((SectionedTableActionListener)listeners[i]).onSelectionChanged(this, section, row);
				}
			}
		}
	}

	/**
	 * A row was activated (tapped or Enter).
	 * @param group the section index
	 * @param row the row
	 */
	public void fireEnterKeyDown(int group, int row)
	{
		Section section = getSection(group);

		SectionListener[] sectionListeners = section.getSectionListeners();
		for (int i = 0; i < sectionListeners.length; i++)
		{
			sectionListeners[i].onEnterKey(section, row);
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof SectionedTableActionListener)
			{
				((SectionedTableActionListener)listeners[i]).onEnterKey(this, section, row);
			}
		}
	}

	/**
	 * A section header was selected; listeners hear only real changes of the selection.
	 * @param group the section index
	 */
	public void fireHeaderSelectionChanged(int group)
	{
		if (select(group, NO_ROW))
		{
			Section section = getSection(group);

			SectionListener[] sectionListeners = section.getSectionListeners();
			for (int i = 0; i < sectionListeners.length; i++)
			{
				sectionListeners[i].onHeaderSelectionChanged(section);
			}

			ControlActionListener[] listeners = getActionListeners();
			for (int i = 0; i < listeners.length; i++)
			{
				if (listeners[i] instanceof SectionedTableActionListener)
				{
					((SectionedTableActionListener)listeners[i]).onHeaderSelectionChanged(this, section);
				}
			}
		}
	}

	/**
	 * A section header was activated.
	 * @param group the section index
	 */
	public void fireHeaderEnterKeyDown(int group)
	{
		Section section = getSection(group);

		SectionListener[] sectionListeners = section.getSectionListeners();
		for (int i = 0; i < sectionListeners.length; i++)
		{
			sectionListeners[i].onHeaderEnterKey(section);
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof SectionedTableActionListener)
			{
				((SectionedTableActionListener)listeners[i]).onHeaderEnterKey(this, section);
			}
		}
	}

	/**
	 * A section footer was selected; listeners hear only real changes of the selection.
	 * @param group the section index
	 */
	public void fireFooterSelectionChanged(int group)
	{
		if (select(group, FOOTER_ROW))
		{
			Section section = getSection(group);

			SectionListener[] sectionListeners = section.getSectionListeners();
			for (int i = 0; i < sectionListeners.length; i++)
			{
				sectionListeners[i].onFooterSelectionChanged(section);
			}

			ControlActionListener[] listeners = getActionListeners();
			for (int i = 0; i < listeners.length; i++)
			{
				if (listeners[i] instanceof SectionedTableActionListener)
				{
					((SectionedTableActionListener)listeners[i]).onFooterSelectionChanged(this, section);
				}
			}
		}
	}

	/**
	 * A section footer was activated.
	 * @param group the section index
	 */
	public void fireFooterEnterKeyDown(int group)
	{
		Section section = getSection(group);

		SectionListener[] sectionListeners = section.getSectionListeners();
		for (int i = 0; i < sectionListeners.length; i++)
		{
			sectionListeners[i].onFooterEnterKey(section);
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof SectionedTableActionListener)
			{
				((SectionedTableActionListener)listeners[i]).onFooterEnterKey(this, section);
			}
		}
	}
}
