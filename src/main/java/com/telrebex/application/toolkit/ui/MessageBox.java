package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.platform.IMessageBox;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * Wraps one platform message box, created in the constructor and used for every call. Each display
 * records the caller's context id, which listeners receive on dismissal.
 */
public class MessageBox implements MessageBoxCallback
{
    /**
     * Result codes; RESULT_CANCEL is -1, the same number as CONTEXTID_UNKNOWN, so the two must not
     * be compared with each other.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCEL = -1;
    
    /**
     * Dismiss modes: DISMISS_UI for a dismissal through the dialog, DISMISS_PROGRAMMATIC for one
     * made in code.
     */
    public static final int DISMISS_UI = 0;
    public static final int DISMISS_PROGRAMMATIC = 1;
    
    /**
     * Context id held while no display is pending: before the first shown dialog and after each
     * onDismissed.
     */
    public static final int CONTEXTID_UNKNOWN = -1;
    
    /**
     * Containing application.
     */
    protected final UIApplication m_application;
    
    /**
     * Identifier.
     */
    protected final String m_id;
    
    /**
     * Used to track calling context, supplied by the caller
     * in calls to display a MessageBox.
     */
    protected int m_contextId = CONTEXTID_UNKNOWN;
    
    private IMessageBox m_messageBox;
    
    /**
     * Listeners interested in events from this message box.
     */
    private ArrayImpl m_listeners; 
    
    /**
     * An empty array to avoid creating one all the time.  It's better to use one
     * allocated object than to keep trashing the heap with newly created
     * objects.
     */
    private static final MessageBoxListener[] EMPTY = new MessageBoxListener[0];
    
    /**
     * Stored only; neither setSize nor the ask, error, info and warning methods pass it to the
     * platform box.
     */
    ContainerSize m_size;

    /**
     * Used to guard access to the listeners collection.
     */
    private final Object m_listenersLock = new Object();	
    
    public MessageBox(UIApplication application, String id)
    {
        m_application = application;
        m_id = id;
        // Passes this box as the callback, so the platform box can report dismissals through
        // onDismissed.
        m_messageBox = m_application.getUI().createMessageBox(this);
    }
    
    /**
     * Queries the operator with a message
     * @param contextId calling context reported to listeners on dismissal
     * @param message of the message
     * @return true if the dialog was displayed.
     */
    public final boolean ask(int contextId, String message)
    {
        // The context id changes only when the dialog is shown. A refused display keeps the
        // pending id: after ask(5, ...) is shown and ask(7, ...) is refused, the dismissal still
        // reports 5.
        boolean dialogDisplayed = m_messageBox.ask(message, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }

    /**
     * Queries the operator with a message
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the message box can be dismissed without selecting one of the buttons.
     * @param title of the message 
     * @param message of the message
     * @param acceptText to display
     * @param cancelText to display
     * @return true if the dialog was displayed.
     */
    public final boolean ask(int contextId, boolean allowCancel, String title, String message, String acceptText, String cancelText)
    {
        boolean dialogDisplayed = m_messageBox.ask(allowCancel, title, message, acceptText, cancelText, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }
    
    /**
     * Queries the operator with multiple options
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the message box can be dismissed without selecting one of the buttons.
     * @param title of the message 
     * @param message of the message 
     * @param options to display
     * @param defaultOption An index in the options for the default selection.
     * @return true if the dialog was displayed.
     */
    public final boolean ask(int contextId, boolean allowCancel, String title, String message, List options, int defaultOption)
    {
        // Uses the application's visual style, as the other public overloads do.
        return ask(contextId, allowCancel, title, message, options, defaultOption, m_application.getVisualStyle());
    }

    /**
     * Queries the operator with multiple options
     * @param contextId calling context reported to listeners on dismissal
     * @param title of the message 
     * @param options to display
     * @param defaultOption An index in the options array for the default selection.
     * @return true if the dialog was displayed.
     */
    public final boolean ask(int contextId, String title, String[] options, int defaultOption)
    {
        // Wraps the array in a MutableList and always allows cancel.
        return ask(contextId, true, null, title, new MutableList(options), defaultOption, m_application.getVisualStyle());
    }

    /**
     * Queries the operator with multiple options
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the message box can be dismissed without selecting one of the buttons.
     * @param title of the message 
     * @param message of the message 
     * @param options to display
     * @param defaultOption An index in the options array for the default selection.
     * @param visualStyle visual style to apply to the dialog
     * @return true if the dialog was displayed.
     */
    private boolean ask(int contextId, boolean allowCancel, String title, String message, List options, int defaultOption, VisualStyle visualStyle)
    {
        boolean dialogDisplayed = m_messageBox.ask(allowCancel, title, message, options, defaultOption, visualStyle);
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        
        return dialogDisplayed;
    }
    
    /**
     * Queries the operator with multiple options and custom button texts.
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the message box can be dismissed without selecting one of the buttons.
     * @param title of the message 
     * @param message of the message 
     * @param options to display
     * @param defaultOption An index in the options for the default selection.
     * @param acceptText to show in the accept button
     * @param cancelText to show in the cancel button
     * @return true if the dialog was displayed.
     */
    public boolean ask(int contextId, boolean allowCancel, String title, String message, List options, int defaultOption, String acceptText, String cancelText)
	{
        boolean dialogDisplayed = m_messageBox.ask(allowCancel, title, message, options, defaultOption, 
                acceptText, cancelText, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        
        return dialogDisplayed;
	}

    /**
     * Shows an error message
     * @param contextId calling context reported to listeners on dismissal
     * @param message of the message
     * @return true if the dialog was displayed.
     */
    public final boolean error(int contextId, String message)
    {
        boolean dialogDisplayed = m_messageBox.error(message, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }
    
    /**
     * Shows an error message
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the error box can be dismissed without selecting any of the buttons.
     * @param title of the message
     * @param message of the message
     * @param acceptText to show in the accept button
     * @param cancelText to show in the cancel button
     * @return true if the dialog was displayed.
     */
    public final boolean error(int contextId, boolean allowCancel, String title, String message, String acceptText, String cancelText)
    {
        boolean dialogDisplayed = m_messageBox.error(allowCancel, title, message, acceptText, cancelText, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }
    
    /**
     * Shows an info message
     * @param contextId calling context reported to listeners on dismissal
     * @param message of the message
     * @return true if the dialog was displayed.
     */
    public final boolean info(int contextId, String message)
    {
        boolean dialogDisplayed = m_messageBox.info(message, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }

    /**
     * Shows an info message
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the info box can be dismissed without selecting any of the buttons.
     * @param title of the message 
     * @param message of the message
     * @param acceptText to show in the accept button
     * @param cancelText to show in the cancel button
     * @return true if the dialog was displayed.
     */
    public final boolean info(int contextId, boolean allowCancel, String title, String message, String acceptText, String cancelText)
    {
        boolean dialogDisplayed = m_messageBox.info(allowCancel, title, message, acceptText, cancelText, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }
    
    /**
     * Shows a warning message
     * @param contextId calling context reported to listeners on dismissal
     * @param message of the message
     * @return true if the dialog was displayed.
     */
    public final boolean warning(int contextId, String message)
    {
        boolean dialogDisplayed = m_messageBox.warning(message, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }

    /**
     * Shows a warning message
     * @param contextId calling context reported to listeners on dismissal
     * @param allowCancel true if the warning box can be dismissed without selecting any of the buttons.
     * @param title of the message 
     * @param message of the message
     * @param acceptText to show in the accept button
     * @param cancelText to show in the cancel button
     * @return true if the dialog was displayed.
     */
    public final boolean warning(int contextId, boolean allowCancel, String title, String message, String acceptText, String cancelText)
    {
        boolean dialogDisplayed = m_messageBox.warning(allowCancel, title, message, acceptText, cancelText, m_application.getVisualStyle());
        if(dialogDisplayed)
        {
            m_contextId = contextId;
        }
        return dialogDisplayed;
    }
    
    /**
     * Dismisses a displayed MessageBox.
     * @return Success or Failure.
     */
    public final boolean dismiss()
    {
        // Leaves m_contextId unchanged; it is reset only at the end of onDismissed.
        return m_messageBox.dismiss();
    }

    /**
     * Return true if the MessageBox is on the screen.
     *
     * @return true if the MessageBox is on the screen.
     */
    public boolean isShowing()
    {
        return m_messageBox.isShowing();
    }

    /**
     * Gets the size of this message box.
     * @return The size of this message box.
     */
    public ContainerSize getSize()
    {
        return m_size;
    }
    
    /**
     * Sets the size of this message box.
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
     * Sets the size of this message box.
     * @param size component size.
     */
    public void setSize(ContainerSize size)
    {
        m_size = size;
    }

	/*
	 * --------------------------------------------------------------
	 * -------------------   Properties   ---------------------------
	 * -------------------------------------------------------------- 
	 */
    
    /**
     * Gets the application that contains this visual.
     * @return The application that contains this visual.
     */
    public final UIApplication getApplication()
    {
        return m_application;
    }
    
    /**
     * Gets the identifier of this message box.
     * @return The identifier of this message box.
     */
    public final String getId()
    {
        return m_id;
    }
    
    /**
     * Gets an array containing the current set of listeners.
     * @return An array containing the current set of listeners.
     */
    private MessageBoxListener[] getListeners()
    {
        // Listeners are copied under the lock, so listeners added or removed during dispatch do
        // not disturb the loop in progress. With none registered, the shared zero-length EMPTY
        // array is returned.
        synchronized (m_listenersLock)
        {
        	MessageBoxListener[] listeners;
            if(m_listeners == null)
            {
                listeners = EMPTY;
            }
            else
            {
                listeners = new MessageBoxListener[m_listeners.size()];
                m_listeners.copyTo(listeners);
            }
            
            return listeners;
        }
    }

    // Javadoc inherited from interface
    public void onDismissed(int status, int dismissMode, String selectedButton)
    {
    	// Get listeners in thread-safe manner.
    	MessageBoxListener[] listeners = getListeners();

    	// Call each listener's handler method.
        for (int i=0; i<listeners.length; i++)
        {
            // Each listener has its own try, so one that throws is logged and the rest are still
            // notified.
            try
            {
                listeners[i].onDismissed(this, m_contextId, status, dismissMode, selectedButton);
            }
            catch(Exception e)
            {
    	        m_application.getLog().println(70, "Exception in MessageBox.onDismissed", e);
            }
        }
        // Reset after the loop so every listener sees the same context. Any later dismissal with
        // no newer shown dialog reports CONTEXTID_UNKNOWN.
        m_contextId = CONTEXTID_UNKNOWN;
    }

    // Javadoc inherited from interface
    public void addListener(MessageBoxListener listener)
    {
        // The list is created on first add. A listener already present is not added again, so it
        // is notified once per dismissal.
        synchronized (m_listenersLock)
        {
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
    public void removeListener(MessageBoxListener listener)
    {
        // Removing from a box that never had listeners does nothing.
        synchronized (m_listenersLock)
        {
            if (m_listeners != null)
            {
                m_listeners.remove(listener);
            }
        }
    }
}
