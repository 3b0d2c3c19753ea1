/*
 * Builds a strip of tab buttons in five row panels: markets, quotes, transfer, accounts and trade.
 * Only the row for the current view is shown, and one button in it is marked as selected.
 * _TabButtonPanel_ creates the panels and the fourteen buttons and registers this object as
 * listener on each button and on itself. The toolkit's onCreate callback then builds the tab
 * backgrounds, styles each button into its row and stacks the rows. Clicks reach onClick, which
 * dispatches by object identity to per-button handlers; each handler forwards to the application's
 * mainScreen. The screen code drives the look through setButtonsForView, setSelectedButton and
 * setQuoteType, and _D_TabButtonPanel_ unregisters the listeners on destroy.
 */
package GarteNor.TabButtonPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * One instance is both the container listener for itself and the action listener for all fourteen
 * buttons, so lifecycle callbacks and clicks arrive through the same object.
 */
public class TabButtonPanel_ extends TablePanel implements ContainerListener, ControlActionListener { 
  /**
   * Assigned at the start of _TabButtonPanel_ and null before that. Nearly every method below
   * dereferences it for device checks, style, images, view constants or mainScreen, so none of
   * them can run before initialization.
   */
  public GarteNor_ _GarteNor;
  /**
   * Button fields are grouped by the row panel they are added to in TabButtonPanel__onCreate. They
   * are created in _TabButtonPanel_, styled in addButton and recoloured in setButtonSelected.
   */
  public BackgroundButtonControl marketsSummaryBtn;
  public BackgroundButtonControl marketsNewsBtn;
  public BackgroundButtonControl marketsMoversBtn;
  public BackgroundButtonControl quotesQuoteBtn;
  public BackgroundButtonControl quotesSnapshotBtn;
  public BackgroundButtonControl quotesChartBtn;
  public BackgroundButtonControl transferBtn;
  public BackgroundButtonControl transferStatusBtn;
  public BackgroundButtonControl quotesNewsBtn;
  public BackgroundButtonControl accountsSummaryButton;
  public BackgroundButtonControl accountsPositionsButton;
  public BackgroundButtonControl realTimeTradesButton;
  public BackgroundButtonControl orderStatusButton;
  public BackgroundButtonControl accountsBalancesButton;
  /**
   * Each panel becomes one row of this panel. All five rows are laid out, but after hideAllButtons
   * and setButtonsForView at most one is visible at a time.
   */
  public TablePanel marketPanel;
  public TablePanel quotePanel;
  public TablePanel transferPanel;
  public TablePanel accountsPanel;
  public TablePanel tradePanel;
  /**
   * Tab backgrounds, judged by use: bgTab_u is the normal and unselected look, bgTab_s the
   * selected look, and bgTab_f the focused look. All three stay null until
   * TabButtonPanel__onCreate builds them, so addButton and setButtonSelected give null backgrounds
   * if called earlier.
   */
  public Background bgTab_u;
  public Background bgTab_s;
  public Background bgTab_f;

	/**
	 * Only passes through to the TablePanel constructor. Children, the application reference and
	 * listeners do not exist until _TabButtonPanel_ is called.
	 */
	public TabButtonPanel_(UIApplication app, String name) {
		super(app, name);
	}

	/**
	 * Listeners are detached before the inherited destroy runs, while the button fields still
	 * refer to live controls. Any failure is rethrown as VScriptRuntimeException tagged "destroy".
	 */
	public void destroy() {  
		try {

      _D_TabButtonPanel_();
      super.destroy();
		} catch (Throwable e) {  
			throw new VScriptRuntimeException("destroy", e);  
		} 
	}

	/**
	 * Mirrors the registrations made in _TabButtonPanel_: the same fourteen buttons plus this
	 * panel itself. If initialization never ran, the first removeListener meets a null field, and
	 * the NullPointerException is wrapped and tagged "_D_TabButtonPanel_".
	 */
	public TabButtonPanel_ _D_TabButtonPanel_() {  
		try {

      this.transferBtn.removeListener(this);	
      this.quotesSnapshotBtn.removeListener(this);	
      this.realTimeTradesButton.removeListener(this);	
      this.marketsNewsBtn.removeListener(this);	
      this.quotesNewsBtn.removeListener(this);	
      this.accountsSummaryButton.removeListener(this);	
      // Drops the self-registration, so container callbacks such as onCreate stop reaching this
      // object.
      this.removeListener(this);	
      this.quotesQuoteBtn.removeListener(this);	
      this.accountsBalancesButton.removeListener(this);	
      this.marketsSummaryBtn.removeListener(this);	
      this.orderStatusButton.removeListener(this);	
      this.accountsPositionsButton.removeListener(this);	
      this.transferStatusBtn.removeListener(this);	
      this.quotesChartBtn.removeListener(this);	
      this.marketsMoversBtn.removeListener(this);
      // Returns this so the call can be chained, like the initializer.
      return this;
		} catch (Throwable e) {  
			throw new VScriptRuntimeException("_D_TabButtonPanel_", e);  
		} 
	}

	/**
	 * The order matters here. The application reference comes first, then each row panel followed
	 * by its buttons, then listener registration, and the inherited _I_TablePanel is called last,
	 * once all children and listeners exist. Any failure along the way surfaces as one
	 * VScriptRuntimeException tagged "_TabButtonPanel_".
	 */
	public TabButtonPanel_ _TabButtonPanel_() {  
		try {

	    // The application must be a GarteNor_. Any other type fails the cast and
	    // surfaces as a VScriptRuntimeException tagged "_TabButtonPanel_".
	    this._GarteNor= (GarteNor_)(this.getApplication());
	    // Every child control gets the same name string as its field.
	    this.marketPanel= new TablePanel(this.getApplication(),"marketPanel");
	    this.marketsSummaryBtn= new BackgroundButtonControl(this.getApplication(),"marketsSummaryBtn");
	    this.marketsNewsBtn= new BackgroundButtonControl(this.getApplication(),"marketsNewsBtn");
	    this.marketsMoversBtn= new BackgroundButtonControl(this.getApplication(),"marketsMoversBtn");
	    this.quotePanel= new TablePanel(this.getApplication(),"quotePanel");
	    this.quotesQuoteBtn= new BackgroundButtonControl(this.getApplication(),"quotesQuoteBtn");
	    this.quotesSnapshotBtn= new BackgroundButtonControl(this.getApplication(),"quotesSnapshotBtn");
	    this.quotesChartBtn= new BackgroundButtonControl(this.getApplication(),"quotesChartBtn");
	    this.quotesNewsBtn= new BackgroundButtonControl(this.getApplication(),"quotesNewsBtn");
	    this.transferPanel= new TablePanel(this.getApplication(),"transferPanel");
	    this.transferBtn= new BackgroundButtonControl(this.getApplication(),"transferBtn");
	    this.transferStatusBtn= new BackgroundButtonControl(this.getApplication(),"transferStatusBtn");
	    this.accountsPanel= new TablePanel(this.getApplication(),"accountsPanel");
	    this.accountsSummaryButton= new BackgroundButtonControl(this.getApplication(),"accountsSummaryButton");
	    this.accountsPositionsButton= new BackgroundButtonControl(this.getApplication(),"accountsPositionsButton");
	    this.accountsBalancesButton= new BackgroundButtonControl(this.getApplication(),"accountsBalancesButton");
	    this.tradePanel= new TablePanel(this.getApplication(),"tradePanel");
	    this.realTimeTradesButton= new BackgroundButtonControl(this.getApplication(),"realTimeTradesButton");
	    this.orderStatusButton= new BackgroundButtonControl(this.getApplication(),"orderStatusButton");

      // Each button must be registered here, or its clicks never reach onClick. The registration
      // order differs from the field order and does not matter.
      this.transferBtn.addListener(this);	
      
      this.quotesSnapshotBtn.addListener(this);	
      
      this.realTimeTradesButton.addListener(this);	
      
      this.marketsNewsBtn.addListener(this);	
      
      this.quotesNewsBtn.addListener(this);	
      
      this.accountsSummaryButton.addListener(this);	
      
      // Registering the panel on itself is what routes the toolkit's onCreate callback into
      // TabButtonPanel__onCreate.
      this.addListener(this);	
      
      this.quotesQuoteBtn.addListener(this);	
      
      this.accountsBalancesButton.addListener(this);	
      
      this.marketsSummaryBtn.addListener(this);	
      
      this.orderStatusButton.addListener(this);	
      
      this.accountsPositionsButton.addListener(this);	
      
      this.transferStatusBtn.addListener(this);	
      
      this.quotesChartBtn.addListener(this);	
      
      this.marketsMoversBtn.addListener(this);
      
      // Runs only after every child and listener is in place, so nothing it triggers finds a null
      // field.
      this._I_TablePanel();
      return this;
		} catch (Throwable e) {  
			throw new VScriptRuntimeException("_TabButtonPanel_", e);  
		} 
	}

          /**
           * Focus changes need no handling here; both focus callbacks are empty.
           */
          public void onFocusLost(Control control) {
            
          }


          public void onFocusGained(Control control) {
            
          }


          /**
           * Dispatch compares by reference against each button field. The checks are separate ifs,
           * not else-if, so all fourteen comparisons run, but a control matches at most one of
           * them. For example, a click on quotesChartBtn calls quotesChartBtn_onClick, which calls
           * mainScreen.getChart(). A control that is not one of the fourteen buttons is ignored.
           */
          public void onClick(Control control) {
                  if (control == realTimeTradesButton)
                  realTimeTradesButton_onClick(control);

                  if (control == orderStatusButton)
                  orderStatusButton_onClick(control);

                  if (control == accountsBalancesButton)
                  accountsBalancesButton_onClick(control);

                  if (control == accountsSummaryButton)
                  accountsSummaryButton_onClick(control);

                  if (control == accountsPositionsButton)
                  accountsPositionsButton_onClick(control);

                  if (control == transferStatusBtn)
                  transferStatusBtn_onClick(control);

                  if (control == transferBtn)
                  transferBtn_onClick(control);

                  if (control == quotesNewsBtn)
                  quotesNewsBtn_onClick(control);

                  if (control == quotesChartBtn)
                  quotesChartBtn_onClick(control);

                  if (control == quotesSnapshotBtn)
                  quotesSnapshotBtn_onClick(control);

                  if (control == quotesQuoteBtn)
                  quotesQuoteBtn_onClick(control);

                  if (control == marketsNewsBtn)
                  marketsNewsBtn_onClick(control);

                  if (control == marketsMoversBtn)
                  marketsMoversBtn_onClick(control);

                  if (control == marketsSummaryBtn)
                  marketsSummaryBtn_onClick(control);

          }

    /**
     * Reached only through applyVisualStyle when the widget is this panel. It hands the
     * application's defaultStyle to the receptor and wraps any failure.
     */
    public void TabButtonPanel__applyVisualStyle(Widget widget, Stylizable styleReceptor) {
                    try {
                        

                        styleReceptor.applyVisualStyle(this._GarteNor.defaultStyle);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("TabButtonPanel__applyVisualStyle", e);
                    }
            }

    /**
     * Builds the whole layout once, on the onCreate callback for this panel. Backgrounds are made
     * first because addButton reads them. The rows are then filled and stacked, all rows are
     * hidden, and a separator line row is appended at the bottom.
     */
    public void TabButtonPanel__onCreate(Container container) {
                    try {
                        // The value of i depends on the device: a high-res iPhone gives 20, any
                        // other high-res device 16, a low-res device 6, and everything else 9.
                        int i;
                        

                        this.setColumnWidth(0, 0, 1);
                        if (this._GarteNor.isHighResDevice()) {
                          
                            if (ApplicationDevice.isIPhone()) {
                              
                                i = 20;
                            } else {
                              
                                i = 16;
                            } 
                        } else {
                          
                            if (this._GarteNor.isLowResDevice()) {
                              
                                i = 6;
                            } else {
                              
                                i = 9;
                            }
                        } 
                        // The same i is given for both numeric arguments of each background. All
                        // three backgrounds must exist before the addButton calls below, which
                        // read bgTab_u and bgTab_f.
                        this.bgTab_u = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.tabBtn_u.getImage(), i, i);
                        this.bgTab_s = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.tabBtn_s.getImage(), i, i);
                        this.bgTab_f = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.tabBtn_f.getImage(), i, i);
                        // The last argument adds a separator after every button except
                        // quotesQuoteBtn. The quote button is followed directly by the snapshot
                        // button, and setQuoteType shows only one of those two, so the snapshot
                        // button's trailing separator follows whichever one is visible.
                        this.addButton(this.marketsSummaryBtn, this.marketPanel, "SUMMARY", true);
                        this.addButton(this.marketsNewsBtn, this.marketPanel, "NEWS", true);
                        this.addButton(this.marketsMoversBtn, this.marketPanel, "MARKET MOVERS", true);
                        this.addButton(this.quotesQuoteBtn, this.quotePanel, "QUOTE", false);
                        this.addButton(this.quotesSnapshotBtn, this.quotePanel, "SNAPSHOT", true);
                        this.addButton(this.quotesChartBtn, this.quotePanel, "CHART", true);
                        this.addButton(this.quotesNewsBtn, this.quotePanel, "NEWS", true);
                        this.addButton(this.transferBtn, this.transferPanel, "TRANSFER MONEY", true);
                        this.addButton(this.transferStatusBtn, this.transferPanel, "TRANSFER STATUS", true);
                        this.addButton(this.accountsSummaryButton, this.accountsPanel, "SUMMARY", true);
                        this.addButton(this.accountsPositionsButton, this.accountsPanel, "POSITIONS", true);
                        this.addButton(this.accountsBalancesButton, this.accountsPanel, "BALANCES", true);
                        this.addButton(this.realTimeTradesButton, this.tradePanel, "TRADE NOW", true);
                        this.addButton(this.orderStatusButton, this.tradePanel, "ORDER STATUS", true);
                        // Each row panel goes into its own row, with startNewRow between them, so
                        // the five rows stack vertically in the order markets, quotes, transfer,
                        // accounts, trade.
                        this.add(this.marketPanel, "hfill=fill,vfill=fill");
                        this.startNewRow();
                        this.add(this.quotePanel, "hfill=fill,vfill=fill");
                        this.startNewRow();
                        this.add(this.transferPanel, "hfill=fill,vfill=fill");
                        this.startNewRow();
                        this.add(this.accountsPanel, "hfill=fill,vfill=fill");
                        this.startNewRow();
                        this.add(this.tradePanel, "hfill=fill,vfill=fill");
                        // All rows start hidden, so nothing shows until setButtonsForView picks a
                        // view.
                        this.hideAllButtons();
                        // The line row goes below all five tab rows, so it stays in place
                        // whichever row is visible.
                        this.startNewRow();
                        // The bottom line is a separator 2 high and as wide as the application's
                        // deviceWidth, on its own panel that has a back colour from Colors_.
                        TablePanel linePanel = new TablePanel(this.getApplication(), "linePanel");
                        linePanel.setColumnWidth(0, 0, 1);
                        linePanel.setBackColor(Colors_.INGOrange);
                        SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
                        separator.setHeight(2);
                        separator.setWidth(this._GarteNor.deviceWidth);
                        linePanel.add(separator, "hfill=fill,vfill=fill");
                        this.add(linePanel, "hfill=fill,vfill=fill");

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("TabButtonPanel__onCreate", e);
                    }
            }

    /**
     * Like the other click handlers, this only forwards to mainScreen. Which tab becomes selected
     * is decided later, when the screen calls setButtonsForView or setSelectedButton.
     */
    public void accountsBalancesButton_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getBalances();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("accountsBalancesButton_onClick", e);
                    }
            }

    /**
     * Forwards to mainScreen.getPositions(), with no argument taken from the clicked control.
     */
    public void accountsPositionsButton_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getPositions();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("accountsPositionsButton_onClick", e);
                    }
            }

    /**
     * Forwards to mainScreen.getAccountSummary(); any failure is wrapped and tagged with this
     * handler's name.
     */
    public void accountsSummaryButton_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getAccountSummary();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("accountsSummaryButton_onClick", e);
                    }
            }

    /**
     * Applies the shared tab look to one button and appends it to the given row. Only the focused
     * text colour is set here. The normal text colour and the selected background are left to
     * setButtonSelected. The method reads bgTab_u and bgTab_f, so it must run after
     * TabButtonPanel__onCreate has built them.
     */
    public void addButton(BackgroundButtonControl button, TablePanel panel, String text, boolean addSeparator) {
                    try {
                        
                        

                        button.setBackground(this.bgTab_u);
                        button.setFocusedBackground(this.bgTab_f);
                        // The conditional operator binds looser than ||, so this reads as
                        // (high-res or BlackBerry) ? 12 : 8. For example, a low-res BlackBerry
                        // still gets 12, and a medium-res non-BlackBerry gets 8.
                        button.setHorizontalSpacing(this._GarteNor.isHighResDevice() || (ApplicationDevice.isBlackberry()) ? 12 : 8);
                        button.setText(text);
                        button.setFont(this._GarteNor.defaultStyle.tabButtonFont);
                        button.setFocusedForeColor(ApplicationColors.Black);
                        panel.add(button);
                        if (addSeparator) {
                          
                            // Each call creates a new separator with the same name "separator", so
                            // names repeat across the rows. Its width comes from the style's
                            // tabSpacing.
                            SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
                            separator.setWidth(this._GarteNor.defaultStyle.tabSpacing);
                            panel.add(separator);
                        }

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("addButton", e);
                    }
            }

          /**
           * Filters the style callback to this panel only; calls for any other widget do nothing.
           */
          public void applyVisualStyle(Widget widget, Stylizable styleReceptor) {
                  if (widget == this) {
                      TabButtonPanel__applyVisualStyle(widget, styleReceptor);
                  }
          }

    /**
     * Hides only the five row panels. The buttons inside keep their own visibility, so the quote
     * and snapshot choice made by setQuoteType survives a view switch.
     */
    public void hideAllButtons() {
                    try {
                        
                        this.marketPanel.setVisible(false);
                        this.quotePanel.setVisible(false);
                        this.transferPanel.setVisible(false);
                        this.accountsPanel.setVisible(false);
                        this.tradePanel.setVisible(false);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("hideAllButtons", e);
                    }
            }

    /**
     * Forwards to mainScreen.getMarketMovers() and wraps any failure.
     */
    public void marketsMoversBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getMarketMovers();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("marketsMoversBtn_onClick", e);
                    }
            }

    /**
     * Loads general news headlines; the quotes row has its own news handler, which calls
     * getNewsHeadlinesForQuote instead.
     */
    public void marketsNewsBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getNewsHeadlines();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("marketsNewsBtn_onClick", e);
                    }
            }

    /**
     * Unlike most handlers, which call a fetch method, this one switches the main screen straight
     * to the MARKETS view and MARKETS_SUMMARY panel.
     */
    public void marketsSummaryBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.setViewPanel(this._GarteNor.MARKETS, this._GarteNor.MARKETS_SUMMARY);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("marketsSummaryBtn_onClick", e);
                    }
            }

          /**
           * Container callbacks for any container other than this panel are ignored.
           */
          public void onCreate(Container container) {
                  if (container == this) {
                      TabButtonPanel__onCreate(container);
                  }
          }


          /**
           * Opening, closing, activating and deactivating need no work here; these four callbacks
           * are empty.
           */
          public void onOpen(Container container) {
            
          }


          public void onClose(Container container) {
            
          }


          public void onDeactivate(Container container) {
            
          }


          public void onActivate(Container container) {
            
          }

    /**
     * Forwards to mainScreen.getOrderStatus() and wraps any failure.
     */
    public void orderStatusButton_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getOrderStatus();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("orderStatusButton_onClick", e);
                    }
            }

    /**
     * Forwards to mainScreen.getChart() and wraps any failure.
     */
    public void quotesChartBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getChart();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("quotesChartBtn_onClick", e);
                    }
            }

    /**
     * Forwards to mainScreen.getNewsHeadlinesForQuote() and wraps any failure.
     */
    public void quotesNewsBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getNewsHeadlinesForQuote();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("quotesNewsBtn_onClick", e);
                    }
            }

    /**
     * Switches the main screen to the QUOTES view and QUOTES_QUOTE panel.
     */
    public void quotesQuoteBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.setViewPanel(this._GarteNor.QUOTES, this._GarteNor.QUOTES_QUOTE);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("quotesQuoteBtn_onClick", e);
                    }
            }

    /**
     * This goes to the same QUOTES and QUOTES_QUOTE target as the quote button. setQuoteType shows
     * only one of these two buttons at a time, and setSelectedButton marks both of them for that
     * panel.
     */
    public void quotesSnapshotBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.setViewPanel(this._GarteNor.QUOTES, this._GarteNor.QUOTES_QUOTE);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("quotesSnapshotBtn_onClick", e);
                    }
            }

    /**
     * Starts the order workflow with a null argument; nothing from the clicked control is passed
     * on.
     */
    public void realTimeTradesButton_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.initiateOrderWorkflow(null);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("realTimeTradesButton_onClick", e);
                    }
            }

    /**
     * A selected button gets bgTab_s with white text, and an unselected one gets bgTab_u with
     * black text. On BlackBerry the focused look is updated too, so a focused selected button
     * keeps bgTab_s. On other devices the focused background stays bgTab_f, as set by addButton.
     */
    public void setButtonSelected(BackgroundButtonControl button, boolean isSelected) {
                    try {
                        
                        

                        button.setBackground(isSelected ? this.bgTab_s : this.bgTab_u);
                        button.setForeColor(isSelected ? ApplicationColors.White : ApplicationColors.Black);
                        if (ApplicationDevice.isBlackberry()) {
                          
                            button.setFocusedBackground(isSelected ? this.bgTab_s : this.bgTab_f);
                            button.setFocusedForeColor(isSelected ? ApplicationColors.White : ApplicationColors.Black);
                        }

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("setButtonSelected", e);
                    }
            }

    /**
     * Shows at most one row, then marks the button within it. For example, viewName QUOTES with
     * panelName QUOTES_CHART shows only quotePanel and selects quotesChartBtn. A viewName that
     * matches none of the five constants leaves every row hidden, and setSelectedButton then
     * changes nothing.
     */
    public void setButtonsForView(int viewName, int panelName) {
                    try {
                        
                        

                        // Hiding everything first means a switch between views never leaves two
                        // rows showing.
                        this.hideAllButtons();
                        if (viewName == this._GarteNor.MARKETS) {
                          
                            this.marketPanel.setVisible(true);
                        } else {
                          
                            if (viewName == this._GarteNor.QUOTES) {
                              
                                this.quotePanel.setVisible(true);
                            } else {
                              
                                if (viewName == this._GarteNor.TRANSFER) {
                                  
                                    this.transferPanel.setVisible(true);
                                } else {
                                  
                                    if (viewName == this._GarteNor.ACCOUNTS) {
                                      
                                        this.accountsPanel.setVisible(true);
                                    } else {
                                      
                                        if (viewName == this._GarteNor.TRADE) {
                                          
                                            this.tradePanel.setVisible(true);
                                        } 
                                    } 
                                } 
                            } 
                        }
                        // Runs after the row visibility is set, so the BlackBerry focus calls
                        // inside it land on a button in the visible row.
                        this.setSelectedButton(viewName, panelName);

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("setButtonsForView", e);
                    }
            }

    /**
     * Focuses whichever of the quote and snapshot buttons setQuoteType left visible. If neither is
     * visible, no focus changes.
     */
    public void setQuoteButtonFocus() {
                    try {
                        
                        if (this.quotesQuoteBtn.isVisible()) {
                          
                            this.quotesQuoteBtn.setFocus();
                        } else {
                          
                            if (this.quotesSnapshotBtn.isVisible()) {
                              
                                this.quotesSnapshotBtn.setFocus();
                            } 
                        }

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("setQuoteButtonFocus", e);
                    }
            }

    /**
     * A quoteType of 1 shows only the snapshot button, hiding the quote and news buttons. Any
     * other value shows the quote and news buttons and hides snapshot. The chart button is never
     * touched here, so it stays visible in both cases. Focus moves only on BlackBerry, and refresh
     * runs in every case so the row re-lays out.
     */
    public void setQuoteType(int quoteType) {
                    try {
                        
                        if (quoteType == 1) {
                          
                            this.quotesNewsBtn.setVisible(false);
                            this.quotesQuoteBtn.setVisible(false);
                            this.quotesSnapshotBtn.setVisible(true);
                            if (ApplicationDevice.isBlackberry()) {
                              
                                this.quotesSnapshotBtn.setFocus();
                            } 
                        } else {
                          
                            this.quotesNewsBtn.setVisible(true);
                            this.quotesQuoteBtn.setVisible(true);
                            this.quotesSnapshotBtn.setVisible(false);
                            if (ApplicationDevice.isBlackberry()) {
                              
                                this.quotesQuoteBtn.setFocus();
                            }
                        }
                        this.refresh();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("setQuoteType", e);
                    }
            }

    /**
     * Picks one button to mark as selected within the row for viewName, comparing panelName
     * against the application's panel constants. In the quotes, markets, accounts and trade rows,
     * every button is cleared first, so a panelName with no match leaves none selected. The
     * transfer row has no clearing step, so an unmatched panelName there keeps the previous
     * marking.
     */
    public void setSelectedButton(int viewName, int panelName) {
                    try {
                        

                        if (viewName == this._GarteNor.TRANSFER) {
                          
                            // Both the create and verify panels of a transfer count as the
                            // transfer-money tab; each branch here sets both buttons explicitly.
                            if ((panelName == this._GarteNor.TRANSFER_MONEY_CREATE) || (panelName == this._GarteNor.TRANSFER_VERIFY)) {
                              
                                this.setButtonSelected(this.transferBtn, true);
                                this.setButtonSelected(this.transferStatusBtn, false);
                                if (ApplicationDevice.isBlackberry()) {
                                  
                                    this.transferBtn.setFocus();
                                }
                            } else {
                              
                                if (panelName == this._GarteNor.TRANSFER_STATUS) {
                                  
                                    this.setButtonSelected(this.transferBtn, false);
                                    this.setButtonSelected(this.transferStatusBtn, true);
                                    if (ApplicationDevice.isBlackberry()) {
                                      
                                        this.transferStatusBtn.setFocus();
                                    } 
                                } 
                            } 
                        } else {
                          
                            if (viewName == this._GarteNor.QUOTES) {
                              
                                this.setButtonSelected(this.quotesQuoteBtn, false);
                                this.setButtonSelected(this.quotesSnapshotBtn, false);
                                this.setButtonSelected(this.quotesChartBtn, false);
                                this.setButtonSelected(this.quotesNewsBtn, false);
                                // QUOTES_QUOTE marks both the quote and snapshot buttons, since
                                // only one of them is visible. Unlike the other cases, this branch
                                // moves no focus; setQuoteType and setQuoteButtonFocus are the
                                // methods that focus those two buttons.
                                if (panelName == this._GarteNor.QUOTES_QUOTE) {
                                  
                                    this.setButtonSelected(this.quotesQuoteBtn, true);
                                    this.setButtonSelected(this.quotesSnapshotBtn, true);
                                } else {
                                  
                                    if (panelName == this._GarteNor.QUOTES_CHART) {
                                      
                                        this.setButtonSelected(this.quotesChartBtn, true);
                                        if (ApplicationDevice.isBlackberry()) {
                                          
                                            this.quotesChartBtn.setFocus();
                                        } 
                                    } else {
                                      
                                        // The news list panel and the news story panel both map to
                                        // the quotes news tab.
                                        if ((panelName == this._GarteNor.QUOTES_NEWS) || (panelName == this._GarteNor.QUOTES_NEWS_STORY)) {
                                          
                                            this.setButtonSelected(this.quotesNewsBtn, true);
                                            if (ApplicationDevice.isBlackberry()) {
                                              
                                                this.quotesNewsBtn.setFocus();
                                            } 
                                        } 
                                    } 
                                } 
                            } else {
                              
                                if (viewName == this._GarteNor.MARKETS) {
                                  
                                    this.setButtonSelected(this.marketsSummaryBtn, false);
                                    this.setButtonSelected(this.marketsNewsBtn, false);
                                    this.setButtonSelected(this.marketsMoversBtn, false);
                                    // The markets summary case sets no BlackBerry focus, while the
                                    // news and movers cases do.
                                    if (panelName == this._GarteNor.MARKETS_SUMMARY) {
                                      
                                        this.setButtonSelected(this.marketsSummaryBtn, true);
                                    } else {
                                      
                                        // The markets news list and the markets news story both
                                        // map to the markets news tab.
                                        if ((panelName == this._GarteNor.MARKETS_NEWS) || (panelName == this._GarteNor.MARKETS_NEWS_STORY)) {
                                          
                                            this.setButtonSelected(this.marketsNewsBtn, true);
                                            if (ApplicationDevice.isBlackberry()) {
                                              
                                                this.marketsNewsBtn.setFocus();
                                            } 
                                        } else {
                                          
                                            if (panelName == this._GarteNor.MARKETS_MOVERS) {
                                              
                                                this.setButtonSelected(this.marketsMoversBtn, true);
                                                if (ApplicationDevice.isBlackberry()) {
                                                  
                                                    this.marketsMoversBtn.setFocus();
                                                } 
                                            } 
                                        } 
                                    } 
                                } else {
                                  
                                    if (viewName == this._GarteNor.ACCOUNTS) {
                                      
                                        this.setButtonSelected(this.accountsSummaryButton, false);
                                        this.setButtonSelected(this.accountsPositionsButton, false);
                                        this.setButtonSelected(this.accountsBalancesButton, false);
                                        // The gains panel has no tab of its own and is shown under
                                        // the positions tab.
                                        if ((panelName == this._GarteNor.ACCOUNTS_POSITIONS) || (panelName == this._GarteNor.ACCOUNTS_GAINS)) {
                                          
                                            this.setButtonSelected(this.accountsPositionsButton, true);
                                            if (ApplicationDevice.isBlackberry()) {
                                              
                                                this.accountsPositionsButton.setFocus();
                                            } 
                                        } else {
                                          
                                            if (panelName == this._GarteNor.ACCOUNTS_SUMMARY) {
                                              
                                                this.setButtonSelected(this.accountsSummaryButton, true);
                                                if (ApplicationDevice.isBlackberry()) {
                                                  
                                                    this.accountsSummaryButton.setFocus();
                                                } 
                                            } else {
                                              
                                                if (panelName == this._GarteNor.ACCOUNTS_BALANCES) {
                                                  
                                                    this.setButtonSelected(this.accountsBalancesButton, true);
                                                    if (ApplicationDevice.isBlackberry()) {
                                                      
                                                        this.accountsBalancesButton.setFocus();
                                                    } 
                                                } 
                                            } 
                                        } 
                                    } else {
                                      
                                        if (viewName == this._GarteNor.TRADE) {
                                          
                                            this.setButtonSelected(this.realTimeTradesButton, false);
                                            this.setButtonSelected(this.orderStatusButton, false);
                                            // Four trade panels (real-time trades, express
                                            // funding, verify order, confirm order) keep the
                                            // trade-now tab selected. The three order panels below
                                            // map to the order-status tab.
                                            if ((panelName == this._GarteNor.TRADE_REALTIME_TRADES || (panelName == this._GarteNor.TRADE_EXPRESS_FUNDING || (panelName == this._GarteNor.TRADE_VERIFY_ORDER || panelName == this._GarteNor.TRADE_CONFIRM_ORDER)))) {
                                              
                                                this.setButtonSelected(this.realTimeTradesButton, true);
                                                if (ApplicationDevice.isBlackberry()) {
                                                  
                                                    this.realTimeTradesButton.setFocus();
                                                } 
                                            } else {
                                              
                                                if ((panelName == this._GarteNor.TRADE_ORDER_STATUS || (panelName == this._GarteNor.TRADE_ORDER_DETAILS || panelName == this._GarteNor.TRADE_CONFIRM_CANCEL))) {
                                                  
                                                    this.setButtonSelected(this.orderStatusButton, true);
                                                    if (ApplicationDevice.isBlackberry()) {
                                                      
                                                        this.orderStatusButton.setFocus();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("setSelectedButton", e);
                    }
            }

    /**
     * Forwards to mainScreen.getMoneyTransferAccounts(); selection of the transfer tab happens
     * later through setSelectedButton.
     */
    public void transferBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.getMoneyTransferAccounts();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("transferBtn_onClick", e);
                    }
            }

    /**
     * Forwards to mainScreen.requestTransferStatus() and wraps any failure, tagged with this
     * handler's name.
     */
    public void transferStatusBtn_onClick(Control c) {
                    try {
                        
                        this._GarteNor.mainScreen.requestTransferStatus();

                    } catch(Throwable e) {
                            throw new VScriptRuntimeException("transferStatusBtn_onClick", e);
                    }
            }

}
