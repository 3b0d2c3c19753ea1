package com.telrebex.application.toolkit.ui.model;

/**
 * A model holding a single value shown and edited as text.
 */
public interface ValueDataModel extends DataModel
{
	/**
	 * @return the current value as text, may be null
	 */
	public String getValue();

	/**
	 * Sets the value from its text form.
	 * @param value the new value, may be null
	 */
	public void setValue(String value);
}
