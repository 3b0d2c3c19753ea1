package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IContainer;

/**
 * Used to implement callbacks from ContainerListeners.
 */
public abstract interface ContainerListenerCallback
{
    /**
     * Add the required container listener.
     * @param listener Listener to add.
     */
    void addListener(ContainerListener listener);
    
    /**
     * Remove the required container listener.
     * @param listener Listener to remove.
     */
    void removeListener(ContainerListener listener);
    
    /**
     * Dispose of the container.
     */
    void destroy();
    
    /**
     * Activate signals the container has been added to view hierarchy.
     */
    void onActivate();
    
    /**
     * Deactivate signals the container is about to removed from the view hierarchy.
     */
    void onDeactivate();
    
    /**
     * The container has actually been created.
     */
    void onCreate();
    
    /**
     * The container has been opened and will now become part of the UI.
     */
    void onOpen();
    
    /**
     * The display is getting rid of the container so cleanup is about to happen.
     */
    void onClose();

    /**
     * Get the underlying platform container.
     * 
     * @return the underlying platform container
     */
    IContainer getContainer();
}
