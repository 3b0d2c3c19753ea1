/*
 * Provides a separator view whose size comes only from setWidth and setHeight and which draws
 * nothing but the control's border, if one is set.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.ISeparatorControl;

public class SeparatorControlImpl extends ControlImpl implements ISeparatorControl {

	private int m_height;
	private int m_width;
	
	public SeparatorControlImpl(Control i_control) {
		super(i_control);
		m_view = new SeparatorView(((ApplicationUI)i_control.getApplication().getUI()).getContext());
	}
	/*
	 * (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ISeparatorControl#setHeight(int)
	 */
	@Override
	public void setHeight(int i_height) {
		// A stored value takes effect at the next measure; nothing here requests a new layout.
		m_height = i_height;
	}
	/*
	 * (non-Javadoc)
	 * @see com.telrebex.application.toolkit.ui.platform.ISeparatorControl#setWidth(int)
	 */
	@Override
	public void setWidth(int i_width) {
		m_width = i_width;
	}
	
	private class SeparatorView extends View {
		
		public SeparatorView(Context i_context) {
			super(i_context);
		}
		/*
		 * (non-Javadoc)
		 * @see android.view.View#onDraw(android.graphics.Canvas)
		 */
		@Override
		protected void onDraw(Canvas i_canvas) {
			super.onDraw(i_canvas);
			if (m_border != null) {
				// The border painter receives the view's position in its parent along with its
				// size.
				m_border.onDraw(i_canvas, getLeft(), getTop(), getWidth(), getHeight());
			}
		}		
		/*
		 * (non-Javadoc)
		 * @see android.view.View#onMeasure(int, int)
		 */
		@Override
		protected void onMeasure(int i_widthMeasureSpec, int i_heightMeasureSpec) {
			// View's default measuring starts from the overridden suggested minimums, and the
			// preferred size records the set width and height whatever the spec.
			super.onMeasure(i_widthMeasureSpec, i_heightMeasureSpec);
			m_preferred.m_width = getSuggestedMinimumWidth();
			m_preferred.m_height = getSuggestedMinimumHeight();
		}
		
		@Override
		protected int getSuggestedMinimumWidth() {
			return m_width;
		}
		@Override
		protected int getSuggestedMinimumHeight() {
			return m_height;
		}
	}
}
