/*
 * Wraps an AnalyticsEvent as a linked-list entry, so ApplicationAnalytics can queue it. Callers
 * build the event with a parent and fluent parameters. Submitting sends it through the owning
 * analytics object, or queues it there when the send is refused.
 */
package com.telrebex.application.toolkit.bl.analytics;

import com.telrebex.common.core.bl.analytics.AnalyticsEventImpl;
import com.telrebex.common.toolkit.bl.LinkedListEntry;
import com.telrebex.common.toolkit.bl.analytics.AnalyticsEvent;
import com.telrebex.common.toolkit.messages.GenericMessageException;

public class ApplicationAnalyticsEvent extends LinkedListEntry {
	private transient ApplicationAnalytics m_analytics;
	
	AnalyticsEvent m_event;
	
	ApplicationAnalyticsEvent(ApplicationAnalytics analytics, AnalyticsEvent event) {
		m_analytics = analytics;
		m_event = event;
	}

	public ApplicationAnalyticsEvent(ApplicationAnalytics analytics, String identifier, ApplicationAnalyticsEvent parent) {
		this(analytics, new AnalyticsEventImpl(identifier, parent == null ? null : parent.m_event));
	}

	public ApplicationAnalyticsEvent addParameter(String name, String value) {
		m_event.addParameter(name, value);
		return this;
	}

	/**
	 * Returns false only when the inner event declines submission; true covers both the sent and
	 * the queued outcomes. A send exception propagates before any queuing.
	 */
	public boolean submit() throws GenericMessageException {
		if (m_event.submit()) {
			if (!m_analytics.send(this)) {
				m_analytics.queue(this);
			}				
			return true;
		}
		return false;
	}

	@Override
	protected void cleanup() {
		m_analytics = null;
		m_event = null;
		super.cleanup();
	}
}
