package com.telrebex.application.toolkit.ui.model;

/**
 * A change event of a RepeatableModel that also names the group it concerns; -1 means all
 * groups.
 */
public class RepeaterModelEvent extends DataModelChangeEvent
{
	private final int m_groupIndex;

	/**
	 * @param model the model that changed
	 * @param type what changed (19: rows of a group, 21: number of groups)
	 * @param groupIndex the group concerned, -1 for all
	 */
	public RepeaterModelEvent(DataModel model, int type, int groupIndex)
	{
		super(model, type);
		m_groupIndex = groupIndex;
	}

	/**
	 * @return the group concerned, -1 for all
	 */
	public int getGroupIndex()
	{
		return m_groupIndex;
	}
}
