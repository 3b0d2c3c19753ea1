// Stand-in for the brokerage's server (which can't be had): a small RGB raster that draws the chart
// and security images and encodes them as PNG.
package standin.server.brokerage;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Pixels are 0xRRGGBB. Drawing clips to the raster. Text uses a built-in 5x7 font of digits,
 * capital letters and the signs of prices ("$.,%-+:/()"); other characters draw as spaces.
 */
final class Picture
{
	private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ.,$%-+:/()";
	/** Seven rows of five bits per character of CHARS, each row one base-32 digit. */
	private static final String GLYPHS = "EHJLPHE4C4444EEH1248VV2421HE26AIV22VGU11HE68GUHHEV124888EHHEHHEEHHF12CEHHVHHHUHHUHHUEHGGGHESIHHHISVGGUGGVVGGUGGGEHGNHHFHHHVHHHE44444E72222ICHIKOKIHGGGGGGVHRLLHHHHHPLJHHEHHHHHEUHHUGGGEHHHLIDUHHUKIHFGGE11UV444444HHHHHHEHHHHHA4HHHLLLAHHA4AHHHHA4444V1248GV00000CC0000C484FKE5U4OP248J3000V000044V4400CC0CC001248G024888428422248";

	private final int m_width;
	private final int m_height;
	private final int[] m_pixels;

	Picture(int width, int height, int background)
	{
		m_width = width;
		m_height = height;
		m_pixels = new int[width * height];
		Arrays.fill(m_pixels, background);
	}

	void set(int x, int y, int color)
	{
		if (x >= 0 && y >= 0 && x < m_width && y < m_height)
		{
			m_pixels[y * m_width + x] = color;
		}
	}

	void fillRect(int x, int y, int w, int h, int color)
	{
		for (int j = Math.max(0, y); j < Math.min(m_height, y + h); j++)
		{
			for (int i = Math.max(0, x); i < Math.min(m_width, x + w); i++)
			{
				m_pixels[j * m_width + i] = color;
			}
		}
	}

	/** A vertical band from top to bottom whose colour runs from one colour to the other. */
	void fillGradient(int x, int y, int w, int h, int top, int bottom)
	{
		for (int j = 0; j < h; j++)
		{
			fillRect(x, y + j, w, 1, mix(top, bottom, h <= 1 ? 0 : j / (double) (h - 1)));
		}
	}

	void line(int x0, int y0, int x1, int y1, int color)
	{
		int dx = Math.abs(x1 - x0);
		int dy = -Math.abs(y1 - y0);
		int sx = x0 < x1 ? 1 : -1;
		int sy = y0 < y1 ? 1 : -1;
		int err = dx + dy;
		while (true)
		{
			set(x0, y0, color);
			if (x0 == x1 && y0 == y1)
			{
				break;
			}
			int e2 = 2 * err;
			if (e2 >= dy)
			{
				err += dy;
				x0 += sx;
			}
			if (e2 <= dx)
			{
				err += dx;
				y0 += sy;
			}
		}
	}

	/** A horizontal line of dashes. */
	void dashes(int x0, int x1, int y, int color)
	{
		for (int x = x0; x <= x1; x++)
		{
			if ((x - x0) % 6 < 3)
			{
				set(x, y, color);
			}
		}
	}

	void fillCircle(int cx, int cy, int r, int color)
	{
		for (int y = -r; y <= r; y++)
		{
			for (int x = -r; x <= r; x++)
			{
				if (x * x + y * y <= r * r)
				{
					set(cx + x, cy + y, color);
				}
			}
		}
	}

	/** Fills a polygon by the even-odd rule, scan line by scan line. */
	void fillPolygon(int[] xs, int[] ys, int color)
	{
		int n = xs.length;
		for (int y = 0; y < m_height; y++)
		{
			double sy = y + 0.5;
			double[] cuts = new double[n];
			int count = 0;
			for (int i = 0; i < n; i++)
			{
				int j = (i + 1) % n;
				if ((ys[i] <= sy && ys[j] > sy) || (ys[j] <= sy && ys[i] > sy))
				{
					cuts[count++] = xs[i] + (sy - ys[i]) * (xs[j] - xs[i]) / (double) (ys[j] - ys[i]);
				}
			}
			Arrays.sort(cuts, 0, count);
			for (int k = 0; k + 1 < count; k += 2)
			{
				for (int x = (int) Math.ceil(cuts[k] - 0.5); x <= (int) Math.floor(cuts[k + 1] - 0.5); x++)
				{
					set(x, y, color);
				}
			}
		}
	}

	/** Draws text with its top left corner at (x, y); scale 1 gives 6 pixels a character. */
	void text(String text, int x, int y, int scale, int color)
	{
		String upper = text.toUpperCase(Locale.US);
		for (int c = 0; c < upper.length(); c++)
		{
			int index = CHARS.indexOf(upper.charAt(c));
			if (index >= 0)
			{
				for (int row = 0; row < 7; row++)
				{
					int bits = Character.digit(GLYPHS.charAt(index * 7 + row), 32);
					for (int col = 0; col < 5; col++)
					{
						if ((bits & (16 >> col)) != 0)
						{
							fillRect(x + (c * 6 + col) * scale, y + row * scale, scale, scale, color);
						}
					}
				}
			}
		}
	}

	static int textWidth(String text, int scale)
	{
		return text.length() * 6 * scale - scale;
	}

	static int mix(int a, int b, double t)
	{
		int r = (int) Math.round(((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
		int g = (int) Math.round(((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
		int bl = (int) Math.round((a & 255) * (1 - t) + (b & 255) * t);
		return (r << 16) | (g << 8) | bl;
	}

	/** The PNG file: 8-bit RGB, no interlace, each row unfiltered. */
	byte[] toPng()
	{
		byte[] raw = new byte[m_height * (1 + 3 * m_width)];
		int p = 0;
		for (int y = 0; y < m_height; y++)
		{
			raw[p++] = 0;
			for (int x = 0; x < m_width; x++)
			{
				int c = m_pixels[y * m_width + x];
				raw[p++] = (byte) (c >> 16);
				raw[p++] = (byte) (c >> 8);
				raw[p++] = (byte) c;
			}
		}
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished())
		{
			compressed.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.end();

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(0x89);
		png.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
		byte[] header = new byte[13];
		putInt(header, 0, m_width);
		putInt(header, 4, m_height);
		header[8] = 8;
		header[9] = 2;
		chunk(png, "IHDR", header);
		chunk(png, "IDAT", compressed.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data)
	{
		byte[] length = new byte[4];
		putInt(length, 0, data.length);
		out.writeBytes(length);
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		out.writeBytes(typeBytes);
		out.writeBytes(data);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		byte[] sum = new byte[4];
		putInt(sum, 0, (int) crc.getValue());
		out.writeBytes(sum);
	}

	private static void putInt(byte[] bytes, int offset, int value)
	{
		bytes[offset] = (byte) (value >>> 24);
		bytes[offset + 1] = (byte) (value >>> 16);
		bytes[offset + 2] = (byte) (value >>> 8);
		bytes[offset + 3] = (byte) value;
	}
}
