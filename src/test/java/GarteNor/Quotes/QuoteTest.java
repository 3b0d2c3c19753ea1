package GarteNor.Quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.GarteNor_;
import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Quotes: a stock's and a fund's views with the server's price, change and detail
 * rows; an index after a stock shows only its own rows; an unknown symbol gets the not-found
 * message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class QuoteTest
{
    private AppDriver m_app;

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    /** Finds the symbol and opens its quote from the result row. */
    private Shown quote(String symbol, String company)
    {
        m_app.menu("Quote");
        m_app.type("Enter Symbol or Company Name", symbol);
        m_app.waitForText(symbol + " | " + company);
        m_app.tap(symbol + " | " + company);
        return m_app.waitForText(symbol + " - ");
    }

    /** The value shown beside (after) a detail row's label. */
    private static String value(Shown shown, String label)
    {
        return shown.texts().get(shown.texts().indexOf(label) + 1);
    }

    @Test
    public void stockAndFundViewsShowTheServersQuote() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("DOW | 12,453.54");

        // a stock: last, change, delayed for a signed-out user, and the detail rows
        Shown shown = quote("KTSN", "Kitestring Networks Inc.");
        assertTrue(shown.toString(), shown.has("NASDAQ-Stock") && shown.has("NEWS"));
        assertTrue(shown.toString(), shown.has("$8.73") && shown.has("-0.58 (-6.23%)") && shown.has("Delayed: "));
        assertEquals(shown.toString(), "$8.72", value(shown, "Bid"));
        assertEquals(shown.toString(), "$8.74", value(shown, "Ask"));
        assertEquals(shown.toString(), "24,118,900", value(shown, "Volume"));
        assertEquals(shown.toString(), "$9.31", value(shown, "Prev Close"));

        // a fund: net asset value and the fund's rows instead of the stock's
        shown = quote("GRWFX", "Greywood Growth Fund");
        assertTrue(shown.toString(), shown.has("Mutual Fund") && shown.has("SNAPSHOT") && !shown.has("NEWS"));
        assertTrue(shown.toString(), shown.has("Net Asset Value") && shown.has("0.22 (0.71%)"));
        assertEquals(shown.toString(), "$31.42", value(shown, "NAV"));
        assertEquals(shown.toString(), "$31.20", value(shown, "Prev NAV"));
        assertFalse(shown.toString(), shown.has("Bid"));

        // No screen offers a symbol the server doesn't know (every list comes from its table), so
        // the unknown one goes to the call every quote row makes.
        ((GarteNor_) m_app.getApplication()).mainScreen.getQuote("ZZZZ");
        shown = m_app.waitForText("No quote was found for the symbol ZZZZ.");
        assertTrue(shown.toString(), shown.find("No quote was found").isInPopup());
        assertTrue(shown.toString(), shown.has("GRWFX - "));
    }

    /** An index quoted after a stock shows its own detail rows, none of the stock's left over. */
    @Test
    public void indexAfterStockShowsOnlyItsOwnRows() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("DOW | 12,453.54");
        quote("KTSN", "Kitestring Networks Inc.");
        Shown shown = quote("DJIA", "Industrial Average");
        assertEquals(shown.toString(), "15,940.53", value(shown, "52 Wk High"));
        assertEquals(shown.toString(), "8,842.01", value(shown, "52 Wk Low"));
    }
}
