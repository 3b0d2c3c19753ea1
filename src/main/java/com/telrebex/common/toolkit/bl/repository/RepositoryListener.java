package com.telrebex.common.toolkit.bl.repository;

/**
 * Told when repositories and connections are added, and before they are removed.
 */
public interface RepositoryListener
{
   void added( Repository repository );

   void removing( Repository repository );

   void added( RepositoryConnection connection );

   void removing( RepositoryConnection connection );
}
