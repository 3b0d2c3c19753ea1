/*
 * Describes one configured index: the constructor reads its name, looks up the owning object
 * through the ConfigImpl, and collects an ordered list of column names with a sort direction for
 * each. Columns are kept as names and turned into attributes through the ObjectInfo on each
 * getAttribute call. containsCalculatedAttributes scans those columns once and caches the answer,
 * and setRoot attaches a DataRoot. write and read persist only the name, object, column names and
 * directions, so the root and the cached flag start fresh after a read.
 */
package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.Persistable;
import com.telrebex.common.core.bl.config.ConfigElement;
import com.telrebex.common.core.bl.config.ConfigException;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.objectstore.Storable;
import com.telrebex.common.core.bl.objectstore.Store;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.ConfigIndex;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * This class represents an index.
 * <P>
 */
public final class IndexImpl extends ConfigTags implements Storable, ConfigIndex, com.telrebex.common.toolkit.bl.Comparable, Persistable {
    private DataRoot m_root;
    /**
     * Three-state cache: -1 not computed, 0 no calculated column, 1 at least one.
     */
    private int m_containsCalculatedAttributes = -1;
    private String m_name;
    private ObjectInfo m_objectInfo;
    /**
     * Parallel to m_isAttributeAscending: entry i names column i and the other array gives its
     * direction.
     */
    private String[] m_attributeName;
    private boolean[] m_isAttributeAscending;
	
    /** Deserialization constructor */
    IndexImpl() {	
    }
    
    /**
     * Construct a new instance.
     * <P>
     * @param   dataSource						a data source of the owning data source
     * @param   index							the index description
     */
	public IndexImpl(ConfigImpl dataSource, ConfigElement index) throws DataSourceException, ConfigException {
    	ArrayImpl attributeName = new ArrayImpl();
    	ArrayImpl isAttributeAscending = new ArrayImpl();

        m_name = index.getRequiredValue(NAME_TAG);
        m_objectInfo = (ObjectInfo)dataSource.getObjectMetaData(index.getRequiredValue(OBJECT_TAG));

        ConfigElement indexAttributes = index.getRequiredElement(ATTRIBUTES_TAG);
        ConfigElement attribute = null;
        int count = 0;

        // Passing the previous child walks the children in order, starting from null; children
        // with other names are skipped, and a duplicate name is kept twice. For example ATTRIBUTE
        // a, PROPERTY x, DESCENDING_ATTRIBUTE b gives count 2, names a and b, directions true and
        // false.
        while((attribute = indexAttributes.getNextElement(null, attribute)) != null) {
			String s = attribute.getName();
			
			if(Platform.compareStringsIgnoreCase(s, ATTRIBUTE_TAG) == 0 || Platform.compareStringsIgnoreCase(s, ASCENDING_ATTRIBUTE_TAG) == 0) {
				++count;
				attributeName.add(attribute.getValue());
				isAttributeAscending.add(Platform.TRUE);
			} else if(Platform.compareStringsIgnoreCase(s, DESCENDING_ATTRIBUTE_TAG) == 0) {
				++count;
				attributeName.add(attribute.getValue());
				isAttributeAscending.add(Platform.FALSE);
			}
        }

        // The growable lists are copied into arrays of exactly count entries so getAttributeCount
        // can use the array length.
        m_attributeName = new String[count];
	    m_isAttributeAscending = new boolean[count];
	    
	    for(int i = 0; i < count; i++) {
			m_attributeName[i] = (String)attributeName.getElement(i);
			m_isAttributeAscending[i] = ((IBoolean)isAttributeAscending.getElement(i)).booleanValue();
		}        
	}
	
	public String getName() {return m_name;}
    public DataObjectMetaData getObjectMetaData() {return m_objectInfo;}
    public int getAttributeCount() {return m_attributeName.length;}
	/**
	 * The index i must lie between 0 and getAttributeCount() - 1, otherwise the array access
	 * throws.
	 */
	public DataAttribute getAttribute(int i) throws DataSourceException {return m_objectInfo.getAttribute(m_attributeName[i]);}
	
	public boolean containsCalculatedAttributes() throws DataSourceException {
		if(m_containsCalculatedAttributes == -1) {
			m_containsCalculatedAttributes = 0;
			
			int attributeCount = getAttributeCount();
	
			// The scan stops at the first VScriptAttributeImpl or LinkedAttributeImpl column; an
			// index with no columns caches 0 and returns false.
			for(int i = 0; i < attributeCount && m_containsCalculatedAttributes == 0; i++) {
				DataAttribute attribute = getAttribute(i);
			
				m_containsCalculatedAttributes = (attribute instanceof VScriptAttributeImpl || attribute instanceof LinkedAttributeImpl) ? 1 : 0;
			}
		}
		
		return m_containsCalculatedAttributes == 1;
	}
	
	public boolean isAscending(int i) {return m_isAttributeAscending[i];}

    // This method compares names, NOT hash codes !
    public int compareTo(Object a) {return m_name.compareTo(Platform.toString(a));}
         
    public String toString() {return m_name;}

    void print(String parentIndent) throws DataSourceException {
        Platform.println(parentIndent + "<index " + getName() + ">:");
        Platform.println("\t\t\t object=" + getObjectMetaData().getName());
        
		int count = m_attributeName.length;
        
		for(int i = 0; i < count; ++i) {
            Platform.println("\t\t\t attribute=" + getAttribute(i).getName() + ",ascending=" + isAscending(i));
        }
    }
    
    /////////////////////
    // Indexes Domain
    /////////////////////
    public final DataRoot getRoot() {return m_root;}
    /**
     * Each call replaces any earlier root with a new DataRoot built for the given level.
     */
    public final void setRoot(int level) {m_root = new DataRoot(level);}

    public int kind() {return 3;}
    
    ////////////////////////////////
    // Serialization and Deserialization
    ////////////////////////////////
    public void write(Store objectStorage, DataWriter stream) throws IOException {
        // The order of these calls is the stream format and must match read.
        objectStorage.writeReference(m_name, stream);
        objectStorage.writeReference(m_objectInfo, stream);
        objectStorage.writeReferences(m_attributeName, stream);
		Store.writeBooleanArray(m_isAttributeAscending, stream);
    }

    public void read(Store objectStorage, DataReader stream) throws IOException {
        m_name = objectStorage.getString(stream);
        m_objectInfo = (ObjectInfo)objectStorage.getStorable(stream);
        m_attributeName = objectStorage.getStringArray(stream);
		m_isAttributeAscending = Store.readBooleanArray(stream);
	}
}
