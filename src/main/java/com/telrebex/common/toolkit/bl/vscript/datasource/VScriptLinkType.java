package com.telrebex.common.toolkit.bl.vscript.datasource;

/**
 * Link types beyond the plain (0) and copy (1) links of DataLink.getLinkType.
 */
public final class VScriptLinkType {

	/**
	 * A VScript dependency between the link's two attributes: the value of a calculated attribute
	 * depends on the other one, so a change of that one changes it too.
	 */
	public static final int VSCRIPT_DEPEND = 2;

	private VScriptLinkType() {
	}
}
