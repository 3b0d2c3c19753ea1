/*
 * Declares a panel of indexed pages. It takes a page count and a panel for each index, scrolls to
 * a page and reports the current one.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IPageableHorizontalPanel extends IPanel
{
    public int getCurrentPageIndex();

    public void disableHorizontalBounce(boolean disabled);

    public void scrollToPage(int pageIndex, boolean animated);

    public void setNumberOfPages(int count, boolean backlinks);

    public void setPage(IPanel panel, int pageIndex);
}
