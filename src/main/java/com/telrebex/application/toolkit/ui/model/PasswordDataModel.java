package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.control.Password;

/**
 * Defines the functionality the UI Data Model requires for a Password control.
 */
public interface PasswordDataModel extends ValueDataModel
{
    /**
     * Gets the password value. 
     */
	Password getPassword();

    /**
     * Sets the password value. 
     * @param password The Password object that contains the value to set.
     */
	void setPassword(Password password);
    
   
}
