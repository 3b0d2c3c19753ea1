/*
 * Listener notified by the camera dialog of a taken picture (preview and full size), an error
 * message, or cancellation.
 */
package com.telrebex.application.toolkit.ui.camera;

import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.platform.IImage;

public interface CameraDialogListener extends ContainerListener
{
	  public void onImageTaken(final IImage previewImage, final IImage fullImage);
	  public void onError(final String message);
	  public void onCancel();
}
