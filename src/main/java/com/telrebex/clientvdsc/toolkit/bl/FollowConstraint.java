package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataFollowConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Follow constraint class. Subclass of {@link AttributeConstraint} that restricts an
 * attribute to a single value.
 */
public class FollowConstraint extends AttributeConstraint implements DataFollowConstraint {
	/**
	 * Kept alongside the path so getAttribute() returns the attribute exactly as passed.
	 */
	private DataAttribute m_attribute;
	
	/**
	 * Constructor for follow constraint. This method creates a follow constraint based on
	 * the attribute passed in as an argument.
	 * 
	 * @param attribute  the {@link DataAttribute attribute} this constraint works on
	 * @param value  sets the range enclosing the only allowed value, which is then both the
	 * minimum and maximum of the range
	 * @throws DataSourceException if the attribute path cannot be initialized
	 */
	public FollowConstraint(DataAttribute attribute, String value) throws DataSourceException {
		// The value is both bounds and both are included, so only values equal to it after
		// decoding pass; e.g. "42" on an integer attribute matches only 42.
		super(attribute, value, value, true, true);
		m_attribute = attribute;
	}
	
	/*
	 * Returns the data attribute for which this constraint applies.
	 */
	public final DataAttribute getAttribute() {
		return m_attribute;
	}
}
