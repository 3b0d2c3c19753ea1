package GarteNor.android;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * A host's part that Robolectric's legacy graphics leave undone: {@link Paint#ascent()} and
 * {@link Paint#descent()} are natives it does not fake, so they give 0, and whatever the platform
 * measures with them has no height: a button that shows only its text (the help panel's phone
 * number), every rich label and the lines a rich label lays out (so its links can't be hit). This
 * shadow gives them a sans-serif font's proportions at the paint's text size, as a device does.
 * robolectric.properties names it for every test: the platform keeps Paints in statics that
 * outlive a test, so all tests must share one shadow of Paint. (Native graphics, which measures
 * for real, has no Linux Arm build.)
 */
@Implements(Paint.class)
public class ShadowTextMetrics extends ShadowPaint
{

    @Implementation
    protected float ascent()
    {
        return -0.93f * getTextSize();
    }

    @Implementation
    protected float descent()
    {
        return 0.24f * getTextSize();
    }
}
