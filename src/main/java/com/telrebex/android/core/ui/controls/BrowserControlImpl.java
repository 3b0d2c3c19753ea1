/*
 * Shows web content for a BrowserControl through a WebView with JavaScript and built-in zoom
 * turned on. setContent only stores the content and its type; start loads it, as a URL for type 1
 * or as an HTML string for type 2, and stop halts loading. The WebViewClient forwards page start,
 * finish and error to the control, and offers each navigation not begun by start to the control as
 * a URL request it may cancel. getUserAgent reports the default WebView user agent without needing
 * an instance of this class.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.android.core.ui.URLImpl;
import com.telrebex.application.toolkit.ui.control.BrowserControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IBrowserControl;
import com.telrebex.application.toolkit.ui.platform.web.RequestEvent;

import java.lang.reflect.Constructor;

public class BrowserControlImpl extends ControlImpl implements IBrowserControl
{
    private BrowserClient m_client;
    private WebView m_webView;
    // 1: URL, 2: HTML
    private int m_type = 1;
    /**
     * Cast to String in start for either type, so it must be a String by then.
     */
    private Object m_content;
    private RequestEvent m_event;
    /**
     * Set by start so its load is not reported as a URL request; cleared by the next
     * shouldOverrideUrlLoading call or when a page finishes.
     */
    private boolean m_isProgrammaticRequest;
    
    public BrowserControlImpl( Control control )
    {
        super( control );
        m_webView = new BrowserView( getContext() );
        m_view = m_webView;
        m_client = new BrowserClient();
        m_webView.setWebViewClient( m_client );
        m_webView.getSettings().setJavaScriptEnabled( true );
        m_webView.getSettings().setBuiltInZoomControls( true );
        // One event object is reused for every URL request, with its cancel flag reset before each
        // one.
        m_event = new RequestEvent();
    }
    
    @Override
    public Object getContent( int contentType )
    {
        Object content = null;
        // not supported
        return content;
    }
    
    @Override
    public void setContent( int contentType, Object content )
    {
        // Nothing is loaded until start is called.
        m_content = content;
        m_type = contentType;
    }
    
    @Override
    public void start()
    {
        if ( m_content != null )
        {
            m_isProgrammaticRequest = true;
            // A type other than 1 or 2 loads nothing.
            if ( m_type == 1 )
            {   
                m_webView.loadUrl( (String)m_content );
            }
            else if ( m_type == 2 )
            {
               m_webView.loadDataWithBaseURL( null, (String)m_content, "text/html", "utf-8", null );
            }
        }
    }
    
    @Override
    public void stop()
    {
        m_webView.stopLoading();
    }
    
    private class BrowserClient extends WebViewClient
    {        
        @Override
        public void onPageStarted( WebView view, String url, Bitmap favicon )
        {
            BrowserControlImpl.this.getBrowserControl().fireLoadStarted();
        }
        
        @Override
        public void onPageFinished( WebView view, String url )
        {
            m_isProgrammaticRequest = false;
            BrowserControlImpl.this.getBrowserControl().fireLoadFinished();
        }
        
        @Override
        public void onReceivedError( WebView view, int errorCode,
            String description, String failingUrl )
        {
            BrowserControlImpl.this.getBrowserControl().fireLoadFailed(
                description );
        }
        
        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url )
        {
            boolean shouldOverride = false;
            // The first navigation check after start is let through without asking the control.
            if ( m_isProgrammaticRequest )
            {
                m_isProgrammaticRequest = false;
                shouldOverride = false;
            }
            else
            {
                m_event.setCancel( false );
                BrowserControlImpl.this.getBrowserControl().fireURLRequest(
                    new URLImpl( url ),
                    0, m_event );
                // Listeners set cancel on the shared event; returning true makes the WebView skip
                // the navigation.
                shouldOverride = m_event.isCancel();
            }
            return shouldOverride;
        }
    }
    
    private class BrowserView
    extends WebView
    implements View.OnFocusChangeListener
    {
        public BrowserView( Context context )
        {
            super( context );
            this.setOnFocusChangeListener( this );
        }

        @Override
        protected void onMeasure( int widthMeasureSpec,
            int heightMeasureSpec )
        {
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            // Preferred size is whatever the WebView measured itself at.
            m_preferred.m_width = getMeasuredWidth();
            m_preferred.m_height = getMeasuredHeight();
        }

        @Override
        public void onFocusChange( View view, boolean hasFocus )
        {            
            if ( hasFocus )
            {
                BrowserControlImpl.this.getBrowserControl().fireOnFocusGained();
            }
            else
            {
                BrowserControlImpl.this.getBrowserControl().fireOnFocusLost();
            }
        }
    }
    
    private BrowserControl getBrowserControl()
    {
        return (BrowserControl)m_control;
    }
    
    public static String getUserAgent()
    {
        String userAgent = null;
        try
        {
            // Builds settings with no WebView by opening the hidden WebSettings constructor
            // through reflection.
            Constructor<WebSettings> constructor =
                WebSettings.class.getDeclaredConstructor(
                    Context.class, WebView.class);
            constructor.setAccessible(true);
            try
            {
                WebSettings settings = constructor.newInstance(
                    ClientCorePlatformImpl.getApplicationContext(), null);
                userAgent = settings.getUserAgentString();
            }
            finally
            {
                // Access is turned off again whether or not an instance could be made.
                constructor.setAccessible(false);
            }
        }
        catch ( Throwable e )
        {
            // On any Throwable from the reflection path, a temporary WebView on the application
            // context supplies the settings and is destroyed afterwards.
            WebView webView = new WebView(
                ClientCorePlatformImpl.getApplicationContext() );
            try
            {
                WebSettings settings = webView.getSettings();
                userAgent = settings.getUserAgentString();
            }
            finally
            {
                webView.destroy();
            }
        }
        return userAgent;
    }
}
