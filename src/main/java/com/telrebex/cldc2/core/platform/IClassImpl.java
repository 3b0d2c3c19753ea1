package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IClass;

/**
 * IClass over java.lang.Class. Two IClassImpls of the same class are equal, so they can serve as
 * table keys.
 */
public final class IClassImpl implements IClass {

    private final Class m_class;

    public IClassImpl(Class cls) {
        m_class = cls;
    }

    public String getName() {
        return m_class.getName();
    }

    public boolean equals(Object o) {
        return o instanceof IClassImpl && ((IClassImpl) o).m_class == m_class;
    }

    public int hashCode() {
        return m_class.hashCode();
    }

    public String toString() {
        return m_class.getName();
    }
}
