/*
 * Measures text through an Android TextPaint. The paint starts as a plain anti-aliased one and is
 * replaced by the paint built for a font once setFont is called. Wrapped height multiplies the
 * single-line height by the line count of a StaticLayout built at the bound width.
 */
package com.telrebex.android.core.ui;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;

public class FontMetricsImpl implements IFontMetrics
{
	protected ApplicationFont m_font;
	
	protected TextPaint m_textPaint;
	
	public FontMetricsImpl()
	{
		m_textPaint = new TextPaint();
		m_textPaint.setAntiAlias(true);
	}
	
	@Override
	public ApplicationFont getFont()
	{
		return m_font;
	}

	@Override
	public float getFontHeight()
	{
		// ascent is negative above the baseline, so its absolute value plus descent gives the full
		// line height; e.g. ascent -12 and descent 4 give 16.
		return Math.abs(m_textPaint.ascent()) + m_textPaint.descent();
	}

	@Override
	public float getStringWidth(String text)
	{
		return m_textPaint.measureText(text);
	}

	@Override
	public float getWrappedTextHeight(String text, float boundWidth)
	{
		float height = 0;
		if (text != null)
		{
			// Spacing 1.0 with no extra keeps plain line breaks; the float width is truncated, so
			// 120.9 wraps at 120 pixels.
			StaticLayout layout = new StaticLayout(text, m_textPaint, (int)boundWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
			int lineCount = layout.getLineCount();
			// Three lines at a font height of 16 give 48; null text skips the layout and gives 0.
			height = getFontHeight() * (float)lineCount;
		}
		return height;
	}
	
	@Override
	public void setFont(ApplicationFont font)
	{
		m_font = font;
		// This replaces the paint outright, so a paint given earlier through setTextPaint is
		// dropped.
		m_textPaint = FontProvider.getPaintForFont(font);
	}
	
	public void setTextPaint(TextPaint paint)
	{
		m_textPaint = paint;
	}
	
	public TextPaint getTextPaint()
	{
		return m_textPaint;
	}
}
