package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IChoiceControl;

/**
 * Peer of a ChoiceControl: an Android Spinner listing the choices. A pick by the user fires a
 * value change; setSelectedIndex does not.
 */
public class ChoiceControlImpl extends ControlImpl implements IChoiceControl, AdapterView.OnItemSelectedListener {

	private class ChoiceView extends Spinner {
		public ChoiceView(Context context) {
			super(context, Spinner.MODE_DIALOG);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}
	}

	private final Spinner m_spinner;
	private final ArrayAdapter<String> m_adapter;
	/**
	 * The selection last reported or set; the Spinner also calls the listener for selections made
	 * by code, which are not reported.
	 */
	private int m_selectedIndex = -1;

	public ChoiceControlImpl(Control control) {
		super(control);
		m_spinner = new ChoiceView(getContext());
		m_adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
		m_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		m_spinner.setAdapter(m_adapter);
		m_spinner.setOnItemSelectedListener(this);
		m_view = m_spinner;
	}

	@Override
	public int addChoice(String text) {
		m_adapter.add(text);
		int index = m_adapter.getCount() - 1;
		// The Spinner selects the first item by itself; that is not a pick by the user.
		if (index == 0) {
			m_selectedIndex = 0;
		}
		return index;
	}

	@Override
	public void removeAllChoices() {
		m_adapter.clear();
		m_selectedIndex = -1;
	}

	@Override
	public int getSelectedIndex() {
		return m_selectedIndex;
	}

	/**
	 * -1 clears the choice (the Spinner still shows its item); an index past the last choice is
	 * ignored.
	 */
	@Override
	public void setSelectedIndex(int index) {
		if (index < 0) {
			m_selectedIndex = -1;
		} else if (index < m_adapter.getCount()) {
			m_selectedIndex = index;
			m_spinner.setSelection(index);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position != m_selectedIndex) {
			m_selectedIndex = position;
			m_control.fireControlValueChangeEvent(1);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
