package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.CouldScroll;
import com.telrebex.application.toolkit.ui.platform.IContainer;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * Base class for UI widgets that can contain other widgets.
 */
public class Container extends Widget implements ContainerListenerCallback
{
	/**
	 * Background style for this container.
	 */
	protected Background m_background;

	/**
	 * Box an insets around this container objects.
	 */
	private Insets m_insets;

	/**
	 * Widgets contained in this Container.
	 */
	protected ArrayImpl m_widgets = new ArrayImpl();

	/**
	 * Listeners interested in events from this container.
	 */
	private ArrayImpl m_listeners;

	/**
	 * Used to guard access to the listeners collection.
	 */
	private final Object m_listenersLock = new Object();

	/**
	 * An empty array to avoid creating one all the time.  It's better to use one
	 * allocated object than to keep trashing the heap with newly created
	 * objects.
	 */
	private static final ContainerListener[] EMPTY = new ContainerListener[0];
    
    /**
     * Constructor.
     * @param application Owning application.
     * @param id String to identify this application object to other application objects.
     */
    protected Container(UIApplication application, String id)	
    {
        super(application, id);
    }
    
    /**
     * The cast fails with ClassCastException if a subclass stores a native widget that is not an
     * IContainer.
     */
    @Override
    public IContainer getContainer()
    {
    	return (IContainer) m_widget;
    }

    /**
     * A callback the container calls after it has been opened.  Implementations
     * may override this method to do internal initialization or setup.
     */
    protected void afterOpen()
    {
    }

    /**
     * A callback the container calls before it has been opened.  Implementations
     * may override this method to do internal initialization or setup.
     */
    protected void beforeOpen()
    {
    }

    /**
     * A callback the container calls before it has been closed (removed from the
     * display and destroyed).  Implementations may override this method to do
     * internal cleanup.
     */
    protected void beforeClose()
    {
    }

    /**
     * A callback the container calls before create processing.  Implementations
     * may override this method to do internal initialization or setup.
     */
    protected void beforeCreate()
    {
    }

    /**
     * A callback the container calls after create processing.  Implementations
     * may override this method to do internal initialization or setup.
     */
    protected void afterCreate()
    {
    }

    /**
     * A callback the container calls after it has been closed (removed from the
     * display).
     */
    protected void afterClose()
    {
        // Closing ends with destroy, so after onClose this container and all its children are
        // destroyed. An override that skips this keeps them alive.
        destroy();
    }

    /**
     * A callback the container calls after it is added to the parent container's
     * or screen's view hierarchy.  Implementations may override this method if
     * they wish to participate in the application-wide navigation models.
     */
    @Override
    public void onActivate()
    {
        callOnActivate();
    }

    /**
     * A callback the container calls before it is removed from the parent
     * container's or screen's view hierarchy.  Implementations may override this
     * method if they wish to participate in the application-wide navigation
     * models.
     */
    @Override
    public void onDeactivate()
    {
        callOnDeactivate();
    }

    @Override
    public void destroy()
    {
        // Children are destroyed before this widget, so they are torn down while the parent is
        // still intact.
        destroyWidgets();
        super.destroy();
    }

    /**
     * Destroys all of the container's widgets, leaving the container as a
     * zombie.
     */
    protected void destroyWidgets()
    {
        // Entries that are not Widgets, including null slots padded by setChild, are skipped. The
        // list is cleared afterwards, so a second call destroys nothing.
        int count = m_widgets.size();
        for(int i = 0; i < count; i++)
        {
            Object test = m_widgets.getElement(i);
            if (test instanceof Widget)
            {
                ((Widget) test).destroy();
            }
        }
        m_widgets.clear();
    }

    /**
     * Gets <code>this</code>.
     * @return <code>this</code>.
     */
    protected Container _D_Container()
    {
        return this;
    }

    protected Container _I_Container()
    {
        // Runs the full create sequence: beforeCreate, then the listeners, then afterCreate.
        onCreate();
        
        return this;
    }

    /**
     * Calls OnCreate() for each listener.
     */
    protected void callOnCreate()
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            // Each listener has its own try, so a listener that throws is logged and the remaining
            // listeners still run.
            try
            {
                listeners[i].onCreate(this);
            }
            catch(Exception e)
            {
                getLog().println(70, "Exception in Container.callOnCreate", e);
            }
        }
    }

    /**
     * Calls OnOpen() for each listener.
     */
    protected void callOnOpen()
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            try
            {
                listeners[i].onOpen(this);
            }
            catch(Exception e)
            {
                getLog().println(70, "Exception in Container.callOnOpen", e);
            }
        }

        // Call OnOpen on any children.
        int count = m_widgets.size();
        for(int i = 0; i < count; i++)
        {
            Object test = m_widgets.getElement(i);
            if (test instanceof Container)
            {
                ((Container) test).onOpen();
            }
        }
    }
    
    /**
     * Calls OnClose() for each listener.
     */
    protected void callOnClose()
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            try
            {
                listeners[i].onClose(this);
            }
            catch(Exception e)
            {
                getLog().println(70, "Exception in Container.callOnClose", e);
            }
        }

        // Call OnClose on any children.
        int count = m_widgets.size();
        for(int i = 0; i < count; i++)
        {
            Object test = m_widgets.getElement(i);
            if (test instanceof Container)
            {
                ((Container) test).onClose();
            }
        }
    }
    
    /**
     * Gets the listeners as style callback listeners.
     *
     * @return listeners as StyleCallbackListeners
     */
    protected StyleCallbackListener[] getStyleListeners()
    {
    	// Works through array covariance: ContainerListener is a StyleCallbackListener, so the
    	// snapshot array is returned as is.
    	return getListeners();
    }

    /**
     * Gets an array containing the current set of listeners.
     * @return An array containing the current set of listeners.
     */
    protected ContainerListener[] getListeners()
    {
        // Listeners are copied under the lock and called outside it. A listener may add or remove
        // listeners during dispatch without changing the loop in progress. The zero-length EMPTY
        // array is shared because it cannot be modified.
        synchronized (m_listenersLock)
        {
        	ContainerListener[] listeners;
            if(m_listeners == null)
            {
                listeners = EMPTY;
            }
            else
            {
                listeners = new ContainerListener[m_listeners.size()];
                m_listeners.copyTo(listeners);
            }
            
            return listeners;
        }
    }

    /**
     * Calls OnActivate() for each listener.
     */
    protected void callOnActivate()
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            try
            {
                listeners[i].onActivate(this);
            }
            catch(Exception e)
            {
                getLog().println(70, "Exception in Container.callOnActivate", e);
            }
        }
    }
    
    /**
     * Calls OnDeactivate() for each listener.
     */
    protected void callOnDeactivate()
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            try
            {
                listeners[i].onDeactivate(this);
            }
            catch(Exception e)
            {
                getLog().println(70, "Exception in Container.callOnDeactivate", e);
            }
        }
    }
    
    /**
     * Calls OnReveal() for each listener (which is interested in listening to
     * such events).
     * @param child Child being revealed.
     */
    protected void callOnReveal(Drawable child)
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            // Listeners that are not ScrollableContainerListeners are skipped silently.
            if(listeners[i] instanceof ScrollableContainerListener)
            {
                try
                {
                	((ScrollableContainerListener) listeners[i]).onReveal(this, child);
                }
                catch(Exception e)
                {
                    getLog().println(70, "Exception in Container.callOnReveal", e);
                }
            }
        }
    }

    /**
     * Calls OnConceal() for each listener (which is interested in listening to
     * such events).
     * @param child Child being concealed.
     */
    protected void callOnConceal(Drawable child)
    {
    	// Get listeners in thread-safe manner.
    	ContainerListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for(int i = 0; i < listeners.length; i++)
        {
            if(listeners[i] instanceof ScrollableContainerListener)
            {
                try
                {
                	((ScrollableContainerListener) listeners[i]).onConceal(this, child);
                }
                catch(Exception e)
                {
                    getLog().println(70, "Exception in Container.callOnConceal", e);
                }
            }
        }
    }

    // Javadoc inherited from interface
    @Override
    public void addListener(ContainerListener listener)
    {
        synchronized (m_listenersLock)
        {
            // The list is created on first add. Duplicate adds are ignored, so each listener is
            // called once per event.
            if (m_listeners == null)
            {
                m_listeners = new ArrayImpl();
            }
            if(!m_listeners.contains(listener))
            {
                m_listeners.add(listener);
            }
        }
    }

    // Javadoc inherited from interface
    @Override
    public void removeListener(ContainerListener listener)
    {
        synchronized (m_listenersLock)
        {
            // Removing when no listener was ever added does nothing.
            if (m_listeners != null)
            {
                m_listeners.remove(listener);
            }
        }
    }

    @Override
    public void onCreate()
    {
        // Order is fixed: subclass setup, then listeners, then subclass follow-up.
        beforeCreate();
        callOnCreate();
        afterCreate();
    }

    @Override
    public void onOpen()
    {
        beforeOpen();
        callOnOpen();
        afterOpen();
    }

    @Override
    public void onClose()
    {
        // afterClose destroys the container, so nothing may use it after onClose returns.
        beforeClose();
        callOnClose();
        afterClose();
    }
    
    /**
     * Sets the style that this view uses for rendering.
     * @param hider new visual style
     */
    public void setVisualStyle(VisualStyleHider hider)
    {
        super.setVisualStyle(hider);
        // The cast below requires a ContainerStyle. Any other non-null style throws
        // ClassCastException.
        m_visualStyle = hider.getStyle();
        
        // The style's background is used only while no background has been set explicitly. Once
        // setBackground has run, later styles do not replace it.
        if(m_visualStyle != null && m_background == null && !isDisposed())
        {
	        ContainerStyle containerStyle = (ContainerStyle) m_visualStyle;
	        Background background = containerStyle.getBackground();
	        
	        if(background != null)
	        {
	        	setBackground(background);
	        }
        }

        int count = m_widgets.size();
        for(int i = 0; i < count; i++)
        {
            // The same hider is passed to every Widget child; null slots and non-Widget entries
            // are skipped.
            Object widget = m_widgets.getElement(i);
            if (widget instanceof Widget)
            {
                ((Widget) widget).setVisualStyle(hider);
                hider.applyVisualStyle(m_visualStyle);
            }
        }
    }
    
    /**
     * Set the index'th child of this container.
     * @param index Index of the child to set.
     * @param child Object that represents this child.
     */
    protected void setChild(int index, Object child)
    {
        // Pads with nulls until index is valid. With size 2 and index 4, nulls go into slots 2, 3
        // and 4, then slot 4 is replaced.
        while(m_widgets.size() <= index)
        {
            m_widgets.add(null);
        }

        m_widgets.setElement(index, child);
        
        // A null child only clears the slot and gets no style.
        if(child != null)
        {
            applyStyleToChild(child);
        }
    }
    
    /**
     * Adds a child to the container.
     * @param child object that represents this child.
     */
    protected void addChild(Object child)
    {
        // The child is appended, then styled from this container's current style.
        m_widgets.add(child);
        applyStyleToChild(child);
    }

    /**
     * Removes a child from the container.
     * @param child Object that represents the child.
     */
    protected void removeChild(Object child)
    {
        // The child is only dropped from the list. It is not destroyed, so the caller still owns
        // it.
        m_widgets.remove(child);
    }

    /**
     * Applies style information to the child represented by the passed in object.
     * @param child Object representing child to which style data is applied.
     */
    protected void applyStyleToChild(Object child)
    {
        if(child instanceof Widget)
        {
            Widget test = (Widget) child;

            // Each child gets its own hider wrapping this container's style at the moment it is
            // added.
            VisualStyleHider hider = new VisualStyleHider(m_visualStyle);
            test.setVisualStyle(hider);
        }
    }
    
    /**
     * Gets the widget at index specified.
     * @param index Index to widget to return.
     * @return The widget at the index, or null if the index is out of range.
     */
    protected Widget getWidget(int index)
    {
        Widget widget = null;
        if(index >= 0 && index < m_widgets.size())
        {
            // A null slot returns null. A non-Widget entry at a valid index throws
            // ClassCastException.
            widget = (Widget) m_widgets.getElement(index);
        }
        return widget;
    }
    
    /**
     * Returns the number of widgets managed by the container.
     * @return The number of widgets managed by the container.
     */
    protected int getWidgetCount()
    {
        return m_widgets.size();
    }

    /**
     * Sets the background style.
     * @param background New background value.
     */
    public void setBackground(Background background)
    {
        // Stored even when disposed, so getBackground reports it and style-supplied backgrounds
        // are no longer applied.
        m_background = background;
        if(!isDisposed())
        {
            getContainer().setBackground(background);
        }
    }
    
    /**
     * Sets the current overlay.
     * @param overlay New overlay value.
     */
    public final void setOverlay(Overlay overlay)
    {
    	// The overlay is not stored; a call made while disposed has no effect.
    	if (!isDisposed())
    	{
    		getContainer().setOverlay(overlay);
    	}
    }

    /**
     * Gets the background style.
     * @return background style.
     */
    public final Background getBackground()
    {
        return m_background;
    }
    
    /**
     * Sets background rectable color.  This method creates a new background fill.
     * @param color Background color.
     */
    public final void setBackColor(ApplicationColor color)
    {
    	setBackground(Background.createColorRectangleBackground(color));
    }
    
    /**
     * Causes the native container to resize all children.
     */
    public final void layout()
    {
    	if(!isDisposed())
    	{
    		getContainer().layout();
    	}
    }

    /**
     * Causes the native container to resize all children; the flag is passed
     * on to scrollable containers.
     * @param lazily flag passed to scrollable containers
     * @see Container#layout()
     */
    public final void layout(boolean lazily)
    {
    	if(!isDisposed())
    	{
    		// Only scrollable native widgets receive the flag; all others get a plain layout.
    		if (m_widget instanceof CouldScroll)
    		{
    			((CouldScroll) m_widget).layout(lazily);
    		}
    		else
    		{
    			getContainer().layout();
    		}
    	}
    }
    
    /**
     * Causes the container to redo the layout of its children and repaint.
     */
    @Override
    public void refresh()
    {
    	// Layout runs first so the repaint draws children at their new sizes.
    	layout();
    	repaint();
    }

	/**
     * Sets the insets.
     * @param left Diff from container's layout start in X direction (left).
     * @param top Diff for container's layout start in Y direction (top).
     * @param right Diff from container's layout end in the X direction (right).
     * @param bottom Diff from container's layout end in the Y direction (bottom).
     */
    public final void setInsets(int left, int top, int right, int bottom)
    {
        // Stored even when disposed, so getInsets still returns the last values set.
        m_insets = new Border(left, top, right, bottom);

        if(!isDisposed())
        {
        	getContainer().setInsets(m_insets);
        }
    }

    /**
     * Gets the insets.
     * @return The insets.
     */
    public final Insets getInsets()
    {
        return m_insets;
    }
}
