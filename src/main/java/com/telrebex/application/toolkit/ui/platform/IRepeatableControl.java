package com.telrebex.application.toolkit.ui.platform;

/**
 * Peer of a control that repeats cells over groups of rows.
 */
public interface IRepeatableControl extends IHeavyweightControl, HasGrid
{
    public void reload();

    public void groupsChanged(int group);

    public void groupCountChanged(int group, int op);

    public void select(int group, int row);

    public IFontMetrics getMetrics();
}
