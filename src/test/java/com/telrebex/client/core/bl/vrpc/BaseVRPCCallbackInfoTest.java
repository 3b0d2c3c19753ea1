/*
 * Drives a BaseVRPCCallbackInfo by hand through sent, delivered, received and bounced, and records
 * which VRPCInvokeCallback methods it reaches, in order. setUp starts a VRPCTestClient and takes a
 * BaseVRPC from its VRPC service driver, so every call info gets a real VRPC input. An Owner
 * subclass of RequestReply holds the pending infos in the m_callbackInfo array the reply timer
 * works on, so a test can see a timeout remove the call. Tests poll the recorded events through
 * waitFor, because the reply timer fires on another thread.
 */
package com.telrebex.client.core.bl.vrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.telrebex.application.toolkit.bl.vrpc.VRPCTestClient;
import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCInvokeCallback;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;
import com.telrebex.common.toolkit.messages.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A pending VRPC call: the reply timer runs only when a reply is expected and ends the call with
 * a timeout through its owner; a reply stops the timer; an error reply is a failure; delivery and
 * bounces reach the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseVRPCCallbackInfoTest {

    private VRPCTestClient m_client;
    private BaseVRPC m_vrpc;

    @Before
    public void setUp() throws Exception {
        m_client = VRPCTestClient.start();
        ClientVRPCService service = m_client.client.getVRPCService(m_client.messageService);
        // The cast holds only if the driver returns a BaseVRPC; its getInput, and the
        // BaseVRPCOutput built from it, give the callback infos real VRPC objects.
        m_vrpc = (BaseVRPC) service.getDriver(service.getConnectionParameters(m_client.application, "TelraTra.2.0.0"))
            .getVRPC("GetWatchList");
    }

    @After
    public void tearDown() throws Exception {
        // Stops the client started in setUp, so each test begins with a fresh client.
        m_client.stop();
    }

    /** Keeps pending calls as BaseVRPC does, so its timer finds them. */
    private final class Owner extends RequestReply {
        Owner() {
            super(m_client.client.getTimerService(), new WrapperLog(m_client.client.getLog(), "test"));
            // The owner supplies the array that add and pending use; both lock the owner, so a
            // count read after the timer thread removes an entry sees the removal.
            m_callbackInfo = new Array();
        }

        synchronized void add(BaseVRPCCallbackInfo info) {
            m_callbackInfo.add(info);
        }

        synchronized int pending() {
            return m_callbackInfo.size();
        }

        /**
         * The message callbacks stay empty because these tests feed the info directly and never
         * send a message.
         */
        public void messageReceived(ClientMessageService sender, Message message) { }
        public void messageBounced(ClientMessageService sender, Message message, int reason) { }
        public void messageDelivered(ClientMessageService sender, Message message) { }
        public void messageStatusChanged(ClientMessageService sender, Message message) { }
        public void serverAvailable(ClientMessageService sender) { }
    }

    private static final class Callback implements VRPCInvokeCallback {
        /**
         * Events are kept as short strings so a test can compare the whole sequence, including the
         * bounce reason or error text, with one toString.
         */
        final List<String> m_events = new ArrayList<String>();
        VRPCOutput m_output;

        public synchronized void requestSent(VRPCInput input) { m_events.add("sent"); }
        public synchronized void requestDelivered(VRPCInput input) { m_events.add("delivered"); }
        public synchronized void replyReceived(VRPCInput input, VRPCOutput output) { m_events.add("reply"); m_output = output; }
        public synchronized void requestBounced(VRPCInput input, int reason) { m_events.add("bounced " + reason); }
        public synchronized void requestFailed(VRPCInput input, String error) { m_events.add("failed " + error); }
        public synchronized void replyTimeout(VRPCInput input) { m_events.add("timeout"); }

        synchronized List<String> events() {
            // Returns a copy so a test can read the events while the timer thread may still be
            // adding to m_events.
            return new ArrayList<String>(m_events);
        }
    }

    private static void waitFor(Callback callback, int count) throws InterruptedException {
        // Polls at most 60 times at 50 ms, about three seconds, then returns even if fewer events
        // came, leaving the assertions to report the shortfall.
        for (int i = 0; i < 60 && callback.events().size() < count; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void replyTimeoutEndsThePendingCall() throws Exception {
        Owner owner = new Owner();
        Callback callback = new Callback();
        BaseVRPCCallbackInfo info = new BaseVRPCCallbackInfo(callback, m_vrpc.getInput(), false, true, false, 1);
        owner.add(info);
        // With the fourth constructor argument true, sent starts the reply timer; nothing calls
        // delivered or received, so only the timer can end this call.
        info.sent(m_client.client.getTimerService(), owner);
        waitFor(callback, 2);
        List<String> events = callback.events();
        assertEquals("sent", events.get(0));
        assertEquals("timeout", events.get(1));
        // The timeout went through the owner: the info was taken out of its array and its timer id
        // was cleared.
        assertEquals(0, owner.pending());
        assertNull(info.m_timerId);
    }

    @Test
    public void replyStopsTheTimerAndErrorsAreFailures() throws Exception {
        Owner owner = new Owner();
        Callback callback = new Callback();
        BaseVRPCCallbackInfo info = new BaseVRPCCallbackInfo(callback, m_vrpc.getInput(), true, true, false, 1);
        owner.add(info);
        info.sent(m_client.client.getTimerService(), owner);
        info.delivered();
        BaseVRPCOutput output = new BaseVRPCOutput(m_vrpc);
        // A null error marks a normal reply, and the very same output object reaches
        // replyReceived.
        info.received(m_client.client.getTimerService(), null, output);
        assertSame(output, callback.m_output);
        // Sleeping 1.5 s and finding no timeout event shows that received cancelled the timer; the
        // info stays in the owner because, as the first test shows, the timeout path is what
        // removes it.
        Thread.sleep(1500);
        assertEquals("[sent, delivered, reply]", callback.events().toString());
        assertEquals(1, owner.pending());

        Callback failed = new Callback();
        BaseVRPCCallbackInfo failing = new BaseVRPCCallbackInfo(failed, m_vrpc.getInput(), false, true, false, 0);
        // A non-null error string turns the reply into requestFailed with that text, and the
        // output is not passed on.
        failing.received(m_client.client.getTimerService(), "Service error", new BaseVRPCOutput(m_vrpc));
        assertEquals("[failed Service error]", failed.events().toString());
        assertNull(failed.m_output);

        Callback bounced = new Callback();
        BaseVRPCCallbackInfo bouncing = new BaseVRPCCallbackInfo(bounced, m_vrpc.getInput(), false, true, false, 1);
        bouncing.sent(m_client.client.getTimerService(), owner);
        // bounced passes the reason unchanged into requestBounced and also clears the timer id
        // that sent set.
        bouncing.bounced(m_client.client.getTimerService(), 65638);
        assertEquals("[sent, bounced 65638]", bounced.events().toString());
        assertNull(bouncing.m_timerId);

        // No reply expected: no timer.
        Callback oneWay = new Callback();
        // With the fourth argument false, sent still reports the send to the callback.
        BaseVRPCCallbackInfo sendOnly = new BaseVRPCCallbackInfo(oneWay, m_vrpc.getInput(), false, false, false, 1);
        sendOnly.sent(m_client.client.getTimerService(), owner);
        assertNull(sendOnly.m_timerId);
        assertFalse(oneWay.events().contains("timeout"));
        assertTrue(oneWay.events().contains("sent"));
    }
}
