/*
 * Image display control backed by an IImageControl widget from the control factory. When bound to
 * an ImageDataModel, it copies the model's image into the widget in setValueFromDataModel and
 * writes the widget's image back in setModelValueFromControl. Any other model drops that link, so
 * image syncing stops. Image setters and getImage skip work when no widget exists, while draw mode
 * and content size calls go to the widget directly.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.ImageDataModel;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IImageControl;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class ImageControl extends HeavyweightControl
{
    /**
     * Draw mode values that setImageDrawMode hands unchanged to the widget.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 3;

    private ImageDataModel m_model;

    public ImageControl(UIApplication application, String id)
    {
        super(application, id);

        m_widget = UIPlatform.getControlFactory().createImageControl(this);
    }

    @Override
    protected void setModelValueFromControl(int rowIndex)
    {
        if(m_model != null)
            m_model.setImage(getImage());
    }

    @Override
    public void setDataModel(DataModel m) throws DataSourceException
    {
        // Keeps a typed reference only for ImageDataModel. Null or other model types leave m_model
        // null, so the sync methods do nothing while the superclass still receives the model.
        if(m instanceof ImageDataModel)
            m_model = (ImageDataModel)m;
        else
            m_model = null;

        super.setDataModel(m);
    }

    @Override
    protected void setValueFromDataModel()
    {
        // The superclass step runs first, and then the model's image replaces whatever the widget
        // showed.
        super.setValueFromDataModel();

        if(m_model != null)
            setImage(m_model.getImage());
    }

    public IImage getImage()
    {
        return m_widget != null ? getImageControl().getImage() : null;
    }

    public void setImage(IImage value)
    {
        if(m_widget != null)
            getImageControl().setImage(value);
    }

    /**
     * Builds the image from the named resource through the application on each call; nothing is
     * cached here.
     */
    public void setImage(String resName)
    {
        if(m_widget != null)
            getImageControl().setImage(getApplication().createImageFromResource(resName));
    }

    /**
     * imageReference must be non-null. Its image goes through setImage(IImage), so a missing
     * widget is ignored.
     */
    public void setImage(ImageReference imageReference)
    {
        setImage(imageReference.getImage());
    }

    private IImageControl getImageControl()
    {
        return (IImageControl)m_widget;
    }

    public void setImageDrawMode(int mode)
    {
        getImageControl().setImageDrawMode(mode);
    }

    public int getImageDrawMode()
    {
        return getImageControl().getImageDrawMode();
    }

    public int getContentHeight()
    {
        return getImageControl().getContentHeight();
    }

    public int getContentWidth()
    {
        return getImageControl().getContentWidth();
    }

    public void setContentPreferredSize(int width, int height)
    {
        getImageControl().setContentPreferredSize(width, height);
    }
}
