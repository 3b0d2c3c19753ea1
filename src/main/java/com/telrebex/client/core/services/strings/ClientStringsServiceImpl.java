/*
 * Serves string resources from a StringsBundle built from the given loader, and acts as its own
 * factory. initialize loads the named resource into the bundle and then starts the service. start
 * and stop log any failure at level 70 instead of throwing it. getString turns bundle errors into
 * ClientStringsServiceException, while getClientString logs them and returns a marked fallback.
 */
package com.telrebex.client.core.services.strings;

import com.telrebex.client.toolkit.bl.ClientException;
import com.telrebex.clientvdsc.core.bl.strings.StringsBundle;
import com.telrebex.clientvdsc.core.bl.strings.StringsBundleException;
import com.telrebex.clientvdsc.toolkit.services.ClientStringsService;
import com.telrebex.clientvdsc.toolkit.services.ClientStringsServiceException;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

public final class ClientStringsServiceImpl extends AbstractService implements ClientStringsService, ServiceFactory
{
    private final Log m_log;
    private final StringsBundle m_bundle;
    
    public ClientStringsServiceImpl(Log log, Object loader)
    {
        super("String Service");
        m_log = log;
        m_bundle = new StringsBundle(loader);
    }

	public Service create() {
		// The factory returns this same instance on every call, so all users share one bundle.
		return this;
	}

	public void start()
	{
		// A failure here is logged rather than thrown, so callers such as initialize go on after a
		// failed start.
		try
		{
		    super.start();
		}
		catch(Throwable t)
		{
		    m_log.println(ClientException.getErrorString(t, "start", "ClientStringService"), 70);
		}
	}
	
	public void stop() 
	{
		try
		{
		    super.stop();
		}
		catch(Throwable t)
		{
		    m_log.println(ClientException.getErrorString(t, "stop", "ClientStringService"), 70);
		}
	}
	
    /**
     * Initialize the string resources
     * @throws ClientException
     */
    public void initialize(String resourceName) throws ClientException
    {
        try
        {
            // The bundle is loaded before start. A failure in loading skips start and is rethrown
            // wrapped in ClientException, while failures inside start are already caught and
            // logged by start itself.
            m_bundle.initialize(resourceName);
            start();
        }
        catch(Throwable t)
        {
            throw ClientException.wrap(t, "initialize", "ClientStringService");
        }
    }
    
    /**
   	 * Retrieve a string resource value
   	 */
    public String getString(
            String[] keyNames, 
            Object[] params) throws ClientStringsServiceException 
    {
        try
        {
            return m_bundle.getString(keyNames, params);
        }
        catch (StringsBundleException e)
        {
            // Bundle errors are converted so callers see only the service's own exception type.
            throw ClientStringsServiceException.toStringServiceException(e);
        }
    }

    /**
     * Retrieve a resource string based on its key. An exception
     * is not thrown in the case a resource key is not found.
     * @param keyName
     * @param params
     * @return
     */
    public String getClientString(String keyName, Object[] params)
    {
    	String result;
    	try
    	{
            result = m_bundle.getString(keyName, params);
    	}
    	catch (StringsBundleException e)
    	{
            m_log.println("getClientString: ", 70, e);
            // The fallback makes a missing string visible: key "title" yields "ERR:title", and the
            // cause is logged at level 70.
            result = "ERR:" + keyName;
    	}
    	return result;
    }
}
