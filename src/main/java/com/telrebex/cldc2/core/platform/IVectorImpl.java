/*
 * Keeps an ordered, growable list of objects in one java.util.Vector and forwards each call to it.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IVector;

import java.util.Vector;

/**
 * IVector over java.util.Vector (synchronized).
 */
public final class IVectorImpl implements IVector {

    private final Vector m_vector;

    public IVectorImpl() {
        m_vector = new Vector();
    }

    /**
     * The capacity only presizes storage; size starts at 0 either way.
     */
    public IVectorImpl(int initialCapacity) {
        m_vector = new Vector(initialCapacity);
    }

    public void addElement(Object element) {
        m_vector.addElement(element);
    }

    /**
     * An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException.
     */
    public Object elementAt(int index) {
        return m_vector.elementAt(index);
    }

    /**
     * Removes only the first element that matches by equals, and returns false when none matches.
     */
    public boolean removeElement(Object element) {
        return m_vector.removeElement(element);
    }

    public int size() {
        return m_vector.size();
    }

    public String toString() {
        return m_vector.toString();
    }
}
