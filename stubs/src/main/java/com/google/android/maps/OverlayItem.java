/*
 * Stand-in for com.google.android.maps.OverlayItem of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

/**
 * A marked point of an ItemizedOverlay with a title and a snippet.
 */
public class OverlayItem
{
    private final GeoPoint m_point;
    private final String m_title;
    private final String m_snippet;
    private Drawable m_marker;

    public OverlayItem(GeoPoint point, String title, String snippet)
    {
        m_point = point;
        m_title = title;
        m_snippet = snippet;
    }

    public GeoPoint getPoint()
    {
        return m_point;
    }

    public String getTitle()
    {
        return m_title;
    }

    public String getSnippet()
    {
        return m_snippet;
    }

    /**
     * Sets the item's own marker; null uses the overlay's default marker.
     */
    public void setMarker(Drawable marker)
    {
        m_marker = marker;
    }
}
