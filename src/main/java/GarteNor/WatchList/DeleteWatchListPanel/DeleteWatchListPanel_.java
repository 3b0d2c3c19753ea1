/*
 * Shows a table of the user's watch lists, one name per row with a delete icon. Pressing Enter on
 * a row opens a confirmation prompt, and that prompt's yes button asks the main screen to delete
 * the chosen list. _DeleteWatchListPanel_ must run after the constructor to create the controls
 * and the prompt and to register listeners. onCreate then lays out the header, a hidden
 * empty-state panel and the table. updateWatchListData refills the rows from the application's
 * watch list query and switches to the empty state when there are none. The pending deletion
 * passes from table_onEnterKey to yesBtn_onClick through deleteRequestedId and
 * deleteRequestedName.
 */
package GarteNor.WatchList.DeleteWatchListPanel;

import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;
import GarteNor.WatchList.EmptyWatchListPanel.EmptyWatchListPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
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
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeleteWatchListPanel_ extends TablePanel implements ContainerListener, SectionedTableActionListener {
	
	public BackgroundButtonControl backBtn;
	public BackgroundButtonControl addNewSymbolBtn;
	public EmptyWatchListPanel_ emptyDataPanel;
	public GroupedTableControl table;
	/**
	 * Row model holding the watch list query results. It is attached to section only while it is
	 * being refilled or has rows.
	 */
	public MultiRowSectionComponent model1;
	public Section section;
	public SectionedTableComponent tableModel;
	/**
	 * Stays null until Enter is pressed on a row whose id is non-null. yesBtn_onClick deletes only
	 * when this has been set.
	 */
	public String deleteRequestedId;
	public String deleteRequestedName;
	public ScrollIndicator scrollIndicator;
	public PromptPopup_ prompt;
	/**
	 * Given to the prompt in onCreate; its clicks reach onClick because this panel is registered
	 * as its listener.
	 */
	public BackgroundButtonControl yesBtn;
	public GarteNor_ _GarteNor;

	public DeleteWatchListPanel_(UIApplication Application, String ScreenID) {
		super(Application, ScreenID);
	}

	@Override
	public void onFocusLost(Control control) {
	}

	@Override
	public void onFocusGained(Control control) {
	}

	/**
	 * backBtn and yesBtn are distinct objects, so at most one handler runs per click.
	 */
	@Override
	public void onClick(Control source) {
		if (source == backBtn) {
			backBtn_onClick(source);
		}
		if (source == yesBtn) {
			yesBtn_onClick(source);
		}
	}

	@Override
	public void onSelectionChanged(Control source, Section section, int row) {
	}

	@Override
	public void onHeaderInfo(Control source, Section section, HeaderInfo info, boolean focused) {
	}

	@Override
	public void onFooterSelectionChanged(Control source, Section section) {
	}

	/**
	 * Only cells of this panel's own table are customised.
	 */
	@Override
	public void onCellInfo(Control source, Section section, int row, CellInfo info, boolean focused) {
		if (source == table) {
			table_onCellInfo(source, section, row, info, focused);
		}
	}

	@Override
	public void onHeaderSelectionChanged(Control source, Section section) {
	}

	@Override
	public void onHeaderEnterKey(Control source, Section section) {
	}

	@Override
	public void onFooterEnterKey(Control source, Section section) {
	}

	@Override
	public void onFooterInfo(Control source, Section section, FooterInfo info, boolean focused) {
	}

	@Override
	public void onEnterKey(Control source, Section section, int row) {
		if (source == table) {
			table_onEnterKey(source, section, row);
		}
	}

	@Override
	public void applyVisualStyle(Widget source, Stylizable style) {
		if (source == this) {
			DeleteWatchListPanel__applyVisualStyle(source, style);
		}
	}

	@Override
	public void destroy() {
		try {
			_D_DeleteWatchListPanel_();
			super.destroy();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("destroy", exception);
		}
	}

	/**
	 * Removes exactly the four registrations made in _DeleteWatchListPanel_.
	 */
	public DeleteWatchListPanel_ _D_DeleteWatchListPanel_() {
		try {
			this.removeListener(this);
			this.backBtn.removeListener(this);
			this.yesBtn.removeListener(this);
			this.table.removeListener(this);
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("_D_DeleteWatchListPanel_", exception);
		}
		return this;
	}

	/**
	 * Must run before onCreate, because layout reads the table, section, model, prompt and scroll
	 * indicator created here. The pending-delete fields start as null, so yes does nothing until a
	 * row has been chosen.
	 */
	public DeleteWatchListPanel_ _DeleteWatchListPanel_() {
		try {
			this._GarteNor = (GarteNor_)this.getApplication();
			this.backBtn = new BackgroundButtonControl(this.getApplication(), "backBtn");
			this.addNewSymbolBtn = new BackgroundButtonControl(this.getApplication(), "addNewSymbolBtn");
			this.emptyDataPanel = new EmptyWatchListPanel_(this.getApplication(), "emptyDataPanel")._EmptyWatchListPanel_();
			this.scrollIndicator = new ScrollIndicator();
			this.table = new GroupedTableControl(this.getApplication(), "table");
			this.tableModel = new SectionedTableComponent(this.getApplication(), "tableModel");
			this.section = new Section(this.getApplication(), "section");
			this.model1 = new MultiRowSectionComponent(this.getApplication(), "model1");
			this.deleteRequestedId = null;
			this.deleteRequestedName = null;
			this.prompt = new PromptPopup_(this.getApplication(), "prompt")._PromptPopup_();
			this.yesBtn = new BackgroundButtonControl(this.getApplication(), "yesBtn");
			this.addListener(this);
			this.backBtn.addListener(this);
			this.yesBtn.addListener(this);
			this.table.addListener(this);
			this._I_TablePanel();
			return this;
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("_DeleteWatchListPanel_", exception);
		}
	}

	public void DeleteWatchListPanel__applyVisualStyle(Widget source, Stylizable style) {
		try {
			style.applyVisualStyle(this._GarteNor.defaultStyle);
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("DeleteWatchListPanel__applyVisualStyle", exception);
		}
	}

	/**
	 * Only asks the main screen to fetch the watch lists again; this panel changes nothing itself.
	 */
	public void backBtn_onClick(Control source) {
		try {
			this._GarteNor.mainScreen.getWatchLists();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("backBtn_onClick", exception);
		}
	}

	/**
	 * Uses one stretching column, with rows added in order: the title header, the empty-state
	 * panel (hidden at first) and the table. Only the table's row is given a non-zero last
	 * argument in setRowHeight.
	 */
	public void DeleteWatchListPanel__onCreate(Container source) {
		try {
			this.setColumnWidth(0, 0, 1);
			this.scrollIndicator.setAreaBackground(this._GarteNor.scrollAreaBackground);
			this.scrollIndicator.setTrackerBackground(this._GarteNor.scrollIndicatorBackground);
			this.table.setScrollIndicator(this.scrollIndicator);
			TitleHeaderPanel_ headerPanel = new TitleHeaderPanel_(this.getApplication(), "headerPanel")._TitleHeaderPanel_();
			headerPanel.titleLabel.setText("Delete Watch List");
			this.add(headerPanel, "hfill=fill");
			this.startNewRow();
			this.emptyDataPanel.setEmptyState("This is where you come in. ", "Create a watch list.");
			this.add(this.emptyDataPanel, "hfill=fill,vfill=fill");
			this.emptyDataPanel.setVisible(false);
			// The row template has three columns: a 5-wide spacer, the name text bound to the
			// WatchList Name field, and the delete stamp. The stamp's column is the icon width
			// plus 10; for example, a 40-pixel icon gives 50.
			TextComponent symbolModel = new TextComponent(this.getApplication(), "symbolModel");
			symbolModel.addField(this._GarteNor.vrpcGetWatchListIds.WatchList.Name);
			symbolModel.setFont(this._GarteNor.defaultStyle.summaryFont);
			symbolModel.setForeColor(ApplicationColors.Black);
			Stamp iconStamp = new Stamp();
			iconStamp.setImage(this._GarteNor.Images.btnDeleteIcon_u.getImage());
			iconStamp.setFocusedImage(this._GarteNor.Images.btnDeleteIcon_f.getImage());
			iconStamp.setSelectedImage(this._GarteNor.Images.btnDeleteIcon_f.getImage());
			this.model1.setRowHeight(0, 1, this._GarteNor.defaultStyle.rowHeightLarge);
			this.model1.setRowColumnWidth(0, 1, 5);
			this.model1.setRowColumnWidth(1, 0, 1);
			this.model1.setRowColumnWidth(2, 1, (this._GarteNor.Images.btnDeleteIcon_f.getImage().getWidth() + 10));
			this.model1.addRowSpacer(5, 0, "halign=left");
			this.model1.addRowComponent("Symbol", symbolModel, "halign=left");
			this.model1.addRowStamp(iconStamp, "halign=left");
			// The table gets its model and section here, but the section gets no row data until
			// updateWatchListData runs.
			this.table.setDataModel(this.tableModel);
			this.section.setCellBackground(this._GarteNor.tableBackground_u);
			this.section.setFocusedCellBackground(this._GarteNor.tableBackground_f);
			this.table.setGridLineThickness(0);
			this.table.addSection(this.section);
			this.table.disableHorizontalScroll();
			int row = this.startNewRow();
			this.add(this.table, "hfill=fill,vfill=fill");
			this.setRowHeight(row, 0, 1);
			// This default message is replaced with one naming the list whenever table_onEnterKey
			// opens the prompt.
			this.prompt.setMessage("Are you sure you want to delete this Watch List?", this.yesBtn);
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("DeleteWatchListPanel__onCreate", exception);
		}
	}

	@Override
	public void onCreate(Container source) {
		if (source == this) {
			DeleteWatchListPanel__onCreate(source);
		}
	}

	@Override
	public void onOpen(Container container) {
	}

	@Override
	public void onClose(Container container) {
	}

	@Override
	public void onDeactivate(Container container) {
	}

	@Override
	public void onActivate(Container container) {
	}

	/**
	 * For example, with 4 rows only row 3 gets the rounded background, using the focused variant
	 * when the row has focus. The other rows keep the section backgrounds set in onCreate.
	 */
	public void table_onCellInfo(Control source, Section section, int row, CellInfo info, boolean focused) {
		try {
			// The last row gets the rounded background
			if (( row == (this.model1.getRowCount() - 1))) {
				info.setBackground(focused ? this._GarteNor.tableRoundedBackground_f:this._GarteNor.tableRoundedBackground_u);
			}
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("table_onCellInfo", exception);
		}
	}

	/**
	 * Reads the name and id from model1's current row, not from the selectedRow argument. When the
	 * id is null, no prompt is shown and any earlier pending request stays as it was. Otherwise
	 * the request is recorded after the popup is shown.
	 */
	public void table_onEnterKey(Control source, Section section, int selectedRow) {
		try {
			String name = this._GarteNor.vrpcGetWatchListIds.WatchList.Name.getStringValue(this.model1.getRow());
			String idNum = this._GarteNor.vrpcGetWatchListIds.WatchList.Id.getStringValue(this.model1.getRow());
			if (( idNum != null)) {
				this.prompt.setMessage("Are you sure you want to delete " + name + "?");
				this._GarteNor.mainScreen.showPopup(this.prompt, 0, 0, 1, 0, 1, false);
				this.deleteRequestedId = idNum;
				this.deleteRequestedName = name;
			}
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("table_onEnterKey", exception);
		}
	}

	/**
	 * The section is detached before setRows and attached again afterwards. With zero rows, the
	 * cached watch list items are cleared, an empty id and name are saved, the cleared cache is
	 * persisted, the section is detached again and the empty panel is shown. Both branches end by
	 * reloading the table and refreshing the panel.
	 */
	public void updateWatchListData() {
		try {
			this.section.setDataModel(null);
			this.model1.setRows(this._GarteNor.vrpcGetWatchListIds.WatchList.createQuery());
			this.section.setDataModel(this.model1);
			if (( this.model1.getRowCount() > 0)) {
				this.emptyDataPanel.setVisible(false);
			} else {
				this._GarteNor.watchlistCache.removeAllItems();
				this._GarteNor.saveWatchListId("", "");
				this._GarteNor.saveWatchlistCache(this._GarteNor.watchlistCache);
				this.section.setDataModel(null);
				this.emptyDataPanel.setVisible(true);
			}
			this.table.reload();
			this.refresh();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("updateWatchListData", exception);
		}
	}

	/**
	 * The prompt is hidden first in every case, but deletion is requested only if a row id was
	 * recorded.
	 */
	public void yesBtn_onClick(Control source) {
		try {
			this.prompt.hide(0);
			if ( (this.deleteRequestedId != null) ) {
				this._GarteNor.mainScreen.deleteWatchList(this.deleteRequestedId, this.deleteRequestedName);
			}
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("yesBtn_onClick", exception);
		}
	}
}
