package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.ICheckboxControl;

/**
 * Peer of a CheckboxControl: an Android CheckBox with the control's text as its label. A tick by
 * the user fires a value change; setChecked does not.
 */
public class CheckboxControlImpl extends TextControlImpl implements ICheckboxControl,
		CompoundButton.OnCheckedChangeListener {

	private class CheckBoxView extends CheckBox {
		public CheckBoxView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}
	}

	private final CheckBox m_checkBox;
	/** True while the state is set by code, so the change is not reported as the user's. */
	private boolean m_settingChecked;

	public CheckboxControlImpl(Control control) {
		super(control);
		m_checkBox = new CheckBoxView(getContext());
		m_checkBox.setOnCheckedChangeListener(this);
		m_view = m_textView = m_checkBox;
	}

	@Override
	public boolean isChecked() {
		return m_checkBox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		m_settingChecked = true;
		try {
			m_checkBox.setChecked(checked);
		} finally {
			m_settingChecked = false;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (!m_settingChecked) {
			m_control.fireControlValueChangeEvent(1);
		}
	}
}
