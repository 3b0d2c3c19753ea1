/*
 * Shows one ButtonElement as a RadioButton whose button graphic is a ButtonElementDrawable built
 * from that element. The view's suggested minimum size comes from that drawable's intrinsic size,
 * so layout never makes it smaller than the graphic.
 */
package com.telrebex.android.core.ui.views;

import android.content.Context;
import android.widget.RadioButton;

import com.telrebex.android.core.ui.controls.ButtonElementDrawable;
import com.telrebex.application.toolkit.ui.control.ButtonElement;

/**
 * The view for a ButtonElement. This wraps a RadioButton with a custom drawable to
 * render the button.
 */
public class ButtonElementView extends RadioButton {
    private ButtonElement           m_buttonElement;
    private ButtonElementDrawable   m_drawable;

    public ButtonElementView(Context context, ButtonElement buttonElement) {
        super(context);
        m_buttonElement = buttonElement;
        m_drawable = new ButtonElementDrawable(buttonElement);
        // Replacing the button drawable and clearing padding means the drawable alone sets the
        // content size, which matches the minimums reported below.
        setButtonDrawable(m_drawable);
        setPadding(0, 0, 0, 0);
    }

    public ButtonElement getButtonElement() {
        return m_buttonElement;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return m_drawable.getIntrinsicWidth();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return m_drawable.getIntrinsicHeight();
    }
}
