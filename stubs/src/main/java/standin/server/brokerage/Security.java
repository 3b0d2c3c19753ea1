// Stand-in for the brokerage's server (which can't be had): one entry of its symbol table.
package standin.server.brokerage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A stock, fund, ETF or index with its last price, the previous close and the day's volume. The
 * day's change, bid, ask and range follow from them.
 */
final class Security
{
	enum Kind
	{
		STOCK("Stock", "Stock"),
		ADR("ADR/International", "Stock"),
		ETF("Exchange-Traded Fund", "ExchangeTradedFund"),
		FUND("Mutual Fund", "MutualFund"),
		INDEX("Index", "Index");

		/** SymbolType of quotes. */
		final String m_quoteType;
		/** Type of watch-list items. */
		final String m_listType;

		Kind(String quoteType, String listType)
		{
			m_quoteType = quoteType;
			m_listType = listType;
		}
	}

	final String m_symbol;
	final String m_company;
	final Kind m_kind;
	/** NYSE, NASDAQ, ARCA; null for funds and indices. */
	final String m_exchange;
	final double m_price;
	final double m_previousClose;
	final long m_volume;
	/** The index lists it belongs to, as the movers' exchange codes name them (".DJI", ".SPX"). */
	final Set<String> m_indices;

	Security(String symbol, String company, Kind kind, String exchange, double price, double previousClose, long volume, String... indices)
	{
		m_symbol = symbol;
		m_company = company;
		m_kind = kind;
		m_exchange = exchange;
		m_price = price;
		m_previousClose = previousClose;
		m_volume = volume;
		m_indices = new HashSet<String>(Arrays.asList(indices));
	}

	double change()
	{
		return m_price - m_previousClose;
	}

	double percentChange()
	{
		return change() * 100 / m_previousClose;
	}

	/** Stocks, ADRs and ETFs trade in the app; funds and indices do not. */
	boolean isTradable()
	{
		return m_kind == Kind.STOCK || m_kind == Kind.ADR || m_kind == Kind.ETF;
	}

	/** The quoted spread: a cent, or a hundredth of a cent under a dollar. */
	double tick()
	{
		return m_price < 1 ? 0.0001 : 0.01;
	}

	double bid()
	{
		return m_price - tick();
	}

	double ask()
	{
		return m_price + tick();
	}

	/** The day's open: a tenth of the way from the previous close to the last price. */
	double open()
	{
		return round(m_previousClose + change() * 0.1);
	}

	double dayHigh()
	{
		return round(Math.max(m_price, m_previousClose) + Math.abs(change()) * 0.25 + tick());
	}

	double dayLow()
	{
		return round(Math.min(m_price, m_previousClose) - Math.abs(change()) * 0.25 - tick());
	}

	double yearHigh()
	{
		return round(m_price * 1.28);
	}

	double yearLow()
	{
		return round(m_price * 0.71);
	}

	private double round(double value)
	{
		double scale = m_price < 1 ? 10000 : 100;
		return Math.round(value * scale) / scale;
	}
}
