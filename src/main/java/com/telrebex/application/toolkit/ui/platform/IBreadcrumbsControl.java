package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.Breadcrumb;

/**
 * Peer of a BreadcrumbsControl: a row of breadcrumbs joined by arrows.
 */
public interface IBreadcrumbsControl extends IHeavyweightControl
{
    /**
     * Appends the breadcrumb at the end of the row.
     */
    public void push(Breadcrumb breadcrumb);

    public void moveTo(int index);

    public void setArrowColor(ApplicationColor arrowColor);

    public void setBackground(Background background);
}
