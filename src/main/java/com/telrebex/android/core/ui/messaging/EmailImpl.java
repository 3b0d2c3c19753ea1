/*
 * Holds an outgoing email being composed: three recipient lists created with the object, plus a
 * subject and body that stay null until set. Sender and both dates are always null and the type is
 * always 0, so only the recipients, subject and body carry data to code that builds a mail from
 * this object.
 */
package com.telrebex.android.core.ui.messaging;

import com.telrebex.application.toolkit.ui.platform.email.IEmail;
import com.telrebex.application.toolkit.ui.platform.email.IRecipientList;
import com.telrebex.common.toolkit.bl.IDate;

public class EmailImpl implements IEmail {

    /**
     * The to, cc and bcc lists are created with the object, so their getters never return null and
     * callers add addresses to the returned list directly.
     */
    private RecipientListImpl m_to = new RecipientListImpl();
	private RecipientListImpl m_cc = new RecipientListImpl();
	private RecipientListImpl m_bcc = new RecipientListImpl();
	private String m_body;
	private String m_subject;

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public boolean isOutgoing() {
		return true;
	}

	@Override
	public IRecipientList getTo() {
		return m_to;
	}

	@Override
	public void setBody(String body) {
		m_body = body;
	}

	@Override
	public String getBody() {
		return m_body;
	}

	@Override
	public IRecipientList getCC() {
		return m_cc;
	}

	@Override
	public IRecipientList getBCC() {
		return m_bcc;
	}

	@Override
	public void setSubject(String subject) {
		m_subject = subject;
	}

	@Override
	public String getSubject() {
		return m_subject;
	}

	@Override
	public String getFrom() {
		return null;
	}

	@Override
	public IDate getRecieved() {
		return null;
	}

	@Override
	public IDate getSent() {
		return null;
	}

}
