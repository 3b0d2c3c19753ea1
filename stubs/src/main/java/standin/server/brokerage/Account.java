// Stand-in for the brokerage's server (which can't be had): a brokerage account with its cash,
// positions, orders and transfers.
package standin.server.brokerage;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A brokerage account. Cash is in cents. Open buy orders hold back their estimated cost and open
 * withdrawals their amount from the cash available to trade and to withdraw; the proceeds of
 * today's sales are not available to withdraw today.
 */
final class Account
{
	/** Commissions in cents: market orders and limit or stop orders. */
	static final long MARKET_COMMISSION = 495;
	static final long LIMIT_COMMISSION = 995;
	/** The yearly IRA contribution limit, in cents. */
	static final long CONTRIBUTION_LIMIT = 500000;
	/** What Express Funding may draw from the bank a day, in cents. */
	static final long EXPRESS_LIMIT = 500000;

	final Investor m_investor;
	final String m_number;
	final String m_office;
	/** "C" cash, "M" margin, "R" retirement. */
	final String m_type;
	/** "Individual" or "IRA" (LegalTypeAbbreviation). */
	final String m_legalType;
	/** "Individual", "Roth IRA", "Traditional IRA". */
	final String m_legalName;
	final String m_nickname;
	final boolean m_marginApproved;
	/** Approved to hold options (OptionTradingApprovalStatus). */
	boolean m_optionsApproved;
	long m_cash;
	int m_tradeCredits;
	boolean m_denyBuys;
	boolean m_denySells;
	final Map<String, Position> m_positions = new LinkedHashMap<String, Position>();
	final List<Order> m_orders = new ArrayList<Order>();
	final List<Transfer> m_transfers = new ArrayList<Transfer>();
	/** IRA contributions by tax year, in cents. */
	final Map<Integer, Long> m_contributions = new HashMap<Integer, Long>();
	/** The order workflow the last InitiateOrderWorkflow opened. */
	String m_workflow;
	/** Orders that passed ValidateOrder, by the workflow state handed back for CreateOrder. */
	final Map<String, OrderTicket> m_tickets = new HashMap<String, OrderTicket>();
	/** Express Funding drawn on a day. */
	LocalDate m_expressDay;
	long m_expressUsed;

	Account(Investor investor, String number, String office, String type, String legalType, String legalName, String nickname, boolean marginApproved, long cash)
	{
		m_investor = investor;
		m_number = number;
		m_office = office;
		m_type = type;
		m_legalType = legalType;
		m_legalName = legalName;
		m_nickname = nickname;
		m_marginApproved = marginApproved;
		m_cash = cash;
	}

	boolean isIra()
	{
		return "IRA".equals(m_legalType);
	}

	/** AccountDisplay: "Main Investing - 30417720", or the legal name when there is no nickname. */
	String display()
	{
		return (m_nickname.length() > 0 ? m_nickname : m_legalName) + " - " + m_number;
	}

	Position position(String symbol)
	{
		Position position = m_positions.get(symbol);
		return position != null && position.m_quantity > 0 ? position : null;
	}

	/** The linked bank account, or null. */
	BankAccount bank()
	{
		return m_investor.m_banks.isEmpty() ? null : m_investor.m_banks.get(0);
	}

	long openBuyReserve()
	{
		long reserve = 0;
		for (Order order : m_orders)
		{
			if (order.isOpen() && order.m_buy)
			{
				reserve += order.m_reserved;
			}
		}
		return reserve;
	}

	/** Shares of a symbol that open sell orders already offer. */
	double openSellQuantity(String symbol)
	{
		double quantity = 0;
		for (Order order : m_orders)
		{
			if (order.isOpen() && !order.m_buy && order.m_symbol.equals(symbol))
			{
				quantity += order.m_quantity;
			}
		}
		return quantity;
	}

	long pending(Transfer.Kind kind)
	{
		long amount = 0;
		for (Transfer transfer : m_transfers)
		{
			if (transfer.m_kind == kind && transfer.isOpen())
			{
				amount += transfer.m_amount;
			}
		}
		return amount;
	}

	/** Cash available to trade: cash less open buy orders and open withdrawals. */
	long cashToTrade()
	{
		return m_cash - openBuyReserve() - pending(Transfer.Kind.WITHDRAWAL);
	}

	/** The most that may be withdrawn (CashAvailableForWithdrawal). */
	long cashToWithdraw()
	{
		return Math.max(0, cashToTrade());
	}

	/** What may be withdrawn today: without the unsettled proceeds of today's sales. */
	long cashToWithdrawToday(LocalDate today)
	{
		long unsettled = 0;
		for (Order order : m_orders)
		{
			if (!order.m_buy && Order.EXECUTED.equals(order.m_status))
			{
				for (Order.Execution execution : order.m_executions)
				{
					if (execution.m_time.toLocalDate().equals(today))
					{
						unsettled += Format.cents(execution.m_quantity, execution.m_price);
					}
				}
			}
		}
		return Math.max(0, Math.min(cashToWithdraw(), cashToTrade() - unsettled));
	}

	/** Margin buying power: twice the cash available to trade. */
	long buyingPower()
	{
		return m_marginApproved ? Math.max(0, 2 * cashToTrade()) : Math.max(0, cashToTrade());
	}

	long securitiesValue(Desk desk)
	{
		long value = 0;
		for (Position position : m_positions.values())
		{
			if (position.m_quantity > 0)
			{
				value += desk.marketValue(position);
			}
		}
		return value;
	}

	long totalValue(Desk desk)
	{
		return m_cash + securitiesValue(desk);
	}

	/** The commission of an order: trade credits make market orders free. */
	long commission(boolean market)
	{
		return market ? (m_tradeCredits > 0 ? 0 : MARKET_COMMISSION) : LIMIT_COMMISSION;
	}

	long contributed(int year)
	{
		Long amount = m_contributions.get(Integer.valueOf(year));
		return amount == null ? 0 : amount.longValue();
	}

	/** Express Funding still available today, in cents. */
	long expressLeft(LocalDate today)
	{
		return today.equals(m_expressDay) ? EXPRESS_LIMIT - m_expressUsed : EXPRESS_LIMIT;
	}

	Order order(String number)
	{
		for (Order order : m_orders)
		{
			if (order.m_number.equals(number))
			{
				return order;
			}
		}
		return null;
	}

	Transfer transfer(String number, Transfer.Kind kind)
	{
		for (Transfer transfer : m_transfers)
		{
			if (transfer.m_number.equals(number) && transfer.m_kind == kind)
			{
				return transfer;
			}
		}
		return null;
	}
}
