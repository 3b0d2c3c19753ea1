/*
 * Extends the edit control with a search field that signals when the user pauses typing. Each text
 * change not made by code cancels the pending pause callback and posts it again on a main-thread
 * handler. As a result, the control's value-changing-paused event fires once, after the set delay
 * passes with no further user edits.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.SearchControl;
import com.telrebex.application.toolkit.ui.platform.ISearchBar;

public class SearchControlImpl extends EditControlImpl implements ISearchBar {
	
	private Runnable m_onValueChangingPausedRunnable;
	private Handler m_onValueChangingPausedHandler;
	/**
	 * A delay of zero or less disables the paused event; the delay is read at each text change, so
	 * a new value applies from the next keystroke.
	 */
	private int m_onValueChangingPausedRunnableDelay;
	private SearchTextWithBorder m_searchTextWithBorder;
	
	public SearchControlImpl(Control i_control) {
		super(i_control);
		m_searchTextWithBorder = new SearchTextWithBorder(((ApplicationUI)i_control.getApplication().getUI()).getContext());
		setView(m_searchTextWithBorder);
		m_onValueChangingPausedHandler = new Handler(Looper.getMainLooper());
		m_onValueChangingPausedRunnable = new Runnable() {
			
			@Override
			public void run() {
				((SearchControl)m_control).fireControlValueChangingPausedEvent();
			}
		};
	}
	
	@Override
	public void setOnValueChangingPausedDelay(int i_milliseconds) {
		m_onValueChangingPausedRunnableDelay = i_milliseconds;
	}
	@Override
	public void showCancelButton(boolean i_show, boolean i_enabled) {
		m_searchTextWithBorder.showCancelButton(i_show, i_enabled);
	}
	
	protected class SearchTextWithBorder extends EditTextWithBorder {

		public SearchTextWithBorder(Context i_context) {
			super(i_context);
			// Pressing Enter keeps focus in the search field instead of moving it to the next
			// control.
			m_moveFocusOnEnterKeyPress = false;
		}
		
		public void showCancelButton(boolean i_show, boolean i_enabled) {
			
		}
		@Override
		public void onTextChanged(CharSequence i_text, int i_start, int i_lengthBefore, int i_lengthAfter) {
			// The flag is read before the super call, so the check uses the flag as it stood for
			// this change.
			boolean programmaticCallback = m_isTextChangedProgrammatically;
			super.onTextChanged(i_text, i_start, i_lengthBefore, i_lengthAfter);
			if (!programmaticCallback) {
				if (m_onValueChangingPausedRunnableDelay > 0) {
					m_onValueChangingPausedHandler.removeCallbacks(m_onValueChangingPausedRunnable);
					// If posting fails, the event fires at once instead of being lost.
					if (!m_onValueChangingPausedHandler.postDelayed(m_onValueChangingPausedRunnable, m_onValueChangingPausedRunnableDelay)) {
						m_onValueChangingPausedRunnable.run();
					}
				}
			}
		}
	}
}
