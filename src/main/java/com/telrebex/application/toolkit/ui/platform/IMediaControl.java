/*
 * Declares a heavyweight peer that plays content from a URL with a content type code. It reports
 * readiness and playback state, and it controls play, pause, stop and seeking.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IMediaControl extends IHeavyweightControl
{
    public void setContentURL(int contentType, String url);

    public void setAutoPlay(boolean autoPlay);

    public boolean isReadyToPlay();

    public int getPlaybackState();

    public void play();

    public void pause();

    public void stop();

    public void beginSeekingForward();

    public void beginSeekingBackward();

    public void endSeeking();
}
