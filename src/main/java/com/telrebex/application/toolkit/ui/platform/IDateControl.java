/*
 * Declares a heavyweight peer that holds one IDate value and takes an earliest and a latest date,
 * an int style code and an edit border.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.common.toolkit.bl.IDate;

public interface IDateControl extends IHeavyweightControl
{
    public IDate getDate();

    public void setDate(IDate date);

    public void setMinimumDate(IDate minDate);

    public void setMaximumDate(IDate maxDate);

    public void setStyle(int style);

    public void setEditBorder(Border border);
}
