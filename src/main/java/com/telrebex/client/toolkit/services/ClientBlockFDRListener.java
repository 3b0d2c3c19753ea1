package com.telrebex.client.toolkit.services;

/**
 * Listener for block FDR downloads.
 *
 */
public interface ClientBlockFDRListener
{
    /**
     * Update the download progress.
     * @param dataDownloaded progress in bytes of data downloaded
     * @param dataToDownload total amount of data to download
     * @param percent current percentage downloaded
     */
    public void downloadBlockFDRProgress(int dataDownloaded, int dataToDownload, int percent);

    /**
     * Signal that the download has completed.
     */
    public void downloadBlockFDRComplete();

    /**
     * Signal that the download failed.
     * @param errorMessage error message for failure
     */
    public void downloadBlockFDRFailed(String errorMessage);
}
