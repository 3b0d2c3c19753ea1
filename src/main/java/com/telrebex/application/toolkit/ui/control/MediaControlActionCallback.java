package com.telrebex.application.toolkit.ui.control;

/**
 * Implemented by the media control; its peer reports playback events through it.
 */
public interface MediaControlActionCallback
{
	public void fireOnLoaded(String url, int errorCode);

	public void fireOnError(String error);

	public void fireOnFinished(String url);
}
