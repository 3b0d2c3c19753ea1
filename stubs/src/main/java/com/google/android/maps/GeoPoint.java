/*
 * Stand-in for com.google.android.maps.GeoPoint of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

/**
 * A point on the map in microdegrees (degrees times 1,000,000).
 */
public class GeoPoint
{
    private final int m_latitudeE6;
    private final int m_longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6)
    {
        m_latitudeE6 = latitudeE6;
        m_longitudeE6 = longitudeE6;
    }
}
