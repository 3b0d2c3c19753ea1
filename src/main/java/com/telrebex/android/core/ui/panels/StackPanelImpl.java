/*
 * Shows one child panel at a time in an animated view stack and re-lays out when the selection
 * changes. The constructor builds a StackViewAnimator from the application's activity and uses it
 * as both the root view and the animator. add appends each panel's view at the index that matches
 * its place in m_panels, and the first panel added becomes selected. setSelected hides the soft
 * keyboard, sets an in-animation, shows the matching child and schedules a relayout of the parent.
 * The size queries report the selected panel's values when one is selected.
 */
package com.telrebex.android.core.ui.panels;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ViewAnimator;

import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.android.core.ui.AnimationUtils;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.panel.MultiPanel;
import com.telrebex.application.toolkit.ui.platform.IPanel;
import com.telrebex.application.toolkit.ui.platform.IStackPanel;

/**
 * Implementation of IStackPanel.
 */
public class StackPanelImpl extends MultiPanelImpl implements IStackPanel {
    /**
     * Constructs an object of this type.
     * 
     * @param container
     *            the container owning this panel, must be non-null
     */
    public StackPanelImpl(MultiPanel container, boolean isRepeated) {
        super(container, isRepeated);

        // The container's UI must be an ApplicationUI, or this cast throws.
        Activity context = ((ApplicationUI) container.getApplication().getUI()).getContext();
        // Both fields start as the same view, so base-class code working on m_view drives the
        // animator. A subclass may later replace m_view while m_viewAnimator stays the stack.
        m_view = m_viewAnimator = new StackViewAnimator(context);
    }

    @Override
    public void setSelected(IPanel newSelection, int animationType) {
        // Selecting the panel that is already selected does nothing: no animation and no keyboard
        // change.
        if (newSelection != m_selected) {
            final InputMethodManager imm = ((InputMethodManager) AndroidClient.getInstance().getSystemService(
                    Context.INPUT_METHOD_SERVICE));
            // The keyboard is hidden for the animator's window before the visible child changes.
            imm.hideSoftInputFromWindow(m_viewAnimator.getWindowToken(), 0);
            
            ((ApplicationUI) m_container.getApplication().getUI()).getCurrentActivity().getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The in-animation has to be set before setDisplayedChild so that the switch uses it.
            m_viewAnimator.setInAnimation(m_view.getContext(),
                    AnimationUtils.getAnimationResourceId(animationType, false));
            // This relies on child view order matching m_panels order, which add keeps by
            // inserting at the panel's list index.
            m_viewAnimator.setDisplayedChild(m_panels.indexOf(newSelection));
            // Only ContainerImpl panels can be selected; any other type fails this cast.
            m_selected = (ContainerImpl) newSelection;

            m_selected.layout();
            // Posting defers requestLayout until the current work on the UI thread finishes, so
            // the parent re-measures with the new child. The null check covers a view that is not
            // yet attached.
            m_viewAnimator.post(new Runnable() {
                @Override
                public void run() {
                    ViewParent parent = m_view.getParent();
                    if (parent != null) {
                        parent.requestLayout();
                    }
                }
            });
        }
    }

    @Override
    public void layout() {
        // Only the selected panel is shown, so it alone gets an extra layout pass.
        super.layout();
        if (m_selected != null) {
            m_selected.layout();
        }
    }

    @Override
    public void add(IPanel panelImpl) {
        ContainerImpl panel = (ContainerImpl) panelImpl;
        // addPanel runs first so that m_panels.size() - 1 is the new panel's index. For example,
        // after the third add the size is 3 and the view goes in at index 2.
        super.addPanel(panel);

        m_viewAnimator.addView(panel.getView(), m_panels.size() - 1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The first panel added is selected automatically with animation type 0.
        if (m_selected == null) {
            this.setSelected(panelImpl, 0);
        }
    }

    @Override
    public int getWidth() {
        // The selected panel's size wins; the animator's own width is used only when nothing is
        // selected.
        return m_selected != null ? m_selected.getWidth() : m_viewAnimator.getWidth();
    }

    @Override
    public int getHeight() {
        return m_selected != null ? m_selected.getHeight() : m_viewAnimator.getHeight();
    }

    @Override
    public Dimension getPreferredDimensions() {
        // When nothing is selected, an empty Dimension is returned.
        return m_selected != null ? m_selected.getPreferredDimensions() : new Dimension();
    }

    protected StackViewAnimator m_viewAnimator;

    /*
     * Custom ViewAnimator that lays out every visible child to fill its whole area
     */
    public class StackViewAnimator extends ViewAnimator {
        public StackViewAnimator(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Every child that is not GONE gets the animator's full area at the origin. For left
            // 10 and right 310, the child spans 0 to 300. Invisible children are still laid out.
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.layout(0, 0, right - left, bottom - top);
                }
            }
        }
    }
}
