/*
 * Shows a watch list's empty state: a message, an optional link button that opens the
 * create-watch-list screen, and a rounded bottom panel below them. After the constructor,
 * _EmptyWatchListPanel_() must run: it sets _GarteNor, creates the label and button, and registers
 * the panel as listener on the button and on itself. Through that self-registration, onCreate
 * builds the layout once the panel is created. setEmptyState then fills in the texts, and destroy
 * removes the listeners before the base teardown. Each method rethrows any failure as a
 * VScriptRuntimeException tagged with its own name.
 */
package GarteNor.WatchList.EmptyWatchListPanel;

import GarteNor.Colors.Colors_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class EmptyWatchListPanel_ extends TablePanel implements ContainerListener, ControlActionListener
{
    /**
     * Null until _EmptyWatchListPanel_() runs; the layout code and the click handler both
     * dereference it.
     */
    public GarteNor_ _GarteNor;

    public BackgroundButtonControl createLinkBtn;
    public LabelControl emptyRowLabel;

    public EmptyWatchListPanel_(UIApplication application, String id)
    {
        super(application, id);
    }

    public void destroy()
    {
        try {
            _D_EmptyWatchListPanel_();
            super.destroy();
        } catch (Throwable t) {throw new VScriptRuntimeException("destroy", t);}
    }

    /**
     * Reverses both listener registrations made by the initializer and returns this for chaining;
     * destroy calls it before the base destroy.
     */
    public EmptyWatchListPanel_ _D_EmptyWatchListPanel_()
    {
        try {
            createLinkBtn.removeListener(this);
            removeListener(this);
            return this;
        } catch (Throwable t) {throw new VScriptRuntimeException("_D_EmptyWatchListPanel_", t);}
    }

    /**
     * Second-stage initializer; it must run before the panel is created, because onCreate and
     * setEmptyState use the fields it sets.
     */
    public EmptyWatchListPanel_ _EmptyWatchListPanel_()
    {
        try {
            // The hosting application must be a GarteNor_, or this cast fails and is
            // rethrown wrapped.
            _GarteNor = (GarteNor_) getApplication();
            emptyRowLabel = new LabelControl(getApplication(), "emptyRowLabel");
            createLinkBtn = new BackgroundButtonControl(getApplication(), "createLinkBtn");
            createLinkBtn.addListener(this);
            // Listening to itself is what routes this panel's own onCreate event to the layout
            // code.
            addListener(this);
            _I_TablePanel();
            return this;
        } catch (Throwable t) {throw new VScriptRuntimeException("_EmptyWatchListPanel_", t);}
    }

    public void onFocusLost(Control control)
    {
    }

    public void onFocusGained(Control control)
    {
    }

    public void onClick(Control control)
    {
        // Only the link button is handled; clicks from any other control fall through silently.
        if (control == createLinkBtn)
        {
            createLinkBtn_onClick(control);
        }
    }

    public void EmptyWatchListPanel__onCreate(Container container)
    {
        try {
            setColumnWidth(0, 0, 1);

            TablePanel emptyRowPanel = new TablePanel(getApplication(), "emptyRowPanel");
            emptyRowPanel.setBackColor(ApplicationColors.White);
            emptyRowPanel.setRowHeight(0, 1, 10);
            // The first row is a white panel holding, left to right, a separator, the message
            // label and the link button.
            emptyRowPanel.startNewRow();
            {
                SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
                separator.setWidth(5);
                emptyRowPanel.add(separator);
            }
            {
                // Uses the already-created label, so the initializer must have run first or this
                // throws and is rethrown wrapped.
                emptyRowLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
                emptyRowPanel.add(emptyRowLabel, "hfill=fill");
            }
            {
                createLinkBtn.setFont(_GarteNor.defaultStyle.largeLabelFont);
                createLinkBtn.setForeColor(Colors_.INGLinkBlue);
                createLinkBtn.setFocusedForeColor(Colors_.INGOrange);
                emptyRowPanel.add(createLinkBtn, "hfill=fill");
            }
            // The white row fills the first row of this panel; the bottom panel gets the next row.
            add(emptyRowPanel, "hfill=fill,vfill=fill");

            startNewRow();
            {//bottom
                // Like this class, RoundedEdgesPanel_ is built in two steps, so its initializer is
                // called right after construction.
                RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(getApplication(), "bottomPanel")._RoundedEdgesPanel_();
                add(bottomPanel, "hfill=fill,vfill=fill");
            }
        } catch (Throwable t) {throw new VScriptRuntimeException("EmptyWatchListPanel__onCreate", t);}
    }

    public void applyVisualStyle(Widget applicationObject, Stylizable stylizableElement)
    {
    }

    public void createLinkBtn_onClick(Control c)
    {
        try {
            _GarteNor.mainScreen.showCreateWatchListScreen();
        } catch (Throwable t) {throw new VScriptRuntimeException("createLinkBtn_onClick", t);}
    }

    public void onCreate(Container container)
    {
        // Container events may name another container; the check keeps the layout from being built
        // for any container but this one.
        if (container == this)
        {
            EmptyWatchListPanel__onCreate(container);
        }
    }

    public void onOpen(Container container)
    {
    }

    public void onClose(Container container)
    {
    }

    public void onDeactivate(Container container)
    {
    }

    public void onActivate(Container container)
    {
    }

    /**
     * infoMsg is always shown; a null linkMsg hides the button, so setEmptyState("No lists", null)
     * shows only the label, and refresh redraws the result.
     */
    public void setEmptyState(String infoMsg, String linkMsg)
    {
        try {
            emptyRowLabel.setText(infoMsg);
            if (null != linkMsg)
            {
                createLinkBtn.setVisible(true);
                createLinkBtn.setText(linkMsg);
            }
            else
            {
                createLinkBtn.setVisible(false);
            }
            refresh();
        } catch (Throwable t) {throw new VScriptRuntimeException("setEmptyState", t);}
    }
}
