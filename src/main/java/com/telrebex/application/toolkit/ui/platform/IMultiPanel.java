package com.telrebex.application.toolkit.ui.platform;

/**
 * Panel that holds several panels and shows one of them at a time.
 */
public interface IMultiPanel extends IPanel
{
    public void add(IPanel panel);

    /**
     * Shows the given panel, which must have been added; animationType picks the transition.
     */
    public void setSelected(IPanel panel, int animationType);
}
