/*
 * Builds an "Investment Accounts" screen from a title panel, a column header row and a grouped
 * table with one section of account rows. Each row shows the account type, name and balance, plus
 * an arrow stamp. Call _SummaryPanel_ after the constructor: it creates every field and registers
 * the listeners, and the layout is built only when onCreate fires for this panel. update() refills
 * the rows from a fresh account query and reloads the table. Pressing Enter on a row changes the
 * application's context account, and destroy() unregisters both listeners before the base
 * teardown.
 */
package GarteNor.Accounts.SummaryPanel;

import GarteNor.GarteNor_;
import GarteNor.TableHeaderPanel.TableHeaderPanel_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class SummaryPanel_ extends TablePanel implements ContainerListener, SectionedTableActionListener
{
    // public attributes
    public GarteNor_ _GarteNor;
    public TableHeaderPanel_ tableHeaderPanel;
    public TitleHeaderPanel_ titlePanel;
    public GroupedTableControl table;
    /**
     * Data model given to the table in the create handler; the rows themselves come from the
     * section's model, not from this component.
     */
    public SectionedTableComponent tableModel;
    public Section accountSection;
    /**
     * Row template (spacer, three text cells, stamp) that also holds the query rows; its row count
     * is used to detect the last row in table_onCellInfo.
     */
    public MultiRowSectionComponent model;
    public ScrollIndicator scrollIndicator;

    // constructor
    public SummaryPanel_(UIApplication application, String name)
    {
        super(application, name);
    }

    /**
     * Tears down this panel's own wiring first, then the base panel.
     */
    @Override
    public void destroy()
    {
        try
        {
            _D_SummaryPanel_();
            super.destroy();
        }
        catch (Throwable t)
        {
            // Any failure, including a null table when _SummaryPanel_ was never run, is rethrown
            // wrapped with the method name.
            throw new VScriptRuntimeException("destroy", t);
        }
    }

    public SummaryPanel_ _D_SummaryPanel_()
    {
        try
        {
            // Undoes the two addListener calls made in _SummaryPanel_, so the panel gets no table
            // or container callbacks after teardown.
            table.removeListener(this);
            removeListener(this);
            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_D_SummaryPanel_", t);
        }
    }

    public SummaryPanel_ _SummaryPanel_()
    {
        try
        {
            // initialize public attributes
            _GarteNor = (GarteNor_)getApplication();
            // Header and title panels are created and initialised through their own init methods
            // before being laid out in the create handler.
            tableHeaderPanel = new TableHeaderPanel_(getApplication(), "tableHeaderPanel")._TableHeaderPanel_();
            titlePanel = new TitleHeaderPanel_(getApplication(), "titlePanel")._TitleHeaderPanel_();
            table = new GroupedTableControl(getApplication(), "table");
            tableModel = new SectionedTableComponent(getApplication(), "tableModel");
            accountSection = new Section(getApplication(), "accountSection");
            model = new MultiRowSectionComponent(getApplication(), "model");
            scrollIndicator = new ScrollIndicator();

            // Registering on the table routes onCellInfo and onEnterKey here; registering on
            // itself routes onCreate, which builds the layout.
            table.addListener(this);
            addListener(this);

            // The base TablePanel init runs last, after every field it may reach through callbacks
            // already exists.
            _I_TablePanel();
            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_SummaryPanel_", t);
        }
    }

    // user defined functions

    @Override
    public void onFocusLost(Control c)
    {
    }

    @Override
    public void onFocusGained(Control c)
    {
    }

    @Override
    public void onClick(Control c)
    {
    }

    @Override
    public void onSelectionChanged(Control c, Section s, int row)
    {
    }

    @Override
    public void onHeaderInfo(Control c, Section s, HeaderInfo hi, boolean f)
    {
    }

    @Override
    public void onFooterSelectionChanged(Control c, Section s)
    {
    }

    @Override
    public void onCellInfo(Control c, Section s, int r, CellInfo ci, boolean f)
    {
        // Only events from this panel's table are forwarded; other controls are ignored.
        if (c == table)
        {
            table_onCellInfo(c, s, r, ci, f);
        }
    }

    @Override
    public void onHeaderSelectionChanged(Control c, Section s)
    {
    }

    @Override
    public void onHeaderEnterKey(Control c, Section s)
    {
    }

    @Override
    public void onFooterEnterKey(Control c, Section s)
    {
    }

    @Override
    public void onFooterInfo(Control c, Section s, FooterInfo fi, boolean f)
    {
    }

    @Override
    public void onEnterKey(Control c, Section s, int r)
    {
        if (c == table)
        {
            table_onEnterKey(c, s, r);
        }
    }

    public void SummaryPanel__onCreate(Container container)
    {
        try
        {
            setColumnWidth(0, 0, 1);
            // initialize the table scroll indicator
            scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
            scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);

            table.setScrollIndicator(scrollIndicator);

            titlePanel.titleLabel.setText("Investment Accounts");
            this.add(titlePanel, "hfill=fill,vfill=fill");

            // Worked example: if percentsToPixels gives 96, 182 and 173 on a 480-pixel screen,
            // then type is 86 and futureUsable is 480 - 441 - 10 = 29, the width left for the
            // arrow column.
            int type = _GarteNor.percentsToPixels(20) - 10;
            int account = _GarteNor.percentsToPixels(38);
            int balance = _GarteNor.percentsToPixels(36);
            int futureUsable = ApplicationDevice.getScreenWidth() - (type + account + balance) - 10;

            this.startNewRow();
            tableHeaderPanel.addColumn("Type", type, null, false, 0);
            tableHeaderPanel.addColumn("Account", account, null, false, 2);
            // The "Total Value" header spans both the balance column and the arrow column, so
            // header widths sum to screen width minus 10. In the example that is 86 + 182 + 202 =
            // 470.
            tableHeaderPanel.addColumn("Total Value", balance + futureUsable, null, false, 2);

            this.add(tableHeaderPanel, "hfill=fill,vfill=fill");

            TextComponent typeModel = new TextComponent(getApplication(), "typeModel");
            // Each text cell is bound to one Account field, and the three are styled alike except
            // for the type cell's font.
            typeModel.addField(_GarteNor.vrpcUserServices.Account.LegalTypeAbbreviation);
            typeModel.setForeColor(ApplicationColors.Black);
            typeModel.setFont(_GarteNor.defaultStyle.largeTableFont);

            TextComponent accountModel = new TextComponent(getApplication(), "accountModel");
            accountModel.addField(_GarteNor.vrpcUserServices.Account.DisplayName);
            accountModel.setForeColor(ApplicationColors.Black);
            accountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

            TextComponent balanceModel = new TextComponent(getApplication(), "balanceModel");
            balanceModel.addField(_GarteNor.vrpcUserServices.Account.CurrentBalance);
            balanceModel.setForeColor(ApplicationColors.Black);
            balanceModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

            // initialize the table MultiRowSectionComponent
            model.addRowSpacer(10, 0, "halign=left");
            model.addRowComponent("Type", typeModel, "halign=left");
            model.addRowComponent("Account", accountModel, "halign=right");
            model.addRowComponent("Total Value", balanceModel, "halign=right");
            model.addRowStamp(_GarteNor.arrowStamp, "halign=center,valign=center");

            // The first argument indexes the row components in the order they were added: spacer,
            // type, account, balance, stamp.
            model.setRowColumnWidth(0, 1, 10);
            model.setRowColumnWidth(1, 1, type);
            model.setRowColumnWidth(2, 1, account);
            model.setRowColumnWidth(3, 1, balance);
            model.setRowColumnWidth(4, 1, futureUsable);
            model.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
            table.disableHorizontalScroll();
            table.setGridLineThickness(0);

            // The section is added without rows; it gets its row model only when update() runs.
            table.setDataModel(tableModel);
            accountSection.setCellBackground(_GarteNor.tableBackground_u);
            accountSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
            table.addSection(accountSection);

            // The index returned for the table's row is kept so the setRowHeight call applies to
            // that row and not to the title or header rows.
            int row = this.startNewRow();
            this.add(table, "hfill=fill,vfill=fill");
            this.setRowHeight(row, 0, 1);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("SummaryPanel__onCreate", t);
        }
    }

    @Override
    public void applyVisualStyle(Widget w, Stylizable s)
    {
    }

    // event listeners
    @Override
    public void onCreate(Container c)
    {
        // onCreate may be raised for other containers, so the layout is built only for this
        // panel's own creation.
        if (c == this) SummaryPanel__onCreate(this);
    }

    @Override
    public void onOpen(Container c)
    {
    }

    @Override
    public void onClose(Container c)
    {
    }

    @Override
    public void onDeactivate(Container c)
    {
    }

    @Override
    public void onActivate(Container c)
    {
    }

    public void table_onCellInfo(Control c, Section s, int row, CellInfo cellInfo, boolean cellFocused)
    {
        try
        {
            // Only the final data row gets the rounded background, in its focused or unfocused
            // variant; other rows keep the section's cell backgrounds.
            if (row == model.getRowCount() - 1) // last row?
            {
                cellInfo.setBackground(cellFocused ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
            }
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("table_onCellInfo", t);
        }
    }

    public void table_onEnterKey(Control c, Section s, int selectedRow)
    {
        try
        {
            // The section row index is passed unchanged as the account position.
            _GarteNor.changeContextAccount(selectedRow);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("table_onEnterKey", t);
        }
    }

    // Class instance functions
    public void update()
    {
        try
        {
            // The model is detached while its rows are replaced, then reattached. The table is
            // reloaded and the panel refreshed so the new rows are shown.
            accountSection.setDataModel(null);
            {
                // A new query is created on every call, so each update reflects the current
                // Account data.
                DataQuery qry = _GarteNor.vrpcUserServices.Account.createQuery();
                // populate model with data
                model.setRows(qry);
            }
            accountSection.setDataModel(model);
            table.reload();
            this.refresh();
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("update", t);
        }
    }

}
