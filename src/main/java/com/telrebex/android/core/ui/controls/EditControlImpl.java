/*
 * Backs an editable text control with a single-line EditText subclass that draws a border, records
 * its measured size and forwards focus, click and Enter key events to the public control. The
 * constructor's style code picks an Android input type, and the capitalization, correction and
 * prediction setters later toggle flags on that same input type, so the order of calls matters
 * where flags overlap. Text set through setText goes through setTextProgrammatic, which raises a
 * flag that the next onTextChanged consumes, so text set through the control fires no value change
 * event while typed edits do. On Enter the callback fires first, then focus moves down to the next
 * focusable edit field when there is one.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.EnterKeyActionCallback;
import com.telrebex.application.toolkit.ui.platform.IEditControl;
import com.telrebex.application.toolkit.ui.platform.ILabelControl;

/**
 * Implementation of IEditControl for Android.
 */
public class EditControlImpl extends TextControlImpl implements IEditControl
{
  public EditControlImpl(Control publicControl, int controlStyle)
  {
    super(publicControl);
    ApplicationUI ui = (ApplicationUI)publicControl.getApplication().getUI();
    setView(new EditTextWithBorder(ui.getContext()));
    setControlStyle(controlStyle);
  }

  /**
   * Leaves the view unset; a subclass must call setView before any method that uses m_textView.
   */
  protected EditControlImpl(Control publicControl)
  {
    super(publicControl);
  }

  /**
   * m_textView and m_view end up pointing to the same widget, so base-class code and this class
   * act on one view.
   */
  protected void setView(TextView view)
  {
    m_textView = view;
    m_view = m_textView;

    m_textView.setHorizontallyScrolling(false);
    m_textView.setSingleLine(true);
    m_textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    // Disabling does not reset this flag here.
    if (enabled)
      m_view.setFocusableInTouchMode(true);
  }

  /**
   * Replaces the view's whole filter array with this one filter.
   */
  public void setEditable(final boolean isEditable) {
    m_textView.setFilters(new InputFilter[] {
      new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
          // When not editable, returning the part of dest being replaced undoes each edit. Typing
          // a letter at the end has dstart equal to dend, so an empty string is inserted, and a
          // deletion puts the removed text back.
          if (isEditable) {
            return null; //by returning null, android doesn't alter the passed in value, which means don't filter any characters
          }

          //by returning the replaced text back, the control stays read only
          return dest.subSequence(dstart, dend);
        }
      }
    });
  }

  private void setControlStyle(int style)
  {
    // Figure out the input type
    switch (style)
    {
    // Codes without a case, 3 and 4 among them, get plain text input.
    default: 
      m_textView.setInputType(InputType.TYPE_CLASS_TEXT);
      break;

    case 1:
      m_textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      break;

    case 2:
      m_textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      break;

    case 5:
      m_textView.setInputType(InputType.TYPE_CLASS_NUMBER);
      break;

    case 6:
      m_textView.setInputType(InputType.TYPE_CLASS_PHONE);
      break;

    case 7:
      m_textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
      break;

    case 8:
      m_textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      break;
    }
  }

  protected class EditTextWithBorder extends EditText implements View.OnClickListener {

    /**
     * Enter moves focus to the next edit field while this stays true.
     */
    protected boolean m_moveFocusOnEnterKeyPress = true;

    public EditTextWithBorder(Context context)
    {
      super(context);
    }

    /**
     * Set just before a programmatic setText and cleared by the onTextChanged that follows,
     * whether or not an event fired.
     */
    protected boolean m_isTextChangedProgrammatically;

    /**
     * Sets the text without firing a control value change event from onTextChanged, and moves the
     * cursor to the end of the text.
     */
    public void setTextProgrammatic(String text) {
      m_isTextChangedProgrammatically = true;
      setText(text);

      if (text != null)
        setSelection(text.length()); //move cursor to the end of the text
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // Copies the measured size into the enclosing control's m_preferred each time Android
      // measures the view.
      m_preferred.m_width = getMeasuredWidth();
      m_preferred.m_height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
      super.onDraw(canvas);
      // The border is drawn after the text, so it sits on top.
      if (m_border != null)
        m_border.onDraw(canvas, getLeft(), getTop(), getWidth(), getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
      super.onLayout(changed, left, top, right, bottom);
      // Keeps the measured size equal to the bounds the parent just assigned.
      setMeasuredDimension((right - left), (bottom - top));
    }    

    @Override    
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      //Only fire ControlValueChangeEvent if there was no programmatic call to setText(String).
      if (!m_isTextChangedProgrammatically) {
        m_control.fireControlValueChangeEvent(1); //value changed
      }

      // Clearing here means one programmatic set suppresses exactly one change callback.
      m_isTextChangedProgrammatically = false;
    }    

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
      if (focused)
        m_control.fireOnFocusGained();
      else
        m_control.fireOnFocusLost();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
      boolean result = super.onKeyUp(keyCode, event);

      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        ((EnterKeyActionCallback)m_control).fireEnterKeyPressed();

        if (m_moveFocusOnEnterKeyPress) {
          // FOCUS_DOWN looks for the view below; only another field of this same type is accepted
          // as a target.
          View subsequentFocusableView = focusSearch(FOCUS_DOWN);
          if (subsequentFocusableView instanceof EditTextWithBorder && subsequentFocusableView.isFocusable()) {
            subsequentFocusableView.requestFocus();

            if (subsequentFocusableView instanceof EditTextWithBorder) {
              EditTextWithBorder subsequentFocusableEditText = ((EditTextWithBorder)subsequentFocusableView);
              String t = subsequentFocusableEditText.getText().toString();
              // Setting the same text again through setTextProgrammatic places the cursor at the
              // end without firing a value change event.
              subsequentFocusableEditText.setTextProgrammatic(t);
              subsequentFocusableEditText.setSelection(t.length());
            }
          }
          else { //no focusable edit text found, so don't go anywhere, but make sure editbox still has focus
            // Keeps focus here when the next view is missing, is not an edit field of this type,
            // or is not focusable.
            requestFocus();
          }
        }
      }

      return result;
    }

    @Override
    public void onClick(View v)
    {
      m_control.fireOnClick();
    }
  }

  @Override
  public void setBorder(Border border)
  {
    super.setBorder(border);
    int padding = 0;
    if (border != null)
    {
      BorderImpl borderImpl = (BorderImpl)border;
      padding = borderImpl.getBorderWidth();
    }
    
    // Insetting the text by the border width on every side keeps it clear of the border drawn in
    // onDraw; with no border the padding goes back to zero.
    m_textView.setPadding(padding, padding, padding, padding);
  }

  @Override
  public void setClearMode(int clearMode)
  {
    return;
  }

  @Override
  public int getClearMode()
  {
    return 0;
  }

  @Override
  public String getTextHint()
  {
    CharSequence hint = m_textView.getHint();
    return hint == null ? null : hint.toString();
  }

  @Override
  public void setCapitalizationMode(int capitalizationMode)
  {
    int intValue = m_textView.getInputType();
    // Flags change only when the TYPE_CLASS_TEXT bit is present. Because & binds tighter than |,
    // each branch clears one flag and sets the other. A style 2 field (text with sentence caps)
    // given mode 1 ends as text with word caps, and any mode outside 0 to 2 writes the type back
    // unchanged.
    if ((intValue & InputType.TYPE_CLASS_TEXT) != 0) {
      if (capitalizationMode == 0) {
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_CAP_WORDS & ~InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
      }
      else if (capitalizationMode == 1) {
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
      }
      else if (capitalizationMode == 2) {
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
      }

      m_textView.setInputType(intValue);
    }
  }

  @Override
  public void setCorrectionMode(int correctionMode)
  {
    int intValue = m_textView.getInputType();
    if ((intValue & InputType.TYPE_CLASS_TEXT) != 0) {
      // Mode 0 turns autocorrect off and suggestions off; mode 1 does the reverse.
      // setPredictionMode also sets or clears TYPE_TEXT_FLAG_NO_SUGGESTIONS, so whichever of the
      // two runs last decides that flag.
      if (correctionMode == 0) {
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
      }
      else if (correctionMode == 1) {
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
      }

      m_textView.setInputType(intValue);
    }
  }

  @Override
  public void setEditBorder(Border border)
  {
    setBorder(border); //just call public setBorder(Border)
  }

  @Override
  public void setInputMode(int inputMode)
  {
    // Modes 1, 4 and 0 install a new key listener: word capitalization with auto text, auto text
    // alone, or neither. Any other mode returns and keeps the current listener.
    TextKeyListener.Capitalize capitalize = TextKeyListener.Capitalize.NONE;
    boolean autoText = true;
    if (inputMode == 1) {
      autoText = true;
      capitalize = TextKeyListener.Capitalize.WORDS;
    }
    else if (inputMode == 4) {
      autoText = true;
    }
    else if (inputMode == 0) {
      capitalize = TextKeyListener.Capitalize.NONE;
      autoText = false;
    }
    else {
      return;
    }

    m_textView.setKeyListener(new TextKeyListener(capitalize, autoText));
  }

  @Override
  public void setLabel(ILabelControl label)
  {
    //TODO: Implement this.
    return;
  }

  @Override
  public void setPredictionMode(int predictionMode)
  {
    int intValue = m_textView.getInputType();

    if ((intValue & InputType.TYPE_CLASS_TEXT) != 0) {
      if (predictionMode == 1) {
        // Turning prediction on clears NO_SUGGESTIONS and sets AUTO_COMPLETE; mode 0 does the
        // opposite, and other values leave the flags alone.
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
      }
      else if (predictionMode == 0) {
        intValue = intValue & ~InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
      }

      m_textView.setInputType(intValue);
    }
  }

  /**
   * Requires m_textView to be an EditTextWithBorder; text set here fires no value change event.
   */
  @Override
  public void setText(String text)
  {
    ((EditTextWithBorder)m_textView).setTextProgrammatic(text);

    //Force a re-layout so the new text is shown.
    m_textView.requestLayout();
    m_textView.invalidate();
  }

  @Override
  public void setTextHint(String textHint)
  {
    m_textView.setHint(textHint);
  }
}
