/*
 * Shows a button whose text is the formatted date and opens an Android date or time picker when
 * clicked. Each click builds a dialog from m_date, or from a newly created platform date when none
 * is set, and the dialog reports back through onDateSet or onTimeSet on this object. Those
 * callbacks rebuild m_date, keeping its UTC flag and the fields not picked, then call the private
 * setDate with event firing on. The public setDate and setStyle only refresh the text.
 */
package com.telrebex.android.core.ui.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.android.core.util.formats.DateTimeFormat;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.component.DateComponentStyles;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IDatePickerControl;
import com.telrebex.cldc2.core.platform.IDateImpl;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.platform.Platform;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implementation of the IDatePickerControl interface for Android.
 */
public class DatePickerControlImpl extends BackgroundButtonControlImpl implements IDatePickerControl,
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener
{
  /**
   * Also decides which picker opens; m_format must be rebuilt whenever this changes, as setStyle
   * does.
   */
  private int m_style = DateComponentStyles.DATETIME_SHORT;
  private DateTimeFormat m_format;
  private BackgroundImpl m_activeBackground;
  /**
   * Null shows empty text, and the picker callbacks then start from the current time in the
   * default zone.
   */
  private IDateImpl m_date;

  public DatePickerControlImpl(Control publicCtrl)
  {
    super(publicCtrl);
    m_format = new DateTimeFormat(m_style);
  }

  public IDate getDate()
  {
    return m_date;
  }

  public void setActiveBackground(Background activeBackground)
  {
    m_activeBackground = (BackgroundImpl)activeBackground;
  }

  public void setDate(IDate date) {
    setDate(date, false);
  }

  private void setDate(IDate date, boolean fireEvent) {
    m_date = (IDateImpl)date;

    if (m_date != null) {
      setText(m_format.format(m_date));
    }
    else {
      setText("");
    }

    if (fireEvent)
      m_control.fireControlValueChangeEvent(1); //value changed
  }

  public void setStyle(int style)
  {
    if (m_style != style) {
      m_style = style;
      m_format = new DateTimeFormat(m_style);
      // Re-renders the existing date in the new format without firing a value change event.
      setDate(m_date);
    }
  }

  //The user picks either the date or the time, not both: the date picker is shown when style bit 0x10 is set,
  //otherwise the time picker.
  private AlertDialog getPickerDialog()
  {
    ApplicationUI ui = (ApplicationUI)m_control.getApplication().getUI();
    Activity activity = ui.getCurrentActivity();
    AlertDialog dialog = null;

    IDate date = null;
    if (m_date != null)
      date = m_date;
    else
      date = Platform.createDate();

    if ((m_style & 0x10) != 0) {
      Calendar cal = null;
      // The zone follows the date's UTC flag, so the fields shown match those onDateSet later sets
      // with a calendar chosen the same way.
      if (date.isUTC())
        cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      else
        cal = Calendar.getInstance();
      cal.setTime(((IDateImpl)date).getDate());
      dialog = new DatePickerDialog(activity, this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }
    else {
      // Passing false asks for a 12-hour clock view.
      dialog = new TimePickerDialog(activity, this, date.hour(), date.minute(), false);
    }

    // Window features must be requested before the dialog is shown, which onButtonClick does after
    // this returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    boolean utc = m_date != null && m_date.isUTC();
    Calendar cal = null;
    if (utc)
      cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    else
      cal = Calendar.getInstance();

    // Starting from the existing value keeps the time of day: a value at 14:30 still reads 14:30
    // after a new day is picked. Calendar months are zero-based, as DatePicker reports them, so
    // month is set unchanged.
    cal.setTime(m_date != null ? m_date.getDate() : new Date());
    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month);
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

    m_date = new IDateImpl(cal.getTime(), utc);
    setDate(m_date, true);
  }

  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute)
  {
    boolean utc = m_date != null && m_date.isUTC();
    Calendar cal = null;
    if (utc)
      cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    else
      cal = Calendar.getInstance();

    // Seconds and milliseconds carry over from the old value, or from now when m_date is null;
    // only hour and minute change.
    cal.setTime(m_date != null ? m_date.getDate() : new Date());
    cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
    cal.set(Calendar.MINUTE, minute);
    m_date = new IDateImpl(cal.getTime(), utc);
    setDate(m_date, true);
  }

  public void onButtonClick()
  {
    super.onButtonClick();
    // A new dialog is built on each click, so it reflects the current date and style.
    getPickerDialog().show();
  }
}
