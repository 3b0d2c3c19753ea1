/*
 * Lays out fixed-length object records in data buffers, and locates, adds and scans them. The
 * constructor sizes each record from the attribute list: a block of 4-byte value references, one
 * extra slot for each present calculated attribute, then a datum area whose per-type offset tables
 * it fills for boolean, long/date, integer, float and double values. Offsets held in references
 * are one-based, so getRecord subtracts one and the buffer-level getRecord and addRecord add one
 * back. first and next walk the records buffer by buffer in steps of the record length, skipping
 * records whose history is -1. ObjectRecordReference reads some layout fields directly through
 * package access.
 */
package com.telrebex.common.core.bl.vdsc.objectstore;

import com.telrebex.common.core.bl.datamanager.DataBuffer;
import com.telrebex.common.core.bl.datamanager.DataBuffers;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.core.bl.vdsc.historystore.HistoryStore;
import com.telrebex.common.core.bl.vdsc.types.AbstractVDSCType;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;

public final class ObjectStore extends DataBuffers {
    private static final int DEBUG = Platform.getDebugLevel("OBJECT_STORE");

    private WrapperLog m_log;

    private ObjectRecordStore m_recordStore;
    DataStore m_dataStore;
    HistoryStore m_historyStore;

    /**
     * Buffer capacity from DataBuffers, used to turn a zero-based position into a buffer index by
     * division.
     */
    private int m_bufferSize;

    //The number of object attributes
    int m_objectAttributeCount;

    //The number of calculated attributes within the object
    int m_calculatedAttributeCount;

    //The index of each calculated attribute within the value list
    int[] m_calculatedAttributeIndex;

    //The attribute details as specified in the object configuration
    DataAttribute[] m_attributes;

    //The details of the object metadata
    DataObjectMetaData m_objectMetaData;

    //The attribute data types
    AbstractVDSCType[] m_types;

    //The index of the datum reference into the Datum List
    int[] m_datumIndex;

    //The number of value references in each object value list
    int m_valueCount;

    //The offsets within the object records to the boolean datum list
    int[] m_booleanDatumOffset;

    //The offsets within the object records to the double datum list
    int[] m_doubleDatumOffset;

    //The offsets within the object records to the float datum list
    int[] m_floatDatumOffset;

    //The offsets within the object records to the integer datum list
    int[] m_integerDatumOffset;

    //The offsets within the object records to the long datum list
    int[] m_longDatumOffset;

    //The length of each record within the buffer
    int m_length;

    //Create a new ObjectRecord Buffer
    @Override
    protected DataBuffer createBuffer(final DataManager dataManager, final int id, final int offset, final int length) throws DataSourceException {
        // Makes each buffer an ObjectStoreBuffer; the casts in getObjectStoreBuffer and addRecord
        // depend on that.
        return new ObjectStoreBuffer(dataManager, id, offset, length);
    } //createBuffer()


    /**
     * Computes the same record length the constructor later builds as m_length. It is needed
     * before construction because the store is sized as this length times maxRecords. Example: 3
     * object attributes and one present calculated attribute give (3+1)*4 + 4 = 20 bytes before
     * any datums; each attribute with a datum then adds its datum length.
     */
    private static int length(final int objectAttributeCount, final int calculatedAttributeCount, final DataAttribute[] attributes) throws DataSourceException {
        //The length of the Value references plus the logical delete address
        int length = (objectAttributeCount + 1) << 2;
            //If there are calculated columns the key indices will follow the value references
            for (int i = 0; i < calculatedAttributeCount; i++) {
                // A null entry means the calculated attribute gets no key slot.
                if (attributes[objectAttributeCount + i] != null) {
                if (DEBUG > 0)
                    Platform.println("Indexed Calculated Attribute: " + attributes[objectAttributeCount + i].getName());
                    length += 4;
                } //if()
            } //for each calculated attribute
        //The datums follow the value references or keys
        int lastAttribute = objectAttributeCount + calculatedAttributeCount;
        // Covers object and calculated attributes alike; null attributes and types without a datum
        // add nothing.
        for (int i = 0; i < lastAttribute; i++) {
            Datum datum = null;
            if (attributes[i] != null)
                datum = ((AbstractVDSCType)attributes[i].getType()).getDatum();
            if (datum != null) {
                if (DEBUG > 0)
                    Platform.println("Indexed Attribute with Datum: " + attributes[i].getName() + ", Datum Size: " + datum.getDatumLength());
                length += datum.getDatumLength();
            } //if
        } //for each attribute

        return length;
    } //length()


    private void debug(final String objectAttribute, final String debug) {
        Platform.println(objectAttribute + ": " + debug);
    }

    /**
     * Prefixes the message with the object name; a failure to read the name is logged instead of
     * thrown.
     */
    void debug(final String debug) {
        try {
            debug(m_objectMetaData.getName(), debug);
        } catch (DataSourceException dse) {
            DataSourceException.println(m_log, "debug(String)", this, dse);
        }
    }

    /**
     * Same as above, prefixed with the attribute's name instead.
     */
    void debug(final int attribute, final String debug) {
        try {
            debug(m_objectMetaData.getAttribute(attribute).getName(), debug);
        } catch (DataSourceException dse) {
            DataSourceException.println(m_log, "debug(int,String)", this, dse);
        }
    }

    public ObjectStore(final WrapperLog log,
                       final ObjectRecordStore recordStore,
                       final DataStore dataStore,
                       final HistoryStore historyStore,
                       final ObjectInfo objectInfo,
                       final int objectAttributeCount,
                       final int calculatedAttributeCount,
                       final DataAttribute[] attributes,
                       final int maxRecords) throws DataSourceException {
        // length(...) is computed inline because the super call must come first; the total size
        // allows one record length per permitted record.
        super(dataStore.getDataManager(), objectInfo.getObjectStoreRoot(), length(objectAttributeCount, calculatedAttributeCount, attributes) * maxRecords);
        m_log = log;

        m_recordStore = recordStore;
        m_dataStore = dataStore;
        m_historyStore = historyStore;
        m_bufferSize = getBufferSize();

        m_objectAttributeCount = objectAttributeCount;
        m_calculatedAttributeCount = calculatedAttributeCount;
        m_calculatedAttributeIndex = new int[calculatedAttributeCount];
        m_attributes = attributes;
        m_objectMetaData = objectInfo;

        int count = objectAttributeCount + calculatedAttributeCount;
        m_types = new AbstractVDSCType[count];
        m_datumIndex = new int[count];
        // Slots 0 to objectAttributeCount hold the value references plus one extra slot. Present
        // calculated attributes take the next slots in turn, and absent ones keep index 0, which
        // containsCalculatedAttributes relies on. Example: 3 object attributes with calculated
        // attributes [present, null] give indexes 4 and 0, and m_valueCount 5.
        m_valueCount = objectAttributeCount + 1;
        for (int i = 0; i < calculatedAttributeCount; i++)
            if (m_attributes[objectAttributeCount + i] != null)
                m_calculatedAttributeIndex[i] = m_valueCount++;
        // Datums start right after the 4-byte value slots, e.g. at byte 20 when m_valueCount is 5.
        int position = m_valueCount << 2;
        int booleans = 0, floats = 0, integers = 0, longs = 0, doubles = 0;
        // This first pass only counts datums per kind so that each offset array can be sized; DATE
        // shares the long list.
        for (int a = 0; a < count; a++) {
            final DataAttribute attribute = m_attributes[a];
            m_types[a] = (attribute == null ? null : (AbstractVDSCType) attribute.getType());
            final Datum datum = (m_types[a] == null ? null : m_types[a].getDatum());
            if (datum == null)
                continue;
            if (datum == Datum.BOOLEAN)
                booleans++;
            else if (datum == Datum.DATE || datum == Datum.LONG)
                longs++;
            else if (datum == Datum.INTEGER)
                integers++;
            else if (datum == Datum.FLOAT)
                floats++;
            else if (datum == Datum.DOUBLE)
                doubles++;
        } //for
        if (booleans > 0)
            m_booleanDatumOffset = new int[booleans];
        if (doubles > 0)
            m_doubleDatumOffset = new int[doubles];
        if (floats>0)
            m_floatDatumOffset = new int[floats];
        if(integers>0)
            m_integerDatumOffset = new int[integers];
        if (longs>0)
            m_longDatumOffset = new int[longs];
        // The counters are reset and reused as the next free index in each kind's list.
        floats = integers = longs = booleans = doubles = 0;
        // This second pass goes in attribute order. It gives each datum its index within its
        // kind's list and its byte offset, then advances by the datum's length. Example: with
        // datums starting at 20, an INTEGER attribute 0 and a LONG attribute 2 both get
        // m_datumIndex 0, with integer offset 20 and long offset 20 plus the integer datum length.
        // Attributes without a datum get -1.
        for (int a = 0; a < count; a++) {
            final Datum datum = (m_types[a] == null ? null : m_types[a].getDatum());
            if (datum == null)
                m_datumIndex[a] = -1;
            else {
                if(datum == Datum.BOOLEAN){
                    m_datumIndex[a] = booleans;
                    m_booleanDatumOffset[booleans++] = position;
                }else if(datum == Datum.DATE || datum == Datum.LONG){
                    m_datumIndex[a] = longs;
                    m_longDatumOffset[longs++] = position;
                }else if(datum == Datum.DOUBLE){
                    m_datumIndex[a] = doubles;
                    m_doubleDatumOffset[doubles++] = position;
                }else if(datum == Datum.FLOAT){
                    m_datumIndex[a] = floats;
                    m_floatDatumOffset[floats++] = position;
                }else if(datum == Datum.INTEGER){
                    m_datumIndex[a] = integers;
                    m_integerDatumOffset[integers++] = position;
                }
                position += datum.getDatumLength();
            } //else
        } //for
        // The final position is the full record length, equal to what length() computed for the
        // super call.
        m_length = position;
    } //ObjectStore()


    private ObjectStoreBuffer getObjectStoreBuffer(final int index) throws DataSourceException {
        return (ObjectStoreBuffer) getBuffer(index);
    } //getObjectStoreBuffer()


    /**
     * offset is one-based as held in references; e.g. with a buffer size of 1000, offset 1001 is
     * position 1000 in buffer 1.
     */
    public ObjectRecordReference getRecord(final int offset, final ObjectRecordReference r) throws DataSourceException {
        final int position = offset - 1;
        return getObjectStoreBuffer(position / m_bufferSize).getRecord(this, position, r);
    } //getRecord()


    /**
     * Adds one so the stored offset is one-based; the value passed as bufferId becomes the
     * reference's record address, and insert true makes it initialize rather than load the record.
     */
    ObjectRecordReference addRecord(final int bufferId, final int offset) throws DataSourceException {
        return new ObjectRecordReference(m_recordStore, bufferId, offset + 1, true);
    } //addRecord()


    /**
     * Moves r when it is given, instead of creating a new reference.
     */
    ObjectRecordReference getRecord(final int bufferId, final int offset, final ObjectRecordReference r) throws DataSourceException {
        if (r == null)
            return new ObjectRecordReference(m_recordStore, bufferId, offset + 1, false);
        r.moveTo(bufferId, offset + 1);
        return r;
    } //getRecord()


    /**
     * Reserves m_length bytes and lets the buffer that received them create the reference.
     */
    public synchronized ObjectRecordReference addRecord() throws DataSourceException {
        return ((ObjectStoreBuffer) allocate(m_length)).addRecord(this, m_length);
    } //addRecord()


    /**
     * An offset of -m_length+1 makes next compute position 0 in buffer 0, the start of the store.
     */
    public synchronized ObjectRecordReference first() throws DataSourceException {
        return next(-m_length + 1); //Negative offset aligns position to the beginning of the record
    }


    /**
     * next(int) starts from a null reference and uses previous only for its offset, so previous is
     * left where it is.
     */
    public synchronized ObjectRecordReference next(final ObjectRecordReference previous) throws DataSourceException {
        return previous == null ? first() : next(previous.getOffset());
    }


    private ObjectRecordReference next(final int offset) throws DataSourceException {
        // A one-based offset plus m_length - 1 is the zero-based start of the following record:
        // offset 41 with a record length of 40 gives position 80.
        int bufferId = (m_length - 1 + offset) / m_bufferSize, position = m_length - 1 + offset;
        ObjectRecordReference reference = null;
        while (bufferId < getBufferCount()) {
            final ObjectStoreBuffer buffer = getObjectStoreBuffer(bufferId);
            // The reference from each call is passed into the next one; a null result ends this
            // buffer.
            while (null != (reference = buffer.getRecord(this, position, reference))) {
                // A history of -1 marks a record to skip, so the scan continues past it.
                if (reference.getHistory() != -1) {
                    return reference;
                }
                position += m_length;
            } //while each record in the buffer
            // Moves to the first byte of the next buffer.
            position = (++bufferId) * m_bufferSize;
        }
        // Reached when no remaining buffer holds a record whose history is not -1.
        return null;
    } //next()


    /**
     * Index of the attribute's datum within its kind's offset list, or -1 when it has none.
     */
    public int datumIndex(final int attributeIndex) {
        return m_datumIndex[attributeIndex];
    } //datumIndex()


    /**
     * Only valid for calculated attributes, since it subtracts the object attribute count; 0 means
     * that calculated attribute has no value slot.
     */
    public int calculatedAttributeIndex(final int attributeIndex) {
        return m_calculatedAttributeIndex[attributeIndex - m_objectAttributeCount];
    } //calculatedAttributeIndex()


    public DataManager getDataManager() {
        return m_data;
    } //getDataManager()


    public WrapperLog getLog() {
        return m_log;
    }


    /**
     * Assigned indexes are at least objectAttributeCount+1, so any nonzero entry means a present
     * calculated attribute.
     */
    public boolean containsCalculatedAttributes() {
        for (int i = 0; i < m_calculatedAttributeCount; i++)
            if (m_calculatedAttributeIndex[i] != 0)
                return true;
        return false;
    } //containsCalculatedAttributes()
} //ObjectStore
