/*
 * Draws a grid line inside a Shape's bounds. Style 1 fills the whole shape with a rectangle.
 * Otherwise a horizontal line runs along the top edge, dotted or dashed by a path effect, with
 * colour, thickness and style applied to the caller's Paint at draw time.
 */
package com.telrebex.android.core.ui;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class GridLineShape extends Shape
{
	private int m_color;
	
	private int m_thickness;
	
	private int m_lineStyle;
	
	public void setColor(int color)
	{
		m_color = color;
	}
	
	public void setThickness(int thickness)
	{
		m_thickness = thickness;
	}
	
	public void setLineStyle(int lineStyle)
	{
		m_lineStyle = lineStyle;
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		paint.setColor(m_color);
		paint.setStyle(Paint.Style.FILL);
		
		// Style 1 fills the whole shape, 2 is dotted, 3 is dashed
		if (m_lineStyle == 1)
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);
		else
		{
			if (m_lineStyle == 2)
				paint.setPathEffect(new DashPathEffect(new float[] {1,1}, 1));
			else if (m_lineStyle == 3)
				paint.setPathEffect(new DashPathEffect(new float[] {4,2}, 1));
			
			// Thickness only affects the line styles, and the line runs the full shape width at
			// y=0.
			paint.setStrokeWidth(m_thickness);
			canvas.drawLine(0, 0, getWidth(), 0, paint);
		}
	}
}
