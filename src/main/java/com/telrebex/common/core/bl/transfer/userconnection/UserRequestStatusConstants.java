/*
 * Defines the expiry sentinels and integer status codes used by user requests, and turns them into
 * text for logging.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

public class UserRequestStatusConstants {

    /**
     * expirationToString tests these two sentinels by equality; any other expiry is printed as a
     * plain number.
     */
    public static final long EXPIRES_IMMEDIATELY= Long.MIN_VALUE;
    public static final long NEVER_EXPIRES= Long.MAX_VALUE;

    public static final int UNKNOWN= -1;
    
    public static final int STARTED= 0;
    public static final int RESUMED= 1;
    public static final int PROCESSED= 2;
    public static final int SUSPENDED= 3;
    public static final int RESTARTED= 4;
    /**
     * The codes are not in lifecycle order: WAIT_TO_FINISH is 8, after NOT_MOFIFIED at 7.
     */
    public static final int WAIT_TO_FINISH= 8;

    public static final int FAILED= 5;
    public static final int FINISHED= 6;
    
    public static final int NOT_MOFIFIED= 7;

    public static final int FINISHED_WITH_ERRORS= 9;
    /**
     * Highest status code defined here.
     */
    public static final int LAST= FINISHED_WITH_ERRORS;

    public static void expirationToString(StringBuffer sb, long expiration) {
        if (expiration == NEVER_EXPIRES) {
            sb.append("<never>");
        } else if (expiration == EXPIRES_IMMEDIATELY) {
            sb.append("<now>");
        } else {
            sb.append(expiration);
        }
    }

    /**
     * Maps each named code to its constant name; any other value, UNKNOWN (-1) included, gives
     * "UNKNOWN".
     */
    public static String toStatusString(int status) {
        String str;
        switch(status) {
            case STARTED:
                str= "STARTED";
                break;
            case RESUMED:
                str= "RESUMED";
                break;
            case PROCESSED:
                str= "PROCESSED";
                break;
            case SUSPENDED:
                str= "SUSPENDED";
                break;
            case RESTARTED:
                str= "RESTARTED";
                break;
            case FAILED:
                str= "FAILED";
                break;
            case FINISHED:
                str= "FINISHED";
                break;
            case NOT_MOFIFIED:
                str= "NOT_MOFIFIED";
                break;
            case WAIT_TO_FINISH:
                str= "WAIT_TO_FINISH";
                break;
            case FINISHED_WITH_ERRORS:
                str= "FINISHED_WITH_ERRORS";
                break;
            default:
                str= "UNKNOWN";
        }
        return str;
    }
}
