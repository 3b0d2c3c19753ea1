package com.telrebex.common.toolkit.bl.analytics;

/**
 * An event the application reports to its server: a source, a unique ID, the parent event's ID,
 * the creation and submit times and named parameters.
 */
public interface AnalyticsEvent
{
	String getSource();

	long getUID();

	/**
	 * The parent event's UID, or 0 when there is none.
	 */
	long getParentUID();

	long getCreateTime();

	/**
	 * The submit time, or 0 while the event has not been submitted.
	 */
	long getSubmitTime();

	/**
	 * Marks the event submitted; true only the first time.
	 */
	boolean submit();

	int getParameterCount();

	AnalyticsEventParameter getParameter(int index);

	AnalyticsEventParameter getParameter(String name);

	/**
	 * Sets the named parameter, adding it if it is new.
	 */
	void addParameter(String name, String value);
}
