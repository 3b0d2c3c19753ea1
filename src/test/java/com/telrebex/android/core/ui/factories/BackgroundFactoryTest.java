package com.telrebex.android.core.ui.factories;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundFactoryTest
{
    /** Image 10 x 10 cut by the insets left 2, right 3, top 2, bottom 4. */
    private static final int[] IMAGE_COLUMNS = { 0, 2, 7, 10 };
    private static final int[] IMAGE_ROWS = { 0, 2, 6, 10 };

    /** A different opaque colour for each of the nine parts. */
    private static int partColor(int row, int column)
    {
        return Color.rgb(40 + row * 80, 40 + column * 80, 200 - (row * 3 + column) * 20);
    }

    /**
     * The 9-part background drawn at 30 x 20: the corners keep their size from the image, the
     * edges and the centre stretch to fill the rest, every pixel from its own part.
     */
    @Test
    public void drawsNinePartImageStretchedToOtherSize()
    {
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 3; column++)
            {
                for (int y = IMAGE_ROWS[row]; y < IMAGE_ROWS[row + 1]; y++)
                {
                    for (int x = IMAGE_COLUMNS[column]; x < IMAGE_COLUMNS[column + 1]; x++)
                    {
                        image.setPixel(x, y, partColor(row, column));
                    }
                }
            }
        }

        // The arguments Background.create9PartImageRectangleBackground passes on.
        Background background = new BackgroundFactory().createImageRectangleBackground(new ImageImpl(image),
                Background.ALIGNMENT_X_SCALE_TO_FIT, 2, 3, 2, 4, null, -1);

        Bitmap target = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Drawable drawable = ((BackgroundImpl) background).getDrawable();
        drawable.setBounds(0, 0, 30, 20);
        drawable.draw(new Canvas(target));

        // Drawn parts: columns 0-1 | 2-26 | 27-29, rows 0-1 | 2-15 | 16-19.
        int[] targetColumns = { 0, 2, 27, 30 };
        int[] targetRows = { 0, 2, 16, 20 };
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 3; column++)
            {
                for (int y = targetRows[row]; y < targetRows[row + 1]; y++)
                {
                    for (int x = targetColumns[column]; x < targetColumns[column + 1]; x++)
                    {
                        assertEquals("pixel " + x + "," + y, Integer.toHexString(partColor(row, column)),
                                Integer.toHexString(target.getPixel(x, y)));
                    }
                }
            }
        }
    }
}
