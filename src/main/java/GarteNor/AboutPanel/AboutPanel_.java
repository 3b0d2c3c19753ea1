/*
 * Builds a scrollable information screen and routes toolkit callbacks to its handlers. The screen
 * holds a text block, a name-and-version row, and a grouped table whose two section headers open
 * links to other apps. Callers must construct the panel and then call _AboutPanel_, which casts
 * the application, creates the controls and registers this panel as their listener, before the
 * toolkit fires onCreate and AboutPanel__onCreate lays everything out. The generic listener
 * methods check which object sent the event and forward to the named handler. sectionClicked
 * carries the tapped section from table_onHeaderEnterKey to yesBtn_onClick, and okBtn_onClick
 * stores new server settings and then opens a message box whose dismissal shuts the app down.
 */
package GarteNor.AboutPanel;

import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.MessageBox;
import com.telrebex.application.toolkit.ui.MessageBoxListener;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Implements all three listener interfaces so one object can receive container, message box and
 * table events. Most interface methods are empty, and only the ones that check the sender do any
 * work.
 */
public class AboutPanel_ extends ScrollableTablePanel implements ContainerListener, MessageBoxListener, SectionedTableActionListener {

    /**
     * Set by _AboutPanel_ and read by every handler for styles, strings, images, navigation and
     * settings, so it is null until that method has run.
     */
    public GarteNor_ _GarteNor;

    /**
     * Runs once, from onCreate, and builds the layout top to bottom by adding a block and then
     * calling startNewRow. Each block therefore sits on its own row of this panel.
     */
    public void AboutPanel__onCreate(Container container) throws VScriptRuntimeException {
        try {
            com.telrebex.application.toolkit.ui.component.TextComponent ingTextModel;
            com.telrebex.application.toolkit.ui.component.TextComponent atmTextModel;
            com.telrebex.application.toolkit.ui.widgets.Stamp ingStamp;
            com.telrebex.application.toolkit.ui.widgets.Stamp atmStamp;

            // The version row and the section headers use the same pattern: the column that holds
            // fill-width content gets 1 as its last argument.
            setColumnWidth(0, 0, 1);

            // Like this class, the header panel is built in two steps: the constructor, then the
            // underscore method, which returns the same instance for chaining.
            TitleHeaderPanel_ aboutHeaderPanel = new TitleHeaderPanel_(this.getApplication(), "aboutHeaderPanel")._TitleHeaderPanel_();

            aboutHeaderPanel.titleLabel.setText("Who We Are");
            this.add(aboutHeaderPanel, "hfill=fill");
            this.startNewRow();
            TablePanel browserPanel = new TablePanel(this.getApplication(), "browserPanel");
            com.telrebex.application.toolkit.ui.control.LabelControl aboutLabel;

            browserPanel.setHGap(10);
            // Row 0 gets a height setting but no content, because startNewRow moves the label to
            // the next row, so the empty first row sits above the text.
            browserPanel.setRowHeight(0, 1, 10);
            browserPanel.startNewRow();

            browserPanel.setBackColor(ApplicationColors.White);
            //set the label property
            aboutLabel = new com.telrebex.application.toolkit.ui.control.LabelControl(this.getApplication(), "aboutLabel");
            // The wrap width follows the device. For example, a 320-wide screen wraps at 290,
            // which leaves room for the gaps on either side.
            aboutLabel.setWordWrapWidth(1, ApplicationDevice.getScreenWidth() - 30);
            aboutLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
            aboutLabel.setForeColor(ApplicationColors.Black);
            // The body text comes from the application's string resources rather than a literal,
            // unlike the header titles.
            aboutLabel.setText(_GarteNor.Strings.labelAboutUs.getString());


            browserPanel.add(aboutLabel, "hfill=fill,vfill=fill");
            this.add(browserPanel, "hfill=fill,vfill=fill");

            this.startNewRow();
            RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(this.getApplication(), "bottomPanel")._RoundedEdgesPanel_();
            this.add(bottomPanel, "hfill=fill,vfill=fill");
            // startNewRow returns the index of the row it opens, and that row is sized at once.
            // The startNewRow that follows leaves it empty, so it acts as vertical spacing between
            // blocks.
            this.setRowHeight(this.startNewRow(), 1, 10);

            this.startNewRow();
            TitleHeaderPanel_ versionHeaderPanel = new TitleHeaderPanel_(this.getApplication(), "versionHeaderPanel")._TitleHeaderPanel_();

            versionHeaderPanel.titleLabel.setText("Current Version");
            this.add(versionHeaderPanel, "hfill=fill");
            this.startNewRow();

            TablePanel versionPanel = new TablePanel(this.getApplication(), "versionPanel");
            com.telrebex.application.toolkit.ui.control.LabelControl label, versionLabel;

            versionPanel.setHGap(10);
            versionPanel.setBackColor(ApplicationColors.White);
            versionPanel.setRowHeight(0, 1, 10);
            versionPanel.startNewRow();

            label = new com.telrebex.application.toolkit.ui.control.LabelControl(this.getApplication(), "label");
            label.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
            label.setText("ShareBuilder Mobile");

            versionPanel.add(label, "valign=center,hfill=fill");

            versionLabel = new com.telrebex.application.toolkit.ui.control.LabelControl(this.getApplication(), "versionLabel");
            versionLabel.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
            versionLabel.setForeColor(ApplicationColors.Black);
            versionLabel.setText("v2.0");

            // Only the label stretches (hfill), and the version text is right-aligned in a column
            // that does not take spare width, so it sits at the right edge.
            versionPanel.add(versionLabel, "valign=center,halign=right");
            //set the column widths
            versionPanel.setColumnWidth(0, 0, 1);
            versionPanel.setColumnWidth(1, 0, 0);
            this.add(versionPanel, "hfill=fill,vfill=fill");

            this.startNewRow();
            // The variable is reassigned to a second instance; the first panel was already added,
            // so it stays in the layout.
            bottomPanel = new RoundedEdgesPanel_(this.getApplication(),"")._RoundedEdgesPanel_();
            this.add(bottomPanel,"hfill=fill,vfill=fill");
            this.setRowHeight(this.startNewRow(), 1, 10);


            this.startNewRow();
            TitleHeaderPanel_ INGHeaderPanel = new TitleHeaderPanel_(this.getApplication(), "INGHeaderPanel")._TitleHeaderPanel_();
            INGHeaderPanel.titleLabel.setText("Other ING DIRECT Apps");
            this.add(INGHeaderPanel, "hfill=fill");

            // Each text component later becomes the middle column of one section header.
            ingTextModel = new com.telrebex.application.toolkit.ui.component.TextComponent(this.getApplication(), "ingTextModel");
            ingTextModel.setText("ING DIRECT Banking");
            ingTextModel.setForeColor(ApplicationColors.Black);
            ingTextModel.setFont(_GarteNor.defaultStyle.largeTableFont);
            atmTextModel = new com.telrebex.application.toolkit.ui.component.TextComponent(this.getApplication(), "atmTextModel");
            atmTextModel.setText("ING DIRECT Free ATM Finder");
            atmTextModel.setForeColor(ApplicationColors.Black);
            atmTextModel.setFont(_GarteNor.defaultStyle.largeTableFont);
            // The same image is set for the normal, focused and selected states, so the icon does
            // not change when the header gets focus.
            ingStamp = new com.telrebex.application.toolkit.ui.widgets.Stamp();
            ingStamp.setImage(_GarteNor.Images.iconINGBank.getImage());
            ingStamp.setFocusedImage(_GarteNor.Images.iconINGBank.getImage());
            ingStamp.setSelectedImage(_GarteNor.Images.iconINGBank.getImage());
            atmStamp = new com.telrebex.application.toolkit.ui.widgets.Stamp();
            atmStamp.setImage(_GarteNor.Images.iconINGATM.getImage());
            atmStamp.setFocusedImage(_GarteNor.Images.iconINGATM.getImage());
            atmStamp.setSelectedImage(_GarteNor.Images.iconINGATM.getImage());



            // Each header has three columns: icon, title and a shared arrow stamp from the
            // application. Only the title column is set to take the spare width.
            this.ingModel.setHeaderHGap(10);
            this.ingModel.addHeaderStamp(ingStamp, "halign=left,valign=center");
            this.ingModel.addHeaderComponent("ING DIRECT Banking", ingTextModel, "halign=left,hfill=fill,valign=center");
            this.ingModel.addHeaderStamp(_GarteNor.arrowStamp, "halign=right,valign=center");
            this.ingModel.setHeaderColumnWidth(0, 0, 0);
            this.ingModel.setHeaderColumnWidth(1, 0, 1);
            this.ingModel.setHeaderColumnWidth(2, 0, 0);
            this.ingModel.setHeaderRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
            // The models hold only header content, so each section shows as a single selectable
            // header row.
            this.ingSection.setDataModel(this.ingModel);

            this.atmModel.setHeaderHGap(10);
            this.atmModel.addHeaderStamp(atmStamp, "halign=left,valign=center");
            this.atmModel.addHeaderComponent("ING DIRECT Free ATM Finder", atmTextModel, "halign=left,hfill=fill,valign=center");
            this.atmModel.addHeaderStamp(_GarteNor.arrowStamp, "halign=right,valign=center");
            this.atmModel.setHeaderColumnWidth(0, 0, 0);
            this.atmModel.setHeaderColumnWidth(1, 0, 1);
            this.atmModel.setHeaderColumnWidth(2, 0, 0);
            this.atmModel.setHeaderRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
            this.atmSection.setDataModel(this.atmModel);

            // On BlackBerry the header backgrounds are built here by tiling images. Other devices
            // reuse backgrounds the application has already prepared.
            if (ApplicationDevice.isBlackberry()) {
                this.ingSection.setHeaderBackground(com.telrebex.application.toolkit.ui.Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableFull_u.getImage(), 1, 1));
                this.ingSection.setFocusedHeaderBackground(com.telrebex.application.toolkit.ui.Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableFull_s.getImage(), 1, 1));
            } else {
                this.ingSection.setHeaderBackground(_GarteNor.tableBackground_u);
                this.ingSection.setFocusedHeaderBackground(_GarteNor.tableBackground_f);
            }

            // The second section always gets the rounded full-width backgrounds, whatever the
            // device.
            this.atmSection.setFocusedHeaderBackground(_GarteNor.tableRoundedFullBackground_f);
            this.atmSection.setHeaderBackground(_GarteNor.tableRoundedFullBackground_u);
            this.table.disableHorizontalScroll();
            this.table.setDataModel(this.tableModel);
            // Header selection matters because navigation is driven only by onHeaderEnterKey; no
            // row-level handler is wired.
            this.table.setHeaderCouldBeSelected(true);
            this.table.setGridLineThickness(0);
            // Sections are added in this order, so the first link is the one above the second.
            this.table.addSection(this.ingSection);
            this.table.addSection(this.atmSection);
            int row = this.startNewRow();
            // The table row is given twice the style row height, one row per section header. For
            // example, a rowHeight of 40 gives 80.
            this.setRowHeight(row, 1, _GarteNor.defaultStyle.rowHeight * 2);
            this.add(this.table, "hfill=fill,vfill=fill,halign=center");

            // The message is set once, together with yesBtn; clicks on that button come back
            // through onClick to yesBtn_onClick.
            this.prompt.setMessage(
                    "FYI: you're about to leave ShareBuilder Mobile. To continue to iTunes, click Get App. To cancel, click No Thanks.",
                    this.yesBtn);

            // The label is changed only on iPhone, since that is the only branch of
            // table_onHeaderEnterKey that shows this prompt.
            if (ApplicationDevice.isIPhone()) {
                this.yesBtn.setText("GET APP");
            }
        } catch (Throwable e) {
            // Every handler wraps any Throwable in a VScriptRuntimeException tagged with the
            // handler's name, so the message shows where the failure happened.
            throw new VScriptRuntimeException("AboutPanel__onCreate", e);
        }
    }

    /**
     * Context 0 is the topic that okBtn_onClick passes to msgBox.info. Reason and resultIndex are
     * not checked, so any dismissal of that box shuts the app down, and other contexts are
     * ignored.
     */
    public void msgBox_onDismissed(MessageBox sender, int ctx, int reason, int resultIndex, String customData) throws VScriptRuntimeException {
        if (ctx == 0) {
            try {
                _GarteNor.shutdown();
            } catch (Throwable e) {
                throw new VScriptRuntimeException("msgBox_onDismissed", e);
            }
        }
    }

    /**
     * The checks run in order: empty server, empty port, then a non-integer port. The first
     * failure shows an error and returns before anything is stored. For example, server " host "
     * becomes "host", and port "80a" passes the empty check but fails isInt.
     */
    public void okBtn_onClick(Control sender) throws VScriptRuntimeException {
        try {
            String server;
            String port;

            server = serverField.getText().trim();
            if (server.length() == 0) {
                _GarteNor.showErrorMessage("The server field is required.");
                return;
            }
            port = portField.getText().trim();
            if (port.length() == 0) {
                _GarteNor.showErrorMessage("The port field is required.");
                return;
            }
            // parseInt is reached only after isInt has accepted the trimmed string.
            if (!Platform.isInt(port)) {
                _GarteNor.showErrorMessage("The specified port is not a valid integer.");
                return;
            }
            {
                int portNum;

                //store the new settings and ask for a restart so they take effect
                portNum = Platform.parseInt(port);

                // Both settings are written only after every check passes, so a rejected input
                // changes neither.
                _GarteNor.setAuthServer(server);
                _GarteNor.setAuthServerPort(portNum);
                // The restart itself happens in msgBox_onDismissed, which reacts to this context
                // 0.
                msgBox.info(0, "Server settings have been updated. Click OK to restart the app for the new settings to take effect.");
            }
        } catch (Throwable e) {
            throw new VScriptRuntimeException("okBtn_onClick", e);
        }
    }
    
    /**
     * Analytics is sent first, then the navigation is chosen by device. A section that matches
     * neither field sends no analytics and opens nothing on Android or iPhone, while BlackBerry
     * shows its message for any section.
     */
    public void table_onHeaderEnterKey(Control sender, Section section) throws VScriptRuntimeException {
        try {
            if (section == this.ingSection) {
                _GarteNor.sendAnalyticsEvent("About Us", "ING DIRECT Banking");
            } else if (section == this.atmSection) {
                _GarteNor.sendAnalyticsEvent("About Us", "ING DIRECT ATM Finder");
            }

            if (ApplicationDevice.isAndroid()) {
                if (section == this.ingSection) {
                    _GarteNor.goToWebPage("market://details?id=INGDIRECT.android");
                } else if (section == this.atmSection) {
                    _GarteNor.goToWebPage("market://details?id=com.ingdirectatmfinder");
                }
            } else if (ApplicationDevice.isBlackberry()) {
                // BlackBerry gets an informational message instead of a link, the same for both
                // sections.
                _GarteNor.showInfoMessage(_GarteNor.Strings.messageBBAppWorld.getString());
            } else if (ApplicationDevice.isIPhone()) {

                //for iphone we show a prompt noting we're leaving to go to iTunes
                this.sectionClicked = section;
                // The section is stored before the popup is shown because the popup returns later,
                // through yesBtn_onClick, with no reference to the section.
                _GarteNor.mainScreen.showPopup(prompt, 0, 0, 1, 0, 1, false);
            }
        } catch (Throwable e) {
            throw new VScriptRuntimeException("table_onHeaderEnterKey", e);
        }
    }

    /**
     * Does the reverse of okBtn_onClick: it loads the stored server and port into the edit fields,
     * turning the integer port into text.
     */
    public void updateAboutPage() throws VScriptRuntimeException {
        try {
            String server, port;

            server = _GarteNor.getAuthServer();
            port = Platform.toString(_GarteNor.getAuthServerPort());

            this.serverField.setText(server);
            this.portField.setText(port);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("updateAboutPage", e);
        }
    }

    /**
     * The prompt is hidden before navigating. If sectionClicked matches neither section, for
     * example while it is still null, the prompt closes and nothing opens.
     */
    public void yesBtn_onClick(Control sender) throws VScriptRuntimeException {
        try {
            this.prompt.hide(0);
            if (this.sectionClicked == this.ingSection) {
                _GarteNor.goToWebPage("http://itunes.apple.com/us/app/ing-direct/id329508084?mt=8");
            } else if (this.sectionClicked == this.atmSection) {
                _GarteNor.goToWebPage("http://itunes.apple.com/us/app/ing-direct-atm-finder/id361435004?mt=8");
            }
        } catch (Throwable e) {
            throw new VScriptRuntimeException("yesBtn_onClick", e);
        }
    }

    /**
     * Must be called right after the constructor and before onCreate fires, because
     * AboutPanel__onCreate and the handlers use the objects created here.
     */
    public AboutPanel_ _AboutPanel_() throws VScriptRuntimeException {
        try {
            // Every handler dereferences _GarteNor, so this cast must come first and the
            // application must be a GarteNor_, or a ClassCastException is wrapped and
            // rethrown.
            this._GarteNor = ((GarteNor_) (this.getApplication()));
            this.okBtn = new com.telrebex.application.toolkit.ui.control.BackgroundButtonControl(this.getApplication(), "okBtn");
            this.serverField = new com.telrebex.application.toolkit.ui.control.EditControl(this.getApplication(), "serverField");
            this.portField = new com.telrebex.application.toolkit.ui.control.EditControl(this.getApplication(), "portField");
            this.table = new com.telrebex.application.toolkit.ui.control.GroupedTableControl(this.getApplication(), "table");
            this.tableModel = new com.telrebex.application.toolkit.ui.component.SectionedTableComponent(this.getApplication(), "tableModel");
            this.ingSection = new com.telrebex.application.toolkit.ui.widgets.Section(this.getApplication(), "ingSection");
            this.ingModel = new com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent(this.getApplication(), "ingModel");
            this.atmSection = new com.telrebex.application.toolkit.ui.widgets.Section(this.getApplication(), "atmSection");
            this.atmModel = new com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent(this.getApplication(), "atmModel");
            this.msgBox = new com.telrebex.application.toolkit.ui.MessageBox(this.getApplication(), "msgBox");
            this.prompt = new PromptPopup_(this.getApplication(), "prompt")._PromptPopup_();
            this.yesBtn = new com.telrebex.application.toolkit.ui.control.BackgroundButtonControl(this.getApplication(), "yesBtn");
            // Each registration sends that object's events through this panel's generic listener
            // methods. Registering this panel on itself is what delivers onCreate.
            this.table.addListener(this);
            this.yesBtn.addListener(this);
            this.msgBox.addListener(this);
            this.okBtn.addListener(this);
            this.addListener(this);
            // Called last, after the fields and listeners are in place.
            this._I_ScrollableTablePanel();
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_AboutPanel_", e);
        }
    }

    /**
     * Removes exactly the five registrations made in _AboutPanel_, so no further callbacks reach
     * this panel.
     */
    public AboutPanel_ _D_AboutPanel_() throws VScriptRuntimeException {
        try {
            this.table.removeListener(this);
            this.yesBtn.removeListener(this);
            this.msgBox.removeListener(this);
            this.okBtn.removeListener(this);
            this.removeListener(this);
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_D_AboutPanel_", e);
        }
    }

    /**
     * Listeners are removed before the superclass teardown, so the controls stop calling back into
     * this panel first.
     */
    public void destroy() {
        try {

            this._D_AboutPanel_();
            super.destroy();
        } catch (Throwable e) {
            throw new VScriptRuntimeException("destroy", e);
        }
    }
    public BackgroundButtonControl yesBtn;
    public MultiRowSectionComponent ingModel;
    /**
     * Null until an iPhone header tap stores a section, and it is never cleared after
     * yesBtn_onClick.
     */
    public Section sectionClicked;
    public SectionedTableComponent tableModel;
    public Section atmSection;
    /**
     * Created in _AboutPanel_ and given its message and button in AboutPanel__onCreate.
     */
    public PromptPopup_ prompt;
    public Section ingSection;
    /**
     * Filled by updateAboutPage and read by okBtn_onClick. The same applies to serverField.
     */
    public EditControl portField;
    public MultiRowSectionComponent atmModel;
    public EditControl serverField;
    public GroupedTableControl table;
    /**
     * Opened by okBtn_onClick with context 0. Its dismissal reaches msgBox_onDismissed through
     * onDismissed.
     */
    public MessageBox msgBox;
    public BackgroundButtonControl okBtn;

    /**
     * Left empty, so widgets keep the styles they are given in code.
     */
    public void applyVisualStyle(Widget sender, Stylizable properties) {
    }

    public void onCreate(Container sender) {
        // The panel listens to itself, so the check makes the layout run only for this panel's own
        // create event.
        if (sender == this) {
            this.AboutPanel__onCreate(sender);
        }
    }

    public void onOpen(Container sender) {
    }

    public void onClose(Container sender) {
    }

    public void onDeactivate(Container sender) {
    }

    public void onActivate(Container sender) {
    }

    public void onDismissed(MessageBox sender, int topic, int reason, int resultIndex, String customData) {
        // Only dismissals from this panel's own message box are forwarded, and the topic is passed
        // on as ctx.
        if (sender == this.msgBox) {
            this.msgBox_onDismissed(sender, topic, reason, resultIndex, customData);
        }
    }

    public void onFocusLost(Control sender) {
    }

    public void onFocusGained(Control sender) {
    }

    /**
     * The two checks are separate, but the buttons are distinct objects, so a click runs at most
     * one handler.
     */
    public void onClick(Control sender) {
        if (sender == this.okBtn) {
            this.okBtn_onClick(sender);
        }
        if (sender == this.yesBtn) {
            this.yesBtn_onClick(sender);
        }
    }

    public void onSelectionChanged(Control sender, Section section, int row) {
    }

    public void onHeaderInfo(Control sender, Section section, HeaderInfo info, boolean callbackValue) {
    }

    public void onFooterSelectionChanged(Control sender, Section section) {
    }

    public void onCellInfo(Control sender, Section section, int row, CellInfo info, boolean callbackValue) {
    }

    public void onHeaderSelectionChanged(Control sender, Section section) {
    }

    public void onHeaderEnterKey(Control sender, Section section) {
        // Only header activations from the table are forwarded; the other table callbacks are left
        // empty.
        if (sender == this.table) {
            this.table_onHeaderEnterKey(sender, section);
        }
    }

    public void onFooterEnterKey(Control sender, Section section) {
    }

    public void onFooterInfo(Control sender, Section section, FooterInfo info, boolean callbackValue) {
    }

    public void onEnterKey(Control sender, Section section, int row) {
    }

    /**
     * Only passes the arguments to the superclass. Callers must still call _AboutPanel_ before the
     * panel is used.
     */
    public AboutPanel_(com.telrebex.application.toolkit.ui.UIApplication app, String name) {
        super(app, name);

    }
}
