package com.telrebex.client.toolkit.platform;

import com.telrebex.client.core.platform.ClientCorePlatform;
import com.telrebex.client.toolkit.bl.gps.GpsDeviceService;
import com.telrebex.common.toolkit.bl.ILocale;
import com.telrebex.common.toolkit.bl.ITimezone;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Client version of the platform.
 */
public class ClientPlatform extends Platform
{

    /**
     * Create an input connection to a resource.
     * @param context platform specific context
     * @param url must be well formed
     * @return input connection to the resource
     * @throws IOException if the connection could not be made.
     */
    public static InputConnection createResourceConnection(Object context, String url)
            throws IOException
    {
        // Every accessor here casts the shared platform to ClientCorePlatform. A platform of any
        // other class makes each call fail with a ClassCastException, so a ClientCorePlatform must
        // be installed before any of these static methods are used.
        return ((ClientCorePlatform) getPlatform()).createResourceConnection(context, url);
    }

    /**
     * Add a logger to the platform.
     */
    public static void addLogger(PlatformLogger platformLogger)
    {   ((ClientCorePlatform) getPlatform()).addLogger(platformLogger);
    }

    /**
     * Get the Device ID.
     */
    public static String getDeviceId()
    {   return ((ClientCorePlatform) getPlatform()).getDeviceId();
    }

    /**
     * Get the Device Type.
     */
    public static String getDeviceType()
    {   return ((ClientCorePlatform) getPlatform()).getDeviceType();
    }

    /**
     * Return the platforms locale.
     */
    public static ILocale getLocale()
    {   return ((ClientCorePlatform) getPlatform()).getLocale();
    }

    /**
     * Return the platforms timezone.
     */
    public static ITimezone getTimezone()
    {   return ((ClientCorePlatform) getPlatform()).getTimezone();
    }

    /**
     * Return true if a connection is availible.
     */
    public static boolean isNetworkAvailable()
    {   return ((ClientCorePlatform) getPlatform()).isNetworkAvailable();
    }

    /**
     * Return true if the connection has been suspended.
     */
    public static boolean isNetworkSuspended()
    {   return ((ClientCorePlatform) getPlatform()).isNetworkSuspended();
    }

    /**
     * Create the platform loader.
     */
    public static PlatformLoader createLoader()
    {   return ((ClientCorePlatform) getPlatform()).createLoader();
    }

    /**
     * Create the GPS Service.
     */
    public static GpsDeviceService createGps()
    {   return ((ClientCorePlatform) getPlatform()).createGps();
    }

}
