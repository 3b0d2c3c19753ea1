package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.panel.Panel;
import com.telrebex.application.toolkit.ui.platform.IAlert;
import com.telrebex.application.toolkit.ui.platform.IPanel;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
    The Alert class can be used for displaying temporary content such as warnings, options, progress bars, or notifications.
    The Alert is shown on top of a Panel, animated between its hide and show positions.
    The Alert should be used as follows:
    <ol>
        <li>call its setPanel method with a Panel.</li>
        <li>optional: call its setSize method.</li>
        <li>add other components to the Alert instance.</li>
        <li>call show to show the Alert on top of the owner Panel.</li>
    </ol>
 */
public class Alert extends Container implements AlertListenerCallback
{
    public static final int DEFAULT_ANIMATION_DURATION = 250;
    public static final int ALERT_ANIMATION_NONE = 0;
    public static final int ALERT_ANIMATION_FADE  = 1;
    public static final int ALERT_ANIMATION_SLIDE = 2;

    private IAlert m_alert;
    private Panel m_panel;
    private boolean m_shown;
    private int m_animationType;
    private int m_animationDuration;

    Position m_showPosition;
    AnchorPosition m_showAnchorPositon;
    Position m_hidePosition;
    AnchorPosition m_hideAnchorPositon;
    ContainerSize m_size;

    public Alert(UIApplication a_application, String a_name)
    {
        super(a_application,a_name);

        //--- peer
        m_widget = m_alert = getApplication().getUI().createAlert(this);
        //--- width setting of the first column
        m_alert.setColumnWidth(0, 0, 1);
        
        // The default animation is a fade of 250 milliseconds. setAnimation stores whatever values
        // it is given.
        m_animationType = ALERT_ANIMATION_FADE;
        m_animationDuration = DEFAULT_ANIMATION_DURATION;
    }

    protected Alert _I_Popup()
    {
        return this;
    }

    protected Alert _D_Popup()
    {
        return this;
    }
    
    //*****************************
    // Access methods
    //*****************************

    /**
        Returns the Panel associated with this Alert. The Panel can be assigned
        using the setPanel method.
    */
    @Override
    public Panel getPanel()
    {
        return m_panel;
    }

    /**
        This method assigns given Panel as an owner for the Alert. The Alert can
        be visually shown after the panel is set.
    */
    @Override
    public void setPanel(Panel a_panel)
    {
        // The panel is stored before the peer is reparented and onCreate runs, so code in onCreate
        // already sees it through getPanel.
        m_panel = a_panel;
        // a_panel must not be null: its drawable is cast to IPanel and becomes the peer's parent.
        // onCreate runs on every call, so setting a panel twice runs it twice.
        m_alert.setParent(((IPanel)a_panel.getDrawable()));

        //
        // the onCreate() is called after Panel is set
        //
        onCreate();
    }

    
    /**
        Returns animation type to be used during alert show or hide.

        @return Returns animation type to be used during alert show or hide.
        @see #ALERT_ANIMATION_NONE
        @see #ALERT_ANIMATION_FADE
        @see #ALERT_ANIMATION_SLIDE
        @see #setAnimation
    */
    public int getAnimationType()
    {
    	return m_animationType;
    }
    
    /**
        Returns animation duration which should be used during alert show or hide.

        @return Returns animation duration given in milliseconds (1/1000 second).
        @see #setAnimation
    */
    public int getAnimationDuration()
    {
    	return m_animationDuration;
    }
    
    /**
         Sets the animation type and duration which should be used
         during alert show or hide.

        @param a_animationType
        @param a_animationDuration animation duration given in milliseconds (1/1000 second).
        @see #ALERT_ANIMATION_NONE
        @see #ALERT_ANIMATION_FADE
        @see #ALERT_ANIMATION_SLIDE
        @see #getAnimationDuration
        @see #getAnimationType
    */
    public void setAnimation(int a_animationType, int a_animationDuration)
    {
    	m_animationType = a_animationType;
    	m_animationDuration = a_animationDuration;
    }

    /**
        Returns boolean indicating whether Alert is visible.
    */
    public boolean isShown()
    {
        return m_shown;
    }

    /**
        Sets the anchor position used to show the Alert.
        @param a_anchorDrawable the Drawable specifying the UI context on which
        the alert will appear.
        @param a_anchorRelativeX the x alignment of the the specified anchor Drawable
        @param a_anchorRelativeY the y alignment of the the specified anchor Drawable
        @param a_thisAlignmentX how this drawable aligns to the alert. (x)
        @param a_thisAlignmentY how this drawable aligns to the alert. (y)
        @see #setHideAnchorPosition
    */
    public void setShowAnchorPosition(Drawable a_anchorDrawable,
                                      int      a_anchorRelativeX,
                                      int      a_anchorRelativeY,
                                      int      a_thisAlignmentX,
                                      int      a_thisAlignmentY)
    {
        setShowAnchorPosition(new AnchorPosition(a_anchorRelativeX,
                                                    a_anchorRelativeY,
                                                    a_anchorDrawable,
                                                    a_thisAlignmentX,
                                                    a_thisAlignmentY));
    }

    /**
        Sets the anchor position used to show the Alert.

        @param a_anchorPosition the new anchor position
        @see #setHideAnchorPosition
    */
    public void setShowAnchorPosition(AnchorPosition a_anchorPosition)
    {
        m_showAnchorPositon = a_anchorPosition;
    }

    /**
        Returns the show anchor position set by calling setShowAnchorPosition.

        @return AnchorPosition set by calling one of the overloaded setShowAnchorPosition methods.
    */
    public AnchorPosition getShowAnchorPosition()
    {
        // Created on first read and then kept, so later reads return the same instance and the
        // peer is never given a null anchor.
        if (m_showAnchorPositon == null)
        {
            m_showAnchorPositon = new AnchorPosition(0, 0,
                                                     null,
                                                     0,
                                                     0);
        }

        return m_showAnchorPositon;
    }

    /**
        Sets the anchor position used to hide the Alert.

        @param a_anchorDrawable the Drawable specifying the UI context on which
        the alert will appear.
        @param a_anchorRelativeX the x alignment of the the specified anchor Drawable
        @param a_anchorRelativeY the y alignment of the the specified anchor Drawable
        @param a_thisAlignmentX how this drawable aligns to the alert. (x)
        @param a_thisAlignmentY how this drawable aligns to the alert. (y)
        @see #setShowAnchorPosition
    */
    public void setHideAnchorPosition(Drawable a_anchorDrawable,
                                      int      a_anchorRelativeX,
                                      int      a_anchorRelativeY,
                                      int      a_thisAlignmentX,
                                      int      a_thisAlignmentY)
    {
        setHideAnchorPosition(new AnchorPosition(a_anchorRelativeX,
                                                 a_anchorRelativeY,
                                                 a_anchorDrawable,
                                                 a_thisAlignmentX,
                                                 a_thisAlignmentY));
    }

    /**
        Sets the anchor position used to hide the Alert.

        @param a_anchorPosition the new anchor position
        @see #setShowAnchorPosition
    */
    public void setHideAnchorPosition(AnchorPosition a_anchorPosition)
    {
        m_hideAnchorPositon = a_anchorPosition;
    }

    /**
        Returns the hide anchor position set by calling setHideAnchorPosition.

        @return AnchorPosition set by calling one of the overloaded setHideAnchorPosition methods.
    */
    public AnchorPosition getHideAnchorPosition()
    {
        if (m_hideAnchorPositon == null)
        {
            // The hide default differs from the show default only in its second argument, 2
            // instead of 0.
            m_hideAnchorPositon = new AnchorPosition(0, 2,
                                                     null,
                                                     0,
                                                     0);
        }

        return m_hideAnchorPositon;
    }

    /**
        Sets show position.
        @see Position
        @see #setShowAnchorPosition
        @see #getShowPosition
        @see #setHidePosition
        @see #getHidePosition
    */
    public void setShowPosition(int a_x, int a_y)
    {
        setShowPosition(new Position(a_x, a_y));
    }

    /**
        Sets show position.
        @see Position
        @see #setShowAnchorPosition
        @see #getShowPosition
        @see #setHidePosition
        @see #getHidePosition
    */
    public void setShowPosition(Position a_position)
    {
        m_showPosition = a_position;
    }

    /**
        Returns the show position set by calling setShowPosition.
        @see Position
        @see #setShowAnchorPosition
        @see #getShowAnchorPosition
        @see #setHideAnchorPosition
        @see #getHideAnchorPosition
        @return Position set by calling one of the overloaded setShowPosition methods.
    */
    public Position getShowPosition()
    {
        // With neither position set, show and hide both default to (0, 0), so only the anchors
        // differ.
        if (m_showPosition == null)
            m_showPosition = new Position(0, 0);

        return m_showPosition;
    }

    /**
        Sets hide position.
        @see Position
        @see #setShowAnchorPosition
        @see #getShowAnchorPosition
        @see #setHideAnchorPosition
        @see #getHideAnchorPosition
    */
    public void setHidePosition(int a_x, int a_y)
    {
        setHidePosition(new Position(a_x, a_y));
    }

    /**
        Sets hide position.
        @see Position
        @see #setShowPosition
        @see #getShowPosition
        @see #getHidePosition
    */
    public void setHidePosition(Position a_position)
    {
        m_hidePosition = a_position;
    }

    /**
        Returns the hide position set by calling setHidePosition.
        @see Position
        @see #setShowAnchorPosition
        @see #getShowAnchorPosition
        @see #setHideAnchorPosition
        @see #getHideAnchorPosition
        @see #setShowPosition
        @see #getShowPosition
        @return Position set by calling one of the overloaded setHidePosition methods.
    */
    public Position getHidePosition()
    {
        // Created on first read and kept, like the show position.
        if (m_hidePosition == null)
            m_hidePosition = new Position(0, 0);

        return m_hidePosition;
    }
    
    /**
        Returns the Alert's size.

    @see #setSize(ContainerSize)
    */
    public ContainerSize getSize()
    {
        return m_size;
    }

    public void setSize(int a_x, int a_y, int a_width, int a_height)
    {
        setSize(new ContainerSize(a_x, a_y, a_width, a_height));
    }

    /**
        Sets Alert size. If no size is set when the Alert is shown,
        a default ContainerSize is used.
    */
    public void setSize(ContainerSize a_size)
    {
        // Kept as well as sent to the peer; a non-null m_size stops show() from replacing it with
        // the default.
        m_size = a_size;
        m_alert.setSize(a_size);
    }

    /**
     * Hides Alert from the Panel.
     * If alert is not showing, this method does nothing.
     */
    public void hide()
    {
        if (m_shown && (m_panel != null))
        {
        	// Cleared before the peer call, as in show. hide itself never calls onDeactivate; that
        	// happens only when onShow receives false.
        	m_shown = false;
        	m_alert.hide(m_animationType, 
        			     m_animationDuration, 
                         getShowPosition(), 
                         getShowAnchorPosition(), 
                         getHidePosition(), 
                         getHideAnchorPosition());
        }
    }
    
    @Override
    public IAlert getUIAlert()
    {
    	return m_alert;
    }

    @Override
    protected void beforeCreate()
    {
        setVisualStyle(new VisualStyleHider(getApplication().getVisualStyle()));
    }

    //*****************************
    // Callback methods
    //*****************************
    
    /**
        Adds a AlertListener.
    */
    @Override
	public void addListener(AlertListener a_listener)
    {
        super.addListener(a_listener);
    }

    /**
        Removes the specified listener if it exists.
    */
    @Override
	public void removeListener(AlertListener a_listener)
    {
        super.removeListener(a_listener);
    }
    
    @Override
	public void onInputEvent(InputEvent inputEvent)
    {
	    // Only AlertListener instances are notified. An exception from one listener is logged and
	    // the loop continues with the rest.
	    for(ContainerListener listener : getListeners())
	    {
	        if (listener instanceof AlertListener)
	        {            
                try
                {
                    ((AlertListener)listener).onInputEvent(this,inputEvent);
                }                 
                catch(Exception e)
                {
                    getLog().println(70,"Exception in Alert.onInputEvent",e);
                }
	        }		    	        
	    }         
    }
    


    /**
     * Show Alert on the Panel.
     * If alert is already visible, this method does nothing.
     * <P>The Panel must be set using method setPanel,
     * otherwise the Alert is not shown.
     */
    @Override
    public void show()
    {
    	if (!m_shown && m_panel != null)
        {
            // The default size is used only if neither setSize overload was called. It goes
            // through setSize, so the peer receives it too.
            if (m_size == null)
            {
                 setSize(new ContainerSize());
            }

    		// m_shown is set before onActivate and the peer call, so a show() reentered from
    		// either of them is ignored.
    		m_shown = true;
    		
            onActivate();
            
        	// Animates from the hide position and anchor to the show position and anchor; hide
        	// passes the same four values in reverse order.
        	m_alert.show(m_animationType, 
        			     m_animationDuration, 
                         getHidePosition(), 
                         getHideAnchorPosition(), 
                         getShowPosition(), 
                         getShowAnchorPosition());
    	}
    }

    @Override
    public void onShow(boolean a_show)
    {
        // Same rule as onInputEvent: non-AlertListener entries are skipped, and a failing listener
        // does not stop the others.
        for(ContainerListener listener : getListeners())
        {
            if (listener instanceof AlertListener)
            {              
                try
                {
                    ((AlertListener)listener).onShow(m_panel,this,a_show);
                }                 
                catch(Exception e)
                {
                    getLog().println(70,"Exception in Alert.onShow",e);
                }                
            }               
        }          
        
        // Deactivation comes after every listener has been told, so listeners still see the alert
        // as active during onShow(false).
        if (!a_show)
        {
        	onDeactivate();
        }
    }

    /**
     * Returns true if the Alert's peer has not been disposed of.
     */
    public boolean isValid()
    {      
        // False after destroy has cleared the peer, or once the peer reports itself disposed.
        return m_alert != null && !m_alert.isDisposed();
    }

    //*****************************
    // Layout methods
    //*****************************

    /**
        Adds a new Drawable as a child and passes its constraint to the peer.
    */
    public final void add(Drawable a_child, String a_constraint)
    {
        // The child is registered with this container before its drawable is given to the peer.
        // The constraint is passed unchanged.
        addChild(a_child);

        m_alert.add(a_child.getDrawable(),a_constraint);
    }

    /**
        Specifies the start of a new row layout.
    */
    public int startNewRow()
    {
        return m_alert.startNewRow();
    }

    /**
        Sets the column width on the peer.
    */
    public void setColumnWidth(int a_col, int a_width, int a_colSpan)
    {
           m_alert.setColumnWidth(a_col,a_width,a_colSpan);
    }

    /**
        Sets the row height on the peer.
    */
    public void setRowHeight(int a_row, int a_height, int a_rowSpan)
    {
        m_alert.setRowHeight(a_row,a_height,a_rowSpan);
    }
    
    /**
     * Disposes all resources held by the Alert and all its children.
     */
    @Override
    public void destroy()
    {
        // The base class runs first, while the peer is still alive.
        super.destroy();

        // The peer is disposed once and the reference cleared. Afterwards isValid returns false
        // and a second destroy skips dispose. With m_panel cleared, show and hide do nothing.
        if (m_alert != null)
        {
            m_alert.dispose();
            m_alert = null;
        }

        m_panel = null;
    }
}
