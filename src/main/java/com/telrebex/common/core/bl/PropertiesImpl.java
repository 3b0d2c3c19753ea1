/*
 * Holds settings as a tree of named nodes, each with an optional string value, child nodes, and a
 * link to the node at the same path in a separate defaults tree that supplies values this tree
 * lacks. Lookups by name go through getProperties, which returns an existing child or creates and
 * attaches one when asked to, or when the defaults have that name; the typed getters and setters
 * all build on it. read parses properties-style text into the tree, turning '$' in keys into
 * nesting, and write prints every node holding its own value as one escaped full-name=value line.
 * Setters and removals flag the node as changed and call commit up the parent chain, while
 * propertiesChanged gathers the flags of a subtree and clearChanges resets them.
 */
package com.telrebex.common.core.bl;

import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.platform.Platform;

public class PropertiesImpl implements Properties, IProperty
{
	/**
	 * Joins path segments in full names and in keys read from text, so "db$port" addresses child
	 * "port" of child "db".
	 */
	private static final char SEPARATOR = '$';
	private static char[] s_hexChar = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

	/**
	 * Null only for a root made by the public constructor; used to build full names and to pass
	 * commit upward.
	 */
	private final PropertiesImpl m_parent;
	/**
	 * Node at the same path in a defaults tree, or null; getValue falls back to its own value, one
	 * level only, and getProperties looks up missing children in it.
	 */
	private final PropertiesImpl m_defaults;
	private final String m_name;

	/**
	 * Child nodes, created on first add; null means no children.
	 */
	private ArrayImpl m_items;
	/**
	 * This node's own value; null means getValue falls back to the defaults node.
	 */
	private String m_value;
	/**
	 * Dirty flag set by value changes and removals, and by propertiesChanged once a child reports
	 * a change.
	 */
	private boolean m_propertiesChanged;

	/**
	 * Builds a nameless root with no parent whose lookups fall back to the given defaults tree,
	 * which may be null.
	 */
	public PropertiesImpl(PropertiesImpl defaults)
    {
		this(null, defaults, null, null);
	}

	private PropertiesImpl(PropertiesImpl parent, PropertiesImpl defaults,
		String name)
	{
		this(parent, defaults, name, null);
	}

	/**
	 * Attaching to the parent here is what makes a node created by getProperties visible to later
	 * lookups, getKeys and write.
	 */
	private PropertiesImpl(PropertiesImpl parent, PropertiesImpl defaults,
		String name, String value)
	{
		m_parent = parent;
		m_defaults = defaults;
		m_name = name;
		m_value = value;
		if(parent != null) parent.add(this);
	}

	public final String getName(){return m_name;}

	/**
	 * Walks up to the root and joins the non-null names root first, so root (no name), then "db",
	 * then "port" yields "db$port".
	 */
	public String getFullName()
	{
		ArrayImpl names = new ArrayImpl();
		for(PropertiesImpl p = this; p != null; p = p.m_parent)
		{
			if(p.m_name != null) names.add(p.m_name);
		}
		StringBuffer buffer = new StringBuffer();
		for(int i = names.size()-1; i >= 0; i--)
		{
			if(buffer.length() > 0) buffer.append(SEPARATOR);
			buffer.append((String)names.getElement(i));
		}
		return buffer.toString();
	}

	/**
	 * Falls back only to the defaults node's own field, not to that node's defaults in turn.
	 */
	public final String getValue()
    {
		return m_value != null ? m_value : m_defaults != null ? m_defaults.m_value : null;
	}

	/**
	 * Compares against the effective value including defaults, so with a default of "5",
	 * setValue("5") leaves m_value null and the flag unchanged; setting null clears the own value
	 * so the default shows again.
	 */
	public final void setValue(String value)
	{
		String s = getValue();

		// only a real change marks the property as changed
		if(value != s && (value == null || !value.equals(s)))
		{
			m_value = value;
			m_propertiesChanged = true;
		}
	}

	/**
	 * Stops at the first changed child and keeps the result in this node's flag, so it stays true
	 * until clearChanges runs on this node.
	 */
	public final boolean propertiesChanged()
	{
		if(!m_propertiesChanged && m_items != null)
		{
			int size = m_items.size();
			for(int i = 0; i < size && !m_propertiesChanged; i++)
			{
				m_propertiesChanged = ((com.telrebex.common.toolkit.bl.Properties)m_items.getElement(i)).propertiesChanged();
			}
		}
		return m_propertiesChanged;
	}

	/**
	 * Resets the flag on this node and every descendant, depth first.
	 */
	protected final void clearChanges()
	{
		m_propertiesChanged = false;
		if(m_items != null)
		{
			int size = m_items.size();
			for(int i = 0; i < size; i++)
			{
				((PropertiesImpl)m_items.getElement(i)).clearChanges();
			}
		}
	}

	/**
	 * Returns false when the connection is not an InputConnection or its input is not found; an
	 * opened stream is closed in finally even when parsing throws.
	 */
	public final boolean read(com.telrebex.common.toolkit.bl.io.Connection connection) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		if(connection instanceof com.telrebex.common.toolkit.bl.io.InputConnection)
		{
			com.telrebex.common.toolkit.bl.io.InputStream is = null;
			try
			{
				is = ((com.telrebex.common.toolkit.bl.io.InputConnection)connection).openInputStream();
				read(is);
			}
			catch(com.telrebex.common.toolkit.bl.io.InputNotFoundException e)
			{
				return false;
			}
			finally
			{
				if(is != null)
                {
		  			is.close();
    			}
   			}
			return true;
		}
		return false;
	}

	/**
	 * k always holds the next character already read but not yet consumed, and each case must
	 * leave the following character in it. chars is one growing buffer reused for the key and then
	 * the value, with n as its capacity. Entries go to put, which keeps any value a node already
	 * has, so the first occurrence of a key wins.
	 */
	public final void read(com.telrebex.common.toolkit.bl.io.InputStream is) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		char[] chars = new char[80];
		int c, n = 80;
		int k = is.read();
		do
		{
			switch(k)
			{
			case -1:
				return;

			// Blank lines and leading whitespace are skipped one character at a time.
			case (int)'\n':
			case (int)'\r':
			case (int)' ':
			case (int)'\t':
				k = is.read();
				break;

			// '!' or '#' at the start of an entry makes the rest of the line a comment.
			case (int)'!':
			case (int)'#':
				// skip comments
				do
				{
					k = is.read();
				}
				while(k >= 0 && k != (int)'\n' && k != (int)'\r');
				break;

			// The key ends at '=', ':', whitespace or end of line; backslashes in the key are kept
			// as written.
			default:
				// read entry
				int kk = 0;

				while(k >= 0 && k != (int)'=' && k != (int)':' &&
					k != (int)' ' && k != (int)'\t' && k != (int)'\n' && k != (int)'\r')
				{
					// Doubles the capacity when full, e.g. the 81st character grows the 80-char
					// buffer to 160.
					if(kk >= n)
					{
						n *= 2;
						char[] cs = new char[n];
						Platform.arraycopy(chars, 0, cs, 0, chars.length);
						chars = cs;
					}
					chars[kk++] = (char)k;
					k = is.read();
				}

				// eat trailing spaces
				while(k == (int)' ' || k == (int)'\t') k = is.read();

				// eat wordbreak
				if(k == (int)'=' || k == (int)':') k = is.read();

				// eat leading spaces
				while(k == (int)' ' || k == (int)'\t') k = is.read();

				// By now spaces, at most one '=' or ':' and more spaces have been consumed, so "a
				// = b", "a:b" and "a b" all give key a and value b.
				String name = new String(chars,0,kk);

				kk = 0;

				// read value until end of line or end of stream
				while(k >= 0 && k != (int)'\n' && k != (int)'\r')
				{
					// A backslash escapes the next character; any character not handled below,
					// such as a backslash, '=' or ':', is taken literally.
					if(k == (int)'\\')
					{
						k = is.read();
						switch(k)
						{
						// A backslash before a line break continues the value on the next line,
						// dropping that line's leading spaces and tabs.
						case (int)'\n':
							// eat line break
							do
							{
								k = is.read();
							}
							while(k == (int)' ' || k == (int)'\t');
							continue;

						// A lone \r also continues the line: if the next character is not \n or
						// blank, the loop resumes with it as the first character of the
						// continuation.
						case (int)'\r':
							k = is.read();
							if(k != (int)'\n' && k != (int)' ' && k != (int)'\t') continue;
							// eat line break
							do
							{
								k = is.read();
							}
							while(k == (int)' ' || k == (int)'\t');
							continue;

						case (int)'t':
							// tab
							c = (int)'\t';
							k = is.read();
							break;

						case (int)'n':
							// new line
							c = (int)'\n';
							k = is.read();
							break;

						case (int)'r':
							// return
							c = (int)'\r';
							k = is.read();
							break;

						case (int)'u':
							// unicode character, the next character is read ahead of each digit
							int d;
							do
							{
								d = is.read();
							}
							while(d == (int)'u');
							c = 0;
							boolean b = true;
							k = 0;
							for(int i = 0; i < 4 && b; i++)
							{
								k = is.read();
								switch(d)
								{
								case (int)'a':
								case (int)'b':
								case (int)'c':
								case (int)'d':
								case (int)'e':
								case (int)'f':
									c = (c << 4) + 10 + d - (int)'a';
									break;

								case (int)'A':
								case (int)'B':
								case (int)'C':
								case (int)'D':
								case (int)'E':
								case (int)'F':
									c = (c << 4) + 10 + d - (int)'A';
									break;

								case (int)'0':
								case (int)'1':
								case (int)'2':
								case (int)'3':
								case (int)'4':
								case (int)'5':
								case (int)'6':
								case (int)'7':
								case (int)'8':
								case (int)'9':
									c = (c << 4) + d - (int)'0';
									break;

								default:
									// illegal character in unicode escape
									b = false;
									break;
								}
								if(b) d = k;
							}
							break;

						default:
							c = k;
							k = is.read();
							break;
						}
					}
					else
					{
						// normal character
						c = k;
						k = is.read();
					}

					// Same doubling as for the key, since the value reuses the buffer.
					if(kk >= n)
					{
						// enlarge character buffer
						n *= 2;
						char[] cs = new char[n];
						Platform.arraycopy(chars, 0, cs, 0, chars.length);
						chars = cs;
					}
					chars[kk++] = (char)c;
				}

				put(name,new String(chars,0,kk));
			}
		}
		while(true);
	}

	/**
	 * Writes the whole tree to an OutputConnection's stream, cast to DataOutputStream and closed
	 * afterwards; other connection types are ignored.
	 */
	protected final void write(com.telrebex.common.toolkit.bl.io.Connection connection) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		if(connection instanceof com.telrebex.common.toolkit.bl.io.OutputConnection)
		{
			com.telrebex.common.toolkit.bl.io.DataOutputStream os = null;
			try
			{
				os = (com.telrebex.common.toolkit.bl.io.DataOutputStream)((com.telrebex.common.toolkit.bl.io.OutputConnection)connection).openOutputStream();
				write(os);
			}
			finally
			{
				if(os != null)
				{
					os.close();
				}
			}
		}
	}

	/**
	 * Prints this node's full name by recursing from the root, and returns whether this node
	 * printed a name so the child knows whether a '$' must precede its own.
	 */
	private boolean writeTitle(com.telrebex.common.toolkit.bl.io.DataOutputStream os) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		boolean isWritten = false;
		if(m_parent != null && m_parent.writeTitle(os)) os.print(SEPARATOR);
		if(m_name != null)
		{
			os.print(m_name);
			isWritten = true;
		}
		return isWritten;
	}

	/**
	 * Uses only the low four bits, so write can shift a char right by 12, 8, 4 and 0 to get its
	 * four hex digits.
	 */
	private static char hexChar(int i) {return s_hexChar[i & 0xf];}

	// persistence implementation
	public final void write(com.telrebex.common.toolkit.bl.io.DataOutputStream os) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		// Only nodes with their own value produce a line, so values coming from defaults are not
		// written; children follow their parent in m_items order.
		if(m_value != null)
		{
			writeTitle(os);
			os.print('=');

			// Escapes mirror read so the line parses back to the same value.
			int n = m_value.length();
			for(int i = 0; i < n; i++)
			{
				int c = m_value.charAt(i);
				switch(c)
				{
				case (int)'\n':
					os.write((int)'\\');
					os.write((int)'n');
					break;

				case (int)'\r':
					os.write((int)'\\');
					os.write((int)'r');
					break;

				case (int)'\t':
					os.write((int)'\\');
					os.write((int)'t');
					break;

				// Only a leading space is escaped, because read drops spaces before a value.
				case (int)' ':
					if(i == 0) os.write((int)'\\');
					os.write(c);
					break;

				case (int)'\\':
					os.write((int)'\\');
					os.write((int)'\\');
					break;

				default:
					if(c < ' ' || c >= 127)
					{
						os.write((int)'\\');
						os.write((int)'u');
						os.write(hexChar(c>>12));
						os.write(hexChar(c>>8));
						os.write(hexChar(c>>4));
						os.write(hexChar(c));
					}
					else os.write(c);
					break;
				}
			}
			os.println();
		}
		if(m_items != null)
		{
			for(int i = 0; i < m_items.size(); i++)
			{
				((PropertiesImpl)m_items.getElement(i)).write(os);
			}
		}
	}

	/**
	 * Splits the key at '$' and walks or creates one child per segment. A separator at the start
	 * of a segment stays in the name, so "a$$b" gives child "a" with child "$b", and a trailing
	 * '$' ends in a child named "".
	 */
	private void put(String key, String value)
	{
		int i = 0;
		char[] keyChars = key.toCharArray();
		PropertiesImpl properties = this;
		for(int j = 0; j < keyChars.length; j++)
		{
			if(keyChars[j] == SEPARATOR && (j > i))
			{
				properties = (PropertiesImpl)properties.getProperties(new String(keyChars,i,j-i), true);
				i = j + 1;
			}
		}
		PropertiesImpl p = (PropertiesImpl)properties.getProperties(new String(keyChars,i,keyChars.length - i), true);
		// Keeps an existing value, so when a key appears twice in one stream the first one stays.
		if(p.m_value == null)
		{
			p.m_value = value;
			p.m_propertiesChanged = true;
		}
	}

	/**
	 * Unlike put, treats the whole key as one child name without splitting at '$'. Stores and
	 * commits only when the value differs from the effective one; it returns the existing
	 * effective value when unchanged, otherwise the value passed in.
	 */
	private String write(String key, String value)
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key,true);
		String s = p.getValue();
		if(value == s || (value != null && value.equals(s)))
		{
			value = s;
		}
		else
		{
			p.m_propertiesChanged = true;
			p.m_value = value;
			commit();
		}
		return value;
	}

	/**
	 * Forwards to the parent until the root is reached; at a root of this class the call ends
	 * without further effect.
	 */
	public void commit()
	{
		if(m_parent != null) m_parent.commit();
	}

	/**
	 * Passes StringComparatorImpl, the same comparator getProperties and removeProperty give
	 * indexOf to find names.
	 */
	private void add(PropertiesImpl entry)
	{
		if(m_items == null) m_items = new ArrayImpl();
		m_items.add(entry,StringComparatorImpl.getInstance());
	}

	/**
	 * Returns the existing child, or else builds one linked to the defaults' child of that name.
	 * Even with create false, a child is created and attached when the defaults have the name, so
	 * read-only getters can add children; null comes back only when neither this node nor its
	 * defaults has the name and create is false.
	 */
	public final Properties getProperties(String name, boolean create)
	{
		int i;
		if(m_items != null && (i = m_items.indexOf(name,StringComparatorImpl.getInstance())) != -1)
        {
			return (Properties)m_items.getElement(i);
    	}
		else
		{
			PropertiesImpl p = m_defaults == null ? null : (PropertiesImpl)m_defaults.getProperties(name, false);
			return p == null && !create ? null : new PropertiesImpl(this,p,name);
		}
	}

	/**
	 * Looks up without creating, but a missing name throws instead of returning null.
	 */
	public Properties getPropertiesWithCheck(String key) throws com.telrebex.common.toolkit.bl.PropertyNotFoundException
	{
		Properties result = getProperties(key, false);
		if (result == null) throw new com.telrebex.common.toolkit.bl.PropertyNotFoundException(655362, key);
		else return result;
	}

	/**
	 * defaultValue applies only when no node exists; an existing node without a value gives null,
	 * e.g. after reading "a$b=x", getString("a", "d") returns null.
	 */
	public final String getString(String name, String defaultValue)
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(name, false);
		String result = null;
		if (p == null) result = defaultValue;
		else result = p.getValue();
		return result;
	}

	public final String getStringWithCheck (String key) throws com.telrebex.common.toolkit.bl.PropertyNotFoundException
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		String defValue = null;
		if (p == null) throw new com.telrebex.common.toolkit.bl.PropertyNotFoundException(655361, key);
		else defValue = p.getValue();
		return defValue;
	}

	/**
	 * Returns the value write reports, which is the existing one when nothing changed.
	 */
	public final String setString(String name, String value)
	{
		return write(name,value);
	}

	/**
	 * Parses the effective value with Platform.parseInt; defaultValue applies only when no node
	 * exists.
	 */
	public final int getInt(String name, int defaultValue)
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(name, false);
		return p == null ? defaultValue : Platform.parseInt(p.getValue());
	}

	public final int getIntWithCheck(String key) throws com.telrebex.common.toolkit.bl.PropertyNotFoundException
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		int result = 0;
		if (p == null) throw new com.telrebex.common.toolkit.bl.PropertyNotFoundException(655361, key);
		else result = Platform.parseInt(p.getValue());
		return result;
	}

	/**
	 * Returns the argument, not the stored text.
	 */
	public final int setInt(String name, int value)
	{
		write(name,Platform.toString(value));
		return value;
	}

	public final long getLong(String key, long defaultValue)
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		return p == null ? defaultValue : Platform.parseLong(p.getValue());
	}

	public final long getLongWithCheck(String key) throws com.telrebex.common.toolkit.bl.PropertyNotFoundException
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		long result = 0;
		if (p == null) throw new com.telrebex.common.toolkit.bl.PropertyNotFoundException(655361, key);
		else result = Platform.parseLong(p.getValue());
		return result;
	}

	public final long setLong(String key, long value)
	{
		write(key, Platform.toString(value));
		return value;
	}

	public final boolean getBoolean(String name, boolean defaultValue)
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(name, false);
		return p == null ? defaultValue : Platform.parseBoolean(p.getValue());
	}

	public final boolean getBooleanWithCheck(String key) throws com.telrebex.common.toolkit.bl.PropertyNotFoundException
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		boolean result = false;
		if (p == null) throw new com.telrebex.common.toolkit.bl.PropertyNotFoundException(655361, key);
		else result = Platform.parseBoolean(p.getValue());
		return result;
	}

	public final boolean setBoolean(String key, boolean value)
	{
		write(key, Platform.toString(value));
		return value;
	}

	/**
	 * Removes only a direct child of that name; if the defaults have the name, a later lookup
	 * creates it again from them.
	 */
	public final void removeProperty(String name)
   	{
		int i;
		if(m_items != null && (i = m_items.indexOf(name,StringComparatorImpl.getInstance())) != -1)
        {
			m_items.remove(i);
			m_propertiesChanged = true;
			commit();
		}
	}

	/**
	 * Checks only children already attached, not the defaults.
	 */
	public final boolean containsProperty(String name)
   	{
		return m_items != null && m_items.indexOf(name,StringComparatorImpl.getInstance()) != -1;
	}

	/**
	 * Returns the node's own name, not the full path, and null for a root.
	 */
	public final String toString() {return m_name;}

	public String[] getStringArray(String key, String[] value)
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		String[] result = null;
		if(p == null) result = value;
		else result = com.telrebex.common.toolkit.bl.StringTools.splitString(p.getValue());
		return result;
	}

	public String[] getStringArrayWithCheck (String key) throws com.telrebex.common.toolkit.bl.PropertyNotFoundException
	{
		PropertiesImpl p = (PropertiesImpl)getProperties(key, false);
		String[] result = null;
		if (p == null) throw new com.telrebex.common.toolkit.bl.PropertyNotFoundException(655361, key);
		else result = com.telrebex.common.toolkit.bl.StringTools.splitString(p.getValue());
		return result;
	}

	/**
	 * Stores the elements joined by single spaces, a null array storing null, and returns the
	 * stored text split again by StringTools.splitString.
	 */
	public String[] setStringArray(String key, String[] value)
	{
		return com.telrebex.common.toolkit.bl.StringTools.splitString(write(key,joinString(value)));
	}

	private static String joinString (String[] strings)
	{
		String result = null;
		if (strings == null) result = null;
		else
		{
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0, stringsLength = strings.length; i < stringsLength; i++)
			{
				if (i > 0) stringBuffer.append(" ");
				stringBuffer.append(strings[i]);
			}
			result = stringBuffer.toString();
		}

		return result;
	}

	/**
	 * Lists the names of attached direct children in m_items order; names present only in the
	 * defaults are left out.
	 */
	public String[] getKeys()
	{
		int length = m_items == null ? 0 : m_items.size();
		String[] keys = new String[length];

		for (int i = 0; i < length; i++) keys[i] = ((PropertiesImpl)m_items.getElement(i)).m_name;

		return keys;
	}

	public Properties getParent()
	{
		return m_parent;
	}

	/**
	 * Returns the live list, not a copy, and null when there are no children.
	 */
	public ArrayImpl getChildren()
	{
		return m_items;
	}

	@Override
	public IProperty getProperty(String key)
	{
		return (IProperty)getProperties(key, false);
	}
}
