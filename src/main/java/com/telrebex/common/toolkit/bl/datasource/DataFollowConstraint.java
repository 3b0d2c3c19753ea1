/*
 * Marker subtype of attribute constraint; it adds no members of its own.
 */
package com.telrebex.common.toolkit.bl.datasource;

public interface DataFollowConstraint extends DataAttributeConstraint {}

// EOF
