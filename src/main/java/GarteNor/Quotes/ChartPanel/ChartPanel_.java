/*
 * A scrollable chart screen for one quoted security: a header, price info, a row of watch-list and
 * trade buttons, chart controls and a disclaimer. Text and images come from the application's
 * chart and detail-quote result sets. After construction, _ChartPanel_ must run to create the
 * child widgets and register listeners; the create event then lays them out through
 * ChartPanel__onCreate. updateChartData refreshes everything, and chartQuoteType is shared state
 * set from the symbol data and read by the info panel, chart controls and analytics. Every
 * non-empty method rethrows any failure as a VScriptRuntimeException carrying its own name.
 */
package GarteNor.Quotes.ChartPanel;

import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.Quotes.ChartControlPanel.ChartControlPanel_;
import GarteNor.Quotes.DoubleInfoPanel.DoubleInfoPanel_;
import GarteNor.Quotes.QuoteHeaderPanel.QuoteHeaderPanel_;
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
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class ChartPanel_ extends ScrollableTablePanel implements ContainerListener,ControlActionListener{

	/**
	 * Stays -1 until security info has been read, then becomes 1 for a mutual fund and 0 for
	 * anything else.
	 */
	public int chartQuoteType;

	public BackgroundButtonControl addToWatchlistBtn  ;
	public BackgroundButtonControl tradeBtn  ;
	public PromptPopup_ prompt  ;
	public BackgroundButtonControl yesBtn  ;
	public TablePanel portraitPanel  ;
	public DoubleInfoPanel_ infoPanel  ;
	public QuoteHeaderPanel_ titlePanel  ;
	public ChartControlPanel_ chartControlPanel  ;
	public GarteNor_ _GarteNor;

	/**
	 * Listeners are detached before the parent teardown runs.
	 */
	public void destroy () {
		try {
			_D_ChartPanel_();
			super.destroy();
			return;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	public ChartPanel_(UIApplication _app,String txt) {
		super(_app, txt);
	}

	/**
	 * Undoes the four listener registrations made in _ChartPanel_. If _ChartPanel_ never ran, the
	 * buttons are null and the resulting exception is wrapped.
	 */
	public ChartPanel_  _D_ChartPanel_ () {
		try {
			addToWatchlistBtn.removeListener(this);
			removeListener(this);
			tradeBtn.removeListener(this);
			yesBtn.removeListener(this);
			return this;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("_D_ChartPanel_", t);
		}
	}

	/**
	 * Initializer that must follow the constructor. It builds the children, resets chartQuoteType
	 * to -1, registers this panel for its own container events and the three buttons, then
	 * initializes the scrollable base. It returns this so construction can be chained.
	 */
	public ChartPanel_  _ChartPanel_ () {
		try {
			_GarteNor = (GarteNor_)getApplication();
			titlePanel = (new QuoteHeaderPanel_(getApplication(), "titlePanel"))._QuoteHeaderPanel_ ();
			infoPanel = (new DoubleInfoPanel_(getApplication(), "infoPanel"))._DoubleInfoPanel_ ();
			chartControlPanel = (new ChartControlPanel_(getApplication(), "chartControlPanel"))._ChartControlPanel_ ();
			addToWatchlistBtn = new BackgroundButtonControl(getApplication(), "addToWatchlistBtn");
			tradeBtn = new BackgroundButtonControl(getApplication(), "tradeBtn");
			prompt = (new PromptPopup_(getApplication(), "prompt"))._PromptPopup_ ();
			yesBtn = new BackgroundButtonControl(getApplication(), "yesBtn");
			portraitPanel = new TablePanel(getApplication(), "portraitPanel");
			chartQuoteType = -1;
			addToWatchlistBtn.addListener(this);
			// This self-registration is what lets onCreate reach ChartPanel__onCreate.
			addListener(this);
			tradeBtn.addListener(this);
			yesBtn.addListener(this);
			_I_ScrollableTablePanel();
			return this;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("_ChartPanel_", t);
		}
	}

	/**
	 * Service level comes from the detail-quote result's first row, and the price fields from the
	 * chart result's first row. If the chart row is missing, the info panel is left untouched and
	 * the returned change stays "0.00". If the detail row is missing, the service level passed on
	 * is "".
	 */
	public String updateQuoteInfo () {
		try {
			String change = "0.00";
			DataRow row = null;
			String serviceLevel = "";
			row = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getRowSet().first();
			if ( row != null ) {
				serviceLevel = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.ServiceLevelDisplay.getStringValue(row);
			}
			DataRowSet rowset = _GarteNor.vrpcGetChart.MiniDisplayQuote.getRowSet();
			row = rowset.first();
			if ( row != null ) {
				String asOfDate = _GarteNor.vrpcGetChart.MiniDisplayQuote.AsOfDate.getStringValue(row);
				String price = _GarteNor.vrpcGetChart.MiniDisplayQuote.Price.getStringValue(row);
				change = _GarteNor.vrpcGetChart.MiniDisplayQuote.Change.getStringValue(row);
				String percentChange = _GarteNor.vrpcGetChart.MiniDisplayQuote.PercentChange.getStringValue(row);
				// chartQuoteType is passed as it stands; updateChartData calls updateSecurityInfo
				// first, so it reflects the current symbol there.
				infoPanel.update(price, change, percentChange, asOfDate, serviceLevel,chartQuoteType);
			}
			return change;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("updateQuoteInfo", t);
		}
	}

	public void onFocusLost (Control control)  {}

	/**
	 * A signed-in user gets a confirmation prompt naming the current symbol. Otherwise the quotes
	 * chart is recorded as the target view and panel before switching to the sign-in screen.
	 */
	public void addToWatchlistBtn_onClick (Control c) {
		try {
			if(_GarteNor.userSignedIn){
				prompt.setMessage("Do you want to add " + _GarteNor.quotePanel.getSymbol() + " to your Watch List?");
				_GarteNor.mainScreen.showPopup(prompt, 0, 0, 1, 0, 1, false);
			}else{
				_GarteNor.targetView = _GarteNor.QUOTES;
				_GarteNor.targetPanel = _GarteNor.QUOTES_CHART;
				_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN,_GarteNor.SIGN_IN_USERNAME);
			}
			return;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("addToWatchlistBtn_onClick", t);
		}
	}

	/**
	 * Dispatch is by identity, and the three controls are distinct fields, so at most one handler
	 * runs per click.
	 */
	public void onClick (Control control)  {
		if ( control == addToWatchlistBtn )
			addToWatchlistBtn_onClick(control);
		if ( control == yesBtn )
			yesBtn_onClick(control);
		if ( control == tradeBtn )
			tradeBtn_onClick(control);
	}

	/**
	 * Builds the layout top to bottom: title, info, buttons, a rounded panel, a spacer row, chart
	 * controls, a second rounded panel, then the disclaimer. The order of add and startNewRow
	 * calls is the visual order.
	 */
	public void ChartPanel__onCreate (Container container) {
		try {
			int row;
        	RoundedEdgesPanel_ bottomPanel;
			add(titlePanel, "hfill=fill,vfill=fill");
			startNewRow();
			add(infoPanel, "hfill=fill,vfill=fill");
			startNewRow();
			// Buttons sit on their own row, with a left margin and spacing between them
			TablePanel buttonPanel = new TablePanel(getApplication(),"buttonPanel");
			addToWatchlistBtn.setImage(_GarteNor.Images.btnAddToWatchlist_u.getImage());
			addToWatchlistBtn.setFocusedImage(_GarteNor.Images.btnAddToWatchlist_f.getImage());
			tradeBtn.setImage(_GarteNor.Images.iconTrade_u.getImage());
			tradeBtn.setFocusedImage(_GarteNor.Images.iconTrade_f.getImage());
			buttonPanel.setRowHeight(0,1, 8);
			buttonPanel.startNewRow();
			SeparatorControl separator = new SeparatorControl(getApplication(),"separator");
			separator.setWidth(10);
			buttonPanel.add(separator);
			buttonPanel.add(addToWatchlistBtn, "halign=left");
			SeparatorControl separator1 = new SeparatorControl(getApplication(),"");
			separator1.setWidth(10);
			buttonPanel.add(separator1);
			buttonPanel.add(tradeBtn, "halign=left");
			buttonPanel.setBackColor(ApplicationColors.White);
			add(buttonPanel, "hfill=fill");
			startNewRow();
			bottomPanel = (new RoundedEdgesPanel_(getApplication(), "bottomPanel"))._RoundedEdgesPanel_ ();
			add(bottomPanel, "hfill=fill,vfill=fill");
			// startNewRow returns the index of the row it opens, and that empty row is sized below
			// as a 10-unit gap.
			row = startNewRow();
			
			setRowHeight(row, 1, 10);
			startNewRow();
			add(chartControlPanel, "hfill=fill,vfill=fill,halign=center");
			startNewRow();
			bottomPanel = (new RoundedEdgesPanel_(getApplication(), ""))._RoundedEdgesPanel_ ();
			add(bottomPanel, "hfill=fill,vfill=fill");
			startNewRow();
			DisclaimerLinkPanel_ disclaimerPanel = (new DisclaimerLinkPanel_(getApplication(),"disclaimerPanel"))._DisclaimerLinkPanel_ ();
		    add(disclaimerPanel,"hfill=fill,vfill=fill");
			// Binds yesBtn to the prompt at creation time. The click handler later replaces the
			// message with one naming the actual symbol.
			prompt.setMessage("Do you want add the selected symbol to your Watch List?", yesBtn);
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("ChartPanel__onCreate", t);
		}
	}

	public void applyVisualStyle (Widget widget, Stylizable stylizable)  {}

	public void onOpen (Container container)  {}

	public void onDeactivate (Container container)  {}

	public void onActivate (Container container)  {}

	public void onFocusGained (Control control)  {}

	/**
	 * Container events may arrive for other containers, so layout runs only for this panel's own
	 * create event.
	 */
	public void onCreate (Container container)  {
		if ( container == this )
			ChartPanel__onCreate(container);
	}

	public void onClose (Container container)  {}

	public void tradeBtn_onClick (Control c) {
		try {
			_GarteNor.mainScreen.initiateOrderWorkflow(_GarteNor.quotePanel.getSymbol());
			return;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("tradeBtn_onClick", t);
		}
	}

	/**
	 * Order matters: updateSecurityInfo sets chartQuoteType before updateQuoteInfo uses it, and
	 * the change it returns feeds the chart update. The period is set even when there is no chart
	 * row, but the chart image is shown only when a row exists.
	 */
	public void updateChartData () {
		try {
			String change = "";
			DataRowSet rowset = null;
			DataRow row = null;
			// update the new security information
			updateSecurityInfo();
			change = updateQuoteInfo();
			rowset = _GarteNor.vrpcGetChart.Chart.getRowSet();
			row = rowset.first();
			// update the chart image according to the chart period selected
			chartControlPanel.setSelectedPeriod(_GarteNor.mainScreen.currentChartPeriod);
			if ( row != null ) {
				chartControlPanel.update(row, change);
				chartControlPanel.chartImageField.setVisible(true);
			}
			
			// A value of 1 gives "Mutual Fund Chart"; 0 and the initial -1 both give "Chart".
			_GarteNor.sendAnalyticsEvent("Quotes", 
															chartQuoteType==1? "Mutual Fund Chart" : "Chart");
			return;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("updateChartData", t);
		}
	}

	/**
	 * Uses only the first row of the chart's symbol information. With no row, the labels, button
	 * visibility and chartQuoteType all keep their previous values.
	 */
	public void updateSecurityInfo () {
		try {
			String symbol = "";
			String symbolDesc = "";
			String exchange = "";
			String securityType = "";
			boolean isTradeable = false;
			DataRowSet rowset = null;
			DataRow row = null;
			rowset = _GarteNor.vrpcGetChart.SymbolInformation.getRowSet();
			// update symbol info panel
			row = rowset.first();
			if ( row != null ) {
				symbol = _GarteNor.vrpcGetChart.SymbolInformation.Symbol.getStringValue(row);
				symbolDesc = _GarteNor.vrpcGetChart.SymbolInformation.Company.getStringValue(row);
				exchange = _GarteNor.vrpcGetChart.SymbolInformation.Exchange.getStringValue(row);
				isTradeable = _GarteNor.vrpcGetChart.SymbolInformation.Tradable.getBooleanValue(row).booleanValue();
				// The trade button's visibility is based on the detail-quote symbol type, while
				// chartQuoteType below uses the chart result's type, so the two can differ.
				securityType = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getSymbolType();
				if(!securityType.equals("Mutual Fund")){
					tradeBtn.setVisible(isTradeable);
				}else{
					// the trade button is hidden for mutual funds
					tradeBtn.setVisible(false);}
				// An exchange of "ABC" and a type of "Stock" give "ABC-Stock"; a null exchange
				// leaves just "Stock".
				String exchangeDesc = securityType;
				if ( exchange != null ) {
					exchangeDesc = exchange + "-" + securityType;
				}
				titlePanel.symbolDescLabel.setText(symbolDesc);
				titlePanel.symbolLabel.setText(symbol + " - ");
				titlePanel.exchangeTypeLabel.setText(exchangeDesc);
				String typeName = _GarteNor.vrpcGetChart.SymbolInformation.SymbolType.getStringValue(row);
				chartQuoteType = typeName.equals("Mutual Fund")? 1 : 0;
				chartControlPanel.setSecurityType(chartQuoteType);
			}
			return;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("updateSecurityInfo", t);
		}
	}

	/**
	 * Hides the prompt, then points the main screen's target watch list at the cached id before
	 * adding the current symbol.
	 */
	public void yesBtn_onClick (Control c) {
		try {
			prompt.hide(0);
			_GarteNor.mainScreen.addSymbolWatchListId = _GarteNor.watchlistCacheId;
			_GarteNor.mainScreen.addSymbolToWatchList(_GarteNor.quotePanel.getSymbol(), true);
			return;
		} catch ( Throwable t ) {
			throw new VScriptRuntimeException("yesBtn_onClick", t);
		}
	}
}
