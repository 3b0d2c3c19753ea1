package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraints;

/**
 * A container for multiple constraints, applied to a data row.
 * The specific logical operation depends on the specific subclass.
 *
 * @see DataSource
 * @see DataView
 */
public class Constraints implements DataConstraints {
    /**
     * Held as passed, so changes to the caller's array show through.
     */
    private final DataConstraint[] m_constraints;

    protected Constraints(DataConstraint[] constraints) {
        m_constraints = constraints;
    }

    /*
     * Inherited method description.
     * DataConstraints.getConstraintCount()
     */
    public final int getConstraintCount() {
        // A null array makes this throw NullPointerException; an empty one gives 0.
        return m_constraints.length;
    }


    /*
     * Inherited method description.
     * DataConstraints.getConstraint()
     */
    public final DataConstraint getConstraint(int index) {
        return m_constraints[index];
    }
}
