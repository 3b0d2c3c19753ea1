/*
 * Shows either a DatePicker or a TimePicker inside a FrameLayout, chosen by a style bit, and keeps
 * an IDateImpl in step with it. Picker callbacks copy the current date into a Calendar, set only
 * the picked fields, and fire a value-change event only if the result differs. The Calendar uses
 * UTC or the default time zone, matching the current date's flag. setDate pushes a date into
 * whichever picker is shown, and the minimum, maximum and edit-border setters do nothing.
 */
package com.telrebex.android.core.ui.controls;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.component.DateComponentStyles;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IDateControl;
import com.telrebex.cldc2.core.platform.IDateImpl;
import com.telrebex.common.toolkit.bl.IDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateControlImpl extends ControlImpl implements IDateControl, DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

	private IDateImpl m_date;
	private FrameLayout m_layout;
	private View m_picker;
	
	public DateControlImpl(Control control) {
		super(control);
		// The anonymous layout stores its measured size as the control's preferred size, just as
		// the canvas view does.
		m_layout = new FrameLayout(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				m_preferred.m_width = getMeasuredWidth();
				m_preferred.m_height = getMeasuredHeight();
			}
		};
		m_view = m_layout;
		setPickerView(DateComponentStyles.DATETIME_SHORT);
	}
	
	/**
	 * m_date defaults to now, not UTC, so a new picker always has values to start from. If the
	 * requested kind of picker is already shown, the method returns early and keeps that picker
	 * and its state.
	 */
	private void setPickerView(int style) {
		if (m_date == null) {
			m_date = new IDateImpl(new Date(), false);
		}
		//0x10 selects the date picker, otherwise the time picker is shown
		if ((style & 0x10) !=0) {
			if (m_picker instanceof DatePicker) {
				return;
			}
			// Toolkit months start at 1 and DatePicker months start at 0, so month 3 is passed as
			// 2.
			m_picker = new DatePicker(m_view.getContext());
			((DatePicker) m_picker).init(m_date.year(), m_date.month() - 1, m_date.day(), this);
		} else {
			if (m_picker instanceof TimePicker) {
				return;
			}
			m_picker = new TimePicker(m_view.getContext());
			((TimePicker)m_picker).setCurrentHour(m_date.hour());
			((TimePicker)m_picker).setCurrentMinute(m_date.minute());
			((TimePicker)m_picker).setOnTimeChangedListener(this);
		}
		// The new picker replaces whatever the layout held before, so only one picker is ever
		// attached.
		m_picker.setPadding(0, 0, 0, 0);
		m_layout.removeAllViews();
		m_layout.addView(m_picker);
		invalidateLayout();
	}

	public IDate getDate() {
		return (IDate)m_date;
	}

	/**
	 * A null date is stored without touching the picker, and the callbacks then fall back to the
	 * current time. The time listener is detached around the two setters so pushing a value does
	 * not come back as onTimeChanged.
	 */
	public void setDate(IDate date) {
		m_date = (IDateImpl)date;
		if (date != null) {
			if (m_picker instanceof DatePicker) {
				((DatePicker)m_picker).updateDate(((IDateImpl)date).year(), ((IDateImpl)date).month() - 1, ((IDateImpl)date).day());
			} else if (m_picker instanceof TimePicker){
				((TimePicker)m_picker).setOnTimeChangedListener(null);
				((TimePicker)m_picker).setCurrentHour(((IDateImpl)date).hour());
				((TimePicker)m_picker).setCurrentMinute(((IDateImpl)date).minute());
				((TimePicker)m_picker).setOnTimeChangedListener(this);
			}
		}
	}

	public void setMaximumDate(IDate maxDate) {
	}

	public void setMinimumDate(IDate minDate) {
	}

	public void setStyle(int style) {
		setPickerView(style);
	}

	public void setEditBorder(Border border) {
		//Not implemented
	}

	/**
	 * Only year, month and day are replaced, so the time of day from the current date is kept.
	 * monthOfYear is 0-based, matching Calendar.MONTH, so no shift is needed.
	 */
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		boolean isUTC = m_date != null && m_date.isUTC();
		Calendar calendar = isUTC ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
		calendar.setTime(m_date != null ? m_date.getDate() : new Date());
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		IDateImpl newDate = new IDateImpl(calendar.getTime(), isUTC);
		if (!newDate.equals(m_date)) {
			m_date = newDate;
			m_control.fireControlValueChangeEvent(1);
		}
	}

	/**
	 * Only hour and minute are replaced; the calendar date and the remaining fields come from the
	 * current value.
	 */
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		boolean isUTC = m_date != null && m_date.isUTC();
		Calendar calendar = isUTC ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
		calendar.setTime(m_date != null ? m_date.getDate() : new Date());
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		IDateImpl newDate = new IDateImpl(calendar.getTime(), isUTC);
		if (!newDate.equals(m_date)) {
			m_date = newDate;
			m_control.fireControlValueChangeEvent(1);
		}
	}
}
