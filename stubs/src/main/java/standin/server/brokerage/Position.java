// Stand-in for the brokerage's server (which can't be had): a holding of one security in an account.
package standin.server.brokerage;

import java.time.LocalDate;

/**
 * Shares held (contracts for an option), what they cost in all, and how many of them were bought on
 * which day.
 */
final class Position
{
	final String m_symbol;
	double m_quantity;
	/** What the shares held cost, in cents. */
	long m_costBasis;
	/** The day of the last buy and the shares bought that day (for the free-riding rule). */
	LocalDate m_lastBuyDay;
	double m_boughtThatDay;

	Position(String symbol, double quantity, long costBasis)
	{
		m_symbol = symbol;
		m_quantity = quantity;
		m_costBasis = costBasis;
	}

	void buy(double quantity, long cost, LocalDate day)
	{
		if (!day.equals(m_lastBuyDay))
		{
			m_lastBuyDay = day;
			m_boughtThatDay = 0;
		}
		m_boughtThatDay += quantity;
		m_quantity += quantity;
		m_costBasis += cost;
	}

	/** Removes shares and their share of the cost basis. */
	void sell(double quantity)
	{
		long cost = m_quantity <= quantity ? m_costBasis : Math.round(m_costBasis * quantity / m_quantity);
		m_costBasis -= cost;
		m_quantity = Math.max(0, m_quantity - quantity);
	}

	/** The shares bought on a day (0 for a day without buys). */
	double boughtOn(LocalDate day)
	{
		return day.equals(m_lastBuyDay) ? m_boughtThatDay : 0;
	}
}
