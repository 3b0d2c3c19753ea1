/*
 * Table-view panel that also holds per-cell state: editable, highlighted and selected flags, two
 * accessory elements and a type value, each kept in its own field. couldBeMoved always returns
 * false. Selection events are forwarded to the owning TableViewCell, which is also reached through
 * getPanel.
 */
package com.telrebex.android.core.ui.panels;

import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.control.AccessoryElement;
import com.telrebex.application.toolkit.ui.panel.TableViewCell;
import com.telrebex.application.toolkit.ui.platform.ITableViewCell;

public class TableViewCellImpl extends TableViewPanelImpl implements ITableViewCell {

    public TableViewCellImpl(Container container, boolean isRepeated, int columns, int rows) {
        super(container, isRepeated, columns, rows);
    }

    @Override
    public boolean couldBeMoved() {
        // The result is fixed at false, whatever setCouldBeMoved receives.
        return false;
    }

    @Override
    public boolean isEditable() {
        return m_isEditable;
    }

    @Override
    public boolean isHighlighted() {
        // This starts false, and no method in this class changes it.
        return m_isHighlighted;
    }

    @Override
    public boolean isSelected() {
        return m_isSelected;
    }

    @Override
    public void setAccessory(AccessoryElement aAccessory) {
        m_accessory = aAccessory;
    }

    @Override
    public void setEditAccessory(AccessoryElement aAccessory) {
        m_editAccessory = aAccessory;
    }

    @Override
    public void setEditable(boolean isEditable) {
        m_isEditable = isEditable;
    }

    @Override
    public void setCouldBeMoved(boolean couldBeMoved) {
    }

    @Override
    public void setType(int aType) {
        m_type = aType;
    }

    public TableViewCell getPanel() {
        // The owning container must be a TableViewCell, or this cast throws.
        return (TableViewCell) m_container;
    }

    /**
     * The selection change is passed to the owning cell, which handles the event.
     */
    public void fireOnSelected(final boolean selected) {
        ((TableViewCell) m_container).fireOnSelected(selected);
    }

    private AccessoryElement m_accessory;

    private AccessoryElement m_editAccessory;

    private boolean m_isEditable;

    private boolean m_isHighlighted;

    private boolean m_isSelected;

    private int m_type;

    private BackgroundImpl m_focusedBackground;
}
