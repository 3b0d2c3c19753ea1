/*
 * Shows an express funding request for review: a title, a list of label and value rows, an
 * authorization box with a checkbox, NEXT, PREVIOUS and CANCEL buttons, and a disclaimer. Building
 * happens in order: the constructor, then _ExpressFundingPanel_() creates the child controls and
 * registers listeners, and the resulting onCreate callback lays them out. update() fills the panel
 * from the order validation data on the application object, adding rows as needed. Button clicks
 * come back through onClick and either switch the main screen's view or block on an unchecked
 * authorization box.
 */
package GarteNor.Trade.ExpressFundingPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.CheckBoxPanel.CheckBoxPanel_;
import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class ExpressFundingPanel_ extends
        com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel
        implements com.telrebex.application.toolkit.ui.ContainerListener,
        com.telrebex.application.toolkit.ui.control.ControlActionListener {
    public String workflowState;
    /**
     * Application object cast in _ExpressFundingPanel_(); it supplies device checks, fonts,
     * images, the validation data read in update() and the main screen used for navigation.
     */
    public GarteNor_ _GarteNor;
    public TitleHeaderPanel_ formHeaderPanel;
    public TablePanel orderPanel;
    public CheckBoxPanel_ authCheckBox;
    public BackgroundButtonControl cancelBtn;
    public BackgroundButtonControl nextBtn;
    public BackgroundButtonControl backBtn;
    public LabelControl authHeaderLabel;
    public LabelControl authMsgLabel;
    /**
     * Parallel to values: index i in each list is the label and value control of the same order
     * row, because addRow() appends to both together.
     */
    public MutableObjectList labels;
    public MutableObjectList values;

    /**
     * Removes the listeners before the superclass tears the panel down, so no callback reaches
     * this panel while it is being destroyed.
     */
    public void destroy() {
        try {
            _D_ExpressFundingPanel_();
            super.destroy();
        } catch (Throwable t) {
            // Every method here wraps any failure in this runtime exception tagged with the method
            // name, so the caller sees which step failed.
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "destroy", t);
        }
    }

    public ExpressFundingPanel_ _D_ExpressFundingPanel_() {
        try {
            nextBtn.removeListener(this);
            removeListener(this);
            cancelBtn.removeListener(this);
            backBtn.removeListener(this);

            return this;
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "_D_ExpressFundingPanel_", t);
        }
    }

    /**
     * Only stores the application and id; the panel is not usable until _ExpressFundingPanel_()
     * has been called on it.
     */
    public ExpressFundingPanel_(UIApplication app, String id) {
        super(app, id);
    }

    /**
     * Second construction step: it creates every control that the layout and update() depend on,
     * so it must run before either of them.
     */
    public ExpressFundingPanel_ _ExpressFundingPanel_() {
        try {
            _GarteNor = (GarteNor_) getApplication();
            formHeaderPanel = new TitleHeaderPanel_(
                    getApplication(), "formHeaderPanel")._TitleHeaderPanel_();
            orderPanel = new TablePanel(getApplication(), "orderPanel");
            cancelBtn = new BackgroundButtonControl(getApplication(),
                    "cancelBtn");
            backBtn = new BackgroundButtonControl(getApplication(), "backBtn");
            nextBtn = new BackgroundButtonControl(getApplication(), "nextBtn");
            labels = new MutableObjectList();
            values = new MutableObjectList();
            authCheckBox = new CheckBoxPanel_(
                    getApplication(), "authCheckBox")._CheckBoxPanel_();
            authHeaderLabel = new LabelControl(getApplication(),
                    "authHeaderLabel");
            authMsgLabel = new LabelControl(getApplication(), "authMsgLabel");

            nextBtn.addListener(this);
            // The panel listens to itself as a container, which is how onCreate reaches
            // ExpressFundingPanel__onCreate.
            addListener(this);
            cancelBtn.addListener(this);
            backBtn.addListener(this);

            _I_ScrollableTablePanel();
            return this;
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "_ExpressFundingPanel_", t);
        }
    }

    public void onFocusLost(Control source) {
    }

    public void onFocusGained(Control source) {
    }

    /**
     * Matches the source by identity against the three buttons; a click from any other control
     * does nothing.
     */
    public void onClick(Control source) {
        if (source == nextBtn) {
            nextBtn_onClick(source);
        }

        if (source == backBtn) {
            backBtn_onClick(source);
        }

        if (source == cancelBtn) {
            cancelBtn_onClick(source);
        }
    }

    /**
     * Builds the layout top to bottom, one table row per block: header, order rows, authorization
     * box, spacer, buttons, disclaimer. Each startNewRow() closes the block above it, so the order
     * of the calls is the visual order.
     */
    public void ExpressFundingPanel__onCreate(Container comp) {
        try {
            setColumnWidth(0, 2, 100);
            formHeaderPanel.titleLabel.setText("Express Funding Request Details");
            add(formHeaderPanel, "hfill=fill");
            startNewRow();
            orderPanel.setBackColor(ApplicationColors.White);
            orderPanel.setHGap(10);
            orderPanel.setColumnWidth(0, 0, 1);
            add(orderPanel, "hfill=fill,vfill=fill");
            startNewRow();

            {
                TablePanel authPanel = new TablePanel(getApplication(),
                        "authPanel");
                // Per-device values passed as the left and right arguments of the tiled background
                // below. For example, a device that is neither high nor low resolution gets 22 on
                // the left and 8 on the right.
                int authCapL;

                if (_GarteNor.isHighResDevice()) {
                    authCapL = 35;
                } else if (_GarteNor.isLowResDevice()) {
                    authCapL = 16;
                } else {
                    authCapL = 22;
                }

                int authCapR;

                if (_GarteNor.isHighResDevice()) {
                    authCapR = 35;
                } else if (_GarteNor.isLowResDevice()) {
                    authCapR = 16;
                } else {
                    authCapR = 8;
                }

                int vGap;
                int topInsets;

                // Gaps and top inset inside the message panel depend on the platform: BlackBerry
                // gets 4 and 5, Android 3 and 0, and every other platform 4 and 2.
                if (ApplicationDevice.isBlackberry()) {
                    vGap = 4;
                    topInsets = 5;
                } else if (ApplicationDevice.isAndroid()) {
                    vGap = 3;
                    topInsets = 0;
                } else {
                    vGap = 4;
                    topInsets = 2;
                }

                Background authBackground = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgAuthorization.getImage(),
                        authCapL, authCapR);
                authPanel.setBackground(authBackground);
                // Fixes the row height to the background image's height, so the authorization box
                // is exactly as tall as its image.
                authPanel.setRowHeight(0, 1,
                        _GarteNor.Images.bgAuthorization.getImage()
                                                                  .getHeight());
                authPanel.setColumnWidth(0, 0, 1);

                // Despite its name, this value is applied as the horizontal gap of authPanel.
                int topMargin = _GarteNor.isHighResDevice() ? 30 : 20;
                authPanel.setHGap(topMargin);

                {
                    TablePanel authMsgPanel = new TablePanel(getApplication(),
                            "authMsgPanel");
                    authMsgPanel.setHGap(5);
                    authMsgPanel.setVGap(vGap);
                    authMsgPanel.setInsets(topInsets, 0, 0, 0);
                    authHeaderLabel.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
                    // The header spans both columns. Below it, the checkbox sits in column 0 and
                    // the wrapping message in column 1, with widths set further down.
                    authMsgPanel.add(authHeaderLabel, "colspan=2,hfill=fill");
                    authMsgPanel.startNewRow();
                    authMsgPanel.add(authCheckBox, "valign=top,halign=left");
                    authMsgLabel.setWordWrapWidth(2, 75);
                    authMsgLabel.setFont(_GarteNor.defaultStyle.authorizeFont);
                    authMsgPanel.add(authMsgLabel, "hfill=fill,vfill=fill");
                    authMsgPanel.setColumnWidth(0, 0, 0);
                    authMsgPanel.setColumnWidth(1, 0, 1);
                    authPanel.add(authMsgPanel, "hfill=fill,vfill=fill");
                }

                {
                    TablePanel boxPanel = new TablePanel(getApplication(),
                            "boxPanel");
                    boxPanel.setBackColor(ApplicationColors.White);
                    boxPanel.setHGap(10);
                    boxPanel.setColumnWidth(0, 0, 1);
                    // startNewRow() returns the index of the new row, and that index is used to
                    // give this empty first row a height of 10 as a spacer above the authorization
                    // box.
                    boxPanel.setRowHeight(boxPanel.startNewRow(), 1,
                            10);
                    boxPanel.startNewRow();
                    boxPanel.add(authPanel, "hfill=fill,vfill=fill");
                    add(boxPanel, "hfill=fill,vfill=fill");
                }

                startNewRow();
            }

            {
                TablePanel blankPanel = new TablePanel(getApplication(),
                        "blankPanel");

                SeparatorControl separator = new SeparatorControl(getApplication(),
                        "separator");
                separator.setHeight(10);
                blankPanel.setBackColor(ApplicationColors.White);
                blankPanel.add(separator, "hfill=fill");
                add(blankPanel, "hfill=fill,vfill=fill");
            }

            startNewRow();

            {
                ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(),
                        "buttonPanel")._ButtonPanelEx_();
                buttonPanel.setMargin(ApplicationDevice.isBlackberry() ? 20 : 30);
                buttonPanel.setLineMargin(10);
                buttonPanel.addButton(nextBtn, "NEXT");
                buttonPanel.addButton(backBtn, "PREVIOUS");
                buttonPanel.addButton(cancelBtn, "CANCEL");

                // Extra button spacing applies only to BlackBerry devices that are not low
                // resolution.
                if (ApplicationDevice.isBlackberry() &&
                        !_GarteNor.isLowResDevice()) {
                    nextBtn.setHorizontalSpacing(20);
                    backBtn.setHorizontalSpacing(20);
                    cancelBtn.setHorizontalSpacing(20);
                }

                add(buttonPanel, "hfill=fill,vfill=fill");
            }

            startNewRow();

            {
                DisclaimerLinkPanel_ disclaimerPanel = new DisclaimerLinkPanel_(getApplication(),
                        "disclaimerPanel")._DisclaimerLinkPanel_();
                add(disclaimerPanel, "hfill=fill,vfill=fill");
            }
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "ExpressFundingPanel__onCreate", t);
        }
    }

    /**
     * Appends one order row to orderPanel: a two-column label and value panel, then a one-pixel
     * grey separator row. Each item therefore takes two table rows, which is what the 2i+1
     * indexing in update() expects.
     */
    public void addRow() {
        try {
            orderPanel.startNewRow();

            TablePanel panel = new TablePanel(getApplication(), "panel");
            panel.setColumnWidth(0, 2, 50);
            panel.setColumnWidth(1, 0, 1);
            panel.setVGap(7);

            LabelControl lbl = new LabelControl(getApplication(), "lbl");
            lbl.setFont(_GarteNor.defaultStyle.largeLabelValueFont);

            // The value is a rich label because update() fills it with tagified text.
            RichLabelControl val = _GarteNor.createAutoFormatRichLabel(45);
            lbl.setWordWrapWidth(2, 45);
            panel.add(lbl, "hfill=fill,valign=center");
            panel.add(val, "hfill=fill,valign=center");

            orderPanel.add(panel, "hfill=fill,vfill=fill");

            // Both lists grow together here and nowhere else, so labels.length() is also the
            // number of rows built so far.
            labels.addItem(lbl);
            values.addItem(val);

            orderPanel.startNewRow();

            {
                TablePanel linePanel = new TablePanel(getApplication(),
                        "linePanel");
                linePanel.setColumnWidth(0, 0, 1);

                SeparatorControl separator = new SeparatorControl(getApplication(),
                        "separator");
                separator.setHeight(1);
                linePanel.add(separator, "hfill=fill,vfill=fill");
                linePanel.setBackColor(Colors_.INGLightGrey);
                orderPanel.add(linePanel, "hfill=fill,vfill=fill");
            }
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "addRow", t);
        }
    }

    public void applyVisualStyle(Widget component, Stylizable style) {
    }

    /**
     * Returns to the real-time trades view without resetting the order entry panel, unlike cancel.
     */
    public void backBtn_onClick(Control source) {
        try {
            _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE,
                _GarteNor.TRADE_REALTIME_TRADES);
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "backBtn_onClick", t);
        }
    }

    public void cancelBtn_onClick(Control source) {
        try {
            // Clears the order entry panel before leaving, so the discarded order is not shown
            // again.
            _GarteNor.enterOrderPanel.reset();
            _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE,
                _GarteNor.TRADE_REALTIME_TRADES);
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "cancelBtn_onClick", t);
        }
    }

    /**
     * Moves on only when the authorization box is checked. Otherwise it shows an error and the
     * view stays as it is.
     */
    public void nextBtn_onClick(Control source) {
        try {
            if (!authCheckBox.getChecked()) {
                _GarteNor.showErrorMessage(
                        "The authorization checkbox is required.");
            } else {
                // Refreshes the verify-order panel before switching to it, so its content is
                // current when shown.
                _GarteNor.getVerifyOrderPanel().update(true);
                _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, _GarteNor.TRADE_VERIFY_ORDER);
            }
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "nextBtn_onClick", t);
        }
    }

    public void onCreate(Container source) {
        // Only the panel's own creation triggers the layout; creation events from other containers
        // are ignored.
        if (source == this) {
            ExpressFundingPanel__onCreate(source);
        }
    }

    public void onOpen(Container source) {
    }

    public void onClose(Container source) {
    }

    public void onDeactivate(Container source) {
    }

    public void onActivate(Container source) {
    }

    /**
     * Refills the panel from the validation data. Call it after ExpressFundingPanel__onCreate,
     * since it writes into controls that the layout has placed.
     */
    public void update() {
        try {
            // Clears the checkbox on every refresh, so the user must confirm again for each order
            // shown.
            authCheckBox.setChecked(false);
            DataRow row = _GarteNor.vrpcValidateOrder.DetailView.getDetails(
                        "0").getRowSet()
                    .first();

            // With no detail view row, the header keeps whatever title it already had.
            if (row != null) {
                String title = _GarteNor.vrpcValidateOrder.DetailView.DetailHeading
                        .getStringValue(row);
                formHeaderPanel.titleLabel.setText(title);
            }

            {
                DataRowSet rowset = _GarteNor.vrpcValidateOrder.DetailItem.getDetails(
                        "0").getRowSet();

                // Rows are only ever added, never removed. For example, with 3 existing rows and 5
                // detail items, addRow() runs twice; with 5 rows and 2 items, none are added.
                while (labels.length() < rowset.getSize()) {
                    addRow();
                }

                int rowCount = 0;

                {
                    for (row = rowset.first(); row != null;
                            row = rowset.next()) {
                        LabelControl lbl = (LabelControl) labels.getItem(rowCount);
                        RichLabelControl val = (RichLabelControl) values.getItem(rowCount);
                        String lblText = _GarteNor.vrpcValidateOrder.DetailItem.Label
                                .getStringValue(row);
                        lbl.setText(lblText);

                        String value = _GarteNor.vrpcValidateOrder.DetailItem.Value
                                .getStringValue(row);

                        // The narrower width is applied only on iPhone and only when the label
                        // text is exactly "From".
                        if (ApplicationDevice.isIPhone() &&
                                lblText.equals("From")) {
                            val.setWidthType(2, 40);
                        }

                        val.setText(_GarteNor.tagify(value));
                        val.refresh();
                        // Item i's separator sits at table row 2i+1, so item 0 uses row 1 and item
                        // 2 uses row 5. Separators of rows in use get this setting.
                        orderPanel.setRowHeight((rowCount * 2) + 1, 0, 0);
                        rowCount++;
                    }
                }

                {
                    // Rows beyond the current item count keep their controls. Only their separator
                    // rows get the other height setting, which starts at index 2·rowCount+1.
                    for (int i = rowCount; i < labels.length(); i++) {
                        orderPanel.setRowHeight((i * 2) + 1, 1, 0);
                    }
                }
            }

            {
                // Starting from empty strings means missing response data clears the previous
                // authorization text instead of leaving it on screen.
                String authHeader = "";
                String authMsg = "";
                row = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.getRowSet()
                        .first();

                if (row != null) {
                    authHeader = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.AuthorizationHeading
                            .getStringValue(row);
                    authMsg = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.AuthorizationText
                            .getStringValue(row);
                }

                authHeaderLabel.setText(authHeader);
                authMsgLabel.setText(authMsg);
            }

            // Redraws once, after all labels, values and row heights have been set.
            refresh();
        } catch (Throwable t) {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException(
                    "update", t);
        }
    }
}
