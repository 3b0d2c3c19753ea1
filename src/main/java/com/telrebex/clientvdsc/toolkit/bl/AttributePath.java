package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributePath;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Data attribute path implementation.
 *
 * @see DataAttributePath
 */
public class AttributePath implements DataAttributePath {
    /**
     * The attribute the path was built from.
     */
    private DataAttribute m_attribute;
    /**
     * The full string representation of the path.
     * For simple attributes, this string would be equivalent to the name of the attribute.
     * For compound attributes, this string would consist of the names of individual
     * attribute names, separated by a vertical bar character ("|").
     */
    private String m_name;
    /**
     * Null when built from a null array; getPathLength() then reports 0 and toString() prints
     * "null".
     */
    private String[] m_path; // attribute names forming the path

    /**
     * Returns an array of attribute names, parsed from the string specified.
     *
     * @param name the string to parse
     * @return an array of attribute names, parsed from the string specified
     */
    public static String[] parse(String name) {
        String[] a;
        int start = 0;
        int index = 0;
        int count = 0;
        // The first pass counts separators so the array can be sized exactly; n bars give n+1
        // elements.
        for (; (index = name.indexOf('|', index)) != -1; count++, index++);
        a = new String[count+1];
        int i = 0;
        // Empty segments are kept: "a||b" gives {"a", "", "b"} and "a|" gives {"a", ""}.
        for (; (index = name.indexOf('|', start)) != -1; i++) {
            a[i] = name.substring(start, index);
            start = index + 1;
        }
        // The text after the last bar, or the whole name when there is none, fills the final slot;
        // "x|y|z" yields {"x", "y", "z"}.
        a[i] = name.substring(start);
        return a;
    }

    /**
     * Constructor. Constructs an {@link AttributePath} from the name of the attribute specified.
     *
     * @param attribute the attribute whose name is parsed into the path
     * @throws DataSourceException if the data attribute path cannot be initialized
     */
    public AttributePath(DataAttribute attribute) throws DataSourceException {
        m_attribute = attribute;
        m_name = attribute.getName();
        m_path = parse(m_name);
    }

    /**
     * Constructor. Constructs an {@link AttributePath} using the array of names specified.
     *
     * @param path the list of names making up the path
     */
    public AttributePath(String[] path) {
        // The array is stored as passed, and m_name stays null until getAttributeName() builds it.
        m_path = path;
    }

    /*
     * Inherited method description.
     * DataAttributePath.getPathLength()
     */
    public final int getPathLength() {
        return (m_path == null ? 0 : m_path.length);
    }

    /*
     * Inherited method description.
     * DataAttributePath.getPathElement()
     */
    public final String getPathElement(int index) {
        // No bounds check; an index outside 0..getPathLength()-1 throws
        // ArrayIndexOutOfBoundsException.
        return m_path[index];
    }

    /**
     * Returns a string representation of the attribute path.
     *
     * @return a string representation of the attribute path
     */
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        if (m_path == null) {
            sb.append("null");
        } else {
            for (int i = 0, n = m_path.length; i < n; i++) {
                if (i > 0) {
                    sb.append("->");
                }
                sb.append(m_path[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the name of the attribute referenced by the specified range of elements in the
     * attribute path.
     *
     * @return the name of the attribute referenced by the specified range of elements in the
     * attribute path
     */
    public final String getAttributeName(int first, int limit) {
        // Joins elements first..limit-1 with "|"; for {"a", "b", "c"}, (0, 2) gives "a|b". An
        // empty range gives null.
        String s;
        if (first >= limit) {
            s = null;
        } else {
            StringBuffer sbName = new StringBuffer();
            for (int i = first; i < limit; i++) {
                if (i > first) {
                    sbName.append('|');
                }
                sbName.append(m_path[i]);
            }
            s = sbName.toString();
        }
        return s;
    }

    /*
     * Inherited method description.
     * DataAttributePath.getAttributeName()
     */
    public final String getAttributeName() {
        // The joined name is computed once and cached, so later changes to the path array are not
        // reflected in it.
        if (m_name == null) {
            if (m_path == null) {
                return null;
            } else {
                m_name = getAttributeName(0, m_path.length);
            }
        }
        return m_name;
    }

    /*
     * Inherited method description.
     * DataAttributePath.getAttribute()
     */
    public DataAttribute getAttribute() {
        return m_attribute;
    }
}
