package com.telrebex.common.core.bl.vrpc;

import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataType;

/**
 * An attribute read from the VRPC metadata table. Its name is qualified with its object's name
 * ("WatchListItem.Symbol"); it is nullable, modifiable and visible, and has no default.
 */
public class TableAttribute implements IndexedDataAttribute {

    private final TableObjectMetaData m_object;
    private final String m_name;
    private final String m_plainName;
    private final DataType m_type;
    private final int m_index;

    TableAttribute(TableObjectMetaData object, String plainName, DataType type, int index) {
        m_object = object;
        m_plainName = plainName;
        m_name = object.getName() + '.' + plainName;
        m_type = type;
        m_index = index;
    }

    public DataObjectMetaData getObjectMetaData() {
        return m_object;
    }

    public String getName() {
        return m_name;
    }

    /**
     * The name without the object's name, as the table writes it.
     */
    public String getPlainName() {
        return m_plainName;
    }

    public String getDisplayName() {
        return m_plainName;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isNullable() {
        return true;
    }

    public boolean isModifiable() {
        return true;
    }

    public DataType getType() {
        return m_type;
    }

    public String getDefault() {
        return null;
    }

    public int getAttributeIndex() {
        return m_index;
    }

    public String toString() {
        return m_name;
    }
}
