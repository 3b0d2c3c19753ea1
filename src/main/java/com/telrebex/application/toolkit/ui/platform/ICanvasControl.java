/*
 * Canvas peer that can cache elliptic arcs; clearArcCache empties that cache.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ICanvasControl extends IHeavyweightControl
{
    public void cacheEllipseArc(float x, float y, float width, float height, float startAngle, float arcAngle, int quadrant);

    public void clearArcCache();
}
