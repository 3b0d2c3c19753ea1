package com.telrebex.android.core.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import com.telrebex.application.toolkit.ui.ApplicationFont;

/**
 * Provides fonts
 */
public class FontProvider
{
	/**
	 * Get a TextPaint for the given font
	 * @param font The font
	 * @return The text paint
	 */
	public static TextPaint getPaintForFont(ApplicationFont font)
	{
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		
		// A null font yields a default anti-aliased paint.
		if (font != null)
		{
			if (font.isUnderlined())
				textPaint.setUnderlineText(true);
			
			if (font.isStrikeThrough())
				textPaint.setStrikeThruText(true);
			
			textPaint.setTypeface(getTypeFaceForFont(font));
			// Size is in scaled pixels, so it follows density and the user's font scale; 12sp at
			// density 2 and scale 1 gives 24px.
			textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
					font.getSize(), Display.getDisplayMetrics()));
		}
		
		return textPaint;
	}
	
	/**
	 * Get the typeface for the given font
	 * @param font The font
	 * @return The typeface
	 */
	public static Typeface getTypeFaceForFont(ApplicationFont font)
	{
		// Requires a non-null font; 0 is the plain style when neither bold nor italic is set.
		int style = 0;
		if (font.isBold() && font.isItalic())
			style = Typeface.BOLD_ITALIC;
		else if (font.isBold())
			style = Typeface.BOLD;
		else if (font.isItalic())
			style = Typeface.ITALIC;
		
		return Typeface.create(font.getFamily(), style);
	}
}
