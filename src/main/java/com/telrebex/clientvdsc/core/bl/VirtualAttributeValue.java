/*
 * Captures one row's value of an attribute together with the attribute's type, and orders two such
 * values with nulls first.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;

public class VirtualAttributeValue  {

    DataType m_attrType;
    Object m_value;
    private DataAttribute m_attr;

    VirtualAttributeValue(ValueDataRow row, DataAttribute attr) throws DataSourceException
    {
        m_attr = attr;
        m_attrType = attr.getType();
        m_value = row.getAttributeValue(attr);
    }

    static int compare(VirtualAttributeValue a1, VirtualAttributeValue a2) throws DataSourceException
    {
        // assert correct types before comparing
        DataType t1 = a1.m_attrType;
        DataType t2 = a2.m_attrType;

        // Values of different type IDs cannot be ordered against each other, so the mismatch is
        // reported as an exception.
        if (t1.getTypeID() != t2.getTypeID())
        {
            throw new DataSourceException(17760257,
                                          "VirtualAttributeValue.compare: types of attributes " + a1.m_attr.getName() + " and " + a2.m_attr.getName() + " do not match!");
        }

        // Nulls sort before everything: null against 5 gives -1, 5 against null gives 1, and two
        // nulls give 0; otherwise the first value's type does the comparison.
        if (a1.m_value != null)
            return (a2.m_value == null) ? 1 : t1.compare(a1.m_value, a2.m_value);
        else return (a2.m_value == null) ? 0 : -1;
    }


}
