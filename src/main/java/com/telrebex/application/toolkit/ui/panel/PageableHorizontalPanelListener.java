package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.ContainerListener;

/**
 * A ContainerListener of a PageableHorizontalPanel that is also told about its pages.
 */
public interface PageableHorizontalPanelListener extends ContainerListener
{
	/**
	 * The user moved to another page.
	 */
	void onPageSelected(PageableHorizontalPanel source, int pageIndex);

	/**
	 * A page is about to be shown and has no panel yet: answer with setPage.
	 */
	void onPageRequested(PageableHorizontalPanel source, int pageIndex);
}
