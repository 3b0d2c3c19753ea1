/*
 * Turns one reported outcome of a VSSC request into calls on its listeners. The constructor only
 * stores the request, the code, a label for the log, and the bounce reason and error text. run()
 * then logs the event at level 30 and calls the matching method on each VSSCDataRequestListener
 * the request holds at that moment.
 */
package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Tells a VSSC request's listeners what happened to it, on the application's thread.
 * Codes: 0 sent, 1 delivered, 2 reply received, 3 bounced, 4 failed, 5 reply timeout.
 */
final class VSSCRequestEvent implements IRunnable {

  private final VSSCRequest m_request;
  private final int m_code;
  private final String m_name;
  private final int m_reason;
  private final String m_error;

  VSSCRequestEvent(VSSCRequest request, int code, String name, int reason, String error) {
    m_request = request;
    m_code = code;
    m_name = name;
    m_reason = reason;
    m_error = error;
  }

  public void run() {
    // Only code 3 appends the reason and only code 4 the error text; a bounce with reason 7 logs
    // the request name, the label, then " 7".
    if (m_request.getLog().isPrintable(30)) {
      m_request.getLog().println(30, m_request.getName() + ": " + m_name
          + (m_code == 3 ? " " + m_reason : m_code == 4 ? " " + m_error : ""));
    }
    // The listeners are read when run executes rather than when the event was built, so a listener
    // added in between is told too.
    ServiceListener[] listeners = m_request.getListeners();
    for (int i = 0; i < listeners.length; i++) {
      // The request may hold other ServiceListener kinds; those are skipped.
      if (!(listeners[i] instanceof VSSCDataRequestListener)) {
        continue;
      }
      VSSCDataRequestListener listener = (VSSCDataRequestListener)listeners[i];
      // A code outside 0 to 5 logs but calls no listener.
      switch (m_code) {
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
