package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Alert;
import com.telrebex.application.toolkit.ui.MessageBox;
import com.telrebex.application.toolkit.ui.Popover;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.camera.CameraDialog;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.document.DocumentPreview;
import com.telrebex.application.toolkit.ui.platform.camera.ICameraUI;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.clientvdsc.application.ApplicationWorker;

/**
 * Platform specific.
 */
public interface IApplicationUI extends ApplicationWorker
{
	public void start();
	
	public void stop();

	/**
	 * Each create method receives the toolkit object it will back and returns its platform peer.
	 */
	public IScreen createScreen(Screen screen);

	public IPopup createPopup(Popup p);

	public IAlert createAlert(Alert p);

	public IMessageBox createMessageBox(MessageBox p);

	public IPopover createPopover(Popover p);

	/**
	 * The boolean result carries the user's answer.
	 */
	public boolean ask(String question, VisualStyle visualStyle);

	/**
	 * buttons lists the choices and defaultButton picks one of them in advance. The int result
	 * identifies the choice made.
	 */
	public int ask(boolean DisplaySave, String title, String message,
			List buttons, int defaultButton, VisualStyle visualStyle);

	public void info(String message, VisualStyle visualStyle);

	public void warning(String message, VisualStyle visualStyle);

	public void error(String message, VisualStyle visualStyle);

	/**
	 * Returns the text entered in answer to the prompt.
	 */
	public String input(String prompt, VisualStyle visualStyle);

	/**
	 * Document preview returns a manager rather than a plain peer.
	 */
	public IDocumentPreviewManager createDocumentPreview(DocumentPreview p);

	/**
	 * Only for valid state, after creation any further call will marked as
	 * illegal exception
	 * 
	 * @return Valid state
	 */
	public boolean isValid();

	/**
	 * Self explaining.
	 * 
	 * @return Foreground
	 */
	public boolean isForeground();

	/**
	 * Put application at the top of z order stack.
	 */
	public void foreground();

	/**
	 * Send application to the bottom of z order stack.
	 */
	public void background();

	/**
	 * Select this application.
	 */
	public void select();

	/**
	 * Temporary deselect this application.
	 */
	public void deselect();

	public IReminderSetter getReminderSetter();

	/**
	 * setTitle and setImage apply to the application as a whole, not to a single screen.
	 */
	public void setTitle(String title);

	public void setImage(IImage image);

	/**
	 * Disable landscape screen orientation in case of small screens.
	 */
	public void disableLandscapeScreenOrientation();

	/**
	 * Set custom title bar style.
	 * 
	 * @param style Title bar style
	 */
	public void setTitleBarStyle(TitleBarStyle style);

	/**
	 * Set supported screen orientations.
	 * 
	 * @param fromOrientation From orientation
	 * @param toOrientation To orientation
	 */
	public void setSupportedScreenOrientations(int fromOrientation,
			int toOrientation);

	/**
	 * Saves screen shot to the file system and returns its absolute path.
	 * 
	 * @return Path to file
	 */
	public String saveScreenShot();
	
	/**
	 * Returns instance of ICameraUI for UI manipulation, allows launching camera applications on the device.
	 * 
	 * @param dialog CameraDialog
	 * @return ICameraUI
	 */
	public ICameraUI createCameraUI(CameraDialog dialog);
}
