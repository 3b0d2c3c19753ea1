/*
 * Sends remote procedure calls described by a meta data object through the driver's message
 * service, then routes the confirmations, replies and bounces that come back to the callback of
 * each pending call. Each call becomes an entry in the shared m_callbackInfo list, matched to
 * incoming messages by the UID of the message that was sent. invokeVRPC must run first, because it
 * creates that list and registers this object as a listener that the other handlers rely on. An
 * entry leaves the list when its last expected event arrives, when sending fails, when the server
 * is down and the call does not wait, or on cancelVRPC.
 */
package com.telrebex.client.core.bl.vrpc;

import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCInvokeCallback;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.bl.vrpc.VRPCMessage2;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCMetaData;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;
import com.telrebex.common.toolkit.messages.Message;

//======================================================================================================================
public final class BaseVRPC extends RequestReply implements ClientVRPC {

    // Members
    private final VRPCMetaData m_meta;
    private final BaseVRPCDriver m_driver;
    
    // Creators
    public BaseVRPC(VRPCMetaData meta, BaseVRPCDriver driver) {
        // The timer comes from the credentials of the driver's service, so that service must be a
        // ClientMessageServiceImpl whose credentials are a ClientServiceImpl, or the casts throw
        // ClassCastException.
        super(((ClientServiceImpl)((ClientMessageServiceImpl)driver.m_service).getCredentials()).getTimer(), driver.m_log);
        m_meta = meta;
        m_driver = driver;
    }

    // Interrogators
    private synchronized BaseVRPCCallbackInfo getCallbackInfo(int i) {
        return (BaseVRPCCallbackInfo)m_callbackInfo.getElement(i);
    }

    // Implementation
    protected synchronized boolean invoke(BaseVRPCCallbackInfo i) throws DataSourceException {
        // status 1: server available
        if (m_driver.m_service.getMessageServiceStatus()==1) {
            try {
                VRPCMessage2 m = new VRPCMessage2(getName(), BaseVRPC.toArray(
                    i.m_input, 
                    i.m_input.getVRPC().getMetaData().getInputObjectMetaDataCount()), 
                    m_driver.getDocument(), m_driver.getVRPCVersion(), m_driver.getConfigVersion());
                // The UID is stored before sending so that delivered, received and bounced can
                // find this entry when the service answers.
                i.m_uid = m.getUID();
                m_driver.m_service.sendMessage(m, 
                    i.m_withConfirmation ?
                    SEND_WITH_CONFIRMATION :
                    SEND_WITHOUT_CONFIRMATION);
                i.sent(m_timer, this);
                // A call that wants neither confirmation nor reply expects no further events, so
                // its entry is dropped right after sending.
                if (!i.m_withConfirmation && !i.m_withReply) {
                    m_callbackInfo.remove(i);
                }
                m.reset();
                return true;
            }
            catch (Exception e) {
                // On any failure the entry is removed so no callback waits for an answer that will
                // never come, and the cause is wrapped.
                m_callbackInfo.remove(i);
                throw new DataSourceException(e);
            }
        }
        // With the server unavailable, a waiting call keeps its entry with a null UID so
        // serverAvailable can find and resend it; otherwise it is dropped, and false tells the
        // caller nothing was sent.
        if (i.m_waitForServerToBecomeAvalaible) {
            i.m_uid = null;
        }
        else {
            m_callbackInfo.remove(i);
        }
        return false;
    }

    public String getName() throws DataSourceException {
        return m_meta.getName();
    }

    public VRPCInput getInput() throws DataSourceException {
        return new BaseVRPCInput(this);
    }

    public VRPCMetaData getMetaData() {
        return m_meta;
    }

    public synchronized boolean invokeVRPC(VRPCInput input,
        VRPCInvokeCallback cb) throws DataSourceException {
        // Defaults: no send confirmation, reply and errors wanted, no waiting for the server, and
        // a bounce count of 0.
        return invokeVRPC(input, cb, false, true, false, 0);
    }       
        
    public synchronized boolean invokeVRPC(VRPCInput input,
        VRPCInvokeCallback cb, boolean sendConfirmation, boolean receiveReplyAndErrors,
        boolean waitForServerTobeAvalaible, int maxBounceCount) throws DataSourceException {
        // On the first call only, this creates the pending list and subscribes this object to
        // VRPCMessage2 traffic.
        if (m_callbackInfo==null) {
            m_callbackInfo = new Array();
            m_driver.m_service.addMessageServiceListener(new VRPCMessage2(), this);
        }
        BaseVRPCCallbackInfo ci = new BaseVRPCCallbackInfo(
            cb, 
            input, 
            sendConfirmation, 
            receiveReplyAndErrors,
            waitForServerTobeAvalaible,
            maxBounceCount);
        m_callbackInfo.add(ci);
        return invoke(ci);
    }

    private synchronized void delivered(VRPCMessage2 m) {
        // A negative index means the UID belongs to no pending call, for example one already
        // cancelled, and the message is ignored.
        int i = getCallbackInfo(m.getUID());
        if (i>=0) {
            BaseVRPCCallbackInfo ci = getCallbackInfo(i);
            if (!ci.m_withReply) {
                m_callbackInfo.remove(i);
            }
            ci.delivered();
        }
    }

    private synchronized void received(VRPCMessage2 m) throws DataSourceException {
        int i = getCallbackInfo(m.getUID());
        if (i>=0) {
            BaseVRPCCallbackInfo ci = getCallbackInfo(i);
            // A reply always ends the call, so the entry is removed before the output is built and
            // passed with the message's error to the callback.
            m_callbackInfo.remove(i);
            BaseVRPCOutput o = new BaseVRPCOutput(this);
            BaseVRPC.fromArray(o, m.getRowSets());
            ci.received(m_timer, m.getError(), o);
            if (m.getRowSets()!=null) {
                m.getRowSets().clear();
            }
            m.reset();
        }
    }

    private synchronized void bounced(VRPCMessage2 m, int reason) {
        int i = getCallbackInfo(m.getUID());
        if (i>=0) {
            BaseVRPCCallbackInfo ci = getCallbackInfo(i);
            m_callbackInfo.remove(i);
            ci.bounced(m_timer, reason);
        }
    }

    public synchronized boolean cancelVRPC(VRPCInput vrpc, VRPCInvokeCallback i) {
        int r = 0;
        for (int k=0; k<m_callbackInfo.size(); k++) {
            BaseVRPCCallbackInfo bi = getCallbackInfo(k);
            // Every entry whose input and callback both match by equals is removed; k is stepped
            // back because removal shifts the next entry into slot k.
            if (bi.m_input.equals(vrpc) && bi.m_callback.equals(i)) {
                r++;
                m_callbackInfo.remove(k);
                k--;
            }
        }
        return r>0;
    }

    public void messageReceived(ClientMessageService sender, Message m) {
        try {
            received((VRPCMessage2)m);
        }
        catch (DataSourceException e) {
        	m_driver.m_log.println(70, "Exception in BaseVRPC.messageReceived", e);
        }
    }

    public void messageBounced(ClientMessageService sender, Message m, int reason) {
        bounced((VRPCMessage2)m, reason);
    }

    public void messageDelivered(ClientMessageService sender, Message m) {
        delivered((VRPCMessage2)m);
    }

    public void messageStatusChanged(ClientMessageService sender, Message m) {
    }

    public synchronized void serverAvailable(ClientMessageService sender) {
        for (int i=0; i<m_callbackInfo.size(); i++) {
            BaseVRPCCallbackInfo ci = getCallbackInfo(i);
            if (ci.m_uid==null) {
                try {
                    // When invoke removed the entry, either a sent fire-and-forget call or a
                    // failure, i is stepped back so the entry shifted into slot i is not skipped.
                    if (invoke(ci) && !ci.m_withConfirmation && !ci.m_withReply) {
                        i--;
                    }
                }
                catch (DataSourceException e) {
                	m_driver.m_log.println(70, "Exception in BaseVRPC.serverAvailable", e);
                    i--;
                }
            }
        }
    }

    /**
     *  Converts the input row sets into nested arrays of string values.
     */
    public static Array toArray(VRPCInput source, int maxObjects) throws DataSourceException {
        // Example: maxObjects 2, row set 0 with 3 rows of 4 attributes and an empty row set 1 give
        // an outer array of 2, the first holding 3 arrays of 4 strings and the second empty.
        Array r = new Array(maxObjects);
        for (int i=0; i<maxObjects; i++) {
            Array a = new Array();
            r.add(a);
            DataRowSet drs = ((VRPCOutput)source).getRowSet(i);
            int attributeCount = drs.getObjectMetaData().getAttributeCount();
            for (DataRow dr=drs.first(); dr!=null; dr=drs.next()) {
                Array sa = new Array(attributeCount);
                a.add(sa);
                for (int j=0; j<attributeCount; j++) {
                    sa.add(dr.getString(j));
                }
            }
        }
        return r;
    }
}
