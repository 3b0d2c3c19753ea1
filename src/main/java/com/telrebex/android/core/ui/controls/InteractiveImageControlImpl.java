/*
 * Wraps an Android ImageView as the platform side of an interactive image control. It shows a
 * bitmap, scales it by a numeric draw mode, and paints an optional looping frame animation and a
 * border over the image. The inner view copies its measured size into m_preferred after each
 * measure, and its onDraw reads the animation drawable and position that setAnimation and
 * setAnimationPosition store. startAnimating and stopAnimating do nothing until setAnimation has
 * built an animation, and both post their work to the view's message queue so the start or stop
 * and the redraw run on the thread that handles that view.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.component.AnimationInfo;
import com.telrebex.application.toolkit.ui.control.HotspotElement;
import com.telrebex.application.toolkit.ui.control.InteractiveImageControl;
import com.telrebex.application.toolkit.ui.control.TooltipElement;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IInteractiveImageControl;

public class InteractiveImageControlImpl extends ControlImpl implements IInteractiveImageControl {
	/**
	 * ImageView that also draws the animation and border, and lets the animation drawable drive
	 * its redraws.
	 */
	private class ImageViewWithBorder extends ImageView {

        public ImageViewWithBorder(Context context) {
        	super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			// Each measure pass overwrites m_preferred with the size the ImageView just computed.
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (m_animationDrawable != null) {
				// Bounds are recomputed on every draw from the stored position and the animation's
				// intrinsic size; for example, position (10, 20) with a 32x32 frame gives bounds
				// 10,20 to 42,52.
				m_animationDrawable.setBounds(m_animationX, m_animationY, m_animationX + m_animationDrawable.getIntrinsicWidth(), m_animationY + m_animationDrawable.getIntrinsicHeight()); 
				// The animation is drawn after the image so it sits on top, and the border after
				// that.
				m_animationDrawable.draw(canvas);
			}
			if (m_border != null) {
				m_border.onDraw(canvas, this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());
			}
		}

		@Override
		protected boolean verifyDrawable(Drawable who) {
			// View only accepts invalidate and frame-scheduling callbacks from drawables it
			// verifies; accepting any non-null drawable lets m_animationDrawable, which is neither
			// the image nor the background, advance its frames and trigger redraws.
			return who != null;
		}
	}

	private ImageImpl m_image;
	/**
	 * When set, this overrides the inherited preferred size; null until setContentPreferredSize is
	 * first called.
	 */
	private Dimension m_preferredSize;
	/**
	 * Top-left of the animation inside the view, set by setAnimationPosition.
	 */
	private int m_animationX;
	private int m_animationY;
	private int m_drawMode;
	private AnimationDrawable m_animationDrawable;

	public InteractiveImageControlImpl(InteractiveImageControl control) {
		super(control);
		// The view is built from the context held by the application's UI, which must be an
		// ApplicationUI.
		m_view = new ImageViewWithBorder(((ApplicationUI)control.getApplication().getUI()).getContext());
	}

	public int getContentHeight() {
		// Reports the view's laid-out size, which is 0 before the first layout.
		return m_view.getHeight();
	}

	public int getContentWidth() {
		return m_view.getWidth();
	}

	public IImage getImage() {
		return m_image;
	}

	public int getImageDrawMode() {
		return m_drawMode;
	}
	
	public void setContentPreferredSize(int width, int height) {
		// Later calls update the existing Dimension, so an object already returned by
		// getPreferredDimensions sees the new values.
		if (m_preferredSize == null)
			m_preferredSize = new Dimension(width, height);
		else {
			m_preferredSize.m_width = width;
			m_preferredSize.m_height = height;
		}
	}

	public Dimension getPreferredDimensions() {
		if (m_preferredSize != null)
			return m_preferredSize;
		return super.getPreferredDimensions();
	}

	public void setImage(IImage image) {
		// The cast throws ClassCastException for any IImage that is not an ImageImpl.
		m_image = (ImageImpl) image;
		if (m_image != null) {
			((ImageViewWithBorder)m_view).setImageBitmap(m_image.getImage());
		}
	}

	public void setImageDrawMode(int drawMode) {
		m_drawMode = drawMode;
		// Mode 0 maps to FIT_START, 3 to CENTER and 1 to FIT_XY; any other value is stored but
		// leaves the scale type unchanged.
		if (m_drawMode == 0)
			((ImageViewWithBorder)m_view).setScaleType(ImageView.ScaleType.FIT_START);
		else if (m_drawMode == 3)
			((ImageViewWithBorder)m_view).setScaleType(ImageView.ScaleType.CENTER);
		else if (m_drawMode == 1)
			((ImageViewWithBorder)m_view).setScaleType(ImageView.ScaleType.FIT_XY);
	}

	public void setFont(ApplicationFont font) {
	}

	public void addHotspot(HotspotElement hotspot, TooltipElement tooltip) {
	}

	public void addHotspot(HotspotElement hotspot) {
	}

	public void removeHotspot(HotspotElement hotspot) {
	}

	public void setAnimation(AnimationInfo animationInfo) {
		if (animationInfo != null) {
			// Each call builds a new drawable that replaces the previous one, and
			// setOneShot(false) makes it loop.
			m_animationDrawable = new AnimationDrawable();
			m_animationDrawable.setOneShot(false);
			// The view becomes the drawable's callback so frame changes can schedule and
			// invalidate through it (see verifyDrawable).
			m_animationDrawable.setCallback(m_view);
			for (int i=0; i<animationInfo.getImageCount(); i++) {
				// Each frame wraps an ImageImpl bitmap with the context's resources, and every
				// frame gets the same duration, truncated to an int of milliseconds.
				Drawable frame = new BitmapDrawable(getContext().getResources(), ((ImageImpl) animationInfo.getImage(i)).getImage());
				m_animationDrawable.addFrame(frame, (int) animationInfo.getDuration());
			}
		}
	}
	
	public void setAnimationPosition(int left, int top) {
		// Only stored here; the new position takes effect on the next draw.
		m_animationX = left;
		m_animationY = top;
	}

	public void startAnimating() {
		if (m_animationDrawable != null) {
			// Posted so start and invalidate run on the view's thread; the invalidate forces a
			// redraw that shows the running animation.
			m_view.post(new Runnable() {
				public void run() {
					m_animationDrawable.start();
					m_view.invalidate();
				}
			});
		}
	}

	public void stopAnimating() {
		if (m_animationDrawable != null) {
			m_view.post(new Runnable() {
				public void run() {
					// The invalidate after stopping redraws the view with the frame the animation
					// stopped on.
					m_animationDrawable.stop();
					m_view.invalidate();
				}
			});
		}
	}
}
