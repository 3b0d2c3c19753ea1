/*
 * Builds and runs a market summary screen: a single grouped table with five sections for index
 * quotes, a watchlist title bar, watchlist quotes, an "As Of" footer and a disclaimer link.
 * Callers create the panel with the constructor and then call _SummaryPanel_, which creates every
 * component and registers the panel as listener on itself and on the table; onCreate then computes
 * column widths and binds display components to fields of the summary-quote data source.
 * updateMarketSummaryData fills the section models from the quote row set, shows the table and
 * reloads it. The index and watchlist sections each have two row models, and Enter on their
 * headers swaps between them; Enter on rows, the title, the footer or the disclaimer navigates
 * elsewhere.
 */
package GarteNor.Markets.SummaryPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.NumberFormatComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

/**
 * Acts as its own container and table listener; the generic callbacks below forward to the table_
 * handlers only when the event comes from table, and events from other controls are ignored.
 */
public class SummaryPanel_ extends TablePanel implements ContainerListener, SectionedTableActionListener {
  
  /**
   * Set by _SummaryPanel_ from the running application; every style, image, data source and
   * navigation call goes through it, so it must be set before onCreate runs.
   */
  public GarteNor_ _GarteNor;
  
  public GroupedTableControl table;
  public SectionedTableComponent tableModel;
  public Section summarySection, wlTitleSection;
  public Section watchlistSection, footerSection;
  public Section disclaimerSection;
  public MultiRowSectionComponent footerModel;
  public MultiRowSectionComponent disclaimerModel;
  /**
   * Each pair differs only in its change column: model 1 shows the dollar change and model 2 the
   * percent change.
   */
  public MultiRowSectionComponent summaryModel1, watchlistModel1;
  public MultiRowSectionComponent summaryModel2, watchlistModel2;
  /**
   * Start as separate, empty models created in _SummaryPanel_; updateMarketSummaryData points them
   * at the first variant, table_onHeaderEnterKey flips them, and table_onCellInfo reads their row
   * counts.
   */
  public MultiRowSectionComponent currentSummaryModel, currentWatchlistModel;
  public MultiRowSectionComponent summaryTitleModel, wlTitleModel;
  
  /**
   * These component instances are added to both summary models, so their formatting is set once in
   * onCreate and shared by both variants.
   */
  public TextComponent symbolModel, priceModel;
  public NumberFormatComponent changeModel, changePctModel;
  
  /**
   * Shared in the same way by both watchlist models.
   */
  public TextComponent wlSymbolModel;
  public NumberFormatComponent wlPriceModel;
  public NumberFormatComponent wlChangeModel, wlChangePctModel;
  
  public TextComponent titleTextModel;
  
  public ScrollIndicator scrollIndicator;
  
  /**
   * Filled in onCreate and read by the create*Model methods; in column-toggle mode only colWidth0
   * to colWidth3 are computed and colWidth4 stays 0.
   */
  public int colWidth0, colWidth1, colWidth2, colWidth3, colWidth4;
  
  /**
   * True until the first updateMarketSummaryData call, which uses it to adjust the header toolbar
   * and back button only once.
   */
  public boolean isFirstView;
  
  public SummaryPanel_(UIApplication app, String name) {
    super(app, name);
  }

  /**
   * Unregisters the listeners before the base class is destroyed; any failure is wrapped in a
   * VScriptRuntimeException tagged with the method name, as in every method here.
   */
  public void destroy() {
    try {
      _D_SummaryPanel_();
      super.destroy();
    } catch (Throwable t) {
      throw new VScriptRuntimeException("destroy", t);
    }
  }

  /**
   * Undoes both listener registrations made in _SummaryPanel_; if that initialiser never ran,
   * table is null and the resulting exception is wrapped and rethrown.
   */
  public SummaryPanel_ _D_SummaryPanel_() {
    try {
      removeListener(this);
      table.removeListener(this);
      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_D_SummaryPanel_", t);
    }
  }

  /**
   * Second initialisation step that the constructor does not perform: it creates every section,
   * model and component used by onCreate and the handlers, then returns this so it can be chained
   * onto the constructor.
   */
  public SummaryPanel_ _SummaryPanel_() {
    try {
      _GarteNor = (GarteNor_)getApplication();
      table = new GroupedTableControl(getApplication(), "table");
      tableModel = new SectionedTableComponent(getApplication(), "tableModel");
      summarySection = new Section(getApplication(), "summarySection");
      wlTitleSection = new Section(getApplication(), "wlTitleSection");
      watchlistSection = new Section(getApplication(), "watchlistSection");
      footerSection = new Section(getApplication(), "footerSection");
      disclaimerSection = new Section(getApplication(), "disclaimerSection");
      summaryModel1 = new MultiRowSectionComponent(getApplication(), "summaryModel1");
      watchlistModel1 = new MultiRowSectionComponent(getApplication(), "watchlistModel1");
      summaryModel2 = new MultiRowSectionComponent(getApplication(), "summaryModel2");
      watchlistModel2 = new MultiRowSectionComponent(getApplication(), "watchlistModel2");
      currentSummaryModel = new MultiRowSectionComponent(getApplication(), "currentSummaryModel");
      currentWatchlistModel = new MultiRowSectionComponent(getApplication(), "currentWatchlistModel");
      summaryTitleModel = new MultiRowSectionComponent(getApplication(), "summaryTitleModel");
      wlTitleModel = new MultiRowSectionComponent(getApplication(), "wlTitleModel");
      footerModel = new MultiRowSectionComponent(getApplication(), "footerModel");
      disclaimerModel = new MultiRowSectionComponent(getApplication(), "disclaimerModel");
      symbolModel = new TextComponent(getApplication(), "symbolModel");
      priceModel = new TextComponent(getApplication(), "priceModel");
      changeModel = new NumberFormatComponent(getApplication(), "changeModel");
      changePctModel = new NumberFormatComponent(getApplication(), "changePctModel");
      wlSymbolModel = new TextComponent(getApplication(), "wlSymbolModel");
      wlPriceModel = new NumberFormatComponent(getApplication(), "wlPriceModel");
      wlChangeModel = new NumberFormatComponent(getApplication(), "wlChangeModel");
      wlChangePctModel = new NumberFormatComponent(getApplication(), "wlChangePctModel");
      titleTextModel = new TextComponent(getApplication(), "titleTextModel");
      scrollIndicator = new ScrollIndicator();
      colWidth0 = 0;
      colWidth1 = 0;
      colWidth2 = 0;
      colWidth3 = 0;
      colWidth4 = 0;
      // Lets updateMarketSummaryData recognise the first data load.
      isFirstView = true;
      addListener(this);
      table.addListener(this);
      _I_TablePanel();
      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_SummaryPanel_", t);
    }
  }

  public void onFocusLost(Control control) {
  }

  public void onFocusGained(Control control) {
  }

  public void onClick(Control control) {
  }

  public void onSelectionChanged(Control control, Section section, int row) {
  }

  public void onHeaderInfo(Control control, Section section, HeaderInfo headerInfo, boolean selected) {
  }

  public void onFooterSelectionChanged(Control control, Section section) {
  }

  /**
   * Only cell rendering, header Enter, footer Enter and row Enter are handled; the other callbacks
   * above are deliberately empty.
   */
  public void onCellInfo(Control control, Section section, int row, CellInfo cellInfo, boolean selected) {
    if (control == table) {
      table_onCellInfo(control, section, row, cellInfo, selected);
    }
  }

  public void onHeaderSelectionChanged(Control control, Section section) {
  }

  public void onHeaderEnterKey(Control control, Section section) {
    if (control == table) {
      table_onHeaderEnterKey(control, section);
    }
  }

  public void onFooterEnterKey(Control control, Section section) {
    if (control == table) {
      table_onFooterEnterKey(control, section);
    }
  }

  public void onFooterInfo(Control control, Section section, FooterInfo footerInfo, boolean selected) {
  }

  public void onEnterKey(Control control, Section section, int row) {
    if (control == table) {
      table_onEnterKey(control, section, row);
    }
  }

  /**
   * Builds a new header label on each call, so every model gets its own header instances in the
   * label font with black text.
   */
  public TextComponent getNewHeader(String value, int alignment) {
    try {
      TextComponent headerModel = new TextComponent(getApplication(), "textmodel");
      headerModel.setText(value);
      headerModel.setFont(_GarteNor.defaultStyle.labelValueFont);
      headerModel.setForeColor(ApplicationColors.Black);
      return headerModel;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("getNewHeader", t);
    }
  }

  /**
   * Applies the application's default style to the given target; applyVisualStyle routes here only
   * when the widget is this panel.
   */
  public void SummaryPanel__applyVisualStyle(Widget widget, Stylizable target) {
    try {
      target.applyVisualStyle(_GarteNor.defaultStyle);
    } catch (Throwable t) {
      throw new VScriptRuntimeException("SummaryPanel__applyVisualStyle", t);
    }
  }

  public void SummaryPanel__onCreate(Container container) {
    try {
      // In column-toggle mode only one change column is shown at a time and the header toggles it,
      // so the width is split into four columns instead of five.
      if (_GarteNor.isColumnToggleEnabled()) {
        colWidth0 = _GarteNor.percentsToPixels(37) - 10;
        colWidth1 = _GarteNor.percentsToPixels(28);
        colWidth2 = _GarteNor.percentsToPixels(28);
        // The last column takes whatever remains so the widths add up to exactly the screen width
        // minus 10; for example on a 320-pixel screen with 108, 90 and 90 for the first three,
        // colWidth3 = 320 - 288 - 10 = 22.
        colWidth3 = ApplicationDevice.getScreenWidth() - (colWidth0 + colWidth1 + colWidth2) - 10;
      } else {
        colWidth0 = _GarteNor.percentsToPixels(27) - 10;
        colWidth1 = _GarteNor.percentsToPixels(25);
        colWidth2 = _GarteNor.percentsToPixels(21);
        colWidth3 = _GarteNor.percentsToPixels(19);
        // Same remainder rule over five columns, absorbing any rounding in percentsToPixels.
        colWidth4 = ApplicationDevice.getScreenWidth() - (colWidth0 + colWidth1 + colWidth2 + colWidth3) - 10;
      }
      setColumnWidth(0, 0, 1);
      scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
      scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
      table.setScrollIndicator(scrollIndicator);
      table.disableHorizontalScroll();
      // Each display component is bound to a field of the MiniDisplayQuote data source, so a row
      // model renders that field for each row it is given in updateMarketSummaryData.
      symbolModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.IndexDisplayName);
      symbolModel.setForeColor(ApplicationColors.Black);
      symbolModel.setFont(_GarteNor.defaultStyle.summaryBoldFont);
      priceModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.QuotePrice);
      priceModel.setFont(_GarteNor.defaultStyle.summaryFont);
      priceModel.setForeColor(ApplicationColors.Black);
      changeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.QuoteChange);
      changeModel.setForeColor(ApplicationColors.Green);
      // Change values default to green and switch to red when negative, shown with two decimals.
      changeModel.setNegativeAsRed(true);
      changeModel.setPrecision(2);
      changeModel.setFont(_GarteNor.defaultStyle.summaryFont);
      changePctModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.QuotePercentChange);
      changePctModel.setForeColor(ApplicationColors.Green);
      changePctModel.setNegativeAsRed(true);
      changePctModel.setSuffix("%");
      changePctModel.setPrecision(2);
      changePctModel.setFont(_GarteNor.defaultStyle.summaryFont);
      wlSymbolModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.SymbolDisplayName);
      wlSymbolModel.setForeColor(ApplicationColors.Black);
      wlSymbolModel.setFont(_GarteNor.defaultStyle.summaryBoldFont);
      // The watchlist price uses the numeric price field with a "$" prefix and two decimals, while
      // the index price above shows the text field as it is.
      wlPriceModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.QuotePriceNumeric);
      wlPriceModel.setPrecision(2);
      wlPriceModel.setPrefix("$");
      wlPriceModel.setForeColor(ApplicationColors.Black);
      wlPriceModel.setFont(_GarteNor.defaultStyle.summaryFont);
      wlChangeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.QuoteChange);
      wlChangeModel.setPrecision(2);
      wlChangeModel.setPrefix("$");
      wlChangeModel.setForeColor(ApplicationColors.Green);
      wlChangeModel.setNegativeAsRed(true);
      wlChangeModel.setFont(_GarteNor.defaultStyle.summaryFont);
      wlChangePctModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.QuotePercentChange);
      wlChangePctModel.setPrecision(2);
      wlChangePctModel.setSuffix("%");
      wlChangePctModel.setForeColor(ApplicationColors.Green);
      wlChangePctModel.setNegativeAsRed(true);
      wlChangePctModel.setFont(_GarteNor.defaultStyle.summaryFont);
      // Local components: the disclaimer link text goes only into disclaimerModel, and the "As Of"
      // label and time go only into footerModel.
      TextComponent footerTextModel = new TextComponent(getApplication(), "footerTextModel");
      footerTextModel.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
      footerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
      footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
      footerTextModel.setFocusedForeColor(Colors_.INGOrange);
      Stamp currentTimeLabel = new Stamp();
      currentTimeLabel.setText("As Of:");
      currentTimeLabel.setFont(_GarteNor.defaultStyle.labelValueFont);
      currentTimeLabel.setForeColor(Colors_.INGFooterFrey);
      currentTimeLabel.setFocusedForeColor(Colors_.INGFooterFrey);
      TextComponent currentTimeModel = new TextComponent(getApplication(), "quoteTimeModel");
      currentTimeModel.setFont(_GarteNor.defaultStyle.labelFont);
      currentTimeModel.setForeColor(Colors_.INGFooterFrey);
      currentTimeModel.setFocusedForeColor(Colors_.INGFooterFrey);
      // The time shown comes from the AsOfDate field of the row given to footerModel, which is the
      // first quote row.
      currentTimeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.AsOfDate);
      // These calls read colWidth0 to colWidth3 and the shared display components, so they must
      // run after the widths and formats above are set.
      createSummaryModel(summaryModel1);
      createSummaryModel(summaryModel2);
      createWatchListModel(watchlistModel1);
      createWatchListModel(watchlistModel2);
      // The edit icon sits at the right of the watchlist title row; Enter on that section opens
      // watchlist editing or sign-in.
      Stamp editStamp = new Stamp();
      editStamp.setImage(_GarteNor.Images.btnEdit_u.getImage());
      editStamp.setFocusedImage(_GarteNor.Images.btnEdit_f.getImage());
      editStamp.setSelectedImage(_GarteNor.Images.btnEdit_f.getImage());
      titleTextModel.setText(_GarteNor.watchlistCacheName);
      titleTextModel.setFont(_GarteNor.defaultStyle.largeTableFont);
      titleTextModel.setForeColor(ApplicationColors.White);
      titleTextModel.setFocusedForeColor(ApplicationColors.White);
      // Title row layout: a 10-pixel spacer, the watchlist name filling the width, then the edit
      // stamp, matching row columns 0, 1 and 2.
      wlTitleModel.addHeaderSpacer(0, 5, "halign=left");
      wlTitleModel.setHeaderRowHeight(0, 1, 10);
      wlTitleModel.addRowSpacer(10, 0, "halign=left");
      wlTitleModel.addRowComponent(_GarteNor.watchlistCacheName, titleTextModel, "halign=left,hfill=fill");
      wlTitleModel.addRowStamp(editStamp, "halign=right");
      wlTitleModel.setRowColumnWidth(0, 1, 10);
      wlTitleModel.setRowColumnWidth(1, 0, 1);
      wlTitleModel.setRowColumnWidth(2, 0, 0);
      // Row height equals the header background image height so the tiled background set below
      // fits the title bar.
      wlTitleModel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeader.getImage().getHeight());
      wlTitleSection.setDataModel(wlTitleModel);
      footerModel.addHeaderSpacer(5, 5, "halign=left");
      footerModel.setHeaderRowHeight(0, 1, 10);
      footerModel.setRowHGap(5);
      footerModel.addRowSpacer(5, 0, "halign=left");
      footerModel.addRowStamp(currentTimeLabel, "halign=left");
      footerModel.addRowComponent("<QuoteDisplayDateTime>", currentTimeModel, "halign=left");
      footerModel.setRowColumnWidth(0, 1, 5);
      footerModel.setRowColumnWidth(1, 0, 0);
      footerModel.setRowColumnWidth(2, 0, 1);
      footerModel.setRowHeight(0, 1, _GarteNor.Images.bgQuoteFooter_u.getImage().getHeight());
      // The footer row switches between its normal and focused background images when it gains
      // focus.
      footerSection.setCellBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_u.getImage(), 0));
      footerSection.setFocusedCellBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_f.getImage(), 0));
      // The disclaimer link is a footer cell of its own section, reached through onFooterEnterKey;
      // setFooterCouldBeSelected(true) below is what makes it selectable.
      disclaimerModel.addFooterComponent(_GarteNor.Strings.labelDisclaimerLink.getString(), footerTextModel, "halign=left");
      disclaimerModel.setFooterVGap(2);
      disclaimerModel.setFooterHGap(10);
      disclaimerModel.setFooterColumnWidth(0, 0, 1);
      disclaimerSection.setDataModel(disclaimerModel);
      // Headers can be selected only in column-toggle mode, because header Enter is what swaps the
      // change column.
      table.setHeaderCouldBeSelected(_GarteNor.isColumnToggleEnabled());
      table.setFooterCouldBeSelected(true);
      table.disableHorizontalScroll();
      table.setGridLineThickness(0);
      table.setDataModel(tableModel);
      // Corner arc of the title bar background: 4 on low-resolution Android devices, 6 otherwise.
      int arcDiameter = (ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice()) ? 4 : 6;
      Background bg = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgTableHeader.getImage(), arcDiameter, arcDiameter);
      Background headerBg = Background.createColorRectangleBackground(Colors_.INGBgTable, ApplicationColors.DarkGray, 1);
      // These are the defaults for all rows; table_onCellInfo replaces the background of the last
      // row with a rounded one.
      summarySection.setCellBackground(_GarteNor.tableBackgroundShort_u);
      summarySection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
      summarySection.setHeaderBackground(headerBg);
      summarySection.setFocusedHeaderBackground(headerBg);
      wlTitleSection.setCellBackground(bg);
      wlTitleSection.setFocusedCellBackground(bg);
      watchlistSection.setCellBackground(_GarteNor.tableBackground_u);
      watchlistSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
      watchlistSection.setHeaderBackground(headerBg);
      watchlistSection.setFocusedHeaderBackground(headerBg);
      // The handlers identify each section by reference to these fields, not by position.
      table.addSection(summarySection);
      table.addSection(wlTitleSection);
      table.addSection(watchlistSection);
      table.addSection(footerSection);
      table.addSection(disclaimerSection);
      add(table, "hfill=fill,vfill=fill");
      setRowHeight(0, 0, 1);
      // Stays hidden until updateMarketSummaryData has supplied rows.
      table.setVisible(false);
    } catch (Throwable t) {
      throw new VScriptRuntimeException("SummaryPanel__onCreate", t);
    }
  }

  public void applyVisualStyle(Widget widget, Stylizable target) {
    if (widget == this) {
      SummaryPanel__applyVisualStyle(widget, target);
    }
  }

  /**
   * Header cells are added in order as spacer, Index, pipe, Last, pipe, then either one toggle
   * stamp and a spacer (columns 0 to 6) or Change, pipe, Change % and a spacer (columns 0 to 8);
   * the width calls below use these column indexes.
   */
  public void createSummaryModel(MultiRowSectionComponent model) {
    try {
      model.addHeaderSpacer(10, 0, "halign=left");
      model.addHeaderComponent("Index", getNewHeader("Index", 0), "halign=left");
      model.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
      model.addHeaderComponent("Last", getNewHeader("Last", 2), "halign=right");
      model.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
      if (_GarteNor.isColumnToggleEnabled()) {
        // The toggle stamp label tells the user which change column this model shows.
        if (model == summaryModel1) {
          model.addHeaderStamp(_GarteNor.getToggleStamp("Change"), "hfill=fill");
        } else if (model == summaryModel2) {
          model.addHeaderStamp(_GarteNor.getToggleStamp("Change %"), "hfill=fill");
        }
        model.addHeaderSpacer(10, 0, "halign=left");
      } else {
        model.addHeaderComponent("Change", getNewHeader("Change", 2), "halign=right");
        model.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
        model.addHeaderComponent("Change %", getNewHeader("Change %", 2), "halign=right");
        model.addHeaderSpacer(10, 0, "halign=left");
      }
      model.setHeaderColumnWidth(0, 1, 10);
      model.setHeaderColumnWidth(1, 1, colWidth0 - 6);
      model.setHeaderColumnWidth(2, 1, 11);
      model.setHeaderColumnWidth(3, 1, colWidth1 - 6);
      model.setHeaderColumnWidth(4, 1, 11);
      if (_GarteNor.isColumnToggleEnabled()) {
        model.setHeaderColumnWidth(5, 1, colWidth2 - 6);
        model.setHeaderColumnWidth(6, 1, 10);
      } else {
        model.setHeaderColumnWidth(5, 1, colWidth2 - 11);
        model.setHeaderColumnWidth(6, 1, 11);
        model.setHeaderColumnWidth(7, 0, 1);
        model.setHeaderColumnWidth(8, 1, 10);
      }
      model.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
      model.addRowSpacer(10, 0, "halign=left");
      model.addRowComponent("Index", symbolModel, "halign=left");
      model.addRowComponent("Last", priceModel, "halign=right");
      // The third row column is the dollar change for model 1 and the percent change for model 2.
      if (model == summaryModel1) {
        model.addRowComponent("Change", changeModel, "halign=right");
      } else if (model == summaryModel2) {
        model.addRowComponent("Change %", changePctModel, "halign=right");
      }
      // Without column toggling a Change % column and a trailing spacer are appended.
      if (!_GarteNor.isColumnToggleEnabled()) {
        model.addRowComponent("Change %", changePctModel, "halign=right");
        model.addRowSpacer(10, 0, "halign=left");
      }
      // Rows are 1.2 times the large row height, truncated by the cast; for example 25 gives 30
      // and 27 gives 32.
      model.setRowHeight(0, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * 1.2));
      model.setRowColumnWidth(0, 1, 10);
      model.setRowColumnWidth(1, 1, colWidth0);
      model.setRowColumnWidth(2, 1, colWidth1);
      model.setRowColumnWidth(3, 1, colWidth2);
      if (!_GarteNor.isColumnToggleEnabled()) {
        model.setRowColumnWidth(4, 0, 1);
        model.setRowColumnWidth(5, 1, 10);
      }
    } catch (Throwable t) {
      throw new VScriptRuntimeException("createSummaryModel", t);
    }
  }

  /**
   * Same header layout as createSummaryModel with a Symbol column; each row ends with the shared
   * arrow stamp, giving row columns 0 to 4 in toggle mode and 0 to 5 otherwise.
   */
  public void createWatchListModel(MultiRowSectionComponent model) {
    try {
      model.addHeaderSpacer(10, 0, "halign=left");
      model.addHeaderComponent("Symbol", getNewHeader("Symbol", 0), "halign=left");
      model.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
      model.addHeaderComponent("Last", getNewHeader("Last", 2), "halign=right");
      model.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
      if (_GarteNor.isColumnToggleEnabled()) {
        if (model == watchlistModel1) {
          model.addHeaderStamp(_GarteNor.getToggleStamp("Change $"), "hfill=fill");
        } else if (model == watchlistModel2) {
          model.addHeaderStamp(_GarteNor.getToggleStamp("Change %"), "hfill=fill");
        }
        model.addHeaderSpacer(10, 0, "halign=left");
      } else {
        model.addHeaderComponent("Change", getNewHeader("Change", 2), "halign=right");
        model.addHeaderStamp(_GarteNor.getNewPipe(), "halign=left");
        model.addHeaderComponent("Change %", getNewHeader("Change %", 2), "halign=right");
        model.addHeaderSpacer(10, 0, "halign=left");
      }
      model.setHeaderColumnWidth(0, 1, 10);
      model.setHeaderColumnWidth(1, 1, colWidth0 - 6);
      model.setHeaderColumnWidth(2, 1, 11);
      model.setHeaderColumnWidth(3, 1, colWidth1 - 6);
      model.setHeaderColumnWidth(4, 1, 11);
      if (_GarteNor.isColumnToggleEnabled()) {
        model.setHeaderColumnWidth(5, 1, colWidth2 - 6);
        model.setHeaderColumnWidth(6, 1, 10);
      } else {
        // On iPhone the fifth header column keeps the full colWidth2 instead of losing 11 pixels.
        model.setHeaderColumnWidth(5, 1, (ApplicationDevice.isIPhone() ? colWidth2 : (colWidth2 - 11)));
        model.setHeaderColumnWidth(6, 1, 11);
        model.setHeaderColumnWidth(7, 0, 1);
        model.setHeaderColumnWidth(8, 1, 10);
      }
      model.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
      model.addRowSpacer(10, 0, "halign=left");
      model.addRowComponent("Symbol", wlSymbolModel, "halign=left");
      model.addRowComponent("Last", wlPriceModel, "halign=right");
      if (model == watchlistModel1) {
        model.addRowComponent("Change $", wlChangeModel, "halign=right");
      } else if (model == watchlistModel2) {
        model.addRowComponent("Change %", wlChangePctModel, "halign=right");
      }
      if (!_GarteNor.isColumnToggleEnabled()) {
        model.addRowComponent("Change %", wlChangePctModel, "halign=right");
      }
      model.addRowStamp(_GarteNor.arrowStamp, "halign=center,valign=center");
      model.setRowHeight(0, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge * 1.2));
      model.setRowColumnWidth(0, 1, 10);
      model.setRowColumnWidth(1, 1, colWidth0);
      model.setRowColumnWidth(2, 1, colWidth1);
      model.setRowColumnWidth(3, 1, colWidth2);
      // In toggle mode column 4 is the arrow and gets the remainder width; otherwise it is Change
      // % and the arrow moves to column 5.
      model.setRowColumnWidth(4, 1, colWidth3);
      if (!_GarteNor.isColumnToggleEnabled()) {
        model.setRowColumnWidth(5, 0, 1);
      }
    } catch (Throwable t) {
      throw new VScriptRuntimeException("createWatchListModel", t);
    }
  }

  public void onCreate(Container container) {
    if (container == this) {
      SummaryPanel__onCreate(container);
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
   * Gives the last row of the shown summary or watchlist model the rounded background, focused
   * variant when selected; for example with three index rows only row 2 gets it, and with zero
   * rows the target is -1 so no row matches.
   */
  public void table_onCellInfo(Control  control, Section section, int row, CellInfo cellInfo, boolean selected) {
    try {
      if (section == summarySection) {
        if (row == currentSummaryModel.getRowCount() - 1)
          cellInfo.setBackground(selected ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
      }
      if (section == watchlistSection) {
        if (row == currentWatchlistModel.getRowCount() - 1)
          cellInfo.setBackground(selected ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
      }
    } catch (Throwable t) {
      throw new VScriptRuntimeException("table_onCellInfo", t);
    }
  }

  /**
   * Rows of the summary section have no Enter action; only the watchlist rows, the footer and the
   * title bar navigate.
   */
  public void table_onEnterKey(Control control, Section section, int selectedRow) {
    try {
      if (section == watchlistSection) {
        // The symbol is read from the row reported by the shown watchlist model, then passed to
        // getQuote.
        String symbol = _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.Security.getStringValue(currentWatchlistModel.getRow());
        _GarteNor.mainScreen.getQuote(symbol);
      } else if (section == footerSection) {
        // Enter on the "As Of" footer opens the quotes symbol-search panel with target mode 0.
        _GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL);
        _GarteNor.getFindSymbolPanel().setTargetMode(0, null);
      } else if (section == wlTitleSection) {
        // Signed-in users go straight to editing the cached watchlist; otherwise the watchlist
        // view and panel are stored in targetView and targetPanel before the sign-in screen is
        // opened.
        if (_GarteNor.userSignedIn) {
          _GarteNor.mainScreen.getWatchListItems(_GarteNor.watchlistCacheId, _GarteNor.WATCHLIST_EDIT);
        } else {
          _GarteNor.targetView = _GarteNor.WATCHLIST;
          _GarteNor.targetPanel = _GarteNor.WATCHLIST_WATCHLIST;
          _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
        }
      }
    } catch (Throwable t) {
      throw new VScriptRuntimeException("table_onEnterKey", t);
    }
  }

  public void table_onFooterEnterKey(Control control, Section section) {
    try {
      if (section == disclaimerSection) { // open disclaimer screen
        // A new disclaimer screen is built on each Enter using the same two-step initialisation as
        // this panel, given its parent screen, then pushed.
        DisclaimerScreen_ disc = new DisclaimerScreen_(getApplication(), "disclaimerScreen")._DisclaimerScreen_();
        disc.headerPanel.setParentScreen(disc);
        disc.push(0, false);
      }
    } catch (Throwable t) {
      throw new VScriptRuntimeException("table_onFooterEnterKey", t);
    }
  }

  /**
   * Each header Enter flips the section to its other model, so current == model 1 becomes model 2
   * and anything else becomes model 1; before the first data load the current model is neither, so
   * the first flip selects model 1.
   */
  public void table_onHeaderEnterKey(Control control, Section section) {
    try {
      if (section == summarySection) {
        currentSummaryModel = (currentSummaryModel == summaryModel1) ? summaryModel2 : summaryModel1;
        summarySection.setDataModel(currentSummaryModel);
      } else if (section == watchlistSection) {
        currentWatchlistModel = (currentWatchlistModel == watchlistModel1) ? watchlistModel2 : watchlistModel1;
        watchlistSection.setDataModel(currentWatchlistModel);
      }
      // Reload and refresh run for any section, including those whose model did not change.
      table.reload();
      refresh();
    } catch (Throwable t) {
      throw new VScriptRuntimeException("table_onHeaderEnterKey", t);
    }
  }

  /**
   * Called once quote data has arrived: it stops the wait cursor, derives display names, loads
   * both variants of each section with the same rows and resets to the first variants.
   */
  public void updateMarketSummaryData() {
    try {
      _GarteNor.mainScreen.setWaitCursor(null); // stop wait cursor
      DataRowSet rowset = _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getRowSet();
      // Walks every quote row until next() returns null; an empty row set skips the loop and
      // leaves all models with no rows.
      for (DataRow row = rowset.first(); row != null; row = rowset.next()) {
        String indexName = _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.IndexName.getStringValue(row);
        String symbolName = _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.Security.getStringValue(row);
        // Copies IndexName into IndexDisplayName and Security into SymbolDisplayName, the fields
        // bound to the symbol columns in onCreate.
        _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.IndexDisplayName.setStringValue(indexName, row);
        _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.SymbolDisplayName.setStringValue(symbolName, row);
        // Applies the two writes to the row before it is handed to the models.
        row.applyUpdates();
      }
      summaryModel1.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getMarketIndices());
      watchlistModel1.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getStocksAndFunds());
      summaryModel2.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getMarketIndices());
      watchlistModel2.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getStocksAndFunds());
      // reset to initial state
      currentSummaryModel = summaryModel1;
      currentWatchlistModel = watchlistModel1;
      summarySection.setDataModel(currentSummaryModel);
      wlTitleModel.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst());
      titleTextModel.setText(_GarteNor.watchlistCacheName);
      // With no stocks or funds both the watchlist and its title bar are hidden by clearing their
      // data models.
      if (currentWatchlistModel.getRowCount() > 0) {
        watchlistSection.setDataModel(currentWatchlistModel);
        wlTitleSection.setDataModel(wlTitleModel);
      } else {
        watchlistSection.setDataModel(null);
        wlTitleSection.setDataModel(null);
      }
      // The footer always gets the first quote row and is always shown, so its "As Of" time comes
      // from that row.
      footerModel.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst());
      footerSection.setDataModel(footerModel);
      table.setVisible(true);
      // On the first load only, the header toolbar is shown, the back button is hidden and the
      // flag is cleared.
      if (isFirstView) {
        _GarteNor.mainScreen.headerPanel.menuPanel.setToolbarVisible(true);
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
        isFirstView = false;
      }
      // Reloads the table after every section model has been set so it shows the new rows.
      table.reload();
      refresh();
    } catch (Throwable t) {
      throw new VScriptRuntimeException("updateMarketSummaryData", t);
    }
  }

}
