package com.telrebex.application.toolkit.ui.model;

/**
 * Describes a change of a DataModel. The type codes used by the toolkit models are:
 * -1 everything changed (reload), 0 the value or selection changed, 1 editability, 2 validity,
 * 3 visibility, 4..13 fonts and colours of the component, 14 the current data row,
 * 19 the loaded row count, 20 the columns, 21 and 22 before and after the row set is replaced,
 * 23, 24 and 25 the row, header and footer layouts.
 */
public class DataModelChangeEvent
{
	/** Everything changed; listeners reload all data. */
	public static final int ALL_CHANGED = -1;
	/** The value (or the selection) changed. */
	public static final int VALUE_CHANGED = 0;
	/** The validity of the model changed. */
	public static final int VALIDITY_CHANGED = 2;
	/** The visibility of the model changed. */
	public static final int VISIBILITY_CHANGED = 3;
	/** The current data row of the model changed. */
	public static final int ROW_CHANGED = 14;

	private final DataModel m_model;
	private final int m_type;

	/**
	 * @param model the model that changed
	 * @param type what changed
	 */
	public DataModelChangeEvent(DataModel model, int type)
	{
		m_model = model;
		m_type = type;
	}

	/**
	 * @return the model that changed
	 */
	public DataModel getModel()
	{
		return m_model;
	}

	/**
	 * @return the change type
	 */
	public int getType()
	{
		return m_type;
	}
}
