package com.telrebex.android.core.ui.factories;

import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.OverlayImpl;
import com.telrebex.android.core.ui.drawables.AlignedImageDrawable;
import com.telrebex.application.toolkit.ui.Overlay;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IOverlayFactory;

/**
 * Makes the Android overlays.
 */
public class OverlayFactory implements IOverlayFactory
{
    @Override
    public Overlay createImageOverlay(final IImage image, final int alignX, final int alignY)
    {
        // A missing image gives an overlay that draws nothing.
        return new OverlayImpl(new AlignedImageDrawable(
                image instanceof ImageImpl ? ((ImageImpl) image).getImage() : null, alignX, alignY));
    }
}
