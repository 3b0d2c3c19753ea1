package GarteNor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.ScreenActivity;
import com.telrebex.android.core.ui.ScreenImpl;
import com.telrebex.android.core.ui.WaitCursorDialog;
import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.bl.images.Images;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.client.toolkit.bl.Client;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app the way a device would, under Robolectric: starts the stand-in server in a JVM of
 * its own, launches {@link MainActivity}, and does the host's part that Robolectric leaves undone:
 * it idles the main looper and lets its clock follow real time, builds and resumes every
 * ScreenActivity the app asks for with startActivityForResult, pauses and stops the one beneath,
 * and takes finished activities through their end. It reads what the current screen shows
 * ({@link Shown}) and acts on it as a user would: tap a control by its text, type into a field,
 * both through the Android views so the peers' listeners run.
 * <p>
 * Every wait polls with short real-time sleeps (the server and the client's connection and timers
 * run on real threads) and fails after {@link #TIMEOUT_MILLIS}. Close the driver at the end of a
 * test: it stops the client (the process end Robolectric cannot have) and the server.
 */
public class AppDriver
{
    /** How long a wait lasts before it fails. */
    public static final long TIMEOUT_MILLIS = 30000;

    /** A screen counts as settled when what it shows stays the same this long. */
    private static final long QUIET_MILLIS = 1000;

    private static final String LOCAL_PROPERTIES = "client.local.properties";

    private StandInProcess m_server;
    private ActivityController<MainActivity> m_launcher;
    /** The started activities, bottom first: the launcher, then each ScreenActivity. */
    private final List<ActivityController<? extends Activity>> m_activities = new ArrayList<ActivityController<? extends Activity>>();
    private long m_lastPump;
    /** The app's image names by image and by its bitmap (the peers show bitmaps). */
    private Map<Object, String> m_imageNames;

    /**
     * A driver for a fresh install: what an earlier run of the app stored in this process (its
     * files, among them the local properties) is removed. Nothing runs yet.
     */
    public AppDriver()
    {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        delete(files);
        // the platform keeps its files beside the files directory: "files:<name>"
        File[] siblings = files.getAbsoluteFile().getParentFile().listFiles();
        for (int i = 0; siblings != null && i < siblings.length; i++)
        {
            if (siblings[i].getName().startsWith(files.getName() + File.pathSeparator))
            {
                delete(siblings[i]);
            }
        }
    }

    private static void delete(File file)
    {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
        {
            delete(children[i]);
        }
        file.delete();
    }

    /**
     * Starts the server and launches the app.
     *
     * @param serverSettings the stand-in server's settings, "name=value" (e.g. "busy=true"), and
     *        system properties for its JVM, "-Dname=value"
     */
    public static AppDriver start(String... serverSettings) throws IOException
    {
        AppDriver driver = new AppDriver();
        try
        {
            driver.startServer(serverSettings);
            driver.launch();
        }
        catch (IOException | RuntimeException | Error e)
        {
            driver.close();
            throw e;
        }
        return driver;
    }

    /**
     * Starts the stand-in server in its own JVM at a free port and points the client at it
     * (CLIENTSERVICE$AUTH_PORT in the client's local properties).
     *
     * @param settings the server's settings, "name=value" (e.g. "busy=true"), and system
     *        properties for its JVM, "-Dname=value"
     */
    public void startServer(String... settings) throws IOException
    {
        int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        stopServer();
        m_server = new StandInProcess(port, settings);
        setLocalProperty("CLIENTSERVICE$AUTH_PORT", Integer.toString(port));
    }

    /** Starts the stand-in server in its own JVM at the port client.properties names (47001). */
    public void startServerAtConfiguredPort(String... settings) throws IOException
    {
        stopServer();
        m_server = new StandInProcess(0, settings);
    }

    /** Stops the stand-in server, if one runs. */
    public void stopServer()
    {
        if (m_server != null)
        {
            m_server.stop();
            m_server = null;
        }
    }

    /**
     * Sets a value in the client's local properties (client.local.properties beside the app's
     * files directory), which override client.properties at the next start.
     */
    public void setLocalProperty(String key, String value) throws IOException
    {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir().getAbsolutePath() + File.pathSeparator + LOCAL_PROPERTIES);
        List<String> lines = new ArrayList<String>();
        if (file.exists())
        {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                if (!line.startsWith(key + "=") && !line.startsWith(key + ":"))
                {
                    lines.add(line);
                }
            }
        }
        lines.add(key + "=" + value);
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
    }

    /**
     * Launches MainActivity (the launcher, as the device's home screen does) and waits until the
     * app has left its launcher for its first screen.
     */
    public void launch()
    {
        m_launcher = Robolectric.buildActivity(MainActivity.class).setup();
        m_activities.add(m_launcher);
        m_lastPump = System.currentTimeMillis();
        waitUntil("the first screen", new Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return shown.getScreen() != null || isClosed();
            }
        });
    }

    /**
     * Starts the app again as a user does after it ended: the client of the last run is stopped,
     * its activities end, and MainActivity is launched anew. What the app stored stays.
     */
    public void relaunch()
    {
        stopApp();
        ShadowProcess.clearKilledProcesses();
        launch();
    }

    /** True once the app has ended its process (AndroidClient.stop). */
    public boolean isClosed()
    {
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    /** The running app (GarteNor_). */
    public UIApplication getApplication()
    {
        return AndroidClient.getInstance().getApplication();
    }

    // ----- the host's part -----

    /**
     * Does the host's part once: runs what is due on the main looper (its clock following real
     * time), starts the activities the app asked for and ends those it finished.
     */
    public void pump()
    {
        boolean changed = true;
        // once the app has ended its process nothing of it runs any more
        while (changed && !isClosed())
        {
            long now = System.currentTimeMillis();
            long elapsed = Math.max(0, Math.min(now - m_lastPump, 100));
            m_lastPump = now;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
            changed = startRequestedActivities() | endFinishedActivities();
        }
    }

    private boolean startRequestedActivities()
    {
        // Robolectric hands the requests back last first: two screens pushed in one pump (a fast
        // reply) must still start in the order asked, the later one on top
        List<Intent> requested = new ArrayList<Intent>();
        for (int i = 0; i < m_activities.size(); i++)
        {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(m_activities.get(i).get()).getNextStartedActivityForResult()) != null)
            {
                if (next.intent.getComponent() != null
                        && ScreenActivity.class.getName().equals(next.intent.getComponent().getClassName()))
                {
                    requested.add(0, next.intent);
                }
            }
        }
        for (Intent intent : requested)
        {
            startScreenActivity(intent);
        }
        return !requested.isEmpty();
    }

    /** A new activity on top: the one beneath pauses, the new one starts and resumes, then the one beneath stops. */
    private void startScreenActivity(Intent intent)
    {
        ActivityController<? extends Activity> below = top();
        below.pause();
        m_activities.add(Robolectric.buildActivity(ScreenActivity.class, intent).setup());
        below.stop();
    }

    /**
     * Ends the finished activities: the top one pauses, the one beneath comes back, then the
     * finished one stops and is destroyed. A finished launcher takes every screen with it
     * (ApplicationUI.close finishes them by their request code).
     */
    private boolean endFinishedActivities()
    {
        boolean ended = false;
        if (m_launcher != null && m_launcher.get().isFinishing())
        {
            m_activities.remove(m_activities.size() - 1).pause().stop().destroy();
            while (!m_activities.isEmpty())
            {
                m_activities.remove(m_activities.size() - 1).destroy();
            }
            m_launcher = null;
            return true;
        }
        for (int i = m_activities.size() - 1; i > 0; i--)
        {
            ActivityController<? extends Activity> controller = m_activities.get(i);
            if (controller.get().isFinishing())
            {
                boolean wasTop = i == m_activities.size() - 1;
                m_activities.remove(i);
                end(controller, wasTop);
                ended = true;
            }
        }
        return ended;
    }

    private void end(ActivityController<? extends Activity> controller, boolean wasTop)
    {
        if (wasTop)
        {
            controller.pause();
            ActivityController<? extends Activity> below = top();
            if (below != null)
            {
                below.restart().resume();
            }
            controller.stop();
        }
        // one beneath the top was paused and stopped when it was covered
        controller.destroy();
    }

    private ActivityController<? extends Activity> top()
    {
        return m_activities.isEmpty() ? null : m_activities.get(m_activities.size() - 1);
    }

    // ----- reading the screen -----

    /** What the current screen shows now (after the host's part is done). */
    public Shown screen()
    {
        pump();
        return read();
    }

    private Shown read()
    {
        ScreenActivity activity = null;
        for (int i = m_activities.size() - 1; i >= 0 && activity == null; i--)
        {
            if (m_activities.get(i).get() instanceof ScreenActivity && !m_activities.get(i).get().isFinishing())
            {
                activity = (ScreenActivity) m_activities.get(i).get();
            }
        }
        if (activity == null || isClosed())
        {
            return new Shown(this, null, isClosed());
        }
        ScreenImpl impl = ((ApplicationUI) getApplication().getUI()).getScreenForId(activity.getIntent().getStringExtra("screenId"));
        Shown shown = new Shown(this, impl == null ? null : impl.getScreen(), false);
        shown.read(activity.getWindow().getDecorView(), false);
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            if (dialog.isShowing() && activityOf(dialog.getContext()) == activity)
            {
                if (dialog instanceof WaitCursorDialog)
                {
                    shown.setBusy();
                }
                else
                {
                    shown.read(dialog.getWindow().getDecorView(), true);
                }
            }
        }
        if (impl != null && impl.getWaitCursor() != null)
        {
            shown.setBusy();
        }
        return shown;
    }

    private static Activity activityOf(Context context)
    {
        while (context instanceof ContextWrapper && !(context instanceof Activity))
        {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    // ----- waiting -----

    /** What a wait waits for. */
    public interface Condition
    {
        boolean holds(Shown shown);
    }

    /**
     * Does the host's part until the condition holds and returns what is shown then.
     *
     * @throws AssertionError after {@link #TIMEOUT_MILLIS}, naming what was awaited and what is shown
     */
    public Shown waitUntil(String what, Condition condition)
    {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true)
        {
            Shown shown = screen();
            if (condition.holds(shown))
            {
                return shown;
            }
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("Waited " + TIMEOUT_MILLIS + " ms for " + what + "; shown:\n" + shown);
            }
            sleep(20);
        }
    }

    /** Waits until the named screen (its class's simple name, e.g. "MainScreen_") is the current one. */
    public Shown waitForScreen(final String screen)
    {
        return waitUntil("screen " + screen, new Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return screen.equals(shown.getScreen());
            }
        });
    }

    /** Waits until the current screen or its popup shows a text containing this one. */
    public Shown waitForText(final String text)
    {
        return waitUntil("the text \"" + text + "\"", new Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return shown.find(text) != null;
            }
        });
    }

    /**
     * Waits until the current screen has settled: no wait cursor, nothing shown changed for a
     * second.
     */
    public Shown waitUntilSettled()
    {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        Shown last = screen();
        long since = System.currentTimeMillis();
        while (last.isBusy() || System.currentTimeMillis() - since < QUIET_MILLIS)
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("Waited " + TIMEOUT_MILLIS + " ms for the screen to settle; shown:\n" + last);
            }
            sleep(20);
            Shown shown = screen();
            if (!shown.toString().equals(last.toString()) || shown.isBusy() != last.isBusy())
            {
                since = System.currentTimeMillis();
            }
            last = shown;
        }
        return last;
    }

    // ----- acting -----

    /**
     * Taps the shown control (button, table row, toolbar button, a picker's choice…) whose text is
     * this one (or, if none is, contains it): a popup's first, as it covers the screen. The click
     * goes through its view (a choice's through its list), so the peer's listener fires as on a
     * device.
     */
    public void tap(String text)
    {
        List<Shown.Item> items = screen().findAll(text);
        if (items.isEmpty())
        {
            throw new AssertionError("Nothing shows \"" + text + "\"; shown:\n" + screen());
        }
        // a text nothing can be tapped through (the screen title "SIGN IN" above its button) is passed over
        for (Shown.Item item : items)
        {
            if (tappable(item.getView()) != null)
            {
                tap(item);
                return;
            }
        }
        tap(items.get(0));
    }

    /** Taps a shown item (e.g. one of several rows with the same text), as {@link #tap(String)} does. */
    public void tap(Shown.Item item)
    {
        View view = tappable(item.getView());
        if (view instanceof AdapterView && view != item.getView())
        {
            // an item of a list (a picker's choices): a tap on it is the list's item click
            View child = item.getView();
            while (child.getParent() != view)
            {
                child = (View) child.getParent();
            }
            AdapterView<?> list = (AdapterView<?>) view;
            int position = list.getPositionForView(child);
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
            pump();
            return;
        }
        if (view == null || !view.isEnabled())
        {
            throw new AssertionError("\"" + item.getText() + "\" can't be tapped; shown:\n" + screen());
        }
        view.performClick();
        pump();
    }

    /** The view a tap on this one reaches: itself or the nearest parent that takes clicks or lists items. */
    private static View tappable(View view)
    {
        while (view != null && !view.isClickable() && !(view instanceof AdapterView))
        {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /**
     * Taps a link in a text that a view paints itself (a rich label): a touch goes down and up
     * where the shown item containing this text draws it (or, for a link drawn word by word, its
     * first word), so the view hit-tests it as it does a finger's.
     */
    public void tapLink(String text)
    {
        Shown.Item item = screen().find(text);
        float[] place = item == null ? null : TextCanvas.placeOf(item.getView(), text);
        if (place == null)
        {
            throw new AssertionError("No painted text shows \"" + text + "\"; shown:\n" + screen());
        }
        View view = item.getView();
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place[0], place[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place[0], place[1], 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        pump();
    }

    /**
     * Types a text into the edit field that shows this label text (its hint or its text), or else
     * into the first edit field shown after the label or text that contains it. The field takes
     * the focus and its text is replaced, so the peer's focus and change listeners fire.
     */
    public void type(String field, String text)
    {
        EditText edit = editField(field);
        edit.requestFocus();
        edit.setText(text);
        pump();
    }

    /** The edit field {@link #type} types into. */
    private EditText editField(String field)
    {
        Shown shown = screen();
        Shown.Item label = shown.find(field);
        for (int i = label == null ? shown.getItems().size() : shown.getItems().indexOf(label); i < shown.getItems().size(); i++)
        {
            if (shown.getItems().get(i).getView() instanceof EditText)
            {
                return (EditText) shown.getItems().get(i).getView();
            }
        }
        throw new AssertionError("No edit field for \"" + field + "\"; shown:\n" + shown);
    }

    /**
     * Signs in on the sign-in panels the app shows (its SIGN IN button, or a protected action such
     * as the Trade menu while signed out, leads there), for an investor the server lets straight
     * in: the user name, then the password beside the investor's picture and phrase. Returns once
     * the sign-in panels are left and the screen has settled (the app then shows what the
     * protected action asked for).
     */
    public Shown signIn(String user, String password)
    {
        // a protected action's sign-in panel may come a moment after the action
        if (!waitUntilSettled().has("Secure Sign In"))
        {
            tap("SIGN IN");
        }
        waitForText("Secure Sign In");
        type("Secure Sign In", user);
        tap("SIGN IN");
        waitForText("Enter Password");
        type("Enter Password", password);
        tap("SIGN IN");
        waitUntil("the end of the sign-in", new Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return !shown.isBusy() && !shown.has("Enter Password");
            }
        });
        return waitUntilSettled();
    }

    /**
     * Presses the Enter key in the edit field found as {@link #type} finds it, as a keyboard
     * does: the field takes the focus, then gets the key down and the key up, where the edit
     * peers act on it.
     */
    public void pressEnter(String field)
    {
        EditText edit = editField(field);
        edit.requestFocus();
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        pump();
    }

    /**
     * Scrolls the shown list as a user swipes until the row showing this text (or containing it)
     * is at its top, or the list's end is in view: a long list lays out only the rows in view.
     *
     * @return what is shown then
     * @throws AssertionError if the list ends (or none is shown) before the text shows
     */
    public Shown scrollTo(String text)
    {
        Shown shown = screen();
        Shown.Item item;
        while ((item = shown.find(text)) == null)
        {
            AbsListView list = null;
            for (int i = 0; i < shown.getItems().size() && list == null; i++)
            {
                if (shown.getItems().get(i).getView().getParent() instanceof AbsListView)
                {
                    list = (AbsListView) shown.getItems().get(i).getView().getParent();
                }
            }
            if (list == null || !list.canScrollList(1))
            {
                throw new AssertionError("No list scrolls to \"" + text + "\"; shown:\n" + shown);
            }
            list.scrollListBy(list.getHeight() / 2);
            shown = screen();
        }
        if (item.getView().getParent() instanceof AbsListView)
        {
            AbsListView list = (AbsListView) item.getView().getParent();
            list.setSelectionFromTop(list.getPositionForView(item.getView()), 0);
            shown = screen();
        }
        return shown;
    }

    /**
     * Runs the screen's options-menu item with this title, as the Menu key and a tap on the item
     * do: ScreenActivity builds the menu from the screen's actions and runs the one chosen. As a
     * user does, it waits for the screen to settle first: the app takes no action while a call
     * it made is still running.
     */
    public void menu(String title)
    {
        waitUntilSettled();
        Activity activity = top() == null ? null : top().get();
        if (!(activity instanceof ScreenActivity))
        {
            throw new AssertionError("No screen is shown for the menu");
        }
        RoboMenu menu = new RoboMenu(activity);
        activity.onPrepareOptionsMenu(menu);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.size(); i++)
        {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle())))
            {
                activity.onOptionsItemSelected(menu.getItem(i));
                pump();
                return;
            }
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        throw new AssertionError("The menu has no \"" + title + "\"; it has " + titles);
    }

    /**
     * The name the app's image set gives an image, or the image whose bitmap this is (e.g.
     * "toolbarBtnAccounts_u"); null if none does. The app's images are its ImageReference fields;
     * each resolves once and keeps its image.
     */
    String imageName(Object image)
    {
        if (image == null)
        {
            return null;
        }
        if (m_imageNames == null)
        {
            m_imageNames = new IdentityHashMap<Object, String>();
            try
            {
                for (Field set : getApplication().getClass().getFields())
                {
                    if (Images.class.isAssignableFrom(set.getType()) && set.get(getApplication()) != null)
                    {
                        for (Field field : set.getType().getFields())
                        {
                            if (field.getType() == ImageReference.class && field.get(set.get(getApplication())) != null)
                            {
                                IImage resolved = ((ImageReference) field.get(set.get(getApplication()))).getImage();
                                if (resolved != null)
                                {
                                    m_imageNames.put(resolved, field.getName());
                                    if (resolved instanceof ImageImpl)
                                    {
                                        m_imageNames.put(((ImageImpl) resolved).getImage(), field.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                throw new AssertionError(e);
            }
        }
        return m_imageNames.get(image);
    }

    // ----- the end -----

    /**
     * Ends the run: the app's client stops (a process end on a device) and its activities end,
     * then the server stops.
     */
    public void close()
    {
        try
        {
            stopApp();
        }
        finally
        {
            stopServer();
        }
    }

    private void stopApp()
    {
        UIApplication application = AndroidClient.getInstance().getApplication();
        if (application != null && application.getClient() instanceof Client)
        {
            ((Client) application.getClient()).stop();
        }
        // the top one is resumed, those beneath were stopped when covered
        for (int i = m_activities.size() - 1; i >= 0; i--)
        {
            ActivityController<? extends Activity> controller = m_activities.get(i);
            if (i == m_activities.size() - 1)
            {
                controller.pause().stop();
            }
            controller.destroy();
        }
        m_activities.clear();
        m_launcher = null;
        m_imageNames = null;
        ShadowDialog.reset();
        try
        {
            shadowOf(Looper.getMainLooper()).idle();
        }
        catch (RuntimeException e)
        {
            // what the stopped app still had queued
        }
    }

    private static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new AssertionError("Interrupted", e);
        }
    }
}
