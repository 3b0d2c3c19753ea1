package com.telrebex.android.core.ui.factories;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class BackgroundFactoryTest
{
    /** A canvas that keeps each part of a bitmap drawn on it: "src -> dst". */
    private static class PartsCanvas extends Canvas
    {
        final List<String> m_parts = new ArrayList<String>();

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint)
        {
            m_parts.add(src.toShortString() + " -> " + new Rect(Math.round(dst.left), Math.round(dst.top),
                    Math.round(dst.right), Math.round(dst.bottom)).toShortString());
        }
    }

    /**
     * The 9-part background of a 10 x 10 image cut by the insets left 2, right 3, top 2, bottom 4,
     * drawn at 30 x 20: the corners keep their size from the image, the edges and the centre
     * stretch to fill the rest, each from its own part of the image.
     */
    @Test
    public void drawsNinePartImageStretchedToOtherSize()
    {
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        // The arguments Background.create9PartImageRectangleBackground passes on.
        Background background = new BackgroundFactory().createImageRectangleBackground(new ImageImpl(image),
                Background.ALIGNMENT_X_SCALE_TO_FIT, 2, 3, 2, 4, null, -1);

        PartsCanvas canvas = new PartsCanvas();
        Drawable drawable = ((BackgroundImpl) background).getDrawable();
        drawable.setBounds(0, 0, 30, 20);
        drawable.draw(canvas);

        // Image columns 0 | 2 | 7 | 10 and rows 0 | 2 | 6 | 10 go to 0 | 2 | 27 | 30 and 0 | 2 | 16 | 20.
        int[] srcX = { 0, 2, 7, 10 };
        int[] srcY = { 0, 2, 6, 10 };
        int[] dstX = { 0, 2, 27, 30 };
        int[] dstY = { 0, 2, 16, 20 };
        List<String> expected = new ArrayList<String>();
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 3; column++)
            {
                expected.add(new Rect(srcX[column], srcY[row], srcX[column + 1], srcY[row + 1]).toShortString()
                        + " -> " + new Rect(dstX[column], dstY[row], dstX[column + 1], dstY[row + 1]).toShortString());
            }
        }
        assertEquals(expected, canvas.m_parts);
    }
}
