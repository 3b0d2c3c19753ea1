package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.ILightweightControl;

/**
 * A control drawn by the toolkit itself rather than by a native view. Its look is given by a
 * background for the normal, focused and disabled states. A lightweight control may have a
 * platform peer (ILightweightControl) or be used as a painter inside another control, in which
 * case m_widget stays null and only the values kept here count.
 */
public abstract class LightweightControl extends Control
{
	private Background m_background;
	private Background m_focusedBackground;
	private Background m_disabledBackground;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	protected LightweightControl(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * @return the peer as a lightweight control, or null when the control has none or it is not
	 *         one
	 */
	private ILightweightControl getLightweightControl()
	{
		return m_widget instanceof ILightweightControl ? (ILightweightControl)m_widget : null;
	}

	public Background getBackground()
	{
		return m_background;
	}

	public void setBackground(Background background)
	{
		m_background = background;
		ILightweightControl peer = getLightweightControl();
		if (peer != null && !isDisposed())
		{
			peer.setBackground(background);
		}
	}

	public Background getFocusedBackground()
	{
		return m_focusedBackground;
	}

	public void setFocusedBackground(Background background)
	{
		m_focusedBackground = background;
		ILightweightControl peer = getLightweightControl();
		if (peer != null && !isDisposed())
		{
			peer.setFocusedBackground(background);
		}
	}

	public Background getDisabledBackground()
	{
		return m_disabledBackground;
	}

	public void setDisabledBackground(Background background)
	{
		m_disabledBackground = background;
		ILightweightControl peer = getLightweightControl();
		if (peer != null && !isDisposed())
		{
			peer.setDisabledBackground(background);
		}
	}
}
