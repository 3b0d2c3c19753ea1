package com.telrebex.application.toolkit.ui.control;

/**
 * Receives the playback events of a media control.
 */
public interface MediaControlActionListener extends ControlActionListener
{
	public void onLoaded(Control control, String url, int errorCode);

	public void onError(Control control, String error);

	public void onFinished(Control control, String url);
}
