package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.ComparableComparator;
import com.telrebex.common.toolkit.bl.IndexOutOfBoundsException;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * Metadata of a virtual object or of a virtual view: attributes added one by one, then sorted
 * once (plain before linked before calculated, then by name) before their indices are used.
 * A virtual object has no key attribute and no links.
 */
public class VirtualObjectMetaData implements IndexedDataObjectMetaData
{
    private final String m_name;
    private final Array m_attributes = new Array();

    /**
     * @param name the object's name, or null for a view
     * @param source the data source the object belongs to
     */
    public VirtualObjectMetaData(String name, DataSource source)
    {
        m_name = name;
    }

    /**
     * Adds an attribute standing for another one.
     *
     * @param name the attribute's name here, or null to keep the other's name
     */
    public final VirtualAttribute add(String name, DataAttribute attribute) throws DataSourceException
    {
        VirtualAttribute virtualAttribute = new VirtualAttribute(name, attribute, this);
        m_attributes.add(virtualAttribute);
        return virtualAttribute;
    }

    /**
     * Adds an attribute of its own.
     */
    public final VirtualAttribute add(String name, DataType type)
    {
        VirtualAttribute virtualAttribute = new VirtualAttribute(name, type, this);
        m_attributes.add(virtualAttribute);
        return virtualAttribute;
    }

    /**
     * Puts the attributes in their final order.
     */
    public final void sort()
    {
        m_attributes.sort(ComparableComparator.getInstance());
    }

    public String getName()
    {
        return m_name;
    }

    public String getDisplayName()
    {
        return m_name;
    }

    public int getAttributeCount()
    {
        return m_attributes.size();
    }

    public DataAttribute getAttribute(int index)
    {
        return (DataAttribute) m_attributes.getElement(index);
    }

    /**
     * Returns the attribute of that name, or null.
     */
    public DataAttribute getAttribute(String name)
    {
        int index = indexOf(name);
        return index == -1 ? null : getAttribute(index);
    }

    public int getAttributeIndex(String name, boolean required) throws DataSourceException
    {
        int index = indexOf(name);
        if (index == -1 && required)
            throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_DOES_NOT_HAVE_ATTRIBUTE, m_name, name);
        return index;
    }

    private int indexOf(String name)
    {
        for (int i = 0, n = m_attributes.size(); i < n; i++)
        {
            if (((DataAttribute) m_attributes.getElement(i)).getName().equals(name))
                return i;
        }
        return -1;
    }

    /**
     * A virtual object has no key attribute.
     *
     * @throws DataSourceException always
     */
    public DataAttribute getKeyAttribute() throws DataSourceException
    {
        throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_DOES_NOT_HAVE_ATTRIBUTE, m_name, "key");
    }

    public int getLinkCount()
    {
        return 0;
    }

    public DataLink getLink(int index)
    {
        throw new IndexOutOfBoundsException("No link " + index + " in " + m_name);
    }

    /**
     * Detaches the attributes; the metadata can no longer be used.
     */
    public final void Destroy()
    {
        for (int i = 0, n = m_attributes.size(); i < n; i++)
            ((VirtualAttribute) m_attributes.getElement(i)).Destroy();
        m_attributes.clear();
    }
}
