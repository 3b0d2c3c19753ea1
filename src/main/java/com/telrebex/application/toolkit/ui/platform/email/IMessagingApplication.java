/*
 * Declares a messaging facade that creates email and SMS messages, sends or shows them, reports
 * SMS support, and keeps add-from and add-to application names plus registered listeners.
 */
package com.telrebex.application.toolkit.ui.platform.email;

public interface IMessagingApplication
{
    public IEmail createEmail();

    public ISms createSms();

    public String getAddFromApplication();

    public String getAddToApplication();
    
    public void registerEmailListener( IMessagingApplicationListener imaplication );

    public void sendMessage( IMessage imessage );
    
    public void setAddFromApplication( String name );
    
    public void setAddToApplication( String name );

    public void showMessage( IMessage displayMessage );

    public boolean supportsSms();

    public void unregisterEmailListener( IMessagingApplicationListener maplication );
}
