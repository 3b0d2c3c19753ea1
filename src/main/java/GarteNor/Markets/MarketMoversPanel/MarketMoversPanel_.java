/*
 * Shows a table of market movers (top gainers, top losers or most active) for a chosen index.
 * Above the table sit a bar with two pickers and a column header strip, and the grouped table
 * holds sections for the movers, an "As Of" footer and a disclaimer link. After construction,
 * _MarketMoversPanel_ must run to create the widgets and register this panel as listener on them
 * and on itself; the panel's own create event then builds the layout and the row models. Changing
 * either picker asks the main screen to fetch movers, while updateMarketMovers binds the fetched
 * rows to the table and flips between a dollar-change and a percent-change layout on each call.
 * The work methods wrap any Throwable in a VScriptRuntimeException carrying the method name, while
 * the listener callbacks only dispatch by source.
 */
package GarteNor.Markets.MarketMoversPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.GarteNor_;
import GarteNor.TableHeaderPanel.TableHeaderPanel_;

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
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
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

/**
 * Acts as its own listener for container lifecycle, table and value/click events. Each callback
 * compares the source with a field and forwards to a named handler, and callbacks with no matching
 * handler are left empty.
 */
public class MarketMoversPanel_ extends TablePanel implements ContainerListener, SectionedTableActionListener, ValueControlActionListener {

	public PickerControl typePicker;
	public PickerControl exchangePicker;
	public TableHeaderPanel_ tableHeaderPanel;
	public BackgroundButtonControl toggleBtn;
	public ScrollIndicator scrollIndicator;
	public GroupedTableControl table;
	public SectionedTableComponent tableModel;
	public Section marketSection;
	public Section footerSection;
	public Section disclaimerSection;
	/**
	 * Either model1 or model2, whichever is bound to marketSection; null until the first
	 * updateMarketMovers call, which then sets model1.
	 */
	public MultiRowSectionComponent currentModel;
	public MultiRowSectionComponent footerModel;
	public MultiRowSectionComponent disclaimerModel;
	/**
	 * Row layout of spacer, symbol, last price, dollar change, volume and arrow.
	 */
	public MultiRowSectionComponent model1;
	/**
	 * Same layout as model1 but with percent change in the third value column; both share the
	 * symbol, price and volume components.
	 */
	public MultiRowSectionComponent model2;
	
	/**
	 * Set in _MarketMoversPanel_; supplies backgrounds, fonts, images, data sources and the main
	 * screen.
	 */
	public GarteNor_ _GarteNor;
	
	public MarketMoversPanel_(UIApplication _arg_0, String _arg_1)  {
		super(_arg_0, _arg_1);
	}
	/**
	 * Removes listeners through _D_MarketMoversPanel_ before the base class tears down. The fields
	 * used there are only set by _MarketMoversPanel_, so destroy needs that to have run; otherwise
	 * removeListener on a null field throws and the error is rethrown wrapped.
	 */
	public void destroy() {
		try{
			_D_MarketMoversPanel_();
			super.destroy();
		}catch(Throwable e){
			throw new VScriptRuntimeException("destroy", e);
		}
	}
	/**
	 * Undoes the five addListener calls made in _MarketMoversPanel_, including the
	 * self-registration.
	 */
	public MarketMoversPanel_ _D_MarketMoversPanel_()  {
		try{
			toggleBtn.removeListener(this);
			typePicker.removeListener(this);
			table.removeListener(this);
			this.removeListener(this);
			exchangePicker.removeListener(this);
		}catch(Throwable e){
			throw new VScriptRuntimeException("_D_MarketMoversPanel_", e);
		}
		return this;
	}
	/**
	 * Second-phase constructor that builds the child widgets and models, wires listeners, then
	 * calls _I_TablePanel. It returns this so creation and setup can be chained, as done for
	 * TableHeaderPanel_ below; currentModel is left unset here.
	 */
	public MarketMoversPanel_ _MarketMoversPanel_()  {
		try{
			// The application must be a GarteNor_. Otherwise the cast throws, and the
			// error is rethrown as VScriptRuntimeException.
			_GarteNor = (GarteNor_)this.getApplication();
			typePicker = new PickerControl(this.getApplication(), "typePicker");
			exchangePicker = new PickerControl(this.getApplication(), "exchangePicker");
			tableHeaderPanel = (new TableHeaderPanel_(this.getApplication(), "tableHeaderPanel"))._TableHeaderPanel_();
			toggleBtn = new BackgroundButtonControl(this.getApplication(), "toggleBtn");
			scrollIndicator = new ScrollIndicator();
			table = new GroupedTableControl(this.getApplication(), "table");
			tableModel = new SectionedTableComponent(this.getApplication(), "tableModel");
			marketSection = new Section(this.getApplication(), "marketSection");
			footerSection = new Section(this.getApplication(), "footerSection");
			disclaimerSection = new Section(this.getApplication(), "disclaimerSection");
			footerModel = new MultiRowSectionComponent(this.getApplication(), "footerModel");
			disclaimerModel = new MultiRowSectionComponent(this.getApplication(), "disclaimerModel");
			model1 = new MultiRowSectionComponent(this.getApplication(), "model1");
			model2 = new MultiRowSectionComponent(this.getApplication(), "model2");
			toggleBtn.addListener(this);
			typePicker.addListener(this);
			table.addListener(this);
			// Registering the panel with itself is what delivers its own create event to onCreate,
			// which builds the layout.
			this.addListener(this);
			exchangePicker.addListener(this);
			_I_TablePanel();
		}catch(Throwable e){
			throw new VScriptRuntimeException("_MarketMoversPanel_", e);
		}
		return this;
	}
	public void exchangePicker_onValueChange(Control c) {
		try{
			this.getMarketMovers();
		}catch(Throwable e){
			throw new VScriptRuntimeException("exchangePicker_onValueChange", e);
		}
	}
	/**
	 * A value change from either picker triggers a new fetch; other controls are ignored.
	 */
	public void onValueChange(Control control) {
		if(control == exchangePicker){
			this.exchangePicker_onValueChange(control);
		}
		if(control == typePicker){
			this.typePicker_onValueChange(control);
		}
	}
	/**
	 * Maps the two picker indices to a report name and an exchange code and hands both to the main
	 * screen, which performs the request; this method loads nothing into the table itself.
	 * Example: type index 1 and exchange index 2 give "TopLoserByPercentage" and ".SPX".
	 */
	public void getMarketMovers() {
		try{
			String rep;
			int typeIndex = typePicker.getSelectedIndex();
			// Case order must match the order of items added to typePicker in
			// MarketMoversPanel__onCreate; any other index, such as one outside 0..2, falls back
			// to top gainers.
			switch(typeIndex){
				case 0 : {
					rep =  "TopGainerByPercentage";
					break;
				}
				case 1 : {
					rep =  "TopLoserByPercentage";
					break;
				}
				case 2 : {
					rep =  "MostActiveByVolume";
					break;
				}
				default: 
					rep =  "TopGainerByPercentage";
			}
			String ex;
			int exchangeIndex = exchangePicker.getSelectedIndex();
			// Same rule for exchangePicker: indices follow the DJIA, NASDAQ, S&P 500 list order,
			// and anything else falls back to ".DJI".
			switch(exchangeIndex){
				case 0 : {
					ex =  ".DJI";
					break;
				}
				case 1 : {
					ex =  "USQ";
					break;
				}
				case 2 : {
					ex =  ".SPX";
					break;
				}
				default: 
					ex =  ".DJI";
			}
			_GarteNor.mainScreen.getMarketMovers(rep, ex);
		}catch(Throwable e){
			throw new VScriptRuntimeException("getMarketMovers", e);
		}
	}
	public void onFocusLost(Control control) {
	}
	public void onFocusGained(Control control) {
	}
	/**
	 * Only the toggle button in the Change column header is handled.
	 */
	public void onClick(Control control) {
		if(control == toggleBtn){
			this.toggleBtn_onClick(control);
		}
	}
	public void onSelectionChanged(Control control, Section section, int rowIndex) {
	}
	public void onHeaderInfo(Control control, Section section, HeaderInfo info, boolean focused) {
	}
	public void onFooterSelectionChanged(Control control, Section section) {
	}
	public void onCellInfo(Control control, Section section, int row, CellInfo info, boolean focused) {
		if(control == table){
			this.table_onCellInfo(control, section, row, info, focused);
		}
	}
	public void onHeaderSelectionChanged(Control control, Section section) {
	}
	public void onHeaderEnterKey(Control control, Section section) {
	}
	public void onFooterEnterKey(Control control, Section section) {
		if(control == table){
			this.table_onFooterEnterKey(control, section);
		}
	}
	public void onFooterInfo(Control control, Section section, FooterInfo info, boolean focused) {
	}
	public void onEnterKey(Control control, Section section, int selectedRow) {
		if(control == table){
			this.table_onEnterKey(control, section, selectedRow);
		}
	}
	/**
	 * Runs on this panel's create event and stacks four rows: the picker bar, a one-pixel
	 * separator line, the column headers and the table. It also builds both row layouts and the
	 * footer and disclaimer models. marketSection and footerSection get their models only later,
	 * in updateMarketMovers.
	 */
	public void MarketMoversPanel__onCreate(Container container) {
		try{
			this.setColumnWidth(0, 0, 1);
			scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
			scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
			table.setScrollIndicator(scrollIndicator);
			typePicker.setBackground(_GarteNor.pickerBackground);
			typePicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
			exchangePicker.setBackground(_GarteNor.pickerBackground);
			exchangePicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
			TablePanel comboPanel = new TablePanel(this.getApplication(), "comboPanel");
			comboPanel.setBackground(_GarteNor.quoteHeaderBackground);
			comboPanel.setVGap(5);
			comboPanel.setHGap(10);
			MutableList types = new MutableList();
			
			types.addItem("Top Gainers");
			types.addItem("Top Losers");
			types.addItem("Most Active");
			
			// On Android the picker gets the plain item list; on other platforms the helper also
			// receives a two-space string argument.
			if(ApplicationDevice.isAndroid()){
				_GarteNor.setPickerElements(typePicker, types);
			}else{
				_GarteNor.setPickerElements(typePicker, types, "  ");
			}
			
			// Index 0 on both pickers matches the default branches in getMarketMovers (top
			// gainers, ".DJI").
			typePicker.setSelectedIndex(0);
			comboPanel.add(typePicker, "hfill=fill");
			MutableList exchanges = new MutableList();
			
			exchanges.addItem("DJIA");
			exchanges.addItem("NASDAQ");
			exchanges.addItem("S&P 500");
			
			if(ApplicationDevice.isAndroid()){
				_GarteNor.setPickerElements(exchangePicker, exchanges);
			}else{
				_GarteNor.setPickerElements(exchangePicker, exchanges, "  ");
			}

			exchangePicker.setSelectedIndex(0);
			comboPanel.add(exchangePicker, "hfill=fill");
			comboPanel.setColumnWidth(0, 2, 45);
			comboPanel.setColumnWidth(1, 2, 40);
			comboPanel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight());
			add(comboPanel, "hfill=fill");
			
			// These column widths are shared by the header strip and both row models. colWidth4
			// takes the screen width left after the four percentage columns and 10 more pixels. A
			// row, which starts with a 10-pixel spacer, therefore spans exactly the screen: 10 +
			// c0 + c1 + c2 + c3 + (screen - c0 - c1 - c2 - c3 - 10) = screen.
			int colWidth0 = _GarteNor.percentsToPixels(22) - 10;
			int colWidth1 = _GarteNor.percentsToPixels(20);
			int colWidth2 = _GarteNor.percentsToPixels(30);
			int colWidth3 = _GarteNor.percentsToPixels(22);
			int colWidth4 = ApplicationDevice.getScreenWidth() - (colWidth0 + colWidth1 + colWidth2 + colWidth3) - 10;
			
			// horizontal delimiter /////////////////////////////////////////////
			startNewRow();
			TablePanel linePanel = new TablePanel(this.getApplication(), "linePanel");
			linePanel.setBackColor(Colors_.INGLightGrey);
			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setHeight(1);
			linePanel.add(separator, "hfill=fill,vfill=fill");
			add(linePanel, "hfill=fill,vfill=fill");
			
			startNewRow();
			// The Volume header spans colWidth3 + colWidth4 because in the rows those two widths
			// hold the volume value and the arrow stamp. The Change header carries toggleBtn, so
			// tapping it switches between the dollar and percent layouts.
			tableHeaderPanel.addColumn("Symbol", colWidth0, null, false, 0);
			tableHeaderPanel.addColumn("Last", colWidth1, null, false, 2);
			tableHeaderPanel.addColumn("Change $", colWidth2, toggleBtn, true, 2);
			tableHeaderPanel.addColumn("Volume", colWidth3 + colWidth4, null, false, 2);

			add(tableHeaderPanel, "hfill=fill,vfill=fill");
			TextComponent symbolModel = new TextComponent(this.getApplication(), "symbolModel");
			symbolModel.addField(_GarteNor.vrpcGetMarketMovers.MarketMover.Symbol);
			symbolModel.setForeColor(ApplicationColors.Black);
			symbolModel.setFont(_GarteNor.defaultStyle.largeTableFont);
			NumberFormatComponent priceModel = new NumberFormatComponent(this.getApplication(), "priceModel");
			priceModel.addField(_GarteNor.vrpcGetMarketMovers.MarketMover.LastPriceValue);
			priceModel.setPrecision(2);
			priceModel.setPrefix("$");
			priceModel.setForeColor(ApplicationColors.Black);
			priceModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			NumberFormatComponent changeModel = new NumberFormatComponent(this.getApplication(), "changeModel");
			changeModel.addField(_GarteNor.vrpcGetMarketMovers.MarketMover.PriceChangeValue);
			changeModel.setPrecision(2);
			changeModel.setPrefix("$");
			changeModel.setForeColor(ApplicationColors.Green);
			// Non-negative changes keep the green set above; negative values are drawn red.
			changeModel.setNegativeAsRed(true);
			changeModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			NumberFormatComponent changePctModel = new NumberFormatComponent(this.getApplication(), "changePctModel");
			changePctModel.addField(_GarteNor.vrpcGetMarketMovers.MarketMover.PercentChangeValue);
			changePctModel.setPrecision(2);
			changePctModel.setSuffix("%");
			changePctModel.setForeColor(ApplicationColors.Green);
			changePctModel.setNegativeAsRed(true);
			changePctModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			NumberFormatComponent volumeModel = new NumberFormatComponent(this.getApplication(), "volumeModel");
			volumeModel.addField(_GarteNor.vrpcGetMarketMovers.MarketMover.VolumeValue);
			volumeModel.setPrecision(2);
			volumeModel.setShortenedDisplay(true);
			volumeModel.setForeColor(ApplicationColors.Black);
			volumeModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			TextComponent disclaimerTextModel = new TextComponent(this.getApplication(), "disclaimerTextModel");
			disclaimerTextModel.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
			disclaimerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
			disclaimerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
			disclaimerTextModel.setFocusedForeColor(Colors_.INGOrange);
			Stamp quoteTypeStamp = new Stamp();
			quoteTypeStamp.setText("As Of:");
			quoteTypeStamp.setFont(_GarteNor.defaultStyle.labelValueFont);
			quoteTypeStamp.setForeColor(Colors_.INGFooterFrey);
			quoteTypeStamp.setFocusedForeColor(Colors_.INGFooterFrey);
			TextComponent quoteTimeModel = new TextComponent(this.getApplication(), "quoteTimeModel");
			quoteTimeModel.setFont(_GarteNor.defaultStyle.labelFont);
			quoteTimeModel.setForeColor(Colors_.INGFooterFrey);
			quoteTimeModel.setFocusedForeColor(Colors_.INGFooterFrey);
			// The time comes from the summary quote data source, not the market movers one; its
			// row is supplied in updateMarketMovers.
			quoteTimeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.AsOfDate);
			model1.addRowSpacer(10, 0, "halign=left");
			model1.addRowComponent("Symbol", symbolModel, "halign=left");
			model1.addRowComponent("Last", priceModel, "halign=right");
			model1.addRowComponent("Change $", changeModel, "halign=right");
			model1.addRowComponent("Volume", volumeModel, "halign=right");
			model1.addRowStamp(_GarteNor.arrowStamp, "halign=center,valign=center");
			model1.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			// Widths are set by cell position: 0 is the spacer, 1 to 4 are the four value columns,
			// and 5 is the arrow stamp, which gets colWidth4.
			model1.setRowColumnWidth(0, 1, 10);
			model1.setRowColumnWidth(1, 1, colWidth0);
			model1.setRowColumnWidth(2, 1, colWidth1);
			model1.setRowColumnWidth(3, 1, colWidth2);
			model1.setRowColumnWidth(4, 1, colWidth3);
			model1.setRowColumnWidth(5, 1, colWidth4);
			// model2 repeats model1's cell order and widths, so swapping models changes only the
			// third value column, from dollar to percent change.
			this.model2.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			this.model2.addRowSpacer(10, 0, "halign=left");
			this.model2.addRowComponent("Symbol", symbolModel, "halign=left");
			this.model2.addRowComponent("Last", priceModel, "halign=right");
			this.model2.addRowComponent("Change %", changePctModel, "halign=right");
			this.model2.addRowComponent("Volume", volumeModel, "halign=right");
			this.model2.addRowStamp(_GarteNor.arrowStamp, "halign=center,valign=center");
			this.model2.setRowColumnWidth(0, 1, 10);
			this.model2.setRowColumnWidth(1, 1, colWidth0);
			MultiRowSectionComponent percentModel = this.model2;
			int columnSpan = 1;
			percentModel.setRowColumnWidth(2, columnSpan, colWidth1);
			this.model2.setRowColumnWidth(3, 1, colWidth2);
			this.model2.setRowColumnWidth(4, 1, colWidth3);
			this.model2.setRowColumnWidth(5, 1, colWidth4);
			table.disableHorizontalScroll();
			table.setFooterCouldBeSelected(true);
			table.setHeaderCouldBeSelected(false);
			table.setGridLineThickness(0);
			table.setDataModel(tableModel);
			Background.createColorRectangleBackground(Colors_.INGLightBlue);
			Background.createColorRectangleBackground(Colors_.INGBgTable);
			Background.createColorRectangleBackground(ApplicationColors.Black);
			Background.createColorRectangleBackground(ApplicationColors.Black);
			marketSection.setCellBackground(_GarteNor.tableBackground_u);
			marketSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
			footerModel.addHeaderSpacer(5, 5, "halign=left");
			footerModel.setHeaderRowHeight(0, 1, 10);
			footerModel.setRowHGap(5);
			footerModel.addRowSpacer(5, 0, "halign=left");
			footerModel.addRowStamp(quoteTypeStamp, "halign=left");
			footerModel.addRowComponent("<QuoteDisplayDateTime>", quoteTimeModel, "halign=left");
			footerModel.setRowColumnWidth(0, 1, 5);
			footerModel.setRowColumnWidth(1, 0, 0);
			footerModel.setRowColumnWidth(2, 0, 1);
			footerModel.setRowHeight(0, 1, _GarteNor.Images.bgQuoteFooter_u.getImage().getHeight());
			footerSection.setCellBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_u.getImage(), 0));
			footerSection.setFocusedCellBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_f.getImage(), 0));
			disclaimerModel.addFooterComponent(_GarteNor.Strings.labelDisclaimerLink.getString(), 
					disclaimerTextModel, "halign=left,valign=top");
			disclaimerModel.setFooterVGap(2);
			disclaimerModel.setFooterHGap(10);
			disclaimerModel.setFooterColumnWidth(0, 0, 1);
			disclaimerSection.setDataModel(disclaimerModel);
			// Section order sets display order: movers, then the "As Of" footer, then the
			// disclaimer link.
			table.addSection(marketSection);
			table.addSection(footerSection);
			table.addSection(disclaimerSection);
			int row = startNewRow();
			add(table, "hfill=fill,vfill=fill");
			setRowHeight(row, 0, 1);
		}catch(Throwable e){
			throw new VScriptRuntimeException("MarketMoversPanel__onCreate", e);
		}
	}
	public void applyVisualStyle(Widget widget, Stylizable style) {
	}
	/**
	 * Only the panel's own create event builds the layout; create events from other containers are
	 * ignored.
	 */
	public void onCreate(Container container) {
		if(container == this){
			this.MarketMoversPanel__onCreate(container);
		}
	}
	public void onOpen(Container container) {
	}
	public void onClose(Container container) {
	}
	public void onDeactivate(Container container) {
	}
	public void onActivate(Container container) {
	}
	/**
	 * Gives the last movers row the rounded background, focused or not; with 10 rows, row index 9
	 * gets it. currentModel is non-null here because marketSection only gets a model in
	 * updateMarketMovers, after currentModel is set.
	 */
	public void table_onCellInfo(Control c, Section section, int row, CellInfo cellInfo, boolean focused) {
		try{
			if(section == marketSection){
				if(row == currentModel.getRowCount() - 1){
					cellInfo.setBackground(focused ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
				}
			}
		}catch(Throwable e){
			throw new VScriptRuntimeException("table_onCellInfo", e);
		}
	}
	/**
	 * On a movers row, reads the symbol from the table model's current row and requests its quote,
	 * doing nothing when the symbol is null. On the "As Of" footer section, switches the main
	 * screen to the quotes find-symbol view and calls setTargetMode(0, null) on that panel. The
	 * disclaimer section has no Enter handling here.
	 */
	public void table_onEnterKey(Control c, Section section, int selectedRow) {
		try{
			if(section == marketSection){
				String symbol =  _GarteNor.vrpcGetMarketMovers.MarketMover.Symbol.getStringValue(table.getDataModel().getRow());
				if(symbol != null){
					_GarteNor.mainScreen.getQuote(symbol);
				}
			}else if(section == footerSection){
				// footer
				_GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL);
				_GarteNor.getFindSymbolPanel().setTargetMode(0, null);
			}
		}catch(Throwable e){
			throw new VScriptRuntimeException("table_onEnterKey", e);
		}
	}
	/**
	 * Fires for a footer Enter on any section, though among these models only disclaimerModel
	 * defines a footer. It builds a fresh disclaimer screen, points its header panel back at it
	 * and pushes it.
	 */
	public void table_onFooterEnterKey(Control c, Section section) {
		try{
			DisclaimerScreen_ disclaimerScreen =  (new DisclaimerScreen_(this.getApplication(), "disclaimerScreen"))._DisclaimerScreen_();
			disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);
			disclaimerScreen.push(0, false);
		}catch(Throwable e){
			throw new VScriptRuntimeException("table_onFooterEnterKey", e);
		}
	}
	/**
	 * Requests no new data; it rebinds the rows already loaded and flips the change column.
	 */
	public void toggleBtn_onClick(Control c) {
		try{
			this.updateMarketMovers();
		}catch(Throwable e){
			throw new VScriptRuntimeException("toggleBtn_onClick", e);
		}
	}
	/**
	 * Like the exchange picker, this refetches using both current selections.
	 */
	public void typePicker_onValueChange(Control c) {
		try{
			this.getMarketMovers();
		}catch(Throwable e){
			throw new VScriptRuntimeException("typePicker_onValueChange", e);
		}
	}
	/**
	 * Rebinds the table after a fetch and flips the change column. Both models receive the same
	 * query, so either one can be shown. The toggle goes from model1 to model2 and back, and the
	 * first call, with currentModel null, lands on model1. The button text names the column now
	 * shown.
	 */
	public void updateMarketMovers() {
		try{
			// The section is detached while its models' rows are replaced and the current model is
			// swapped, then reattached below.
			marketSection.setDataModel(null);
			DataQuery qry = _GarteNor.vrpcGetMarketMovers.MarketMover.getMarketMovers();
			model1.setRows(qry);
			model2.setRows(qry);
			if(currentModel == model1){
				toggleBtn.setText("Change %");
				currentModel = model2;
			}else{
				toggleBtn.setText("Change $");
				currentModel = model1;
			}
			marketSection.setDataModel(currentModel);
			// The footer shows the first summary quote record, which carries the AsOfDate field
			// read by quoteTimeModel.
			footerModel.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst());
			footerSection.setDataModel(footerModel);
			// Reloads only after every section has a model, then repaints the header strip, whose
			// toggle text just changed, and the panel.
			table.reload();
			tableHeaderPanel.refresh();
			refresh();
		}catch(Throwable e){
			throw new VScriptRuntimeException("updateMarketMovers", e);
		}
	}
}
