package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IBaseGaugeControl;

/** This is a gauge which shows a level of something. */
public abstract class BaseGaugeControl extends LightweightControl {
	/** Background to use for filling that part of the gauge, which matches gauge level. */
	private Background m_fillBackground;
	/** Background to use for filling that part of the gauge, which matches gauge level, 
	 * when the control is focused.
	 */
	private Background m_fillFocusedBackground;
	/** Background to use for filling that part of the gauge, which matches gauge level, 
	 * when the control is disabled.
	 */
	private Background m_fillDisabledBackground;
	/**
	 * These match the fill backgrounds, but for the tracker, in normal, focused and disabled
	 * states.
	 */
	private Background m_trackerBackground;
	private Background m_trackerFocusedBackground;
	private Background m_trackerDisabledBackground;

	protected BaseGaugeControl(UIApplication application, String name) {
		super(application, name);
	}

	@Override
	protected void setModelValueFromControl(int value) {
		// Nothing to do in this implementation
	}

	/**
	 * The value is stored even after disposal, so the getter still returns it. It reaches the
	 * widget only while the control is not disposed.
	 */
	public void setFillBackground(Background value) {
		m_fillBackground = value;
		if (!isDisposed())
			((IBaseGaugeControl) m_widget).setFillBackground(value);
	}

	public Background getFillBackground() {
		return m_fillBackground;
	}

	public void setFillFocusedBackground(Background value) {
		m_fillFocusedBackground = value;
		if (!isDisposed())
			((IBaseGaugeControl) m_widget).setFillFocusedBackground(value);
	}

	public Background getFillFocusedBackground() {
		return m_fillFocusedBackground;
	}

	public void setFillDisabledBackground(Background value) {
		m_fillDisabledBackground = value;
		if (!isDisposed())
			((IBaseGaugeControl) m_widget).setFillDisabledBackground(value);
	}

	public Background getFillDisabledBackground() {
		return m_fillDisabledBackground;
	}

	/**
	 * This is protected so each subclass decides whether and how to expose tracker styling.
	 */
	protected void setTrackerBackgroundProtected(Background value) {
		m_trackerBackground = value;
		if (!isDisposed())
			((IBaseGaugeControl) m_widget).setTrackerBackground(value);
	}

	protected Background getTrackerBackgroundProtected() {
		return m_trackerBackground;
	}
	
	protected void setTrackerFocusedBackgroundProtected(Background value) {
		m_trackerFocusedBackground = value;
		if (!isDisposed())
			((IBaseGaugeControl) m_widget).setTrackerFocusedBackground(value);
	}

	protected Background getTrackerFocusedBackgroundProtected() {
		return m_trackerFocusedBackground;
	}

	protected void setTrackerDisabledBackgroundProtected(Background value) {
		m_trackerDisabledBackground = value;
		// As with the other setters, it assumes m_widget implements IBaseGaugeControl whenever the
		// control is not disposed.
		if (!isDisposed())
			((IBaseGaugeControl) m_widget).setTrackerDisabledBackground(value);
	}

	protected Background getTrackerDisabledBackgroundProtected() {
		return m_trackerDisabledBackground;
	}
}
