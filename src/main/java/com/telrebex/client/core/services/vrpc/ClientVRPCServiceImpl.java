/*
 * Reads and caches one VRPC metadata table per project ID, and builds one driver per project ID on
 * top of it. getConnectionParameters loads the table, or takes it from the cache, and wraps it
 * with the ID. getDriver expects those parameters back, because it casts them to
 * ProjectConnectionParameters and takes the table from them. Both caches are guarded by the
 * instance lock of the two synchronized methods, and every driver shares this service's message
 * service and log.
 */
package com.telrebex.client.core.services.vrpc;

import com.telrebex.client.core.bl.vrpc.BaseVRPCDriver;
import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.ProjectConnectionParameters;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCDriver;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCServiceException;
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
 * The VRPC service of one message service. A project's VRPC metadata is the application
 * resource named after the project ("TelraTra.vrpc" for "TelraTra.2.0.0"); it is read once,
 * and each project gets one driver.
 */
final class ClientVRPCServiceImpl extends AbstractService implements ClientVRPCService
{
    /**
     * Ending of a project's metadata resource.
     */
    static final String EXTENSION = ".vrpc";

    private final ClientMessageService m_messageService;
    private final WrapperLog m_log;
    /**
     * Tables and drivers by project ID.
     */
    private final IHashtable m_tables = Platform.createHashtable();
    /**
     * Filled only by getDriver, which adds an entry only when none exists, so the first table
     * given for an ID stays with its driver.
     */
    private final IHashtable m_drivers = Platform.createHashtable();

    ClientVRPCServiceImpl(ClientMessageService messageService, WrapperLog log)
    {
        super("VRPC Service");
        m_messageService = messageService;
        m_log = log;
    }

    public synchronized VRPCConnectionParameters getConnectionParameters(Application application, String projectID)
        throws ClientVRPCServiceException
    {
        // The key is the full project ID, so "TelraTra.2.0.0" and "TelraTra.3.0.0" get separate
        // entries even though both read TelraTra.vrpc.
        VRPCMetaDataTable table = (VRPCMetaDataTable)m_tables.getItem(projectID);
        if (table == null)
        {
            table = readTable(application, projectID);
            // Only a table that was read and checked reaches the cache. A failed read throws
            // before this, so the next call tries the resource again.
            m_tables.putItem(projectID, table);
        }
        // A new parameters object is made on each call; only the table is shared.
        return new ProjectConnectionParameters(projectID, table);
    }

    private VRPCMetaDataTable readTable(Application application, String projectID)
        throws ClientVRPCServiceException
    {
        String project = ApplicationInfo.parse(projectID).getName();
        String resource = project + EXTENSION;
        VRPCMetaDataTable table;
        try
        {
            // An IOException while reading maps to FAILED_TO_READ_CONFIG and a DataSourceException
            // to INVALID_CONFIG, each with the resource name and the cause.
            table = VRPCMetaDataTable.read(ClientCorePlatformRegistry.getPlatform()
                .createResourceConnection(application, resource).openInputStream());
        }
        catch (IOException e)
        {
            throw new ClientVRPCServiceException(ErrorCodes.ERR_VRPC_FAILED_TO_READ_CONFIG, new Object[] { resource }, e);
        }
        catch (DataSourceException e)
        {
            throw new ClientVRPCServiceException(ErrorCodes.ERR_VRPC_INVALID_CONFIG, new Object[] { resource }, e);
        }
        // The table must describe the project it is named after.
        if (!project.equals(table.getProject()))
        {
            // A readable table for another project is also INVALID_CONFIG, and the message names
            // the project the table claims.
            throw new ClientVRPCServiceException(ErrorCodes.ERR_VRPC_INVALID_CONFIG,
                new Object[] { resource + ": project " + table.getProject() });
        }
        // The test keeps the message from being built when level 50 is not printed.
        if (m_log.isPrintable(50))
        {
            m_log.println(50, "Read " + resource + ": " + table.getCount() + " VRPCs");
        }
        return table;
    }

    /**
     * The parameters must come from this service's getConnectionParameters; any other
     * VRPCConnectionParameters fails the cast with ClassCastException.
     */
    public synchronized VRPCDriver getDriver(VRPCConnectionParameters parameters) throws DataSourceException
    {
        ProjectConnectionParameters p = (ProjectConnectionParameters)parameters;
        BaseVRPCDriver driver = (BaseVRPCDriver)m_drivers.getItem(p.getProjectID());
        if (driver == null)
        {
            driver = new BaseVRPCDriver(m_messageService, m_log, p.getTable());
            m_drivers.putItem(p.getProjectID(), driver);
        }
        return driver;
    }
}
