/*
 * Stand-in for com.google.android.maps.MapController of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

/**
 * Moves a MapView. The stand-in keeps the point last moved to.
 */
public class MapController
{
    private GeoPoint m_center;

    MapController()
    {
    }

    public void animateTo(GeoPoint point)
    {
        m_center = point;
    }
}
