package GarteNor.android;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * The host's font metrics, which Robolectric's legacy graphics leaves at zero: a line of text is
 * as tall as the paint's text size (ascent 0.8 of it above the baseline, descent 0.2 below), so
 * that views sized from font metrics (the toolkit's rich labels: detail values, confirmations,
 * prompts) get the height they have on a device instead of none. Use it with
 * {@code @Config(shadows = ShadowFontMetricsPaint.class)}; native graphics has no Linux Arm build,
 * so tests stay on the legacy graphics.
 */
@Implements(Paint.class)
public class ShadowFontMetricsPaint extends ShadowPaint
{
    @Implementation
    protected float ascent()
    {
        return -0.8f * getTextSize();
    }

    @Implementation
    protected float descent()
    {
        return 0.2f * getTextSize();
    }
}
