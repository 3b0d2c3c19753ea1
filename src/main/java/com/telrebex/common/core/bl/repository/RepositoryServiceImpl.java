/*
 * Routes repository and connection requests to providers chosen by the protocol prefix of a name,
 * and passes provider events on to service listeners. A connection name is split into a protocol
 * (the first token plus "://") and a repository segment (the text up to the first '/'). The
 * provider for that protocol opens or creates the repository, which then opens or creates the
 * connection from the full name. Providers sit in a hashtable keyed by protocol and guarded by its
 * own monitor. One provider may serve several protocols but gets this service as a listener only
 * once, and each event it reports is passed to every registered service listener that implements
 * RepositoryListener.
 */
package com.telrebex.common.core.bl.repository;

import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.StringTokenizer;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.repository.RepositoryListener;
import com.telrebex.common.toolkit.bl.repository.RepositoryProvider;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.RepositoryService;
import com.telrebex.common.toolkit.services.RepositoryServiceListener;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Acts as its own factory, the service callers use, and the listener registered on each provider,
 * so provider events come back in through the RepositoryListener methods below.
 */
public class RepositoryServiceImpl extends AbstractService implements ServiceFactory, RepositoryService, RepositoryListener
	{

// Constants //////////////////////////////////////////////////

	public static final String CONNECTION_DELIMETER = "/";
	/**
	 * Appended to the first token of a name to form the protocol key, so keys passed to
	 * registerProvider must end with this text to be found.
	 */
	public static final String PROVIDER_DELIMETER = "://";


// Attributes //////////////////////////////////////////////////

	/* The registered providers. */
	private final IHashtable m_providers = Platform.createHashtable();
    /* The log output. */
    private final WrapperLog m_log;

// Constructors /////////////////////////////////////////////////

    public RepositoryServiceImpl (Log log)
        {
        super("Repository Service");
        // Log output is wrapped in RepositoryLog so that failures from listener callbacks are
        // written through it.
        m_log = new RepositoryLog(log);
        } /* RepositoryServiceImpl(Log) */

// Repository Service Implementation ///////////////////////////////

    public RepositoryConnection openConnection (String connectionName,
                                                Credentials credentials)
            throws RepositoryServiceException
		{
        // Determine the protocol for the connection...
        String protocol = getProtocolFromUrl(connectionName);

        // Using the protocol, retrieve the repository name...
        RepositoryProvider provider = getProvider(protocol);
        String repository = connectionName.substring(protocol.length(), connectionName.length());

        // Trim the repository name of everything up to the first '/' character...
        int index = repository.indexOf(CONNECTION_DELIMETER);
        if (index < 1)
            throw new RepositoryServiceException(393219, connectionName);

        // For "store/conn" the '/' is at index 5, leaving repository "store".
        repository = repository.substring(0, index);

        // Retrieve the repository that represents the connection...
        try {
            Repository repositoryObject = provider.open(protocol + repository, credentials);
            // The full connection name, not just the part after the repository segment, is handed
            // to the repository.
            return repositoryObject.open(connectionName);
            } catch (RepositoryException rx)
                { throw new RepositoryServiceException(rx); }
		} /* openConnection(String,Credentials) */

    public boolean connectionExists (String connectionName,
                                     Credentials credentials)
            throws RepositoryServiceException
        {
        // Determine the protocol for the connection...
        String protocol = getProtocolFromUrl(connectionName);

        // Using the protocol, retrieve the repository name...
        RepositoryProvider provider = getProvider(protocol);
        String repository = connectionName.substring(protocol.length(), connectionName.length());

        // Trim the repository name of everything up to the first '/' character...
        int index = repository.indexOf(CONNECTION_DELIMETER);
        if (index < 1)
            throw new RepositoryServiceException(393219, connectionName);

        repository = repository.substring(0, index);

        // Retrieve the repository that represents the connection...
        try {
            // Checks existence first so that a missing repository gives false rather than the
            // exception open might raise.
            if (!provider.exists(protocol+repository, credentials))
                return false;
            else
                {
                Repository repositoryObject = provider.open(protocol + repository, credentials);
                return repositoryObject.exists(connectionName);
                }
            } catch (RepositoryException rx)
                { throw new RepositoryServiceException(rx); }
        } /* connectionExists(String,Credentials) */

	public RepositoryConnection createConnection (String connectionName, Credentials credentials)
			throws RepositoryServiceException
		{
        // Determine the protocol for the connection...
        String protocol = getProtocolFromUrl(connectionName);

        // Using the protocol, retrieve the repository name...
        RepositoryProvider provider = getProvider(protocol);
        String repository = connectionName.substring(protocol.length(), connectionName.length());

        // Trim the repository name of everything up to the first '/' character...
        int index = repository.indexOf(CONNECTION_DELIMETER);
        if (index < 1)
            throw new RepositoryServiceException(393219, connectionName);

        repository = repository.substring(0, index);

        // Retrieve the repository that represents the connection...
        try {
            // Repository creation is delegated to the provider even when only a connection is
            // wanted; what happens when the repository already exists is up to the provider.
            Repository repositoryObject = provider.create(protocol + repository, credentials);
            return repositoryObject.create(connectionName);
            } catch (RepositoryException rx)
                { throw new RepositoryServiceException(rx); }
		} /* createConnection(String,Credentials) */

    public Repository openRepository (String repositoryName, Credentials credentials)
            throws RepositoryServiceException
        {
        // Repository names are resolved the same way as connection names, but the whole name is
        // passed on without trimming a segment.
        RepositoryProvider provider = getProvider(getProtocolFromUrl(repositoryName));
        try
            { return provider.open(repositoryName, credentials); }
        catch (RepositoryException rx)
            { throw new RepositoryServiceException(rx); }
        } /* openRepository(String, Credentials) */


    public boolean repositoryExists (String repositoryName, Credentials credentials)
            throws RepositoryServiceException
        {
        RepositoryProvider provider = getProvider(getProtocolFromUrl(repositoryName));
        try
            { return provider.exists(repositoryName, credentials); }
        catch (RepositoryException rx)
            { throw new RepositoryServiceException(rx); }
        } /* repositoryExists(String, Credentials) */


    public Repository createRepository (String repositoryName, Credentials credentials)
            throws RepositoryServiceException
        {
        RepositoryProvider provider = getProvider(getProtocolFromUrl(repositoryName));
        try
            { return provider.create(repositoryName, credentials); }
        catch (RepositoryException rx)
            { throw new RepositoryServiceException(rx); }
        } /* createRepository(String, Credentials) */


    private String getProtocolFromUrl (String connectionName)
            throws RepositoryServiceException
        {
		StringTokenizer tokenizer = new StringTokenizer(connectionName, PROVIDER_DELIMETER);
        if (tokenizer.hasMoreTokens())
            return tokenizer.nextToken() + PROVIDER_DELIMETER;
        else
            throw new RepositoryServiceException(393219, connectionName);
        } /* getProtocolFromUrl(String) */

    private RepositoryProvider getProvider (String protocol)
            throws RepositoryServiceException
        {
        synchronized (m_providers)
            {
            // An unregistered protocol raises an exception here instead of returning null, so
            // callers never get a null provider.
            if (!m_providers.containsKey(protocol))
                throw new RepositoryServiceException(393220, protocol);
            return (RepositoryProvider)m_providers.getItem(protocol);
            }
        } /* getProvider(String) */

	/**
	 * Determine the protocols that are currently supported.
	 */
	public String[] protocols ()
		{
		// Holding the lock while sizing and filling the array keeps the key count fixed, so the
		// array length matches the keys exactly.
		synchronized (m_providers)
			{
			String[] protocols = new String[m_providers.size()];
			int index = 0;
			IEnumeration iter = m_providers.keys();
			while (iter.hasMoreElements())
				{
				protocols[index] = (String)iter.nextElement();
				index++;
                }
			return protocols;
        	}
		} /* protocols() */

	/**
	 * List the repositories managed by a provider.
	 */
	public Repository[] list (String protocol, Credentials credentials)
        throws RepositoryServiceException
		{
        // Provider exceptions are wrapped in the service exception type, as in the other
        // delegating methods.
        try
            { return getProvider(protocol).list(credentials); }
        catch (RepositoryException rx)
            { throw new RepositoryServiceException(rx); }
        } /* list(String,Credentials) */

	/**
	 * Register a provider for the service.
	 */
	public void registerProvider (String protocol, RepositoryProvider provider)
		throws RepositoryServiceException
		{
		synchronized (m_providers)
			{
			// A protocol can be registered only once; it must be unregistered before another
			// provider can take it.
			if (m_providers.containsKey(protocol))
				throw new RepositoryServiceException(393221, protocol);
            else
                {
                // Only add the notifier to the first connection protocol.
                if (!m_providers.contains(provider))
                    provider.addRepositoryListener(this);
			    // The same provider object may be stored under several protocols; the check above,
			    // made before this insert, attaches the listener only on its first registration,
			    // so each provider event is relayed once.
			    m_providers.putItem(protocol, provider);
                }
            }
		} /* registerProvider(String, RepositoryProvider) */

	/**
	 * Unregister a provider.
	 */
	public void unregisterProvider (String protocol)
		{
		// Unknown protocols are ignored without error.
		synchronized (m_providers)
			{
            if (m_providers.containsKey(protocol))
                {
                RepositoryProvider provider = (RepositoryProvider) m_providers.remove(protocol);
                // Runs after the removal, so the listener is detached only when no other protocol
                // still maps to this provider.
                if (!m_providers.contains(provider))
                    provider.removeRepositoryListener(this);
                }
            }
		} /* unregisterProvider(String) */

    private void notifyCreated (Repository repository)
        {
        // Listeners come from the shared service listener list; only those that also implement
        // RepositoryListener receive repository events.
        ServiceListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            {
            // Each listener is guarded separately, so one that throws is logged and the rest are
            // still notified.
            try {
                if (listeners[i] instanceof RepositoryListener)
                    ((RepositoryListener)listeners[i]).added(repository);
            } catch (Throwable x)
                { m_log.println(70, "Error while calling notifyCreated", x); }
            }
        } /* notifyCreated(Repository) */

    private void notifyRemoving (Repository repository)
        {
        ServiceListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            {
            try {
                if (listeners[i] instanceof RepositoryListener)
                    ((RepositoryListener)listeners[i]).removing(repository);
            } catch (Throwable x)
                { m_log.println(70, "Error while calling notifyRemoving", x); }
            }
        } /* notifyRemoving(Repository) */


    private void notifyCreated (RepositoryConnection connection)
        {
        // Same fan-out as the repository variants, applied to connection events.
        ServiceListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            {
            try {
                if (listeners[i] instanceof RepositoryListener)
                    ((RepositoryListener)listeners[i]).added(connection);
            } catch (Throwable x)
                { m_log.println(70, "Error while calling notifyCreated", x); }
            }
        } /* notifyCreated(RepositoryConnection) */

    private void notifyRemoving (RepositoryConnection connection)
        {
        ServiceListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            {
            try {
                if (listeners[i] instanceof RepositoryListener)
                    ((RepositoryListener)listeners[i]).removing(connection);
            } catch (Throwable x)
                { m_log.println(70, "Error while calling notifyRemoving", x); }
            }
        } /* notifyRemoving(RepositoryConnection) */

	/**
	 * Register a service listener with the implementation.
	 */
	public void addRepositoryServiceListener (RepositoryServiceListener listener)
		{ addServiceListener(listener); }

	/**
	 * Unregister a service listener with the implementation.
	 */
	public void removeRepositoryServiceListener (RepositoryServiceListener listener)
		{ removeServiceListener(listener); }

// ServiceFactory Implementation ////////////////////////////////////

	public Service create ()
		{ return this; }

// RepositoryListener Implementation ////////////////////////////

    public void added (Repository repository)
        { notifyCreated(repository); }

    /**
     * Forwarded to the service's own listeners, whether the provider's repository is being removed
     * or reported by any provider the service listens to.
     */
    public void removing (Repository repository)
        { notifyRemoving(repository); }

    /**
     * Providers call this when a connection is created; it is relayed to service listeners under
     * the same per-listener error guard.
     */
    public void added (RepositoryConnection connection)
        { notifyCreated(connection); }

    public void removing (RepositoryConnection connection)
        { notifyRemoving(connection); }

	} /* RepositoryServiceImpl */
