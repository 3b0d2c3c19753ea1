package com.telrebex.application.toolkit.ui;

/**
 * Places a floating container (alert, popover) relative to an anchor drawable: a point on the
 * anchor, given by its relative x and y alignment, meets a point on the container, given by its
 * own alignment. Alignments: 0 left/top, 1 center, 2 right/bottom. A null anchor means the screen.
 */
public class AnchorPosition
{
	private final int m_anchorRelativeX;
	private final int m_anchorRelativeY;
	private final Drawable m_anchor;
	private final int m_alignmentX;
	private final int m_alignmentY;

	public AnchorPosition(final int anchorRelativeX, final int anchorRelativeY, final Drawable anchor, final int alignmentX,
			final int alignmentY)
	{
		m_anchorRelativeX = anchorRelativeX;
		m_anchorRelativeY = anchorRelativeY;
		m_anchor = anchor;
		m_alignmentX = alignmentX;
		m_alignmentY = alignmentY;
	}

	public int getAnchorRelativeX()
	{
		return m_anchorRelativeX;
	}

	public int getAnchorRelativeY()
	{
		return m_anchorRelativeY;
	}

	public Drawable getAnchor()
	{
		return m_anchor;
	}

	public int getAlignmentX()
	{
		return m_alignmentX;
	}

	public int getAlignmentY()
	{
		return m_alignmentY;
	}
}
