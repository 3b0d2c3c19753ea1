/*
 * Adds a row of tab buttons above the inherited stack of panels. TabView, a vertical LinearLayout,
 * holds a HorizontalRadioGroupView over the animator and replaces the animator as the panel's root
 * view. add registers the panel with the stack before adding its header button, and the button
 * index returned is later used to look up the panel in m_panels, so the two indexes must line up.
 * Button clicks, show and the first header added all go through select, which updates the buttons
 * and then calls setSelected.
 */
package com.telrebex.android.core.ui.panels;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.views.HorizontalRadioGroupView;
import com.telrebex.android.core.ui.views.RadioGroupSelectionListener;
import com.telrebex.application.toolkit.ui.control.ButtonElement;
import com.telrebex.application.toolkit.ui.panel.MultiPanel;
import com.telrebex.application.toolkit.ui.panel.TabHeader;
import com.telrebex.application.toolkit.ui.platform.IPanel;
import com.telrebex.application.toolkit.ui.platform.ITabbedPanel;

/**
 * Android-specific implementation of ITabbedPanel.
 */
public class TabbedPanelImpl extends StackPanelImpl implements ITabbedPanel {

    private class TabView extends LinearLayout implements RadioGroupSelectionListener {
        public TabView(Context context) {
            super(context);
            // The vertical orientation places the button row above the animator.
            setOrientation(LinearLayout.VERTICAL);

            // add the button row
            m_tabButtonView = new HorizontalRadioGroupView(context, TabbedPanelImpl.this);
            m_tabButtonView.setSelectionListener(this);
            addView(m_tabButtonView);

            // add the viewanimator
            addView(m_viewAnimator);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After the normal measure, the measured size is copied into m_preferred.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            m_preferred.m_width = getMeasuredWidth();
            m_preferred.m_height = getMeasuredHeight();
        }

        /**
         * The button row for this viewgroup
         */
        private HorizontalRadioGroupView m_tabButtonView;

        public int addTabHeader(TabHeader tabHeader) {
            // set the default spacing if available
            if (tabHeader.getText() != null && tabHeader.getSpacing().isDefault()) {
                tabHeader.setSpacing(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING);
            }

            int index = m_tabButtonView.addButton(tabHeader);
            // The first header selects its own panel. This works because add has already put that
            // panel at m_panels index 0.
            if (index == 0) {
                // set the default if first
                select(index);
            }

            return index;
        }

        public void select(int index) {
            // The button is made visible again in case an earlier hide removed it.
            m_tabButtonView.setButtonVisibile(index, true);
            m_tabButtonView.setSelectedIndex(index);
            TabbedPanelImpl.this.setSelected((IPanel) m_panels.get(index), m_animationType);
        }

        public void hide(int index) {
            m_tabButtonView.setButtonVisibile(index, false);
            // Hiding a tab hides its panel only if that panel is currently selected; the selection
            // itself stays as it is.
            if (TabbedPanelImpl.this.m_selected == m_panels.get(index)) {
                TabbedPanelImpl.this.m_selected.setVisible(false);
            }

            // requestLayout makes the layout reflect the hidden button.
            requestLayout();
        }

        @Override
        public void onButtonSelected(int index, ButtonElement button) {
            select(index);
        }
    }

    /**
     * Constructs an object of this type.
     * 
     * @param container
     *            the container owning this panel, must be non-null
     */
    public TabbedPanelImpl(MultiPanel container, boolean isRepeated) {
        super(container, isRepeated);
        Activity context = ((ApplicationUI) container.getApplication().getUI()).getContext();
        m_tabView = new TabView(context);
        // The tab view replaces the animator as the root view; m_viewAnimator still refers to the
        // stack inside it.
        m_view = m_tabView;
    }

    @Override
    public int add(IPanel panelImpl, TabHeader tabHeader) {
        super.add(panelImpl);
        return m_tabView.addTabHeader(tabHeader);
    }

    @Override
    public void setAnimationType(int animationType) {
        // The stored type is used by later selections made through select.
        m_animationType = animationType;
    }

    @Override
    public void show(int index) {
        m_tabView.select(index);
    }

    @Override
    public void hide(int index) {
        m_tabView.hide(index);
    }

    @Override
    public void setSelected(IPanel newSelection, int animationType) {
        super.setSelected(newSelection, animationType);
        // The selected panel is made visible after every call, even when the selection is
        // unchanged. This undoes the setVisible(false) applied by hide.
        m_selected.setVisible(true);
    }

    private int m_animationType = 0;

    private TabView m_tabView;

    public static final int DEFAULT_PADDING = 5;
}
