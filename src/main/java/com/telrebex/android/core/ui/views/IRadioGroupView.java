package com.telrebex.android.core.ui.views;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.ButtonElement;

/**
 * A view that shows a row of buttons of which one is selected.
 */
public interface IRadioGroupView {
    public void setSelectionListener(RadioGroupSelectionListener listener);

    public void setButtonSpacing(int spacing);

    /**
     * Adds a button for the element and returns the value the view reports for it.
     */
    public int addButton(ButtonElement buttonElement);

    public void setButtonVisibile(int index, boolean visible);

    public boolean isButtonVisible(int index);

    public void setButtonEnabled(int index, boolean enabled);

    public boolean isButtonEnabled(int index);

    public void setFocusedIndex(int index);

    public void setBackground(Background background);

    public int getButtonCount();

    /**
     * Selects the button without telling the selection listener.
     */
    public void setSelectedIndex(int index);
}
