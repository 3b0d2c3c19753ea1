/*
 * A heavyweight control peer that declares no members beyond IHeavyweightControl.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ISwitcherControl extends IHeavyweightControl
{
}
