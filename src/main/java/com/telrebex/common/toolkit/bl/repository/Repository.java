package com.telrebex.common.toolkit.bl.repository;

/**
 * configuration of a remote repository store.
 */
public interface Repository extends RepositoryEntry
{
    /**
     * create a connection for the given url.
     *
     * @param url the url for the connection to create.
     *
     * @return the newly created connection to the url on the repository.
     */
    RepositoryConnection create(String url)
                         throws RepositoryException;

    /**
     * the connection for the given url.
     *
     * @param url the url for the connection to get.
     *
     * @return the connection, or null if there is none for this url on the repository.
     */
    RepositoryConnection open(String url)
                         throws RepositoryException;

    /**
     * does a connection for the given url exist.
     *
     * @param url the url for the connection to get.
     *
     * @return true if the connection exists, false otherwise.
     */
    boolean exists(String url)
            throws RepositoryException;

    /**
     * remove the connection from the given url on the repository.
     *
     * @param url the url to remove the connection from.
     *
     * @return whether a connection was removed.
     */
    boolean remove(String url)
             throws RepositoryException;

    /**
     * list add connections to the repository.
     *
     * @return the repository entries for the repository.
     */
    RepositoryConnection[] list()
                          throws RepositoryException;

    /**
     * remove all known connections from this repository.
     */
    void removeAll()
            throws RepositoryException;
}
