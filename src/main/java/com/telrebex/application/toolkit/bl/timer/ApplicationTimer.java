package com.telrebex.application.toolkit.bl.timer;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The ApplicationTimer provides a cancellable one-shot or repetitive timer.
 * <P>
 * When the timer goes off, an <code>ApplicationTimerEvent</code> is passed
 * to the application's user interface for later execution.
 * 
 * @see ApplicationTimerCallback
 */

public class ApplicationTimer
    implements ApplicationTimerCallback
{
    /**
     * Shared zero-length result for getListeners when no listener was ever added, so callers never
     * get null and no array is allocated.
     */
    private static final ApplicationTimerListener[] EMPTY = new ApplicationTimerListener[0];

    /**
     * Created on the first addListener and null until then; read and written only while holding
     * m_listenersLock.
     */
    private ArrayImpl                               m_listeners;
    private final Object                            m_listenersLock = new Object();

    private String                                  m_name;
    private final UIApplication                     m_application;
    private final long                              m_uid;

    /**
     * Create an application timer.
     * 
     * @param application The associated application.
     * @param name The timer's name.
     */

    public ApplicationTimer(UIApplication application, String name) {
        m_name =  name;
        m_application = application;

        // Every cancel and schedule call passes this id to the client timer service, so they all
        // refer to the same timer registration.
        m_uid = Platform.createUID();
    }

    /**
     * Cancels the timer.
     */

    public void cancel() {
        getTimer().cancel(m_uid);
    }

    /**
     * Schedules the timer. The timer will fire after the <code>delay</code>
     * timeout.
     * 
     * @param delay Timeout in milliseconds.
     */

    public void schedule(int delay) {
        
        
        getTimer().schedule(m_uid, this, delay);
    }
    
    /**
     * Schedules the timer as a repetitive timer. The timer will first fire
     * after the <code>delay</code> timeout and then periodically according to
     * the <code>period</code> value.
     * 
     * @param delay Initial timeout in milliseconds.
     * @param period Subsequent timouts in milliseconds.
     */

    public void schedule(int delay, int period) {
                
        getTimer().schedule(m_uid, this, delay, period);
    }

    /**
     * Looked up again on each call through the application's client; the cast requires that client
     * to be a Client.
     */
    private ClientTimerService getTimer() {
        Client client = (Client)getApplication().getClient();
        return client.getTimerService();
    }

    /**
     * Get the associated application object.
     * 
     * @return The associated application object.
     */

    public UIApplication getApplication() {
        return m_application;
    }

    /**
     * Get the application timer's name.
     * 
     * @return The application timer's name.
     */

    public String getName() {
        return m_name;
    }

    /**
     * Get the application timer's listeners,
     * 
     * @return The application timer's listeners.
     */

    protected ApplicationTimerListener[] getListeners() {
        ApplicationTimerListener[] listeners;

        synchronized(m_listenersLock) {
            if (m_listeners != null) {
                // Callers get a copy taken under the lock, so they can iterate it while listeners
                // are added or removed on other threads.
                listeners = new ApplicationTimerListener[m_listeners.size()];
                m_listeners.copyTo(listeners);
            }
            else
                listeners = EMPTY;
        }

        return listeners;
    }

    /**
     * add an application timer listener.
     * 
     * @param listener The application timer listener.
     */

    @Override
    public void addListener(ApplicationTimerListener listener) {
        synchronized(m_listenersLock) {
            if (m_listeners == null)
                m_listeners = new ArrayImpl();

            // Adding a listener that is already registered does nothing, so each listener is held
            // at most once.
            if (!m_listeners.contains(listener))
                m_listeners.add(listener);
        }
    }

    /**
     * remove an application timer listener.
     * 
     * @param listener The application timer listener.
     */

    @Override
    public void removeListener(ApplicationTimerListener listener) {
        synchronized(m_listenersLock) {
            // Removing a listener before any was added does nothing.
            if (m_listeners != null)
                m_listeners.remove(listener);
        }
    }

    /**
     * Get the unique id.
     * 
     * @return The unique id.
     */

    public long getUid() {
        return m_uid;
    }

    private void callOnFire() {
        
        ApplicationTimerEvent ev = new ApplicationTimerEvent(this);
        
        // The event is not run on the timer's thread; it is queued on the application's UI through
        // invokeLater.
        m_application.getUI().invokeLater(ev);
    }

    // ApplicationTimerCallback implementation

    @Override
    public void run() {
        
        // Called by the timer service each time the timer goes off.
        callOnFire();
    }
}
