package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ScrollIndicator;

/**
 * A peer that can show a scroll indicator.
 */
public interface IHasScrollIndicator
{
    public void setScrollIndicator(ScrollIndicator indicator);
}
