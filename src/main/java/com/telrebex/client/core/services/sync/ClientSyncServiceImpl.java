/*
 * Runs sync requests from a queue shared with the message service, one at a time.
 * startSyncOperation queues a request, and startCurrent schedules the start timer. When that timer
 * fires, a fresh sync engine is built and either full data recovery or a normal sync is started.
 * Engine events become numbered states, which are broadcast to sync listeners with the request's
 * source. States 16, 32 and 64 complete the request: the engine goes to a delayed shutdown timer
 * and the queue is released. A pushed StartSyncMessage goes to push-notification listeners, or is
 * queued directly when there are none.
 */
package com.telrebex.client.core.services.sync;

import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.core.bl.ConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncEvent;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncListener;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncService;
import com.telrebex.clientvdsc.toolkit.services.SyncPushNotificationEvent;
import com.telrebex.clientvdsc.toolkit.services.SyncPushNotificationListener;
import com.telrebex.common.core.bl.sync.SyncContext;
import com.telrebex.common.core.bl.sync.SyncEvent;
import com.telrebex.common.core.bl.sync.SyncListener;
import com.telrebex.common.core.bl.sync.SyncLog;
import com.telrebex.common.core.messages.StartSyncMessage;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceListener;

final class ClientSyncServiceImpl extends AbstractService implements ClientSyncService, SyncListener, ClientMessageServiceListener, ClientTimerServiceListener {

  /**
   * Passed to addMessageServiceListener in the constructor; messageReceived still checks the
   * message type itself before acting.
   */
  private final StartSyncMessage m_startSyncMsg = new StartSyncMessage();
  
  private final ClientMessageServiceImpl m_messageService;
  private final ConnectionParameters m_connectionParameters;
  private final ClientSyncQueue m_queue;
  private final ClientTimerService m_timer;
  private final Client m_client;
  private final SyncLog m_log;
  private final ClientBlockFDRManager m_blockFDRmgr;
  private final SyncContext m_context;
  /**
   * -1 until the first request starts; timerFired treats 1 as full data recovery and 0 as a normal
   * sync.
   */
  private volatile int m_type = -1;
  /**
   * The last state passed to setSyncState; getters read these volatile fields without taking the
   * lock that the timer and event handlers hold.
   */
  private volatile int m_syncState = 1;
  private volatile String m_message = "";
  private volatile int m_currentSegment;
  private volatile int m_totalSegments;
  /**
   * Selects which states segment events report: 11 and 12 when true, 7 and 8 when false.
   */
  private volatile boolean m_download;
  /**
   * Reset for each request and set once a progress event reports a current segment above zero.
   */
  private volatile boolean m_bProgressMade;
  
  /**
   * Engine of the running request, or null between requests because complete() clears it; guarded
   * by the synchronized handlers rather than volatile.
   */
  private ClientSyncEngine m_sync;
  // Engine of the finished request, shut down when the shutdown timer fires.
  private ClientSyncEngine m_previousSync;
  /**
   * Source device ID of the running request, sent along with every state event.
   */
  private volatile String m_source;
  
  // Starts the current request of the queue
  private final long m_startTimerID = Platform.createUID();
  // Shuts down the previous sync engine
  private final long m_shutdownTimerID = Platform.createUID();
  
  /**
   * Logs at level 70 with the throwable attached, so the caller can carry on after a failure.
   */
  private void printException(String sError, Throwable e) {
    m_log.println(70, sError + " due to:", e);
  }

  /**
   * The sync context combines the current user with domain, the device ID and the configured sync
   * document name. The queue is the message service's own. start() runs last; startSyncOperation
   * checks isStarted before queuing.
   */
  public ClientSyncServiceImpl(Client client, ClientMessageServiceImpl ms, ConnectionParameters connectionParams) throws SyncException {
    super("Sync Service");
    m_client = client;
    m_messageService = ms;
    m_messageService.addMessageServiceListener(m_startSyncMsg, this);
    m_connectionParameters = connectionParams;
    m_log = new SyncLog(client.getLogService());
    m_timer = client.getTimerService();
    m_queue = ms.getSyncQueue();
    m_context = new SyncContext(client.getClientService().getCurrentUserWithDomain(), client.getClientService().getDeviceID(), connectionParams.getConfig().getRealSyncDocumentName());
    m_blockFDRmgr = new ClientBlockFDRManager(m_log, m_client, m_messageService, connectionParams);
    start();
  }

  /**
   * Starting is asynchronous: this only schedules the start timer, and its handler takes whatever
   * request the queue reports as current.
   */
  void startCurrent() {
    m_timer.schedule(m_startTimerID, 256, false, false, this);
  }
  
  public synchronized void timerFired(ClientTimerEvent event) {
    if (event.getTimerID() == m_startTimerID) {
      // A null current request means nothing is waiting, so the timer does nothing.
      ClientSyncRequest item = m_queue.getCurrent(this);
      if (item != null) {
        try {
          if (m_log.isPrintable(30)) {
            m_log.println(30, "processing request:" + Platform.toString(item));
          }
          // Each request gets a new engine; the old one is only detached and shut down later
          // through m_previousSync.
          m_sync = ClientSyncEngine.createSyncEngine(m_log, m_client.getPropertiesService(), m_client.getTimerService(), 
            m_context, m_messageService, m_connectionParameters, m_blockFDRmgr, ((Application) m_connectionParameters.getApplication()).getApplicationID());
          m_sync.addListener(this);
          m_source = item.m_source;
          m_type = item.m_type;
          // Per-request flags are reset, and then states 2, 3 and 4 are sent in that order, so
          // listeners see each step before the engine runs.
          setSyncState(2);
          setMessage("");
          m_download = false;
          m_bProgressMade = false;
          setSyncState(3);
          setSyncState(4);
          // A type other than 0 or 1 starts nothing and leaves the request at state 4.
          if (m_type == 1) {
            m_sync.startFullDataRecovery(m_source);
          } 
          else if (m_type == 0) {
            m_sync.startSync(m_source);
          }
        } catch (Exception e) {
          // Any failure to build or start the engine ends the request as failed: message 16908289,
          // then state 64, which runs complete().
          printException("Exception trying to start SyncEngine", e);
          setMessage(16908289);
          setSyncState(64);
        }
      }
    } 
    else if (event.getTimerID() == m_shutdownTimerID) {
      // Removal and shutdown are caught separately, so a failed removeListener still lets shutdown
      // run.
      if (m_previousSync != null) {
        try {
          m_previousSync.removeListener(this);
        } catch (SyncException e) {
          printException("Exception trying to remove a listener from syncEngine", e);
        }
        try {
          m_previousSync.shutdown();
        } catch (SyncException e) {
          printException("Exception trying to shutdown SyncEngine", e);
        }
        m_previousSync = null;
      }
    }
  }

  public synchronized void handleEvent(SyncEvent evt) {
    // Events from any other engine, such as one waiting for shutdown, are ignored.
    if (evt.getSource() == m_sync) {
      events:
      switch (evt.getEventID()) {
          // Start of a sync: state 5, then 6 for a normal sync (upload side), or 10 with download
          // set for any other type.
          case 0: {
            setSyncState(5);
            if (m_type == 0) {
              m_download = false;
              setSyncState(6);
            } 
            else {
              m_download = true;
              setSyncState(10);
            }
            break;
          }
          case 1: {
            m_download = true;
            setSyncState(5);
            setSyncState(10);
            break;
          }
          case 5: {
            setSyncState(13);
            break;
          }
          // Segment counts are copied for the getters; for example, a download with segment 3 of
          // 10 gives state 11 here and 12 on the next progress event.
          case 6: {
            m_currentSegment = evt.getCurrentSegmentCount();
            m_totalSegments = evt.getTotalSegmentCount();
            setSyncState((m_download) ? 11 : 7);
            break;
          }
          case 7: {
            m_currentSegment = evt.getCurrentSegmentCount();
            m_totalSegments = evt.getTotalSegmentCount();
            // Progress counts only once a segment above zero has been reported.
            if (m_currentSegment > 0) {
              m_bProgressMade = true;
            }
            setSyncState((m_download) ? 12 : 8);
            break;
          }
          case 3: {
            try {
              // Error codes 131113 and 131114 take the fixed text 16908290, and other codes take
              // the engine's last error text. Both then fall through to state 64.
              switch (evt.getSyncError().getErrorCode()) {
              case 131091:
              case 131092:
                setMessage(m_sync.getLastErrorMessage());
                setSyncState(32);
                // This state already completes the request, so it is not also reported as failed.
                break events;
              case 131113:
              case 131114:
                setMessage(16908290);
                break;
              default:
                setMessage(m_sync.getLastErrorMessage());
              }
            } catch (Exception e) {
              // If reading the error itself throws, the request is still marked failed below.
              printException("Exception on handling SyncEvent.FAILED", e);
            }
            setSyncState(64);
            break;
          }
          // States 9 and then 10 are sent, and later segment events use the download states.
          case 4: {
            m_download = true;
            setSyncState(9);
            setSyncState(10);
            break;
          }
          case 2: {
            setSyncState(16);
            break;
          }
      }
    }
  }

  /**
   * Listeners are told before complete() runs, so they see the final state while this call still
   * holds the lock. complete() reenters the same lock.
   */
  private synchronized void setSyncState(int state) {
    m_syncState = state;
    sendEventToListeners(new ClientSyncEvent(this, m_type, m_syncState), m_source);
    switch (state) {
    // Final states finish the current request.
    case 16:
    case 32:
    case 64:
      complete();
    }
  }

  /**
   * Only ClientSyncListener instances are notified. Each one's exception is logged and skipped, so
   * the remaining listeners and the state change still happen.
   */
  private synchronized void sendEventToListeners(ClientSyncEvent evt, String sourceDeviceID) {
    ServiceListener[] list = getListeners();
    for (int i = 0; i < list.length; i++) {
      if (list[i] instanceof ClientSyncListener) {
        try {
          ((ClientSyncListener) list[i]).handleSyncEvent(evt, sourceDeviceID);
        } catch (Exception e) {
          printException("Exception while notifying client sync listener for:" + sourceDeviceID, e);
        }
      }
    }
  }
  
  /**
   * Shutdown is deferred to a timer (delay 128) rather than done here, where the call may be
   * running inside the engine's own event dispatch through handleEvent. stopCurrent then releases
   * the queue for the next request.
   */
  private synchronized void complete() {
    m_blockFDRmgr.removeListener(m_sync);
    m_previousSync = m_sync;
    m_sync = null;
    m_timer.schedule(m_shutdownTimerID, 128, false, false, this);
    m_queue.stopCurrent(this);
  }

  /**
   * Turns a message ID into text through Platform.getErrorString.
   */
  private void setMessage(int messageID) {
    setMessage(Platform.getErrorString(messageID, null));
  }
  
  private void setMessage(String message) {
    m_message = message;
  }
  
  /**
   * Silently ignored before start() or after stop(); otherwise the request waits in the shared
   * queue.
   */
  public void startSyncOperation(int type, String sourceDeviceID) {
    if (isStarted()) {
      m_queue.addRequest(new ClientSyncRequest(this, sourceDeviceID, type));
    }
  }
  
  /**
   * Does nothing when no request is running; cancel failures are logged, not thrown.
   */
  public synchronized void stopCurrentSyncOperation() {
    try {
      if (m_sync != null) {
        m_sync.cancel();
      }      
    } catch (Exception e) {
      printException("Exception while canceling RealSync", e);
    }
  }

  public void clearSyncQueue() {
    m_queue.removeRequests(this);
  }

  public int getSyncType() {
    return m_type;
  }

  public int getSyncState() {
    return m_syncState;
  }

  public String getMessage() {
    return m_message;
  }
  
  public int getCurrentSegment() {
    return m_currentSegment;
  }
  
  public int getTotalSegments() {
    return m_totalSegments;
  }
  
  public boolean isProgressMade() {
    return m_bProgressMade;
  }

  // ClientMessageServiceListener implementation.
  public void serverStarting(ClientMessageService ms){}
  public void serverRecovering(ClientMessageService ms){}
  public void serverAvailable(ClientMessageService ms) {}
  public void serverUnavailable(ClientMessageService ms, int reason){}
  public void serverConnectionRequestAttempted(ClientMessageService ms){}
  public void serverConnectionRequestGranted(ClientMessageService ms, ApplicationPermission permission){}
  public void serverConnectionRequestDenied(ClientMessageService ms, ApplicationPermission reason){}
  public void serverConnectionRequestFailed(ClientMessageService ms, int exception){}
  public void messageReceived(ClientMessageService ms, Message message) {
    if (message instanceof StartSyncMessage){
      // A set FDR flag becomes type 1 (full data recovery), and otherwise type 0.
      int type = (((StartSyncMessage)message).getFdrState()) ? 1 : 0;
      ServiceListener[] ll = getListeners();
      SyncPushNotificationEvent evt = new SyncPushNotificationEvent(this, type);
      int count = 0;
      for (int i = 0; i < ll.length; i++) {
        if (ll[i] instanceof SyncPushNotificationListener) {
          count++;
          try {
            ((SyncPushNotificationListener) ll[i]).handleSyncPushNotificationEvent(evt);
          } catch (Exception e) {
            printException("Exception while notifying push notification listener:", e);
          }
        }
      }
      // Without push notification listeners the sync is started directly.
      if (count == 0) {
        startSyncOperation(type, "SERVER_INITIATED_OPERATION");
      }
    }
  }
  public void messageBounced(ClientMessageService ms, Message message, int reason){}
  public void messageDelivered(ClientMessageService ms, Message message){}
  public void messageStatusChanged(ClientMessageService ms, Message message){}
  public void pushedDataWereReceived(ClientMessageService ms, IProperty properties){}
  public void pushNotificationRegistrationSucceeded(ClientMessageService ms){}
  public void pushNotificationRegistrationFailed(ClientMessageService ms, int errorCodes, String diagnosticText){}
  public void pushNotificationRegistrationCancelled(ClientMessageService ms){}

  // ServiceListener interface
  public void serviceStarted(Service service) {
  }

  public void serviceStopped(Service service) {
  }

  // Overriden Service methods
  public void stop() {
    // Cancels the running engine and drops this service's queued requests before the base service
    // stops.
    stopCurrentSyncOperation();
    clearSyncQueue();
    super.stop();
  }
}
