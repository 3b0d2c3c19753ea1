package com.telrebex.common.toolkit.bl.repository;

/**
 * Serves the repositories of one protocol ("data://", "file://", ...) to the repository service.
 * Names passed in carry the protocol.
 */
public interface RepositoryProvider
{
   Repository[] list( Credentials credentials ) throws RepositoryException;

   Repository open( String name, Credentials credentials ) throws RepositoryException;

   Repository create( String name, Credentials credentials ) throws RepositoryException;

   boolean exists( String name, Credentials credentials ) throws RepositoryException;

   void addRepositoryListener( RepositoryListener listener );

   void removeRepositoryListener( RepositoryListener listener );
}
