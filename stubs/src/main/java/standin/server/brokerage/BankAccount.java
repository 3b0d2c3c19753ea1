// Stand-in for the brokerage's server (which can't be had): an investor's account at another bank,
// linked for money transfers.
package standin.server.brokerage;

/** A checking or savings account at another bank. */
final class BankAccount
{
	final String m_bankName;
	/** "Checking" or "Savings". */
	final String m_type;
	final String m_number;
	final String m_routing;

	BankAccount(String bankName, String type, String number, String routing)
	{
		m_bankName = bankName;
		m_type = type;
		m_number = number;
		m_routing = routing;
	}

	/** "First Meadow Bank Checking ...6612". */
	String describe()
	{
		return m_bankName + " " + m_type + " ..." + m_number.substring(m_number.length() - 4);
	}
}
