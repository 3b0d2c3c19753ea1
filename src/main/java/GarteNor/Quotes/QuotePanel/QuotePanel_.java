/*
 * Shows the detail quote for one symbol. _QuotePanel_ builds the child panels and buttons and
 * registers this panel as their listener. onCreate lays them out in rows, and renderQuoteData
 * fills them from the detail-quote response held on the shared application object, switching
 * between a two-column detail table and a mutual fund panel by quote type. The symbol it records
 * is what the watchlist and trade buttons act on, onClick routes the three buttons' clicks, and
 * destroy removes the listener registrations. _QuotePanel_ has to run before layout or rendering,
 * because every child field is null until it does.
 */
package GarteNor.Quotes.QuotePanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.Quotes.DoubleInfoPanel.DoubleInfoPanel_;
import GarteNor.Quotes.MutualFundPanel.MutualFundPanel_;
import GarteNor.Quotes.QuoteDetailsPanel.QuoteDetailsPanel_;
import GarteNor.Quotes.QuoteHeaderPanel.QuoteHeaderPanel_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.DataTableComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/*
 * The Quote Panel displays all of the details of a quote requested.  That is this is the details for a particular symbol request.
 */
public class QuotePanel_ extends ScrollableTablePanel implements ContainerListener, ControlActionListener {
	/**
	 * Application object, cast in _QuotePanel_; the detail-quote data, sign-in state and main
	 * screen are all reached through it.
	 */
	public GarteNor_ _GarteNor;
	public BackgroundButtonControl addToWatchlistBtn;
	/**
	 * Starts at 0 in _QuotePanel_ and is overwritten by each renderQuoteData call; the value 1
	 * selects the mutual fund layout.
	 */
	public int currentQuoteType;
	/**
	 * Written by renderQuoteData or setSymbol; the prompt text, the Yes handler and the trade
	 * handler all read it at click time.
	 */
	public String currentSymbol;
	public DoubleInfoPanel_ infoPanel;
	public QuoteDetailsPanel_ leftQuoteDetailsPanel;
	public DataTableComponent model1;
	public MutualFundPanel_ mutualFundPanel;
	public PromptPopup_ prompt;
	public void onFocusGained(Control focusedControl) {}
	public void onFocusLost(Control focusedControl) {}

	/**
	 * Unregisters listeners before the superclass teardown, and wraps any failure in a
	 * VScriptRuntimeException named after the method.
	 */
	public void destroy() {
		try {
			_D_QuotePanel_();
			super.destroy();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * @method _D_QuotePanel_
	 */
	public QuotePanel_ _D_QuotePanel_() {
		// Undoes the four addListener calls made in _QuotePanel_; if that initializer never ran,
		// the null buttons throw here and the error is wrapped.
		try {
			tradeBtn.removeListener(this);
			addToWatchlistBtn.removeListener(this);
			this.removeListener(this);
			yesBtn.removeListener(this);
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_D_QuotePanel_", t);
		}
	}

	public String getSymbol()
	{
		try {
			return currentSymbol;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("getSymbol", t);
		}
	}

	public void QuotePanel__onCreate(Container sender) {
		try 
		{
			// Rows are filled top to bottom, and each startNewRow closes the current row so the
			// next add begins below it.
			setColumnWidth(0,2,100);
					
			add(titlePanel,"hfill=fill,vfill=fill");
			startNewRow();
			
			add(infoPanel,"hfill=fill,vfill=fill");
			startNewRow();

			
			// The button row is an 8-wide gap, the watchlist button, a 10-wide gap, then the trade
			// button, all left-aligned on white.
			TablePanel buttonPanel = new TablePanel(getApplication(), "buttonPanel");
			
		
			addToWatchlistBtn.setImage(_GarteNor.Images.btnAddToWatchlist_u.getImage()); 
			addToWatchlistBtn.setFocusedImage(_GarteNor.Images.btnAddToWatchlist_f.getImage());

			tradeBtn.setImage(_GarteNor.Images.iconTrade_u.getImage());
			tradeBtn.setFocusedImage(_GarteNor.Images.iconTrade_f.getImage());

			SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
			separator.setWidth(8);
			buttonPanel.add(separator);
			buttonPanel.add(addToWatchlistBtn, "halign=left");

			separator = new SeparatorControl(getApplication(), "");
			separator.setWidth(10);
			buttonPanel.add(separator);
			buttonPanel.add(tradeBtn, "halign=left");

			buttonPanel.setVGap(8);
			buttonPanel.setBackColor(ApplicationColors.White);
			
			add(buttonPanel,"hfill=fill");
			startNewRow();

			// The details block is a 1-high separator spanning all three columns, then a row of
			// left details, a 1-wide divider and right details.
			quoteDetailsPanel.setBackColor(Colors_.INGLightGrey);
			SeparatorControl separatorItem = new SeparatorControl(getApplication(), "");
			separatorItem.setHeight(1);
			quoteDetailsPanel.add(separatorItem,"colspan=3,hfill=fill");
			quoteDetailsPanel.startNewRow();
			quoteDetailsPanel.setColumnWidth(0,2,50);
			quoteDetailsPanel.setColumnWidth(1,1,1);
			quoteDetailsPanel.setColumnWidth(2,0,1);

			SeparatorControl separator2 = new SeparatorControl(getApplication(), "");
			separator2.setWidth(1);
			quoteDetailsPanel.add(leftQuoteDetailsPanel,"hfill=fill,vfill=fill");
			quoteDetailsPanel.add(separator2);
			quoteDetailsPanel.add(rightQuoteDetailsPanel,"hfill=fill,vfill=fill");
			add(quoteDetailsPanel,"hfill=fill,vfill=fill");
			startNewRow();
			
			
			// Placed directly below the details block; renderQuoteData shows either this panel or
			// the details block, never both.
			add(mutualFundPanel,"hfill=fill,vfill=fill");
			startNewRow();
			
			// The bottom and disclaimer panels are built here and kept in no field, so nothing
			// else in this class touches them.
			RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(getApplication(), "bottomPanel")._RoundedEdgesPanel_();
			add(bottomPanel,"hfill=fill,vfill=fill");
			startNewRow();
			
			DisclaimerLinkPanel_ disclaimerPanel = new DisclaimerLinkPanel_(getApplication(), "disclaimerPanel")._DisclaimerLinkPanel_();
			add(disclaimerPanel,"hfill=fill,vfill=fill");
			
			// The quoteDetailsPanel is visible by default
			quoteDetailsPanel.setVisible(true); 
			
			// Binds yesBtn to the prompt once; addToWatchlistBtn_onClick later replaces only the
			// message text with one naming the symbol.
			prompt.setMessage("Do you want add the selected symbol to your Watch List?",yesBtn);
			
			
		} catch (Throwable t) {
			throw new VScriptRuntimeException("QuotePanel__onCreate", t);
		}
	}

	public void addToWatchlistBtn_onClick(Control sender) {
		try 
		{
			// A signed-in user gets the confirmation popup; anyone else is sent to the sign-in
			// username panel instead.
			if (_GarteNor.userSignedIn)
			{
				prompt.setMessage("Do you want to add " + this.currentSymbol + " to your Watch List?");
				_GarteNor.mainScreen.showPopup(prompt,0,0,1,0,1,false);
			}
			else
			{
				// Go back to sign in screen.
				_GarteNor.targetView = _GarteNor.QUOTES;
				// The quotes view and quote panel are stored as the target before the screen
				// switches to sign-in.
				_GarteNor.targetPanel = _GarteNor.QUOTES_QUOTE;
				_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
			}
		} catch (Throwable t) {
			throw new VScriptRuntimeException("addToWatchlistBtn_onClick", t);
		}
	}

	/**
	 * Matches the sender by identity against each button; the buttons are distinct objects, so at
	 * most one handler runs per click.
	 */
	public void onClick(Control sender) {
		if (sender == addToWatchlistBtn) {
			addToWatchlistBtn_onClick(sender);
		}

		if (sender == yesBtn) {
			yesBtn_onClick(sender);
		}

		if (sender == tradeBtn) {
			this.tradeBtn_onClick(sender);
		}
	}

	/**
	 * This panel registers itself as its own container listener, so only its own create event
	 * triggers the layout.
	 */
	public void onCreate(Container sender) {
		if (sender == this) {
			QuotePanel__onCreate(sender);
		}
	}

	/**
	 * Reads everything from the application's detail-quote response, which must already be loaded;
	 * quoteType chooses the layout and analytics label.
	 */
	public void renderQuoteData(int quoteType) {
		try 
		{
			// Stays empty when the quote row set has no first row.
			String serviceLevelDesc = "";
			
			DataRow row = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getRowSet().first();
			if (row != null)
				serviceLevelDesc = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.ServiceLevelDisplay.getStringValue(row);

			currentQuoteType = quoteType;
			String asOfDate = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getAsOfDate();
			currentSymbol = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getSymbol();
			boolean canTrade = _GarteNor.vrpcGetDetailQuote.SymbolInformation.isTradable();
			
			String symbolDesc = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getCompany();
			String symbolType = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getSymbolType();
			String exchange = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getExchange();
			
			String price = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getPrice();
			String change = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getChange();
			String percentChange = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getPercentChange();
			String exchangeSymbol;
			
			// For example, exchange "NYSE" and type "EQ" give "NYSE-EQ"; a null exchange gives
			// just "EQ".
			if (exchange != null)
				exchangeSymbol = exchange + "-" + symbolType;
			else
				exchangeSymbol = symbolType;

			titlePanel.symbolDescLabel.setText(symbolDesc);
			// The trailing " - " separates the symbol from the exchange label beside it, as in
			// "ABC - NYSE-EQ".
			titlePanel.symbolLabel.setText( currentSymbol + " - " );
			titlePanel.exchangeTypeLabel.setText( exchangeSymbol );
			
			// Update the price / change
			infoPanel.update(price, change, percentChange, asOfDate, serviceLevelDesc, quoteType);

			// Quote type 1 is a mutual fund
			if (quoteType == 1)
			{
				// Mutual funds use a query over the detail items and always hide the trade button,
				// whatever isTradable returned.
				quoteDetailsPanel.setVisible(false);
				mutualFundPanel.setRows(_GarteNor.vrpcGetDetailQuote.DetailItem.createQuery());
				mutualFundPanel.setVisible(true);
				tradeBtn.setVisible(false);
			}
			else
			{
				// Even detail rows fill the left column and odd rows the right, splitting the list
				// across the two side-by-side panels.
				leftQuoteDetailsPanel.setRows(_GarteNor.vrpcGetDetailQuote.DetailItem.getEvenRows());
				rightQuoteDetailsPanel.setRows(_GarteNor.vrpcGetDetailQuote.DetailItem.getOddRows());
				quoteDetailsPanel.setVisible(true);
				mutualFundPanel.setVisible(false);

				// For other quote types, trading is offered only when the symbol is tradable.
				tradeBtn.setVisible(canTrade);
			}
			
			// Refreshes after the visibility changes so the layout picks up whichever block is now
			// shown.
			this.refresh();
					
			// The tab panel is told the quote type, and the analytics event is "Mutual Fund
			// Snapshot" for type 1 and "Home" otherwise.
			_GarteNor.mainScreen.tabPanel.setQuoteType(quoteType);
			
			// Analytics
			_GarteNor.sendAnalyticsEvent("Quotes", quoteType == 1 ? "Mutual Fund Snapshot" : "Home" );
		} 
		catch (Throwable t) {
			throw new VScriptRuntimeException("renderQuoteData", t);
		}
	}

	/**
	 * Changes only the stored symbol without re-rendering; the next renderQuoteData overwrites it
	 * from the response.
	 */
	public void setSymbol(String symbol)
	{
		try {
			currentSymbol = symbol;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("setSymbol", t);
		}
	}

	public void tradeBtn_onClick(Control sender) {
		try 
		{
			// Starts ordering for the symbol from the last render or setSymbol.
			_GarteNor.mainScreen.initiateOrderWorkflow(currentSymbol);
		} 
		catch (Throwable t) {
			throw new VScriptRuntimeException("tradeBtn_onClick", t);
		}
	}

	public void yesBtn_onClick(Control sender) {
		try {
			// Closes the prompt first, then sets the main screen's target watchlist to the cached
			// id before adding the symbol with it.
			prompt.hide(0);
			_GarteNor.mainScreen.addSymbolWatchListId = _GarteNor.watchlistCacheId;
			_GarteNor.mainScreen.addSymbolToWatchList(currentSymbol,true);
		} catch (Throwable t) {
			throw new VScriptRuntimeException("yesBtn_onClick", t);
		}
	}

	public void onOpen(Container sender) {}

	public void onClose(Container sender) {}

	public TablePanel quoteDetailsPanel;
	public QuoteDetailsPanel_ rightQuoteDetailsPanel;
	/**
	 * Only forwards to the superclass; callers must then call _QuotePanel_, as the child panels
	 * here do with their own initializers.
	 */
	public QuotePanel_ (UIApplication app, final String name) {
		super(app,name);
	}

	/**
	 * Creates all children and registers listeners, returning this so construction and
	 * initialization chain in one expression.
	 */
	public QuotePanel_ _QuotePanel_() {
		try 
		{
			_GarteNor = (GarteNor_)getApplication();

			titlePanel = new QuoteHeaderPanel_(getApplication(), "titlePanel")._QuoteHeaderPanel_();

			quoteDetailsPanel = new TablePanel(getApplication(), "quoteDetailsPanel");
			leftQuoteDetailsPanel = new QuoteDetailsPanel_(getApplication(), "leftQuoteDetailsPanel")._QuoteDetailsPanel_();
			rightQuoteDetailsPanel = new QuoteDetailsPanel_(getApplication(), "rightQuoteDetailsPanel")._QuoteDetailsPanel_();
			mutualFundPanel = new MutualFundPanel_( getApplication(), "mutualFundPanel")._MutualFundPanel_();
			infoPanel = new DoubleInfoPanel_( getApplication(), "infoPanel")._DoubleInfoPanel_();

			/* Buttons */
			addToWatchlistBtn = new BackgroundButtonControl(getApplication(),"addToWatchlistBtn");
			tradeBtn = new BackgroundButtonControl(getApplication(),"tradeBtn");
			
			model1 = new DataTableComponent(getApplication(), "model1");
			currentQuoteType = 0;
			prompt = new PromptPopup_(getApplication(), "prompt")._PromptPopup_();
			yesBtn = new BackgroundButtonControl(getApplication(), "yesBtn");
			tradeBtn.addListener(this);
			addToWatchlistBtn.addListener(this);
			// Registering on itself is what delivers the create event that onCreate filters for.
			this.addListener(this);
			yesBtn.addListener(this);
			
			this._I_ScrollableTablePanel();
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_QuotePanel_", t);
		}
	}
	public QuoteHeaderPanel_ titlePanel;
	public BackgroundButtonControl tradeBtn;
	public BackgroundButtonControl yesBtn;
	/**
	 * Applies no styling of its own.
	 */
	public void applyVisualStyle(Widget w, Stylizable s) {
		
	}

	/**
	 * Activation events need no handling here.
	 */
	public void onDeactivate(Container sender) {}
	public void onActivate(Container sender) {}
}
