package com.telrebex.common.toolkit.services;

/**
 * Names under which the common services are registered with a ServiceManager.
 */
public class ServiceConstants {

    public static final String PROPERTIESSERVICE_ID = "PROPERTIESSERVICE";
}
