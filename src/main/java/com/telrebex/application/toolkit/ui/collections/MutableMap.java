package com.telrebex.application.toolkit.ui.collections;

import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IllegalArgumentException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A map of variable size implemented via a platform specific hash table.
 * It holds string keys and string values.
 */
public class MutableMap
{
	/**
	 * Only putValue stores into this table, and only String values, so the String casts on reads
	 * cannot fail.
	 */
	private IHashtable m_map = Platform.createHashtable();

	/**
	 * Map the specified key to the specified value in this map.
	 * @param key string representing the key to be associated with value
	 * @param value string to be associated with key
	 * @return the previous value associated with key, or null if there was no mapping for key
	 */
	public String putValue(String key, String value)
	{
		// Every keyed method rejects a null key here with IllegalArgumentException, so the table
		// never sees a null key.
		if (key == null)
			throw new IllegalArgumentException();
		return (String)m_map.putItem(key, value);
	}
	
	/**
	 * Test for a mapping exist for the key in this map
	 * Note that this method will test for the existence of a mapping and not on the non-null value of
	 * a mapping for the key.
	 * @param key string to check for
	 * @return true if a mapping for key exists, false otherwise
	 */
	public boolean containsKey(String key)
	{
		if (key == null)
			throw new IllegalArgumentException();
		return m_map.containsKey(key);
	}
	
	/**
	 * Test for a mapping exist for the value in this map
	 * @param value string to check for
	 * @return true if a mapping for value exists, false otherwise
	 */
	public boolean containsValue(String value)
	{
		if (value == null)
			throw new IllegalArgumentException();
		// This checks the stored values, not the keys; a null value is rejected the same way as a
		// null key.
		return m_map.contains(value);
	}
	
	/**
	 * Remove the mapping for the key from this map if it is present.
	 * @param key string to associate with value to be removed from this map.
	 * @return the previous value associated with key, or null if there was no mapping for key.
	 */
	public String remove(String key)
	{
		if (key == null)
			throw new IllegalArgumentException();
		// Returns null both when the key was absent and when it was mapped to a null value.
		return (String)m_map.remove(key);
	}
	
	/**
	 * Returns the value assosiated with the key in this map
	 * @param key string key of a map entry
	 * @return the value assosiated with the key, or null if there was no mapping for key
	 */
	public String getValue(String key)
	{
		if (key == null)
			throw new IllegalArgumentException();
		return (String)m_map.getItem(key);
	}
	
	/**
	 * Removes all of the elements from this map
	 */
	public void clear()
	{
		m_map.clear();
	}
	
}
