/*
 * Keeps a client upgrade check running by downloading from a repository built for the device type
 * through a repository transfer service, and loads what that repository lists when asked to
 * upgrade. The constructor registers this object as a transfer listener. start() begins the
 * download when the message connection is valid, and serviceAvailable() begins it again when the
 * transfer service returns. Transfer events for this repository switch m_allowUpgrade and notify
 * upgrade listeners. checkForUpgrade() and upgrade() work only once the service is both started
 * and allowed. State changes are serialized on m_accessLock.
 */
package com.telrebex.client.core.bl.upgrade;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.toolkit.bl.upgrade.ClientUpgradeServiceListener;
import com.telrebex.client.toolkit.bl.upgrade.UpgradeException;
import com.telrebex.client.toolkit.platform.ClientPlatform;
import com.telrebex.client.toolkit.platform.PlatformLoader;
import com.telrebex.client.toolkit.services.ClientService;
import com.telrebex.client.toolkit.services.ClientUpgradeService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.transfer.DuplicateTransferException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.RepositoryTransferEvent;
import com.telrebex.common.toolkit.services.RepositoryTransferService;
import com.telrebex.common.toolkit.services.RepositoryTransferServiceListener;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceListener;
import com.telrebex.common.toolkit.services.TransferEvent;
import com.telrebex.common.toolkit.services.TransferService;

public final class ClientUpgradeServiceImpl extends AbstractService implements ClientUpgradeService, RepositoryTransferServiceListener {
	
	/**
	 * Guards m_allowUpgrade and orders start, stop, checks and loads; _checkUpdates and
	 * stopUpdates also synchronize on this instance, which is a separate monitor.
	 */
	private final Object m_accessLock = new Object();
	private final String m_id;
	private final Repository m_repository;
	private final RepositoryTransferService m_transfer;
	private final PlatformLoader m_loader;
	private final Log m_log;
	private final ClientMessageServiceImpl m_msgr;
	
	
	/**
	 * False until a matching transfer event with state 12, 6 or 7 arrives; state 0 sets it back to
	 * false.
	 */
	private boolean m_allowUpgrade = false;
	
	/**
	 * The listener is registered after the repository and loader are created. Any failure here, unchecked
	 * ones too, is wrapped in UpgradeException.
	 */
	public ClientUpgradeServiceImpl(ClientImpl ci, ClientMessageServiceImpl msgr) throws UpgradeException {
		super("Upgrade Service");
		
		try
		{
		
			m_msgr = msgr;
			
			final ClientService cs = ci.getClientService();
			m_log = ci.getLogService();
			m_id = msgr.getID();
			m_transfer = ci.getRepositoryTransferService(msgr);
			// handleEvent compares event repositories with this instance via equals, so only
			// transfers of this repository change availability.
			m_repository = ci.getRepositoryService().createRepository("upgrade://" + cs.getDeviceType(), cs.getUserCredentials());
			m_loader = ClientPlatform.createLoader();
			m_transfer.addTransferServiceListener(this);
			
		} catch (final Throwable t) {
			throw new UpgradeException(t);
		}
	}
	
	private synchronized void _checkUpdates() throws TransferException {
		
		// Requests the whole range, from offset 0 to Long.MAX_VALUE, for this repository under the
		// messenger's ID.
		m_transfer.startDownload(m_id, 0, Long.MAX_VALUE, m_repository);
	}

	/**
	 * Returns true when a download starts or one is already running, and false for any other
	 * transfer failure.
	 */
	private boolean checkUpdates() {
		
		try {
			_checkUpdates();
			return true;
		} catch (final DuplicateTransferException dte) {
			return true;
		} catch (final TransferException te) {
			return false;
		}
	}
	
	/**
	 * A duplicate-transfer error counts as stopped.
	 */
	private synchronized boolean stopUpdates() {
		
		try {
			return m_transfer.stopDownload(m_repository);
		} catch (final DuplicateTransferException dte) {
			return true;
		} catch (final TransferException te) {
			return false;
		}
	}
	
    public boolean isStarted() {
		
		synchronized(m_accessLock) {
			return super.isStarted();
		}
	}
	
	public boolean isServiceAvailable() {
		
		synchronized(m_accessLock) {
			// isStarted takes m_accessLock again, which works because Java monitors are reentrant.
			return isStarted() && m_allowUpgrade;
		}
	}
	
	/**
	 * @see com.telrebex.client.toolkit.services.ClientUpgradeService#isUpgradeAvailable()
	 */
	public boolean isUpgradeAvailable() throws UpgradeException {
		
		try {
			return _hasUpdates();
		} catch (final RepositoryException re) {
			throw new UpgradeException(re);
		}
	}
	
	/**
	 * Returns true only when the flag actually changes, so two state-12 events in a row notify
	 * listeners once.
	 */
	private boolean doNotify(final boolean allow) {
		
		synchronized(m_accessLock) {
			if (m_allowUpgrade != allow) {
				m_allowUpgrade = allow;
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Listeners are called after doNotify has released m_accessLock.
	 */
	public void setAllowUpgrade(final boolean allow) {
		
		if (doNotify(allow))
			notifySericeAvailable(allow);
	}
	
	private void _start() {
		
		synchronized(m_accessLock) {
			// Without a valid connection no download is attempted here; serviceAvailable starts it
			// later if the service has been started by then.
			if (m_msgr.isValidConnection())
				checkUpdates();
			
			super.start();
		}
	}
	
	private void _stop() {
		
		synchronized(m_accessLock) {
			stopUpdates();
			
			super.stop();
		}
	}
	
	public void start() {
		_start();
	}
	
	public void stop() {
		_stop();
	}
	
	/**
	 * @see com.telrebex.client.toolkit.services.ClientUpgradeService#checkForUpgrade()
	 */
	public void checkForUpgrade() throws UpgradeException {
		
		// Fails when the service is not started or upgrades are not yet allowed.
		if (!isServiceAvailable())
			throw new UpgradeException(17956866);
		
		try {
			
			synchronized(m_accessLock) {
				if (m_msgr.isValidConnection()) {
					try {
						_checkUpdates();
					} catch (final DuplicateTransferException dte) {
						// An existing download counts as started.
					}
				}
			}
			
		} catch (final Throwable t) {
			// Any other failure, a transfer error included, reaches the caller wrapped in
			// UpgradeException.
			throw new UpgradeException(t);
		}
	}
	
	/**
	 * @see com.telrebex.client.toolkit.services.ClientUpgradeService#upgrade()
	 */
	public boolean upgrade() throws UpgradeException {
		
		if (!isServiceAvailable())
			throw new UpgradeException(17956866);
		
		try {
			return _load();
		} catch (final Throwable t) {
			
			// Checks the level first so the throwable is formatted only when it will be printed.
			if (m_log.isPrintable(30))
				m_log.println(Platform.toString(t), 30);
			
			throw new UpgradeException(t);
		}
	}
	
	private boolean _hasUpdates() throws RepositoryException {
		
		synchronized(m_accessLock) {
			final RepositoryConnection[] conns = m_repository.list();
			// A null or empty listing means no upgrade is waiting.
			return conns != null && conns.length > 0;
		}
	}
		
	private boolean _load() throws RepositoryException, IOException {
		
		boolean error = false;
		
		synchronized(m_accessLock) {
			
			final RepositoryConnection[] conns = m_repository.list();
			
			// Every connection is tried even after one is refused: with three connections where
			// the second is refused, the third still loads and the method returns false. An
			// exception from list or load ends the loop and propagates.
			for (int i = 0; i < conns.length; i++) {
				
				final RepositoryConnection conn = conns[i];
				
				final boolean f = _load(conn);
				
				if (!f) {
					
					if (m_log.isPrintable(50))
						m_log.println("Refused to load:" + Platform.toString(conn), 50);
					
					error = true;
				}
			}
		}
		
		return !error;
	}
		
	private boolean _load(final RepositoryConnection conn) throws RepositoryException, IOException {
		
		return m_loader.load(conn);
    }
	
	public void handleEvent(final TransferEvent evt, final String message, final TransferService ts) {
		
		if (evt instanceof RepositoryTransferEvent) {
		
			final int state = evt.getEvtState();
			
			// Only these four states matter: state 0 disables upgrades, while 12, 6 and 7 enable
			// them.
			if ((state == 0
					|| state == 12
					|| state == 6
					|| state == 7)
					&& ((RepositoryTransferEvent)evt).getRepository().equals(m_repository)) {
				
				setAllowUpgrade(state != 0);
				
				// State 6 additionally tells listeners that an upgrade is pending, after the
				// availability notification.
				if (state == 6)
					notifyUpgradePending();
			}
		}
	}
	
	public void serviceAvailable(final Credentials c, final TransferService ts) {
		
		synchronized(m_accessLock) {
			
			// Restarts the download when the transfer service comes back, but only while this
			// service is started.
			if (isStarted())
				checkUpdates();
		}
	}
	
	public void serviceUnavailable(final Credentials c, final TransferService ts) {
	}
	
	// ServiceListener
	
	public void serviceStarted(final Service svc) {
    }
    
    public void serviceStopped(final Service svc) {
    }
    
    private void notifyUpgradePending() {
    	
		// Each listener gets its own try, so one that throws is logged and the rest are still
		// called; listeners of other types are skipped.
		for (final ServiceListener sl : getListeners()) {
			try {
				if (sl instanceof ClientUpgradeServiceListener)
					((ClientUpgradeServiceListener)sl).upgradePending();
			} catch (final Throwable t) {
				m_log.println("Error while calling upgradeAvailable", 70, t);
			}
		}
	}
    
    private void notifySericeAvailable(final boolean available) {
    	
		for (final ServiceListener sl : getListeners()) {
			try {
				if (sl instanceof ClientUpgradeServiceListener)
					((ClientUpgradeServiceListener)sl).serviceAvailable(available);
			} catch (final Throwable t) {
				m_log.println("Error while calling serviceAvailable", 70, t);
			}
		}
	}

	/**
	 * Upgrade listeners share the general listener list, which the notify methods filter by type.
	 */
	public void addUpgradeServiceListener(final ClientUpgradeServiceListener listener) {
		addServiceListener(listener);
	}
	
	public void removeUpgradeServiceListener(final ClientUpgradeServiceListener listener) {
		removeServiceListener(listener);
	}

}
