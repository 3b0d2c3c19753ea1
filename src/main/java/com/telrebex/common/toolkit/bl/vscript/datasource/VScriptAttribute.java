package com.telrebex.common.toolkit.bl.vscript.datasource;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;

/**
 *	Marker interface for VScript attributes, which are DataAttributes.
 */
public interface VScriptAttribute extends DataAttribute {

}
