package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCInvokeCallback;

/**
 * The callback a VRPC request gives its VRPC: it hears how each invocation goes.
 */
public interface VRPCDataRequestCallback extends VRPCInvokeCallback
{
}
