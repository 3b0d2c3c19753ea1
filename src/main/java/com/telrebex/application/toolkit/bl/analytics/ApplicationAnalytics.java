/*
 * Sends analytics events to the server through a client message service and keeps a queue of
 * events that could not be sent yet. Each send reuses one AnalyticsMessage that carries a single
 * event, and sends only while the service status is 1; otherwise the caller queues the event.
 * Bounced messages have their events wrapped again and appended to the queue. When the server
 * becomes available, the queue is drained from its head until a send fails or the queue empties.
 * Most listener callbacks are empty.
 */
package com.telrebex.application.toolkit.bl.analytics;

import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.common.core.bl.analytics.AnalyticsMessage;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.LinkedList;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.messages.GenericMessageException;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.services.Service;

public class ApplicationAnalytics implements ClientMessageServiceListener {
	private transient WrapperLog m_log;
	private transient ClientMessageService m_messageService;
	
	private AnalyticsMessage m_message;
	private LinkedList m_events;

	public ApplicationAnalytics(WrapperLog log, ClientMessageService messageService) {
		m_log = log;
		m_messageService = messageService;
		// Registers this object as a listener with the service, passing an AnalyticsMessage
		// instance; the bounce handler below casts every bounced message to AnalyticsMessage.
		m_messageService.addMessageServiceListener(new AnalyticsMessage(), this);
		
		// A single message object is shared by all sends; send resets it first, so each message
		// carries exactly one event.
		m_message = new AnalyticsMessage();
		m_events = new LinkedList();
	}

	/**
	 * Returns false without touching the queue when the status is not 1. The send is non-blocking,
	 * so true means the message was handed to the service, not that it was delivered.
	 */
	boolean send(ApplicationAnalyticsEvent event) throws GenericMessageException {
		// status 1: the message service is available
		if (m_messageService.getMessageServiceStatus() == 1) {
			m_message.resetThisMessage();		
			m_message.addEvent(event.m_event);
			m_messageService.sendMessage(m_message, SendMode.SENDMODE_NO_BLOCK);
			// Removing the sent event lets the drain loop in serverAvailable, which always reads
			// the queue head, move on to the next event.
			m_events.remove(event);
			return true;
		}
		return false;
	}

	void queue(ApplicationAnalyticsEvent event) {
		m_events.addLast(event);
	}

	@Override
	public void messageBounced(ClientMessageService service, Message message, int reason) {
		// Each event in the bounced message gets a fresh wrapper and goes to the tail of the
		// queue, so it is retried on the next serverAvailable. The reason code is ignored.
		AnalyticsMessage am = (AnalyticsMessage)message;
		for (int i=0,size=am.getEventCount(); i<size; i++) {
			m_events.addLast(new ApplicationAnalyticsEvent(this, am.getEvent(i)));
		}
	}

	@Override
	public void messageDelivered(ClientMessageService service, Message message) {
	}

	@Override
	public void messageStatusChanged(ClientMessageService service, Message message) {
	}

	@Override
	public void pushedDataWereReceived(ClientMessageService service, IProperty data) {
	}

	@Override
	public void pushNotificationRegistrationSucceeded(ClientMessageService service) {
	}

	@Override
	public void pushNotificationRegistrationFailed(ClientMessageService service, int serverCode, String serverMessage) {
	}

	@Override
	public void pushNotificationRegistrationCancelled(ClientMessageService service) {
	}

	@Override
	public void messageReceived(ClientMessageService service, Message message) {
	}

	@Override
	public void serviceStarted(Service service) {
	}

	@Override
	public void serviceStopped(Service service) {
	}

	@Override
	public void serverConnectionRequestAttempted(ClientMessageService service) {
	}

	@Override
	public void serverConnectionRequestGranted(ClientMessageService service, ApplicationPermission permission) {
	}

	@Override
	public void serverConnectionRequestDenied(ClientMessageService service, ApplicationPermission permission) {
	}

	@Override
	public void serverConnectionRequestFailed(ClientMessageService service, int cause) {
	}

	@Override
	public void serverStarting(ClientMessageService service) {
	}

	@Override
	public void serverRecovering(ClientMessageService service) {
	}

	@Override
	public void serverAvailable(ClientMessageService service) {
		try {
			ApplicationAnalyticsEvent event;
			// The head is read but not removed here; send removes it on success, and a false
			// return must break the loop, or the same head would be retried forever.
			while ((event = (ApplicationAnalyticsEvent)m_events.first()) != null) {
				if (!send(event)) {
					break;
				}
			}
		} catch (GenericMessageException ex) {
			// An exception ends the drain, and the remaining events stay queued.
			m_log.println(70, "Exception during submitting queued analytycs events to the server", ex);
		}
	}

	@Override
	public void serverUnavailable(ClientMessageService service, int cause) {
	}
}
