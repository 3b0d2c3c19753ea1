package com.telrebex.common.toolkit.bl.vdsc.config;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.config.Config;

/**
 * The configuration of a VDSC (local store) document: its objects, linked attributes, indices
 * and the roots of its stored data.
 */
public interface VDSCConfig extends Config
{
    /**
     * The configuration's unique ID; together with the version it identifies the schema.
     */
    long getUID();

    long getVersion();

    /**
     * The name of the document on the sync server.
     */
    String getRealSyncDocumentName();

    int getObjectMetaDataCount();

    DataObjectMetaData getObjectMetaData(int index);

    int getLinkedAttributeCount();

    DataAttribute getLinkedAttribute(int index);

    DataRoot getBuffersRoot();

    DataRoot getIndexRoot();
}
