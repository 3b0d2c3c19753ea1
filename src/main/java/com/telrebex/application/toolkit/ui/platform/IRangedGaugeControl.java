/*
 * Declares a gauge extending IBaseGaugeControl with a right-hand tracker: its float value, an
 * initial-value setter and backgrounds for normal, disabled and focused states.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;

public interface IRangedGaugeControl extends IBaseGaugeControl
{
    public float getRightTrackerValue();
    public void setRightInitialTrackerValue(float value);
    
    public void setRightTrackerBackground(Background background);
    public void setRightTrackerDisabledBackground(Background background);
    public void setRightTrackerFocusedBackground(Background background);
}
