package com.telrebex.common.core.bl.datasource.config;

import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;

/**
 * An attribute whose value a VScript computes; it sorts after the plain attributes of its object.
 */
public class VScriptAttributeImpl extends AttributeImpl implements VScriptAttribute {

    /** Deserialization constructor */
    VScriptAttributeImpl() {
    }

    boolean isVScriptAttribute() {return true;}

    public int kind() {return 5;}
}
