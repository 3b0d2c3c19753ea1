/*
 * Wraps a platform secure token for the application. A null token is the closed state, in which
 * the getters return null and save returns false. Open creates the token from a password; delete
 * and close both release it and return to the closed state, and destroy closes it before the base
 * teardown.
 */
package com.telrebex.application.toolkit.bl.secure;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIObject;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.secure.ISecureToken;

public class SecureToken extends UIObject {
	private ISecureToken m_token;

	public SecureToken(UIApplication application, String name) {
		super(application, name);
	}

	public boolean isClosed() {
		return m_token == null;
	}

	/**
	 * Uses the application name rather than this object's name. Returns false and stays closed
	 * when the platform yields no token.
	 */
	public boolean open(String password) {
		m_token = UIPlatform.createSecureToken(getApplicationName(), password);
		return m_token != null;
	}

	/**
	 * Returns false when already closed. Unlike close, this removes the stored token through the
	 * platform, not just the open handle.
	 */
	public boolean delete() {
		if (m_token == null) {
			return false;
		}
		m_token.delete();
		m_token = null;
		return true;
	}

	public void close() {
		if (m_token != null) {
			m_token.close();
			m_token = null;
		}
	}

	public String getKey() {
		return m_token == null ? null : m_token.getKey();
	}

	public String getSecret() {
		return m_token == null ? null : m_token.getSecret();
	}

	public boolean save(String key, String secret) {
		return m_token == null ? false : m_token.save(key, secret);
	}

	@Override
	public void destroy() {
		close();
		super.destroy();
	}
}
