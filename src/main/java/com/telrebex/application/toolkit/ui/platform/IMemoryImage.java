package com.telrebex.application.toolkit.ui.platform;

/**
 * An image created in memory at a given size, blank until drawn on.
 */
public interface IMemoryImage extends IImage
{
}
