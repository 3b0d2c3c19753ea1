/*
 * A heavyweight control peer that declares no members of its own.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IMultiPartImageControl extends IHeavyweightControl
{
}
