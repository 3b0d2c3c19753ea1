package com.telrebex.common.core.bl;

/**
 * An object that can append a readable form of itself, indented for nesting, to a StringBuffer.
 */
public interface ToStringable
{
	/** Appends the full form: a label naming the object, then its fields. */
	void appendTo(StringBuffer sb, int indent);

	/** Appends the fields only. */
	void appendToUndecorated(StringBuffer sb, int indent);
}
