package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.IClosableTimer;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IRandom;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.PlatformThread;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.Platform;

/** Base manager of communication sessions, mapping links and GSIDs to
 * sessions and running the send thread.
 */
public abstract class CMManagerImpl extends AbstractToStringable implements
		CMManager, CMLengthEncode
{
	//***************************************************************
	// ==  INITIALIZATION DATA
	//***************************************************************
	/** A read-only immutable empty array of CMSession objects, which is
	 * built to be reused.
	 */
	protected static final CMSession[] EMPTY_CMSESSION_ARRAY = new CMSession[ 0];

	/** The default delay duration for a sendMessage() call that has not yet
	 * fully sent the message.
	 */
	protected final static int DEFAULT_BUSY_SESSION_DELAY = 100;
	/**
	 * Null while disabled. startThreads() refuses to run while it is set, and
	 * stopThreadsNoException() clears it.
	 */
	private CMManagerHelperThread m_threadSend;

	//***************************************************************
	// ==  SHARED DATA
	//***************************************************************
	// for traffic logging
	/** The main log, shared logger. */
	public final WrapperLog m_log;										// CONST

	// This moves to TRUE after enabling comm
	private volatile boolean m_bIsEnabled;

	/**
	 * Zero is never a key here: registerSession() rejects a zero GSID, and unregisterSession()
	 * skips it.
	 */
	protected final IntHashtable m_mapGSIDToSess; 			// CONST
	/**
	 * Maps each link to a CMSessionArray with the newest session first. Changes and multi-step
	 * reads lock on this map itself.
	 */
	protected final IHashtable m_mapLinkToSess; 				// CONST
	/**
	 * Holds sessions already removed from the link map but not yet unregistered. It is guarded by
	 * its own monitor.
	 */
	private final CMSessionArray m_listSessToClose; 					// CONST

	protected final int m_nMaxSessions;								// CONST
	protected final MessageRegistry m_msgReg; 									// CONST

	private final IRandom m_rand;

	final IClosableTimer m_timer;
	//***************************************************************
	// ==  INITIALIZATION METHODS
	//***************************************************************
	/** Initializes the communications manager with the specified log, message
	 * registry, maximum session count and timer. Throws IllegalArgumentException
	 * if the maximum session count is not positive.
	 * @param nMaxSessions maximum concurrent sessions
	 */
	protected CMManagerImpl( WrapperLog log, MessageRegistry registry,
			int nMaxSessions, IClosableTimer timer )
	{
		Check.notNull( log, "Missing log");
		Check.notNull( registry, "Missing message registry");

		if ( nMaxSessions <= 0)
		{
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Bad max session #: " + nMaxSessions);
		}

		// Initialize the core objects
		m_log = log;

		// Allocate various maps for mapping GSIDs to sessions and vice versa
		m_bIsEnabled = false;
		m_mapGSIDToSess = Platform.createIntHashtable();
		m_mapLinkToSess = Platform.createHashtable();
		m_listSessToClose = new CMSessionArray();

		// Set incoming values
		m_nMaxSessions = nMaxSessions;

		// For serialization/deserialization of messages
		m_msgReg = registry;

		m_rand = Platform.createRandom();
		m_timer = (IClosableTimer)Check.notNull( timer, "Missing timer");
	}

	//***************************************************************
	// ==  ToStringable METHODS
	//***************************************************************
	public void appendToUndecorated( StringBuffer strVal, int nIndent )
	{
		final int nIndentChild = nIndent + 1;
		super.appendToUndecorated( strVal, nIndent);

		appendIndent( strVal, nIndentChild);
		strVal.append( "max_sess = ");
		strVal.append( m_nMaxSessions);

		appendIndent( strVal, nIndentChild);
		strVal.append( "gsid_map = (");
		strVal.append( m_mapGSIDToSess == null ? 0: m_mapGSIDToSess.size());
		strVal.append( ")");
		strVal.append( Platform.toString( m_mapGSIDToSess));

		appendIndent( strVal, nIndentChild);
		strVal.append( "link_map = (");
		strVal.append( m_mapLinkToSess == null ? 0: m_mapLinkToSess.size());
		strVal.append( ")");
		strVal.append( Platform.toString( m_mapLinkToSess));

		appendIndent( strVal, nIndentChild);
		strVal.append( "to_close = ");
		strVal.append( Platform.toString( m_listSessToClose));
	}

	//***************************************************************
	// ==  GLOBAL COMMUNICATION FUNCTIONS
	//***************************************************************
	/** Shuts down IO, closing out all open sessions, and subsequently shutting
	 * down all communications threads. Errors while closing sessions are logged.
	 */
	public synchronized void shutdown()
	{
		// Close the timer
		m_timer.close();

		// Close all session communications without removing session
		// references
		final IEnumeration enumLinks = m_mapLinkToSess.elements();

		// Error and RuntimeException are caught so that disabling and clearing the maps still run
		// if one session fails to close.
		try
		{
			while ( enumLinks.hasMoreElements())
			{
				// The loop runs over a clone so it is unaffected if closing a session changes the
				// list.
				final CMSessionArray listSess = ( (CMSessionArray) enumLinks.nextElement()).getClone();
				for ( int i = 0, nSize = listSess.size(); i < nSize; ++i)
				{
					listSess.getSession( i).close( true);
				}
			}
		}
		catch ( Error e)
		{
			if ( m_log.isPrintable(60))
			{
				m_log.println(60, "Cannot fully disable communications", e);
			}
		}
		catch ( RuntimeException e)
		{
			if ( m_log.isPrintable(60))
			{
				m_log.println(60, "Cannot fully disable communications", e);
			}
		}

		// Clean up
		this.disable();

		// Remove all data
		m_mapGSIDToSess.clear();
		// Cleared only after disable(), which still needs the maps to find the sessions it must
		// disable.
		m_mapLinkToSess.clear();
		m_listSessToClose.clear();
	}

	/** Starts communications threads and enables all sessions, unless already
	 * enabled. Throws CMException if the threads cannot be started.
	 */
	public synchronized void enable()
		throws CMException
	{
		// Threads start before sessions are re-enabled. If either step throws, the flag stays
		// false.
		if ( ! m_bIsEnabled)
		{
			if (m_log.isPrintable(50))
			{
				m_log.println(50, "Enabling ...");
			}

			// Start communications threads
			this.startThreads();

			// Re-enable all sessions
			this.enableAllSessions();

			m_bIsEnabled = true;
		}
	}

	/** Disables sessions and stops communications threads. Subsequently restarted
	 * by a call to enable(). Never throws an exception, and never fails.
	 */
	private synchronized void disable()
	{
		// Only shutdown() calls this.
		if ( m_bIsEnabled)
		{
			if (m_log.isPrintable(50))
			{
				m_log.println(50, "Disabling ...");
			}

			// Disable all sessions
			this.disableAllSessionsNoException();

			// Stop communications threads
			this.stopThreadsNoException();

			m_bIsEnabled = false;
		}
	}

	//***************************************************************
	// ==  CMManager METHODS
	//***************************************************************
	/** Returns an array containing a listing of all sessions registered by link.
	 */
	public synchronized CMSession[] getAllSessions()
	{
		synchronized( m_mapLinkToSess)
		{
			// Get number of sessions
			int j = 0;
			// Counting and copying both happen under the map lock, so the array size matches the
			// number of sessions copied.
			int nTotal = 0;
			final IEnumeration enumLinks = m_mapLinkToSess.elements();

			while ( enumLinks.hasMoreElements())
			{
				nTotal += ( ( CMSessionArray) enumLinks.nextElement()).size();
			}

			// Allocate array
			CMSession[] rgReturn;
			// With no sessions, the shared empty array is returned instead of a new one.
			if ( nTotal <= 0)
			{
				rgReturn = EMPTY_CMSESSION_ARRAY;
			}
			else
			{
				// Copy sessions to array
				rgReturn = new CMSession[nTotal];
				final IEnumeration enumLinks2 = m_mapLinkToSess.elements();

				while ( enumLinks2.hasMoreElements())
				{
					final CMSessionArray listSess = (CMSessionArray) enumLinks2.nextElement();
					final int nSize = listSess.size();
					listSess.copyTo( rgReturn, j, 0, nSize);
					j += nSize;
				}
			}

			return rgReturn;
		}
	}

	/** Returns an array containing sessions associated with this link. If there
	 * are no sessions for this link, returns an empty list.
	 */
	public synchronized CMSession[] getSessionsByCMLink( CMLink link )
	{
		synchronized( m_mapLinkToSess)
		{
		    CMSessionArray listSess = (CMSessionArray) m_mapLinkToSess.getItem( link);
			return ( listSess == null) ? EMPTY_CMSESSION_ARRAY : listSess.toArray();
		}
	}


	//***************************************************************
	// ==  HELPER FUNCTIONS
	//***************************************************************
	/** Returns whether this is a compatible protocol version number.
	 * @param nVersion the protocol version number
	 * @return true if the version is compatible, false otherwise
	 */
	public static boolean isCompatibleProtocol( byte nVersion )
	{
		// Accepts versions 0 through PreviewHeader.VERSION inclusive, so newer or negative
		// versions are rejected.
		return ( nVersion >= 0) && ( nVersion <= PreviewHeader.VERSION);
	}


	//***************************************************************
	// ==  THREAD FUNCTIONS
	//***************************************************************
	/** Starts the IO threads, throwing a CMException if there is an error.
	 * There is an immediate error if the threads already exist.
	 */
	protected void startThreads()
		throws CMException
	{
		if ( m_threadSend != null)
		{
			throw new CMException( "Send thread already init");
		}

		// Create transmit manager thread
		m_threadSend = this.createSendThread();

		// Start threads
		m_threadSend.start();
	}

	/** Creates an instance of the send thread.
	 */
	protected CMManagerSendThread createSendThread()
	{
		return new CMManagerSendThread( m_log, m_nMaxSessions);
	}

	/** Stops the IO threads, dismissing any errors. Never throws an
	 * exception, and never fails.
	 */
	protected void stopThreadsNoException()
	{
		try
		{
			// Flush and close IO
			if ( m_threadSend != null)
			{
				// The thread is closed before the interrupt and join, and the field is cleared so
				// startThreads() can run again.
				m_threadSend.close();
				interruptJoinThreadNoException( m_threadSend);
				m_threadSend = null;
			}
		}
		catch ( Error e)
		{
			if ( m_log.isPrintable( 70))
			{
				m_log.println( 70, "Cannot fully disable communication threads", e);
			}
		}
		catch ( RuntimeException e)
		{
			if ( m_log.isPrintable( 70))
			{
				m_log.println( 70, "Cannot fully disable communication threads", e);
			}
		}
	}

	/** Stops a thread by interrupting and joining it, dismissing any errors.
	 * Never throws an exception, and never fails.
	 */
	protected final void interruptJoinThreadNoException( PlatformThread thread )
	{
		try
		{
			thread.interrupt();
			this.joinNoException( thread);
		}
		catch ( Error e)
		{
			if ( m_log.isPrintable( 70))
			{
				m_log.println( 70, "Cannot fully stop communication threads", e);
			}
		}
		catch ( RuntimeException e)
		{
			if ( m_log.isPrintable( 70))
			{
				m_log.println( 70, "Cannot fully stop communication threads", e);
			}
		}
	}

	/** Joins a thread, logging an interruption of the wait.
	 */
	protected final void joinNoException( PlatformThread thread )
	{
		try
		{
			// If the wait is interrupted, the thread may still be running when this returns.
			thread.join();
		}
		catch ( com.telrebex.common.toolkit.bl.InterruptedException e )
		{
			if ( m_log.isPrintable( 70))
			{
				m_log.println( 70, "Manager not waiting for thread completion", e);
			}
		}
	}

	//***************************************************************
	// ==  SESSION RE-ENABLE & DISABLE FUNCTIONS
	//***************************************************************
	/** Enables all sessions to allow message transmission and reception. Called
	 * by enable().
	 */
	private void enableAllSessions()
		throws CMException
	{
		synchronized( m_mapLinkToSess)
		{
			final IEnumeration enumLinks = m_mapLinkToSess.elements();
			while ( enumLinks.hasMoreElements())
			{
				final CMSessionArray listSess = (CMSessionArray) enumLinks.nextElement();
				// Runs under the map lock. A session that throws stops the loop, and the exception
				// reaches enable().
				for ( int i = listSess.size() - 1; i >= 0; --i)
				{
					listSess.getSession( i).enable();
				}
			}
		}
	}

	/** Disables all sessions to stop message transmission and reception. Never
	 * throws an exception, and never fails. Called by disable().
	 */
	protected void disableAllSessionsNoException()
	{
		try
		{
			// Disable all sessions
			final CMSession[] rgSess = this.getAllSessions();
			// Works on a snapshot, so sessions are disabled without holding the map lock.
			for ( int i = rgSess.length - 1; i >= 0; --i)
			{
				((CMSessionImpl) rgSess[i]).disable();
			}

			// Disable closed sessions
			final CMSessionArray listSess;

			// Sessions awaiting unregistration are disabled too, using a clone taken under the
			// list's lock.
			synchronized ( m_listSessToClose)
			{
				listSess = m_listSessToClose.getClone();
			}

			for ( int i = listSess.size() - 1; i >= 0; --i)
			{
				listSess.getSession( i).disable();
			}
		}
		catch ( Error e)
		{
			if ( m_log.isPrintable(70))
			{
				m_log.println(70, "Cannot fully disable communication sessions", e);
			}
		}
		catch ( RuntimeException e)
		{
			if ( m_log.isPrintable(70))
			{
				m_log.println(70, "Cannot fully disable communication sessions", e);
			}
		}
	}

	//***************************************************************
	// ==  SESSION CONNECTION MANAGEMENT FUNCTIONS
	//***************************************************************
	/** Adds the session to those that have data ready to transmit.
	 * @param sess a session that is ready to transmit packets
	 */
	void enqueueReadyToSend( CMSessionImpl sess )
		throws CMException
	{
		// Valid only while enabled, because the send thread exists only between startThreads() and
		// stopThreadsNoException().
		m_threadSend.enqueue( sess);
	}

	/** Creates a sequence number from a random value combined with the
	 * current time.
	 * @return the short sequence number
	 */
	public short createNewSeqNo()
	{
		// nextInt() divided by 32767 falls within about plus or minus 65538 before the cast keeps
		// 16 bits. OR-ing in the clock sets further bits, and a negative result is negated.
		final short nRandom = (short) ( m_rand.nextInt() / Short.MAX_VALUE);
		final short nSeqNo = (short) ( nRandom | Platform.getCurrentTime());

		return ( nSeqNo < 0 ? (short) ( nSeqNo * -1) : nSeqNo);
	}

	/** Creates a random nonce for ensuring non-replicability of messages. It
	 * randomly selects a new number every time it is called.
	 * @return the integer nonce
	 */
	public int createNewNonce()
	{
		return Math.abs( m_rand.nextInt());
	}

	/** Registers the GSID. On a collision the previous session is replaced and
	 * the collision is logged.
	 */
	protected void registerGSID( int nGSID, CMSessionImpl sess )
	{
		// putItem returns the session previously held under this GSID, if any.
		final CMSessionImpl sessOld = (CMSessionImpl)m_mapGSIDToSess.putItem( nGSID, sess);
		if ( sessOld != null)
		{
			if ( m_log.isPrintable(60))
			{
				m_log.println(60, "Collision relaced " + Platform.toString(sessOld) +
						" with " + Platform.toString( sess));
			}
		}
	}

	/** Unregisters the GSID. */
	protected void unregisterGSID( int nGSID, CMSessionImpl sess )
	{
		// Only remove the mapping if it still refers to this session.
		if ( m_mapGSIDToSess.getItem( nGSID) == sess)
		{
			m_mapGSIDToSess.remove( nGSID);
		}
	}

	/** Moves the session from its current CMLink to the specified one. */
	void reregisterSession( CMLink link, CMSessionImpl sess )
		throws CMException
	{
		// Removal finds the session under sess.getCMLink(), so call this while that still returns
		// the old link.
		unregisterCMLink( sess);
		registerCMLink( link, sess);
	}

	/** Registers the session with the link and logs that the session was
	 * opened.
	 */
	protected final void registerSession( CMLink link, CMSessionImpl sess )
	{
		final long nTime = Platform.getCurrentTime();

		// Add the session to the link lookup
		this.registerCMLink( link, sess);
		if ( m_log.isPrintable(50))
		{
			m_log.println(50, "Opened (" + ( Platform.getCurrentTime() - nTime) +
					" ms) " + Platform.toString( sess));
		}
	}

	/** Registers the new CMLink on the specified session, adding to the
	 * correct CMSession list.
	 */
	protected void registerCMLink( CMLink link, CMSessionImpl sess )
	{
		synchronized( m_mapLinkToSess)
		{
			// A list is created the first time a link gets a session.
			CMSessionArray listSess = (CMSessionArray) m_mapLinkToSess.getItem( link);
			if ( listSess == null)
			{
				// Create new list
				listSess = new CMSessionArray();

				// Add link to session
				m_mapLinkToSess.putItem( link, listSess);
			}

			// Register: add to head of list so it is first on next lookup
			listSess.add( 0, sess);
		}
	}

	/** Enters the GSID of the session into the lookup table. Throws
	 * IllegalArgumentException on a zero GSID.
	 * @param sess the freshly created session
	 */
	public final void registerSession( int nGSIDRec, CMSessionImpl sess )
	{
		// Reject an empty GSID
		if ( nGSIDRec == 0)
		{
			// Zero is reserved to mean no GSID.
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Bad GSID: " + Platform.toString( sess));
		}

		final long nTime = Platform.getCurrentTime();

		// Add the GSID
		this.registerGSID( nGSIDRec, sess);

		// Log how long it took to register the session
		if ( m_log.isPrintable(50))
		{
			m_log.println(50, "Registered (" + ( Platform.getCurrentTime() - nTime) +
					" ms) " + Platform.toString( sess));
		}
	}

	/** Removes the session from the link lookup and queues it for final
	 * unregistration.
	 * @param sess a session that is no longer communicating with the client
	 * @see #unregisterSession
	 */
	void markAsClosedSession( CMSessionImpl sess )
		throws CMException
	{
		// Remove from the link lookup
		this.unregisterCMLink( sess);

		// Add to list of sessions awaiting final unregistration
		synchronized( m_listSessToClose)
		{
			// Reached only if the link removal succeeded. unregisterSession() later requires the
			// session to be in this list.
			m_listSessToClose.add( sess);
		}
	}

	/** Unregisters the CMLink from this session. */
	protected void unregisterCMLink( CMSessionImpl sess )
		throws CMException
	{
		// Remove link from session mapping
		final CMLink link = sess.getCMLink();
		// Changes to the link map happen under its lock, the same lock that getAllSessions() and
		// enableAllSessions() hold.
		synchronized( m_mapLinkToSess)
		{
			// Find the list of CMSession for this CMLink
			final CMSessionArray listSess = (CMSessionArray) m_mapLinkToSess.getItem( link);

			// Find session index in list
			final int nIndex = listSess.indexOf( sess);
			if ( nIndex < 0)
			{
				throw new CMException( "Unknown session: " + Platform.toString( link));
			}

			// Delete the session from this CMLink's list
			if ( listSess.size() <= 1)
			{
				// Removing the whole entry for the last session means checkNewBinding() no longer
				// sees this link.
				m_mapLinkToSess.remove( link);
			}
			else
			{
				listSess.remove( nIndex);
			}
		}
	}


	/** Remove the session from all lookups because the session is entirely
	 * terminated.
	 * @param sess a session that is no longer communicating with the client
	 * @see #markAsClosedSession
	   */
	void unregisterSession( CMSessionImpl sess )
		throws CMException
	{
		// Remove from closing list
		synchronized( m_listSessToClose)
		{
			// Fails unless markAsClosedSession() ran first for this session.
			if ( ! m_listSessToClose.remove( sess))
			{
				throw new CMException( "Unknown closing session " + Platform.toString( sess));
			}
		}

		// Unregister IDs
		final int nGSID = sess.getGSID();
		if ( nGSID != 0)
		{
			this.unregisterGSID( nGSID, sess);
		}

		// Log the unregistration
		if ( m_log.isPrintable(30))
		{
			m_log.println(30, "Unregistered " + Platform.toString( sess));
		}
	}

	/** Checks whether a new binding request to the specified link should be
	 * allowed.
	 * @throws CMBindException if binding is not allowed
	 */
	protected void checkNewBinding( CMLink link )
		throws CMBindException
	{
		// It is an error if a session already exists for the link
		if ( m_mapLinkToSess.containsKey( link))
		{
			// Any session on the link blocks the bind, but sessions marked closed have left the
			// link map and do not block it.
			throw new CMBindException( "Session already exists for " + Platform.toString( link));
		}
	}


	//***************************************************************
	// ==  MESSAGE SUBSCRIPTION METHOD
	//***************************************************************
	/** Instantiates a message subscriber for this manager.
	 */
	protected CMSubscriber createCMSubscriber( CMMessageHandler handler, Message start )
	{
		return new CMSubscriber( handler, start);
	}

	//***************************************************************
	// ==  HELPER METHODS
	//***************************************************************
	/** Returns the nonce incremented by one for a server transform, otherwise
	 * the nonce unchanged.
	 */
	public final int getNonceTransform( boolean bServerTransform, int nNonce )
	{
		// Example: a nonce of 41 becomes 42 for a server transform. Integer.MAX_VALUE wraps to
		// Integer.MIN_VALUE.
		return bServerTransform ? nNonce + 1 : nNonce;
	}

	//***************************************************************
	// ==  ABSTRACT METHODS
	//***************************************************************
	abstract protected void enqueueDispatch( CMSessionImpl sess )
		throws CMException, com.telrebex.common.toolkit.bl.InterruptedException;
}
