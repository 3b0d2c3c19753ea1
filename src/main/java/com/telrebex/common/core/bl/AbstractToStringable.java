package com.telrebex.common.core.bl;

import com.telrebex.common.toolkit.platform.Platform;

/**
 * Base and helpers of ToStringable. The decorated form is the short class name, '@' and the
 * identity hash in hex when the format flags have FORMAT_IDENTITY, then the undecorated fields in
 * braces: "CMReconnectPolicy@1b6d3586{...}".
 */
public abstract class AbstractToStringable implements ToStringable
{
	/** Format flag: add the object's identity hash to its label. */
	public static final int FORMAT_IDENTITY = 1;

	protected AbstractToStringable()
	{
	}

	/** Flags of this class's decorated form; none by default. */
	protected int getFormatFlags()
	{
		return 0;
	}

	public String toString()
	{
		return toString(this, getFormatFlags());
	}

	public void appendTo(StringBuffer sb, int indent)
	{
		appendTo(this, sb, indent, getFormatFlags());
	}

	/** Nothing here; subclasses append their fields. */
	public void appendToUndecorated(StringBuffer sb, int indent)
	{
	}

	public static String toString(ToStringable o)
	{
		return toString(o, 0);
	}

	public static String toString(ToStringable o, int flags)
	{
		StringBuffer sb = new StringBuffer();
		appendTo(o, sb, 0, flags);
		return sb.toString();
	}

	public static void appendTo(ToStringable o, StringBuffer sb, int indent)
	{
		appendTo(o, sb, indent, 0);
	}

	public static void appendTo(ToStringable o, StringBuffer sb, int indent, int flags)
	{
		if(o == null)
		{
			sb.append("null");
			return;
		}
		String name = Platform.getClass(o).getName();
		sb.append(name.substring(name.lastIndexOf('.') + 1));
		if((flags & FORMAT_IDENTITY) != 0)
		{
			sb.append('@').append(Integer.toHexString(System.identityHashCode(o)));
		}
		sb.append('{');
		o.appendToUndecorated(sb, indent);
		sb.append('}');
	}

	/** Starts a new line indented by indent levels of two spaces. */
	public static void appendIndent(StringBuffer sb, int indent)
	{
		sb.append('\n');
		for(int i = 0; i < indent; i++)
		{
			sb.append("  ");
		}
	}
}
