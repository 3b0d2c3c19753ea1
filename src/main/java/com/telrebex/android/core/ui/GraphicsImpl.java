/*
 * Draws lines, rectangles, text and bitmaps on the Canvas last passed to setCanvas, keeping
 * colour, line style and line width as state that later calls use. One anti-aliased Paint serves
 * both strokes and fills, so each drawing method sets the style and path effect it needs before it
 * draws. Text is placed by the top of its line rather than by its baseline. Every drawing call
 * needs setCanvas first, because m_canvas starts out null.
 */
package com.telrebex.android.core.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * IGraphics over an Android Canvas. The owner sets the canvas (setCanvas) before each paint; text
 * is drawn with the font metrics' TextPaint, lines and rectangles with a Paint of their own.
 */
public class GraphicsImpl extends FontMetricsImpl implements IGraphics
{
	private Canvas m_canvas;
	private final Paint m_paint;
	/**
	 * Null until setColor is called; text drawn without its own colour then keeps whatever colour
	 * the text paint had before.
	 */
	private ApplicationColor m_color;
	/** 1 solid, 2 dotted, 3 dashed */
	private int m_lineStyle = 1;
	private int m_lineWidth = 1;

	public GraphicsImpl()
	{
		m_paint = new Paint();
		m_paint.setAntiAlias(true);
	}

	public void setCanvas(Canvas canvas)
	{
		m_canvas = canvas;
	}

	public Canvas getCanvas()
	{
		return m_canvas;
	}

	@Override
	public ApplicationColor getColor()
	{
		return m_color;
	}

	@Override
	public void setColor(ApplicationColor color)
	{
		// A null colour is stored but leaves the paint's last colour in place.
		m_color = color;
		if (color != null)
		{
			m_paint.setColor(color.getValue());
		}
	}

	@Override
	public void setLineStyle(int lineStyle)
	{
		m_lineStyle = lineStyle;
	}

	@Override
	public void setLineWidth(int lineWidth)
	{
		m_lineWidth = lineWidth;
	}

	@Override
	public void drawLine(float x1, float y1, float x2, float y2)
	{
		m_canvas.drawLine(x1, y1, x2, y2, getStrokePaint());
	}

	@Override
	public void drawRect(float x, float y, float width, float height)
	{
		m_canvas.drawRect(x, y, x + width, y + height, getStrokePaint());
	}

	@Override
	public void fillRect(float x, float y, float width, float height)
	{
		// Drops any dash effect that an earlier dotted or dashed stroke left on the shared paint.
		m_paint.setPathEffect(null);
		m_paint.setStyle(Paint.Style.FILL);
		m_canvas.drawRect(x, y, x + width, y + height, m_paint);
	}

	/**
	 * The line paint for the current width and style: dotted is 1 on 1 off, dashed 4 on 2 off.
	 */
	private Paint getStrokePaint()
	{
		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setStrokeWidth(m_lineWidth);
		// Any style other than 2 or 3 draws a solid line.
		if (m_lineStyle == 2)
		{
			m_paint.setPathEffect(new DashPathEffect(new float[] { 1, 1 }, 1));
		}
		else if (m_lineStyle == 3)
		{
			m_paint.setPathEffect(new DashPathEffect(new float[] { 4, 2 }, 1));
		}
		else
		{
			m_paint.setPathEffect(null);
		}
		return m_paint;
	}

	@Override
	public void drawString(String text, float x, float y)
	{
		drawText(text, x, y, m_color, null);
	}

	@Override
	public void drawString(String text, float x, float y, float width, float height, int horizontalAlignment,
			int verticalAlignment, ApplicationColor color, TextShadow shadow)
	{
		if (text == null)
		{
			return;
		}
		float left = x;
		if (horizontalAlignment == 1)
		{
			// Worked example: a width of 100 and a text width of 40 give left = x + 30.
			left = x + (width - getStringWidth(text)) / 2;
		}
		else if (horizontalAlignment == 2)
		{
			left = x + width - getStringWidth(text);
		}

		float top = y;
		if (verticalAlignment == 1)
		{
			// Worked example: a height of 20 and a font height of 14 give top = y + 3.
			top = y + (height - getFontHeight()) / 2;
		}
		else if (verticalAlignment == 2)
		{
			top = y + height - getFontHeight();
		}

		drawText(text, left, top, color != null ? color : m_color, shadow);
	}

	/**
	 * Draws one line of text with its top at y; the baseline is one ascent lower.
	 */
	private void drawText(String text, float x, float top, ApplicationColor color, TextShadow shadow)
	{
		if (text == null)
		{
			return;
		}
		if (color != null)
		{
			// The colour stays on the shared text paint for later calls.
			m_textPaint.setColor(color.getValue());
		}
		if (shadow != null && shadow.getShadowColor() != null)
		{
			m_textPaint.setShadowLayer(1, shadow.getShadowXOffset(), shadow.getShadowYOffset(),
					shadow.getShadowColor().getValue());
		}
		// Ascent is negative, so subtracting it moves down: a top of 10 and an ascent of -12 give
		// a baseline of 22.
		m_canvas.drawText(text, x, top - m_textPaint.ascent(), m_textPaint);
		if (shadow != null)
		{
			// Clears the shadow so that later text drawn on the shared text paint does not inherit
			// it.
			m_textPaint.clearShadowLayer();
		}
	}

	@Override
	public void drawImage(IImage image, float x, float y)
	{
		Bitmap bitmap = getBitmap(image);
		if (bitmap != null)
		{
			m_canvas.drawBitmap(bitmap, x, y, null);
		}
	}

	@Override
	public void drawImage(IImage image, float x, float y, float width, float height, boolean stretch, boolean tile)
	{
		Bitmap bitmap = getBitmap(image);
		if (bitmap == null)
		{
			return;
		}
		// save and restore keep the clip below to this call only.
		m_canvas.save();
		m_canvas.clipRect(x, y, x + width, y + height);
		if (stretch)
		{
			m_canvas.drawBitmap(bitmap, null, new RectF(x, y, x + width, y + height), null);
		}
		else if (tile)
		{
			int imageWidth = bitmap.getWidth();
			int imageHeight = bitmap.getHeight();
			// A zero-sized bitmap would make the loop steps 0 and never end.
			if (imageWidth > 0 && imageHeight > 0)
			{
				// Tiles start at x,y and the clip cuts off the last row and column: a width of 50
				// with 20-wide tiles draws at x, x+20 and x+40, the last one showing only 10.
				for (float top = y; top < y + height; top += imageHeight)
				{
					for (float left = x; left < x + width; left += imageWidth)
					{
						m_canvas.drawBitmap(bitmap, left, top, null);
					}
				}
			}
		}
		else
		{
			m_canvas.drawBitmap(bitmap, x, y, null);
		}
		m_canvas.restore();
	}

	private static Bitmap getBitmap(IImage image)
	{
		// Images of any other IImage class give null, so drawImage then draws nothing.
		return image instanceof ImageImpl ? ((ImageImpl) image).getImage() : null;
	}

	@Override
	public void clipRect(float x, float y, float width, float height)
	{
		// Clips accumulate and narrow the area until the next restore.
		m_canvas.clipRect(x, y, x + width, y + height);
	}

	@Override
	public void save()
	{
		m_canvas.save();
	}

	@Override
	public void restore()
	{
		m_canvas.restore();
	}
}
