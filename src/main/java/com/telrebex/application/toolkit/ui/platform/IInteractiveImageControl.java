/*
 * Extends the image control peer with hot spots and an animation. A hot spot is added with or
 * without a tooltip and removed one at a time. The animation is set as an AnimationInfo, placed at
 * a left and top offset, and started or stopped.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.component.AnimationInfo;
import com.telrebex.application.toolkit.ui.control.HotspotElement;
import com.telrebex.application.toolkit.ui.control.TooltipElement;

/**
 * An image with hot spots and an optional animation drawn over it.
 */
public interface IInteractiveImageControl extends IImageControl
{
    public void addHotspot(HotspotElement hotspot);

    public void addHotspot(HotspotElement hotspot, TooltipElement tooltip);

    public void removeHotspot(HotspotElement hotspot);

    public void setAnimation(AnimationInfo animationInfo);

    public void setAnimationPosition(int left, int top);

    public void startAnimating();

    public void stopAnimating();
}
