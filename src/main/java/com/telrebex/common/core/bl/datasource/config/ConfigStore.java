/*
 * Holds, for each storable kind, a list of the objects to be written and a list of strings, each
 * with a map from item to the id it got in order of arrival. The add methods fill these, and the
 * protected overrides hand counts and single items to the Store base class, which does the actual
 * writing. For reading, createStorable and createStorableArray turn a kind number into an empty
 * instance or a typed array.
 */
package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.objectstore.Storable;
import com.telrebex.common.core.bl.objectstore.Store;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The Store of a compiled VDSC configuration, whose root is a ConfigImpl. Kinds: 1 AttributeImpl,
 * 2 ObjectInfo, 3 IndexImpl, 4 LinkedAttributeImpl, 5 VScriptAttributeImpl, 6 ObjectInfo.Link,
 * 7 ConfigImpl, 8 ObjectInfo.PickList.
 * <p>
 * When writing, adding an object also adds everything it refers to (found by letting the object
 * write itself to a sink that drops the bytes), so the counts and the string table written first
 * are complete.
 */
public final class ConfigStore extends Store {

    private static final String MAGIC_HEADER = ">>>Telrebex VDSC Config<<<\n";
    /**
     * The array below has LAST_KIND + 1 slots, so a kind number is used directly as its index.
     */
    private static final int LAST_KIND = 8;

    /**
     * Takes the bytes of a dry-run write and drops them.
     */
    private static final class Sink extends DataWriter {
        public void write(int b) {
        }
    }

    private final Sink m_sink = new Sink();
    private final ArrayImpl[] m_storables = new ArrayImpl[LAST_KIND + 1];
    // storable -> IInteger id within its kind
    private final IHashtable m_storableIds = Platform.createHashtable();
    private final ArrayImpl m_strings = new ArrayImpl();
    // string -> IInteger id
    private final IHashtable m_stringIds = Platform.createHashtable();

    public ConfigStore() {
        // Only kinds FIRST_KIND through LAST_KIND get a list; the kind-indexed getters below need
        // a kind in that range.
        for (int i = FIRST_KIND; i <= LAST_KIND; i++) {
            m_storables[i] = new ArrayImpl();
        }
    }

    /**
     * Reads a configuration; the result is its ConfigImpl.
     */
    public Storable read(DataReader reader) throws IOException, DataSourceException {
        return super.read(reader);
    }

    public int add(Storable storable) throws IOException {
        IInteger id = (IInteger)m_storableIds.getItem(storable);
        // An object added again gets its first id back and is not written to the sink a second
        // time.
        if (id == null) {
            int kind = storable.kind();
            if (kind < FIRST_KIND || kind > LAST_KIND) {
                throw new IOException("Invalid kind " + kind);
            }
            ArrayImpl storables = m_storables[kind];
            // The id is the position within its own kind, e.g. the third ObjectInfo added gets 2,
            // whatever other kinds came before it.
            id = Platform.createInteger(storables.size());
            storables.add(storable);
            // The id is recorded before the dry-run write, so a reference back to this object
            // during that write finds the id instead of adding it again.
            m_storableIds.putItem(storable, id);
            // Writes into the byte-dropping sink; only the registrations this triggers are kept.
            storable.write(this, m_sink);
        }
        return id.intValue();
    }

    public int add(String string) {
        IInteger id = (IInteger)m_stringIds.getItem(string);
        // Equal strings share one id, e.g. "Name" added first and again later gets 0 both times.
        if (id == null) {
            id = Platform.createInteger(m_strings.size());
            m_strings.add(string);
            m_stringIds.putItem(string, id);
        }
        return id.intValue();
    }

    public Storable createStorable(int kind) throws IOException {
        // Each number must match the kind() of the class it creates, or a read would build the
        // wrong type.
        switch (kind) {
        case 1:
            return new AttributeImpl();
        case 2:
            return new ObjectInfo();
        case 3:
            return new IndexImpl();
        case 4:
            return new LinkedAttributeImpl();
        case 5:
            return new VScriptAttributeImpl();
        case 6:
            return new ObjectInfo.Link();
        case 7:
            return new ConfigImpl();
        case 8:
            return new ObjectInfo.PickList();
        default:
            throw new IOException("Invalid kind " + kind);
        }
    }

    public Storable[] createStorableArray(int kind, int length) throws IOException {
        // Returns an array of the exact class so casts such as (ObjectInfo[]) in the read methods
        // succeed.
        switch (kind) {
        case 1:
            return new AttributeImpl[length];
        case 2:
            return new ObjectInfo[length];
        case 3:
            return new IndexImpl[length];
        case 4:
            return new LinkedAttributeImpl[length];
        case 5:
            return new VScriptAttributeImpl[length];
        case 6:
            return new ObjectInfo.Link[length];
        case 7:
            return new ConfigImpl[length];
        case 8:
            return new ObjectInfo.PickList[length];
        default:
            throw new IOException("Invalid kind " + kind);
        }
    }

    protected int getStorableCount(int kind) {
        return m_storables[kind].size();
    }

    /**
     * index is the per-kind id that add returned for the object.
     */
    protected void writeStorable(int kind, int index, DataWriter writer) throws IOException {
        ((Storable)m_storables[kind].getElement(index)).write(this, writer);
    }

    protected int getLastKind() {
        return LAST_KIND;
    }

    protected int getStringCount() {
        return m_strings.size();
    }

    protected void writeString(int id, DataWriter writer) throws IOException {
        writer.writeString((String)m_strings.getElement(id));
    }

    protected String getMagicHeader() {
        return MAGIC_HEADER;
    }
}
