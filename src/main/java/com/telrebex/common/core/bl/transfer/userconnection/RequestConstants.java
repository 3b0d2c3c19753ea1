/*
 * Integer request modes DROP, AUTORETRY and STREAM, with a toString that names each and returns
 * UNKNOWN for any other value.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

public class RequestConstants
{
  public static final int DROP = 0;
  public static final int AUTORETRY = 1;
  public static final int STREAM = 2;

  public static String toString(int type)
  {
    String ret = "UNKNOWN";
    switch(type)
    {
      case DROP:
        ret = "DROP";
        break;

      case AUTORETRY:
        ret = "AUTORETRY";
        break;

      case STREAM:
        ret = "STREAM";
        break;
    }

    return ret;
  }
}
