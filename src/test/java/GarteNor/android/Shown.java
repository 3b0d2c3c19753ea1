package GarteNor.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrebex.android.core.ui.controls.ControlImpl;
import com.telrebex.android.core.ui.views.ButtonElementView;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.control.BaseSelectableControl;
import com.telrebex.application.toolkit.ui.control.ButtonElement;
import com.telrebex.application.toolkit.ui.platform.IImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
/**
 * What the current screen shows: its screen class, then each shown item in view order (the
 * screen's, then its popup's): labels, buttons, edit fields, pictures, and the texts that views paint
 * themselves (the rows of grouped tables, toolbar buttons), one item per view. Image-only
 * buttons show as their image's name ({@code <checkBoxUnchecked_u>}).
 */
public final class Shown
{
    private final String m_screen;
    private final String m_title;
    private final boolean m_closed;
    private final AppDriver m_driver;
    private final List<Item> m_items = new ArrayList<Item>();
    private boolean m_busy;

    Shown(AppDriver driver, Screen screen, boolean closed)
    {
        m_driver = driver;
        m_screen = screen == null ? null : screen.getClass().getSimpleName();
        m_title = screen == null ? null : screen.getTitle();
        m_closed = closed;
    }

    /** The current screen's class name (e.g. "MainScreen_"); null before the first or after the app ended. */
    public String getScreen()
    {
        return m_screen;
    }

    public boolean isClosed()
    {
        return m_closed;
    }

    /** True while a wait cursor is shown. */
    public boolean isBusy()
    {
        return m_busy;
    }

    void setBusy()
    {
        m_busy = true;
    }

    public List<Item> getItems()
    {
        return m_items;
    }

    /** True if a popup is shown over the screen. */
    public boolean hasPopup()
    {
        for (Item item : m_items)
        {
            if (item.isInPopup())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The item whose text is this text, else the first that contains it; a popup's items
     * first. Null if none.
     */
    public Item find(String text)
    {
        List<Item> found = findAll(text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The items that show this text or contain it, in the order {@link #find} prefers them. */
    List<Item> findAll(String text)
    {
        List<Item> found = new ArrayList<Item>();
        for (int pass = 0; pass < 4; pass++)
        {
            boolean popup = pass < 2;
            for (Item item : m_items)
            {
                if (item.isInPopup() == popup && !found.contains(item)
                        && (pass % 2 == 0 ? item.getText().equals(text) : item.getText().contains(text)))
                {
                    found.add(item);
                }
            }
        }
        return found;
    }

    /** True if an item shows this text or a text containing it. */
    public boolean has(String text)
    {
        return find(text) != null;
    }

    /** The items' texts, in order. */
    public List<String> texts()
    {
        List<String> texts = new ArrayList<String>();
        for (Item item : m_items)
        {
            texts.add(item.getText());
        }
        return texts;
    }

    void read(View view, boolean popup)
    {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0)
        {
            return;
        }
        if (view instanceof EditText)
        {
            EditText edit = (EditText) view;
            String hint = edit.getHint() == null ? "" : edit.getHint().toString();
            m_items.add(new Item("edit", edit.getText().toString(), hint, view, popup));
        }
        else if (view instanceof TextView)
        {
            String text = ((TextView) view).getText().toString();
            if (text.length() == 0 && view instanceof ButtonElementView)
            {
                // a toolbar button shows its image: named as the app's Images name it
                ButtonElement element = ((ButtonElementView) view).getButtonElement();
                String image = m_driver.imageName(element.getImage());
                text = element.getText() != null ? element.getText() : image != null ? "<" + image + ">" : "";
            }
            else if (text.length() == 0 && view instanceof Button)
            {
                // an image button (a flyout's close button, a check box): named by its control's image
                String image = m_driver.imageName(imageOf(view));
                text = image != null ? "<" + image + ">" : "";
            }
            if (text.length() > 0)
            {
                boolean button = view instanceof Button || view instanceof CompoundButton;
                m_items.add(new Item(button ? "button" : "label", text, null, view, popup));
            }
        }
        else if (view instanceof ImageView)
        {
            // a picture: the app's image by its name, else one of the server's by its size
            String text = imageText(((ImageView) view).getDrawable());
            if (text.length() > 0)
            {
                m_items.add(new Item("image", text, null, view, popup));
            }
        }
        else if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                read(group.getChildAt(i), popup);
            }
        }
        else
        {
            List<String> texts = TextCanvas.textsOf(view);
            if (!texts.isEmpty())
            {
                String kind = view.getParent() instanceof AdapterView ? "row" : view.hasOnClickListeners() ? "button" : "text";
                m_items.add(new Item(kind, String.join(" | ", texts), null, view, popup));
            }
        }
    }

    /**
     * The image of the button control whose peer made this view (the peer's button view is an
     * inner object of the peer, which holds its control); null if it has none.
     */
    private static IImage imageOf(View view)
    {
        try
        {
            for (Field outer : view.getClass().getDeclaredFields())
            {
                if (outer.isSynthetic() && ControlImpl.class.isAssignableFrom(outer.getType()))
                {
                    outer.setAccessible(true);
                    Field control = ControlImpl.class.getDeclaredField("m_control");
                    control.setAccessible(true);
                    Object owner = control.get(outer.get(view));
                    return owner instanceof BaseSelectableControl ? ((BaseSelectableControl) owner).getImage() : null;
                }
            }
            return null;
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /** "<name>" of the app's image the drawable shows now, "<image WxH>" for another bitmap, else "". */
    private String imageText(Drawable drawable)
    {
        Drawable current = drawable == null ? null : drawable.getCurrent();
        if (!(current instanceof BitmapDrawable) || ((BitmapDrawable) current).getBitmap() == null)
        {
            return "";
        }
        Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
        String name = m_driver.imageName(bitmap);
        return name != null ? "<" + name + ">" : "<image " + bitmap.getWidth() + "x" + bitmap.getHeight() + ">";
    }

    /** The screen as text: its name, then one line per item (a popup's after "popup:"). */
    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder();
        if (m_closed)
        {
            return "(the app has ended)\n";
        }
        text.append("screen ").append(m_screen == null ? "(none yet)" : m_screen);
        if (m_title != null && m_title.length() > 0)
        {
            text.append(" \"").append(m_title).append('"');
        }
        if (m_busy)
        {
            text.append(" (wait cursor)");
        }
        text.append('\n');
        boolean popup = false;
        for (Item item : m_items)
        {
            if (item.isInPopup() && !popup)
            {
                popup = true;
                text.append("popup:\n");
            }
            text.append("  ").append(item).append('\n');
        }
        return text.toString();
    }

    /** One shown thing: a label, a button, an edit field, a table row, a painted text. */
    public static final class Item
    {
        private final String m_kind;
        private final String m_text;
        private final String m_hint;
        private final View m_view;
        private final boolean m_popup;

        Item(String kind, String text, String hint, View view, boolean popup)
        {
            m_kind = kind;
            m_text = text;
            m_hint = hint;
            m_view = view;
            m_popup = popup;
        }

        /** "label", "button", "edit", "row" (of a table), "text" (painted) or "image". */
        public String getKind()
        {
            return m_kind;
        }

        /** Its text; an edit field's hint when it is empty. */
        public String getText()
        {
            return m_text.length() == 0 && m_hint != null ? m_hint : m_text;
        }

        public View getView()
        {
            return m_view;
        }

        public boolean isInPopup()
        {
            return m_popup;
        }

        @Override
        public String toString()
        {
            String text = "edit".equals(m_kind) ? "[" + m_text + "]" + (m_hint.length() > 0 ? " (" + m_hint + ")" : "")
                    : "button".equals(m_kind) ? "[" + m_text + "]" : m_text;
            return String.format("%-6s %s", m_kind, text);
        }
    }
}
