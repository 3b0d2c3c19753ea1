package GarteNor.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that keeps the texts drawn on it, in drawing order: what a view paints itself (the
 * toolkit's grouped tables, toolbar buttons and stamps paint through IGraphics onto a Canvas).
 */
class TextCanvas extends Canvas
{
    private final List<String> m_texts = new ArrayList<String>();
    /** For each text kept: the middle of where it was drawn (x, y). */
    private final List<float[]> m_places = new ArrayList<float[]>();

    private TextCanvas(int width, int height)
    {
        super(Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888));
    }

    /** The non-blank texts the view draws, in order. */
    static List<String> textsOf(View view)
    {
        TextCanvas canvas = new TextCanvas(view.getWidth(), view.getHeight());
        view.draw(canvas);
        return canvas.m_texts;
    }

    /**
     * Where the view draws a text that contains this one, or its first word (a link drawn word by
     * word): the middle of the first such text drawn, in the view's coordinates; null if it draws
     * none.
     */
    static float[] placeOf(View view, String text)
    {
        TextCanvas canvas = new TextCanvas(view.getWidth(), view.getHeight());
        view.draw(canvas);
        for (int i = 0; i < canvas.m_texts.size(); i++)
        {
            String drawn = canvas.m_texts.get(i);
            if (drawn.contains(text) || text.startsWith(drawn + " "))
            {
                return canvas.m_places.get(i);
            }
        }
        return null;
    }

    /** Keeps a text drawn from x on the baseline y. */
    private void add(CharSequence text, float x, float y, Paint paint)
    {
        String trimmed = text.toString().trim();
        if (trimmed.length() > 0)
        {
            m_texts.add(trimmed);
            m_places.add(new float[] { x + paint.measureText(text.toString()) / 2, y + (paint.ascent() + paint.descent()) / 2 });
        }
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint)
    {
        add(text, x, y, paint);
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint)
    {
        add(text.substring(start, end), x, y, paint);
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint)
    {
        add(text.subSequence(start, end), x, y, paint);
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint)
    {
        add(new String(text, index, count), x, y, paint);
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
            boolean isRtl, Paint paint)
    {
        add(text.subSequence(start, end), x, y, paint);
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
            boolean isRtl, Paint paint)
    {
        add(new String(text, index, count), x, y, paint);
    }
}
