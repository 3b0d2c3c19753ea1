package com.telrebex.application.toolkit.ui.platform.email;

/**
 * A message (email or SMS) handed to the platform's messaging application.
 */
public interface IMessage
{
	/**
	 * @return the kind of message
	 */
	int getType();

	/**
	 * @return true for a message being sent, false for one received
	 */
	boolean isOutgoing();

	IRecipientList getTo();

	String getBody();

	void setBody(String body);
}
