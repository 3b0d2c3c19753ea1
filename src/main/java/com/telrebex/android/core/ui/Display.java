package com.telrebex.android.core.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.telrebex.application.toolkit.ui.ApplicationDevice;

public class Display {
	
	/**
	 * Coordinate value that lies outside the screen.
	 */
	public static final int OFF_SCREEN_COORD = 9999;
	
	private static android.view.Display getDefaultDisplay()	{
		return ((WindowManager) AndroidClient.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}

	public static DisplayMetrics getDisplayMetrics() {
		return AndroidClient.getInstance().getResources().getDisplayMetrics();
	}
	
	/**
	 * Returns the display width in pixels.
	 * 
	 * @return the display width expressed in pixels
	 */
	public static int getWidth()	{
		return getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Returns the display height in pixels.
	 * 
	 * @return the display height expressed in pixels
	 */
	public static int getHeight() {
		return getDisplayMetrics().heightPixels;
	}
	
    /**
     * Get current screen orientation.
     * @return 2 for landscape, 1 otherwise
     */
    public static int getOrientation() {
		Configuration c = AndroidClient.getInstance().getResources().getConfiguration();
		// Every other configuration value, including undefined, is reported as 1.
		if(c.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return 2; 
		} else {
			return 1;
		}
    }

    
    /**
     * @param nCode  any of ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_XXXX
     * 
     * @return true if the code allows portrait orientation only
     */
    private static boolean isPortraitOnly(int nCode)
    {
    	// Besides the named constant, the raw codes 1 and 4 also count as portrait only.
    	// disableLandscapeScreenOrientation() sets 1.
    	return
    		nCode == 1 ||
    		nCode == 4 ||
    		nCode == ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_PORTRAIT;
    }
    
	/**
	 * @param nCode  any of ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_XXXX
	 * 
	 * @return true if the code allows landscape orientation only
	 */
	private static boolean isLandscapeOnly(int nCode)
	{
		// Besides the named constant, the raw codes 2 and 8 also count as landscape only.
		return
    		nCode == 2 ||
    		nCode == 8 ||
    		nCode == ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE;		
	}

	/**
	 * Apply transient activities policy.
	 *
	 * @param nAvailable  any of ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_XXXX
	 * @param nScreen     screen requested orientation, should be one of ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_XXXX
	 * 
	 * @return Android ActivityInfo.SCREEN_ORIENTATION_XXXX to be applied:
	 * landscape or portrait when both values restrict to the same orientation,
	 * nosensor when they restrict to different ones, sensor when
	 * nAvailable does not restrict the orientation.
	 */
	public static int getActivityScreenOrientation(int nAvailable, int nScreen)
	{
		// Example: a landscape-only nAvailable with a portrait-only nScreen gives NOSENSOR. A
		// non-restricting nAvailable gives SENSOR whatever nScreen is.
		if (isLandscapeOnly(nAvailable)) {
			return isLandscapeOnly(nScreen) ?
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
		}
		else if (isPortraitOnly(nAvailable)) {
			return isPortraitOnly(nScreen) ?
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
		}
		return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
	}
	
}
