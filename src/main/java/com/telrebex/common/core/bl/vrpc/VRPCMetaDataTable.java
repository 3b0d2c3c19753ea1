package com.telrebex.common.core.bl.vrpc;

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
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The VRPC metadata of a project, read from its text table ("TelraTra.vrpc"). Both the client
 * and the stand-in server read the same table, so both put objects and values in the same
 * order on the wire.
 * <P>
 * The table is UTF-8 text, one item per line; blank lines and lines starting with '#' are
 * skipped, words are separated by blanks:
 * <pre>
 * project TelraTra document=TelraTra vrpcVersion=2.0.0 configVersion=1
 * vrpc GetWatchListIds
 * in  VRPCHeader Name:S Namespace:S Value:S v_vms_key_attr_:S
 * out WatchList Id:S Items:S Name:S StatusMessage:S v_vms_key_attr_:S
 * </pre>
 * "project" comes first. "vrpc" (or "vssc") starts a block; its "in" and "out" lines name an
 * input or output object and list its attributes as name:type, a trailing '*' marking a
 * calculated (VScript) attribute. The order of the objects in a block, inputs and outputs
 * apart, is their wire order; the order of an object's attributes is its attribute index order.
 * Types: S string, B boolean, I integer, L long, X binary, T timestamp, D double, F float,
 * C currency, E date, M time, N id. Every object has the key attribute v_vms_key_attr_.
 */
public final class VRPCMetaDataTable {

    private final String m_project;
    private final String m_document;
    private final String m_vrpcVersion;
    private final long m_configVersion;
    /**
     * Blocks by name, and in table order.
     */
    private final IHashtable m_byName = Platform.createHashtable();
    private final Array m_blocks = new Array();

    private VRPCMetaDataTable(String project, String document, String vrpcVersion, long configVersion) {
        m_project = project;
        m_document = document;
        m_vrpcVersion = vrpcVersion;
        m_configVersion = configVersion;
    }

    /**
     * Reads a table from the stream and closes it.
     */
    public static VRPCMetaDataTable read(InputStream in) throws IOException, DataSourceException {
        byte[] data = in.readAll();
        try {
            return parse(new String(data, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads a table from its text.
     * @exception DataSourceException (ERR_VRPC_INVALID_CONFIG) if the text is not a valid table
     */
    public static VRPCMetaDataTable parse(String text) throws DataSourceException {
        VRPCMetaDataTable table = null;
        VRPCMetaDataImpl block = null;
        int lineNumber = 0;
        int start = 0;
        int length = text.length();
        while (start < length) {
            int end = text.indexOf('\n', start);
            if (end == -1) {
                end = length;
            }
            String line = text.substring(start, end).trim();
            start = end + 1;
            lineNumber++;
            if (line.length() == 0 || line.charAt(0) == '#') {
                continue;
            }
            String[] words = split(line);
            String keyword = words[0];
            if (table == null) {
                if (!keyword.equals("project") || words.length < 2) {
                    throw invalid(lineNumber, "the table must start with a project line");
                }
                ILong configVersion = Platform.createLong(option(words, "configVersion", "0"), false);
                if (configVersion == null) {
                    throw invalid(lineNumber, "bad configVersion");
                }
                table = new VRPCMetaDataTable(words[1],
                        option(words, "document", words[1]),
                        option(words, "vrpcVersion", null),
                        configVersion.longValue());
            } else if (keyword.equals("vrpc") || keyword.equals("vssc")) {
                if (words.length != 2) {
                    throw invalid(lineNumber, "a block line names one call");
                }
                if (table.m_byName.getItem(words[1]) != null) {
                    throw invalid(lineNumber, "duplicate block " + words[1]);
                }
                block = new VRPCMetaDataImpl(words[1]);
                table.m_byName.putItem(words[1], block);
                table.m_blocks.add(block);
            } else if (keyword.equals("in") || keyword.equals("out")) {
                if (block == null || words.length < 2) {
                    throw invalid(lineNumber, "an object line needs a block and a name");
                }
                TableObjectMetaData object = new TableObjectMetaData(words[1]);
                for (int i = 2; i < words.length; i++) {
                    String cell = words[i];
                    boolean calculated = cell.endsWith("*");
                    if (calculated) {
                        cell = cell.substring(0, cell.length() - 1);
                    }
                    int colon = cell.lastIndexOf(':');
                    if (colon <= 0 || colon != cell.length() - 2) {
                        throw invalid(lineNumber, "bad attribute " + words[i]);
                    }
                    String name = cell.substring(0, colon);
                    if (object.getAttribute(name) != null) {
                        throw invalid(lineNumber, "duplicate attribute " + name);
                    }
                    DataType type = getType(cell.charAt(colon + 1));
                    if (type == null) {
                        throw invalid(lineNumber, "unknown type in " + words[i]);
                    }
                    object.addAttribute(name, type, calculated);
                }
                if (object.getKeyAttribute() == null) {
                    throw invalid(lineNumber, words[1] + " has no " + TableObjectMetaData.KEY_ATTRIBUTE);
                }
                block.addObject(object, keyword.equals("in"));
            } else {
                throw invalid(lineNumber, "unknown line " + keyword);
            }
        }
        if (table == null) {
            throw invalid(lineNumber, "no project line");
        }
        return table;
    }

    private static DataSourceException invalid(int line, String reason) {
        return new DataSourceException(ErrorCodes.ERR_VRPC_INVALID_CONFIG, "line " + line + ": " + reason);
    }

    private static String[] split(String line) {
        Array words = new Array();
        int i = 0;
        int n = line.length();
        while (i < n) {
            while (i < n && line.charAt(i) <= ' ') {
                i++;
            }
            int begin = i;
            while (i < n && line.charAt(i) > ' ') {
                i++;
            }
            if (i > begin) {
                words.add(line.substring(begin, i));
            }
        }
        String[] result = new String[words.size()];
        words.copyTo(result);
        return result;
    }

    /**
     * The value of a "key=value" word, or the default.
     */
    private static String option(String[] words, String key, String defaultValue) {
        String prefix = key + "=";
        for (int i = 2; i < words.length; i++) {
            if (words[i].startsWith(prefix)) {
                return words[i].substring(prefix.length());
            }
        }
        return defaultValue;
    }

    private static DataType getType(char code) {
        switch (code) {
        case 'S': return StringType.getInstance();
        case 'B': return BooleanType.getInstance();
        case 'I': return IntegerType.getInstance();
        case 'L': return LongType.getInstance();
        case 'X': return BinaryType.getInstance();
        case 'T': return TimestampType.getInstance();
        case 'D': return DoubleType.getInstance();
        case 'F': return FloatType.getInstance();
        case 'C': return CurrencyType.getInstance();
        case 'E': return DateType.getInstance();
        case 'M': return TimeType.getInstance();
        case 'N': return IDType.getInstance();
        default: return null;
        }
    }

    /**
     * The project's name (the table's file name without ".vrpc").
     */
    public String getProject() {
        return m_project;
    }

    /**
     * The document name every call carries.
     */
    public String getDocument() {
        return m_document;
    }

    public String getVRPCVersion() {
        return m_vrpcVersion;
    }

    public long getConfigVersion() {
        return m_configVersion;
    }

    public int getCount() {
        return m_blocks.size();
    }

    /**
     * The block of the given call, or null.
     */
    public VRPCMetaDataImpl getMetaData(String name) {
        return (VRPCMetaDataImpl) m_byName.getItem(name);
    }
}
