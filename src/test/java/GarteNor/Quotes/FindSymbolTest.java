/*
 * Drives the app through one find-symbol session on the Quote screen: each search is typed into
 * its field, and the test waits for text the answer shows so each assertion reads the screen after
 * that reply.
 */
package GarteNor.Quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Find symbol: part of a name lists the server's matching symbols, a name nothing
 * matches shows the not-found message, and a listed symbol opens its quote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class FindSymbolTest
{
    private AppDriver m_app;

    @After
    public void tearDown()
    {
        // m_app stays null when the test fails before start returns, so there is nothing to close
        // then.
        if (m_app != null)
        {
            m_app.close();
        }
    }

    @Test
    public void partOfANameFindsSymbols() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("DOW | 12,453.54");
        m_app.menu("Quote");

        m_app.type("Enter Symbol or Company Name", "zebra");
        Shown shown = m_app.waitForText("That must have been a typo. Check your symbol and try again.");
        assertTrue(shown.toString(), shown.find("That must have been a typo").isInPopup());
        // Closing the popup leaves the typed name in the field, which the next step finds by the
        // text ZEBRA.
        m_app.tap("OK");

        // "ma" starts a word of three companies' names (and no symbol)
        m_app.type("ZEBRA", "ma");
        shown = m_app.waitForText("TOTX");
        List<String> rows = new ArrayList<String>();
        for (Shown.Item item : shown.getItems())
        {
            // Only row items count, and the Research Disclaimers row is left out, so the list
            // holds just the search results.
            if ("row".equals(item.getKind()) && !item.getText().equals("Research Disclaimers"))
            {
                rows.add(item.getText());
            }
        }
        // List equality is ordered, so this also checks that the three matches come in this order.
        assertEquals(shown.toString(), List.of("MPLW | Maplewood Retail Group", "QRYS | Quarrystone Materials Corp.",
                "TOTX | Totalmark Broad Market ETF"), rows);

        m_app.tap("QRYS | Quarrystone Materials Corp.");
        shown = m_app.waitForText("QRYS - ");
        assertTrue(shown.toString(), shown.has("$74.55"));
    }
}
