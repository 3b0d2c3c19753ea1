package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Overlay;

/**
 * Creates platform overlays: content painted over a container's children. Overlay.create* call it.
 */
public interface IOverlayFactory
{
    /**
     * An overlay that draws the image once at its own size, aligned by the Background.ALIGNMENT_*
     * values (SCALE_TO_FIT stretches along that axis).
     */
    public Overlay createImageOverlay(IImage image, int alignX, int alignY);
}
