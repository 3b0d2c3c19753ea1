/*
 * Reply kinds passed to UserConnectionCallback, with a toString that names each and returns
 * UNKNOWN for unmatched values.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

public class UserCallbackTypes
{
  public static final int RECIEVED = 0;
  public static final int BOUNCED = 1;
  public static final int CONFIRMED = 2;
  /**
   * Shares the value 0 with RECIEVED, so toString(NONE) returns RECIEVED.
   */
  public static final int NONE = 0;

  public static String toString(int type)
  {
    String ret = "UNKNOWN";
    switch(type)
    {
      case RECIEVED:
        ret = "RECIEVED";
        break;

      case BOUNCED:
        ret = "BOUNCED";
        break;

      case CONFIRMED:
        ret = "CONFIRMED";
        break;
    }

    return ret;
  }
}
