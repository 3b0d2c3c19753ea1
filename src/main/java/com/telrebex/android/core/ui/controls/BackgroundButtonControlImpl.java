/*
 * Button whose background is a state-list drawable that gathers separate drawables for the
 * enabled, disabled, focused and selected states. Each setter stores its drawable and then calls
 * the inherited updateImageState. The constructor installs that state list on the button view and
 * removes the padding. Text shows on a single line, left-aligned, vertically centred and cut with
 * an ellipsis at the end. The image is placed as a compound drawable at the left or right of the
 * text.
 */
package com.telrebex.android.core.ui.controls;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.telrebex.android.core.ui.AlignmentUtils;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IBackgroundButtonControl;

public class BackgroundButtonControlImpl extends BaseButtonControlImpl implements IBackgroundButtonControl {

	/**
	 * One shared empty state list fills the compound slot opposite the image.
	 */
	private static final StateListDrawable EMPTY_DRAWABLE = new StateListDrawable();

	private MultiStateDrawableContainer m_backgroundStateContainer;

	@SuppressWarnings("deprecation")
	public BackgroundButtonControlImpl(Control control) {
		super(control);

		m_backgroundStateContainer = new MultiStateDrawableContainer();

		m_buttonView.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
		m_buttonView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		m_buttonView.setPadding(0, 0, 0, 0);
		m_buttonView.setSingleLine();
		m_buttonView.setEllipsize(TextUtils.TruncateAt.END);
	}

	//
	// IBackgroundButtonControl

	@Override
	public void setBackground(Background background) {
		m_backgroundStateContainer.setEnabled(((BackgroundImpl) background).getDrawable());
		updateImageState();
	}

	@Override
	public void setDisabledBackground(Background background) {
		m_backgroundStateContainer.setDisabled(((BackgroundImpl) background).getDrawable());
		updateImageState();
	}

	@Override
	public void setFocusedBackground(Background background) {
		m_backgroundStateContainer.setFocused(((BackgroundImpl) background).getDrawable());
		updateImageState();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Drawable getBackgroundDrawable() {
		// Returns the same state list that the constructor installs on the button view.
		return m_backgroundStateContainer.getStateListDrawable();
	}

	@Override
	public void setHorizontalImageAlignment(int horizontalImageAlignment) {
		// 0 = left, 2 = right, 1 = center
		if (horizontalImageAlignment == 0) {
			// Value 1 places the image on the left, the same as value 0; any other value leaves
			// the compound drawables as they are.
			m_buttonView.setCompoundDrawablesWithIntrinsicBounds(m_imageStateContainer.getStateListDrawable(), null,
					EMPTY_DRAWABLE, null);
		} else if (horizontalImageAlignment == 2) {
			m_buttonView.setCompoundDrawablesWithIntrinsicBounds(EMPTY_DRAWABLE, null,
					m_imageStateContainer.getStateListDrawable(), null);
		} else if (horizontalImageAlignment == 1) {
			m_buttonView.setCompoundDrawablesWithIntrinsicBounds(m_imageStateContainer.getStateListDrawable(), null,
					EMPTY_DRAWABLE, null);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setHorizontalTextAlignment(int horizontalTextAlignment) {
		// vertically centred
		m_buttonView.setGravity(AlignmentUtils.getGravityForAlignment(horizontalTextAlignment, 1));
	}

	@Override
	public void setSelectedBackground(Background background) {
		m_backgroundStateContainer.setSelected(((BackgroundImpl) background).getDrawable());
		updateImageState();
	}

	@Override
	public void setSpacing(int left, int right, int top, int bottom) {
		// The arguments are reordered because setPadding takes left, top, right, bottom.
		m_buttonView.setPadding(left, top, right, bottom);
	}
}
