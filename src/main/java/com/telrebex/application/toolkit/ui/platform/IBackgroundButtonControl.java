/*
 * Button peer that is also selectable; it joins both interfaces and adds no members.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IBackgroundButtonControl extends IBaseButtonControl, ISelectableControl
{
}
