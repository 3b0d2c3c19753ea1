/*
 * A heavyweight control peer with no members beyond IHeavyweightControl.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IZoomControl extends IHeavyweightControl
{
}
