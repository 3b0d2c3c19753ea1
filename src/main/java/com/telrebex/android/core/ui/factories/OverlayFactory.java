package com.telrebex.android.core.ui.factories;

import com.telrebex.application.toolkit.ui.platform.IOverlayFactory;

/**
 * The Android overlay factory that AndroidClient registers. The app makes no overlays, so it has no
 * members.
 */
public class OverlayFactory implements IOverlayFactory
{
}
