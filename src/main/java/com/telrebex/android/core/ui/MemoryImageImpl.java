package com.telrebex.android.core.ui;

import android.graphics.Bitmap;

import com.telrebex.application.toolkit.ui.platform.IMemoryImage;

/**
 * An image made in memory: a transparent ARGB bitmap of the given size.
 */
public class MemoryImageImpl extends ImageImpl implements IMemoryImage
{
	public MemoryImageImpl(int width, int height)
	{
		super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}
}
