package GarteNor.Markets;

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
 * News: the market's headlines and a symbol's headlines from its quote, newest
 * first, and a headline's story with its author and paragraphs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class NewsTest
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

    private void startOnMarkets() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("DOW | 12,453.54");
    }

    /** The headlines of the shown headline rows (each row: headline | date), in order. */
    private static List<String> headlines(Shown shown)
    {
        List<String> headlines = new ArrayList<String>();
        for (Shown.Item item : shown.getItems())
        {
            if ("row".equals(item.getKind()) && item.getText().endsWith(" ET"))
            {
                headlines.add(item.getText().substring(0, item.getText().indexOf(" | ")));
            }
        }
        return headlines;
    }

    /** The market's six stories, newest first; the first opens with its byline and paragraphs. */
    @Test
    public void marketHeadlinesOpenTheirStory() throws Exception
    {
        startOnMarkets();
        m_app.tap("NEWS");
        Shown shown = m_app.waitForText("Harborview Bancorp plans a higher dividend");
        assertEquals(shown.toString(), List.of("Chipmakers rally as Condor lifts its outlook",
                "Brookway Rail slips as freight volumes cool", "Deltamere Energy trims its drilling budget",
                "Stocks edge higher in quiet trading", "Kitestring Networks falls on a weaker forecast",
                "Harborview Bancorp plans a higher dividend"), headlines(shown));

        m_app.tap("Chipmakers rally as Condor lifts its outlook");
        shown = m_app.waitForScreen("NewsScreen_");
        assertTrue(shown.toString(), shown.has("Chipmakers rally as Condor lifts its outlook"));
        assertTrue(shown.toString(), shown.has("By Mara Ellison, Ledgerline News"));
        // the paragraphs in order, a symbol the text names after it
        List<String> texts = shown.texts();
        int first = texts.indexOf("Condor Semiconductor(CNDR) raised its full-year sales forecast, citing strong orders for its"
                + " low-power controllers.");
        assertTrue(shown.toString(), first > 0);
        assertEquals(shown.toString(), "The news lifted other chip and software names, among them Glimmer Software(GLMR).",
                texts.get(first + 1));
        assertEquals(shown.toString(), "Analysts said supply lines have eased since the start of the year.", texts.get(first + 2));
    }

    /** A stock's quote leads to the stories that name it, and only those. */
    @Test
    public void quoteNewsListsTheSymbolsHeadlines() throws Exception
    {
        startOnMarkets();
        m_app.menu("Quote");
        m_app.type("Enter Symbol or Company Name", "KTSN");
        m_app.waitForText("KTSN | Kitestring");
        m_app.tap("KTSN | Kitestring");
        m_app.waitForText("KTSN - ");

        m_app.tap("NEWS");
        Shown shown = m_app.waitForText("Kitestring Networks falls on a weaker forecast");
        assertEquals(shown.toString(), List.of("Kitestring Networks falls on a weaker forecast"), headlines(shown));
    }
}
