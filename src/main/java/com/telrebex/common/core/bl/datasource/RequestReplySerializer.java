package com.telrebex.common.core.bl.datasource;

import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Writes and reads the row sets of a request or reply: an Array of objects (metadata order),
 * each an Array of rows, each an Array of String values (attribute-index order, null allowed).
 * <P>
 * Plain form ({@link #encode}): int object count; per object an int row count; per row an int
 * value count, then each value with encodeString (which carries null).
 * <P>
 * String-table form ({@link #encode2}): int table size and the table's strings (encodeString);
 * then the same counts as the plain form, but each value is an int index into the table, -1 for
 * null.
 * <P>
 * A null Array is written as zero objects, so a reply that carries only an error still decodes
 * to an empty, non-null Array.
 */
public final class RequestReplySerializer {

    private RequestReplySerializer() {
    }

    public static void encode(Array rowSets, EncodableOutput output) throws IOException {
        encodeRows(rowSets, null, output);
    }

    public static Array decode(EncodableInput input) throws IOException {
        return decodeRows(null, input);
    }

    /**
     * Writes the row sets with a string table. With a null table, the table is made of the
     * distinct values, in the order they first occur; a given table must hold every value.
     */
    public static void encode2(String[] strings, Array rowSets, EncodableOutput output) throws IOException {
        int objectCount = rowSets == null ? 0 : rowSets.size();
        IHashtable indices = Platform.createHashtable();
        if (strings == null) {
            Array table = new Array();
            for (int i = 0; i < objectCount; i++) {
                Array rows = (Array) rowSets.getElement(i);
                for (int j = 0, rowCount = rows == null ? 0 : rows.size(); j < rowCount; j++) {
                    Array values = (Array) rows.getElement(j);
                    for (int k = 0, valueCount = values.size(); k < valueCount; k++) {
                        String value = (String) values.getElement(k);
                        if (value != null && indices.getItem(value) == null) {
                            indices.putItem(value, Platform.createInteger(table.size()));
                            table.add(value);
                        }
                    }
                }
            }
            strings = new String[table.size()];
            table.copyTo(strings);
        } else {
            for (int i = 0; i < strings.length; i++) {
                // The first occurrence wins when the table holds a string twice.
                if (strings[i] != null && indices.getItem(strings[i]) == null) {
                    indices.putItem(strings[i], Platform.createInteger(i));
                }
            }
        }

        output.encodeInt(strings.length);
        for (int i = 0; i < strings.length; i++) {
            output.encodeString(strings[i]);
        }
        encodeRows(rowSets, indices, output);
    }

    /**
     * Reads the string-table form; the rows hold the table's strings.
     */
    public static Array decode2(EncodableInput input) throws IOException {
        int tableSize = checkCount(input.decodeInt());
        String[] strings = new String[tableSize];
        for (int i = 0; i < tableSize; i++) {
            strings[i] = input.decodeString();
        }
        return decodeRows(strings, input);
    }

    /**
     * Writes the counts and the values: each value as a string, or, with the string table's
     * indices, as its index (-1 for null).
     */
    private static void encodeRows(Array rowSets, IHashtable indices, EncodableOutput output) throws IOException {
        int objectCount = rowSets == null ? 0 : rowSets.size();
        output.encodeInt(objectCount);
        for (int i = 0; i < objectCount; i++) {
            Array rows = (Array) rowSets.getElement(i);
            int rowCount = rows == null ? 0 : rows.size();
            output.encodeInt(rowCount);
            for (int j = 0; j < rowCount; j++) {
                Array values = (Array) rows.getElement(j);
                int valueCount = values.size();
                output.encodeInt(valueCount);
                for (int k = 0; k < valueCount; k++) {
                    String value = (String) values.getElement(k);
                    if (indices == null) {
                        output.encodeString(value);
                    } else {
                        output.encodeInt(indexOf(indices, value));
                    }
                }
            }
        }
    }

    private static int indexOf(IHashtable indices, String value) throws IOException {
        if (value == null) {
            return -1;
        }
        IInteger position = (IInteger) indices.getItem(value);
        if (position == null) {
            throw new IOException("Value not in the string table: " + value);
        }
        return position.intValue();
    }

    /**
     * Reads the counts and the values: strings, or, with a string table, indices into it.
     */
    private static Array decodeRows(String[] strings, EncodableInput input) throws IOException {
        int objectCount = checkCount(input.decodeInt());
        Array rowSets = new Array(objectCount);
        for (int i = 0; i < objectCount; i++) {
            int rowCount = checkCount(input.decodeInt());
            Array rows = new Array(rowCount);
            rowSets.add(rows);
            for (int j = 0; j < rowCount; j++) {
                int valueCount = checkCount(input.decodeInt());
                Array values = new Array(valueCount);
                rows.add(values);
                for (int k = 0; k < valueCount; k++) {
                    values.add(strings == null ? input.decodeString() : stringAt(strings, input.decodeInt()));
                }
            }
        }
        return rowSets;
    }

    private static String stringAt(String[] strings, int index) throws IOException {
        if (index < -1 || index >= strings.length) {
            throw new IOException("String index out of range: " + index);
        }
        return index == -1 ? null : strings[index];
    }

    private static int checkCount(int count) throws IOException {
        if (count < 0) {
            throw new IOException("Negative count: " + count);
        }
        return count;
    }
}
