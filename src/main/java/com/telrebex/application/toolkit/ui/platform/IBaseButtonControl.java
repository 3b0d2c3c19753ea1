/*
 * Marker for button peers that adds no members to IBaseSelectableControl.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IBaseButtonControl extends IBaseSelectableControl
{
}
