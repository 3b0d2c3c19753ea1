package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;

/**
 * Base accessor for an attribute of a data source object.
 * 
 *
 */
public abstract class DataSourceAttribute implements DataSourceAttributeCallBack, com.telrebex.common.toolkit.bl.Comparable
{
	/**
	 * The listener stays null until setListener is called. The underlying attribute is not final
	 * because it may be resolved lazily after construction.
	 */
	private DataSourceAttributeListener m_listener;
	private final DataSourceObject m_object;
	private final String m_name;
	private final DataType m_type;
	private IndexedDataAttribute m_attribute;

	/**
	 * Constructor.
	 * @param dataObject server data object this attribute is a part of.
	 * @param name name of the attribute.
	 * @param type data type of the new attribute
	 * @exception DataSourceException if the attribute's data object does not have an attribute with the given name.
	 */
	protected DataSourceAttribute(DataSourceObject dataObject, String name, DataType type) throws DataSourceException
	{
		m_object = dataObject;
		// the full name is qualified with the data object's name
		m_name = dataObject.getName() + '.' + name;
		// Order matters here. addAttribute inserts by compareTo, which reads m_name, so the name
		// must be set before it. m_type is set before initializeAttribute so an override can read
		// getType().
		dataObject.addAttribute(this);
		m_type = type;
		// The default initializeAttribute returns null, in which case getIndexedAttribute resolves
		// the attribute on first use.
		m_attribute = dataObject.initializeAttribute(this);
	}

	/**
	 * Returns the IndexedDataAttribute underlying this DataSourceAttribute.
	 * @return the IndexedDataAttribute underlying this DataSourceAttribute.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public IndexedDataAttribute getIndexedAttribute() throws DataSourceException
	{
		// The lookup is by the qualified name, for example "Contact.Phone" for attribute "Phone"
		// of object "Contact". A null result is not cached, so the lookup repeats on each call
		// until it succeeds.
		if(m_attribute == null)
			m_attribute = (IndexedDataAttribute) m_object.getObjectMetaData().getAttribute(m_name);
		return m_attribute;
	}

	/**
     * Return the index of the attribute in the row object.
	 * @return index of the attribute in the row object.
	 * @exception DataSourceException if the underlying attribute is not found.
     */
	public final int getAttributeIndex() throws DataSourceException
	{
		return getIndexedAttribute().getAttributeIndex();
	}

	/**
	 * Returns the localized displayable name of the attribute.
	 * @return the localized displayable name of the attribute.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public final String getDisplayName() throws DataSourceException
	{
		return getIndexedAttribute().getDisplayName();
	}

	/**
	 * Returns true if the attribute is a hidden attribute.
	 * @return the hidden state of the attribute.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public final boolean isHidden() throws DataSourceException
	{
		return getIndexedAttribute().isHidden();
	}

	/**
	 * Returns the DataObjectMetaData object this attribute is a part of.
	 * @return the DataObjectMetaData object this attribute is a part of.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public final DataObjectMetaData getObjectMetaData() throws DataSourceException
	{
		return getIndexedAttribute().getObjectMetaData();
	}

	/**
	 * Returns the name of the attribute.
	 * @return the name of the attribute.
	 */
	public final String getName()
	{
		return m_name;
	}

	/**
	 * Returns the nullability of the attribute.
	 * @return the nullability of the attribute.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public final boolean isNullable() throws DataSourceException
	{
		return getIndexedAttribute().isNullable();
	}

	/**
	 * Returns true if the attribute is modifiable.
	 * @return true if the attribute is modifiable.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public final boolean isModifiable() throws DataSourceException
	{
		return getIndexedAttribute().isModifiable();
	}

	/**
	 * Return the data type of the attribute.
	 * @return the data type of the attribute.
	 */
	public final DataType getType()
	{
		return m_type;
	}

	/**
	 * Returns the default value for this attribute.
	 * @return the default value for this attribute.
	 * @exception DataSourceException if the underlying attribute is not found.
	 */
	public final String getDefault() throws DataSourceException
	{
		return getIndexedAttribute().getDefault();
	}

	/**
	 * Return the string value of the attribute from the given row.
	 * @param row row of the DataSourceAttribute's object.
	 * @return String value for the given row.
	 * @exception VScriptException if the row is invalid.
	 * @exception DataSourceException if the attribute name could not be found for the row's data
	 */
	protected String _getValue(DataRow row) throws VScriptException, DataSourceException
	{
		// The row must belong to this object's metadata instance. This is a reference comparison,
		// not equals, so a row of an equal but distinct metadata object is rejected.
		if(row == null || row.getObjectMetaData() != m_object.getObjectMetaData())
			throw new VScriptException(17629186, "Invalid row");
		return row.getString(getAttributeIndex());
	}

	/**
	 * Sets the value of the attribute in the given row object.
	 * @param row row of the DataSourceAttribute's object.
	 * @param value new string value.
	 * @exception VScriptException if the row is invalid.
	 * @exception DataSourceException if the value could not be set.
	 */
	protected void _setValue(DataRow row, String value) throws VScriptException, DataSourceException
	{
		if(row == null || row.getObjectMetaData() != m_object.getObjectMetaData())
			throw new VScriptException(17629186, "Invalid row");
		row.updateString(getAttributeIndex(), value);
	}

	/**
	 * Sets the listener for this attribute.
	 * @param listener listener for this attribute.
	 */
	public final void setListener(DataSourceAttributeListener listener)
	{
		m_listener = listener;
	}

	/**
	 * Returns the attribute's value.
	 * @param row the DataSourceObject row from which the attribute
	 * value should be gotten.
	 * @return the attribute's value.
	 * @exception DataSourceException if the attribute does not exist for the given row.
	 * @exception VScriptException if the row is invalid.
	 */
	public final Object getObject(DataRow row) throws VScriptException, DataSourceException
	{
		// Reads through getValue, which skips the row check in _getValue, then decodes with the
		// subclass's createValue.
		return createValue(getValue(row));
	}

	/**
	 * Sets the attribute's value.
	 * @param value the new value of the attribute.
	 * @param row the DataSourceObject row to which the attribute
	 * value should be set.
	 * @exception DataSourceException if the attribute does not exist for the given row.
	 * @exception VScriptException if the row is null or invalid.
	 */
	public final void setObject(Object value, DataRow row) throws VScriptException, DataSourceException
	{
		// Encodes with the subclass's createString, then writes through setValue, which does apply
		// the row check.
		setValue(createString(value), row);
	}

	/**
	 * Return the callback value for the attribute from the given row.
	 * @param row row of the DataSourceAttribute's object.
	 * @return String value for the attribute from the given row. Null if no listener exists;
	 * @throws VScriptException 
	 * @throws DataSourceException 
	 */
	public final String getCallbackValue(DataRow row) throws VScriptException, DataSourceException
	{
		// The listener's raw value is encoded with this attribute's createString. The result is
		// null both when no listener is set and when the listener's value encodes to null.
		return m_listener != null ? createString(m_listener.getCallbackValue(this, row)) : null;
	}

	/**
	 * Return the string value of the attribute from the given row.
	 * @param row row of the DataSourceAttribute's object.
	 * @return String value for the attribute from the given row.
	 * @exception DataSourceException 
	 */
	public final String getValue(DataRow row) throws DataSourceException
	{
		// Reads by index without the metadata check that _getValue applies, so the row must
		// already belong to this object and must not be null.
		return row.getString(getAttributeIndex());
	}

	/**
	 * Sets the value of the attribute in the given row object.
	 * @param value new string value.
	 * @param row row of the DataSourceAttribute's object.
	 * @throws DataSourceException 
	 * @exception VScriptException if the row is invalid.
	 */
	public final void setValue(String value, DataRow row) throws VScriptException, DataSourceException
	{
		_setValue(row, value);
	}

	/**
	 * Returns the data source object this attribute is a part of.
	 * @return DataSourceObject this attribute is a part of.
	 */
	public final DataSourceObject getDataObject()
	{
		return m_object;
	}

	/**
	 * Decode a string using the underlying attribute's type.
	 * @param valueString string to decode.
	 * @return decoded value.
	 * @exception DataSourceException if the conversion fails.
	 */
	public final Object decodeString(String valueString) throws DataSourceException
	{
		// Uses the type from the metadata attribute, not m_type, which drives createValue and
		// createString.
		return getIndexedAttribute().getType().decodeString(valueString);
	}

	/**
	 * Encode a value using the underlying attribute's type.
	 * @param value value to encode.
	 * @return encoded string.
	 * @exception DataSourceException if the conversion fails.
	 */
	public final String encodeString(Object value) throws DataSourceException
	{
		return getIndexedAttribute().getType().encodeString(value);
	}

	/**
	 * Convert string to value Object.
	 * @param valueString String value of the attribute.
	 * @return value object for the string.
	 * @exception DataSourceException if the conversion fails.
	 */
	protected abstract Object createValue(String valueString) throws DataSourceException;

	/**
	 * Convert value Object to string.
	 * @param value the value object.
	 * @return the encoded string.
	 * @exception DataSourceException if the conversion fails.
	 */
	protected abstract String createString(Object value) throws DataSourceException;

	/**
	 * Compare to an object or string.
	 * @param obj object or string to be compared.
	 * @return difference in the object and this one.
	 */
	public final int compareTo(Object obj)
	{
		// Ordering is by qualified name only. A String argument must therefore also be a qualified
		// name to match. Any argument that is neither an attribute nor a String throws
		// ClassCastException.
		int compare;

		if(obj instanceof DataSourceAttribute)
		{
			DataSourceAttribute attribute = (DataSourceAttribute) obj;
			compare = m_name.compareTo(attribute.m_name);
		}
		else
			compare = m_name.compareTo((String) obj);
		return compare;
	}
}
