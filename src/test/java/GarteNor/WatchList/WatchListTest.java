package GarteNor.WatchList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The watch-list jobs, each from the program's start against the stand-in,
 * whose investor pmarsh has the lists Tech Picks (GLMR CNDR KTSN MPLW ORBT and a GLMR call) and
 * Income (SLVIX DLTA HRBV TOTX). Each change is checked after the server's reply and again on the next view,
 * which the app loads from the server. The screen is tall so that every row of the markets summary
 * is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WatchListTest
{
    private AppDriver m_app;

    /** First start, agreement accepted: the markets summary. */
    @Before
    public void start() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
    }

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    /** Watch List from the menu, signed in on the way: the first list shows. */
    private Shown openWatchLists()
    {
        m_app.menu("Watch List");
        m_app.signIn("pmarsh", "Harbor42");
        return m_app.waitForText("GLMR | $152.90");
    }

    /** The list picker shows, then the named entry of its choices is tapped. */
    private void pick(String list, String choice)
    {
        m_app.tap(list);
        m_app.tap(choice);
    }

    /**
     * The first list shows its symbols with prices, and its option with its price in its three
     * description lines (underlying and kind, expiry, strike); picking another list shows that
     * one's.
     */
    @Test
    public void viewShowsThePickedListsSymbolsWithPrices()
    {
        Shown shown = openWatchLists();
        assertTrue(shown.toString(), shown.has("Tech Picks"));
        assertTrue(shown.toString(), shown.has("KTSN | $8.73 | -$0.58"));
        assertTrue(shown.toString(), shown.has("ORBT | $0.8625 | $0.05"));
        Shown.Item option = shown.find("GLMR Call | $5.24 | $0.56");
        assertTrue(shown.toString(), option != null
                && option.getText().matches("GLMR Call \\| \\$5\\.24 \\| \\$0\\.56 \\| Exp \\d\\d/\\d\\d/\\d{4} \\| Strike \\$160\\.00"));

        pick("Tech Picks", "Income");
        shown = m_app.waitForText("SLVIX | $10.87 | -$0.02");
        assertTrue(shown.toString(), shown.has("TOTX | $102.18 | $0.63"));
        assertTrue(shown.toString(), shown.has("DLTA | $63.08 | -$1.87"));
        assertFalse(shown.toString(), shown.has("GLMR"));
    }

    /**
     * Create checks the name: an empty one and one with an invalid character are refused on the
     * create screen; a good name makes the list, which then shows (empty) and is among the lists.
     */
    @Test
    public void createChecksTheNameThenShowsTheNewList()
    {
        openWatchLists();
        pick("Tech Picks", "Create Watch List");
        m_app.waitForScreen("CreateWatchListScreen_");
        m_app.tap("<btnAdd_u>");
        Shown shown = m_app.waitForText("Please enter a name for your new watch list.");
        assertTrue(shown.find("Please enter a name for your new watch list.").isInPopup());
        m_app.tap("OK");

        m_app.type("WATCHLIST", "Big<Ones");
        m_app.tap("<btnAdd_u>");
        shown = m_app.waitForText("The Watch List name cannot contain invalid characters.");
        assertTrue(shown.find("The Watch List name cannot contain invalid characters.").isInPopup());
        m_app.tap("OK");

        m_app.type("WATCHLIST", "Dividends");
        m_app.tap("<btnAdd_u>");
        shown = m_app.waitForText("Make it yours. Add a symbol to this watch list.");
        assertTrue(shown.toString(), shown.has("Dividends"));

        m_app.tap("Dividends");
        shown = m_app.screen();
        assertTrue(shown.toString(), shown.find("Dividends").isInPopup());
        assertTrue(shown.toString(), shown.find("Income").isInPopup());
        assertFalse(shown.toString(), shown.has("Big<Ones"));
    }

    /** Rename refuses an empty name; a new one shows in the edit view and in the next view. */
    @Test
    public void renameShowsTheNewName()
    {
        openWatchLists();
        m_app.tap("<btnEdit_u>");
        m_app.waitForText("Edit Watch List");
        m_app.type("Name", "");
        m_app.pressEnter("Name");
        m_app.waitForText("Please enter a name for your watch list.");
        m_app.tap("OK");

        m_app.type("Name", "Tech Leaders");
        m_app.pressEnter("Name");
        Shown shown = m_app.waitUntilSettled();
        assertTrue(shown.toString(), shown.has("Tech Leaders"));

        m_app.tap("BACK");
        shown = m_app.waitForText("GLMR | $152.90");
        assertTrue(shown.toString(), shown.has("Tech Leaders"));
        assertFalse(shown.toString(), shown.has("Tech Picks"));
    }

    /**
     * A symbol found through find symbol is added (one already in the list only gets the server's
     * notice), a tapped one is removed after the prompt, as is the option, named by its description
     * lines; the next view shows the changed list.
     */
    @Test
    public void addAndRemoveSymbols()
    {
        openWatchLists();
        m_app.tap("<btnEdit_u>");
        m_app.tap("<btnAddNewSymbol_u>");
        m_app.type("Symbol", "Fernhill");
        m_app.waitForText("FERN | Fernhill Pharmaceuticals");
        m_app.tap("FERN | Fernhill Pharmaceuticals");
        m_app.waitForText("Edit Watch List");
        m_app.waitForText("FERN");

        m_app.tap("<btnAddNewSymbol_u>");
        m_app.type("Symbol", "Glimmer");
        m_app.waitForText("GLMR | Glimmer Software");
        m_app.tap("GLMR | Glimmer Software");
        m_app.waitForText("GLMR is already in Tech Picks.");
        m_app.tap("OK");
        // the list is read again after the notice
        m_app.waitUntilSettled();

        m_app.tap("CNDR");
        m_app.waitForText("Do you want to remove CNDR from your Watch List?");
        m_app.tap("YES");
        Shown shown = m_app.waitUntil("CNDR removed", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return !shown.isBusy() && !shown.has("CNDR");
            }
        });
        assertTrue(shown.toString(), shown.has("FERN"));

        m_app.tap("GLMR Call");
        shown = m_app.waitForText("Do you want to remove GLMR Call Exp ");
        assertTrue(shown.toString(), shown.find("Do you want to remove GLMR Call Exp ").getText().endsWith(" Strike $160.00 from your Watch List?"));
        m_app.tap("YES");
        m_app.waitUntil("the option removed", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return !shown.isBusy() && !shown.has("GLMR Call");
            }
        });

        m_app.tap("BACK");
        shown = m_app.waitForText("FERN | $35.47 | $0.00");
        assertTrue(shown.toString(), shown.has("GLMR | $152.90 | $4.65"));
        assertFalse(shown.toString(), shown.has("CNDR"));
        assertFalse(shown.toString(), shown.has("GLMR Call"));
    }

    /** Deleting each list after its prompt leaves none: the view shows the empty-list panel. */
    @Test
    public void deleteListsUntilTheEmptyListPanelShows()
    {
        openWatchLists();
        pick("Tech Picks", "Delete Watch List");
        m_app.waitForText("Delete Watch List");
        m_app.tap("Tech Picks");
        m_app.waitForText("Are you sure you want to delete Tech Picks?");
        m_app.tap("YES");
        m_app.waitUntil("Tech Picks deleted", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return !shown.isBusy() && !shown.has("Tech Picks") && shown.has("Income");
            }
        });
        m_app.tap("Income");
        m_app.waitForText("Are you sure you want to delete Income?");
        m_app.tap("YES");
        m_app.waitForText("This is where you come in.");

        m_app.tap("BACK");
        Shown shown = m_app.waitUntil("the view without lists", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return !shown.isBusy() && shown.has("My Watch List") && shown.has("This is where you come in.");
            }
        });
        assertFalse(shown.toString(), shown.has("Income"));
    }

    /**
     * After sign-in the first list's symbols are cached: the markets summary shows them, and
     * still does at the next start, signed out.
     */
    @Test
    public void signInCachesTheFirstListForTheMarketsSummary()
    {
        Shown shown = m_app.waitForText("S&P 500");
        assertFalse(shown.toString(), shown.has("Tech Picks"));
        m_app.signIn("pmarsh", "Harbor42");
        m_app.waitUntilSettled();

        m_app.menu("Markets");
        shown = m_app.waitForText("Tech Picks");
        assertTrue(shown.toString(), shown.has("GLMR | $152.90 | $4.65"));
        assertTrue(shown.toString(), shown.has("ORBT | $0.86 | $0.05"));

        m_app.relaunch();
        m_app.waitForScreen("MainScreen_");
        shown = m_app.waitForText("Tech Picks");
        assertTrue(shown.toString(), shown.has("SIGN IN"));
        assertTrue(shown.toString(), shown.has("KTSN | $8.73 | -$0.58"));
    }
}
