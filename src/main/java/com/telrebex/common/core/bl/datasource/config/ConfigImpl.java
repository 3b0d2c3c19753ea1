package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.objectstore.Storable;
import com.telrebex.common.core.bl.objectstore.Store;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.ConfigIndex;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * A compiled VDSC configuration, the root of a ConfigStore: its UID and version, the name of the
 * document it syncs with, its objects, linked attributes and indices. The data manager roots of
 * the string buffers and the string index are handed out by ConfigRoots and are not stored.
 */
public final class ConfigImpl extends ConfigTags implements VDSCConfig, Storable {

    private long m_uid;
    private long m_version;
    private String m_realSyncDocumentName;
    private ObjectInfo[] m_objects;
    private LinkedAttributeImpl[] m_linkedAttributes;
    private IndexImpl[] m_indices;
    private DataRoot m_buffersRoot;
    private DataRoot m_indexRoot;

    /** Deserialization constructor */
    ConfigImpl() {
    }

    public long getUID() {return m_uid;}

    public long getVersion() {return m_version;}

    public String getRealSyncDocumentName() {return m_realSyncDocumentName;}

    public int getObjectMetaDataCount() {return m_objects.length;}

    public DataObjectMetaData getObjectMetaData(int index) {return m_objects[index];}

    /**
     * The object with the given name; throws when there is none.
     */
    public DataObjectMetaData getObjectMetaData(String name) throws DataSourceException {
        for (int i = 0; i < m_objects.length; i++) {
            if (m_objects[i].getName().equals(name)) {
                return m_objects[i];
            }
        }
        throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_NOT_FOUND, name);
    }

    public int getLinkedAttributeCount() {return m_linkedAttributes.length;}

    public DataAttribute getLinkedAttribute(int index) {return m_linkedAttributes[index];}

    public int getIndexCount() {return m_indices.length;}

    public ConfigIndex getIndex(int index) {return m_indices[index];}

    public DataRoot getBuffersRoot() {return m_buffersRoot;}

    public DataRoot getIndexRoot() {return m_indexRoot;}

    /**
     * Hands out the data manager root slots of the string buffers and the string index.
     */
    public void setRoots(int buffers, int index) {
        m_buffersRoot = new DataRoot(buffers);
        m_indexRoot = new DataRoot(index);
    }

    public int kind() {return 7;}

    public void write(Store objectStorage, DataWriter stream) throws IOException {
        stream.writeLong(m_uid);
        stream.writeLong(m_version);
        objectStorage.writeReference(m_realSyncDocumentName, stream);
        objectStorage.writeReferences(m_objects, stream);
        objectStorage.writeReferences(m_linkedAttributes, stream);
        objectStorage.writeReferences(m_indices, stream);
    }

    public void read(Store objectStorage, DataReader stream) throws IOException {
        m_uid = stream.readLong();
        m_version = stream.readLong();
        m_realSyncDocumentName = objectStorage.getString(stream);
        m_objects = (ObjectInfo[])objectStorage.getStorableArray(2, stream);
        m_linkedAttributes = (LinkedAttributeImpl[])objectStorage.getStorableArray(4, stream);
        m_indices = (IndexImpl[])objectStorage.getStorableArray(3, stream);
        if (m_objects == null) {
            m_objects = new ObjectInfo[0];
        }
        if (m_linkedAttributes == null) {
            m_linkedAttributes = new LinkedAttributeImpl[0];
        }
        if (m_indices == null) {
            m_indices = new IndexImpl[0];
        }
    }
}
