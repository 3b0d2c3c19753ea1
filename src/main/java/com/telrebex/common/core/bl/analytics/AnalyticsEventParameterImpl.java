/*
 * Holds one name and value pair of an analytics event and writes it as two strings, name first.
 * decode reads them back in that same order, so encode and decode must change together.
 */
package com.telrebex.common.core.bl.analytics;

import com.telrebex.common.toolkit.bl.analytics.AnalyticsEventParameter;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * A named value of an analytics event. On the wire: name, then value (strings).
 */
final class AnalyticsEventParameterImpl implements AnalyticsEventParameter
{
	private String m_name;
	private String m_value;

	/**
	 * For decoding.
	 */
	AnalyticsEventParameterImpl()
	{
	}

	AnalyticsEventParameterImpl( String name )
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}

	void setValue( String value )
	{
		m_value = value;
	}

	/**
	 * Overwrites both fields; the no-argument constructor followed by this call builds a parameter
	 * read from the wire.
	 */
	void decode( EncodableInput in )
		throws IOException
	{
		m_name = in.decodeString();
		m_value = in.decodeString();
	}

	void encode( EncodableOutput out )
		throws IOException
	{
		out.encodeString( m_name);
		out.encodeString( m_value);
	}
}
