/*
 * Records one analytics event: its source, a unique id, an optional parent id, creation and submit
 * times, and named string parameters. The public constructor takes its id from the clock and
 * adjusts it under a shared lock so ids keep increasing across instances. The package constructor
 * leaves the fields empty for decode to fill. This object serves as the comparator for parameter
 * lookups. encode and decode handle the fields in the same order, then a count and each parameter.
 */
package com.telrebex.common.core.bl.analytics;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.analytics.AnalyticsEvent;
import com.telrebex.common.toolkit.bl.analytics.AnalyticsEventParameter;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public final class AnalyticsEventImpl implements AnalyticsEvent, Comparator
{
	private static final Object s_uidLock = new Object();
	private static long         s_uid     = 0;

	private long                m_uid;
	private long                m_parent;
	private long                m_createTime;
	private long                m_submitTime;
	private String              m_source;
	private ArrayImpl           m_parameters;

	AnalyticsEventImpl()
	{
		m_parameters = new ArrayImpl();
	}

	public AnalyticsEventImpl( String source, AnalyticsEvent parent )
	{
		m_source = source;
		m_uid = Platform.getCurrentTime();

		// Adjust the uid we just got from the system clock to be unique, so
		// that it increments monotonically.
		synchronized( s_uidLock)
		{
			if ( s_uid >= m_uid)
			{
				// When the clock has not moved past the last id handed out, the last id is bumped
				// by one instead. For example, if the last id was 1000 and the clock reads 1000,
				// this event gets 1001. A later clock reading of 1005 is used as is and becomes
				// the new last id.
				m_uid = ++ s_uid;
			}
			else
			{
				s_uid = m_uid;
			}
		}

		m_createTime = Platform.getCurrentTime();
		if ( parent != null)
		{
			// With no parent, the parent id stays 0.
			m_parent = parent.getUID();
		}

		m_parameters = new ArrayImpl();
	}


	//***************************************************************
	// ==  AnalyticsEvent METHODS
	//***************************************************************
	final public String getSource()
	{
		return m_source;
	}

	final public long getUID()
	{
		return m_uid;
	}

	final public long getParentUID()
	{
		return m_parent;
	}

	final public long getCreateTime()
	{
		return m_createTime;
	}

	final public long getSubmitTime()
	{
		return m_submitTime;
	}

	final public boolean submit()
	{
		boolean submitted;

		// A zero submit time means not yet submitted. Only the first call stamps the time and
		// returns true; later calls return false and leave the time unchanged.
		if ( m_submitTime == 0)
		{
			m_submitTime = Platform.getCurrentTime();
			submitted = true;
		}
		else
		{
			// Already submitted
			submitted = false;
		}

		return submitted;
	}

	final public int getParameterCount()
	{
		return m_parameters.size();
	}

	final public AnalyticsEventParameter getParameter( int index )
	{
		return (AnalyticsEventParameter) m_parameters.getElement( index);
	}

	final public void addParameter( String name, String value )
	{
		AnalyticsEventParameterImpl param = new AnalyticsEventParameterImpl( name);
		// The value is set on the element at the index that add returns, so it lands on the entry
		// held by the array rather than on the local object.
		param = (AnalyticsEventParameterImpl) this.getParameter( m_parameters.add( param, this));
		param.setValue( value);
	}

	final public AnalyticsEventParameter getParameter( String name )
	{
		// A probe holding only the name is enough for the lookup, because compare looks only at
		// names. A negative index gives null.
		AnalyticsEventParameterImpl param = new AnalyticsEventParameterImpl( name);
		final int index = m_parameters.indexOf( param, this);
		return ( ( index < 0) ? ( AnalyticsEventParameter) null : this.getParameter( index));
	}

	//***************************************************************
	// ==  PACKAGE METHODS
	//***************************************************************
	void decode( EncodableInput in )
		throws IOException
	{
		m_source = in.decodeString();
		m_uid = in.decodeLong();
		m_parent = in.decodeLong();
		m_createTime = in.decodeLong();
		m_submitTime = in.decodeLong();

		AnalyticsEventParameterImpl param;
		final int length = in.decodeInt();

		for ( int i = 0; i < length; i++)
		{
			param = new AnalyticsEventParameterImpl();
			param.decode( in);
			m_parameters.add( param);
		}
	}

	void encode( EncodableOutput out )
		throws IOException
	{
		out.encodeString( m_source);
		out.encodeLong( m_uid);
		out.encodeLong( m_parent);
		out.encodeLong( m_createTime);
		out.encodeLong( m_submitTime);

		// The count goes before the parameters so decode knows how many to read back.
		out.encodeInt( this.getParameterCount());
		final int length = this.getParameterCount();
		AnalyticsEventParameterImpl param;

		for ( int i = 0; i < length; i++)
		{
			param = (AnalyticsEventParameterImpl) this.getParameter( i);
			param.encode( out);
		}
	}


	//***************************************************************
	// ==  Comparator METHODS
	//***************************************************************
	final public int compare( Object a, Object b )
	{
		// Orders parameters by name alone, so two parameters with the same name compare as equal.
		return (( AnalyticsEventParameter) a).getName().compareTo( (( AnalyticsEventParameter)b).getName());
	}

}
