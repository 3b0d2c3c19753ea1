// Stand-in for the brokerage's server (which can't be had): the account calls (positions, gains
// and losses, balances) and the account list the sign-in and trade replies share.
package standin.server.brokerage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Everything is computed from the account's cash and positions at the symbols' last prices:
 * market values, day changes (shares times the day's change), estimated gains (market value less
 * a market sale's commission less the cost basis) and the balances. Options count in contracts of
 * {@link OptionContract#SHARES} shares and are described in three lines.
 */
final class AccountCalls
{
	private static final String[] GROUP_NAMES = { "stock", "mutual fund", "option" };

	private final Desk m_desk;

	AccountCalls(Desk desk)
	{
		m_desk = desk;
	}

	/** The Account rows of an investor, each with its Account16 row linked to it. */
	static void accountRows(Desk desk, Investor investor, VrpcReply reply)
	{
		reply.add("AccountList").put("Account", "Account");
		for (Account account : investor.m_accounts)
		{
			Map<String, String> row = reply.add("Account");
			row.put("Account16", "Account16");
			row.put("AccountDisplay", account.display());
			row.put("CurrentBalance", Format.money(account.totalValue(desk)));
			row.put("LegalType", account.m_legalName);
			row.put("LegalTypeAbbreviation", account.m_legalType);
			row.put("MargingApprovalStatus", account.m_marginApproved ? "Approved" : "NotApproved");
			row.put("Nickname", account.m_nickname);
			row.put("OptionTradingApprovalStatus", account.m_optionsApproved ? "Approved" : "NotApproved");
			row.put("PlanStatus", "Active");
			Map<String, String> account16 = reply.add("Account16", row);
			account16.put("AccountNumber", account.m_number);
			account16.put("Office", account.m_office);
			account16.put("AccountType", account.m_type);
		}
	}

	/** The positions of an account in a group: 0 stocks and ETFs, 1 mutual funds, 2 options. */
	static List<Position> group(Desk desk, Account account, int group)
	{
		List<Position> positions = new ArrayList<Position>();
		for (Position position : account.m_positions.values())
		{
			Security security = desk.security(position.m_symbol);
			int kind = security != null ? (security.m_kind == Security.Kind.FUND ? 1 : 0) : desk.option(position.m_symbol) != null ? 2 : -1;
			if (position.m_quantity > 0 && kind == group)
			{
				positions.add(position);
			}
		}
		return positions;
	}

	/** The position fields the positions, gains and trade replies share. */
	static void positionValues(Security security, Position position, Map<String, String> row)
	{
		row.put("Symbol", security.m_symbol);
		row.put("Description", security.m_company);
		row.put("Quantity", Format.quantity(position.m_quantity));
		row.put("Quote", Format.price(security.m_price));
		row.put("MarketValue", Format.money(Format.cents(position.m_quantity, security.m_price)));
		row.put("DayChange", Format.signedMoney(Format.cents(position.m_quantity, security.change())) + " "
				+ Format.signedPercent(security.percentChange()));
	}

	/** The position fields of an option: its description lines, contracts and the contract price. */
	private static void optionValues(OptionContract option, Position position, Map<String, String> row)
	{
		row.put("Symbol", option.m_symbol);
		row.put("Description", option.description());
		row.put("Quantity", Format.quantity(position.m_quantity));
		row.put("Quote", Format.money(option.price()));
		row.put("MarketValue", Format.money(option.value(position.m_quantity)));
		row.put("DayChange", Format.signedMoney(Format.cents(position.m_quantity * OptionContract.SHARES, option.change() / 100.0)) + " "
				+ Format.signedPercent(option.percentChange()));
	}

	/** The fields of a position of a group: a stock's or fund's, or an option's. */
	private void values(Position position, Map<String, String> row)
	{
		OptionContract option = m_desk.option(position.m_symbol);
		if (option != null)
		{
			optionValues(option, position, row);
		}
		else
		{
			positionValues(m_desk.security(position.m_symbol), position, row);
		}
	}

	void getPositions(VrpcCall call, VrpcReply reply)
	{
		Account account = m_desk.account(call);
		if (account == null)
		{
			Wire.fault(reply, "Account not found.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetPositions");
		pkg.put("CashBalance", Format.money(account.m_cash));
		pkg.put("EquityPositions", "ValuatedPositions");
		pkg.put("MutualFundPositions", "ValuatedPositions");
		pkg.put("OptionPositions", "ValuatedPositions");
		String[] fields = { "EquityPositions", "MutualFundPositions", "OptionPositions" };
		for (int group = 0; group < 3; group++)
		{
			List<Position> positions = group(m_desk, account, group);
			long total = 0;
			for (Position position : positions)
			{
				total += m_desk.marketValue(position);
			}
			// Keys 0, 1, 2: the app finds a group's empty-list message by these keys.
			Map<String, String> valuated = reply.add("ValuatedPositions");
			valuated.put(VrpcReply.LINK_FIELD, "GetPositionsResponsePackage." + fields[group]);
			valuated.put("TotalMarketLabel", "Total Market Value");
			valuated.put("TotalMarketValue", Format.money(total));
			valuated.put("PositionList", "ValuatedPositionList");
			if (positions.isEmpty())
			{
				valuated.put("ErrorResult", "ErrorResult");
				Map<String, String> error = reply.add("ErrorResult", valuated);
				error.put("Message", "You have no " + GROUP_NAMES[group] + " positions in this account.");
				error.put("Level", "Notice");
				continue;
			}
			Map<String, String> list = reply.add("ValuatedPositionList", valuated);
			list.put("Item", "ValuatedPosition");
			for (Position position : positions)
			{
				values(position, Wire.keyed(reply.add("ValuatedPosition", list), 100));
			}
		}
	}

	void getGainAndLoss(VrpcCall call, VrpcReply reply)
	{
		Account account = m_desk.account(call);
		if (account == null)
		{
			Wire.faultWithoutText(reply);
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetGainAndLoss");
		String[] fields = { "EquityPositionProceeds", "MutualFundPositionProceeds", "OptionPositionProceeds" };
		for (int group = 0; group < 3; group++)
		{
			List<Position> positions = group(m_desk, account, group);
			if (positions.isEmpty())
			{
				continue;
			}
			pkg.put(fields[group], "GainAndLoss");
			Map<String, String> gains = reply.add("GainAndLoss");
			gains.put(VrpcReply.LINK_FIELD, "GetGainAndLossResponsePackage." + fields[group]);
			gains.put("TotalEstimatedLabel", "Total Estimated Gain/Loss");
			gains.put("PositionProceedsList", "EstimatedProceedsList");
			Map<String, String> list = reply.add("EstimatedProceedsList", gains);
			list.put("Item", "EstimatedPositionNetProceeds");
			long totalGain = 0;
			long totalCost = 0;
			for (Position position : positions)
			{
				long gain = m_desk.marketValue(position) - (group == 1 ? 0 : Account.MARKET_COMMISSION) - position.m_costBasis;
				totalGain += gain;
				totalCost += position.m_costBasis;
				Map<String, String> row = reply.add("EstimatedPositionNetProceeds", list);
				values(position, row);
				row.put("EstimatedDollarProceeds", Format.signedMoney(gain));
				row.put("EstimatedPercentProceeds", Format.signedPercent(position.m_costBasis == 0 ? 0 : gain * 100.0 / position.m_costBasis));
			}
			gains.put("TotalEstimatedDollarProceeds", Format.signedMoney(totalGain));
			gains.put("TotalEstimatedPercentProceeds", Format.signedPercent(totalCost == 0 ? 0 : totalGain * 100.0 / totalCost));
		}
	}

	void getBalances(VrpcCall call, VrpcReply reply)
	{
		Account account = m_desk.account(call);
		if (account == null)
		{
			Wire.fault(reply, "Account not found.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetBalances");
		pkg.put("AccountBalances", "DetailList");
		pkg.put("CashBalances", "DetailList");
		long securities = account.securitiesValue(m_desk);
		balance(reply, 0, "AccountBalances", "Total Account Value", Format.money(account.m_cash + securities));
		balance(reply, 0, "AccountBalances", "Securities Value", Format.money(securities));
		balance(reply, 0, "AccountBalances", "Cash Balance", Format.money(account.m_cash));
		balance(reply, 1, "CashBalances", "Available to Trade", Format.money(Math.max(0, account.cashToTrade())));
		balance(reply, 1, "CashBalances", "Available to Withdraw", Format.money(account.cashToWithdraw()));
		balance(reply, 1, "CashBalances", "Open Buy Orders", Format.money(account.openBuyReserve()));
		balance(reply, 1, "CashBalances", "Pending Deposits", Format.money(account.pending(Transfer.Kind.DEPOSIT)));
		balance(reply, 1, "CashBalances", "Pending Withdrawals", Format.money(account.pending(Transfer.Kind.WITHDRAWAL)));
		if (account.m_marginApproved)
		{
			pkg.put("MarginBalances", "DetailList");
			balance(reply, 2, "MarginBalances", "Margin Buying Power", Format.money(account.buyingPower()));
			balance(reply, 2, "MarginBalances", "Margin Balance", Format.money(0));
		}
	}

	/** A balance line: the app reads the groups by the link values "0", "1", "2". */
	private static void balance(VrpcReply reply, int group, String field, String label, String value)
	{
		Map<String, String> row = reply.add("DetailItem");
		row.put(VrpcReply.LINK, Integer.toString(group));
		row.put(VrpcReply.LINK_FIELD, "GetBalancesResponsePackage." + field);
		row.put("Sort", row.get(VrpcReply.KEY));
		row.put("Label", label);
		row.put("Value", value);
	}
}
