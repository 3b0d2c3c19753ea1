package com.telrebex.common.toolkit.bl;

/**
 * Marks an object whose class loader serves the application's packaged resources (the client,
 * the background task that opens client.properties).
 */
public interface HasResourcesObject
{
}
