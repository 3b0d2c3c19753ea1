package com.telrebex.application.toolkit.ui.component;

/**
 * Describes the header row of a section or group while it is drawn.
 */
public class HeaderInfo extends CellInfo
{
}
