/*
 * Lets the user rename one watch list and remove symbols from it. setWatchListData copies the
 * result held in _GarteNor.vrpcGetWatchList into a stocks-and-funds section and an options
 * section, then shows either the table or the empty-state panel. Pressing enter on a row opens a
 * confirmation prompt and records the row's section in deleteRequestedId. yesBtn then reads that
 * model's current row and asks the main screen to delete the symbol. Renaming sends nameField's
 * text through saveNewWatchListName to the main screen, and setUpdateNameResult applies the result
 * afterwards. The panel must be built with the constructor and then _EditWatchListPanel_ before
 * onCreate lays it out, and destroy unregisters the listeners that initializer added.
 */
package GarteNor.WatchList.EditWatchListPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;
import GarteNor.WatchList.EmptyWatchListPanel.EmptyWatchListPanel_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.ScrollIndicator;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.EnterKeyActionListener;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

/**
 * The panel registers itself as the listener on its own controls and on itself, so every event
 * reaches the generic on* methods below, which compare the source with a field and forward to the
 * matching named handler.
 */
public class EditWatchListPanel_
	extends
		TablePanel
	implements
		ContainerListener,
		ControlActionListener,
		EnterKeyActionListener,
		SectionedTableActionListener {

	/**
	 * Set in _EditWatchListPanel_ by casting getApplication(), so it is null before that
	 * initializer runs.
	 */
	public GarteNor_ _GarteNor; //not a widget
	/**
	 * Holds -1 when no deletion is pending, 0 when the prompt was opened from stockSection and 1
	 * when it was opened from optionSection; table_onEnterKey sets it and reset returns it to -1.
	 */
	public int deleteRequestedId;
	public EmptyWatchListPanel_ emptyDataPanel; //widget class
	public PromptPopup_ prompt; //widget class
	public GroupedTableControl table; //widget class
	public MultiRowSectionComponent disclaimerModel; //widget class
	public Section disclaimerSection; //widget class
	public MultiRowSectionComponent model1; //widget class
	public MultiRowSectionComponent optionModel1; //widget class
	public Section optionSection; //widget class
	public Section stockSection; //widget class
	public SectionedTableComponent tableModel; //widget class
	public BackgroundButtonControl addNewSymbolBtn; //widget class
	public BackgroundButtonControl backBtn; //widget class
	public BackgroundButtonControl clearBtn; //widget class
	public BackgroundButtonControl doneBtn; //widget class
	public BackgroundButtonControl saveBtn; //widget class
	public BackgroundButtonControl yesBtn; //widget class
	public EditControl nameField; //widget class
	public LabelControl nameLabel; //widget class
	public ScrollIndicator scrollIndicator; //widget class
	public TablePanel editPanel; //widget class
	public TablePanel namePanel; //widget class
	/**
	 * Text captured from nameField when a save is attempted; setUpdateNameResult commits it to
	 * watchListName and then sets it back to null.
	 */
	public String updatedName; //not a widget
	/**
	 * Id taken from the first row of the WatchList row set; it is passed to every main-screen call
	 * that adds, deletes or renames.
	 */
	public String watchListId; //not a widget
	/**
	 * Last committed name. The name handlers call equals on it to decide whether the field has
	 * changed, so setWatchListData must have set it before they run.
	 */
	public String watchListName; //not a widget
	public VRPCRequest currentVRPC; //not a widget

	/**
	 * Hands the current watch list id to the main screen, which opens its add-symbol panel.
	 */
	public void addNewSymbolBtn_onClick(Control source) {
		try {
			_GarteNor.mainScreen.showAddSymbolPanel(this.watchListId);
		} catch (Throwable t) {
			throw new VScriptRuntimeException("addNewSymbolBtn_onClick", t);
		}
	}

	/**
	 * Has the same effect as doneBtn: both ask the main screen to fetch the watch lists again.
	 */
	public void backBtn_onClick(Control source) {
		try {
			_GarteNor.mainScreen.getWatchLists();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("backBtn_onClick", t);
		}
	}

	/**
	 * Only the table's cell callbacks are handled; callbacks from any other control are ignored.
	 */
	public void onCellInfo(Control source, Section section, int rowNumber, CellInfo cellInfo, boolean focused) {
		if (source == this.table) {
			this.table_onCellInfo(source, section, rowNumber, cellInfo, focused);
		}
	}

	public void onFooterEnterKey(Control source, Section section) {
		if (source == this.table) {
			this.table_onFooterEnterKey(source, section);
		}
	}

	public void onEnterKey(Control source, Section section, int selectedRow) {
		if (source == this.table) {
			this.table_onEnterKey(source, section, selectedRow);
		}
	}

	/**
	 * Styles only this panel itself, not child widgets that report through the same callback.
	 */
	public void applyVisualStyle(Widget widget, Stylizable styleReceptor) {
		if (widget == this) {
			this.EditWatchListPanel__applyVisualStyle(widget, styleReceptor);
		}
	}

	/**
	 * Clear restores the last committed name rather than emptying the field, and through reset it
	 * also drops any pending deletion.
	 */
	public void clearBtn_onClick(Control source) {
		try {
			this.reset();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("clearBtn_onClick", t);
		}
	}

	public void doneBtn_onClick(Control source) {
		try {
			this._GarteNor.mainScreen.getWatchLists();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("doneBtn_onClick", t);
		}
	}

	/**
	 * Enter saves only on Android and iPhone; Blackberry saves through saveBtn instead. No request
	 * is sent when the text still equals the committed name.
	 */
	public void nameField_onEnterKeyPressed(Control source) {
		try {
			if (ApplicationDevice.isAndroid() || ApplicationDevice.isIPhone()) {
				this.updatedName = this.nameField.getText();
				if (!this.watchListName.equals(this.updatedName)) {
					this.saveNewWatchListName();
				}
			}
		} catch (Throwable t) {
			throw new VScriptRuntimeException("nameField_onEnterKeyPressed", t);
		}
	}

	public void nameField_onValueChange(Control source) {
		try {
			String newValue = this.nameField.getText();
			// Keeps the name to at most 25 characters: a 30-character entry is cut back to its
			// first 25.
			if (newValue.length() > 25) {
				this.nameField.setText(newValue.substring(0, 25));
			}
			// On Blackberry the Save button is shown only while the text differs from the
			// committed name, so typing "Tech" over "Tech2" shows it and typing "Tech2" back hides
			// it.
			if (ApplicationDevice.isBlackberry()) {
				this.updatedName = this.nameField.getText();
				this.saveBtn.setVisible(!this.watchListName.equals(this.updatedName));
				this.namePanel.refresh();
			}

		} catch (Throwable t) {
			throw new VScriptRuntimeException("nameField_onValueChange", t);
		}
	}

	public void onValueChange(Control source) {
		if (source == this.nameField) {
			this.nameField_onValueChange(source);
		}
	}

	public void onEnterKeyPressed(Control source) {
		if (source == this.nameField) {
			this.nameField_onEnterKeyPressed(source);
		}
	}

	/**
	 * Each button is a separate object, so a source matches at most one of these checks even
	 * though they are not chained with else.
	 */
	public void onClick(Control source) {
		if (source == this.addNewSymbolBtn) {
			this.addNewSymbolBtn_onClick(source);
		}
		if (source == this.doneBtn) {
			this.doneBtn_onClick(source);
		}
		if (source == this.backBtn) {
			this.backBtn_onClick(source);
		}
		if (source == this.yesBtn) {
			this.yesBtn_onClick(source);
		}
		if (source == this.clearBtn) {
			this.clearBtn_onClick(source);
		}
		if (source == this.saveBtn) {
			this.saveBtn_onClick(source);
		}
	}

	public void onCreate(Container source) {
		if (source == this) {
			this.EditWatchListPanel__onCreate(source);
		}
	}

	/**
	 * Puts the editor back to the committed state: no pending deletion, the saved name in the
	 * field, and Save hidden. namePanel is refreshed before the whole panel.
	 */
	public void reset() {
		try {
			this.deleteRequestedId = -1;
			this.nameField.setText(this.watchListName);
			this.saveBtn.setVisible(false);
			this.namePanel.refresh();

			this.refresh();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("reset", t);
		}
	}

	public void saveBtn_onClick(Control source) {
		try {
			this.saveNewWatchListName();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("saveBtn_onClick", t);
		}
	}

	/**
	 * An empty name shows an error and sends nothing. Otherwise the rename goes to the main
	 * screen, and the panel is updated later through setUpdateNameResult.
	 */
	public void saveNewWatchListName() {
		try {
			this.updatedName = this.nameField.getText();
			if (this.updatedName.length() == 0) {
				this._GarteNor.showErrorMessage("Please enter a name for your watch list.");
			} else {
				this._GarteNor.mainScreen.updateWatchListName(this.watchListId, this.updatedName);
			}
		} catch (Throwable t) {
			throw new VScriptRuntimeException("saveNewWatchListName", t);
		}
	}

	/**
	 * Run after the main screen has carried out the rename. updatedName is copied into
	 * watchListName and the application's cached name before it is cleared, so that reset then
	 * puts the new name back into the field.
	 */
	public void setUpdateNameResult() {
		try {
			this.watchListName = this.updatedName;
			this._GarteNor.watchlistCacheName = this.updatedName;
			this.updatedName = null;
			this.reset();
			this.addNewSymbolBtn.setFocus();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("setUpdateNameResult", t);
		}
	}

	/**
	 * reset runs first, so any pending deletion or unsaved edit is discarded. If the WatchList row
	 * set has no first row, the previous name and id are kept.
	 */
	public void setWatchListData() {
		try {
			this.reset();
			DataRowSet rowSet = this._GarteNor.vrpcGetWatchList.WatchList.getRowSet();
			DataRow row = rowSet.first();
			if (row != null) {
				this.watchListName = this._GarteNor.vrpcGetWatchList.WatchList.Name.getStringValue(row);
				this.watchListId = this._GarteNor.vrpcGetWatchList.WatchList.Id.getStringValue(row);
			}
			this.nameField.setText(this.watchListName);
			// Both sections are detached while their models receive the new rows, and reattached
			// afterwards.
			this.stockSection.setDataModel(null);
			this.optionSection.setDataModel(null);
			this.model1.setRows(this._GarteNor.vrpcGetWatchList.WatchListItem.getStocksAndFunds());
			this.optionModel1.setRows(this._GarteNor.vrpcGetWatchList.WatchListItem.getOptions());
			this.stockSection.setDataModel(this.model1);
			this.optionSection.setDataModel(this.optionModel1);
			// The table is shown when either section has rows; for example 0 stocks and 2 options
			// still shows the table. When both are empty, the sections are detached again and the
			// empty-state panel is shown instead.
			if (this.model1.getRowCount() > 0 || this.optionModel1.getRowCount() > 0) {
				this.emptyDataPanel.setVisible(false);
				this.table.setVisible(true);
				this.table.reload();
			} else {
				this.stockSection.setDataModel(null);
				this.optionSection.setDataModel(null);
				this.table.setVisible(false);
				this.emptyDataPanel.setVisible(true);
			}

			this.refresh();

		} catch (Throwable t) {
			throw new VScriptRuntimeException("setWatchListData", t);
		}
	}

	public void table_onCellInfo(Control source, Section section, int rowNumber, CellInfo cellInfo, boolean focused) {
		try {
			// The last visible row gets the rounded background. The last stock row qualifies only
			// when there are no options, because the option section follows it: with 3 stocks and
			// 0 options, row 2 is rounded, but with 3 stocks and 1 option, only option row 0 is.
			if (section == this.stockSection && rowNumber == this.model1.getRowCount() - 1 && this.optionModel1.getRowCount() == 0) {
				cellInfo.setBackground(focused
						? _GarteNor.tableRoundedBackground_f
						: _GarteNor.tableRoundedBackground_u);
			}
			if (section == this.optionSection && rowNumber == this.optionModel1.getRowCount() - 1) {
				cellInfo.setBackground(focused
						? _GarteNor.tableRoundedBackground_f
						: _GarteNor.tableRoundedBackground_u);
			}
		} catch (Throwable t) {
			throw new VScriptRuntimeException("table_onCellInfo", t);
		}
	}

	public void table_onEnterKey(Control source, Section section, int selectedRow) {
		try {
			// Any section that is not stockSection selects the option model. The description below
			// is set only for the stock and option sections, so enter on any other section opens
			// no prompt.
			MultiRowSectionComponent model = null;
			if (section == this.stockSection) {
				model = this.model1;
			} else {
				model = this.optionModel1;
			}

			String description = null;
			if (section == this.stockSection) {
				description = _GarteNor.vrpcGetWatchList.WatchListItem.Symbol.getStringValue(model.getRow());
			} else if (section == this.optionSection) {
				// Option names have every literal backslash-n sequence replaced with a space, so
				// the prompt shows them on one line.
				description = StringUtils.replace(_GarteNor.vrpcGetWatchList.WatchListItem.Name.getStringValue(model.getRow()), "\\n", " ");
			}

			if (description != null) {
				this.prompt.setMessage("Do you want to remove " + description + " from your Watch List?");
				this._GarteNor.mainScreen.showPopup(this.prompt, 0, 0, 1, 0, 1, false);
				// The section is recorded here because yesBtn_onClick later needs to know which
				// model to read the selected row from.
				this.deleteRequestedId = (section == this.stockSection)
						? 0
						: 1;
			}

		} catch (Throwable t) {
			throw new VScriptRuntimeException("table_onEnterKey", t);
		}
	}

	/**
	 * Enter on the table footer builds a disclaimer screen, gives its header a reference to that
	 * screen, and pushes it.
	 */
	public void table_onFooterEnterKey(Control source, Section section) {
		try {
			DisclaimerScreen_ disclaimerScreen = new DisclaimerScreen_(this.getApplication(), "disclaimerScreen")._DisclaimerScreen_();
			disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);
			disclaimerScreen.push(0, false);
		} catch (Throwable t) {
			throw new VScriptRuntimeException("table_onFooterEnterKey", t);
		}
	}

	/**
	 * The prompt is hidden before anything else. The row is read from the model's current row at
	 * confirmation time, so it assumes the selection has not moved since enter was pressed. Both
	 * stock and option rows are identified to the main screen by their Symbol field.
	 */
	public void yesBtn_onClick(Control source) {
		try {
			this.prompt.hide(0);

			if (this.deleteRequestedId != -1) {
				DataRow row = (this.deleteRequestedId == 0) ? this.model1.getRow() : this.optionModel1.getRow();
				String symbol = _GarteNor.vrpcGetWatchList.WatchListItem.Symbol.getStringValue(row);
				this._GarteNor.mainScreen.deleteSymbolFromWatchList(this.watchListId, symbol);
			}
		} catch (Throwable t) {
			throw new VScriptRuntimeException("yesBtn_onClick", t);
		}
	}

	/**
	 * Only passes through to the superclass; every widget field stays null until
	 * _EditWatchListPanel_ runs.
	 */
	public EditWatchListPanel_(UIApplication application,
			String objectName) {
		super(application, objectName);
	}

	/**
	 * The listeners are detached before the superclass tears the panel down.
	 */
	public void destroy() {
		try {
			this._D_EditWatchListPanel_();
			super.destroy();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Mirrors the registrations in _EditWatchListPanel_ one for one, including the two removals
	 * from nameField that match its two additions.
	 */
	public EditWatchListPanel_ _D_EditWatchListPanel_() {
		try {
			this.clearBtn.removeListener(this);
			this.yesBtn.removeListener(this);
			this.nameField.removeListener(this);
			this.nameField.removeListener(this);
			this.saveBtn.removeListener(this);
			this.addNewSymbolBtn.removeListener(this);
			this.doneBtn.removeListener(this);
			this.removeListener(this);
			this.table.removeListener(this);
			this.backBtn.removeListener(this);
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_D_EditWatchListPanel_", t);
		}
		return this;
	}

	/**
	 * Creates the child widgets, resets the state fields and registers this panel as their
	 * listener, then calls _I_TablePanel. It returns this so that it can be chained after new, as
	 * done here for the child panels.
	 */
	public EditWatchListPanel_ _EditWatchListPanel_() {
		try {
			this._GarteNor = (GarteNor_) this.getApplication();

			this.backBtn = new BackgroundButtonControl(this.getApplication(), "backBtn");
			this.addNewSymbolBtn = new BackgroundButtonControl(this.getApplication(), "addNewSymbolBtn");
			this.emptyDataPanel = new EmptyWatchListPanel_(this.getApplication(), "emptyDataPanel")._EmptyWatchListPanel_();
			// Starts with no deletion pending, matching the value reset uses.
			this.deleteRequestedId = -1;
			this.prompt = new PromptPopup_(this.getApplication(), "prompt")._PromptPopup_();
			this.yesBtn = new BackgroundButtonControl(this.getApplication(), "yesBtn");
			this.scrollIndicator = new ScrollIndicator();
			this.table = new GroupedTableControl(this.getApplication(), "table");
			this.tableModel = new SectionedTableComponent(this.getApplication(), "tableModel");
			this.stockSection = new Section(this.getApplication(), "stockSection");
			this.optionSection = new Section(this.getApplication(), "optionSection");
			this.model1 = new MultiRowSectionComponent(this.getApplication(), "model1");
			this.optionModel1 = new MultiRowSectionComponent(this.getApplication(), "optionModel1");
			this.disclaimerSection = new Section(this.getApplication(), "disclaimerSection");
			this.disclaimerModel = new MultiRowSectionComponent(this.getApplication(), "disclaimerModel");
			this.namePanel = new TablePanel(this.getApplication(), "namePanel");
			this.editPanel = new TablePanel(this.getApplication(), "editPanel");
			this.nameField = new EditControl(this.getApplication(), "nameField");
			this.nameLabel = new LabelControl(this.getApplication(), "nameLabel");
			this.clearBtn = new BackgroundButtonControl(this.getApplication(), "clearBtn");
			this.saveBtn = new BackgroundButtonControl(this.getApplication(), "saveBtn");
			this.doneBtn = new BackgroundButtonControl(this.getApplication(), "doneBtn");
			this.watchListName = null;
			this.watchListId = null;
			this.currentVRPC = null;
			this.updatedName = null;
			//event listeners
			this.clearBtn.addListener(this);
			this.yesBtn.addListener(this);
			this.nameField.addListener(this);
			this.nameField.addListener(this);
			this.saveBtn.addListener(this);
			this.addNewSymbolBtn.addListener(this);
			this.doneBtn.addListener(this);
			this.addListener(this);
			this.table.addListener(this);
			this.backBtn.addListener(this);

			this._I_TablePanel();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_EditWatchListPanel_", t);
		}
		return this;
	}

	/**
	 * Every style request for this panel receives the application's default style.
	 */
	public void EditWatchListPanel__applyVisualStyle(Widget widget, Stylizable styleReceptor) {
		try {
			styleReceptor.applyVisualStyle(this._GarteNor.defaultStyle);
		} catch (Throwable t) {
			throw new VScriptRuntimeException("EditWatchListPanel__applyVisualStyle", t);
		}
	}

	/**
	 * Lays the panel out row by row: title header, name editor, add-symbol button with a rule
	 * under it, the hidden empty-state panel, and finally the table.
	 */
	public void EditWatchListPanel__onCreate(Container source) {
		try {
			this.setColumnWidth(0, 0, 1);

			/*
			 * Scrolling Indicator
			 */
			this.scrollIndicator.setAreaBackground(this._GarteNor.scrollAreaBackground);
			this.scrollIndicator.setTrackerBackground(this._GarteNor.scrollIndicatorBackground);
			this.table.setScrollIndicator(this.scrollIndicator);

			/*
			 * Header Panel
			 */
			TitleHeaderPanel_ headerPanel = new TitleHeaderPanel_(this.getApplication(), "headerPanel")._TitleHeaderPanel_();
			headerPanel.titleLabel.setText("Edit Watch List");
			this.add(headerPanel, "hfill=fill");

			//Enter name of watch list
			this.startNewRow();

			//Name edit panel
			this.namePanel.setVGap(5);
			this.namePanel.setHGap(5);
			this.namePanel.setBackground(this._GarteNor.quoteHeaderBackground);
			this.namePanel.setColumnWidth(0, 0, 0);
			this.namePanel.setColumnWidth(1, 0, 1);
			this.namePanel.setRowHeight(0, 1, this._GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight());

			// Name field
			this.nameField.setFont(this._GarteNor.defaultStyle.largeLabelFont);
			this.nameField.setBorder(Border.createSimpleBorder(-1));

			//Name label
			this.nameLabel.setFont(this._GarteNor.defaultStyle.largeLabelValueFont);
			this.nameLabel.setText("Name");

			//Clear button
			this.clearBtn.setImage(this._GarteNor.Images.btnDeleteIcon.getImage());
			this.clearBtn.setSelectedImage(this._GarteNor.Images.btnDeleteIcon_f.getImage());
			this.clearBtn.setFocusedImage(this._GarteNor.Images.btnDeleteIcon_f.getImage());

			//Edit field Panel
			this.editPanel.setBackground(this._GarteNor.editFieldBackground);
			this.editPanel.setHGap(5);
			this.editPanel.setRowHeight(0, 1, this._GarteNor.Images.bgEditField.getImage().getHeight());

			//Edit panel

			this.editPanel.add(this.nameField, "hfill=fill,valign=center");
			this.editPanel.add(this.clearBtn, "halign=right,valign=center");
			this.editPanel.setColumnWidth(0, 0, 1);
			this.editPanel.setColumnWidth(1, 0, 0);

			//Name panel
			this.namePanel.add(this.nameLabel, "halign=left,valign=center");
			this.namePanel.add(this.editPanel, "hfill=fill,valign=center");

			// Save button (Blackberry only)
			if (ApplicationDevice.isBlackberry()) {
				this.saveBtn.setText("Save");
				this.saveBtn.setFont(this._GarteNor.defaultStyle.largeLabelValueFont);
				this.saveBtn.setForeColor(Colors_.INGLinkBlue);
				this.saveBtn.setFocusedForeColor(Colors_.INGOrange);
				this.namePanel.add(this.saveBtn, "halign=left,valign=center");
				this.namePanel.setColumnWidth(2, 0, 0);
			}

			this.add(this.namePanel, "hfill=fill,vfill=fill");

			// Add new symbol button
			this.startNewRow();
			TablePanel newSymbolPanel = new TablePanel(this.getApplication(), "newSymbolPanel");
			newSymbolPanel.setColumnWidth(0, 0, 0);
			newSymbolPanel.setColumnWidth(1, 0, 1);
			newSymbolPanel.setBackColor(ApplicationColors.White);

			this.addNewSymbolBtn.setImage(this._GarteNor.Images.btnAddNewSymbol_u.getImage());
			this.addNewSymbolBtn.setFocusedImage(this._GarteNor.Images.btnAddNewSymbol_f.getImage());

			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setWidth(5);
			newSymbolPanel.add(separator);
			newSymbolPanel.add(this.addNewSymbolBtn, "valign=left");
			newSymbolPanel.setRowHeight(0, 1, this._GarteNor.defaultStyle.rowHeight);

			//Line
			TablePanel linePanel;
			newSymbolPanel.startNewRow();
			linePanel = new TablePanel(this.getApplication(), "linePanel");
			linePanel.setBackColor(Colors_.INGLightGrey);
			SeparatorControl separator1 = new SeparatorControl(this.getApplication(), "");
			separator1.setHeight(1);
			linePanel.add(separator1, "hfill=fill,vfill=fill");
			newSymbolPanel.add(linePanel, "colspan=2,hfill=fill,vfill=fill");

			this.add(newSymbolPanel, "hfill=fill,vfill=fill");

			//Watch List Table
			this.startNewRow();
			// Added here but hidden; setWatchListData chooses between this panel and the table
			// each time data arrives.
			this.emptyDataPanel.setEmptyState("Make it yours. Add a symbol to this watch list.", null);
			this.add(this.emptyDataPanel, "hfill=fill,vfill=fill");
			this.emptyDataPanel.setVisible(false);

			/*
			 * Stock/Mutual Fund Section
			 */
			TextComponent symbolModel = new TextComponent(this.getApplication(), "symbolModel");
			symbolModel.addField(this._GarteNor.vrpcGetWatchList.WatchListItem.Symbol);
			symbolModel.setFont(this._GarteNor.defaultStyle.largeTableFont);
			symbolModel.setForeColor(ApplicationColors.Black);

			TextComponent optionDescModel1 = new TextComponent(this.getApplication(), "optionDescModel1");
			optionDescModel1.addField(this._GarteNor.vrpcGetWatchList.WatchListItem.OptionDescriptionLine1);
			optionDescModel1.setFont(this._GarteNor.defaultStyle.largeTableFont);
			optionDescModel1.setForeColor(ApplicationColors.Black);

			TextComponent optionDescModel2 = new TextComponent(this.getApplication(), "optionDescModel2");
			optionDescModel2.addField(this._GarteNor.vrpcGetWatchList.WatchListItem.OptionDescriptionLine2);
			optionDescModel2.setFont(this._GarteNor.defaultStyle.largeTableFont);
			optionDescModel2.setForeColor(ApplicationColors.Black);

			TextComponent optionDescModel3 = new TextComponent(this.getApplication(), "optionDescModel3");
			optionDescModel3.addField(this._GarteNor.vrpcGetWatchList.WatchListItem.OptionDescriptionLine3);
			optionDescModel3.setFont(this._GarteNor.defaultStyle.largeTableFont);
			optionDescModel3.setForeColor(ApplicationColors.Black);

			// One delete-icon stamp is shared by the stock rows and the option rows.
			Stamp iconStamp = new Stamp();
			iconStamp.setImage(this._GarteNor.Images.btnDeleteIcon_u.getImage());
			iconStamp.setFocusedImage(this._GarteNor.Images.btnDeleteIcon_f.getImage());
			iconStamp.setSelectedImage(this._GarteNor.Images.btnDeleteIcon_f.getImage());

			this.model1.setRowHeight(0, 1, this._GarteNor.defaultStyle.rowHeightLarge);
			this.model1.setRowColumnWidth(0, 1, 5);
			this.model1.setRowColumnWidth(1, 0, 1);
			// The third column is the delete icon's width plus 10; a 20-pixel icon gives a
			// 30-pixel column.
			this.model1.setRowColumnWidth(2, 1, this._GarteNor.Images.btnDeleteIcon_u.getImage().getWidth() + 10);
			this.model1.addRowSpacer(5, 0, "halign=left");
			this.model1.addRowComponent("Symbol", symbolModel, "halign=left");
			this.model1.addRowStamp(iconStamp, "halign=center");

			//Options Data Model
			this.optionModel1.setRowColumnWidth(0, 1, 5);
			this.optionModel1.setRowColumnWidth(1, 0, 1);
			this.optionModel1.setRowColumnWidth(2, 1, this._GarteNor.Images.btnDeleteIcon_u.getImage().getWidth() + 10);
			// The spacer and the delete stamp span all three lines of an option row, while each
			// description line fills its own line.
			this.optionModel1.addRowSpacer(5, 0, "rowspan=3,halign=left");

			this.optionModel1.addRowComponent("Description", optionDescModel1, "halign=left,valign=bottom");
			this.optionModel1.addRowStamp(iconStamp, "rowspan=3,halign=center,valign=center");
			this.optionModel1.startNewRowLine();
			this.optionModel1.addRowComponent("Description", optionDescModel2, "halign=left,valign=center");
			this.optionModel1.startNewRowLine();
			this.optionModel1.addRowComponent("Description", optionDescModel3, "halign=left,valign=top");

			// Each of the three option lines is rowHeightLarge times 0.6, or 0.8 on Blackberry,
			// cut down to an int; for a rowHeightLarge of 45 that gives 27 per line (81 per row),
			// or 36 per line on Blackberry.
			double rowHeightFactor = 0.6;
			if (ApplicationDevice.isBlackberry()) {
				rowHeightFactor = 0.8;
			}
			this.optionModel1.setRowHeight(0, 1, (int) (this._GarteNor.defaultStyle.rowHeightLarge * rowHeightFactor));
			this.optionModel1.setRowHeight(1, 1, (int) (this._GarteNor.defaultStyle.rowHeightLarge * rowHeightFactor));
			this.optionModel1.setRowHeight(2, 1, (int) (this._GarteNor.defaultStyle.rowHeightLarge * rowHeightFactor));

			/*
			 * Disclaimer Section
			 */
			TextComponent footerTextModel = new TextComponent(this.getApplication(), "footerTextModel");
			footerTextModel.setText(this._GarteNor.Strings.labelDisclaimerLink.getString());
			footerTextModel.setFont(this._GarteNor.defaultStyle.smallFont);
			footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
			footerTextModel.setFocusedForeColor(Colors_.INGOrange);

			// The disclaimer section has only a footer, which shows the disclaimer link text.
			this.disclaimerModel.addFooterComponent(this._GarteNor.Strings.labelDisclaimerLink.getString(), footerTextModel, "halign=left");
			this.disclaimerModel.setFooterVGap(2);
			this.disclaimerModel.setFooterHGap(5);
			this.disclaimerModel.setFooterColumnWidth(0, 0, 1);

			this.disclaimerSection.setDataModel(this.disclaimerModel);

			/*
			 * Table
			 */
			this.table.setDataModel(this.tableModel);
			this.stockSection.setCellBackground(this._GarteNor.tableBackground_u);
			this.stockSection.setFocusedCellBackground(this._GarteNor.tableBackground_f);
			this.optionSection.setCellBackground(this._GarteNor.tableBackground_u);
			this.optionSection.setFocusedCellBackground(this._GarteNor.tableBackground_f);
			this.table.disableHorizontalScroll();
			// A selectable footer is what lets enter on the disclaimer link reach
			// table_onFooterEnterKey.
			this.table.setFooterCouldBeSelected(true);
			this.table.setHeaderCouldBeSelected(false);
			this.table.setGridLineThickness(0);

			// Sections appear in the order stocks, options, disclaimer. The rounded-corner logic
			// in table_onCellInfo depends on options following stocks.
			this.table.addSection(this.stockSection);
			this.table.addSection(this.optionSection);
			this.table.addSection(this.disclaimerSection);
			int rowNumber = this.startNewRow();
			this.add(this.table, "hfill=fill,vfill=fill");
			this.setRowHeight(rowNumber, 0, 1);

			//Popup
			this.prompt.setMessage("Do you want to remove this symbol from your Watch List?", yesBtn);
		} catch (Throwable t) {
			throw new VScriptRuntimeException("EditWatchListPanel__onCreate", t);
		}
	}

	/**
	 * The remaining callbacks are required by the listener interfaces and take no action on this
	 * panel.
	 */
	public void onClose(Container source) {
	}

	public void onDeactivate(Container source) {
	}

	public void onFocusLost(Control source) {
	}

	public void onActivate(Container source) {
	}

	public void onOpen(Container source) {
	}

	public void onSelectionChanged(Control source, Section section, int selectedRow) {
	}

	public void onFooterSelectionChanged(Control source, Section section) {
	}

	public void onHeaderInfo(Control source, Section section, HeaderInfo headerInfo, boolean focused) {
	}

	public void onHeaderSelectionChanged(Control source, Section section) {
	}

	public void onFooterInfo(Control source, Section section, FooterInfo footerInfo, boolean focused) {
	}

	public void onEscapeKeyPressed(Control source) {
	}

	public void onFocusGained(Control source) {
	}

	public void onHeaderEnterKey(Control source, Section section) {
	}
}
