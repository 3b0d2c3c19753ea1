/*
 * Base for heavyweight controls that tie a toolkit Control to an Android view held in the
 * inherited m_view. Background colors per state go into a MultiStateDrawableContainer, and after
 * each change the view's background is replaced with the container's state list. Fore colors are
 * only stored here: each setter calls updateForeColorStateList, which does nothing in this class
 * and can be overridden to apply getColorStateList. Subclasses must assign m_view before calling
 * any setter that touches it.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IHeavyweightControl;

public abstract class ControlImpl extends DrawableImpl implements IHeavyweightControl {
	
	protected boolean m_isEditable;
	protected Control m_control;
	protected ApplicationColor m_foreColor;
	protected ApplicationColor m_disabledForeColor;
	protected ApplicationColor m_focusedForeColor;
	protected BorderImpl m_border;
	/**
	 * Holds the enabled, disabled and focused background drawables that make up the view's
	 * background state list.
	 */
	protected MultiStateDrawableContainer m_backColorStateContainer;

	/**
	 * m_view is not created here, so setBackColor, setEnabled, hasFocus and similar calls need the
	 * subclass constructor to have set it first.
	 */
	public ControlImpl(Control control) {
		m_control = control;
		m_backColorStateContainer = new MultiStateDrawableContainer();
	}
	
	protected Context getContext() {
		return ((ApplicationUI)m_control.getApplication().getUI()).getContext();
	}

	public boolean isEditable() {
		return m_isEditable;
	}
	
	/**
	 * A null color is ignored and the previous background stays. Each non-null call makes a new
	 * ColorDrawable and reinstalls the whole state list.
	 */
	public void setBackColor(ApplicationColor backColor) {
		if (backColor != null) {
			Drawable backColorDrawable = new ColorDrawable(backColor.getValue());
			m_backColorStateContainer.setEnabled(backColorDrawable);
			m_view.setBackgroundDrawable(m_backColorStateContainer.getStateListDrawable());
		}
	}
	
	@Override
	public void setBorder(Border border) {
		m_border = (BorderImpl)border;
	}
	
	public void setDisabledBackColor(ApplicationColor backColor) {
		if (backColor != null) {
			Drawable backColorDrawable = new ColorDrawable(backColor.getValue());
			m_backColorStateContainer.setDisabled(backColorDrawable);
			m_view.setBackgroundDrawable(m_backColorStateContainer.getStateListDrawable());
		}
	}

	@Override
	public void setEditable(boolean isEditable) {
		m_isEditable = isEditable;
	}

	@Override
	public void setFocusedBackColor(ApplicationColor backColor) {
		if (backColor != null) {
			Drawable backFocusDrawable = new ColorDrawable(backColor.getValue());
			m_backColorStateContainer.setFocused(backFocusDrawable);
			m_view.setBackgroundDrawable(m_backColorStateContainer.getStateListDrawable());
		}
	}

	@Override
	public boolean hasFocus() {
		return m_view.hasFocus();
	}
	
	public void setDisabledForeColor(ApplicationColor foreColor) {
		m_disabledForeColor = foreColor;
		updateForeColorStateList();
	}
	
	/**
	 * Disabling also makes the view non-focusable, so setFocus then returns false without
	 * requesting focus.
	 */
	public void setEnabled(boolean enabled) {
		m_view.setEnabled(enabled);
		m_view.setFocusable(enabled);
	}
	
	@Override
	public boolean setFocus() {
		return m_view.isFocusable() ? m_view.requestFocus() : false;
	}
	
	public void setFocusedForeColor(ApplicationColor focusedForeColor) {
		m_focusedForeColor = focusedForeColor;
		updateForeColorStateList();
	}

	@Override
	public void setFont(ApplicationFont font) {
	}
	
	@Override
	public void setForeColor(ApplicationColor foreColor) {
		m_foreColor = foreColor;
		updateForeColorStateList();
	}
		
	protected void updateForeColorStateList() {
	}
		
	/**
	 * Android uses the first row whose states all match, so focused and pressed must come before
	 * plain enabled. The empty row catches everything else, including a disabled view. For
	 * example, an enabled focused view gets the focused color and a disabled view gets the
	 * disabled color. A missing color becomes 0, which is fully transparent in ARGB.
	 */
	protected ColorStateList getColorStateList() {
	    int[][] states = new int[][] {
	            new int[] { android.R.attr.state_enabled, android.R.attr.state_focused },
	            new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed },
	            new int[] { android.R.attr.state_enabled }, //normal enabled state
	            new int[] {} //default state
	    };

	    //pair each of the above states to a color
	    int[] colors = new int[] {
	        m_focusedForeColor != null ? m_focusedForeColor.getValue() : 0,
	        m_focusedForeColor != null ? m_focusedForeColor.getValue() : 0,
    		m_foreColor != null ? m_foreColor.getValue() : 0,
    		m_disabledForeColor != null ? m_disabledForeColor.getValue() : 0
	    };

	    return new ColorStateList(states, colors);
	}
	
	@Override
	public String toString() {
		// The control's id comes first, which helps when telling controls apart in logs.
		return m_control != null ? m_control.getId() + ": " + super.toString() : super.toString();
	}
}
