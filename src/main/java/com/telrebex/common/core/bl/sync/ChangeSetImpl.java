package com.telrebex.common.core.bl.sync;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.sync.Change;
import com.telrebex.common.toolkit.bl.sync.ChangeSet;

/**
 * A ChangeSet kept in an array, in the order the changes were added.
 */
public final class ChangeSetImpl implements ChangeSet
{
   private final ArrayImpl m_changes = new ArrayImpl();
   private int m_index = -1;

   public ChangeSetImpl()
   {
   }

   /**
    * Adds change to set and returns the set; a null set starts a new one. Another ChangeSet
    * implementation is copied first.
    */
   public static ChangeSet appendChangeSet( ChangeSet set, Change change )
   {
      ChangeSetImpl result;
      if ( set instanceof ChangeSetImpl )
      {
         result = ( ChangeSetImpl ) set;
      }
      else
      {
         result = new ChangeSetImpl();
         if ( set != null )
         {
            for ( Change c = set.first(); c != null; c = set.next() )
            {
               result.add( c );
            }
         }
      }
      result.add( change );
      return result;
   }

   /**
    * Appends every change of other to set (either may be null) and returns the result.
    */
   public static ChangeSet appendChangeSet( ChangeSet set, ChangeSet other )
   {
      if ( other != null )
      {
         for ( Change c = other.first(); c != null; c = other.next() )
         {
            set = appendChangeSet( set, c );
         }
      }
      return set;
   }

   public void add( Change change )
   {
      m_changes.add( change );
   }

   public Change first()
   {
      m_index = 0;
      return current();
   }

   public Change next()
   {
      if ( m_index < m_changes.size() )
      {
         m_index++;
      }
      return current();
   }

   private Change current()
   {
      return m_index >= 0 && m_index < m_changes.size() ? ( Change ) m_changes.getElement( m_index ) : null;
   }

   public int size()
   {
      return m_changes.size();
   }

   /**
    * Writes the count and the changes of set.
    */
   public static void encode( ChangeSet set, EncodableOutput output ) throws IOException
   {
      output.encodeInt( set.size() );
      for ( Change c = set.first(); c != null; c = set.next() )
      {
         c.encode( output );
      }
   }

   /**
    * Reads a set written by encode.
    */
   public static ChangeSetImpl decode( EncodableInput input ) throws IOException
   {
      int count = input.decodeInt();
      if ( count < 0 )
      {
         throw new IOException( "Invalid change count " + count );
      }
      ChangeSetImpl set = new ChangeSetImpl();
      for ( int i = 0; i < count; i++ )
      {
         set.add( new Change( input ) );
      }
      return set;
   }

   public String toString()
   {
      return "ChangeSet" + m_changes;
   }
}
