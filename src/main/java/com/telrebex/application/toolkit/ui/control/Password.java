package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.bl.utils.PasswordImpl;

/**
 * A Password built from a clear text password and held by PasswordImpl.
 * This class is final so that it can not be overridden.
 */
public final class Password extends PasswordImpl
{
    /** Creates a new instance of Password */
    public Password(String password)
    {
        // The clear text is held by PasswordImpl, and this class adds no state of its own.
        super(password);
    }

    /** Creates a new Password object from the given clear text password and returns it to the caller.
     */
    public static Password create(String password)
    {
        // This is equivalent to the constructor.
        return new Password(password);
    }
    
}
