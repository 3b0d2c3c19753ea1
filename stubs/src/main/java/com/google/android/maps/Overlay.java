/*
 * Stand-in for com.google.android.maps.Overlay of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

/**
 * Something drawn over a MapView.
 */
public abstract class Overlay
{
}
