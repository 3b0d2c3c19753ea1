// Stand-in for the brokerage's server (which can't be had): a listed option on one of its stocks.
package standin.server.brokerage;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

/**
 * A call or put on a stock: its strike and its expiry, the third Friday of the month a number of
 * months after the current one. A contract is for {@link #SHARES} shares. Its price follows the
 * stock's: the intrinsic value (what exercising it now is worth) plus a time value of 2% of the
 * strike for each month to expiry, shrinking as the stock moves away from the strike (times
 * strike / (strike + 5 × |stock − strike|)); at least a cent. The previous close is the same rule at
 * the stock's previous close.
 */
final class OptionContract
{
	/** Shares one contract is for. */
	static final int SHARES = 100;

	private static final DateTimeFormatter SYMBOL_DATE = DateTimeFormatter.ofPattern("yyMMdd", Locale.US);

	final Security m_underlying;
	final boolean m_call;
	final double m_strike;
	final int m_months;
	final LocalDate m_expiry;
	/** The listed symbol: underlying, expiry yyMMdd, C or P, strike in thousandths ("GLMR110715C00150000"). */
	final String m_symbol;

	OptionContract(Security underlying, boolean call, double strike, int months, LocalDate today)
	{
		m_underlying = underlying;
		m_call = call;
		m_strike = strike;
		m_months = months;
		m_expiry = today.withDayOfMonth(1).plusMonths(months).with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.FRIDAY));
		m_symbol = String.format(Locale.US, "%s%s%s%08d", underlying.m_symbol, SYMBOL_DATE.format(m_expiry), call ? "C" : "P",
				Math.round(strike * 1000));
	}

	/**
	 * The three description lines the app shows, parted by a literal backslash and n:
	 * "GLMR Call", "Exp 07/15/2011", "Strike $150.00".
	 */
	String description()
	{
		return m_underlying.m_symbol + (m_call ? " Call" : " Put") + "\\nExp " + Format.date(m_expiry)
				+ "\\nStrike " + Format.money(Math.round(m_strike * 100));
	}

	/** The price of one share of the contract, in cents, at the stock's last price. */
	long price()
	{
		return premium(m_underlying.m_price);
	}

	long previousClose()
	{
		return premium(m_underlying.m_previousClose);
	}

	long change()
	{
		return price() - previousClose();
	}

	double percentChange()
	{
		return change() * 100.0 / previousClose();
	}

	/** What contracts are worth, in cents. */
	long value(double contracts)
	{
		return Format.cents(contracts * SHARES, price() / 100.0);
	}

	private long premium(double stock)
	{
		double intrinsic = Math.max(0, m_call ? stock - m_strike : m_strike - stock);
		double time = 0.02 * m_months * m_strike * m_strike / (m_strike + 5 * Math.abs(stock - m_strike));
		return Math.max(1, Math.round((intrinsic + time) * 100));
	}
}
