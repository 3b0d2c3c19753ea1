/*
 * Declares a table view cell peer with flags for moving and editing, read-only highlighted and
 * selected states, accessories for normal and edit mode, and an int cell type.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.control.AccessoryElement;

public interface ITableViewCell extends ITableViewPanel
{
    public boolean couldBeMoved();

    public void setCouldBeMoved(boolean couldBeMoved);

    public boolean isEditable();

    public void setEditable(boolean isEditable);

    public boolean isHighlighted();

    public boolean isSelected();

    public void setAccessory(AccessoryElement accessory);

    public void setEditAccessory(AccessoryElement accessory);

    public void setType(int type);
}
