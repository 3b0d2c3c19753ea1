package com.telrebex.common.core.bl.analytics;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.analytics.AnalyticsEvent;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * Carries analytics events to the application's server. On the wire: int event count, then
 * each event (AnalyticsEventImpl: source, uid, parent uid, create and submit times, parameters).
 */
public final class AnalyticsMessage extends Message
{
	public static final int MSG_ID = 1901;

	private final ArrayImpl m_events = new ArrayImpl();

	public AnalyticsMessage()
	{
	}

	public int getID()
	{
		return MSG_ID;
	}

	/**
	 * Adds an event made by AnalyticsEventImpl.
	 */
	public void addEvent( AnalyticsEvent event )
	{
		m_events.add( event);
	}

	public int getEventCount()
	{
		return m_events.size();
	}

	public AnalyticsEvent getEvent( int index )
	{
		return (AnalyticsEvent) m_events.getElement( index);
	}

	public void encode( EncodableOutput output )
		throws IOException
	{
		super.encode( output);

		final int count = m_events.size();
		output.encodeInt( count);
		for ( int i = 0; i < count; i++)
		{
			((AnalyticsEventImpl) m_events.getElement( i)).encode( output);
		}
	}

	public void decode( EncodableInput input )
		throws IOException
	{
		super.decode( input);

		m_events.clear();
		final int count = input.decodeInt();
		for ( int i = 0; i < count; i++)
		{
			AnalyticsEventImpl event = new AnalyticsEventImpl();
			event.decode( input);
			m_events.add( event);
		}
	}

	public void resetThisMessage()
	{
		m_events.clear();
	}
}
