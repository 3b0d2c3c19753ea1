/*
 * Fronts the platform messaging application for a UIApplication: it creates emails and SMS, sends
 * or shows messages, and relays add-from and add-to application callbacks to registered listeners.
 * Setting either the add-from or the add-to value also registers this manager as the platform's
 * email listener, so callbacks arrive only after one of those setters has run. Listeners live in a
 * lazily created array guarded by a private lock. Dispatch iterates over a copied snapshot, so
 * listeners may add or remove listeners during a callback without changing the current round.
 */
package com.telrebex.application.toolkit.bl.email;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.email.IEmail;
import com.telrebex.application.toolkit.ui.platform.email.IMessage;
import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplication;
import com.telrebex.application.toolkit.ui.platform.email.ISms;
import com.telrebex.common.core.bl.ArrayImpl;

public class ApplicationEmailManager implements ApplicationEmailCallback {
	/**
	 * Shared zero-length result returned when no listener was ever added, so callers need no null
	 * check.
	 */
	private static final ApplicationMessageListener[] EMPTY = new ApplicationMessageListener[]{};
	
	private ArrayImpl m_listeners;
	private final Object m_listenersLock = new Object();
	
	private final UIApplication m_application;
	private final IMessagingApplication m_messagingApplication;
	private String m_name;

	public ApplicationEmailManager(UIApplication application, String name) {
		m_application = application;
		m_name = name;
		m_messagingApplication = UIPlatform.getMessagingApplication(application);
	}

	public UIApplication getApplication() {
		return m_application;
	}

	public String getName() {
		return m_name;
	}

	public IEmail createEmail() {
		return m_messagingApplication.createEmail();
	}

	public ISms createSms() {
		return m_messagingApplication.createSms();
	}

	public String getAddToApplication() {
		return m_messagingApplication.getAddToApplication();
	}

	public void setAddToApplication(String addToApplication) {
		m_messagingApplication.setAddToApplication(addToApplication);
		// Registration happens here rather than in the constructor, and it is repeated on every
		// call of either setter.
		m_messagingApplication.registerEmailListener(this);
	}

	public boolean supportsSms() {
		return m_messagingApplication.supportsSms();
	}

	public void sendMessage(IMessage message) {
		m_messagingApplication.sendMessage(message);
	}

	public String getAddFromApplication() {
		return m_messagingApplication.getAddFromApplication();
	}

	public void setAddFromApplication(String addFromApplication) {
		m_messagingApplication.setAddFromApplication(addFromApplication);
		m_messagingApplication.registerEmailListener(this);
	}

	public void showMessage(IMessage message) {
		m_messagingApplication.showMessage(message);
	}

	/**
	 * The copy is made under the lock and returned for unlocked use. It is EMPTY only if the list
	 * was never created; after all removals it is a new zero-length array.
	 */
	protected ApplicationMessageListener[] getListeners() {
		synchronized(m_listenersLock) {
			if (m_listeners != null) {
				ApplicationMessageListener[] tmp = new ApplicationMessageListener[m_listeners.size()];
				m_listeners.copyTo(tmp);
				return tmp;
			}
		}
		return EMPTY;
	}

	public void addListener(ApplicationMessageListener listener) {
		synchronized(m_listenersLock) {
			if (m_listeners == null) {
				m_listeners = new ArrayImpl();
			}
			// Duplicates are ignored, so each listener gets one call per event.
			if (!m_listeners.contains(listener)) {
				m_listeners.add(listener);
			}
		}
	}

	public void removeListener(ApplicationMessageListener listener) {
		synchronized(m_listenersLock) {
			if (m_listeners != null) {
				m_listeners.remove(listener);
			}
		}
	}

	@Override
	public void onAddFromApplication(IMessage message) {
		// Calls run outside the lock over the snapshot; a listener that throws stops delivery to
		// the listeners after it.
		ApplicationMessageListener[] listeners = getListeners();
		int count = listeners.length;
		for (int i=0; i<count; i++) {
			listeners[i].onAddFromApplication(this, message);
		}
	}

	@Override
	public void onAddToApplication(IMessage message) {
		ApplicationMessageListener[] listeners = getListeners();
		int count = listeners.length;
		for (int i=0; i<count; i++) {
			listeners[i].onAddToApplication(this, message);
		}
	}

}
