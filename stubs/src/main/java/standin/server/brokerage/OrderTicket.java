// Stand-in for the brokerage's server (which can't be had): an order that passed validation and
// waits to be placed.
package standin.server.brokerage;

/** What ValidateOrder accepted; CreateOrder places it when the request still matches. */
final class OrderTicket
{
	final String m_symbol;
	final boolean m_buy;
	final String m_method;
	final double m_quantity;
	final double m_price;
	final long m_commission;
	/** CashAvailable, BuyingPower or ExpressFunding. */
	final String m_funding;
	/** What Express Funding must draw from the bank, in cents (0 when none). */
	final long m_express;

	OrderTicket(String symbol, boolean buy, String method, double quantity, double price, long commission, String funding, long express)
	{
		m_symbol = symbol;
		m_buy = buy;
		m_method = method;
		m_quantity = quantity;
		m_price = price;
		m_commission = commission;
		m_funding = funding;
		m_express = express;
	}
}
