package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataOrConstraint;

/**
 * internal class for vdsc processor
 * logical Or of data constraints
 */
public class OrConstraints extends Constraints implements DataOrConstraint
{
	/**
	 * Adds no behaviour; only the DataOrConstraint type sets it apart from Constraints.
	 */
	public OrConstraints(DataConstraint[] constraints)
	{
		super(constraints);
	}
}
