/*
 * Runs a symbol search screen: the user types a symbol or company name, and the text goes out
 * through the application's shared vrpcFindSymbol request after a pause, on Enter, or on iPhone
 * and Android when the field loses focus. Matches are listed in a grouped table that ends with a
 * disclaimer footer. The panel registers itself as the listener for its controls, its timer, its
 * own container events and that request, and the interface methods pass an event on only when it
 * comes from the expected source. queryValue and isSearchInProgress carry the search state shared
 * by doSearch, reset and the reply handlers. _FindSymbolPanel_ must run before use, onCreate
 * builds the layout, destroy removes the registrations, and choosing a row sends the symbol to the
 * quote, trade or watch-list screen according to targetMode.
 */
package GarteNor.Quotes.FindSymbolPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.timer.ApplicationTimer;
import com.telrebex.application.toolkit.bl.timer.ApplicationTimerListener;
import com.telrebex.application.toolkit.bl.vrpc.VRPCDataRequestListener;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.EnterKeyActionListener;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FindSymbolPanel_ extends TablePanel implements ApplicationTimerListener,VRPCDataRequestListener,ContainerListener,ControlActionListener,EnterKeyActionListener,SectionedTableActionListener,ValueControlActionListener,StyleCallbackListener {

    // Members of FindSymbolPanel

    public ImageControl magnifyingImg;
    public EditControl searchField;
    public BackgroundButtonControl clearBtn;
    public GroupedTableControl table;
    public SectionedTableComponent tableModel;
    public Section resultSection;
    public Section disclaimerSection;
    public MultiRowSectionComponent model;
    public MultiRowSectionComponent disclaimerModel;
    /**
     * Trimmed text of the last request sent. It is empty after init and after reset; that lets the
     * next non-empty text through doSearch and marks a reply that is still pending as stale.
     */
    public String queryValue;
    /**
     * True from sending a request until its reply, timeout, bounce or failure is handled; while it
     * is true, doSearch sends nothing.
     */
    public boolean isSearchInProgress;
    /**
     * Shown as the search field's text hint while the field is empty.
     */
    public String quoteDefault;
    /**
     * Shown through showErrorMessage when a reply holds no rows.
     */
    public String companyNotFound;
    public boolean isFindQuote;
    /**
     * Delay timer before a search: every edit restarts it, and it is cancelled when a request is
     * sent or the panel is deactivated.
     */
    public ApplicationTimer queryTimer;
    /**
     * Decides where a chosen symbol goes (0 quote, 1 trade entry, 2 watch list) and which banner
     * caption setTargetMode shows.
     */
    public int targetMode;
    public MutableList arNames;
    public MutableList arSymbols;
    /**
     * Backgrounds for the last result row, unfocused and focused, chosen per device in onCreate
     * and read by table_onCellInfo.
     */
    public Background bgRound_u;
    public Background bgRound_f;
    public GarteNor_ _GarteNor;

    // Constructor
				public FindSymbolPanel_(UIApplication _application, String _name) {
					super(_application,_name);
				}

				/**
				 * Listener removal runs before the base class teardown; any failure in either step
				 * is rethrown as VScriptRuntimeException.
				 */
				public void destroy() {
					try {
						_D_FindSymbolPanel_();
						super.destroy();
					} catch(Throwable th) {
						throw new VScriptRuntimeException("destroy",th);
					}
				}			
				/**
				 * Makes the same registration calls as _FindSymbolPanel_, in reverse, with the
				 * same count of three on searchField. If init never ran, the null fields throw,
				 * and the error is rethrown as VScriptRuntimeException.
				 */
				public FindSymbolPanel_ _D_FindSymbolPanel_() {
					try {
		FindSymbolPanel_ __thisScreen = this;
			__thisScreen.clearBtn.removeListener(__thisScreen);
			__thisScreen.table.removeListener(__thisScreen);
			__thisScreen.removeListener(__thisScreen);
			__thisScreen.searchField.removeListener(__thisScreen);
			__thisScreen.searchField.removeListener(__thisScreen);
			__thisScreen.searchField.removeListener(__thisScreen);
			__thisScreen._GarteNor.vrpcFindSymbol.removeListener(__thisScreen);
			__thisScreen.queryTimer.removeListener(__thisScreen);
					} catch(Throwable th) {
						throw new VScriptRuntimeException("_D_FindSymbolPanel_",th);
					}
					return this;
				}			
				/**
				 * This must run once after the constructor, before the panel is used. Until then
				 * every control and model field is null. getApplication() has to return a
				 * GarteNor_, otherwise the cast fails and is rethrown as
				 * VScriptRuntimeException.
				 */
				public FindSymbolPanel_ _FindSymbolPanel_() {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			// The cast comes first because the registration on vrpcFindSymbol below and the
			// images, fonts and styles used later are all read through _GarteNor.
			__thisScreen._GarteNor = (GarteNor_)__thisScreen.getApplication();
			__thisScreen.searchField = new EditControl(__thisScreen.getApplication(),"searchField");
			__thisScreen.magnifyingImg = new ImageControl(__thisScreen.getApplication(),"magnifyingImg");
			__thisScreen.clearBtn = new BackgroundButtonControl(__thisScreen.getApplication(),"clearBtn");
			__thisScreen.table = new GroupedTableControl(__thisScreen.getApplication(),"table");
			__thisScreen.tableModel = new SectionedTableComponent(__thisScreen.getApplication(),"tableModel");
			__thisScreen.resultSection = new Section(__thisScreen.getApplication(),"resultSection");
			__thisScreen.model = new MultiRowSectionComponent(__thisScreen.getApplication(),"model");
			__thisScreen.disclaimerSection = new Section(__thisScreen.getApplication(),"disclaimerSection");
			__thisScreen.disclaimerModel = new MultiRowSectionComponent(__thisScreen.getApplication(),"disclaimerModel");
			__thisScreen.queryValue = "";
			__thisScreen.isSearchInProgress = false;
			__thisScreen.quoteDefault = "Enter Symbol or Company Name";
			__thisScreen.companyNotFound = "That must have been a typo. Check your symbol and try again.";
			__thisScreen.isFindQuote = true;
			__thisScreen.queryTimer = new ApplicationTimer(__thisScreen.getApplication(),"queryTimer");
			__thisScreen.targetMode = 0;
			__thisScreen.arNames = new MutableList();
			__thisScreen.arSymbols = new MutableList();
			// Registration starts only once every control and the timer exist. _I_TablePanel runs
			// after all of them.
			__thisScreen.clearBtn.addListener(__thisScreen);
			__thisScreen.table.addListener(__thisScreen);
			__thisScreen.addListener(__thisScreen);
			__thisScreen.searchField.addListener(__thisScreen);
			__thisScreen.searchField.addListener(__thisScreen);
			__thisScreen.searchField.addListener(__thisScreen);
			__thisScreen._GarteNor.vrpcFindSymbol.addListener(__thisScreen);
			__thisScreen.queryTimer.addListener(__thisScreen);
		__thisScreen._I_TablePanel();		
					} catch(Throwable th) {
						throw new VScriptRuntimeException("_FindSymbolPanel_",th);
					}
					return this;
				}


			// Function declarations

				public void onSelectionChanged(Control sourceControl, Section  table, int selectedRow) {
				}
				
			
		
				public void onHeaderInfo(Control component, Section section, com.telrebex.application.toolkit.ui.component.HeaderInfo headerInfo, boolean isHeaderFocused) {
				}
				
			
		
				public void onFooterSelectionChanged(Control sourceControl, Section  table) {
				}
				
			
		
				/**
				 * Each non-empty callback compares its source with this panel's own control,
				 * request, timer or container before calling the matching handler, because this
				 * one object listens to all of them. Events from any other source are ignored, and
				 * the empty methods ignore their events entirely.
				 */
				public void onCellInfo(Control sourceControl, Section section, int rowIndex, com.telrebex.application.toolkit.ui.component.CellInfo rowInfo, boolean isCellFocused) {
					if(sourceControl==table)table_onCellInfo(sourceControl,section,rowIndex,rowInfo,isCellFocused);
				}		
				public void onHeaderSelectionChanged(Control sourceControl, Section  table) {
				}
				
			
		
				public void onHeaderEnterKey(Control sourceControl, Section  table) {
				}
				
			
		
				public void onFooterEnterKey(Control sourceControl, Section  section) {
					if(sourceControl==table)table_onFooterEnterKey(sourceControl,section);
				}		
				public void onFooterInfo(Control component, Section section, com.telrebex.application.toolkit.ui.component.FooterInfo footerInfo, boolean isFooterFocused) {
				}
				
			
		
				public void onEnterKey(Control sourceControl, Section  section, int selectedRow) {
					if(sourceControl==table)table_onEnterKey(sourceControl,section,selectedRow);
				}		
				public void serviceStarted(com.telrebex.common.toolkit.services.Service  sender) {
				}
				
			
		
				public void serviceStopped(com.telrebex.common.toolkit.services.Service  sender) {
				}
				
			
		
				public void onError(com.telrebex.clientvdsc.application.services.ApplicationService  sender, com.telrebex.clientvdsc.application.error.ApplicationError  exc) {
				}
				
			
		
				public void onReplyReceived(VRPCRequest  request) {
					if(request==_GarteNor.vrpcFindSymbol)vrpcFindSymbol_onReplyReceived(request);
				}		
				public void onRequestSent(VRPCRequest  request) {
				}
				
			
		
				public void onReplyTimeout(VRPCRequest  request) {
					if(request==_GarteNor.vrpcFindSymbol)vrpcFindSymbol_onReplyTimeout(request);
				}		
				public void onRequestFailed(VRPCRequest  request, java.lang.String  error) {
					// Handled inline, with no separate handler: clearing the wait cursor and the
					// flag lets the next doSearch send again. Unlike the timeout and bounce paths,
					// it always shows the general message without checking the network.
					if(request==_GarteNor.vrpcFindSymbol){
						_GarteNor.mainScreen.setWaitCursor(null);
						isSearchInProgress = false;
						_GarteNor.showErrorMessage( _GarteNor.generalErrorMessage );
					}
				}
				
			
		
				public void onRequestDelivered(VRPCRequest  request) {
				}
				
			
		
				public void onRequestBounced(VRPCRequest  request, int  cause) {
					if(request==_GarteNor.vrpcFindSymbol)vrpcFindSymbol_onRequestBounced(request,cause);
				}		
				public void onEscapeKeyPressed(Control  sourceControl) {
				}
				
			
		
				public void onEnterKeyPressed(Control  sourceControl) {
					if(sourceControl==searchField)searchField_onEnterKeyPressed(sourceControl);
				}		
				public void timerFired(ApplicationTimer  sender) {
					if(sender==queryTimer)queryTimer_timerFired(sender);
				}		
				public void onValueChange(Control sourceControl) {
					if(sourceControl==searchField)searchField_onValueChange(sourceControl);
				}		
				public void onFocusLost(Control sourceControl) {
					if(sourceControl==searchField)searchField_onFocusLost(sourceControl);
				}		
				public void onFocusGained(Control sourceControl) {
					if(sourceControl==searchField)searchField_onFocusGained(sourceControl);
				}		
				public void onClick(Control  sender) {
					if(sender==clearBtn)clearBtn_onClick(sender);
				}		
				/**
				 * Only creation and deactivation of this panel itself have handlers; open, close
				 * and activate do nothing.
				 */
				public void onCreate(Container c) {
					if(c==FindSymbolPanel_.this)FindSymbolPanel__onCreate(c);
				}		
				public void onOpen(Container c) {
				}
				
			
		
				public void onClose(Container c) {
				}
				
			
		
				public void onDeactivate(Container c) {
					if(c==FindSymbolPanel_.this)FindSymbolPanel__onDeactivate(c);
				}		
				public void onActivate(Container c) {
				}
				
			
		
				public void applyVisualStyle(com.telrebex.application.toolkit.ui.Widget  widget, com.telrebex.application.toolkit.ui.styles.Stylizable  styleReceptor) {
					if(widget==FindSymbolPanel_.this)FindSymbolPanel__applyVisualStyle(widget,styleReceptor);
				}		
				/**
				 * Every style callback for the panel applies the application's shared
				 * defaultStyle.
				 */
				public void FindSymbolPanel__applyVisualStyle(com.telrebex.application.toolkit.ui.Widget  widget, com.telrebex.application.toolkit.ui.styles.Stylizable  styleReceptor) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			styleReceptor.applyVisualStyle(__thisScreen._GarteNor.defaultStyle);
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("FindSymbolPanel__applyVisualStyle",th);
					}
				}				
				/**
				 * Builds three panel rows: the edit row, a separator row and a row holding the
				 * table. The table and the clear button start hidden, and only a reply with rows
				 * shows them.
				 */
				public void FindSymbolPanel__onCreate(Container c) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			
			__thisScreen.setColumnWidth(0,0,1);
			
			__thisScreen.magnifyingImg.setBackColor(ApplicationColors.White);
			__thisScreen.magnifyingImg.setImage(__thisScreen._GarteNor.Images.btnMagGlass_u);
			__thisScreen.clearBtn.setImage(__thisScreen._GarteNor.Images.btnDeleteIcon.getImage());
			// editPanel's columns follow the add order below (magnifying image, search field,
			// clear button). Column 1 is the only one with a different width setting, and the
			// field is added with hfill, so the indices and the add order must stay in step.
			TablePanel editPanel = new TablePanel(__thisScreen.getApplication(),"editPanel");
			editPanel.setColumnWidth(0,0,0);
			
			editPanel.setColumnWidth(1,0,1);
			editPanel.setColumnWidth(2,0,0);
			
			editPanel.setBackground(Background.createHorizontalTiledImageRectangleBackground(__thisScreen._GarteNor.Images.bgEditField.getImage(),5,5));
			
			// The row height is taken from the edit-field background image so the tiled background
			// fills the row exactly.
			editPanel.setRowHeight(0,1,__thisScreen._GarteNor.Images.bgEditField.getImage().getHeight());
			editPanel.setHGap(5);
			
			__thisScreen.searchField.setCorrectionMode(0);
			__thisScreen.searchField.setPredictionMode(0);
			__thisScreen.searchField.setBorder(Border.createSimpleBorder(-1));
			__thisScreen.searchField.setBackColor(ApplicationColors.White);
			__thisScreen.searchField.setFocusedForeColor(ApplicationColors.Black);
			__thisScreen.searchField.setFocusedBackColor(ApplicationColors.White);
			__thisScreen.searchField.setFont(__thisScreen._GarteNor.defaultStyle.editLargeFont);
			// The hint shows quoteDefault only while the field has no text.
			__thisScreen.searchField.setTextHint(__thisScreen.quoteDefault);
			
			editPanel.add(__thisScreen.magnifyingImg,"hfill=fill,halign=center");
			editPanel.add(__thisScreen.searchField,"halign=left,hfill=fill");
			editPanel.add(__thisScreen.clearBtn,"valign=right");
			__thisScreen.add(editPanel,"hfill=fill");
			
			// Hidden at creation; a reply with at least one row shows it again, except on
			// BlackBerry.
			__thisScreen.clearBtn.setVisible(false);
			
			TextComponent symbolModel = new TextComponent(__thisScreen.getApplication(),"symbolModel");
			
			// The two text components are bound to the Symbol and Company fields of
			// vrpcFindSymbol.SymbolInformation, so each row shows the values of the result record
			// that setRows gives it.
			symbolModel.addField( __thisScreen._GarteNor.vrpcFindSymbol.SymbolInformation.Symbol);
			symbolModel.setForeColor( ApplicationColors.Black);
			symbolModel.setFont(__thisScreen._GarteNor.defaultStyle.largeTableFont);
			
			TextComponent companyModel = new TextComponent(__thisScreen.getApplication(),"companyModel");
			companyModel.addField( __thisScreen._GarteNor.vrpcFindSymbol.SymbolInformation.Company);
			companyModel.setForeColor( ApplicationColors.Black);
			companyModel.setFont(__thisScreen._GarteNor.defaultStyle.largeTableCellFont);
						
			__thisScreen.model.setRowHGap(5);
			__thisScreen.model.addRowComponent("Symbol",symbolModel,"halign=left,hfill=fill,valign=center");			
			__thisScreen.model.addRowComponent("Company",companyModel,"halign=left,hfill=fill,valign=center");
			// The arrow stamp fills the third column; the three column widths below follow the
			// order symbol, company, stamp.
			__thisScreen.model.addRowStamp(__thisScreen._GarteNor.arrowStamp,"halign=right,valign=center");
			__thisScreen.model.setRowColumnWidth(0,0,0);
			__thisScreen.model.setRowColumnWidth(1,0,1);
			__thisScreen.model.setRowColumnWidth(2,0,0);
			__thisScreen.model.setRowHeight(0,1,__thisScreen._GarteNor.defaultStyle.rowHeight);		
									
			// disclaimer
			TextComponent footerTextModel = new TextComponent(__thisScreen.getApplication(),"footerTextModel");
			footerTextModel.setText(__thisScreen._GarteNor.Strings.labelDisclaimerLink.getString());
			footerTextModel.setFont(__thisScreen._GarteNor.defaultStyle.smallFont);
			footerTextModel.setForeColor( Colors_.INGGreyDisclaimer);
			footerTextModel.setFocusedForeColor( Colors_.INGOrange);
						
			// The disclaimer section holds only a footer. Because the table allows footer
			// selection below, Enter on that footer reaches table_onFooterEnterKey.
			__thisScreen.disclaimerModel.addFooterComponent(__thisScreen._GarteNor.Strings.labelDisclaimerLink.getString(),footerTextModel,"halign=left");
			__thisScreen.disclaimerModel.setFooterVGap(2);
			__thisScreen.disclaimerModel.setFooterHGap(5);
			__thisScreen.disclaimerModel.setFooterColumnWidth(0,0,1);
			__thisScreen.disclaimerSection.setDataModel(__thisScreen.disclaimerModel);
			
			// On BlackBerry, the cell backgrounds and the rounded last-row backgrounds are built
			// from images here; elsewhere the application's shared backgrounds are reused. In both
			// cases bgRound_u and bgRound_f are set before table_onCellInfo reads them.
			if(ApplicationDevice.isBlackberry()){
				__thisScreen.resultSection.setCellBackground(Background.createVerticalTiledImageRectangleBackground(__thisScreen._GarteNor.Images.bgTableFull_u.getImage(),1,1));
				__thisScreen.resultSection.setFocusedCellBackground(Background.createVerticalTiledImageRectangleBackground(__thisScreen._GarteNor.Images.bgTableFull_s.getImage(),1,1));
				
				__thisScreen.bgRound_u = Background.createVerticalTiledImageRectangleBackground(__thisScreen._GarteNor.Images.bgTableRounded_u.getImage(),1,13);
				__thisScreen.bgRound_f = Background.createVerticalTiledImageRectangleBackground(__thisScreen._GarteNor.Images.bgTableRounded_s.getImage(),1,13);				
			}else{
				__thisScreen.resultSection.setCellBackground(__thisScreen._GarteNor.tableBackground_u);
				__thisScreen.resultSection.setFocusedCellBackground(__thisScreen._GarteNor.tableBackground_f);
				__thisScreen.bgRound_u = __thisScreen._GarteNor.tableRoundedBackground_u;
				__thisScreen.bgRound_f = __thisScreen._GarteNor.tableRoundedBackground_f;				
			}
			__thisScreen.table.setFooterCouldBeSelected(true);
			
			__thisScreen.table.disableHorizontalScroll();
			
			__thisScreen.table.setGridLineThickness(0);
			__thisScreen.table.setDataModel(__thisScreen.tableModel);
			// The result section is added before the disclaimer section, so the disclaimer footer
			// is shown under the results.
			__thisScreen.table.addSection(__thisScreen.resultSection);
			__thisScreen.table.addSection(__thisScreen.disclaimerSection);
			
			__thisScreen.table.setVisible(false);
			
			__thisScreen.startNewRow();
			
			SeparatorControl separator = new SeparatorControl(__thisScreen.getApplication(),"separator");
			separator.setHeight(10);
			__thisScreen.add(separator,"hfill=fill");
			// startNewRow returns the new row's index. That row gets its own height setting and
			// takes the table with vfill, so the table gets the panel's remaining height.
			int row = __thisScreen.startNewRow();
			
			__thisScreen.setRowHeight(row,0,1);
			__thisScreen.add(__thisScreen.table,"hfill=fill,vfill=fill,halign=center");

					} catch(Throwable th) {
						throw new VScriptRuntimeException("FindSymbolPanel__onCreate",th);
					}
				}				
				public void FindSymbolPanel__onDeactivate(Container c) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// Stops a scheduled search from firing after the panel is left; a request already sent
			// is not cancelled.
			__thisScreen.queryTimer.cancel();

					} catch(Throwable th) {
						throw new VScriptRuntimeException("FindSymbolPanel__onDeactivate",th);
					}
				}				
				
			
		
				public void clearBtn_onClick(Control  sender) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			__thisScreen.reset();			
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("clearBtn_onClick",th);
					}
				}		
				
			
		
				/**
				 * Sends a request only when three gates all pass. For example, with queryValue
				 * "AB", the text "AB " trims to "AB" and nothing is sent; "ABC" is sent unless a
				 * request is still pending, and blank text is never sent.
				 */
				public void doSearch() {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
		    String qry = __thisScreen.searchField.getText().trim();			
					
			if(!__thisScreen.isSearchInProgress && !__thisScreen.queryValue.equals(qry) && qry.length()>0){
					// Cancelling here keeps the timer from calling doSearch again for text that
					// has just been sent.
					__thisScreen.queryTimer.cancel();
					__thisScreen.clearBtn.setVisible(false);
					__thisScreen.refresh();
					// queryValue is stored before the send so the reply handler can tell a live
					// request (non-empty queryValue) from one that reset overtook.
					__thisScreen.queryValue = __thisScreen.searchField.getText().trim();
					__thisScreen._GarteNor.vrpcFindSymbol.sendVRPC(__thisScreen.queryValue);
					__thisScreen.isSearchInProgress = true;
					// Every reply, timeout, bounce and failure path clears this wait cursor again.
					__thisScreen._GarteNor.mainScreen.setWaitCursor(__thisScreen._GarteNor.waitCursor);				
				}
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("doSearch",th);
					}
				}		
				
			
		
				/**
				 * Runs only after the delay scheduled in searchField_onValueChange passes with no
				 * further edit, and then goes through the same gates as Enter.
				 */
				public void queryTimer_timerFired(ApplicationTimer  sender) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			__thisScreen.doSearch();			
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("queryTimer_timerFired",th);
					}
				}		
				
			
		
				/**
				 * Called by the clear button and by setTargetMode. It empties the field and hides
				 * the table and the clear button.
				 */
				public void reset() {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// With queryValue empty, the next doSearch sends any non-empty text, even text that
			// equals the previous query.
			__thisScreen.queryValue = "";
			// isSearchInProgress is left as is; a pending request clears it when it ends, and its
			// reply is then discarded because queryValue is empty.
			
			__thisScreen.table.setVisible(false);
			__thisScreen.clearBtn.setVisible(false);
			__thisScreen.searchField.setText("");
			__thisScreen.refresh();
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("reset",th);
					}
				}		
				
			
		
				public void searchField_onEnterKeyPressed(Control  sender) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			__thisScreen.doSearch();			
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("searchField_onEnterKeyPressed",th);
					}
				}		
				
			
		
				public void searchField_onFocusGained(Control  sender) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// Each focus gain empties the field but keeps queryValue. After a search for "AB",
			// refocusing and typing "AB" again sends nothing, because doSearch sees the same
			// value; any other text is sent.
			__thisScreen.searchField.setText("");
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("searchField_onFocusGained",th);
					}
				}		
				
			
		
				public void searchField_onFocusLost(Control  sender) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// Only iPhone and Android search when the field loses focus; other devices rely on
			// Enter or the timer.
			if(ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid()){
				__thisScreen.doSearch();
			}			
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("searchField_onFocusLost",th);
					}
				}		
				
			
		
				public void searchField_onValueChange(Control  sender) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			EditControl editControl = null;
			
			editControl = __thisScreen.searchField;	
			   
			   String value = editControl.getText();
			
			// Upper-cases non-empty text in place, so "ab" becomes "AB"; empty text is left as is.
			if(value.length()>0){
				editControl.setText(value.toUpperCase());
			}
			
			// restart the delay before the query is sent
			__thisScreen.queryTimer.cancel();
			__thisScreen.queryTimer.schedule(1750,1750);
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("searchField_onValueChange",th);
					}
				}		
				
			
		
				public void setTargetMode(int  mode, java.lang.String  qry) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// reset runs first so queryValue is empty and an earlier query cannot block the search
			// below. The search is still skipped if a request is pending.
			__thisScreen.reset();
			
			__thisScreen.targetMode = mode;
		   
			String newCaption;
			
			// Mode 2 shows WATCH LIST and mode 1 shows TRADE; any other value, 0 included, shows
			// MARKETS.
			if(__thisScreen.targetMode == 2){
				newCaption = "WATCH LIST";
			}else if(__thisScreen.targetMode == 1){
			   newCaption = "TRADE";
			}else{
				newCaption = "MARKETS";
			}			
			
			__thisScreen._GarteNor.mainScreen.headerPanel.setScreenBannerText(newCaption);
			// The header is laid out again so the new banner text is measured and placed.
			__thisScreen._GarteNor.mainScreen.headerPanel.layout();
			
			// A preset query is searched at once only in the trade and watch-list modes. For
			// example, setTargetMode(0, "AB") leaves the field empty and sends nothing.
			if(mode!=0 && qry!=null && qry.length()>0){
				__thisScreen.searchField.setText(qry);
				__thisScreen.doSearch();
			}
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("setTargetMode",th);
					}
				}		
				
			
		
				public void table_onCellInfo(Control  sender, Section  table, int  rowIndex, com.telrebex.application.toolkit.ui.component.CellInfo  rowInfo, boolean  isCellFocused) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// Only rows of resultSection are styled here; for the disclaimer section the method
			// changes nothing.
			if(table == __thisScreen.resultSection){			
				// the last result row gets the rounded background
				if(rowIndex == __thisScreen.model.getRowCount() -1){
					// With 3 rows, only rowIndex 2 gets a bgRound background and the others keep
					// the section's cell backgrounds. With 0 rows the comparison is against -1 and
					// never matches.
					rowInfo.setBackground(isCellFocused ? __thisScreen.bgRound_f : __thisScreen.bgRound_u);
					return;    				
				}	
				return;
			}			
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("table_onCellInfo",th);
					}
				}		
				
			
		
				public void table_onEnterKey(Control  sender, Section  table, int  selectedRow) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// The symbol comes from the model's current row through getRow(), not from
			// selectedRow, and is read through the same Symbol field that feeds symbolModel.
			String symbol = __thisScreen._GarteNor.vrpcFindSymbol.SymbolInformation.Symbol.getStringValue(__thisScreen.model.getRow());
			
			// Mode 0 opens a quote. Modes 1 and 2 first switch the main screen's view and then
			// pass the symbol to the order panel or the watch list. Any other mode does nothing.
			if(__thisScreen.targetMode==0){				
				__thisScreen._GarteNor.mainScreen.getQuote(symbol);
			}else if(__thisScreen.targetMode==1){
				__thisScreen._GarteNor.mainScreen.setViewPanel(__thisScreen._GarteNor.TRADE,__thisScreen._GarteNor.TRADE_REALTIME_TRADES,0,false);
				__thisScreen._GarteNor.getEnterOrderPanel().setSymbol(symbol);
			}else if(__thisScreen.targetMode == 2){
				__thisScreen._GarteNor.mainScreen.setViewPanel(__thisScreen._GarteNor.WATCHLIST,__thisScreen._GarteNor.WATCHLIST_EDIT,0,false);
				__thisScreen._GarteNor.mainScreen.addSymbolToWatchList(symbol,false);			
			}			
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("table_onEnterKey",th);
					}
				}		
				
			
		
				public void table_onFooterEnterKey(Control  sender, Section  table) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			// Each Enter on the footer builds a new disclaimer screen, and its own initializer
			// runs before any use, as with this panel. Its header gets the parent screen before
			// the push.
			DisclaimerScreen_ disclaimerScreen = new DisclaimerScreen_(__thisScreen.getApplication(),"disclaimerScreen")._DisclaimerScreen_();			
			disclaimerScreen.headerPanel.setParentScreen( disclaimerScreen);
			disclaimerScreen.push(0,false);

					} catch(Throwable th) {
						throw new VScriptRuntimeException("table_onFooterEnterKey",th);
					}
				}				
				
			
		
				public void vrpcFindSymbol_onReplyReceived(VRPCRequest  r) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
						 
			// The cursor is cleared first, so it is cleared on both the stale path and the normal
			// path.
			__thisScreen._GarteNor.mainScreen.setWaitCursor(null);
			if(__thisScreen.queryValue.length()==0){
				// The panel was reset while this request was pending.
				__thisScreen.isSearchInProgress = false;
				// Since queryValue is empty and the flag was just cleared, this sends whatever
				// non-empty text the field holds now; with an empty field, nothing is sent.
				__thisScreen.doSearch();
				return;
			}
			__thisScreen.resultSection.setDataModel(__thisScreen.model);
						
			// The reply's results replace all previous rows in the model.
			__thisScreen.model.setRows(__thisScreen._GarteNor.vrpcFindSymbol.SymbolInformation.getResults());
			
			// With rows, the table is shown and reloaded, and the clear button appears except on
			// BlackBerry. With zero rows, both are hidden and companyNotFound is shown. queryValue
			// keeps the query in both cases, so the same text is not sent again until it changes
			// or reset runs.
			if(__thisScreen.model.getRowCount()>0){
				__thisScreen.table.setVisible(true);
				__thisScreen.resultSection.setDataModel(__thisScreen.model);
				__thisScreen.table.reload();
				if(!ApplicationDevice.isBlackberry()){
					__thisScreen.clearBtn.setVisible(true);
				}
			}else{
			   __thisScreen.table.setVisible(false);
						__thisScreen.clearBtn.setVisible(false);
						__thisScreen._GarteNor.showErrorMessage(__thisScreen.companyNotFound);			
			}
			// The flag is cleared only after the table has been updated for this reply.
			__thisScreen.isSearchInProgress = false;
			__thisScreen.refresh();
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("vrpcFindSymbol_onReplyReceived",th);
					}
				}		
				
			
		
				/**
				 * Logs the request name and clears the cursor and the flag so a new search can go
				 * out. It shows generalErrorMessage if the network is available and
				 * noNetworkMessage if not. queryValue keeps the unanswered query, so retyping the
				 * same text sends nothing until it changes or reset runs.
				 */
				public void vrpcFindSymbol_onReplyTimeout(VRPCRequest  r) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			__thisScreen._GarteNor.appLog.log(60 ,"Timed out " + r.getName());
			__thisScreen._GarteNor.mainScreen.setWaitCursor(null);		
			__thisScreen.isSearchInProgress = false;
		
			if( UIApplication.isNetworkAvailable() ){			
				__thisScreen._GarteNor.showErrorMessage( __thisScreen._GarteNor.generalErrorMessage );			
			}else{
				__thisScreen._GarteNor.showErrorMessage( __thisScreen._GarteNor.noNetworkMessage );			
			}
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("vrpcFindSymbol_onReplyTimeout",th);
					}
				}		
				
			
		
				/**
				 * Handled like a timeout, with its own log text; the cause value does not change
				 * the message shown.
				 */
				public void vrpcFindSymbol_onRequestBounced(VRPCRequest  r, int  cause) {
					try {
		FindSymbolPanel_ __thisScreen = this;		
			
			__thisScreen._GarteNor.appLog.log(60 ,"Bounced " + r.getName());
			__thisScreen._GarteNor.mainScreen.setWaitCursor(null);
			__thisScreen.isSearchInProgress = false;
		   
			if( UIApplication.isNetworkAvailable() ){			
				__thisScreen._GarteNor.showErrorMessage( __thisScreen._GarteNor.generalErrorMessage );			
			}else{
				__thisScreen._GarteNor.showErrorMessage( __thisScreen._GarteNor.noNetworkMessage );			
			}
						
					} catch(Throwable th) {
						throw new VScriptRuntimeException("vrpcFindSymbol_onRequestBounced",th);
					}
				}		
	}
