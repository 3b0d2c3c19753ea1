/*
 * Callbacks receiving an IMessage for add-from and add-to application events.
 */
package com.telrebex.application.toolkit.ui.platform.email;

public interface IMessagingApplicationListener
{
    
    public void onAddFromApplication( IMessage imessage );
    
    public void onAddToApplication( IMessage imessage );
}
