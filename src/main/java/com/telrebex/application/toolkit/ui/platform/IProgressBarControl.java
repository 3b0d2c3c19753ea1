/*
 * A heavyweight control peer that adds no members of its own.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IProgressBarControl extends IHeavyweightControl
{
}
