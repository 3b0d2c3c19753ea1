package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.collections.List;

/**
 * A value model whose value is chosen from a list of choices.
 */
public interface ChoiceDataModel extends ValueDataModel
{
	/**
	 * @return the choices in display order
	 */
	public List getChoices();

	/**
	 * @return index of the chosen entry, -1 for none
	 */
	public int getSelectedIndex();

	/**
	 * @param index index of the entry to choose, -1 for none
	 */
	public void setSelectedIndex(int index);
}
