/*
 * Builds and drives a table screen of estimated gains and losses for the selected account, with
 * stock, mutual fund and option positions. Each group has a title row, position rows and a total,
 * and a quote footer and a disclaimer follow the groups. _GainsAndLossesPanel_ creates every
 * control, section and display model and registers the panel as their listener. onCreate lays out
 * the selector row and table, and updateGainsData refreshes the account picker and calls the three
 * select methods. Each select method feeds rows from vrpcGetGainAndLoss into its models and
 * records the chosen model in a currentModel field, which table_onCellInfo reads when styling
 * rows. Every method wraps any Throwable in a VScriptRuntimeException that carries the method's
 * name.
 */
package GarteNor.Accounts.GainsAndLossesPanel;

import GarteNor.Accounts.TableTitleVO.TableTitleVO_;
import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.MoneyTransfer.TransferStatusVO.TransferStatusVO_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.NumberFormatComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * The panel is its own listener for container, table and picker events. The interface methods
 * below only forward events whose source is one of its own controls, or the panel itself; the
 * others are left empty.
 */
public class GainsAndLossesPanel_ extends TablePanel  implements ContainerListener, SectionedTableActionListener, ValueControlActionListener {

/**
 * Only passes app and name up to TablePanel, so every field stays null until _GainsAndLossesPanel_
 * runs.
 */
public GainsAndLossesPanel_ (UIApplication app, String name ) {
	super(app, name);
}

/**
 * Detaches the listeners before TablePanel tears itself down; a failure in either step is rethrown
 * as a VScriptRuntimeException tagged "destroy", wrapping the cause.
 */
public void destroy() {
	try {
		_D_GainsAndLossesPanel_ ();
		super.destroy();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("destroy", __t__);
	}
}

/**
 * Undoes the four addListener calls made in _GainsAndLossesPanel_, including the panel's
 * registration on itself, and returns this. It dereferences viewPicker, table and acctPicker, so
 * it needs the init method to have run first.
 */
public GainsAndLossesPanel_ _D_GainsAndLossesPanel_ () {
	try {
		viewPicker.removeListener (this);
		table.removeListener (this);
		acctPicker.removeListener (this);
		this.removeListener (this);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("_D_GainsAndLossesPanel_", __t__);
	}
	return (this);
}

/**
 * Second-phase constructor that assigns every field, registers the listeners and then calls
 * _I_TablePanel. It returns this, so callers can chain it after new. Only objects are created
 * here; fonts, sizes and layout are applied later in onCreate.
 */
public GainsAndLossesPanel_ _GainsAndLossesPanel_ () {
	try {
		// The cast succeeds only when the hosting application is a GarteNor_; a ClassCastException
		// is wrapped like any other failure.
		_GarteNor = (GarteNor_)getApplication ();
		acctPicker = new PickerControl (getApplication (), "acctPicker");
		viewPicker = new PickerControl (getApplication (), "viewPicker");
		accountLabel = new LabelControl (getApplication (), "accountLabel");
		table = new GroupedTableControl (getApplication (), "table");
		stockTitleSection = new Section (getApplication (), "stockTitleSection");
		stockSection = new Section (getApplication (), "stockSection");
		stockTotalSection = new Section (getApplication (), "stockTotalSection");
		optionsTitleSection = new Section (getApplication (), "optionsTitleSection");
		optionsSection = new Section (getApplication (), "optionsSection");
		optionsTotalSection = new Section (getApplication (), "optionsTotalSection");
		mutualFundTitleSection = new Section (getApplication (), "mutualFundTitleSection");
		mutualFundSection = new Section (getApplication (), "mutualFundSection");
		mutualFundTotalSection = new Section (getApplication (), "mutualFundTotalSection");
		footerSection = new Section (getApplication (), "footerSection");
		footerModel = new MultiRowSectionComponent (getApplication (), "footerModel");
		disclaimerSection = new Section (getApplication (), "disclaimerSection");
		disclaimerModel = new MultiRowSectionComponent (getApplication (), "disclaimerModel");
		tableStockModel = new MultiRowSectionComponent (getApplication (), "tableStockModel");
		tableOptionsModel = new MultiRowSectionComponent (getApplication (), "tableOptionsModel");
		tableMutualFundModel = new MultiRowSectionComponent (getApplication (), "tableMutualFundModel");
		titleStockModel = new TextComponent (getApplication (), "titleStockModel");
		titleOptionsModel = new TextComponent (getApplication (), "titleOptionsModel");
		titleMutualFundModel = new TextComponent (getApplication (), "titleMutualFundModel");
		stockModel = new MultiRowSectionComponent (getApplication (), "stockModel");
		optionsModel = new MultiRowSectionComponent (getApplication (), "optionsModel");
		mutualFundModel = new MultiRowSectionComponent (getApplication (), "mutualFundModel");
		emptyDataPanelS = new MultiRowSectionComponent (getApplication (), "emptyDataPanelS");
		emptyDataPanelO = new MultiRowSectionComponent (getApplication (), "emptyDataPanelO");
		emptyDataPanelM = new MultiRowSectionComponent (getApplication (), "emptyDataPanelM");
		stockTotalModel = new MultiRowSectionComponent (getApplication (), "stockTotalModel");
		optionsTotalModel = new MultiRowSectionComponent (getApplication (), "optionsTotalModel");
		mutualFundTotalModel = new MultiRowSectionComponent (getApplication (), "mutualFundTotalModel");
		// Gets its backgrounds and is attached to the table in onCreate.
		scrollIndicator = new ScrollIndicator ();
		// Zero until onCreate computes them; the create*Model methods bake these values into
		// column sizes, so those methods must run after that computation.
		colWidth0 = 0;
		colWidth1 = 0;
		colWidth2 = 0;
		// Six separate status VOs, each made by its own init call; the three error ones hold the
		// single message row shown by the empty-data models.
		transferDepositVO = new TransferStatusVO_ (getApplication (), "TransferStatusVO")._TransferStatusVO_();
		transferRecurringVO = new TransferStatusVO_ (getApplication (), "TransferStatusVO")._TransferStatusVO_();
		transferWithdrawalVO = new TransferStatusVO_ (getApplication (), "TransferStatusVO")._TransferStatusVO_();
		errorStockVO = new TransferStatusVO_ (getApplication (), "TransferStatusVO")._TransferStatusVO_();
		errorOptionsVO = new TransferStatusVO_ (getApplication (), "TransferStatusVO")._TransferStatusVO_();
		errorMutualFundVO = new TransferStatusVO_ (getApplication (), "TransferStatusVO")._TransferStatusVO_();
		// One title VO per group; populateVO refills each with a single Title row whenever its
		// select method runs.
		tableTitleStockVO = new TableTitleVO_ (getApplication (), "TableTitleVO")._TableTitleVO_();
		tableTitleOptionsVO = new TableTitleVO_ (getApplication (), "TableTitleVO")._TableTitleVO_();
		tableTitleMutualVO = new TableTitleVO_ (getApplication (), "TableTitleVO")._TableTitleVO_();
		// One background shared by the divider stamp of all three total models.
		bgDivider = Background.createColorRectangleBackground(Colors_.INGDarkGrey);
		// These four registrations are the same ones _D_GainsAndLossesPanel_ removes.
		viewPicker.addListener(this);
		table.addListener(this);
		acctPicker.addListener(this);
		this.addListener(this);
		_I_TablePanel();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("_GainsAndLossesPanel_", __t__);
	}
	return (this);
}

/**
 * Dispatch is by object identity, and the two checks are independent, so a change from any other
 * control is ignored.
 */
public void onValueChange (Control __c__) {
	if (__c__ == viewPicker) viewPicker_onValueChange (__c__);
	if (__c__ == acctPicker) acctPicker_onValueChange (__c__);
}

public void onFocusLost (Control __c__) {
}

public void onFocusGained (Control __c__) {
}

public void onClick (Control __c__) {
}

public void onSelectionChanged (Control __c__, Section section, int row) {
}

public void onHeaderInfo (Control __c__, Section section, HeaderInfo info, boolean focused) {
}

public void onFooterSelectionChanged (Control __c__, Section section) {
}

/**
 * Only the grouped table's cell callbacks are forwarded; table_onCellInfo uses them to swap
 * backgrounds on certain rows.
 */
public void onCellInfo (Control __c__, Section section, int row, CellInfo info, boolean focused) {
	if (__c__ == table) table_onCellInfo (__c__, section, row, info, focused);
}

public void onHeaderSelectionChanged (Control __c__, Section section) {
}

/**
 * Header Enter on the table goes to table_onHeaderEnterKey, which acts only on the disclaimer
 * section.
 */
public void onHeaderEnterKey (Control __c__, Section section) {
	if (__c__ == table) table_onHeaderEnterKey (__c__, section);
}

public void onFooterEnterKey (Control __c__, Section section) {
}

public void onFooterInfo (Control __c__, Section section, FooterInfo info, boolean focused) {
}

/**
 * Row Enter on the table goes to table_onEnterKey, which acts only on the footer section.
 */
public void onEnterKey (Control __c__, Section section, int row) {
	if (__c__ == table) table_onEnterKey (__c__, section, row);
}

/**
 * Returns a new column-header TextComponent on each call, with the label-value font in black, so
 * every header cell owns its own component.
 */
public TextComponent getNewHeader (String text, int align) {
	try {
		TextComponent textmodel = new TextComponent(getApplication (), "textmodel");
		textmodel.setText(text);
		textmodel.setFont(_GarteNor.defaultStyle.labelValueFont);
		textmodel.setForeColor(ApplicationColors.Black);
		return textmodel;
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("getNewHeader", __t__);
	}
}

/**
 * The application object cast in the init method; it supplies the styles, images, strings, data
 * services and navigation that the panel uses.
 */
public GarteNor_ _GarteNor;
public PickerControl acctPicker;
public PickerControl viewPicker;
public LabelControl accountLabel;
public GroupedTableControl table;
public Section stockTitleSection;
public Section stockSection;
public Section stockTotalSection;
public Section optionsTitleSection;
public Section optionsSection;
public Section optionsTotalSection;
public Section mutualFundTitleSection;
public Section mutualFundSection;
public Section mutualFundTotalSection;
public Section footerSection;
public MultiRowSectionComponent footerModel;
public Section disclaimerSection;
public MultiRowSectionComponent disclaimerModel;
public MultiRowSectionComponent tableStockModel;
public MultiRowSectionComponent tableOptionsModel;
public MultiRowSectionComponent tableMutualFundModel;
public TextComponent titleStockModel;
public TextComponent titleOptionsModel;
public TextComponent titleMutualFundModel;
public MultiRowSectionComponent stockModel;
public MultiRowSectionComponent optionsModel;
public MultiRowSectionComponent mutualFundModel;
public MultiRowSectionComponent emptyDataPanelS;
public MultiRowSectionComponent emptyDataPanelO;
public MultiRowSectionComponent emptyDataPanelM;
/**
 * Hold whichever model each select method last attached to its section: either the positions model
 * or its emptyDataPanel. They stay null until the matching select method has run.
 */
public MultiRowSectionComponent currentModelS;
public MultiRowSectionComponent currentModelO;
public MultiRowSectionComponent currentModelM;
public MultiRowSectionComponent stockTotalModel;
public MultiRowSectionComponent optionsTotalModel;
public MultiRowSectionComponent mutualFundTotalModel;
public ScrollIndicator scrollIndicator;
/**
 * Pixel widths of the symbol, market value and gain/loss columns. The header, row and total
 * sizings combine them so that headers, positions and totals line up.
 */
public int colWidth0;
public int colWidth1;
public int colWidth2;
public TransferStatusVO_ transferDepositVO;
public TransferStatusVO_ transferRecurringVO;
public TransferStatusVO_ transferWithdrawalVO;
/**
 * Each holds the one message row that setupErrorRow writes for its group.
 */
public TransferStatusVO_ errorStockVO;
public TransferStatusVO_ errorOptionsVO;
public TransferStatusVO_ errorMutualFundVO;
public TableTitleVO_ tableTitleStockVO;
public TableTitleVO_ tableTitleOptionsVO;
public TableTitleVO_ tableTitleMutualVO;
public Background bgDivider;

/**
 * Runs once when the panel is created. It builds a selector row that holds the account label or
 * picker and the view picker, then adds the grouped table below it. colWidth0..2 are computed
 * before the create*Model calls because those calls fix column sizes from them; if the computation
 * moved later, every width would be based on zero.
 */
public void GainsAndLossesPanel__onCreate (Container container) {
	try {
		setColumnWidth(0, 0, 1);
		scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
		scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
		table.setScrollIndicator(scrollIndicator);
		// Horizontal scrolling is disabled here and again just before the sections are added.
		table.disableHorizontalScroll();
		acctPicker.setBackground(_GarteNor.pickerBackground);
		acctPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
		viewPicker.setBackground(_GarteNor.pickerBackground);
		viewPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
		// No widget is added to the panel's first row; only its height is set before the next row
		// starts.
		setRowHeight(0, 1, 5);
		startNewRow();
		TablePanel selectorPanel = new TablePanel(getApplication (), "selectorPanel");
		selectorPanel.setBackground(_GarteNor.quoteHeaderBackground);
		selectorPanel.setHGap(5);
		selectorPanel.setVGap(5);
		// Five columns for the five widgets added in order: separator, account label, account
		// picker, view picker and a second separator. The label and the picker share the row, but
		// updateGainsData makes only one of them visible.
		selectorPanel.setColumnWidth(0, 1, 5);
		selectorPanel.setColumnWidth(1, 0, 0);
		selectorPanel.setColumnWidth(2, 0, 1);
		selectorPanel.setColumnWidth(3, 2, 45);
		selectorPanel.setColumnWidth(4, 1, 0);
		SeparatorControl separator = new SeparatorControl(getApplication (), "separator");
		separator.setWidth(1);
		selectorPanel.add(separator);
		// Starts hidden and empty; updateGainsData fills and shows it only when there is exactly
		// one account.
		accountLabel.setText("");
		accountLabel.setFont(_GarteNor.defaultStyle.largeTableFont);
		accountLabel.setVisible(false);
		selectorPanel.add(accountLabel, "hfill=fill,halign=left");
		// Index 0 is the portfolio view and index 1 is this view; viewPicker_onValueChange and
		// updateViewPickerIndex depend on this order.
		MutableList views = new MutableList();
		views.addItem("Portfolio View");
		views.addItem("Gains & Losses");
		_GarteNor.setPickerElements(viewPicker, views);
		viewPicker.setSelectedIndex(1);
		selectorPanel.add(acctPicker, "hfill=fill");
		selectorPanel.add(viewPicker, "hfill=fill");
		SeparatorControl separator1 = new SeparatorControl(getApplication (), "");
		separator1.setWidth(1);
		selectorPanel.add(separator1);
		// The selector row height follows the height of the bgTableHeaderDoubleLight image.
		selectorPanel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight());
		add(selectorPanel, "hfill=fill,vfill=fill");
		startNewRow();
		// smaller title background inset on low-resolution Android devices
		int inset;
		if(ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice()) {
			inset = 4;
		} else {
			inset = 6;
		}
		// Both inset arguments get the device-dependent value of 4 or 6. The same bgTableHeader
		// image sets the title row height in createTitleModel, so the tiled background and the row
		// match.
		Background titleBackground = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgTableHeader.getImage(), inset, inset);
		// A color rectangle with a one-pixel dark gray border, shared by all three position
		// sections' column headers whether focused or not.
		Background headerBackground = Background.createColorRectangleBackground(Colors_.INGBgTable, ApplicationColors.DarkGray, 1);
		// Each group gets the same three-part look: a tiled title, short cells for positions and a
		// rounded background for the total. table_onCellInfo borrows the rounded background when a
		// group has no total.
		stockSection.setCellBackground(_GarteNor.tableBackgroundShort_u);
		stockSection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
		stockSection.setHeaderBackground(headerBackground);
		stockSection.setFocusedHeaderBackground(headerBackground);
		stockTitleSection.setCellBackground(titleBackground);
		stockTitleSection.setFocusedCellBackground(titleBackground);
		stockTotalSection.setCellBackground(_GarteNor.tableRoundedBackground_u);
		stockTotalSection.setFocusedCellBackground(_GarteNor.tableRoundedBackground_f);
		optionsSection.setCellBackground(_GarteNor.tableBackgroundShort_u);
		optionsSection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
		optionsSection.setHeaderBackground(headerBackground);
		optionsSection.setFocusedHeaderBackground(headerBackground);
		optionsTitleSection.setCellBackground(titleBackground);
		optionsTitleSection.setFocusedCellBackground(titleBackground);
		optionsTotalSection.setCellBackground(_GarteNor.tableRoundedBackground_u);
		optionsTotalSection.setFocusedCellBackground(_GarteNor.tableRoundedBackground_f);
		mutualFundSection.setCellBackground(_GarteNor.tableBackgroundShort_u);
		mutualFundSection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
		mutualFundSection.setHeaderBackground(headerBackground);
		mutualFundSection.setFocusedHeaderBackground(headerBackground);
		mutualFundTitleSection.setCellBackground(titleBackground);
		mutualFundTitleSection.setFocusedCellBackground(titleBackground);
		mutualFundTotalSection.setCellBackground(_GarteNor.tableRoundedBackground_u);
		mutualFundTotalSection.setFocusedCellBackground(_GarteNor.tableRoundedBackground_f);
		// Worked example: if percentsToPixels returns 70, 121 and 128 for 22, 38 and 40, then the
		// widths are 60, 121 and 118.
		colWidth0 = _GarteNor.percentsToPixels(22) - 10;
		colWidth1 = _GarteNor.percentsToPixels(38);
		colWidth2 = _GarteNor.percentsToPixels(40) - 10;
		// Each call binds its title section to its own title model, using that group's title VO as
		// the data source.
		createTitleModel(stockTitleSection, titleStockModel, tableStockModel, "Stocks & ETFs", tableTitleStockVO);
		createTitleModel(optionsTitleSection, titleOptionsModel, tableOptionsModel, "Options", tableTitleOptionsVO);
		createTitleModel(mutualFundTitleSection, titleMutualFundModel, tableMutualFundModel, "Mutual Funds", tableTitleMutualVO);
		createStockModel();
		createOptionsModel();
		createMutualFundModel();
		createFooterDisclaimer();
		// Sections are added in display order: stocks, mutual funds, options, then the quote
		// footer and the disclaimer.
		table.setGridLineThickness(0);
		table.disableHorizontalScroll();
		// Headers have to be selectable so the disclaimer link, which sits in the disclaimer
		// model's header, can take focus and fire table_onHeaderEnterKey.
		table.setHeaderCouldBeSelected(true);
		table.addSection(stockTitleSection);
		table.addSection(stockSection);
		table.addSection(stockTotalSection);
		table.addSection(mutualFundTitleSection);
		table.addSection(mutualFundSection);
		table.addSection(mutualFundTotalSection);
		table.addSection(optionsTitleSection);
		table.addSection(optionsSection);
		table.addSection(optionsTotalSection);
		table.addSection(footerSection);
		table.addSection(disclaimerSection);
		// startNewRow returns the new row's index, which is used to set that row's height once the
		// table is added.
		int row = startNewRow();
		add(table, "hfill=fill,vfill=fill");
		setRowHeight(row, 0, 1);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("GainsAndLossesPanel__onCreate", __t__);
	}
}

/**
 * Changes the context account only when the picker has a selection (index 0 or more) that differs
 * from the current one. Picker indexes and selectedContextAccountID share one numbering, because
 * updateGainsData selects the picker by that ID. If that programmatic selection raises a
 * value-change event, the inequality check keeps it from triggering a redundant change.
 */
public void acctPicker_onValueChange (Control c) {
	try {
		if(acctPicker.getSelectedIndex() >= 0 &&
		_GarteNor.selectedContextAccountID != acctPicker.getSelectedIndex()) {
			_GarteNor.changeContextAccount(acctPicker.getSelectedIndex());
		}
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("acctPicker_onValueChange", __t__);
	}
}

public void applyVisualStyle (Widget __c__, Stylizable style) {
}

/**
 * Builds two models. footerModel is one row showing the quote's ServiceLevelType and AsOfDate, and
 * updateGainsData gives it rows and binds it. disclaimerModel has the disclaimer link text in its
 * header and a stamp with the gains-and-losses disclaimer in its footer. Only the disclaimer
 * section is bound here.
 */
public void createFooterDisclaimer () {
	try {
		TextComponent footerTextModel = new TextComponent(getApplication (), "footerTextModel");
		footerTextModel.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
		footerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
		footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
		footerTextModel.setFocusedForeColor(Colors_.INGOrange);
		TextComponent quoteTypeModel = new TextComponent(getApplication (), "quoteTypeModel");
		quoteTypeModel.setFont(_GarteNor.defaultStyle.labelValueFont);
		quoteTypeModel.setForeColor(Colors_.INGFooterFrey);
		quoteTypeModel.setFocusedForeColor(Colors_.INGFooterFrey);
		quoteTypeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.ServiceLevelType);
		TextComponent quoteTimeModel = new TextComponent(getApplication (), "quoteTimeModel");
		quoteTimeModel.setFont(_GarteNor.defaultStyle.labelFont);
		quoteTimeModel.setForeColor(Colors_.INGFooterFrey);
		quoteTimeModel.setFocusedForeColor(Colors_.INGFooterFrey);
		quoteTimeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.AsOfDate);
		// The row holds a spacer, the quote type and the quote time in columns 0 to 2.
		footerModel.addHeaderSpacer(5, 5, "halign=left");
		footerModel.setHeaderRowHeight(0, 1, 10);
		footerModel.setRowHGap(5);
		footerModel.addRowSpacer(5, 0, "halign=left");
		footerModel.addRowComponent("<Type>", quoteTypeModel, "halign=left");
		footerModel.addRowComponent("<QuoteDisplayDateTime>", quoteTimeModel, "halign=left");
		footerModel.setRowColumnWidth(0, 1, 5);
		footerModel.setRowColumnWidth(1, 0, 0);
		footerModel.setRowColumnWidth(2, 0, 1);
		// The row height equals the height of the footer image that also serves as the section's
		// cell background.
		footerModel.setRowHeight(0, 1, _GarteNor.Images.bgQuoteFooter_u.getImage().getHeight());
		footerSection.setCellBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_u.getImage(), 0));
		footerSection.setFocusedCellBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_f.getImage(), 0));
		// The link is a header component, which is why the header Enter handler, not the row one,
		// opens the disclaimer screen.
		disclaimerModel.addHeaderComponent(_GarteNor.Strings.labelDisclaimerLink.getString(), footerTextModel, "halign=left");
		disclaimerModel.setHeaderVGap(2);
		disclaimerModel.setHeaderHGap(10);
		disclaimerModel.setHeaderColumnWidth(0, 0, 1);
		// A Stamp instead of a data-bound component, because its text comes straight from the
		// strings table and needs no rows.
		Stamp gnlDisclaimerStamp = new Stamp();
		gnlDisclaimerStamp.setFont(_GarteNor.defaultStyle.smallFont);
		gnlDisclaimerStamp.setForeColor(Colors_.INGGreyDisclaimer);
		gnlDisclaimerStamp.setFocusedForeColor(Colors_.INGGreyDisclaimer);
		gnlDisclaimerStamp.setText(_GarteNor.Strings.labelGnLDisclaimer.getString());
		disclaimerModel.addFooterStamp(gnlDisclaimerStamp, "halign=left");
		disclaimerModel.setFooterVGap(2);
		disclaimerModel.setFooterHGap(10);
		disclaimerModel.setFooterColumnWidth(0, 0, 1);
		disclaimerSection.setDataModel(disclaimerModel);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("createFooterDisclaimer", __t__);
	}
}

/**
 * Builds three models for mutual funds. mutualFundModel has a column header and two-line position
 * rows, mutualFundTotalModel has a divider line and a two-line total, and emptyDataPanelM shows
 * the no-positions message. Fields are only bound by reference here; selectMutualFundTable
 * supplies the rows later.
 */
public void createMutualFundModel () {
	try {
		TextComponent symbolModel = new TextComponent(getApplication (), "symbolModel");
		symbolModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.Symbol);
		symbolModel.setFont(_GarteNor.defaultStyle.largeTableFont);
		symbolModel.setForeColor(ApplicationColors.Black);
		TextComponent mktValueModel = new TextComponent(getApplication (), "mktValueModel");
		mktValueModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.MarketValue);
		mktValueModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		mktValueModel.setForeColor(ApplicationColors.Black);
		// Dollar values get a $ prefix, a + sign when positive and two decimals, and
		// setNegativeAsRed shows losses in red instead of the green set here.
		NumberFormatComponent dollarModel = new NumberFormatComponent(getApplication (), "dollarModel");
		dollarModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.EstimatedDollarProceedsValue);
		dollarModel.setPrefix("$");
		dollarModel.setPrecision(2);
		dollarModel.setPositiveSign("+");
		dollarModel.setForeColor(ApplicationColors.Green);
		dollarModel.setNegativeAsRed(true);
		dollarModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		// Positive and negative signs are both empty, so a gain and a loss differ only in color,
		// green or red, inside parentheses with two decimals.
		NumberFormatComponent percentModel = new NumberFormatComponent(getApplication (), "percentModel");
		percentModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.EstimatedPercentProceedsValue);
		percentModel.setForeColor(ApplicationColors.Green);
		percentModel.setNegativeAsRed(true);
		percentModel.setPrefix("(");
		percentModel.setSuffix("%)");
		percentModel.setPositiveSign("");
		percentModel.setNegativeSign("");
		percentModel.setPrecision(2);
		percentModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		// The header has seven columns: spacer, Symbol, pipe, Market Value, pipe, Gain/Loss and
		// spacer. With the four 10-wide columns and the text columns reduced by 4, 4 and 24, the
		// header totals colWidth0+colWidth1+colWidth2+8; the rows total
		// colWidth0+colWidth1+colWidth2+10.
		mutualFundModel.addHeaderSpacer(10, 0, "halign=left");
		mutualFundModel.addHeaderComponent("Symbol", getNewHeader("Symbol", 0), "halign=left");
		mutualFundModel.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
		mutualFundModel.addHeaderComponent("Market Value", getNewHeader("Market Value", 2), "halign=right");
		mutualFundModel.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
		mutualFundModel.addHeaderComponent("Gain/Loss", getNewHeader("Gain/Loss", 2), "halign=right");
		mutualFundModel.addHeaderSpacer(10, 0, "halign=left");
		mutualFundModel.setHeaderColumnWidth(0, 1, 10);
		mutualFundModel.setHeaderColumnWidth(1, 1, colWidth0 - 4);
		mutualFundModel.setHeaderColumnWidth(2, 1, 10);
		mutualFundModel.setHeaderColumnWidth(3, 1, colWidth1 - 4);
		mutualFundModel.setHeaderColumnWidth(4, 1, 10);
		mutualFundModel.setHeaderColumnWidth(5, 1, colWidth2 - 24);
		mutualFundModel.setHeaderColumnWidth(6, 1, 10);
		mutualFundModel.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
		// On line one, Symbol and Market Value span both lines and the dollar gain sits at the
		// bottom of its cell. Line two adds a spacer and puts the percent at the top of its cell,
		// so the dollar and percent values stack in the gain/loss column.
		mutualFundModel.addRowSpacer(5, 0, "halign=left");
		mutualFundModel.addRowComponent("Symbol", symbolModel, "halign=left,rowspan=2,valign=center");
		mutualFundModel.addRowComponent("Market Value", mktValueModel, "halign=right,rowspan=2,valign=center");
		mutualFundModel.addRowComponent("Gain/Loss $", dollarModel, "halign=right,valign=bottom");
		mutualFundModel.startNewRowLine();
		mutualFundModel.addRowSpacer(10, 0, "halign=left");
		mutualFundModel.addRowComponent("Gain/Loss %", percentModel, "halign=right,valign=top");
		// The rows take two lines, so the double variant of setModelSizings is used.
		setModelSizings(mutualFundModel, true);
		TextComponent totalLabelModel = new TextComponent(getApplication (), "totalLabelModel");
		totalLabelModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedLabel);
		totalLabelModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalLabelModel.setForeColor(ApplicationColors.Black);
		NumberFormatComponent totalValueModel = new NumberFormatComponent(getApplication (), "totalValueModel");
		totalValueModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedDollarProceedsValue);
		totalValueModel.setPrefix("$");
		totalValueModel.setPrecision(2);
		totalValueModel.setPositiveSign("+");
		totalValueModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalValueModel.setForeColor(ApplicationColors.Green);
		totalValueModel.setNegativeAsRed(true);
		NumberFormatComponent totalPctModel = new NumberFormatComponent(getApplication (), "totalPctModel");
		totalPctModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedPercentProceedsValue);
		totalPctModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalPctModel.setPrefix("(");
		totalPctModel.setSuffix("%)");
		totalPctModel.setForeColor(ApplicationColors.Green);
		totalPctModel.setNegativeAsRed(true);
		totalPctModel.setPositiveSign("");
		totalPctModel.setNegativeSign("");
		totalPctModel.setPrecision(2);
		// The stamp draws only its dark background. It forms a rule across the two columns after
		// the spacer, on the 2-high first line that setTotalModelSizings sets.
		Stamp divider = new Stamp();
		divider.setBackground(bgDivider);
		divider.setFocusedBackground(bgDivider);
		// The total's label spans both value lines; its dollar and percent stack on the right, as
		// in the position rows.
		mutualFundTotalModel.addRowSpacer(10, 0, "halign=left");
		mutualFundTotalModel.addRowStamp(divider, "hfill=fill,vfill=fill,colspan=2");
		mutualFundTotalModel.startNewRowLine();
		mutualFundTotalModel.addRowSpacer(10, 0, "halign=left,rowspan=2");
		mutualFundTotalModel.addRowComponent("Mutual Funds Total", totalLabelModel, "halign=left,rowspan=2,valign=center");
		mutualFundTotalModel.addRowComponent("TotalDollar", totalValueModel, "halign=right,valign=bottom");
		mutualFundTotalModel.startNewRowLine();
		mutualFundTotalModel.addRowComponent("TotalPercent", totalPctModel, "halign=right,valign=top");
		setTotalModelSizings(mutualFundTotalModel, true);
		// The message model binds errorMutualFundVO.ErrorMessage and uses the shared
		// wrappingStamp, so long text can wrap within the fill-width column.
		TextComponent emptyTextModel = new TextComponent(getApplication (), "emptyTextModel");
		emptyTextModel.addField(errorMutualFundVO.ErrorMessage);
		emptyTextModel.setFont(_GarteNor.defaultStyle.emptyPanelFont);
		emptyTextModel.setForeColor(ApplicationColors.Black);
		emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
		emptyDataPanelM.addRowSpacer(10, 0, "halign=left");
		emptyDataPanelM.addRowComponent(_GarteNor.wrappingStamp, emptyTextModel, "hfill=fill,valign=center");
		emptyDataPanelM.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
		emptyDataPanelM.setRowColumnWidth(0, 1, 10);
		emptyDataPanelM.setRowColumnWidth(1, 0, 1);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("createMutualFundModel", __t__);
	}
}

/**
 * Builds the option models. A position row has three description lines instead of symbol and
 * market value, so this method sets the row grid and row sizes itself and does not call
 * setModelSizings. The total and message models follow the same pattern as in the other groups.
 */
public void createOptionsModel () {
	try {
		TextComponent symbolModel = new TextComponent(getApplication (), "symbolModel");
		symbolModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.Description);
		symbolModel.setFont(_GarteNor.defaultStyle.largeTableFont);
		symbolModel.setForeColor(ApplicationColors.Black);
		TextComponent optionDescModel1 = new TextComponent(getApplication (), "optionDescModel1");
		optionDescModel1.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.OptionDescriptionLine1);
		optionDescModel1.setFont(_GarteNor.defaultStyle.largeTableFont);
		optionDescModel1.setForeColor(ApplicationColors.Black);
		TextComponent optionDescModel2 = new TextComponent(getApplication (), "optionDescModel2");
		optionDescModel2.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.OptionDescriptionLine2);
		optionDescModel2.setFont(_GarteNor.defaultStyle.largeTableFont);
		optionDescModel2.setForeColor(ApplicationColors.Black);
		TextComponent optionDescModel3 = new TextComponent(getApplication (), "optionDescModel3");
		optionDescModel3.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.OptionDescriptionLine3);
		optionDescModel3.setFont(_GarteNor.defaultStyle.largeTableFont);
		optionDescModel3.setForeColor(ApplicationColors.Black);
		NumberFormatComponent dollarModel = new NumberFormatComponent(getApplication (), "dollarModel");
		dollarModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.EstimatedDollarProceedsValue);
		dollarModel.setPrefix("$");
		dollarModel.setPrecision(2);
		dollarModel.setPositiveSign("+");
		dollarModel.setForeColor(ApplicationColors.Green);
		dollarModel.setNegativeAsRed(true);
		dollarModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		NumberFormatComponent percentModel = new NumberFormatComponent(getApplication (), "percentModel");
		percentModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.EstimatedPercentProceedsValue);
		percentModel.setForeColor(ApplicationColors.Green);
		percentModel.setNegativeAsRed(true);
		percentModel.setPrefix("(");
		percentModel.setSuffix("%)");
		percentModel.setPositiveSign("");
		percentModel.setNegativeSign("");
		percentModel.setPrecision(2);
		percentModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		optionsModel.addHeaderSpacer(10, 0, "halign=left");
		optionsModel.addHeaderComponent("Description", getNewHeader("Symbol", 0), "halign=left");
		optionsModel.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
		optionsModel.addHeaderComponent("Gain/Loss", getNewHeader("Gain/Loss", 2), "halign=right");
		optionsModel.addHeaderSpacer(10, 0, "halign=left");
		optionsModel.setHeaderColumnWidth(0, 1, 10);
		// The header has five columns: the description column gets colWidth0+colWidth1-12 and the
		// gain/loss column gets colWidth2-10, each next to a 10-wide spacer or pipe column.
		optionsModel.setHeaderColumnWidth(1, 1, colWidth0 + colWidth1 - 12);
		optionsModel.setHeaderColumnWidth(2, 1, 10);
		optionsModel.setHeaderColumnWidth(3, 1, colWidth2 - 10);
		optionsModel.setHeaderColumnWidth(4, 1, 10);
		optionsModel.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
		// The leading spacer spans all three lines. The description lines stack in column 1, and
		// the dollar and percent sit beside lines one and two; line three ends with a spacer
		// instead of a value.
		optionsModel.addRowSpacer(10, 0, "rowspan=3,halign=left");
		optionsModel.addRowComponent("Description", optionDescModel1, "halign=left,valign=bottom");
		optionsModel.addRowComponent("Gain/Loss $", dollarModel, "halign=right,valign=bottom");
		optionsModel.startNewRowLine();
		optionsModel.addRowComponent("Description", optionDescModel2, "halign=left,valign=center");
		optionsModel.addRowComponent("Gain/Loss %", percentModel, "halign=right,valign=center");
		optionsModel.startNewRowLine();
		optionsModel.addRowComponent("Description", optionDescModel3, "halign=left,valign=top");
		optionsModel.addRowSpacer(10, 0, "halign=left");
		// Each of the three lines gets a share of rowHeightLarge: 0.8 when isBlackberry is true,
		// otherwise 0.6. Example: a rowHeightLarge of 40 gives (int)24.0 = 24 per line, 72 for the
		// whole position.
		double d;
		if(ApplicationDevice.isBlackberry()) {
			d = 0.8;
		} else {
			d = 0.6;
		}
		optionsModel.setRowHeight(0, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * d));
		optionsModel.setRowHeight(1, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * d));
		optionsModel.setRowHeight(2, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * d));
		optionsModel.setRowColumnWidth(0, 1, 10);
		optionsModel.setRowColumnWidth(1, 1, colWidth0 + colWidth2);
		optionsModel.setRowColumnWidth(2, 1, colWidth1 - 6);
		TextComponent totalLabelModel = new TextComponent(getApplication (), "totalLabelModel");
		totalLabelModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedLabel);
		totalLabelModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalLabelModel.setForeColor(ApplicationColors.Black);
		NumberFormatComponent totalValueModel = new NumberFormatComponent(getApplication (), "totalValueModel");
		totalValueModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedDollarProceedsValue);
		totalValueModel.setPrefix("$");
		totalValueModel.setPrecision(2);
		totalValueModel.setPositiveSign("+");
		totalValueModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalValueModel.setForeColor(ApplicationColors.Green);
		totalValueModel.setNegativeAsRed(true);
		NumberFormatComponent totalPctModel = new NumberFormatComponent(getApplication (), "totalPctModel");
		totalPctModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedPercentProceedsValue);
		totalPctModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalPctModel.setPrefix("(");
		totalPctModel.setSuffix("%)");
		totalPctModel.setForeColor(ApplicationColors.Green);
		totalPctModel.setNegativeAsRed(true);
		totalPctModel.setPositiveSign("");
		totalPctModel.setNegativeSign("");
		totalPctModel.setPrecision(2);
		Stamp divider = new Stamp();
		divider.setBackground(bgDivider);
		divider.setFocusedBackground(bgDivider);
		optionsTotalModel.addRowSpacer(10, 0, "halign=left");
		optionsTotalModel.addRowStamp(divider, "hfill=fill,vfill=fill,colspan=2");
		optionsTotalModel.startNewRowLine();
		optionsTotalModel.addRowSpacer(10, 0, "halign=left,rowspan=2");
		optionsTotalModel.addRowComponent("Options Total", totalLabelModel, "halign=left,rowspan=2,valign=center");
		optionsTotalModel.addRowComponent("TotalDollar", totalValueModel, "halign=right,valign=bottom");
		optionsTotalModel.startNewRowLine();
		optionsTotalModel.addRowComponent("TotalPercent", totalPctModel, "halign=right,valign=top");
		setTotalModelSizings(optionsTotalModel, true);
		TextComponent emptyTextModel = new TextComponent(getApplication (), "emptyTextModel");
		emptyTextModel.addField(errorOptionsVO.ErrorMessage);
		emptyTextModel.setFont(_GarteNor.defaultStyle.emptyPanelFont);
		emptyTextModel.setForeColor(ApplicationColors.Black);
		emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
		emptyDataPanelO.addRowSpacer(10, 0, "halign=left");
		emptyDataPanelO.addRowComponent(_GarteNor.wrappingStamp, emptyTextModel, "hfill=fill,valign=center");
		emptyDataPanelO.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
		emptyDataPanelO.setRowColumnWidth(0, 1, 10);
		emptyDataPanelO.setRowColumnWidth(1, 0, 1);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("createOptionsModel", __t__);
	}
}

/**
 * Builds the same layout as createMutualFundModel, bound to the same EstimatedPositionNetProceeds
 * fields, except that the first row spacer is 10. The groups differ in the rows that
 * selectStockTable feeds in and in the message VO, errorStockVO.
 */
public void createStockModel () {
	try {
		TextComponent symbolModel = new TextComponent(getApplication (), "symbolModel");
		symbolModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.Symbol);
		symbolModel.setFont(_GarteNor.defaultStyle.largeTableFont);
		symbolModel.setForeColor(ApplicationColors.Black);
		TextComponent mktValueModel = new TextComponent(getApplication (), "mktValueModel");
		mktValueModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.MarketValue);
		mktValueModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		mktValueModel.setForeColor(ApplicationColors.Black);
		NumberFormatComponent dollarModel = new NumberFormatComponent(getApplication (), "dollarModel");
		dollarModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.EstimatedDollarProceedsValue);
		dollarModel.setPrefix("$");
		dollarModel.setPrecision(2);
		dollarModel.setPositiveSign("+");
		dollarModel.setForeColor(ApplicationColors.Green);
		dollarModel.setNegativeAsRed(true);
		dollarModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		NumberFormatComponent percentModel = new NumberFormatComponent(getApplication (), "percentModel");
		percentModel.addField(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.EstimatedPercentProceedsValue);
		percentModel.setForeColor(ApplicationColors.Green);
		percentModel.setNegativeAsRed(true);
		percentModel.setPrefix("(");
		percentModel.setSuffix("%)");
		percentModel.setPositiveSign("");
		percentModel.setNegativeSign("");
		percentModel.setPrecision(2);
		percentModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		stockModel.addHeaderSpacer(10, 0, "halign=left");
		stockModel.addHeaderComponent("Symbol", getNewHeader("Symbol", 0), "halign=left");
		stockModel.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
		stockModel.addHeaderComponent("Market Value", getNewHeader("Market Value", 2), "halign=right");
		stockModel.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
		stockModel.addHeaderComponent("Gain/Loss", getNewHeader("Gain/Loss", 2), "halign=right");
		stockModel.addHeaderSpacer(10, 0, "halign=left");
		stockModel.setHeaderColumnWidth(0, 1, 10);
		stockModel.setHeaderColumnWidth(1, 1, colWidth0 - 4);
		stockModel.setHeaderColumnWidth(2, 1, 10);
		stockModel.setHeaderColumnWidth(3, 1, colWidth1 - 4);
		stockModel.setHeaderColumnWidth(4, 1, 10);
		stockModel.setHeaderColumnWidth(5, 1, colWidth2 - 24);
		stockModel.setHeaderColumnWidth(6, 1, 10);
		stockModel.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
		stockModel.addRowSpacer(10, 0, "halign=left");
		stockModel.addRowComponent("Symbol", symbolModel, "halign=left,rowspan=2,valign=center");
		stockModel.addRowComponent("Market Value", mktValueModel, "halign=right,rowspan=2,valign=center");
		stockModel.addRowComponent("Gain/Loss $", dollarModel, "halign=right,valign=bottom");
		stockModel.startNewRowLine();
		stockModel.addRowSpacer(10, 0, "halign=left");
		stockModel.addRowComponent("Gain/Loss %", percentModel, "halign=right,valign=top");
		setModelSizings(stockModel, true);
		TextComponent totalLabelModel = new TextComponent(getApplication (), "totalLabelModel");
		totalLabelModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedLabel);
		totalLabelModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalLabelModel.setForeColor(ApplicationColors.Black);
		NumberFormatComponent totalValueModel = new NumberFormatComponent(getApplication (), "totalValueModel");
		totalValueModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedDollarProceedsValue);
		totalValueModel.setPrefix("$");
		totalValueModel.setPrecision(2);
		totalValueModel.setPositiveSign("+");
		totalValueModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalValueModel.setForeColor(ApplicationColors.Green);
		totalValueModel.setNegativeAsRed(true);
		NumberFormatComponent totalPctModel = new NumberFormatComponent(getApplication (), "totalPctModel");
		totalPctModel.addField(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.TotalEstimatedPercentProceedsValue);
		totalPctModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		totalPctModel.setPrefix("(");
		totalPctModel.setSuffix("%)");
		totalPctModel.setForeColor(ApplicationColors.Green);
		totalPctModel.setNegativeAsRed(true);
		totalPctModel.setPositiveSign("");
		totalPctModel.setNegativeSign("");
		totalPctModel.setPrecision(2);
		Stamp divider = new Stamp();
		divider.setBackground(bgDivider);
		divider.setFocusedBackground(bgDivider);
		stockTotalModel.addRowSpacer(10, 0, "halign=left");
		stockTotalModel.addRowStamp(divider, "hfill=fill,vfill=fill,colspan=2");
		stockTotalModel.startNewRowLine();
		stockTotalModel.addRowSpacer(10, 0, "halign=left,rowspan=2");
		stockTotalModel.addRowComponent("Stocks & ETF Total", totalLabelModel, "halign=left,rowspan=2,valign=center");
		stockTotalModel.addRowComponent("TotalDollar", totalValueModel, "halign=right,valign=bottom");
		stockTotalModel.startNewRowLine();
		stockTotalModel.addRowComponent("TotalPercent", totalPctModel, "halign=right,valign=top");
		setTotalModelSizings(stockTotalModel, true);
		TextComponent emptyTextModel = new TextComponent(getApplication (), "emptyTextModel");
		emptyTextModel.addField(errorStockVO.ErrorMessage);
		emptyTextModel.setFont(_GarteNor.defaultStyle.emptyPanelFont);
		emptyTextModel.setForeColor(ApplicationColors.Black);
		emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
		emptyDataPanelS.addRowSpacer(10, 0, "halign=left");
		emptyDataPanelS.addRowComponent(_GarteNor.wrappingStamp, emptyTextModel, "hfill=fill,valign=center");
		emptyDataPanelS.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
		emptyDataPanelS.setRowColumnWidth(0, 1, 10);
		emptyDataPanelS.setRowColumnWidth(1, 0, 1);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("createStockModel", __t__);
	}
}

/**
 * Fills the given title model: a header spacer of height 8 above a single row holding the title
 * text in white, bound to titleVO.Title. The row height matches the bgTableHeader image used for
 * the tiled title background. The model is then attached to titleSection. The titleText argument
 * only names the row component; the displayed text comes from the VO rows.
 */
public void createTitleModel (Section titleSection, TextComponent titleTextModel, MultiRowSectionComponent titleModel, String titleText, TableTitleVO_ titleVO) {
	try {
		titleTextModel.addField(titleVO.Title);
		titleTextModel.setFont(_GarteNor.defaultStyle.largeTableFont);
		titleTextModel.setForeColor(ApplicationColors.White);
		titleTextModel.setFocusedForeColor(ApplicationColors.White);
		titleModel.addHeaderSpacer(0, 5, "halign=left");
		titleModel.setHeaderRowHeight(0, 1, 8);
		titleModel.addRowSpacer(10, 0, "halign=left");
		titleModel.addRowComponent(titleText, titleTextModel, "halign=left,hfill=fill");
		titleModel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeader.getImage().getHeight());
		titleModel.setRowColumnWidth(0, 1, 10);
		titleModel.setRowColumnWidth(1, 0, 1);
		titleSection.setDataModel(titleModel);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("createTitleModel", __t__);
	}
}

/**
 * Runs the layout only for the panel's own creation; other containers reporting creation to this
 * listener are ignored.
 */
public void onCreate (Container __c__) {
	if (__c__ == this) GainsAndLossesPanel__onCreate (__c__);
}

public void onOpen (Container __c__) {
}

public void onClose (Container __c__) {
}

public void onDeactivate (Container __c__) {
}

public void onActivate (Container __c__) {
}

/**
 * Empties the VO and adds one row whose Title is the given text; applyUpdates commits that row so
 * a later createQuery can see it.
 */
public void populateVO (TableTitleVO_ titleTableVO, String title) {
	try {
		titleTableVO.clear();
		DataRow dataRow = titleTableVO.getNewRow();
		titleTableVO.Title.setStringValue(title, dataRow);
		dataRow.applyUpdates();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("populateVO", __t__);
	}
}

/**
 * Rebuilds the mutual fund group. First all three of its sections are detached, so a group with no
 * total row leaves its total section without a model. The title always gets a fresh single row.
 * The position section ends with either the proceeds rows or the type 1 message panel. The table
 * is then reloaded.
 */
public void selectMutualFundTable () {
	try {
		mutualFundSection.setDataModel(null);
		mutualFundTotalSection.setDataModel(null);
		mutualFundTitleSection.setDataModel(null);
		populateVO(tableTitleMutualVO, "Mutual Funds");
		tableMutualFundModel.setRows(tableTitleMutualVO.createQuery());
		mutualFundTitleSection.setDataModel(tableMutualFundModel);
		// A non-null query with a first row means there is a mutual fund total. Its
		// v_vms_key_attr_ value locates the matching EstimatedProceedsList, and that list's first
		// row key in turn selects the position rows.
		DataQuery qry = _GarteNor.vrpcGetGainAndLoss.GainAndLoss.getMutualFundProceeds();
		if(qry != null && qry.getRowSet().first() != null) {
			// getMutualFundProceeds is called a second time here, so the total model gets the
			// result of this call and not qry itself.
			mutualFundTotalModel.setRows(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.getMutualFundProceeds());
			mutualFundTotalSection.setDataModel(mutualFundTotalModel);
			DataRow row = qry.getRowSet().first();
			String listkey = _GarteNor.vrpcGetGainAndLoss.GainAndLoss.v_vms_key_attr_.getStringValue (row);
			DataRow listRow = _GarteNor.vrpcGetGainAndLoss.EstimatedProceedsList.getList (listkey).getRowSet ().first ();
			if(listRow != null) {
				String key = _GarteNor.vrpcGetGainAndLoss.EstimatedProceedsList.v_vms_key_attr_.getStringValue (listRow);
				mutualFundModel.setRows(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.getProceeds(key));
			} else {
				// Without a list row the positions model gets null rows; if its row count is then
				// zero or less, the check below switches the section to the message panel.
				mutualFundModel.setRows(null);
			}
			currentModelM = mutualFundModel;
			if(mutualFundModel.getRowCount () <= 0) {
				setupErrorRow(errorMutualFundVO, 1);
				emptyDataPanelM.setRows(errorMutualFundVO.createQuery());
				currentModelM = emptyDataPanelM;
			}
		} else {
			// No total row: the total section keeps the null model set at the top, so this group
			// shows only its title and the message.
			setupErrorRow(errorMutualFundVO, 1);
			emptyDataPanelM.setRows(errorMutualFundVO.createQuery());
			currentModelM = emptyDataPanelM;
		}
		// currentModelM is set before the section gets its model, so table_onCellInfo sees the
		// right choice once the table reloads.
		mutualFundSection.setDataModel(currentModelM);
		table.reload();
		refresh();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("selectMutualFundTable", __t__);
	}
}

/**
 * Same flow as selectMutualFundTable, using the option proceeds, optionsModel, errorOptionsVO and
 * message type 2.
 */
public void selectOptionsTable () {
	try {
		optionsSection.setDataModel(null);
		optionsTotalSection.setDataModel(null);
		optionsTitleSection.setDataModel(null);
		populateVO(tableTitleOptionsVO, "Options");
		tableOptionsModel.setRows(tableTitleOptionsVO.createQuery());
		optionsTitleSection.setDataModel(tableOptionsModel);
		DataQuery qry = _GarteNor.vrpcGetGainAndLoss.GainAndLoss.getOptionProceeds();
		if(qry != null && qry.getRowSet().first() != null) {
			optionsTotalModel.setRows(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.getOptionProceeds());
			optionsTotalSection.setDataModel(optionsTotalModel);
			DataRow row = qry.getRowSet().first();
			String listkey = _GarteNor.vrpcGetGainAndLoss.GainAndLoss.v_vms_key_attr_.getStringValue (row);
			DataRow listRow = _GarteNor.vrpcGetGainAndLoss.EstimatedProceedsList.getList (listkey).getRowSet ().first ();
			if(listRow != null) {
				String key = _GarteNor.vrpcGetGainAndLoss.EstimatedProceedsList.v_vms_key_attr_.getStringValue (listRow);
				optionsModel.setRows(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.getProceeds(key));
			} else {
				optionsModel.setRows(null);
			}
			currentModelO = optionsModel;
			if(optionsModel.getRowCount () <= 0) {
				setupErrorRow(errorOptionsVO, 2);
				emptyDataPanelO.setRows(errorOptionsVO.createQuery());
				currentModelO = emptyDataPanelO;
			}
		} else {
			setupErrorRow(errorOptionsVO, 2);
			emptyDataPanelO.setRows(errorOptionsVO.createQuery());
			currentModelO = emptyDataPanelO;
		}
		optionsSection.setDataModel(currentModelO);
		table.reload();
		refresh();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("selectOptionsTable", __t__);
	}
}

/**
 * Same flow as selectMutualFundTable, using the equity proceeds, stockModel, errorStockVO and
 * message type 0.
 */
public void selectStockTable () {
	try {
		stockSection.setDataModel(null);
		stockTotalSection.setDataModel(null);
		stockTitleSection.setDataModel(null);
		populateVO(tableTitleStockVO, "Stocks & ETFs");
		tableStockModel.setRows(tableTitleStockVO.createQuery());
		stockTitleSection.setDataModel(tableStockModel);
		DataQuery qry = _GarteNor.vrpcGetGainAndLoss.GainAndLoss.getEquityProceeds();
		if(qry != null && qry.getRowSet().first() != null) {
			stockTotalModel.setRows(_GarteNor.vrpcGetGainAndLoss.GainAndLoss.getEquityProceeds());
			stockTotalSection.setDataModel(stockTotalModel);
			DataRow row = qry.getRowSet().first();
			String listkey = _GarteNor.vrpcGetGainAndLoss.GainAndLoss.v_vms_key_attr_.getStringValue (row);
			DataRow listRow = _GarteNor.vrpcGetGainAndLoss.EstimatedProceedsList.getList (listkey).getRowSet ().first ();
			if(listRow != null) {
				String key = _GarteNor.vrpcGetGainAndLoss.EstimatedProceedsList.v_vms_key_attr_.getStringValue (listRow);
				stockModel.setRows(_GarteNor.vrpcGetGainAndLoss.EstimatedPositionNetProceeds.getProceeds(key));
			} else {
				stockModel.setRows(null);
			}
			currentModelS = stockModel;
			if(stockModel.getRowCount () <= 0) {
				setupErrorRow(errorStockVO, 0);
				emptyDataPanelS.setRows(errorStockVO.createQuery());
				currentModelS = emptyDataPanelS;
			}
		} else {
			setupErrorRow(errorStockVO, 0);
			emptyDataPanelS.setRows(errorStockVO.createQuery());
			currentModelS = emptyDataPanelS;
		}
		stockSection.setDataModel(currentModelS);
		table.reload();
		refresh();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("selectStockTable", __t__);
	}
}

/**
 * Single-line sizing: one row at rowHeightLarge, with columns of 10, colWidth0-6 and colWidth1-6,
 * and column 3 sized with zeros.
 */
public void setModelSizings (MultiRowSectionComponent model) {
	try {
		model.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
		model.setRowColumnWidth(0, 1, 10);
		model.setRowColumnWidth(1, 1, colWidth0 - 6);
		model.setRowColumnWidth(2, 1, colWidth1 - 6);
		model.setRowColumnWidth(3, 0, 0);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("setModelSizings", __t__);
	}
}

/**
 * isDouble splits rowHeightLarge over two lines, with a factor of 0.7 when isBlackberry is true or
 * 0.55 otherwise, truncated by the int cast. Example: 40 gives (int)22.0 = 22 per line, 44 in all.
 * The columns are 10 for the spacer, then colWidth0, colWidth1 and colWidth2 for symbol, market
 * value and gain/loss.
 */
public void setModelSizings (MultiRowSectionComponent model, boolean isDouble) {
	try {
		if(isDouble) {
			double d;
			if(ApplicationDevice.isBlackberry()) {
				d = 0.7;
			} else {
				d = 0.55;
			}
			model.setRowHeight(0, 1, (int) (_GarteNor.defaultStyle.rowHeightLarge * d));
			model.setRowHeight(1, 1, (int) (_GarteNor.defaultStyle.rowHeightLarge * d));
		} else {
			model.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
		}
		model.setRowColumnWidth(0, 1, 10);
		model.setRowColumnWidth(1, 1, colWidth0);
		model.setRowColumnWidth(2, 1, colWidth1);
		model.setRowColumnWidth(3, 1, colWidth2);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("setModelSizings", __t__);
	}
}

public void setTotalModelSizings (MultiRowSectionComponent model, boolean isDouble) {
	try {
		if(isDouble) {
			double d;
			if(ApplicationDevice.isBlackberry()) {
				d = 0.75;
			} else {
				d = 0.65;
			}
			model.setRowHeight(0, 1, 2);
			model.setRowHeight(1, 1, (int) (_GarteNor.defaultStyle.rowHeightLarge * d));
			model.setRowHeight(2, 1, (int) (_GarteNor.defaultStyle.rowHeightLarge * d));
		} else {
			model.setRowHeight(0, 1, 2);
			model.setRowHeight(1, 1, _GarteNor.defaultStyle.rowHeightLarge);
		}
		model.setRowColumnWidth(0, 1, 10);
		model.setRowColumnWidth(1, 1, colWidth0 + colWidth1);
		model.setRowColumnWidth(2, 1, colWidth2);
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("setTotalModelSizings", __t__);
	}
}

/**
 * Rewrites errorVO as one row holding the message for type 0 (stocks), 1 (mutual funds) or 2
 * (options). Any other type stores the empty string, because strMessage starts empty and the
 * default case leaves it unchanged.
 */
public void setupErrorRow (TransferStatusVO_ errorVO, int type) {
	try {
		errorVO.clear();
		DataRow dataRow = errorVO.getNewRow();
		String strMessage = "";
		switch(type) {
			case 0:
				strMessage = "The ball's in your court. To add a position, trade now.";
				break;
			case 1:
				strMessage = "There are no mutual fund positions in this account.";
				break;
			case 2:
				strMessage = "There are no option positions in this account.";
				break;
			default:
				break;
		}
		errorVO.ErrorMessage.setStringValue(strMessage, dataRow);
		dataRow.applyUpdates();
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("setupErrorRow", __t__);
	}
}

/**
 * Adjusts backgrounds while the table draws cells. When a group's total model has no rows, the
 * last row of the model currently in that section takes the rounded background normally used by
 * the total. Example: if the current model has 3 rows, row 2 gets it. The focused flag picks the
 * _f or _u variant.
 */
public void table_onCellInfo (Control c, Section section, int row, CellInfo info, boolean focused) {
	try {
		if(section == stockSection && stockTotalModel.getRowCount () <= 0 &&
		row == currentModelS.getRowCount () - 1) {
			info.setBackground(focused ?
			_GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
		}
		if(section == optionsSection && optionsTotalModel.getRowCount () <= 0 &&
		row == currentModelO.getRowCount () - 1) {
			info.setBackground(focused ?
			_GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
		}
		if(section == mutualFundSection && mutualFundTotalModel.getRowCount () <= 0 &&
		row == currentModelM.getRowCount () - 1) {
			info.setBackground(focused ?
			_GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
		}
		// A message panel always gets the rounded background, whether or not a total model has
		// rows.
		if((section == stockSection && currentModelS == emptyDataPanelS) ||
		(section == mutualFundSection && currentModelM == emptyDataPanelM) ||
		(section == optionsSection && currentModelO == emptyDataPanelO)) {
			info.setBackground(focused ?
			_GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
		}
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("table_onCellInfo", __t__);
	}
}

/**
 * Enter on the footer row switches the main screen to symbol search under quotes and resets that
 * panel's target mode to 0 with no target.
 */
public void table_onEnterKey (Control c, Section section, int row) {
	try {
		if(section == footerSection) {
			_GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL);
			_GarteNor.getFindSymbolPanel().setTargetMode(0, null);
		}
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("table_onEnterKey", __t__);
	}
}

/**
 * Enter on the disclaimer header builds a new disclaimer screen, links its header panel back to it
 * and pushes it with arguments 0 and false.
 */
public void table_onHeaderEnterKey (Control c, Section section) {
	try {
		if(section == disclaimerSection) {
			DisclaimerScreen_ disclaimerScreen = new DisclaimerScreen_(getApplication (), "disclaimerScreen")._DisclaimerScreen_();
			disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);
			disclaimerScreen.push(0, false);
		}
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("table_onHeaderEnterKey", __t__);
	}
}

/**
 * Refresh entry point; the models built in onCreate must already exist. It repopulates the account
 * picker from contextAccountDisplayNames, selects it by selectedContextAccountID and then rebuilds
 * each group and the quote footer.
 */
public void updateGainsData () {
	try {
		acctPicker.clearAll();
		_GarteNor.setPickerElements(acctPicker, _GarteNor.contextAccountDisplayNames);
		acctPicker.setSelectedIndex(_GarteNor.selectedContextAccountID);
		// With more than one account the picker is shown; with exactly one, the label shows that
		// account's name instead; with none, visibility stays as it was.
		if(_GarteNor.contextAccountDisplayNames.length() > 1) {
			acctPicker.setVisible(true);
			accountLabel.setVisible(false);
		} else if(_GarteNor.contextAccountDisplayNames.length() == 1) {
			accountLabel.setText (_GarteNor.contextAccountDisplayNames.getItem(0));
			acctPicker.setVisible(false);
			accountLabel.setVisible(true);
		}
		// Each select method reloads and refreshes the table itself, so the table is reloaded
		// three times in a row.
		selectStockTable();
		selectMutualFundTable();
		selectOptionsTable();
		// The footer gets its rows from the first MiniDisplayQuote, and only then is the section
		// bound to it.
		footerModel.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst());
		footerSection.setDataModel(footerModel);
		return;
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("updateGainsData", __t__);
	}
}

/**
 * Puts the view picker back on index 1, this view's entry in the list built in onCreate.
 */
public void updateViewPickerIndex () {
	try {
		viewPicker.setSelectedIndex(1);
		return;
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("updateViewPickerIndex", __t__);
	}
}

/**
 * Index 0 asks the main screen for the positions view; choosing index 1 does nothing here.
 */
public void viewPicker_onValueChange (Control c) {
	try {
		if(viewPicker.getSelectedIndex() == 0) {
			_GarteNor.mainScreen.getPositions();
		}
	}
	catch (Throwable __t__) {
		throw new VScriptRuntimeException("viewPicker_onValueChange", __t__);
	}
}
}
