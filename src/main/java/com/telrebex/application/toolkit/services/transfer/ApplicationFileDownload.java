package com.telrebex.application.toolkit.services.transfer;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.toolkit.services.ClientDataServiceException;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;

public final class ApplicationFileDownload extends ApplicationFileTransfer
{
	public ApplicationFileDownload(UIApplication application) throws TransferException, RepositoryServiceException, ClientDataServiceException
	{
		super(application, ".download.");
	}

	/**
	 * Makes the protected startDownload public; this class exposes no upload.
	 */
	public synchronized boolean startDownload()
	{
		return super.startDownload();
	}
}
