/*
 * Holds the element names that configuration parsing looks up; AttributeImpl and IndexImpl extend
 * this class, so their constructors use the names unqualified when they query a ConfigElement.
 */
package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.Persistable;

public class ConfigTags implements Persistable {
	/**
	 * NAME is read as a required value by both the attribute and the index constructors.
	 */
	public static final String NAME_TAG = "NAME";
    public static final String DISPLAY_NAME_TAG = "DISPLAY_NAME";
    /**
     * HIDDEN, NULLABLE, MODIFIABLE and SYNCABLE are read as presence flags by AttributeImpl: the
     * element only has to exist.
     */
    public static final String HIDDEN_TAG = "HIDDEN";
    public static final String NULLABLE_TAG = "NULLABLE";
    public static final String MODIFIABLE_TAG = "MODIFIABLE";
    public static final String DEFAULT_TAG = "DEFAULT";
    /**
     * TYPE is a required child of an attribute, and the type tags below are looked for inside it
     * in the order AttributeImpl checks them.
     */
    public static final String TYPE_TAG = "TYPE";
    public static final String SYNCABLE_TAG = "SYNCABLE";
    public static final String TO_OBJECT_TAG = "TO_OBJECT";
    public static final String FROM_OBJECT_TAG = "FROM_OBJECT";
    public static final String FROM_ATTRIBUTE_TAG = "FROM_ATTRIBUTE";
    public static final String TO_ATTRIBUTE_TAG = "TO_ATTRIBUTE";
    public static final String LINK_TYPE_TAG = "LINK_TYPE";
    public static final String VALUE_TAG = "VALUE";
    /**
     * Each of these names maps to one integer type code in AttributeImpl, so renaming one changes
     * which configuration documents get that type.
     */
    public static final String BINARY_TYPE_TAG = "BINARY_TYPE";
    public static final String BOOLEAN_TYPE_TAG = "BOOLEAN_TYPE";
    public static final String CURRENCY_TYPE_TAG = "CURRENCY_TYPE";
    public static final String DATE_TYPE_TAG = "DATE_TYPE";
    public static final String DOUBLE_TYPE_TAG = "DOUBLE_TYPE";
    public static final String FLOAT_TYPE_TAG = "FLOAT_TYPE";
    public static final String ID_TYPE_TAG = "ID_TYPE";
    public static final String INTEGER_TYPE_TAG = "INTEGER_TYPE";
    public static final String LONG_TYPE_TAG = "LONG_TYPE";
    public static final String STRING_TYPE_TAG = "STRING_TYPE";
    public static final String TIME_TYPE_TAG = "TIME_TYPE";
    public static final String TIMESTAMP_TYPE_TAG = "TIMESTAMP_TYPE";
    public static final String VDSC_PROVIDER_TAG = "VDSC_PROVIDER";
    public static final String VSSC_PROVIDER_TAG = "VSSC_PROVIDER";
    public static final String VRPC_PROVIDER_TAG = "VRPC_PROVIDER";
    public static final String COPY_TAG = "COPY";
    public static final String FOLLOW_TAG = "FOLLOW";
    public static final String DEPEND_TAG = "DEPEND";
    public static final String REQUIRE_TAG = "REQUIRE";
    public static final String VSCRIPT_DEPEND_TAG = "VSCRIPT_DEPEND";
    public static final String CONNECTOR_TAG = "CONNECTOR";
    public static final String DRIVER_TAG = "DRIVER";
    public static final String DRIVER_ID_TAG = "DRIVER_ID";
    public static final String VRPC_TAG = "VRPC";
    public static final String VSSC_TAG = "VSSC";
    public static final String VDSC_TAG = "VDSC";
    public static final String VERSION_TAG = "VERSION";
    public static final String UID_TAG = "UID";
    public static final String UTC_TAG = "UTC";
    /**
     * Also a type tag, checked last in AttributeImpl's chain and mapped to code 257.
     */
    public static final String VSCRIPT_RESOURCE_TYPE_TAG = "VSCRIPT_RESOURCE_TYPE";
    public static final String VRPC_VERSION_TAG = "VRPC_VERSION";
    public static final String VSSC_VERSION_TAG = "VSSC_VERSION";
    public static final String VSCRIPT_TAG = "VSCRIPT";
    public static final String KEY_ATTRIBUTE_TAG = "KEY_ATTRIBUTE";
    public static final String ROW_NAME_TAG = "ROW_NAME";

    /**
     * IndexImpl reads OBJECT as the required name of the object that the index belongs to.
     */
    public static final String OBJECT_TAG = "OBJECT";
    /**
     * Inside an index's ATTRIBUTES element, ATTRIBUTE and ASCENDING_ATTRIBUTE both mark an
     * ascending column and DESCENDING_ATTRIBUTE a descending one; matching ignores case.
     */
    public static final String ATTRIBUTE_TAG = "ATTRIBUTE";
    public static final String LINKED_ATTRIBUTE_TAG = "LINKED_ATTRIBUTE";
    public static final String LINK_TAG = "LINK";
    public static final String INDEX_TAG = "INDEX";
    public static final String ASCENDING_ATTRIBUTE_TAG = "ASCENDING_ATTRIBUTE";
    public static final String DESCENDING_ATTRIBUTE_TAG = "DESCENDING_ATTRIBUTE";
    public static final String PROPERTY_TAG = "PROPERTY";

    public static final String DOCUMENT_TAG = "DOCUMENT";
    public static final String OBJECTS_TAG = "OBJECTS";
    /**
     * IndexImpl requires ATTRIBUTES and throws ConfigException when it is absent.
     */
    public static final String ATTRIBUTES_TAG = "ATTRIBUTES";
    public static final String LINKED_ATTRIBUTES_TAG = "LINKED_ATTRIBUTES";
    public static final String LINKS_TAG = "LINKS";
    public static final String INDICES_TAG = "INDICES";
    public static final String CONNECTION_PROPERTIES_TAG = "CONNECTION_PROPERTIES";
    public static final String INPUT_TAG = "INPUT";
    public static final String OUTPUT_TAG = "OUTPUT";
    public static final String PICKLIST_TAG = "PICKLIST";
}
