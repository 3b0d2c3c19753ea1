/*
 * Keeps a filtered copy of the rows of a sorted parent row set and serves them by index or as a
 * cursor. The constructor records the constraints and picks out one top-level attribute constraint
 * on the parent's ascending sort attribute. It then calls update, which refreshes the parent and
 * rebuilds the copy whenever the parent object or its modification count has changed. When such a
 * constraint exists, update binary-searches the parent for the lower bound and stops scanning past
 * the upper bound, while every other test goes through check, which handles filters, attribute
 * ranges and nested OR and AND groups. Metadata, data source and sort settings are read from the
 * parent, so update must have run before they are used.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataAndConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataOrConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowFilter;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;

/**
 * Constrained view of a sorted array row set.
 */
public class ConstrainedArrayRowSet implements RandomAccessRowSet {
    /**
     * The row set this view was last rebuilt from; set by update and read by every method that
     * delegates to the parent.
     */
    private SortedArrayRowSet m_parent;
    private Array m_array;
    /**
     * Cursor position for first, next and previous; -1 means before the first row, so the first
     * next returns row 0.
     */
    private int m_currentIndex = -1;
    /**
     * Parent modification count seen at the last rebuild; the first update rebuilds regardless,
     * because m_parent is still null then.
     */
    private int m_modificationCount = -1;
    private DataConstraint[] m_constraints;
    /**
     * The one constraint on the ascending sort attribute, if any; update applies it by range
     * search and check skips it so it is not applied twice.
     */
    private DataAttributeConstraint m_constraint;

    /*
     * Constructor. Constructs a constraint-ed view of a sorted array row set.
     */
    public ConstrainedArrayRowSet(SortedArrayRowSet rowSet, DataConstraint[] constraints)
            throws DataSourceException {
        m_constraints = constraints;
        // check if there is a constraint on the column we are sorting on in ascending order
        DataAttribute sortAttribute = rowSet.getSortAttribute();
        // The range shortcut needs rows in ascending order of the constrained attribute, so it is
        // only tried when the parent sorts ascending on a known attribute.
        if (constraints != null && rowSet.isSortAscending() && sortAttribute != null) {
            String sortAttributeName = sortAttribute.getName();
            // Stops at the first attribute constraint whose path name equals the sort attribute
            // name; constraints nested inside AND or OR groups are not examined here.
            for (int i = 0, c = constraints.length; i < c && m_constraint == null; i++) {
                DataConstraint constraint = constraints[i];
                if (constraint instanceof DataAttributeConstraint) {
                    m_constraint = (DataAttributeConstraint)constraint;
                    if (!sortAttributeName.equals(m_constraint.getAttributePath().getAttributeName())) {
                        // the constraint is on an attribute we are not sorting upon, so it
                        // cannot be used to narrow the range
                        m_constraint = null;
                    }
                }
            }
        }
        // Builds the initial filtered copy, which also sets m_parent.
        update(rowSet);
    }

    /**
     * Updates the array row set.
     *
     * @param rowSet the parent sorted row set, or <code>null</code> to use the current parent
     */
    final void update(SortedArrayRowSet rowSet) throws DataSourceException {
        // A null argument means refresh against the existing parent, as the query wrapper does
        // before handing out the row set.
        if (rowSet == null) {
            rowSet = m_parent;
        }
        // Lets the parent bring itself up to date first, so the modification count compared next
        // is current.
        rowSet.update(null);
        // Rebuilds only when the parent object changed or it has been modified since the last
        // rebuild; otherwise the existing copy is kept as is.
        if (m_parent != rowSet || m_modificationCount < rowSet.m_modificationCount) {
            m_parent = rowSet;
            m_modificationCount = rowSet.m_modificationCount;
            // The array is reused across rebuilds; clearing it drops rows that no longer pass.
            if (m_array == null) {
                m_array = new Array();
            } else {
                m_array.clear();
            }
            int size = rowSet.getSize();
            int startIndex = 0;
            if (m_constraint != null) {
                // sorting and constraints are on the same attribute - we can make it faster
                DataType sortAttributeType = rowSet.getSortAttributeType();
                // Bounds given as strings are decoded with the sort attribute's type so they
                // compare on the same footing as the row values.
                Object min = m_constraint.getMinValue();
                if (min instanceof String) {
                    min = sortAttributeType.decodeString((String)min);
                }
                Object max = m_constraint.getMaxValue();
                if (max instanceof String) {
                    max = sortAttributeType.decodeString((String)max);
                }
                if (min != null) {
                    // find the first matching min
                    boolean found = false;
                    // Binary search with rows at lower below min and rows at limit above it.
                    // Example: sorted values 1,3,3,5 and min 4: i=1 gives 3<4 so lower=1, i=2
                    // gives lower=2, i=3 gives 5>4 so limit=3, then lower+1==limit and
                    // startIndex=3.
                    int lower = -1, limit = size;
                    while (!found) {
                        int i = (lower + limit)/2;
                        if (lower + 1 == limit) {
                            found = true;
                            startIndex = limit;
                        } else {
                            DataRow row = rowSet.getRow(i);
                            int rc = rowSet.compare(row, min);
                            // Any row equal to min ends the search, which may land in the middle
                            // of a run of equal rows.
                            if (rc == 0) {
                                startIndex = i;
                                found = true;
                            } else if (rc > 0) {
                                limit = i;
                            } else {
                                lower = i;
                            }
                        }
                    }
                    // When min is inclusive, walks back over earlier rows equal to min so the run
                    // starts at its first row; for values 1,3,3,5 with min 3 the search stops at
                    // index 1 and row 0 differs, so startIndex stays 1. An exclusive min needs no
                    // walk because rows equal to min are rejected below.
                    for (int i = startIndex;
                            i > 0 && m_constraint.isMinIncluded(); ) {
                        DataRow row = rowSet.getRow(--i);
                        if (rowSet.compare(row, min) == 0) {
                            startIndex = i;
                        } else {
                            break;
                        }
                    }
                }
                int sortAttributeIndex = rowSet.getSortAttributeIndex();
                for (int i = startIndex; i < size; i++) {
                    DataRow row = rowSet.getRow(i);
                    Object obj = sortAttributeType.decodeString(row.getString(sortAttributeIndex));
                    // A null max means no upper bound, so -1 keeps the scan going to the end.
                    int compResult = max != null ? sortAttributeType.compare(obj, max) : -1;
                    // Rows are ascending, so the first row above max ends the scan.
                    if (compResult > 0) {
                        break;
                    }
                    // Rejects rows sitting exactly on an exclusive bound, then applies the
                    // remaining constraints through check.
                    if (((m_constraint.isMinIncluded()) || sortAttributeType.compare(obj, min) > 0) &&
                            ((m_constraint.isMaxIncluded()) || compResult < 0) &&
                            check(row)) {
                        m_array.add(row);
                    }
                }
            } else {
                // Without a usable range constraint every parent row is tested in order, so the
                // copy keeps the parent's sort order.
                for (int i = 0; i < size; i++) {
                    DataRow row = rowSet.getRow(i);
                    if (check(row)) {
                        m_array.add(row);
                    }
                }
            }
        }
    }

    /**
     * Returns the data source associated with this row set.
     *   
     * @return the data source associated with this row set
     */
    final DataSource getDataSource() {
        // Reads through m_parent, so it needs update to have run and Destroy not to have been
        // called; the same holds for the other delegating methods below.
        return m_parent.getDataSource();
    }

    /**
     * Returns the metadata of the objects maintained by this data view.
     *
     * @return the metadata of the objects maintained by this data view
     */
    public final DataObjectMetaData getObjectMetaData() {
        return m_parent.getObjectMetaData();
    }

    /*
     * Inherited method description.
     * DataRowSet.first()
     */
    public final DataRow first() {
        m_currentIndex = 0;
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * DataRowSet.getRow()
     */
    public final DataRow getRow(int index) {
        // Out-of-range indexes, including -1, give null rather than an exception; first, next,
        // previous and getCurrentRow rely on this to signal the end.
        return (index >= 0 && index < m_array.size() ?
                (DataRow)m_array.getElement(index) : null);
    }

    /*
     * Inherited method description.
     * RandomAccessRowSet.getCurrentRow()
     */
    public final DataRow getCurrentRow() {
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * DataRowSet.getSize()
     */
    public final int getSize() {
        return m_array.size();
    }

    /*
     * Inherited method description.
     * DataCursor.next()
     */
    public final DataRow next() {
        // The index moves even past either end, so a previous after running off the end steps back
        // into range; with two rows, next returns null at index 2 and previous returns row 1.
        ++m_currentIndex;
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * RandomAccessRowSet.previous()
     */
    public final DataRow previous() {
        --m_currentIndex;
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * DataCursor.close()
     */
    public final void close() {
    }

    /*
     * Inherited method description.
     * DataRowSet.getSortAttribute()
     */
    public final DataAttribute getSortAttribute()
            throws DataSourceException {
        return m_parent.getSortAttribute();
    }

    /*
     * Inherited method description.
     * DataRowSet.isSortAscending()
     */
    public final boolean isSortAscending() {
        return m_parent.isSortAscending();
    }

    /*
     * Inherited method description.
     * DataRowSet.getConstraints()
     */
    public final DataConstraint[] getConstraints() {
        return m_constraints;
    }

    /**
     * Tests one constraint against a row; the range constraint handled by update is skipped, and
     * any constraint type not listed below passes.
     */
    private boolean check(DataRow row, DataConstraint constraint)
            throws DataSourceException {
        if (constraint != m_constraint) {
            int compResult = 0;
            if (constraint instanceof DataRowFilter) {
                return ((DataRowFilter)constraint).accept(row);
            } else if (constraint instanceof DataAttributeConstraint) {
                DataAttributeConstraint attributeConstraint = (DataAttributeConstraint)constraint;
                String attributeName = attributeConstraint.getAttributePath().getAttributeName();
                // The attribute's type decodes both the row's string value and string bounds, so
                // comparisons follow the type's ordering rather than text order.
                DataType type = getObjectMetaData().getAttribute(attributeName).getType();
                Object value = type.decodeString(row.getString(attributeName));
                Object min = attributeConstraint.getMinValue();
                if (min instanceof String) {
                    min = type.decodeString((String)min);
                }
                // For the lower bound a missing bound passes any non-null value, a null value
                // fails against a set bound, and two nulls count as equal.
                if (value != null) {
                    if (min != null) {
                        compResult = type.compare(value, min);
                    } else {
                        compResult = 1;
                    }
                } else if (min != null) {
                    compResult = -1;
                } else {
                    compResult = 0;
                }
                if (compResult < 0) {
                    return false;
                }
                // Example: min 10 exclusive and value 10 gives compResult 0, so the row is
                // rejected; with min inclusive it goes on to the upper bound.
                if (compResult == 0 && !attributeConstraint.isMinIncluded()) {
                    return false;
                }
                Object max = attributeConstraint.getMaxValue();
                if (max instanceof String) {
                    max = type.decodeString((String)max);
                }
                // For the upper bound a null value passes a set bound, unlike the lower bound, and
                // two nulls again count as equal.
                if (value != null) {
                    if (max != null) {
                        compResult = type.compare(value, max);
                    } else {
                        compResult = -1;
                    }
                } else if (max != null) {
                    compResult = -1;
                } else {
                    compResult = 0;
                }
                if (compResult > 0) {
                    return false;
                }
                if (compResult == 0 && !attributeConstraint.isMaxIncluded()) {
                    return false;
                }
            } else if (constraint instanceof DataOrConstraint) {
                DataOrConstraint orConstraint = (DataOrConstraint)constraint;
                int c = orConstraint.getConstraintCount();
                // An OR passes on the first member that passes; with no members it falls through
                // and passes.
                if (c > 0) {
                    for (int i = 0; i < c; i++) {
                        if (check(row, orConstraint.getConstraint(i))) {
                            return true;
                        }
                    }
                    return false;
                }
            } else if (constraint instanceof DataAndConstraint) {
                DataAndConstraint andConstraint = (DataAndConstraint)constraint;
                int c = andConstraint.getConstraintCount();
                // An AND fails on the first member that fails, so an empty AND passes.
                for (int i = 0; i < c; i++) {
                    if (!check(row, andConstraint.getConstraint(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean check(DataRow row)
            throws DataSourceException {
        // A row must pass every top-level constraint; a null constraint array accepts all rows.
        if (m_constraints != null) {
            for (int i = 0, n = m_constraints.length; i < n; i++) {
                if (!check(row, m_constraints[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    /*
     * Destroys the array row set.
     */
    public void Destroy() {
        // Only the parent link is dropped; after this the methods that read from the parent cannot
        // be used.
        m_parent = null;
    }
}
