/*
 * Stand-in for com.google.android.maps.MyLocationOverlay of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

import android.content.Context;

/**
 * The overlay that shows the user's own location on a MapView. The stand-in only records whether
 * it is enabled.
 */
public class MyLocationOverlay extends Overlay
{
    private boolean m_myLocationEnabled;

    public MyLocationOverlay(Context context, MapView mapView)
    {
    }

    /**
     * Starts following the user's location; returns whether a location provider is available,
     * which the stand-in never has.
     */
    public boolean enableMyLocation()
    {
        m_myLocationEnabled = true;
        return false;
    }

    public void disableMyLocation()
    {
        m_myLocationEnabled = false;
    }
}
