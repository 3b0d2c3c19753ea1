package GarteNor.Markets;

import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Market movers: each report for each exchange the pickers offer lists the server's
 * movers in its order; a row opens its symbol's quote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MarketMoversTest
{
    /**
     * Report, exchange, and the stand-in's movers for them: the members of the index (NASDAQ:
     * its stocks) that rose, fell (by percent) or traded (by volume) most. Each line changes one
     * picker from the line before; the first is what the tab opens with.
     */
    private static final String[][] WALK = {
        { "Top Gainers", "DJIA", "QRYS ABLE" },
        { "Top Gainers", "NASDAQ", "ORBT CNDR GLMR MPLW" },
        { "Top Gainers", "S&P 500", "CNDR GLMR QRYS ABLE MPLW" },
        { "Top Losers", "S&P 500", "HRBV DLTA BRKW" },
        { "Top Losers", "NASDAQ", "KTSN" },
        { "Top Losers", "DJIA", "HRBV DLTA BRKW" },
        { "Most Active", "DJIA", "HRBV DLTA ABLE QRYS BRKW" },
        { "Most Active", "NASDAQ", "ORBT KTSN CNDR GLMR MPLW" },
        { "Most Active", "S&P 500", "CNDR GLMR HRBV DLTA ABLE MPLW FERN QRYS BRKW" },
    };

    private AppDriver m_app;

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    /** The symbols of the shown mover rows, in order. */
    private static List<String> movers(Shown shown)
    {
        List<String> symbols = new ArrayList<String>();
        for (Shown.Item item : shown.getItems())
        {
            if ("row".equals(item.getKind()) && item.getText().matches("[A-Z]+ \\| \\$.*"))
            {
                symbols.add(item.getText().substring(0, item.getText().indexOf(' ')));
            }
        }
        return symbols;
    }

    /** Waits until the reply has come (no wait cursor) and the rows are these movers. */
    private Shown waitForMovers(final String symbols)
    {
        return m_app.waitUntil("the movers " + symbols, new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return !shown.isBusy() && movers(shown).equals(Arrays.asList(symbols.split(" ")));
            }
        });
    }

    /** Walks every report through every exchange, then opens the quote of one listed row. */
    @Test
    public void eachReportForEachExchangeListsTheServersMovers() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("DOW | 12,453.54");
        m_app.tap("MARKET MOVERS");

        String report = WALK[0][0];
        String exchange = WALK[0][1];
        for (String[] step : WALK)
        {
            // a picker shows its value; a tap opens its choices
            if (!step[0].equals(report))
            {
                m_app.tap(report);
                m_app.tap(step[0]);
                report = step[0];
            }
            if (!step[1].equals(exchange))
            {
                m_app.tap(exchange);
                m_app.tap(step[1]);
                exchange = step[1];
            }
            Shown shown = waitForMovers(step[2]);
            assertTrue(shown.toString(), shown.has(report) && shown.has(exchange));
            if (step[2].equals("KTSN"))
            {
                // last, change (the toggle shows dollars on this reply), volume
                assertTrue(shown.toString(), shown.has("KTSN | $8.73 | -$0.58 | 24.12M"));
            }
        }

        m_app.tap("FERN");
        Shown shown = m_app.waitForText("FERN - ");
        assertTrue(shown.toString(), shown.has("Fernhill Pharmaceuticals Inc."));
        assertTrue(shown.toString(), shown.has("$35.47"));
    }
}
