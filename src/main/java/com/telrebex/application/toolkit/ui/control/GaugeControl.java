/*
 * Gauge control that creates its platform widget through the control factory and keeps it both as
 * m_widget and as a typed IGaugeControl for tracker value calls. The public tracker background
 * accessors for normal, focused and disabled states expose the protected versions inherited from
 * BaseGaugeControl. setFillBackground is overridden only to delegate to the superclass.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IGaugeControl;

public class GaugeControl extends BaseGaugeControl
{
    private IGaugeControl m_gaugeControlImpl;

    public GaugeControl(UIApplication application, String id)
    {
        super(application, id);

        // Created in the constructor, and the tracker value methods call it without a null check.
        m_gaugeControlImpl = UIPlatform.getControlFactory().createGaugeControl(this);
        m_widget = m_gaugeControlImpl;
    }

    /**
     * Passes the starting value straight to the widget. getTrackerValue reads the widget's current
     * value back, and no copy is held here.
     */
    public void setInitialTrackerValue(float value)
    {
        m_gaugeControlImpl.setInitialTrackerValue(value);
    }

    public float getTrackerValue()
    {
        return m_gaugeControlImpl.getTrackerValue();
    }

    @Override
    public void setFillBackground(Background background)
    {
        super.setFillBackground(background);
    }

    public void setTrackerBackground(Background value)
    {
        super.setTrackerBackgroundProtected(value);
    }

    public Background getTrackerBackground()
    {
        return super.getTrackerBackgroundProtected();
    }

    public void setTrackerFocusedBackground(Background value)
    {
        super.setTrackerFocusedBackgroundProtected(value);
    }

    public Background getTrackerFocusedBackground()
    {
        return super.getTrackerFocusedBackgroundProtected();
    }

    public void setTrackerDisabledBackground(Background value)
    {
        super.setTrackerDisabledBackgroundProtected(value);
    }

    public Background getTrackerDisabledBackground()
    {
        return super.getTrackerDisabledBackgroundProtected();
    }
}
