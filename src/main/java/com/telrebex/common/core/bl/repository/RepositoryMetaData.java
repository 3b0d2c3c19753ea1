package com.telrebex.common.core.bl.repository;

import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * The store behind one repository provider: it lists, opens, creates and tests the repositories
 * of that provider, and reports changes to the notifier it was built with.
 */
public abstract class RepositoryMetaData
{
   protected final RepositoryUpdateNotifier m_notifier;

   /**
    * @param name the provider type this metadata serves, e.g. "data://"
    */
   protected RepositoryMetaData( RepositoryUpdateNotifier notifier, String name )
   {
      m_notifier = notifier;
   }

   public abstract Repository[] list( Credentials credentials ) throws RepositoryException;

   public abstract Repository open( String name, Credentials credentials ) throws RepositoryException;

   public abstract Repository create( String name, Credentials credentials ) throws RepositoryException;

   public abstract boolean exists( String name, Credentials credentials ) throws RepositoryException;
}
