package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.bl.images.AnimatedImageList;
import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IAnimationControl;
import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * Animation settings and images can only change while stopped. Every mutator throws
 * RuntimeException when m_isAnimating is set.
 */
public class AnimationControl extends LightweightControl {
	private boolean m_isAnimating;

	public AnimationControl(UIApplication application, String name) {
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createAnimationControl(this);
	}

	@Override
	protected void setModelValueFromControl(int oldValue) {
		// Nothing to do in this implementation
	}

	/** Returns the duration for the entire animation.
	 * @return The duration for the entire animation.
	 */
	public long getDuration() {
		return getImageControl().getDuration();
	}

	/** Returns the number of full times to repeat the animation.
	 * @return The number of full times to repeat the animation.
	 */
	public int getRepeatCount() {
		return getImageControl().getRepeatCount();
	}

	/** Sets the duration for the entire animation.
	 * @param duration
	 *            The duration for the entire animation.
	 */
	public void setDuration(long duration) {
		if (m_isAnimating)
			throw new RuntimeException();

		getImageControl().setDuration(duration);
	}

	/** Sets the number of full times to repeat the animation.
	 * @param repeatCount
	 *            The number of full times to repeat the animation.
	 */
	public void setRepeatCount(int repeatCount) {
		if (m_isAnimating)
			throw new RuntimeException();

		getImageControl().setRepeatCount(repeatCount);
	}

	/** Starts the animation */
	public void startAnimating() {
		// The flag is set before the platform starts, so setters are refused from the first
		// moment.
		m_isAnimating = true;

		getImageControl().startAnimating();
	}

	/** Stops the animation */
	public void stopAnimating() {
		// The flag is cleared only after the platform has stopped. It is never cleared on its own
		// when the repeats finish.
		getImageControl().stopAnimating();

		m_isAnimating = false;
	}

	/** Sets duration, repeat count and images for this animation control.
	 * @param imageList
	 *            The animated image list to set up the control.
	 */
	public void applyImageList(AnimatedImageList imageList) {
		if (m_isAnimating)
			throw new RuntimeException();

		// Nothing is applied when no widget exists.
		if (m_widget != null) {
			IAnimationControl control = getImageControl();

			// The old images are cleared first so the list replaces the previous frames instead of
			// appending to them.
			control.clearImages();
			control.setDuration(imageList.getDuration());
			control.setRepeatCount(imageList.getRepeatCount());

			int count = imageList.size();

			for (int i = 0; i < count; i++)
				control.addImage(imageList.getImage(i));
		}
	}

	/** Adds an image to the control
	 * @param image An image
	 */
	public void addImage(IImage image) {
		if (m_isAnimating)
			throw new RuntimeException();

		if (m_widget != null)
			getImageControl().addImage(image);
	}

	/** Adds an image to the control
	 * @param imageResource The name of an image resource to be added.
	 */
	public void addImage(String imageResource) {
		if (m_isAnimating)
			throw new RuntimeException();

		if (m_widget != null)
			getImageControl().addImage(this.getApplication().createImageFromResource(imageResource));
	}

	/** Adds an image to the control
	 * @param imageReference An image reference
	 */
	public void addImage(ImageReference imageReference) {
		addImage(imageReference.getImage());
	}

	/** Deletes all of the images in the animation. */
	public void clearImages() {
		if (m_isAnimating)
			throw new RuntimeException();

		getImageControl().clearImages();
	}

	private IAnimationControl getImageControl() {
		// This assumes the factory's widget implements IAnimationControl.
		return (IAnimationControl) m_widget;
	}
}
