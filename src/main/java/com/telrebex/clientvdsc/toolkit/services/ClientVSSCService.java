package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCDriver;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.services.Service;

/**
 * The VSSC service bound to one message service: it gives the VSSC drivers of the projects.
 */
public interface ClientVSSCService extends Service
{
    /**
     * @exception ClientVSSCServiceException if the project's VSSC definitions cannot be found
     */
    VSSCConnectionParameters getConnectionParameters(Application application, String projectID)
        throws ClientVSSCServiceException;

    VSSCDriver getDriver(VSSCConnectionParameters parameters) throws DataSourceException;
}
