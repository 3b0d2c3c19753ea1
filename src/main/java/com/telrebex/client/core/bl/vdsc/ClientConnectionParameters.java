package com.telrebex.client.core.bl.vdsc;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.services.ClientLoginEvent;
import com.telrebex.client.toolkit.services.ClientServiceListener;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.core.bl.ConnectionParameters;
import com.telrebex.common.core.bl.datastorage.DataPassword;
import com.telrebex.common.core.bl.datastorage.DataStorageFactory;
import com.telrebex.common.core.bl.vdsc.util.VDSCLog;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.TextObfuscator;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.services.Service;

/**
 * In mode 0 the key follows the logged-in user and is re-derived after each completed login.
 */
public final class ClientConnectionParameters  extends ConnectionParameters implements ClientServiceListener {


	// Private Data
	
	private static final String STORAGE_EXTENSION = ".vsf";
	private static final String PASSWORD_EXTENSION = ".vpf";
	private final ClientServiceImpl m_clientService;
	private final VDSCLog m_log;
	private int m_passwordMode = 1;
	private String m_passwordString;
	private DataPassword m_password;
	private final Client	m_client;

	/**
	 * create a new ClientConnectionParameters Object.  A password stored in the application properties takes
	 * precedence over the given password mode.  The object listens to the client service and, in mode 0,
	 * derives the password from the current user, domain and password and changes it after each completed login.
	 * @param client
	 * @param app the application to associate
	 * @param userPassword the password mode
	 * @param passwordString the starting password if needed
	 * @param overwrite if true, recreate the data if the existing one fails with a security error
	 * @param configSection name of the config section to load
	 */
	public ClientConnectionParameters (final Client client, final Application app, final int userPassword, final String passwordString, final boolean overwrite, final String configSection) throws DataSourceException {
		super();
		
		try
		{
			m_client =client;
			m_clientService = (ClientServiceImpl)client.getClientService();
			m_log = new VDSCLog(client.getLogService());
			
			final VDSCConfig config = ClientCorePlatformRegistry.getPlatform().getConfig(client, app, configSection);
			
			Properties props = client.getPropertiesService().getPropertiesWithCheck(app.getApplicationID());
			if (configSection != null)
				props = props.getPropertiesWithCheck(configSection);
				
			m_passwordString = props.getString("PASSWORD", null);

			// A stored PASSWORD that fails to decode is treated as absent.
			if(m_passwordString != null) {
				try {
					m_passwordString = TextObfuscator.decode(m_passwordString);
				} catch(final IOException e) {
					m_passwordString = null;
				}
			}
			
			// A usable stored password overrides the mode argument, leaving mode 1 and the stored
			// string.
			if(m_passwordString == null) {
			
				m_passwordMode = userPassword;
				
				switch(userPassword) {
					case 0:
						break;
					default:
						m_passwordString = passwordString;
						break;
				}
			}
			
			final String file = props.getStringWithCheck("DATA");
			// Example: DATA "cache" gives "cache.vpf" and "cache.vsf".
			final String passwordFile = file + PASSWORD_EXTENSION;
			final String storageFile = file + STORAGE_EXTENSION;
			final DataStorageFactory f = ClientCorePlatformRegistry.getPlatform().getDataStorageFactory(null);
			final String pass = getPasswordString();
			final int algorithm = m_clientService.getDataEncryptionTypeIndex();
			
			// open the data source.  If none exists create it.
			
			try {
				
				m_password = f.openDataPassword(passwordFile, pass);
				initialize(app, config, f.openDataStorage(storageFile, m_password), overwrite);
				
			} catch(final InputNotFoundException infe) {
				
				// With algorithm 0 no password file is created. m_password keeps whatever the open
				// step assigned, null if openDataPassword failed.
				if (algorithm != 0)
					m_password = f.createDataPassword(passwordFile, pass, algorithm);
				
				initialize(app, config, f.createDataStorage(storageFile, m_password), overwrite);
			
			} catch(final DataSourceException dse) {
				
				// if we can't overwrite exception has happened
				if(!overwrite)
					throw dse;
				
				// if not security exception has happened
				if(dse.getError() != 327681)
					throw dse;
				
				// Recreation replaces the existing data only when overwrite is set and the error
				// code matches.
				if (algorithm != 0)
					m_password = f.createDataPassword(passwordFile, pass, algorithm);
				
				initialize(app, config, f.createDataStorage(storageFile, m_password), overwrite);
			}
			
			// listen to the client service for logins.
			m_clientService.addServiceListener(this);
			
		} catch (final DataSourceException dse) {
			// Rethrown unwrapped so callers keep its error code; other exceptions are wrapped.
			throw dse;
		} catch (final Exception e) {
			throw new DataSourceException(e);
		}
	}
	
	/**
	 * Mode 0 example: user "alice", domain "corp", password "pw" gives "ALICECORPpw". User and
	 * domain are upper-cased but the password is not, and null user or domain parts are skipped.
	 */
	private String getPasswordString() {
		
		if (m_passwordMode == 0) {
			
			String username = m_clientService.getCurrentUser();
			
			if (username != null)
				username = username.toUpperCase();
			
			String udomain = m_clientService.getCurrentUserDomain();
			
			if (udomain != null)
				udomain = udomain.toUpperCase();
			
			StringBuffer sb = new StringBuffer();
			
			if (username != null)
				sb.append(username);
			
			if (udomain != null)
				sb.append(udomain);
			
			sb.append(m_clientService.getCurrentPassword());
			
			return sb.length() == 0 ? null : sb.toString();

        } else
        	return m_passwordString;
    }
	
	public Client getClient() {
		return m_client;
	}
	
	public void close() throws IOException {
		
		super.close();
		
		if(m_password != null)
			m_password.close();
	}
	
	public void delete() throws IOException {
		
		super.delete();
		
		if(m_password != null)
			m_password.delete();
	}
	
	public void setPassword(final String pass) throws DataSourceException {
		
		final DataPassword p = m_password;
		
		// Without a DataPassword there is nothing to re-key, so this returns silently.
		if(p == null)
			return;
		
		try {
			switch(m_passwordMode) {
				case 0:
					// Mode 0 ignores the argument and derives the key from the current
					// credentials.
					this.m_password.changePassword(getPasswordString());
					break;
				
				default:
					// Null-aware comparison: the key changes only when the new value differs. The
					// field is updated after the change succeeds.
					if(pass == null && this.m_passwordString != null
						|| pass != null && !pass.equals(m_passwordString)) {
						
						m_password.changePassword(pass);
						
						m_passwordString = pass;
					}
					break;
			}
        } catch (final Exception e) {
        	throw new DataSourceException(e);
        }
	}
	
	// client service
	
	public void clientLoggedIn() {
	}
	
	public void clientLoggedOut(final int reason) {
	}
	
	public void loginStarting() {
	}
	
	public void loginFailed(final ClientLoginEvent cle) {
	}
	
	public void loginCompleted(final ClientLoginEvent cle) {
		
		try {
			// Failures are only logged, so a failed change leaves the previous key in place.
			if(m_passwordMode == 0)
				setPassword(null);
		} catch(final Exception e) {
			m_clientService.getLog().println("Exception while changing password", 70, e);
		}
	}
	
	public void usernameChanged() {
	}
	
	public void dayChanged() {
	}

	public void serviceStarted(final Service svc) {
	}
	
	public void serviceStopped(final Service svc) {
	}
	
	public VDSCLog getLog() {
		return m_log;
	}
}
