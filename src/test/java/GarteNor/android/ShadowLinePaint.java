package GarteNor.android;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/**
 * The host's text line height. Robolectric's legacy graphics give every Paint the same font
 * metrics (ascent -28, descent 7: a TextView line is 35 pixels high) but leave
 * {@code Paint.ascent()} and {@code descent()} at 0, so what measures a line by them (the
 * platform's rich labels: detail values, prompts) gets no height and shows nothing. This shadow
 * answers them from those font metrics, as a device does from its font. A test that reads such
 * texts names it: {@code @Config(shadows = ShadowLinePaint.class)}.
 */
@Implements(Paint.class)
public class ShadowLinePaint extends ShadowPaint
{
    @RealObject
    private Paint m_paint;

    @Implementation
    protected float ascent()
    {
        return m_paint.getFontMetricsInt().ascent;
    }

    @Implementation
    protected float descent()
    {
        return m_paint.getFontMetricsInt().descent;
    }
}
