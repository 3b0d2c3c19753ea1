package com.telrebex.application.toolkit.ui.layout;

/**
 * GridBagConstraints built from a constraint string, the form panels take in add: comma
 * separated key=value pairs.
 * <ul>
 * <li>hfill=fill, vfill=fill: stretch across the width or height of the cell</li>
 * <li>halign=left|center|right, valign=top|center|bottom: where the component sits when it does
 * not fill (default left and top)</li>
 * <li>colspan=n, rowspan=n: the number of columns and rows the cell spans</li>
 * </ul>
 * Keys and values are not case sensitive; an unknown key or value, or a bad number, is ignored.
 */
public class CellConstraint extends GridBagConstraints
{
	/**
	 * @param column the cell's column
	 * @param row the cell's row
	 * @param top padding above
	 * @param left padding left
	 * @param bottom padding below
	 * @param right padding right
	 * @param constraints the constraint string; null or empty for the defaults
	 */
	public CellConstraint(final int column, final int row, final int top, final int left, final int bottom, final int right,
			final String constraints)
	{
		super(column, row, top, left, bottom, right);
		parse(constraints);
	}

	/**
	 * @return the number of columns spanned
	 */
	public int ColSpan()
	{
		return m_gridwidth;
	}

	/**
	 * @return the number of rows spanned
	 */
	public int RowSpan()
	{
		return m_gridheight;
	}

	private void parse(final String constraints)
	{
		boolean hfill = false;
		boolean vfill = false;
		int halign = 0;
		int valign = 0;

		if (constraints != null)
		{
			int start = 0;
			while (start <= constraints.length())
			{
				int end = constraints.indexOf(',', start);
				if (end < 0)
				{
					end = constraints.length();
				}
				String pair = constraints.substring(start, end);
				start = end + 1;

				int equals = pair.indexOf('=');
				if (equals < 0)
				{
					continue;
				}
				String key = pair.substring(0, equals).trim().toLowerCase();
				String value = pair.substring(equals + 1).trim().toLowerCase();

				if (key.equals("hfill"))
				{
					hfill = value.equals("fill");
				}
				else if (key.equals("vfill"))
				{
					vfill = value.equals("fill");
				}
				else if (key.equals("halign"))
				{
					halign = alignment(value, "left", "right", halign);
				}
				else if (key.equals("valign"))
				{
					valign = alignment(value, "top", "bottom", valign);
				}
				else if (key.equals("colspan"))
				{
					m_gridwidth = span(value, m_gridwidth);
				}
				else if (key.equals("rowspan"))
				{
					m_gridheight = span(value, m_gridheight);
				}
			}
		}

		m_fill = hfill ? (vfill ? BOTH : HORIZONTAL) : (vfill ? VERTICAL : NONE);
		setAlignment(halign, valign);
	}

	/**
	 * @return 0 for the leading value, 1 for center, 2 for the trailing value, or the current
	 *         alignment for anything else
	 */
	private static int alignment(final String value, final String leading, final String trailing, final int current)
	{
		if (value.equals(leading))
		{
			return 0;
		}
		if (value.equals("center"))
		{
			return 1;
		}
		if (value.equals(trailing))
		{
			return 2;
		}
		return current;
	}

	private static int span(final String value, final int current)
	{
		try
		{
			int span = Integer.parseInt(value);
			return span >= 1 ? span : current;
		}
		catch (NumberFormatException e)
		{
			return current;
		}
	}
}
