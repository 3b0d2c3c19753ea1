/*
 * Each test builds a TableLayout, sets column widths and row heights (type 0 with a weight, type 1
 * with pixels), and adds children through FakeContainer, which keeps them in order and passes each
 * to the layout with its constraint string; startNewRow between adds opens the next row.
 * layoutContainer then places every child through setDimensions, which FakeComponent records for
 * assertBounds, and preferredLayoutDimensions is checked against the measured grid. Widths and
 * heights are set before layoutContainer runs; the gap test runs layout a second time over the
 * same children after changing the gaps.
 */
package com.telrebex.application.toolkit.ui.layout;

import static org.junit.Assert.assertEquals;

import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.Insets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The grid layout under the present TableLayout: where each child ends up for the constraint
 * strings panels pass and for column widths and row heights of each type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class TableLayoutTest
{
	/**
	 * Three columns: 50 pixels, weight 1 and weight 2, in a container 350 wide. The fixed column
	 * keeps its pixels, the weighted ones share the 260 left over after their content (20 each)
	 * one to two: 20 + 86 and 20 + 174.
	 */
	@Test
	public void sharesExtraWidthByWeightAndKeepsPixelColumns()
	{
		TableLayout layout = new TableLayout(null, 0, 0);
		FakeContainer container = new FakeContainer(layout, 350, 100);
		layout.setColumnWidth(0, 1, 50);
		layout.setColumnWidth(1, 0, 1);
		layout.setColumnWidth(2, 0, 2);

		FakeComponent a = container.add(20, 10, "hfill=fill");
		FakeComponent b = container.add(20, 10, "hfill=fill");
		FakeComponent c = container.add(20, 10, "hfill=fill");
		layout.startNewRow();
		FakeComponent d = container.add(80, 10, null);

		// Pixel column 0 takes 50 of 350; the weighted columns share 350 - 50 - 20 - 20 = 260 one
		// to two, so b spans x 50 to 156 and c spans 156 to 350.
		layout.layoutContainer(container);

		a.assertBounds(0, 0, 50, 10);
		b.assertBounds(50, 0, 106, 10);
		c.assertBounds(156, 0, 194, 10);
		// A wider child in the fixed column is cut to the column; it keeps the left top.
		d.assertBounds(0, 10, 50, 10);
		// The width reported after layout is content plus share: 20 + 86.
		assertEquals(106, layout.getColumnWidth(1));

		// Without weights the grid keeps its measured size at the top left.
		TableLayout plain = new TableLayout(null, 0, 0);
		FakeContainer loose = new FakeContainer(plain, 350, 100);
		FakeComponent e = loose.add(30, 10, "hfill=fill");
		FakeComponent f = loose.add(40, 10, "hfill=fill");
		// With no width settings each column is as wide as its child, 30 and 40, so hfill has no
		// extra room and 280 of the 350 stay empty.
		plain.layoutContainer(loose);
		e.assertBounds(0, 0, 30, 10);
		f.assertBounds(30, 0, 40, 10);
		assertEquals(new Dimension(70, 10), plain.preferredLayoutDimensions(loose));
	}

	/**
	 * Rows: a 30-pixel row and a weighted row taking the rest of 100. Children align and fill in
	 * their cells as their constraint strings say; misspelt values are ignored.
	 */
	@Test
	public void placesChildrenInTheirCellsByConstraints()
	{
		TableLayout layout = new TableLayout(null, 0, 0);
		FakeContainer container = new FakeContainer(layout, 200, 100);
		layout.setColumnWidth(0, 1, 100);
		layout.setColumnWidth(1, 1, 100);
		layout.setRowHeight(0, 1, 30);
		layout.setRowHeight(1, 0, 1);

		FakeComponent centred = container.add(20, 10, "halign=center,valign=center");
		FakeComponent right = container.add(20, 10, "halign=right,valign=bottom");
		layout.startNewRow();
		FakeComponent spanning = container.add(20, 10, "colspan=2,hfill=fill,vfill=fill");
		layout.startNewRow();
		FakeComponent typo = container.add(20, 10, "valign=venter,halign=left");

		// In the 100 by 30 cell at 0,0 the centred child sits at (100 - 20) / 2 = 40 and (30 - 10)
		// / 2 = 10; the right and bottom child in the cell at x 100 sits at 100 + 100 - 20 = 180
		// and 30 - 10 = 20.
		layout.layoutContainer(container);

		centred.assertBounds(40, 10, 20, 10);
		right.assertBounds(180, 20, 20, 10);
		// Row 1 is weighted: it takes 100 - 30 - 10 (row 2) = 60.
		spanning.assertBounds(0, 30, 200, 60);
		// The unknown valign value leaves the child at the top left of row 2, which starts at 30 +
		// 60 = 90.
		typo.assertBounds(0, 90, 20, 10);
	}

	/**
	 * A cell spanning rows keeps its columns busy, so the next row's child moves right; an
	 * invisible child takes no room; gaps pad every cell on both sides.
	 */
	@Test
	public void skipsBusyColumnsHiddenChildrenAndPadsWithGaps()
	{
		TableLayout layout = new TableLayout(null, 0, 0);
		FakeContainer container = new FakeContainer(layout, 300, 100);

		FakeComponent tall = container.add(10, 30, "rowspan=2,vfill=fill");
		FakeComponent top = container.add(40, 10, null);
		layout.startNewRow();
		FakeComponent below = container.add(40, 10, null);
		FakeComponent hidden = container.add(500, 500, null);
		// Made invisible before layout, so its 500 by 500 size must not widen column 1 or heighten
		// row 1.
		hidden.m_visible = false;

		layout.layoutContainer(container);

		tall.assertBounds(0, 0, 10, 30);
		top.assertBounds(10, 0, 40, 10);
		// Column 0 is still taken by the row-spanning child, which also made row 1 taller (20).
		below.assertBounds(10, 10, 40, 10);
		// Columns are 10 (tall) and 40 wide; rows 10 and 20 add up to the 30 of the spanning
		// child, and the hidden child counts nowhere.
		assertEquals(new Dimension(50, 30), layout.preferredLayoutDimensions(container));

		layout.setHGap(5);
		layout.setVGap(2);
		// Every cell gets 5 on each side and 2 above and below: column 0 becomes 10 + 10 = 20
		// wide, so top starts at 20 + 5 = 25.
		layout.layoutContainer(container);
		tall.assertBounds(5, 2, 10, 30);
		top.assertBounds(25, 2, 40, 10);
		// Width is (10 + 10) + (40 + 10) = 70; height is the spanning child's 30 plus 2 above and
		// below, 34, which its two rows together cover.
		assertEquals(new Dimension(70, 34), layout.preferredLayoutDimensions(container));
	}

	/**
	 * A fixed-size container whose child list is the order the layout reads; its insets are null
	 * and its own size setters ignore their arguments, so only the children move.
	 */
	private static final class FakeContainer implements ILayoutContainer
	{
		private final TableLayout m_layout;
		private final ArrayList<ILayoutComponent> m_components = new ArrayList<ILayoutComponent>();
		private final Dimension m_size;

		FakeContainer(final TableLayout layout, final int width, final int height)
		{
			m_layout = layout;
			m_size = new Dimension(width, height);
		}

		/**
		 * Registers the child with the layout right after appending it, so its constraint string
		 * belongs to the row the layout is on; a startNewRow between two calls puts the second
		 * child on the next row.
		 */
		FakeComponent add(final int width, final int height, final String constraints)
		{
			FakeComponent component = new FakeComponent(width, height);
			m_components.add(component);
			m_layout.addLayoutComponent(component, constraints);
			return component;
		}

		public ILayoutComponent getComponent(int n)
		{
			return m_components.get(n);
		}

		public int getComponentCount()
		{
			return m_components.size();
		}

		public ILayoutComponent[] getComponents()
		{
			return m_components.toArray(new ILayoutComponent[m_components.size()]);
		}

		public Insets getInsets()
		{
			return null;
		}

		public ILayoutManager getLayout()
		{
			return m_layout;
		}

		public boolean isHorizontal()
		{
			return false;
		}

		public boolean isLeftToRight()
		{
			return true;
		}

		public int getX()
		{
			return 0;
		}

		public int getY()
		{
			return 0;
		}

		public int getWidth()
		{
			return m_size.m_width;
		}

		public int getHeight()
		{
			return m_size.m_height;
		}

		public Dimension getDimensions()
		{
			return m_size;
		}

		public void setComponentSize(int width, int height)
		{
		}

		public void setDimensions(int x, int y, int width, int height)
		{
		}

		public Dimension getPreferredDimensions()
		{
			// The container measures as its grid does, and the minimum and maximum sizes below
			// reuse this value.
			return m_layout.preferredLayoutDimensions(this);
		}

		public void setPreferredDimensions(Dimension dimensions)
		{
		}

		public boolean isPreferredDimensionSet()
		{
			return false;
		}

		public Dimension getMinimumDimensions()
		{
			return getPreferredDimensions();
		}

		public void setMinimumDimensions(Dimension dimensions)
		{
		}

		public boolean isMinimumDimensionSet()
		{
			return false;
		}

		public Dimension getMaximumDimensions()
		{
			return getPreferredDimensions();
		}

		public void setMaximumDimension(Dimension dimensions)
		{
		}

		public boolean isMaximumDimensionSet()
		{
			return false;
		}

		public float getAlignmentX()
		{
			return 0;
		}

		public float getAlignmentY()
		{
			return 0;
		}

		public boolean isComponentVisible()
		{
			return true;
		}

		public void setComponentVisible(boolean visible)
		{
		}

		public void invalidateLayout()
		{
		}

		public void validateLayout()
		{
		}
	}

	/**
	 * A child whose preferred, minimum and maximum sizes all equal the size it was made with; its
	 * bounds stay -1 until the layout calls setDimensions.
	 */
	private static final class FakeComponent implements ILayoutComponent
	{
		private final Dimension m_preferred;
		private boolean m_visible = true;
		private int m_x = -1;
		private int m_y = -1;
		private int m_width = -1;
		private int m_height = -1;

		FakeComponent(final int width, final int height)
		{
			m_preferred = new Dimension(width, height);
		}

		void assertBounds(final int x, final int y, final int width, final int height)
		{
			// Compares the bounds as one "x,y wxh" string so a failure shows all four values at
			// once.
			assertEquals("bounds", x + "," + y + " " + width + "x" + height, m_x + "," + m_y + " " + m_width + "x" + m_height);
		}

		public int getX()
		{
			return m_x;
		}

		public int getY()
		{
			return m_y;
		}

		public int getWidth()
		{
			return m_width;
		}

		public int getHeight()
		{
			return m_height;
		}

		public Dimension getDimensions()
		{
			return new Dimension(m_width, m_height);
		}

		/**
		 * Ignored, so only setDimensions records bounds and the assertions see exactly what
		 * layoutContainer placed.
		 */
		public void setComponentSize(int width, int height)
		{
		}

		public void setDimensions(int x, int y, int width, int height)
		{
			m_x = x;
			m_y = y;
			m_width = width;
			m_height = height;
		}

		public Dimension getPreferredDimensions()
		{
			return m_preferred;
		}

		public void setPreferredDimensions(Dimension dimensions)
		{
		}

		public boolean isPreferredDimensionSet()
		{
			return true;
		}

		public Dimension getMinimumDimensions()
		{
			return m_preferred;
		}

		public void setMinimumDimensions(Dimension dimensions)
		{
		}

		public boolean isMinimumDimensionSet()
		{
			return true;
		}

		public Dimension getMaximumDimensions()
		{
			return m_preferred;
		}

		public void setMaximumDimension(Dimension dimensions)
		{
		}

		public boolean isMaximumDimensionSet()
		{
			return false;
		}

		public float getAlignmentX()
		{
			return 0;
		}

		public float getAlignmentY()
		{
			return 0;
		}

		public boolean isComponentVisible()
		{
			// TableLayout reads this flag; the hidden child in the gap test relies on it to take
			// no room.
			return m_visible;
		}

		public void setComponentVisible(boolean visible)
		{
			m_visible = visible;
		}

		public void invalidateLayout()
		{
		}

		public void validateLayout()
		{
		}
	}
}
