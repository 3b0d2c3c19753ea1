package com.telrebex.common.toolkit.bl;

/**
 * One named value of a properties tree.
 */
public interface IProperty
{
	String getName();

	/** The value, falling back to the default's value, or null. */
	String getValue();

	void setValue(String value);
}
