package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IImageControl;

public class ImageControlImpl extends ControlImpl implements IImageControl
{
  private int m_drawMode;
  private ImageImpl m_image;
  private Dimension m_preferredSize;

  @Override
  public int getContentHeight()
  {
    // Content size is the view's laid-out size, so it is 0 before the first layout.
    return m_view.getHeight();
  }

  @Override
  public int getContentWidth()
  {
    return m_view.getWidth();
  }

  @Override
  public void setFont(ApplicationFont font)
  {
    //Image controls have no font.
    return;
  }

  @Override
  public IImage getImage()
  {
    return m_image;
  }

  @Override
  public int getImageDrawMode()
  {
    return m_drawMode;
  }

  @Override
  public void setContentPreferredSize(int width, int height)
  {
    // The Dimension object is reused, so a value returned earlier by getPreferredDimensions sees
    // later updates.
    if (m_preferredSize == null)
      m_preferredSize = new Dimension(width, height);
    else {
      m_preferredSize.m_width = width;
      m_preferredSize.m_height = height;
    }
  }
  
  @Override
  public Dimension getPreferredDimensions()
  {
    //Note: This means if the preferred size isn't set, then the Control baseclass defined preferred width and height will be used.
    return m_preferredSize != null ? m_preferredSize : super.getPreferredDimensions();
  }

  @Override
  public void setImage(IImage image)
  {
    m_image = (ImageImpl)image;
    if (m_image != null)
      ((ImageViewWithBorder)m_view).setImageBitmap(m_image.getImage());
  }

  @Override
  public void setImageDrawMode(int drawMode)
  {
    // The mode is stored even when it matches no case below. Other values leave the current scale
    // type as it is.
    m_drawMode = drawMode;

    if (m_drawMode == 0)//Scale the image to fit, keeping its aspect ratio, aligned to the top left.
      ((ImageViewWithBorder)m_view).setScaleType(ImageView.ScaleType.FIT_START);
    else if (m_drawMode == 3)//Keep the original size of the image, and center that image in the ImageControl.
      ((ImageViewWithBorder)m_view).setScaleType(ImageView.ScaleType.CENTER);
    else if (m_drawMode == 1)//Scale the image to fill the image control.
      ((ImageViewWithBorder)m_view).setScaleType(ImageView.ScaleType.FIT_XY);
  }

  public ImageControlImpl(ImageControl publicControl)
  {
    super(publicControl);
    ApplicationUI ui = (ApplicationUI)publicControl.getApplication().getUI();
    m_view = new ImageViewWithBorder(ui.getContext());
  }
  
  private class ImageViewWithBorder extends ImageView {
    public ImageViewWithBorder(Context context)
    {
      super(context);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The measured size is recorded as the control's preferred size.
      m_preferred.m_width = getMeasuredWidth();
      m_preferred.m_height = getMeasuredHeight();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
      super.onDraw(canvas);
      // The border is drawn after the image, so it paints over the image's edges.
      if (m_border != null)
        m_border.onDraw(canvas, getLeft(), getTop(), getWidth(), getHeight());
    }
  }
}
