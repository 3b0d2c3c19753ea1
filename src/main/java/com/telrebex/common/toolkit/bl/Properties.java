package com.telrebex.common.toolkit.bl;

/**
 * A tree of named string values. Names of nested groups are joined with '$' in keys
 * (e.g. "CLIENTSERVICE$AUTH_PORT"). A missing value falls back to the defaults tree.
 */
public interface Properties
{
	/**
	 * The child group name, or null when it exists neither here nor in the defaults and create is
	 * false.
	 */
	Properties getProperties(String name, boolean create);

	Properties getPropertiesWithCheck(String name) throws PropertyNotFoundException;

	IProperty getProperty(String name);

	String getString(String name, String defaultValue);

	String getStringWithCheck(String name) throws PropertyNotFoundException;

	/** Stores value and returns it. */
	String setString(String name, String value);

	int getInt(String name, int defaultValue);

	int getIntWithCheck(String name) throws PropertyNotFoundException;

	int setInt(String name, int value);

	long getLong(String name, long defaultValue);

	long getLongWithCheck(String name) throws PropertyNotFoundException;

	long setLong(String name, long value);

	boolean getBoolean(String name, boolean defaultValue);

	boolean getBooleanWithCheck(String name) throws PropertyNotFoundException;

	boolean setBoolean(String name, boolean value);

	/** The value split at white space. */
	String[] getStringArray(String name, String[] defaultValue);

	String[] getStringArrayWithCheck(String name) throws PropertyNotFoundException;

	String[] setStringArray(String name, String[] value);

	void removeProperty(String name);

	/** True only for a child of this node itself, not one known only to the defaults. */
	boolean containsProperty(String name);

	/** True when this node or a descendant was changed since it was last saved. */
	boolean propertiesChanged();
}
