package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.core.bl.objectstore.Storable;
import com.telrebex.common.core.bl.objectstore.Store;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataPickListMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The configuration of one VDSC object: its attributes (plain attributes first, then VScript,
 * then linked attributes, each group by name, as AttributeImpl.compareTo orders them), its key
 * attribute and its links. The data manager roots of its object store, history store and key
 * index are handed out by ConfigRoots and are not stored. A pick list is stored as a PickList.
 */
public class ObjectInfo extends ConfigTags implements IndexedDataObjectMetaData, Storable, com.telrebex.common.toolkit.bl.Comparable {

    /**
     * A link between two attributes, e.g. a foreign key (type 0) or a VScript dependency.
     */
    public static final class Link implements DataLink, Storable {
        private AttributeImpl m_from;
        private AttributeImpl m_to;
        private int m_linkType;

        /** Deserialization constructor */
        Link() {
        }

        public DataAttribute getFrom() {return m_from;}
        public DataAttribute getTo() {return m_to;}
        public int getLinkType() {return m_linkType;}

        public int kind() {return 6;}

        public void write(Store objectStorage, DataWriter stream) throws IOException {
            objectStorage.writeReference(m_from, stream);
            objectStorage.writeReference(m_to, stream);
            stream.writeInt(m_linkType);
        }

        public void read(Store objectStorage, DataReader stream) throws IOException {
            m_from = (AttributeImpl)objectStorage.getStorable(stream);
            m_to = (AttributeImpl)objectStorage.getStorable(stream);
            m_linkType = stream.readInt();
        }

        public String toString() {return m_from + "->" + m_to;}
    }

    /**
     * A pick list: a small object whose rows are offered as choices.
     */
    public static final class PickList extends ObjectInfo implements DataPickListMetaData {
        /** Deserialization constructor */
        PickList() {
        }

        public int kind() {return 8;}
    }

    private String m_name;
    private String m_displayName;
    private AttributeImpl[] m_attributes;
    private AttributeImpl m_keyAttribute;
    private Link[] m_links;
    // name -> IInteger index, built on first lookup
    private IHashtable m_attributeIndex;
    private DataRoot m_objectStoreRoot;
    private DataRoot m_historyStoreRoot;
    private DataRoot m_keyIndexRoot;

    /** Deserialization constructor */
    ObjectInfo() {
    }

    public String getName() {return m_name;}

    public String getDisplayName() {return m_displayName == null ? m_name : m_displayName;}

    public int getAttributeCount() {return m_attributes.length;}

    public DataAttribute getAttribute(int index) {return m_attributes[index];}

    public DataAttribute getAttribute(String name) {
        int index = indexOf(name);
        return index == -1 ? null : m_attributes[index];
    }

    /**
     * The index of the named attribute; -1 when there is none, unless required, which throws.
     */
    public int getAttributeIndex(String name, boolean required) throws DataSourceException {
        int index = indexOf(name);
        if (index == -1 && required) {
            throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_DOES_NOT_HAVE_ATTRIBUTE, m_name, name);
        }
        return index;
    }

    private synchronized int indexOf(String name) {
        if (name == null) {
            return -1;
        }
        if (m_attributeIndex == null) {
            m_attributeIndex = Platform.createHashtable();
            for (int i = 0; i < m_attributes.length; i++) {
                m_attributeIndex.putItem(m_attributes[i].getName(), Platform.createInteger(i));
            }
        }
        IInteger index = (IInteger)m_attributeIndex.getItem(name);
        return index == null ? -1 : index.intValue();
    }

    public DataAttribute getKeyAttribute() {return m_keyAttribute;}

    public int getLinkCount() {return m_links == null ? 0 : m_links.length;}

    public DataLink getLink(int index) {return m_links[index];}

    public DataRoot getObjectStoreRoot() {return m_objectStoreRoot;}

    public DataRoot getHistoryStoreRoot() {return m_historyStoreRoot;}

    public DataRoot getKeyIndexRoot() {return m_keyIndexRoot;}

    /**
     * Hands out the data manager root slots of the object store, history store and key index.
     */
    public void setRoots(int objectStore, int historyStore, int keyIndex) {
        m_objectStoreRoot = new DataRoot(objectStore);
        m_historyStoreRoot = new DataRoot(historyStore);
        m_keyIndexRoot = new DataRoot(keyIndex);
    }

    public int compareTo(Object a) {return m_name.compareTo(Platform.toString(a));}

    public String toString() {return m_name;}

    public int kind() {return 2;}

    public void write(Store objectStorage, DataWriter stream) throws IOException {
        objectStorage.writeReference(m_name, stream);
        objectStorage.writeReference(m_displayName, stream);
        objectStorage.writeReferences(m_attributes, stream);
        objectStorage.writeReference(m_keyAttribute, stream);
        objectStorage.writeReferences(m_links, stream);
    }

    public void read(Store objectStorage, DataReader stream) throws IOException {
        m_name = objectStorage.getString(stream);
        m_displayName = objectStorage.getString(stream);
        m_attributes = (AttributeImpl[])objectStorage.getStorableArray(1, stream);
        m_keyAttribute = (AttributeImpl)objectStorage.getStorable(stream);
        m_links = (Link[])objectStorage.getStorableArray(6, stream);
        if (m_attributes == null) {
            m_attributes = new AttributeImpl[0];
        }
        m_attributeIndex = null;
    }
}
