package com.telrebex.application.toolkit.ui.control;

/**
 * A touch-sensitive area of an interactive image.
 */
public class HotspotElement
{
}
