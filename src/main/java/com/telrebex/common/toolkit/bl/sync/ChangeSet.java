package com.telrebex.common.toolkit.bl.sync;

/**
 * An ordered set of changes, walked with first() and next().
 */
public interface ChangeSet
{
   /**
    * Moves to the first change and returns it; null for an empty set.
    */
   Change first();

   /**
    * Moves to the next change and returns it; null past the last one.
    */
   Change next();

   int size();
}
