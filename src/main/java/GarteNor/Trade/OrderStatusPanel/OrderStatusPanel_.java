/*
 * Builds and runs an order-status screen: a selector row with an account chooser and a filter
 * button sits above a grouped table of four order categories and a disclaimer row. The creation
 * hook lays out the controls and builds three things per category: a title section, a data model
 * bound to an order value object's fields, and an empty-data model bound to the service error
 * message. updateOrderStatus is the data entry point. It refreshes the account chooser, then for
 * each category whose query and row set exist it flattens the nested table, rows, row, cells and
 * cell result into that category's value object and puts the right models into the sections. Cell
 * and key callbacks then style the last row of each section, switch which options column is shown,
 * and open order details or the disclaimer screen.
 */
package GarteNor.Trade.OrderStatusPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.GarteNor_;
import GarteNor.Trade.FilterPopup.FilterPopup_;
import GarteNor.Trade.OrderStatusVO.OrderStatusVO_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.collections.MutableMap;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

//-------------------------------------------------------------------------------------------------
public class OrderStatusPanel_ extends TablePanel
	implements
		ContainerListener, SectionedTableActionListener, 
		ValueControlActionListener
{

	/**
	 * Visible only when there is more than one account display name; with exactly one,
	 * accountLabel shows that name instead (see updateOrderStatus).
	 */
	public PickerControl accountPicker;
	public LabelControl accountLabel;
	public BackgroundButtonControl btnFilterOrders;
	
	/**
	 * Holds nine sections in the order they are added at creation: each category's title section
	 * above its data section, and the disclaimer last.
	 */
	public GroupedTableControl table;
	public SectionedTableComponent tableModel;
	
	public Section rttTitleSection, rttSection,
		fndTitleSection, fndSection, 
		optTitleSection, optSection,
		aipTitleSection, aipSection;
	
	/**
	 * Title-row models; their rows come from each category's service query, and the first row's
	 * heading replaces the text in the matching TextComponent below.
	 */
	public MultiRowSectionComponent tableRttModel, tableFndModel, tableOptModel, tableAipModel;
	public TextComponent titleRttModel, titleFndModel, titleOptModel, titleAipModel;
	
	/**
	 * Data models whose cells are bound to value-object fields. optModel1, optModel2 and optModel3
	 * share the date and action columns and differ only in the third: description, contracts or
	 * status.
	 */
	public MultiRowSectionComponent rttModel, fndModel, optModel1, optModel2, optModel3, aipModel;
	/**
	 * Fallback models that show the service error message for a category whose value object has no
	 * rows.
	 */
	public MultiRowSectionComponent emptyDataPanelR, emptyDataPanelF, emptyDataPanelO, emptyDataPanelA;
	/**
	 * The model currently set on each data section. The cell callback reads it to find the last
	 * row, and the enter-key handler compares it with the empty panel.
	 */
	public MultiRowSectionComponent currentModelR, currentModelF, currentModelO, currentModelA;
	
	/**
	 * One value object per category, filled by setupVRPCData through populateVO; an account change
	 * replaces all four with new instances.
	 */
	public OrderStatusVO_ orderAipVO, orderFndVO, orderOptVO, orderRttVO;
	
	public BackgroundButtonControl colTitleBtn0, colTitleBtn1, colTitleBtn2, colTitleBtn3;
	/**
	 * Column widths in pixels, computed at creation. The percentages 27, 18, 25 and 30 add up to
	 * 100, with the panel's left margin taken off the first column and its right margin off the
	 * last.
	 */
	public int colWidth0, colWidth1, colWidth2, colWidth3;
	/**
	 * Widths of the unstretched ends of the filter button's horizontally tiled image, chosen by
	 * screen resolution at initialisation.
	 */
	public int noArrowCapL, noArrowCapR;
	public int tableRow;
	public boolean isColumnToggled, showOption;
	/**
	 * Maps a stocks-section row index, kept as a string such as "3", to that row's status text;
	 * filled as cells are drawn and read when Enter is pressed.
	 */
	public MutableMap statusMap;
	/**
	 * Compared with String.equals, so only an exact, case-sensitive match counts as cancelled.
	 */
	public String CANCEL_STATUS;
	
	public ScrollIndicator 
		scrollIndicator;
	
	public Section disclaimerSection; 
	public MultiRowSectionComponent disclaimerModel;
	
	/**
	 * One stamp shared by every right-aligned data column in all the models; it is configured once
	 * in the creation hook.
	 */
	public Stamp rightWrappingStamp;
	
	public OrderStatusPanel_ _this;
	public GarteNor_ _GarteNor;
	/**
	 * periodValue picks the look-back window in getOrders (0, 1 or 2; any other value falls back
	 * to 60 days), and statusValue is passed through unchanged.
	 */
	public int periodValue, statusValue;
	// -------------------------------------------------------------------------------------------------	
	public OrderStatusPanel_(UIApplication uiApplication, String name )
	{
		// Only hands off to the superclass; every field stays null until _OrderStatusPanel_ runs.
		super(uiApplication, name);
	}
	// -------------------------------------------------------------------------------------------------
	public void destroy()
	{
		try
		{
			// Unhooks this panel's listeners before the superclass tears the panel down.
			_D_OrderStatusPanel_();
			super.destroy();
		}
		catch(Throwable t)
		{
			// Any failure, checked or not, is rethrown as VScriptRuntimeException tagged with the
			// method name; every method below wraps failures the same way.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public OrderStatusPanel_ _D_OrderStatusPanel_()
	{
		try
		{
			// Undoes exactly the four listener registrations made in _OrderStatusPanel_.
			accountPicker.removeListener(this);
			btnFilterOrders.removeListener(this);
			table.removeListener(this);
			removeListener(this);
			return this;
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_OrderStatusPanel_",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public OrderStatusPanel_ _OrderStatusPanel_()
	{
		try
		{
			// The cast requires the application to be a GarteNor_; otherwise the
			// ClassCastException is wrapped and rethrown below.
			_GarteNor = (GarteNor_)getApplication();
			statusMap = new MutableMap();
			CANCEL_STATUS = "Cancelled";
			statusValue = 0;
			// Period 1 makes getOrders ask for 60 days until something changes it.
			periodValue = 1;
			showOption = false;
			// A high-resolution device gets caps 18 and 19, a low-resolution one 10 and 11, and
			// any other device 17 and 18.
			noArrowCapL = (_GarteNor.isHighResDevice())? 18 : 
				(_GarteNor.isLowResDevice())? 10 : 17;
			noArrowCapR = (_GarteNor.isHighResDevice())? 19 : 
				(_GarteNor.isLowResDevice())? 11 : 18;
			accountPicker = new PickerControl(getApplication(),"accountPicker");
			accountLabel = new LabelControl(getApplication(),"accountLabel");
			btnFilterOrders = new BackgroundButtonControl(getApplication(),"btnFilterOrders");
			table = new GroupedTableControl(getApplication(),"table");
			tableModel = new SectionedTableComponent(getApplication(),"tableModel");
			rttTitleSection = new Section(getApplication(),"rttTitleSection");
			rttSection = new Section(getApplication(),"rttSection");
			fndTitleSection = new Section(getApplication(),"fndTitleSection");
			fndSection = new Section(getApplication(),"fndSection");
			optTitleSection = new Section(getApplication(),"optTitleSection");
			optSection = new Section(getApplication(),"optSection");
			aipTitleSection = new Section(getApplication(),"aipTitleSection");
			aipSection = new Section(getApplication(),"aipSection");
			tableRttModel = new MultiRowSectionComponent(getApplication(),"tableRttModel");
			tableFndModel = new MultiRowSectionComponent(getApplication(),"tableFndModel");
			tableOptModel = new MultiRowSectionComponent(getApplication(),"tableOptModel");
			tableAipModel = new MultiRowSectionComponent(getApplication(),"tableAipModel");
			titleRttModel = new TextComponent(getApplication(),"titleRttModel");
			titleFndModel = new TextComponent(getApplication(),"titleFndModel");
			titleOptModel = new TextComponent(getApplication(),"titleOptModel");
			titleAipModel = new TextComponent(getApplication(),"titleAipModel");
			rttModel = new MultiRowSectionComponent(getApplication(),"rttModel");
			fndModel = new MultiRowSectionComponent(getApplication(),"fndModel");
			optModel1 = new MultiRowSectionComponent(getApplication(),"optModel1");
			optModel2 = new MultiRowSectionComponent(getApplication(),"optModel2");
			optModel3 = new MultiRowSectionComponent(getApplication(),"optModel3");
			aipModel = new MultiRowSectionComponent(getApplication(),"aipModel");
			emptyDataPanelR = new MultiRowSectionComponent(getApplication(),"emptyDataPanelR");
			emptyDataPanelF = new MultiRowSectionComponent(getApplication(),"emptyDataPanelF");
			emptyDataPanelO = new MultiRowSectionComponent(getApplication(),"emptyDataPanelO");
			emptyDataPanelA = new MultiRowSectionComponent(getApplication(),"emptyDataPanelA");
			// Each category gets its own value-object instance, so the four categories never share
			// rows even though the instances have the same name.
			orderRttVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
				._OrderStatusVO_();
			orderFndVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
				._OrderStatusVO_();
			orderOptVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
				._OrderStatusVO_();
			orderAipVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
				._OrderStatusVO_();
			colTitleBtn0 = new BackgroundButtonControl(getApplication(),"colTitleBtn0");
			colTitleBtn1 = new BackgroundButtonControl(getApplication(),"colTitleBtn1");
			colTitleBtn2 = new BackgroundButtonControl(getApplication(),"colTitleBtn2");
			colTitleBtn3 = new BackgroundButtonControl(getApplication(),"colTitleBtn3");
	    
			disclaimerSection = new Section(getApplication(),"disclaimerSection");
			disclaimerModel = new MultiRowSectionComponent(getApplication(),"disclaimerModel");
			
			rightWrappingStamp = new Stamp();
			scrollIndicator = new ScrollIndicator();
			colWidth0 = 0;
			colWidth1 = 0;
			colWidth2 = 0;
			colWidth3 = 0;
			tableRow = 0;
			isColumnToggled = false;
			// The panel is its own listener; the dispatch methods below route each event by
			// comparing the control's identity.
			accountPicker.addListener(this);
			btnFilterOrders.addListener(this);
			table.addListener(this);
			addListener(this);
			// Called only after every field is assigned and every listener registered.
			_I_TablePanel();
			// Returning this allows the new-then-initialise chain used for the value objects
			// above.
			return this;
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_OrderStatusPanel_",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onValueChange(Control control)
	{
		// Only the account chooser's value changes are handled; events from other controls are
		// ignored.
		if (control == accountPicker)
		{
			accountPicker_onValueChange(control);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onFocusLost(Control control)	{	}
	// -------------------------------------------------------------------------------------------------
	public void onFocusGained(Control control)	{	}
	// -------------------------------------------------------------------------------------------------
	public void onClick(Control control)
	{
		// Only the filter button's clicks are handled.
		if (control == btnFilterOrders)
		{
			btnFilterOrders_onClick(control);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onSelectionChanged(Control control, Section section, int row) {}
	// -------------------------------------------------------------------------------------------------
	public void onHeaderInfo(Control control, Section section,
			HeaderInfo info, boolean focus) {}
	// -------------------------------------------------------------------------------------------------
	public void onFooterSelectionChanged(Control control, Section section) {}
	// -------------------------------------------------------------------------------------------------
	public void onCellInfo(Control control, Section section, int row,
			CellInfo info, boolean focus)
	{
		// Cell styling callbacks are handled only for this panel's table.
		if (control == table)
		{
			table_onCellInfo(control, section, row, info, focus);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onHeaderSelectionChanged(Control control, Section section) {}
	// -------------------------------------------------------------------------------------------------
	public void onHeaderEnterKey(Control control, Section section)
	{
		// Header presses from the table go to table_onHeaderEnterKey, which switches the options
		// view or opens the disclaimer.
		if (control == table)
		{
			table_onHeaderEnterKey(control, section);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onFooterEnterKey(Control control, Section section) {}
	// -------------------------------------------------------------------------------------------------
	public void onFooterInfo(Control control, Section section,
			FooterInfo info, boolean focus) {}
	// -------------------------------------------------------------------------------------------------
	public void onEnterKey(Control control, Section section, int row)
	{
		// Row presses from the table go to table_onEnterKey, which opens order details for stock
		// rows.
		if (control == table)
		{
			table_onEnterKey(control, section, row);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public TextComponent getNewHeader(String text, int alignment)
	{
		// Returns a new component on each call, so no two header cells share a text component;
		// placement comes from the layout string the caller passes to addHeaderComponent.
		try
		{
			TextComponent textmodel = new TextComponent(getApplication(),"textmodel");
		    textmodel.setText(text);
		    textmodel.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
		    textmodel.setForeColor(ApplicationColors.Black);
		    
		    return textmodel;
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getNewHeader",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onCreate(Container container)
	{
		// Reacts only to this panel's own creation, not to that of nested containers.
		if (container == this)
		{
			OrderStatusPanel__onCreate(container);		
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void OrderStatusPanel__onCreate(Container container)
	{
		try
		{
			//Panel styling
			scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
			// The indicator is styled before it is attached to the table.
			scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
			table.setScrollIndicator(scrollIndicator);
			
			accountPicker.setBackground(_GarteNor.pickerBackground);
			accountPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
			accountPicker.setRightSpacing(15);
		    
		    // This stamp is shared by every right-aligned column built below, so it must be
		    // configured before the models are created.
		    rightWrappingStamp.setDrawingMode(4);
		    rightWrappingStamp.setHorizontalTextAlignment(2);
		    
			setColumnWidth(0,0,1);
			setRowHeight(0,1,5);
		    
			startNewRow();
			
			TablePanel selectorPanel = new TablePanel(getApplication(),"selectorPanel");
			// Horizontal gap is 2 pixels on low-resolution devices and 5 otherwise.
			selectorPanel.setHGap( (_GarteNor.isLowResDevice())? 2 : 5 );
			selectorPanel.setVGap(5);
			
			// The label stays empty and hidden until updateOrderStatus finds exactly one account.
			accountLabel.setText("");
			accountLabel.setFont(_GarteNor.defaultStyle.largeTableFont);
			accountLabel.setVisible(false);
			
			TablePanel acctPanel = new TablePanel(getApplication(),"acctPanel");
			acctPanel.setColumnWidth(0, 2, 55);
			acctPanel.add( accountLabel, "hfill=fill" );
			acctPanel.startNewRow();
			// Filled from an empty list here; updateOrderStatus later loads the real account
			// names.
			MutableList accounts = new MutableList();
			_GarteNor.setPickerElements(accountPicker,accounts);
			accountPicker.setSelectedIndex(0);
			acctPanel.add( accountPicker, "hfill=fill" );
			selectorPanel.add( acctPanel, "hfill=fill");
			
			btnFilterOrders.setText("  Filter Orders  ");
			// The tiled image is stretched between the resolution-dependent end caps computed in
			// _OrderStatusPanel_.
			btnFilterOrders.setBackground( Background.createHorizontalTiledImageRectangleBackground(
					_GarteNor.Images.btnQuoteNone_u.getImage(), noArrowCapL, noArrowCapR ));
			btnFilterOrders.setFocusedBackground( Background.createHorizontalTiledImageRectangleBackground(
					_GarteNor.Images.btnQuoteNone_f.getImage(), noArrowCapL, noArrowCapR ));
			btnFilterOrders.setFont(_GarteNor.defaultStyle.largeTableFont);
			btnFilterOrders.setForeColor(ApplicationColors.Black);
			btnFilterOrders.setFocusedForeColor(Colors_.INGLinkBlue);
			
			selectorPanel.setColumnWidth(0, 2, 60);
			selectorPanel.setColumnWidth(1,0,1);
			selectorPanel.add( btnFilterOrders, "halign=right" );
			
			selectorPanel.setBackground( Background.createHorizontalTiledImageRectangleBackground(
				_GarteNor.Images.bgTableHeaderDoubleLight.getImage(),0,0));
			// startNewRow returns the new row's index, which the next lines use to place the
			// selector panel and size its row.
			int row = startNewRow();
		    add(selectorPanel, "hfill=fill,vfill=fill,valign=center");
		    setRowHeight(row,0,0);
			
			// These widths must be set before the models are built below, because every header and
			// row width is derived from them.
			colWidth0 = _GarteNor.percentsToPixels(27) - _GarteNor.getPanelLeftMargin();
			colWidth1 = _GarteNor.percentsToPixels(18);
			colWidth2 = _GarteNor.percentsToPixels(25);
			colWidth3 = _GarteNor.percentsToPixels(30) - _GarteNor.getPanelRightMargin();
			
			// The title image's tiled ends are 4 pixels on a low-resolution Android device and 6
			// on any other device.
			int i = (ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice())? 4 : 6;
			
			Background titleBackground = Background.createHorizontalTiledImageRectangleBackground(
				_GarteNor.Images.bgTableHeader.getImage(), i, i );
			
			Background headerBackground = Background.createColorRectangleBackground(
				Colors_.INGBgTable,ApplicationColors.DarkGray,1);

			// All four categories share the same two background instances.
			setupBackgrounds(rttSection, rttTitleSection, titleBackground, headerBackground);
			setupBackgrounds(fndSection, fndTitleSection, titleBackground, headerBackground);
			setupBackgrounds(optSection, optTitleSection, titleBackground, headerBackground);
			setupBackgrounds(aipSection, aipTitleSection, titleBackground, headerBackground);
			
			// These title texts are overwritten with the service heading whenever a show method
			// finds rows for that category.
			createTitleModel(rttTitleSection, titleRttModel, tableRttModel, "Stocks and ETF's");
			createTitleModel(fndTitleSection, titleFndModel, tableFndModel, "Mutual Funds");
			createTitleModel(optTitleSection, titleOptModel, tableOptModel, "Options");
			createTitleModel(aipTitleSection, titleAipModel, tableAipModel, "Automatic Investment Plan");
			
			// Each builder binds its cells to the value object current at this point.
			createRttModels();
			createFndModels();
			createOptModels();
			createAipModels();
			
			// The disclaimer gets its own section, whose header press opens the disclaimer screen.
			createDisclaimer();

			table.setGridLineThickness(0);
			table.disableHorizontalScroll();
			table.setHeaderCouldBeSelected(true);
			// The order of addSection fixes the display order: title above data for each category,
			// and the disclaimer at the bottom.
			table.addSection(rttTitleSection);
			table.addSection(rttSection);
			table.addSection(fndTitleSection);
			table.addSection(fndSection);
			table.addSection(optTitleSection);
			table.addSection(optSection);
			table.addSection(aipTitleSection);
			table.addSection(aipSection);
			table.addSection(disclaimerSection);
			
			row = startNewRow();
			// The table goes in the panel's last row, below the selector row.
			add(table, "hfill=fill,vfill=fill" );
			setRowHeight(row,0,1);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("OrderStatusPanel__onCreate",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void accountPicker_onValueChange(Control c)
	{
		try
		{
			// Acts only when something is selected and it differs from the application's context
			// account, so an empty chooser (index -1) or choosing the same account again does
			// nothing.
			if( accountPicker.getSelectedIndex() >= 0 && 
				_GarteNor.selectedContextAccountID != accountPicker.getSelectedIndex() )
			{
				 _GarteNor.changeContextAccount( accountPicker.getSelectedIndex() );
				 // New value objects drop the rows that belonged to the previous account.
				 orderRttVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
						._OrderStatusVO_();
				orderFndVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
						._OrderStatusVO_();
				orderOptVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
						._OrderStatusVO_();
				orderAipVO = new OrderStatusVO_(getApplication(),"OrderStatusVO")
						._OrderStatusVO_();
				 // Asks for the new account's orders, then redraws the panel.
				 getOrders();
				 refresh();
			}
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("accountPicker_onValueChange",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void applyVisualStyle(Widget widget, Stylizable stylizable) {}
	// -------------------------------------------------------------------------------------------------
	public void btnFilterOrders_onClick(Control c)
	{
		try
		{
			// A new popup is built on every click and shown through the main screen.
			FilterPopup_ filterPopup = new FilterPopup_(getApplication(), "filterPopup")
				._FilterPopup_();
			_GarteNor.mainScreen.showPopup(filterPopup, 0, 0, 
				1, 0, 1, false);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("btnFilterOrders_onClick",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createAipModels()
	{
		try
		{
			//Sets up empty data model
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			// Bound to the service error-message field; showAipTable supplies the error rows for
			// this category's table key.
			emptyTextModel.addField(_GarteNor.vrpcGetOrderStatus.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
			
			TextComponent dateModel = new TextComponent(getApplication(),"dateModel");
			// Cells are bound to the value object's field descriptors; the actual rows arrive when
			// showAipTable sets the value object's query on aipModel.
			dateModel.addField(orderAipVO.Date);
			dateModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			dateModel.setForeColor(ApplicationColors.Black);
			
			TextComponent actionModel = new TextComponent(getApplication(),"actionModel");
			actionModel.addField(orderAipVO.Action);
			actionModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			actionModel.setForeColor(ApplicationColors.Black);
			
			TextComponent symbolModel = new TextComponent(getApplication(),"symbolModel");
			symbolModel.addField(orderAipVO.Symbol);
			symbolModel.setForeColor(ApplicationColors.Black);
			symbolModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			
			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(orderAipVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);
			
			// Header columns follow the four-label layout: spacer, label, pipe, label, pipe,
			// label, pipe, label, spacer.
			createHeaderModel(aipModel, "Date", "Action", "Symbol", "Status", 2);
			
			// Row columns are spacer, date, action, symbol, status and spacer, which are indices 0
			// to 5 in setModelSizings.
			aipModel.addRowSpacer( 5, 0,"halign=left");
			aipModel.addRowComponent( _GarteNor.wrappingStamp, dateModel,"halign=left,valign=center");
			aipModel.addRowComponent( rightWrappingStamp, actionModel,"halign=right,valign=center");
			aipModel.addRowComponent( rightWrappingStamp, symbolModel,"halign=right,valign=center");
			aipModel.addRowComponent( rightWrappingStamp, statusModel,"halign=right,valign=center");
			aipModel.addRowSpacer( 5, 0,"halign=left");
			
			setModelSizings(aipModel);
			
			// The empty panel has two columns: a 5-pixel spacer and a message column that fills
			// the rest of the row.
			emptyDataPanelA.addRowSpacer( 5, 0,"halign=left");
			emptyDataPanelA.addRowComponent( _GarteNor.wrappingStamp, emptyTextModel,
					"halign=left,hfill=fill,valign=center");
			// The empty-message row uses the plain large row height, without the scale that
			// setModelSizings applies to data rows.
			emptyDataPanelA.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			emptyDataPanelA.setRowColumnWidth(0, 1, 5);
			emptyDataPanelA.setRowColumnWidth(1, 0, 1);

		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createAipModels",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createDisclaimer()
	{
		try
		{
			TextComponent footerTextModel = new TextComponent(getApplication(),"footerTextModel");		  
			// The same display string is used for the text and as the header component's key
			// below.
			footerTextModel.setText( _GarteNor.Strings.labelDisclaimerLink.getString() );
			footerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
			footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
			footerTextModel.setFocusedForeColor(Colors_.INGOrange);

			// Added as a header component, so a press arrives as a header Enter key and
			// table_onHeaderEnterKey opens the disclaimer screen.
			disclaimerModel.addHeaderComponent( _GarteNor.Strings.labelDisclaimerLink.getString(), 
					footerTextModel, "halign=left");

			disclaimerModel.setHeaderVGap(2);
			disclaimerModel.setHeaderHGap(5);
			disclaimerModel.setHeaderColumnWidth(0, 0, 1);

			// Unlike the category sections, this model is attached once and never swapped.
			disclaimerSection.setDataModel(disclaimerModel);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createDisclaimer",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createFndModels()
	{
		try
		{
			//Sets up empty data model
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			// The mutual-funds models are built exactly as the automatic-investment ones are, but
			// bound to orderFndVO.
			emptyTextModel.addField(_GarteNor.vrpcGetOrderStatus.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
			
			TextComponent dateModel = new TextComponent(getApplication(),"dateModel");
			dateModel.addField(orderFndVO.Date);
			dateModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			dateModel.setForeColor(ApplicationColors.Black);
			
			TextComponent actionModel = new TextComponent(getApplication(),"actionModel");
			actionModel.addField(orderFndVO.Action);
			actionModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			actionModel.setForeColor(ApplicationColors.Black);
			
			TextComponent symbolModel = new TextComponent(getApplication(),"symbolModel");
			symbolModel.addField(orderFndVO.Symbol);
			symbolModel.setForeColor(ApplicationColors.Black);
			symbolModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			
			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(orderFndVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);
			
			// The same header layout and widths as the stocks and automatic-investment tables.
			createHeaderModel(fndModel, "Date", "Action", "Symbol", "Status", 2);
			
			fndModel.addRowSpacer( 5, 0,"halign=left");
			fndModel.addRowComponent( _GarteNor.wrappingStamp, dateModel,"halign=left,valign=center");
			fndModel.addRowComponent( rightWrappingStamp, actionModel,"halign=right,valign=center");
			fndModel.addRowComponent( rightWrappingStamp, symbolModel,"halign=right,valign=center");
			fndModel.addRowComponent( rightWrappingStamp, statusModel,"halign=right,valign=center");
			// Ends with a spacer, where the stocks model has the arrow stamp.
			fndModel.addRowSpacer( 5, 0,"halign=left");
			
			// Column widths come from the shared four-column sizing, so all three of these tables
			// line up.
			setModelSizings(fndModel);
			
			emptyDataPanelF.addRowSpacer( 5, 0,"halign=left");
			emptyDataPanelF.addRowComponent( _GarteNor.wrappingStamp, emptyTextModel,
					"halign=left,hfill=fill,valign=center");
			emptyDataPanelF.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			emptyDataPanelF.setRowColumnWidth(0, 1, 5);
			emptyDataPanelF.setRowColumnWidth(1, 0, 1);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createFndModels",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createHeaderModel(MultiRowSectionComponent model, String strLabel, int align)
	{
		try
		{
			// header model for the options tables, last column toggles
			model.addHeaderSpacer(5, 0, "halign=left");
			model.addHeaderComponent("Date", getNewHeader("Date",
				0),"halign=left");
			model.addHeaderStamp( _GarteNor.getNewPipe(), "halign=left");
			model.addHeaderComponent("Action", getNewHeader("Action",
				2),"halign=right");
			model.addHeaderStamp( _GarteNor.getNewPipe(), "halign=left");
			// The toggle stamp shows which third column is on display; pressing the header moves
			// to the next view.
			model.addHeaderStamp( _GarteNor.getToggleStamp(strLabel), "hfill=fill" );
			model.addHeaderSpacer(5, 0, "halign=left");
		
			model.setHeaderColumnWidth(0,1,5);
			model.setHeaderColumnWidth(1,1,colWidth0);
			model.setHeaderColumnWidth(2,1,10);
			model.setHeaderColumnWidth(3,1,colWidth1);
			model.setHeaderColumnWidth(4,1,10);
			// The toggle column spans both remaining data columns, less 30. For example, colWidth2
			// = 80 and colWidth3 = 96 give 146 pixels.
			model.setHeaderColumnWidth(5,1,colWidth2+colWidth3-30);
			model.setHeaderColumnWidth(6,1,5);
			model.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createHeaderModel",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createHeaderModel(MultiRowSectionComponent model, String strLabel1, 
			String strLabel2, String strLabel3, String strLabel4, int align)
	{
		try
		{
			// default header model for rtt, fnd, aip
			model.addHeaderSpacer(5, 0, "halign=left");
			model.addHeaderComponent(strLabel1, getNewHeader(strLabel1,
				0),"halign=left");
			model.addHeaderStamp( _GarteNor.getNewPipe(), "halign=left");
			model.addHeaderComponent(strLabel2, getNewHeader(strLabel2,
				2),"halign=right");
			model.addHeaderStamp( _GarteNor.getNewPipe(), "halign=left");
			model.addHeaderComponent(strLabel3, getNewHeader(strLabel3,
				2),"halign=right");
			model.addHeaderStamp( _GarteNor.getNewPipe(), "halign=left");
			model.addHeaderComponent(strLabel4, getNewHeader(strLabel4,
				2),"halign=right");
			model.addHeaderSpacer(5, 0, "halign=left");
		
			model.setHeaderColumnWidth(0,1,5);
			// Each label column is slightly narrower than its data column. For example, colWidth0
			// = 80 gives a 68-pixel Date header, while setModelSizings gives the data column 75.
			model.setHeaderColumnWidth(1,1,colWidth0-12);
			model.setHeaderColumnWidth(2,1,10);
			model.setHeaderColumnWidth(3,1,colWidth1-3);
			model.setHeaderColumnWidth(4,1,10);
			model.setHeaderColumnWidth(5,1,colWidth2-13);
			model.setHeaderColumnWidth(6,1,10);
			model.setHeaderColumnWidth(7,1,colWidth3-12);
			model.setHeaderColumnWidth(8,1,5);
			// Header height matches the pipe image, so the separators fill the header row.
			model.setHeaderRowHeight(0, 1, _GarteNor.Images.iconPipe.getImage().getHeight());
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createHeaderModel",t);
		}		
	}
	// -------------------------------------------------------------------------------------------------
	public void createOptModels()
	{
		try
		{
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			emptyTextModel.addField(_GarteNor.vrpcGetOrderStatus.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
			
			// dateModel and actionModel are shared by all three options models below; only the
			// third-column component differs.
			TextComponent dateModel = new TextComponent(getApplication(),"dateModel");
			dateModel.addField(orderOptVO.Date);
			dateModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			dateModel.setForeColor(ApplicationColors.Black);
			
			TextComponent actionModel = new TextComponent(getApplication(),"actionModel");
			actionModel.addField(orderOptVO.Action);
			actionModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			actionModel.setForeColor(ApplicationColors.Black);
			
			TextComponent descriptionModel = new TextComponent(getApplication(),"descriptionModel");
			descriptionModel.addField(orderOptVO.Description);
			descriptionModel.setForeColor(ApplicationColors.Black);
			descriptionModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			
			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(orderOptVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);
			
			TextComponent contractsModel = new TextComponent(getApplication(),"contractsModel");
			contractsModel.addField(orderOptVO.Contracts);
			contractsModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			contractsModel.setForeColor(ApplicationColors.Black);
			
			//Description table
			createHeaderModel(optModel1, "Description", 2);
			
			optModel1.addRowSpacer( 5, 0,"halign=left");
			optModel1.addRowComponent( _GarteNor.wrappingStamp, dateModel,"halign=left,valign=center");
			optModel1.addRowComponent( rightWrappingStamp, actionModel,"halign=right,valign=center");
			optModel1.addRowComponent( rightWrappingStamp, descriptionModel,"halign=right,valign=center");
			optModel1.addRowSpacer( 5, 0,"halign=left");
			
			// Options rows use the three-data-column sizing, whose third column matches the merged
			// header column.
			setOptModelSizings(optModel1);
			
			//Contracts table			
			createHeaderModel(optModel2, "Contracts", 2);
			
			optModel2.addRowSpacer( 5, 0,"halign=left");
			optModel2.addRowComponent( _GarteNor.wrappingStamp, dateModel,"halign=left,valign=center");
			optModel2.addRowComponent( rightWrappingStamp, actionModel,"halign=right,valign=center");
			optModel2.addRowComponent( rightWrappingStamp, contractsModel,"halign=right,valign=center");
			optModel2.addRowSpacer( 5, 0,"halign=left");
			
			setOptModelSizings(optModel2);
			
			//Status table
			createHeaderModel(optModel3, "Status", 2);
			
			optModel3.addRowSpacer( 5, 0,"halign=left");
			optModel3.addRowComponent( _GarteNor.wrappingStamp, dateModel,"halign=left,valign=center");
			optModel3.addRowComponent( rightWrappingStamp, actionModel,"halign=right,valign=center");
			optModel3.addRowComponent( rightWrappingStamp, statusModel,"halign=right,valign=center");
			optModel3.addRowSpacer( 5, 0,"halign=left");
			
			setOptModelSizings(optModel3);
			
			//sets up empty data panel
			emptyDataPanelO.addRowSpacer( 5, 0,"halign=left");
			// Shown instead of any options view when the options value object has no rows.
			emptyDataPanelO.addRowComponent( _GarteNor.wrappingStamp, emptyTextModel,
					"halign=left,hfill=fill,valign=center");
			emptyDataPanelO.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			emptyDataPanelO.setRowColumnWidth(0, 1, 5);
			emptyDataPanelO.setRowColumnWidth(1, 0, 1);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createOptModels",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createRttModels()
	{
		try
		{
			//Sets up empty data model
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			emptyTextModel.addField(_GarteNor.vrpcGetOrderStatus.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);
			
			TextComponent dateModel = new TextComponent(getApplication(),"dateModel");
			dateModel.addField(orderRttVO.Date);
			dateModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			dateModel.setForeColor(ApplicationColors.Black);
			
			TextComponent actionModel = new TextComponent(getApplication(),"actionModel");
			actionModel.addField(orderRttVO.Action);
			actionModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			actionModel.setForeColor(ApplicationColors.Black);
			
			TextComponent symbolModel = new TextComponent(getApplication(),"symbolModel");
			symbolModel.addField(orderRttVO.Symbol);
			symbolModel.setForeColor(ApplicationColors.Black);
			symbolModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			
			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(orderRttVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);
			
			// Stocks use the same four-label header as funds and automatic investments.
			createHeaderModel(rttModel, "Date", "Action", "Symbol", "Status", 2);
			
			rttModel.addRowSpacer( 5, 0,"halign=left");
			rttModel.addRowComponent( _GarteNor.wrappingStamp, dateModel,"halign=left,valign=center");
			rttModel.addRowComponent( rightWrappingStamp, actionModel,"halign=right,valign=center");
			rttModel.addRowComponent( rightWrappingStamp, symbolModel,"halign=right,valign=center");
			rttModel.addRowComponent( rightWrappingStamp, statusModel,"halign=right,valign=center");
			// The final column is the application's shared arrow stamp, whose image
			// table_onCellInfo switches row by row according to status.
			rttModel.addRowStamp( _GarteNor.arrowStamp,"halign=center,valign=center");
			
			// Column 5 of setModelSizings, 13 pixels wide, holds the arrow.
			setModelSizings(rttModel);
			
			emptyDataPanelR.addRowSpacer( 5, 0,"halign=left");
			emptyDataPanelR.addRowComponent( _GarteNor.wrappingStamp, emptyTextModel,
					"halign=left,hfill=fill,valign=center");
			emptyDataPanelR.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			emptyDataPanelR.setRowColumnWidth(0, 1, 5);
			emptyDataPanelR.setRowColumnWidth(1, 0, 1);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createRttModels",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void createTitleModel(Section titleSection, TextComponent titleTextModel, MultiRowSectionComponent titleModel, String titleText)
	{
		try
		{
			// The title text is white on the tiled title background set in setupBackgrounds.
			titleTextModel.setText(titleText);
			titleTextModel.setFont(_GarteNor.defaultStyle.largeTableFont);
			titleTextModel.setForeColor(ApplicationColors.White);
			titleTextModel.setFocusedForeColor(ApplicationColors.White);
			
			// An 8-pixel header row acts as a gap above the title row.
			titleModel.addHeaderSpacer(0, 5, "halign=left");
			titleModel.setHeaderRowHeight(0, 1, 8);
			
			titleModel.addRowSpacer( 5, 0,"halign=left");
			titleModel.addRowComponent( titleText, titleTextModel,"halign=left,hfill=fill");
			// Row height equals the title image height, so the tiled background fits the row
			// exactly.
			titleModel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeader.getImage().getHeight());
			titleModel.setRowColumnWidth(0, 1, 5);
			titleModel.setRowColumnWidth(1, 0, 1);
			
			// Attached here at creation; the show methods detach it and reattach it only when the
			// category's query has rows.
			titleSection.setDataModel(titleModel);
			
			}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("createTitleModel",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void getOrders()
	{
		try
		{
			int numDays;
			
			// For example, periodValue 0 asks for 30 days, 2 for 180 days, and 1 or any other
			// value for 60 days.
			switch(periodValue)
			{
				case 0:
					numDays = 30; 
					break;
				case 1:
					numDays = 60;
					break;
				case 2:
					numDays = 180;
					break;
				default:
					numDays = 60;
					break;
			}
			
			// Only sends the request, with the chooser index as the account; nothing in this
			// method updates the tables.
			_GarteNor.mainScreen.getOrderStatus(numDays, accountPicker.getSelectedIndex(), statusValue);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getOrders",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void onOpen(Container container){}
	// -------------------------------------------------------------------------------------------------
	public void onClose(Container container){}
	// -------------------------------------------------------------------------------------------------
	public void onDeactivate(Container container){}
	// -------------------------------------------------------------------------------------------------
	public void onActivate(Container container){}
	// -------------------------------------------------------------------------------------------------
	public void populateVO( OrderStatusVO_ orderVO, String date, String action, 
		String symbolDesc,String contracts,	String status, String orderNumber, int type)
	{
		try
		{			
			// replace escaped line breaks with spaces
			action = StringUtils.replace(action, "\\n", " ");
			symbolDesc = StringUtils.replace(symbolDesc, "\\n", " ");
			status = StringUtils.replace(status, "\\n", " ");

			// A new row is taken from the value object, its fields are set, and applyUpdates
			// commits the row.
			DataRow dataRow = orderVO.getNewRow();
			
			orderVO.Date.setStringValue(date, dataRow);
			orderVO.Action.setStringValue(action, dataRow);
			// Type 2 is options, which stores symbolDesc as Description together with the contract
			// count; every other type stores symbolDesc as Symbol, and contracts is not stored.
			if(type == 2)
			{
				orderVO.Contracts.setStringValue(contracts,dataRow);
				orderVO.Description.setStringValue(symbolDesc,dataRow);
			}
			else
			{
				orderVO.Symbol.setStringValue(symbolDesc,dataRow);
			}
			orderVO.Status.setStringValue(status, dataRow);
			orderVO.OrderNumber.setStringValue(orderNumber, dataRow);
			
			dataRow.applyUpdates();	
		
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("populateVO",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void setModelSizings(MultiRowSectionComponent model)
	{
		try
		{
			// On BlackBerry the row height is scaled by 1.5, elsewhere by 1.2, and the int cast
			// truncates: a base height of 27 gives 40 (from 40.5) or 32 (from 32.4).
			double scale = (ApplicationDevice.isBlackberry())? 1.5 : 1.2;
			
			model.setRowHeight(0, 1, (int) (_GarteNor.defaultStyle.rowHeightLarge*scale));
			model.setRowHGap(3);
			// Offsets on each column line the cells up under the narrower header columns; the last
			// column is 13 pixels wide for the arrow stamp.
			model.setRowColumnWidth(0,1,5);
			model.setRowColumnWidth(1,1,colWidth0-5);
			model.setRowColumnWidth(2,1,colWidth1+6);
			model.setRowColumnWidth(3,1,colWidth2-4);
			model.setRowColumnWidth(4,1,colWidth3-5);
			model.setRowColumnWidth(5,1,13);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setModelSizings",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	// specifically for options tables, which have 3 data columns
	public void setOptModelSizings(MultiRowSectionComponent model)
	{
		try
		{
			// Uses the same row-height scaling as setModelSizings.
			double scale = (ApplicationDevice.isBlackberry())? 1.5 : 1.2;
			
			model.setRowHeight(0, 1, (int) (_GarteNor.defaultStyle.rowHeightLarge*scale));
			model.setRowHGap(3);
			model.setRowColumnWidth(0,1,5);
			model.setRowColumnWidth(1,1,colWidth0+5);
			model.setRowColumnWidth(2,1,colWidth1+12);
			// The third column merges the last two data columns, less 25, under the options toggle
			// header; column 4 is set to width 0.
			model.setRowColumnWidth(3,1,colWidth2+colWidth3-25);
			model.setRowColumnWidth(4,0,0);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setOptModelSizings",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void setupBackgrounds(Section section, Section titleSection, 
		Background titleBackground, Background headerBackground)
	{
		try
		{
			// Data sections get the application's unfocused and focused cell backgrounds; their
			// header uses the same background whether focused or not.
			section.setCellBackground(_GarteNor.tableBackground_u);
			section.setFocusedCellBackground(_GarteNor.tableBackground_f);
			section.setHeaderBackground(headerBackground);
			section.setFocusedHeaderBackground(headerBackground);
			
			// A title section looks the same focused or not.
			titleSection.setCellBackground(titleBackground);
			titleSection.setFocusedCellBackground(titleBackground);
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setupBackgrounds",t);
		}
	}
	// -------------------------------------------------------------------------------------------------
	public void setupVRPCData(DataRowSet rowset, OrderStatusVO_ orderStatusVO, int type)
	{
		try
		{
			// Clearing first means a repeated call replaces the category's rows instead of adding
			// to them.
			orderStatusVO.clear();
			_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID);
			
			// Only the first record of the category query is used, as the table whose key leads to
			// its rows.
			DataRow row = rowset.first();
			if( row != null )
			{
				String keyAttr = _GarteNor.vrpcGetOrderStatus.Table.v_vms_key_attr_.getStringValue(row);
				DataRowSet rowSetRows = (_GarteNor.vrpcGetOrderStatus.Rows.getRow(keyAttr)).getRowSet();
				
				// Walks the nested result: the table key finds its Rows list, each entry's link
				// finds Row records, and each Row's key finds a Cells record.
				for( DataRow rowRows = rowSetRows.first(); rowRows != null; rowRows = rowSetRows.next() )
				{
					 String keyAttrRows = _GarteNor.vrpcGetOrderStatus.Rows.v_vms_link_attr_.getStringValue(rowRows);
					 DataRowSet rowSetRow = (_GarteNor.vrpcGetOrderStatus.Row.getRows(keyAttrRows)).getRowSet();
					
					 for( DataRow rowCell = rowSetRow.first(); rowCell != null; rowCell = rowSetRow.next() )
					 {
						 String keyAttrCell = _GarteNor.vrpcGetOrderStatus.Row.v_vms_key_attr_.getStringValue(rowCell);
						 DataRowSet rowSetCell = (_GarteNor.vrpcGetOrderStatus.Cells.getCell(keyAttrCell)).getRowSet();
						
						 // Only the first Cells record per row is followed, and its key finds the
						 // list of Cell values.
						 DataRow rowCellVal = rowSetCell.first();
						 String keyAttrCellArr = _GarteNor.vrpcGetOrderStatus.Cells.v_vms_key_attr_.getStringValue(rowCellVal);
						 DataRowSet rowSetCellArr = (_GarteNor.vrpcGetOrderStatus.Cell.getCells(keyAttrCellArr)).getRowSet();
						
						 DataRow rowCellValArr = rowSetCellArr.first();
						
						 // Cells are read by position: date, action, symbol or description,
						 // contracts (only when type is 2), status and order number. That makes 5
						 // cells for types 0, 1 and 3 and 6 cells for options.
						 if( rowCellValArr != null )
						 {
							 //For each cell in a row, get the data to be put into the VO
							 String date = _GarteNor.vrpcGetOrderStatus.Cell.Text.getStringValue(rowCellValArr);
							 rowCellValArr = rowSetCellArr.next();
							 String action = _GarteNor.vrpcGetOrderStatus.Cell.Text.getStringValue(rowCellValArr);
							 rowCellValArr = rowSetCellArr.next();
							 String symbolOption = _GarteNor.vrpcGetOrderStatus.Cell.Text.getStringValue(rowCellValArr);
							 String contracts = "";
							 if(type == 2)
							 {
								 rowCellValArr = rowSetCellArr.next();
								 contracts = _GarteNor.vrpcGetOrderStatus.Cell.Text.getStringValue(rowCellValArr);
							 }
							 rowCellValArr = rowSetCellArr.next();
							 String status = _GarteNor.vrpcGetOrderStatus.Cell.Text.getStringValue(rowCellValArr);
							 rowCellValArr = rowSetCellArr.next();
							 String orderNumber = _GarteNor.vrpcGetOrderStatus.Cell.Text.getStringValue(rowCellValArr);
							 
							 // Each result row becomes one value-object row.
							 populateVO(orderStatusVO, date, action, symbolOption, contracts, status, orderNumber, type);
						 }
					 }
				}
			}
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setupVRPCData",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void showAipTable()
	{
		try
		{
			// The title is detached first, so a category whose query has no rows shows no title.
			aipTitleSection.setDataModel(null);
			// Title rows come straight from the category query, and the first row's TableHeading
			// replaces the title text.
			tableAipModel.setRows(_GarteNor.vrpcGetOrderStatus.Table.getAipOrders());
			DataRow row = (_GarteNor.vrpcGetOrderStatus.Table.getAipOrders()).getRowSet().first();
			if(row != null)
			{
				titleAipModel.setText(_GarteNor.vrpcGetOrderStatus.Table.TableHeading.getStringValue(row));
				aipTitleSection.setDataModel(tableAipModel);
				
				aipSection.setDataModel(null);
				// The data model's rows come from the value object that setupVRPCData has just
				// filled.
				aipModel.setRows(orderAipVO.createQuery());
				currentModelA = aipModel;
				
				// With no order rows, the error rows that the service returned for this table's
				// key are shown instead.
				if( currentModelA.getRowCount() <= 0 )
				{
					String key = _GarteNor.vrpcGetOrderStatus.Table.v_vms_key_attr_.getStringValue(row);
					emptyDataPanelA.setRows(_GarteNor.vrpcGetOrderStatus.ErrorResult.getError(key));
					currentModelA = emptyDataPanelA;
				}
			}
			// If the query had no rows, currentModelA keeps its earlier value, which is null until
			// a first call finds rows.
			aipSection.setDataModel(currentModelA);
			// The table is reloaded so that the changed section models take effect, then the panel
			// is redrawn.
			table.reload();
			refresh();
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("showAipTable",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void showFndTable()
	{
		try
		{
			fndTitleSection.setDataModel(null);
			// The funds section follows the same steps as showAipTable.
			tableFndModel.setRows(_GarteNor.vrpcGetOrderStatus.Table.getFndOrders());
			DataRow row = (_GarteNor.vrpcGetOrderStatus.Table.getFndOrders()).getRowSet().first();
			if(row != null)
			{
				titleFndModel.setText(_GarteNor.vrpcGetOrderStatus.Table.TableHeading.getStringValue(row));
				fndTitleSection.setDataModel(tableFndModel);
				
				fndSection.setDataModel(null);
				fndModel.setRows(orderFndVO.createQuery());
				currentModelF = fndModel;
				
				if( currentModelF.getRowCount() <= 0 )
				{
					String key = _GarteNor.vrpcGetOrderStatus.Table.v_vms_key_attr_.getStringValue(row);
					emptyDataPanelF.setRows(_GarteNor.vrpcGetOrderStatus.ErrorResult.getError(key));
					currentModelF = emptyDataPanelF;
				}
			}
			// If the query had no rows, currentModelF keeps its earlier value.
			fndSection.setDataModel(currentModelF);
			table.reload();
			refresh();
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("showFndTable",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void showOptTable()
	{
		try
		{
			// Both sections are cleared up front, and the data section is set again only when the
			// query has rows. An empty options query therefore leaves the whole category blank.
			optTitleSection.setDataModel(null);
			optSection.setDataModel(null);
			
			// The query is null-checked before use, unlike in the other show methods.
			DataQuery qry = _GarteNor.vrpcGetOrderStatus.Table.getOptOrders();
			tableOptModel.setRows(_GarteNor.vrpcGetOrderStatus.Table.getOptOrders());
			if (qry != null)
			{
				DataRowSet rowset = qry.getRowSet();
				if(rowset != null && rowset.first() != null)
				{
					DataRow row = rowset.first();
					titleOptModel.setText(_GarteNor.vrpcGetOrderStatus.Table.TableHeading.getStringValue(row));
					optTitleSection.setDataModel(tableOptModel);
					
					// Each view gets its own query on the same value object, so a header press
					// only has to swap the model.
					optModel1.setRows(orderOptVO.createQuery());
					optModel2.setRows(orderOptVO.createQuery());
					optModel3.setRows(orderOptVO.createQuery());
					
					// Keeps the column view the user last chose with a header press. From null
					// or from the empty panel it starts at optModel1.
					currentModelO = (currentModelO == optModel2 || currentModelO == optModel3)?
						currentModelO : optModel1;
				
					// All three views hold the same rows, so testing optModel1 is enough to choose
					// the empty panel.
					if( optModel1.getRowCount() <= 0 && row != null )
					{
						String key = _GarteNor.vrpcGetOrderStatus.Table.v_vms_key_attr_.getStringValue(row);
						emptyDataPanelO.setRows(_GarteNor.vrpcGetOrderStatus.ErrorResult.getError(key));
						currentModelO = emptyDataPanelO;
					}			
					optSection.setDataModel(currentModelO);
				}
			}
			table.reload();
			refresh();
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("showOptTable",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void showRttTable()
	{
		try
		{
			rttTitleSection.setDataModel(null);
			// The stocks section follows the same steps as showAipTable.
			tableRttModel.setRows(_GarteNor.vrpcGetOrderStatus.Table.getRttOrders());
			DataRow row = (_GarteNor.vrpcGetOrderStatus.Table.getRttOrders()).getRowSet().first();
			if(row != null)
			{
				titleRttModel.setText(_GarteNor.vrpcGetOrderStatus.Table.TableHeading.getStringValue(row));
				rttTitleSection.setDataModel(tableRttModel);
				
				rttSection.setDataModel(null);
				rttModel.setRows(orderRttVO.createQuery());
				currentModelR = rttModel;
				
				if( currentModelR.getRowCount() <= 0 )
				{
					String key = _GarteNor.vrpcGetOrderStatus.Table.v_vms_key_attr_.getStringValue(row);
					emptyDataPanelR.setRows(_GarteNor.vrpcGetOrderStatus.ErrorResult.getError(key));
					currentModelR = emptyDataPanelR;
				}
			}
			// If the query had no rows, currentModelR keeps its earlier value.
			rttSection.setDataModel(currentModelR);
			table.reload();
			refresh();
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("showRttTable",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void table_onCellInfo(Control c, Section section, int row,
			CellInfo info, boolean focus)
	{
		try
		{
			// Runs as each stocks cell is drawn. Because the arrow stamp is shared, its image is
			// switched just before the row's cells are painted, and a cancelled row gets the empty
			// image.
			if (section == rttSection && rttModel.getRowCount() > 0)
			{
				//Determine if arrow should be viewed
				DataRow currRow = info.getDataRow();
				String status = orderRttVO.Status.getStringValue(currRow);
				
				// Records the status by row index so that table_onEnterKey can tell cancelled rows
				// apart; only rows that have been drawn get an entry.
				statusMap.putValue("" + row,status);
				
				if (!status.equals(CANCEL_STATUS))
				{
					_GarteNor.arrowStamp.setImage( _GarteNor.Images.iconRowArrow.getImage() );
					_GarteNor.arrowStamp.setFocusedImage( _GarteNor.Images.iconRowArrow.getImage() );
					_GarteNor.arrowStamp.setSelectedImage( _GarteNor.Images.iconRowArrow.getImage() );
				}
				else
				{
					_GarteNor.arrowStamp.setImage( _GarteNor.Images.emptyAnimation.getImage() );
					_GarteNor.arrowStamp.setFocusedImage( _GarteNor.Images.emptyAnimation.getImage() );
					_GarteNor.arrowStamp.setSelectedImage( _GarteNor.Images.emptyAnimation.getImage() );
				}
			}
			// The last row of each data section, which may be the empty-message row, gets the
			// rounded background, in its focused form when the cell has focus.
			if (section == rttSection && row == currentModelR.getRowCount() - 1)
			{
				info.setBackground(focus ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
			}
			if (section == fndSection && row == currentModelF.getRowCount() - 1)
			{
				info.setBackground(focus ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
			}
			if (section == optSection && row == currentModelO.getRowCount() - 1)
			{
				info.setBackground(focus ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
			}
			if (section == aipSection && row == currentModelA.getRowCount() - 1)
			{
				info.setBackground(focus ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
			}	
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("table_onCellInfo",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void table_onEnterKey(Control c, Section section, int selectedRow)
	{
		try
		{
			//direct user to order detail
			if(section == rttSection && currentModelR != emptyDataPanelR)
			{
				String key = "" + selectedRow;
				
				// Rows that have not yet been drawn have no map entry and are ignored.
				if(statusMap.containsKey(key))
				{
					// Rows with a cancelled status do not open details; other rows pass the order
					// number from the model's current row to the main screen.
					if(!statusMap.getValue(key).equals(CANCEL_STATUS))
						_GarteNor.mainScreen.showOrderDetails(orderRttVO.OrderNumber
								.getStringValue(currentModelR.getRow()));
				}
			}
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("table_onEnterKey",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void table_onHeaderEnterKey(Control c, Section section)
	{
		try
		{
			if(section == optSection)
			{
				// Cycles optModel1 to optModel2 to optModel3 and back to optModel1; from null or
				// from the empty panel it starts at optModel1. For example, a press while
				// Contracts shows moves to Status.
				currentModelO =	(currentModelO == null)? optModel1 : (currentModelO == optModel1)?
						optModel2 : (currentModelO == optModel2)? optModel3 : optModel1;

				optSection.setDataModel(currentModelO);
			}
			else if( section == disclaimerSection )
			{
				// A new disclaimer screen is built for each press and pushed on top.
				DisclaimerScreen_ disclaimerScreen = 
					new DisclaimerScreen_(getApplication(),"disclaimerScreen")
						._DisclaimerScreen_();
				disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);
				disclaimerScreen.push(0, false);
			}
			// Reloads and redraws after any header press, including one on a section that changes
			// nothing.
			table.reload();
			refresh();
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("table_onHeaderEnterKey",t);
		}
	}
	// -------------------------------------------------------------------------------------------
	public void updateOrderStatus()
	{
		try
		{
			// Rebuilds the chooser from the application's display names and selects the context
			// account.
			accountPicker.clearAll();
			_GarteNor.setPickerElements(accountPicker, _GarteNor.contextAccountDisplayNames );
			accountPicker.setSelectedIndex( _GarteNor.selectedContextAccountID );
			
			// More than one name shows the chooser, exactly one shows the label, and zero leaves
			// both as they were.
			if (_GarteNor.contextAccountDisplayNames.length() > 1)
			{
				accountPicker.setVisible(true);
				accountLabel.setVisible(false);
			}
			else if (_GarteNor.contextAccountDisplayNames.length() == 1)
			{
				accountLabel.setText(_GarteNor.contextAccountDisplayNames.getItem(0));
				accountPicker.setVisible(false);
				accountLabel.setVisible(true);
			}
			
			// Category types are 0 for stocks, 1 for funds, 2 for options and 3 for automatic
			// investments; only type 2 changes how cells are read and stored.
			DataQuery qry = (_GarteNor.vrpcGetOrderStatus.Table.getRttOrders());
			if (qry != null && qry.getRowSet() != null)
			{		
				setupVRPCData(qry.getRowSet(), orderRttVO, 0);
				showRttTable();
			}
			
			qry = (_GarteNor.vrpcGetOrderStatus.Table.getFndOrders());
			if (qry != null && qry.getRowSet() != null)
			{		
				setupVRPCData(qry.getRowSet(), orderFndVO, 1);
				showFndTable();
			}
			
			// Options are loaded the same way, with type 2 adding the contracts cell.
			qry = (_GarteNor.vrpcGetOrderStatus.Table.getOptOrders());
			if (qry != null && qry.getRowSet() != null)
			{		
				setupVRPCData(qry.getRowSet(), orderOptVO, 2);
				showOptTable();
			}
			
			// A category whose query or row set is null keeps whatever its sections showed before.
			qry = (_GarteNor.vrpcGetOrderStatus.Table.getAipOrders());
			if (qry != null && qry.getRowSet() != null)
			{		
				setupVRPCData(qry.getRowSet(), orderAipVO, 3);
				showAipTable();
			}
		}
		catch(Throwable t)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("updateOrderStatus",t);
		}
	}
}
//-------------------------------------------------------------------------------------------------
