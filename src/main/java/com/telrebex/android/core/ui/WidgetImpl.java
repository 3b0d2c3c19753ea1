/*
 * Base for platform widgets that hold one Android View; create and dispose do nothing, isDisposed
 * is always false, and repaint invalidates the view only when one is set.
 */
package com.telrebex.android.core.ui;

import android.view.View;

import com.telrebex.application.toolkit.ui.platform.IWidget;

public abstract class WidgetImpl implements IWidget {

	protected View m_view;

	public View getView() {
		return m_view;
	}

	//
	// IWidget

	public void create(IWidget parent) {
	}

	public void dispose() {
	}

	public boolean isDisposed() {
		return false;
	}

	public void repaint() {
		invalidate();
	}

	public void invalidate() {
		if (m_view != null) {
			m_view.invalidate();
		}
	}
}
