package com.telrebex.android.core.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Border;

/**
 * Implements Layout rectangle border (along side the contentrectangle)
 * rendering, can be line style or rectangle.
 */
public class BorderImpl
	extends Border
{
	//----- member variables ------------------------------------------------//
	
	private final int m_lineStyle;			// -1 for no border, 2 dotted, 3 dashed
	private final int m_borderWidth;
	
	/**Tell rounding border params*/
	private final float[] m_cornerRadii;
	/**Here we hide all the border drawing machinery into one Drawable.*/ 
	private PaintDrawable m_drawable;
	
	//two radii (x, y) for each of the four corners, as PaintDrawable.setCornerRadii() expects
	private static final int RADII_COORD_SIZE = 8;
	
	private BorderImpl(final int lineStyle, int leftMargin, int topMargin, int rightMargin, int bottomMargin, ApplicationColor color,
					   int borderWidth)
	{
		super(leftMargin, topMargin, rightMargin, bottomMargin);
		
		m_lineStyle = lineStyle;
		m_borderWidth = borderWidth;
		
		// Stays all zero until a public constructor or setCornerRadii() fills it.
		m_cornerRadii = new float[RADII_COORD_SIZE];
		
		//Calc borders drawable
		if (m_lineStyle != -1)
		{
			PaintDrawable drawable;
			if (color != null)
			{
				drawable = new PaintDrawable(color.getValue());
			}
			else
			{
				drawable = new PaintDrawable();
			}
			// STROKE draws only the outline, m_borderWidth pixels wide.
			drawable.getPaint().setStyle(Paint.Style.STROKE);
			drawable.getPaint().setStrokeWidth(m_borderWidth);
			if (m_lineStyle == 2)
			{
				// Dotted: 1 pixel on, 1 pixel off.
				drawable.getPaint().setPathEffect(new DashPathEffect(new float[] { 1, 1 }, 1));
			}
			else if (m_lineStyle == 3)
			{
				// Dashed: 4 pixels on, 2 pixels off.
				drawable.getPaint().setPathEffect(new DashPathEffect(new float[] { 4, 2 }, 1));
			}
			m_drawable = drawable;
		}
		else
		{
			// Style -1 still gets a transparent drawable, so m_drawable is never null after
			// construction.
			m_drawable = new PaintDrawable(Color.TRANSPARENT);
		}
	}
	
	
	/**
	 * Creates Border instance with given parameters,
	 * such as line style, color, width
	 * and corner radii.
	 * 
	 * @param lineStyle		Line style to use for border (-1 none, 2 dotted, 3 dashed)
	 * @param color			Border color
	 * @param width			Border width in pixels
	 * @param topLeftRadius other radii
	 */
	public BorderImpl(final int lineStyle, ApplicationColor color, int width, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius)
	{
		// Each margin is a corner radius plus the border width. For example, radius 4 and width 2
		// give a margin of 6.
		this(lineStyle, topLeftRadius + width, topRightRadius + width, bottomRightRadius + width, bottomLeftRadius + width, color, width);
		// Each corner takes two entries, an x radius and a y radius, both set to the same value.
		// This constructor stores the values in the array and applies them to the drawable.
		m_cornerRadii[0] = topLeftRadius;
		m_cornerRadii[1] = topLeftRadius;
		m_cornerRadii[2] = topRightRadius;
		m_cornerRadii[3] = topRightRadius;
		m_cornerRadii[4] = bottomRightRadius;
		m_cornerRadii[5] = bottomRightRadius;
		m_cornerRadii[6] = bottomLeftRadius;
		m_cornerRadii[7] = bottomLeftRadius;
		m_drawable.setCornerRadii(m_cornerRadii);
	}

	/**
	 * Creates Border instance with given parameters,
	 * such as line style, color, width
	 * and one radius for all corners.
	 * 
	 * @param lineStyle		Line style to use for border (-1 none, 2 dotted, 3 dashed)
	 * @param color			Border color
	 * @param width			Border width in pixels
	 * @param cornerRadius  corner radius in pixels, or 0.
	 */
	public BorderImpl(final int lineStyle, ApplicationColor color, int width, int cornerRadius)
	{
		this(lineStyle, cornerRadius + width, cornerRadius + width, cornerRadius + width, cornerRadius + width, color,
				width);
		
		for (int i = 0; i < RADII_COORD_SIZE; i++)
		{
			m_cornerRadii[i] = cornerRadius;
		}

		m_drawable.setCornerRadii(m_cornerRadii);
	}
	
	public void setCornerRadii(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
		m_cornerRadii[0] = topLeftRadius;
		m_cornerRadii[1] = topLeftRadius;
		m_cornerRadii[2] = topRightRadius;
		m_cornerRadii[3] = topRightRadius;
		m_cornerRadii[4] = bottomRightRadius;
		m_cornerRadii[5] = bottomRightRadius;
		m_cornerRadii[6] = bottomLeftRadius;
		m_cornerRadii[7] = bottomLeftRadius;
		m_drawable.setCornerRadii(m_cornerRadii);
	}
	
	//----- methods ----------------------------------------------//
	/**
	 * Renders the border.
	 * 
	 * @param screen		Native screen context
	 * @param x				X-coordinate of the depended item
	 * @param y				Y-coordinate of the depended item
	 * @param width			Width of the depended item
	 * @param height			Height of the depended item
	 */
	public void onDraw(final Canvas screen, final int x, final int y, final int width, final int height)
	{
		// Style -1 draws nothing, even though a drawable exists.
		if (m_lineStyle != -1)
		{
			//bounds start at (0, 0); x and y are not used
			m_drawable.setBounds(0, 0, width, height);
			m_drawable.draw(screen);
		}
	}
	
	public Drawable getDrawable() {
		return m_drawable;
	}
	
	public int getCornerRadius() {
		// Returns only the top-left x radius.
		return (int) m_cornerRadii[0];
	}
	
	public float[] getCornerRadii() {
		// This is the internal array itself, so writes to it change this border's stored radii.
		return m_cornerRadii;
	}
	
	/**
	 * @return the border width in pixels, as given at construction
	 */
	public int getBorderWidth() {
		return m_borderWidth;
	}
}
