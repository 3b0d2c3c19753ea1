package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IPopover;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.clientvdsc.application.strings.StringResource;

/**
 * Container backed by a platform popover. Its listeners are ContainerListeners; those that are
 * also PopoverListeners receive onDismiss.
 */
public class Popover extends Container implements PopoverListenerCallback
{
    private IPopover m_popover;
    ContainerSize m_size;
    private TitleBarStyle m_titleBarStyle;
    private IImage m_image;
    private String m_title;
    private Screen m_screen;
    private boolean m_blocking;

    public Popover(UIApplication application, String id)
    {
    	super(application, id);
    	// Also stored as m_widget, so the inherited getContainer and layout calls reach this
    	// popover. The null check below allows createPopover to return null; isValid reports false
    	// in that case.
    	m_widget = m_popover = getApplication().getUI().createPopover(this);
    	if(m_popover != null)
    	{
    		m_popover.setColumnWidth(0, 0, 1);
    	}
    }
    
    protected Popover _I_Popover()
    {
        onCreate();
        return this;
    }
    
    protected Popover _D_Popover()
    {
        return this;
    }
    
    @Override
    public Screen getScreen()
    {
    	return m_screen;
    }

	/**
     * Gets the size of this popover.
     * @return The size of this popover.
     */
    public ContainerSize getSize()
    {
        return m_size;
    }
    
    /**
     * Sets the size of this popover.
     * @param x X co-ordinate of component.
     * @param y Y co-ordinate of component.
     * @param width component width.
     * @param height component height.
     */
    public void setSize(int x, int y, int width, int height)
    {
        setSize(new ContainerSize(x, y, width, height));
    }

    /**
     * Sets the size of this popover.
     * @param size component size.
     */
    public void setSize(ContainerSize size)
    {
        m_size = size;
        m_popover.setSize(size);
    }
    
    /**
     * Dismisses the popover.
     * @return true if the operation was successful; false, if the popover
     * is not being actively displayed.
     */
    public boolean dismiss()
    {
    	boolean retval = false;

    	// If the popover is not showing, this returns false without calling the platform. Neither
    	// branch runs the listeners or onDeactivate; those run only in onDismiss.
    	if(!m_popover.isShowing())
    	{
    		retval = false;
    	}
    	else
    	{
	        m_popover.dismiss();
	        retval = true;
    	}

        return (retval);
    }
    
    public boolean isBlocking()
    {
    	return m_blocking;
    }
    
    public void setBlocking(boolean value)
    {
    	// Kept locally so isBlocking answers without querying the platform.
    	m_blocking = value;
    	m_popover.setBlocking(value);
    }
    
    public IPopover getUIPopover()
    {
    	return m_popover;
    }
    
    @Override
	protected void beforeCreate()
	{
		// Runs inside onCreate before listeners' onCreate, so they see the application style
		// already applied.
		setVisualStyle(new VisualStyleHider(getApplication().getVisualStyle()));
	}
    
    public void addListener(PopoverListener listener)
    {
        super.addListener(listener);
    }
    
    public void setLeftTitleBarAction(ApplicationAction action)
    {
    	m_popover.setLeftTitleBarAction(action);
    }
    
    public void setRightTitleBarAction(ApplicationAction action)
    {
    	m_popover.setRightTitleBarAction(action);
    }

	@Override
	public void setScreen(Screen screen)
	{
		m_screen = screen;
	}
	
    public boolean show(boolean animate, AnchorPosition position)
	{
        boolean shown = false;
    	if (m_popover.show(animate, position))
        {
    		// Activation listeners run only when the platform reports the popover as shown.
    		onActivate();
            shown = true;
        }

		return (shown);
	}

	public void removeListener(PopoverListener listener)
    {
        super.removeListener(listener);
    }

	public void onDismiss()
	{
    	// Only PopoverListeners are notified, and they receive the owning screen, which is null
    	// until setScreen or after destroy.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
        	if (listeners[i] instanceof PopoverListener)
        	{
	            try
	            {
	                ((PopoverListener) listeners[i]).onDismiss(m_screen, this);
	            }
	            catch(Exception e)
	            {
	                getLog().println(70, "Exception in Popover.onDismiss", e);
	            }
        	}
        }
        // Runs after the dismiss listeners, so they see the popover still active.
        onDeactivate();
	}

	public boolean isValid()
    {
    	return (m_popover != null && !m_popover.isDisposed());
    }
    
	public final void add(Drawable drawable, final String alignment)
	{
		// Registered as a child first, so it is styled and later destroyed with the popover,
		// before the platform adds its native view.
		addChild(drawable);
		m_popover.add(drawable.getDrawable(), alignment);
	}
	
	public int startNewRow()
	{
		return m_popover.startNewRow();
	}
	
	public void setColumnWidth(int columnId, int span, int width)
	{
		m_popover.setColumnWidth(columnId, span, width);
	}
	
	public void setRowHeight(int rowId, int span, int height)
	{
		m_popover.setRowHeight(rowId, span, height);
	}
	
    /**
     * Gets the image.
     * @return the image
     */
    public final IImage getImage()
    {
        return m_image;
    }
    
    /**
     * Sets the image.
     * @param image image
     */
    public final void setImage(IImage image)
    {
        m_image = image;
        m_popover.setImage(image);
    }

    /**
     * Sets the image.
     * @param ref image reference
     */
    public final void setImage(ImageReference ref)
    {
        setImage(ref.getImage());
    }
    
    public final void setTitle(StringResource message)
    {
        setTitle(message.getString());
    }
    
    /**
     * Sets the title text.
     * @param text the text
     */
    public final void setTitle(String text)
    {
    	m_title = text;
        m_popover.setTitle(text);
    }
    
    /**
     * Gets the title text.
     * @return the title text
     */
    public final String getTitle()
    {
        return m_title;
    }

    /**
     * Sets the styles of the title bar.
     * @param titleBarStyle title bar styles
     */
    public final void setTitleBarStyle(TitleBarStyle titleBarStyle)
    {
        m_titleBarStyle = titleBarStyle;
        m_popover.setTitleBarStyle(titleBarStyle);
    }
    
    /**
     * Gets the styles of the title bar.
     * @return title bar styles
     */
    public final TitleBarStyle getTitleBarStyle()
    {
        return m_titleBarStyle;
    }

	public void destroy()
	{
		// Children and the widget are destroyed first. The platform popover is then disposed once
		// and cleared, so a second destroy skips the dispose.
		super.destroy();
		
    	if(m_popover != null)
	    {
    		m_popover.dispose();
    		m_popover = null;
	    }
    	m_screen = null;
	}
}
