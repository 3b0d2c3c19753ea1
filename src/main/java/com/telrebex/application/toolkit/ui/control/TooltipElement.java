package com.telrebex.application.toolkit.ui.control;

/**
 * The tooltip an interactive image shows for a hotspot.
 */
public class TooltipElement
{
}
