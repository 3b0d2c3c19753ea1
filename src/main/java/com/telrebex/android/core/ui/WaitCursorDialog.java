/*
 * Shows a wait indicator as a dialog configured from a WaitCursor. The constructor picks a theme
 * and window flags from the cursor's background and blocking setting, then installs a
 * WaitCursorView as its content. That view lays out an indeterminate progress bar, animated from
 * the cursor's image frames when it has any, followed by optional styled text. Its onMeasure
 * replaces the measured size using the cursor's width and height types. The window then wraps that
 * size and is placed by the cursor's alignments.
 */
package com.telrebex.android.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.bl.images.AnimatedImageList;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.WaitCursor;

public class WaitCursorDialog extends Dialog {

	WaitCursor m_waitCursor;

	@SuppressWarnings("deprecation")
	public WaitCursorDialog(Context context, WaitCursor waitCursor) {
		// A translucent, untitled theme is used when the cursor has its own background, so that
		// background is the only visible frame; otherwise the platform dialog frame is shown.
		super(context, waitCursor.getBackground() != null ? android.R.style.Theme_Translucent_NoTitleBar
				: android.R.style.Theme_Dialog);

		m_waitCursor = waitCursor;

		Window window = getWindow();

		// Blocking cursors dim what lies behind to 30 percent. Non-blocking ones let touches
		// outside the window reach the windows behind and do not take key focus.
		if (m_waitCursor.isBlocking()) {
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.dimAmount = 0.3f;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

		setContentView(new WaitCursorView(context));

		window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		window.setGravity(AlignmentUtils.getGravityForAlignment(m_waitCursor.getHorizontalAlignment(), m_waitCursor
				.getVerticalAlignment()));

		// Keeps the back key from dismissing the dialog, so only code can close it.
		setCancelable(false);
	}

	private class WaitCursorView extends LinearLayout {
		@SuppressWarnings("deprecation")
		public WaitCursorView(Context context) {
			super(context);

			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER);
			setPadding(8, 10, 8, 10);

			ProgressBar progressBar = new ProgressBar(getContext());
			progressBar.setIndeterminate(true);
			addView(progressBar);

			if (m_waitCursor.getBackground() != null) {
				setBackgroundDrawable(((BackgroundImpl) m_waitCursor.getBackground()).getDrawable());
			}

			AnimatedImageList frames = m_waitCursor.getImageList();

			// Every frame gets the same duration, so four frames at 100 ms give a 400 ms cycle; a
			// null or empty list keeps the platform spinner.
			if (frames != null && frames.size() > 0) {
				AnimationDrawable d = new AnimationDrawable();

				int duration = (int) frames.getDuration();

				for (int i = 0; i < frames.size(); ++i) {
					BitmapDrawable frame = new BitmapDrawable(getContext().getResources(),
							((ImageImpl) frames.getImage(i)).getImage());
					d.addFrame(frame, duration);
				}

				progressBar.setIndeterminateDrawable(d);
			}

			if (m_waitCursor.getText() != null) {
				TextView textView = new TextView(getContext());

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(12, 0, 0, 0);

				addView(textView, layoutParams);

				textView.setText(m_waitCursor.getText());

				ApplicationFont font = m_waitCursor.getFont();

				if (font != null) {
					textView.setTypeface(FontProvider.getTypeFaceForFont(font));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
				}

				if (m_waitCursor.getForeColor() != null) {
					textView.setTextColor(m_waitCursor.getForeColor().getValue());
				}

				TextShadow textShadow = m_waitCursor.getTextShadow();

				if (textShadow != null) {
					textView.setShadowLayer(1, textShadow.getShadowXOffset(), textShadow.getShadowYOffset(), textShadow
							.getShadowColor().getValue());
				}
			}
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The super call must come first so that the measured size used by type 0 is valid;
			// width or height types other than 0, 1 and 2 leave that side at 0.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			int width = 0;
			int height = 0;

			switch (m_waitCursor.getWidthType()) {
			// measured size
			case 0:
				width = getMeasuredWidth();
				break;

			// percentage of the display
			case 2:
				// For example, a 720 pixel display and a width of 50 gives 360; multiplying before
				// dividing means the integer rounding happens only once.
				width = (Display.getWidth() * m_waitCursor.getWidth()) / 100;
				break;

			// fixed size
			case 1:
				width = m_waitCursor.getWidth();
				break;
			}

			switch (m_waitCursor.getHeightType()) {
			case 0:
				height = getMeasuredHeight();
				break;

			case 2:
				height = (Display.getHeight() * m_waitCursor.getHeight()) / 100;
				break;

			case 1:
				height = m_waitCursor.getHeight();
				break;
			}

			setMeasuredDimension(width, height);
		}
	}
}
