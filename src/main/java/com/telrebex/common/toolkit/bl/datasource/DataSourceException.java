package com.telrebex.common.toolkit.bl.datasource;

import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;

public class DataSourceException extends WrappedException
{
    /**
     * Shared empty parameter list, used when only a code and a cause are given.
     */
    protected static final Object[] EMPTY_PARAM = new Object[0];

    /**
     * Construct a <code>DataSourceException</code>.
     */
    public DataSourceException(String message)
    {
        // Message-only constructors all fall back to the same default error code.
        this(message, 196608);
    }

    public DataSourceException(String message, Throwable cause)
    {
        this(message, cause, 196608);
    }

    public DataSourceException()
    {
        this(196608);
    }

    public DataSourceException(int errorCode)
    {
        super(errorCode, null);
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorCode an error code (see ErrorDefs.java).
     * @param params some additional parameters to the error string
     */
    public DataSourceException(int errorCode, Object[] params)
    {
        super(errorCode, params);
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorCode an error code defined in ResourceBundle.java
     * @param cause an underlying exception
     */
    public DataSourceException(int errorCode, Throwable cause)
    {
        super(errorCode, EMPTY_PARAM, cause);
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorCode an error code defined in ResourceBundle.java
     * @param object the object, converted to a string for the first substitution variable
     */
    public DataSourceException(int errorCode, Object object)
    {
        // The object fills the first substitution variable after Platform.toString converts it.
        super(errorCode, new Object[] { Platform.toString(object) });
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorCode an error code defined in ResourceBundle.java
     * @param obj1 to apply to the first substitution variable
     * @param obj2 to apply to the second substitution variable
     */
    public DataSourceException(int errorCode, String obj1, String obj2)
    {
        super(errorCode, new Object[] { obj1, obj2 });
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorCode an error code defined in ResourceBundle.java
     * @param obj1 to apply to the first substitution variable
     * @param obj2 to apply to the second substitution variable
     * @param cause an underlying exception
     */
    public DataSourceException(int errorCode, String obj1, String obj2, Throwable cause)
    {
        super(errorCode, new Object[] { obj1, obj2 }, cause);
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorCode an error code defined in ResourceBundle.java
     * @param tag tag to apply to first substitution variable
     * @param obj1 to apply to the second and third substitution variables
     * @param obj2 to apply to the second and third substitution variables
     */
    public DataSourceException(int errorCode, String tag, String obj1, String obj2)
    {
        super(errorCode, new Object[] { tag, obj1, obj2 });
    }

    /**
     * Construct a <code>DataSourceException</code>.
     *
     * @param errorString explicit error string to return
     * @param errorCode an error code defined in ResourceBundle.java
     */
    public DataSourceException(String errorString, int errorCode)
    {
        super(errorString, errorCode);
    }

    public DataSourceException(String errorString, Throwable cause, int errorCode)
    {
        super(errorString, cause, errorCode);
    }

    /**
     * @param errorCode an error code defined in ResourceBundle.java
     * @param params params to the error string
     * @param cause an underlying exception
     */
    public DataSourceException(int errorCode, Object[] params, Throwable cause)
    {
        super(errorCode, params, cause);
    }

    public DataSourceException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Converts <code>object</code> to the name of a class. If the object is null, returns null.  If the object is already
     * a String, returns it directly.
     */
    private static String getClassName(Object object)
    {
        // A String is returned as given, an IClass gives its own name, any other object gives its
        // runtime class name, and null stays null.
        return (object instanceof String) ? (String )object //NOPMD
            : ((object instanceof IClass) ? ((IClass )object).getName()
               : ((object != null) ? Platform.getClass(object).getName() : null));
    }

    /**
     * Construct a DataSourceException with the message and the class name deduced from object as parameters.
     *
     * @param message message of the root cause.
     * @param object used to deduce the exception class.
     */
    public DataSourceException(int errorCode, String message, Object object)
    {
        // The second substitution variable holds the class name taken from object, not the object
        // itself.
        super(errorCode, new Object[] { message, getClassName(object) });
    }

    /**
     * this static factory wraps an existing Throwable if that wasn't already done.
     */
    public static DataSourceException wrap(Throwable cause, String message, Object object)
    {
        // An existing DataSourceException is returned unchanged, so message and object are dropped
        // in that case. Anything else is wrapped with parameters in the order cause, message,
        // class name.
        return (cause instanceof DataSourceException)
            ? (DataSourceException )cause
            : new DataSourceException(196651, new Object[] { cause, message, getClassName(object) },
                                      cause);
    }

    public static void println(WrapperLog log, String message, Object object, Throwable cause)
    {
        // Uses the same code and parameter order as wrap, so the logged text matches the message a
        // wrapped exception would carry.
        log.println(70, Platform.getErrorString(196651,
                                                new Object[] { cause, message, getClassName(object) }), cause);
    }

    //utility factory for operations that aren't implemented. Takes message and Object directly.
    public static DataSourceException operationNotImplemented(String message, Object object)
    {
        // The message fills the first substitution variable and the class name of object the
        // second.
        return new DataSourceException(196650, message, object);
    }
}
