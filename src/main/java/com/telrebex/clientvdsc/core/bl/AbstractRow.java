/*
 * Provides the row logic shared by the connection-specific row classes. The constructors copy the
 * super-user and auto-commit flags from the owning connection, and the user offset is resolved
 * lazily from a user connection's name. Name-based accessors turn a name into a column index
 * through indexOfAttribute, then delegate to the index-based overloads. Subclasses supply value
 * lookup, attribute indexing and history data, and read failures are rethrown as
 * DataSourceException.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.FollowConstraint;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCRow;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataFollowConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Base row abstraction for internal VDSCRowHandles.
 */
abstract class AbstractRow implements VDSCRow {

    // Internal

    final boolean m_superUser;
    final boolean m_autoCommit;
    
    final VDSCConnection m_connection;
    
    /**
     * Zero means not yet resolved; getUser fills this from the user connection's name on first
     * use.
     */
    private int m_user;
    
    /**
     * Internal Row for User Connection. Copies superUser and autoCommit flags.
     * @param connection the user connection
     */
    AbstractRow(UserConnection connection) {
        m_superUser = connection.m_superUser;
        m_autoCommit = connection.m_autoCommit;
        m_connection = connection;
    }
    
    /**
     * Internal Row for Main Connection. Super user without autoCommit.
     * @param connection the main connection
     */
    AbstractRow(MainConnection connection) {
        // Rows of the main connection are always super-user and never auto-commit, whatever the
        // connection holds.
        m_superUser = true;
        m_autoCommit = false;
        m_connection = connection;
    }

    final boolean hasUser() {
        // Answers true for a user connection with a name even before getUser has resolved it, so
        // no string2offset lookup is needed.
        return m_user != 0 ||
            (m_connection instanceof UserConnection) && ((UserConnection)m_connection).m_user != null;
    }

    final int getUser() throws DataSourceException {
        // The offset is cached after the first lookup, but a zero result stays unresolved and is
        // looked up again on the next call; rows without a user connection always return 0.
        if (m_user == 0 && m_connection instanceof UserConnection) {
            UserConnection connection = (UserConnection)m_connection;
            String user = connection.m_user;
            if (user != null) {
                m_user = connection.m_connection.string2offset(user, true);
            }
        }
        return m_user;
    }

    // Public Implementation
    
    public final VDSCConnection getConnection() {
        return m_connection;
    }

    public final boolean isNull(int i) throws DataSourceException {
        boolean rc = false;
        try {
            // A null string value counts as SQL-style null; passing a null attribute name tells
            // the subclass only the index is known.
            rc = getString(i, null) == null;
        } catch (Exception e) {
            // Any failure, including a VScriptException from the subclass, surfaces as a
            // DataSourceException tagged with the operation name.
            throw DataSourceException.wrap(e, "isNull", this);
        }
        return rc;
    }
    
    public final boolean isNull(String string) throws DataSourceException {
        boolean rc = false;
        try {
            // The lookup passes false for updatable because this is a read; the name is also
            // passed so the subclass can use it.
            rc = getString(indexOfAttribute(string, false), string) == null;
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "isNull", this);
        }
        return rc;
    }
    
    public final String getString(int i) throws DataSourceException {
        String rc = null;
        try {
            rc = getString(i, null);
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "getString", this);
        }
        return rc;
    }
    
    public final String getString(String string) throws DataSourceException {
        String rc = null;
        try {
            rc = getString(indexOfAttribute(string, false), string);
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "getString", this);
        }
        return rc;
    }

    public final void updateNull(int i) throws DataSourceException {
        updateString(i, null);
    }
    
    public final void updateNull(String string) throws DataSourceException {
        // Update paths resolve the name with updatable true, unlike the read accessors.
        updateString(indexOfAttribute(string, true), null);
    }

    public final void updateString(String string, String value) throws DataSourceException {
        updateString(indexOfAttribute(string, true), value);
    }
    
    public final long getTimestamp() throws DataSourceException {
        return getHistoryTime();
    }

    public final DataFollowConstraint getFollowConstraint(DataLink link) throws DataSourceException {
        int linkType = link.getLinkType();
        DataFollowConstraint rc = null;
        // Only link type 0 yields a constraint, and only when the link's from-attribute belongs to
        // this row's object metadata (same instance). If column customerId holds "42", the result
        // constrains the link's target attribute to "42". A null value gives null.
        if (linkType == 0) {
            DataAttribute linkFrom = link.getFrom();
            if (linkFrom.getObjectMetaData() == getObjectMetaData()) {
                DataAttribute linkTo = link.getTo();
                String name = linkFrom.getName();
                String value = getString(name);
                if (value != null) {
                    rc = new FollowConstraint(linkTo, value);
                }
            }
        }
        return rc;
    }
    
    public final boolean isUpdated(String string) throws DataSourceException {
        int index = indexOfAttribute(string, true);
        return isUpdated(index);
    }

    // Abstract methods

    abstract long getHistoryTime() throws DataSourceException;

    abstract int getHistoryType() throws DataSourceException;

    abstract String getString(int index, String attrName) throws DataSourceException, VScriptException;

    abstract int indexOfAttribute(String name, boolean updatable) throws DataSourceException;
}
