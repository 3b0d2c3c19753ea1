package GarteNor.Help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Help and the agreement review screen: the help topics the server
 * lists, a topic's questions, one answer, and the terms the user accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest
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
     * The help panel lists the server's help categories; a category lists its FAQs from the
     * server, and an FAQ opens the help screen with its answer; BACK returns to the list.
     */
    @Test
    public void helpTopicsLeadToAnswers() throws Exception
    {
        m_app = AppDriver.start();
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();

        m_app.menu("Help");
        Shown shown = m_app.waitForText("Accounts and Balances");
        assertEquals("row", shown.find("Accounts and Balances").getKind());
        assertEquals("row", shown.find("Trading").getKind());

        m_app.tap("Trading");
        shown = m_app.waitForText("What order types can I place?");
        assertEquals("row", shown.find("What order types can I place?").getKind());
        assertEquals("row", shown.find("When are orders executed?").getKind());
        assertEquals("row", shown.find("What does a trade cost?").getKind());

        m_app.tap("What does a trade cost?");
        shown = m_app.waitForScreen("HelpScreen_");
        assertTrue(shown.toString(), shown.has("What does a trade cost?"));
        assertTrue(shown.toString(), shown.has("A market order costs $4.95 and a limit or stop order $9.95."));

        m_app.tap("BACK");
        shown = m_app.waitForScreen("MainScreen_");
        assertTrue(shown.toString(), shown.has("When are orders executed?"));
    }

    /**
     * Terms and Conditions on the help panel shows the agreement accepted at the first start,
     * paragraph for paragraph; BACK returns to the help panel.
     */
    @Test
    public void agreementReviewShowsAcceptedAgreement() throws Exception
    {
        m_app = AppDriver.start();
        List<String> accepted = m_app.waitForScreen("AgreementScreen_").texts();
        accepted = accepted.subList(accepted.indexOf("Terms and Conditions"), accepted.indexOf("ACCEPT"));
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();
        m_app.menu("Help");
        m_app.waitForText("Terms and Conditions");

        m_app.tap("Terms and Conditions");
        List<String> reviewed = m_app.waitForScreen("AgreementReviewScreen_").texts();
        assertTrue(accepted.size() > 40);
        assertEquals(accepted, reviewed.subList(reviewed.indexOf("Terms and Conditions"), reviewed.size()));

        m_app.tap("BACK");
        Shown shown = m_app.waitForScreen("MainScreen_");
        assertTrue(shown.toString(), shown.has("Help Topics"));
    }
}
