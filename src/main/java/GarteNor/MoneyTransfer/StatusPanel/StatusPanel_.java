/*
 * Builds and runs a screen that lists an investor's scheduled deposits, recurring deposits and
 * withdrawals for the account chosen in a picker, using one title section and one data section per
 * category inside a grouped table. The _StatusPanel_ initializer creates the controls and
 * registers this object as their listener. onCreate then lays out the picker and the table and
 * builds the row models, whose column widths come from colWidth0 and colWidth1.
 * updateTransferStatusData copies each category's nested VRPC results for the selected account
 * into a TransferStatusVO_ through setupVRPCData, then binds it with the matching showXTable
 * method, which falls back to one of two empty-message panels. Status strings recorded as cells
 * are requested decide which rows show an arrow and which open details on the enter key, and the
 * header enter key cycles the second column among three models.
 */
package GarteNor.MoneyTransfer.StatusPanel;

import GarteNor.Colors.Colors_;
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
import com.telrebex.application.toolkit.ui.collections.MutableMap;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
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
 * Listens to its own container events, the table's section events and the picker's value changes.
 * The dispatch methods below forward only events whose source is this panel, the table or
 * accountPicker, and every handler rethrows any failure as a VScriptRuntimeException carrying its
 * own name.
 */
public class StatusPanel_ extends TablePanel 
implements ContainerListener,
SectionedTableActionListener,
ValueControlActionListener {
	/**
	 * Title-row models, one per category; the showXTable methods bind each to its category's Table
	 * query, and createTitleModel gives each one row holding the matching title text component.
	 */
	public MultiRowSectionComponent tableDepositModel;
	public MultiRowSectionComponent tableRecurringModel;
	public MultiRowSectionComponent tableWithdrawalModel;
	/**
	 * Title texts; createTitleModel sets fixed captions, and the showXTable methods replace them
	 * with the TableHeading of the category's first Table row when such a row exists.
	 */
	public TextComponent titleDepositModel;
	public TextComponent titleRecurringModel;
	public TextComponent titleWithdrawalModel;
	/**
	 * Placeholder panels shown when a category has no transfers and the VRPC ErrorResult for that
	 * category's key has a row; their text is bound to ErrorResult.Message.
	 */
	public MultiRowSectionComponent emptyDataPanelD;
	public MultiRowSectionComponent emptyDataPanelR;
	public MultiRowSectionComponent emptyDataPanelW;
	/**
	 * Placeholder panels shown when a category has no transfers and no ErrorResult row; their text
	 * comes from the error VO message written by setupErrorRow.
	 */
	public MultiRowSectionComponent emptyVODataPanelD;
	public MultiRowSectionComponent emptyVODataPanelR;
	public MultiRowSectionComponent emptyVODataPanelW;
	/**
	 * Data sections whose model is swapped among the three column variants and the two placeholder
	 * panels of their category.
	 */
	public Section depositSection;
	public Section recurringSection;
	public Section withdrawalSection;
	/**
	 * Title sections holding the title-row models that sit above each data section.
	 */
	public Section depositTitleSection;
	public Section recurringTitleSection;
	public Section withdrawalTitleSection;
	/**
	 * Three row models per category that share the account column and the VO rows but differ in
	 * the second column: deposits show Amount, Status or Available, recurring deposits Amount,
	 * Status or Frequency, and withdrawals Amount, Status or Process On.
	 */
	public MultiRowSectionComponent depositModel1;
	public MultiRowSectionComponent depositModel2;
	public MultiRowSectionComponent depositModel3;
	public MultiRowSectionComponent recurringModel1;
	public MultiRowSectionComponent recurringModel2;
	public MultiRowSectionComponent recurringModel3;
	public MultiRowSectionComponent withdrawalModel1;
	public MultiRowSectionComponent withdrawalModel2;
	public MultiRowSectionComponent withdrawalModel3;
	/**
	 * The model currently set on each data section; table_onEnterKey compares it with the
	 * placeholder panels, and table_onCellInfo uses its row count to find the last row.
	 */
	public MultiRowSectionComponent currentModelD;
	public MultiRowSectionComponent currentModelR;
	public MultiRowSectionComponent currentModelW;
	/**
	 * Map a row index, as a decimal string, to the status text setupStatus recorded for that row;
	 * table_onEnterKey reads these entries to decide whether a row opens details.
	 */
	public MutableMap depositStatusMap;
	public MutableMap recStatusMap;
	public MutableMap withdrawStatusMap;
	public GroupedTableControl table;
	public PickerControl accountPicker;
	public GarteNor_ _GarteNor;
	public ScrollIndicator scrollIndicator;
	/**
	 * Status texts compared with the VO Status column; they are assigned in _StatusPanel_ and stay
	 * null until it runs.
	 */
	public String OPEN_STATUS;
	public String CANCEL_STATUS;
	public String PROCESSED_STATUS;
	public String POSTED_STATUS;
	/**
	 * Pixel widths of the two visible columns, computed in StatusPanel__onCreate and read whenever
	 * header and row column widths are set.
	 */
	public int colWidth0;
	public int colWidth1;
	/**
	 * Per-category value objects that setupVRPCData clears and refills with one row per transfer;
	 * each of a category's three column models binds its own query on the same VO.
	 */
	public TransferStatusVO_ transferDepositVO;
	public TransferStatusVO_ transferRecurringVO;
	public TransferStatusVO_ transferWithdrawalVO;
	/**
	 * Per-category value objects holding at most the single message row that setupErrorRow writes.
	 */
	public TransferStatusVO_ errorDepositVO;
	public TransferStatusVO_ errorRecurringVO;
	public TransferStatusVO_ errorWithdrawalVO;

	/**
	 * Only passes the arguments to TablePanel; every field stays null until _StatusPanel_ runs.
	 */
	public StatusPanel_(UIApplication application,String name) {
		super(application,name);
	}

	/** 
	 * Clean up all screen content
	 */
	public void destroy() {
		// Listeners are detached before the TablePanel teardown runs, and a failure in either step
		// is rethrown wrapped.
		try {
			_D_StatusPanel_();
			super.destroy();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("destroy",e);
		}
	}

	/**
	 * Unregisters this object from the table, the panel itself and the picker, undoing the three
	 * addListener calls in _StatusPanel_; it depends on table and accountPicker having been
	 * created there.
	 */
	public StatusPanel_ _D_StatusPanel_() {
		try {
			table.removeListener(this);
			removeListener(this);
			accountPicker.removeListener(this);
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_D_StatusPanel_",e);
		}
	}

	/** 
	 * Class constructor
	 */
	public StatusPanel_ _StatusPanel_() {
		try {
			// The application is cast to GarteNor_, which supplies the styles, images, VRPC data
			// and context account state used throughout this class.
			_GarteNor = (GarteNor_)getApplication();
			depositStatusMap = new MutableMap();
			recStatusMap = new MutableMap();
			withdrawStatusMap = new MutableMap();
			CANCEL_STATUS = "Canceled";
			PROCESSED_STATUS = "Processed";
			POSTED_STATUS = "Posted";
			OPEN_STATUS = "Open";
			// Every control, section and model is created here under a name, before onCreate
			// configures them and places them on the screen.
			accountPicker = new PickerControl(getApplication(),"accountPicker");
			table = new GroupedTableControl(getApplication(),"table");
			depositTitleSection = new Section(getApplication(),"depositTitleSection");
			depositSection = new Section(getApplication(),"depositSection");
			recurringTitleSection = new Section(getApplication(),"recurringTitleSection");
			recurringSection = new Section(getApplication(),"recurringSection");
			withdrawalTitleSection = new Section(getApplication(),"withdrawalTitleSection");
			withdrawalSection = new Section(getApplication(),"withdrawalSection");
			tableDepositModel = new MultiRowSectionComponent(getApplication(),"tableDepositModel");
			tableRecurringModel = new MultiRowSectionComponent(getApplication(),"tableRecurringModel");
			tableWithdrawalModel = new MultiRowSectionComponent(getApplication(),"tableWithdrawalModel");
			titleDepositModel = new TextComponent(getApplication(),"titleDepositModel");
			titleRecurringModel = new TextComponent(getApplication(),"titleRecurringModel");
			titleWithdrawalModel = new TextComponent(getApplication(),"titleWithdrawalModel");
			depositModel1 = new MultiRowSectionComponent(getApplication(),"depositModel1");
			depositModel2 = new MultiRowSectionComponent(getApplication(),"depositModel2");
			depositModel3 = new MultiRowSectionComponent(getApplication(),"depositModel3");
			recurringModel1 = new MultiRowSectionComponent(getApplication(),"recurringModel1");
			recurringModel2 = new MultiRowSectionComponent(getApplication(),"recurringModel2");
			recurringModel3 = new MultiRowSectionComponent(getApplication(),"recurringModel3");
			withdrawalModel1 = new MultiRowSectionComponent(getApplication(),"withdrawalModel1");
			withdrawalModel2 = new MultiRowSectionComponent(getApplication(),"withdrawalModel2");
			withdrawalModel3 = new MultiRowSectionComponent(getApplication(),"withdrawalModel3");
			emptyDataPanelD = new MultiRowSectionComponent(getApplication(),"emptyDataPanelD");
			emptyDataPanelR = new MultiRowSectionComponent(getApplication(),"emptyDataPanelR");
			emptyDataPanelW = new MultiRowSectionComponent(getApplication(),"emptyDataPanelW");
			emptyVODataPanelD = new MultiRowSectionComponent(getApplication(),"emptyVODataPanelD");
			emptyVODataPanelR = new MultiRowSectionComponent(getApplication(),"emptyVODataPanelR");
			emptyVODataPanelW = new MultiRowSectionComponent(getApplication(),"emptyVODataPanelW");
			scrollIndicator = new ScrollIndicator();
			// Both widths stay zero until StatusPanel__onCreate measures the screen, so models
			// built before that would get negative column widths.
			colWidth0 = 0;
			colWidth1 = 0;
			// Each category gets its own data VO and error VO, so clearing and refilling one
			// category leaves the other categories' rows untouched.
			transferDepositVO = new TransferStatusVO_(getApplication(),"TransferStatusVO")._TransferStatusVO_();
			transferRecurringVO = new TransferStatusVO_(getApplication(),"TransferStatusVO")._TransferStatusVO_();
			transferWithdrawalVO = new TransferStatusVO_(getApplication(),"TransferStatusVO")._TransferStatusVO_();
			errorDepositVO = new TransferStatusVO_(getApplication(),"TransferStatusVO")._TransferStatusVO_();
			errorRecurringVO = new TransferStatusVO_(getApplication(),"TransferStatusVO")._TransferStatusVO_();
			errorWithdrawalVO = new TransferStatusVO_(getApplication(),"TransferStatusVO")._TransferStatusVO_();
			// Registering this object on the table, the panel and the picker routes cell info,
			// header and row keys, create events and picker changes to the handlers below;
			// _D_StatusPanel_ removes the same three registrations.
			table.addListener(this);
			addListener(this);
			accountPicker.addListener(this);
			_I_TablePanel();
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_StatusPanel_",e);
		}
	}

	/**
	 * Only the picker's changes are forwarded; value changes from any other control are ignored.
	 */
	public void onValueChange(Control control) {
		if(control == accountPicker) {
			accountPicker_onValueChange(control);
		}
	}

	/**
	 * Splits an account name into two lines at the first two-character sequence of a backslash
	 * followed by n, not at a newline character. For example, Savings\n1234 written with a literal
	 * backslash gives Savings and 1234, while a name without the marker gives a one-item list. Any
	 * later marker stays inside the second item.
	 */
	public MutableList wrapAccountName(String name) {
		try {
			MutableList result = new MutableList();
			int breakIdx = name.indexOf("\\n") ;

			if(breakIdx != -1 ) {
				result.addItem(name.substring(0, breakIdx));
				// Adding 2 to breakIdx skips both characters of the marker.
				result.addItem(name.substring(breakIdx+2, name.length()));
			}
			else {
				result.addItem(name);
			}

			return result;
		}
		catch (Throwable __e) {
			throw new VScriptRuntimeException("wrapAccountName",__e);
		}
	}

	public void accountPicker_onValueChange(Control c) {
		try {
			// The account changes only for a real selection (index 0 or more) that differs from
			// selectedContextAccountID, so selecting the current account, as
			// updateTransferStatusData does, never calls changeContextAccount. The picker index is
			// used directly as the context account index.
			if(accountPicker.getSelectedIndex() >= 0 && _GarteNor.selectedContextAccountID != accountPicker.getSelectedIndex()) {
				_GarteNor.changeContextAccount(accountPicker.getSelectedIndex());
			}
		}
		catch (Throwable __e) {
			throw new VScriptRuntimeException("accountPicker_onValueChange",__e);
		}
	}

	/**Component event handler.*/
	public void onFocusLost(Control control) {
	}

	/**Component event handler.*/
	public void onFocusGained(Control control) {
	}

	/**Component event handler.*/
	public void onClick(Control control) {
	}

	/**Component event handler.*/
	public void onSelectionChanged(Control control,Section section,int rowIndex) {
	}

	/**Component event handler.*/
	public void onHeaderInfo(Control control,Section section,HeaderInfo headerInfo,boolean focus) {
	}

	/**Component event handler.*/
	public void onFooterSelectionChanged(Control control,Section section) {
	}

	/**Component event handler.*/
	public void onCellInfo(Control control,Section section,int rowIndex,CellInfo cellInfo,boolean focus) {
		// Cell info for the table is forwarded so that each row's status, arrow image and
		// background can be set as it is requested.
		if(control == table) {
			table_onCellInfo(control,section,rowIndex,cellInfo,focus);
		}
	}

	/**Component event handler.*/
	public void onHeaderSelectionChanged(Control control,Section section) {
	}

	/**Component event handler.*/
	public void onHeaderEnterKey(Control control,Section section) {
		// The header enter key cycles the column model of the section whose header was selected.
		if(control == table) {
			table_onHeaderEnterKey(control,section);
		}
	}

	/**Component event handler.*/
	public void onFooterEnterKey(Control control,Section section) {
	}

	/**Component event handler.*/
	public void onFooterInfo(Control control,Section section,FooterInfo footerInfo,boolean focus) {
	}

	/**Component event handler.*/
	public void onEnterKey(Control control,Section section,int rowIndex) {
		// Enter on a row may open the details of that transfer.
		if(control == table) {
			table_onEnterKey(control,section,rowIndex);
		}
	}

	/**
	 * Builds a new black header label in the large label font; each call returns a separate
	 * component, so every header gets its own label.
	 */
	public TextComponent getNewHeader(String text, int alignment) {
		try {
			TextComponent textmodel = new TextComponent(getApplication(), "textmodel");
			textmodel.setText(text);
			textmodel.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			textmodel.setForeColor(ApplicationColors.Black);
			return textmodel;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("getNewHeader",e);
		}
	}

	/**Create event handler for container widget.*/
	public void StatusPanel__onCreate(Container container) {
		try {

			setColumnWidth(0,0,1);
			scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
			scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
			table.setScrollIndicator(scrollIndicator);
			table.disableHorizontalScroll();
			accountPicker.setBackground(_GarteNor.pickerBackground);
			accountPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
			// The layout is a 5-pixel top gap, the selector row, a second 5-pixel gap and then the
			// table row.
			setRowHeight(0,1,5);
			startNewRow();

			TablePanel selectorPanel = new TablePanel(getApplication(),"selectorPanel");
			selectorPanel.setHGap(5);

			// The picker starts with an empty list and index 0; updateTransferStatusData later
			// fills it with the context account names and selects the current account.
			MutableList accounts = new MutableList();
			_GarteNor.setPickerElements(accountPicker, accounts);
			accountPicker.setSelectedIndex(0);	
			selectorPanel.add(accountPicker, "hfill=fill,valign=center");
			selectorPanel.setBackground(_GarteNor.quoteHeaderBackground);
			// The selector row is made as tall as the double-light table header image.
			selectorPanel.setRowHeight(0,1,_GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight());


			add(selectorPanel,"hfill=fill,vfill=fill");

			int row = startNewRow();
			setRowHeight(row,1,5);
			row = startNewRow();

			int tileInset;
			// Low-resolution Android devices tile the header image for the title backgrounds with
			// an inset of 4 instead of 6.
			if (ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice()) {
				tileInset = 4;
			}
			else {
				tileInset = 6;
			}

			Background titleBackground = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgTableHeader.getImage(), tileInset, tileInset);
			// Data-section headers use a flat table colour, with DarkGray and 1 passed for the
			// border; the focused and unfocused headers look the same.
			Background headerBackground = Background.createColorRectangleBackground(Colors_.INGBgTable, ApplicationColors.DarkGray, 1);

			//Setup background for the screen
			depositSection.setCellBackground(_GarteNor.tableBackground_u);
			depositSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
			depositSection.setHeaderBackground(headerBackground);
			depositSection.setFocusedHeaderBackground(headerBackground);
			depositTitleSection.setCellBackground(titleBackground);
			depositTitleSection.setFocusedCellBackground(titleBackground);

			recurringSection.setCellBackground(_GarteNor.tableBackground_u );
			recurringSection.setFocusedCellBackground(_GarteNor.tableBackground_f );
			recurringSection.setHeaderBackground(headerBackground);
			recurringSection.setFocusedHeaderBackground(headerBackground);
			recurringTitleSection.setCellBackground(titleBackground);
			recurringTitleSection.setFocusedCellBackground(titleBackground);

			withdrawalSection.setCellBackground(_GarteNor.tableBackground_u);
			withdrawalSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
			withdrawalSection.setHeaderBackground(headerBackground);
			withdrawalSection.setFocusedHeaderBackground(headerBackground);
			withdrawalTitleSection.setCellBackground(titleBackground);
			withdrawalTitleSection.setFocusedCellBackground(titleBackground);


			// The screen is split 55/45 between the two columns, less the panel margins. For
			// example, if percentsToPixels(55) returns 264 and the left margin is 8, colWidth0 is
			// 256, so header column 1 becomes 240 pixels and row column 1 becomes 248. Both widths
			// must be set before the createXModel calls, which read them.
			colWidth0 = _GarteNor.percentsToPixels(55) - _GarteNor.getPanelLeftMargin();
			colWidth1 = _GarteNor.percentsToPixels(45) - _GarteNor.getPanelRightMargin();

			// Builds each category's three column models and two placeholder panels.
			createDepositModel();
			createRecurringModel();
			createWithdrawalModel();

			// Title models start with fixed captions that showXTable may replace with the server's
			// table heading.
			createTitleModel(depositTitleSection, titleDepositModel, tableDepositModel, "Deposit Status");
			createTitleModel(recurringTitleSection, titleRecurringModel, tableRecurringModel, "Recurring Deposits");
			createTitleModel(withdrawalTitleSection, titleWithdrawalModel, tableWithdrawalModel, "Withdrawals");

			table.setGridLineThickness(0);
			table.disableHorizontalScroll();
			// Headers are made selectable, which lets the header enter key reach
			// table_onHeaderEnterKey and cycle the second column.
			table.setHeaderCouldBeSelected(true);

			// Sections are added in title/data pairs, in the order deposits, recurring deposits,
			// withdrawals.
			table.addSection(depositTitleSection);
			table.addSection(depositSection);
			table.addSection(recurringTitleSection);
			table.addSection(recurringSection);
			table.addSection(withdrawalTitleSection);
			table.addSection(withdrawalSection);

			// The table takes the last row, sized with 0 and 1 rather than a pixel count, below
			// the picker rows.
			row = startNewRow();
			add(table,"hfill=fill,vfill=fill");
			setRowHeight(row,0,1);

		}
		catch (Throwable __e) {
			throw new VScriptRuntimeException("StatusPanel__onCreate",__e);
		}
	}

	/**Method for any custom visual styles to be applied to a widget.
Basic styles may be specified using the style object.
@param styleWidget Widget to apply custom style to
@param styleObject Base visual style object*/
	public void applyVisualStyle(Widget styleWidget,Stylizable styleObject) {
	}

	/**
	 * Every text component binds a VO or VRPC field rather than fixed text, so the same components
	 * render each row of whatever query their model is given.
	 */
	public void createDepositModel() {
		try {
			// Bound to the server's error message, for the placeholder panel that shows an
			// ErrorResult row.
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			emptyTextModel.addField(_GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);


			TextComponent emptyVOTextModel = new TextComponent(getApplication(),"emptyVOTextModel");
			emptyVOTextModel.addField(errorDepositVO.ErrorMessage);
			emptyVOTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyVOTextModel.setForeColor(ApplicationColors.Black);
			emptyVOTextModel.setFocusedForeColor(ApplicationColors.Black);

			// The account, available-date, amount and status components are shared by all three
			// deposit models, so the models differ only in their second column.
			TextComponent fromAccountModel = new TextComponent(getApplication(),"fromAccountModel");
			fromAccountModel.addField(transferDepositVO.FromValueLine1);
			fromAccountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			fromAccountModel.setForeColor(ApplicationColors.Black);

			TextComponent availableDateModel = new TextComponent(getApplication(),"availableDateModel");
			availableDateModel.addField(transferDepositVO.Available);
			availableDateModel.setForeColor(ApplicationColors.Black);
			availableDateModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

			TextComponent amountModel = new TextComponent(getApplication(),"amountModel");
			amountModel.addField(transferDepositVO.Amount);
			amountModel.setForeColor(ApplicationColors.Black);
			amountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(transferDepositVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);

			// A single Stamp with drawing mode 4 is reused as the first-column decoration in all
			// three deposit models.
			Stamp fromStamp = new Stamp();
			fromStamp.setDrawingMode(4);

			// Each row has five columns matching the five header columns: a 5-pixel spacer, the
			// account, the variant column, the shared arrow stamp and a closing 5-pixel spacer.
			createHeaderModel(depositModel1, "To", "Amount", 2);
			depositModel1.addRowSpacer(5, 0, "halign=left");
			depositModel1.addRowComponent(fromStamp, fromAccountModel, "valign=center,halign=left");
			depositModel1.addRowComponent("Amount", amountModel, "halign=right");
			depositModel1.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");

			depositModel1.addRowSpacer(5, 0, "halign=left");
			setModelSizings(depositModel1,false);

			createHeaderModel(depositModel2, "To", "Status", 1);
			depositModel2.addRowSpacer(5, 0, "halign=left");
			depositModel2.addRowComponent(fromStamp, fromAccountModel, "valign=center,halign=left");
			depositModel2.addRowComponent("Status", statusModel, "halign=right");
			depositModel2.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			depositModel2.addRowSpacer(5, 0, "halign=left");
			setModelSizings(depositModel2,false);

			createHeaderModel(depositModel3, "To", "Available", 1);
			depositModel3.addRowSpacer(5, 0, "halign=left");
			depositModel3.addRowComponent(fromStamp, fromAccountModel, "valign=center,halign=left");
			depositModel3.addRowComponent("Available", availableDateModel, "halign=right");
			depositModel3.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			depositModel3.addRowSpacer(5, 0, "halign=left");
			setModelSizings(depositModel3,false);

			// Both placeholder panels are built now; showDepositTable picks between them when
			// there are no transfers.
			setupEmptyDataPanel(emptyDataPanelD, emptyTextModel);
			setupEmptyDataPanel(emptyVODataPanelD, emptyVOTextModel);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("createDepositModel",e);
		}
	}

	/**
	 * Builds the header row from a 5-pixel spacer, the first label, a pipe separator, a toggle
	 * stamp carrying the second label and a closing spacer. The widths add up to colWidth0 +
	 * colWidth1 - 2. For example, with 256 and 200 the columns are 5, 240, 10, 194 and 5 pixels,
	 * totalling 454.
	 */
	public void createHeaderModel(MultiRowSectionComponent model, String strLabel1, String strLabel2, int align) {
		try {
			model.addHeaderSpacer(5,0,"halign=left");
			model.addHeaderComponent(strLabel1, getNewHeader(strLabel1, 0),"halign=left");
			model.addHeaderStamp(_GarteNor.getNewPipe(),"halign=left");
			// The toggle stamp that getToggleStamp creates from the label is restyled here with
			// the large label font.
			Stamp stamp = _GarteNor.getToggleStamp(strLabel2);
			stamp.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			model.addHeaderStamp(stamp,"hfill=fill");
			model.addHeaderSpacer(5,0,"halign=left");

			model.setHeaderColumnWidth(0,1,5);
			model.setHeaderColumnWidth(1,1,colWidth0 - 16);
			model.setHeaderColumnWidth(2,1,10);
			model.setHeaderColumnWidth(3,1,colWidth1 - 6);
			model.setHeaderColumnWidth(4,1,5);

			// The header row is as tall as the pipe icon.
			model.setHeaderRowHeight(0,1,_GarteNor.Images.iconPipe.getImage().getHeight());
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("createHeaderModel",e);
		}
	}

	/**
	 * Built the same way as createDepositModel, but every component reads transferRecurringVO or
	 * errorRecurringVO, and the third model shows Frequency.
	 */
	public void createRecurringModel() {
		try {
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			emptyTextModel.addField(_GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);

			TextComponent emptyVOTextModel = new TextComponent(getApplication(),"emptyVOTextModel");
			emptyVOTextModel.addField(errorRecurringVO.ErrorMessage);
			emptyVOTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyVOTextModel.setForeColor(ApplicationColors.Black);
			emptyVOTextModel.setFocusedForeColor(ApplicationColors.Black);

			TextComponent fromAccountModel = new TextComponent(getApplication(),"fromAccountModel");
			fromAccountModel.addField(transferRecurringVO.FromValueLine1);
			fromAccountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			fromAccountModel.setForeColor(ApplicationColors.Black);

			TextComponent frequencyModel = new TextComponent(getApplication(),"frequencyModel");
			frequencyModel.addField(transferRecurringVO.Frequency);
			frequencyModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			frequencyModel.setForeColor(ApplicationColors.Black);

			TextComponent amountModel = new TextComponent(getApplication(),"amountModel");
			amountModel.addField(transferRecurringVO.Amount);
			amountModel.setForeColor(ApplicationColors.Black);
			amountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(transferRecurringVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);

			// A separate Stamp with drawing mode 4 serves as the first-column decoration for the
			// recurring models.
			Stamp fromStamp = new Stamp();
			fromStamp.setDrawingMode(4);

			createHeaderModel(recurringModel1, "To", "Amount", 2);
			recurringModel1.addRowSpacer(5, 0, "halign=left");
			recurringModel1.addRowComponent(fromStamp, fromAccountModel, "valign=center,halign=left");
			recurringModel1.addRowComponent("Amount", amountModel, "halign=right");
			recurringModel1.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			recurringModel1.addRowSpacer(5, 0, "halign=left");
			setModelSizings(recurringModel1,false);

			createHeaderModel(recurringModel2, "To", "Status", 1);
			recurringModel2.addRowSpacer(5, 0, "halign=left");
			recurringModel2.addRowComponent(fromStamp, fromAccountModel, "valign=center,halign=left");
			recurringModel2.addRowComponent("Status", statusModel, "halign=right");
			recurringModel2.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			recurringModel2.addRowSpacer(5, 0, "halign=left");
			setModelSizings(recurringModel2,false);

			createHeaderModel(recurringModel3, "To", "Frequency", 0);
			recurringModel3.addRowSpacer(5, 0, "halign=left");
			recurringModel3.addRowComponent(fromStamp, fromAccountModel, "valign=center,halign=left");
			recurringModel3.addRowComponent("Frequency", frequencyModel, "halign=right");
			recurringModel3.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			recurringModel3.addRowSpacer(5, 0, "halign=left");
			setModelSizings(recurringModel3,false);

			setupEmptyDataPanel(emptyDataPanelR, emptyTextModel);
			setupEmptyDataPanel(emptyVODataPanelR, emptyVOTextModel);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("createRecurringModel",e);
		}
	}

	/**
	 * Configures the title text in white and builds a one-row title model: an 8-pixel header
	 * spacer row, a 5-pixel indent and the title text stretched across the remaining width. The
	 * row is as tall as the table header image whose tiles form the title background, and the
	 * model is attached to the section here so the caption shows before showXTable rebinds it.
	 */
	public void createTitleModel(Section titleSection,
			TextComponent titleTextModel,
			MultiRowSectionComponent titleModel, String titleText) {

		try {
			//Setup title for the section
			titleTextModel.setText(titleText);
			titleTextModel.setFont(_GarteNor.defaultStyle.largeTableFont);
			titleTextModel.setForeColor(ApplicationColors.White);
			titleTextModel.setFocusedForeColor(ApplicationColors.White);

			titleModel.addHeaderSpacer(0, 5, "halign=left");
			titleModel.setHeaderRowHeight(0, 1, 8);
			titleModel.addRowSpacer(5, 0, "halign=left");
			titleModel.addRowComponent(titleText, titleTextModel, "halign=left,hfill=fill");

			titleModel.setRowHeight(0, 1, _GarteNor.Images.bgTableHeader.getImage().getHeight());
			titleModel.setRowColumnWidth(0, 1, 5);
			titleModel.setRowColumnWidth(1, 0, 1);

			titleSection.setDataModel(titleModel);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("createTitleModel",e);
		}
	}

	/**
	 * Built the same way as createDepositModel for transferWithdrawalVO and errorWithdrawalVO,
	 * except that the first column is keyed by the text From instead of a stamp, and the third
	 * model shows RequestDate under Process On.
	 */
	public void createWithdrawalModel() {
		try {
			TextComponent emptyTextModel = new TextComponent(getApplication(),"emptyTextModel");
			emptyTextModel.addField(_GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.Message);
			emptyTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyTextModel.setForeColor(ApplicationColors.Black);
			emptyTextModel.setFocusedForeColor(ApplicationColors.Black);


			TextComponent emptyVOTextModel = new TextComponent(getApplication(),"emptyVOTextModel");
			emptyVOTextModel.addField(errorWithdrawalVO.ErrorMessage);
			emptyVOTextModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			emptyVOTextModel.setForeColor(ApplicationColors.Black);
			emptyVOTextModel.setFocusedForeColor(ApplicationColors.Black);

			TextComponent fromAccountModel = new TextComponent(getApplication(),"fromAccountModel");
			fromAccountModel.addField(transferWithdrawalVO.FromValueLine1);
			fromAccountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			fromAccountModel.setForeColor(ApplicationColors.Black);

			TextComponent processDateModel = new TextComponent(getApplication(),"processDateModel");
			processDateModel.addField(transferWithdrawalVO.RequestDate);
			processDateModel.setForeColor(ApplicationColors.Black);
			processDateModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

			TextComponent amountModel = new TextComponent(getApplication(),"amountModel");
			amountModel.addField(transferWithdrawalVO.Amount);
			amountModel.setForeColor(ApplicationColors.Black);
			amountModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);

			TextComponent statusModel = new TextComponent(getApplication(),"statusModel");
			statusModel.addField(transferWithdrawalVO.Status);
			statusModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			statusModel.setForeColor(ApplicationColors.Black);


			createHeaderModel(withdrawalModel1, "From", "Amount", 2);
			withdrawalModel1.addRowSpacer(5, 0, "halign=left");
			withdrawalModel1.addRowComponent("From", fromAccountModel, "valign=center,halign=left");
			withdrawalModel1.addRowComponent("Amount", amountModel, "halign=right");
			withdrawalModel1.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			withdrawalModel1.addRowSpacer(5, 0, "halign=left");
			setModelSizings(withdrawalModel1,false);

			createHeaderModel(withdrawalModel2, "From", "Status", 1);
			withdrawalModel2.addRowSpacer(5, 0, "halign=left");
			withdrawalModel2.addRowComponent("From", fromAccountModel, "valign=center,halign=left");
			withdrawalModel2.addRowComponent("Status", statusModel, "halign=right");
			withdrawalModel2.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			withdrawalModel2.addRowSpacer(5, 0, "halign=left");
			setModelSizings(withdrawalModel2,false);

			createHeaderModel(withdrawalModel3, "From", "Process On", 1);
			withdrawalModel3.addRowSpacer(5, 0, "halign=left");
			withdrawalModel3.addRowComponent("From", fromAccountModel, "valign=center,halign=left");
			withdrawalModel3.addRowComponent("Process On", processDateModel, "halign=right");
			withdrawalModel3.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			withdrawalModel3.addRowSpacer(5, 0, "halign=left");
			setModelSizings(withdrawalModel3,false);

			setupEmptyDataPanel(emptyDataPanelW, emptyTextModel);
			setupEmptyDataPanel(emptyVODataPanelW, emptyVOTextModel);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("createWithdrawalModel",e);
		}
	}

	/**Container event handler.*/
	public void onCreate(Container container) {
		// Only this panel's own create event builds the screen.
		if(container == this) {
			StatusPanel__onCreate(container);
		}
	}

	/**Container event handler.*/
	public void onOpen(Container container) {
	}

	/**Container event handler.*/
	public void onClose(Container container) {
	}

	/**Container event handler.*/
	public void onDeactivate(Container container) {
	}

	/**Container event handler.*/
	public void onActivate(Container container) {
	}

	/**
	 * Appends one row for a transfer to transferVO and commits it with applyUpdates. The type
	 * chooses which column receives strValue: 0 goes to Available, 1 to Frequency, 2 to
	 * RequestDate, and any other value stores it nowhere. These types match those
	 * updateTransferStatusData passes for deposits, recurring deposits and withdrawals, and the
	 * columns that each category's third model shows.
	 */
	public void populateVO(TransferStatusVO_ transferVO, String accountNumber,String orderId, String fromAccount,
			String amount, String status, String strValue, int type, boolean isInstant, boolean isAIP) {

		try {
			DataRow dataRow = transferVO.getNewRow();
			transferVO.AccountNumber.setStringValue(accountNumber, dataRow);
			transferVO.OrderId.setStringValue(orderId, dataRow);
			// FromValueLine2 gets the text after the marker, or an empty string when there is
			// none, so both lines are set on every row.
			MutableList wrappedAccount = wrapAccountName(fromAccount);
			transferVO.FromValueLine1.setStringValue(wrappedAccount.getItem(0), dataRow);
			if(wrappedAccount.length() > 1) {
				transferVO.FromValueLine2.setStringValue(wrappedAccount.getItem(1), dataRow);
			}
			else {
				transferVO.FromValueLine2.setStringValue("", dataRow);
			}

			transferVO.Amount.setStringValue(amount, dataRow);
			transferVO.Status.setStringValue(status, dataRow);	
			// The flags are boxed through Platform.createBoolean before they are stored.
			transferVO.isInstant.setBooleanValue(Platform.createBoolean(isInstant), dataRow);
			transferVO.isAIP.setBooleanValue(Platform.createBoolean(isAIP), dataRow);

			switch(type) {
			case 0:	{transferVO.Available.setStringValue(strValue, dataRow); break;}
			case 1: {transferVO.Frequency.setStringValue(strValue, dataRow); break;}
			case 2:	{transferVO.RequestDate.setStringValue(strValue, dataRow); break;}
			}

			dataRow.applyUpdates();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("populateVO",e);
		}
	}

	/**
	 * Sets the row heights and the five row column widths. With isDouble, each of two rows gets
	 * rowHeightLarge times 0.75, truncated, so 50 gives 37; otherwise a single row gets
	 * rowHeightLarge. Columns 1 and 2 are 8 pixels narrower than colWidth0 and colWidth1, and the
	 * arrow column 3 is sized with 0 and 1 instead of a pixel count. Every caller here passes
	 * false.
	 */
	public void setModelSizings(MultiRowSectionComponent model, boolean isDouble) {

		try {
			if(isDouble) {
				model.setRowHeight(0, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge*0.75));
				model.setRowHeight(1, 1, (int)(_GarteNor.defaultStyle.rowHeightLarge*0.75));

			} else {
				model.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeightLarge);
			}

			model.setRowColumnWidth(0, 1, 5);
			model.setRowColumnWidth(1, 1, colWidth0 - 8);
			model.setRowColumnWidth(2, 1, colWidth1 - 8);
			model.setRowColumnWidth(3, 0, 1);
			model.setRowColumnWidth(4, 1, 5);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("setModelSizings",e);
		}
	}

	/**
	 * Builds a one-row panel holding a 10-pixel spacer and the message text, drawn through the
	 * wrapping stamp so it fills the remaining width, at the default row height.
	 */
	public void setupEmptyDataPanel(MultiRowSectionComponent emptyDataPanel,
			TextComponent emptyTextModel) {

		try {
			emptyDataPanel.addRowSpacer(10, 0, "halign=left");
			emptyDataPanel.addRowComponent(_GarteNor.wrappingStamp, emptyTextModel, "hfill=fill,valign=center");
			emptyDataPanel.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight);
			emptyDataPanel.setRowColumnWidth(0, 1, 10);
			emptyDataPanel.setRowColumnWidth(1, 0, 1);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("setupEmptyDataPanel",e);
		}
	}

	/**
	 * Replaces errorVO's contents with a single row holding the no-scheduled-transfers message for
	 * the type: 0 for deposits, 1 for recurring deposits, 2 for withdrawals. Any other type stores
	 * an empty message. Clearing first keeps the VO at one row however often this is called.
	 */
	public void setupErrorRow(TransferStatusVO_ errorVO, int type) {

		try {
			errorVO.clear();
			DataRow dataRow = errorVO.getNewRow();

			String strMessage = "";
			switch(type) {
			case 0: { 
				strMessage = "There are no scheduled deposits for this account.";
				break;
			}
			case 1: { 
				strMessage = "There are no scheduled recurring deposits for this account.";
				break;
			}
			case 2: { 
				strMessage = "There are no scheduled withdrawals for this account.";
				break;
			}
			}

			errorVO.ErrorMessage.setStringValue(strMessage, dataRow);
			dataRow.applyUpdates();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("setupErrorRow",e);
		}



	}

	/**
	 * Records the row's status under its index and sets the images of the shared arrowStamp for
	 * that row. Every data model uses the same arrowStamp object, so its images are switched on
	 * each cell-info request: rows that are not AIP and are Processed, Posted or Open get the row
	 * arrow, and all others get the empty animation image. For example, a Posted non-AIP deposit
	 * shows the arrow, but the same row marked AIP does not.
	 */
	public void setupStatus(MutableMap statusMap, TransferStatusVO_ transferVO, DataRow currRow, int row) {

		try {
			String status = transferVO.Status.getStringValue(currRow);
			boolean isAIP = transferVO.isAIP.getBooleanValue(currRow).booleanValue();
			// Concatenating with an empty string gives keys such as 0 and 1, the same form
			// table_onEnterKey builds from the selected row.
			statusMap.putValue(row + "", status);
			if (!isAIP && (status.equals(PROCESSED_STATUS) || status.equals(POSTED_STATUS) || status.equals(OPEN_STATUS))){
				_GarteNor.arrowStamp.setImage(_GarteNor.Images.iconRowArrow.getImage());
				_GarteNor.arrowStamp.setFocusedImage(_GarteNor.Images.iconRowArrow.getImage());
				_GarteNor.arrowStamp.setSelectedImage(_GarteNor.Images.iconRowArrow.getImage());

			} else {
				_GarteNor.arrowStamp.setImage(_GarteNor.Images.emptyAnimation.getImage());
				_GarteNor.arrowStamp.setFocusedImage(_GarteNor.Images.emptyAnimation.getImage());
				_GarteNor.arrowStamp.setSelectedImage(_GarteNor.Images.emptyAnimation.getImage());

			}
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("setupStatus",e);
		}
	}

	/**
	 * Walks one category's nested VRPC result and rebuilds transferStatusVO from it. The
	 * category's first Table row gives a key into Rows, each Rows entry gives a key for the Row
	 * entries of the selected account, and each Row's Cells key leads to a list of Cell texts.
	 * Transfers are appended through populateVO, and a Rows entry with no rows for the account
	 * writes the category message into errorVO instead. An empty rowset leaves the VO cleared.
	 */
	public void setupVRPCData(DataRowSet rowset, TransferStatusVO_ transferStatusVO, TransferStatusVO_ errorVO, int type) {

		try {

			transferStatusVO.clear();
			// Only transfers of the context account at selectedContextAccountID are kept.
			String selectedAccountNumber = _GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID);

			DataRow row = rowset.first();
			if (row != null) {
				String keyAttr = _GarteNor.vrpcGetTransferStatusForInvestor.Table.v_vms_key_attr_.getStringValue(row);

				DataRowSet rowSetRows = _GarteNor.vrpcGetTransferStatusForInvestor.Rows.getRow(keyAttr).getRowSet();
				for(DataRow rowRows = rowSetRows.first(); rowRows != null; rowRows = rowSetRows.next()) {

					String keyAttrRows = _GarteNor.vrpcGetTransferStatusForInvestor.Rows.v_vms_key_attr_.getStringValue(rowRows);
					DataRowSet rowSetRow = _GarteNor.vrpcGetTransferStatusForInvestor.Row.getRowsForAccount(selectedAccountNumber,keyAttrRows).getRowSet();
					
					String accountNum, orderId, keyAttrCell, fromAccount, amount, status, strValue;
					DataRow rowCell = rowSetRow.first();

					// With no rows for this account, errorVO gets the message that the VO
					// placeholder panel shows.
					if(rowCell == null) {
						setupErrorRow(errorVO, type);
					}
					while(rowCell != null){
						// Filter holds the account number of the row.
						accountNum = _GarteNor.vrpcGetTransferStatusForInvestor.Row.Filter.getStringValue(rowCell);
						String rowId = _GarteNor.vrpcGetTransferStatusForInvestor.Row.Id.getStringValue(rowCell);
						boolean isInstant = false, isAIP = false;
						// Id has the form orderId or orderId|suffix; the suffix AIP marks an AIP
						// transfer, and any other suffix marks an instant one. For example,
						// 123|AIP gives order 123 with isAIP, 123|X gives isInstant, and 123 sets
						// neither flag.
						if(rowId.indexOf("|") != -1) {
							orderId = rowId.substring(0, rowId.indexOf("|"));
							if(rowId.substring(rowId.indexOf("|")+1).equals("AIP")) {
								isAIP = true;
							} else {
								isInstant = true;
							}
						} else {
							orderId = rowId;
						}		

						keyAttrCell = _GarteNor.vrpcGetTransferStatusForInvestor.Row.v_vms_key_attr_.getStringValue(rowCell);	

						DataRowSet rowSetCell = _GarteNor.vrpcGetTransferStatusForInvestor.Cells.getCell(keyAttrCell).getRowSet();
						DataRow rowCellVal = rowSetCell.first();

						String keyAttrCellArr = _GarteNor.vrpcGetTransferStatusForInvestor.Cells.v_vms_key_attr_.getStringValue(rowCellVal);
						DataRowSet rowSetCellArr = _GarteNor.vrpcGetTransferStatusForInvestor.Cell.getCells(keyAttrCellArr).getRowSet();	
						DataRow rowCellValArr = rowSetCellArr.first();

						// The Cell texts are read by position: account, amount, status, then the
						// category value (available date, frequency or request date), which
						// populateVO stores in the column chosen by type.
						if(rowCellValArr != null) {
							fromAccount = _GarteNor.vrpcGetTransferStatusForInvestor.Cell.Text.getStringValue(rowCellValArr);
							rowCellValArr = rowSetCellArr.next();
							amount = _GarteNor.vrpcGetTransferStatusForInvestor.Cell.Text.getStringValue(rowCellValArr);
							rowCellValArr = rowSetCellArr.next();
							status = _GarteNor.vrpcGetTransferStatusForInvestor.Cell.Text.getStringValue(rowCellValArr);
							rowCellValArr = rowSetCellArr.next();
							strValue = _GarteNor.vrpcGetTransferStatusForInvestor.Cell.Text.getStringValue(rowCellValArr);
							populateVO(transferStatusVO, accountNum, orderId, fromAccount, amount, status, strValue, type, isInstant, isAIP);
						}
						rowCell = rowSetRow.next();
					}
				}  
			}
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("setupVRPCData",e);
		}
	}

	public void showDepositTable() {

		//Show the deposit table, or an empty data model when there are no rows
		try {
			// The title section is detached while its model's rows are replaced, then reattached
			// afterwards.
			depositTitleSection.setDataModel(null);
			// The title model binds the Deposits table query, and that query's first row, if any,
			// supplies the TableHeading that replaces the fixed caption.
			tableDepositModel.setRows(_GarteNor.vrpcGetTransferStatusForInvestor.Table.getDeposits());
			DataRow row = _GarteNor.vrpcGetTransferStatusForInvestor.Table.getDeposits().getRowSet().first();
			if (row != null) {
				titleDepositModel.setText(_GarteNor.vrpcGetTransferStatusForInvestor.Table.TableHeading.getStringValue(row));
			}
			depositTitleSection.setDataModel(tableDepositModel);

			depositSection.setDataModel(null);
			// Each of the three models gets its own query over the same transferDepositVO rows, so
			// all three show the same transfers in the same order.
			depositModel1.setRows(transferDepositVO.createQuery());
			depositModel2.setRows(transferDepositVO.createQuery());
			depositModel3.setRows(transferDepositVO.createQuery());

			//If deposit VRPC has no data, load one of the two empty data models
			currentModelD = depositModel1;

			// Every refresh starts from the Amount column. When there are no transfer rows, a
			// placeholder is chosen instead: a server ErrorResult row for the Deposits key takes
			// priority, and otherwise the VO message written by setupErrorRow is shown.
			if(depositModel1.getRowCount() <= 0)  {
				//Choose empty data model based on if VO is empty.
				String key = _GarteNor.vrpcGetTransferStatusForInvestor.Table.v_vms_key_attr_.getStringValue(row);
				DataQuery qry = _GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.getError(key);

				if(qry != null && qry.getRowSet().first() != null) {
					emptyDataPanelD.setRows(_GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.getError(key));
					currentModelD = emptyDataPanelD;
				} else {
					emptyVODataPanelD.setRows(errorDepositVO.createQuery()); 
					currentModelD = emptyVODataPanelD;
				}
			}
			// The section gets whichever model was chosen, and the table reload and panel refresh
			// display it.
			depositSection.setDataModel(currentModelD);

			table.reload();
			refresh();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("showDepositTable",e);
		}
	}

	/**
	 * Follows the same steps as showDepositTable, using the RecurringDeposits query,
	 * transferRecurringVO, errorRecurringVO and the R models and panels.
	 */
	public void showRecurringTable() {
		//Show the recurring table, or an empty data model when there are no rows
		try {
			recurringTitleSection.setDataModel(null);
			tableRecurringModel.setRows(_GarteNor.vrpcGetTransferStatusForInvestor.Table.getRecurringDeposits());
			DataRow row = _GarteNor.vrpcGetTransferStatusForInvestor.Table.getRecurringDeposits().getRowSet().first();
			if (row  != null) {
				titleRecurringModel.setText(_GarteNor.vrpcGetTransferStatusForInvestor.Table.TableHeading.getStringValue(row));
			}
			recurringTitleSection.setDataModel(tableRecurringModel);

			recurringSection.setDataModel(null);
			recurringModel1.setRows(transferRecurringVO.createQuery());
			recurringModel2.setRows(transferRecurringVO.createQuery());
			recurringModel3.setRows(transferRecurringVO.createQuery());

			currentModelR = recurringModel1;

			if(recurringModel1.getRowCount() <= 0) {
				//Choose empty data model based on if VO is empty.
				String key = _GarteNor.vrpcGetTransferStatusForInvestor.Table.v_vms_key_attr_.getStringValue(row);
				DataQuery qry = _GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.getError(key);

				if(qry != null && qry.getRowSet().first() != null) {
					emptyDataPanelR.setRows(_GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.getError(key));
					currentModelR = emptyDataPanelR;
				} else {
					emptyVODataPanelR.setRows(errorRecurringVO.createQuery()); 
					currentModelR = emptyVODataPanelR;
				}
			}
			recurringSection.setDataModel(currentModelR);

			table.reload();
			refresh();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("showRecurringTable",e);
		}
	}

	/**
	 * Follows the same steps as showDepositTable, using the Disbursements query,
	 * transferWithdrawalVO, errorWithdrawalVO and the W models and panels.
	 */
	public void showWithdrawalTable() {
		//Show the withdrawal table, or an empty data model when there are no rows
		try {
			withdrawalTitleSection.setDataModel(null);
			tableWithdrawalModel.setRows(_GarteNor.vrpcGetTransferStatusForInvestor.Table.getDisbursements());
			DataRow row = _GarteNor.vrpcGetTransferStatusForInvestor.Table.getDisbursements().getRowSet().first();   
			if (row != null) { 
				titleWithdrawalModel.setText(_GarteNor.vrpcGetTransferStatusForInvestor.Table.TableHeading.getStringValue(row));
			}
			withdrawalTitleSection.setDataModel(tableWithdrawalModel);

			withdrawalSection.setDataModel(null);
			withdrawalModel1.setRows(transferWithdrawalVO.createQuery());
			withdrawalModel2.setRows(transferWithdrawalVO.createQuery());
			withdrawalModel3.setRows(transferWithdrawalVO.createQuery());

			//If withdrawal VRPC has no data, load one of the two empty data models
			currentModelW = withdrawalModel1;

			if(withdrawalModel1.getRowCount() <= 0) {
				//Choose empty data model based on if VO is empty.
				String key = _GarteNor.vrpcGetTransferStatusForInvestor.Table.v_vms_key_attr_.getStringValue(row);
				DataQuery qry = _GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.getError(key);

				if(qry != null && qry.getRowSet().first() != null) {
					emptyDataPanelW.setRows(_GarteNor.vrpcGetTransferStatusForInvestor.ErrorResult.getError(key));
					currentModelW = emptyDataPanelW;
				} else {
					emptyVODataPanelW.setRows(errorWithdrawalVO.createQuery());
					currentModelW = emptyVODataPanelW;
				}
			}
			withdrawalSection.setDataModel(currentModelW);

			table.reload();
			refresh();

		}
		catch (Throwable e) {	
			throw new VScriptRuntimeException("showWithdrawalTable",e);
		}
	}

	/**Component event handler.*/
	public void table_onCellInfo(Control c, Section section, int row, CellInfo info, boolean focused) {
		// For each row of a data section, records the status and sets the arrow image through
		// setupStatus, but only while the category has transfers, because placeholder rows carry
		// no VO status. The last row of the current model gets a rounded background, focused or
		// not: with three transfers, row 2 is rounded, and a placeholder's single row 0 is
		// rounded. Title sections pass through untouched.
		try {
			if(section == depositSection) {
				if(depositModel1.getRowCount() > 0) {
					// info.getDataRow() is the row being described, so the recorded status belongs
					// to this row index.
					setupStatus(depositStatusMap, transferDepositVO, info.getDataRow(), row); 
				}
				//Set background of the last cell on rounded background so the table is rounded
				if(row == currentModelD.getRowCount() - 1) {
					info.setBackground(focused ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
				}
			}
			else if(section == recurringSection) {
				if(recurringModel1.getRowCount() > 0) {
					setupStatus(recStatusMap, transferRecurringVO, info.getDataRow(), row); 
				}
				//Set background of the last cell on rounded background so the table is rounded
				if(row == currentModelR.getRowCount() - 1) {
					info.setBackground(focused ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
				}
			}
			else if(section == withdrawalSection) {
				if(withdrawalModel1.getRowCount() > 0) {
					setupStatus(withdrawStatusMap, transferWithdrawalVO, info.getDataRow(), row); 
				}
				//Set background of the last cell on rounded background so the table is rounded
				if(row == currentModelW.getRowCount() - 1) {
					info.setBackground(focused ? _GarteNor.tableRoundedBackground_f : _GarteNor.tableRoundedBackground_u);
				}
			}
		}
		catch (Throwable __e) {
			throw new VScriptRuntimeException("table_onCellInfo",__e);
		}
	}

	/**Component event handler.*/
	public void table_onEnterKey(Control c, Section section, int selectedRow) {

		// Placeholder panels never open details. For a transfer row, the status that
		// table_onCellInfo recorded for that index decides: deposits open when Processed, Open or
		// Posted and not AIP, recurring deposits when Processed or Open, and withdrawals for all
		// three statuses. A row with no recorded status does nothing.
		try {
			if(section == depositSection) {
				if(currentModelD == emptyDataPanelD || currentModelD == emptyVODataPanelD) {
					//do nothing, just a place holder panel
				} else {
					// The key has the same form setupStatus stores: the row index as a decimal
					// string.
					String key = "" + selectedRow;
					// isAIP, OrderId and isInstant are read from currentModelD.getRow(), the
					// model's current row, while the status comes from the map entry for
					// selectedRow.
					if (!transferDepositVO.isAIP.getBooleanValue(currentModelD.getRow()).booleanValue() 
							&& depositStatusMap.containsKey(key) 
							&& (depositStatusMap.getValue(key).equals(PROCESSED_STATUS) 
									|| depositStatusMap.getValue(key).equals(OPEN_STATUS)
									|| depositStatusMap.getValue(key).equals(POSTED_STATUS))){ 

						// orderNumber is set on the main screen before the details call, which is
						// passed only the instant flag.
						_GarteNor.mainScreen.orderNumber = transferDepositVO.OrderId.getStringValue(currentModelD.getRow());
						_GarteNor.mainScreen.getDepositDetails(transferDepositVO.isInstant.getBooleanValue(currentModelD.getRow()).booleanValue());
					}
				}
			} else {
				if(section == recurringSection) {
					if(currentModelR == emptyDataPanelR || currentModelR == emptyVODataPanelR) {
						// do nothing, just a place holder panel

					} else {
						String key = "" + selectedRow;
						//Open the details only if we have stored a key and the status is right
						if (recStatusMap.containsKey(key) && (recStatusMap.getValue(key).equals(PROCESSED_STATUS) || recStatusMap.getValue(key).equals(OPEN_STATUS))){
							_GarteNor.mainScreen.orderNumber = transferRecurringVO.OrderId.getStringValue(currentModelR.getRow());
							// The recurring details call takes no instant flag.
							_GarteNor.mainScreen.getRecurringDepositDetails();
						}
					}
				}
				else if(section == withdrawalSection) {
					if(currentModelW == emptyDataPanelW || currentModelW == emptyVODataPanelW) {
						// do nothing, just a place holder panel							
					} else {
						String key = "" + selectedRow;
						// get the orderId on which user clicked so that it can used to get details of this orderId.
						if (withdrawStatusMap.containsKey(key) && (withdrawStatusMap.getValue(key).equals(PROCESSED_STATUS) ||withdrawStatusMap.getValue(key).equals(OPEN_STATUS) || withdrawStatusMap.getValue(key).equals(POSTED_STATUS))) {
							// Withdrawal details use the row's order id and instant flag as
							// deposits do, but without an AIP check.
							_GarteNor.mainScreen.orderNumber = transferWithdrawalVO.OrderId.getStringValue(currentModelW.getRow());
							_GarteNor.mainScreen.getWithdrawalDetails(transferWithdrawalVO.isInstant.getBooleanValue(currentModelW.getRow()).booleanValue());
						}
					}
				}
			}
		}
		catch (Throwable __e) {
			throw new VScriptRuntimeException("table_onEnterKey",__e);
		}


	}

	/**Component event handler.*/
	public void table_onHeaderEnterKey(Control c, Section section) {
		// Cycles the section's model 1 → 2 → 3 → 1, which changes only the second column; any
		// other current model, such as a placeholder panel, moves to model 1. A title section
		// changes nothing, but the table is still reloaded and refreshed.
		try{
			if(section == depositSection) {
				currentModelD = currentModelD == depositModel1 ? depositModel2: currentModelD == depositModel2 ? depositModel3 : depositModel1;
				depositSection.setDataModel(currentModelD);

			} else {
				if(section == recurringSection) {
					currentModelR = currentModelR == recurringModel1 ? recurringModel2: currentModelR == recurringModel2 ? recurringModel3 : recurringModel1;
					recurringSection.setDataModel(currentModelR);

				} else if(section == withdrawalSection) {
					currentModelW = currentModelW == withdrawalModel1 ? withdrawalModel2: currentModelW == withdrawalModel2 ? withdrawalModel3 : withdrawalModel1;
					withdrawalSection.setDataModel(currentModelW);

				}
			}

			// The reload runs after every header key so that the new model's header and rows are
			// redrawn.
			table.reload();
			refresh();
		}
		catch (Throwable __e) {
			throw new VScriptRuntimeException("table_onHeaderEnterKey",__e);
		}

	}

	public void updateTransferStatusData() {

		//Repull and repop all our data for the current account
		try {
			//Reset account picker

			accountPicker.clearAll();
			// The picker is rebuilt from the context account names and set to the current account;
			// accountPicker_onValueChange ignores a selection equal to selectedContextAccountID.
			_GarteNor.setPickerElements(accountPicker, _GarteNor.contextAccountDisplayNames); 
			accountPicker.setSelectedIndex(_GarteNor.selectedContextAccountID);

			//Pull deposits
			DataRowSet rowset = _GarteNor.vrpcGetTransferStatusForInvestor.Table.getDeposits().getRowSet();
			// Each category is converted into its VO before its show method runs, because the show
			// method binds queries on that VO and checks its row count. The types 0, 1 and 2
			// select the value column and the empty message for deposits, recurring deposits and
			// withdrawals.
			setupVRPCData(rowset, transferDepositVO, errorDepositVO, 0); 	    	
			showDepositTable();

			//Pull recurring deposits
			rowset = _GarteNor.vrpcGetTransferStatusForInvestor.Table.getRecurringDeposits().getRowSet();
			setupVRPCData(rowset, transferRecurringVO, errorRecurringVO, 1); 	    	
			showRecurringTable();

			//Pull withdrawals
			rowset = _GarteNor.vrpcGetTransferStatusForInvestor.Table.getDisbursements().getRowSet();
			setupVRPCData(rowset, transferWithdrawalVO, errorWithdrawalVO, 2); 	    	
			showWithdrawalTable();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("updateTransferStatusData",e);
		}
	}

}
