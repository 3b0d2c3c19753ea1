package com.telrebex.common.core.bl.config;

import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * An element of a configuration document: a name, an optional text value and child elements
 * in document order. Names are matched exactly.
 */
public class ConfigElement
{
    private final String m_name;
    private String m_value;
    private final Array m_children = new Array();

    protected ConfigElement(String name)
    {
        m_name = name;
    }

    final void setValue(String value)
    {
        m_value = value;
    }

    final void add(ConfigElement child)
    {
        m_children.add(child);
    }

    public final String getName()
    {
        return m_name;
    }

    /**
     * Returns the element's text, trimmed; null when it has none.
     */
    public final String getValue()
    {
        return m_value;
    }

    /**
     * Returns the first child of that name, or null.
     */
    public final ConfigElement getElement(String name)
    {
        return getNextElement(name, null);
    }

    /**
     * Returns the first child of that name.
     *
     * @throws ConfigException if there is none
     */
    public final ConfigElement getRequiredElement(String name) throws ConfigException
    {
        ConfigElement element = getElement(name);
        if (element == null)
        {
            throw new ConfigException(ErrorCodes.ERR_CONFIGRESOURCE_REQUIRED_ELEMENT_NOT_FOUND,
                new Object[] { name, m_name });
        }
        return element;
    }

    public final boolean hasElement(String name)
    {
        return getElement(name) != null;
    }

    /**
     * Returns the text of the first child of that name; null when there is no such child or it
     * has no text.
     */
    public final String getValue(String name)
    {
        ConfigElement element = getElement(name);
        return element == null ? null : element.m_value;
    }

    /**
     * Returns the text of the first child of that name.
     *
     * @throws ConfigException if there is no such child, or it has no text
     */
    public final String getRequiredValue(String name) throws ConfigException
    {
        String value = getRequiredElement(name).m_value;
        if (value == null)
        {
            throw new ConfigException(ErrorCodes.ERR_CONFIGRESOURCE_REQUIRED_ELEMENT_NOT_FOUND,
                new Object[] { name, m_name });
        }
        return value;
    }

    /**
     * Walks the children in document order: returns the first child after previous (from the
     * start when previous is null) whose name is the given one, or any child when name is null;
     * null at the end.
     */
    public final ConfigElement getNextElement(String name, ConfigElement previous)
    {
        int i = 0;
        int n = m_children.size();
        if (previous != null)
        {
            i = m_children.indexOf(previous) + 1;
            if (i == 0)
            {
                return null;
            }
        }
        for (; i < n; i++)
        {
            ConfigElement child = (ConfigElement) m_children.getElement(i);
            if (name == null || name.equals(child.m_name))
            {
                return child;
            }
        }
        return null;
    }
}
