/*
 * A button-style control that opens a single-choice dialog of its PickerElements when clicked,
 * shows the selected element's text as its label, and reports user picks as value-change events.
 * The choices live in m_choices, which the adapter reads directly to render each row with that
 * element's font, colours and background, and checks the row at m_selectedIndex. A dialog click
 * goes through onClick to the private setSelectedIndex with event firing on, while
 * setSelectedIndex(int) takes the same path without firing. Index -1 means nothing is selected,
 * and the label then shows the placeholder text or three spaces.
 */
package com.telrebex.android.core.ui.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.FontProvider;
import com.telrebex.android.core.ui.ScreenActivity;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.PickerElement;
import com.telrebex.application.toolkit.ui.platform.IPickerControl;

import java.util.ArrayList;

public class PickerControlImpl extends BackgroundButtonControlImpl implements IPickerControl, DialogInterface.OnClickListener {
	private class PickerAdapter extends BaseAdapter {
	    private LayoutInflater m_inflater;
	    
	    public PickerAdapter() {
			// The inflater is fetched once and reused for every row.
			m_inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	    }

		public int getCount() {
			return m_choices.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			// Row ids are just positions, matching the which index that onClick receives.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// A recycled row is reused; otherwise the platform's single-choice row layout is
			// inflated.
			if (convertView == null)
				view = m_inflater.inflate(android.R.layout.select_dialog_singlechoice, null);
			else
				view = convertView;
			PickerElement choice = m_choices.get(position);
			CheckedTextView tv = (CheckedTextView) view.findViewById(android.R.id.text1);
			tv.setText(choice.getText()); 
			// The check mark reflects the selection at the time the row is rendered.
			tv.setChecked(position==m_selectedIndex);
			ApplicationFont font = choice.getFont();
			if (font != null) {
				// The font size is applied in scale-independent pixels.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
				tv.setTypeface(FontProvider.getTypeFaceForFont(font));
			}
			if (choice.getForeColor() != null)
				tv.setTextColor(choice.getForeColor().getValue());
			if (choice.getBackColor() != null)
				tv.setBackgroundColor(choice.getBackColor().getValue());
			if (choice.getBackground() != null)
				tv.setBackgroundDrawable(((BackgroundImpl)choice.getBackground()).getDrawable());
			return view;
		}
	}
	
	private ArrayList<PickerElement> m_choices;
	private PickerElement m_placeHolder;
	private BackgroundImpl m_activeBackground;
	/**
	 * -1 means no selection.
	 */
	private int m_selectedIndex = -1;
	private PickerAdapter m_adapter;
	
	public PickerControlImpl(Control control) {
		super(control);
		m_choices = new ArrayList<PickerElement>();
		m_adapter = new PickerAdapter();
	}
	
	public int addElement(PickerElement pickerElement) {
		m_choices.add(pickerElement);
		// Notifying the adapter refreshes the list in a dialog that is already open.
		m_adapter.notifyDataSetChanged();
		// Returns the new count, i.e. the added element's index plus one; the first add returns 1.
		return m_choices.size();
	}

	public void setSelectedIndex(int index) {
		setSelectedIndex(index, false);
	}
	
	private void setSelectedIndex(int index, boolean fireEvent) {
		// Does nothing if the index equals the current one or is not below the size; a negative
		// index is stored as given and shows the placeholder.
		if (m_selectedIndex != index && index < m_choices.size()) {
			m_selectedIndex = index;
			if (m_selectedIndex >= 0) {
				setText(m_choices.get(m_selectedIndex).getText());
			} else {
				setText(m_placeHolder != null ? m_placeHolder.getText() : "   ");
			}
			// Only user picks from the dialog reach this with fireEvent set.
			if (fireEvent)
				m_control.fireControlValueChangeEvent(1);
		}
	}

	public void clearAll() {
		m_choices.clear();
		// Since the list is now empty, only -1 passes the bound check; the label resets only if
		// something was selected.
		setSelectedIndex(-1);
	}

	public void doneAddingElements() {
		
	}

	public PickerElement getElement(int index) {
		// Out-of-range indices give null instead of throwing.
		if (index >= 0 && index < m_choices.size())
			return m_choices.get(index);
		return null;
	}

	public int getSelectedIndex() {
		return m_selectedIndex;
	}

	public int getSize() {
		return m_choices.size();
	}

	public void setActiveBackground(Background background) {
		m_activeBackground = (BackgroundImpl) background;
	}

	public void setMenuItemLabel(String label) {
		
	}

	
	public void setPlaceHolder(PickerElement item) {
		m_placeHolder = item;
	}

	private String[] getChoices() {
		String[] choices = new String[m_choices.size()];
		int index = 0;
		for(PickerElement element: m_choices) {
			choices[index] = element.getText();
			index++;
		}
		return choices;
	}

	private AlertDialog getPickerDialog() {
		// A new dialog is built on the application's current activity each time the button is
		// clicked.
		Activity currentActivity = ((ApplicationUI)m_control.getApplication().getUI()).getCurrentActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		// The shared adapter supplies the rows, and this object handles a row click.
		builder.setAdapter(m_adapter, this);
		AlertDialog dialog = builder.create();
		// Requested before show, since window features must be set before the dialog installs its
		// content.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (currentActivity instanceof ScreenActivity)
			((ScreenActivity)currentActivity).setCurrentDialog(dialog);
		return dialog;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// which is the clicked row's position, so the selection changes and fires an event before
		// the dialog closes.
		setSelectedIndex(which, true);
		dialog.dismiss();
	}

	@Override
	public void onButtonClick() {
		super.onButtonClick();
		// The superclass click handling runs first, and then a fresh dialog is shown.
		getPickerDialog().show();
	}
}
