/*
 * Builds and drives a positions screen: a selector strip holding an account picker or account
 * label and a view picker, above a grouped table that shows stocks and ETFs, mutual funds and
 * options, then a quote footer and a disclaimer link. Each category has a title section, a body
 * section and a totals section. After new, the caller chains _PositionsPortfolioPanel_ to create
 * controls and register listeners; the create event then lays out the panel and builds every
 * section model; updatePositionsData, when called, binds row sets from _GarteNor.vrpcGetPositions
 * into those models through the three select methods. The fields currentModelS, currentModelM and
 * currentModelO hold each body's layout and are shared by the select methods and the header-press
 * handler. Methods with a try block rethrow any Throwable as a VScriptRuntimeException named after
 * the method.
 */
package GarteNor.Accounts.PositionsPortfolioPanel;

import GarteNor.Accounts.TableTitleVO.TableTitleVO_;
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
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The panel listens to itself for container events, to table for section events and to both
 * pickers for value changes; the dispatch methods below compare the sender with these fields and
 * forward to the matching handler, while unused callbacks are left with empty bodies.
 */
public class PositionsPortfolioPanel_ extends TablePanel implements ContainerListener , SectionedTableActionListener , ValueControlActionListener {

// Script attribute declarations


	/*#atribute begin#*/
	
	public MultiRowSectionComponent tableStockModel;
	public MultiRowSectionComponent tableMutualModel;
	public MultiRowSectionComponent tableOptionsModel;
	/**
	 * Three body layouts for stocks; all three get the same position rows and differ only in the
	 * last column: Market Value, Day Change or Quantity.
	 */
	public MultiRowSectionComponent stockModel1;
	public MultiRowSectionComponent stockModel2;
	public MultiRowSectionComponent stockModel3;
	/**
	 * Mutual fund layouts; the select method fills mutualModel1 and mutualModel3, and the header
	 * press cycles between those two.
	 */
	public MultiRowSectionComponent mutualModel1;
	public MultiRowSectionComponent mutualModel2;
	public MultiRowSectionComponent mutualModel3;
	/**
	 * Options layouts, built with three description lines per position and cycled like the stock
	 * layouts.
	 */
	public MultiRowSectionComponent optionsModel1;
	public MultiRowSectionComponent optionsModel2;
	public MultiRowSectionComponent optionsModel3;
	/**
	 * footerModel shows the quote type and time row; disclaimerModel holds only a header with the
	 * disclaimer link text.
	 */
	public MultiRowSectionComponent footerModel;
	public MultiRowSectionComponent disclaimerModel;
	/**
	 * Title texts are bound to the Title field of the matching TableTitleVO_, not given fixed
	 * text.
	 */
	public TextComponent titleStockModel;
	public TextComponent titleMutualModel;
	public TextComponent titleOptionsModel;
	/**
	 * Body sections; the header-press handler swaps their data model to change the layout.
	 */
	public Section stockSection;
	public Section mutualSection;
	public Section optionsSection;
	/**
	 * The single grouped table that holds all eleven sections in the order added during create.
	 */
	public GroupedTableControl table;
	public Section stockTitleSection;
	public Section mutualTitleSection;
	public Section optionsTitleSection;
	public Section footerSection;
	public Section disclaimerSection;
	public Section mutualTotalSection;
	public Section optionsTotalSection;
	public Section stockTotalSection;
	/**
	 * The layout each body section currently shows: one of that category's position models or its
	 * empty-data panel; null until the first select call.
	 */
	public MultiRowSectionComponent currentModelS;
	public MultiRowSectionComponent currentModelM;
	
	public MultiRowSectionComponent currentModelO;
	public LabelControl accountLabel;
	public PickerControl acctPicker;
	public PickerControl viewPicker;
	/**
	 * Empty-data panels show error message rows when a category has no positions; table_onCellInfo
	 * checks these to pick the rounded cell background.
	 */
	public MultiRowSectionComponent emptyDataPanelS;
	public MultiRowSectionComponent emptyDataPanelM;
	public MultiRowSectionComponent emptyDataPanelO;
	
	public ScrollIndicator scrollIndicator;
	
	/**
	 * Totals models show one label and one value from ValuatedPositions under a divider line.
	 */
	public MultiRowSectionComponent stockTotalModel;
	public MultiRowSectionComponent optionsTotalModel;
	public MultiRowSectionComponent mutualTotalModel;
	
	/**
	 * Set in _PositionsPortfolioPanel_ from the application; styles, images, strings, data
	 * services and navigation are all reached through it.
	 */
	public GarteNor_ _GarteNor;
	/**
	 * Pixel widths of the three data columns, computed on create and read by every header, row and
	 * totals sizing call.
	 */
	public int colWidth0;
	public int colWidth1;
	public int colWidth2;
	
	/**
	 * One title value object per category; populateVO refills it with one row before each rebind.
	 */
	public TableTitleVO_ tableTitleStockVO;
	public TableTitleVO_ tableTitleOptionsVO;
	public TableTitleVO_ tableTitleMutualVO;
	
	/**
	 * One Background shared by the divider stamps of all three totals models.
	 */
	public Background bgDivider;
	/*#atribute end#*/


	
	public PositionsPortfolioPanel_(UIApplication uiApp,String name){
		// Only passes the application and name to TablePanel; every field stays null until
		// _PositionsPortfolioPanel_ runs, so callers chain that initializer after new, as this
		// file does with TableTitleVO_ and DisclaimerScreen_.
		super(uiApp, name);
	}
	

	
	
	/**
	 * Detaches the panel from its pickers, itself and the table first, then lets
	 * TablePanel.destroy run.
	 */
	public void destroy(){
	try {
		_D_PositionsPortfolioPanel_();
		super.destroy();
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("destroy",t);
	}
}

	/**
	 * Undoes exactly the four addListener calls made in _PositionsPortfolioPanel_; a listener
	 * added there needs a matching removal here. Returns this for chaining.
	 */
	public PositionsPortfolioPanel_ _D_PositionsPortfolioPanel_(){
	try {
		/*#start script#*/
		
		viewPicker.removeListener(this);
		
		acctPicker.removeListener(this);
		
		
		this.removeListener(this);
		
		this.table.removeListener(this);
		
		
		
		return this;
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("_D_PositionsPortfolioPanel_",t);
	}
}


	/**
	 * Creates every control, section and model by name, sets the three column widths to 0 and
	 * builds one initialized title value object per category. Models are empty here: their layouts
	 * are built on the create event and their rows arrive in updatePositionsData.
	 */
	public PositionsPortfolioPanel_ _PositionsPortfolioPanel_(){
	try {
		this.acctPicker = new PickerControl(this.getApplication(),"acctPicker");
		this.viewPicker = new PickerControl(this.getApplication(),"viewPicker");
		this.accountLabel = new LabelControl(this.getApplication(),"accountLabel");
		this.table = new GroupedTableControl(this.getApplication(),"table");
		this.stockTitleSection = new Section(this.getApplication(),"stockTitleSection");
		this.stockSection = new Section(this.getApplication(),"stockSection");
		this.stockTotalSection = new Section(this.getApplication(),"stockTotalSection");
		this.mutualTitleSection = new Section(this.getApplication(),"mutualTitleSection");
		this.mutualSection = new Section(this.getApplication(),"mutualSection");
		this.mutualTotalSection = new Section(this.getApplication(),"mutualTotalSection");
		this.optionsTitleSection = new Section(this.getApplication(),"optionsTitleSection");
		this.optionsSection = new Section(this.getApplication(),"optionsSection");
		this.optionsTotalSection = new Section(this.getApplication(),"optionsTotalSection");
		this.tableStockModel = new MultiRowSectionComponent(this.getApplication(),"tableStockModel");
		this.tableMutualModel = new MultiRowSectionComponent(this.getApplication(),"tableMutualModel");
		this.tableOptionsModel = new MultiRowSectionComponent(this.getApplication(),"tableOptionsModel");
		this.titleStockModel = new TextComponent(this.getApplication(),"titleStockModel");
		this.titleMutualModel = new TextComponent(this.getApplication(),"titleMutualModel");
		this.titleOptionsModel = new TextComponent(this.getApplication(),"titleOptionsModel");
		this.footerSection = new Section(this.getApplication(),"footerSection");
		this.footerModel = new MultiRowSectionComponent(this.getApplication(),"footerModel");
		this.disclaimerSection = new Section(this.getApplication(),"disclaimerSection");
		this.disclaimerModel = new MultiRowSectionComponent(this.getApplication(),"disclaimerModel");
		this.stockModel1 = new MultiRowSectionComponent(this.getApplication(),"stockModel1");
		this.stockModel2 = new MultiRowSectionComponent(this.getApplication(),"stockModel2");
		this.stockModel3 = new MultiRowSectionComponent(this.getApplication(),"stockModel3");
		this.mutualModel1 = new MultiRowSectionComponent(this.getApplication(),"mutualModel1");
		this.mutualModel2 = new MultiRowSectionComponent(this.getApplication(),"mutualModel2");
		this.mutualModel3 = new MultiRowSectionComponent(this.getApplication(),"mutualModel3");
		this.optionsModel1 = new MultiRowSectionComponent(this.getApplication(),"optionsModel1");
		this.optionsModel2 = new MultiRowSectionComponent(this.getApplication(),"optionsModel2");
		this.optionsModel3 = new MultiRowSectionComponent(this.getApplication(),"optionsModel3");
		this.emptyDataPanelS = new MultiRowSectionComponent(this.getApplication(),"emptyDataPanelS");
		this.emptyDataPanelM = new MultiRowSectionComponent(this.getApplication(),"emptyDataPanelM");
		this.emptyDataPanelO = new MultiRowSectionComponent(this.getApplication(),"emptyDataPanelO");
		// Built without application or name; its backgrounds are set on create, where it is also
		// attached to table.
		this.scrollIndicator = new ScrollIndicator();
		this.stockTotalModel = new MultiRowSectionComponent(this.getApplication(),"stockTotalModel");
		this.optionsTotalModel = new MultiRowSectionComponent(this.getApplication(),"optionsTotalModel");
		this.mutualTotalModel = new MultiRowSectionComponent(this.getApplication(),"mutualTotalModel");
		// The widths stay 0 until the create handler computes them; setModelSizings,
		// setTotalModelSizings and createHeaderModel read them, so those must run after that step.
		this.colWidth0 = 0;
		this.colWidth1 = 0;
		this.colWidth2 = 0;
		// Each category gets its own value object, created and initialized in one chain, so
		// populateVO can clear and refill one without touching the others.
		this.tableTitleStockVO = new TableTitleVO_(this.getApplication(),"TableTitleVO")._TableTitleVO_();
		this.tableTitleOptionsVO = new TableTitleVO_(this.getApplication(),"TableTitleVO")._TableTitleVO_();
		this.tableTitleMutualVO = new TableTitleVO_(this.getApplication(),"TableTitleVO")._TableTitleVO_();
		this.bgDivider = Background.createColorRectangleBackground(Colors_.INGDarkGrey);
		/*#start script#*/	
		
		_GarteNor = (GarteNor_)this.getApplication();
		
		
		
		viewPicker.addListener(this);
		
		acctPicker.addListener(this);
		
		// Registering on itself routes this panel's container events to onCreate, which filters
		// for c == this.
		this.addListener(this);
		
		this.table.addListener(this);
		
		
		
		
		/*#end script#*/
		this._I_TablePanel();
		return this;
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("_PositionsPortfolioPanel_",t);
	}
}

/**
 * Two separate checks; a control can equal at most one of the pickers, so at most one handler runs
 * per event.
 */
public void onValueChange(Control c ){
		if (c == this.viewPicker)
			viewPicker_onValueChange(c);
		if (c == this.acctPicker)
			acctPicker_onValueChange(c);
	}

public void onFocusLost(Control c ){}

public void onFocusGained(Control c ){}

public void onClick(Control c ){}

public void onSelectionChanged(Control c , Section s , int idx ){}

public void onHeaderInfo(Control c , Section s , HeaderInfo i , boolean b ) {}

public void onFooterSelectionChanged(Control c , Section s ){}

/**
 * Only cell-info, header-enter and row-enter events from table are forwarded; the remaining
 * section callbacks have empty bodies.
 */
public void onCellInfo(Control c , Section s , int idx , CellInfo i , boolean b ) {
		if (c == this.table)
			table_onCellInfo(c, s, idx, i, b);
		
	}

public void onHeaderSelectionChanged(Control c , Section s ){}

public void onHeaderEnterKey(Control c , Section s ){
		if (c == this.table)
			table_onHeaderEnterKey(c, s);
		
	}

public void onFooterEnterKey(Control c , Section s ){}

public void onFooterInfo(Control c , Section s , FooterInfo i , boolean b ) {}

public void onEnterKey(Control c , Section s , int row ){
		if (c == this.table)
			table_onEnterKey(c, s, row);
		
	}

/**
 * Returns a new black TextComponent in the label value font for each call, so each header cell
 * built in createHeaderModel owns its own instance.
 */
public TextComponent getNewHeader(String title,int align){
	try {
		/*#start script#*/
		
		TextComponent textmodel = new TextComponent(this.getApplication(),"textmodel");
		
		textmodel.setText(title);
		
		textmodel.setFont(_GarteNor.defaultStyle.labelValueFont);
		
		textmodel.setForeColor(ApplicationColors.Black);
		
		return textmodel;
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("getNewHeader",t);
	}
}

/**
 * Lays the panel out as a selector strip row followed by the table row. Order matters: colWidth0
 * to colWidth2 are computed before the title, body and totals models are built, because their
 * header and row sizings read those widths.
 */
public void PositionsPortfolioPanel__onCreate(Container c ){
	try {
		this.setColumnWidth(0,0,1);
		
		scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
		
		scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
		
		table.setScrollIndicator(scrollIndicator);
		
		table.disableHorizontalScroll();
		
		acctPicker.setBackground(_GarteNor.pickerBackground);
		
		acctPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
		
		viewPicker.setBackground(_GarteNor.pickerBackground);
		
		viewPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
		
		this.setRowHeight(0, 1, 5);
		
		// TOP PANEL
		{
			// The strip receives, in add order, a separator, accountLabel, acctPicker, viewPicker
			// and a second separator, so the five column settings above apply to them in that
			// order.
			startNewRow();
			
			TablePanel selectorPanel = new TablePanel(this.getApplication(),"selectorPanel");
			
			// set background
			selectorPanel.setBackground(_GarteNor.quoteHeaderBackground);
			
			selectorPanel.setHGap(5);
			
			selectorPanel.setVGap(5);
			
			// set columns
			{
				selectorPanel.setColumnWidth(0,1,5);
				
				selectorPanel.setColumnWidth(1,0,0);
				
				selectorPanel.setColumnWidth(2,0,1);
				
				selectorPanel.setColumnWidth(3,2,45);
				
				selectorPanel.setColumnWidth(4,1,5);
			}
			
			// add separator
			{
				SeparatorControl separator = new SeparatorControl(this.getApplication(),"separator");
				
				separator.setWidth(1);
				
				selectorPanel.add(separator);
			}
			
			// set account label
			accountLabel.setText("");
			
			accountLabel.setFont(_GarteNor.defaultStyle.largeTableFont);
			
			accountLabel.setVisible(false);
			
			selectorPanel.add(accountLabel,"hfill=fill,halign=left");
			
			// set up pickers
			{
				// The list order fixes the index meaning used by viewPicker_onValueChange: index 0
				// is this portfolio view and index 1 opens gains and losses.
				MutableList views = new MutableList();
				
				views.addItem("Portfolio View");
				
				views.addItem("Gains & Losses");
				
				_GarteNor.setPickerElements(viewPicker,views);
				
				// If setting the index fires onValueChange, viewPicker_onValueChange ignores index
				// 0, so nothing else opens at create time.
				viewPicker.setSelectedIndex(0);
			}
			
			// add account and view pickers
			{
				selectorPanel.add(acctPicker,"hfill=fill");
				
				selectorPanel.add(viewPicker,"hfill=fill");
			}
			
			// add separator
			{
				SeparatorControl separator = new SeparatorControl(this.getApplication(),"");
				
				separator.setWidth(1);
				
				selectorPanel.add(separator);
			}
			
			// set row height of panel
			{
				// The strip height comes from the bgTableHeaderDoubleLight image rather than a
				// fixed pixel count.
				selectorPanel.setRowHeight(0,1,_GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight());
			}
			
			//add panel to section in table
			this.add(selectorPanel,"hfill=fill,vfill=fill");
		}
		
		
		
		// HEADER AND BODY
		{
			startNewRow();
			
			// The offset goes twice into the tiled title background; low-res Android devices get 4
			// instead of 6.
			int quoteHeaderHeightOffset = 6;
			
			// smaller title offset on low-res Android devices
			if(ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice())
			{
				quoteHeaderHeightOffset = 4;
			}
			
			Background titleBackground;
			Background headerBackground;
			
			titleBackground = Background.createHorizontalTiledImageRectangleBackground(
					                                        _GarteNor.Images.bgTableHeader.getImage(), quoteHeaderHeightOffset, quoteHeaderHeightOffset);
			
			// These two Background objects serve the titles and body headers of all three
			// categories in both focused and unfocused states, so focus leaves their look
			// unchanged.
			headerBackground = Background.createColorRectangleBackground(Colors_.INGBgTable,ApplicationColors.DarkGray,1);
			
			// STOCKS & ETFS
			{
				// window body
				{
					// Body cells use the short table backgrounds and total cells the regular ones;
					// table_onCellInfo later replaces the total cells, and body cells showing the
					// empty panel, with rounded backgrounds.
					this.stockSection.setCellBackground(_GarteNor.tableBackgroundShort_u);
					
					this.stockSection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
					
					this.stockSection.setHeaderBackground(headerBackground);
					
					this.stockSection.setFocusedHeaderBackground(headerBackground);
				}
				
				// title 
				{
					this.stockTitleSection.setCellBackground(titleBackground);
					
					this.stockTitleSection.setFocusedCellBackground(titleBackground);
				}
				
				// stock total section
				{
					this.stockTotalSection.setCellBackground(_GarteNor.tableBackground_u);
					
					this.stockTotalSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
				}
			}
			
			// MUTUAL FUNDS
			{
				// window body
				{
					this.mutualSection.setCellBackground(_GarteNor.tableBackgroundShort_u);
					
					this.mutualSection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
					
					this.mutualSection.setHeaderBackground(headerBackground);
					
					this.mutualSection.setFocusedHeaderBackground(headerBackground);
				}
				
				// title
				{
					this.mutualTitleSection.setCellBackground(titleBackground);
					
					this.mutualTitleSection.setFocusedCellBackground(titleBackground);
				}
				
				// mutual total section
				{
					this.mutualTotalSection.setCellBackground(_GarteNor.tableBackground_u);
					
					this.mutualTotalSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
				}
				
			}
			
			// OPTIONS
			{
				// window body
				{
					this.optionsSection.setCellBackground(_GarteNor.tableBackgroundShort_u);
					
					this.optionsSection.setFocusedCellBackground(_GarteNor.tableBackgroundShort_f);
					
					this.optionsSection.setHeaderBackground(headerBackground);
					
					this.optionsSection.setFocusedHeaderBackground(headerBackground);
				}
				
				// title
				{
					this.optionsTitleSection.setCellBackground(titleBackground);
					
					this.optionsTitleSection.setFocusedCellBackground(titleBackground);
				}
				
				
				// OPTIONS: set total background
				{
					this.optionsTotalSection.setCellBackground(_GarteNor.tableBackground_u);
					
					this.optionsTotalSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
				}
				
			}
			
			// set column widths for the column with cells with symbols, portfolio view and quantities
			{
				// The percentages add to 100, and subtracting 10 from the first and third width
				// leaves 20 pixels; every row model adds a 10-pixel leading column, so a full row
				// is c0 + c1 + c2 + 10 pixels wide.
				colWidth0 = _GarteNor.percentsToPixels(29) - 10;
				
				colWidth1 = _GarteNor.percentsToPixels(26);
				
				colWidth2 = _GarteNor.percentsToPixels(45) - 10;
			}
			
			
			// AUXILIARY SECTIONS
			{
				// add title stock model
				{
					// The title text comes from the value object's Title field and is written
					// later by populateVO; the string passed here only names the row component.
					this.createTitleModel(this.stockTitleSection,this.titleStockModel,this.tableStockModel,
					                      "Stocks & ETFs",this.tableTitleStockVO);
				}
				
				// add title options model
				{
					this.createTitleModel(this.optionsTitleSection,this.titleOptionsModel,this.tableOptionsModel,
					                      "Options",this.tableTitleOptionsVO);
				}
				
				// add title mutual model
				{
					this.createTitleModel(this.mutualTitleSection,this.titleMutualModel,this.tableMutualModel,
					                      "Mutual Funds",this.tableTitleMutualVO);
				}
				
				// create models for each table
				{
					// Each call builds one category's empty panel, three body layouts and totals
					// model; the type passed inside (0 stocks, 1 mutual, 2 options) only changes
					// the layout for options.
					this.createStockModel();
					
					this.createMutualModel();
					
					this.createOptionsModel();
				}
				
				// create footer model
				{
					this.createFooterDisclaimer();
				}
				
			}
			
			
			// A selectable header is what lets table_onHeaderEnterKey cycle body layouts and open
			// the disclaimer from its header.
			table.setGridLineThickness(0);
			
			table.disableHorizontalScroll();
			
			table.setHeaderCouldBeSelected(true);
			
			// add sections
			{
				// The add order sets the vertical order on screen; the handlers identify sections
				// by reference, so reordering here changes only the layout.
				table.addSection(this.stockTitleSection);
				
				table.addSection(this.stockSection);
				
				table.addSection(this.stockTotalSection);
				
				table.addSection(this.mutualTitleSection);
				
				table.addSection(this.mutualSection);
				
				table.addSection(this.mutualTotalSection);
				
				table.addSection(this.optionsTitleSection);
				
				table.addSection(this.optionsSection);
				
				table.addSection(this.optionsTotalSection);
				
				table.addSection(this.footerSection);
				
				table.addSection(this.disclaimerSection);
			}
			
			// startNewRow returns the new row's index, which the row height call below needs.
			int row = this.startNewRow();
			
			this.add(table,"hfill=fill,vfill=fill");
			
			this.setRowHeight(row, 0, 1);
			
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("PositionsPortfolioPanel__onCreate",t);
	}
}

/**
 * A negative index means nothing is selected and is ignored. Comparing with
 * selectedContextAccountID means that picking the current account, or the index set in
 * updatePositionsData, does not call changeContextAccount again. For example, with accounts 0 to 2
 * and current 1, picking 2 switches accounts and picking 1 does nothing. The picker index and the
 * account ID share one numbering.
 */
public void acctPicker_onValueChange(Control c ){
	try {
		/*#start script#*/
		
		if(this.acctPicker.getSelectedIndex()>= 0 && _GarteNor.selectedContextAccountID != this.acctPicker.getSelectedIndex())
		{
			_GarteNor.changeContextAccount(this.acctPicker.getSelectedIndex()); 
		}
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("acctPicker_onValueChange",t);
	}
}

public void applyVisualStyle(Widget w ,Stylizable s ){}

/**
 * Builds footerModel, a row showing the quote service level type and as-of date bound to
 * MiniDisplayQuote fields, whose rows updatePositionsData sets, and disclaimerModel, a header that
 * holds only the link text. The footer row reacts to enter in table_onEnterKey, and the disclaimer
 * header reacts in table_onHeaderEnterKey.
 */
public void createFooterDisclaimer(){
	try {
		/*#start script#*/
		
		// disclaimer link text
		TextComponent footerTextModel = new TextComponent(this.getApplication(),"footerTextModel");
		
		// The link text is set directly rather than bound to a field, so it shows without any
		// rows; the same string also names the header component.
		footerTextModel.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
		
		footerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
		
		footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
		
		footerTextModel.setFocusedForeColor(Colors_.INGOrange);
		
		// footer quoteTypeModel
		TextComponent quoteTypeModel = new TextComponent(this.getApplication(),"quoteTypeModel");
		
		quoteTypeModel.setFont(_GarteNor.defaultStyle.labelValueFont);
		
		quoteTypeModel.setForeColor(Colors_.INGFooterFrey); 
		
		quoteTypeModel.setFocusedForeColor(Colors_.INGFooterFrey); 
		
		quoteTypeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.ServiceLevelType);
		
		// footer quoteTimeModel
		TextComponent quoteTimeModel = new TextComponent(this.getApplication(),"quoteTimeModel");
		
		quoteTimeModel.setFont(_GarteNor.defaultStyle.labelFont);
		
		quoteTimeModel.setForeColor(Colors_.INGFooterFrey); 
		
		quoteTimeModel.setFocusedForeColor(Colors_.INGFooterFrey); 
		
		quoteTimeModel.addField(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.AsOfDate);
		
		
		// header
		{
			// The header holds only a spacer, leaving a blank band above the quote row.
			footerModel.addHeaderSpacer(5,5,"halign=left");
			
			footerModel.setHeaderRowHeight(0,1,10);
		}
		
		// row
		{
			footerModel.setRowHGap(5);
			
			footerModel.addRowSpacer(5,0,"halign=left");
			
			footerModel.addRowComponent("<Type>" , quoteTypeModel,"halign=left");
			
			footerModel.addRowComponent("<QuoteDisplayDateTime>" , quoteTimeModel,"halign=left");
			
			// Column indices follow add order: 0 is the 5-pixel spacer, 1 the type and 2 the time.
			footerModel.setRowColumnWidth(0,1,5);
			
			footerModel.setRowColumnWidth(1,0,0);
			
			footerModel.setRowColumnWidth(2,0,1);
			
			// The row height equals the footer image height, so the image backgrounds fill the
			// cell; a separate image is used when the footer row has focus.
			footerModel.setRowHeight(0,1,_GarteNor.Images.bgQuoteFooter_u.getImage().getHeight());
			
			footerSection.setCellBackground(
				Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_u.getImage(),0));
			
			footerSection.setFocusedCellBackground(
				Background.createImageRectangleBackground(_GarteNor.Images.bgQuoteFooter_f.getImage(),0));
			
		}
		
		
		// row2 , disclaimer link (using MultiRowSectionComponent disclaimerModel)
		{	
			disclaimerModel.addHeaderComponent(_GarteNor.Strings.labelDisclaimerLink.getString(),footerTextModel,"halign=left");
			
			disclaimerModel.setHeaderVGap(2);
			
			disclaimerModel.setHeaderHGap(10);
			
			disclaimerModel.setHeaderColumnWidth(0,0,1);
			
			// Only disclaimerSection gets its model here; footerSection gets footerModel in
			// updatePositionsData, so until the first update the footer section has no model.
			disclaimerSection.setDataModel(disclaimerModel);
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("createFooterDisclaimer",t);
	}
}

/**
 * Seven header columns in add order: 10-pixel spacer, first label, pipe, Quote, pipe, toggle stamp
 * for the switchable column, 10-pixel spacer. Widths add to 10 + (c0-4) + 10 + (c1-4) + 10 +
 * (c2-24) + 10 = c0 + c1 + c2 + 8, while a row model spans 10 + c0 + c1 + c2, so the header
 * columns total 2 pixels less than the rows.
 */
public void createHeaderModel(MultiRowSectionComponent model ,String headerVal1 ,String headerVal2 ,int align ){
	try {
		/*#start script#*/
		
		model.addHeaderSpacer(10,0,"halign=left");
			
			model.addHeaderComponent(headerVal1,this.getNewHeader(headerVal1,0),"halign=left");
			
			model.addHeaderStamp(_GarteNor.getNewPipe(),"halign=left");
			
			model.addHeaderComponent("Quote ",this.getNewHeader("Quote ",2),"halign=right");
			
			model.addHeaderStamp(_GarteNor.getNewPipe(),"halign=left");
			
			// Each body layout builds its own header, so this stamp shows the name of whichever
			// last column that layout has.
			model.addHeaderStamp(_GarteNor.getToggleStamp(headerVal2),"hfill=fill");
			
			model.addHeaderSpacer(10,0,"halign=left");
			
			// column widths using layout pixels
			{
				model.setHeaderColumnWidth(0,1,10);
				
				model.setHeaderColumnWidth(1,1,this.colWidth0 - 4);
				
				model.setHeaderColumnWidth(2,1,10);
				
				model.setHeaderColumnWidth(3,1,this.colWidth1 - 4);
				
				model.setHeaderColumnWidth(4,1,10);
				
				model.setHeaderColumnWidth(5,1,this.colWidth2 - 24);
				
				model.setHeaderColumnWidth(6,1,10);
			}
			
			// The header height follows the pipe icon image so the separators fit the row.
			model.setHeaderRowHeight(0,1,_GarteNor.Images.iconPipe.getImage().getHeight());
			
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("createHeaderModel",t);
	}
}

/**
 * Type 1 gives mutual funds the same single-line symbol layout as stocks.
 */
public void createMutualModel(){
	try {
		/*#start script#*/
		
		// set up empty panel
		this.setupEmptyModel(this.emptyDataPanelM);
		
		// set up positions model
		this.setupVaultedPositions(this.mutualModel1,this.mutualModel2,this.mutualModel3,1);
		
		// set up totals model
		this.setupTotals(this.mutualTotalModel);
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("createMutualModel",t);
	}
}

/**
 * Type 2 gives options the three-line description layout.
 */
public void createOptionsModel(){
	try {
		/*#start script#*/
		
		// set up empty panel
		this.setupEmptyModel(this.emptyDataPanelO);
		
		// set up positions
		this.setupVaultedPositions(this.optionsModel1,this.optionsModel2,this.optionsModel3,2);
		
		// set up totals
		this.setupTotals(this.optionsTotalModel);
		
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("createOptionsModel",t);
	}
}

/**
 * Type 0 builds the single-line symbol layout.
 */
public void createStockModel(){
	try {
		/*#start script#*/
		
		// set up empty panel
		this.setupEmptyModel(this.emptyDataPanelS);
		
		// set up positions model
		this.setupVaultedPositions(this.stockModel1,this.stockModel2,this.stockModel3,0);
		
		// set up totals models
		this.setupTotals(this.stockTotalModel);
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("createStockModel",t);
	}
}

/**
 * The title row is a 10-pixel spacer and the title text under a small header band of height 8.
 * Because the text is bound to tableTitle.Title, nothing shows until populateVO writes a row and a
 * select method sets that VO's query as the model's rows.
 */
public void createTitleModel(Section parentSection ,TextComponent title ,MultiRowSectionComponent model ,String sectionName ,TableTitleVO_ tableTitle ){
	try {
		/*#start script#*/
		
		
		
		
		title.addField(tableTitle.Title);
		
		title.setFont(_GarteNor.defaultStyle.largeTableFont);
		
		title.setForeColor(ApplicationColors.White);
		
		title.setFocusedForeColor(ApplicationColors.White);
		
		
		
		model.addHeaderSpacer(0,5,"halign=left");
		
		model.setHeaderRowHeight(0,1,8);
		
		model.addRowSpacer(10,0,"halign=left");
		
		model.addRowComponent(sectionName,title,"halign=left,hfill=fill");
		
		model.setRowHeight(0,1,_GarteNor.Images.bgTableHeader.getImage().getHeight());
		
		model.setRowColumnWidth(0,1,10);
		
		model.setRowColumnWidth(1,0,1);
		
		// section model
		parentSection.setDataModel(model);
		
		
		
		
		
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("createTitleModel",t);
	}
}

public void onCreate(Container c ) {
		if (c == this)
			PositionsPortfolioPanel__onCreate(c);
	}

public void onOpen(Container c ){}

public void onClose(Container c ){}

public void onDeactivate(Container c ){}

public void onActivate(Container c ){}

/**
 * Clearing first means the VO holds exactly one row after each call, not one more per refresh;
 * applyUpdates commits the new row so createQuery afterwards returns it.
 */
public void populateVO(TableTitleVO_ VO ,String title ) {
	try {
		/*#start script#*/
		
		VO.clear();
		
		DataRow changeRow = VO.getNewRow();
		
		VO.Title.setStringValue(title, changeRow);
		
		changeRow.applyUpdates();
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("populateVO",t);
	}
}

/**
 * Detaches the three mutual sections and clears the models so a failed lookup leaves no old
 * positions. The first row of qry gives a v_vms_key_attr_ key into ValuatedPositionList; the first
 * list row gives a second key into ValuatedPosition.getPositions, whose rows fill the body models.
 * Then it picks the body or empty panel, refills the title, rebinds the sections and redraws.
 */
public void selectMutualFundTable(DataQuery qry ) {
	try {
		/*#start script#*/
				
		// reset sections and models
		{
			this.mutualSection.setDataModel(null);
			
			this.mutualTotalSection.setDataModel(null);
			
			this.mutualTitleSection.setDataModel(null);
			
			mutualModel1.setRows(null);
			
			mutualModel3.setRows(null);
			
		}
		
		// get result from query
		DataRowSet rowSet = qry.getRowSet();
		
		if (rowSet != null)
		{
			// get first row of query
			DataRow row = qry.getRowSet().first();
			
			if (row != null)
			{
				// update mutual fund totals
				this.mutualTotalModel.setRows(_GarteNor.vrpcGetPositions.ValuatedPositions.getMutualFundPositions());
				
				// update mutual fund positions using v_vms_key_attr_ as key to ValuatedPositionList
				String key = _GarteNor.vrpcGetPositions.ValuatedPositions.v_vms_key_attr_.getStringValue(row);
				
				// Only the first entry of the position list is followed; any further list rows are
				// not read.
				DataRow row2 = _GarteNor.vrpcGetPositions.ValuatedPositionList.getList(key).getRowSet().first();
				
				if(row2 != null)
				{
					// update mutual fund positions using v_vms_key_attr_ as key to ValuatedPosition
					String key2 = _GarteNor.vrpcGetPositions.ValuatedPositionList.v_vms_key_attr_.getStringValue(row2);
					
					// mutualModel2 receives no rows here, matching the two mutual layouts below
					// (mutualModel1 and mutualModel3).
					mutualModel1.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
					
					mutualModel3.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
				}
				else
				{
					mutualModel1.setRows(null);
					
					mutualModel3.setRows(null);
				}
			}
		}
		else
		{
			// With a null row set the body models stay cleared from the reset, so the empty-panel
			// branch below runs.
			_GarteNor.appLog.log(60,"rowset2 is null");
		}
		
		
		// MUTUAL FUNDS: check if empty
		{
			
			// On no rows the body shows error rows from getMutualErrors and the totals section
			// keeps the null model from the reset, so no totals row appears.
			if(this.mutualModel1.getRowCount() <= 0)
			{
				// empty, set emptyModel
				this.emptyDataPanelM.setRows(_GarteNor.vrpcGetPositions.ErrorResult.getMutualErrors());
				
				this.currentModelM = emptyDataPanelM;
			}
			else{
				
				// Keeps the layout the user last chose with a header press (mutualModel1 or
				// mutualModel3). A null or empty-panel current model starts at mutualModel1.
				this.currentModelM = this.currentModelM == this.mutualModel3 ? this.mutualModel3 : this.mutualModel1;
				
				mutualTotalSection.setDataModel(this.mutualTotalModel);
			}
		}
		
		this.populateVO(tableTitleMutualVO,"Mutual Funds");
		
		// The title model gets its one-row query before the title section is bound to it below.
		this.tableMutualModel.setRows(tableTitleMutualVO.createQuery());
		
		// Set initial data model to populate section
		{
			this.mutualSection.setDataModel(currentModelM);
			
			this.mutualTitleSection.setDataModel(tableMutualModel);
		}
		
		// reload makes the table rebuild its rows from the newly bound models; refresh then
		// repaints the panel.
		table.reload();
		
		refresh();
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("selectMutualFundTable",t);
	}
}

/**
 * Follows the same key chain as selectMutualFundTable, but fills all three options models, reads
 * totals from getOptionPositions and error rows from getOptionsErrors.
 */
public void selectOptionsTable(DataQuery qry ) {
	try {
		/*#start script#*/
		
		// reset data sections and models
		{
			this.optionsSection.setDataModel(null);
			
			this.optionsTotalSection.setDataModel(null);
			
			this.optionsTitleSection.setDataModel(null);
			
			optionsModel1.setRows(null);
			
			optionsModel2.setRows(null);
			
			optionsModel3.setRows(null);
		}
		
		// get result from query
		DataRowSet rowSet = qry.getRowSet();
		
		if (rowSet != null)
		{
			// get first row of query
			DataRow row = qry.getRowSet().first();
			
			if (row != null)
			{
				// update option totals
				this.optionsTotalModel.setRows(_GarteNor.vrpcGetPositions.ValuatedPositions.getOptionPositions());
				
				// update option positions using v_vms_key_attr_ as key to ValuatedPositionList
				String key = _GarteNor.vrpcGetPositions.ValuatedPositions.v_vms_key_attr_.getStringValue(row);
				
				DataRow row2 = _GarteNor.vrpcGetPositions.ValuatedPositionList.getList(key).getRowSet().first();
				
				if(row2 != null)
				{
					// update option positions using v_vms_key_attr_ as key to ValuatedPosition
					String key2 = _GarteNor.vrpcGetPositions.ValuatedPositionList.v_vms_key_attr_.getStringValue(row2);
					
					optionsModel1.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
					
					optionsModel2.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
					
					optionsModel3.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
				}
				else
				{
					optionsModel1.setRows(null);
					
					optionsModel2.setRows(null);
					
					optionsModel3.setRows(null);
				}
			}
		}
		else
		{
			_GarteNor.appLog.log(60,"rowset3 is null");
		}
		
		// OPTIONS: check if empty
		{
			// On no rows, the options totals section stays detached and the body shows the options
			// error rows.
			if(this.optionsModel1.getRowCount() <= 0)	{
				// empty, set emptyModel
				this.emptyDataPanelO.setRows(_GarteNor.vrpcGetPositions.ErrorResult.getOptionsErrors());
				
				this.currentModelO = emptyDataPanelO;
			}
			else
			{   
				
				// Keeps the layout the user last chose with a header press, like stocks. A null or
				// empty-panel current model starts at optionsModel1.
				this.currentModelO = (this.currentModelO == this.optionsModel2 || this.currentModelO == this.optionsModel3) ?
				                     this.currentModelO : this.optionsModel1;
				
				this.optionsTotalSection.setDataModel(optionsTotalModel);
			}
		}
		
		this.populateVO(tableTitleOptionsVO,"Options");
		
		this.tableOptionsModel.setRows(tableTitleOptionsVO.createQuery());
		
		this.optionsSection.setDataModel(currentModelO);
		
		this.optionsTitleSection.setDataModel(tableOptionsModel);
		
		table.reload();
		
		refresh();
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("selectOptionsTable",t);
	}
}

/**
 * Same flow as the other two select methods. For example, if the first equity row's key leads to a
 * list whose first row gives key2, getPositions(key2) is called once for each of stockModel1,
 * stockModel2 and stockModel3, so the three layouts show the same positions.
 */
public void selectStockTable(DataQuery qry ) {
	try {
		/*#start script#*/
		
		// reset data sections and models
		{
			this.stockSection.setDataModel(null);
			
			this.stockTotalSection.setDataModel(null);
			
			this.stockTitleSection.setDataModel(null);
			
			stockModel1.setRows(null);
			
			stockModel2.setRows(null);
			
			stockModel3.setRows(null);
		}
		
		// get result from query
		DataRowSet rowSet = qry.getRowSet();
		
		if (rowSet != null)
		{
			// get first row of query
			DataRow row = qry.getRowSet().first();
			
			if (row != null)
			{
				// update equity total view
				this.stockTotalModel.setRows(_GarteNor.vrpcGetPositions.ValuatedPositions.getEquityPositions());
				
				// update equity positions using v_vms_key_attr_ as key to ValuatedPositionList
				String key = _GarteNor.vrpcGetPositions.ValuatedPositions.v_vms_key_attr_.getStringValue(row);
				
				DataRow row2 = _GarteNor.vrpcGetPositions.ValuatedPositionList.getList(key).getRowSet().first();
				
				if(row2 != null)
				{
					// update equity positions using v_vms_key_attr_ as key to ValuatedPosition
					String key2 = _GarteNor.vrpcGetPositions.ValuatedPositionList.v_vms_key_attr_.getStringValue(row2);
					
					stockModel1.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
					
					stockModel2.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
					
					stockModel3.setRows(_GarteNor.vrpcGetPositions.ValuatedPosition.getPositions(key2));
				}
				else
				{
					stockModel1.setRows(null);
					
					stockModel2.setRows(null);
					
					stockModel3.setRows(null);
				}
			}
		}
		else
		{
			_GarteNor.appLog.log(60,"rowset1 is null");
		}
		
		// STOCKS & ETFS: check if empty
		{
			// The emptiness test reads stockModel1 alone, because all three stock models get the
			// same rows. They are cleared in the reset above, so a null row set or first row
			// leaves stockModel1 empty.
			if(this.stockModel1.getRowCount() <= 0)
			{
				// empty, set emptyModel
				this.emptyDataPanelS.setRows(_GarteNor.vrpcGetPositions.ErrorResult.getStockErrors());
				
				this.currentModelS = emptyDataPanelS;
			}
			else{
				// When positions exist, the body keeps the stock layout the user last chose with a
				// header press. A null or empty-panel current model starts at stockModel1.
				this.currentModelS = (this.currentModelS == this.stockModel2 || this.currentModelS == this.stockModel3) ?
				this.currentModelS : this.stockModel1;
				
				this.stockTotalSection.setDataModel(this.stockTotalModel);
			}
		}
		
		this.populateVO(tableTitleStockVO,"Stocks & ETFs");
		
		this.tableStockModel.setRows(tableTitleStockVO.createQuery());
		
		// Set initial data model to populate section
		{
			this.stockSection.setDataModel(currentModelS);
			
			this.stockTitleSection.setDataModel(tableStockModel);
		}
		
		table.reload();
		
		refresh();
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("selectStockTable",t);
	}
}

/**
 * Dual-row models get three row lines, each rowHeightLarge times 0.8 on BlackBerry and 0.6
 * elsewhere, cut to an int: a rowHeightLarge of 45 gives 36 or 27 pixels per line. Single-row
 * models get one full rowHeightLarge line. Columns are the 10-pixel spacer, then colWidth0,
 * colWidth1 and colWidth2.
 */
public void setModelSizings(MultiRowSectionComponent model ,boolean isDualRow ){
	try {
		/*#start script#*/
		
		if(isDualRow)
		{
			double multiplier;
			
			if(ApplicationDevice.isBlackberry())
			{
				multiplier = 0.8;     
			}
			else
			{
				multiplier = 0.6;     
			}
			
			model.setRowHeight(0,1,(int)(_GarteNor.defaultStyle.rowHeightLarge * multiplier));
			
			model.setRowHeight(1,1,(int)(_GarteNor.defaultStyle.rowHeightLarge * multiplier));
			
			model.setRowHeight(2,1,(int)(_GarteNor.defaultStyle.rowHeightLarge * multiplier));
		}
		else
		{
			// single row
			model.setRowHeight(0,1,_GarteNor.defaultStyle.rowHeightLarge);     
		}
		
		model.setRowColumnWidth(0,1,10);
		
		model.setRowColumnWidth(1,1,colWidth0);
		
		model.setRowColumnWidth(2,1,colWidth1);
		
		model.setRowColumnWidth(3,1,colWidth2);
		
		
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("setModelSizings",t);
	}
}

/**
 * Row 0 is the 2-pixel divider line that setupTotals adds, row 1 the label and value; setupTotals
 * uses only the single-row branch.
 */
public void setTotalModelSizings(MultiRowSectionComponent model ,boolean isDualRow ){
	try {
		/*#start script#*/
		
		if(isDualRow)
		{
			model.setRowHeight(0,1,2);
			
			model.setRowHeight(1,1,_GarteNor.defaultStyle.rowHeightLarge);
			
			model.setRowHeight(2,1,_GarteNor.defaultStyle.rowHeightLarge);
			
			
		}
		else
		{
			model.setRowHeight(0,1,2);
			
			model.setRowHeight(1,1,_GarteNor.defaultStyle.rowHeightLarge);     
		}
		
		model.setRowColumnWidth(0,1,10);
		
		// label column spans the width of the first two position columns
		model.setRowColumnWidth(1,1,colWidth0 + colWidth1);
		
		// The value column starts after 10 + colWidth0 + colWidth1 pixels and is colWidth2 wide,
		// the same span as the last column of the body rows, so totals line up under the position
		// values.
		model.setRowColumnWidth(2,1,colWidth2);
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("setTotalModelSizings",t);
	}
}

/**
 * One row line: a 10-pixel spacer and the ErrorResult.Message text, vertically centered, with
 * column 1 taking the rest of the width. Its rows come from the category's error list in the
 * select methods.
 */
public void setupEmptyModel(MultiRowSectionComponent emptyDataPanel ){
	try {
		/*#start script#*/
		
		// modelPanel - textModel
		{
			TextComponent emptyTextModel = new TextComponent(this.getApplication(),"emptyTextModel");
			
			emptyTextModel.addField(_GarteNor.vrpcGetPositions.ErrorResult.Message);
			
			emptyTextModel.setFont(_GarteNor.defaultStyle.emptyPanelFont);
			
			emptyTextModel.setForeColor(ApplicationColors.Black);
			
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
			
			emptyDataPanel.addRowSpacer(10,0,"halign=left");
			
			emptyDataPanel.addRowComponent(_GarteNor.wrappingStamp,emptyTextModel,"hfill=fill,valign=center");
			
			emptyDataPanel.setRowHeight(0,1,_GarteNor.defaultStyle.rowHeightLarge);
			
			emptyDataPanel.setRowColumnWidth(0,1,10);
			
			emptyDataPanel.setRowColumnWidth(1,0,1);
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("setupEmptyModel",t);
	}
}

/**
 * Builds a two-line totals layout: a divider stamp, then the TotalMarketLabel and TotalMarketValue
 * fields in the total font.
 */
public void setupTotals(MultiRowSectionComponent totalModel ){
	try {
		/*#start script#*/
		
		TextComponent totalLabelModel = new TextComponent(this.getApplication(),"totalLabelModel");
		
		totalLabelModel.addField(_GarteNor.vrpcGetPositions.ValuatedPositions.TotalMarketLabel);
		
		totalLabelModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		
		totalLabelModel.setForeColor(ApplicationColors.Black);
		
		
		// cell for total value
		TextComponent totalValueModel = new TextComponent(this.getApplication(),"totalValueModel");
		
		totalValueModel.addField(_GarteNor.vrpcGetPositions.ValuatedPositions.TotalMarketValue);
		
		totalValueModel.setFont(_GarteNor.defaultStyle.tableTotalFont);
		
		totalValueModel.setForeColor(ApplicationColors.Black);
		
		// divider line above the totals
		Stamp divider = new Stamp();
		
		divider.setBackground(this.bgDivider);
		
		divider.setFocusedBackground(this.bgDivider);
		
		
		totalModel.addRowSpacer(10,0,"halign=left");
		
		// The divider spans both the label and value columns after the spacer; startNewRowLine
		// then moves to the label and value line.
		totalModel.addRowStamp(divider, "hfill=fill,vfill=fill,colspan=2");
		
		totalModel.startNewRowLine();
		
		
		
		// row1
		totalModel.addRowSpacer(10,0,"halign=left");
		
		totalModel.addRowComponent("TotalLabel" , totalLabelModel, "halign=left");
		
		totalModel.addRowComponent("TotalDollar" , totalValueModel, "halign=right");
		
		
		
		// set up sizing
		{
			this.setTotalModelSizings(totalModel,false);
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("setupTotals",t);
	}
}

/**
 * Builds one set of cell components and uses each instance in all three layouts, so changing for
 * example priceModel's font changes every layout. Type 2 builds the options layouts; any other
 * value builds the single-line symbol layouts.
 */
public void setupVaultedPositions(MultiRowSectionComponent tableModel1 ,MultiRowSectionComponent tableModel2 ,MultiRowSectionComponent tableModel3 ,int type ){
	try {
		/*#start script#*/
		
		// symbolModel
		TextComponent symbolModel = new TextComponent(this.getApplication(),"symbolModel");
		
		symbolModel.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.Symbol);
		
		symbolModel.setFont(_GarteNor.defaultStyle.largeTableFont);
		
		symbolModel.setForeColor(ApplicationColors.Black);
		
		// priceModel
		TextComponent priceModel = new TextComponent(this.getApplication(),"priceModel");
		
		priceModel.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.Quote);
		
		priceModel.setForeColor(ApplicationColors.Black);
		
		priceModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		
		// changeModel
		NumberFormatComponent changeModel = new NumberFormatComponent(this.getApplication(),"changeModel");
		
		changeModel.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.DayChangeValue);
		
		// Day change shows with a dollar prefix and two decimal places, in green, turning red when
		// negative.
		changeModel.setPrefix("$");
		
		changeModel.setPrecision(2);
		
		changeModel.setForeColor(ApplicationColors.Green);
		
		changeModel.setNegativeAsRed(true);
		
		changeModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		
		// qtyModel
		TextComponent qtyModel = new TextComponent(this.getApplication(),"qtyModel");
		
		qtyModel.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.Quantity);
		
		qtyModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		
		qtyModel.setForeColor(ApplicationColors.Black);
		
		// mktValueModel
		TextComponent mktValueModel = new TextComponent(this.getApplication(),"mktValueModel");
		
		mktValueModel.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.MarketValue);
		
		mktValueModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		
		mktValueModel.setForeColor(ApplicationColors.Black);
		
		// contractsModel
		TextComponent contractsModel = new TextComponent(this.getApplication(),"contractsModel");
		
		// Bound to the same Quantity field as qtyModel; only the options layout shows it, under
		// the Contracts header.
		contractsModel.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.Quantity);
		
		contractsModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
		
		contractsModel.setForeColor(ApplicationColors.Black);
		
		// insert layout if options
		if(type == 2)
		{
			
			TextComponent optionDescModel1 = new TextComponent(this.getApplication(),"optionDescModel1");
			
			optionDescModel1.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.OptionDescriptionLine1);
			
			optionDescModel1.setFont(_GarteNor.defaultStyle.largeTableFont);
			
			optionDescModel1.setForeColor(ApplicationColors.Black);
			
			
			TextComponent optionDescModel2 = new TextComponent(this.getApplication(),"optionDescModel2");
			
			optionDescModel2.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.OptionDescriptionLine2);
			
			optionDescModel2.setFont(_GarteNor.defaultStyle.largeTableFont);
			
			optionDescModel2.setForeColor(ApplicationColors.Black);
			
			TextComponent optionDescModel3 = new TextComponent(this.getApplication(),"optionDescModel3");
			
			optionDescModel3.addField(_GarteNor.vrpcGetPositions.ValuatedPosition.OptionDescriptionLine3);
			
			optionDescModel3.setFont(_GarteNor.defaultStyle.largeTableFont);
			
			optionDescModel3.setForeColor(ApplicationColors.Black);
			
			// STOCK 1: OPTIONS
			{
				this.createHeaderModel(tableModel1,"Description","Market Value",2);
				
				tableModel1.addRowSpacer(10,0,"halign=left,rowspan=3");
				
				tableModel1.addRowComponent("Description",optionDescModel1,"halign=left,valign=bottom");
				
				tableModel1.addRowComponent("Quote",priceModel,"rowspan=3,halign=right,valign=center");
				
				tableModel1.addRowComponent("Market Value",mktValueModel,"rowspan=3,halign=right,valign=center");
				
				tableModel1.startNewRowLine();
				
				tableModel1.addRowComponent("Description",optionDescModel2,"halign=left,valign=center");
				
				tableModel1.startNewRowLine();
				
				tableModel1.addRowComponent("Description",optionDescModel3,"halign=left,,valign=top");
				
				this.setModelSizings(tableModel1, true);
			}
			
			// STOCK 2: OPTIONS
			{	
				this.createHeaderModel(tableModel2,"Description","Day Change",2);
				
				tableModel2.addRowSpacer(10,0,"halign=left,rowspan=3");
				
				tableModel2.addRowComponent("Description",optionDescModel1,"halign=left,valign=bottom");
				
				tableModel2.addRowComponent("Quote",priceModel,"rowspan=3,halign=right,valign=center");
				
				tableModel2.addRowComponent("Day Change",changeModel,"rowspan=3,halign=right,valign=center");
				
				tableModel2.startNewRowLine();
				
				tableModel2.addRowComponent("Description",optionDescModel2,"halign=left,valign=center");
				
				tableModel2.startNewRowLine();
				
				tableModel2.addRowComponent("Description",optionDescModel3,"halign=left,,valign=top");
				
				this.setModelSizings(tableModel2, true);
			}
			
			// STOCK 3: OPTIONS
			{	
				this.createHeaderModel(tableModel3,"Description","Contracts",2);
				
				tableModel3.addRowSpacer(10,0,"halign=left,rowspan=3");
				
				tableModel3.addRowComponent("Description",optionDescModel1,"halign=left,valign=bottom");
				
				tableModel3.addRowComponent("Quote",priceModel,"rowspan=3,halign=right,valign=center");
				
				tableModel3.addRowComponent("Contracts",contractsModel,"rowspan=3,halign=right,valign=center");
				
				tableModel3.startNewRowLine();
				
				tableModel3.addRowComponent("Description",optionDescModel2,"halign=left,valign=center");
				
				tableModel3.startNewRowLine();
				
				tableModel3.addRowComponent("Description",optionDescModel3,"halign=left,,valign=top");
				
				this.setModelSizings(tableModel3, true);
			}
			
		}
		else
		{	
			// STOCK 1
			{	
				// Single-line layout: spacer, symbol, Quote and the switchable column, matching
				// the four column widths that setModelSizings sets.
				this.createHeaderModel(tableModel1,"Symbol","Market Value",2);
				
				tableModel1.addRowSpacer(10,0,"halign=left");
				
				tableModel1.addRowComponent("Symbol",symbolModel,"halign=left");
				
				tableModel1.addRowComponent("Quote",priceModel,"halign=right");
				
				tableModel1.addRowComponent("Market Value",mktValueModel,"halign=right");
				
				this.setModelSizings(tableModel1,false);
			}
			
			// STOCK 2
			{	
				this.createHeaderModel(tableModel2,"Symbol","Day Change",2);
				
				tableModel2.addRowSpacer(10,0,"halign=left");
				
				tableModel2.addRowComponent("Symbol",symbolModel,"halign=left");
				
				tableModel2.addRowComponent("Quote",priceModel,"halign=right");
				
				tableModel2.addRowComponent("Day Change",changeModel,"halign=right");
				
				this.setModelSizings(tableModel2,false);
			}
			
			// STOCK 3
			{	
				this.createHeaderModel(tableModel3,"Symbol","Quantity",2);
				
				tableModel3.addRowSpacer(10,0,"halign=left");
				
				tableModel3.addRowComponent("Symbol",symbolModel,"halign=left");
				
				tableModel3.addRowComponent("Quote",priceModel,"halign=right");
				
				tableModel3.addRowComponent("Quantity",qtyModel,"halign=right");
				
				this.setModelSizings(tableModel3,false);
			}
			
		}
		
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("setupVaultedPositions",t);
	}
}

/**
 * Total cells always get the rounded background, selected or not; body cells get it only while
 * their section shows the empty panel. The section sets in the two tests do not overlap, so at
 * most one branch sets the background.
 */
public void table_onCellInfo(Control sender ,Section s ,int row ,CellInfo info ,boolean selected ){
	try {
		/*#start script#*/
		
		if((s == this.stockTotalSection) || (s == this.mutualTotalSection) || (s == this.optionsTotalSection))
		{ 
			info.setBackground(selected ? _GarteNor.tableRoundedBackground_f :
			                   _GarteNor.tableRoundedBackground_u);
		}
		
		// if on empty panel, set rounded cell background on bottom section as well
		if(((s == this.stockSection) && (currentModelS == emptyDataPanelS)) || 
		   ((s == this.mutualSection) && ((currentModelM == emptyDataPanelM)) ) ||
		   ((s == this.optionsSection) && ((currentModelO == emptyDataPanelO))))
		{ 
			info.setBackground(selected ? _GarteNor.tableRoundedBackground_f :
			                   _GarteNor.tableRoundedBackground_u);
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("table_onCellInfo",t);
	}
}

/**
 * Only the footer quote row reacts: the main screen switches to the quotes find-symbol view, then
 * that panel's target mode is set with 0 and null.
 */
public void table_onEnterKey(Control c ,Section s ,int selectedRow ){
	try {
		/*#start script#*/
		
		if(s == footerSection){
			_GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES,_GarteNor.QUOTES_FIND_SYMBOL);
			
			// reset target mode of the find symbol panel
			{
				_GarteNor.getFindSymbolPanel().setTargetMode(0, null);
			}
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("table_onEnterKey",t);
	}
}

/**
 * Stocks and options cycle model 1 to 2 to 3 and back to 1; mutual funds switch between models 1
 * and 3. Any other current value, null or the empty panel included, goes to model 1 for stocks and
 * options and to mutualModel1 for mutual funds. The header of the disclaimer section opens the
 * disclaimer screen.
 */
public void table_onHeaderEnterKey(Control c ,Section s ){
	try {
		/*#start script#*/
		
		
		if(s == this.stockSection)
		{
			this.currentModelS = this.currentModelS == this.stockModel1 ? this.stockModel2 : 
			                     this.currentModelS == this.stockModel2 ? this.stockModel3 : this.stockModel1;
			this.stockSection.setDataModel(currentModelS);
			
		}
		
		else if(s == this.mutualSection)
		{
			this.currentModelM = this.currentModelM == this.mutualModel1 ? this.mutualModel3 : this.mutualModel1;
			
			this.mutualSection.setDataModel(currentModelM);
		}
		else if(s == this.optionsSection)
		{
			this.currentModelO = this.currentModelO == this.optionsModel1 ? this.optionsModel2 : 
			                     this.currentModelO == this.optionsModel2 ? this.optionsModel3 : this.optionsModel1;
			
			this.optionsSection.setDataModel(currentModelO);
		}
		else if(s == this.disclaimerSection)
		{
			// disclaimer panel
			DisclaimerScreen_ disclaimerScreen = 
                  new DisclaimerScreen_(this.getApplication(),"disclaimerScreen")._DisclaimerScreen_();

			// A new disclaimer screen is built on every press; its header panel is given the
			// screen as parent before push shows it.
			disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);

			disclaimerScreen.push(0,false);
			
		}
		
		// reload and refresh run after every header press, including presses on sections that
		// match no branch.
		table.reload();
		
		
		
		refresh();
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("table_onHeaderEnterKey",t);
	}
}

/**
 * Refills the account picker, chooses the picker or label by the number of account names, rebinds
 * all three categories and finally the footer quote row.
 */
public void updatePositionsData(){
	try {
		/*#start script#*/
		
		Platform.println("int value 3");
		
		// update value in account picker
		
		this.acctPicker.clearAll();
		
		
		_GarteNor.setPickerElements(acctPicker, _GarteNor.contextAccountDisplayNames);
		
		// The picker index follows selectedContextAccountID; acctPicker_onValueChange skips an
		// equal index, so this does not switch accounts.
		this.acctPicker.setSelectedIndex(_GarteNor.selectedContextAccountID);
		
		// More than one name shows the picker; exactly one shows that name in the label; an empty
		// list matches neither branch and leaves the visibility as it was.
		if(_GarteNor.contextAccountDisplayNames.length() > 1)
		{
			this.acctPicker.setVisible(true);
			
			this.accountLabel.setVisible(false);
		}
		else if(_GarteNor.contextAccountDisplayNames.length() == 1)
		{
			this.accountLabel.setText(_GarteNor.contextAccountDisplayNames.getItem(0));
			
			this.acctPicker.setVisible(false);
			
			this.accountLabel.setVisible(true);
		}
		
		// STOCKS AND ETFS
		
		selectStockTable(_GarteNor.vrpcGetPositions.ValuatedPositions.getEquityPositions()); 
		
		// MUTUAL FUNDS
		
		selectMutualFundTable(_GarteNor.vrpcGetPositions.ValuatedPositions.getMutualFundPositions());
		
		// OPTIONS
		
		selectOptionsTable(_GarteNor.vrpcGetPositions.ValuatedPositions.getOptionPositions());
		
		// FOOTER
		
		// set footer data for current quote
		
		DataQuery qry = _GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst();
		
		// The footer rows come from a second getFirst call; when getFirst returns null the footer
		// keeps its previous rows and only a log entry is written.
		if(qry != null)
		{
			footerModel.setRows(_GarteNor.vrpcGetSummaryQuote.MiniDisplayQuote.getFirst());
		}
		else
		{
			_GarteNor.appLog.log(60,"row is null");
		}
		
		// set model for footer
		{
			// The footer model is bound on every update, whether or not new rows were set.
			footerSection.setDataModel(this.footerModel);
		}
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("updatePositionsData",t);
	}
}

/**
 * Returns the picker to the portfolio view; index 0 is ignored by viewPicker_onValueChange, so
 * this does not open anything.
 */
public void updateViewPickerIndex(){
	try {
		/*#start script#*/
		
		viewPicker.setSelectedIndex(0);
		
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("updateViewPickerIndex",t);
	}
}

/**
 * Only index 1 acts, asking the main screen for gains and losses; the picker keeps index 1 until
 * updateViewPickerIndex sets it back to 0.
 */
public void viewPicker_onValueChange(Control c ){
	try {
		/*#start script#*/
		
		if (this.viewPicker.getSelectedIndex() == 1){
			
			_GarteNor.mainScreen.getGainAndLoss();
		}
		
		/*#end script#*/
	}
	catch(Throwable t){
		throw new VScriptRuntimeException("viewPicker_onValueChange",t);
	}
}

}
