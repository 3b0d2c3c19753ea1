/*
 * Empty interface extending DataType, used to tag VDSC data types.
 */
package com.telrebex.common.toolkit.bl.vdsc;

import com.telrebex.common.toolkit.bl.datasource.DataType;

public interface VDSCType extends DataType {
}
