package com.telrebex.android.core.ui.views;

import com.telrebex.application.toolkit.ui.control.ButtonElement;

/**
 * Told when the user selects a button of an IRadioGroupView.
 */
public interface RadioGroupSelectionListener {
    public void onButtonSelected(int index, ButtonElement button);
}
