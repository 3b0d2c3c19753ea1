// Stand-in for the brokerage's server (which can't be had): the price charts and security pictures
// it draws for the app, as PNG images.
package standin.server.brokerage;

import java.util.Locale;
import java.util.Random;

/**
 * Charts are drawn from the request: the symbol's price series over the period, at the asked
 * size, with volume bars when asked. A series is made up but fixed for a symbol and period: it
 * starts at the previous close (one day) or a made-up earlier price and ends at the last price.
 * Security pictures are small scenes; an unknown user name always gets the same decoy scene and
 * phrase.
 */
final class Pictures
{
	/** The periods of GetChart's ChartDayRange and their labels. */
	static final String[] PERIODS = { "OneDay", "FiveDays", "OneMonth", "SixMonths", "OneYear", "ThreeYears", "FiveYears", "TenYears" };
	private static final String[] PERIOD_LABELS = { "1D", "5D", "1M", "6M", "1Y", "3Y", "5Y", "10Y" };
	private static final int[] PERIOD_POINTS = { 78, 65, 22, 126, 252, 156, 260, 120 };
	private static final double[] PERIOD_SWING = { 0.012, 0.03, 0.06, 0.15, 0.2, 0.35, 0.45, 0.6 };
	private static final double[] PERIOD_YEARS = { 0, 5 / 252.0, 1 / 12.0, 0.5, 1, 3, 5, 10 };

	/** The security pictures investors choose from. */
	static final String[] SCENES = { "sailboat", "lighthouse", "mountains", "kite", "sunflower", "cabin" };
	private static final String[] DECOY_PHRASES = { "Morning fog on the river", "Pebbles in a glass jar", "Lanterns along the pier",
			"A fox in the orchard", "Two owls at dusk", "Green hills after rain" };

	/** Security pictures are this size. */
	static final int SCENE_WIDTH = 100;
	static final int SCENE_HEIGHT = 75;

	private static final int WHITE = 0xFFFFFF;
	private static final int GRID = 0xE3E3E3;
	private static final int LABEL = 0x555555;
	private static final int UP = 0x1E8C32;
	private static final int UP_FILL = 0xDDF1DF;
	private static final int DOWN = 0xC0392B;
	private static final int DOWN_FILL = 0xF7DEDB;

	private Pictures()
	{
	}

	static int periodIndex(String period)
	{
		for (int i = 0; i < PERIODS.length; i++)
		{
			if (PERIODS[i].equals(period))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * The closing prices of a symbol over a period (index of PERIODS), oldest first, ending at the
	 * last price. elapsed is the share of today's session that has passed (one day only).
	 */
	static double[] series(Security security, int period, double elapsed)
	{
		int n = period == 0 ? Math.max(2, (int) Math.round(PERIOD_POINTS[0] * elapsed)) : PERIOD_POINTS[period];
		Random random = new Random((security.m_symbol + "/" + PERIODS[period]).hashCode());
		double end = security.m_price;
		double start;
		if (period == 0)
		{
			start = security.m_previousClose;
		}
		else
		{
			double years = PERIOD_YEARS[period];
			double growth = 0.07 * years + random.nextGaussian() * 0.18 * Math.sqrt(years);
			start = end / Math.exp(Math.max(-1.5, Math.min(1.5, growth)));
		}
		double[] walk = new double[n];
		for (int i = 1; i < n; i++)
		{
			walk[i] = walk[i - 1] + random.nextGaussian();
		}
		double sigma = end * PERIOD_SWING[period] / Math.sqrt(n);
		double[] prices = new double[n];
		for (int i = 0; i < n; i++)
		{
			double t = i / (double) (n - 1);
			prices[i] = Math.max(end * 0.05, start + (end - start) * t + (walk[i] - walk[n - 1] * t) * sigma);
		}
		prices[n - 1] = end;
		return prices;
	}

	/** The chart PNG of a symbol over a period at a size, with volume bars when asked. */
	static byte[] chart(Security security, int period, int width, int height, boolean volume, double elapsed)
	{
		double[] prices = series(security, period, elapsed);
		Picture picture = new Picture(width, height, WHITE);
		boolean up = prices[prices.length - 1] >= (period == 0 ? security.m_previousClose : prices[0]);
		int line = up ? UP : DOWN;
		boolean labels = width >= 120 && height >= 60;

		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (double price : prices)
		{
			min = Math.min(min, price);
			max = Math.max(max, price);
		}
		if (period == 0)
		{
			min = Math.min(min, security.m_previousClose);
			max = Math.max(max, security.m_previousClose);
		}
		double pad = Math.max((max - min) * 0.08, max * 0.002);
		min -= pad;
		max += pad;

		int left = 4;
		int right = width - (labels ? Picture.textWidth(Format.plainPrice(max), 1) + 8 : 4);
		int top = labels ? 14 : 3;
		int bottom = height - 4 - (volume ? height / 5 : 0);
		if (right <= left + 2 || bottom <= top + 2)
		{
			return picture.toPng();
		}

		for (int g = 0; g <= 4; g++)
		{
			int y = top + (bottom - top) * g / 4;
			picture.line(left, y, right, y, GRID);
			if (labels)
			{
				double value = max - (max - min) * g / 4;
				picture.text(Format.plainPrice(value), right + 5, y - 3, 1, LABEL);
			}
		}
		for (int g = 0; g <= 4; g++)
		{
			int x = left + (right - left) * g / 4;
			picture.line(x, top, x, bottom, GRID);
		}

		int n = prices.length;
		int slots = period == 0 ? PERIOD_POINTS[0] : n;
		int[] xs = new int[n];
		int[] ys = new int[n];
		for (int i = 0; i < n; i++)
		{
			xs[i] = left + (int) Math.round((right - left) * i / (double) Math.max(1, slots - 1));
			ys[i] = top + (int) Math.round((bottom - top) * (max - prices[i]) / (max - min));
		}
		int fill = up ? UP_FILL : DOWN_FILL;
		for (int i = 0; i + 1 < n; i++)
		{
			for (int x = xs[i]; x <= xs[i + 1]; x++)
			{
				double t = xs[i + 1] == xs[i] ? 0 : (x - xs[i]) / (double) (xs[i + 1] - xs[i]);
				int y = (int) Math.round(ys[i] + (ys[i + 1] - ys[i]) * t);
				picture.fillRect(x, y, 1, bottom - y, fill);
			}
		}
		if (period == 0)
		{
			int y = top + (int) Math.round((bottom - top) * (max - security.m_previousClose) / (max - min));
			picture.dashes(left, right, y, LABEL);
		}
		for (int i = 0; i + 1 < n; i++)
		{
			picture.line(xs[i], ys[i], xs[i + 1], ys[i + 1], line);
			picture.line(xs[i], ys[i] + 1, xs[i + 1], ys[i + 1] + 1, line);
		}

		if (volume)
		{
			Random random = new Random((security.m_symbol + "/volume/" + PERIODS[period]).hashCode());
			int base = height - 2;
			int room = height / 5 - 4;
			for (int i = 0; i < n; i++)
			{
				int bar = (int) Math.round(room * (0.25 + 0.75 * random.nextDouble()));
				int w = Math.max(1, (right - left) / Math.max(1, slots) - 1);
				picture.fillRect(xs[i], base - bar, w, bar, i > 0 && prices[i] < prices[i - 1] ? DOWN : UP);
			}
		}
		if (labels)
		{
			picture.text(security.m_symbol + " " + PERIOD_LABELS[period], left, 3, 1, LABEL);
		}
		return picture.toPng();
	}

	/** The decoy scene of an unknown user name: always the same one for the same name. */
	static String decoyScene(String userName)
	{
		return SCENES[Math.floorMod(userName.trim().toLowerCase(Locale.US).hashCode(), SCENES.length)];
	}

	static String decoyPhrase(String userName)
	{
		return DECOY_PHRASES[Math.floorMod(userName.trim().toLowerCase(Locale.US).hashCode() / 7, DECOY_PHRASES.length)];
	}

	/** A security picture: one of SCENES, drawn at SCENE_WIDTH x SCENE_HEIGHT. */
	static byte[] scene(String name)
	{
		int w = SCENE_WIDTH;
		int h = SCENE_HEIGHT;
		Picture p = new Picture(w, h, WHITE);
		int horizon = h * 2 / 3;
		if (name.equals("lighthouse"))
		{
			p.fillGradient(0, 0, w, horizon, 0x2B3A67, 0xF2A65A);
			p.fillRect(0, horizon, w, h - horizon, 0x1F4E79);
			p.fillPolygon(new int[] { 10, 60, 70, 0 }, new int[] { horizon - 6, horizon - 6, h, h }, 0x5A5A5A);
			p.fillPolygon(new int[] { 30, 40, 44, 26 }, new int[] { 18, 18, horizon - 6, horizon - 6 }, WHITE);
			for (int band = 0; band < 3; band++)
			{
				int y = 24 + band * 10;
				p.fillRect(28, y, 15, 4, 0xC0392B);
			}
			p.fillRect(29, 12, 13, 6, 0xF9E79F);
			p.fillPolygon(new int[] { 42, w, w }, new int[] { 15, 5, 25 }, 0xFCF3CF);
		}
		else if (name.equals("mountains"))
		{
			p.fillGradient(0, 0, w, horizon, 0x8EC5FC, 0xE0F0FF);
			p.fillRect(0, horizon, w, h - horizon, 0x4E8C4A);
			p.fillPolygon(new int[] { -10, 35, 80 }, new int[] { horizon, 12, horizon }, 0x6C7A89);
			p.fillPolygon(new int[] { 40, 75, 110 }, new int[] { horizon, 22, horizon }, 0x85929E);
			p.fillPolygon(new int[] { 27, 35, 43 }, new int[] { 22, 12, 22 }, WHITE);
			p.fillPolygon(new int[] { 69, 75, 81 }, new int[] { 29, 22, 29 }, WHITE);
		}
		else if (name.equals("kite"))
		{
			p.fillGradient(0, 0, w, horizon + 8, 0x5DADE2, 0xD6EAF8);
			p.fillRect(0, horizon + 8, w, h - horizon - 8, 0xE9D8A6);
			p.fillPolygon(new int[] { 62, 78, 62, 46 }, new int[] { 6, 22, 42, 22 }, 0xE74C3C);
			p.line(62, 6, 62, 42, 0x922B21);
			p.line(46, 22, 78, 22, 0x922B21);
			p.line(62, 42, 20, h - 4, 0x333333);
		}
		else if (name.equals("sunflower"))
		{
			p.fillGradient(0, 0, w, h, 0x85C1E9, 0xEBF5FB);
			p.fillRect(48, 34, 4, h - 34, 0x27AE60);
			p.fillPolygon(new int[] { 52, 70, 52 }, new int[] { 52, 44, 58 }, 0x27AE60);
			for (int petal = 0; petal < 12; petal++)
			{
				double a = petal * Math.PI / 6;
				p.fillCircle(50 + (int) Math.round(Math.cos(a) * 13), 28 + (int) Math.round(Math.sin(a) * 13), 6, 0xF4D03F);
			}
			p.fillCircle(50, 28, 9, 0x6E2C00);
		}
		else if (name.equals("cabin"))
		{
			p.fillGradient(0, 0, w, horizon, 0xA9CCE3, 0xF4F6F7);
			p.fillRect(0, horizon, w, h - horizon, 0xF8F9F9);
			p.fillRect(30, 34, 40, horizon - 34 + 4, 0x784212);
			p.fillPolygon(new int[] { 24, 50, 76 }, new int[] { 36, 16, 36 }, 0x512E5F);
			p.fillRect(45, 46, 10, horizon - 46 + 4, 0x3E2723);
			p.fillRect(34, 40, 8, 7, 0xF9E79F);
			p.fillRect(60, 40, 8, 7, 0xF9E79F);
		}
		else
		{
			p.fillGradient(0, 0, w, horizon, 0x85C1E9, 0xFDFEFE);
			p.fillRect(0, horizon, w, h - horizon, 0x2E86C1);
			p.fillCircle(80, 14, 8, 0xF7DC6F);
			p.fillPolygon(new int[] { 25, 75, 66, 34 }, new int[] { horizon - 4, horizon - 4, horizon + 6, horizon + 6 }, 0x6E2C00);
			p.fillRect(49, 14, 2, horizon - 18, 0x4D4D4D);
			p.fillPolygon(new int[] { 51, 51, 72 }, new int[] { 14, horizon - 7, horizon - 7 }, WHITE);
			p.fillPolygon(new int[] { 48, 48, 33 }, new int[] { 20, horizon - 7, horizon - 7 }, 0xF2F3F4);
		}
		return p.toPng();
	}
}
