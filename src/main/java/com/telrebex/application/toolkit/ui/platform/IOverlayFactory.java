package com.telrebex.application.toolkit.ui.platform;

/**
 * The platform's maker of overlays (content painted over a container's children), registered with
 * CoreClientUIRegistry. The app makes no overlays, so it has no members.
 */
public interface IOverlayFactory
{
}
