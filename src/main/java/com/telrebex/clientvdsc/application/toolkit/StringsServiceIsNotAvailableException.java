package com.telrebex.clientvdsc.application.toolkit;

/**
 * The client strings service was asked for before the application was connected to it.
 */
public class StringsServiceIsNotAvailableException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public StringsServiceIsNotAvailableException()
    {
        super("The strings service is not available");
    }
}
