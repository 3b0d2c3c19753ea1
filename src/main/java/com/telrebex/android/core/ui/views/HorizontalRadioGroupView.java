/*
 * Lays out button elements as a horizontally scrollable row of ButtonElementViews inside a
 * horizontal RadioGroup. Each added button gets its position in the group as its view id. That id
 * is used to look buttons up by index, to check one through RadioGroup.check, and to report clicks
 * to the selection listener. The spacing value is read when a button is added, so it applies only
 * to buttons added after it is set. After every measure, the measured size is passed to the
 * drawable as its preferred size.
 */
package com.telrebex.android.core.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.control.ButtonElement;

public class HorizontalRadioGroupView extends HorizontalScrollView implements IRadioGroupView, View.OnClickListener {
  private RadioGroupSelectionListener m_listener;
  private RadioGroup                  m_radioGroup;
  private DrawableImpl                m_drawable;
  private int                         m_buttonSpacing;

  public HorizontalRadioGroupView(Context context, DrawableImpl drawable) {
    super(context);
    // Hiding the bar keeps the row looking like a plain strip of buttons while it still scrolls.
    setHorizontalScrollBarEnabled(false);

    m_drawable = drawable;
    m_radioGroup = new RadioGroup(context);
    m_radioGroup.setOrientation(LinearLayout.HORIZONTAL);

    // The RadioGroup is the scroll view's only child and holds every button.
    addView(m_radioGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.FILL_PARENT));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    Dimension d = new Dimension(getMeasuredWidth(), getMeasuredHeight());
    m_drawable.setPreferredDimensions(d);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  /*
   * IRadioGroupView implementation
   */

  /**
   * {@inheritDoc}
   */
  public void setSelectionListener(RadioGroupSelectionListener listener) {
    m_listener = listener;
  }

  /**
   * {@inheritDoc}
   */
  public void setButtonSpacing(int spacing) {
    m_buttonSpacing = spacing;
  }

  /**
   * {@inheritDoc}
   */
  public int addButton(ButtonElement buttonElement) {
    ButtonElementView radio = new ButtonElementView(getContext(), buttonElement);

    // Buttons have horizontal spacing
    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
        RadioGroup.LayoutParams.WRAP_CONTENT);
    // Half the spacing goes on each side, so neighbours are a full spacing apart and the ends get
    // half. Example: spacing 10 gives 5 and 5, a 10 pixel gap; spacing 7 gives 3 and 3 because of
    // integer division, a 6 pixel gap.
    layoutParams.leftMargin = layoutParams.rightMargin = m_buttonSpacing / 2;

    m_radioGroup.addView(radio, layoutParams);

    // The new button is the last child, so its index is the child count minus one, starting at 0.
    int buttonIndex = m_radioGroup.getChildCount() - 1;

    radio.setOnClickListener(this);
    // Using the index as the view id is what lets setSelectedIndex check a button by id and lets
    // onClick report the index.
    radio.setId(buttonIndex);

    return buttonIndex;
  }

  /**
   * {@inheritDoc}
   */
  public void setButtonVisibile(int index, boolean visible) {
    // GONE rather than INVISIBLE, so a hidden button also gives up its space in the row.
    getToolBarButton(index).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isButtonVisible(int index) {
    return getToolBarButton(index).getVisibility() == View.VISIBLE;
  }

  /**
   * {@inheritDoc}
   */
  public void setButtonEnabled(int index, boolean enabled) {
    getToolBarButton(index).setEnabled(enabled);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isButtonEnabled(int index) {
    return getToolBarButton(index).isEnabled();
  }

  /**
   * {@inheritDoc}
   */
  public void setFocusedIndex(int index) {
    getToolBarButton(index).requestFocus();
  }

  /**
   * Sets the background for this toolbar
   */
  public void setBackground(Background background) {
    setBackgroundDrawable(((BackgroundImpl) background).getDrawable());
  }

  /**
   * Get the toolbar element as a ButtonElementView
   * 
   * @param index
   *          the index of the button
   * @return the ButtonElementView at index
   */
  private ButtonElementView getToolBarButton(int index) {
    // The index is the child position in the RadioGroup, which matches the index returned by
    // addButton.
    return (ButtonElementView) m_radioGroup.getChildAt(index);
  }

  /**
   * {@inheritDoc}
   */
  public int getButtonCount() {
    return m_radioGroup.getChildCount();
  }

  /**
   * {@inheritDoc}
   */
  public void setSelectedIndex(int index) {
    // RadioGroup.check takes a view id; it selects the button at this index because addButton set
    // each id to its index.
    m_radioGroup.check(index);
  }

  /**
   * {@inheritDoc}
   */
  public void onClick(View view) {
    // With no listener set, clicks still change the checked button but are not reported.
    if (m_listener != null) {
      ButtonElementView b = (ButtonElementView) view;
      m_listener.onButtonSelected(b.getId(), b.getButtonElement());
    }
  }
}
