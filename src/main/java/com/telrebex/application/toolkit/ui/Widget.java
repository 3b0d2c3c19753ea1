package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.CouldScroll;
import com.telrebex.application.toolkit.ui.platform.IWidget;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
 * Base for UI objects backed by a platform IWidget. The IWidget can be null or already disposed,
 * so methods check before touching it.
 */
public abstract class Widget extends UIObject
{
	protected IWidget m_widget;
	protected VisualStyle m_visualStyle;

	protected Widget(final UIApplication application, final String name)
	{
		super(application, name);
	}

	@Override
	public void destroy()
	{
		// Parent teardown runs first, while the style and platform widget are still set; both
		// references are dropped afterwards.
		super.destroy();
		m_visualStyle = null;
		m_widget = null;
	}
	
	/**
    * Sets a style for the widget
    * 
    * @param visualStyle the visual style
    */
   public void setVisualStyle(final VisualStyleHider visualStyle)
   {
	  // Listeners run before m_visualStyle is replaced, so during the callback the widget still
	  // holds its old style. visualStyle must not be null, since getStyle() is called on it.
	  fireStyleRequest(visualStyle);
      m_visualStyle = visualStyle.getStyle();
   }
   
   private void fireStyleRequest(final Stylizable stylizable)
	{
   	  // Subclasses must return a non-null array; an empty one simply skips notification.
   	  StyleCallbackListener[] listeners = getStyleListeners();
	  
	  for(StyleCallbackListener listener : listeners)
	  {
		 listener.applyVisualStyle(this, stylizable);
	  }
	}

   /**
    * You should always check for this before any operation on the IWidget m_widget, since the
    * platform may dispose of the IWidget while it is still referenced here.
    * 
    * @return true if IWidget is missing or has been disposed of by the platform already
    */
   public final boolean isDisposed()
   {
      return m_widget == null || m_widget.isDisposed();
   }
   
	/**
 	* This determines if the widget can scroll.
 	* 
 	* @return true if scrolling is possible
 	*/
	public boolean supportsScroll()
	{
		// instanceof is false for a null widget, so a missing IWidget reports no scroll support;
		// disposal is not checked. Every other scroll method starts from this test, which also
		// guards its cast.
		return(m_widget instanceof CouldScroll && ((CouldScroll)m_widget).supportsScroll());
	}

	/**
 	* This determines if scrolling is enabled on the widget.
 	* 
 	* @return true if scrolling is enabled
 	*/
	public boolean isScrollEnabled()
	{
		return supportsScroll() && ((CouldScroll)m_widget).isScrollEnabled();
	}

	/**
 	* This enables or disables scrolling on widgets.
 	* 
 	* @param enable true to enable
 	* 
 	* @return false if widget does not support scrolling
 	*/
	public boolean enableScroll(final boolean enable)
	{
		return supportsScroll() && ((CouldScroll)m_widget).enableScroll(enable);
	}
	
	/* 
 	 * @param delay true to delay
 	 * 
 	 * @return false if widget does not support scrolling
	 */
	public boolean delayTouches(final boolean delay)
	{
		return supportsScroll() && ((CouldScroll)m_widget).delayTouches(delay);
	}
	
	/**
	* This determines if the widget can bounce when scroll bars are at their limits.
 	* 
 	* @return true if bouncing is possible
 	*/
	public boolean supportsBounce()
	{
		// Bounce requires scroll support first; without it the bounce getter and setter return
		// false.
		return supportsScroll() && ((CouldScroll)m_widget).supportsBounce();
	}

	/**
	* This determines if the widget can bounce when scroll bars are at their limits.
 	* 
 	* @return true if bouncing is enabled
	*/
	public boolean isBounceEnabled()
	{
		return supportsBounce() && ((CouldScroll)m_widget).isBounceEnabled();
	}


	/**
	* This enables or disables bouncing on widgets.
 	* 
 	* @param enable true to enable
 	* 
 	* @return false if widget does not support bounce
 	*/
	public boolean enableBounce(final boolean enable)
	{
		return supportsBounce() && ((CouldScroll)m_widget).enableBounce(enable);
	}

	public boolean supportsDirectionalScroll()
	{
		return supportsScroll() && ((CouldScroll)m_widget).supportsDirectionalScroll();
	}
	
	public boolean isDirectionalScrollEnabled()
	{
		return supportsDirectionalScroll() && ((CouldScroll)m_widget).isDirectionalScrollEnabled();
	}

	public boolean enableDirectionalScroll(final boolean enable)
	{
		return supportsDirectionalScroll() && ((CouldScroll)m_widget).enableDirectionalScroll(enable);
	}
	
	/**
	* This determines if scrolling deceleration for this widget is high or low.  By enabling this flag, it can make the
	* scrolling inside the widget feel faster.
 	* 
 	* @return true if the scrolling has a "fast" deceleration
 	*/
	public boolean isFastDecelerationEnabled()
	{
		return supportsScroll() && ((CouldScroll)m_widget).isFastDecelerationEnabled();
	}

	/**
	* This enables or disables the setting for fast deceleration when scrolling on widgets.
 	* 
 	* @param enable true to enable
 	* 
 	* @return false if widget does not support scrolling
 	*/
	public boolean enableFastDeceleration(final boolean enable)
	{
		return supportsScroll() && ((CouldScroll)m_widget).enableFastDeceleration(enable);
	}
	
	/**
	* Forces a redraw of the widget
	*/
	public void refresh()
	{
		// Same as repaint() but overridable; both skip a missing or disposed widget.
		if(!isDisposed())m_widget.repaint();
	}
	
	/**
	* Forces a redraw of the widget; cannot be overridden.
	*/
	public final void repaint()
	{
      if(!isDisposed())m_widget.repaint();
	}
	
	protected abstract StyleCallbackListener[] getStyleListeners();
}
