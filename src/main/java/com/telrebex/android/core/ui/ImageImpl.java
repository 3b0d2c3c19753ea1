/*
 * Wraps an Android Bitmap as a toolkit image, with no transparent colour support: the setter
 * ignores its argument and the getter returns null.
 */
package com.telrebex.android.core.ui;

import android.graphics.Bitmap;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.platform.IImage;

public class ImageImpl implements IImage
{
	/** The image */
	private Bitmap m_bitmap;
	
	public ImageImpl(Bitmap bitmap)
	{
		m_bitmap = bitmap;
	}
	
	/**
	 * @return the image
	 */
	public Bitmap getImage()
	{
		return m_bitmap;
	}
	
	/**
	 * Set image
	 */
	public void setImage(Bitmap bmp)
	{
		m_bitmap = bmp;
	}
	
	@Override
	public int getHeight()
	{
		// Width and height follow whichever bitmap is current, so after setImage they change; a
		// null bitmap throws NullPointerException here.
		return m_bitmap.getHeight();
	}

	@Override
	public ApplicationColor getTransparentColor()
	{
		return null;
	}

	@Override
	public int getWidth()
	{
		return m_bitmap.getWidth();
	}

	@Override
	public void setTransparentColor(ApplicationColor color)
	{
	}

}
