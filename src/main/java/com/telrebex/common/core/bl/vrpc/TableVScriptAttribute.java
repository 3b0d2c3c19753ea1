package com.telrebex.common.core.bl.vrpc;

import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;

/**
 * A calculated attribute of the VRPC metadata table. The server sends no value for it; rows
 * compute it through their object (MemoryRow asks the row set's VScript object).
 */
public class TableVScriptAttribute extends TableAttribute implements VScriptAttribute {

    TableVScriptAttribute(TableObjectMetaData object, String plainName, DataType type, int index) {
        super(object, plainName, type, index);
    }
}
