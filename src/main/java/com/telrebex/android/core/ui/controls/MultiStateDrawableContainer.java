/*
 * Collects drawables for the disabled, enabled, focused and selected states and lazily builds one
 * StateListDrawable from them. Each setter drops the cached list so the next getStateListDrawable
 * call rebuilds it with the current drawables; a list obtained earlier keeps the drawables it was
 * built with.
 */
package com.telrebex.android.core.ui.controls;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class MultiStateDrawableContainer {
	private StateListDrawable m_stateListDrawable;
	private Drawable m_disabled;
	private Drawable m_enabled;
	private Drawable m_focused;
	private Drawable m_selected;

	public void setDisabled(Drawable drawable) {
		m_disabled = drawable;
		m_stateListDrawable = null;
	}

	public void setEnabled(Drawable drawable) {
		m_enabled = drawable;
		m_stateListDrawable = null;
	}

	public void setFocused(Drawable drawable) {
		m_focused = drawable;
		m_stateListDrawable = null;
	}

	public void setSelected(Drawable drawable) {
		m_selected = drawable;
		m_stateListDrawable = null;
	}
	
	public StateListDrawable getStateListDrawable() {
		if (m_stateListDrawable == null) {
			m_stateListDrawable = new StateListDrawable() {
				@Override
				public void draw(Canvas canvas) {
					// Gives the current child the container's bounds on each draw so a drawable
					// chosen after a state change fills the whole area.
					if (getCurrent() != null)
						getCurrent().setBounds(getBounds());
					super.draw(canvas);
				}
			};
			// StateListDrawable uses the first entry whose states match, so the order sets
			// priority: selected, then pressed or focused, then plain enabled. Pressed reuses the
			// focused drawable.
			m_stateListDrawable.addState(new int[]{ android.R.attr.state_enabled, android.R.attr.state_selected }, m_selected);
			m_stateListDrawable.addState(new int[]{ android.R.attr.state_enabled, android.R.attr.state_pressed }, m_focused);
			m_stateListDrawable.addState(new int[]{ android.R.attr.state_enabled, android.R.attr.state_focused }, m_focused);
			m_stateListDrawable.addState(new int[]{ android.R.attr.state_enabled }, m_enabled);
			// Matches whenever the view is not enabled.
			m_stateListDrawable.addState(new int[]{ -android.R.attr.state_enabled }, m_disabled);
			// An empty state set matches any state, so the enabled drawable is the fallback.
			m_stateListDrawable.addState(new int[]{ }, m_enabled);
		}
		return m_stateListDrawable;
	}
}
