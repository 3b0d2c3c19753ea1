package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * A frame animation: images shown one after the other, each for the same duration.
 */
public class AnimationInfo
{
	private final ArrayImpl m_images = new ArrayImpl();
	private long m_duration;

	/**
	 * Appends a frame.
	 * @param image the frame image
	 */
	public void addImage(IImage image)
	{
		m_images.add(image);
	}

	/**
	 * @param index frame index
	 * @return the frame image
	 */
	public IImage getImage(int index)
	{
		return (IImage)m_images.getElement(index);
	}

	/**
	 * @return the number of frames
	 */
	public int getImageCount()
	{
		return m_images.size();
	}

	/**
	 * @return how long each frame is shown, in milliseconds
	 */
	public long getDuration()
	{
		return m_duration;
	}

	/**
	 * @param duration how long each frame is shown, in milliseconds
	 */
	public void setDuration(long duration)
	{
		m_duration = duration;
	}
}
