package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.panel.HorizontalPanel;
import com.telrebex.application.toolkit.ui.panel.MultiPanel;
import com.telrebex.application.toolkit.ui.panel.TabbedPanel;

/**
 * Creates the platform peers of toolkit panels. Each method receives the panel the peer backs.
 */
public interface IPanelFactory
{
    /**
     * A table panel that puts its children side by side, or one under the other when vertical.
     */
    public ITablePanel createTablePanel(HorizontalPanel panel, boolean vertical);

    /**
     * A table panel whose rows are started by startNewRow.
     */
    public ITablePanel createTablePanel(Container panel);

    /**
     * A table panel like createTablePanel whose content scrolls vertically when it is taller than
     * the panel.
     */
    public ITablePanel createScrollableTablePanel(Container panel);

    public IStackPanel createStackPanel(MultiPanel panel);

    public ITabbedPanel createTabbedPanel(TabbedPanel panel);

    public IPageableHorizontalPanel createPageableHorizontalPanel(Container panel);

    public ITableViewPanel createTableViewPanel(Container panel);

    public ITableViewCell createTableViewCell(Container panel);
}
