/*
 * Holds the camera screen's settings and a CameraDialog, and passes calls between that dialog and
 * CameraActivity. The settings (controls visibility, overlays, crop area) are stored here so the
 * activity can read them in onCreate; once the activity has registered through setActivity, the
 * setters also push changes to it right away. open notifies the dialog and then asks the
 * application UI to start the activity, which reports its lifecycle, the picture and errors back
 * here for the dialog.
 */
package com.telrebex.android.core.ui.media;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.camera.CameraDialog;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IWidget;
import com.telrebex.application.toolkit.ui.platform.camera.ICameraUI;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

public class CameraUI implements ICameraUI
{
    private boolean       m_showsCameraControls = true;
    private DrawableImpl  m_topDrawable;
    private DrawableImpl  m_bottomDrawable;

    /**
     * The crop fields have package access because CameraActivity reads them directly. Per the
     * activity's comments, type 1 means pixels and 2 means percent of the display; any other type,
     * including the initial 0 before setCropArea, disables cropping in that dimension.
     */
    int                   m_cropAreaWidth;
    int                   m_cropAreaHeight;
    int                   m_cropAreaWidthType;
    int                   m_cropAreaHeightType;
    int                   m_cropAreaColor;

    private CameraDialog  m_cameraDialog;
    /**
     * Null until the activity's onCreate registers it; the forwarding methods test it for null.
     */
    private CameraActivity m_cameraActivity;

    public CameraUI(CameraDialog cameraDialog)
    {
        m_cameraDialog = cameraDialog;
    }

    public void setActivity(CameraActivity activity)
    {
        m_cameraActivity = activity;
    }

    /**
     * {@inheritDoc}
     */
    public void create(IWidget widget)
    {
    }
    
    public void dispose()
    {
    }

    public boolean isDisposed()
    {
        return false;
    }

    
    public void repaint()
    {
        if (m_cameraActivity != null)
        {
            // Asks the activity to lay out and redraw, for example after a crop area change.
            m_cameraActivity.refresh();
        }
    }

    public void setOverlayOrientation(int orientation)
    {
    }
    
    public void setTitleBarStyle(TitleBarStyle style)
    {
    }

    /**
     * {@inheritDoc}
     */
    public void setTopOverlayPane(IDrawable drawable)
    {
        // A drawable of any other type is ignored, and the previous overlay stays.
        if (drawable instanceof DrawableImpl)
        {
            m_topDrawable = (DrawableImpl) drawable;

            if (m_cameraActivity != null)
            {
                m_cameraActivity.setTopOverlayView(m_topDrawable.getView());
            }
        }
    }

    public DrawableImpl getTopOverlayPanel()
    {
        return m_topDrawable;
    }

    /**
     * {@inheritDoc}
     */
    public void setBottomOverlayPane(IDrawable drawable)
    {
        if (drawable instanceof DrawableImpl)
        {
            m_bottomDrawable = (DrawableImpl) drawable;

            if (m_cameraActivity != null)
            {
                m_cameraActivity.setBottomOverlayView(m_bottomDrawable.getView());
            }
        }
    }

    public DrawableImpl getBottomOverlayPanel()
    {
        return m_bottomDrawable;
    }

    /**
     * {@inheritDoc}
     */
    public void setCropAreaOverlayPane(IDrawable panel)
    {
    }

    /**
     * {@inheritDoc}
     */
    public void takePicture()
    {
        if (m_cameraActivity != null)
        {
            m_cameraActivity.takePicture();
        }
    }

    /**
     * 
     * @param image
     * @param thumbnail
     */
    public void firePictureTaken(ImageImpl image, ImageImpl thumbnail)
    {
        m_cameraDialog.fireImageTaken(image, thumbnail);
    }

    /**
     * 
     * @param message
     */
    public void fireError(String message)
    {
        m_cameraDialog.fireError(message);
    }

    /**
     * {@inheritDoc}
     */
    public void setShowsCameraControls(boolean showControls)
    {
        m_showsCameraControls = showControls;

        if (m_cameraActivity != null)
        {
            m_cameraActivity.setShowsCameraControls(showControls);
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean getShowsCameraControls()
    {
        return m_showsCameraControls;
    }

    public void setCropArea(int widthType, int width, int heightType, int height, ApplicationColor color)
    {
        m_cropAreaWidth = width;
        m_cropAreaHeight = height;
        m_cropAreaWidthType = widthType;
        m_cropAreaHeightType = heightType;
        // The color is stored as its int value, which the preview's paint uses directly.
        m_cropAreaColor = color.getValue();
    }

    public void open(boolean showLowProfileLossy)
    {
        // The dialog's create and open callbacks run before the activity starts; the activity's
        // onStart then triggers onActivate.
        m_cameraDialog.onCreate();
        m_cameraDialog.onOpen();

        ApplicationUI ui = (ApplicationUI) m_cameraDialog.getApplication().getUI();
        ui.startCameraActivity();
    }
    
    public void callOnActivate()
    {
        m_cameraDialog.onActivate();
    }

    public void callOnClose()
    {
        m_cameraDialog.onClose();
    }
    
    public void callOnDeactivate()
    {
        m_cameraDialog.onDeactivate();
    }
    
    public void close()
    {
        // Finishing the activity leads to its onDestroy, which reports the close back through
        // callOnClose.
        if (m_cameraActivity != null)
        {
            m_cameraActivity.close();
        }
    }
}
