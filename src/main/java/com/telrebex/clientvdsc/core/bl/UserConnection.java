package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.StringComparatorImpl;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.datasource.DataObjectEvent;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;
import com.telrebex.common.toolkit.bl.datasource.DataSourceMetaData;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;

/**
 * User-level wrapper around a shared MainConnection. Instances are
 * reference-counted and kept in an array of user connections keyed by
 * user, super user flag, auto commit flag and UID. To create an
 * object of this class, call one of the getConnection methods in it.
 *
 */
final public class UserConnection implements VDSCConnection
{

  /**
   * Flag for close(int): refresh the MainConnection before closing.
   */
  static public final int REFRESH_DATA = 4;

  // two different userConnection wrappers cannot be
  // created at the same time by two different threads.
  static private final Object s_lock = new Object();

  /**
   * Events queued by addEvent(). They are fired and dropped when close() runs.
   */
  private ArrayImpl m_events;
  /**
   * Reference count. Each getConnection() that returns this instance raises it, and close() lowers
   * it; the MainConnection is closed only when it reaches 0.
   */
  private int    m_counter;

  /**
   * Shared list of user connections. Entries are matched by their toString() key through
   * StringComparatorImpl.
   */
  private final ArrayImpl m_userConnections;
  MainConnection m_connection;
  private VDSCConnectionParameters m_parameters;

  final String m_user;
  final boolean m_superUser;
  final boolean m_autoCommit;

  // UID of the main connection's configuration, taken at construction time
  private long m_uid;

  /**
   * One UserObject per object of the MainConnection, in the same index order; getObject(int)
   * relies on that order.
   */
  private ArrayImpl m_userObjects;

  /**
   * For example, key("u1",false,true,7) gives "u1#false#true#7".
   */
  private static String key(String user,boolean superUser,boolean autoCommit,long uid) {
    return user+"#"+superUser+"#"+autoCommit+"#"+uid;
  }

  /**
   * {@inheritDoc}
   * The returned string is the key under which this connection is stored.
   */
  public String toString() {
    // Lookup in getConnection() and removal in close() both match on this string, so changing it
    // breaks both.
    return key(m_user,m_superUser,m_autoCommit,m_uid);
  }

  private UserConnection(ArrayImpl connections,MainConnection connection,
                         VDSCConnectionParameters parameters,String user,
                         boolean superUser,boolean autoCommit) {
    m_userConnections = connections;
    m_connection = connection;
    m_parameters = parameters;

    m_user = user;
    m_superUser = superUser;
    m_autoCommit = autoCommit;

    // The UID is read once, so the key stays fixed for the life of this wrapper.
    m_uid = connection.getConfig().getUID();

    m_userObjects = new ArrayImpl();
    for (int i=0, n=connection.getObjectCount(); i<n; ++i) {
      m_userObjects.add(new UserObject(this,(MainObject)connection.getObject(i)));
    }
  }

  // ======================================================================
  // METHODS getConnection, hasData, getLSD, getConfig
  // ======================================================================

  private static Object getConnection(ArrayImpl connections,String user,
                                      boolean superUser,boolean autoCommit,
                                      long uid) {
    // if the uc existed, return that uc
    int index = connections.indexOf(key(user,superUser,autoCommit,uid),StringComparatorImpl.getInstance());
    // No wrapper exists for this exact key.
    if (index==-1) {
      // if there is another uc pointing to the same mc,
      // return the mc instead of a uc
      for (int i=0, n=connections.size(); i<n; ++i) {
        UserConnection uc = (UserConnection)connections.getElement(i);
        // The first wrapper with the same UID supplies its MainConnection. The caller then builds
        // a new wrapper for this user and these flags on top of it.
        if (uc.m_uid==uid) {
          return uc.m_connection;
        }
      }
      return null;
    }
    return connections.getElement(index);
  }

  private static UserConnection getConnection(ArrayImpl connections,UserConnection uc,
                                              MainConnection mc,
                                              VDSCConnectionParameters parameters,
                                              String user,boolean superUser,boolean autoCommit)
      throws DataSourceException
  {
    // if the uc did not exist, create one
    if (uc == null) {
      // A new wrapper starts with a count of 0 and is raised just below, so the first caller holds
      // a count of 1.
      uc = new UserConnection(connections,mc,parameters,user,superUser,autoCommit);
      connections.add(uc,StringComparatorImpl.getInstance());
    }
    // increment the reference counter of the uc
    ++uc.m_counter;

    return uc;
  }

  /**
   * It constructs a new UserConnection object for the MainConnection mc.
   */
  public static UserConnection getConnection(ArrayImpl connections,MainConnection mc,
                                             VDSCConnectionParameters parameters,
                                             String user,boolean superUser,boolean autoCommit)
      throws DataSourceException
  {
    // No lookup and no lock; a new wrapper is always created.
    return getConnection(connections,null,mc,parameters,user,superUser,autoCommit);
  }

  /**
   * It returns the existing UserConnection for the given key, or creates one
   * for an existing MainConnection with the same UID. The MainConnection is
   * initialized before it is returned. The result is null if no connection
   * with the given UID exists.
   */
  public static UserConnection getConnection(ArrayImpl connections,long prevUID,
                                             String user,boolean superUser,
                                             boolean autoCommit,boolean initialize,
                                             VDSCConnectionParameters parameters)
      throws DataSourceException
  {
    // Lookup, initialization and the count increment run under s_lock, so two threads cannot
    // create two wrappers for one key.
    synchronized (s_lock) {
      Object result = getConnection(connections,user,superUser,autoCommit,prevUID);
      UserConnection uc =
        (result instanceof UserConnection) ? (UserConnection)result : null;
      MainConnection mc = (result instanceof MainConnection) ?
                          (MainConnection)result : null;
      // When a wrapper matched, its MainConnection is the one initialized.
      if (uc != null) {
        mc = uc.m_connection;
      }

      // Neither a wrapper nor a MainConnection with this UID exists, so the result is null.
      if (mc == null) {
        uc = null;
      }
      else {
        // Runs on every successful lookup, before the count is raised. If it throws, the count is
        // unchanged.
        mc.initialize(initialize);
        uc = getConnection(connections,uc,mc,parameters,user,superUser,autoCommit);
      }

      return uc;
    }
  }

  /**
   * Returns true if the underlying mc has data.
   */
  public boolean hasData() throws DataSourceException {
    return m_connection.hasData();
  }

  /**
   * Return the corresponding underlying mc's lsd.
   */
  public long getLSD() throws DataSourceException {
    return m_connection.getLSD();
  }

  /**
   * Return the corresponding underlying mc's configuration.
   */
  public VDSCConfig getConfig() {
    return m_connection.getConfig();
  }

  public VDSCConnectionParameters getConnectionParameters() {
    return m_parameters;
  }

  // ================================================
  // METHODS getAutoCommit, setAutoCommit AND commit
  // ================================================

  /**
   * Changes the mc's auto commit value.
   */
  public void setAutoCommit(boolean newValue) throws DataSourceException {
    m_connection.setAutoCommit(newValue);
  }

  /**
   * Returns the mc's auto commit value.
   */
  public boolean getAutoCommit() {
    return m_connection.getAutoCommit();
  }

  /**
   * Commit the mc's changes; for users that are not super users,
   * the changes are validated first.
   */
  public void commit() throws DataSourceException {
    // Super users commit without validation.
    if (!m_superUser) {
      validate(false);
    }
    m_connection.commit();
  }

  // ========================================================
  // INDEXED AND ALPHABETIC ACCESS METHODS FOR DataObjects
  // ========================================================

  /**
   * Return the number of data objects in the database.
   */
  public int getObjectCount() {
    return m_connection.getObjectCount();
  }

  /**
   * Return UserObject for the data object at the given index.
   */
  public VDSCObject getObject(int index) {
    return (VDSCObject)m_userObjects.getElement(index);
  }

  /**
   * Return the UserObject for the data object with the given name.
   */
  public VDSCObject getObject(String name) throws DataSourceException {
    int index = m_userObjects.indexOf(name,StringComparatorImpl.getInstance());
    // An unknown name raises an exception rather than returning null.
    if (index < 0) {
      throw new DataSourceException(983064,name);
    }
    return getObject(index);
  }

  /**
   * Return the DataObjectMetaData for the data object at the given index.
   */
  public DataObjectMetaData getObjectMetaData(int index) throws DataSourceException {
    return m_connection.getObjectMetaData(index);
  }

  /**
   * Return the DataObjectMetaData for the data object with the given name.
   */
  public DataObjectMetaData getObjectMetaData(String name) throws DataSourceException {
    return m_connection.getObjectMetaData(name);
  }

  /**
   * Return the number of object metadata's in the database.
   */
  public int getObjectMetaDataCount() throws DataSourceException {
    return m_connection.getObjectMetaDataCount();
  }

  /**
   * Return the underlying DataSourceMetaData, i.e., the MainConnection.
   */
  public DataSourceMetaData getMetaData() {
    return m_connection;
  }

  //=============================================================
  // close and ASSOCIATED METHODS
  //=============================================================

  /**
   * Just close the UserConnection. The MainConnection is only closed
   * when no other reference to this UserConnection remains.
   */
  public void close() throws DataSourceException {
    close(false);
  }

  /**
   * Closes the UserConnection, passing flag 1 if the argument is true
   * and 0 otherwise.
   */
  public void close(boolean refresh) throws DataSourceException {
    // close(true) passes 1, and 1 & REFRESH_DATA (4) is 0, so no refresh happens here; the flag
    // still reaches MainConnection.close().
    close(refresh?1:0);
  }

  /**
   * Closes the UserConnection. If the REFRESH_DATA bit is set in the flag,
   * the corresponding MainConnection is refreshed first.
   */
  public void close(int flag) throws DataSourceException {
    // Other bits pass through; for example, flag 5 (4|1) refreshes and still passes bit 1 on.
    if ((flag&REFRESH_DATA)!=0) {
      m_connection.refresh();
    }

    m_parameters = null;

    // deliver queued events
    if (m_events != null) {
      // Queued events are fired through the MainConnection before it may be closed below.
      for (int i=0, n=m_events.size(); i<n; ++i) {
        fireDataSourceEvent((DataObjectEvent)m_events.getElement(i));
      }
      m_events.clear();
      m_events = null;
    }

    // Only the last reference closes the MainConnection, drops this wrapper's listeners, and
    // removes the wrapper from the shared list by its key.
    synchronized (s_lock) {
      if (--m_counter == 0) {
        // The UserObjects are detached and the list dropped only when the last reference closes.
        for (int i=0, n=m_connection.getObjectCount(); i<n; ++i) {
          UserObject userObject = (UserObject)m_userObjects.getElement(i);
          userObject.m_connection = null;
          userObject.m_object = null;
        }
        m_userObjects.clear();
        m_userObjects = null;

        m_connection.close(flag);
        m_connection.removeListeners(this);
        m_connection = null;
        m_userConnections.remove(m_userConnections.indexOf(this,StringComparatorImpl.getInstance()));
      }
    }
  }

  // ========================
  // OTHER PROPERTY METHODS
  // ========================

  /**
   * Return the mc's current time
   */
  public long getCurrentTime() throws DataSourceException {
    return m_connection.getCurrentTime();
  }

  /**
   * Return the last validation time for the mc.
   */
  public long getValidationTime() throws DataSourceException {
    return m_connection.getValidationTime();
  }

  // =========================================
  // VALIDATION AND CLEAR METHODS
  // =========================================

  /**
   * Validate the mc.
   */
  public void validate(boolean recordChanges) throws DataSourceException {
    m_connection.validate(recordChanges);
  }

  /**
   * Clear the mc.
   */
  public void clear() throws DataSourceException {
    m_connection.clear();
  }

  // =====================================
  // DataSource EVENT LISTENING METHODS
  // =====================================

  public void fireDataSourceEvent(DataSourceEvent event) {
    m_connection.fireDataSourceEvent(event);
  }

  // ==========================
  // OTHER INTERFACE METHODS
  // ==========================

  public WrapperLog getWrapperLog() {
    return m_connection.getWrapperLog();
  }

  public void addDataSourceListener(DataSourceListener listener) {
    // Listeners are registered under this wrapper, so removeListeners(this) in close() drops
    // exactly these.
    m_connection.addDataSourceListener(this, listener);
  }

  public void removeDataSourceListener(DataSourceListener listener) {
    m_connection.removeDataSourceListener(this, listener);
  }

  public Properties getProperties() {
    return m_connection.getProperties();
  }

  public long getLeaseExpirationTime() throws DataSourceException {
    return m_connection.getLeaseExpirationTime();
  }

  // process calculated attributes, then validate and commit
  public void after() throws DataSourceException, VScriptException {
    // Calculated attributes are computed first so validation sees them. If validate() throws, the
    // commit is not reached.
    m_connection.processCalculatedAttributes();
    m_connection.validate(false);
    m_connection.commit();
  }

  // queue an event to be fired when this connection is closed
  void addEvent(DataObjectEvent event) {
    // The queue is created on the first event.
    if (m_events == null) {
      m_events = new ArrayImpl();
    }
    // An event already queued is not added twice, so it is fired once.
    if (m_events.indexOf(event) == -1) {
      m_events.add(event);
    }
  }

}
