/*
 * Declares an email on top of IMessage: BCC and CC recipient lists, sender, subject, and received
 * and sent dates.
 */
package com.telrebex.application.toolkit.ui.platform.email;

import com.telrebex.common.toolkit.bl.IDate;

public interface IEmail extends IMessage
{
    public IRecipientList getBCC();

    public IRecipientList getCC();
    
    public String getFrom();

    public IDate getRecieved();
    
    public IDate getSent();

    public String getSubject();
    
    public void setSubject( String subject );
}
