package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IBoolean;

/**
 * The two boolean values. Only TRUE and FALSE exist, so they may be compared with ==.
 */
public final class IBooleanImpl implements IBoolean {

    public static final IBooleanImpl TRUE = new IBooleanImpl(true);
    public static final IBooleanImpl FALSE = new IBooleanImpl(false);

    private final boolean m_value;

    private IBooleanImpl(boolean value) {
        m_value = value;
    }

    public boolean booleanValue() {
        return m_value;
    }

    public String toString() {
        return String.valueOf(m_value);
    }
}
