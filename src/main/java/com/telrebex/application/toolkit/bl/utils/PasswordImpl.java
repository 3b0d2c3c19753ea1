package com.telrebex.application.toolkit.bl.utils;

/**
 * The PasswordImpl class holds a password value.
 */

public class PasswordImpl
{
    /**
     * Kept exactly as passed to the constructor; a null or empty value is not rejected.
     */
    private String m_password;
    
    /**
     * Create a password instance with the given value.
     * 
     * @param password The password value.
     */
    
    public PasswordImpl(String password) {
        m_password = password;
    }
    
    /**
     * Get the password value.
     * 
     * @return The password value.
     */
    
    public String getPassword() {
        return m_password;
    }
}
