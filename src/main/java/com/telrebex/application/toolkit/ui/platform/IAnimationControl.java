/*
 * Peer of a lightweight control that plays its added images as an animation.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IAnimationControl extends ILightweightControl
{
    public void addImage(IImage image);

    /**
     * Empties the image list that addImage builds.
     */
    public void clearImages();

    public long getDuration();

    public void setDuration(long duration);

    public int getRepeatCount();

    public void setRepeatCount(int repeatCount);

    public void startAnimating();

    public void stopAnimating();
}
