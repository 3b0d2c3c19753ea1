package com.telrebex.common.core.bl.repository;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.repository.RepositoryListener;
import com.telrebex.common.toolkit.bl.repository.RepositoryProvider;

/**
 * Base for repository providers. It builds the provider's metadata once, on first use, and fans
 * repository and connection events out to registered listeners. Subclasses must override
 * createMetaData, or every list, open, create and exists call fails.
 */
public abstract class DefaultRepositoryProviderFactory implements RepositoryProvider, RepositoryUpdateNotifier
	{

// Constants ////////////////////////////////////////////////////

	/* The name of the section for repository properties. */
	public static final String SECTION_NAME = "REPOSITORY_PROVIDERS";
	/* The log repository path option. */
	public static final String LOG_PATH = "LOG_PATH";
	/* The upgrade repository path option. */
	public static final String UPGRADE_PATH = "UPGRADE_PATH";
	/* The data repository path option. */
	public static final String DATA_PATH = "DATA_PATH";
	/* The vfile repository path option. */
	public static final String VFILE_PATH = "VFILE_PATH";
	/* The file repository path option. */
	public static final String FILE_PATH = "FILE_PATH";
	/* The log repository protocol. */
	public static final String LOG_PROTOCOL = "log://";
	/* The upgrade repository protocol. */
	public static final String UPGRADE_PROTOCOL = "upgrade://";
	/* The data repository protocol. */
	public static final String DATA_PROTOCOL = "data://";
	/* The vfile repository protocol. */
	public static final String VFILE_PROTOCOL = "vfile://";
	/* The file repository protocol. */
	public static final String FILE_PROTOCOL = "file://";

	/* Default log repository parameter. */
	public static final String LOG_DEFAULT = "log";
	/* Default upgrade repository parameter. */
	public static final String UPGRADE_DEFAULT = "upgrade";
	/* Default data repository parameter. */
	public static final String DATA_DEFAULT = "data";
	/* Default vfile repository parameter. */
	public static final String VFILE_DEFAULT = "vfile";
	/* Default file repository parameter. */
	public static final String FILE_DEFAULT = "file";

// Class Attributes /////////////////////////////////////////////

	/* Empty array of repository listeners. */
	protected static final RepositoryListener[] EMPTY_LISTENERS = new RepositoryListener[0];

// Class Methods ////////////////////////////////////////////////

	protected static String getBasePath (Properties props, String defValue, String option)
		{
		// Reads the option from the REPOSITORY_PROVIDERS section. When that section is absent,
		// defValue is returned without consulting the option at all.
		Properties subProps = props.getProperties(SECTION_NAME, false);
		if (subProps != null)
			return subProps.getString(option, defValue);
		else
			return defValue;
		} /* getBasePath(Properties,String,String) */

// Attributes //////////////////////////////////////////////////

	/* Lock for the repository meta data */
    private final Object m_lock = new Object();
	/* The meta data for the provider. */
    RepositoryMetaData m_metadata;
	/* The registered listeners. */
	private ArrayImpl m_listeners;

	/* The path to the provider. */
    protected final String m_path;
	/* The type of the provider. */
    protected final String m_type;

// Constructors /////////////////////////////////////////////////

	protected DefaultRepositoryProviderFactory (String path, String type)
		{
		// Path and type are fixed at construction and exposed through getPath and getType.
		m_path = path;
		m_type = type;
		} /* DefaultRepositoryProviderFactory(String,String) */

// Operations ////////////////////////////////////////////////

	protected RepositoryMetaData getMetaData ()
			throws RepositoryException
		{
        // Metadata uses its own lock, separate from the listener lock on this, so slow metadata
        // creation never blocks adding or removing listeners.
        synchronized (m_lock)
			{
            // If createMetaData throws, m_metadata stays null and the next call tries again. Once
            // it succeeds, the same instance is returned for the provider's lifetime.
            if (m_metadata == null)
                m_metadata = createMetaData();

            return m_metadata;
            }
		} /* getMetaData() */

// Accessors ////////////////////////////////////////////////////

    public String getPath ()
        { return m_path; }

    public String getType ()
        { return m_type; }

// Meta Data and Listener Support //////////////////////////////

	/**
	 * Create and return the meta data associated with the provider.
	 * The default implementation will simply raise an exception
	 * indicating that it is not supported.
	 */
	protected RepositoryMetaData createMetaData ()
			throws RepositoryException
        {
		// The default refuses, so list, open, create and exists throw until a subclass supplies
		// metadata.
		throw new RepositoryException(393220);
		} /* createMetaData() */

	/**
	 * Get the current set of listeners.
	 */
	protected synchronized RepositoryListener[] getListeners ()
		{
		// Callers get a copy of the listener list, so notification runs outside the lock. A
		// listener may add or remove listeners from inside a callback without changing the pass
		// already in progress.
		if (m_listeners != null)
			{
			RepositoryListener[] listeners = new RepositoryListener[m_listeners.size()];
			m_listeners.copyTo(listeners);
			return listeners;
            }
		else
			return EMPTY_LISTENERS;
		} /* getListeners() */

    protected void notifyCreated (Repository repository)
        {
        // Listener exceptions are not caught here. One that throws stops the loop, and later
        // listeners miss the event.
        RepositoryListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            listeners[i].added(repository);
        } /* notifyCreated(Repository) */

    protected void notifyRemoving (Repository repository)
        {
        RepositoryListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            listeners[i].removing(repository);
        } /* notifyRemoving(Repository) */


    protected void notifyCreated (RepositoryConnection connection)
        {
        RepositoryListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            listeners[i].added(connection);
        } /* notifyCreated(RepositoryConnection) */

    protected void notifyRemoving (RepositoryConnection connection)
        {
        RepositoryListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; ++i)
            listeners[i].removing(connection);
        } /* notifyRemoving(RepositoryConnection) */

// RepositoryListener Management ////////////////////////////////

    public synchronized void addRepositoryListener (RepositoryListener listener)
        {
        // The list is created on first registration. A listener already present is not added
        // again, so it is notified once per event.
        if (m_listeners == null)
            m_listeners = new ArrayImpl();
        if (!m_listeners.contains(listener))
            m_listeners.add(listener);
		} /* addRepositoryListener(RepositoryListener) */

	public synchronized void removeRepositoryListener (RepositoryListener listener)
		{
		// Removing before any listener was ever added is a no-op.
		if (m_listeners != null)
			m_listeners.remove(listener);
		} /* removeRepositoryListener(RepositoryListener) */

// RepositoryUpdateNotifier Implementation //////////////////////////

    public void repositoryCreated (Repository repository)
        { notifyCreated(repository); }

    /**
     * RepositoryUpdateNotifier calls only relay to the registered listeners, in registration
     * order.
     */
    public void repositoryRemoving (Repository repository)
        { notifyRemoving(repository); }

    public void connectionCreated (RepositoryConnection connection)
        { notifyCreated(connection); }

    public void connectionRemoving (RepositoryConnection connection)
        { notifyRemoving(connection); }


// RepositoryProvider Implementation ////////////////////////////////

    /**
     * List all of the repositories managed by the provider.
     */
	public Repository[] list (Credentials credentials)
			throws RepositoryException
		{ return getMetaData().list(credentials); }

    /**
     * Open the repository with the provided name.
     */
    public Repository open (String name, Credentials credentials)
            throws RepositoryException
		{ return getMetaData().open(name, credentials); }

    /**
     * Create a repository with the provided name.
     * @param name the name of the repository to create
     */
    public Repository create (String name, Credentials credentials)
            throws RepositoryException
		{ return getMetaData().create(name, credentials); }

    /**
     * Determine if a repository exists.
     */
	public boolean exists (String name, Credentials credentials)
			throws RepositoryException
        { return getMetaData().exists(name, credentials); }

} /* DefaultRepositoryProviderFactory() */
