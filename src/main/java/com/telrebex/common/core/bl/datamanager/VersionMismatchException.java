package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A stored data manager was written with another version than the one asked for. The part is 0
 * for the major, 1 for the minor and 2 for the micro version.
 */
public class VersionMismatchException extends DataSourceException
{
   private static final String[] PARTS = { "major", "minor", "micro" };

   private final int m_part;

   public VersionMismatchException( int part )
   {
      super( "Data manager " + ( part >= 0 && part < PARTS.length ? PARTS[ part ] : Integer.toString( part ) ) + " version mismatch" );
      m_part = part;
   }

   /**
    * 0 major, 1 minor, 2 micro.
    */
   public int getPart()
   {
      return m_part;
   }
}
