package com.telrebex.common.toolkit.services;

/**
 * Names under which the common services are registered with a ServiceManager.
 */
public class ServiceConstants {

    public static final String LOGSERVICE_ID = "LOGSERVICE";
    public static final String PROPERTIESSERVICE_ID = "PROPERTIESSERVICE";
    public static final String TIMERSERVICE_ID = "TIMERSERVICE";
    public static final String REPOSITORYSERVICE_ID = "REPOSITORYSERVICE";
    public static final String DATATRANSFERSERVICE_ID = "DATATRANSFERSERVICE";
}
