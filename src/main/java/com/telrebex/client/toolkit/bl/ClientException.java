package com.telrebex.client.toolkit.bl;

import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Failure of the client or one of its services.
 */
public class ClientException extends WrappedException {

    private static final long serialVersionUID = 1L;

    public ClientException(int errorCode) {
        super(errorCode);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }

    /**
     * Returns cause itself when it is a ClientException; otherwise a ClientException that wraps it
     * and whose message names where it happened, e.g. "ClientService.initialize: ...".
     *
     * @param method the method that failed
     * @param source the class name, or the object, that failed
     */
    public static ClientException wrap(Throwable cause, String method, Object source) {
        if (cause instanceof ClientException) {
            return (ClientException) cause;
        }
        return new ClientException(getErrorString(cause, method, source), cause);
    }

    /**
     * The text wrap gives its exception: where it happened, then the cause's message.
     */
    public static String getErrorString(Throwable cause, String method, Object source) {
        StringBuffer buffer = new StringBuffer();
        String name = getName(source);
        if (name != null) {
            buffer.append(name).append('.');
        }
        buffer.append(method).append(": ");
        String message = cause == null ? null : cause.getMessage();
        buffer.append(message != null ? message : Platform.toString(cause));
        return buffer.toString();
    }

    private static String getName(Object source) {
        if (source == null || source instanceof String) {
            return (String) source;
        }
        if (source instanceof IClass) {
            return ((IClass) source).getName();
        }
        return source.getClass().getName();
    }
}
