package com.telrebex.common.core.bl.repository;

import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;

/**
 * Told by repository metadata when repositories and connections are created or about to be
 * removed; a provider passes the news on to its listeners.
 */
public interface RepositoryUpdateNotifier
{
   void repositoryCreated( Repository repository );

   void repositoryRemoving( Repository repository );

   void connectionCreated( RepositoryConnection connection );

   void connectionRemoving( RepositoryConnection connection );
}
