// Stand-in for the brokerage's server (which can't be had): an investor's bank account, at another
// bank or at the brokerage's own, linked for money transfers.
package standin.server.brokerage;

/**
 * A checking or savings account at another bank, or at the brokerage's own bank: money moves to
 * and from that one at once (instant transfers), within its balance and restrictions.
 */
final class BankAccount
{
	final String m_bankName;
	/** "Checking" or "Savings". */
	final String m_type;
	final String m_number;
	final String m_routing;
	/** At the brokerage's own bank. */
	final boolean m_ownBank;
	/** The own bank account's available balance, in cents. */
	long m_balance;
	/** Instant transfers the own bank account refuses: into it, out of it. */
	boolean m_denyInstantIn;
	boolean m_denyInstantOut;

	BankAccount(String bankName, String type, String number, String routing)
	{
		this(bankName, type, number, routing, false, 0);
	}

	BankAccount(String bankName, String type, String number, String routing, boolean ownBank, long balance)
	{
		m_bankName = bankName;
		m_type = type;
		m_number = number;
		m_routing = routing;
		m_ownBank = ownBank;
		m_balance = balance;
	}

	/** "First Meadow Bank Checking ...6612". */
	String describe()
	{
		return m_bankName + " " + m_type + " ..." + m_number.substring(m_number.length() - 4);
	}
}
