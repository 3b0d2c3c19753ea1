package com.telrebex.android.core.platform.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Network
{
	public final static int NETWORK_TYPE_UNKNOWN = 0;
	public final static int NETWORK_TYPE_MOBILE = 1;
	public final static int NETWORK_TYPE_WIFI = 2;

	/**
	 * Retrieves the current active network type: mobile, wi-fi or unknown
	 * 
	 * @param context
	 * @return
	 */
	public static int getActiveNetworkType(Context context)
	{
		if (context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null)
			{
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				// A network that is available but not yet connected is treated the same as no
				// network at all.
				if (info != null && info.isAvailable() && info.isConnected())
				{
					return getNetworkType(info.getType());
				}
			}
		}
		return NETWORK_TYPE_UNKNOWN;
	}

	/**
	 * Every ConnectivityManager type other than mobile and Wi-Fi maps to NETWORK_TYPE_UNKNOWN.
	 */
	public static int getNetworkType(int networkInfo)
	{
		switch (networkInfo)
		{
			case ConnectivityManager.TYPE_MOBILE:
				return NETWORK_TYPE_MOBILE;
			case ConnectivityManager.TYPE_WIFI:
				return NETWORK_TYPE_WIFI;
			default:
				return NETWORK_TYPE_UNKNOWN;
		}
	}

	/**
	 * Tests to see if there is any active network. Returns true if there is -
	 * false otherwise.
	 * 
	 * @param context
	 * @return True if there is an active network. False otherwise.
	 */
	public static boolean isAvailable(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connectivityManager != null)
			{
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				return (info != null && info.isAvailable() && info.isConnected());
			}
		}
		return false;
	}

    /**
     * Tests to see if there is any suspended network. Returns true if there is -
     * false otherwise.
     *
     * @param context
     * @return True if a network is suspended and none is connected. False otherwise.
     */
    public static boolean isSuspended(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connectivityManager != null)
			{
				NetworkInfo[] NetworkInfoList = connectivityManager.getAllNetworkInfo();
				if (NetworkInfoList != null)
				{
					boolean suspended = false;
					// A single CONNECTED entry anywhere in the list makes the result false, even
					// if another entry is suspended. So true means at least one network is
					// suspended and none is connected.
					for (int i=0;i<NetworkInfoList.length;i++)
					{
						if (NetworkInfoList[i].getState() == NetworkInfo.State.CONNECTED)
						{
							return false;
						}
						else if (NetworkInfoList[i].getState() == NetworkInfo.State.SUSPENDED)
						{
							suspended = true;
						}
					}
					// An empty list returns false.
					return suspended;
				}
			}
		}
		return false;
	}

	/**
	 * Tests to see if the device is roaming. That is, the device is using a carrier
	 * other than its "home" carrier.
	 * 
	 * @param context
	 * @return boolean if true then roaming. Returns false otherwise.
	 */
	public static boolean isRoaming(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connectivityManager != null)
			{
				// Unlike the other checks, this one does not require the active network to be
				// connected.
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				if(info != null)
				{
					// Only a mobile connection can report roaming. Wi-Fi and all other types
					// return false.
					switch(info.getType())
					{
						case ConnectivityManager.TYPE_MOBILE:
							TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
							if(telephony != null && telephony.isNetworkRoaming())
							{
								return true;
							}
							break;
						case ConnectivityManager.TYPE_WIFI:
						default:
							break;
					}
				}
			}
		}
		return false;
	}
}
