/*
 * A TabHost that embeds EmbeddedMapActivity as its only tab and keeps the map's state for it. On
 * first attach inside a ScreenActivity it builds the tab strip and content frame, registers itself
 * with ApplicationUI, then adds the tab whose intent starts the map activity. Locations and the
 * user-location flag are stored here and forwarded to the activity once it has called
 * setMapActivity, so anything set earlier is replayed by the activity's onCreate. Street addresses
 * are geocoded to one coordinate before being added, and taps on selectable annotations are passed
 * on to the map control.
 */
package com.telrebex.android.core.ui.map;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.ScreenActivity;
import com.telrebex.android.core.ui.controls.MapControlImpl;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.control.MapAnnotation;
import com.telrebex.common.toolkit.platform.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings( "deprecation" )
public class MapHost extends TabHost
{
    private MapControlImpl m_mapControl;
    /**
     * Set only after the tab is built; it stays false when attached under any other activity type,
     * so a later attach tries again.
     */
    private boolean isInitialized;
    /**
     * Outlives the activity and is replayed by EmbeddedMapActivity.onCreate; getLocations returns
     * this list itself.
     */
    private ArrayList<MapLocation> m_locations;
    private EmbeddedMapActivity m_mapActivity;
    private boolean m_displayUserLocation;
    private Geocoder m_geocoder;

    class MapLocation
    {
        private double m_latitude;
        private double m_longitude;
        private MapAnnotation m_annotation;

        public MapLocation( double latitude,double longitude, MapAnnotation annotation )
        {
            m_latitude = latitude;
            m_longitude = longitude;
            m_annotation = annotation;
        }

        public double getLatitude()
        {
            return m_latitude;
        }

        public double getLongitude()
        {
            return m_longitude;
        }

        public MapAnnotation getAnnotation()
        {
            return m_annotation;
        }
    }

    public MapHost( Context context, MapControlImpl mapControl )
    {
        super( context );
        m_locations = new ArrayList<MapLocation>();
        m_mapControl = mapControl;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if( !isInitialized )
        {
            UIApplication app = AndroidClient.getInstance().getApplication();
            ApplicationUI appUI = (ApplicationUI)app.getUI();
            Activity activity = appUI.getCurrentActivity();

            if( activity instanceof ScreenActivity )
            {
                TabWidget tabWidget = new TabWidget( activity );
                // TabHost.setup looks its children up by these platform ids, so both views must be
                // added before setup is called.
                tabWidget.setId( android.R.id.tabs );
                FrameLayout.LayoutParams tabWidgetLayoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
                addView( tabWidget, tabWidgetLayoutParams );

                FrameLayout tabContent = new FrameLayout( activity );
                tabContent.setId( android.R.id.tabcontent );
                FrameLayout.LayoutParams tabContentLayoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
                addView( tabContent, tabContentLayoutParams );

                ScreenActivity screenActivity = (ScreenActivity)activity;
                LocalActivityManager activityManager = screenActivity.getLocalActivityManager();
                // The screen's LocalActivityManager lets the intent tab run the map as an embedded
                // activity.
                setup( activityManager );
                // Registered before addTab, since adding the tab can start EmbeddedMapActivity,
                // whose onCreate reads the host from ApplicationUI.
                appUI.setMapHost( this );

                TabHost.TabSpec tabSpec = newTabSpec( "map" );
                // A plain empty view is the indicator, so the single tab shows no label.
                View tabView = new View( activity );
                tabSpec.setIndicator( tabView );
                Intent mapIntent = new Intent( activity, EmbeddedMapActivity.class );
                tabSpec.setContent( mapIntent );
                addTab( tabSpec );

                isInitialized = true;
            }
        }
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );

        // Each measure pass reports the measured size to the map control as its preferred
        // dimensions.
        Dimension dimension = new Dimension( getMeasuredWidth(), getMeasuredHeight() );
        m_mapControl.setPreferredDimensions( dimension );

    }

    public void setMapActivity( EmbeddedMapActivity activity )
    {
        m_mapActivity = activity;
    }

    /**
     * Stored locations are cleared as well, so an activity created later replays none.
     */
    public void clear()
    {
        m_locations.clear();
        if( m_mapActivity != null )
        {
            m_mapActivity.clear();
        }
    }

    public void setDisplayUserLocation( boolean displayUserLocation )
    {
        m_displayUserLocation = displayUserLocation;
        if( m_mapActivity != null )
        {
            m_mapActivity.setDisplayUserLocation( displayUserLocation );
        }
    }

    public boolean isDisplayUserLocation()
    {
        return m_displayUserLocation;
    }

    public List<MapLocation> getLocations()
    {
        return m_locations;
    }

    /**
     * Always returns true; only the address overload can report failure.
     */
    public boolean addLocation( double latitude, double longitude, MapAnnotation annotation )
    {
        m_locations.add( new MapLocation( latitude, longitude, annotation) );
        if( m_mapActivity != null )
        {
            m_mapActivity.addLocation( latitude, longitude, annotation );
        }
        return true;
    }

    /**
     * Returns false when the geocoder finds no match or throws, for example when no geocoding
     * service is available; the exception is logged rather than rethrown.
     */
    public boolean addLocation( String streetAddress, String city, String state, String country, String postalCode, MapAnnotation annotation )
    {
        if( m_geocoder == null )
        {
            m_geocoder = new Geocoder( getContext(), Locale.getDefault() );
        }

        // Null and empty parts are skipped: ("A", null, "", "B", null) becomes "A, B".
        String locationName = getLocationName( new String[]{ streetAddress, city, state, country, postalCode } );

        try
        {
            // Only the first match is requested and used.
            List<Address> matchingAddresses = m_geocoder.getFromLocationName( locationName, 1 );
            if( matchingAddresses.size() > 0 )
            {
                Address match = matchingAddresses.get( 0 );
                return addLocation( match.getLatitude(), match.getLongitude(), annotation );
            }
        }
        catch( Exception e )
        {
            Platform.printStackTrace( e, false );
        }

        return false;
    }

    private String getLocationName( String[] strings  )
    {
        StringBuilder sb = new StringBuilder();
        for( String string : strings )
        {
            if( string == null || string.length() == 0 )
                continue;
            // A separator goes before every kept part except the first, so no leading or trailing
            // comma appears.
            if( sb.length() > 0 )
            {
                sb.append( ", " );
            }
            if( string != null )
                sb.append( string );
        }
        return sb.toString();
    }

    /**
     * Reached only for enabled, selectable annotations, and reported through the control's
     * fireEnterKeyDown.
     */
    public void onTap( MapAnnotation annotation )
    {
        m_mapControl.fireEnterKeyDown( annotation );
    }

}
