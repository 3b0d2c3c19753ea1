package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributePath;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Implementation of a range constraint applied to a specific
 * attribute path.
 *
 * @see DataSource
 * @see DataView
 * @see DataAttributeConstraint
 */
public class AttributeConstraint extends Range implements DataAttributeConstraint {
    /*
     * The path of the attribute the constraint applies to.
     */
    private final AttributePath m_attributePath;

    /**
     * Builds the path by parsing the attribute's name, so a name like "a|b" gives a two-element
     * path.
     */
    public AttributeConstraint(DataAttribute attribute,
            Object minValue, Object maxValue, boolean minIncluded, boolean maxIncluded)
                throws DataSourceException {
        this(new AttributePath(attribute), minValue, maxValue, minIncluded, maxIncluded);
    }

    /**
     * Constructor. Creates an {@link AttributeConstraint} for the
     * {@link AttributePath attribute path} <code>attributePath</code>,
     * using the minimum and maximum values specified,
     * and determining by the two <code>Boolean</code> flags if values equal
     * to the minimum or maximum, respectively, shall also satisfy the constraint.
     *
     * @param attributePath the path of the attribute the constraint applies to
     * @param minValue minimum (lower bound) value for the specified {@link DataAttribute attribute}
     * @param maxValue maximum (upper bound) value for the specified {@link DataAttribute attribute}
     * @param minIncluded indicates whether a value equal to the minimum also satisfies the constraint
     * @param maxIncluded indicates whether a value equal to the maximum also satisfies the constraint
     */
    public AttributeConstraint(AttributePath attributePath, Object minValue, Object maxValue,
            boolean minIncluded, boolean maxIncluded) {
        // Bounds are kept as given; ConstrainedArrayRowSet decodes String bounds to the
        // attribute's type only when it evaluates the constraint.
        super(minValue, maxValue, minIncluded, maxIncluded);
        m_attributePath = attributePath;
    }

    /*
     * Inherited method description.
     * DataAttributeConstraint.getAttributePath()
     */
    public final DataAttributePath getAttributePath() {
        return m_attributePath;
    }

    /**
     * Convenience method returning a textual representation of this {@link AttributeConstraint}.
     *
     * @return a textual representation of this {@link AttributeConstraint}
     */
    public final String toString() {
        // Path elements are joined with "->" here, e.g. "AttributeConstraint(path=a->b, ...)",
        // unlike the "|" used inside attribute names.
        return new StringBuffer("AttributeConstraint(path=").append(m_attributePath.toString())
                .append(", ").append(super.toString()).append(')').toString();
    }
}
