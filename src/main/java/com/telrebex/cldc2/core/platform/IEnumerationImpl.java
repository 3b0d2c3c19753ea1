/*
 * Adapts a java.util.Enumeration to the toolkit IEnumeration by plain forwarding, with no state of
 * its own; the hashtable wrappers hand these out.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IEnumeration;

import java.util.Enumeration;

/**
 * IEnumeration over a java.util.Enumeration.
 */
final class IEnumerationImpl implements IEnumeration {

    private final Enumeration m_enumeration;

    IEnumerationImpl(Enumeration enumeration) {
        m_enumeration = enumeration;
    }

    public boolean hasMoreElements() {
        return m_enumeration.hasMoreElements();
    }

    public Object nextElement() {
        return m_enumeration.nextElement();
    }
}
