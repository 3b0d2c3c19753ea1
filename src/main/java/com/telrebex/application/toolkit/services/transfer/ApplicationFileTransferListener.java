package com.telrebex.application.toolkit.services.transfer;

import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;

/**
    Listener interface callback methods for the ApplicationFileTransferService.
*/
public interface ApplicationFileTransferListener extends ApplicationServiceListener
{
    /**
        This method is called if ApplicationFileTransferService started the file transfer.
    */
    public void onTransferStarted();
    /**
        This method is called if file transfer completed successfully.
    */
    public void onTransferCompleted();
    /**
        This method is called if file transfer failed.
        @param a_message information about the error.
    */
    public void onTransferFailed(String a_message);
    /**
        This method is called if file transfer was resumed.
    */
    public void onTransferResumed();
    /**
        This method is called if file was not changed. Nothing left to transfer.
    */
    public void onTransferNoChanges();
    /**
        This method is called if file is available for transfer.
    */
    public void onTransferAvailable();
    /**
        This method is called if file not available for transfer.
    */
    public void onTransferNotAvailable();
    /**
        This method is called if file transfer timed out.
    */
    public void onTransferTimeout();
}
