/*
 * Builds and runs a help screen with three stacked sections: a contact block whose button places a
 * phone call, a button that opens the agreement review screen, and a table of help categories.
 * After the constructor, _HelpPanel_ must be called to create the child controls and register this
 * object as their listener. The framework's callbacks (onCreate, applyVisualStyle, onClick,
 * onCellInfo, onEnterKey) are routed through identity checks to the matching handlers.
 * updateHelpCategories fills the table from the help category data and must run after onCreate,
 * because it resizes the table row whose index onCreate records. destroy removes the listeners
 * again. Every handler wraps any failure in a VScriptRuntimeException named after the method.
 */
package GarteNor.Help.HelpPanel;

import GarteNor.Colors.Colors_;
import GarteNor.Help.AgreementReviewScreen.AgreementReviewScreen_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/**
 * Serves as its own container, control and sectioned-table listener, so a single object receives
 * the events of the panel, the buttons and the table.
 */
public class HelpPanel_ extends TablePanel implements ContainerListener, ControlActionListener, SectionedTableActionListener
{
    public GarteNor_ _GarteNor;
    public HelpPanel_ _this;
    public BackgroundButtonControl agreementBtn;
    public TablePanel agreementPanel;
    public MultiRowSectionComponent model;
    public BackgroundButtonControl phoneBtn;
    /**
     * Layout row index of the help table, set in onCreate. It stays 0 until then, so resizing
     * before onCreate would change the first row instead.
     */
    public int row;
    public Section section;
    public String selectedTitle;
    public BackgroundButtonControl settingsBtn;
    public GroupedTableControl table;
    public SectionedTableComponent tableModel;
    /**
     * Only passes the arguments to the superclass; no child control exists until _HelpPanel_ runs.
     */
    public HelpPanel_(UIApplication argApplication, String argId)
    {
        super(argApplication, argId);
    }
    /**
     * Unhooks the listeners before the superclass tears the panel down, so no callback reaches
     * this object while it is being destroyed.
     */
    public void destroy()
    {
        try
        {
            _D_HelpPanel_();
            super.destroy();

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy", throwable);
        }
    }
    /**
     * Reverses the four addListener calls made in _HelpPanel_. It assumes those fields are set, so
     * it fails, and the failure is wrapped, if the initializer never ran.
     */
    public HelpPanel_ _D_HelpPanel_()
    {
        try
        {
            phoneBtn.removeListener(this);
            table.removeListener(this);
            agreementBtn.removeListener(this);
            this.removeListener(this);

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_HelpPanel_", throwable);
        }
        return this;

    }
    /**
     * Initializer that returns this so it can be chained onto the constructor, as this class does
     * with its own header panels. Fields read by later callbacks are created here, before onCreate
     * can use them.
     */
    public HelpPanel_ _HelpPanel_()
    {
        try
        {
            // Assumes the running application is a GarteNor_. Any other type throws
            // ClassCastException, which is wrapped like every other failure here.
            this._GarteNor = (GarteNor_)getApplication();
            agreementPanel = new TablePanel(getApplication(), "agreementPanel");
            agreementBtn = new BackgroundButtonControl(getApplication(), "agreementBtn");
            table = new GroupedTableControl(getApplication(), "table");
            tableModel = new SectionedTableComponent(getApplication(), "tableModel");
            section = new Section(getApplication(), "section");
            model = new MultiRowSectionComponent(getApplication(), "model");
            settingsBtn = new BackgroundButtonControl(getApplication(), "settingsBtn");
            phoneBtn = new BackgroundButtonControl(getApplication(), "phoneBtn");
            row = 0;
            // The phone button, agreement button, table and panel are registered here; the
            // settings button is created but gets no listener.
            phoneBtn.addListener(this);
            table.addListener(this);
            agreementBtn.addListener(this);
            this.addListener(this);
            this._I_TablePanel();

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_HelpPanel_", throwable);
        }
        return this;

    }

    /**
     * The empty methods below fulfil the listener interfaces; only the cell info, enter key and
     * click events lead to any behaviour.
     */
    public void onSelectionChanged(Control control, Section section, int row)
    {
    }

    public void onHeaderInfo(Control control, Section section, HeaderInfo headerInfo, boolean focused)
    {
    }

    public void onFooterSelectionChanged(Control control, Section section)
    {
    }

    /**
     * Only events whose source is the help table reach the cell background logic.
     */
    public void onCellInfo(Control control, Section section, int row, CellInfo cellInfo, boolean focused)
    {
        if (control == table)
            table_onCellInfo(control, section, row, cellInfo, focused);
    }

    public void onHeaderSelectionChanged(Control control, Section section)
    {
    }

    public void onHeaderEnterKey(Control control, Section section)
    {
    }

    public void onFooterEnterKey(Control control, Section section)
    {
    }

    public void onFooterInfo(Control control, Section section, FooterInfo footerInfo, boolean focused)
    {
    }

    public void onEnterKey(Control control, Section section, int row)
    {
        if (control == table)
            table_onEnterKey(control, section, row);
    }

    public void onFocusLost(Control control)
    {
    }

    public void onFocusGained(Control control)
    {
    }

    /**
     * Both checks run in turn, and at most one can match, since each compares against a different
     * button.
     */
    public void onClick(Control control)
    {
        if (control == phoneBtn)
            phoneBtn_onClick(control);
        if (control == agreementBtn)
            agreementBtn_onClick(control);
    }

    public void HelpPanel__applyVisualStyle(Widget widget, Stylizable styleReceptor)
    {
        try
        {
            // Every widget styled through this panel gets the application's default style.
            styleReceptor.applyVisualStyle(_GarteNor.defaultStyle);

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("HelpPanel__applyVisualStyle", throwable);
        }
    }

    /**
     * Builds the layout top to bottom. Each startNewRow call starts the next row, so the order of
     * the add calls is the visual order on screen.
     */
    public void HelpPanel__onCreate(Container container)
    {
        try
        {
            setColumnWidth(0, 0, 1);
            final TitleHeaderPanel_ contactHeaderPanel = new TitleHeaderPanel_(getApplication(), "contactHeaderPanel")._TitleHeaderPanel_();
            contactHeaderPanel.titleLabel.setText("Contact Us");
            add(contactHeaderPanel, "hfill=fill");
            startNewRow();
            final TablePanel contactPanel = new TablePanel(getApplication(), "contactPanel");
            contactPanel.setBackColor(ApplicationColors.White);
            contactPanel.setRowHeight(0, 1, 10);
            contactPanel.startNewRow();
            contactPanel.setHGap(5);
            final LabelControl label = new LabelControl(getApplication(), "label");
            label.setText("Need to speak to someone? We're available from 8am - 9pm ET, Monday - Friday.");
            // Wraps the text at the device width minus 10, which leaves room for the panel's
            // horizontal gap.
            label.setWordWrapWidth(1, _GarteNor.deviceWidth - 10);
            label.setFont(_GarteNor.defaultStyle.largeLabelFont);
            contactPanel.add(label, "colspan=2");
            contactPanel.startNewRow();
            final LabelControl label1 = new LabelControl(getApplication(), "");
            label1.setText("Call us at");
            label1.setFont(_GarteNor.defaultStyle.largeLabelFont);
            contactPanel.add(label1);
            // The phone number is shown with dashes; phoneBtn_onClick dials a digits-only form of
            // the same number.
            phoneBtn.setFont(_GarteNor.defaultStyle.largeLabelFont);
            phoneBtn.setForeColor(Colors_.INGLinkBlue);
            phoneBtn.setFocusedForeColor(Colors_.INGOrange);
            phoneBtn.setText("1-800-555-0199");

            contactPanel.add(phoneBtn);
            this.add(contactPanel, "hfill=fill,vfill=fill");
            startNewRow();
            // A rounded-edge panel is placed below each white block; the same local is reused for
            // the second one further down.
            RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(getApplication(), "bottomPanel")._RoundedEdgesPanel_();
            add(bottomPanel, "hfill=fill,vfill=fill");
            startNewRow();
            SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
            separator.setHeight(5);
            add(separator);
            startNewRow();
            final TitleHeaderPanel_ agreementHeaderPanel = new TitleHeaderPanel_(getApplication(), "agreementHeaderPanel")._TitleHeaderPanel_();
            agreementHeaderPanel.titleLabel.setText("ShareBuilder Mobile Agreement");
            add(agreementHeaderPanel, "hfill=fill");

            agreementBtn.setText("Terms and Conditions");
            agreementBtn.setFont(_GarteNor.defaultStyle.largeTableFont);
            agreementBtn.setForeColor(ApplicationColors.Black);
            agreementBtn.setFocusedForeColor(Colors_.INGOrange);
            agreementBtn.setHorizontalTextAlignment(0);
            agreementPanel.setHGap(5);
            agreementPanel.setBackColor(ApplicationColors.White);
            agreementPanel.setRowHeight(0, 1, 10);
            agreementPanel.startNewRow();
            agreementPanel.add(agreementBtn, "hfill=fill,vfill=fill,halign=left,valign=bottom");
            final ImageControl arrowPic = new ImageControl(getApplication(), "arrowPic");
            arrowPic.setImage(_GarteNor.Images.iconRowArrow.getImage());
            agreementPanel.add(arrowPic, "halign=right,valign=center");
            // Column 0 holds the button and column 1 the arrow image; the weights match the
            // model's row columns below, so the agreement row lines up with the help rows.
            agreementPanel.setColumnWidth(0, 0, 1);
            agreementPanel.setColumnWidth(1, 0, 0);
            startNewRow();
            this.add(agreementPanel, "hfill=fill,vfill=fill,halign=center");
            this.startNewRow();
            bottomPanel = new RoundedEdgesPanel_(getApplication(), "")._RoundedEdgesPanel_();
            this.add(bottomPanel, "hfill=fill,vfill=fill");
            this.startNewRow();
            final SeparatorControl separator1 = new SeparatorControl(getApplication(), "");
            separator1.setHeight(5);
            this.add(separator1);
            this.startNewRow();
            final TitleHeaderPanel_ helpHeaderPanel = new TitleHeaderPanel_(getApplication(), "helpHeaderPanel")._TitleHeaderPanel_();
            helpHeaderPanel.titleLabel.setText("Help Topics");
            this.add(helpHeaderPanel, "hfill=fill");

            final TextComponent helpModel = new TextComponent(getApplication(), "helpModel");
            // Each help row shows the Title field of the help category data.
            helpModel.addField(_GarteNor.vrpcGetHelpCategoryRoot.HelpCategory.Title);
            helpModel.setForeColor(ApplicationColors.Black);
            helpModel.setFont(_GarteNor.defaultStyle.largeTableFont);
            model.setRowHGap(5);
            model.addRowComponent("Help", helpModel, "halign=left,hfill=fill,valign=center");
            model.addRowStamp(_GarteNor.arrowStamp, "halign=right,valign=center");
            model.setRowColumnWidth(0, 0, 1);
            model.setRowColumnWidth(1, 0, 0);
            model.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
            // On BlackBerry devices the cell backgrounds are built from vertically tiled images;
            // on other devices the application's prebuilt table backgrounds are used.
            if (ApplicationDevice.isBlackberry())
            {
                section.setCellBackground(Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableFull_u.getImage(), 1, 1));
                section.setFocusedCellBackground(Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableFull_s.getImage(), 1, 1));
            }
            else
            {
                section.setCellBackground(_GarteNor.tableBackground_u);
                section.setFocusedCellBackground(_GarteNor.tableBackground_f);

            }
            table.disableHorizontalScroll();
            table.setGridLineThickness(0);
            // The table gets its model and section now, but the section has no row data until
            // updateHelpCategories assigns it.
            table.setDataModel(tableModel);
            table.addSection(section);
            // The index of the table's row is saved so updateHelpCategories can set its height
            // once the number of categories is known.
            row = this.startNewRow();
            this.add(table, "hfill=fill,vfill=fill,halign=center");
            setRowHeight(row, 0, 1);

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("HelpPanel__onCreate", throwable);
        }
    }

    public void agreementBtn_onClick(Control argSender)
    {
        try
        {
            // A new review screen is built on every click and stored on the application, replacing
            // any earlier instance.
            _GarteNor.agreementReviewScreen = new AgreementReviewScreen_(getApplication(), "")._AgreementReviewScreen_();
            // The header panel is linked to its screen before the push, so the header is already
            // bound to that screen when it is shown.
            _GarteNor.agreementReviewScreen.headerPanel.setParentScreen(_GarteNor.agreementReviewScreen);
            _GarteNor.agreementReviewScreen.push(0, false);
            // The analytics event is sent only after the push succeeds; a failure in the push
            // skips it.
            _GarteNor.sendAnalyticsEvent("Help", "Terms and Conditions");

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("agreementBtn_onClick", throwable);
        }
    }

    /**
     * The panel registers itself as a listener, so styling and creation events for other widgets
     * can arrive here; only those for this panel are handled.
     */
    public void applyVisualStyle(Widget widget, Stylizable styleReceptor)
    {
        if (widget == this)
            HelpPanel__applyVisualStyle(widget, styleReceptor);

    }

    public void onCreate(Container container)
    {
        if (container == this)
            HelpPanel__onCreate(container);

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

    public void phoneBtn_onClick(Control argSender)
    {
        try
        {
            // Dials the number shown on the button, with the dashes removed.
            _GarteNor.call("18005550199");

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("phoneBtn_onClick", throwable);
        }
    }

    public void table_onCellInfo(Control argSender, Section argSection, int argRow, CellInfo argCellInfo, boolean argSelected)
    {
        try
        {
            // The last row gets the rounded-corner background
            if (argRow == model.getRowCount() - 1)
                argCellInfo.setBackground(argSelected ? _GarteNor.tableRoundedFullBackground_f : _GarteNor.tableRoundedFullBackground_u);

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("table_onCellInfo", throwable);
        }
    }

    public void table_onEnterKey(Control argSender, Section argSection, int argRow)
    {
        try
        {
            // Code and title are read at the model's current row, not at argRow, so both refer to
            // the same record.
            final String code = _GarteNor.vrpcGetHelpCategoryRoot.HelpCategory.Code.getStringValue(model.getRow());
            final String title = _GarteNor.vrpcGetHelpCategoryRoot.HelpCategory.Title.getStringValue(model.getRow());
            // The title is kept in a public field, so it remains readable after the category
            // request is made.
            selectedTitle = title;
            _GarteNor.mainScreen.getHelpCategory(code);

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("table_onEnterKey", throwable);
        }
    }

    public void updateHelpCategories()
    {
        try
        {
            // Every call rebuilds the rows from a fresh query and reattaches the model to the
            // section, so repeated calls replace the list rather than append to it.
            final DataQuery qry = _GarteNor.vrpcGetHelpCategoryRoot.HelpCategory.createQuery();
            model.setRows(qry);
            section.setDataModel(model);
            if (ApplicationDevice.isBlackberry())
            {
                // On BlackBerry devices focus moves to the header's right button, and the table
                // row is given an explicit height.
                _GarteNor.mainScreen.headerPanel.rightBtn.setFocus();
                final int numRows = model.getRowCount();
                // The height is the row height times the category count; for example, a row height
                // of 40 and 5 categories give 200. With no categories it becomes 0.
                setRowHeight(row, 1, _GarteNor.defaultStyle.rowHeight * numRows);

            }

        }
        catch (Throwable throwable)
        {
            throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("updateHelpCategories", throwable);
        }
    }

}
