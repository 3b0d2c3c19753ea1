package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.objectstore.Store;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * An attribute of one object that shows an attribute of another object reached over a link. Its
 * name is the path of attribute names joined by '|', e.g. "CustomerID|Name". Type and flags are
 * those of the root (non-linked) attribute at the end of the chain; it belongs to its own object
 * and cannot be modified.
 */
public class LinkedAttributeImpl extends AttributeImpl implements LinkedAttribute {

    private ObjectInfo m_owner;
    private String m_linkedName;
    private ObjectInfo.Link m_link;
    private AttributeImpl m_target;

    /** Deserialization constructor */
    LinkedAttributeImpl() {
    }

    public DataObjectMetaData getObjectMetaData() {return m_owner;}

    public String getName() {return m_linkedName;}

    public boolean isModifiable() {return false;}

    public DataLink getLink() {return m_link;}

    public DataAttribute getAttribute() {return m_target;}

    public int kind() {return 4;}

    public void write(Store objectStorage, DataWriter stream) throws IOException {
        super.write(objectStorage, stream);
        objectStorage.writeReference(m_owner, stream);
        objectStorage.writeReference(m_linkedName, stream);
        objectStorage.writeReference(m_link, stream);
        objectStorage.writeReference(m_target, stream);
    }

    public void read(Store objectStorage, DataReader stream) throws IOException {
        super.read(objectStorage, stream);
        m_owner = (ObjectInfo)objectStorage.getStorable(stream);
        m_linkedName = objectStorage.getString(stream);
        m_link = (ObjectInfo.Link)objectStorage.getStorable(stream);
        m_target = (AttributeImpl)objectStorage.getStorable(stream);
    }
}
