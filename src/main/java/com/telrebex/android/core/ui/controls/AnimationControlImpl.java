/*
 * Shows a frame animation in an ImageView for a toolkit control. Images become bitmap drawables,
 * kept in a list and added to an AnimationDrawable with the current frame duration. Changing the
 * duration or clearing the images builds a new AnimationDrawable and sets it on the view. Start
 * and stop are posted to the view's queue. Backgrounds for the enabled, disabled and focused
 * states are gathered in one state-list drawable, which is set as the view's background.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IAnimationControl;
import com.telrebex.application.toolkit.ui.platform.IImage;

import java.util.ArrayList;

public class AnimationControlImpl extends ControlImpl implements IAnimationControl {

	private AnimatedView m_animatedView;
	private AnimationDrawable m_animationDrawable;
	/**
	 * Kept so that setDuration can rebuild the animation with every frame at the new duration.
	 */
	private ArrayList<BitmapDrawable> m_frames;
	private long m_duration;
	private int m_repeatCount;
	private MultiStateDrawableContainer m_backgroundStateContainer;

	public AnimationControlImpl(Control control) {
		super(control);

		m_animationDrawable = new AnimationDrawable();
		m_frames = new ArrayList<BitmapDrawable>();

		m_backgroundStateContainer = new MultiStateDrawableContainer();

		m_animatedView = new AnimatedView(getContext());
		m_view = m_animatedView;

		m_animatedView.setImageDrawable(m_animationDrawable);
	}

	@Override
	public void addImage(IImage image) {
		if (image != null) {
			BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), ((ImageImpl) image).getImage());
			m_frames.add(drawable);
			// A frame takes the duration in force when it is added; a later setDuration rewrites
			// all of them.
			m_animationDrawable.addFrame(drawable, (int) m_duration);
		}
	}

	@Override
	public void clearImages() {
		m_frames.clear();
		// The old drawable is dropped rather than emptied, and the new one does not run until
		// startAnimating is called again.
		m_animationDrawable = new AnimationDrawable();
		m_animatedView.setImageDrawable(m_animationDrawable);
	}

	@Override
	public long getDuration() {
		return m_duration;
	}

	@Override
	public int getRepeatCount() {
		return m_repeatCount;
	}

	@Override
	public void setDuration(long duration) {
		// Skipping an unchanged value avoids replacing a drawable that may be running.
		if (m_duration != duration) {
			m_duration = duration;

			m_animationDrawable = new AnimationDrawable();

			for (BitmapDrawable drawable : m_frames) {
				m_animationDrawable.addFrame(drawable, (int) m_duration);
			}

			m_animatedView.setImageDrawable(m_animationDrawable);
		}
	}

	@Override
	public void setRepeatCount(int repeatCount) {
		m_repeatCount = repeatCount;
	}

	@Override
	public void startAnimating() {
		// A positive repeat count plays the frames once; zero or less loops until stopAnimating.
		m_animationDrawable.setOneShot(m_repeatCount > 0);

		// Posting runs the start on the view's UI thread after pending work, and the invalidate
		// makes the first frame draw.
		m_view.post(new Runnable() {
			@Override
			public void run() {
				m_animationDrawable.start();
				m_view.invalidate();
			}
		});
	}

	@Override
	public void stopAnimating() {
		m_view.post(new Runnable() {
			@Override
			public void run() {
				m_animationDrawable.stop();
				m_view.invalidate();
			}
		});
	}

	@Override
	public void setBackground(Background background) {
		m_backgroundStateContainer.setEnabled(((BackgroundImpl) background).getDrawable());
		// refreshDrawableState lets the state list pick the drawable for the view's current state
		// right away.
		m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
		m_view.refreshDrawableState();
	}

	@Override
	public void setDisabledBackground(Background background) {
		m_backgroundStateContainer.setDisabled(((BackgroundImpl) background).getDrawable());
		m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
		m_view.refreshDrawableState();
	}

	@Override
	public void setFocusedBackground(Background background) {
		m_backgroundStateContainer.setFocused(((BackgroundImpl) background).getDrawable());
		m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
		m_view.refreshDrawableState();
	}

	//
	// AnimatedView

	private class AnimatedView extends ImageView {

		public AnimatedView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			// Records the measured size as the control's preferred size.
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (m_border != null) {
				m_border.onDraw(canvas, getLeft(), getTop(), getWidth(), getHeight());
			}
		}
	}
}
