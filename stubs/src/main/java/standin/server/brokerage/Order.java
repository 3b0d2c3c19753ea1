// Stand-in for the brokerage's server (which can't be had): an order placed in an account.
package standin.server.brokerage;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * An order: what, how many, how (market, limit or stop, for the day or until cancelled), its price
 * limit, commission and status, and the trades that executed it.
 */
final class Order
{
	static final String OPEN = "Open";
	static final String EXECUTED = "Executed";
	static final String CANCELLED = "Cancelled";

	/** The order-status table an order is listed in. */
	static final String REAL_TIME = "RTT";
	static final String MUTUAL_FUND = "MF";
	static final String AUTOMATIC = "AIP";

	/** One trade of an order. */
	static final class Execution
	{
		final ZonedDateTime m_time;
		final double m_quantity;
		final double m_price;

		Execution(ZonedDateTime time, double quantity, double price)
		{
			m_time = time;
			m_quantity = quantity;
			m_price = price;
		}
	}

	final String m_number;
	final String m_symbol;
	final boolean m_buy;
	/** Market, Day, GoodTillCancel, StopLossDay, StopLossGoodTillCancel. */
	final String m_method;
	final double m_quantity;
	/** The limit price (Day, GoodTillCancel) or stop price (StopLoss…); 0 for market orders. */
	final double m_price;
	final long m_commission;
	final ZonedDateTime m_placed;
	final String m_table;
	/** Cash an open buy order holds back from trading, in cents. */
	long m_reserved;
	String m_status = OPEN;
	final List<Execution> m_executions = new ArrayList<Execution>();

	Order(String number, String symbol, boolean buy, String method, double quantity, double price, long commission, ZonedDateTime placed, String table)
	{
		m_number = number;
		m_symbol = symbol;
		m_buy = buy;
		m_method = method;
		m_quantity = quantity;
		m_price = price;
		m_commission = commission;
		m_placed = placed;
		m_table = table;
	}

	boolean isOpen()
	{
		return OPEN.equals(m_status);
	}

	boolean isMarket()
	{
		return "Market".equals(m_method);
	}

	boolean isStop()
	{
		return m_method.startsWith("StopLoss");
	}

	/** "Market", "Limit (Day)", "Stop (Good 'Til Canceled)". */
	String describeMethod()
	{
		if (isMarket())
		{
			return "Market";
		}
		String duration = m_method.endsWith("GoodTillCancel") ? "Good 'Til Canceled" : "Day";
		return (isStop() ? "Stop" : "Limit") + " (" + duration + ")";
	}
}
