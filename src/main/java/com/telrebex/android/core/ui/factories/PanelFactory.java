package com.telrebex.android.core.ui.factories;

import com.telrebex.android.core.ui.panels.PageableHorizontalPanelImpl;
import com.telrebex.android.core.ui.panels.StackPanelImpl;
import com.telrebex.android.core.ui.panels.TabbedPanelImpl;
import com.telrebex.android.core.ui.panels.TablePanelImpl;
import com.telrebex.android.core.ui.panels.TableViewCellImpl;
import com.telrebex.android.core.ui.panels.TableViewPanelImpl;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.panel.HorizontalPanel;
import com.telrebex.application.toolkit.ui.panel.MultiPanel;
import com.telrebex.application.toolkit.ui.panel.TabbedPanel;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IPageableHorizontalPanel;
import com.telrebex.application.toolkit.ui.platform.IPanelFactory;
import com.telrebex.application.toolkit.ui.platform.IStackPanel;
import com.telrebex.application.toolkit.ui.platform.ITabbedPanel;
import com.telrebex.application.toolkit.ui.platform.ITablePanel;
import com.telrebex.application.toolkit.ui.platform.ITableViewCell;
import com.telrebex.application.toolkit.ui.platform.ITableViewPanel;

/**
 * Makes the Android peers of the toolkit panels. Table panels use a TableLayout with no gaps, as
 * ScreenImpl does.
 */
public class PanelFactory implements IPanelFactory
{
    /**
     * A table panel that starts a new row before each child after the first, so the children
     * stand one under the other.
     */
    private static class VerticalTablePanelImpl extends TablePanelImpl
    {
        private boolean m_hasChild;

        public VerticalTablePanelImpl(Container container)
        {
            super(container, false, 0, 0);
        }

        @Override
        public void add(IDrawable drawable, String constraints)
        {
            if (m_hasChild)
            {
                startNewRow();
            }
            m_hasChild = true;
            super.add(drawable, constraints);
        }
    }

    @Override
    public ITablePanel createTablePanel(final HorizontalPanel panel, final boolean vertical)
    {
        // Horizontal panels leave every child in row 0, so each add takes the next column.
        return vertical ? new VerticalTablePanelImpl(panel) : new TablePanelImpl(panel, false, 0, 0);
    }

    @Override
    public ITablePanel createTablePanel(final Container panel)
    {
        return new TablePanelImpl(panel, false, 0, 0);
    }

    @Override
    public ITablePanel createScrollableTablePanel(final Container panel)
    {
        // A repeated (row selector) panel gets a ScrollableLayoutView.
        return new TablePanelImpl(panel, true, 0, 0);
    }

    @Override
    public IStackPanel createStackPanel(final MultiPanel panel)
    {
        return new StackPanelImpl(panel, false);
    }

    @Override
    public ITabbedPanel createTabbedPanel(final TabbedPanel panel)
    {
        return new TabbedPanelImpl(panel, false);
    }

    @Override
    public IPageableHorizontalPanel createPageableHorizontalPanel(final Container panel)
    {
        return new PageableHorizontalPanelImpl(panel);
    }

    @Override
    public ITableViewPanel createTableViewPanel(final Container panel)
    {
        return new TableViewPanelImpl(panel, false, 0, 0);
    }

    @Override
    public ITableViewCell createTableViewCell(final Container panel)
    {
        return new TableViewCellImpl(panel, false, 0, 0);
    }
}
