/*
 * Caches one object's fixed-size record, held in a DataManager at m_address. The record is a row
 * of int slots at m_address + 4 * slot: slot 0 holds the history value, slot i + 1 holds object
 * attribute i, and calculated attributes live in the slots listed in the store's
 * m_calculatedAttributeIndex. Slot reads go through m_cache, while typed arrays mirror decoded
 * attribute values held at per-type offsets. String values are stored as offsets into the store's
 * DataStore, and every setter writes to the DataManager at once.
 */
package com.telrebex.common.core.bl.vdsc.objectstore;

import com.telrebex.common.core.bl.cache.LRUCacheElement;
import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.core.bl.vdsc.datums.DatumWriter;
import com.telrebex.common.core.bl.vdsc.types.AbstractVDSCType;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

final class ObjectRecord implements LRUCacheElement, DatumWriter {

    /**
     * When above 1, value reads and writes are traced through the store's debug methods.
     */
    private static final int DEBUG = Platform.getDebugLevel("OBJECT_RECORD");

    private ObjectStore m_store;
    private int m_objectAttributeCount;
    private int m_calculatedAttributeCount;
    private boolean [] m_booleanDatum;
    private double [] m_doubleDatum;
    private float [] m_floatDatum;
    private int [] m_integerDatum;
    private long [] m_longDatum;

    ////////////////////////////////////////////////////////////////////////////////  CACHEABLE  ////////////////////////////////////////////////////////////////////////////////
    private int m_historyType;
    private int m_address;
    /**
     * One entry per slot; Integer.MAX_VALUE marks a slot not yet read from the DataManager.
     */
    private int [] m_cache;

    ObjectRecord(ObjectStore store, int address) {
        m_store= store;
        m_address= address;
        m_objectAttributeCount= store.m_objectAttributeCount;
        m_calculatedAttributeCount= store.m_calculatedAttributeCount;
    }

    /**
     * Resets the element to a blank state: every cache entry and typed value is cleared, and the
     * address becomes 0. Arrays are created on first use, sized from the store, and afterwards
     * only cleared, so a reused element keeps them. A typed array stays null when the store has no
     * offsets for that type.
     */
    public void read(LRUCacheElementFactory factory) {
        if (m_cache == null) {
            m_cache= new int [m_store.m_valueCount];
        }
        for (int i= 0, n= m_cache.length; i < n; i++) {
            m_cache[i]= Integer.MAX_VALUE;
        }

        if ((m_booleanDatum == null) && (m_store.m_booleanDatumOffset != null)) {
            m_booleanDatum= new boolean [m_store.m_booleanDatumOffset.length];
        }
        if (m_booleanDatum != null) {
            for (int i= 0, n= m_booleanDatum.length; i < n; i++) {
                m_booleanDatum[i]= false;
            }
        }

        if ((m_doubleDatum == null) && (m_store.m_doubleDatumOffset != null)) {
            m_doubleDatum= new double [m_store.m_doubleDatumOffset.length];
        }
        if (m_doubleDatum != null) {
            for (int i= 0, n= m_doubleDatum.length; i < n; i++) {
                m_doubleDatum[i]= 0;
            }
        }

        if ((m_floatDatum == null) && (m_store.m_floatDatumOffset != null)) {
            m_floatDatum= new float [m_store.m_floatDatumOffset.length];
        }
        if (m_floatDatum != null) {
            for (int i= 0, n= m_floatDatum.length; i < n; i++) {
                m_floatDatum[i]= 0;
            }
        }

        if ((m_integerDatum == null) && (m_store.m_integerDatumOffset != null)) {
            m_integerDatum= new int [m_store.m_integerDatumOffset.length];
        }
        if (m_integerDatum != null) {
            for (int i= 0, n= m_integerDatum.length; i < n; i++) {
                m_integerDatum[i]= 0;
            }
        }

        if ((m_longDatum == null) && (m_store.m_longDatumOffset != null)) {
            m_longDatum= new long [m_store.m_longDatumOffset.length];
        }
        if (m_longDatum != null) {
            for (int i= 0, n= m_longDatum.length; i < n; i++) {
                m_longDatum[i]= 0;
            }
        }

        m_historyType= -1;
        m_address= 0;
    }

    /**
     * Zeroes m_length bytes of the new record, then sets history and each calculated slot to -1,
     * the marker for no value.
     */
    void initialize(int address) throws DataSourceException {
        m_address= address;
        m_store.getDataManager().clear(address, m_store.m_length);
        setHistory(-1);
        for (int i= 0; i < m_calculatedAttributeCount; i++) {
            int calculatedSlot= m_store.m_calculatedAttributeIndex[i];
            if (calculatedSlot != 0) {
                write(calculatedSlot, -1);
            }
        }
    }

    /**
     * Fills the typed arrays from the record, choosing the array by the attribute's datum kind;
     * DATE and LONG share the long array. Attributes whose m_datumIndex is -1 have no typed copy
     * and are skipped, and the slot cache is left untouched.
     */
    void load(int address) throws DataSourceException {
        m_address= address;
        int length= m_objectAttributeCount + m_calculatedAttributeCount;
        for (int i= 0; i < length; i++) {
            int datumIndex= m_store.m_datumIndex[i];
            if (datumIndex != -1) {
                Datum datum= m_store.m_types[i].getDatum();
                if (datum == Datum.BOOLEAN) {
                    m_booleanDatum[datumIndex]= m_store.getDataManager().getBoolean(m_store.m_booleanDatumOffset[datumIndex] + address);
                } else if ((datum == Datum.DATE) || (datum == Datum.LONG)) {
                    m_longDatum[datumIndex]= m_store.getDataManager().getLong(m_store.m_longDatumOffset[datumIndex] + address);
                } else if (datum == Datum.FLOAT) {
                    m_floatDatum[datumIndex]= m_store.getDataManager().getFloat(m_store.m_floatDatumOffset[datumIndex] + address);
                } else if (datum == Datum.DOUBLE) {
                    m_doubleDatum[datumIndex]= m_store.getDataManager().getDouble(m_store.m_doubleDatumOffset[datumIndex] + address);
                } else if (datum == Datum.INTEGER) {
                    m_integerDatum[datumIndex]= m_store.getDataManager().getInt(m_store.m_integerDatumOffset[datumIndex] + address);
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////  VALUES  ////////////////////////////////////////////////////////////////////////////////
    public void setDatum(int index, int value) throws DataSourceException {
        // Each typed setter writes to the DataManager first and then updates the in-memory copy,
        // at the offset the store gives for that datum index.
        int offset= m_store.m_integerDatumOffset[index];
        m_store.getDataManager().setInt(offset + m_address, value);
        m_integerDatum[index]= value;
    }

    int getIntegerDatum(int index) {
        return m_integerDatum[index];
    }

    public void setDatum(int index, float value) throws DataSourceException {
        int offset= m_store.m_floatDatumOffset[index];
        m_store.getDataManager().setFloat(offset + m_address, value);
        m_floatDatum[index]= value;
    }

    float getFloatDatum(int index) {
        return m_floatDatum[index];
    }

    public void setDatum(int index, double value) throws DataSourceException {
        int offset= m_store.m_doubleDatumOffset[index];
        m_store.getDataManager().setDouble(offset + m_address, value);
        m_doubleDatum[index]= value;
    }

    double getDoubleDatum(int index) {
        return m_doubleDatum[index];
    }

    public void setDatum(int index, boolean value) throws DataSourceException {
        int offset= m_store.m_booleanDatumOffset[index];
        m_store.getDataManager().setBoolean(offset + m_address, value);
        m_booleanDatum[index]= value;
    }

    boolean getBooleanDatum(int index) {
        return m_booleanDatum[index];
    }

    public void setDatum(int index, long value) throws DataSourceException {
        int offset= m_store.m_longDatumOffset[index];
        m_store.getDataManager().setLong(offset + m_address, value);
        m_longDatum[index]= value;
    }

    long getLongDatum(int index) {
        return m_longDatum[index];
    }

    ////////////////////////////////////////////////////////////////////////////////  CACHEABLE  ////////////////////////////////////////////////////////////////////////////////
    private int read(int index) throws DataSourceException {
        int data= m_cache[index];
        // The assignment inside the expression both fills the cache and returns the value. For
        // example, slot 2 reads the int at m_address + 8.
        return (data == Integer.MAX_VALUE) ? (m_cache[index]= m_store.getDataManager().getInt(m_address + (index << 2))) : data;
    }

    /**
     * Updates the cache and the DataManager together, so a later read of the slot sees the new
     * value without fetching it.
     */
    private void write(int index, int data) throws DataSourceException {
        DataManager manager= m_store.getDataManager();
        int offset= m_address + (index << 2);
        m_cache[index]= data;
        manager.setInt(offset, data);
    }

    int getHistory() throws DataSourceException {
        return read(0);
    }

    void setHistory(int data) throws DataSourceException {
        write(0, data);
        // Clears the cached history type so that getHistoryType works it out again from the new
        // value.
        m_historyType= -1;
    }

    /**
     * An object attribute maps straight to slot index + 1. A calculated attribute looks up its
     * slot: slot 0 means it has no storage and -1 means it holds no valid value, and both throw.
     * Otherwise the top bit is masked off, so a stored 0x80000005 gives 5.
     */
    int getValue(int index) throws DataSourceException {
        int value;
        if (index < m_objectAttributeCount) {
            value= read(index + 1);
            if (DEBUG > 1) {
                m_store.debug(index, "getObjectValue: " + value);
            }
        } else {
            int slot= m_store.m_calculatedAttributeIndex[index - m_objectAttributeCount];
            if (slot == 0) {
                throw new DataSourceException(983050, m_store.m_attributes[index].getName());
            }
            int data= read(slot);
            // Checked before masking, because -1 also has the top bit set.
            if (data == -1) {
                throw new DataSourceException(983051, m_store.m_attributes[index].getName());
            }
            // strip the "calculated" flag bit
            value= data & 0x7fffffff;
            if (DEBUG > 1) {
                m_store.debug(index, "getCalculatedValue: " + value);
            }
        }
        return value;
    }

    String getString(int index) throws DataSourceException {
        return m_store.m_dataStore.offset2string(getValue(index));
    }

    DataSegment getData(int index) throws DataSourceException {
        return m_store.m_dataStore.offset2data(getValue(index));
    }

    void setString(int index, boolean caseSensitive, String data) throws DataSourceException {
        DataStore store= m_store.m_dataStore;
        // Locking the DataStore keeps the scratch segment filled by string2offset intact until
        // setDatum decodes it.
        synchronized (store) {
            int offset= store.string2offset(data, caseSensitive, 0);
            if (index < m_objectAttributeCount) {
                if (DEBUG > 1) {
                    m_store.debug(index, "setObjectValue: " + offset);
                }
                write(index + 1, offset);
            } else {
                int slot= m_store.m_calculatedAttributeIndex[index - m_objectAttributeCount];
                // A calculated attribute with slot 0 is not written, but its typed copy is still
                // set below.
                if (slot != 0) {
                    write(slot, offset);
                    if (DEBUG > 1) {
                        m_store.debug(index, "setCalculatedValue: " + offset);
                    }
                }
            }
            setDatum(index, (offset == 0) ? null : store.getDataSegment());
        }
    }

    void clearDependants(IBitSet set) throws DataSourceException {
        // Each pass jumps to the next item from set.nextSetItem. When that returns -1, the
        // increment makes index 0 and the index > 0 test ends the loop.
        for (int index= m_objectAttributeCount; (index > 0); index++) {
            index= set.nextSetItem(index);
            if (DEBUG > 1) {
                m_store.debug("clearDependants: index=" + index);
            }
            if (index != -1) {
                int calculatedAttributeIndex= m_store.m_calculatedAttributeIndex[index - m_objectAttributeCount];
                if (DEBUG > 1) {
                    m_store.debug("clearDependants: calculatedAttributeIndex=" + calculatedAttributeIndex);
                }
                // Only values that carry the top flag bit, which setCalculatedAttribute adds, are
                // reset to -1.
                if ((calculatedAttributeIndex != 0) && ((read(calculatedAttributeIndex) & 0x80000000) == Integer.MIN_VALUE)) {
                    write(calculatedAttributeIndex, -1);
                }
            }
        }
    }

    /**
     * A history value below 0 gives type 3, 0 gives type 0, and a positive value is looked up in
     * the store's history store. The result is kept in m_historyType until setHistory clears it.
     */
    int getHistoryType() throws DataSourceException {
        if (m_historyType == -1) {
            byte type= 0;
            int aljo= getHistory();
            if (aljo < 0) {
                type= 3;
            } else if (aljo > 0) {
                type= m_store.m_historyStore.getHistory(aljo).getType();
            }
            m_historyType= type;
        }
        return m_historyType;
    }

    /**
     * Takes the raw slot number rather than the attribute index. A string, null included, is
     * interned and stored with the top bit set, so null is stored as 0x80000000. For an IInteger,
     * its hashCode() is taken as the offset, and the segment is reloaded from the DataStore for
     * the typed copy.
     */
    void setCalculatedAttribute(int index, boolean caseSensitive, int calculatedAttributeIndex, Object data) throws DataSourceException {
        DataStore store= m_store.m_dataStore;
        synchronized (store) {
            if ((data == null) || (data instanceof String)) {
                int offset= store.string2offset((String) data, caseSensitive, 0);
                write(calculatedAttributeIndex, offset | 0x80000000);
                setDatum(index, (offset == 0) ? null : store.getDataSegment());
            } else if (data instanceof IInteger) {
                int offset= data.hashCode();
                write(calculatedAttributeIndex, offset | 0x80000000);
                setDatum(index, (offset == 0) ? null : store.getDataSegment(offset));
            }
        }
    }

    /**
     * Marks the calculated value as missing with -1 and resets its typed copy to the type's null
     * value.
     */
    void invalidateCalculatedAttribute(int index) throws DataSourceException {
        DataStore store= m_store.m_dataStore;
        synchronized (store) {
            int calculatedAttributeIndex= m_store.m_calculatedAttributeIndex[index - m_objectAttributeCount];
            if (calculatedAttributeIndex != 0) {
                write(calculatedAttributeIndex, -1);
            }
            setDatum(index, null);
        }
    }

    /**
     * Keeps the typed copy in step with a string slot: the attribute's type decodes the segment,
     * and the result is encoded into this record's typed arrays through the DatumWriter setters. A
     * null segment encodes the type's value for a null string, and attributes without a datum
     * index are skipped.
     */
    void setDatum(int index, DataSegment segment) throws DataSourceException {
        int datumIndex= m_store.m_datumIndex[index];
        if (datumIndex != -1) {
            AbstractVDSCType type= m_store.m_types[index];
            if (segment == null) {
                type.getDatum().encode(this, type.decodeString(null), datumIndex);
            } else {
                type.getDatum().encode(this, type.decodeDataSegment(segment), datumIndex);
            }
        }
    }


    /**
     * Takes a raw slot number; returns -1 unchanged and otherwise strips the flag bit.
     */
    int getCalculatedAttribute(int index) throws DataSourceException {
        int data= read(index);
        if (data != -1) {
            data&= 0x7fffffff;
        }
        return data;
    }

    /**
     * Nothing to flush here, because every setter has already written to the DataManager.
     */
    public void write(LRUCacheElementFactory factory) {
    }

    /**
     * After close, isValid returns false and the cache and typed arrays are dropped.
     */
    public void close() {
        m_store= null;
        m_cache= null;
        m_booleanDatum= null;
        m_doubleDatum= null;
        m_floatDatum= null;
        m_integerDatum= null;
        m_longDatum= null;
    }

    int getAddress() {
        return m_address;
    }

    boolean isValid() {
        return (m_store != null);
    }

    /**
     * Rebinds the record to another address without clearing its caches.
     */
    public void setValue(int offset) {
        m_address= offset;
    }

}
