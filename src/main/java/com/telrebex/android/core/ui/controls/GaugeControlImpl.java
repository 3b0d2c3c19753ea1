/*
 * Provides a focusable plain view for a gauge control, with three state containers for the
 * background, fill and tracker drawables, each holding an enabled, a focused and a disabled
 * drawable. The background setters store a drawable and then rebuild the view's background from
 * that container's state-list drawable. The fill and tracker setters only store into their
 * containers. The tracker value is a plain field that nothing here changes after
 * setInitialTrackerValue.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.GaugeControl;
import com.telrebex.application.toolkit.ui.platform.IGaugeControl;

public class GaugeControlImpl extends ControlImpl implements IGaugeControl
{
  private GaugeView m_gaugeView;
  
  /**
   * Returned unchanged by getTrackerValue; it stays 0 until setInitialTrackerValue is called.
   */
  private float m_trackerValue;
  
  private MultiStateDrawableContainer m_backgroundStateContainer;
  private MultiStateDrawableContainer m_fillStateContainer;
  private MultiStateDrawableContainer m_trackerStateContainer;
  
  @Override
  public void setInitialTrackerValue(float initialValue)
  {
    m_trackerValue = initialValue;
  }
  
  @Override
  public float getTrackerValue()
  {
    return m_trackerValue;
  }
  
  @Override
  public void setBackground(Background background)
  {
    // The argument must be a non-null BackgroundImpl; null throws a NullPointerException at
    // getDrawable before the view is touched.
    m_backgroundStateContainer.setEnabled(((BackgroundImpl)background).getDrawable());
    m_gaugeView.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
    // Refreshing gives the newly installed drawable the view's current enabled and focused state.
    m_gaugeView.refreshDrawableState();
  }

  @Override
  public void setFocusedBackground(Background background)
  {
    m_backgroundStateContainer.setFocused(((BackgroundImpl)background).getDrawable());
    m_gaugeView.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
    m_gaugeView.refreshDrawableState();
  }

  @Override
  public void setDisabledBackground(Background background)
  {
    m_backgroundStateContainer.setDisabled(((BackgroundImpl)background).getDrawable());
    m_gaugeView.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
    m_gaugeView.refreshDrawableState();
  }

  @Override
  public void setFillBackground(Background background)
  {
    // Stored only; unlike the background setters, this does not rebuild the view's background.
    m_fillStateContainer.setEnabled(((BackgroundImpl)background).getDrawable());
  }

  @Override
  public void setFillFocusedBackground(Background background)
  {
    m_fillStateContainer.setFocused(((BackgroundImpl)background).getDrawable());
  }

  @Override
  public void setFillDisabledBackground(Background background)
  {
    m_fillStateContainer.setDisabled(((BackgroundImpl)background).getDrawable());
  }

  @Override
  public void setTrackerBackground(Background background)
  {
    m_trackerStateContainer.setEnabled(((BackgroundImpl)background).getDrawable());
   }

  @Override
  public void setTrackerFocusedBackground(Background background)
  {
    m_trackerStateContainer.setFocused(((BackgroundImpl)background).getDrawable());
  }

  @Override
  public void setTrackerDisabledBackground(Background background)
  {
    m_trackerStateContainer.setDisabled(((BackgroundImpl)background).getDrawable());
   }

  public GaugeControlImpl(GaugeControl publicControl)
  {
    super(publicControl);
    ApplicationUI ui = (ApplicationUI)publicControl.getApplication().getUI();
    m_gaugeView = new GaugeView(ui.getContext());
    m_view = m_gaugeView;
    
    m_backgroundStateContainer = new MultiStateDrawableContainer();
    m_fillStateContainer = new MultiStateDrawableContainer();
    m_trackerStateContainer = new MultiStateDrawableContainer();
  }
  
  private class GaugeView extends View {
    
    public GaugeView(Context context)
    {
      super(context);
      // Without focusability the view would never get focus, and onFocusChanged would never report
      // gained or lost focus to the control.
      setFocusable(true);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Copies Android's measured size into the enclosing control's m_preferred.
      m_preferred.m_width = getMeasuredWidth();
      m_preferred.m_height = getMeasuredHeight();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
      super.onDraw(canvas);
    }
    
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
      if (focused)
        m_control.fireOnFocusGained();
      else
        m_control.fireOnFocusLost();
    }
  }
}
