/*
 * Presents the rows of a cursor built from a view's execution plan in a chosen sort order, keeping
 * only rows that pass the view's constraints. When setSortAttribute gets a new order, it first
 * asks the underlying cursor to sort. If that works, navigation and createRow are passed through
 * and each row is checked as it is reached. If not, every matching row is loaded into m_rows,
 * sorted with this object's compare, and navigation moves an index over that list. Until a sort
 * order is set, the list is empty and first returns false.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.UniqueExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.ViewExecutionPlan;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowFilter;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.datasource.DataView;
import com.telrebex.common.toolkit.platform.Platform;

public class VirtualViewCursor extends VirtualCursor implements Comparator {

    /**
     * Direction of the last list-mode step. On a change of direction the first step leaves the
     * index where it is, so the row last returned comes back once more.
     */
    private boolean m_forward;

    VirtualCursor m_cursor;

    /**
     * True when the underlying cursor accepted the sort order; every navigation method uses it to
     * choose pass-through or list mode.
     */
    private boolean m_isCursorSorted;

    private DataConstraint[] m_constraints;

    /**
     * Only rows that passed the constraints, in sort order; filled only when the underlying cursor
     * cannot sort.
     */
    Array m_rows;

    /**
     * After a step off either end it is moved back, so it rests on the first or last row.
     */
    int m_rowIndex;

    DataAttribute m_sortAttribute;

    boolean m_isSortAscending;

    String m_countAttributeName;

    public VirtualViewCursor(DataSource source, ViewExecutionPlan plan)
            throws DataSourceException {
        super(source, plan.getObjectMetaData());
        m_cursor = plan.getExecutionPlan().createVirtualCursor(source);

        DataView view = plan.getView();
        // With no view there are no constraints, and checkConstraints accepts every row.
        m_constraints = view == null ? null : view.getConstraints();

        m_rows = new Array();

        if (plan instanceof UniqueExecutionPlan) {
            DataAttribute countAttribute = ((UniqueExecutionPlan) plan).getCountAttribute();
            if (countAttribute != null) {
                m_countAttributeName = countAttribute.getName();
            }
        }
    }

    public DataAttribute getSortAttribute() {
        return m_sortAttribute;
    }

    public boolean isSortAscending() {
        return m_isSortAscending;
    }

    public boolean setSortAttribute(DataAttribute sortAttribute, boolean sortAscending)
            throws DataSourceException {
        // Acts only for a non-null attribute that differs by name or direction. A repeat or null
        // attribute keeps the current order and loaded rows, and true is still returned.
        if (sortAttribute != null && (m_sortAttribute == null
                || !m_sortAttribute.getName().equals(sortAttribute.getName())
                || m_isSortAscending != sortAscending)) {
            m_sortAttribute = sortAttribute;
            m_isSortAscending = sortAscending;

            // Drops rows loaded for the previous order so they never mix with the new one.
            m_rows.clear();

            m_isCursorSorted = m_cursor.setSortAttribute(m_sortAttribute, m_isSortAscending);
            if (!m_isCursorSorted) {
                // The underlying cursor cannot sort: load the matching rows and sort them here.
                m_rowIndex = 0;

                if (m_cursor.first()) {
                    do {
                        ValueDataRow row = m_cursor.createRow();
                        // Rows are filtered once here, so list-mode navigation need not check them
                        // again.
                        if (checkConstraints(row)) {
                            m_rows.add(row);
                        }
                    } while (m_cursor.next());
                    m_rows.sort(this);
                }

             }
        }
        return true;
    }

    private boolean _first()
            throws DataSourceException {
        if (m_isCursorSorted) {
            return m_cursor.first();
        } else {
            m_forward = true;
            m_rowIndex = 0;
            return m_rowIndex < m_rows.size();
        }
    }

    public boolean first()
            throws DataSourceException {
        if (!_first()) {
            return false;
        }
        // In pass-through mode the first row may fail the constraints; next then skips ahead to
        // the first row that passes.
        if (checkConstraints(null)) {
            return true;
        }
        return next();
    }

    private boolean _next()
            throws DataSourceException {
        if (m_isCursorSorted) {
            return m_cursor.next();
        } else {
            if (m_forward) {
                m_rowIndex++;
            }
            m_forward = true;
            if (m_rowIndex < m_rows.size()) {
                return true;
            }
        }
        // Reached only in list mode after running past the end: with 3 rows at index 2, the step
        // gives 3, which is out of range, so the index returns to 2 and false is returned.
        m_rowIndex--;
        return false;
    }

    public boolean next()
            throws DataSourceException {
        for (; ; ) {
            if (!_next()) {
                return false;
            }
            if (checkConstraints(null)) {
                return true;
            }
        }
    }

    private boolean _previous()
            throws DataSourceException {
        if (m_isCursorSorted) {
            return m_cursor.previous();

        } else {
            if (!m_forward) {
                m_rowIndex--;
            }
            m_forward = false;
            if (m_rowIndex >= 0) {
                return true;
            }
        }
        m_rowIndex++;
        return false;
    }

    public boolean previous()
            throws DataSourceException {
        for (; ; ) {
            if (!_previous()) {
                return false;
            }
            if (checkConstraints(null)) {
                return true;
            }
        }
    }

    public ValueDataRow createRow()
            throws DataSourceException {
        if (m_isCursorSorted) {
            return m_cursor.createRow();
        } else {
            // An empty list, or an index off either end, throws here, naming the subclass in the
            // message.
            if (m_rowIndex < 0 || m_rowIndex >= m_rows.size()) {
                throw new DataSourceException(17760259, this instanceof VirtualUniqueCursor
                        ? "VirtualUniqueCursor.createRow" : "VirtualViewCursor.createRow",
                        Platform.toString(m_rowIndex));
            }
            return (ValueDataRow) m_rows.getElement(m_rowIndex);
        }
    }

    /**
     * Ascending puts nulls before any value, e.g. null, 3, 7; descending negates this to 7, 3,
     * null. A failed read is logged, and the rows then count as equal.
     */
    public int compare(Object rowA, Object rowB) {
        int compareRows = 0;
        try {
            Object valueA = ((ValueDataRow) rowA).getAttributeValue(m_sortAttribute);
            Object valueB = ((ValueDataRow) rowB).getAttributeValue(m_sortAttribute);
            if (valueA != null) {
                if (valueB != null) {
                    compareRows = m_sortAttribute.getType().compare(valueA, valueB);
                } else {
                    compareRows = 1;
                }
            } else if (valueB != null) {
                compareRows = -1;
            }
        } catch (DataSourceException e) {
            DataSourceException.println(getSource().getWrapperLog(),
                    "compare", this, e);
        }

        return m_isSortAscending ? compareRows : -compareRows;
    }

    protected boolean checkConstraints(DataRow row)
            throws DataSourceException {
        if (m_constraints == null) {
            return true;
        }

        DataRow dr;

        // A null row means the current position. List-mode rows were filtered when loaded, so they
        // pass; in pass-through mode the current row is built and checked.
        if (row == null) {
            if (!m_isCursorSorted) {
                return true;
            } else {
                dr = createRow();
            }
        } else {
            if (m_isCursorSorted) {
                error();
            }
            dr = row;
        }

        int count = m_constraints.length;

        for (int i = 0; i < count; i++) {
            DataConstraint dc = m_constraints[i];
            if (dc instanceof DataRowFilter) {
                if (!((DataRowFilter) dc).accept(dr)) {
                    return false;
                }
            } else if (dc instanceof DataAttributeConstraint) {
                DataAttributeConstraint dac = (DataAttributeConstraint) dc;
                // The value is read as a string and decoded with this cursor's attribute type;
                // string bounds are decoded the same way so both sides compare as that type.
                String varName = dac.getAttributePath().getAttributeName();

                String valueStr = dr.getString(varName);

                DataType type = getObjectMetaData().getAttribute(varName).getType();
                Object value = type.decodeString(valueStr);

                int compare;

                Object minValue = dac.getMinValue();
                if (minValue instanceof String) {
                    minValue = type.decodeString((String) minValue);
                }

                // A null bound is open. A null value lies below any non-null minimum and is
                // rejected; with both null the result is 0, which fails if the minimum is
                // excluded.
                if (value != null) {
                    if (minValue != null) {
                        compare = (type.compare(value, minValue));
                    } else {
                        compare = 1;
                    }
                } else {
                    if (minValue != null) {
                        compare = -1;
                    } else {
                        compare = 0;
                    }
                }

                // Example: range 10 to 20 with the maximum excluded. Value 20 passes the minimum
                // with 1 but gives 0 against the maximum and is rejected; 10 passes both.
                if (compare < 0) {
                    return false;
                }
                if (!dac.isMinIncluded() && compare == 0) {
                    return false;
                }

                Object maxValue = dac.getMaxValue();
                if (maxValue instanceof String) {
                    maxValue = type.decodeString((String) maxValue);
                }

                // A null value and null maximum keep compare from the minimum check, which can
                // only be 0 here, so an excluded maximum rejects it.
                if (value != null) {
                    if (maxValue != null) {
                        compare = (type.compare(value, maxValue));
                    } else {
                        compare = -1;
                    }
                } else {
                    if (maxValue != null) {
                        compare = -1;
                    }
                }

                if (compare > 0) {
                    return false;
                }
                if (!dac.isMaxIncluded() && compare == 0) {
                    return false;
                }
            }
        }

        return true;
    }
}
