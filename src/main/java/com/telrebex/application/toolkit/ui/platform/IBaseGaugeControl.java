/*
 * Platform-side gauge contract: a starting tracker value goes in as a float and the current one is
 * read back as a float, with the tracker and the fill each styled for normal, disabled and focused
 * states.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;

/**
 * A Control to display a 0-100% percentage bar.
 */
public interface IBaseGaugeControl extends ILightweightControl
{
    public void setInitialTrackerValue(float initialTrackerValue);

    public void setTrackerBackground(Background value);

    public void setTrackerDisabledBackground(Background value);

    public void setTrackerFocusedBackground(Background value);

    public void setFillBackground(Background value);

    public void setFillDisabledBackground(Background value);

    public void setFillFocusedBackground(Background value);

    public float getTrackerValue();
}
