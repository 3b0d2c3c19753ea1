// Stand-in for the brokerage's server (which can't be had): a money transfer that passed
// validation and waits to be submitted.
package standin.server.brokerage;

import java.time.LocalDate;

/** What ExecuteMoneyTransfer validated; submitting it with the same values creates the transfer. */
final class TransferTicket
{
	final Transfer.Kind m_kind;
	final Account m_account;
	final BankAccount m_bank;
	final long m_amount;
	final LocalDate m_date;
	final int m_taxYear;
	/** An instant transfer with the brokerage's own bank. */
	final boolean m_instant;

	TransferTicket(Transfer.Kind kind, Account account, BankAccount bank, long amount, LocalDate date, int taxYear, boolean instant)
	{
		m_kind = kind;
		m_account = account;
		m_bank = bank;
		m_amount = amount;
		m_date = date;
		m_taxYear = taxYear;
		m_instant = instant;
	}

	boolean sameAs(TransferTicket other)
	{
		return other != null && m_kind == other.m_kind && m_account == other.m_account && m_bank == other.m_bank
				&& m_amount == other.m_amount && m_date.equals(other.m_date) && m_taxYear == other.m_taxYear
				&& m_instant == other.m_instant;
	}
}
