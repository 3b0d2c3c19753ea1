package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAndConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;

/**
 * A container for multiple constraints, performing a logical AND among them, when
 * applied to a data row.
 *
 * @see DataSource
 * @see DataView
 */
public class AndConstraints extends Constraints implements DataAndConstraint {
    /**
     * The AND meaning comes only from the DataAndConstraint type; evaluators such as
     * ConstrainedArrayRowSet test for that type.
     */
    public AndConstraints(DataConstraint[] constraints) {
        super(constraints);
    }
}
