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

    private void add(CharSequence text)
    {
        String trimmed = text.toString().trim();
        if (trimmed.length() > 0)
        {
            m_texts.add(trimmed);
        }
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint)
    {
        add(text);
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint)
    {
        add(text.substring(start, end));
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint)
    {
        add(text.subSequence(start, end));
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint)
    {
        add(new String(text, index, count));
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
            boolean isRtl, Paint paint)
    {
        add(text.subSequence(start, end));
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
            boolean isRtl, Paint paint)
    {
        add(new String(text, index, count));
    }
}
