package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IRangedGaugeControl;

/**
 * A RangedGaugeControl implements the HeavyweightControl capability directly on top of the underlying platform support.
 * The platform is responsible for layout and rendering functionality.
 */
public class RangedGaugeControl extends BaseGaugeControl
{
    /** The ranged gauge control implementation */
    private IRangedGaugeControl m_rangedGaugeControlImpl;
    
    /** The right tracker background */
    private Background m_rightTrackerBackground;
    
    /** The right tracker focused background */
    private Background m_rightTrackerFocusedBackground;
    
    /** The right tracker disabled background */
    private Background m_rightTrackerDisabledBackground;
    
    /**
     * Creates a new instance of RangedGaugeControl with the specified application
     * 
     * @param app
     *            The reference to the UIApplication object
     * @param name
     *            The logical name of this UIObject
     */
    public RangedGaugeControl(UIApplication app, String name)
    {
    	// The superclass is set up before the platform implementation is created.
    	super(app, name);
    
    	// The platform creates the ranged implementation bound to this control.
    	m_rangedGaugeControlImpl = UIPlatform.getControlFactory().createRangedGaugeControl(this);
        
    	// The same object serves as the base widget, so inherited gauge calls reach the ranged
    	// implementation.
    	m_widget = m_rangedGaugeControlImpl;
    }

    /** Set the initial values that each tracker will be displayed on the screen at.
     * The left value must be at least 0.0, the right value must be less than 1.0,
     * and the left value must be less than the right value.
     *
     * @param leftInitialValue - the initial tracker display position of the left tracker
     * @param rightInitialValue - the initial tracker display position of the right tracker
     */
    public final void setInitialTrackerValues(float leftInitialValue, float rightInitialValue)
    {
    	// make sure the left initial value is less than the right one and not below 0.0
    	boolean isLeftGood = (leftInitialValue < rightInitialValue) && (leftInitialValue >= 0.0f);
    	
    	// make sure the right initial value is greater than the left one and less than 1.0
    	boolean isRightGood = (leftInitialValue < rightInitialValue) && (rightInitialValue < 1.0f);
    	
    	// if this is not true, then it is invalid
    	if (!(isLeftGood && isRightGood))
    		throw new com.telrebex.common.toolkit.bl.IllegalArgumentException();
    	
    	// This is reached only when 0.0 <= left < right < 1.0. For example, (0.2, 0.8) passes,
    	// while (0.5, 0.5) and (0.0, 1.0) throw. The left tracker uses the base gauge's single
    	// tracker setter.
    	m_rangedGaugeControlImpl.setInitialTrackerValue(leftInitialValue);
    	
    	// The right tracker has its own setter on the ranged implementation.
    	m_rangedGaugeControlImpl.setRightInitialTrackerValue(rightInitialValue);
    }
    
    /** Get the current value that the left tracker position is set to.
     *
     * @return float - the value left tracker in the range [0.0 1.0]
     */
    public final float getLeftTrackerValue()
    {
    	// The left tracker is the base gauge tracker, so this reads the base tracker value.
    	return (m_rangedGaugeControlImpl.getTrackerValue());
    }
    
    /** Get the current value that the right tracker position is set to.
     *
     * @return float - the value right tracker in the range [0.0 1.0]
     */
    public final float getRightTrackerValue()
    {
    	// This value is read from the platform implementation each time.
    	return (m_rangedGaugeControlImpl.getRightTrackerValue());
    }
    
    /** Set the background for the fill area.
     * This is the area between the two trackers.
     *
     * @param background - the fill area background
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    @Override
    public void setFillBackground(Background background)
    {
    	// call the public function of the parent class.
    	super.setFillBackground(background);
    }
    
    /** Set the background for the left tracker.
     * This is the draggable portion that is used to set the left end
     * of the defined ranged value.
     *
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    public final void setLeftTrackerBackground(Background background)
    {
    	// Left tracker backgrounds are kept by the base gauge class. Right tracker backgrounds are
    	// kept in this class.
    	super.setTrackerBackgroundProtected(background);
    }
    
    /** Set the focused background for the left tracker.
     * This is the draggable portion that is used to set the left end
     * of the defined ranged value.
     *
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    public final void setLeftTrackerFocusedBackground(Background background)
    {
        // This is the base gauge's focused tracker background, which serves as the left tracker's.
        super.setTrackerFocusedBackgroundProtected(background);
    }
    
    /** Set the disabled background for the left tracker.
     * This is the draggable portion that is used to set the left end
     * of the defined ranged value.
     *
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    public final void setLeftTrackerDisabledBackground(Background background)
    {
        // This is the base gauge's disabled tracker background, which serves as the left
        // tracker's.
        super.setTrackerDisabledBackgroundProtected(background);
    }
    
    /** Get the background for the left tracker.
     *
     * @see com.telrebex.application.toolkit.ui.Background
     *
     * @return - Background - the background for the left tracker
     */
    public final Background getLeftTrackerBackground()
    {
        // This returns the background stored by the base gauge class.
        return (super.getTrackerBackgroundProtected());
    }
    
    /** Get the focused background for the left tracker.
     *
     * @see com.telrebex.application.toolkit.ui.Background
     *
     * @return - Background - the focused background for the left tracker
     */
    public final Background getLeftTrackerFocusedBackground()
    {
        return (super.getTrackerFocusedBackgroundProtected());
    }
    
    /** Get the disabled background for the left tracker.
     *
     * @see com.telrebex.application.toolkit.ui.Background
     *
     * @return - Background - the disabled background for the left tracker
     */
    public final Background getLeftTrackerDisabledBackground()
    {
        return (super.getTrackerDisabledBackgroundProtected());
    }
    
    /** Set the background for the right tracker.
     * This is the draggable portion that is used to set the right end
     * of the defined ranged value.
     *
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    public final void setRightTrackerBackground(Background background)
    {
        // The value is stored even after disposal, so the getter still returns it.
        m_rightTrackerBackground = background;
        
        // The value is pushed to the platform only while the control is not disposed.
        if (!isDisposed())
        {
        	m_rangedGaugeControlImpl.setRightTrackerBackground(m_rightTrackerBackground);
        }
    }
    
    /** Get the background for the right tracker.
     *
     * @see com.telrebex.application.toolkit.ui.Background
     *
     * @return - Background - the background for the right tracker
     */
    public final Background getRightTrackerBackground()
    {
        // This returns the stored value, not one read back from the platform.
        return (m_rightTrackerBackground);
    }
    
    /** Set the focused background for the right tracker.
     * This is the draggable portion that is used to set the right end
     * of the defined ranged value.
     *
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    public final void setRightTrackerFocusedBackground(Background background)
    {
        // The value is stored even after disposal, so the getter still returns it.
        m_rightTrackerFocusedBackground = background;
        
        // The value is pushed to the platform only while the control is not disposed.
        if (!isDisposed())
        {
        	m_rangedGaugeControlImpl.setRightTrackerFocusedBackground(m_rightTrackerFocusedBackground);
        }
    }
    
    /** Get the focused background for the right tracker.
     *
     * @see com.telrebex.application.toolkit.ui.Background
     *
     * @return - Background - the focused background for the right tracker
     */
    public final Background getRightTrackerFocusedBackground()
    {
        return (m_rightTrackerFocusedBackground);
    }
    
    /** Set the disabled background for the right tracker.
     * This is the draggable portion that is used to set the right end
     * of the defined ranged value.
     *
     * No default image is provided
     *
     * @see com.telrebex.application.toolkit.ui.Background
     */
    public final void setRightTrackerDisabledBackground(Background background)
    {
        // The value is stored even after disposal, so the getter still returns it.
        m_rightTrackerDisabledBackground = background;
        
        // The value is pushed to the platform only while the control is not disposed.
        if (!isDisposed())
        {
        	m_rangedGaugeControlImpl.setRightTrackerDisabledBackground(m_rightTrackerDisabledBackground);
        }
    }
    
    /** Get the disabled background for the right tracker.
     *
     * @see com.telrebex.application.toolkit.ui.Background
     *
     * @return - Background - the disabled background for the right tracker
     */
    public final Background getRightTrackerDisabledBackground()
    {
        return (m_rightTrackerDisabledBackground);
    }
}
