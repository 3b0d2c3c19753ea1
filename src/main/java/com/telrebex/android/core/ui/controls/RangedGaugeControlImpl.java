/*
 * Backs a ranged gauge control with a plain focusable Android view and a set of per-state drawable
 * containers. The constructor builds the view from the application UI's context, publishes it as
 * m_view, then creates four containers for the background, fill, left tracker and right tracker.
 * The background, fill and tracker setters record enabled, focused or disabled drawables in their
 * container, but only setBackground hands a state-list drawable to the view. The two tracker
 * values are plain stored floats read back by their getters. The view reports focus changes and
 * its measured size back to the enclosing control's shared state.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.RangedGaugeControl;
import com.telrebex.application.toolkit.ui.platform.IRangedGaugeControl;

public class RangedGaugeControlImpl extends ControlImpl implements IRangedGaugeControl {

    /**
     * Left tracker position; the unprefixed setInitialTrackerValue and getTrackerValue both act on
     * this field.
     */
    private float m_leftTrackerValue;
    private float m_rightTrackerValue;
    private MultiStateDrawableContainer m_backgroundStateContainer;
    private MultiStateDrawableContainer m_fillStateContainer;
    private MultiStateDrawableContainer m_leftTrackerStateContainer;
    private MultiStateDrawableContainer m_rightTrackerStateContainer;
    private RangedGaugeView m_rangedGaugeView;

    public RangedGaugeControlImpl(RangedGaugeControl control) {
        super(control);

        // The cast requires the application's UI to be the Android ApplicationUI, which supplies
        // the Context the view needs; any other UI type throws ClassCastException here.
        ApplicationUI ui = (ApplicationUI)control.getApplication().getUI();
        m_rangedGaugeView = new RangedGaugeView(ui.getContext());
        m_view = m_rangedGaugeView;

        // create state containers
        m_backgroundStateContainer = new MultiStateDrawableContainer();
        m_fillStateContainer = new MultiStateDrawableContainer();
        m_leftTrackerStateContainer = new MultiStateDrawableContainer();
        m_rightTrackerStateContainer = new MultiStateDrawableContainer();
    }

    public void setInitialTrackerValue(float value) {
        m_leftTrackerValue = value;
    }

    public float getTrackerValue() {
        return m_leftTrackerValue;
    }

    public void setRightInitialTrackerValue(float value) {
        m_rightTrackerValue = value;
    }

    public float getRightTrackerValue() {
        return m_rightTrackerValue;
    }

    public void setBackground(Background bkg) {
        // Only this setter attaches the container's state-list drawable to the view and refreshes
        // its drawable state so the current state's image applies at once; the focused and
        // disabled setters below just record their drawable in the container.
        m_backgroundStateContainer.setEnabled(((BackgroundImpl)bkg).getDrawable());
        m_rangedGaugeView.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
        m_rangedGaugeView.refreshDrawableState();
    }

    public void setFocusedBackground(Background bkg) {
        m_backgroundStateContainer.setFocused(((BackgroundImpl)bkg).getDrawable());
    }

    public void setDisabledBackground(Background bkg) {
        m_backgroundStateContainer.setDisabled(((BackgroundImpl)bkg).getDrawable());
    }

    public void setFillBackground(Background bkg) {
        m_fillStateContainer.setEnabled(((BackgroundImpl)bkg).getDrawable());
    }

    public void setFillFocusedBackground(Background bkg) {
        m_fillStateContainer.setFocused(((BackgroundImpl)bkg).getDrawable());
    }

    public void setFillDisabledBackground(Background bkg) {
        m_fillStateContainer.setDisabled(((BackgroundImpl)bkg).getDrawable());
    }

    /**
     * Tracker setters without a side prefix fill the left tracker container, matching the
     * unprefixed tracker value.
     */
    public void setTrackerBackground(Background bkg) {
        m_leftTrackerStateContainer.setEnabled(((BackgroundImpl)bkg).getDrawable());
    }

    public void setTrackerFocusedBackground(Background bkg) {
        m_leftTrackerStateContainer.setFocused(((BackgroundImpl)bkg).getDrawable());        
    }

    public void setTrackerDisabledBackground(Background bkg) {
        m_leftTrackerStateContainer.setDisabled(((BackgroundImpl)bkg).getDrawable());        
    }

    public void setRightTrackerBackground(Background bkg) {
        m_rightTrackerStateContainer.setEnabled(((BackgroundImpl)bkg).getDrawable());
    }

    public void setRightTrackerFocusedBackground(Background bkg) {
        m_rightTrackerStateContainer.setFocused(((BackgroundImpl)bkg).getDrawable());        
    }

    public void setRightTrackerDisabledBackground(Background bkg) {
        m_rightTrackerStateContainer.setDisabled(((BackgroundImpl)bkg).getDrawable());        
    }



    private class RangedGaugeView extends View {

        public RangedGaugeView(Context context) {
            super(context);
            // Being focusable lets the view take focus and so reach onFocusChanged below.
            setFocusable(true);
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Copies the size chosen by the default measurement into the enclosing control's
            // preferred dimension.
            m_preferred.m_width = getMeasuredWidth();
            m_preferred.m_height = getMeasuredHeight();
        }

        @Override
        protected void onDraw(Canvas paramCanvas) {
            super.onDraw(paramCanvas);
        }


        @Override
        protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
            // After the base class updates the view's own focus state, each change is reported to
            // the toolkit control as either gained or lost.
            if (gainFocus) {
                m_control.fireOnFocusGained();
            }
            else {
                m_control.fireOnFocusLost();
            }
        }
    }
}
