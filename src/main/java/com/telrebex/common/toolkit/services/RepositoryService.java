package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryProvider;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;

/**
 * This interface defines the methods required for the repository service.
 * 
 */
public interface RepositoryService extends Service {

	/**
	 * Every lookup takes a location plus the credentials used to reach it. Failures surface as
	 * RepositoryServiceException.
	 */
	public Repository[] list(String location, Credentials credentials) throws RepositoryServiceException;
	
	public Repository openRepository(String location, Credentials credentials) throws RepositoryServiceException;
	public Repository createRepository(String location, Credentials credentials) throws RepositoryServiceException; 
	
	/**
	 * The existence checks are split: this one asks about a repository at the location, and
	 * connectionExists asks about a connection.
	 */
	public boolean repositoryExists(String location, Credentials credentials) throws RepositoryServiceException; 
	public boolean connectionExists(String location, Credentials credentials) throws RepositoryServiceException; 
	
	/**
	 * Connections have their own open and create pair, separate from openRepository and
	 * createRepository. Use the pair that matches the entry kind.
	 */
	public RepositoryConnection openConnection(String location, Credentials credentials) throws RepositoryServiceException; 
	public RepositoryConnection createConnection(String location, Credentials credentials) throws RepositoryServiceException; 
	
	/**
	 * Returns the recognized protocols.
	 */
	public String[] protocols();
	
	/**
	 * Registers a provider to the service.
	 * 
	 * The specified protocol defines the protocol to be used. Simple string without any separators is expected. 
	 * The specified provider provides access to file specified in the protocol. 
	 * 
	 * If the provider cannot be added exception will be thrown.
	 * 
	 * @param protocol
	 * @param provider
	 * @throws RepositoryServiceException if provider cannot be added, protocol is not supported or other error. 
	 */
	public void registerProvider(String protocol, RepositoryProvider provider) throws RepositoryServiceException;
	
	/**
	 * Removes the specified protocol support.  
	 * 
	 * @param protocol
	 */
	public void unregisterProvider(String protocol);
	
	/**
	 * Adds listener for all repository actions.
	 * 
	 * @param listener
	 */
	public void addRepositoryServiceListener(RepositoryServiceListener listener);

	/**
	 * Removes the specified listener.  
	 * 
	 * @param listener
	 */
	public void removeRepositoryServiceListener(RepositoryServiceListener listener);
}
