package com.telrebex.android.core.ui;

/**
 * A view that records whether it is attached to a window.
 */
public interface WindowAttachmentListener {
	public boolean isAttachedToWindow();
}
