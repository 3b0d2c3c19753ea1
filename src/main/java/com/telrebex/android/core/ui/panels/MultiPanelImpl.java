package com.telrebex.android.core.ui.panels;

import com.telrebex.application.toolkit.ui.panel.MultiPanel;
import com.telrebex.application.toolkit.ui.platform.IMultiPanel;

import java.util.ArrayList;

/**
 * Base of the panels that hold several panels and show one of them. Subclasses place the panel
 * views; this class keeps the panels in the order they were added and the one selected.
 */
public abstract class MultiPanelImpl extends PanelImpl implements IMultiPanel {
    /**
     * The added panels, in order of addition. Subclasses keep their child views in this order.
     */
    protected ArrayList<ContainerImpl> m_panels = new ArrayList<ContainerImpl>();

    /**
     * The panel shown, or null while none is.
     */
    protected ContainerImpl m_selected;

    public MultiPanelImpl(MultiPanel container, boolean isRepeated) {
        super(container, isRepeated);
    }

    /**
     * Appends the panel to m_panels.
     */
    protected void addPanel(ContainerImpl panel) {
        m_panels.add(panel);
    }
}
