// Stand-in for the brokerage's server (which can't be had): the market's clock and trading hours.
package standin.server.brokerage;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * The time of the market (US Eastern) and whether it is open: weekdays from 9:30 to 16:00. The
 * system property {@link #PROPERTY} pins the answer ("open" or "closed") for tests, and
 * {@link #DATE_PROPERTY} pins the day (yyyy-mm-dd) while the time of day runs on; unset, the
 * server's own clock decides.
 */
final class MarketClock
{
	/** System property that pins the market: "open" or "closed". */
	static final String PROPERTY = "standin.brokerage.market";
	/** System property that pins the day: yyyy-mm-dd. */
	static final String DATE_PROPERTY = "standin.brokerage.date";

	static final ZoneId EASTERN = ZoneId.of("America/New_York");

	private static final LocalTime OPENING = LocalTime.of(9, 30);
	private static final LocalTime CLOSING = LocalTime.of(16, 0);

	private final String m_pinned;
	private final LocalDate m_pinnedDay;

	MarketClock()
	{
		m_pinned = System.getProperty(PROPERTY);
		String day = System.getProperty(DATE_PROPERTY);
		m_pinnedDay = day == null ? null : LocalDate.parse(day.trim());
	}

	ZonedDateTime now()
	{
		ZonedDateTime now = ZonedDateTime.now(EASTERN);
		return m_pinnedDay == null ? now : now.with(m_pinnedDay);
	}

	LocalDate today()
	{
		return now().toLocalDate();
	}

	boolean isOpen()
	{
		if ("open".equalsIgnoreCase(m_pinned))
		{
			return true;
		}
		if ("closed".equalsIgnoreCase(m_pinned))
		{
			return false;
		}
		ZonedDateTime now = now();
		LocalTime time = now.toLocalTime();
		return isBusinessDay(now.toLocalDate()) && !time.isBefore(OPENING) && time.isBefore(CLOSING);
	}

	/** The time the quotes are as of: now while the market is open, else the last close. */
	ZonedDateTime asOf()
	{
		ZonedDateTime now = now();
		if (isOpen())
		{
			return now;
		}
		LocalDate day = now.toLocalDate();
		if (!isBusinessDay(day) || now.toLocalTime().isBefore(CLOSING))
		{
			day = previousBusinessDay(day);
		}
		return ZonedDateTime.of(day, CLOSING, EASTERN);
	}

	/** The share of today's session that has passed, 1 once the market has closed. */
	double sessionElapsed()
	{
		if (!isOpen())
		{
			return 1;
		}
		int minutes = now().toLocalTime().toSecondOfDay() / 60 - (9 * 60 + 30);
		return Math.max(0.05, Math.min(1, minutes / 390.0));
	}

	static boolean isBusinessDay(LocalDate day)
	{
		return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
	}

	static LocalDate previousBusinessDay(LocalDate day)
	{
		LocalDate d = day.minusDays(1);
		while (!isBusinessDay(d))
		{
			d = d.minusDays(1);
		}
		return d;
	}

	static LocalDate nextBusinessDay(LocalDate day)
	{
		LocalDate d = day.plusDays(1);
		while (!isBusinessDay(d))
		{
			d = d.plusDays(1);
		}
		return d;
	}
}
