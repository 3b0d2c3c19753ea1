/*
 * Abstract base for custom-drawn controls. The constructor binds a platform canvas widget to this
 * control, subclasses draw in paint using a position and an IGraphics, and the preferred size is
 * the full screen.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;

/**
 * Canvas control
 * 
 */
public abstract class CanvasControl extends HeavyweightControl {

	/**
	 * Canvas constructor
	 */
	protected CanvasControl(UIApplication application, String name) {
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createCanvasControl(this);
	}

	/**
	 * getPreferredDimensionsWithoutBorder()
	 */
	public Dimension getPreferredDimensionsWithoutBorder(IFontMetrics fm) {
		// The font metrics are ignored; the size always equals the current screen width and
		// height.
		return new Dimension(ApplicationDevice.getScreenWidth(), ApplicationDevice.getScreenHeight());
	}

	/**
	 * Canvas paint callback.
	 */
	public abstract void paint(int xPos, int yPos, IGraphics g);
}
