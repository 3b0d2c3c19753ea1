/*
 * Maps object keys to values through one java.util.Hashtable, forwarding each call under the
 * table's own lock. keys and elements hand back enumerations wrapped for the toolkit.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;

import java.util.Hashtable;

/**
 * IHashtable over java.util.Hashtable: synchronized, no null keys or values.
 */
public final class IHashtableImpl implements IHashtable {

    private final Hashtable m_table;

    public IHashtableImpl() {
        m_table = new Hashtable();
    }

    /**
     * Lookup uses the key's equals and hashCode; a null key throws NullPointerException.
     */
    public Object getItem(Object key) {
        return m_table.get(key);
    }

    /**
     * Returns the value the key had before, or null; a null key or value throws
     * NullPointerException.
     */
    public Object putItem(Object key, Object value) {
        return m_table.put(key, value);
    }

    public Object remove(Object key) {
        return m_table.remove(key);
    }

    public boolean containsKey(Object key) {
        return m_table.containsKey(key);
    }

    /**
     * Searches values, not keys, using equals, and checks every entry, unlike the hashed
     * containsKey.
     */
    public boolean contains(Object value) {
        return m_table.contains(value);
    }

    public IEnumeration keys() {
        return new IEnumerationImpl(m_table.keys());
    }

    public IEnumeration elements() {
        return new IEnumerationImpl(m_table.elements());
    }

    public int size() {
        return m_table.size();
    }

    public void clear() {
        m_table.clear();
    }

    public String toString() {
        return m_table.toString();
    }
}
