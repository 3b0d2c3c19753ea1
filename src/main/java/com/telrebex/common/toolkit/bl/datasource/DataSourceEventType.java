/*
 * Lists the kinds of data source events as a closed set of named constants. Event classes pass one
 * to DataSourceEvent, as DataObjectEvent does with OBJECT_CHANGED and DataRowSetEvent with
 * ROW_SET_CHANGED, and listeners read it back with getType.
 */
package com.telrebex.common.toolkit.bl.datasource;

/**
 * The kinds of data source events. Instances are compared by identity.
 */
public final class DataSourceEventType
{
    public static final DataSourceEventType DATA_CHANGED = new DataSourceEventType("DATA_CHANGED");
    public static final DataSourceEventType ROW_ADDED = new DataSourceEventType("ROW_ADDED");
    public static final DataSourceEventType ROW_DELETED = new DataSourceEventType("ROW_DELETED");
    public static final DataSourceEventType ROW_MODIFIED = new DataSourceEventType("ROW_MODIFIED");
    public static final DataSourceEventType ROW_SET_CHANGED = new DataSourceEventType("ROW_SET_CHANGED");
    public static final DataSourceEventType OBJECT_CHANGED = new DataSourceEventType("OBJECT_CHANGED");
    public static final DataSourceEventType LEASE_ABOUT_TO_EXPIRE = new DataSourceEventType("LEASE_ABOUT_TO_EXPIRE");
    public static final DataSourceEventType LEASE_EXPIRED = new DataSourceEventType("LEASE_EXPIRED");
    public static final DataSourceEventType LEASE_RENEWED = new DataSourceEventType("LEASE_RENEWED");

    private final String m_name;

    /**
     * Private, so the nine constants above are the only instances and an identity check covers
     * every kind.
     */
    private DataSourceEventType(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        // Each name matches its constant's field name, e.g. "LEASE_EXPIRED", so a printed type
        // shows which constant it is.
        return m_name;
    }
}

// EOF
