package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A stored data manager was written with another version than the one asked for. The part is 0
 * for the major, 1 for the minor and 2 for the micro version.
 */
public class VersionMismatchException extends DataSourceException
{
   private static final String[] PARTS = { "major", "minor", "micro" };

   public VersionMismatchException( int part )
   {
      super( "Data manager " + ( part >= 0 && part < PARTS.length ? PARTS[ part ] : Integer.toString( part ) ) + " version mismatch" );
   }
}
