/*
 * Hosts a CanvasControl in an Android View. The inner view hands each draw to the control's paint
 * through a GraphicsImpl bound to the current canvas. It records its measured size in m_preferred
 * and turns focus changes, clicks and touch releases into control events. The arc-cache calls are
 * accepted and do nothing.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.control.CanvasControl;
import com.telrebex.application.toolkit.ui.platform.ICanvasControl;

public class CanvasControlImpl extends ControlImpl implements ICanvasControl {
	
	/**
	 * This is an inner, non-static class so it can reach the outer instance's m_control and
	 * m_preferred.
	 */
	private class CanvasView extends View implements View.OnClickListener {
		
		private GraphicsImpl m_graphics = new GraphicsImpl();
			
		public CanvasView(Context context) {
			super(context);
			setOnClickListener(this);
		}
		
		/**
		 * Lets View measure first, then stores the result as the control's preferred size.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			boolean eventConsumed = false;
			// Only a touch release becomes an InputEvent, at view-local integer coordinates, and
			// it is consumed only if the control marks it so. Other actions fall back to the
			// default View handling.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int x = (int)event.getX();
				int y = (int)event.getY();
				InputEvent e = new InputEvent(0, 0, x, y);
				getCanvasControl().processInputEvent(e);
				eventConsumed = e.isConsumed();
			} else {
				eventConsumed = super.onTouchEvent(event);
			}
			return eventConsumed;
		}

		//Called when the focus state of this view changes. 
		//A view gains focus if ancestors and itself are enabled, 
		//visible and focusable. A view loses focus either when it 
		//is disabled, hidden, or removed.
		@Override
		protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
			if (gainFocus) {
				m_control.fireOnFocusGained();
			} else {
				m_control.fireOnFocusLost();
			}
		}

		/**
		 * The view registers itself as its own click listener in the constructor, so clicks
		 * detected by View reach the control here.
		 */
		public void onClick(View v) {
			m_control.fireOnClick();
		}
		
		@Override
		public void onDraw(Canvas canvas) {
			// The graphics wrapper is rebound to each canvas before the control paints with the
			// view's current size.
			m_graphics.setCanvas(canvas);
			getCanvasControl().paint(getWidth(), getHeight(), m_graphics);
		}	
	}
	
	public CanvasControlImpl(CanvasControl control) {
		super(control);
		// Assumes the application's UI is an ApplicationUI, whose context creates the view.
		m_view = new CanvasView(((ApplicationUI)control.getApplication().getUI()).getContext());
	}
	
	private CanvasControl getCanvasControl() {
		return (CanvasControl)m_control;
	}

	@Override
	public void cacheEllipseArc(float x, float y,
								float width, float height, 
								float startAngle, float arcAngle,
								int quadrant) {
		//Not implemented
	}

	@Override
	public void clearArcCache() {
		//Not implemented
	}
}
