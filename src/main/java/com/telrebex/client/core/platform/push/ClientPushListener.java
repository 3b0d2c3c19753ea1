package com.telrebex.client.core.platform.push;

import com.telrebex.common.toolkit.bl.IProperty;

//======================================================================================================================
/**
 *  This interface is implemented by classes interested in receiving push
 *  
 */
public interface ClientPushListener {

    /**
     *  Called when a push message has been received.
     *  @param pushData
     */
    void pushedDataWereReceived(IProperty pushData);
}
