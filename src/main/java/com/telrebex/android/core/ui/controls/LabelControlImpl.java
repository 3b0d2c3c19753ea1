/*
 * Backs a label control with a TextView. The view is single-line by default, alignment codes are
 * turned into gravity by AlignmentUtils, and truncation style codes map to ellipsize modes. The
 * inner view applies an optional width limit when it measures, records its measured size in
 * m_preferred, chooses gravity again on every layout, and draws the border last. setWordWrapWidth
 * turns off single-line mode and stores the width type and value, which are read on the next
 * measure.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.telrebex.android.core.ui.AlignmentUtils;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.Display;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.ILabelControl;

public class LabelControlImpl extends TextControlImpl implements ILabelControl {
	
	protected class TextViewWithBorder extends TextView {
		public TextViewWithBorder(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Width type 2 is a percentage of the display width, type 1 is pixels, and the default
			// -1 adds no limit; multiplying before dividing keeps precision, e.g. 1080 * 33 / 100
			// = 356.
			if (m_widthType == 2)
				setMaxWidth(Display.getWidth() * m_widthValue / 100);
			else if (m_widthType == 1)
				setMaxWidth(m_widthValue);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			m_preferred.m_width = getMeasuredWidth();
			m_preferred.m_height = getMeasuredHeight();
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right,
				int bottom) {
			// A single-line, end-ellipsized, right-aligned label that is wider
			// than the space available is switched to left alignment.
			if (getLineCount() == 1 && getEllipsize() == TextUtils.TruncateAt.END &&
					((AlignmentUtils.getGravityForAlignment(m_horizontalAlignment, m_verticalAlignment) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) &&
					getPaint().measureText(getText().toString()) > (right - left))
			{
				// Only the horizontal gravity bits are replaced, so the vertical alignment is
				// kept.
				setGravity((getGravity() & ~Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.LEFT);
			}
			else
			{
				// Restoring the computed gravity undoes an earlier switch to left once the text
				// fits again.
				setGravity(AlignmentUtils.getGravityForAlignment(m_horizontalAlignment, m_verticalAlignment));
			}
			super.onLayout(changed, left, top, right, bottom);
            // Measuring again against the assigned bounds refreshes m_preferred for the space
            // actually given; setMeasuredDimension then puts the measured size back to the
            // laid-out bounds.
            onMeasure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            setMeasuredDimension(right - left, bottom - top);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (m_border != null) {
				m_border.onDraw(canvas, this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());
			}
		}
	}
	private int m_horizontalAlignment = 0;
	private int m_verticalAlignment = 0;
	/**
	 * -1 until setWordWrapWidth is called; onMeasure only acts on types 1 and 2.
	 */
	private int m_widthType = -1;

	private int m_widthValue = -1;

	public LabelControlImpl(Control control) {
		super(control);
		// m_view and m_textView refer to the same view.
		m_view = m_textView = new TextViewWithBorder(((ApplicationUI)control.getApplication().getUI()).getContext());
		m_textView.setSingleLine(true);
	}

	public int getHorizontalAlignment() {
		return m_horizontalAlignment;
	}

	public int getVerticalAlignment() {
		return m_verticalAlignment;
	}

	public void setHorizontalAlignment(int join) {
		// Both alignment setters compute gravity from both stored codes, so the order of the calls
		// does not matter.
		m_horizontalAlignment = join;
		m_textView.setGravity(AlignmentUtils.getGravityForAlignment(m_horizontalAlignment, m_verticalAlignment));
	}

	public void setTruncationDrawingStyle(int style) {
		// Codes 0 to 3 map to none, START, END and MIDDLE; other codes leave the ellipsize setting
		// unchanged.
		if (style == 0)
			m_textView.setEllipsize(null);
		else if (style == 1)
			m_textView.setEllipsize(TextUtils.TruncateAt.START);
		else if (style == 2)
			m_textView.setEllipsize(TextUtils.TruncateAt.END);
		else if (style == 3)
			m_textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
	}

	public void setVerticalAlignment(int align) {
		m_verticalAlignment = align;
		m_textView.setGravity(AlignmentUtils.getGravityForAlignment(m_horizontalAlignment, m_verticalAlignment));
	}

	public void setWordWrapWidth(int unit, int width) {
    	m_textView.setSingleLine(false);
    	// The limit is only read in onMeasure, so it applies from the next measure pass.
    	m_widthType = unit;
    	m_widthValue = width;
	}
}
