package com.telrebex.common.core.bl.vrpc;

import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.IndexOutOfBoundsException;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * An input or output object of a VRPC, as the metadata table describes it: its attributes in
 * wire order and its key attribute "v_vms_key_attr_". It has no links.
 */
public class TableObjectMetaData implements IndexedDataObjectMetaData {

    /**
     * Name of the key attribute every object has.
     */
    public static final String KEY_ATTRIBUTE = "v_vms_key_attr_";

    private final String m_name;
    private TableAttribute[] m_attributes = new TableAttribute[0];
    /**
     * Attribute index by qualified and by plain name.
     */
    private final IHashtable m_indices = Platform.createHashtable();
    private TableAttribute m_keyAttribute;

    TableObjectMetaData(String name) {
        m_name = name;
    }

    /**
     * Appends an attribute; the order of the calls is the attribute order.
     */
    final TableAttribute addAttribute(String plainName, DataType type, boolean calculated) {
        int index = m_attributes.length;
        TableAttribute attribute = calculated
                ? new TableVScriptAttribute(this, plainName, type, index)
                : new TableAttribute(this, plainName, type, index);
        TableAttribute[] attributes = new TableAttribute[index + 1];
        Platform.arraycopy(m_attributes, 0, attributes, 0, index);
        attributes[index] = attribute;
        m_attributes = attributes;
        IInteger position = Platform.createInteger(index);
        m_indices.putItem(attribute.getName(), position);
        m_indices.putItem(plainName, position);
        if (KEY_ATTRIBUTE.equals(plainName)) {
            m_keyAttribute = attribute;
        }
        return attribute;
    }

    public String getName() {
        return m_name;
    }

    public String getDisplayName() {
        return m_name;
    }

    public int getAttributeCount() {
        return m_attributes.length;
    }

    public DataAttribute getAttribute(int index) {
        return m_attributes[index];
    }

    /**
     * Accepts the qualified ("Object.attribute") and the plain name; null if there is none.
     */
    public DataAttribute getAttribute(String name) {
        int index = indexOf(name);
        return index == -1 ? null : m_attributes[index];
    }

    public int getAttributeIndex(String name, boolean required) throws DataSourceException {
        int index = indexOf(name);
        if (index == -1 && required) {
            throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_DOES_NOT_HAVE_ATTRIBUTE, m_name, name);
        }
        return index;
    }

    private int indexOf(String name) {
        IInteger position = name == null ? null : (IInteger) m_indices.getItem(name);
        return position == null ? -1 : position.intValue();
    }

    public DataAttribute getKeyAttribute() {
        return m_keyAttribute;
    }

    public int getLinkCount() {
        return 0;
    }

    public DataLink getLink(int index) {
        throw new IndexOutOfBoundsException("No link " + index + " in " + m_name);
    }

    public String toString() {
        return m_name;
    }
}
