package com.telrebex.common.core.bl.datamanager;

/**
 * The minor and micro version a data manager is created with; opening checks the stored ones
 * against them.
 */
public interface DataManagerConfig
{
   long getMinorVersion();

   long getMicroVersion();
}
