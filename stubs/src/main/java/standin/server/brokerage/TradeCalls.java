// Stand-in for the brokerage's server (which can't be had): the trade calls (order workflow,
// validation, placing, status, details, cancelling).
package standin.server.brokerage;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Order rules. ValidateOrder checks, in this order, and answers with the first error: the order
 * workflow is current; buy or sell is allowed in the account; the symbol is a stock, ADR or ETF;
 * the shares are more than zero, whole for buys, and held (less open sell orders) for sells; the
 * limit or stop price is given, above zero, with at most two decimals (four under a dollar); stop
 * orders only sell, below the last price; the commission is the account's; a buy's estimated cost
 * fits the cash available to trade, the margin buying power, or that cash plus what Express
 * Funding may still draw today. Then it warns (first warning only) of a market order while the
 * market is closed or a limit more than 10% from the last price. CreateOrder places only an order
 * that matches the validated one; selling shares bought today asks once to confirm (free riding).
 * While the market is open, market orders and limit orders at or better than the market execute
 * at once at the ask (buy) or bid (sell); other orders stay open, holding back their cost, until
 * they execute, are cancelled, or (day orders) the day ends.
 */
final class TradeCalls
{
	/** How far a limit may be from the last price before a warning, as a fraction. */
	static final double LIMIT_WARNING = 0.10;

	private static final String[][] TABLES = {
		{ Order.REAL_TIME, "Real-Time Trades", "RTTOrders", "IncludeRealTimeTradeOrders" },
		{ Order.MUTUAL_FUND, "Mutual Fund Orders", "MutualFundOrders", "IncludeMutualFundOrders" },
		{ "OPTIONS", "Option Orders", "OptionOrders", "IncludeOptionsOrders" },
		{ Order.AUTOMATIC, "Automatic Investments", "AIPOrders", "IncludeAipOrders" } };

	private final Desk m_desk;

	TradeCalls(Desk desk)
	{
		m_desk = desk;
	}

	/** A rule an order breaks: its level ("Error" or "Warning") and message. */
	private static final class Problem
	{
		final String m_level;
		final String m_message;
		final String m_behavior;

		Problem(String level, String message, String behavior)
		{
			m_level = level;
			m_message = message;
			m_behavior = behavior;
		}
	}

	private static Problem error(String message)
	{
		return new Problem("Error", message, "BlockAndShow");
	}

	// ---- execution ----------------------------------------------------------------------------

	/** The price an open order executes at now, or 0 when it does not. */
	private double fillPrice(Order order, Security security)
	{
		if (!m_desk.m_clock.isOpen())
		{
			return 0;
		}
		double price = order.m_buy ? security.ask() : security.bid();
		if (order.isMarket())
		{
			return price;
		}
		if (order.isStop())
		{
			return !order.m_buy && price <= order.m_price ? price : 0;
		}
		if (order.m_buy)
		{
			return price <= order.m_price ? price : 0;
		}
		return price >= order.m_price ? price : 0;
	}

	/** Executes an order: moves cash and shares, records the trade. */
	private void execute(Account account, Order order, double price)
	{
		ZonedDateTime now = m_desk.m_clock.now();
		long value = Format.cents(order.m_quantity, price);
		Position position = account.m_positions.get(order.m_symbol);
		if (order.m_buy)
		{
			account.m_cash -= value + order.m_commission;
			if (position == null)
			{
				position = new Position(order.m_symbol, 0, 0);
				account.m_positions.put(order.m_symbol, position);
			}
			position.buy(order.m_quantity, value + order.m_commission, now.toLocalDate());
		}
		else
		{
			account.m_cash += value - order.m_commission;
			position.sell(order.m_quantity);
		}
		order.m_status = Order.EXECUTED;
		order.m_reserved = 0;
		order.m_executions.add(new Order.Execution(now, order.m_quantity, price));
	}

	/**
	 * Brings open orders up to date before a call: day orders of earlier days expire, and open
	 * orders the market now reaches execute.
	 */
	void sweep()
	{
		LocalDate today = m_desk.m_clock.today();
		for (Investor investor : m_desk.m_investors)
		{
			for (Account account : investor.m_accounts)
			{
				for (Order order : account.m_orders)
				{
					if (!order.isOpen())
					{
						continue;
					}
					boolean day = order.m_method.equals("Day") || order.m_method.equals("StopLossDay");
					if (day && order.m_placed.toLocalDate().isBefore(today))
					{
						order.m_status = Order.CANCELLED;
						order.m_reserved = 0;
						continue;
					}
					Security security = m_desk.security(order.m_symbol);
					double price = fillPrice(order, security);
					if (price > 0 && (order.m_buy || heldFor(account, order) >= order.m_quantity))
					{
						execute(account, order, price);
					}
				}
			}
		}
	}

	private static double heldFor(Account account, Order order)
	{
		Position position = account.position(order.m_symbol);
		return position == null ? 0 : position.m_quantity;
	}

	// ---- order entry ---------------------------------------------------------------------------

	void initiateOrderWorkflow(VrpcCall call, VrpcReply reply)
	{
		Account account = m_desk.account(call);
		if (account == null)
		{
			Wire.faultWithoutText(reply);
			return;
		}
		AccountCalls.accountRows(m_desk, account.m_investor, reply);
		reply.add("ValuatedPositions").put("PositionList", "ValuatedPositionList");
		reply.add("ValuatedPositionList").put("Item", "ValuatedPosition");
		for (int group = 0; group < 2; group++)
		{
			for (Position position : AccountCalls.group(m_desk, account, group))
			{
				Security security = m_desk.security(position.m_symbol);
				if (security.isTradable())
				{
					AccountCalls.positionValues(security, position, reply.add("ValuatedPosition"));
				}
			}
		}
		account.m_workflow = m_desk.newToken("OW-");
		account.m_tickets.clear();
		BankAccount bank = account.bank();

		Map<String, String> pkg = Wire.envelope(reply, "InitiateOrderWorkflow");
		pkg.put("Accounts", "AccountList");
		pkg.put("Positions", "ValuatedPositions");
		pkg.put("RealTimeTradeCommissions", "RealTimeTradeCommissions");
		pkg.put("AccountNetAvailableFunds", Format.decimal(account.cashToTrade()));
		pkg.put("BuyingPower", Format.decimal(account.buyingPower()));
		pkg.put("DenyStockBuys", Wire.bool(account.m_denyBuys));
		pkg.put("DenyStockSells", Wire.bool(account.m_denySells));
		pkg.put("DenyExpressFunding", Wire.bool(account.isIra() || bank == null));
		pkg.put("IsExpressFundingEnabled", Wire.bool(!account.isIra()));
		pkg.put("IsBankInformationOnFile", Wire.bool(bank != null));
		pkg.put("IsMarketOpen", Wire.bool(m_desk.m_clock.isOpen()));
		pkg.put("TradeCredit", Integer.toString(account.m_tradeCredits));
		pkg.put("WorkflowState", account.m_workflow);
		pkg.put("ExpressFundingFee", "0.00");
		pkg.put("ExpressFundingFaqLink", "Express Funding pays for this order from your bank account today. [a href=\"FMOBHIDE01\"]Learn more[/a]");
		Map<String, String> commissions = reply.add("RealTimeTradeCommissions");
		commissions.put("RealTimeMarketBuyCommission", Format.decimal(account.commission(true)));
		commissions.put("RealTimeMarketSellCommission", Format.decimal(account.commission(true)));
		commissions.put("RealTimeLimitBuyCommission", Format.decimal(account.commission(false)));
		commissions.put("RealTimeLimitSellCommission", Format.decimal(account.commission(false)));
	}

	/** The order values of a ValidateOrder or CreateOrder request. */
	private static final class Request
	{
		String m_symbol;
		String m_side;
		String m_method;
		String m_funding;
		String m_quantity;
		String m_price;
		String m_commission;
		String m_workflow;
	}

	/**
	 * Checks an order against the rules; the first error, else null. On success the ticket holds
	 * the validated order.
	 */
	private Problem check(Account account, Request request, OrderTicket[] ticket)
	{
		if (!request.m_workflow.equals(account.m_workflow) && !account.m_tickets.containsKey(request.m_workflow))
		{
			return error("Your order session has expired. Please start your order again.");
		}
		boolean buy = request.m_side.equals("Buy");
		if (!buy && !request.m_side.equals("Sell"))
		{
			return error("Please choose whether to buy or sell.");
		}
		if (buy ? account.m_denyBuys : account.m_denySells)
		{
			return error((buy ? "Buy" : "Sell") + " orders are not allowed in this account.");
		}
		Security security = m_desk.security(request.m_symbol);
		if (security == null)
		{
			return error(request.m_symbol + " was not found.");
		}
		if (security.m_kind == Security.Kind.INDEX)
		{
			return error("Indexes can not be traded.");
		}
		if (security.m_kind == Security.Kind.FUND)
		{
			return error(security.m_symbol + " is a mutual fund. Mutual funds can not be traded here.");
		}

		BigDecimal shares = request.m_quantity.matches("\\d+(\\.\\d+)?|\\.\\d+") ? new BigDecimal(request.m_quantity) : null;
		if (shares == null || shares.signum() <= 0)
		{
			return error("Please enter a number of shares greater than zero.");
		}
		if (buy && shares.stripTrailingZeros().scale() > 0)
		{
			return error("Buy orders must be for whole shares.");
		}
		double quantity = shares.doubleValue();
		if (!buy)
		{
			Position position = account.position(security.m_symbol);
			double free = (position == null ? 0 : position.m_quantity) - account.openSellQuantity(security.m_symbol);
			if (free <= 0)
			{
				return error("You have no shares of " + security.m_symbol + " to sell.");
			}
			if (quantity > free + 1e-9)
			{
				return error("You can sell up to " + Format.quantity(free) + " shares of " + security.m_symbol + ".");
			}
		}

		String method = request.m_method;
		boolean market = method.equals("Market");
		boolean stop = method.equals("StopLossDay") || method.equals("StopLossGoodTillCancel");
		if (!market && !stop && !method.equals("Day") && !method.equals("GoodTillCancel"))
		{
			return error("Please choose an order type.");
		}
		double price = 0;
		if (!market)
		{
			String kind = stop ? "stop" : "limit";
			BigDecimal limit = Format.parseAmount(request.m_price);
			if (limit == null)
			{
				return error("Please enter a " + kind + " price.");
			}
			if (limit.signum() <= 0)
			{
				return error("The " + kind + " price must be greater than zero.");
			}
			int decimals = limit.compareTo(BigDecimal.ONE) >= 0 ? 2 : 4;
			if (limit.stripTrailingZeros().scale() > decimals)
			{
				return error("A " + kind + " price " + (decimals == 2 ? "of a dollar or more" : "under a dollar") + " can have at most " + decimals + " decimals.");
			}
			price = limit.doubleValue();
			if (stop && buy)
			{
				return error("Stop orders can only sell shares.");
			}
			if (stop && price >= security.m_price)
			{
				return error("The stop price must be below the last price of " + Format.price(security.m_price) + ".");
			}
		}

		long commission = account.commission(market);
		BigDecimal sent = Format.parseAmount(request.m_commission);
		if (sent == null || sent.movePointRight(2).longValue() != commission || sent.stripTrailingZeros().scale() > 2)
		{
			return error("The commission for this order is " + Format.money(commission) + ". Please start your order again.");
		}

		long express = 0;
		String funding = request.m_funding;
		if (buy)
		{
			long cost = Format.cents(quantity, market ? security.ask() : price) + commission;
			long cash = Math.max(0, account.cashToTrade());
			if (funding.equals("CashAvailable"))
			{
				if (cost > cash)
				{
					return error("This order needs about " + Format.money(cost) + ", but " + Format.money(cash) + " is available to trade.");
				}
			}
			else if (funding.equals("BuyingPower"))
			{
				if (!account.m_marginApproved)
				{
					return error("This account is not approved for margin trading.");
				}
				if (cost > account.buyingPower())
				{
					return error("This order needs about " + Format.money(cost) + ", more than your margin buying power of "
							+ Format.money(account.buyingPower()) + ".");
				}
			}
			else if (funding.equals("ExpressFunding"))
			{
				if (account.isIra())
				{
					return error("Express Funding is not available for IRAs.");
				}
				if (account.bank() == null)
				{
					return error("Express Funding needs a linked bank account.");
				}
				express = Math.max(0, cost - cash);
				long left = account.expressLeft(m_desk.m_clock.today());
				if (express > left)
				{
					return error("Express Funding can add up to " + Format.money(left) + " today; this order needs "
							+ Format.money(express) + " more than your cash.");
				}
			}
			else
			{
				return error("Please choose how to pay for this order.");
			}
		}
		ticket[0] = new OrderTicket(security.m_symbol, buy, method, quantity, price, commission, funding, express);
		return null;
	}

	/** The first warning an accepted order gets, or null. */
	private Problem warning(OrderTicket ticket)
	{
		Security security = m_desk.security(ticket.m_symbol);
		if (ticket.m_method.equals("Market") && !m_desk.m_clock.isOpen())
		{
			return new Problem("Warning", "The market is closed. Your market order will be placed when the market opens at 9:30 a.m. Eastern.", "ShowAndContinue");
		}
		boolean limit = ticket.m_method.equals("Day") || ticket.m_method.equals("GoodTillCancel");
		if (limit && Math.abs(ticket.m_price - security.m_price) > security.m_price * LIMIT_WARNING)
		{
			return new Problem("Warning", "Your limit price of " + Format.price(ticket.m_price) + " is more than 10% away from the last price of "
					+ Format.price(security.m_price) + ".", "ShowAndContinue");
		}
		return null;
	}

	private static Request request(VrpcCall call, String pkgIn, String limitAttribute)
	{
		Request request = new Request();
		request.m_symbol = Wire.text(call, pkgIn, "Symbol").toUpperCase(Locale.US);
		request.m_quantity = Wire.text(call, pkgIn, "ShareQuantity");
		request.m_price = Wire.text(call, pkgIn, limitAttribute);
		request.m_commission = Wire.text(call, pkgIn, "CommissionAmount");
		request.m_workflow = Wire.text(call, pkgIn, "WorkflowState");
		request.m_side = Wire.text(call, "TransactionType", "Value");
		request.m_method = Wire.text(call, "OrderMethod", "Value");
		request.m_funding = Wire.text(call, "TradeFundingSource", "Value");
		return request;
	}

	/** The lines of an order: what the verify panel shows. */
	private List<String[]> orderLines(Account account, OrderTicket ticket)
	{
		Security security = m_desk.security(ticket.m_symbol);
		List<String[]> lines = new ArrayList<String[]>();
		lines.add(new String[] { "Account", account.display() });
		lines.add(new String[] { "Action", ticket.m_buy ? "Buy" : "Sell" });
		lines.add(new String[] { "Symbol", security.m_symbol + " - " + security.m_company });
		lines.add(new String[] { "Shares", Format.quantity(ticket.m_quantity) });
		Order shape = new Order("", ticket.m_symbol, ticket.m_buy, ticket.m_method, ticket.m_quantity, ticket.m_price, ticket.m_commission, null, null);
		lines.add(new String[] { "Order Type", shape.describeMethod() });
		if (!shape.isMarket())
		{
			lines.add(new String[] { shape.isStop() ? "Stop Price" : "Limit Price", Format.price(ticket.m_price) });
		}
		lines.add(new String[] { "Last Price", Format.price(security.m_price) });
		lines.add(new String[] { "Commission", Format.money(ticket.m_commission) });
		double estimate = shape.isMarket() ? (ticket.m_buy ? security.ask() : security.bid()) : ticket.m_price;
		long principal = Format.cents(ticket.m_quantity, estimate);
		lines.add(ticket.m_buy ? new String[] { "Est. Total", Format.money(principal + ticket.m_commission) }
				: new String[] { "Est. Proceeds", Format.money(principal - ticket.m_commission) });
		return lines;
	}

	/**
	 * A DetailView row and its DetailItem rows linked to it. The view is found by its key
	 * (VrpcReply.KEY) or by its link field (VrpcReply.LINK_FIELD, order details).
	 */
	private static void detailView(VrpcReply reply, String field, String value, String heading, List<String[]> lines)
	{
		Map<String, String> view = reply.add("DetailView");
		view.put(field, value);
		view.put("DetailHeading", heading);
		view.put("DetailList", "DetailList");
		for (String[] line : lines)
		{
			Map<String, String> item = reply.add("DetailItem", view);
			item.put("Label", line[0]);
			item.put("Value", line[1]);
		}
	}

	void validateOrder(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "ValidateOrderRequestPackage";
		Account account = m_desk.account(call);
		if (account == null || !Long.toString(account.m_investor.m_id).equals(Wire.text(call, pkgIn, "InvestorId")))
		{
			Wire.fault(reply, "Account not found.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "ValidateOrder");
		OrderTicket[] ticket = new OrderTicket[1];
		Problem problem = check(account, request(call, pkgIn, "LimitPrice"), ticket);
		if (problem != null)
		{
			pkg.put("IsExpressFundingRequired", Wire.bool(false));
			pkg.put("ErrorResults", "ErrorResultList");
			reply.add("ErrorResultList").put("Error", "ErrorResult");
			Wire.linkedError(reply, problem.m_level, problem.m_behavior, null, problem.m_message);
			return;
		}
		Problem warning = warning(ticket[0]);
		if (warning != null)
		{
			pkg.put("ErrorResults", "ErrorResultList");
			reply.add("ErrorResultList").put("Error", "ErrorResult");
			Wire.linkedError(reply, warning.m_level, warning.m_behavior, null, warning.m_message);
		}
		String state = m_desk.newToken("VO-");
		account.m_tickets.put(state, ticket[0]);
		pkg.put("WorkflowState", state);
		pkg.put("VerifyView", "DetailView");
		boolean express = ticket[0].m_express > 0;
		pkg.put("IsExpressFundingRequired", Wire.bool(express));
		List<String[]> lines = orderLines(account, ticket[0]);
		if (!express)
		{
			detailView(reply, VrpcReply.KEY, "0", "Verify Your Order", lines);
			return;
		}
		BankAccount bank = account.bank();
		String amount = Format.money(ticket[0].m_express);
		pkg.put("ExpressFundingView", "DetailView");
		pkg.put("VerifyViewExpressFundingSummary", "DetailView");
		pkg.put("AuthorizationHeading", "Express Funding Authorization");
		pkg.put("AuthorizationText", "I authorize a transfer of " + amount + " from my " + bank.describe() + " to "
				+ account.display() + " today to pay for this order.");
		List<String[]> funding = new ArrayList<String[]>();
		funding.add(new String[] { "Amount Needed", amount });
		funding.add(new String[] { "From", bank.describe() });
		funding.add(new String[] { "To", account.display() });
		funding.add(new String[] { "Fee", Format.money(0) });
		detailView(reply, VrpcReply.KEY, "0", "Express Funding", funding);
		detailView(reply, VrpcReply.KEY, "1", "Verify Your Order", lines);
		List<String[]> summary = new ArrayList<String[]>();
		summary.add(new String[] { "Express Funding", amount });
		summary.add(new String[] { "From", bank.describe() });
		detailView(reply, VrpcReply.KEY, "2", "Express Funding Summary", summary);
	}

	void createOrder(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "CreateOrderRequestPackage";
		Account account = m_desk.account(call);
		if (account == null || !Long.toString(account.m_investor.m_id).equals(Wire.text(call, pkgIn, "InvestorId")))
		{
			Wire.faultWithoutText(reply);
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "CreateOrder");
		Request request = request(call, pkgIn, "Price");
		OrderTicket validated = account.m_tickets.get(request.m_workflow);
		OrderTicket[] ticket = new OrderTicket[1];
		Problem problem;
		if (validated == null)
		{
			problem = error("This order is no longer verified. Please verify it again.");
		}
		else
		{
			// Market orders send the quote price; the validated order has none. The commission
			// charged is the validated one.
			if (validated.m_method.equals("Market"))
			{
				request.m_price = "";
			}
			request.m_commission = Format.decimal(validated.m_commission);
			problem = check(account, request, ticket);
			if (problem == null && (!ticket[0].m_symbol.equals(validated.m_symbol) || ticket[0].m_buy != validated.m_buy
					|| !ticket[0].m_method.equals(validated.m_method) || ticket[0].m_quantity != validated.m_quantity
					|| ticket[0].m_price != validated.m_price || !ticket[0].m_funding.equals(validated.m_funding)))
			{
				problem = error("This order differs from the order you verified. Please verify it again.");
			}
			if (problem == null && ticket[0].m_express > 0 && !Wire.isTrue(call.value(pkgIn, "IsExpressFundingOrder")))
			{
				problem = error("This order needs Express Funding. Please verify it again.");
			}
			if (problem == null && !ticket[0].m_buy && !Wire.isTrue(call.value(pkgIn, "IgnoreFreeRiding")))
			{
				Position position = account.position(ticket[0].m_symbol);
				double today = position.boughtOn(m_desk.m_clock.today());
				if (today > 0 && ticket[0].m_quantity > position.m_quantity - today + 1e-9)
				{
					problem = new Problem("Error", "You bought shares of " + ticket[0].m_symbol + " today. Selling them before the purchase "
							+ "settles may be free riding. Submit the order again to sell anyway.", "BlockOnceAndShow");
				}
			}
		}
		if (problem != null)
		{
			pkg.put("ErrorResult", "ErrorResultList");
			reply.add("ErrorResultList").put("Error", "ErrorResult");
			Wire.linkedError(reply, problem.m_level, problem.m_behavior, null, problem.m_message);
			reply.add("AllowCreateOrder").put("Value", "Deny");
			pkg.put("AllowCreateOrderResult", "AllowCreateOrder");
			return;
		}
		account.m_tickets.remove(request.m_workflow);
		OrderTicket t = ticket[0];
		ZonedDateTime now = m_desk.m_clock.now();
		if (t.m_express > 0)
		{
			Transfer deposit = new Transfer(m_desk.newTransferNumber(), Transfer.Kind.DEPOSIT, account, account.bank(), t.m_express,
					now.toLocalDate(), now, Transfer.PROCESSED);
			deposit.m_instant = true;
			account.m_transfers.add(deposit);
			account.m_cash += t.m_express;
			if (!now.toLocalDate().equals(account.m_expressDay))
			{
				account.m_expressDay = now.toLocalDate();
				account.m_expressUsed = 0;
			}
			account.m_expressUsed += t.m_express;
		}
		Order order = new Order(m_desk.newOrderNumber(), t.m_symbol, t.m_buy, t.m_method, t.m_quantity, t.m_price, t.m_commission, now, Order.REAL_TIME);
		account.m_orders.add(order);
		if (order.isMarket() && account.m_tradeCredits > 0)
		{
			account.m_tradeCredits--;
		}
		Security security = m_desk.security(t.m_symbol);
		double price = fillPrice(order, security);
		if (price > 0)
		{
			execute(account, order, price);
		}
		else if (order.m_buy)
		{
			order.m_reserved = Format.cents(order.m_quantity, order.isMarket() ? security.ask() : order.m_price) + order.m_commission;
		}

		String what = (order.m_buy ? "Buy " : "Sell ") + Format.quantity(order.m_quantity) + " shares of " + order.m_symbol
				+ (order.isMarket() ? " at market" : ", " + order.describeMethod() + " at " + Format.price(order.m_price));
		String outcome = Order.EXECUTED.equals(order.m_status) ? "It executed at " + Format.price(price) + "."
				: order.isMarket() ? "It is open and will execute when the market opens." : "It is open until it executes or you cancel it.";
		pkg.put("AllowCreateOrderResult", "AllowCreateOrder");
		reply.add("AllowCreateOrder").put("Value", "Allow");
		// the app's confirmation opens the hidden FAQ FMOBHIDE02 from a link in it (ConfirmOrderPanel_)
		pkg.put("CreateOrderConfirmation", "[bold]Order #" + order.m_number + " received.[/bold]\\n" + what + ". " + outcome
				+ "\\n[link]What happens next?[/link]");
	}

	// ---- order status, details, cancel ---------------------------------------------------------

	void getOrderStatus(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "GetOrderStatusRequestPackage";
		Account account = m_desk.account(call);
		if (account == null)
		{
			Wire.faultWithoutText(reply);
			return;
		}
		Long days = Wire.number(call, pkgIn, "TimeSpanInDays");
		int span = days == null ? 60 : (int) days.longValue();
		boolean open = included(call, pkgIn, "IncludeOpenOrders");
		boolean cancelled = included(call, pkgIn, "IncludeCancelledOrders");
		boolean posted = included(call, pkgIn, "IncludePostedOrders");
		ZonedDateTime since = m_desk.m_clock.now().minusDays(span);

		Map<String, String> pkg = Wire.envelope(reply, "GetOrderStatus");
		for (String[] table : TABLES)
		{
			if (!included(call, pkgIn, table[3]))
			{
				continue;
			}
			List<Order> orders = new ArrayList<Order>();
			for (Order order : account.m_orders)
			{
				boolean status = order.isOpen() ? open : Order.CANCELLED.equals(order.m_status) ? cancelled : posted;
				if (order.m_table.equals(table[0]) && status && (order.isOpen() || !order.m_placed.isBefore(since)))
				{
					orders.add(order);
				}
			}
			Collections.sort(orders, new Comparator<Order>()
			{
				public int compare(Order a, Order b)
				{
					return b.m_placed.compareTo(a.m_placed);
				}
			});

			pkg.put(table[2], "Table");
			Map<String, String> tableRow = reply.add("Table");
			tableRow.put(VrpcReply.LINK_FIELD, "GetOrderStatusResponsePackage." + table[2]);
			tableRow.put("TableId", table[0]);
			tableRow.put("TableHeading", table[1]);
			tableRow.put("DataRows", "Rows");
			// The app follows Row by the Rows row's link, so Rows takes the table's key as well.
			Map<String, String> rows = reply.add("Rows", tableRow);
			rows.put(VrpcReply.KEY, tableRow.get(VrpcReply.KEY));
			if (orders.isEmpty())
			{
				Map<String, String> error = reply.add("ErrorResult", tableRow);
				error.put("Message", "There are no orders of this kind in the last " + span + " days.");
				error.put("Level", "Notice");
			}
			for (Order order : orders)
			{
				Map<String, String> row = reply.add("Row", rows);
				row.put("Id", order.m_number);
				row.put("Filter", account.m_number);
				row.put("Cells", "Cells");
				String[] texts = { Format.date(order.m_placed.toLocalDate()), order.m_buy ? "Buy" : "Sell", order.m_symbol, order.m_status, order.m_number };
				cells(reply, row, texts);
			}
		}
	}

	private static boolean included(VrpcCall call, String pkgIn, String flag)
	{
		String value = call.value(pkgIn, flag);
		return value == null || Wire.isTrue(value);
	}

	/** A Cells row keyed like its row, and its Cell rows in order. */
	private static void cells(VrpcReply reply, Map<String, String> row, String[] texts)
	{
		Map<String, String> cells = reply.add("Cells", row);
		cells.put(VrpcReply.KEY, row.get(VrpcReply.KEY));
		cells.put("Cell", "Cell");
		for (String text : texts)
		{
			reply.add("Cell", cells).put("Text", text);
		}
	}

	void getOrderDetail(VrpcCall call, VrpcReply reply)
	{
		String number = Wire.text(call, "GetOrderDetailRequestPackage", "OrderNumber");
		Account account = m_desk.account(call);
		Order order = account == null ? null : account.order(number);
		if (order == null)
		{
			Wire.fault(reply, "Order " + number + " was not found in this account.");
			return;
		}
		Security security = m_desk.security(order.m_symbol);
		Map<String, String> pkg = Wire.envelope(reply, "GetOrderDetail");
		pkg.put("CanCancelOrder", Wire.bool(order.isOpen()));
		pkg.put("OrderDetailView", "DetailView");
		pkg.put("OrderAmountView", "DetailView");

		List<String[]> lines = new ArrayList<String[]>();
		lines.add(new String[] { "Date Placed", Format.dateTime(order.m_placed) });
		lines.add(new String[] { "Action", order.m_buy ? "Buy" : "Sell" });
		lines.add(new String[] { "Symbol", security.m_symbol + " - " + security.m_company });
		lines.add(new String[] { "Shares", Format.quantity(order.m_quantity) });
		lines.add(new String[] { "Order Type", order.describeMethod() });
		if (!order.isMarket())
		{
			lines.add(new String[] { order.isStop() ? "Stop Price" : "Limit Price", Format.price(order.m_price) });
		}
		lines.add(new String[] { "Status", order.m_status });
		detailView(reply, VrpcReply.LINK_FIELD, "GetOrderDetailResponsePackage.OrderDetailView", "Order #" + order.m_number, lines);

		long principal = 0;
		for (Order.Execution execution : order.m_executions)
		{
			principal += Format.cents(execution.m_quantity, execution.m_price);
		}
		boolean executed = !order.m_executions.isEmpty();
		if (!executed)
		{
			principal = Format.cents(order.m_quantity, order.isMarket() ? (order.m_buy ? security.ask() : security.bid()) : order.m_price);
		}
		List<String[]> amounts = new ArrayList<String[]>();
		amounts.add(new String[] { executed ? "Principal" : "Est. Principal", Format.money(principal) });
		amounts.add(new String[] { "Commission", Format.money(order.m_commission) });
		amounts.add(new String[] { executed ? "Total" : "Est. Total", Format.money(order.m_buy ? principal + order.m_commission : principal - order.m_commission) });
		detailView(reply, VrpcReply.LINK_FIELD, "GetOrderDetailResponsePackage.OrderAmountView", "Order Amount", amounts);

		if (!executed)
		{
			pkg.put("OrderExecutionMessage", "");
			return;
		}
		int trades = order.m_executions.size();
		pkg.put("OrderExecutionMessage", "This order executed in " + trades + (trades == 1 ? " trade." : " trades."));
		pkg.put("OrderExecutionDetails", "Table");
		Map<String, String> table = reply.add("Table");
		table.put("TableId", "OrderExecutionDetails");
		table.put("TableHeading", "Executions");
		table.put("HeaderRow", "HeaderRow");
		table.put("DataRows", "Rows");
		Map<String, String> header = reply.add("HeaderRow", table);
		header.put("HeaderCell", "HeaderCell");
		String[][] headings = { { "Date", "Left" }, { "Shares", "Right" }, { "Price", "Right" } };
		for (String[] heading : headings)
		{
			Map<String, String> cell = reply.add("HeaderCell", header);
			cell.put("Text", heading[0]);
			cell.put("Align", heading[1]);
		}
		Map<String, String> rows = reply.add("Rows", table);
		for (Order.Execution execution : order.m_executions)
		{
			Map<String, String> row = reply.add("Row", rows);
			row.put("Cells", "Cells");
			cells(reply, row, new String[] { Format.dateTime(execution.m_time), Format.quantity(execution.m_quantity), Format.price(execution.m_price) });
		}
	}

	void initiateCancelOrder(VrpcCall call, VrpcReply reply)
	{
		Account account = m_desk.account(call);
		Order order = account == null ? null : account.order(Wire.text(call, "InitiateCancelOrderRequestPackage", "OrderNumber"));
		if (order == null)
		{
			Wire.faultWithoutText(reply);
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "InitiateCancelOrder");
		pkg.put("CanCancelOrder", Wire.bool(order.isOpen()));
		if (order.isOpen())
		{
			pkg.put("CancelOrderAlertMessage", "[bold]Cancel order #" + order.m_number + "?[/bold]\\n" + (order.m_buy ? "Buy " : "Sell ")
					+ Format.quantity(order.m_quantity) + " shares of " + order.m_symbol + ", " + order.describeMethod()
					+ (order.isMarket() ? "" : " at " + Format.price(order.m_price)) + ".");
		}
		else
		{
			pkg.put("CancelOrderAlertMessage", "Order #" + order.m_number + " can not be canceled because it has "
					+ (Order.EXECUTED.equals(order.m_status) ? "already executed." : "already been canceled."));
		}
	}

	void cancelOrder(VrpcCall call, VrpcReply reply)
	{
		String number = Wire.text(call, "CancelOrderRequestPackage", "OrderNumber");
		Account account = m_desk.account(call);
		Order order = account == null ? null : account.order(number);
		if (order == null)
		{
			Wire.fault(reply, "Order " + number + " was not found in this account.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "CancelOrder");
		pkg.put("IsOrderCanceled", Wire.bool(order.isOpen()));
		if (order.isOpen())
		{
			order.m_status = Order.CANCELLED;
			order.m_reserved = 0;
			pkg.put("CancelConfirmMessage", "Order #" + order.m_number + " has been canceled.");
		}
	}
}
