/*
 * Shows a Google map inside a tab of the screen and mirrors the locations and user-location
 * setting kept by MapHost. onCreate registers the activity with the MapHost held by the
 * application UI, builds a MapView with the API key from the client properties, replays the host's
 * stored locations into one itemized overlay and centres on the last of them. Later calls from
 * MapHost to clear, setDisplayUserLocation and addLocation rebuild the MapView's overlay list
 * directly. Tapping an enabled marker shows a single reusable callout anchored at the point, and
 * releasing a touch on its title area forwards a selectable annotation to MapHost.onTap.
 */
package com.telrebex.android.core.ui.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.controls.MultiStateDrawableContainer;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.control.MapAnnotation;
import com.telrebex.common.toolkit.bl.Properties;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedMapActivity extends MapActivity
{
    /**
     * Created in onCreate and shared by every method and inner class; the callout view is added to
     * it as a child.
     */
    private MapView m_mapView;
    /**
     * The one annotated overlay this activity builds; AnnotatedOverlayItem reads it while being
     * constructed, so it must exist before any item is made.
     */
    private AnnotatedOverlay m_overlay;
    /**
     * Created lazily by setDisplayUserLocation and null until then, which is why onResume, onPause
     * and addLocation check it first.
     */
    private MyLocationOverlay m_myLocationOverlay;
    /**
     * Owns the stored locations and receives callout taps; it keeps a reference back to this
     * activity once onCreate has run.
     */
    private MapHost m_mapHost;

    //
    // the back key is ignored in this activity
    //
    @Override
    public void onBackPressed()
    {
    }

    /**
     * MapActivity requires this answer; false means no route is shown.
     */
    @Override
    protected boolean isRouteDisplayed()
    {
        return false;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        if( savedInstanceState != null )
        {
            //
            // a restored instance is not reused, so finish this activity
            //
            finish();
        }
        else
        {
            // The host must already be set on ApplicationUI; MapHost registers itself there before
            // adding the tab whose intent starts this activity.
            UIApplication app = AndroidClient.getInstance().getApplication();
            ApplicationUI appUI = (ApplicationUI)app.getUI();
            m_mapHost = appUI.getMapHost();
            // From here on, MapHost forwards new locations and settings straight to this activity
            // instead of only storing them.
            m_mapHost.setMapActivity( this );

            //
            // the Google Maps API key comes from the ANDROID client properties
            //
            String gmapsApiKey = null;
            Properties platformClientProps = app.getClientProperties().getProperties( "ANDROID", false );
            if( platformClientProps != null )
            {
                // A missing ANDROID section or key leaves the key null, and it is passed to
                // MapView as it is.
                gmapsApiKey = platformClientProps.getString( "GMAPS_API_KEY", null );
            }

            m_mapView = new MapView( this, gmapsApiKey );
            m_mapView.setClickable( true );
            m_mapView.setBuiltInZoomControls( true );

            m_overlay = new AnnotatedOverlay();

            // This runs before the stored locations are added, so m_overlay is still empty and
            // setDisplayUserLocation attaches only the location overlay; the annotated overlay is
            // attached further down.
            if( m_mapHost.isDisplayUserLocation() )
            {
                setDisplayUserLocation( true );
            }

            // Replays locations that were added to the host before this activity existed.
            for( MapHost.MapLocation mapLocation : m_mapHost.getLocations() )
            {
                AnnotatedOverlayItem annotatedOverlayItem = new AnnotatedOverlayItem(mapLocation.getLatitude(), mapLocation.getLongitude(), mapLocation.getAnnotation() );
                m_overlay.addItem( annotatedOverlayItem );
            }

            setContentView( m_mapView );

            // The overlay is attached only when it has items; the map then animates to the most
            // recent one, so with three stored locations it centres on index 2.
            if( m_overlay.size() > 0 )
            {
                m_mapView.getOverlays().add( m_overlay );
                OverlayItem overlayItem = m_overlay.getItem( m_overlay.size() - 1 );
                m_mapView.getController().animateTo( overlayItem.getPoint() );
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Only this flag is stored, which makes the bundle non-null on any recreation so that
        // onCreate finishes that instance.
        outState.putBoolean( "wasKilled", true );
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Updates restart only when the location overlay is actually on the map, so a hidden
        // overlay stays off after a resume.
        if( m_myLocationOverlay != null && m_mapView.getOverlays().contains( m_myLocationOverlay ) )
        {
            m_myLocationOverlay.enableMyLocation();
        }
    }

    @Override
    protected void onPause()
    {
        // Updates stop on every pause, whether or not the overlay is shown.
        if( m_myLocationOverlay != null )
        {
            m_myLocationOverlay.disableMyLocation();
        }
        super.onPause();
    }

    /**
     * Removes every overlay, including the user-location one, but keeps the m_myLocationOverlay
     * object for later reuse; postInvalidate schedules the redraw.
     */
    public void clear()
    {
        m_overlay.clear();
        m_mapView.getOverlays().clear();
        m_mapView.postInvalidate();
    }

    /**
     * Rebuilds the overlay list from scratch so that the location overlay, when shown, comes
     * before the annotated overlay, which is re-added only if it has items.
     */
    public void setDisplayUserLocation( boolean displayUserLocation )
    {
        m_mapView.getOverlays().clear();
        if( m_myLocationOverlay == null )
        {
            m_myLocationOverlay = new MyLocationOverlay( this, m_mapView );
        }

        if( displayUserLocation )
        {
            m_myLocationOverlay.enableMyLocation();
            m_mapView.getOverlays().add( m_myLocationOverlay );
        }
        else
        {
            m_myLocationOverlay.disableMyLocation();
        }

        if( m_overlay.size() > 0 )
        {
            m_mapView.getOverlays().add( m_overlay );
        }

        m_mapView.postInvalidate();
    }

    /**
     * Leaves only the annotated overlay on the map and stops location updates, so adding a
     * location hides the user's position until setDisplayUserLocation is called again.
     */
    public void addLocation( double latitude, double longitude, MapAnnotation annotation )
    {
        AnnotatedOverlayItem overlayItem = new AnnotatedOverlayItem( latitude, longitude, annotation );
        m_overlay.addItem( overlayItem );
        if( m_myLocationOverlay != null )
        {
            m_myLocationOverlay.disableMyLocation();
        }
        m_mapView.getOverlays().clear();
        m_mapView.getOverlays().add( m_overlay );
        m_mapView.getController().animateTo( overlayItem.getPoint() );
    }

    /**
     * Bubble shown at a tapped marker: a horizontal row holding a title/subtitle column and a
     * close icon, wrapped in a padded frame.
     */
    private class AnnotatedCalloutView extends FrameLayout implements View.OnClickListener
    {
        private ImageView m_closeBtn;
        private LinearLayout m_layout;
        private LinearLayout m_titleLayout;
        private TextView m_titleView;
        private TextView m_subtitleView;
        private MultiStateDrawableContainer m_stateContainer;

        public AnnotatedCalloutView(Context context)
        {
            super(context);
            m_stateContainer = new MultiStateDrawableContainer();

            this.setPadding(10,0,10,20);

            m_layout = new LinearLayout(context);
            m_layout.setOrientation( LinearLayout.HORIZONTAL );
            m_layout.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            m_layout.setPadding(10,0,0,20);
            m_layout.setMinimumWidth(100);
            // The background is looked up by name in the client package; when it is absent the id
            // is 0, the row has no background and the touch handler's drawable is null.
            int bgResourceId = getResources().getIdentifier( "mapcontrol_callout_bg_selector", "drawable", AndroidClient.getInstance().getPackageName() );
            if( bgResourceId > 0 )
            {
                m_layout.setBackgroundResource( bgResourceId );
            }

            m_titleLayout = new LinearLayout( context );
            m_titleLayout.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            m_titleLayout.setOrientation(LinearLayout.VERTICAL);
            m_titleLayout.setPadding(10, 0,10,0);

            m_titleView = new TextView(context);
            m_titleView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            m_titleView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );
            m_titleView.setTextColor( 0xFF000000);

            m_subtitleView = new TextView(context);
            m_subtitleView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            m_subtitleView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 12 );
            m_subtitleView.setTextColor( 0xFF888888 );

            m_closeBtn = new ImageView(context);
            m_closeBtn.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            m_closeBtn.setImageResource( android.R.drawable.presence_offline );
            m_closeBtn.setPadding(10,0,8,10);
            m_closeBtn.setOnClickListener(this);

            m_titleLayout.addView( m_titleView );
            m_titleLayout.addView( m_subtitleView );
            m_layout.addView(m_titleLayout);
            m_layout.addView( m_closeBtn );
            LayoutParams layoutParams = new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
            layoutParams.gravity = Gravity.NO_GRAVITY;
            addView( m_layout, layoutParams );
        }

        /**
         * Only the title column receives the touch listener that forwards the tap, so touching the
         * close icon never reaches the host.
         */
        public View getClickRegion()
        {
            return m_titleLayout;
        }

        public View getLayout()
        {
            return m_layout;
        }

        //
        // setItem is called on every tap, so set the title/snippet visibility based
        // on the item's fields for this callout
        //
        public void setItem(OverlayItem item)
        {
            // The close icon may have hidden this row earlier, so each show makes it visible
            // again.
            m_layout.setVisibility( VISIBLE );
            if( item.getTitle() != null )
            {
                m_titleView.setVisibility( VISIBLE );
                m_titleView.setText( item.getTitle() );
            }
            else
            {
                m_titleView.setVisibility( GONE );
            }

            if( item.getSnippet() != null )
            {
                m_subtitleView.setVisibility( VISIBLE );
                m_subtitleView.setText( item.getSnippet() );
            }
            else
            {
                m_subtitleView.setVisibility( GONE );
            }
        }

        @Override
        public void onClick( View view )
        {
            // Hides only the inner row; the callout stays a child of the MapView and setItem shows
            // the row again on the next marker tap.
            m_layout.setVisibility( GONE );
        }

    }

    /**
     * Map item that keeps its MapAnnotation; title and snippet come from the annotation and are
     * null without one, which makes the callout hide those rows.
     */
    private class AnnotatedOverlayItem extends OverlayItem
    {
        private MapAnnotation m_annotation;

        public AnnotatedOverlayItem( double latitude, double longitude, MapAnnotation annotation )
        {
            // GeoPoint takes integer microdegrees: a latitude of 12.3456789 becomes
            // (int)12345678.9 = 12345678, dropping digits past the sixth decimal toward zero.
            super( new GeoPoint( (int)(latitude * 1000000), (int)(longitude * 1000000) ), ( annotation != null ) ? annotation.getTitle() : null, ( annotation != null ) ? annotation.getSubTitle() : null );

            m_annotation = annotation;

            if( m_annotation != null )
            {
                // The image is cast to ImageImpl to reach its bitmap; an annotation without an
                // image keeps the overlay's default marker.
                ImageImpl image = (ImageImpl)m_annotation.getImage();

                if( image != null )
                {
                    Drawable drawable = new BitmapDrawable( image.getImage() );
                    // Anchors the marker's bottom centre on the point, matching the default star
                    // marker.
                    m_overlay.setBounds( drawable );
                    setMarker( drawable );
                }
            }
        }

        public MapAnnotation getAnnotation()
        {
            return m_annotation;
        }
    }

    /**
     * Itemized overlay backed by a list of AnnotatedOverlayItem; it also owns the single callout
     * view, created on the first tap and reused afterwards.
     */
    private class AnnotatedOverlay extends ItemizedOverlay<OverlayItem>
    {
        private ArrayList<AnnotatedOverlayItem> m_overlayItems = new ArrayList<AnnotatedOverlayItem>();
        private AnnotatedCalloutView m_calloutView;
        private View m_clickRegion;

        public AnnotatedOverlay()
        {
            // The default marker is the platform star icon, anchored bottom-centre; items with
            // their own image replace it.
            super( boundCenterBottom( new BitmapDrawable( BitmapFactory.decodeResource( getResources(), android.R.drawable.star_on ) ) ) );
        }

        /**
         * Gives the item class access to the protected boundCenterBottom, which sets the
         * drawable's bounds in place.
         */
        public void setBounds( Drawable marker )
        {
            boundCenterBottom( marker );
        }

        public void addItem( AnnotatedOverlayItem overlayItem )
        {
            m_overlayItems.add( overlayItem );
            // populate makes ItemizedOverlay re-read size and createItem; without it a new item is
            // neither drawn nor hit-tested.
            populate();
        }

        /**
         * Hides the callout and empties the list; EmbeddedMapActivity.clear also removes this
         * overlay from the MapView.
         */
        public void clear()
        {
            hideCallout();
            m_overlayItems.clear();
        }

        @Override
        protected OverlayItem createItem( int i )
        {
            // Index i follows insertion order in m_overlayItems, the same order onTap receives.
            return m_overlayItems.get( i );
        }

        @Override
        public int size()
        {
            return m_overlayItems.size();
        }

        private void hideCallout()
        {
            if( m_calloutView != null )
            {
                m_calloutView.setVisibility( View.GONE );
            }
        }

        /**
         * Forwards a tap only for an annotation that is enabled and also selectable, while enabled
         * alone is enough to open the callout.
         */
        private void onCalloutTap( int itemIndex )
        {
            MapAnnotation annotation = m_overlayItems.get( itemIndex ).getAnnotation();
            if( annotation != null && annotation.isEnabled() && annotation.isSelectable() )
            {
                m_mapHost.onTap( annotation );
            }
        }

        @Override
        protected boolean onTap( final int thisIndex )
        {
            // A null or disabled annotation returns false, so the tap falls through to the map.
            MapAnnotation annotation = m_overlayItems.get( thisIndex ).getAnnotation();
            if( annotation != null && annotation.isEnabled() )
            {
                GeoPoint point = m_overlayItems.get( thisIndex ).getPoint();

                // replace becomes true once the callout has been created and added to the MapView,
                // so later taps only move it with new layout params instead of adding it twice.
                boolean replace = false;
                if( m_calloutView == null )
                {
                    m_calloutView = new AnnotatedCalloutView( EmbeddedMapActivity.this );
                    m_clickRegion = m_calloutView.getClickRegion();
                }
                else
                {
                    replace = true;
                }
                m_calloutView.setVisibility( View.GONE );
                List<Overlay> listOfOverlays = m_mapView.getOverlays();
                if( listOfOverlays.size() > 1 )
                {
                    //
                    // only one callout at a time, so hide any current callout
                    //
                    for( Overlay overlay : listOfOverlays )
                    {
                        if( overlay instanceof AnnotatedOverlay )
                        {
                            if ( this == overlay )
                            {
                                continue;

                            }
                            else
                            {
                                ( (AnnotatedOverlay)overlay ).hideCallout();
                            }
                        }
                    }
                }

                m_calloutView.setItem( m_overlayItems.get( thisIndex ) );
                // MODE_MAP with BOTTOM_CENTER pins the callout's bottom centre to the geo point,
                // so it pans with the map.
                MapView.LayoutParams params = new MapView.LayoutParams( MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, MapView.LayoutParams.BOTTOM_CENTER );
                params.mode = MapView.LayoutParams.MODE_MAP;
                // A new listener replaces the previous one on each tap, so thisIndex always refers
                // to the item currently shown.
                m_clickRegion.setOnTouchListener( new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch( View v, MotionEvent event )
                    {
                        boolean result = false;
                        Drawable d = m_calloutView.getLayout().getBackground();
                        // Down shows the pressed background and up clears it and forwards the tap;
                        // any other action returns false.
                        if( event.getAction() == MotionEvent.ACTION_DOWN )
                        {
                            if( d != null && d.setState( new int[]{android.R.attr.state_pressed} ) )
                            {
                                d.invalidateSelf();
                            }
                            result = true;
                        }
                        else if( event.getAction() == MotionEvent.ACTION_UP )
                        {
                            if( d != null && d.setState( new int[]{} ) )
                            {
                                d.invalidateSelf();
                            }
                            onCalloutTap( thisIndex );
                            result = true;
                        }
                        return result;
                    }
                } );

                m_calloutView.setVisibility( View.VISIBLE );

                if( replace )
                {
                    m_calloutView.setLayoutParams( params );
                }
                else
                {
                    m_mapView.addView( m_calloutView, params );
                }

                // Returning true consumes the tap after the map is centred on the marker.
                m_mapView.getController().animateTo( point );
                return true;
            }
            return false;
        }
    }
}
