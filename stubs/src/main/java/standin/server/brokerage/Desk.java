// Stand-in for the brokerage's server (which can't be had): its in-memory state, made up at start
// (investors, accounts, symbols, news, help) and changed by the calls while the server runs.
package standin.server.brokerage;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.VrpcCall;

/**
 * The state every call reads and changes. All names (investors, banks, companies, symbols) are
 * made up. The market clock decides what is open and when "now" is; seeded history is dated back
 * from the start.
 */
final class Desk
{
	final MarketClock m_clock;
	final Map<String, Security> m_securities = new LinkedHashMap<String, Security>();
	final Map<String, OptionContract> m_options = new LinkedHashMap<String, OptionContract>();
	final List<Investor> m_investors = new ArrayList<Investor>();
	final List<NewsStory> m_news = new ArrayList<NewsStory>();
	final List<HelpCategory> m_help = new ArrayList<HelpCategory>();

	private int m_nextOrder = 5000001;
	private int m_nextTransfer = 7100001;
	private int m_nextWatchList = 101;
	private int m_nextToken = 1;

	Desk(MarketClock clock)
	{
		m_clock = clock;
		seedSecurities();
		seedInvestors();
		seedNews();
		seedHelp();
	}

	Security security(String symbol)
	{
		return symbol == null ? null : m_securities.get(symbol.trim().toUpperCase(Locale.US));
	}

	OptionContract option(String symbol)
	{
		return symbol == null ? null : m_options.get(symbol.trim().toUpperCase(Locale.US));
	}

	/** What a position is worth at the last price, in cents (0 for a symbol that is not listed). */
	long marketValue(Position position)
	{
		Security security = security(position.m_symbol);
		OptionContract option = option(position.m_symbol);
		return security != null ? Format.cents(position.m_quantity, security.m_price)
				: option != null ? option.value(position.m_quantity) : 0;
	}

	Investor investor(long id)
	{
		for (Investor investor : m_investors)
		{
			if (investor.m_id == id)
			{
				return investor;
			}
		}
		return null;
	}

	/** The investor of a decimal id text; null for anything else. */
	Investor investor(String id)
	{
		try
		{
			return id == null ? null : investor(Long.parseLong(id.trim()));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/** The investor of a user name, matched without regard to case; null when none. */
	Investor investorByUserName(String userName)
	{
		for (Investor investor : m_investors)
		{
			if (investor.m_userName.equalsIgnoreCase(userName.trim()))
			{
				return investor;
			}
		}
		return null;
	}

	/** The account the request's Account16 row names (number, office and type must all match). */
	Account account(VrpcCall call)
	{
		String number = Wire.text(call, "Account16", "AccountNumber");
		String office = Wire.text(call, "Account16", "Office");
		String type = Wire.text(call, "Account16", "AccountType");
		for (Investor investor : m_investors)
		{
			for (Account account : investor.m_accounts)
			{
				if (account.m_number.equals(number) && account.m_office.equals(office) && account.m_type.equals(type))
				{
					return account;
				}
			}
		}
		return null;
	}

	String newOrderNumber()
	{
		return Integer.toString(m_nextOrder++);
	}

	String newTransferNumber()
	{
		return Integer.toString(m_nextTransfer++);
	}

	String newWatchListId()
	{
		return Integer.toString(m_nextWatchList++);
	}

	/** A fresh token for sessions, workflows and cookies: prefix + number. */
	String newToken(String prefix)
	{
		return prefix + (m_nextToken++);
	}

	// ---- the made-up world -------------------------------------------------------------------

	private void add(Security security)
	{
		m_securities.put(security.m_symbol, security);
	}

	private void seedSecurities()
	{
		add(new Security("ABLE", "Ablemont Foods Inc.", Security.Kind.STOCK, "NYSE", 48.62, 47.90, 3412500, ".DJI", ".SPX"));
		add(new Security("BRKW", "Brookway Rail Corp.", Security.Kind.STOCK, "NYSE", 112.35, 113.80, 1204300, ".DJI", ".SPX"));
		add(new Security("CNDR", "Condor Semiconductor Inc.", Security.Kind.STOCK, "NASDAQ", 27.14, 26.02, 18540200, ".SPX"));
		add(new Security("DLTA", "Deltamere Energy Co.", Security.Kind.STOCK, "NYSE", 63.08, 64.95, 5822000, ".DJI", ".SPX"));
		add(new Security("FERN", "Fernhill Pharmaceuticals Inc.", Security.Kind.STOCK, "NYSE", 35.47, 35.47, 2100400, ".SPX"));
		add(new Security("GLMR", "Glimmer Software Inc.", Security.Kind.STOCK, "NASDAQ", 152.90, 148.25, 9877100, ".SPX"));
		add(new Security("HRBV", "Harborview Bancorp", Security.Kind.STOCK, "NYSE", 21.36, 22.04, 7330600, ".DJI", ".SPX"));
		add(new Security("KTSN", "Kitestring Networks Inc.", Security.Kind.STOCK, "NASDAQ", 8.73, 9.31, 24118900));
		add(new Security("MPLW", "Maplewood Retail Group", Security.Kind.STOCK, "NASDAQ", 54.20, 53.66, 3050700, ".SPX"));
		add(new Security("ORBT", "Orbitel Communications Inc.", Security.Kind.STOCK, "NASDAQ", 0.8625, 0.8110, 41200000));
		add(new Security("QRYS", "Quarrystone Materials Corp.", Security.Kind.STOCK, "NYSE", 74.55, 73.10, 1480200, ".DJI", ".SPX"));
		add(new Security("TIDE", "Tidewater Shipping Ltd.", Security.Kind.ADR, "NYSE", 16.40, 16.12, 2210900));
		add(new Security("TOTX", "Totalmark Broad Market ETF", Security.Kind.ETF, "ARCA", 102.18, 101.55, 6400000));
		add(new Security("GRWFX", "Greywood Growth Fund", Security.Kind.FUND, null, 31.42, 31.20, 0));
		add(new Security("SLVIX", "Silverbirch Income Fund", Security.Kind.FUND, null, 10.87, 10.89, 0));
		add(new Security("$DJIA", "Industrial Average", Security.Kind.INDEX, null, 12453.54, 12479.88, 0));
		add(new Security("$COMP", "Composite Index", Security.Kind.INDEX, null, 2805.37, 2790.12, 0));
		add(new Security("$SPX", "500 Stock Index", Security.Kind.INDEX, null, 1330.45, 1327.13, 0));
	}

	private OptionContract addOption(String underlying, boolean call, double strike, int months)
	{
		OptionContract option = new OptionContract(m_securities.get(underlying), call, strike, months, m_clock.today());
		m_options.put(option.m_symbol, option);
		return option;
	}

	private Account account(Investor investor, String number, String office, String type, String legalType, String legalName, String nickname, boolean margin, long cash)
	{
		Account account = new Account(investor, number, office, type, legalType, legalName, nickname, margin, cash);
		investor.m_accounts.add(account);
		return account;
	}

	private static void hold(Account account, String symbol, double quantity, long cost)
	{
		account.m_positions.put(symbol, new Position(symbol, quantity, cost));
	}

	private Order history(Account account, String symbol, boolean buy, String method, double quantity, double price, int daysAgo, String status, double fillPrice, String table)
	{
		ZonedDateTime placed = m_clock.now().minusDays(daysAgo).withHour(10).withMinute(12).withSecond(0).withNano(0);
		long commission = Order.MUTUAL_FUND.equals(table) || Order.AUTOMATIC.equals(table) ? 0
				: "Market".equals(method) ? Account.MARKET_COMMISSION : Account.LIMIT_COMMISSION;
		Order order = new Order(newOrderNumber(), symbol, buy, method, quantity, price, commission, placed, table);
		order.m_status = status;
		if (Order.EXECUTED.equals(status))
		{
			order.m_executions.add(new Order.Execution(placed.plusMinutes(1), quantity, fillPrice));
		}
		if (Order.OPEN.equals(status) && buy)
		{
			order.m_reserved = Format.cents(quantity, price) + commission;
		}
		account.m_orders.add(order);
		return order;
	}

	private Transfer transfer(Account account, Transfer.Kind kind, long amount, int daysFromToday, String status)
	{
		LocalDate date = m_clock.today().plusDays(daysFromToday);
		ZonedDateTime created = m_clock.now().plusDays(Math.min(0, daysFromToday) - 1);
		Transfer transfer = new Transfer(newTransferNumber(), kind, account, account.bank(), amount, date, created, status);
		account.m_transfers.add(transfer);
		return transfer;
	}

	private void seedInvestors()
	{
		int year = m_clock.today().getYear();

		Investor priya = new Investor(810001, "pmarsh", "Harbor42", "Priya", Investor.Rule.ALLOW, Investor.ENROLLED,
				false, "sailboat", "Blue water at first light", "4417")
				.question("101", "What was the name of your first pet?", "juniper")
				.question("102", "In what city were you born?", "duluth")
				.question("103", "What was your high school mascot?", "otters");
		priya.m_agreement = 2000;
		priya.m_banks.add(new BankAccount("First Meadow Bank", "Checking", "000457816612", "041200389"));
		Account main = account(priya, "30417720", "01", "M", "Individual", "Individual", "Main Investing", true, 825000);
		hold(main, "ABLE", 120, 469200);
		hold(main, "GLMR", 15, 196800);
		hold(main, "TOTX", 40, 355000);
		hold(main, "CNDR", 300, 882000);
		hold(main, "GRWFX", 210.537, 585293);
		main.m_optionsApproved = true;
		hold(main, addOption("GLMR", true, 150, 2).m_symbol, 2, 122000);
		hold(main, addOption("ABLE", false, 45, 1).m_symbol, 5, 47500);
		Account roth = account(priya, "30417738", "01", "R", "IRA", "Roth IRA", "Retirement", false, 141236);
		hold(roth, "DLTA", 50, 290000);
		hold(roth, "SLVIX", 400, 438000);
		roth.m_contributions.put(Integer.valueOf(year), Long.valueOf(200000));
		roth.m_contributions.put(Integer.valueOf(year - 1), Long.valueOf(500000));
		priya.m_watchLists.add(new WatchList(newWatchListId(), "Tech Picks", "GLMR", "CNDR", "KTSN", "MPLW", "ORBT",
				addOption("GLMR", true, 160, 2).m_symbol));
		priya.m_watchLists.add(new WatchList(newWatchListId(), "Income", "SLVIX", "DLTA", "HRBV", "TOTX"));
		history(main, "TOTX", true, "Market", 10, 0, 100, Order.EXECUTED, 94.20, Order.REAL_TIME);
		history(main, "ABLE", false, "Day", 40, 52.00, 40, Order.CANCELLED, 0, Order.REAL_TIME);
		history(main, "GLMR", true, "Market", 5, 0, 5, Order.EXECUTED, 146.10, Order.REAL_TIME);
		history(main, "GRWFX", true, "Market", 35, 0, 12, Order.EXECUTED, 30.95, Order.MUTUAL_FUND);
		history(main, "TOTX", true, "Market", 1.062, 0, 15, Order.EXECUTED, 100.41, Order.AUTOMATIC);
		history(main, "KTSN", true, "GoodTillCancel", 100, 7.50, 2, Order.OPEN, 0, Order.REAL_TIME);
		transfer(main, Transfer.Kind.DEPOSIT, 50000, -20, Transfer.POSTED);
		LocalDate nextMonthly = m_clock.today().plusMonths(1).withDayOfMonth(15);
		Transfer monthly = transfer(main, Transfer.Kind.RECURRING, 10000, (int) ChronoUnit.DAYS.between(m_clock.today(), nextMonthly), Transfer.OPEN);
		monthly.m_frequency = "Monthly";
		transfer(main, Transfer.Kind.DEPOSIT, 10000, -10, Transfer.POSTED).m_automatic = true;
		transfer(main, Transfer.Kind.DEPOSIT, 10000, -40, Transfer.POSTED).m_automatic = true;
		transfer(main, Transfer.Kind.WITHDRAWAL, 25000, -60, Transfer.POSTED);
		transfer(main, Transfer.Kind.DEPOSIT, 100000, 1, Transfer.OPEN);
		transfer(roth, Transfer.Kind.DEPOSIT, 200000, -50, Transfer.POSTED).m_taxYear = year;
		m_investors.add(priya);

		Investor daniel = new Investor(810002, "dokafor", "Lantern7", "Daniel", Investor.Rule.CHALLENGE, Investor.ENROLLED,
				false, "lighthouse", "Keep the lamp burning", "2290")
				.question("111", "What was the name of your first pet?", "biscuit")
				.question("112", "In what city was your mother born?", "tulsa")
				.question("113", "What was the make of your first car?", "rambler");
		daniel.m_banks.add(new BankAccount("Riverbend Credit Union", "Savings", "7781200345", "256074112"));
		Account individual = account(daniel, "30522104", "02", "C", "Individual", "Individual", "", false, 1502044);
		hold(individual, "BRKW", 25, 246000);
		hold(individual, "HRBV", 200, 482000);
		hold(individual, "QRYS", 60, 420300);
		hold(individual, "TIDE", 150, 223500);
		Account rollover = account(daniel, "30522112", "02", "R", "IRA", "Traditional IRA", "Rollover IRA", false, 64000);
		hold(rollover, "TOTX", 75, 713250);
		hold(rollover, "GRWFX", 150, 435000);
		rollover.m_contributions.put(Integer.valueOf(year - 1), Long.valueOf(350000));
		daniel.m_watchLists.add(new WatchList(newWatchListId(), "Watching", "ABLE", "FERN", "ORBT"));
		history(individual, "HRBV", false, "Market", 50, 0, 25, Order.EXECUTED, 22.80, Order.REAL_TIME);
		transfer(individual, Transfer.Kind.DEPOSIT, 250000, -30, Transfer.POSTED);
		m_investors.add(daniel);

		Investor helga = new Investor(810003, "hlindqvist", "Frost88", "Helga", Investor.Rule.CHALLENGE, Investor.LOCKED,
				false, "mountains", "Snow on the high pass", "8803")
				.question("121", "What was the name of your first pet?", "pepper")
				.question("122", "In what city were you born?", "bergen")
				.question("123", "What was your first job?", "lifeguard");
		helga.m_banks.add(new BankAccount("Northgate Savings Bank", "Checking", "55102938", "211370545"));
		hold(account(helga, "30633001", "03", "C", "Individual", "Individual", "", false, 310000), "FERN", 40, 130000);
		account(helga, "30633019", "03", "R", "IRA", "Traditional IRA", "", false, 90000);
		m_investors.add(helga);

		Investor rafael = new Investor(810004, "rnakamura", "Cedar19", "Rafael", Investor.Rule.CHALLENGE, Investor.NOT_ENROLLED,
				false, "kite", "Red kite over the dunes", "6172");
		rafael.m_banks.add(new BankAccount("Tri-County Bank", "Checking", "903311274", "071921891"));
		hold(account(rafael, "30744002", "04", "C", "Individual", "Individual", "", false, 1240000), "MPLW", 30, 150000);
		account(rafael, "30744010", "04", "R", "IRA", "Roth IRA", "", false, 200000);
		m_investors.add(rafael);

		Investor tessa = new Investor(810005, "tbellamy", "Temp2468", "Tessa", Investor.Rule.ALLOW, Investor.ENROLLED,
				true, "sunflower", "Tall stems, bright faces", "3356")
				.question("141", "What was the name of your first pet?", "marble")
				.question("142", "In what city were you born?", "mobile")
				.question("143", "What was your favorite subject?", "geometry");
		tessa.m_banks.add(new BankAccount("Lakeshore Federal", "Checking", "2200418855", "271070801"));
		hold(account(tessa, "30855003", "05", "C", "Individual", "Individual", "", false, 675000), "QRYS", 10, 69000);
		account(tessa, "30855011", "05", "R", "IRA", "Roth IRA", "", false, 120000);
		m_investors.add(tessa);

		// No bank account on file: the transfer screen links to the hidden FAQ FMOBTM03 instead.
		// Three trade credits: each makes one market order free.
		Investor miles = new Investor(810006, "mquinn", "Willow56", "Miles", Investor.Rule.ALLOW, Investor.ENROLLED,
				false, "cabin", "Smoke from the chimney", "5108");
		miles.m_agreement = 2000;
		hold(account(miles, "30966004", "06", "C", "Individual", "Individual", "", false, 420000), "ABLE", 10, 48000);
		miles.m_accounts.get(0).m_tradeCredits = 3;
		m_investors.add(miles);

		// Accounts at the brokerage's own bank: instant transfers; the savings takes none in.
		Investor nora = new Investor(810007, "ncastell", "Quarry63", "Nora", Investor.Rule.ALLOW, Investor.ENROLLED,
				false, "kite", "Paper tails in the wind", "7731");
		nora.m_agreement = 2000;
		nora.m_banks.add(new BankAccount("Keelson Direct Bank", "Checking", "8300274415", "091017334", true, 1250000));
		BankAccount savings = new BankAccount("Keelson Direct Bank", "Savings", "8300274423", "091017334", true, 3000000);
		savings.m_denyInstantIn = true;
		nora.m_banks.add(savings);
		hold(account(nora, "31077005", "07", "C", "Individual", "Individual", "", false, 215000), "MPLW", 20, 104000);
		account(nora, "31077013", "07", "R", "IRA", "Traditional IRA", "", false, 80000).m_contributions.put(Integer.valueOf(year - 1), Long.valueOf(200000));
		m_investors.add(nora);
	}

	private void seedNews()
	{
		ZonedDateTime now = m_clock.now().withSecond(0).withNano(0);
		String desk = "Ledgerline News";
		m_news.add(new NewsStory("N-1001", "Chipmakers rally as Condor lifts its outlook", now.minusMinutes(35), "Mara Ellison", desk)
				.paragraph("Condor Semiconductor", "CNDR", " raised its full-year sales forecast, citing strong orders for its low-power controllers.")
				.paragraph("The news lifted other chip and software names, among them ", null, "Glimmer Software", "GLMR", ".")
				.paragraph("Analysts said supply lines have eased since the start of the year."));
		m_news.add(new NewsStory("N-1002", "Brookway Rail slips as freight volumes cool", now.minusHours(2), "Tobias Renn", desk)
				.paragraph("Brookway Rail", "BRKW", " said carloads fell for a second month as shippers worked down their stocks.")
				.paragraph("The railroad kept its yearly guidance and plans to cut costs at two yards."));
		m_news.add(new NewsStory("N-1003", "Deltamere Energy trims its drilling budget", now.minusHours(5), "Mara Ellison", desk)
				.paragraph("Deltamere Energy", "DLTA", " will spend less on new wells this year and return more cash to shareholders.")
				.paragraph("The company expects output to stay flat."));
		m_news.add(new NewsStory("N-1004", "Stocks edge higher in quiet trading", now.minusDays(1), "Lena Fairbank", desk)
				.paragraph("Stocks closed a little higher as food and materials shares gained.")
				.paragraph("Ablemont Foods", "ABLE", " and ", null, "Quarrystone Materials", "QRYS", " led the advance."));
		m_news.add(new NewsStory("N-1005", "Kitestring Networks falls on a weaker forecast", now.minusDays(2), "Tobias Renn", desk)
				.paragraph("Kitestring Networks", "KTSN", " cut its sales forecast, blaming slower spending by phone carriers.")
				.paragraph("Rival ", null, "Orbitel Communications", "ORBT", " rose on hopes of winning customers."));
		m_news.add(new NewsStory("N-1006", "Harborview Bancorp plans a higher dividend", now.minusDays(3), "Lena Fairbank", desk)
				.paragraph("Harborview Bancorp", "HRBV", " said it will raise its quarterly dividend by two cents a share.")
				.paragraph("The bank also plans to open four branches this year."));
	}

	private void seedHelp()
	{
		m_help.add(new HelpCategory("ACCT", "Accounts and Balances", false,
				new HelpFaq("FACCT01", "What is cash available to trade?", "It is your cash less what your open buy orders and open withdrawals hold back."),
				new HelpFaq("FACCT02", "How are gains and losses estimated?", "We compare what your shares are worth at the last price with what they cost, less the commission of a market sale."),
				new HelpFaq("FACCT03", "Why are my quotes delayed?", "Quotes are real-time after you sign in. Before that they may be delayed.")));
		m_help.add(new HelpCategory("TRADE", "Trading", false,
				new HelpFaq("FTRD01", "What order types can I place?", "Market orders, limit orders for the day or until canceled, and stop orders to sell."),
				new HelpFaq("FTRD02", "When are orders executed?", "Market orders execute at once while the market is open, from 9:30 a.m. to 4:00 p.m. Eastern on weekdays. Limit and stop orders execute when the price reaches them."),
				new HelpFaq("FTRD03", "What does a trade cost?", "A market order costs $4.95 and a limit or stop order $9.95.")));
		m_help.add(new HelpCategory("XFER", "Moving Money", false,
				new HelpFaq("FXFR01", "How long does a deposit take?", "A deposit is processed on the date you choose and posts to your account the next business day."),
				new HelpFaq("FXFR02", "How much can I contribute to my IRA?", "Up to $5,000.00 for each tax year. Contributions for last year are accepted until April 15."),
				new HelpFaq("FXFR03", "Can I cancel a transfer?", "Yes, while its status is Open. Open the transfer from the status list and choose Cancel.")));
		m_help.add(new HelpCategory("SEC", "Security and Sign In", false,
				new HelpFaq("FSEC01", "Why am I asked security questions?", "We ask them when you sign in from a device we do not know. You can register the device to skip them next time."),
				new HelpFaq("FSEC02", "What is my security picture?", "It is the picture and phrase you chose. If you do not see them, do not enter your password."),
				new HelpFaq("FSEC03", "What if my account is locked?", "Call us and we will help you unlock it.")));
		m_help.add(new HelpCategory("HIDDEN", "Linked answers", true,
				new HelpFaq("FMOBHIDE01", "About Express Funding", "Express Funding pays for a buy order from your linked bank account at once, up to $5,000.00 a day. It is not available for IRAs."),
				new HelpFaq("FMOBHIDE02", "After you place an order", "Market orders placed while the market is open execute at once. Other orders stay open until they execute, expire or are canceled."),
				new HelpFaq("FMOBTM03", "Linking a bank account", "Sign in on our web site and add a bank account under Transfers. It can be used once it is verified.")));
	}
}
