/*
 * Encodes auth and session messages with VariableEncodableOutput and decodes them with
 * VariableEncodableInput, mostly into messages that already hold other values. The tests check
 * that nulls, empty strings, negative numbers and out-of-int-range values come back as sent. They
 * also check that no stale list entry, string, key or permission from the reused message survives.
 */
package com.telrebex.common.core.messages.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrebex.common.core.messages.StartSyncMessage;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.ApplicationVersion;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.messages.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each message decodes to the fields it was encoded with, nulls included, also when decoded into a
 * reused message that held other values.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthMessagesTest
{
    private static <M extends Message> M roundTrip(Message sent, M into) throws Exception
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final VariableEncodableOutput enc = new VariableEncodableOutput(false, out);
        sent.encode(enc);
        enc.seal();
        // into is reset before decoding. The tests pass in messages holding stale values to check
        // that none of them outlive the round trip.
        into.reset();
        into.decode(new VariableEncodableInput(false, new ByteArrayInputStream(out.toByteArray())));
        return into;
    }

    @Test
    public void loginAndKeyMessagesKeepTheirFieldsAndNulls() throws Exception
    {
        final LoginMessage login = new LoginMessage();
        login.setUsername("prefix:alice@bank");
        // An empty password must stay empty rather than turning into null.
        login.setPassword("");
        login.addPanelVersion("GarteNor.2.0.0", new ApplicationVersion(2, 0, 1));
        login.setSendSessionKey(null);
        login.setRecvSessionKey(null);
        login.setSecret(null);
        login.setClientDeviceID("a:0123");
        login.setClientDeviceType(null);
        login.setCaseSensitive(true);
        final LoginMessage reused = new LoginMessage();
        // The reused message already lists another panel, so a count of 1 after decoding shows the
        // stale entry was dropped.
        reused.addPanelVersion("Other.1.0.0", new ApplicationVersion(1, 0, 0));
        final LoginMessage gotLogin = roundTrip(login, reused);
        assertEquals("prefix:alice@bank", gotLogin.getUsername());
        assertEquals("", gotLogin.getPassword());
        assertEquals(1, gotLogin.getPanelCount());
        assertEquals("GarteNor.2.0.0", gotLogin.getPanelID(0));
        assertEquals(1, gotLogin.getPanelVersion(0).getMicro());
        assertNull(gotLogin.getSendSessionKey());
        assertNull(gotLogin.getRecvSessionKey());
        assertNull(gotLogin.getSecret());
        assertEquals("a:0123", gotLogin.getClientDeviceID());
        assertNull(gotLogin.getClientDeviceType());
        // isCaseSensitive returns a Boolean object, so the decoded value is unboxed before the
        // check.
        assertTrue(gotLogin.isCaseSensitive().booleanValue());

        final LoginReplyMessage reply = new LoginReplyMessage();
        reply.setStatus(67108865);
        reply.setAppExpirationInterval(86400);
        reply.setUsername(null);
        reply.addPanel("GarteNor.2.0.0", 3600);
        // A null panel ID with lease -1 must come back as a second entry, not be skipped.
        reply.addPanel(null, -1);
        final LoginReplyMessage reusedReply = new LoginReplyMessage();
        reusedReply.addPanel("stale", 1);
        // Stale info and a stale panel on the reused reply must not survive, since the sent reply
        // sets neither.
        reusedReply.setInfo("stale");
        final LoginReplyMessage gotReply = roundTrip(reply, reusedReply);
        assertEquals(67108865, gotReply.getStatus());
        assertEquals(86400, gotReply.getAppExpirationInterval());
        assertNull(gotReply.getUsername());
        assertEquals(2, gotReply.getPanelListSize());
        assertEquals("GarteNor.2.0.0", gotReply.getPanelID(0));
        assertEquals(3600, gotReply.getLeaseInterval(0));
        assertNull(gotReply.getPanelID(1));
        assertEquals(-1, gotReply.getLeaseInterval(1));
        assertNull(gotReply.getInfo());

        final RequestKeyMessage2 request = new RequestKeyMessage2();
        request.setPublicEncryptionType((byte)6);
        assertEquals(6, roundTrip(request, new RequestKeyMessage2()).getPublicEncryptionType());

        final RequestKeyReplyMessage2 keyReply = new RequestKeyReplyMessage2();
        keyReply.setAuthSignedKey(new byte[] { 1, 0, -1 });
        final RequestKeyReplyMessage2 gotKey = roundTrip(keyReply, new RequestKeyReplyMessage2());
        assertEquals(0, gotKey.getErrorCode());
        assertArrayEquals(new byte[] { 1, 0, -1 }, gotKey.getAuthSignedKey());
        final RequestKeyReplyMessage2 refusal = new RequestKeyReplyMessage2();
        refusal.setErrorCode(42);
        // Decoded into the message that still holds the key from the previous round trip. The
        // refusal must leave that key null.
        final RequestKeyReplyMessage2 gotRefusal = roundTrip(refusal, gotKey);
        assertEquals(42, gotRefusal.getErrorCode());
        assertNull(gotRefusal.getAuthSignedKey());

        final RequestKeyReplyMessage oldReply = new RequestKeyReplyMessage();
        oldReply.setAuthSignedKey(new byte[0]);
        // An empty key array must come back as a zero-length array, not as null.
        assertEquals(0, roundTrip(oldReply, new RequestKeyReplyMessage()).getAuthSignedKey().length);
    }

    @Test
    public void serviceRequestAnswersCarryAPermissionOnlyWithoutError() throws Exception
    {
        // The request ID is beyond the int range, so the long must be encoded in full. The
        // application name is null.
        final RequestServiceMessage4 request = new RequestServiceMessage4(1234567890123L, "GarteNor", null, 2, 0, 7);
        final RequestServiceMessage4 gotRequest = roundTrip(request, new RequestServiceMessage4());
        assertEquals(1234567890123L, gotRequest.getRequestId());
        assertEquals("GarteNor", gotRequest.getService());
        assertNull(gotRequest.getApplicationName());
        assertEquals(7, gotRequest.getMicroVersion());

        final RequestServiceReplyMessage4 granted = roundTrip(
            new RequestServiceReplyMessage4(-5L, 0, new ApplicationPermission(ApplicationPermission.STATUS_GRANTED, null)),
            new RequestServiceReplyMessage4());
        assertEquals(-5L, granted.getRequestId());
        assertTrue(granted.getPermission().isGranted());
        assertNull(granted.getPermission().getMessage());

        final RequestServiceReplyMessage4 unsupported = roundTrip(
            new RequestServiceReplyMessage4(6L, 0, new ApplicationPermission(ApplicationPermission.STATUS_UNSUPPORTED_APPLICATION, "Update")),
            granted);
        // STATUS_UNSUPPORTED_APPLICATION decodes to status 3, with its message text kept.
        assertEquals(3, unsupported.getPermission().getStatus());
        assertEquals("Update", unsupported.getPermission().getMessage());

        // An error reply carries no permission, so decoding it into a reply that held one must
        // leave the permission null.
        final RequestServiceReplyMessage4 failed = roundTrip(new RequestServiceReplyMessage4(7L, 790528, null), unsupported);
        assertEquals(790528, failed.getErrorCode());
        assertNull(failed.getPermission());

        // A null text must replace the text held by the reused message.
        assertNull(roundTrip(new ForceLogoutMessage(null), new ForceLogoutMessage("old")).getTextMessage());
        final LogoutMessage logout = new LogoutMessage();
        logout.setUsername("alice@bank");
        assertEquals("alice@bank", roundTrip(logout, new LogoutMessage()).getUsername());
        assertTrue(roundTrip(new StartSyncMessage(true), new StartSyncMessage()).getFdrState());
        // false must overwrite the true held by the reused message.
        assertFalse(roundTrip(new StartSyncMessage(false), new StartSyncMessage(true)).getFdrState());
    }
}
