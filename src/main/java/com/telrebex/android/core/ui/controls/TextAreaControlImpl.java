/*
 * Provides a multi-line text entry on top of the edit control. The constructor turns off
 * single-line mode, and the two scroll methods move the cursor to the start or end of the text.
 */
package com.telrebex.android.core.ui.controls;

import android.text.Editable;
import android.widget.EditText;

import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.ITextAreaControl;

public class TextAreaControlImpl extends EditControlImpl implements ITextAreaControl {
	public TextAreaControlImpl(Control control) {
		super(control, 0);
		m_textView.setSingleLine(false);
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITextAreaControl#scrollToTheBeginning()
	 */
	@Override
	public void scrollToTheBeginning() {
		((EditText) m_textView).setSelection(0);
	}
	/* (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ITextAreaControl#scrollToTheEnd()
	 */
	@Override
	public void scrollToTheEnd() {
		// Putting the cursor at the text length, e.g. 12 for a 12-character text, places it after
		// the last character.
		Editable text = ((EditText) m_textView).getText();
		((EditText) m_textView).setSelection(text.length());
	}
}
