package com.telrebex.android.core.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.telrebex.application.toolkit.ui.Overlay;
import com.telrebex.application.toolkit.ui.platform.IGraphics;

/**
 * Overlay drawn by an Android Drawable over the area the container gives it.
 */
public class OverlayImpl extends Overlay
{
	private final Drawable m_drawable;

	public OverlayImpl(Drawable drawable)
	{
		m_drawable = drawable;
	}

	@Override
	public void paint(IGraphics graphics, int x, int y, int width, int height)
	{
		Canvas canvas = ((GraphicsImpl) graphics).getCanvas();
		m_drawable.setBounds(x, y, x + width, y + height);
		m_drawable.draw(canvas);
	}
}
