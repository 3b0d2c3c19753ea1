package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCDriver;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.services.Service;

/**
 * The VRPC service bound to one message service: it gives the VRPC drivers of the projects.
 */
public interface ClientVRPCService extends Service
{
    /**
     * Returns the connection parameters of a VRPC project.
     * @param application the application the project belongs to
     * @param projectID the project's ID, e.g. "TelraTra.2.0.0"
     * @exception ClientVRPCServiceException if the project's VRPC definitions cannot be found
     */
    VRPCConnectionParameters getConnectionParameters(Application application, String projectID)
        throws ClientVRPCServiceException;

    /**
     * Returns the driver for the parameters; the same driver for equal parameters.
     */
    VRPCDriver getDriver(VRPCConnectionParameters parameters) throws DataSourceException;
}
