/*
 * Orders the records of a main object inside a BTree by the attributes of one configured index.
 * The constructor maps each index attribute to its position in the main object, caches the
 * ascending flags, notes where the key attribute sits and opens the BTree at the index's root. The
 * BTree calls back into compare(int, Object, int) with a stored record's hash and a probe whose
 * kind depends on the compare method. insert passes method 0, under which a second entry for the
 * same record, or a key match with a record for which isDeleted is false, throws
 * DataDuplicateKeyException. insert and remove hold the object store's monitor; clear does not.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.datamanager.btree.BTree;
import com.telrebex.common.core.bl.datamanager.btree.BTreeComparator;
import com.telrebex.common.core.bl.datasource.config.IndexImpl;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectStore;
import com.telrebex.common.core.bl.vdsc.types.AbstractVDSCType;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataDuplicateKeyException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.datasource.config.ConfigIndex;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A BTree comparator over the attributes of a configured index of a main object.
 * Inserts and removals are synchronized on the object store.
 */
public class ObjectIndex implements BTreeComparator {
	
	/**
	 * Above 0 insert and remove are logged; above 1 every attribute comparison except type ID 4 is
	 * printed too.
	 */
	static final int DEBUG = Platform.getDebugLevel("VDSC");

	MainObject m_object;
	private final ObjectInfo m_objectInfo;
	private final ObjectStore m_objectStore;
	private final ConfigIndex m_index;
	/**
	 * Parallel arrays indexed by position within the index; m_attributeIndex holds each
	 * attribute's position in the main object as returned by indexOf.
	 */
	private final int m_attributeCount;
	private final DataAttribute[] m_attributes;
	private final int[] m_attributeIndex;
	private final boolean[] m_isAscending;
	/**
	 * Stays -1 when the key attribute is not one of this index's attributes, and then the key
	 * conflict check in compare can never match.
	 */
	private int m_keyAttributeIndex = -1;
	private DataAttribute m_keyAttribute;

	private BTree m_btree;
	
	/**
	 * Create an index over the attributes of the given configured index.
	 * 
	 * @param object the main object the index belongs to
	 * @param index the configured index
	 * @exception DataSourceException An exception occured doing I/O  DataSourceException
	 */
	public ObjectIndex(MainObject object, ConfigIndex index) throws DataSourceException {
		
		m_object = object;
		m_objectInfo = m_object.m_objectInfo;
		m_objectStore = m_object.getObjectStore();
		m_index = index;
		
		m_attributeCount = index.getAttributeCount();
		m_attributes = new DataAttribute[m_attributeCount];
		m_attributeIndex = new int[m_attributeCount];
		m_isAscending = new boolean[m_attributeCount];
		m_keyAttribute = m_objectInfo.getKeyAttribute();
		for (int i = 0; i < m_attributeCount; i++) {
			DataAttribute attribute = index.getAttribute(i);
			int attributeIndex = m_object.indexOf(attribute);
			if (attribute == m_keyAttribute) m_keyAttributeIndex = attributeIndex;
			m_attributes[i] = attribute;
			m_attributeIndex[i] = attributeIndex;
			m_isAscending[i] = m_index.isAscending(i);
		}
		// The root comes from IndexImpl when the index is one; any other index is cast to
		// KeyIndex, so a different ConfigIndex type ends in ClassCastException.
		m_btree = new BTree(m_objectStore.getDataManager(),
				(m_index instanceof IndexImpl) ? ((IndexImpl)m_index).getRoot() : 
					((KeyIndex)m_index).getRoot());
				
	}
	
	public String getName() throws DataSourceException {
		return m_index.getName();
	}
	
	/**
	 * Orders nulls before any value and treats two nulls as equal; only two non-null values reach
	 * the type's own comparison, which requires the type to be an AbstractVDSCType.
	 */
	private int compare(ObjectRecordReference left, ObjectRecordReference right, int attributeIndex, 
			Object leftValue, Object rightValue, DataType type) throws DataSourceException {
		if (leftValue == null) {
			return rightValue == null ? 0 : -1;
		} else if (rightValue == null) {
			return 1;
		} else {
			return ((AbstractVDSCType)type).compare(left, right, attributeIndex, 
					leftValue, rightValue);
		}
	}
	
	/**
	 * Compares one attribute of two records, a null record sorting first, and negates the result
	 * for descending attributes, so values 3 and 5 give a negative result ascending and a positive
	 * one descending.
	 */
	private int compare(ObjectRecordReference left, ObjectRecordReference right, int attributeIndex, DataType type, boolean ascending) throws DataSourceException {
		int value;
		if (left == null) {
			value = right == null ? 0 : -1;
		} else if (right == null) {
			value = 1;
		} else {
			// type 4 values are compared directly as stored integers
			if (type.getTypeID() == 4) {
				// Type ID 4 subtracts the stored integers, so stored values 7 and 2 yield 5.
				value = left.getValue(attributeIndex) - right.getValue(attributeIndex);
			} else {
				// Other types fetch both data segments and compare them under the store's datum
				// index; finally releases the segments even when the comparison throws.
				DataSegment leftData = left.getData(attributeIndex);
				DataSegment rightData = right.getData(attributeIndex);
				try {
					value = compare(left, right, m_objectStore.datumIndex(attributeIndex), leftData, rightData, type);
				} finally {
					if (leftData != null) leftData.release();
					if (rightData != null) rightData.release();
				}
			}
			
			if (DEBUG > 1 && type.getTypeID() != 4) Platform.println(
					m_index.getName()+":"+m_objectInfo.getAttribute(attributeIndex).getName()+": left="+left.getOffset()+"("+left.getString(attributeIndex)+") right="+right.getOffset()+"("+right.getString(attributeIndex)+") index="+attributeIndex+" compare="+value);
		}
		return ascending ? value : -value;
	}

	/**
	 * Compares a stored record's attribute with a bare value; the inner comparison gets no records
	 * and attribute index -1 because the right side is not a stored record.
	 */
	private int compare(ObjectRecordReference left, int attributeIndex, Object right, DataType type, boolean ascending) throws DataSourceException {
		int value = -1;

		if (left == null) {
			value = right == null ? 0 : -1;
		} else if (right == null) {
			value = 1;
		} else {
			if (type.getTypeID() == 4) {
				// For type ID 4 the probe is turned into the main object's data object and its
				// hashCode is subtracted from the stored integer.
				value = left.getValue(attributeIndex) - m_object.getDataObject(right).hashCode();
			} else {
				DataSegment leftData = left.getData(attributeIndex);
				try {
					value = compare(null, null, -1, leftData, right, type);
				} finally {
					if (leftData != null) leftData.release();
				}
			}
		}
		return ascending ? value : -value;
	}
	
	/**
	 * Always throws; the message gets the record, the key attribute's name, the record's key value
	 * and this index's description.
	 */
	private void duplicateInsert(ObjectRecordReference record) throws DataSourceException {

		throw new DataDuplicateKeyException(983047,
				new Object[]{Platform.toString(record),
				m_keyAttribute.getName(), 
				record.getString(m_object.indexOf(m_keyAttribute)),
				description()});
	}
	
	/**
	 * Always throws, naming the incoming record and its key value first and the already stored
	 * record last.
	 */
	private void conflictInsert(ObjectRecordReference primary, ObjectRecordReference replace) throws DataSourceException {

		throw new DataDuplicateKeyException(983044,
				new Object[]{Platform.toString(replace),
				m_keyAttribute.getName(),
				replace.getString(m_object.indexOf(m_keyAttribute)), 
				description(), 
				Platform.toString(primary)});
	}

	/*
	 * compareMethod 0-2 compares against a record reference (0 rejects duplicates and
	 * key conflicts), 3 against an array of partial key values, 4 against a single value
	 * of the first index attribute.
	 */
	public final int compare(int lefthash, Object right, int compareMethod) throws DataSourceException {
		// Resolves the stored record from its hash before any method uses it.
		ObjectRecordReference left = m_objectStore.getRecord(lefthash, null);
		int value;
		switch (compareMethod) {
		case 0:
		case 1:
		case 2:
			// Equal hashes count as the same record: methods 1 and 2 answer 0 at once, while
			// method 0 throws through duplicateInsert.
			int rightHashCode = right.hashCode();
			if (lefthash == rightHashCode) {
				if (compareMethod != 0) {
					value = 0;
					break;
				}
				duplicateInsert(left);
			}
			ObjectRecordReference rightRecord = (ObjectRecordReference)right;
			value = 0;
			// Stops at the first attribute that differs, so later attributes only break ties.
			for (int i = 0; i < m_attributeCount && value == 0; i++) {
				int index = m_attributeIndex[i];
				value = compare(left, rightRecord, index, m_attributes[i].getType(), m_isAscending[i]);
				// Only in method 0, and only once every earlier index attribute has tied, an equal
				// key attribute on a record for which isDeleted is false throws conflictInsert.
				if (compareMethod == 0 && 
						value == 0 && index == m_keyAttributeIndex && !isDeleted(left))
					conflictInsert(left, rightRecord);
			}
			// Breaks full ties by hash so distinct records never compare equal; stored hash 10
			// against 14 gives -4.
			if (value == 0) value = lefthash - rightHashCode;
			break;
		case 3:
			value = 0;
			// Method 3 compares only as many leading attributes as the array holds and adds no
			// hash tie-break, so a matching prefix returns 0.
			Object[] parameters = (Object[])right;
			int count = parameters.length;
			for (int i = 0; i < count && value == 0; i++) {
				int index = m_attributeIndex[i];
				value = compare(left, index, parameters[i], m_attributes[i].getType(), m_isAscending[i]);
			}
			break;
		case 4:
			// Method 4 looks at the first index attribute alone.
			value = compare(left, m_attributeIndex[0], right, m_attributes[0].getType(), m_isAscending[0]);
			break;
		default : throw new DataSourceException(983052);
		}
		
		return value;
	}
	
	public final void insert(ObjectRecordReference record) throws DataSourceException {
		// Every index built on the same store locks the same monitor, so their inserts and removes
		// never interleave.
		synchronized (m_objectStore) {
			if (DEBUG > 0) Platform.println("insert started:"+Platform.toString(record)+": to "+description());
			m_btree.insert(this, 0, record);
		}
	}
	
	public final void remove(ObjectRecordReference record) throws DataSourceException {
		synchronized (m_objectStore) {
			if (DEBUG > 0) Platform.println("remove:"+Platform.toString(record)+": from "+description());
			// A record the BTree could not find is logged at level 60 rather than thrown.
			if (!m_btree.remove(this, record)) {
				m_objectStore.getLog().println(60, 
						Platform.getErrorString(983085, 
								new Object[]{Platform.toString(record), description()}));
			}
		}
	}
	
	
	public final void clear() throws DataSourceException {
		m_btree.clear();
	}

	public final BTree  getBTree() {		
		return m_btree;
	}
	
	public final int getAttributeCount() {
		return m_attributeCount;
	}
	
	public final DataAttribute getAttribute(int i) {
		return m_attributes[i];
	}
	
	public final int getAttributeIndex(int i) {
		return m_attributeIndex[i];
	}
	
	public final boolean isAscending(int i) {
		return m_isAscending[i];
	}
	
	/**
	 * Only an IndexImpl can hold calculated attributes; any other index reports false.
	 */
	public final boolean containsCalculatedAttributes() throws DataSourceException {
		return m_index instanceof IndexImpl && ((IndexImpl)m_index).containsCalculatedAttributes();
	}
	
	/**
	 * Builds the name followed by each attribute's name and ascending flag, e.g.
	 * "byName:name:true:age:false"; a failure while reading names is logged and the text built so
	 * far is returned.
	 */
	public final String description() {
		StringBuffer buffer = new StringBuffer();
		try {
			buffer.append(m_index.getName());
			int len = m_attributes.length;
			for (int i = 0; i < len; i++) {
				buffer.append(':');
				buffer.append(m_attributes[i].getName());
				buffer.append(':');
				buffer.append(m_isAscending[i]);
			}
		} catch (DataSourceException dse) {
			DataSourceException.println(m_objectStore.getLog(), "description", this, dse);
		}
		return buffer.toString();
	}
	
	/**
	 * Reports a record as deleted when its history type is 3; compare uses this to let a key match
	 * against such a record pass.
	 */
	protected final boolean isDeleted(ObjectRecordReference record) throws DataSourceException {
		return record.getHistoryType() == 3;
	}

	 RowSetCursor createCursor(UserObject userObject) {
		 return new IndexCursor(userObject, this);
	}	  
}
