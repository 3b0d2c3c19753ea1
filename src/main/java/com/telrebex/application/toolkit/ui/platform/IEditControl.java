/*
 * Declares a text input peer that takes int codes for its capitalization, correction, prediction
 * and input modes, plus an edit border.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Border;

public interface IEditControl extends ITextInputControl
{
    public void setCapitalizationMode(int capitalizationMode);

    public void setCorrectionMode(int correctionMode);

    public void setPredictionMode(int predictionMode);

    public void setInputMode(int inputMode);

    public void setEditBorder(Border border);
}
