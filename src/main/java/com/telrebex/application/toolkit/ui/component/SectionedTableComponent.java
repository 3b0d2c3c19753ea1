package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.GenericDataModel;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.application.toolkit.ui.model.SectionDataModel;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The model of a sectioned table: its sections in display order and the selected section. A table
 * bound to it shows every section added here, and adds the sections given to the table here. The
 * rows themselves come from each section's own data model, so the model's current row is the
 * selected row of the selected section's data model.
 */
public class SectionedTableComponent extends GenericDataModel
{
	private final ArrayImpl m_sections = new ArrayImpl();
	private Section m_selectedSection;

	/**
	 * @param application the owning application
	 * @param name the model's name
	 */
	public SectionedTableComponent(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * Appends a section; listeners are told that the sections changed. A section already held is
	 * not added again.
	 * @param section the section to append
	 */
	public void addSection(Section section)
	{
		if (m_sections.indexOf(section) < 0)
		{
			m_sections.add(section);
			fireModelChangeEvent(DataModelChangeEvent.ALL_CHANGED);
		}
	}

	/**
	 * @param index section index
	 * @return the section at that index
	 */
	public Section getSection(int index)
	{
		return (Section)m_sections.getElement(index);
	}

	/**
	 * @return the number of sections
	 */
	public int getSectionCount()
	{
		return m_sections.size();
	}

	/**
	 * @return the section of the last selection, or null
	 */
	public Section getSelectedSection()
	{
		return m_selectedSection;
	}

	/**
	 * Records which section holds the selection; listeners get a value event when it changes.
	 * The selected row itself is the selection of that section's data model.
	 * @param section the section of the selected row, header or footer
	 */
	public void setSelectedSection(Section section)
	{
		if (m_selectedSection != section)
		{
			m_selectedSection = section;
			fireModelChangeEvent(DataModelChangeEvent.VALUE_CHANGED);
		}
	}

	/**
	 * @return the selected row of the selected section's data model, or null without a selection
	 */
	@Override
	public DataRow getRow() throws DataSourceException
	{
		SectionDataModel model = m_selectedSection == null ? null : m_selectedSection.getDataModel();
		return model == null ? null : model.getRow();
	}

	@Override
	public boolean hasRow() throws DataSourceException
	{
		return getRow() != null;
	}
}
