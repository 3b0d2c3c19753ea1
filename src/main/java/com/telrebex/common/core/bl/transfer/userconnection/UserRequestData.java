/*
 * Holds one user request: its token, mode, expiry and remote flag are fixed at construction, while
 * its message and status change as the request runs. Each lifecycle callback (started, suspended,
 * resumed, restarted, processed, hold, completed, failed) only records a status code from
 * UserRequestStatusConstants. isFailed, isOnHold and toString read that status back. Subclasses
 * supply the request URL and may override the callbacks.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.Platform;

public abstract class UserRequestData {

    private final String m_token;
    private final int m_mode;
    private final long m_expirationTime;
    /**
     * The four-argument constructor leaves this null, and getUid and setUid dereference it, so on
     * that path setMessage must run before either is used.
     */
    private UserMessage m_message;
    /**
     * Starts at 0, which equals STARTED, before any callback has run.
     */
    private int m_status;
    private final boolean m_remote;

    protected UserRequestData(String token, int mode, long expirationTime, boolean remote) {
        m_token = token;
        m_mode = mode;
        m_expirationTime = expirationTime;
        m_remote = remote;
    }

    public boolean isRemote() {
        return m_remote;
    }

    protected UserRequestData(String token, int mode, UserMessage message, long expirationTime, boolean remote) {
        m_token = token;
        m_mode = mode;
        m_message = message;
        m_expirationTime = expirationTime;
        m_remote = remote;
    }

    public long getUid() {
        return getMessage().getUid();
    }

    public void setUid(long uid) {
        getMessage().setUid(uid);
    }

    public int getMode() {
        return m_mode;
    }

    public String getToken() {
        return m_token;
    }

    public boolean isResendable() {
        return true;
    }

    /**
     * Builds "$status$mode$expiry$"; for a failed request that never expires, the status and
     * expiry parts read "FAILED" and "<never>".
     */
    public String toString() {
        StringBuffer sb= new StringBuffer();
        toString(sb);
        return sb.toString();
    }

    public void toString(StringBuffer sb) {
        sb.append('$');
        sb.append(UserRequestStatusConstants.toStatusString(m_status));
        sb.append('$');
        sb.append(RequestConstants.toString(m_mode));
        sb.append('$');
        UserRequestStatusConstants.expirationToString(sb, m_expirationTime);        
        sb.append('$');
    }

    protected final void setMessage(UserMessage message) {
        m_message= message;
    }

    public int getStatus() {
        return m_status;
    }

    protected void setStatus(int status) {
        m_status= status;
    }

    /**
     * The base version ignores the state and response, marks the request FINISHED and always
     * returns true.
     */
    public boolean completed(ConnectionState state, UserMessage response) throws WrappedException {
        setStatus(UserRequestStatusConstants.FINISHED);
        return true;
    }

    public void failed(ConnectionState state, UserMessage request, UserMessageError messageError) {
        setStatus(UserRequestStatusConstants.FAILED);
    }

    public boolean isFailed() {
        return (m_status == UserRequestStatusConstants.FAILED);
    }

    public void started(ConnectionState state) {
        setStatus(UserRequestStatusConstants.STARTED);
    }

    public void resumed(ConnectionState state) {
        setStatus(UserRequestStatusConstants.RESUMED);        
    }

    public void suspended(ConnectionState state) {
        setStatus(UserRequestStatusConstants.SUSPENDED);        
    }

    public void restarted(ConnectionState state) {
        setStatus(UserRequestStatusConstants.RESTARTED);
    }

    public void processed(ConnectionState state) {
        setStatus(UserRequestStatusConstants.PROCESSED);
    }

    public boolean isOnHold() {
        return (m_status == UserRequestStatusConstants.WAIT_TO_FINISH);
    }

    public void hold(ConnectionState state) {
        setStatus(UserRequestStatusConstants.WAIT_TO_FINISH);
    }

    public abstract String getRequestUrl();

    /**
     * True once the current time reaches the expiry. EXPIRES_IMMEDIATELY (Long.MIN_VALUE) counts
     * as expired at any time, while NEVER_EXPIRES (Long.MAX_VALUE) is reached only at the largest
     * possible time value.
     */
    public boolean isExpired() {
        return (Platform.getCurrentTime() >= m_expirationTime);
    }

    public long getExpirationTime() {
        return m_expirationTime;
    }

    public UserMessage getMessage() {
        return m_message;
    }

}
