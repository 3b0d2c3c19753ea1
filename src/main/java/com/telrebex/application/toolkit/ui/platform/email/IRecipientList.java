/*
 * Declares an indexed list of address strings with add, clear, get and length.
 */
package com.telrebex.application.toolkit.ui.platform.email;

public interface IRecipientList
{
    public void addAddress( String recipient );
    
    public void clear();

    public String getAddress( int j );
    
    public int length();
}
