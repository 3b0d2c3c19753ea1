/*
 * Connects the toolkit's messaging interface to Android. createEmail hands out an EmailImpl only
 * when a Google account is registered, and showMessage turns such an email into a mail-compose
 * intent started from the AndroidClient context. Callers fill in the email returned by createEmail
 * and then pass it to showMessage, which ignores any other message type. The SMS, listener,
 * address and sendMessage members do nothing or return null or false.
 */
package com.telrebex.android.core.ui.messaging;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;

import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.application.toolkit.ui.platform.email.IEmail;
import com.telrebex.application.toolkit.ui.platform.email.IMessage;
import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplication;
import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplicationListener;
import com.telrebex.application.toolkit.ui.platform.email.ISms;

public class MessagingApplicationImpl implements IMessagingApplication{

	private static MessagingApplicationImpl s_instance;
	
	private MessagingApplicationImpl() {
	
	}
	
	/**
	 * The instance is created on the first call and the same one is returned afterwards.
	 */
	public static MessagingApplicationImpl getInstance() {
		if (s_instance == null) s_instance = new MessagingApplicationImpl();
		return s_instance;
	}
	
	@Override
	public IEmail createEmail() {
		// Returns null instead of an email when no account exists, so callers must check the
		// result before filling it in.
		if (emailAcountExists()) {
			return new EmailImpl();
		} else {
			return null;
		}
	}

	private boolean emailAcountExists() {
		boolean hasAccount = true;
		// Only accounts of type com.google count, so a device that has other mail accounts but no
		// Google account yields false.
		Account[] accounts = AccountManager.get(AndroidClient.getInstance()).getAccountsByType("com.google");
		if (accounts == null || accounts.length == 0) {
			hasAccount = false;
		}
		return hasAccount;
	}

	@Override
	public ISms createSms() {
		return null;
	}

	@Override
	public void setAddFromApplication(String sAddress) {
		
	}

	@Override
	public String getAddFromApplication() {
		return null;
	}

	@Override
	public void setAddToApplication(String sAddress) {
		
	}

	@Override
	public String getAddToApplication() {
		return null;
	}

	@Override
	public boolean supportsSms() {
		return false;
	}

	@Override
	public void registerEmailListener(IMessagingApplicationListener listener) {
		
	}

	@Override
	public void unregisterEmailListener(IMessagingApplicationListener listener) {
		
	}

	@Override
	public void showMessage(IMessage msg) {
		if (msg instanceof EmailImpl) {
			EmailImpl email = (EmailImpl)msg;
			// ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and the
			// addresses travel in the extras below instead of in the URI.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			// The casts hold because EmailImpl's lists are always RecipientListImpl, and toArray
			// gives the String[] form these extras take.
			intent.putExtra(Intent.EXTRA_EMAIL, ((RecipientListImpl)email.getTo()).toArray());
			intent.putExtra(Intent.EXTRA_CC, ((RecipientListImpl)email.getCC()).toArray());
			intent.putExtra(Intent.EXTRA_BCC, ((RecipientListImpl)email.getBCC()).toArray());
			intent.putExtra(Intent.EXTRA_SUBJECT, email.getSubject());
			intent.putExtra(Intent.EXTRA_TEXT, email.getBody());
			// Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
			// that is not an Activity, so setting it keeps the launch working whatever kind of
			// context AndroidClient is.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AndroidClient.getInstance().startActivity(intent);
		}
	}

	@Override
	public void sendMessage(IMessage msg) {
		
	}

}
