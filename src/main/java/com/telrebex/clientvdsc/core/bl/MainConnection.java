package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.StringComparatorImpl;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.datasource.config.ConfigImpl;
import com.telrebex.common.core.bl.datasource.config.LinkedAttributeImpl;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.core.bl.vdsc.util.VDSCLog;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEventType;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;
import com.telrebex.common.toolkit.bl.datasource.DataSourceMetaData;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Implements VDSCConnection (partially).<br>
 * Holds DataManager, VDSCObjects map, current connection state
 * (normal/FDR), listeners list.
 * MainConnection instance is uniquely connected to DataManager instance and
 * provides access to database VDSC objects through the VDSCObject interface.
 */
public class MainConnection implements VDSCConnection
{
	/**
	 * Bit flags for close(int); they can be combined, e.g. 3 clears data and processes calculated
	 * attributes.
	 */
	public static final int CLEAR_DATA = 1;
	public static final int PROCESS_CALCULATED_ATTRIBUTES = 2;

	/**
	 * Read once at class load; timing and debug output depend on it being greater than 0.
	 */
	private static final int DEBUG = Platform.getDebugLevel( "VDSC");

	private final VDSCLog m_log;
	private final DataManager m_data;
	private final ConfigImpl m_config;
	private final Properties m_properties;

	private boolean m_isFDR;

	private ArrayImpl m_listeners;

	private ConnectionParameters m_parameters;

	private DataStore m_dataStore;
	private ArrayImpl m_objects;

	long markTime()
	{
		return( Platform.getCurrentTime());
	}

	/**
	 * Returns a fresh time, so successive calls can time consecutive steps.
	 */
	long elapsedTime( long time, String tag)
	{
		if ( m_log.isPrintable( 50))
			m_log.println( "\"" + tag + "\" elapsed time: " + (Platform.getCurrentTime() - time) + " ms.");
		return( Platform.getCurrentTime());
	}

	/**
	 * Main and only constructor for MainConnection object.
	 * @param dataManager DataManager instance
	 * @param fdr connection is in fdr state if true
	 * @param parameters connection settings
	 */
	public MainConnection( VDSCLog log, DataManager dataManager, ConfigImpl config, Properties properties, boolean fdr, ConnectionParameters parameters)
		throws DataSourceException
	{
		m_log = log;
		m_data = dataManager;
		m_config = config;
		m_properties = properties;
		m_isFDR = fdr;
		m_parameters = parameters;
		try
		{
			m_dataStore = new DataStore( dataManager, config.getBuffersRoot(), config.getIndexRoot());
			m_objects = new ArrayImpl();
			for ( int i=0, n=m_config.getObjectMetaDataCount(); i<n; ++i)
				m_objects.add( new MainObject( this, (ObjectInfo)m_config.getObjectMetaData( i)), StringComparatorImpl.getInstance());
			for ( int i=0, n=m_config.getLinkedAttributeCount(); i<n; ++ i)
			{
				LinkedAttributeImpl linkedAttribute = (LinkedAttributeImpl)m_config.getLinkedAttribute( i);
				// A linked attribute is registered with the object owning its source attribute
				// only if its own object stores it. An unknown object name throws 983064, which is
				// wrapped here.
				if ( ((MainObject)getObject( linkedAttribute.getObjectMetaData().getName())).isLinkedAttributeStored( linkedAttribute))
				{
					((MainObject)getObject( linkedAttribute.getAttribute().getObjectMetaData().getName())).
						addDependentLinkedAttribute( linkedAttribute);
				}
			}
			if ( DEBUG > 0)
			{
				for ( int i=0, n=m_objects.size(); i<n; ++ i)
				{
				}
			}
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "MainConnection", this);
		}
	}

	public final long getLeaseExpirationTime() throws DataSourceException
	{
		try
		{
			return( m_data.getLeaseExpirationTime());
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "getLeaseExpirationTime", this);
		}
	}

	protected void checkIfLeaseExpired() throws DataSourceException
	{
		// to be implemented in subclasses
	}

	protected final void setLeaseExpirationTime( long time)
		throws DataSourceException
	{
		try
		{
			m_data.setLeaseExpirationTime( time);
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "setLeaseExpirationTime", this);
		}
	}

	private void startVScriptTiming()
	{
		int sz = m_objects.size();
		for ( int i=0; i<sz; ++ i)
			((MainObject)m_objects.getElement( i)).startVScriptTiming();
	}

	private void stopVScriptTiming()
		throws DataSourceException
	{
		int sz = m_objects.size();
		for ( int i=0; i<sz; ++ i)
			((MainObject)m_objects.getElement( i)).stopVScriptTiming();
	}

	public final void processCalculatedAttributes()
		throws DataSourceException, VScriptException
	{
		long time = markTime();
		if ( DEBUG > 0)
			startVScriptTiming();
		int n = m_objects.size();
		for ( int i=0; i<n; ++i)
		{
			((MainObject)m_objects.getElement( i)).processCalculatedAttributes();
		}
		if ( DEBUG > 0)
		{
			elapsedTime( time, "indexing calculated attributes");
			stopVScriptTiming();
		}
	}

	/**
	 * Main connection initialization.
	 * Sets connection state (FDR/normal), deletes existing data if the state changes
	 * or the new state is FDR.
	 * @param fdr connection is in fdr state if true
	 * @throws DataSourceException
	 */
	final synchronized void initialize( boolean fdr)
		throws DataSourceException
	{
		// Data are cleared and committed on any change of state, and also on every FDR start, even
		// when already in FDR. Staying in normal state keeps the data.
		if ( fdr && !m_isFDR)
			m_log.println( 30, ErrorCodes.getMessage( 983066));
		if ( !fdr && m_isFDR)
			m_log.println( 30, ErrorCodes.getMessage( 983065));
		if ( m_isFDR != fdr || fdr)
		{
			m_isFDR = fdr;
			clear( true);
		}
	}

	/**
	 * Returns true if data in database exist.
	 * It only checks meta data but not the data themselves.
	 * @return true if data exist
	 * @exception DataSourceException
	 */
	public final synchronized boolean hasData()
		throws DataSourceException
	{
		// Only the LSD is checked, and clear() sets it to 0, so this is false right after a clear.
		return( getLSD() > 0);
	}

	public final synchronized long getLSD()
		throws DataSourceException
	{
		try
		{
			return( m_data.getLSD());
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "getLSD", this);
		}
	}

	/**
	 * Returns configuration assigned to connection.
	 * @return Config object assigned connection
	 */
	public final VDSCConfig getConfig()
	{
		return( m_config);
	}

	public final VDSCConnectionParameters getConnectionParameters()
	{
		return( m_parameters);
	}

	/**
	 * Returns true if connection is in FDR state.
	 * @return connection state: FDR(true)/normal(false)
	 */
	synchronized boolean isFDR()
	{
		return( m_isFDR);
	}

	DataManager getDataManager()
	{
		return( m_data);
	}

	DataStore getDataStore()
	{
		return( m_dataStore);
	}

	public final void setAutoCommit( boolean autoCommit)
		throws DataSourceException
	{
		throw DataSourceException.operationNotImplemented( "setAutoCommit", this);
	}

	public final boolean getAutoCommit()
	{
		return( false);
	}

	/**
	 * Adds connection listener which provides a mechanism to update watches if data changes.
	 * Maintains a list of unique ConnectionListener objects.
	 *
	 * @param connection context the listener is registered for
	 * @param listener DataSourceListener instance, ignored if null
	 */
	synchronized void addDataSourceListener( VDSCConnection connection, DataSourceListener listener)
	{
		if ( listener != null)
		{
			if ( m_listeners == null)
				m_listeners = new ArrayImpl();
			ConnectionListener connectionListener = new ConnectionListener( connection, listener);
			// A repeated {connection, listener} pair is not added twice. Both this check and
			// removal with a fresh instance work only if ConnectionListener equality compares the
			// pair.
			if ( m_listeners.indexOf( connectionListener) == -1)
				m_listeners.add( connectionListener);
		}
	}

	/**
	 * Remove connection listener.
	 * @param connection context the listener was registered for
	 * @param listener DataSourceListener instance
	 */
	synchronized void removeDataSourceListener( VDSCConnection connection, DataSourceListener listener)
	{
		if ( listener != null && m_listeners != null)
			m_listeners.remove( new ConnectionListener( connection, listener));
	}

	/**
	 * Adds a new ConnectionListener object {connection,listener} to the list of connection listeners.
	 * Listener parameter must not be null in such case.
	 * ConnectionListener object aggregates listener (DataSourceListener) and its context (VDSCConnection).
	 * Each {connection, listener} pair must be unique.
	 * DataSourceListener instances are aggregated rather than added directly to main connection
	 * for following reasons:
	 * - to keep {connection,listener} pair in order to make possible listener removal
	 * - to keep connection in order to get it as DataSourceEvent context
	 *
	 * @param listener a callback to notify data source clients of the state of connection and connection data
	 */
	public final synchronized void addDataSourceListener( DataSourceListener listener)
	{
		addDataSourceListener( this, listener);
	}

	/**
	 * Removes the specified listener at the connection level.
	 * @see #addDataSourceListener(DataSourceListener listener)
	 * @param listener removed listener
	 */
	public final synchronized void removeDataSourceListener( DataSourceListener listener)
	{
		removeDataSourceListener( this, listener);
	}

	/**
	 * Notifies all connection listeners specifying event type and its context (connection).
	 * @param event event description
	 */
	public final void fireDataSourceEvent( DataSourceEvent event)
	{
		if ( m_listeners != null)
		{
			int n;
			ConnectionListener l[];
			// Callbacks run on a snapshot, so listeners added or removed during notification do
			// not disturb this loop.
			synchronized ( this)
			{
				n = m_listeners.size();
				l = new ConnectionListener[n];
				m_listeners.copyTo( l);
			}
			for ( int i=0; i<n; ++i)
				l[i].notify( event);
		}
	}

	public WrapperLog getWrapperLog()
	{
		return( m_log);
	}

	synchronized void removeListeners( VDSCConnection connection)
	{
		if ( m_listeners != null)
		{
			// i advances only when nothing was removed, because removal shifts the next element
			// into position i.
			for ( int i=0; i<m_listeners.size();)
			{
				if ( ((ConnectionListener)m_listeners.getElement( i)).m_connection == connection)
					m_listeners.remove( i);
				else
					++ i;
			}
		}
	}

	public final synchronized void commit()
		throws DataSourceException
	{
		try
		{
			m_data.commit();
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "commit", this);
		}
	}

	/**
	 * Returns the number of VDSC objects as defined by Config instance assigned to connection.
	 * @return number of objects defined in Config
	 */
	public final int getObjectCount()
	{
		// Counts configured objects, and that count is not reduced by removeObject.
		return( m_config.getObjectMetaDataCount());
	}

	/**
	 * Returns VDSC object (converts generic VDSCObject interface to MainObject).
	 * @param index position object is accessed by
	 * @return Main object at the specified position inside objects collection
	 */
	public final VDSCObject getObject( int index)
	{
		return( (VDSCObject)m_objects.getElement( index));
	}

	/**
	 * Returns VDSC object by its name (converts generic VDSCObject interface to MainObject).
	 * @param s name object is accessed by
	 * @return object having the specified name
	 * @throws DataSourceException if no object with the given name has been defined
	 */
	public final VDSCObject getObject( String s)
		throws DataSourceException
	{
		int index = m_objects.indexOf( s, StringComparatorImpl.getInstance());
		if ( index < 0)
			throw new DataSourceException( 983064, s);
		else
			return( getObject( index));
	}

	/**
	 * Delete object at the specified position.
	 * Also destroys data buffers and index nodes allocated for it.
	 * @param i index where removed object is located in
	 * @throws DataSourceException if no object at the given position has been defined
	 */
	private void removeObject( int i)
		throws DataSourceException
	{
		try
		{
			((MainObject)m_objects.getElement( i)).clear();
			m_objects.remove( i);
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "removeObject", this);
		}
	}

	/**
	 * Delete the object having the specified name.
	 * @param s name of object to be deleted
	 * @throws DataSourceException if no object  has been defined with the given name
	 */
	public final void removeObject( String s)
		throws DataSourceException
	{
		int index = m_objects.indexOf( s, StringComparatorImpl.getInstance());
		if ( index < 0)
			throw new DataSourceException( 983064, s);
		removeObject( index);
	}

	/**
	 * Returns meta data of VDSC object having the given position.
	 * @param i position object is accessed by
	 * @return meta data of the object
	 * @throws DataSourceException if no object at the given position has been defined
	 */
	public final DataObjectMetaData getObjectMetaData( int i)
		throws DataSourceException
	{
		return( getObject( i).getObjectMetaData());
	}

	/**
	 * Returns meta data of VDSC object by its name.
	 * @param s name object is accessed by
	 * @return meta data of the object
	 * @throws DataSourceException if no object has been defined with the given name
	 */
	public final DataObjectMetaData getObjectMetaData( String s)
		throws DataSourceException
	{
		return( getObject( s).getObjectMetaData());
	}

	/**
	 * Returns the number of VDSC objects.
	 * @return number of objects available in connection
	 */
	public final int getObjectMetaDataCount()
	{
		return( getObjectCount());
	}

	/**
	 * Returns meta data of VDSC structure.
	 * @return VDSC meta data
	 */
	public final DataSourceMetaData getMetaData()
	{
		return( this);
	}

	/**
	 * Closes connection.
	 * If state is FDR then validates current data.
	 * Also removes registered listeners, commits pending updates in data manager.
	 * @throws DataSourceException if connection to database has been lost
	*/
	public final void close()
		throws DataSourceException
	{
		close( false);
	}

	/**
	 * Closes existing connection.
	 * Calls close(mode) with a combination of mode parameters.
	 * Removes registered listeners, changes connection state to normal and commits pending updates in data manager (always).
	 * @param fdrClearData true in case FDR data are removed when connection is closed, otherwise FDR data are validated
	 * @throws DataSourceException if data are to be cleared while the state is not FDR
	*/
	public final void close( boolean fdrClearData)
		throws DataSourceException
	{
		// true maps to CLEAR_DATA alone, without PROCESS_CALCULATED_ATTRIBUTES.
		close( (fdrClearData) ? 1 : 0);
	}

	/**
	 * Closes normal or FDR connection.
	 * Removes registered listeners, changes connection state to normal and commits pending updates in data manager (always).
	 * With CLEAR_DATA removes FDR data, otherwise validates FDR data.
	 * @param mode combination of CLEAR_DATA and PROCESS_CALCULATED_ATTRIBUTES
	 * @throws DataSourceException if data are to be cleared while the state is not FDR
	*/
	final synchronized void close( int mode)
		throws DataSourceException
	{
		try
		{
			// isFDR here means CLEAR_DATA was requested. Without it, FDR data are validated and
			// DATA_CHANGED is fired, and a normal connection is left as is. With it, FDR data are
			// cleared without commit, and a normal connection gets 983063.
			boolean isFDR = ((mode & CLEAR_DATA) != 0);
			try
			{
				if ( !isFDR)
				{
					if ( m_isFDR)
					{
						if ( (mode & PROCESS_CALCULATED_ATTRIBUTES) != 0)
							processCalculatedAttributes();
						validate( false);
						fireDataSourceEvent( new DataSourceEvent( DataSourceEventType.DATA_CHANGED));
					}
				}
				else if ( m_isFDR)
					clear( false);
				else
					throw new DataSourceException( 983063);
			}
			catch ( Exception e)
			{
				throw DataSourceException.wrap( e, "close", this);
			}
		}
		finally
		{
			// Runs even after a failure: this connection's listeners are dropped, the state
			// returns to normal, and changes are committed. An exception from commit replaces any
			// exception thrown above.
			removeListeners( this);
			m_isFDR = false;
			commit();
		}
	}

	/**
	 * Refresh internal metadata after real data (in disk files) creation.
	 * Calls refresh() for each Main object. Never commits changes.
	 * @throws DataSourceException if connection to database has been lost
	*/
	final synchronized void refresh()
		throws DataSourceException
	{
		try
		{
			m_dataStore.refresh();
			for ( int i=0, n=m_objects.size(); i<n; ++i)
				((MainObject)m_objects.getElement( i)).refresh();
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "close", this);
		}
	}

	/**
	 * Clears existing data, commits changes and fires DATA_CHANGED event.
	 * @see #close(boolean)
	 */
	public final synchronized void clear()
		throws DataSourceException
	{
		clear( true);
	}

	/**
	 * Clears existing data.
	 * Sets validation time and timestamp to 0, lsd to 0.
	 * Clears all objects and the data store. Always fires DATA_CHANGED event.
	 * @param commit connections changes if true
	 * @throws DataSourceException if connection to database has been lost
	*/
	protected final synchronized void clear( boolean commit)
		throws DataSourceException
	{
		if ( hasData())
			m_log.println( "existing connection data were destroyed");
		try
		{
			// set lsd, timeValidated and timestamp
			m_data.setLSD( 0);
			m_data.setValidationTime( 0);
			m_data.setTime( 0);
			// set empty blocks and indices
			for ( int i=0, n=m_objects.size(); i<n; ++i)
				((MainObject)m_objects.getElement( i)).clear();
			m_dataStore.clear();
			fireDataSourceEvent( new DataSourceEvent( DataSourceEventType.DATA_CHANGED));
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "clear", this);
		}
		// Outside the try, so a commit failure is wrapped by commit() rather than under "clear".
		if ( commit)
			commit();
	}

	/**
	 * Returns connection timestamp (in ms), always greater than the previously stored one,
	 * and stores it.
	 * @return connection timestamp
	 * @throws DataSourceException if connection to database has been lost
	*/
	public final synchronized long getCurrentTime()
		throws DataSourceException
	{
		try
		{
			// Keeps stored times strictly increasing even if the clock goes back or two calls fall
			// in the same millisecond. For example, stored 1000 with clock 995 gives 1001, which
			// is then stored.
			long t = m_data.getTime();
			long cur = Platform.getCurrentTime();
			if ( cur <= t)
				cur = t + 1;
			m_data.setTime( cur);
			return( cur);
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "getCurrentTime", this);
		}
	}

	/**
	 * Returns time connection was last validated.
	 * @return validation time
	 * @throws DataSourceException if connection to database has been lost
	*/
	private synchronized long validationTime()
		throws DataSourceException
	{
		try
		{
			return( m_data.getValidationTime());
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "getValidationTime", this);
		}
	}

	/**
	 * Returns time connection was last validated (as public API call).
	 * @return validation time
	 * @throws DataSourceException if connection to database has not been validated or has been lost
	*/
	public final synchronized long getValidationTime()
		throws DataSourceException
	{
		long validationTime = validationTime();
		// 0 means not validated since creation or the last clear(), which resets it to 0.
		if ( validationTime == 0)
			throw new DataSourceException( 983046);
		return( validationTime);
	}

	/**
	 * Sets data validation time in connection header.
	 * @param commit unused
	 * @throws DataSourceException if connection to database has been lost
	*/
	public final synchronized void validate( boolean commit)
		throws DataSourceException
	{
		try
		{
			// No validation time is recorded while the LSD is 0. getCurrentTime also advances the
			// stored timestamp.
			if ( hasData())
				m_data.setValidationTime( getCurrentTime());
		}
		catch ( DataSourceException dse)
		{
			throw DataSourceException.wrap( dse, "validate", this);
		}
	}

	String getNewKey() throws DataSourceException
	{
		// Unique within this store because getCurrentTime never returns the same value twice, e.g.
		// "_vdsc1001".
		return( "_vdsc" + getCurrentTime());
	}

	/**
	 * Any Throwable from the data store, including runtime errors, is wrapped into
	 * DataSourceException.
	 */
	int string2offset( String key, boolean allowNew) throws DataSourceException
	{
		try
		{
			return( m_dataStore.string2offset( key, allowNew, 0));
		}
		catch ( Throwable t)
		{
			throw DataSourceException.wrap( t, "string2offset", this);
		}
	}

	String offset2string( int offset) throws DataSourceException
	{
		try
		{
			return( m_dataStore.offset2string( offset));
		}
		catch ( Throwable t)
		{
			throw DataSourceException.wrap( t, "offset2string", this);
		}
	}

	DataSegment offset2data( int offset) throws DataSourceException
	{
		try
		{
			return( m_dataStore.offset2data( offset));
		}
		catch ( Throwable t)
		{
			throw DataSourceException.wrap( t, "offset2data", this);
		}
	}

	public final Properties getProperties()
	{
		return( m_properties);
	}

	// DEBUG
	private void printObjects()
		throws DataSourceException
	{
		for ( int i=0, n=m_objects.size(); i<n; ++i)
			((MainObject)m_objects.getElement( i)).printObject();
	}
}
