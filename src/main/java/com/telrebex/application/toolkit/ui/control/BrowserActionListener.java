package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.platform.web.IURL;
import com.telrebex.application.toolkit.ui.platform.web.RequestEvent;

/**
 * Receives the page loading events of a browser control.
 */
public interface BrowserActionListener extends ControlActionListener
{
	public void onLoadStarted(Control control);

	public void onLoadFinished(Control control);

	public void onLoadFailed(Control control, String message);

	/**
	 * The page requested another address.
	 * @param control the browser
	 * @param url the requested address
	 * @param index index of the request
	 * @param event what caused the request
	 */
	public void onURLRequest(Control control, IURL url, int index, RequestEvent event);
}
