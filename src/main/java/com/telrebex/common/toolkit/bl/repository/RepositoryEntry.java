package com.telrebex.common.toolkit.bl.repository;

/**
 * an entry of a repository.
 */
public interface RepositoryEntry
{
    /**
     * get the display string for the resource.
     *
     * @return displayString the string to display for this resource
     */
    String getUrl()
         throws RepositoryException;

    /**
     * the repository that contains this entry.
     *
     * @return  the repository that contains this entry.
     */
    Repository getRepository()
            throws RepositoryException;

    /**
     * the owner of the resource.
     *
     * @return the owner of the resource.
     */
    Credentials getOwner();

    /**
     * remove this entry from the repository.
     */
    void remove()
             throws RepositoryException;
}
