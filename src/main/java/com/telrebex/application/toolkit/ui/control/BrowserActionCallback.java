package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.platform.web.IURL;
import com.telrebex.application.toolkit.ui.platform.web.RequestEvent;

/**
 * Implemented by the browser control; its peer reports page loading through it.
 */
public interface BrowserActionCallback
{
	public void fireLoadStarted();

	public void fireLoadFinished();

	public void fireLoadFailed(String message);

	public void fireURLRequest(IURL url, int index, RequestEvent event);
}
