// Stand-in for the brokerage's server (which can't be had): the text forms of money, numbers and
// dates in its replies, as the app's panels and reply classes parse them.
package standin.server.brokerage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Money is kept in cents; prices and quantities as doubles. The display forms: money "$1,234.56"
 * ("-$1,234.56"), signed money "+$1.23", quote change "$1.23" / "-$1.23", percent "(1.25%)",
 * plain decimals "1234.56", dates "04/20/2011".
 */
final class Format
{
	private static final DecimalFormatSymbols US = DecimalFormatSymbols.getInstance(Locale.US);
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm a", Locale.US);
	private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

	private Format()
	{
	}

	private static String pattern(String pattern, double value)
	{
		DecimalFormat format = new DecimalFormat(pattern, US);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(value);
	}

	/** "$1,234.56", "-$1,234.56". */
	static String money(long cents)
	{
		String text = "$" + pattern("#,##0.00", Math.abs(cents) / 100.0);
		return cents < 0 ? "-" + text : text;
	}

	/** "+$1.23", "-$1.23", "+$0.00": the form of gains and day changes. */
	static String signedMoney(long cents)
	{
		return cents < 0 ? money(cents) : "+" + money(cents);
	}

	/** "1234.56", "-12.00": the plain decimal the app parses into a number. */
	static String decimal(long cents)
	{
		return BigDecimal.valueOf(cents, 2).toPlainString();
	}

	/** A price: "$12.34", and four decimals under one dollar ("$0.8625"). */
	static String price(double price)
	{
		return "$" + plainPrice(price);
	}

	/** A price without the dollar sign: "1,234.56", "0.8625". */
	static String plainPrice(double price)
	{
		return pattern(Math.abs(price) < 1 ? "0.0000" : "#,##0.00", price);
	}

	/** The change of a quote: "$1.23", "-$1.23", "$0.00"; four decimals for sub-dollar changes of sub-dollar prices. */
	static String change(double change, double price)
	{
		String text = "$" + pattern(price < 1 ? "0.0000" : "#,##0.00", Math.abs(change));
		return isNegative(change, price < 1 ? 4 : 2) ? "-" + text : text;
	}

	/** The change of a quote without a dollar sign: "1.23", "-1.23". */
	static String plainChange(double change, double price)
	{
		return pattern(price < 1 ? "0.0000" : "#,##0.00", change);
	}

	/** A percentage in parentheses: "(1.25%)", "(-1.25%)". */
	static String percent(double percent)
	{
		return "(" + plainPercent(percent) + "%)";
	}

	/** A signed percentage in parentheses: "(+1.25%)", "(-1.25%)". */
	static String signedPercent(double percent)
	{
		String text = plainPercent(percent);
		return "(" + (text.startsWith("-") ? text : "+" + text) + "%)";
	}

	static String plainPercent(double percent)
	{
		String text = pattern("0.00", percent);
		return text.equals("-0.00") ? "0.00" : text;
	}

	/** A count with thousands separators: "1,234,567". */
	static String count(long count)
	{
		return pattern("#,##0", count);
	}

	/** A share quantity: "120", "210.537". */
	static String quantity(double quantity)
	{
		return pattern("0.###", quantity);
	}

	static String date(LocalDate date)
	{
		return DATE.format(date);
	}

	/** "04/20/2011 4:00 PM ET". */
	static String dateTime(ZonedDateTime time)
	{
		return DATE_TIME.format(time.withZoneSameInstant(MarketClock.EASTERN)) + " ET";
	}

	/** The timestamp text of the VRPC wire (TimestampType). */
	static String timestamp(ZonedDateTime time)
	{
		return TIMESTAMP.format(time);
	}

	/** Cents of value shares at a price, rounded half up. */
	static long cents(double shares, double price)
	{
		return BigDecimal.valueOf(shares).multiply(BigDecimal.valueOf(price)).movePointRight(2)
				.setScale(0, RoundingMode.HALF_UP).longValue();
	}

	/**
	 * Parses an amount as typed ("$1,234.56", "1234.5", "12"): an optional leading "$", commas
	 * between digit groups, digits, an optional fraction. Null for anything else.
	 */
	static BigDecimal parseAmount(String text)
	{
		if (text == null)
		{
			return null;
		}
		String t = text.trim();
		if (t.startsWith("$"))
		{
			t = t.substring(1);
		}
		if (!t.matches("(\\d{1,3}(,\\d{3})+|\\d+)(\\.\\d+)?|\\.\\d+"))
		{
			return null;
		}
		return new BigDecimal(t.replace(",", ""));
	}

	private static boolean isNegative(double value, int decimals)
	{
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).signum() < 0;
	}
}
