/*
 * A non-empty path of LocationStep elements, written as the step count followed by each step and
 * read back in that order. Both constructors refuse an empty path, so every location has a last
 * step. Equality, hashing and printing all walk the steps in order.
 */
package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Where a change applies, as a path of steps: the object (step 0), then the element in it (step 1).
 * Locations are equal when their steps are.
 */
public final class Location implements EncodableData
{
   /**
    * The constructor keeps the caller's array itself, so changing that array later changes this
    * location.
    */
   private final LocationStep[] m_steps;

   public Location( LocationStep[] steps )
   {
      if ( steps == null || steps.length == 0 )
      {
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Empty location" );
      }
      m_steps = steps;
   }

   /**
    * Reads a location written by encode.
    */
   public Location( EncodableInput input ) throws IOException
   {
      int count = input.decodeInt();
      // Zero or negative counts are rejected, matching the other constructor's rule that a
      // location has at least one step.
      if ( count <= 0 )
      {
         throw new IOException( "Invalid location step count " + count );
      }
      m_steps = new LocationStep[ count ];
      for ( int i = 0; i < count; i++ )
      {
         m_steps[ i ] = new LocationStep( input );
      }
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeInt( m_steps.length );
      for ( int i = 0; i < m_steps.length; i++ )
      {
         m_steps[ i ].encode( output );
      }
   }

   public int getStepCount()
   {
      return m_steps.length;
   }

   public LocationStep getStep( int index )
   {
      return m_steps[ index ];
   }

   public LocationStep getLastStep()
   {
      // Both constructors demand at least one step, so index length - 1 always exists.
      return m_steps[ m_steps.length - 1 ];
   }

   public boolean equals( Object o )
   {
      if ( !( o instanceof Location ) )
      {
         return false;
      }
      Location location = ( Location ) o;
      // Paths of different lengths are unequal before any step is compared.
      if ( location.m_steps.length != m_steps.length )
      {
         return false;
      }
      for ( int i = 0; i < m_steps.length; i++ )
      {
         if ( !m_steps[ i ].equals( location.m_steps[ i ] ) )
         {
            return false;
         }
      }
      return true;
   }

   public int hashCode()
   {
      int hash = 0;
      for ( int i = 0; i < m_steps.length; i++ )
      {
         // Order matters: steps hashing to 2 then 5 give (0*31+2)*31+5 = 67, while 5 then 2 give
         // 157.
         hash = hash * 31 + m_steps[ i ].hashCode();
      }
      return hash;
   }

   public void toString( StringBuffer buffer )
   {
      for ( int i = 0; i < m_steps.length; i++ )
      {
         if ( i > 0 )
         {
            // Steps (orders, 7, permanent) and (lines, 2, temporary) print as orders[7]/lines[~2].
            buffer.append( '/' );
         }
         m_steps[ i ].toString( buffer );
      }
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
