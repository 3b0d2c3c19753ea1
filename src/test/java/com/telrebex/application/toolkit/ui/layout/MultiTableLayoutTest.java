package com.telrebex.application.toolkit.ui.layout;

import static org.junit.Assert.assertEquals;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.widgets.HasMetrics;
import com.telrebex.application.toolkit.ui.widgets.Stamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The lightweight layout of table rows: percent columns follow the width it is drawn at, and
 * wrapping stamps grow the row to the lines their text needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class MultiTableLayoutTest
{
	/**
	 * Column 0 is 25 percent, column 1 takes the rest by weight, column 2 is 30 pixels: drawn 400
	 * wide the cells start at 0, 100 and 370; drawn 200 wide at 0, 50 and 170.
	 */
	@Test
	public void percentColumnsFollowTheWidthDrawnAt()
	{
		MultiTableLayout layout = new MultiTableLayout(null);
		layout.setColumnWidth(0, 2, 25);
		layout.setColumnWidth(1, 0, 1);
		layout.setColumnWidth(2, 1, 30);
		layout.addLayoutStamp(imageStamp(), "halign=left");
		layout.addLayoutStamp(imageStamp(), "halign=left");
		layout.addLayoutStamp(imageStamp(), "halign=left");

		RecordingGraphics graphics = new RecordingGraphics();
		layout.paint(graphics, 0, 0, 400, 20, false);
		assertEquals("[0,0, 100,0, 370,0]", graphics.m_images.toString());

		graphics = new RecordingGraphics();
		layout.paint(graphics, 5, 7, 200, 20, false);
		assertEquals("[5,7, 55,7, 175,7]", graphics.m_images.toString());

		// Spacers keep their size; the widest row and the sum of the rows give the preferred size.
		MultiTableLayout spaced = new MultiTableLayout(null);
		spaced.addLayoutSpacer(10, 0, "halign=left");
		spaced.addLayoutStamp(imageStamp(), null);
		spaced.startNewRow();
		spaced.addLayoutSpacer(0, 5, null);
		assertEquals(new Dimension(20, 15), spaced.getPreferredSize(300));
	}

	/**
	 * A stamp drawn in wrap mode is broken into lines at its cell's width: "aaa bbb ccc" (110
	 * wide at 10 a character) in a 50 wide column needs three lines of 12.
	 */
	@Test
	public void wrappingStampsGrowTheRowToTheirLines()
	{
		MultiTableLayout layout = new MultiTableLayout(null);
		layout.setParent(new HasMetrics()
		{
			public IFontMetrics getMetrics()
			{
				return new RecordingGraphics();
			}

			public ApplicationFont getDefaultFont()
			{
				return null;
			}
		});
		layout.setColumnWidth(0, 0, 1);
		Stamp text = new Stamp();
		text.setText("aaa bbb ccc");
		text.setDrawingMode(Stamp.DRAWING_MODE_WRAP);
		layout.addLayoutStamp(text, "hfill=fill");

		assertEquals(36, layout.getPreferredSize(50).m_height);
		assertEquals(12, layout.getPreferredSize(200).m_height);

		RecordingGraphics graphics = new RecordingGraphics();
		layout.paint(graphics, 0, 0, 50, 36, false);
		assertEquals("[aaa@0, bbb@12, ccc@24]", graphics.m_strings.toString());

		// The single-line mode keeps one line, cut by the cell.
		text.setDrawingMode(Stamp.DRAWING_MODE_SINGLE_LINE);
		assertEquals(12, layout.getPreferredSize(50).m_height);
	}

	private static Stamp imageStamp()
	{
		Stamp stamp = new Stamp();
		stamp.setImage(new IImage()
		{
			public int getWidth()
			{
				return 10;
			}

			public int getHeight()
			{
				return 10;
			}

			public ApplicationColor getTransparentColor()
			{
				return null;
			}

			public void setTransparentColor(ApplicationColor color)
			{
			}
		});
		stamp.setVerticalImageAlignment(0);
		return stamp;
	}

	/** Measures 10 pixels a character and 12 a line; records what is drawn. */
	private static final class RecordingGraphics implements IGraphics
	{
		final ArrayList<String> m_images = new ArrayList<String>();
		final ArrayList<String> m_strings = new ArrayList<String>();
		private ApplicationFont m_font;
		private ApplicationColor m_color;

		public ApplicationFont getFont()
		{
			return m_font;
		}

		public void setFont(ApplicationFont font)
		{
			m_font = font;
		}

		public float getFontHeight()
		{
			return 12;
		}

		public float getStringWidth(String text)
		{
			return text.length() * 10;
		}

		public float getWrappedTextHeight(String text, float boundWidth)
		{
			return 12;
		}

		public ApplicationColor getColor()
		{
			return m_color;
		}

		public void setColor(ApplicationColor color)
		{
			m_color = color;
		}

		public void setLineStyle(int lineStyle)
		{
		}

		public void setLineWidth(int lineWidth)
		{
		}

		public void drawLine(float x1, float y1, float x2, float y2)
		{
		}

		public void drawRect(float x, float y, float width, float height)
		{
		}

		public void fillRect(float x, float y, float width, float height)
		{
		}

		public void drawString(String text, float x, float y)
		{
			m_strings.add(text + "@" + (int) y);
		}

		public void drawString(String text, float x, float y, float width, float height, int horizontalAlignment,
				int verticalAlignment, ApplicationColor color, TextShadow shadow)
		{
			m_strings.add(text + "@" + (int) y);
		}

		public void drawImage(IImage image, float x, float y)
		{
			m_images.add((int) x + "," + (int) y);
		}

		public void drawImage(IImage image, float x, float y, float width, float height, boolean stretch, boolean tile)
		{
			m_images.add((int) x + "," + (int) y);
		}

		public void clipRect(float x, float y, float width, float height)
		{
		}

		public void save()
		{
		}

		public void restore()
		{
		}
	}
}
