package com.telrebex.common.toolkit.bl.repository;

/**
 * received updates events from a repository.
 */
public interface RepositoryUpdateListener
{
    /*
     * the given repository entry starts downloading.
     *
     * @param repository the repository
     * @param entry the entry
     */
    void downloadStarted(Repository repository, RepositoryEntry entry);

    /**
     * the given repository entry is downloaded.
     *
     * @param repository the repository
     * @param entry the entry
     */
    void downloadFinished(Repository repository, RepositoryEntry entry);

    /**
     * the download of the given repository entry is failed.
     *
     * @param repository the repository
     * @param entry the entry
     */
    void downloadFailed(Repository repository, RepositoryEntry entry);

    /*
     * the given repository entry starts uploading.
     *
     * @param repository the repository
     * @param entry the entry
     */
    void uploadStarted(Repository repository, RepositoryEntry entry);

    /**
     * the given repository entry is uploaded.
     *
     * @param repository the repository
     * @param entry the entry
     */
    void uploadFinished(Repository repository, RepositoryEntry entry);

    /**
     * the upload of the given repository entry is failed.
     *
     * @param repository the repository
     * @param entry the entry
     */
    void uploadFailed(Repository repository, RepositoryEntry entry);
}
