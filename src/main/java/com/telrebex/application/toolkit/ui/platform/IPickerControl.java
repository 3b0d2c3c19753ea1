/*
 * Extends a background button peer with a list of PickerElements. The list is filled through
 * addElement and doneAddingElements and emptied by clearAll. It is read back by index up to
 * getSize, and it has one selected index, a placeholder element and a menu item label.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.PickerElement;

/**
 * A button that opens a list of elements to pick one from.
 */
public interface IPickerControl extends IBackgroundButtonControl
{
    public int addElement(PickerElement element);

    public void doneAddingElements();

    public void clearAll();

    public PickerElement getElement(int index);

    public int getSize();

    public int getSelectedIndex();

    public void setSelectedIndex(int index);

    public void setPlaceHolder(PickerElement element);

    public void setActiveBackground(Background background);

    public void setMenuItemLabel(String label);
}
