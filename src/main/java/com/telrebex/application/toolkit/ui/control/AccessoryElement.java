package com.telrebex.application.toolkit.ui.control;

/**
 * The accessory shown at the right end of a table view cell (an arrow or button), drawn as a
 * button.
 */
public class AccessoryElement extends ButtonElement
{
}
