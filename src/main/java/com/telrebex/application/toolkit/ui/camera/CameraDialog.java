package com.telrebex.application.toolkit.ui.camera;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.camera.ICameraUI;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

public class CameraDialog extends Container implements CameraDialogCallback
{
	private TitleBarStyle m_titleBarStyle;
   private ICameraUI m_camera;
	
	public CameraDialog(final UIApplication application, final String name)
	{
		 super(application, name);
		 // One object fills both fields, so the Widget checks such as isDisposed and scroll
		 // support apply to the camera UI.
		 m_widget = m_camera = getApplication().getUI().createCameraUI(this);
	}
	 
   protected CameraDialog _I_CameraDialog()
   {
      return this;
   }

   protected CameraDialog _D_CameraDialog()
   {
      return this;
   }
	 
   /**
    * Same test as isDisposed().
    */
   public boolean isValid()
   {
      return m_widget != null && !m_widget.isDisposed();
   }
   
	/**
	 * Sets the orientation of the dialog overlay panes.
	 * 
	 * @param orientation the overlay orientation.
	 */
	public void setOverlayOrientation(final int orientation)
	{
		// Call only before destroy(), which clears m_camera; this and the other camera calls do
		// not check for that.
		m_camera.setOverlayOrientation(orientation);
	}
	
	/**
	 * Sets the overlay pane that appear above the viewfinder.
	 * 
	 * @param pane the overlay pane.
	 */
	public void setTopOverlayPane(final Drawable pane)
	{
		// The pane is added as a child before its drawable goes to the platform; each overlay
		// setter follows this order.
		addChild(pane);
		m_camera.setTopOverlayPane(pane.getDrawable());
	}
	
	/**
	 * Sets the overlay pane that appear below the viewfinder.
	 * 
	 * @param pane the overlay pane.
	 */
	public void setBottomOverlayPane(final Drawable pane)
	{
		addChild(pane);
		m_camera.setBottomOverlayPane(pane.getDrawable());
	}
	
	/**
    * Sets the overlay pane that renders the crop rectangle over the viewfinder.
    * 
    * @param pane the overlay pane
    */
	public void setCropAreaOverlayPane(final Drawable pane)
	{
		addChild(pane);
		m_camera.setCropAreaOverlayPane(pane.getDrawable());
	}
	
	/**
    * Sets the cropping rectangle, if such functionality is available.  
    * 
    * @param left the left edge 
    * @param top the top edge
    * @param right the right edge
    * @param bottom the bottom edge
    * @param color the crop rectangle color
    */
   public void setCropArea(final int left, final int top, final int right, final int bottom, final ApplicationColor color)
   {
      m_camera.setCropArea(left, top, right, bottom, color);
   }
	
	/**
	 * Takes a picture and returns the image through the CameraDialogCallback.
	 */
	public void takePicture()
	{
	  m_camera.takePicture();
	}

	public void setShowsCameraControls(final boolean showsControls)
	{
	  m_camera.setShowsCameraControls(showsControls);
	}
	
	public boolean getShowsCameraControls()
	{
	  return m_camera.getShowsCameraControls();
	}
	
	public void open(boolean animated)
	{
	  m_camera.open(animated);
	}
	
	public void close()
	{
	  m_camera.close();
	}
	
	public final void setTitleBarStyle(final TitleBarStyle titleBarStyle)
	{
      // Kept locally because the getter returns this copy without asking the camera UI.
      m_titleBarStyle = titleBarStyle;
	  m_camera.setTitleBarStyle(titleBarStyle);
	}

	public final TitleBarStyle getTitleBarStyle()
	{	
	  return m_titleBarStyle; 
	}
	
	/**
	* Triggered by the platform code when a user is done taking a picture.
   * 
   * @param previewImage a miniature image of the fullsized one
   * @param fullImage the full sized image
 	*/
   @Override
	public void fireImageTaken(final IImage previewImage, final IImage fullImage)
	{
		// Only CameraDialogListener instances receive the event. Each call is wrapped, so an
		// exception from one listener is logged and the remaining listeners still run.
		for(ContainerListener listener : getListeners())
		{
		      if(listener instanceof CameraDialogListener)
		      {
		        try
		        {
		          ((CameraDialogListener)listener).onImageTaken(previewImage, fullImage);
		        }
		        catch(Exception ex)
		        {
		          getLog().println(70, "Exception in ApplicationCameraUI.fireImageTaken", ex);
		        }
		      }
		  }
	}
	
	@Override
	public void fireError(final String message)
	{
		for(ContainerListener listener : getListeners())
		{
			if(listener instanceof CameraDialogListener)
			{
				try
				{
					((CameraDialogListener)listener).onError(message);
				}
				catch(Exception ex)
				{
					getLog().println(70, "Exception in ApplicationCameraUI.fireError", ex);
				}
			}
		}
	}
	
	@Override
	public void fireCancel()
	{
		for(ContainerListener listener : getListeners())
		{
			if(listener instanceof CameraDialogListener)
			{
				try
				{
					((CameraDialogListener)listener).onCancel();
				}
				catch(Exception ex)
				{
					getLog().println(70, "Exception in ApplicationCameraUI.fireCancel", ex);
				}
			}
		}
	}
	
   @Override
   public void destroy()
   {
      // Cleared before super.destroy(), which drops m_widget, the same object.
      m_camera = null;
      super.destroy();
   }
}
