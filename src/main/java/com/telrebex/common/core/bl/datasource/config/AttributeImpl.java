/*
 * Describes one attribute of a configured data object: the public constructor reads its name,
 * display name, flags, default and type code from a ConfigElement, and a package constructor makes
 * an instance that only points at another, root attribute. Every getter reads through m_attribute,
 * so a referring instance reports the root's values, while the cached index in getAttributeIndex
 * belongs to each instance. getType turns the stored integer code back into a singleton VDSCType,
 * compareTo gives the sort order, and write and read move the stored fields through a Store in one
 * fixed order.
 */
package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.Persistable;
import com.telrebex.common.core.bl.config.ConfigElement;
import com.telrebex.common.core.bl.config.ConfigException;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.core.bl.objectstore.Storable;
import com.telrebex.common.core.bl.objectstore.Store;
import com.telrebex.common.core.bl.vdsc.types.BinaryType;
import com.telrebex.common.core.bl.vdsc.types.BooleanType;
import com.telrebex.common.core.bl.vdsc.types.CurrencyType;
import com.telrebex.common.core.bl.vdsc.types.DateType;
import com.telrebex.common.core.bl.vdsc.types.DoubleType;
import com.telrebex.common.core.bl.vdsc.types.FloatType;
import com.telrebex.common.core.bl.vdsc.types.IDType;
import com.telrebex.common.core.bl.vdsc.types.IntegerType;
import com.telrebex.common.core.bl.vdsc.types.LongType;
import com.telrebex.common.core.bl.vdsc.types.StringType;
import com.telrebex.common.core.bl.vdsc.types.TimeType;
import com.telrebex.common.core.bl.vdsc.types.TimestampType;
import com.telrebex.common.core.bl.vdsc.types.UTCTimestampType;
import com.telrebex.common.core.bl.vscript.vdsc.types.VScriptResourceType;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

public class AttributeImpl extends ConfigTags implements Storable, IndexedDataAttribute, com.telrebex.common.toolkit.bl.Comparable, Persistable {
    /**
     * Type code set by the constructor's tag chain and decoded by getType; it stays -1 when no
     * known type tag is present, and getType then returns null.
     */
    private int m_type = -1;
    /**
     * Cached result of getAttributeIndex, with -1 meaning not looked up yet; write does not store
     * it, so a read instance looks it up again on first use.
     */
    private int m_attributeIndex = -1;

    //our reference to the root (non linked) attribute. Should
    //always be ourselves if not linked attribute
	AttributeImpl m_attribute;

    private ObjectInfo m_objectInfo;
    /**
     * Consulted only for type code 8, where it chooses between the UTC and the plain timestamp
     * type.
     */
    private boolean m_isUTC;
    private String m_name;
    private String m_displayName;
    private boolean m_isHidden;
    private boolean m_isNullable;
    private boolean m_isModifiable;
    private boolean m_isSyncable;
    private String m_default;

    /** Deserialization constructor */
    AttributeImpl() {
    }
    
    /** Constructor for an attribute that refers to a root attribute */
    AttributeImpl(AttributeImpl attribute) {
    	// Only the root reference is set and every other field keeps its default, which is why
    	// each getter reads through m_attribute rather than its own fields.
    	m_attribute = attribute;
    }
    
    public AttributeImpl(ObjectInfo objectInfo, ConfigElement attribute, boolean isUTC) throws ConfigException {
    	// A root attribute refers to itself, so the same m_attribute indirection in the getters
    	// serves both root and referring instances.
    	m_attribute = this;
        m_objectInfo = objectInfo;
        m_isUTC = isUTC;

        // NAME is required and throws ConfigException when absent, while display name and default
        // may be null.
        m_name = attribute.getRequiredValue(NAME_TAG);
        m_displayName = attribute.getValue(DISPLAY_NAME_TAG);
        // These flags depend only on whether the child element exists, not on its content.
        m_isHidden = attribute.hasElement(HIDDEN_TAG);
        m_isNullable = attribute.hasElement(NULLABLE_TAG);
        m_isModifiable = attribute.hasElement(MODIFIABLE_TAG);
        m_isSyncable = attribute.hasElement(SYNCABLE_TAG);
        m_default = attribute.getValue(DEFAULT_TAG);

        // The first matching tag in this chain wins: a TYPE holding both BINARY_TYPE and
        // BOOLEAN_TYPE gets code 9, and one with none of these tags leaves m_type at -1.
        ConfigElement type = attribute.getRequiredElement(TYPE_TAG);

        if(type.hasElement(BINARY_TYPE_TAG))
            m_type = 9;
        else if(type.hasElement(BOOLEAN_TYPE_TAG))
            m_type = 0;
        else if(type.hasElement(CURRENCY_TYPE_TAG))
            m_type = 1;
        else if(type.hasElement(DATE_TYPE_TAG)) 
            m_type = 2;
        else if(type.hasElement(DOUBLE_TYPE_TAG)) 
            m_type = 10;
        else if(type.hasElement(FLOAT_TYPE_TAG))
            m_type = 3;
        else if(type.hasElement(ID_TYPE_TAG))
            m_type = 4;
        else if(type.hasElement(INTEGER_TYPE_TAG))
            m_type = 5;
        else if(type.hasElement(LONG_TYPE_TAG))
            m_type = 11;
        else if(type.hasElement(STRING_TYPE_TAG)) 
            m_type = 6;
        else if(type.hasElement(TIME_TYPE_TAG))
            m_type = 7;
        else if(type.hasElement(TIMESTAMP_TYPE_TAG))
            m_type = 8;
        else if(type.hasElement(VSCRIPT_RESOURCE_TYPE_TAG))
            m_type = 257;
    }

    public DataObjectMetaData getObjectMetaData() throws DataSourceException {
        return m_attribute.m_objectInfo;
    }

    public String getName() {return m_attribute.m_name;}
    public String getDisplayName() {return m_attribute.m_displayName;}
    public final boolean isHidden() {return m_attribute.m_isHidden;}
    public final boolean isNullable() {return m_attribute.m_isNullable;}
    public boolean isModifiable() {return m_attribute.m_isModifiable;}
	private boolean isSyncable() {return m_attribute.m_isSyncable;}
    public final String getDefault() {return m_attribute.m_default;}
 
    boolean isVScriptAttribute() {return false;}

	/**
	 * Inverse of the constructor's chain, so a code added there needs a case here; for example
	 * code 8 with m_isUTC true yields UTCTimestampType, and with it false yields TimestampType.
	 */
	public final DataType getType() {
    	VDSCType type;
    	
    	switch(m_attribute.m_type) {
    	case 9:
			type = BinaryType.getInstance();
			break;
		case 0:
			type = BooleanType.getInstance();
			break;
		case 1:
			type = CurrencyType.getInstance();
			break;
		case 2:
			type = DateType.getInstance();
			break;
		case 10:
			type = DoubleType.getInstance();
			break;
		case 3:
			type = FloatType.getInstance();
			break;
		case 4:
			type = IDType.getInstance();
			break;
		case 5:
			type = IntegerType.getInstance();
			break;
		case 11:
			type = LongType.getInstance();
			break;
		case 6:
			type = StringType.getInstance();
			break;
		case 7:
			type = TimeType.getInstance();
			break;
		case 8:
			type = m_attribute.m_isUTC ? (VDSCType)UTCTimestampType.getInstance() : (VDSCType)TimestampType.getInstance();
			break;
		case 257:
			type = VScriptResourceType.getInstance();
			break;
		default: // should never happen
			type = null;
			break;
    	}
    	
    	return type;
    }
    
    /**
     * Orders attributes that are not LinkedAttributeImpl instances before those that are, then
     * non-VScript before VScript, then by name; so a plain "zip" sorts before a linked "age". Any
     * argument that is not an AttributeImpl is cast to String and compared with this name.
     */
    public final int compareTo(Object a) {
		int result;
		
		if(a instanceof AttributeImpl) {
			AttributeImpl attribute = (AttributeImpl)a;
	
			boolean isLinkedAttribute1 = (this instanceof LinkedAttributeImpl);
			boolean isLinkedAttribute2 = (attribute instanceof LinkedAttributeImpl);
			
			if(!isLinkedAttribute1 && isLinkedAttribute2)
				result = -1;
			else if(isLinkedAttribute1 && !isLinkedAttribute2)
				result = 1;
			else {
				boolean isVScriptAttribute1 = isVScriptAttribute();
				boolean isVScriptAttribute2 = attribute.isVScriptAttribute();

				if(!isVScriptAttribute1 && isVScriptAttribute2)
					result = -1;
				else if(isVScriptAttribute1 && !isVScriptAttribute2)
					result = 1;
				else
					result = getName().compareTo(attribute.getName());
			}
		} else
			result = getName().compareTo((String)a);
		
		return result;
    }
   
    public final String toString() {return getName();}
   
	/**
	 * Asks the owning metadata, which must be an IndexedDataObjectMetaData or the cast throws, for
	 * the position of this name, and caches the answer in this instance.
	 */
	public final int getAttributeIndex() throws DataSourceException {
		if(m_attributeIndex == -1) m_attributeIndex = ((IndexedDataObjectMetaData)getObjectMetaData()).getAttributeIndex(getName(), true);
		return m_attributeIndex;		
	}

    /**
     * The order of these calls is the stream format and must match read step by step; the type
     * code goes out as a 16-bit short, wide enough for code 257.
     */
    public void write(Store objectStorage, DataWriter stream) throws IOException {
        objectStorage.writeReference(m_objectInfo, stream);
        objectStorage.writeReference(m_name, stream);
        objectStorage.writeReference(m_displayName, stream);
        objectStorage.writeReference(m_default, stream);
        objectStorage.writeReference(m_attribute, stream);
        stream.writeBoolean(m_isHidden);
        stream.writeBoolean(m_isNullable);
        stream.writeBoolean(m_isModifiable);
        stream.writeBoolean(m_isSyncable);
        stream.writeBoolean(m_isUTC);
        stream.writeShort(m_type);
    }

    /**
     * Reads back in write's order; m_attributeIndex keeps its initial -1 here, so the index is
     * fetched again on demand.
     */
    public void read(Store objectStorage, DataReader stream) throws IOException {
        m_objectInfo = (ObjectInfo)objectStorage.getStorable(stream);
        m_name = objectStorage.getString(stream);
        m_displayName = objectStorage.getString(stream);
        m_default = objectStorage.getString(stream);
        m_attribute = (AttributeImpl)objectStorage.getStorable(stream);
        m_isHidden = stream.readBoolean();
        m_isNullable = stream.readBoolean();
        m_isModifiable = stream.readBoolean();
        m_isSyncable = stream.readBoolean();
        m_isUTC = stream.readBoolean();
        m_type = stream.readUnsignedShort();
    }

    /**
     * Every value comes from a getter or isSyncable, so a referring instance prints the root
     * attribute's settings.
     */
    public void print(String parentIndent) throws DataSourceException {
        Platform.println(parentIndent + "<attribute " + getName() + ">:");
        Platform.println("\t\t\t display name=" + getDisplayName() + " isVScriptAttribute=" + isVScriptAttribute() + " hidden=" + isHidden() + " nullable=" + isNullable() + " modifiable=" + isModifiable() + " type=" + Platform.toString(getType()) + " syncable=" + isSyncable() + " default=" + getDefault());
    }

	public int kind() {return 1;}
}
