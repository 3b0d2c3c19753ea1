package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.AnimationInfo;
import com.telrebex.application.toolkit.ui.model.ImageDataModel;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IInteractiveImageControl;

/**
 * An image with an optional frame animation drawn over it at a set position, and optional
 * hotspots. Bound to an ImageDataModel it shows the model's image.
 */
public class InteractiveImageControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public InteractiveImageControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createInteractiveImageControl(this);
	}

	private IInteractiveImageControl getImageControl()
	{
		return (IInteractiveImageControl)m_widget;
	}

	public IImage getImage()
	{
		return isDisposed() ? null : getImageControl().getImage();
	}

	public void setImage(IImage image)
	{
		if (!isDisposed())
		{
			getImageControl().setImage(image);
		}
	}

	/**
	 * @param animation the frames to play, or null to keep the current animation
	 */
	public void setAnimation(AnimationInfo animation)
	{
		getImageControl().setAnimation(animation);
	}

	/**
	 * @param left x of the animation's top left corner within the image
	 * @param top y of the animation's top left corner within the image
	 */
	public void setAnimationPosition(int left, int top)
	{
		getImageControl().setAnimationPosition(left, top);
	}

	public void startAnimating()
	{
		getImageControl().startAnimating();
	}

	public void stopAnimating()
	{
		getImageControl().stopAnimating();
	}

	/**
	 * Writes the shown image into a bound ImageDataModel.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_dataModel instanceof ImageDataModel)
		{
			((ImageDataModel)m_dataModel).setImage(getImage());
		}
	}

	/**
	 * Shows the image of a bound ImageDataModel.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ImageDataModel)
		{
			setImage(((ImageDataModel)m_dataModel).getImage());
		}
	}
}
