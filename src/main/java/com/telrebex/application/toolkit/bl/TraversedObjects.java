package com.telrebex.application.toolkit.bl;

import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The objects a walk over linked metadata has already visited, so that cyclic links end the
 * walk.
 */
public class TraversedObjects
{
   private final IHashtable m_seen = Platform.createHashtable();

   /**
    * Forgets every object, for a new walk.
    */
   public void resetSeenObjects()
   {
           m_seen.clear();
   }

   /**
    * Records the object as seen.
    *
    * @param log    the log to report a repeated visit to
    * @param object the object visited
    * @return       true if it had been seen before in this walk
    */
   public boolean seenObject(ILog log, Object object)
   {
           if (m_seen.getItem(object) != null)
           {
                   if (log.isPrintable(10))
                           log.println(10, "[seenObject] already seen:" + Platform.toString(object));
                   return true;
           }
           m_seen.putItem(object, object);
           return false;
   }
}
