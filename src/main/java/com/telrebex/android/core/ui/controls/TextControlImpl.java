/*
 * Serves as the base for controls backed by an Android TextView. Subclasses assign m_textView, and
 * this class maps the toolkit's text, font and foreground-colour calls onto it.
 */
package com.telrebex.android.core.ui.controls;

import android.util.TypedValue;
import android.widget.TextView;

import com.telrebex.android.core.ui.FontProvider;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.ITextControl;

public abstract class TextControlImpl extends ControlImpl implements ITextControl {
	/**
	 * Set by subclasses. Every method here dereferences it, so it must be assigned before any of
	 * them is called.
	 */
	protected TextView m_textView;

	public TextControlImpl(Control control) {
		super(control);
	}
	@Override
	public String getText() {
		return m_textView.getText().toString();
	}
	/**
	 *
	 * @see com.telrebex.application.toolkit.ui.platform.ITextControl#setText(java.lang.String)
	 */
	@Override
	public void setText(String text) {
		m_textView.setText(text);
		// New text can change the view's size, so layout and redraw are requested.
		m_textView.requestLayout();
		m_textView.invalidate();
	}
	@Override
	public void setFont(ApplicationFont font) {
        // A null font leaves the current typeface and size unchanged.
        if (font != null) {
            m_textView.setTypeface(FontProvider.getTypeFaceForFont(font));
            // The size is read as scaled pixels, so it follows the user's font scale setting.
            m_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
            m_textView.requestLayout();
            m_textView.invalidate();
        }
	}
	@Override
	protected void updateForeColorStateList() {
		// A colour state list lets the text colour vary with the view's state.
		m_textView.setTextColor(getColorStateList());
	}
}
