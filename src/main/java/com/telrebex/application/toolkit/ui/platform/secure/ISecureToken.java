package com.telrebex.application.toolkit.ui.platform.secure;

/**
 * A key and secret kept in the platform's protected storage, opened with a password.
 */
public interface ISecureToken
{
	String getKey();

	String getSecret();

	/**
	 * @return true when the key and secret were stored
	 */
	boolean save(String key, String secret);

	/** Closes the token; the stored values stay. */
	void close();

	/** Removes the stored values. */
	void delete();
}
