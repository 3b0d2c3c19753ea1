/*
 * Edit control whose text view is switched to masked password input after the parent constructor
 * runs; the password getter and setter delegate to the text accessors.
 */
package com.telrebex.android.core.ui.controls;

import android.text.InputType;

import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IPasswordControl;

public class PasswordControlImpl extends EditControlImpl implements
		IPasswordControl {

	public PasswordControlImpl(Control control, int inputType) {
		super(control, inputType);
		m_textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	public String getPassword() {
		return this.getText();
	}

	public void setPassword(String value) {
		this.setText(value);
	}

}
