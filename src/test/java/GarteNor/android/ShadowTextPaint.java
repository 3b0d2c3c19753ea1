package GarteNor.android;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy graphics (its default; the native graphics has no Linux Arm build) answer
 * Paint.ascent() and descent() with 0, so every text whose height the peers take from them (rich
 * labels, FontMetricsImpl, button texts) is laid out with no height, and a screen shows none of
 * it. This shadow gives them a device font's proportions of the text size (ascent 0.928, descent
 * 0.244, as the platform's default font) and leaves the rest to the legacy shadow. A test takes it
 * with {@code @Config(shadows = ShadowTextPaint.class)}.
 */
@Implements(Paint.class)
public class ShadowTextPaint extends ShadowPaint
{
    @Implementation
    protected float ascent()
    {
        return -0.928f * getTextSize();
    }

    @Implementation
    protected float descent()
    {
        return 0.244f * getTextSize();
    }
}
