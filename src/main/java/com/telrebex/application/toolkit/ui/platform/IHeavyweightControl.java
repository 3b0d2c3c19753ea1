package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Border;

/**
 * Platform peer of a control that has its own native view.
 */
public interface IHeavyweightControl extends IDrawable
{
    public void setFont(ApplicationFont font);

    public void setForeColor(ApplicationColor foreColor);

    public void setFocusedForeColor(ApplicationColor focusedForeColor);

    public void setDisabledForeColor(ApplicationColor foreColor);

    public void setBackColor(ApplicationColor backColor);

    public void setFocusedBackColor(ApplicationColor backColor);

    public void setDisabledBackColor(ApplicationColor backColor);

    public void setBorder(Border border);

    public void setEnabled(boolean enabled);

    public boolean isEditable();

    public void setEditable(boolean isEditable);

    public boolean hasFocus();

    /**
     * Moves the input focus to the control; returns whether it took it.
     */
    public boolean setFocus();
}
