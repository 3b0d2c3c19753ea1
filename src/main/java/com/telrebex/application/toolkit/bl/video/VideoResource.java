package com.telrebex.application.toolkit.bl.video;

/**
 * A video file named by its URL.
 */
public class VideoResource {

    private final String m_url;

    public VideoResource(String url) {
        m_url = url;
    }

    public String getURL() {
        return m_url;
    }

    /**
     * A resource without a URL cannot be played.
     */
    public boolean isValid() {
        return m_url != null && m_url.length() > 0;
    }
}
