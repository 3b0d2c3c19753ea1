/*
 * Manages the pending subscriptions of one named VSSC in the inherited m_callbackInfo list, which
 * invokeVSSC fills and cancelVSSC and the message handlers empty. invoke sends a VRPCMessage2 and
 * stores its UID in the entry. The message service's delivered, received and bounced events find
 * the entry by that UID and pass on to its BaseVSSCCallbackInfo. Entries left with a null UID
 * while the server was down are sent later by serverAvailable. Every method that changes the list
 * holds the object's lock.
 */
package com.telrebex.client.core.bl.vssc;

import com.telrebex.application.toolkit.bl.vssc.VSSCDataRequestCallback;
import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.clientvdsc.toolkit.bl.vssc.ClientVSSC;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.bl.vrpc.VRPCMessage2;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;
import com.telrebex.common.toolkit.bl.vssc.VSSCOutput;
import com.telrebex.common.toolkit.messages.Message;

//======================================================================================================================
/**
 * One server-side call (VSSC) of a driver. A request subscribes with its UID; the call travels
 * like a VRPC (VRPCMessage2, rows in metadata order), and every reply to it updates the
 * request's output until the request cancels. An error, a bounce or a reply timeout ends the
 * subscription.
 */
public final class BaseVSSC extends RequestReply implements ClientVSSC {

    // Members
    private final VSSCMetaData m_meta;
    private final BaseVSSCDriver m_driver;

    // Creators
    BaseVSSC(VSSCMetaData meta, BaseVSSCDriver driver) {
        super(driver.m_timer, driver.m_log);
        m_meta = meta;
        m_driver = driver;
    }

    // Interrogators
    private synchronized BaseVSSCCallbackInfo getCallbackInfo(int i) {
        return (BaseVSSCCallbackInfo)m_callbackInfo.getElement(i);
    }

    public String getName() {
        return m_meta.getName();
    }

    public VSSCMetaData getMetaData() {
        return m_meta;
    }

    /**
     * Each call builds a new input whose row sets are sized from this VSSC's input object
     * metadata.
     */
    public VSSCInput getInput() {
        return new BaseVSSCInput(this);
    }

    // Implementation
    private synchronized boolean invoke(BaseVSSCCallbackInfo i) throws DataSourceException {
        // status 1: server available
        if (m_driver.m_service.getMessageServiceStatus()==1) {
            try {
                // The UID is stored in the entry before sending, so delivery and reply events can
                // find the entry by it; the driver's document, version and config version go with
                // every call.
                VRPCMessage2 m = new VRPCMessage2(getName(), toArray(i.m_input, m_meta.getInputObjectMetaDataCount()),
                    m_driver.getDocument(), m_driver.getVSSCVersion(), m_driver.getConfigVersion());
                i.m_uid = m.getUID();
                m_driver.m_service.sendMessage(m, i.m_withConfirmation ? SEND_WITH_CONFIRMATION : SEND_WITHOUT_CONFIRMATION);
                i.sent(m_timer, this);
                // With neither confirmation nor reply, no event comes back for this message, so
                // the entry is dropped right after sending.
                if (!i.m_withConfirmation && !i.m_withReply) {
                    m_callbackInfo.remove(i);
                }
                m.reset();
                return true;
            }
            catch (Exception e) {
                // A failed send leaves no entry behind; the caller gets the cause wrapped in a
                // DataSourceException.
                m_callbackInfo.remove(i);
                throw new DataSourceException(e);
            }
        }
        // Server not available: a null UID marks the entry for sending in serverAvailable.
        if (i.m_waitForServerToBecomeAvailable) {
            // The entry stays in the list with no UID, and serverAvailable sends it later.
            i.m_uid = null;
        }
        else {
            // Without waiting, the request is dropped and the caller sees false.
            m_callbackInfo.remove(i);
        }
        return false;
    }

    /**
     * Subscribes the request to this VSSC.
     *
     * @param requestUID the UID of the subscribing request; cancelVSSC ends its subscriptions
     * @param replyTimeout seconds to wait for the first reply, 0 for no limit
     * @return true if the call was sent now
     */
    public synchronized boolean invokeVSSC(String requestUID, VSSCInput input, VSSCDataRequestCallback callback,
        boolean sendConfirmation, boolean receiveReplyAndErrors, boolean waitForServerToBeAvailable, int replyTimeout)
        throws DataSourceException {
        // The first subscription creates the list and registers this VSSC as listener for
        // VRPCMessage2 on the message service; later calls reuse both.
        if (m_callbackInfo==null) {
            m_callbackInfo = new Array();
            m_driver.m_service.addMessageServiceListener(new VRPCMessage2(), this);
        }
        BaseVSSCCallbackInfo ci = new BaseVSSCCallbackInfo(requestUID, callback, input, sendConfirmation,
            receiveReplyAndErrors, waitForServerToBeAvailable, replyTimeout);
        // The entry is added before invoke because invoke may remove it again: on a send failure,
        // when no events are expected, or when the server is down and the request does not wait.
        m_callbackInfo.add(ci);
        return invoke(ci);
    }

    /**
     * Ends the subscriptions of the request.
     *
     * @return true if there was any
     */
    public synchronized boolean cancelVSSC(String requestUID) {
        int r = 0;
        if (m_callbackInfo!=null) {
            // Removing at k shifts the rest down, so k-- makes the loop look at the entry that
            // moved into k. Example: entries A, B, A for request A leave only B and return true.
            for (int k=0; k<m_callbackInfo.size(); k++) {
                BaseVSSCCallbackInfo ci = getCallbackInfo(k);
                if (ci.m_requestUID.equals(requestUID)) {
                    r++;
                    ci.cancel(m_timer);
                    m_callbackInfo.remove(k);
                    k--;
                }
            }
        }
        return r>0;
    }

    private synchronized void delivered(VRPCMessage2 m) {
        int i = getCallbackInfo(m.getUID());
        if (i>=0) {
            BaseVSSCCallbackInfo ci = getCallbackInfo(i);
            // When no reply is expected, delivery is the last event, so the entry goes; otherwise
            // it stays for received.
            if (!ci.m_withReply) {
                m_callbackInfo.remove(i);
            }
            ci.delivered();
        }
    }

    private synchronized void received(VRPCMessage2 m) throws DataSourceException {
        int i = getCallbackInfo(m.getUID());
        if (i>=0) {
            BaseVSSCCallbackInfo ci = getCallbackInfo(i);
            // The subscription stays for later updates unless the server reports an error.
            if (m.getError()!=null) {
                m_callbackInfo.remove(i);
            }
            // The reply's row sets are loaded into a new output in output metadata order; on an
            // error the callback info destroys this output instead of handing it on.
            BaseVSSCOutput o = new BaseVSSCOutput(this);
            fromArray(o, m.getRowSets());
            ci.received(m_timer, m.getError(), o);
            // The row sets may be null; otherwise they are cleared after the callback has run.
            if (m.getRowSets()!=null) {
                m.getRowSets().clear();
            }
            m.reset();
        }
    }

    private synchronized void bounced(VRPCMessage2 m, int reason) {
        int i = getCallbackInfo(m.getUID());
        if (i>=0) {
            BaseVSSCCallbackInfo ci = getCallbackInfo(i);
            // A bounce always ends the subscription, and the entry is removed before the callback
            // is told.
            m_callbackInfo.remove(i);
            ci.bounced(m_timer, reason);
        }
    }

    public void messageReceived(ClientMessageService sender, Message m) {
        try {
            // The cast relies on invokeVSSC having registered for VRPCMessage2. A
            // DataSourceException from the reply path is logged at level 70 and is not passed to
            // the message service.
            received((VRPCMessage2)m);
        }
        catch (DataSourceException e) {
            m_driver.m_log.println(70, "Exception in BaseVSSC.messageReceived", e);
        }
    }

    public void messageBounced(ClientMessageService sender, Message m, int reason) {
        bounced((VRPCMessage2)m, reason);
    }

    public void messageDelivered(ClientMessageService sender, Message m) {
        delivered((VRPCMessage2)m);
    }

    /**
     * Status changes need no action here.
     */
    public void messageStatusChanged(ClientMessageService sender, Message m) {
    }

    public synchronized void serverAvailable(ClientMessageService sender) {
        if (m_callbackInfo==null) {
            return;
        }
        // Sends each entry still waiting with a null UID. When invoke drops the entry, because it
        // was sent with no events expected or failed with an exception, i-- keeps the index on the
        // entry that moved into i.
        for (int i=0; i<m_callbackInfo.size(); i++) {
            BaseVSSCCallbackInfo ci = getCallbackInfo(i);
            if (ci.m_uid==null) {
                try {
                    if (invoke(ci) && !ci.m_withConfirmation && !ci.m_withReply) {
                        i--;
                    }
                }
                catch (DataSourceException e) {
                    m_driver.m_log.println(70, "Exception in BaseVSSC.serverAvailable", e);
                    i--;
                }
            }
        }
    }

    /**
     * The input rows as nested arrays of strings, objects and attributes in metadata order.
     */
    private static Array toArray(VSSCInput source, int maxObjects) throws DataSourceException {
        // Example: two input objects, the first with three rows of four attributes, give r =
        // [[[s,s,s,s],[s,s,s,s],[s,s,s,s]], [...]], each s read with getString. The cast to
        // VSSCOutput needs an input that is also an output, as BaseVSSCInput is.
        Array r = new Array(maxObjects);
        for (int i=0; i<maxObjects; i++) {
            Array a = new Array();
            r.add(a);
            DataRowSet drs = ((VSSCOutput)source).getRowSet(i);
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
