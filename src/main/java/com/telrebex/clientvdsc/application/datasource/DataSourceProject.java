package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.ApplicationWorker;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.Properties;

/**
 * A data source project (VRPC, VSSC or VDSC) of an application. Its properties are the client
 * properties group named after the project, its log lines carry the project's name, and its
 * events run on the application's thread.
 */
public abstract class DataSourceProject
    extends ApplicationService
{
    /**
     * The application the project belongs to.
     */
    protected final Application m_application;

    private final ApplicationClient m_client;
    private final String m_applicationID;
    private final String m_name;
    private Properties m_properties;
    private ProjectLog m_log;

    /**
     * @param client the client framework
     * @param application the application the project belongs to
     * @param applicationID the project's ID, e.g. "TelraTra.2.0.0"
     * @param name the project's name, e.g. "TelraTra"
     */
    protected DataSourceProject(ApplicationClient client,
                                Application application,
                                String applicationID,
                                String name)
    {
        m_client = client;
        m_application = application;
        m_applicationID = applicationID;
        m_name = name;
    }

    public final ApplicationClient getClient() {
        return m_client;
    }

    public final Application getApplication() {
        return m_application;
    }

    /**
     * Returns the project's ID.
     */
    public final String getApplicationID() {
        return m_applicationID;
    }

    /**
     * Returns the project's properties, the client properties group of its name.
     */
    public final synchronized Properties getProperties() {
        if (m_properties == null) {
            m_properties = m_client.getPropertiesService().getProperties(m_name, true);
        }
        return m_properties;
    }

    public final synchronized ProjectLog getLog() {
        if (m_log == null) {
            m_log = new ProjectLog(m_client.getLog(), m_name);
        }
        return m_log;
    }

    /**
     * Runs the event on the application's thread when the application has one (the UI
     * application queues it there); otherwise at once.
     */
    protected void fireEvent(IRunnable runnable) {
        if (m_application instanceof ApplicationWorker) {
            ((ApplicationWorker) m_application).invokeLater(runnable);
        }
        else {
            runnable.run();
        }
    }
}
