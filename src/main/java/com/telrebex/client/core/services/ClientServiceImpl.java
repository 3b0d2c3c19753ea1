/*
 * Runs the client's session with the authentication server and keeps the user's identity and login
 * state. User name, domain and password live in the CLIENTSERVICE properties under a per-field
 * storage policy. They are loaded by initialize, which must run before start or login because it
 * creates the encryption and communication managers. login either requests a signed key first
 * (refreshPublicKey) or goes straight to sendLoginMessage. Replies and bounces come back through
 * received and bounced on the same session, and timeouts come back through timerFired. Each
 * outcome ends in setLoginEventStatus and setClientStatus, which notify listeners. A midnight
 * timer and a registry of push-notification requests share the same lifecycle.
 */
package com.telrebex.client.core.services;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.bl.comm.ClientCMEncrypterImpl;
import com.telrebex.client.core.bl.comm.ClientCMManager;
import com.telrebex.client.core.bl.comm.ClientCMManagerImpl;
import com.telrebex.client.core.bl.comm.ClientCMSession;
import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.core.services.messages.ClientPushNotificationRequest;
import com.telrebex.client.core.services.transfer.userconnection.ClientUserConnectionService;
import com.telrebex.client.toolkit.bl.ClientException;
import com.telrebex.client.toolkit.platform.ClientPlatform;
import com.telrebex.client.toolkit.services.ClientLoginEvent;
import com.telrebex.client.toolkit.services.ClientNetworkService;
import com.telrebex.client.toolkit.services.ClientNetworkServiceListener;
import com.telrebex.client.toolkit.services.ClientService;
import com.telrebex.client.toolkit.services.ClientServiceListener;
import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientStringsService;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.bl.TextObfuscatorImpl;
import com.telrebex.common.core.bl.comm.CMLink;
import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.core.bl.datasource.DataStoreEncryptionType;
import com.telrebex.common.core.bl.encryption.EncryptionManager;
import com.telrebex.common.core.bl.encryption.InvalidSignedKeyException;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionSubscriber;
import com.telrebex.common.core.messages.IAMessage;
import com.telrebex.common.core.messages.SessionKeyUpdateMessage;
import com.telrebex.common.core.messages.auth.ForceLogoutMessage;
import com.telrebex.common.core.messages.auth.LoginMessage;
import com.telrebex.common.core.messages.auth.LoginReplyMessage;
import com.telrebex.common.core.messages.auth.LogoutMessage;
import com.telrebex.common.core.messages.auth.NetworkMessage;
import com.telrebex.common.core.messages.auth.RequestKeyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyMessage2;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage2;
import com.telrebex.common.core.messages.auth.RequestServiceMessage4;
import com.telrebex.common.core.messages.auth.RequestServiceReplyMessage4;
import com.telrebex.common.core.messages.auth.ServiceOnlineMessage;
import com.telrebex.common.core.messages.auth.ServiceShutdownMessage;
import com.telrebex.common.core.messages.auth.TerminateServiceMessage;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.ApplicationVersion;
import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.PropertyNotFoundException;
import com.telrebex.common.toolkit.bl.QualifiedID;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.encryption.UnsupportedEncryptionTypeException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.IllegalServiceStateException;
import com.telrebex.common.toolkit.services.LogService;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * One instance plays several roles: create returns it as its own factory, getUserCredentials and
 * getCredentials return it as the Credentials, it is the CMMessageHandler for every auth-session
 * message, and it is the listener for its own three timers.
 */
public final class ClientServiceImpl extends ClientUserConnectionService
    implements ServiceFactory, ClientService,
	       ClientNetworkService, ClientTimerServiceListener, CMMessageHandler,
	       Credentials
{
    /**
     * Seconds: login multiplies LOGIN_TIMEOUT, or this default, by 1000, so 120 becomes 120000 ms,
     * used for both the login-reply timer and the key-request timer.
     */
    private static final int LOGIN_TIMEOUT_DEFAULT = 120;

    private final ClientImpl   m_client;
    private final LogService   m_log;
    private final Properties        m_properties;
    private final ClientTimerService   m_timer;
    private final ClientStringsService m_strings;

    /**
     * Logged-in flag behind isLoggedIn; only setClientStatus and setLoginComplete change it, so
     * each transition reaches the listeners.
     */
    private boolean m_clientStatus = false;
    /**
     * setNetworkStatus treats 1 as up and 2 as down; starting at 2 means a first call with 2 fires
     * nothing.
     */
    private int m_networkStatus = 2;
    /**
     * 0 until the first login; setLoginEventStatus then moves it through 1 (started), 2 (failed)
     * and 3 (completed).
     */
    private int m_loginEventStatus = 0;
    /**
     * Set by login and cleared only when the event status becomes 2 or 3; while set, further login
     * calls are ignored, and once cleared refreshPublicKey and the timeout paths do nothing.
     */
    private boolean m_isLoginInProgress;

    /**
     * Each of these instances is registered as a handler prototype in getAuthServerCMSession;
     * m_loginMsg and m_keyMsg2 are also reset and refilled before being sent, m_keyMsg is sent as
     * it is, and m_logoutMsg only gets its username set.
     */
    private final LoginMessage       m_loginMsg = new LoginMessage();
    private final LoginReplyMessage  m_loginReplyMsg = new LoginReplyMessage();
    private final RequestKeyMessage  m_keyMsg = new RequestKeyMessage();
    private final RequestKeyReplyMessage   m_keyReplyMsg = new RequestKeyReplyMessage();
    private final RequestKeyMessage2 m_keyMsg2 = new RequestKeyMessage2();
    private final RequestKeyReplyMessage2  m_keyReplyMsg2 = new RequestKeyReplyMessage2();
    private final NetworkMessage     m_networkMsg = new NetworkMessage();
    private final LogoutMessage      m_logoutMsg = new LogoutMessage();
    private final ForceLogoutMessage m_forceLogoutMsg = new ForceLogoutMessage();
    private final IAMessage        m_instantAlertMsg = new IAMessage();
    private final RequestServiceMessage4  m_rsm = new RequestServiceMessage4();
    private final ServiceOnlineMessage    m_som = new ServiceOnlineMessage();
    private final ServiceShutdownMessage  m_ssm = new ServiceShutdownMessage();
    private final TerminateServiceMessage  m_tsm = new TerminateServiceMessage();
    private final SessionKeyUpdateMessage  m_skum = new SessionKeyUpdateMessage();
    private final RequestServiceReplyMessage4  m_rsrm = new RequestServiceReplyMessage4();
    
    /**
     * Per-instance IDs from Platform.createUID let timerFired tell the day-change, login-reply and
     * key-request timers apart.
     */
    private final long DAYCHANGETIMERID = Platform.createUID();
    private final long LOGINTIMERID = Platform.createUID();
    private final long REQUESTKEYTIMERID = Platform.createUID();

    /**
     * Rebuilt by updateClientAddr whenever user or domain changes; used as the local end of the
     * CMLink when a new auth session is created.
     */
    private NodeAddress m_clientAddr;
    private NodeAddress m_authServerAddr;
    /**
     * Taken from a successful login reply; getLeaseExpirationInterval substitutes 86400 while it
     * is zero or negative.
     */
    private int         m_leaseExpirationInterval;
    /**
     * Milliseconds, recomputed at every login and used as the delay for both the login timer and
     * the key-request timer.
     */
    private int         m_failedLoginTime;
    /**
     * Cleared at each login and set once a key request is sent, so a login can trigger at most one
     * key refresh; if login started with refreshPublicKey because no key was valid, the flag is
     * already true and a later login timeout fails at once.
     */
    private boolean     m_bTriedKeyUpdate;
    private String      m_user;
    private String      m_domain;
    private String      m_password;
    private String m_deviceId;
    private String m_deviceType;
    private ApplicationVersion m_version;
    private String      m_id;

    /**
     * Created in initialize; the three byte arrays are regenerated by resetSessionKeys before each
     * login message and go to ClientCMEncrypterImpl only for secure sessions.
     */
    private EncryptionManager m_encryptionManager;
    private int               m_encryptionType;
    private byte[]            m_sendKey;
    private byte[]            m_receiveKey;
    private byte[]            m_secret;

    private ClientCMManager m_communicationManager;
    private ClientCMSession m_authServerCMSession;

    /**
     * When false, names pass through QualifiedID.normalizeName and comparisons ignore case; the
     * flag is also copied into each login message.
     */
    private boolean m_isLoginCaseSensitive;
    /**
     * Either empty or the AUTHENTICATOR_USERNAME value plus ":"; it is prepended only to the
     * username placed in the login message, not to stored names.
     */
    private String  m_authUserPrefix;

    // Authentication Properties
    public static final String AUTH_SERVER = "AUTH_SERVER";
    /**
     * AUTH_SERVER and AUTH_PORT are required when a session is built; a missing one becomes a
     * CMException in getAuthServerCMSession.
     */
    public static final String AUTH_PORT = "AUTH_PORT";
    public static final String LOGIN_FAIL_REFRESH_KEY = "LOGIN_FAIL_REFRESH_KEY";
    public static final String LOGIN_TIMEOUT = "LOGIN_TIMEOUT";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_DOMAIN = "USER_DOMAIN";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String CASE_SENSITIVE_LOGIN = "CASE_SENSITIVE_LOGIN";
    public static final String AUTHENTICATOR_USERNAME_PROPERTY = "AUTHENTICATOR_USERNAME";
    public static final String APP_ID = "APP_ID";
    public static final String APP_VERSION_MAJOR = "APP_VERSION_MAJOR";
    public static final String APP_VERSION_MINOR = "APP_VERSION_MINOR";
    public static final String APP_VERSION_MICRO = "APP_VERSION_MICRO";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";

    /**
     * These hold one of the STORE_ policy numbers below; initialize defaults user and domain to
     * STORE_PLAIN and the password to DO_NOT_STORE.
     */
    public static final String USER_NAME_PROPERTY_POLICY = "USER_NAME_PROPERTY_POLICY";
    public static final String USER_DOMAIN_PROPERTY_POLICY = "USER_DOMAIN_PROPERTY_POLICY";
    public static final String USER_PASSWORD_PROPERTY_POLICY = "USER_PASSWORD_PROPERTY_POLICY";

    // Data Encryption Properties
    public static final String DATA_ENCRYPTION_TYPE = "DATA_ENCRYPTION_TYPE";
    //----------------------------------------------------------------------
    // Auth Server Address Properties
    //----------------------------------------------------------------------
    public static final String AUTH_SERVER_MAJORID = "AUTH_SERVER_MAJORID";

    private static final int STORE_PLAIN = 0;
    private static final int STORE_OBFUSCATED = 1;
    private static final int DO_NOT_STORE     = 2;

    private int m_userPropertyPolicy, m_domainPropertyPolicy;
    private int m_passwordPropertyPolicy;
    private boolean m_bLoginFailRefreshKey;

    /**
     * Holds one entry per distinct request as matched by indexOf; stop cancels each entry and
     * empties the list.
     */
    private final ArrayImpl m_pushNotificationRequests;

    /**
     * Only looks up sibling services from the client; the encryption manager, communication
     * manager and stored credentials wait for initialize.
     */
    public ClientServiceImpl(ClientImpl client)
    {
	super("Client Service");
	m_pushNotificationRequests = new ArrayImpl();
	m_client   = client;
	m_log      = m_client.getLogService();
	m_properties = m_client.getPropertiesService().
			getProperties("CLIENTSERVICE", true);
	m_timer    = m_client.getTimerService();
	m_strings  = m_client.getStringsService();
    }

    /**
     * Returns the same instance on every call.
     */
    public Service create()
    {
	return this;
    }

    /**
     * A missing property or a decode failure both yield def_value; under STORE_PLAIN and
     * DO_NOT_STORE a stored value is returned unchanged, so a password left over from an earlier
     * plain policy is still read back.
     */
    private String readPropertyValue(String name,
				     int property_policy,
				     String def_value)
    {
	String value = m_properties.getString(name, null);
	if (value == null) {
	    value = def_value;
	} else if (property_policy == STORE_OBFUSCATED) {
	    try {
		value = TextObfuscatorImpl.decode(value);
	    } catch (IOException e) {
		value = def_value;
	    }
	}
	return value;
    }

    private void writePropertyValue(String name,
				    int property_policy,
				    String value)
    {
	switch (property_policy) {
	case STORE_PLAIN:
	    m_properties.setString(name, value);
	    break;
	case STORE_OBFUSCATED:
	    try {
		value = TextObfuscatorImpl.encode(value);
		m_properties.setString(name, value);
	    } catch (IOException e) {
		m_properties.setString(name, "");
	    }
	    break;
	case DO_NOT_STORE:
	default:
	    m_properties.removeProperty(name);
	    break;
	}
    }

    /**
     * The platform-supplied value wins whenever it is non-null, and a matching property is then
     * only logged at level 60 as ignored; with a null platform value the property is mandatory and
     * its absence throws PropertyNotFoundException, which aborts initialize.
     */
    private String getPlatformProperty(String propertyvalue, String property)
	throws PropertyNotFoundException
    {
	String value;

	if (propertyvalue == null) {
	    value = m_properties.getStringWithCheck(property);
	} else {
	    if (m_properties.containsProperty(property) &&
		m_log.isPrintable(60)) {
		m_log.println("Ignoring property " + property + " in [" +
			      ((PropertiesImpl)m_properties).getFullName() +
			      "]", 60);
	    }
	    value = propertyvalue;
	}

	return value;
    }


    /**
     * Order matters: the encryption manager comes first because key generation reads its sizes,
     * m_id and m_deviceId are set before setCurrentUser rebuilds the client address from them, and
     * the domain is read before the user so an unqualified stored name can fall back to it; any
     * failure is wrapped as a ClientException.
     */
    public void initialize()
	throws ClientException
    {
	try {
	    m_encryptionManager =
		CorePlatformRegistry.getPlatform().createEncryptionManager(m_log,
									   m_properties);
	    // Keys exist from the start so a secure session can be built at any time; sendLoginMessage
	    // regenerates them anyway.
	    m_sendKey = generateSendKey();
	    m_receiveKey = generateReceiveKey();
	    m_secret = generateSecret();

	    // APP_ID is mandatory; missing version parts default to 0, so no properties gives version
	    // 0.0.0.
	    m_id = m_properties.getStringWithCheck(APP_ID);
	    int major_version = m_properties.getInt(APP_VERSION_MAJOR, 0);
	    int minor_version = m_properties.getInt(APP_VERSION_MINOR, 0);
	    int micro_version = m_properties.getInt(APP_VERSION_MICRO, 0);
	    m_version = new ApplicationVersion(major_version,
					       minor_version, micro_version);

            m_deviceType = getPlatformProperty(ClientPlatform.getDeviceType(), DEVICE_TYPE);
            m_deviceId = getPlatformProperty(ClientPlatform.getDeviceId(), DEVICE_ID);

	    m_isLoginCaseSensitive =
		m_properties.getBoolean(CASE_SENSITIVE_LOGIN, false);

	    m_domainPropertyPolicy =
		m_properties.getInt(USER_DOMAIN_PROPERTY_POLICY, STORE_PLAIN);
	    m_userPropertyPolicy =
		m_properties.getInt(USER_NAME_PROPERTY_POLICY, STORE_PLAIN);
	    m_passwordPropertyPolicy =
		m_properties.getInt(USER_PASSWORD_PROPERTY_POLICY,
				    DO_NOT_STORE);

	    // Example: AUTHENTICATOR_USERNAME=sso gives the prefix "sso:"; an empty value adds no
	    // colon.
	    m_authUserPrefix = m_properties.getString(AUTHENTICATOR_USERNAME_PROPERTY, "");
	    if (m_authUserPrefix.length() > 0) {
		m_authUserPrefix += ":";
	    }

	    m_domain = readPropertyValue(USER_DOMAIN, m_domainPropertyPolicy,
					 null);

	    m_bLoginFailRefreshKey = m_properties.getBoolean(LOGIN_FAIL_REFRESH_KEY, true);

	    // setCurrentUser passes checkState here because nobody can be logged in yet; it also
	    // writes the name back under its policy and fires usernameChanged when the value differs.
	    setCurrentUser(readPropertyValue(USER_NAME, m_userPropertyPolicy, ""));
	    setCurrentPassword(readPropertyValue(USER_PASSWORD,
						 m_passwordPropertyPolicy,
						 ""));

	    String type = m_properties.getString(DATA_ENCRYPTION_TYPE, null);
	    // A null type selects the platform default; an unknown name throws, which fails
	    // initialize.
	    _setDataEncryptionType(type);

	    m_communicationManager =
		ClientCMManagerImpl.getInstance(m_log,
						m_client.getPropertiesService());

	    // Without AUTH_SERVER_MAJORID the literal string "AUTH_SERVER" serves as the major ID.
	    m_authServerAddr =
		NodeAddress.getInstance(m_properties.getString(AUTH_SERVER_MAJORID,
							       AUTH_SERVER),
					"AuthJob");

	    // start runs last, so the day timer is only armed after every setup step succeeded.
	    start();
	} catch (Throwable th) {
	    throw ClientException.wrap(th, "initialize", "ClientService");
	}
    }

    public void start()
    {
	// Guarded by isStarted, so repeated calls schedule the day timer only once.
	if (!isStarted()) {
	    m_timer.schedule(DAYCHANGETIMERID, getMillisTilNextMidnight(), false,
			     false, this);
	    super.start();
	}
    }

    /**
     * Logs out while still started (logout checks isStarted), waits three seconds, then cancels
     * all three timers and pending push requests and closes the auth session. Any exception is
     * logged, and super.stop still runs.
     */
    public synchronized void stop()
    {
	if (isStarted()) {
	    try {
		logout();
		try {
		    Platform.sleep(3000);
		}
		catch (Exception e) {
		    m_log.println("Exception while pausing during logout: ",
				  70, e);
		}

		m_timer.cancel(LOGINTIMERID);
		m_timer.cancel(REQUESTKEYTIMERID);
		m_timer.cancel(DAYCHANGETIMERID);
		cancelPushNotificationRequests();

		if (m_authServerCMSession != null &&
		    !m_authServerCMSession.isClosed()) {
		    // Detaches the handlers added in getAuthServerCMSession before the session is closed.
		    m_authServerCMSession.getSubscribers().clear();
		    m_authServerCMSession.close(true);
		}
		m_communicationManager.shutdown();
		// The manager reference is dropped after shutdown.
		m_communicationManager = null;
	    }
	    catch (Exception e) {
		m_log.println(ClientException.getErrorString(e, "stop",
							     "ClientService"),
			      70);
	    }
	    super.stop();
	}
    }

    public String getID()
    {
	return m_id;
    }

    public ApplicationVersion getVersion()
    {
	return m_version;
    }

    public String getDeviceId()
    {
	return m_deviceId;
    }

    /**
     * Returns the same value as getDeviceId.
     */
    public String getDeviceID()
    {
	return m_deviceId;
    }

    public String getDeviceType()
    {
	return m_deviceType;
    }

    public String getCurrentUser()
    {
	return m_user;
    }

    private void updateClientAddr()
    {
	// Combines the qualified user with the app ID and device ID, so those two must be set before
	// the first user change.
	m_clientAddr = NodeAddress.getInstance(getCurrentUserWithDomain(),
					       m_id, m_deviceId);
    }
    

    private void checkState(boolean loggedIn)
    {
	// Throws IllegalServiceStateException when the login state is not the one required; the
	// credential setters all require being logged out.
	if(isLoggedIn() != loggedIn) {
	    throw new IllegalServiceStateException("CLIENTSERVICE");
	}
    }

    /**
     * Example, case-insensitive: "Bob" is normalized, and with no domain part the current m_domain
     * is kept, so only the base name may change; nothing is written or fired unless base name or
     * domain actually differs. handleLoginReplyMessage calls this before setLoginComplete, while
     * m_clientStatus is still false, which keeps checkState satisfied.
     */
    public void setCurrentUser(String user)
    {
	checkState(false);
	boolean need_update = false;
	QualifiedID qid =
	    QualifiedID.parse(m_isLoginCaseSensitive 
			      ? user : QualifiedID.normalizeName(user));
	String username = qid.getBaseID();
	String domain = qid.getDomain(); 

	if (domain == null) {
	    domain = m_domain;
	}

	// With case-insensitive login, "bob" against "BOB" is not a change.
	if (!StringTools.equals(m_user, username, !m_isLoginCaseSensitive)
	       || !StringTools.equals(m_domain, domain, !m_isLoginCaseSensitive)) {
	    need_update = true;
	}
	if (need_update) {
	    m_user = username;
	    m_domain = domain;
	    updateClientAddr();

	    writePropertyValue(USER_NAME,
			       m_userPropertyPolicy, m_user);
	    // A null domain always removes the stored value, whatever the domain policy.
	    if (m_domain == null) {
		m_properties.removeProperty(USER_DOMAIN);
	    } else {
		writePropertyValue(USER_DOMAIN,
				   m_domainPropertyPolicy, m_domain);
	    }
	    fireUsernameChanged();
	}
    }

    public String getCurrentPassword()
    {
	return m_password;
    }

    /**
     * Writes on every call, even an unchanged value; under the default DO_NOT_STORE policy this
     * removes any stored password.
     */
    public void setCurrentPassword(String password)
    {
	checkState(false);
	m_password = password;
	writePropertyValue(USER_PASSWORD,
			   m_passwordPropertyPolicy, m_password);
    }

    public String getCurrentUserDomain()
    {
	return m_domain;
    }

    /**
     * Null is allowed and clears the stored domain; a change rebuilds the client address and fires
     * usernameChanged.
     */
    public void setCurrentUserDomain(String domain)
    {
	checkState(false);
	if (domain != null) {
	    if (!m_isLoginCaseSensitive) {
		domain = QualifiedID.normalizeName(domain);
	    }
	}
	if (!StringTools.equals(m_domain, domain, !m_isLoginCaseSensitive)) {
	    m_domain = domain;
	    updateClientAddr();
	    if (m_domain == null) {
		m_properties.removeProperty(USER_DOMAIN);
	    } else {
		writePropertyValue(USER_DOMAIN,
				   m_domainPropertyPolicy, m_domain);
	    }
	    fireUsernameChanged();
	}
    }

    public ClientCMManager getCommunicationManager()
    {
	return m_communicationManager;
    }

    public EncryptionManager getEncryptionManager()
    {
	return m_encryptionManager;
    }

    public Properties getProperties()
    {
	return m_properties;
    }

    public boolean isLoggedIn()
    {
	return m_clientStatus;
    }

    /**
     * Acts only on a real change: connection listeners first, then clientLoggedIn or
     * clientLoggedOut(reason), then serviceAvailableNotify; reason reaches only the offline path.
     */
    private void setClientStatus(boolean status, int reason)
    {
	if(m_clientStatus != status) {
	    m_clientStatus = status;
	    
	    notifyConnectionListeners(this, status);
	    if(m_clientStatus) {
		fireClientOnline();
	    } else {
		fireClientOffline(reason);
	    }
	    serviceAvailableNotify(this, status);
	}
    }

    /**
     * Sets the flag directly so that loginCompleted (event status 3, which also cancels both
     * timers) fires before clientLoggedIn; when already online nothing happens.
     */
    private void setLoginComplete(String info)
    {
	if(!m_clientStatus) {
	    m_clientStatus = true;
	    setLoginEventStatus(3,
	    		new ClientLoginEvent(3, info));
	    notifyConnectionListeners(this, true);
	    fireClientOnline();
	    serviceAvailableNotify(this, true);
	}
    }

    /**
     * Like the other fire methods, calls only listeners of the matching interface and catches each
     * listener's Throwable separately, so one failing listener does not stop the rest.
     */
    private void fireClientOnline()
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).clientLoggedIn();
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling clientOnline",
			      70, t);
	    }
	}
    }

    private void fireClientOffline(int reason)
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).clientLoggedOut(reason);
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling clientOffline",
			      70, t);
	    }
	}
    }

    private void fireUsernameChanged()
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).usernameChanged();
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling usernameChanged",
			      70, t);
	    }
	}
    }

    private void fireDayChanged()
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).dayChanged();
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling dayChanged",
			      70, t);
	    }
	}
    }

    public int getNetworkStatus()
    {
	return m_networkStatus;
    }

    /**
     * Only 1 and 2 fire events; other values are stored silently.
     */
    private void setNetworkStatus(int status)
    {
	if(m_networkStatus != status) {
	    m_networkStatus = status;
	    
	    switch(m_networkStatus) {
		case 1:
		    fireNetworkUp();
		    break;
		case 2:
		    fireNetworkDown();
		    break;
		default:
		    break;
	    }
	}
    }

    /**
     * Uses ClientNetworkServiceListener, not ClientServiceListener, as do the other network
     * events.
     */
    private void fireNetworkUp()
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientNetworkServiceListener) {
		    ((ClientNetworkServiceListener)listener).networkUp();
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling networkUp",
			      70, t);
	    }
	}
    }

    private void fireNetworkDown()
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientNetworkServiceListener) {
		    ((ClientNetworkServiceListener)listener).networkDown();
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling networkDown",
			      70, t);
	    }
	}
    }

    /**
     * Used by both timeouts; if a reply already finished the login, m_isLoginInProgress is false
     * and no failure is reported.
     */
    private synchronized void setLoginFailedIfInProgress()
    {
	if (m_isLoginInProgress) {
	    setLoginEventStatus(2,
				new ClientLoginEvent(2,
				    			     0,
				    			     "Login attempt was timed out",
				    			     null));
	}
    }

    /**
     * Cancels both login timers on every call, even when the state is unchanged, which is how a
     * reply or failure stops the pending timeout; repeating the current state fires nothing, and
     * state 1 leaves m_isLoginInProgress alone.
     */
    private synchronized void setLoginEventStatus(int state, ClientLoginEvent evt)	{
	m_timer.cancel(LOGINTIMERID);
	m_timer.cancel(REQUESTKEYTIMERID);
	if (m_loginEventStatus != state) {
	    m_loginEventStatus = state;
	    switch (m_loginEventStatus) {
	    case 1:
		fireLoginStarted();
		break;
	    case 2:
		m_isLoginInProgress = false;
		fireLoginFailed(evt);
		break;
	    case 3:
		m_isLoginInProgress = false;
		fireLoginCompleted(evt);
		break;
	    default:
		break;
	    }
	}
    }

    private void fireLoginStarted()
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).loginStarting();
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling loginStarted",
			      70, t);
	    }
	}
    }

    private void fireLoginCompleted(ClientLoginEvent event)
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).loginCompleted(event);
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling loginCompleted",
			      70, t);
	    }
	}
    }

    private void fireLoginFailed(ClientLoginEvent event)
    {
	for (ServiceListener listener : getListeners()) {
	    try {
		if (listener instanceof ClientServiceListener) {
		    ((ClientServiceListener)listener).loginFailed(event);
		}
	    } catch (Throwable t) {
		m_log.println("Error while calling loginFailed",
			      70, t);
	    }
	}
    }

    /**
     * An open session is returned as it is, whatever securessl asks for, so callers needing a
     * particular encrypter close the old session first. A new one gets either the session keys and
     * secret or only the manager, and this object becomes the handler for all sixteen message
     * prototypes. Missing properties and encryption errors surface as CMException.
     */
    public synchronized ClientCMSession getAuthServerCMSession(boolean securessl)
	throws CMException
    {
	if ((m_authServerCMSession == null) || m_authServerCMSession.isClosed()) {
	    try {
		m_communicationManager.enable();
		String host =
		    m_properties.getStringWithCheck(AUTH_SERVER);
		int port =
		    m_properties.getIntWithCheck(AUTH_PORT);

		m_authServerCMSession =
		    m_communicationManager.createSession(new CMLink(m_clientAddr,
								    m_authServerAddr),
							 securessl ?
							     new ClientCMEncrypterImpl(m_encryptionManager, m_sendKey, m_receiveKey, m_secret)
							     : new ClientCMEncrypterImpl(m_encryptionManager),
							 new CMRawAddress(host, port));

		CMSubscribers subscribers = m_authServerCMSession.getSubscribers();
		subscribers.addHandler(this,m_loginMsg);
		subscribers.addHandler(this,m_loginReplyMsg);
		subscribers.addHandler(this,m_keyMsg);
		subscribers.addHandler(this,m_keyReplyMsg);
		subscribers.addHandler(this,m_keyMsg2);
		subscribers.addHandler(this,m_keyReplyMsg2);
		subscribers.addHandler(this,m_networkMsg);
		subscribers.addHandler(this,m_logoutMsg);
		subscribers.addHandler(this,m_forceLogoutMsg);
		subscribers.addHandler(this,m_instantAlertMsg);
		subscribers.addHandler(this,m_rsm);
		subscribers.addHandler(this,m_rsrm);
		subscribers.addHandler(this,m_som);
		subscribers.addHandler(this,m_ssm);
		subscribers.addHandler(this,m_tsm);
		subscribers.addHandler(this,m_skum);
		
		// Hands the same subscriber set to the inherited subscribe so the parent class can attach
		// its own handlers to the new session.
		subscribe(subscribers);
	    } catch (PropertyNotFoundException e) {
		throw CMException.convertToCMException(e);
	    } catch (EncryptionException e) {
		throw CMException.convertToCMException(e);
	    }
	}

	return m_authServerCMSession;
    }

    //--------------------------------------------------------------
    // UserConnectionService methods
    //--------------------------------------------------------------

    public void register(UserConnectionSubscriber subscriber)
    {
	// With no open session nothing is attached now; a CMException is logged and rethrown
	// unchecked.
	if (m_authServerCMSession != null &&
	    !m_authServerCMSession.isClosed()) {
	    try {
		subscriber.subscribe(m_authServerCMSession.getSubscribers());
	    }
	    catch (CMException ex) {
		m_log.println("Cannot listen to session",
			      60, ex);
		throw new RuntimeException(Platform.toString(ex));
	    }
	}
    }

    public String getCurrentUserWithDomain()
    {
	// Built from the current domain and base name through getQualifiedID, so it reflects whatever
	// the setters last stored.
	return getQualifiedID().toString();
    }

    /*
     ** This method returns the current user's authentication credentials. 
     */
    public Credentials getUserCredentials()
    {
	return this;
    }

    /*
     ** This method returns the current user's domain qualified ID. 
     */
    public QualifiedID getQualifiedID()
    {
	return constructQualifiedUsername(getCurrentUserDomain(),
					  getCurrentUser());
    }

    //--------------------------------------------------------------
    // Credentials methods
    //--------------------------------------------------------------

    public String getPassword()
    {
	return getCurrentPassword();
    }

    public QualifiedID getUserId()
    {
	return getQualifiedID();
    }

    //--------------------------------------------------------------

    private static QualifiedID constructQualifiedUsername(String domain,
							  String username)
    {
	return new QualifiedID(username, domain);
    }

    //----------------------------------------------------------------------
    // Encryption related methods
    //----------------------------------------------------------------------

    public byte[] generateSendKey()
    {
	// Each call allocates a fresh buffer sized by the encryption manager and filled by it.
	return generateSessionKey(getSessionKeySize());
    }

    public byte[] generateReceiveKey()
    {
	return generateSessionKey(getSessionKeySize());
    }

    public byte[] generateSecret()
    {
	return generateSecret(getSharedSecretSize());
    }

    private void resetSessionKeys()
    {
	// Replaces all three arrays so every login message goes out on a session encrypted with newly
	// generated material.
	m_sendKey = generateSendKey();
	m_receiveKey = generateReceiveKey();
	m_secret = generateSecret();
    }

    /**
     * Ignored while a login is in progress. It forces the offline state (firing clientLoggedOut(0)
     * if currently online), reports login started, and derives the timeout, e.g. LOGIN_TIMEOUT=30
     * gives 30000 ms. Any exception becomes a failed login event.
     */
    public synchronized void login()
    {
	if (!m_isLoginInProgress) {
	    m_isLoginInProgress = true;
	    try {
		setClientStatus(false, 0);
		setLoginEventStatus(1, null);

		m_failedLoginTime =
		    1000 * m_properties.getInt(LOGIN_TIMEOUT,
					       LOGIN_TIMEOUT_DEFAULT);
		// Cleared before the branch below, which may set it again through refreshPublicKey.
		m_bTriedKeyUpdate = false;

		if (!isKeyValid()) { // Don't have key, ask auth to send key and then submit login
		    refreshPublicKey();
		} else { // Have valid key, submit login
		    sendLoginMessage();
		}
	    } catch (Exception ex) {
		m_log.println("Exception during login: ",
			      70, ex);
		setLoginEventStatus(2,
				    new ClientLoginEvent(ex));
	    }
	}
    }

    private synchronized void sendLoginMessage()
	throws CMException
    {
	// A pending key-request timeout must not fire once the login message is on its way.
	m_timer.cancel(REQUESTKEYTIMERID);
	resetSessionKeys();
	String username = getCurrentUserWithDomain();

	m_loginMsg.reset();
	m_loginMsg.setUsername(m_authUserPrefix + username);
	m_loginMsg.setPassword(m_password);
	m_loginMsg.setClientDeviceID(m_deviceId);
	m_loginMsg.setClientDeviceType(m_deviceType);
	m_loginMsg.addPanelVersion(m_id, m_version);
	// The session keys and secret are set to null in the message itself; the keys only reach the
	// secure encrypter built below.
	m_loginMsg.setSendSessionKey(null);
	m_loginMsg.setRecvSessionKey(null);
	m_loginMsg.setSecret(null);
	m_loginMsg.setCaseSensitive(m_isLoginCaseSensitive);
	    
	if (m_log.isPrintable(30)) {
	    m_log.println("Sending Login Message",
			  30);
	}

	// Closing first forces getAuthServerCMSession to build a new secure session with the freshly
	// reset keys instead of reusing an older one.
	if (m_authServerCMSession != null && !m_authServerCMSession.isClosed()) {
	    m_authServerCMSession.close(true);
	}

	getAuthServerCMSession(true).send(m_loginMsg);
	// The login timer is armed only after the send succeeded; a send failure propagates to the
	// caller instead.
	m_timer.schedule(LOGINTIMERID, m_failedLoginTime, false, false, this);
    }

    /**
     * Does nothing unless a login is in progress. Public encryption types 2 and 3 use the plain
     * key request; any other type uses m_keyMsg2 carrying that type. The request goes on a fresh
     * non-secure session with SENDMODE_BOUNCE_UNSENDABLE so delivery failures return through
     * bounced.
     */
    private synchronized void refreshPublicKey()
    {
	if (m_isLoginInProgress) {
	    try {
		if (m_log.isPrintable(30)) {
		    m_log.println("Sending Key Request Message",
				  30);
		}
		
		if (m_authServerCMSession != null && !m_authServerCMSession.isClosed()) {
		    m_authServerCMSession.close(true);
		}

		byte current_encryption_type = m_encryptionManager.getPublicEncryptionType();
		Message requestmsg;
		if (current_encryption_type == 2 || current_encryption_type == 3) {
		    requestmsg = m_keyMsg;
		} else {
		    requestmsg = m_keyMsg2;
		    m_keyMsg2.reset();
		    m_keyMsg2.setPublicEncryptionType(current_encryption_type);
		}

		getAuthServerCMSession(false).send(requestmsg, SendMode.SENDMODE_BOUNCE_UNSENDABLE);
		
		m_bTriedKeyUpdate = true;
		// The key timer uses the same duration as the login timer; if it fires, timerFired reports
		// the login as failed.
		m_timer.schedule(REQUESTKEYTIMERID, m_failedLoginTime, false, false, this);
	    } catch (Exception e) {
		m_log.println("Exception during login: ",
			      70, e);
		setLoginEventStatus(2,
				    new ClientLoginEvent(e));
	    }
	}
    }

    public void logout()
    {
	// Public logout always notifies the server, closes sessions softly and reports reason 0.
	logout(true, false, 0);
    }

    /**
     * Does nothing unless started. Both login timers are cancelled. When logged in, a logout
     * message goes out if the session is open and every session of the manager is closed. The
     * status is set offline in all cases, and exceptions are only logged.
     */
    private synchronized void logout(boolean notify_server,
				     boolean hard,
				     int reason)
    {
	if(isStarted()) {
	    try {
	    	m_timer.cancel(LOGINTIMERID);
	    	m_timer.cancel(REQUESTKEYTIMERID);
		if (isLoggedIn()) {
		    if (notify_server &&
			m_authServerCMSession != null &&
			!m_authServerCMSession.isClosed()) {
			String username = getCurrentUserWithDomain();

			m_logoutMsg.setUsername(username);
			m_authServerCMSession.send(m_logoutMsg);
		    }
		    shutdownCommunicationManager(hard);
		}
		setClientStatus(false, reason);
	    } catch(Exception e) {
		m_log.println("Exception occurred while logging out",
			      60, e);
	    }
	}
    }

    public int getLoginEventStatus()
    {
	return m_loginEventStatus;
    }

    //----------------------------------------------------------------------
    //    Encryption Section
    //----------------------------------------------------------------------

    public boolean isKeyValid()
    {
	// Valid means the encryption manager holds an auth-signed key; login uses this to decide
	// whether to request one first.
	return (m_encryptionManager.hasAuthSignedKey());
    }

    private void setAuthSignedKeyFromBytes(byte[] buffer)
	throws InvalidSignedKeyException
    {
	// Throws InvalidSignedKeyException for a rejected key; both reply handlers turn that into a
	// failed login.
	m_encryptionManager.setAuthSignedKey(buffer);
    }

    private int getSessionKeySize()
    {
	return m_encryptionManager.getSessionKeySize();
    }

    private int getSharedSecretSize()
    {
	return m_encryptionManager.getSessionSecretSize();
    }

    private byte[] generateSessionKey(int keySize)
    {
	// The buffer length comes from the caller, and the encryption manager fills it in place.
	byte[] buffer = new byte[keySize];

	m_encryptionManager.generateSessionKey(buffer);
    
	return buffer;
    }

    private byte[] generateSecret(int keySize)
    {
	byte[] buffer = new byte[keySize];

	m_encryptionManager.generateSessionSecret(buffer);

	return buffer;
    }

    private void shutdownCommunicationManager(boolean hard)
    {
	// Closes every session the manager reports, from last to first, passing the hard flag; the
	// manager itself stays usable.
	CMSession[] sessions = m_communicationManager.getAllSessions();
	for (int i = sessions.length - 1; i >= 0; i--) {
	    sessions[i].close(hard);
	}
    }
    
    private void handleLoginReplyMessage(LoginReplyMessage msg)
    {
	try {
	    // Only this one status value counts as success; any other value is reported as a failure
	    // carrying that code and ErrorCodes.getMessage text.
	    boolean success = (msg.getStatus() == 67108865);
	    if (success) {
		m_leaseExpirationInterval = msg.getAppExpirationInterval();
		// Adopts the username returned by the server, which may update the stored name and fire
		// usernameChanged before the login completes.
		setCurrentUser(msg.getUsername());

		int panelListSize = msg.getPanelListSize();
		for(int i = 0; i < panelListSize; i++) {
		    // Each panel's lease interval is only logged; the stored interval is the single
		    // app-level one above.
		    m_log.println("Lease interval for service "+msg.getPanelID(i)+
				  ": "+msg.getLeaseInterval(i));
		}

		setLoginComplete(msg.getInfo());
	    } else {
		int status = msg.getStatus();
		setLoginEventStatus(2,
				    new ClientLoginEvent(2,
							 status,
							 ErrorCodes.getMessage(status),
							 msg.getInfo()));
	    }
	} catch(Exception e) {
	    // An exception here is logged only, so the login stays in progress until the login timer
	    // resolves it.
	    m_log.println("Exception: while handling Login Reply",
			  70, e);
	}
    }

    /**
     * First key-reply form: installs the signed key and immediately sends the login on a new
     * secure session.
     */
    private void handleRequestKeyReplyMessage(RequestKeyReplyMessage msg)
    {
	try {
	    setAuthSignedKeyFromBytes(msg.getAuthSignedKey());
	    sendLoginMessage();
	}
	catch (InvalidSignedKeyException ex) {
	    m_log.println("Exception: invalid authentication signed key",
			  70, ex);
	    setLoginEventStatus(2,
				new ClientLoginEvent(ex));
	}
	catch (Exception e) {
	    m_log.println("Exception: while logging in",
	      		  70, e);
	    setLoginEventStatus(2,
				new ClientLoginEvent(e));
	}
    }

    private void handleRequestKeyReplyMessage(RequestKeyReplyMessage2 msg)
    {
	try {
	    // The second key-reply form carries an error code; any non-zero code fails the login
	    // without touching the stored key.
	    if (msg.getErrorCode() != 0) {
		m_log.println("Cannot get authentication signed key from server due to " + Platform.getErrorString(msg.getErrorCode(), null), 70);
		setLoginEventStatus(2, new ClientLoginEvent(msg.getErrorCode()));
	    }
	    else {
		setAuthSignedKeyFromBytes(msg.getAuthSignedKey());
		sendLoginMessage();
	    }
	}
	catch (InvalidSignedKeyException ex) {
	    m_log.println("Exception: invalid authentication signed key",
			  70, ex);
	    setLoginEventStatus(2,
				new ClientLoginEvent(ex));
	}
	catch (Exception e) {
	    m_log.println("Exception: while logging in",
	      		  70, e);
	    setLoginEventStatus(2,
				new ClientLoginEvent(e));
	}
    }

    private void forceLogout(String text, boolean notify, boolean hard,
			     int reason)
    {
	// The text is always logged at level 50, but logout only runs when currently logged in.
	m_log.println(text, 50);
	if (isLoggedIn()) {
	    logout(notify, hard, reason);
	}
    }

    public void timerFired(ClientTimerEvent e)
    {
	long timerid = e.getTimerID();
	// Login timeout: with LOGIN_FAIL_REFRESH_KEY enabled and no key request yet in this login, a
	// new key is requested, which restarts the wait under the key timer; otherwise the login
	// fails.
	if (timerid == LOGINTIMERID) {
	    // Before we set failure...set the refresh
	    if (m_bLoginFailRefreshKey && !m_bTriedKeyUpdate) {
		refreshPublicKey();
	    } else {
		setLoginFailedIfInProgress();
	    }
	} else if (timerid == REQUESTKEYTIMERID) {
	    setLoginFailedIfInProgress();
	} else if (timerid == DAYCHANGETIMERID) {
	    fireDayChanged();
	    // Timers are scheduled without repetition, so the day timer is re-armed for the next
	    // midnight after each firing.
	    m_timer.schedule(DAYCHANGETIMERID, getMillisTilNextMidnight(),
			     false, false, this);
	}
    }

    // Based on the device clock.
    private int getMillisTilNextMidnight()
    {
	IDate today = Platform.createDate(false);
	ICalendar calendar = Platform.CALENDAR;

	// Advances field 5 by one and zeroes fields 11 through 14; the difference of the two getTime
	// values, cast to int, is the delay passed to the timer.
	IDate tomorrow = calendar.moveField(today, 5, 1);
	tomorrow = calendar.setField(tomorrow, 11, 0);
	tomorrow = calendar.setField(tomorrow, 12, 0);
	tomorrow = calendar.setField(tomorrow, 13, 0);
	tomorrow = calendar.setField(tomorrow, 14, 0);

	return (int)(tomorrow.getTime() - today.getTime());
    }

    /*
    ** CMMessageHandler Interface
    */
    public boolean error(CMSession session, int totalthreads, int availablethreads)
    {
	return true;
    }

    public boolean statusChanged(CMSession session, Message msg, int status)
    {
	return false;
    }

    public synchronized boolean delivered(CMSession session, Message msg)
    {
	return true;
    }

    public synchronized boolean bounced(CMSession session, Message msg, int errorcode)
    {
	boolean bProcessed = false;
	// Only the session currently held counts; bounces from an older, replaced session are still
	// marked processed but cause no action.
	boolean bCurrentSession = (m_authServerCMSession == session);

	// An error code of 65638 on the current session while logged in forces a logout without
	// notifying the server, with reason 3, whatever message bounced.
	if (bCurrentSession && isLoggedIn() && errorcode == 65638) {
	    forceLogout("Stale session.", false, false, 3);
	    bProcessed = true;
	} else {
	    switch (msg.getID()) {
		// Message ID 1020 on the current session: with key refresh enabled, error code 65636 and
		// no key request yet, a new key is requested; any other case fails the login with the
		// error code.
		case 1020:
		    if (bCurrentSession) {
			if (m_bLoginFailRefreshKey &&
			    errorcode == 65636 &&
			    !m_bTriedKeyUpdate) {
			    refreshPublicKey();
			} else {
			    setLoginEventStatus(2,
						new ClientLoginEvent(errorcode));
			}
		    }
		    bProcessed = true;
		    break;
		case 1032:
		case 1046:
		    if (bCurrentSession) {
			setLoginEventStatus(2,
					    new ClientLoginEvent(errorcode));
		    }
		    bProcessed = true;
		    break;
		// A bounced ID 1042 is routed to the message service found by its request ID.
		case 1042:
		    if (bCurrentSession) {
			RequestServiceMessage4 rsmi = (RequestServiceMessage4)msg;
			m_client.findMessageService(rsmi.getRequestId())
				.handleRequestServiceMessageBounced(errorcode);
		    }
		    bProcessed = true;
		    break;
	    }
	}

	// Unknown message IDs return false so other handlers on the session may process them.
	return bProcessed;
    }
    
    public synchronized boolean received(CMSession session, Message msg)
    {
	boolean bProcessed = false;
	// Replies are acted on only from the current session; the forced-logout message below is
	// honoured from any session.
	boolean bCurrentSession = (m_authServerCMSession == session);

	switch(msg.getID()) {
	case 1021:
	    LoginReplyMessage lrm = (LoginReplyMessage)msg;
	    if (bCurrentSession) {
		handleLoginReplyMessage(lrm);
	    }
	    bProcessed = true;
	    break;
	case 1031:
	    if (bCurrentSession) {
		handleRequestKeyReplyMessage((RequestKeyReplyMessage)msg);
	    }
	    bProcessed = true;
	    break;
	case 1047:
	    if (bCurrentSession) {
		handleRequestKeyReplyMessage((RequestKeyReplyMessage2)msg);
	    }
	    bProcessed = true;
	    break;
	case 1025:
	    String info = null;
	    if (msg != null) {
		info = ((ForceLogoutMessage) msg).getTextMessage();
	    }
	    // A missing text falls back to "Forced logout."; the server is not notified, the close is
	    // soft and the reason is 1.
	    forceLogout(info == null ? "Forced logout." : info, false, false, 1);
	    bProcessed = true;
	    break;
	case 1043:
	    if (bCurrentSession) {
		RequestServiceReplyMessage4 rsrmi = (RequestServiceReplyMessage4)msg;
		// Reply ID 1043 is routed to the message service matching its request ID.
		m_client.findMessageService(rsrmi.getRequestId())
			.handleRequestServiceReplyMessage(rsrmi);
	    }
	    bProcessed = true;
	    break;
	default:
	    break;
	}

	return bProcessed;
    }
    
    /*
    ** ServiceListener methods
    */
    public void serviceStarted(Service service)
    {
    }
    
    public void serviceStopped(Service service)
    {
    }

    public LogService getLog()
    {
	return m_log;
    }

    public ClientStringsService getStrings()
    {
	return m_strings;
    }

    public ClientTimerService getTimer()
    {
	return m_timer;
    }


    public int getDataEncryptionTypeIndex()
    {
	return m_encryptionType;
    }

    public String getDataEncryptionType()
    {
	// The index comes from _setDataEncryptionType, so it always lies within TYPES.
	return DataStoreEncryptionType.TYPES[m_encryptionType];
    }

    /**
     * The type is fixed at initialize through DATA_ENCRYPTION_TYPE; this public setter always
     * throws.
     */
    public void setDataEncryptionType(String type)
	throws UnsupportedEncryptionTypeException
    {
	// Changing the type at runtime is not supported.
	throw new IllegalServiceStateException("CLIENTSERVICE");
    }

    /**
     * Matches names case-insensitively, taking the first hit. An index equal to the current one
     * skips the isWeakEncryption check; since the field starts at 0, a name matching index 0 is
     * always accepted. Otherwise a manager reporting isWeakEncryption accepts only indexes 1 and
     * 4.
     */
    private void _setDataEncryptionType(String type)
	throws UnsupportedEncryptionTypeException
    {
	if (type == null) {
	    m_encryptionType =
		ClientCorePlatformRegistry.getPlatform().getDefaultDataEncryptionType();
	} else {
	    int len = DataStoreEncryptionType.TYPES.length;
	    int index = -1;
	    for (int i = 0; i < len && index == -1; i++) {
		if (Platform.compareStringsIgnoreCase(DataStoreEncryptionType.TYPES[i], type) == 0) {
		    index = i;
		}
	    }
	    if (index == -1) {
		throw new UnsupportedEncryptionTypeException(type);
	    }
	    if (index != m_encryptionType) {
		if (m_encryptionManager.isWeakEncryption() &&
		    index != 1 &&
		    index != 4) {
		    throw new UnsupportedEncryptionTypeException(type);
		}
		m_encryptionType = index;
	    }
	}
    }

    /*
    **  Falls back to one day when the server supplied no interval.
    */
    public int getLeaseExpirationInterval(String serviceID)
    {
        // serviceID is not consulted: every service gets the single interval from the last
        // successful login reply.
        return (m_leaseExpirationInterval > 0) ? m_leaseExpirationInterval : 86400;
    }

    public Credentials getCredentials()
    {
	return this;
    }

    public synchronized CMSession getCMSession()
    {
	// May return null before the first session is built, or a session that is already closed.
	return m_authServerCMSession;
    }

    public synchronized boolean isValidConnection()
    {
	// True only when logged in and the current session is still open.
	return isLoggedIn() && m_authServerCMSession != null &&
	    !m_authServerCMSession.isClosed();
    }

    /**
     * Keeps the first stored instance for each request matched by ArrayImpl.indexOf; later equal
     * instances are not stored, and callers act on the returned one.
     */
    private synchronized
    ClientPushNotificationRequest getPushNotificationRequest(ClientPushNotificationRequest pnr)
    {
    	ClientPushNotificationRequest result = pnr;
    	int i = m_pushNotificationRequests.indexOf(pnr);
    	if (i == -1) {
    		m_pushNotificationRequests.add(pnr);
    	} else {
    		result = (ClientPushNotificationRequest)m_pushNotificationRequests.getElement(i);
    	}
    	return result;
    }

    public synchronized
    void registerForPushNotification(ClientPushNotificationRequest pnr,
		    ClientMessageServiceImpl impl)
    {
    	// All registrations for equal requests go to one shared request object.
    	getPushNotificationRequest(pnr).registerForPushNotification(impl);
    }

    public synchronized
    void unregisterFromPushNotification(ClientPushNotificationRequest pnr,
		    ClientMessageServiceImpl impl)
    {
    	// Unregistering a request not yet known still adds it to the list first.
    	getPushNotificationRequest(pnr).unregisterFromPushNotification(impl);
    }

    private synchronized
    void cancelPushNotificationRequests()
    {
	// Each request is cancelled before the list is emptied, so a request object is reused only if
	// registered again.
	int size = m_pushNotificationRequests.size();
	for (int i=0; i<size; i++) {
	    ((ClientPushNotificationRequest)m_pushNotificationRequests.
	     getElement(i)).cancelRequest();
	}
	m_pushNotificationRequests.clear();
    }

}
