/*
 * Registers itself with AndroidClient and shows a centred splash bitmap when the package has a
 * drawable resource named splashimage_android. It then asks AndroidClient to start the application
 * class. That class comes from the constructor, or on re-creation from the state bundle filled by
 * onSaveInstanceState. onStop swaps out the content view and recycles the splash bitmap.
 */
package com.telrebex.android.core.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Launcher activity
 */
public class LauncherActivity extends Activity
{
	/** The application class */
	private Class<?> m_appClass;
	
	/** The splash screen image */
	private BitmapDrawable m_splashDrawable;
	
	/**
	 * Constructor
	 * @param appClass The application class
	 */
	public LauncherActivity(Class<?> appClass)
	{
		m_appClass = appClass;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before any setContentView, which is why it precedes the
		// splash setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    // Make the window transparent
	    getWindow().setBackgroundDrawable(
	            new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    
	    // Register this as the launcher activity
	    AndroidClient.getInstance().setLauncherActivity(this);
	    
	    // Display the splash
	    int splashRes = getResources().getIdentifier(
				"splashimage_android", "drawable", getApplicationContext().getPackageName());
	    
	    // getIdentifier returns 0 when no such resource exists; the splash is then skipped and the
	    // window stays transparent.
	    if (splashRes > 0)
	    {
	    	Bitmap bmp = BitmapFactory.decodeResource(getResources(), splashRes);
		    m_splashDrawable = new BitmapDrawable(getResources(), bmp);
		    m_splashDrawable.setGravity(Gravity.CENTER);
		    
			View backgroundView = new View(this);
			backgroundView.setBackgroundDrawable(m_splashDrawable);
			setContentView(backgroundView);
	    }
		
		
		// Saved state overrides the constructor value, so a re-created activity launches the same
		// class as before.
		if (savedInstanceState != null)
		{
			// Recall the class we're launching
			m_appClass = (Class<?>) savedInstanceState.getSerializable("appClass");
		}
		
		// The null check throws here, so startApplication never receives a null class.
		if (m_appClass == null)
		{
			throw new RuntimeException("Application class is null");
		}

		// Take the user to the application.
		AndroidClient.getInstance().startApplication(m_appClass);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		// Replacing the content view first detaches the splash drawable, so the bitmap is not
		// drawn after recycle frees its pixels.
		setContentView(new View(this));
		
		if (m_splashDrawable != null)
		{
			m_splashDrawable.getBitmap().recycle();
			m_splashDrawable = null;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Remember the class we're launching
		outState.putSerializable("appClass", m_appClass);    
	}
}
