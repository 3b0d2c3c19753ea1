package com.telrebex.android.core.ui.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Draws another drawable moved and faded by an Animation. The animation starts with the first
 * draw; each draw shows the frame for the current time, so the owner must keep drawing (invalidate)
 * until hasEnded().
 */
public class AnimateDrawable extends Drawable {
	private final Drawable m_drawable;
	private final Animation m_animation;
	private final Transformation m_transformation = new Transformation();

	public AnimateDrawable(Drawable drawable, Animation animation) {
		m_drawable = drawable;
		m_animation = animation;
	}

	public Animation getAnimation() {
		return m_animation;
	}

	public boolean hasEnded() {
		return m_animation.hasEnded();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!m_animation.hasStarted()) {
			m_animation.start();
		}
		m_transformation.clear();
		m_animation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), m_transformation);

		canvas.save();
		canvas.concat(m_transformation.getMatrix());
		m_drawable.setAlpha(Math.round(255 * m_transformation.getAlpha()));
		m_drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return m_drawable.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return m_drawable.getIntrinsicHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		m_drawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		m_drawable.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
