package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.Properties;

/**
 * The root properties of the client as a service. Groups are reached with getProperties(name,
 * create); changes are kept by the service.
 */
public interface PropertiesService extends Properties, Service {
}
