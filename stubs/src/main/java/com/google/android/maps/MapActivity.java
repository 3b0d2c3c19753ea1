/*
 * Stand-in for com.google.android.maps.MapActivity of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

import android.app.Activity;

/**
 * Base of the activities that show a MapView.
 */
public abstract class MapActivity extends Activity
{
    /**
     * Whether the activity shows route information, as the maps licence asks to be told.
     */
    protected abstract boolean isRouteDisplayed();
}
