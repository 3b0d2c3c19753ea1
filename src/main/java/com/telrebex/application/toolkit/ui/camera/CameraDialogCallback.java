/*
 * Callbacks the platform camera code uses to report a taken picture, an error or a cancellation
 * back to the dialog.
 */
package com.telrebex.application.toolkit.ui.camera;

import com.telrebex.application.toolkit.ui.ContainerListenerCallback;
import com.telrebex.application.toolkit.ui.platform.IImage;

public interface CameraDialogCallback extends ContainerListenerCallback
{
	void fireImageTaken(final IImage previewImage, final IImage fullImage);
	void fireError(final String message);
	void fireCancel();
}
