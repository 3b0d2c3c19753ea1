/*
 * Caches one VSSC metadata table per project ID, read from the application resource named after
 * the project with the ".vssc" ending, and one driver per project ID built from the table carried
 * in the connection parameters. getConnectionParameters must come first, because getDriver casts
 * its argument to ProjectConnectionParameters. Both methods synchronize on the instance, which
 * guards the two caches. The drivers share this service's message service, timer service and log.
 */
package com.telrebex.client.core.services.vssc;

import com.telrebex.client.core.bl.vssc.BaseVSSCDriver;
import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.ProjectConnectionParameters;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCDriver;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCServiceException;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The VSSC service of one message service. A project's VSSC metadata is the application
 * resource "&lt;project&gt;.vssc", in the format of the VRPC metadata table; each project gets
 * one driver.
 */
final class ClientVSSCServiceImpl extends AbstractService implements ClientVSSCService
{
    static final String EXTENSION = ".vssc";

    private final ClientMessageService m_messageService;
    /**
     * Used here only to hand to each driver.
     */
    private final ClientTimerService m_timer;
    private final WrapperLog m_log;
    private final IHashtable m_tables = Platform.createHashtable();
    private final IHashtable m_drivers = Platform.createHashtable();

    ClientVSSCServiceImpl(ClientMessageService messageService, ClientTimerService timer, WrapperLog log)
    {
        super("VSSC Service");
        m_messageService = messageService;
        m_timer = timer;
        m_log = log;
    }

    public synchronized VSSCConnectionParameters getConnectionParameters(Application application, String projectID)
        throws ClientVSSCServiceException
    {
        // Keyed by the full project ID, while the resource uses only the name part, so
        // "TelraTra.2.0.0" reads TelraTra.vssc.
        VRPCMetaDataTable table = (VRPCMetaDataTable)m_tables.getItem(projectID);
        if (table == null)
        {
            String project = ApplicationInfo.parse(projectID).getName();
            String resource = project + EXTENSION;
            try
            {
                // The resource has the VRPC table's format, so VRPCMetaDataTable reads it. An
                // IOException becomes FAILED_TO_READ_CONFIG and a DataSourceException becomes
                // INVALID_CONFIG, both naming the resource.
                table = VRPCMetaDataTable.read(ClientCorePlatformRegistry.getPlatform()
                    .createResourceConnection(application, resource).openInputStream());
            }
            catch (IOException e)
            {
                throw new ClientVSSCServiceException(ErrorCodes.ERR_VSSC_FAILED_TO_READ_CONFIG, new Object[] { resource }, e);
            }
            catch (DataSourceException e)
            {
                throw new ClientVSSCServiceException(ErrorCodes.ERR_VSSC_INVALID_CONFIG, new Object[] { resource }, e);
            }
            // A table whose project differs from the name part of the ID is rejected as
            // INVALID_CONFIG before it reaches the cache.
            if (!project.equals(table.getProject()))
            {
                throw new ClientVSSCServiceException(ErrorCodes.ERR_VSSC_INVALID_CONFIG,
                    new Object[] { resource + ": project " + table.getProject() });
            }
            // Reached only after a successful read and check, so a failure leaves no entry and the
            // next call reads the resource again. No log line is written here.
            m_tables.putItem(projectID, table);
        }
        return new ProjectConnectionParameters(projectID, table);
    }

    public synchronized VSSCDriver getDriver(VSSCConnectionParameters parameters) throws DataSourceException
    {
        // A parameters object of another class fails this cast with ClassCastException.
        ProjectConnectionParameters p = (ProjectConnectionParameters)parameters;
        BaseVSSCDriver driver = (BaseVSSCDriver)m_drivers.getItem(p.getProjectID());
        if (driver == null)
        {
            // Created once per ID; later calls return it even if their parameters carry another
            // table.
            driver = new BaseVSSCDriver(m_messageService, m_timer, m_log, p.getTable());
            m_drivers.putItem(p.getProjectID(), driver);
        }
        return driver;
    }
}
