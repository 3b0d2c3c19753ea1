/*
 * Describes one attribute of a VirtualObjectMetaData, either wrapping an underlying DataAttribute
 * or standing alone with just a name and type. Wrapped attributes take their display name, hidden,
 * nullable, modifiable and default settings from the underlying attribute; standalone ones fall
 * back to the name, not hidden, nullable, modifiable and no default. The attribute index is looked
 * up from the metadata and cached, and compareTo orders attributes by kind and then by name.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;

public class VirtualAttribute implements IndexedDataAttribute, com.telrebex.common.toolkit.bl.Comparable
{
    private VirtualObjectMetaData   m_vmd;
    private String              m_name;
    private DataType      m_type;
    private DataAttribute m_attribute;

    // used for ordering in compareTo
    boolean                 m_isLinkedAttribute;
    boolean                 m_isVScriptAttribute;
    /**
     * -1 marks an index not yet looked up; getAttributeIndex fills it in.
     */
    private int         m_index = -1;

    VirtualAttribute(String name, DataAttribute attribute, VirtualObjectMetaData vmd) throws DataSourceException
    {
        // A null name falls back to the wrapped attribute's own name.
        m_name = (name == null) ? attribute.getName() : name;
        m_attribute = attribute;
        m_type = attribute.getType();
        m_vmd = vmd;

        m_isLinkedAttribute = (attribute instanceof LinkedAttribute);
        m_isVScriptAttribute = (attribute instanceof VScriptAttribute);
    }

    /**
     * Leaves the wrapped attribute null and both kind flags false, so this attribute uses the
     * standalone defaults and sorts with plain attributes.
     */
    VirtualAttribute(String name, DataType type, VirtualObjectMetaData vmd)
    {
        m_name = name;
        m_type = type;
        m_vmd = vmd;
    }

    DataAttribute getAttribute()
    {
        return m_attribute;
    }

    public DataObjectMetaData getObjectMetaData()
    {
        return m_vmd;
    }

    public String getName()
    {
        return m_name;
    }

    public String getDisplayName() throws DataSourceException
    {
        return (m_attribute == null) ? m_name : m_attribute.getDisplayName();
    }

    public boolean isHidden() throws DataSourceException
    {
        return (m_attribute == null) ? false : m_attribute.isHidden();
    }

    public boolean isNullable() throws DataSourceException
    {
        return (m_attribute == null) ? true : m_attribute.isNullable();
    }

    public boolean isModifiable() throws DataSourceException
    {
        return (m_attribute == null) ? true : m_attribute.isModifiable();
    }

    public DataType getType()
    {
        return m_type;
    }

    public String getDefault() throws DataSourceException
    {
        return (m_attribute == null) ? null : m_attribute.getDefault();
    }

    public final int getAttributeIndex() throws DataSourceException
    {
        // 0xffffffff is the int -1 the field starts at, so the metadata is asked again only until
        // a lookup returns something other than -1.
        if (0xffffffff == m_index)
        {
            m_index	= m_vmd.getAttributeIndex(m_name, true);
        }
        return m_index;
    }

    public final int compareTo(Object object)
    {
        if (object instanceof VirtualAttribute)
        {
            // plain attributes sort before linked ones, then before vscript ones, then by name
            VirtualAttribute otherAttribute = (VirtualAttribute) object;

            // Example: a linked attribute named a against a plain one named z returns 1, so z
            // sorts first; two linked ones fall through to the vscript checks and then to the
            // name.
            if (!m_isLinkedAttribute && otherAttribute.m_isLinkedAttribute)
            {
                return -1;
            } else if (m_isLinkedAttribute && !otherAttribute.m_isLinkedAttribute)
            {
                return 1;
            } else if (!m_isVScriptAttribute && otherAttribute.m_isVScriptAttribute)
            {
                return -1;
            } else if (m_isVScriptAttribute && !otherAttribute.m_isVScriptAttribute)
            {
                return 1;
            }
            return m_name.compareTo(otherAttribute.m_name);
        } else
        {
            // Any other argument is compared by name as a String, so a non-String object raises
            // ClassCastException.
            return m_name.compareTo((String) object);
        }
    }

    void Destroy()
    {
        m_vmd = null;
    }

}
