package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A panel showing one of several pages side by side; the user swipes between them.
 */
public class PageableHorizontalPanel extends Panel
{
	public PageableHorizontalPanel(final UIApplication application, final String name)
	{
		super(application, name);
		m_widget = UIPlatform.getPanelFactory().createPageableHorizontalPanel(this);
	}

	/**
	 * Called by the platform panel when the user moves to another page; tells each
	 * PageableHorizontalPanelListener. A failing listener is logged and the others still run.
	 */
	public void firePageSelection(final int pageIndex)
	{
		for (ContainerListener listener : getListeners())
		{
			if (listener instanceof PageableHorizontalPanelListener)
			{
				try
				{
					((PageableHorizontalPanelListener) listener).onPageSelected(this, pageIndex);
				}
				catch (Exception e)
				{
					getLog().println(70, "Exception in PageableHorizontalPanel.firePageSelection", e);
				}
			}
		}
	}

	/**
	 * Called by the platform panel when a page without a panel is about to be shown; asks each
	 * PageableHorizontalPanelListener for it.
	 */
	public void fireRequestForPage(final int pageIndex)
	{
		for (ContainerListener listener : getListeners())
		{
			if (listener instanceof PageableHorizontalPanelListener)
			{
				try
				{
					((PageableHorizontalPanelListener) listener).onPageRequested(this, pageIndex);
				}
				catch (Exception e)
				{
					getLog().println(70, "Exception in PageableHorizontalPanel.fireRequestForPage", e);
				}
			}
		}
	}
}
