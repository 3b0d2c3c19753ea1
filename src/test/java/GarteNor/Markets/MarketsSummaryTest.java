package GarteNor.Markets;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The markets summary: the index quotes by name, and once an investor has signed in, the
 * symbols of the watch list the sign-in cached, each with the server's price and change, after a
 * refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MarketsSummaryTest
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

    /**
     * Signed out, the summary lists the indices only. Signing in (pmarsh, straight to the
     * password) caches the first watch list's symbols; back on the summary, Refresh asks the
     * server for the indices and those symbols and lists them under the list's name.
     */
    @Test
    public void refreshListsTheSignedInWatchList() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        Shown shown = m_app.waitForText("DOW | 12,453.54");
        // each index under its name, sorted by it
        List<String> texts = shown.texts();
        int dow = texts.indexOf("DOW | 12,453.54 | -26.34");
        assertEquals(shown.toString(), List.of("NASDAQ | 2,805.37 | 15.25", "S&P 500 | 1,330.45 | 3.32"), texts.subList(dow + 1, dow + 3));
        assertFalse(shown.toString(), shown.has("Tech Picks"));

        m_app.signIn("pmarsh", "Harbor42");
        m_app.waitForText("Investment Accounts");
        // the sign-in caches the watch list's symbols in the background, as the app stores them
        final GarteNor_ garteNor = (GarteNor_) m_app.getApplication();
        m_app.waitUntil("the watch list cached", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return garteNor.watchlistCache.length() > 0;
            }
        });

        // back on the summary as it was shown before the sign-in
        m_app.tap("BACK");
        shown = m_app.waitForText("DOW | 12,453.54");
        assertFalse(shown.toString(), shown.has("Tech Picks"));

        m_app.menu("Refresh");
        shown = m_app.waitForText("Tech Picks");
        List<String> rows = new ArrayList<String>();
        for (Shown.Item item : shown.getItems())
        {
            if ("row".equals(item.getKind()) && item.getText().matches("[A-Z]+ \\| \\$.*"))
            {
                rows.add(item.getText());
            }
        }
        // the stand-in's Tech Picks, in the list's order: last and change
        assertEquals(shown.toString(), List.of("GLMR | $152.90 | $4.65", "CNDR | $27.14 | $1.12", "KTSN | $8.73 | -$0.58",
                "MPLW | $54.20 | $0.54", "ORBT | $0.86 | $0.05"), rows);
        assertTrue(shown.toString(), shown.has("DOW | 12,453.54 | -26.34"));
    }
}
