package com.telrebex.android.core.platform;

import com.telrebex.common.toolkit.bl.ITimezone;

import java.util.TimeZone;

/**
 * The device's time zone (java.util.TimeZone.getDefault() when it was created).
 */
final class ITimezoneImpl implements ITimezone {

    private final TimeZone m_timeZone;

    ITimezoneImpl() {
        m_timeZone = TimeZone.getDefault();
    }

    public String toString() {
        return m_timeZone.getID();
    }
}
