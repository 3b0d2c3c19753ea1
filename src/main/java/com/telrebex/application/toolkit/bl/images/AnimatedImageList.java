package com.telrebex.application.toolkit.bl.images;

import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * The frames of an animation, the time each frame is shown and how often the animation repeats.
 */
public class AnimatedImageList {

    private final IImage[] m_images;
    private final long m_duration;
    private final int m_repeatCount;

    /**
     * @param images the frames in order
     * @param duration milliseconds each frame is shown
     * @param repeatCount how often the animation repeats
     */
    public AnimatedImageList(IImage[] images, long duration, int repeatCount) {
        m_images = images != null ? images : new IImage[0];
        m_duration = duration;
        m_repeatCount = repeatCount;
    }

    public int size() {
        return m_images.length;
    }

    public IImage getImage(int index) {
        return m_images[index];
    }

    public long getDuration() {
        return m_duration;
    }

    public int getRepeatCount() {
        return m_repeatCount;
    }
}
