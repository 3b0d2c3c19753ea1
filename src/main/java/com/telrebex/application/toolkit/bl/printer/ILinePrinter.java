package com.telrebex.application.toolkit.bl.printer;

/**
 * The device's line printer. Platforms without one (Android) give null for it.
 */
public interface ILinePrinter {
}
