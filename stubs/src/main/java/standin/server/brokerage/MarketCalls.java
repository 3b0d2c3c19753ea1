// Stand-in for the brokerage's server (which can't be had): the market calls (quotes, charts, symbol
// search, market movers, news).
package standin.server.brokerage;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Quotes come from the symbol table: real-time for a known investor, else delayed by 15 minutes.
 * Symbol search matches symbols by prefix and company names by word. Movers rank the stocks of an
 * index or exchange by the day's percent change or volume. News is selected by the symbols a
 * story names, newest first.
 */
final class MarketCalls
{
	/** How many movers a report lists. */
	static final int MOVERS = 10;

	private final Desk m_desk;

	MarketCalls(Desk desk)
	{
		m_desk = desk;
	}

	private String asOf(boolean realTime)
	{
		MarketClock clock = m_desk.m_clock;
		return Format.dateTime(realTime || !clock.isOpen() ? clock.asOf() : clock.asOf().minusMinutes(15));
	}

	private static void symbolInformation(Security security, Map<String, String> row)
	{
		row.put("Symbol", security.m_symbol);
		row.put("Company", security.m_company);
		row.put("SymbolType", security.m_kind.m_quoteType);
		if (security.m_exchange != null)
		{
			row.put("Exchange", security.m_exchange);
		}
		row.put("Tradable", Wire.bool(security.isTradable()));
	}

	private void miniDisplayQuote(Security security, boolean realTime, Map<String, String> row)
	{
		row.put("Price", security.m_kind == Security.Kind.INDEX ? Format.plainPrice(security.m_price) : Format.price(security.m_price));
		row.put("Change", Format.change(security.change(), security.m_price));
		row.put("PercentChange", Format.percent(security.percentChange()));
		row.put("AsOfDate", asOf(realTime));
		row.put("ServiceLevel", realTime ? "RealTime" : "Delayed");
	}

	void getDetailQuote(VrpcCall call, VrpcReply reply)
	{
		boolean realTime = m_desk.investor(Wire.text(call, "GetDetailQuoteRequestPackage", "InvestorID")) != null;
		Map<String, String> pkg = Wire.envelope(reply, "GetDetailQuote", "GetDetailQuoteMobileMobileResponse");
		pkg.put("StatusCode", "Success");
		pkg.put("Cached", Wire.bool(false));
		pkg.put("FeedLastUpdated", Format.timestamp(m_desk.m_clock.now()));
		pkg.put("QuoteList", "QuoteResultList");
		reply.add("QuoteServiceLevelType").put("Value", realTime ? "RealTime" : "Delayed");
		reply.add("QuoteResultList").put("QuoteItem", "QuoteItem");
		Security first = null;
		for (Map<String, String> symbol : call.rows("Symbol"))
		{
			Security security = m_desk.security(symbol.get("Symbol"));
			if (security == null)
			{
				continue;
			}
			// One QuoteItem per known symbol; its SymbolInformation and MiniDisplayQuote link to it.
			Map<String, String> item = reply.add("QuoteItem");
			item.put("DisplayQuote", "MiniDisplayQuote");
			item.put("SecurityInfo", "SymbolInformation");
			item.put("QuoteDataList", "DetailList");
			symbolInformation(security, reply.add("SymbolInformation", item));
			Map<String, String> quote = reply.add("MiniDisplayQuote", item);
			miniDisplayQuote(security, realTime, quote);
			quote.put("ServiceLevelDisplay", realTime ? "Real-Time" : "Delayed");
			if (first == null)
			{
				first = security;
			}
		}
		if (first != null)
		{
			detailItems(first, reply);
		}
	}

	/** The quote details of the first symbol; the app shows even keys left and odd keys right. */
	private static void detailItems(Security s, VrpcReply reply)
	{
		List<String[]> items = new ArrayList<String[]>();
		switch (s.m_kind)
		{
			case FUND:
				items.add(new String[] { "NAV", Format.price(s.m_price) });
				items.add(new String[] { "Prev NAV", Format.price(s.m_previousClose) });
				items.add(new String[] { "NAV Change", Format.change(s.change(), s.m_price) });
				items.add(new String[] { "Change %", Format.percent(s.percentChange()) });
				items.add(new String[] { "52 Wk High", Format.price(s.yearHigh()) });
				items.add(new String[] { "52 Wk Low", Format.price(s.yearLow()) });
				break;
			case INDEX:
				items.add(new String[] { "Open", Format.plainPrice(s.open()) });
				items.add(new String[] { "Prev Close", Format.plainPrice(s.m_previousClose) });
				items.add(new String[] { "Day High", Format.plainPrice(s.dayHigh()) });
				items.add(new String[] { "Day Low", Format.plainPrice(s.dayLow()) });
				items.add(new String[] { "52 Wk High", Format.plainPrice(s.yearHigh()) });
				items.add(new String[] { "52 Wk Low", Format.plainPrice(s.yearLow()) });
				break;
			default:
				items.add(new String[] { "Bid", Format.price(s.bid()) });
				items.add(new String[] { "Ask", Format.price(s.ask()) });
				items.add(new String[] { "Volume", Format.count(s.m_volume) });
				items.add(new String[] { "Open", Format.price(s.open()) });
				items.add(new String[] { "Day High", Format.price(s.dayHigh()) });
				items.add(new String[] { "Day Low", Format.price(s.dayLow()) });
				items.add(new String[] { "Prev Close", Format.price(s.m_previousClose) });
				items.add(new String[] { "Exchange", s.m_exchange });
				items.add(new String[] { "52 Wk High", Format.price(s.yearHigh()) });
				items.add(new String[] { "52 Wk Low", Format.price(s.yearLow()) });
				break;
		}
		reply.add("DetailList").put("Items", "DetailItem");
		for (String[] item : items)
		{
			Map<String, String> row = reply.add("DetailItem");
			row.put("Label", item[0]);
			row.put("Value", item[1]);
		}
	}

	void getChart(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "GetChartRequestPackage";
		Security security = m_desk.security(Wire.text(call, pkgIn, "Symbol"));
		int period = Pictures.periodIndex(Wire.text(call, "ChartDayRange", "Value"));
		if (security == null || period < 0)
		{
			Wire.fault(reply, security == null ? "No quote for symbol " + Wire.text(call, pkgIn, "Symbol") + "." : "Unknown chart range.");
			return;
		}
		Long width = Wire.number(call, pkgIn, "Width");
		Long height = Wire.number(call, pkgIn, "Height");
		int w = width == null ? 320 : (int) Math.max(16, Math.min(1024, width.longValue()));
		int h = height == null ? 200 : (int) Math.max(16, Math.min(1024, height.longValue()));
		boolean realTime = m_desk.investor(Wire.text(call, pkgIn, "InvestorID")) != null;
		MarketClock clock = m_desk.m_clock;

		Map<String, String> pkg = Wire.envelope(reply, "GetChart");
		pkg.put("StatusCode", "Success");
		pkg.put("Cached", Wire.bool(false));
		pkg.put("Chart", "Chart");
		pkg.put("DisplayQuote", "MiniDisplayQuote");
		pkg.put("SecurityInfo", "SymbolInformation");
		pkg.put("MarketInfo", "MarketInfo");
		Map<String, String> chart = reply.add("Chart");
		chart.put("ImageData", Base64.getEncoder().encodeToString(
				Pictures.chart(security, period, w, h, Wire.isTrue(call.value(pkgIn, "IsVolumeChart")), clock.sessionElapsed())));
		chart.put("ImageType", "ImageType");
		chart.put("Dimensions", w + "x" + h);
		reply.add("ImageType").put("Value", "PNG");
		symbolInformation(security, reply.add("SymbolInformation"));
		miniDisplayQuote(security, realTime, reply.add("MiniDisplayQuote"));
		reply.add("QuoteServiceLevelType").put("Value", realTime ? "RealTime" : "Delayed");
		marketInfo(reply);
	}

	private void marketInfo(VrpcReply reply)
	{
		Map<String, String> market = reply.add("MarketInfo");
		market.put("IsMarketOpen", Wire.bool(m_desk.m_clock.isOpen()));
		market.put("MarketQuoteDateTime", Format.timestamp(m_desk.m_clock.asOf()));
		market.put("MarketQuoteDisplayDateTime", Format.dateTime(m_desk.m_clock.asOf()));
	}

	void findSymbol(VrpcCall call, VrpcReply reply)
	{
		String query = Wire.text(call, "FindSymbolRequestPackage", "QueryText").toUpperCase(Locale.US);
		Wire.envelope(reply, "FindSymbol").put("SymbolInformationList", "SymbolInformationList");
		reply.add("SymbolInformationList").put("SymbolInformation", "SymbolInformation");
		if (query.length() == 0)
		{
			return;
		}
		// Exact symbol first, then symbols that start with the query, then companies with a word that does.
		List<Security> found = new ArrayList<Security>();
		for (int pass = 0; pass < 3; pass++)
		{
			for (Security security : m_desk.m_securities.values())
			{
				String symbol = security.m_symbol;
				String bare = symbol.startsWith("$") ? symbol.substring(1) : symbol;
				boolean hit = pass == 0 ? symbol.equals(query) || bare.equals(query)
						: pass == 1 ? symbol.startsWith(query) || bare.startsWith(query)
						: (" " + security.m_company.toUpperCase(Locale.US)).contains(" " + query);
				if (hit && !found.contains(security))
				{
					found.add(security);
				}
			}
		}
		for (Security security : found)
		{
			Map<String, String> row = reply.add("SymbolInformation");
			row.put("Symbol", security.m_symbol);
			row.put("Company", security.m_company);
		}
	}

	void getMarketMovers(VrpcCall call, VrpcReply reply)
	{
		final String report = Wire.text(call, "ReportType", "Value");
		String exchange = Wire.text(call, "Exchange", "Value");
		Map<String, String> pkg = Wire.envelope(reply, "GetMarketMovers");
		pkg.put("Cached", Wire.bool(false));
		pkg.put("FeedLastUpdated", Format.timestamp(m_desk.m_clock.now()));
		pkg.put("MarketInfo", "MarketInfo");
		marketInfo(reply);
		boolean knownReport = report.equals("TopGainerByPercentage") || report.equals("TopLoserByPercentage") || report.equals("MostActiveByVolume");
		boolean knownExchange = exchange.equals(".DJI") || exchange.equals(".SPX") || exchange.equals("USQ");
		if (!knownReport || !knownExchange)
		{
			pkg.put("StatusCode", "InvalidRequest");
			pkg.put("Error", "Unknown report " + report + " or exchange " + exchange + ".");
			return;
		}
		pkg.put("StatusCode", "Success");
		pkg.put("MarketMoversList", "MarketMoversList");

		List<Security> movers = new ArrayList<Security>();
		for (Security security : m_desk.m_securities.values())
		{
			boolean listed = exchange.equals("USQ") ? "NASDAQ".equals(security.m_exchange) : security.m_indices.contains(exchange);
			boolean stock = security.m_kind == Security.Kind.STOCK || security.m_kind == Security.Kind.ADR;
			double change = security.percentChange();
			boolean moved = report.equals("MostActiveByVolume") || (report.equals("TopGainerByPercentage") ? change > 0 : change < 0);
			if (listed && stock && moved)
			{
				movers.add(security);
			}
		}
		Collections.sort(movers, new Comparator<Security>()
		{
			public int compare(Security a, Security b)
			{
				if (report.equals("MostActiveByVolume"))
				{
					return Long.compare(b.m_volume, a.m_volume);
				}
				int order = Double.compare(a.percentChange(), b.percentChange());
				return report.equals("TopGainerByPercentage") ? -order : order;
			}
		});

		Map<String, String> list = reply.add("MarketMoversList");
		list.put("Exchange", exchange);
		list.put("ReportType", report);
		list.put("MarketMovers", "MarketMovers");
		reply.add("MarketMovers").put("MarketMover", "MarketMover");
		String date = Format.date(m_desk.m_clock.asOf().toLocalDate());
		for (int i = 0; i < Math.min(MOVERS, movers.size()); i++)
		{
			Security security = movers.get(i);
			Map<String, String> row = reply.add("MarketMover");
			row.put("SortId", Integer.toString(i + 1));
			row.put("Symbol", security.m_symbol);
			row.put("Company", security.m_company);
			row.put("Exchange", security.m_exchange);
			row.put("LastPrice", Format.plainPrice(security.m_price));
			row.put("PriceChange", Format.plainChange(security.change(), security.m_price));
			row.put("PercentChange", Format.plainPercent(security.percentChange()));
			row.put("Volume", Format.count(security.m_volume));
			row.put("ChangeStatus", Integer.toString((int) Math.signum(security.change())));
			row.put("QuoteDate", date);
			row.put("QuoteType", security.m_kind.m_quoteType);
			row.put("Tradable", Wire.bool(security.isTradable()));
		}
	}

	void getMarketNewsHeadlines(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "GetMarketNewsHeadlinesRequestPackage";
		String symbol = Wire.text(call, pkgIn, "Symbol").toUpperCase(Locale.US);
		Long start = Wire.number(call, pkgIn, "StartRow");
		Long count = Wire.number(call, pkgIn, "ResultCount");
		List<NewsStory> stories = new ArrayList<NewsStory>();
		for (NewsStory story : m_desk.m_news)
		{
			if (symbol.length() == 0 || story.symbols().contains(symbol))
			{
				stories.add(story);
			}
		}
		Collections.sort(stories, new Comparator<NewsStory>()
		{
			public int compare(NewsStory a, NewsStory b)
			{
				return b.m_published.compareTo(a.m_published);
			}
		});

		Map<String, String> pkg = Wire.envelope(reply, "GetMarketNewsHeadlines");
		pkg.put("StatusCode", "Success");
		pkg.put("Cached", Wire.bool(false));
		pkg.put("HeadlinesList", "HeadlinesList");
		Map<String, String> list = reply.add("HeadlinesList");
		list.put("StatusCode", "Success");
		list.put("Headlines", "Headlines");
		if (symbol.length() > 0)
		{
			list.put("RelatedSecurity", symbol);
		}
		reply.add("Headlines").put("Headline", "Headline");
		int first = start == null ? 0 : (int) Math.max(0, start.longValue());
		int last = Math.min(stories.size(), first + (count == null || count.longValue() <= 0 ? 50 : (int) Math.min(50, count.longValue())));
		for (int i = first; i < last; i++)
		{
			NewsStory story = stories.get(i);
			Map<String, String> row = reply.add("Headline");
			row.put("Guid", story.m_guid);
			row.put("HeadlineText", story.m_headline);
			row.put("PublishDateTime", Format.timestamp(story.m_published));
			row.put("PublishDisplayDate", Format.dateTime(story.m_published));
			row.put("Source", story.m_organization);
			row.put("Teaser", text(story.m_paragraphs.get(0)));
		}
	}

	private static String text(List<String[]> paragraph)
	{
		StringBuilder text = new StringBuilder();
		for (String[] part : paragraph)
		{
			text.append(part[0]);
		}
		return text.toString();
	}

	void getMarketNewsStory(VrpcCall call, VrpcReply reply)
	{
		String guid = Wire.text(call, "GetMarketNewsStoryRequestPackage", "Guid");
		NewsStory story = null;
		for (NewsStory candidate : m_desk.m_news)
		{
			if (candidate.m_guid.equals(guid))
			{
				story = candidate;
			}
		}
		if (story == null)
		{
			Wire.fault(reply, "No story " + guid + ".");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetMarketNewsStory");
		pkg.put("StatusCode", "Success");
		pkg.put("Cached", Wire.bool(false));
		pkg.put("MarketNewsStory", "MarketNewsStory");
		Map<String, String> row = reply.add("MarketNewsStory");
		row.put("Guid", story.m_guid);
		row.put("Headline", story.m_headline);
		row.put("PublishDateTime", Format.timestamp(story.m_published));
		row.put("PublishDisplayDate", Format.dateTime(story.m_published));
		row.put("LastUpdateDateTime", Format.timestamp(story.m_published));
		row.put("Copyright", "Copyright " + story.m_published.getYear() + " " + story.m_organization);
		row.put("AuthorAndOrganizationList", "AuthorAndOrganizationList");
		row.put("StoryContent", "StoryContent");
		reply.add("AuthorAndOrganizationList").put("AuthorAndOrganization", "AuthorAndOrganization");
		Map<String, String> byline = reply.add("AuthorAndOrganization");
		byline.put("Author", story.m_author);
		byline.put("Organization", story.m_organization);
		reply.add("StoryContent").put("Content", "Content");
		for (List<String[]> paragraph : story.m_paragraphs)
		{
			Map<String, String> content = reply.add("Content");
			content.put("ContentType", "ContentType");
			content.put("TextParts", "TextParts");
			reply.add("ContentType").put("Value", "Paragraph");
			for (String[] part : paragraph)
			{
				Map<String, String> text = reply.add("TextPart", content);
				text.put("Text", part[0]);
				if (part[1] != null)
				{
					text.put("Symbol", part[1]);
				}
			}
		}
	}
}
