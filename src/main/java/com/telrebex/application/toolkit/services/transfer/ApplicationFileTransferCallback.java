/*
 * Combines the repository transfer listener contract with IRunnable, so ApplicationFileTransfer
 * can receive transfer callbacks and also serve as its own reply-timer target.
 */
package com.telrebex.application.toolkit.services.transfer;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.RepositoryTransferServiceListener;

public interface ApplicationFileTransferCallback extends RepositoryTransferServiceListener, IRunnable
{
	public void addListener(ApplicationFileTransferListener listener);
	public void removeListener(ApplicationFileTransferListener listener);
}
