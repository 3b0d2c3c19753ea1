package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.bl.video.VideoResource;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IMediaControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.MediaControlStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * A control that is used to play video contents through media source, such as file or url. <br>
 * The playback state could be queried from <code>getPlaybackState()</code>. <br>
 * To make the control ready for playout, <code>setContentURL</code> or its shortcut <code>setStreamingContentFromUrl</code>
 * or <code>setResourceContent</code> should be called first. <code>isReadyToPlay()</code> tells whether the media is
 * ready to be played. Or the <code>autoPlay</code> property could be set to true so playback starts when the
 * media is ready. <br>
 */
public final class MediaControl extends HeavyweightControl implements MediaControlActionCallback
{
    /**
     * The video source is unknown.
     */
    public static final int MEDIA_SOURCE_UNKNOWN = 0;

    /**
     * Indicate that media control is playing media from a file.
     */
    public static final int MEDIA_SOURCE_FILE = 1;

    /**
     * Indicate that media control is playing media for a streaming source.
     */
    public static final int MEDIA_SOURCE_STREAMING = 2;

    /**
     * The playback state is unknown.
     */
    public static final int PLAYBACK_STATE_UNKNOWN = -1;

    /**
     * Indicate that playback is stopped.
     */
    public static final int PLAYBACK_STATE_STOPPED = 0;

    /**
     * Indicate that playback is playing
     */
    public static final int PLAYBACK_STATE_PLAYING = 1;

    /**
     * Indicate that playback is paused
     */
    public static final int PLAYBACK_STATE_PAUSED = 2;

    /**
     * Indicate that playback is interrupted
     */
    public static final int PLAYBACK_STATE_INTERRUPTED = 3;

    /**
     * Indicate that playback is in the process of seeking forward in time
     */
    public static final int PLAYBACK_STATE_SEEKINGFORWARD = 4;

    /**
     * Indicate that playback is in the process of seeking backward in time
     */
    public static final int PLAYBACK_STATE_SEEKINGBACKWARD = 5;

    /**
     * The load state is unknown.
     */
    public static final int MEDIA_CONTROL_LOAD_STATE_UNKNOWN = 0;

    /**
     * Indicate that data of the file or stream is buffered to play.
     */
    public static final int MEDIA_CONTROL_LOAD_STATE_PLAYABLE = 1;

    /**
     * Indicate that data of the file or stream is buffered to continue the play.
     */
    public static final int MEDIA_CONTROL_LOAD_STATE_CONTINUED = 2;

    /**
     * Indicate that data of the file or stream is insufficient for the play to continue
     */
    public static final int MEDIA_CONTROL_LOAD_STATE_STALLED = 4;


    /**
     * m_url and m_mediaSource cache what was last passed to the widget, and the getters read these
     * caches. Playback state, by contrast, is always queried from the widget.
     */
    private int m_mediaSource = MEDIA_SOURCE_UNKNOWN;
    private String m_url;

    private boolean m_autoPlay;

    /**
     * Constructor.
     * 
     * @param application
     *            The application.
     * @param id
     *            The id.
     */
    public MediaControl(UIApplication application, String id)
    {
        super(application, id);
        // The widget is created after the super constructor returns, so m_widget is null while the
        // super constructor runs.
        m_widget = UIPlatform.getControlFactory().createMediaControl(this);
    }

    private IMediaControl getMediaControl()
    {
        return (IMediaControl)m_widget;
    }

    /**
     * Gets the video content url for playback.
     * 
     * @return url.
     */
    public String getURL()
    {
        return m_url;
    }

    /**
     * Gets the mediaSource<br>
     * 
     * @return MEDIA_SOURCE_FILE or MEDIA_SOURCE_STREAMING or MEDIA_SOURCE_UNKNOWN.
     */
    public int getMediaSource()
    {
        return m_mediaSource;
    }

    /**
     * Gets the playback state.
     * 
     * @return The state.
     */
    public int getPlaybackState()
    {
        return getMediaControl().getPlaybackState();
    }

    /**
     * Sets the media source and the video content url.
     */
    public void setContentURL(int mediaSource, String contentURL)
    {
        // The fields are updated before the widget call, so they already hold the new values even
        // if the widget call throws.
        m_url = contentURL;
        m_mediaSource = mediaSource;
        getMediaControl().setContentURL(mediaSource, contentURL);
    }

    /**
     * Sets the video content url for streaming url.
     */
    public void setStreamingContentFromUrl(String contentURL)
    {
        // Equivalent to setContentURL(MEDIA_SOURCE_STREAMING, contentURL).
        m_url = contentURL;
        m_mediaSource = MEDIA_SOURCE_STREAMING;
        getMediaControl().setContentURL(m_mediaSource, contentURL);
    }

    /**
     * Sets the video content url from a video resource.<br>
     * 
     * @throws VScriptRuntimeException
     *             the video resource is null or not valid.
     */
    public void setResourceContent(VideoResource resource)
    {
        // Validation runs before any field changes, so a null or invalid resource leaves the
        // previous URL and source in place.
        if(resource == null || !resource.isValid())
            throw new VScriptRuntimeException("Invalid video resource", null);

        // The URL is taken from the resource, and the source is always recorded as
        // MEDIA_SOURCE_FILE.
        m_url = resource.getURL();
        m_mediaSource = MEDIA_SOURCE_FILE;
        getMediaControl().setContentURL(m_mediaSource, m_url);
    }

    /**
     * Starts video playback.<br>
     * Calling <code>pause</code> pauses the play.<br>
     */
    public void play()
    {
        getMediaControl().play();
    }

    /**
     * Pauses video playback.<br>
     * To continue, call <code>play</code>.<br>
     */
    public void pause()
    {
        getMediaControl().pause();
    }

    /**
     * Stops video playback.<br>
     */
    public void stop()
    {
        getMediaControl().stop();
    }

    /**
     * Check if the data is ready to play.
     * 
     * @return true if data is ready, false otherwise.
     */
    public boolean isReadyToPlay()
    {
        return getMediaControl().isReadyToPlay();
    }

    /**
     * Begins seeking backward from the control's current position.
     */
    public void beginSeekingBackward()
    {
        getMediaControl().beginSeekingBackward();
    }

    /**
     * Begins seeking forward from the control's current position.
     */
    public void beginSeekingForward()
    {
        getMediaControl().beginSeekingForward();
    }

    /**
     * Ends seeking.<br>
     */
    public void endSeeking()
    {
        getMediaControl().endSeeking();
    }

    /**
     * Gets the autoPlay.
     * 
     * @return Returns true if the media control will automatically begin playback as soon as the data is ready to play,
     *         false otherwise.
     */
    public boolean isAutoPlay()
    {
        return m_autoPlay;
    }

    /**
     * Sets the autoPlay auto play.
     * 
     * @param autoPlay
     *            The autoPlay to set.
     */
    public void setAutoPlay(boolean autoPlay)
    {
        // Cached locally and also forwarded; isAutoPlay reads only the cache.
        m_autoPlay = autoPlay;
        getMediaControl().setAutoPlay(autoPlay);
    }

    /**
     * Sets the styles of the control. Font property is applied only for a container style.
     * 
     * @param vsh
     *            the style.
     */
    @Override
    public void setVisualStyle(VisualStyleHider vsh)
    {
        // Base styling runs first. The media style then comes either from a container style's
        // MediaControl member or from a MediaControlStyle itself; for any other style type,
        // applyControlStyle receives null.
        super.setVisualStyle(vsh);

        MediaControlStyle cs = null;

        VisualStyle s = vsh.getStyle();
        if(s instanceof ContainerStyle)
        {
            // The font is applied only when the style is a ContainerStyle.
            applyFont(((ContainerStyle)s).getFont());
            cs = ((ContainerStyle)s).MediaControl;
        }
        else if(s instanceof MediaControlStyle)
        {
            cs = (MediaControlStyle)s;
        }

        applyControlStyle(cs);
    }

    @Override
    protected void setModelValueFromControl(int rowIndex)
    {
    }

    /**
     * Only MediaControlActionListener instances are notified, in listener order.
     */
    public void fireOnLoaded(String url, int errorCode)
    {
        for(ControlActionListener a : getActionListeners())
            if(a instanceof MediaControlActionListener)
                ((MediaControlActionListener)a).onLoaded(this, url, errorCode);
    }

    public void fireOnError(String errorString)
    {
        for(ControlActionListener a : getActionListeners())
            if(a instanceof MediaControlActionListener)
                ((MediaControlActionListener)a).onError(this, errorString);
    }

    public void fireOnFinished(String url)
    {
        for(ControlActionListener a : getActionListeners())
            if(a instanceof MediaControlActionListener)
                ((MediaControlActionListener)a).onFinished(this, url);
    }
}
