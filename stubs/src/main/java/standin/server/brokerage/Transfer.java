// Stand-in for the brokerage's server (which can't be had): a money transfer between a brokerage
// account and a linked bank account.
package standin.server.brokerage;

import java.time.LocalDate;
import java.time.ZonedDateTime;

/**
 * A deposit, a withdrawal, or a recurring deposit (a schedule). An open transfer can be cancelled;
 * processed and posted ones can not.
 */
final class Transfer
{
	enum Kind
	{
		DEPOSIT, WITHDRAWAL, RECURRING
	}

	static final String OPEN = "Open";
	static final String PROCESSED = "Processed";
	static final String POSTED = "Posted";
	static final String CANCELED = "Canceled";

	final String m_number;
	final Kind m_kind;
	final Account m_account;
	final BankAccount m_bank;
	final long m_amount;
	/** The day it is processed (the next deposit, for a schedule). */
	final LocalDate m_date;
	final ZonedDateTime m_created;
	String m_status;
	/** "Monthly" for a schedule; null otherwise. */
	String m_frequency;
	/** A deposit made by a recurring schedule (listed with the id suffix "|AIP"). */
	boolean m_automatic;
	/**
	 * Made at once (listed with the id suffix "|x"): a deposit for an Express Funding order, or an
	 * instant transfer with the brokerage's own bank.
	 */
	boolean m_instant;
	/** The tax year of an IRA contribution; 0 otherwise. */
	int m_taxYear;

	Transfer(String number, Kind kind, Account account, BankAccount bank, long amount, LocalDate date, ZonedDateTime created, String status)
	{
		m_number = number;
		m_kind = kind;
		m_account = account;
		m_bank = bank;
		m_amount = amount;
		m_date = date;
		m_created = created;
		m_status = status;
	}

	boolean isOpen()
	{
		return OPEN.equals(m_status);
	}

	/** "Deposit", "Contribution", "Withdrawal", "Recurring Deposit". */
	String describe()
	{
		switch (m_kind)
		{
			case WITHDRAWAL:
				return "Withdrawal";
			case RECURRING:
				return "Recurring Deposit";
			default:
				return m_taxYear != 0 ? "Contribution" : "Deposit";
		}
	}
}
