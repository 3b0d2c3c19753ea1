package com.telrebex.common.toolkit.bl.analytics;

/**
 * One named value of an analytics event.
 */
public interface AnalyticsEventParameter
{
	String getName();
}
