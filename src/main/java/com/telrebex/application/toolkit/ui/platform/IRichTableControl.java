/*
 * A rich table canvas peer that declares no further members.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IRichTableControl extends IRichTableCanvasControl
{
}
