package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.ArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.ConstrainedArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.SortedArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.ComparableComparator;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Data object accessible from VScript, holding its DataSourceAttributes
 * and cached sorted row sets.
 * 
 *
 */
public abstract class DataSourceObject implements VScriptObject, DataObject
{
	/**
	 * Caches of sorted row sets, one array per sort direction, indexed by the metadata attribute
	 * index. Each array is allocated on first use, so ascending and descending sets for the same
	 * attribute are kept and discarded independently.
	 */
	private SortedArrayRowSet[] m_ascending, m_descending;
	/**
	 * Kept sorted by qualified name through addAttribute. Lookups by name rely on this same
	 * ordering.
	 */
	private final ArrayImpl m_attributes = new ArrayImpl();
	private final String m_name;

	/**
     * Constructor.
     */
    public DataSourceObject(String name)
    {  
    	m_name = name;
    }

    /** 
     * Return the display's name of the object.
     * @return the display's name of the object.
     * @throws DataSourceException 
     */
    public final String getDisplayName() throws DataSourceException
    {  
    	return getObjectMetaData().getDisplayName();
    }

    /** 
     * Return the name of the object.
     * @return the name of the object.
     */
    public final String getName()
    {  
        return m_name;
    }
	
	/**
	 * Returns the IndexedDataAttribute underlying the given attribute.
	 * @param attribute attribute whose underlying IndexedDataAttribute to retrieve.
	 * @return the IndexedDataAttribute underlying the given attribute, or null if it is resolved later.
	 * @exception DataSourceException if the attribute's underlying IndexedDataAttribute
	 * cannot be found or created.
	 */
	protected IndexedDataAttribute initializeAttribute(DataSourceAttribute attribute) throws DataSourceException
	{  return null;
	}
	
	/**
	 * Adds a DataSourceAttribute to the data object.
	 * @param attribute attribute stub to add.
	 */
	final void addAttribute(DataSourceAttribute attribute)
	{
	    // add in alphabetical order
		m_attributes.add(attribute, ComparableComparator.getInstance());
	}
	
	/**
	 * Return the callback value for the given attribute from the given row.
	 * Fails unless overridden.
	 * @param attribute attribute to read the value from.
	 * @param row row of the DataSourceObject.
	 * @return value for the attribute from the given row.
	 */
	public Object getCallbackValue(DataSourceAttribute attribute, DataRow row)
	{   throw new com.telrebex.common.toolkit.bl.IllegalArgumentException(attribute.getName());
    }
	
    /**
     * Return the VScript string value of the attribute from the given row.
     */  
    public final String getVScriptAttributeValue(DataAttribute attribute, DataRow row)
    		throws DataSourceException, VScriptException
    {  return getAttribute(attribute.getName()).getCallbackValue(row);
    }

    /**
     * Return number of attributes in the data source object.
     * @return number of attributes in the data source object.
     */
    public final int getAttributeCount()
    {
        // Counts the registered accessor objects, which can differ from the metadata's attribute
        // count.
        return m_attributes.size();
    }
    
    /**
     * Return the attribute with the given index.
     * @param index index of the attribute to find.
     * @return the attribute at the given index.
     */
    public final DataSourceAttribute getAttribute(int index)
    {
    	// The index is a position in the name-sorted list, not the metadata attribute index used
    	// by rows.
    	return (DataSourceAttribute) m_attributes.getElement(index);
    }

    /**
     * Return the attribute with the given name.
     * @param name name of the attribute to find.
     * @return the attribute with the given name, or null if none.
     */
    public final DataSourceAttribute getAttribute(String name)
    {  
        // Names are compared with compareTo, so the name must be the qualified form
        // "Object.attribute". A result of -1 means not found and yields null.
        int index = m_attributes.indexOf(name, ComparableComparator.getInstance());
        return index == -1 ? null : getAttribute(index);
    }

    /**
     * Return the underlying data attribute of the given attribute.
     * @param attribute attribute, or null.
     * @return DataAttribute object for the attribute, or null if attribute is null.
     * @throws DataSourceException 
     */
    protected static DataAttribute getAttribute(DataSourceAttribute attribute) throws DataSourceException
    {  return attribute == null ? null : attribute.getIndexedAttribute();
	}

	/**
	 * Create a constrained row set over a cached sorted row set.
	 * If no sort attribute is given, the first attribute constraint's attribute is used, ascending.
	 * A null superSet discards the cached sorted row set.
	 * @param superSet rows to sort, or null.
	 * @param constraints constraints to apply, or null if none.
	 * @param attribute sort attribute, or null.
	 * @param ascending true if ascending; otherwise descending.
	 * @return constrained row set, or null if there is none.
	 * @exception DataSourceException if the row set cannot be created.
	 */
	protected ConstrainedArrayRowSet createConstrainedRowSet(ArrayRowSet superSet, DataConstraint[] constraints,
    		DataAttribute attribute, boolean ascending) throws DataSourceException
    {
		SortedArrayRowSet rowSet;

		// With no sort attribute, the first attribute constraint whose attribute the metadata
		// resolves becomes the sort key. This overrides the caller's direction with ascending.
		if(attribute == null && constraints != null)
		{
			// find first attribute path.
			for(int i = 0, length = constraints.length; i < length && attribute == null; i++)
			{
				DataConstraint constraint = constraints[i];
				if(constraint instanceof DataAttributeConstraint)
				{
					attribute = getObjectMetaData().getAttribute(((DataAttributeConstraint) constraint).getAttributePath().getAttributeName());
					ascending = true;
				}
			}
		}
		// Without any sort attribute, a new sorted set is built on each call and not cached. A
		// null superSet then yields no row set.
		if(attribute == null)
			if(superSet != null)
				rowSet = new SortedArrayRowSet(superSet, null, true);
			else
				rowSet = null;
		else if(ascending)
		{
			// The cache is sized by the metadata attribute count at first use. The attribute index
			// must stay below that count, and later changes to the count are not reflected.
			if(m_ascending == null)
				m_ascending = new SortedArrayRowSet[getObjectMetaData().getAttributeCount()];
			// This cast requires the metadata's attributes to be IndexedDataAttribute instances.
			int attributeIndex = ((IndexedDataAttribute) attribute).getAttributeIndex();
			rowSet = m_ascending[attributeIndex];
			// A cached set is refreshed from the new superSet. A null superSet destroys it and
			// clears the slot, so the next call with rows rebuilds it. With no cached set and no
			// superSet, the result stays null.
			if(rowSet != null)
				if(superSet != null)
					rowSet.update(superSet);
				else
				{
					rowSet.Destroy();
					m_ascending[attributeIndex] = null;
					rowSet = null;
				}
			else if(superSet != null)
				rowSet = m_ascending[attributeIndex] = new SortedArrayRowSet(superSet, attribute, true);
		}
		else
		{
			if(m_descending == null)
				m_descending = new SortedArrayRowSet[getObjectMetaData().getAttributeCount()];
			// Mirrors the ascending branch on a separate cache, so clearing one direction leaves
			// the other in place.
			int attributeIndex = ((IndexedDataAttribute) attribute).getAttributeIndex();
			rowSet = m_descending[attributeIndex];
			if(rowSet != null)
				if(superSet != null)
					rowSet.update(superSet);
				else
				{
					rowSet.Destroy();
					m_descending[attributeIndex] = null;
					rowSet = null;
				}
			else if(superSet != null)
				rowSet = m_descending[attributeIndex] = new SortedArrayRowSet(superSet, attribute,false);
		}
		// The sorted set is reused between calls. Only the constraint wrapper is created anew each
		// time.
		return rowSet == null ? null : new ConstrainedArrayRowSet(rowSet, constraints);
	}
	
    /**
     * Create a data query for the data object with one sort attribute and ascending or descending states.
     * @param constraints constraints to apply to the query, or null if none.
     * @param sortAttribute sort attribute constraint, or null if sort is undefined.
     * @param ascending true if ascending sort; otherwise it is descending sort.
     * @return DataQuery object.
     * @exception DataSourceException if its row set cannot be created or an attribute is not a part of the object's meta-data.
     */
    public abstract DataQuery createDataQuery(DataConstraint[] constraints, DataSourceAttribute sortAttribute, boolean ascending)
    	throws DataSourceException;
    
    /**
     * Creates an empty data query for this data object.
     * @return a new DataQuery object for this data object.
     * @exception DataSourceException if the query object cannot be created.
     */
    public abstract DataQuery createQuery() throws DataSourceException;
    
    /**
     * Create an empty data query for this data object with a sort attribute.
     * @param sortAttribute final sort attribute.
     * @param ascending true if ascending sort; otherwise it is descending sort.
     * @return DataQuery object.
     * @exception DataSourceException if its row set cannot be created or sortAttribute is not a part of the object's meta-data.
     */
    public abstract DataQuery createQuery(DataSourceAttribute sortAttribute, boolean ascending) throws DataSourceException;
    
    /**
     * Return the DataSource to which this object belongs.
     * @return DataSource to which this object belongs.
     * @exception DataSourceException if it cannot be created.
     */
    public abstract DataSource getDataSource() throws DataSourceException;
    
    /**
     * Return a new data row which can be added to this object.
     * @return a new data row which can be added to this object.
     * @exception DataSourceException if its row set cannot be created.
     */
    public abstract DataRow getNewRow() throws DataSourceException;

    /**
     * Return the DataObjectMetaData of this object.
     * @return DataObjectMetaData of this object.
     * @exception DataSourceException if it cannot be obtained.
     */
    public abstract DataObjectMetaData getObjectMetaData() throws DataSourceException;
    
    /**
     * Return the row set with all rows in its natural order.
     * @return DataRowSet object.
     * @exception DataSourceException if its row set cannot be created.
     */
    public abstract DataRowSet getRowSet() throws DataSourceException;
    
    /**
     * Return the row set for this data source with one sort attribute and ascending or descending states.
     * @param sortAttribute sort attribute, or null if all rows are included in the set.
     * @param ascending true if ascending sort; otherwise it is descending sort.
     * @return row set.
     * @exception DataSourceException if its row set cannot be created.
     */
    public abstract DataRowSet getRowSet(DataSourceAttribute sortAttribute, boolean ascending)
    	throws DataSourceException;
    
    /**
     * Return a filtered version of the row set based upon constraints
     * with one sort attribute and ascending or descending states.
     * @param constraints constraints to apply, or null if none.
     * @param sortAttribute sort attribute, or null to use constraint or all rows are included in the set.
     * @param ascending true if ascending; otherwise descending.
     * @return resulting row set.
     * @exception DataSourceException if its row set cannot be created.
     */
    public abstract DataRowSet getRowSet(DataConstraint[] constraints,
    		DataSourceAttribute sortAttribute, boolean ascending) throws DataSourceException;
	}
