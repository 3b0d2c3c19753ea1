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

/** The research disclaimers, opened from the footer of the markets summary's table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class DisclaimerTest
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

    /** The footer opens the disclaimer screen: its paragraphs, the five logos among them. */
    @Test
    public void summaryFooterOpensDisclaimers() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        // The DOW row must be shown before the tap, so that the table and its footer link are
        // there to be tapped.
        m_app.waitForText("DOW | 12,453.54");

        m_app.tap("Research Disclaimers");
        Shown shown = m_app.waitForScreen("DisclaimerScreen_");
        List<String> logos = new ArrayList<String>();
        // Logos are picked out by the "<disclaimerLogo" prefix of their text, so the list keeps
        // the order they are shown in.
        for (Shown.Item item : shown.getItems())
        {
            if (item.getText().startsWith("<disclaimerLogo"))
            {
                logos.add(item.getText());
            }
        }
        // The list must equal all five names in order: a logo that is missing, repeated or out of
        // place fails here.
        assertEquals(shown.toString(), List.of("<disclaimerLogo01>", "<disclaimerLogo02>", "<disclaimerLogo03>",
                "<disclaimerLogo04>", "<disclaimerLogo05>"), logos);
        // paragraphs in order, a logo under the paragraph it belongs to (links shown as their texts)
        assertTrue(shown.toString(), shown.has("About the data in this app"));
        // Each paragraph is one text item, so indexOf(logo) - 1 gives the paragraph just above
        // that logo.
        List<String> texts = shown.texts();
        assertEquals(shown.toString(), "Market data is supplied by independent data providers. Neither we nor they promise that it"
                + " is accurate, complete or on time.", texts.get(texts.indexOf("<disclaimerLogo01>") - 1));
        // A link inside a paragraph appears between " | " separators within the paragraph's text,
        // as "chart data terms" does here.
        assertEquals(shown.toString(), "Charts are drawn from data supplied by an independent chart provider. Its terms are at |"
                + " chart data terms | .", texts.get(texts.indexOf("<disclaimerLogo05>") - 1));
        assertTrue(shown.toString(), shown.has("The data providers are not responsible for errors or delays in the data, or for"
                + " anything done in reliance on it."));
    }
}
