package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Tells a request's listeners what happened to it. It is queued through the request's project
 * and runs on the application's (UI) thread.
 * <P>
 * Codes: 0 sent, 1 delivered, 2 reply received, 3 bounced (with the reason), 4 failed (with the
 * error text), 5 reply timeout.
 */
final class VRPCRequestEvent
    implements IRunnable
{
    private final VRPCRequest m_request;
    private final int m_code;
    private final String m_name;
    private final int m_reason;
    private final String m_error;

    VRPCRequestEvent(VRPCRequest request, int code, String name, int reason, String error)
    {
        m_request = request;
        m_code = code;
        m_name = name;
        m_reason = reason;
        m_error = error;
    }

    public void run()
    {
        if (m_request.getLog().isPrintable(30))
        {
            m_request.getLog().println(30, m_request.getName() + ": " + m_name
                + (m_code == 3 ? " " + m_reason : m_code == 4 ? " " + m_error : ""));
        }

        // The listeners are taken when the event runs, so one added after the event was queued
        // hears it too.
        ServiceListener[] listeners = m_request.getListeners();

        for (int i = 0; i < listeners.length; i++)
        {
            if (!(listeners[i] instanceof VRPCDataRequestListener))
                continue;

            VRPCDataRequestListener listener = (VRPCDataRequestListener)listeners[i];

            switch (m_code)
            {
                case 0:
                    listener.onRequestSent(m_request);
                    break;
                case 1:
                    listener.onRequestDelivered(m_request);
                    break;
                case 2:
                    listener.onReplyReceived(m_request);
                    break;
                case 3:
                    listener.onRequestBounced(m_request, m_reason);
                    break;
                case 4:
                    listener.onRequestFailed(m_request, m_error);
                    break;
                case 5:
                    listener.onReplyTimeout(m_request);
                    break;
            }
        }
    }
}
