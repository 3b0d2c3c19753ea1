/*
 * Maps int keys to objects by boxing each key with Integer.valueOf into one java.util.Hashtable.
 * Boxed keys compare by value, so the same int always finds the same entry. Only the values can be
 * enumerated.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IntHashtable;

import java.util.Hashtable;

/**
 * IntHashtable over java.util.Hashtable with Integer keys (synchronized).
 */
public final class IntHashtableImpl implements IntHashtable {

    private final Hashtable m_table;

    public IntHashtableImpl() {
        m_table = new Hashtable();
    }

    /**
     * initialCapacity only presizes the table; a negative value throws IllegalArgumentException.
     */
    public IntHashtableImpl(int initialCapacity) {
        m_table = new Hashtable(initialCapacity);
    }

    public Object getItem(int key) {
        return m_table.get(Integer.valueOf(key));
    }

    /**
     * Returns the value the key had before, or null; a null value throws NullPointerException.
     */
    public Object putItem(int key, Object value) {
        return m_table.put(Integer.valueOf(key), value);
    }

    public Object remove(int key) {
        return m_table.remove(Integer.valueOf(key));
    }

    public boolean containsKey(int key) {
        return m_table.containsKey(Integer.valueOf(key));
    }

    public IEnumeration elements() {
        return new IEnumerationImpl(m_table.elements());
    }

    public int size() {
        return m_table.size();
    }

    /**
     * True when no key is mapped, the same as size() == 0.
     */
    public boolean isEmpty() {
        return m_table.isEmpty();
    }

    public void clear() {
        m_table.clear();
    }

    public String toString() {
        return m_table.toString();
    }
}
