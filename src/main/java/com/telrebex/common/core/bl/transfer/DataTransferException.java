package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionException;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;

/**
 * Data Transfer Exception
 * 
 */
public class DataTransferException extends UserConnectionException {
    /**
     * Constructor
     * @param error user error
     */
    public DataTransferException(UserMessageError error) {
        // Every constructor only forwards to UserConnectionException, so this type adds no state
        // or behaviour. Catching it separates data transfer failures from other
        // UserConnectionException cases.
        super(error);
    }

    /**
     * Constructor
     * @param error user error
     * @param throwable root cause
     */
    public DataTransferException(UserMessageError error, Throwable throwable) {
        super(error, throwable);
    }

    /**
     * Constructor
     * @param message message
     */
    public DataTransferException(String message) {
        super(message);
    }

    /**
     * Constructor
     * @param message message
     * @param throwable root cause
     */
    public DataTransferException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Constructor
     * @param throwable root cause
     */
    public DataTransferException(Throwable throwable) {
        super(throwable);
    }
}
