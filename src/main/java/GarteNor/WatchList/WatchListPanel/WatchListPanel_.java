/*
 * Builds a table panel that shows the stocks and options of one selected watch list, with a picker
 * to switch lists, an edit button, a column toggle and a disclaimer footer. After the constructor,
 * _WatchListPanel_ must be called to create the child controls and register this panel as their
 * listener; onCreate then lays out the rows and builds the section models. updateWatchListData
 * refills the picker from the application's list of watch lists and asks the main screen for the
 * selected list's items, while updateWatchListItems loads item rows into the stock and option
 * sections. The listener callbacks route clicks, picker changes and table keys to the named
 * handler methods, which share the selected index and the current pair of section models.
 */
package GarteNor.WatchList.WatchListPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.GarteNor_;
import GarteNor.TableHeaderPanel.TableHeaderPanel_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;
import GarteNor.WatchList.EmptyWatchListPanel.EmptyWatchListPanel_;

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
import com.telrebex.application.toolkit.ui.control.PickerElement;
import com.telrebex.application.toolkit.ui.control.SectionListener;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

/**
 * Acts as its own listener for container, section, table and value events, so every callback below
 * first checks which control or section raised it before handing off to a handler.
 */
public class WatchListPanel_ extends

TablePanel implements 

ContainerListener, 
SectionListener, 
SectionedTableActionListener, 
ValueControlActionListener 

{

	public GarteNor_ _GarteNor;
	public WatchListPanel_ _this;
	/**
	 * Parallel to watchListNames: the same index gives a list's id and the name shown in the
	 * picker, and after updateWatchListData both end with the "-1" create and "-2" delete entries.
	 */
	public MutableList watchListIds;
	public MutableList watchListNames;
	/**
	 * Index into watchListIds and watchListNames of the list whose items are shown; it also serves
	 * as the value the picker is reset to.
	 */
	public int selectedWatchListIndex;
	/**
	 * When non-null, holds a list name that updateWatchListData selects on its next run before
	 * clearing it back to null.
	 */
	public String NEW_WATCHLIST_CREATED;
	public PickerElement placeholder;
	public TableHeaderPanel_ tableHeaderPanel;
	public BackgroundButtonControl editBtn;
	public PickerControl watchlistPicker;
	public ScrollIndicator scrollIndicator;
	public BackgroundButtonControl toggleBtn;
	public GroupedTableControl table;
	public SectionedTableComponent tableModel;
	public Section stockSection;
	public Section optionSection;
	public Section footerSection;
	public Section disclaimerSection;
	/**
	 * The suffix 1 models carry the Change $ column and the suffix 2 models the Change % column;
	 * each pair is built by createModel or createOptionModel with main set to true or false.
	 */
	public MultiRowSectionComponent stockModel1;
	public MultiRowSectionComponent stockModel2;
	public MultiRowSectionComponent optionModel1;
	public MultiRowSectionComponent optionModel2;
	/**
	 * The stock and option models currently attached to the table; toggleBtn_onClick swaps both
	 * together and table_onCellInfo reads their row counts.
	 */
	public MultiRowSectionComponent currentStockModel;
	public MultiRowSectionComponent currentOptionModel;
	public MultiRowSectionComponent footerModel;
	public MultiRowSectionComponent disclaimerModel;
	public EmptyWatchListPanel_ emptyPanel;
	public boolean isToggled;
	public Stamp emptyStamp;
	public TextComponent symbolModel;
	public TextComponent optionDescModel1;
	public TextComponent optionDescModel2;
	public TextComponent optionDescModel3;
	public TextComponent priceModel;
	public NumberFormatComponent changeModel;
	public NumberFormatComponent changePctModel;
	/**
	 * Pixel widths computed in onCreate and reused by the header panel and every row model so that
	 * header and cell columns line up.
	 */
	public int colWidth0;
	public int colWidth1;
	public int colWidth2;
	public int colWidth3;
	public int colWidth4;

	/**
	 * Only passes the application and name to the base panel; fields stay null until
	 * _WatchListPanel_ runs.
	 */
	public WatchListPanel_(UIApplication _app, String _name) {
		super(_app, _name);
	};

	@Override
	public void destroy() {
		try {
			this._D_WatchListPanel_();
			super.destroy();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("destroy", e);
		}
	};

	/**
	 * Unregisters this panel from each control it was added to in _WatchListPanel_, so it relies
	 * on that method having created those controls first.
	 */
	public WatchListPanel_ _D_WatchListPanel_() {
		try {
			editBtn.removeListener(this);
			toggleBtn.removeListener(this);
			disclaimerSection.removeSectionListener(this);
			removeListener(this);
			watchlistPicker.removeListener(this);
			table.removeListener(this);
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_D_WatchListPanel_", e);
		}
	};

	/**
	 * Creates every child control and model, resets the selection and widths, then registers this
	 * panel as listener; it returns this so it can be chained after the constructor.
	 */
	public WatchListPanel_ _WatchListPanel_() {
		try {
			_GarteNor = (GarteNor_) getApplication();
			NEW_WATCHLIST_CREATED = null;
			emptyPanel = new EmptyWatchListPanel_(getApplication(), "emptyPanel")._EmptyWatchListPanel_();
			editBtn = new BackgroundButtonControl(getApplication(), "editBtn");
			watchlistPicker = new PickerControl(getApplication(), "watchlistPicker");
			watchListIds = new MutableList();
			watchListNames = new MutableList();
			placeholder = new PickerElement();
			selectedWatchListIndex = 0;
			tableHeaderPanel = new TableHeaderPanel_(getApplication(), "tableHeaderPanel")._TableHeaderPanel_();
			toggleBtn = new BackgroundButtonControl(getApplication(), "toggleBtn");
			scrollIndicator = new ScrollIndicator();
			table = new GroupedTableControl(getApplication(), "table");
			tableModel = new SectionedTableComponent(getApplication(), "tableModel");
			stockSection = new Section(getApplication(), "stockSection");
			optionSection = new Section(getApplication(), "optionSection");
			footerSection = new Section(getApplication(), "footerSection");
			disclaimerSection = new Section(getApplication(), "disclaimerSection");
			stockModel1 = new MultiRowSectionComponent(getApplication(), "stockModel1");
			stockModel2 = new MultiRowSectionComponent(getApplication(), "stockModel2");
			optionModel1 = new MultiRowSectionComponent(getApplication(), "optionModel1");
			optionModel2 = new MultiRowSectionComponent(getApplication(), "optionModel2");
			footerModel = new MultiRowSectionComponent(getApplication(), "footerModel");
			disclaimerModel = new MultiRowSectionComponent(getApplication(), "disclaimerModel");
			emptyStamp = new Stamp();
			symbolModel = new TextComponent(getApplication(), "symbolModel");
			optionDescModel1 = new TextComponent(getApplication(), "optionDescModel1");
			optionDescModel2 = new TextComponent(getApplication(), "optionDescModel2");
			optionDescModel3 = new TextComponent(getApplication(), "optionDescModel3");
			priceModel = new TextComponent(getApplication(), "priceModel");
			changeModel = new NumberFormatComponent(getApplication(), "changeModel");
			changePctModel = new NumberFormatComponent(getApplication(), "changePctModel");
			colWidth0 = 0;
			colWidth1 = 0;
			colWidth2 = 0;
			colWidth3 = 0;
			colWidth4 = 0;
			isToggled = false;
			// Listeners are attached only after all controls exist, since the dispatch methods
			// compare against these fields.
			this.editBtn.addListener(this);
			this.toggleBtn.addListener(this);
			this.disclaimerSection.addSectionListener(this);
			addListener(this);
			this.watchlistPicker.addListener(this);
			this.table.addListener(this);
			this._I_TablePanel();
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_WatchListPanel_", e);
		}
	};

	@Override
	public void onValueChange(Control control) {
		// Only the watch list picker reports value changes that this panel handles.
		if (control == watchlistPicker) {
			this.watchlistPicker_onValueChange(control);
		}
	};

	/**
	 * Looks up the id at the current index, so after updateWatchListData it never lands on the
	 * trailing "-1" or "-2" entries unless the index was set to one directly.
	 */
	public String getSelectedWatchListId() {
		try {
			return watchListIds.getItem(selectedWatchListIndex);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getSelectedWatchListId", e);
		}
	};

	/**
	 * Opens a new disclaimer screen; the header is told its parent screen before push so it can
	 * act on the screen it belongs to.
	 */
	public void disclaimerSection_onFooterEnterKey(Section section) {
		try {
			DisclaimerScreen_ disclaimerScreen = new DisclaimerScreen_(getApplication(), "disclaimerScreen")
					._DisclaimerScreen_();
			disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);
			disclaimerScreen.push(0, false);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("disclaimerSection_onFooterEnterKey", e);
		}
	};

	/**
	 * Delegates editing to the main screen, passing the id of the list currently shown.
	 */
	public void editBtn_onClick(Control control) {
		try {
			_GarteNor.mainScreen.editCurrentWatchList(this.getSelectedWatchListId());
		} catch (Throwable e) {
			throw new VScriptRuntimeException("editBtn_onClick", e);
		}
	};

	/**
	 * Resolves the list id at idx and asks the main screen to fetch that list's items.
	 */
	public void getWatchListItems(int idx) {
		try {
			String id = this.watchListIds.getItem(idx);
			_GarteNor.mainScreen.getWatchListItems(id);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getWatchListItems", e);
		}
	};

	@Override
	public void onSelectionChanged(Section section, int newRow) {
	};

	/**
	 * Footer enter on the disclaimer section arrives through this section listener, registered on
	 * disclaimerSection itself, rather than through the table's control-level footer callback
	 * below, which does nothing.
	 */
	@Override
	public void onFooterEnterKey(Section section) {
		if (section == disclaimerSection) {
			this.disclaimerSection_onFooterEnterKey(section);
		}
	};

	@Override
	public void onFooterSelectionChanged(Section section) {
	};

	@Override
	public void onEnterKey(Section section, int newRow) {
	};

	@Override
	public void onCellInfo(Section section, int newRow, CellInfo info, boolean selected) {
	};

	@Override
	public void onHeaderSelectionChanged(Section section) {
	};

	@Override
	public void onHeaderEnterKey(Section section) {
	};

	@Override
	public void onHeaderInfo(Section section, HeaderInfo info, boolean selected) {
	};

	@Override
	public void onFooterInfo(Section section, FooterInfo info, boolean selected) {
	};

	@Override
	public void onFocusLost(Control control) {
	};

	@Override
	public void onFocusGained(Control control) {
	};

	/**
	 * Both buttons are checked independently, so a click on any other control is ignored.
	 */
	@Override
	public void onClick(Control control) {
		if (control == editBtn) {
			this.editBtn_onClick(control);
		}
		if (control == toggleBtn) {
			this.toggleBtn_onClick(control);
		}
	};

	@Override
	public void onSelectionChanged(Control control, Section section, int newRow) {
	};

	@Override
	public void onHeaderInfo(Control control, Section section, HeaderInfo info, boolean selected) {
	};

	@Override
	public void onFooterSelectionChanged(Control control, Section section) {
	};

	/**
	 * Only cell styling for the table is handled; other controls' cell info passes through
	 * untouched.
	 */
	@Override
	public void onCellInfo(Control control, Section section, int newRow, CellInfo info, boolean selected) {
		if (control == table) {
			this.table_onCellInfo(control, section, newRow, info, selected);
		}
	};

	@Override
	public void onHeaderSelectionChanged(Control control, Section section) {
	};

	@Override
	public void onHeaderEnterKey(Control control, Section section) {
	};

	@Override
	public void onFooterEnterKey(Control control, Section section) {
	};

	@Override
	public void onFooterInfo(Control control, Section section, FooterInfo info, boolean selected) {
	};

	/**
	 * Enter on a table row goes to table_onEnterKey, which acts on the stock and footer sections.
	 */
	@Override
	public void onEnterKey(Control control, Section section, int newRow) {
		if (control == table) {
			this.table_onEnterKey(control, section, newRow);
		}
	};

	/**
	 * Lays out five rows in order: title header with edit button, picker row, column headers,
	 * hidden empty-state panel, and the table, which takes the remaining height.
	 */
	public void WatchListPanel__onCreate(com.telrebex.application.toolkit.ui.Container container) {
		try {
			this.setColumnWidth(0, 0, 1);
			this.scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
			this.scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
			table.setScrollIndicator(scrollIndicator);
			watchlistPicker.setBackground(_GarteNor.pickerBackground);
			watchlistPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
			this.placeholder.setText("--Select--");
			// The placeholder gets device-specific styling: a full set of colors and font on
			// BlackBerry, only a larger font on Android, and the defaults elsewhere.
			if (ApplicationDevice.isBlackberry()) {
				placeholder.setFont(_GarteNor.defaultStyle.labelFont);
				placeholder.setBackColor(Colors_.INGBgEdit);
				placeholder.setFocusedForeColor(ApplicationColors.Black);
				placeholder.setFocusedBackColor(Colors_.INGLightBlue);
				placeholder.setSelectedBackColor(Colors_.INGLightBlue);
				placeholder.setTextAlignment(placeholder.getHorizontalTextAlignment());
			} else if (ApplicationDevice.isAndroid()) {
				placeholder.setFont(_GarteNor.defaultStyle.largeLabelFont);
			}
			watchlistPicker.setPlaceHolder(placeholder);
			TitleHeaderPanel_ headerPanel = new TitleHeaderPanel_(getApplication(), "headerPanel")
					._TitleHeaderPanel_();
			headerPanel.titleLabel.setText("My Watch List");
			editBtn.setImage(_GarteNor.Images.btnEdit_u.getImage());
			editBtn.setFocusedImage(_GarteNor.Images.btnEdit_f.getImage());
			headerPanel.setHeaderButton(1, editBtn);
			add(headerPanel, "hfill=fill");
			startNewRow();
			// The picker row is its own table panel: column 0 holds the picker and column 1 a
			// 5-pixel separator.
			TablePanel comboPanel = new TablePanel(getApplication(), "comboPanel");
			comboPanel.setBackground(_GarteNor.quoteHeaderBackground);
			comboPanel.setVGap(5);
			comboPanel.setHGap(5);
			comboPanel.add(watchlistPicker, "hfill=fill");
			SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
			separator.setWidth(5);
			comboPanel.add(separator, "hfill=fill");
			comboPanel.setColumnWidth(0, 2, 75);
			comboPanel.setColumnWidth(1, 0, 1);			
			// The picker row height matches the height of the double header background image.
			comboPanel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight());
			add(comboPanel, "hfill=fill");
			// With the toggle enabled only one change column is visible, so four widths are used;
			// otherwise five. In both cases the percentages add up to 100 (34+30+30+6 and
			// 25+22+24+23+6), with 5 pixels taken off the first and last columns each.
			if (_GarteNor.isColumnToggleEnabled()) {
				colWidth0 = _GarteNor.percentsToPixels(34) - 5;
				colWidth1 = _GarteNor.percentsToPixels(30);
				colWidth2 = _GarteNor.percentsToPixels(30);
				colWidth3 = _GarteNor.percentsToPixels(6) - 5;
			} else {
				colWidth0 = _GarteNor.percentsToPixels(25) - 5;
				colWidth1 = _GarteNor.percentsToPixels(22);
				colWidth2 = _GarteNor.percentsToPixels(24);
				colWidth3 = _GarteNor.percentsToPixels(23);
				colWidth4 = _GarteNor.percentsToPixels(6) - 5;
			}

			startNewRow();
			tableHeaderPanel.addColumn("Symbol", colWidth0, null, false, 0);
			tableHeaderPanel.addColumn("Last", colWidth1, null, false, 2);
			// With the toggle enabled the Change $ header carries toggleBtn so the user can switch
			// it to Change %; otherwise both change headers are fixed.
			if (_GarteNor.isColumnToggleEnabled()) {
				tableHeaderPanel.addColumn("Change $", colWidth2, toggleBtn, true, 2);
			} else {
				tableHeaderPanel.addColumn("Change $", colWidth2, null, false, 2);
				tableHeaderPanel.addColumn("Change %", colWidth3, null, false, 2);
			}
			add(tableHeaderPanel, "hfill=fill,vfill=fill");

			// These cell components are shared: the same instances are added to both stock models
			// and both option models, so their styling applies to every section.
			symbolModel.addField(_GarteNor.vrpcGetWatchList.WatchListItem.Symbol);
			symbolModel.setForeColor(ApplicationColors.Black);
			symbolModel.setFont(_GarteNor.defaultStyle.largeTableFont);
			optionDescModel1.addField(_GarteNor.vrpcGetWatchList.WatchListItem.OptionDescriptionLine1);
			optionDescModel1.setFont(_GarteNor.defaultStyle.largeTableFont);
			optionDescModel1.setForeColor(ApplicationColors.Black);
			optionDescModel2.addField(_GarteNor.vrpcGetWatchList.WatchListItem.OptionDescriptionLine2);
			optionDescModel2.setFont(_GarteNor.defaultStyle.largeTableFont);
			optionDescModel2.setForeColor(ApplicationColors.Black);
			optionDescModel3.addField(_GarteNor.vrpcGetWatchList.WatchListItem.OptionDescriptionLine3);
			optionDescModel3.setFont(_GarteNor.defaultStyle.largeTableFont);
			optionDescModel3.setForeColor(ApplicationColors.Black);
			priceModel.addField(_GarteNor.vrpcGetWatchList.WatchListItem.LastPrice);
			priceModel.setForeColor(ApplicationColors.Black);
			priceModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			changeModel.addField(_GarteNor.vrpcGetWatchList.WatchListItem.NumericChange);
			// Change values show two decimals with a "$" prefix, green when positive and red when
			// negative; the percent column uses the same rules with a "%" suffix.
			changeModel.setPrecision(2);
			changeModel.setPrefix("$");
			changeModel.setForeColor(ApplicationColors.Green);
			changeModel.setNegativeAsRed(true);
			changeModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			changePctModel.addField(_GarteNor.vrpcGetWatchList.WatchListItem.NumericPercentChange);
			changePctModel.setPrecision(2);
			changePctModel.setSuffix("%");
			changePctModel.setForeColor(ApplicationColors.Green);
			changePctModel.setNegativeAsRed(true);
			changePctModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			TextComponent footerTextModel = new TextComponent(getApplication(), "footerTextModel");
			footerTextModel.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
			footerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
			footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
			footerTextModel.setFocusedForeColor(Colors_.INGOrange);

			// The models are built after the column widths above are computed, because createModel
			// and createOptionModel read colWidth0 through colWidth4.
			this.createModel(stockModel1, true);
			this.createModel(stockModel2, false);
			this.createOptionModel(optionModel1, true);
			this.createOptionModel(optionModel2, false);
			table.setGridLineThickness(0);
			table.disableHorizontalScroll();
			table.setHeaderCouldBeSelected(true);
			table.setFooterCouldBeSelected(true);
			// The table's data model is set before sections are added; each section gets its own
			// row model later in updateWatchListItems or toggleBtn_onClick.
			table.setDataModel(tableModel);
			Background optionsSpacerBgUnfocused = Background.createColorRectangleBackground(Colors_.INGLightBlue);
			Background optionsSpacerBgFocused = Background.createColorRectangleBackground(Colors_.INGBgTable);
			Background optionCellBgUnfocused = Background.createColorRectangleBackground(ApplicationColors.Black);
			Background optionCellBgFocused = Background.createColorRectangleBackground(ApplicationColors.Black);
			stockSection.setCellBackground(_GarteNor.tableBackground_u);
			stockSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
			optionSection.setCellBackground(_GarteNor.tableBackground_u);
			optionSection.setFocusedCellBackground(_GarteNor.tableBackground_f);

			// footer model
			TextComponent quoteTypeModel = new TextComponent(getApplication(), "quoteTypeModel");
			quoteTypeModel.setFont(_GarteNor.defaultStyle.labelValueFont);
			quoteTypeModel.setForeColor(Colors_.INGFooterFrey);
			quoteTypeModel.setFocusedForeColor(Colors_.INGFooterFrey);
			quoteTypeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.ServiceLevelType);
			TextComponent quoteTimeModel = new TextComponent(getApplication(), "quoteTimeModel");
			quoteTimeModel.setFont(_GarteNor.defaultStyle.labelFont);
			quoteTimeModel.setForeColor(Colors_.INGFooterFrey);
			quoteTimeModel.setFocusedForeColor(Colors_.INGFooterFrey);
			quoteTimeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.AsOfDate);
			// The footer row shows the quote service level and the as-of time from the summary
			// quote, with a 5-pixel header spacer above them.
			this.footerModel.addHeaderSpacer(5, 5, "halign=left");
			this.footerModel.setHeaderRowHeight(0, 1, 5);
			this.footerModel.setRowHGap(5);
			this.footerModel.addRowComponent("<Type>", quoteTypeModel, "halign=left");
			this.footerModel.addRowComponent("<QuoteDisplayDateTime>", quoteTimeModel, "halign=left");
			this.footerModel.setRowColumnWidth(0, 0, 0);
			this.footerModel.setRowColumnWidth(1, 0, 1);
			this.footerModel.setRowHeight(0, 1, _GarteNor.Images.bgQuoteFooter_u.getImage().getHeight());
			Background bgQuoteFooter_u = Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_u.getImage(), 0);
			Background bgQuoteFooter_f = Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_f.getImage(), 0);
			footerSection.setCellBackground(bgQuoteFooter_u);
			footerSection.setFocusedCellBackground(bgQuoteFooter_f);

			// disclaimer model
			disclaimerModel.addFooterComponent(_GarteNor.Strings.labelDisclaimerLink.getString(), footerTextModel, "halign=left");
			disclaimerModel.setFooterVGap(2);
			disclaimerModel.setFooterHGap(5);
			disclaimerModel.setFooterColumnWidth(0, 0, 1);
			disclaimerSection.setDataModel(disclaimerModel);

			// Section order fixes the on-screen order: stocks, then options, then the quote
			// footer, then the disclaimer link.
			table.addSection(stockSection);
			table.addSection(optionSection);
			table.addSection(footerSection);
			table.addSection(disclaimerSection);

			// The empty-state panel sits in its own row above the table and starts hidden; the
			// update methods show it in place of the header and table when there is nothing to
			// list.
			startNewRow();
			add(emptyPanel, "hfill=fill,vfill=fill");
			emptyPanel.setVisible(false);
			// The row index returned here is used to let the table's row stretch to fill the
			// remaining height.
			int row = startNewRow();
			add(table, "hfill=fill,vfill=fill");
			this.setRowHeight(row, 0, 1);

		} catch (Throwable e) {
			throw new VScriptRuntimeException("WatchListPanel__onCreate", e);
		}
	};

	@Override
	public void applyVisualStyle(Widget widget, Stylizable stylizable) {
	};

	/**
	 * Builds one stock row layout: a 5-pixel spacer, symbol, last price, one or two change columns
	 * and an arrow stamp, then sets the column widths to match the header.
	 */
	public void createModel(MultiRowSectionComponent model, boolean main) {
		try {
			
			//##<stockSpacer><Symbol><Price><ChangeDollar><ChangePercent><arrow>
			model.addRowSpacer(5, 0, "halign=left");
			model.addRowComponent("Symbol", symbolModel, "hfill=fill,vfill=fill");
			model.addRowComponent("Last", priceModel, "halign=right");
			// Only the main model shows Change $; the other model shows Change % instead when the
			// toggle is enabled. With the toggle disabled the main model shows both.
			if (main) {
				model.addRowComponent("Change $", changeModel, "halign=right");
			}
			if (!main || !_GarteNor.isColumnToggleEnabled()) {
				model.addRowComponent("Change %", changePctModel, "halign=right");
			}
			// The arrow stamp takes the last content column, sized by colWidth3 in toggle mode or
			// colWidth4 otherwise.
			model.addRowStamp(_GarteNor.arrowStamp, "halign=right,valign=center");
			model.setRowHeight(0, 1,  _GarteNor.defaultStyle.rowHeightLarge);
			model.setRowColumnWidth(0, 1, 5);
			model.setRowColumnWidth(1, 1, colWidth0);
			model.setRowColumnWidth(2, 1, colWidth1);
			model.setRowColumnWidth(3, 1, colWidth2);
			model.setRowColumnWidth(4, 1, colWidth3);
			// Without the toggle, column 4 holds Change % and is narrowed by 10 pixels, column 5
			// holds the arrow, and a trailing spacer is added and set to 10 pixels, so the row
			// keeps the same total width.
			if (!_GarteNor.isColumnToggleEnabled()) {
				// extra column when both change columns are shown
				model.setRowColumnWidth(4, 1, colWidth3 - 10);
				model.setRowColumnWidth(5, 1, colWidth4);
				model.addRowSpacer(5, 0, "halign=left");
				model.setRowColumnWidth(6, 1, 10);
			}
			
		} catch (Throwable e) {
			throw new VScriptRuntimeException("createModel", e);
		}
	};

	/**
	 * Builds the option row layout across three row lines: the three description lines stack in
	 * one column while spacer, price, change columns and an empty stamp span all three lines.
	 */
	public void createOptionModel(MultiRowSectionComponent model, boolean main) {
		try {
			//##<optionSpacer rowspan=3><optionDesc><Price rowspan=3><ChangeDollar rowspan=3><ChangePercent rowspan=3><arrow rowspan=3>
			model.addRowSpacer(5, 0, "rowspan=3,halign=left");
			model.addRowComponent("Description", optionDescModel1, "halign=left,valign=bottom");
			model.addRowComponent("Last", priceModel, "rowspan=3,halign=right,valign=center");
			if (main) {
				model.addRowComponent("Change $", changeModel, "rowspan=3,halign=right,valign=center");
			}
			if (!main || !_GarteNor.isColumnToggleEnabled()) {
				model.addRowComponent("Change %", changePctModel, "rowspan=3,halign=right,valign=center");
			}
			model.addRowStamp(emptyStamp, "rowspan=3,halign=right,valign=center");
			// Each startNewRowLine moves on to the next of the three description lines; the
			// row-spanning cells from the first line cover the height of all three.
			model.startNewRowLine();
			model.addRowComponent("Description", optionDescModel2, "halign=left,valign=center");
			model.startNewRowLine();
			model.addRowComponent("Description", optionDescModel3, "halign=left,valign=top");
			
			// Each of the three lines gets a fraction of the large row height, 0.8 on BlackBerry
			// and 0.6 elsewhere; for example a large row height of 40 gives three 32-pixel lines
			// (96 total) on BlackBerry and three 24-pixel lines (72 total) elsewhere, truncated by
			// the int cast.
			double rowHeightProportional = ApplicationDevice.isBlackberry() ? 0.8 : 0.6;
			
			model.setRowHeight(0, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * rowHeightProportional));
			model.setRowHeight(1, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * rowHeightProportional));
			model.setRowHeight(2, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * rowHeightProportional));
			model.setRowColumnWidth(0, 1, 5);
			model.setRowColumnWidth(1, 1, colWidth0);
			model.setRowColumnWidth(2, 1, colWidth1);
			model.setRowColumnWidth(3, 1, colWidth2);
			model.setRowColumnWidth(4, 1, colWidth3);
			// Same extra-column adjustment as createModel, so option rows line up with stock rows
			// and the header.
			if (!_GarteNor.isColumnToggleEnabled()) {
				// extra column when both change columns are shown
				model.setRowColumnWidth(4, 1, colWidth3 - 10);
				model.setRowColumnWidth(5, 1, colWidth4);
				model.addRowSpacer(5, 0, "halign=left");
				model.setRowColumnWidth(6, 1, 10);
			}

		} catch (Throwable e) {
			throw new VScriptRuntimeException("createOptionModel", e);
		}
	};

	@Override
	public void onCreate(Container container) {
		// Only this panel's own creation triggers the layout; creation of nested containers is
		// ignored.
		if (container == this) {
			this.WatchListPanel__onCreate(container);
		}
	};

	@Override
	public void onOpen(Container container) {
	};

	@Override
	public void onClose(Container container) {
	};

	@Override
	public void onDeactivate(Container container) {
	};

	@Override
	public void onActivate(Container container) {
	};

	/**
	 * Gives the last visible data row a rounded background: the last stock row when there are no
	 * options, otherwise the last option row. For example, with 3 stocks and 0 options row 2 of
	 * the stock section is rounded. It reads the current models, so these must have been set by
	 * updateWatchListItems.
	 */
	public void table_onCellInfo(Control control, Section section, int newRow, CellInfo info, boolean selected) {
		try {
			if (section == stockSection && newRow == currentStockModel.getRowCount() - 1 && currentOptionModel.getRowCount() == 0) {
				info.setBackground(selected ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
			}
			if (section == optionSection && newRow == currentOptionModel.getRowCount() - 1) {
				info.setBackground(selected ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
			}
		} catch (Throwable e) {
			throw new VScriptRuntimeException("table_onCellInfo", e);
		}
	};

	/**
	 * Enter on a stock row opens a quote, and enter on the quote footer opens symbol search; other
	 * sections do nothing.
	 */
	public void table_onEnterKey(Control control, Section section, int selectedRow) {
		try {
			if (section == stockSection) {
				// The symbol is taken from the stock model's current row rather than from
				// selectedRow; a null symbol leaves the screen unchanged.
				String symbol = _GarteNor.vrpcGetWatchList.WatchListItem.Symbol.getStringValue(currentStockModel.getRow());
				if (symbol != null) {
					_GarteNor.mainScreen.getQuote(symbol);
				}
			} else if (section == footerSection) {
				_GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL);
				_GarteNor.getFindSymbolPanel().setTargetMode(0, null);
			}
		} catch (Throwable e) {
			throw new VScriptRuntimeException("table_onEnterKey", e);
		}
	};

	/**
	 * Swaps between the Change $ and Change % model pairs. The button text names the column now
	 * shown, and the header is refreshed so it shows the new label.
	 */
	public void toggleBtn_onClick(Control control) {
		try {
			// The stock section is detached before the new model is attached.
			stockSection.setDataModel(null);
			if (currentStockModel == stockModel1) {
				toggleBtn.setText("Change %");
				this.currentStockModel = stockModel2;
				this.currentOptionModel = optionModel2;
			} else {
				toggleBtn.setText("Change $");
				this.currentStockModel = stockModel1;
				this.currentOptionModel = optionModel1;
			}
			stockSection.setDataModel(currentStockModel);
			optionSection.setDataModel(currentOptionModel);
			table.reload();
			tableHeaderPanel.refresh();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("toggleBtn_onClick", e);
		}
	};

	/**
	 * Writes the loaded watch list to the application's cache: the first header row's name and id,
	 * then the symbol of every item row, replacing all previous cached symbols. With no items the
	 * cache is saved empty.
	 */
	public void updateCachedWatchList() {
		try {
			// save the watch list properties...
			DataRowSet rowset = _GarteNor.vrpcGetWatchList.WatchList.getRowSet();
			DataRow row = rowset.first();
			if (row != null) {
				String id = _GarteNor.vrpcGetWatchList.WatchList.Id.getStringValue(row);
				String name = _GarteNor.vrpcGetWatchList.WatchList.Name.getStringValue(row);
				_GarteNor.saveWatchListId(name, id);
			}
			// save the watch list items...
			_GarteNor.watchlistCache.removeAllItems();
			rowset = _GarteNor.vrpcGetWatchList.WatchListItem.getRowSet();
			row = rowset.first();
			while (row != null) {
				String symbol = _GarteNor.vrpcGetWatchList.WatchListItem.Symbol.getStringValue(row);
				String type = _GarteNor.vrpcGetWatchList.WatchListItem.Type.getStringValue(row);
				_GarteNor.watchlistCache.addItem(symbol);
				row = rowset.next();
			}
			_GarteNor.saveWatchlistCache(_GarteNor.watchlistCache);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("updateCachedWatchList", e);
		}
	};

	/**
	 * Rebuilds the picker from the list of watch lists, chooses which list to show, and either
	 * shows the empty state or fetches that list's items.
	 */
	public void updateWatchListData() {
		try {
			// Both lists are cleared together so their indexes stay in step.
			watchListNames.removeAllItems();
			watchListIds.removeAllItems();
			DataRowSet rowset = _GarteNor.vrpcGetWatchListIds.WatchList.getRowSet();
			DataRow row = rowset.first();
			int i = 0;
			String id;
			String name;
			while (row != null) {
				id = _GarteNor.vrpcGetWatchListIds.WatchList.Id.getStringValue(row);
				watchListIds.addItem(id);
				name = _GarteNor.vrpcGetWatchListIds.WatchList.Name.getStringValue(row);
				watchListNames.addItem(name);
				// Within one row the main screen's target id is checked before the cached id, and
				// a later matching row overwrites an earlier one, so the last match wins; if
				// nothing matches, the previous index is kept.
				if (StringUtils.equals(id, _GarteNor.mainScreen.targetWatchListId)) selectedWatchListIndex = i;
				else if (StringUtils.equals(id, _GarteNor.watchlistCacheId)) selectedWatchListIndex = i;
				i = i + 1;
				row = rowset.next();
			}
			// The range check runs before the two extra entries are added, so a stale index is
			// reset to 0; for example index 3 after the lists shrank from 4 to 2 becomes 0, and
			// with no lists at all it also becomes 0.
			if (selectedWatchListIndex > watchListIds.length() - 1) selectedWatchListIndex = 0;
			// These two entries always follow the real lists; watchlistPicker_onValueChange
			// recognises them by the ids "-1" and "-2".
			watchListIds.addItem("-1");
			watchListNames.addItem("Create Watch List");
			watchListIds.addItem("-2");
			watchListNames.addItem("Delete Watch List");
			_GarteNor.setPickerElements(watchlistPicker, watchListNames);
			// A count of zero means the account has no watch lists: the cached id and symbols are
			// cleared and saved, the picker shows no selection, and the empty panel replaces the
			// header and table.
			if (i == 0) {
				_GarteNor.watchlistCache.removeAllItems();
				_GarteNor.saveWatchListId("", "");
				_GarteNor.saveWatchlistCache(_GarteNor.watchlistCache);
				watchlistPicker.setSelectedIndex(-1);
				emptyPanel.setEmptyState("This is where you come in. ", "Create a watch list.");
				emptyPanel.setVisible(true);
				tableHeaderPanel.setVisible(false);
				table.setVisible(false);
				refresh();
			} else {
				emptyPanel.setVisible(false);
				tableHeaderPanel.setVisible(true);
				table.setVisible(true);
				refresh();
				// A pending new list name overrides the index chosen above; the first name that
				// matches is selected and the name is cleared so it applies only once.
				if (NEW_WATCHLIST_CREATED != null) {
					for (int wlidx = 0; wlidx < watchListNames.length(); wlidx = wlidx + 1) {
						if (watchListNames.getItem(wlidx).equals(NEW_WATCHLIST_CREATED)) {
							selectedWatchListIndex = wlidx;
							break;
						}
					}
					NEW_WATCHLIST_CREATED = null;
				}
				watchlistPicker.setSelectedIndex(selectedWatchListIndex);
				this.getWatchListItems(selectedWatchListIndex);
			}
		} catch (Throwable e) {
			throw new VScriptRuntimeException("updateWatchListData", e);
		}
	};

	/**
	 * Loads the current list's items into both stock models and both option models, resets the
	 * view to the Change $ pair, and shows either the table or the empty state.
	 */
	public void updateWatchListItems() {
		try {
			// The cache is saved from the same request data before the models are filled.
			updateCachedWatchList();
			// Each section is detached before its models get new rows and is then reattached to
			// the suffix 1 model, so the toggle always starts from Change $ after a reload.
			stockSection.setDataModel(null);
			stockModel1.setRows(_GarteNor.vrpcGetWatchList.WatchListItem.getStocksAndFunds());
			stockModel2.setRows(_GarteNor.vrpcGetWatchList.WatchListItem.getStocksAndFunds());
			stockSection.setDataModel(stockModel1);
			currentStockModel = stockModel1;
			toggleBtn.setText("Change $");
			tableHeaderPanel.refresh();
			optionSection.setDataModel(null);
			optionModel1.setRows(_GarteNor.vrpcGetWatchList.WatchListItem.getOptions());
			optionModel2.setRows(_GarteNor.vrpcGetWatchList.WatchListItem.getOptions());
			optionSection.setDataModel(optionModel1);
			currentOptionModel = optionModel1;
			// The list counts as empty only when both the stock and option models have no rows;
			// then the empty panel asks the user to add a symbol.
			if (currentStockModel.getRowCount() <= 0 && currentOptionModel.getRowCount() <= 0) {
				emptyPanel.setEmptyState("Make it yours. Add a symbol to this watch list.", null);
				emptyPanel.setVisible(true);
				tableHeaderPanel.setVisible(false);
				table.setVisible(false);
			} else {
				emptyPanel.setVisible(false);
				tableHeaderPanel.setVisible(true);
				table.setVisible(true);
				// The footer shows the first summary quote row, and the table is reloaded only
				// when it is visible.
				footerModel.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst());
				footerSection.setDataModel(footerModel);
				table.reload();
			}
			refresh();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("updateWatchListItems", e);
		}
	};

	/**
	 * Responds only to a real change: a cleared picker (negative index) or reselecting the shown
	 * list is ignored.
	 */
	public void watchlistPicker_onValueChange(Control control) {
		try {
			if (watchlistPicker.getSelectedIndex() >= 0 && watchlistPicker.getSelectedIndex() != selectedWatchListIndex) {
				String id = watchListIds.getItem(watchlistPicker.getSelectedIndex());
				// "-1" and "-2" are the create and delete entries appended to the picker
				if (id.equals("-1")) {
					_GarteNor.mainScreen.showCreateWatchListScreen();
					// After starting list creation, the picker is put back on the list still
					// shown, so the "Create Watch List" entry does not stay selected.
					watchlistPicker.setSelectedIndex(selectedWatchListIndex);
				} else if (id.equals("-2")) {
					// The delete entry only starts the delete flow; the picker is not reset here
					// and the shown list stays selected in selectedWatchListIndex.
					_GarteNor.mainScreen.getWatchListsToDelete();
				} else {
					selectedWatchListIndex = watchlistPicker.getSelectedIndex();
					this.getWatchListItems(selectedWatchListIndex);
				}
			}
		} catch (Throwable e) {
			throw new VScriptRuntimeException("watchlistPicker_onValueChange", e);
		}
	};

}
