package com.telrebex.application.toolkit.ui.component;

/**
 * Describes the footer row of a section or group while it is drawn.
 */
public class FooterInfo extends CellInfo
{
}
