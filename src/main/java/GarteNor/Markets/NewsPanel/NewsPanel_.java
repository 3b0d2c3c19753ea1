/*
 * Builds and drives a scrollable headline screen with a title header, a hidden quote header, an
 * empty-data message, and a grouped table that holds a headline section and a disclaimer footer.
 * Callers must run _NewsPanel_ after the constructor: it creates the child widgets and registers
 * this panel as listener for both the table and itself. onCreate then lays out the rows and the
 * headline row template, all read from _GarteNor. updateNewsHeadlines loads headline rows and
 * shows either the table or the empty message. Enter on a headline requests that story by guid,
 * Enter on the footer pushes a disclaimer screen, and destroy removes the two listeners.
 */
package GarteNor.Markets.NewsPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.EmptyDataPanel.EmptyDataPanel_;
import GarteNor.Quotes.QuoteHeaderPanel.QuoteHeaderPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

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
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Container and table events arrive through the two listener interfaces, and the dispatch methods
 * forward them only when the source is this panel or its own table.
 */
public class NewsPanel_ extends TablePanel implements ContainerListener, SectionedTableActionListener {

	public ScrollIndicator scrollIndicator;
	public EmptyDataPanel_ emptyDataPanel;
	public TitleHeaderPanel_ titlePanel;
	public QuoteHeaderPanel_ quoteHeaderPanel;
	/**
	 * newsSection is added first and disclaimerSection second in onCreate, so headlines sit above
	 * the disclaimer footer.
	 */
	public GroupedTableControl table;
	public SectionedTableComponent tableModel;
	public Section newsSection;
	/**
	 * Row template for one headline with three row lines: headline text on the first, a spacer on
	 * the second, publish date on the third, and an arrow stamp in the third column spanning all
	 * three.
	 */
	public MultiRowSectionComponent newsModel;
	public Section disclaimerSection;
	public MultiRowSectionComponent disclaimerModel;

	/**
	 * Set in _NewsPanel_; every style, colour, string, data field and the main screen used below
	 * come from it, so it must be set before onCreate or updateNewsHeadlines runs.
	 */
	public GarteNor_ _GarteNor;
	public NewsPanel_(UIApplication application, String id) {
		super(application, id);
	}
	/**
	 * Listeners are detached before the superclass teardown, and a failure in either step is
	 * wrapped under the name "destroy".
	 */
	public void destroy() {
		try {
			_D_NewsPanel_();
			super.destroy();
		} catch (Throwable error) {
			throw new VScriptRuntimeException("destroy", error);
		} // end try-catch
	}
	/**
	 * Reverses the two addListener calls of _NewsPanel_; if that initializer never ran, table is
	 * null and the resulting error is wrapped.
	 */
	public NewsPanel_ _D_NewsPanel_() {
		try {
			table.removeListener(this);
			this.removeListener(this);
			return this;
		} catch (Throwable error) {
			throw new VScriptRuntimeException("_D_NewsPanel_", error);
		} // end try-catch
	}
	/**
	 * Second-phase initializer, returning this so it can be chained after the constructor; every
	 * field stays null until it runs.
	 */
	public NewsPanel_ _NewsPanel_() {
		try {
			// This cast requires the application to be a GarteNor_. Any other type fails
			// here and is rethrown as a VScriptRuntimeException.
			_GarteNor = (GarteNor_)(getApplication());
			// Each child panel runs its own chained initializer here so its widgets exist when
			// onCreate adds it.
			titlePanel = (new TitleHeaderPanel_(getApplication(), "titlePanel"))._TitleHeaderPanel_();
			quoteHeaderPanel = (new QuoteHeaderPanel_(getApplication(), "quoteHeaderPanel"))._QuoteHeaderPanel_();
			emptyDataPanel = (new EmptyDataPanel_(getApplication(), "emptyDataPanel"))._EmptyDataPanel_();
			scrollIndicator = new ScrollIndicator();
			table = new GroupedTableControl(getApplication(), "table");
			tableModel = new SectionedTableComponent(getApplication(), "tableModel");
			newsSection = new Section(getApplication(), "newsSection");
			newsModel = new MultiRowSectionComponent(getApplication(), "newsModel");
			disclaimerSection = new Section(getApplication(), "disclaimerSection");
			disclaimerModel = new MultiRowSectionComponent(getApplication(), "disclaimerModel");

			// The casts select which listener interface each registration uses: table events go
			// through SectionedTableActionListener and this panel's create and style events
			// through ContainerListener.
			table.addListener((SectionedTableActionListener)(this));
			addListener((ContainerListener)(this));
			_I_TablePanel();
			return this;
		} catch (Throwable error) {
			throw new VScriptRuntimeException("_NewsPanel_", error);
		} // end try-catch
	}
	/*ACTION*/
	public void onFocusLost(Control c) { }
	/*ACTION*/
	public void onFocusGained(Control c) { }
	/*ACTION*/
	public void onClick(Control c) { }
	/*ACTION*/
	public void onSelectionChanged(Control tableControl, Section section, int index) { }
	/*ACTION*/
	public void onHeaderInfo(Control tableControl, Section section, HeaderInfo result, boolean isDisclosed) { }
	/*ACTION*/
	public void onFooterSelectionChanged(Control tableControl, Section section) { }
	/*ACTION*/
	public void onCellInfo(Control c, Section section, int index, CellInfo result, boolean isSelected) {
		// Only events from this panel's table are forwarded; the same identity check guards the
		// footer and Enter handlers.
		if (c == table)
			table_onCellInfo(c, section, index, result, isSelected);
	}
	/*ACTION*/
	public void onHeaderSelectionChanged(Control tableControl, Section section) { }
	/*ACTION*/
	public void onHeaderEnterKey(Control tableControl, Section section) { }
	/*ACTION*/
	public void onFooterEnterKey(Control c, Section section) {
		if (c == table)
			table_onFooterEnterKey(c, section);
	}
	/*ACTION*/
	public void onFooterInfo(Control tableControl, Section section, FooterInfo result, boolean isDisclosed) { }
	/*ACTION*/
	public void onEnterKey(Control c, Section section, int selectedIndex) {
		if (c == table)
			table_onEnterKey(c, section, selectedIndex);
	}
	/*ACTION*/
	public void NewsPanel__applyVisualStyle(Widget w, Stylizable s) {
		try {
			s.applyVisualStyle(_GarteNor.defaultStyle);
		} catch (Throwable error) {
			throw new VScriptRuntimeException("NewsPanel__applyVisualStyle", error);
		} // end try-catch
	}
	/*ACTION*/
	public void NewsPanel__onCreate(Container container) {
		try {
			setColumnWidth(0,0,1);
			scrollIndicator.setAreaBackground(_GarteNor.scrollAreaBackground);
			scrollIndicator.setTrackerBackground(_GarteNor.scrollIndicatorBackground);
			table.setScrollIndicator(scrollIndicator);
			titlePanel.titleLabel.setText("Today's Top Stories");
			// The panel grid is filled one row at a time, each started with startNewRow: title,
			// quote header, empty message, then table.
			add(titlePanel, "hfill=fill,vfill=fill");
			startNewRow();
			quoteHeaderPanel.setVisible(false);
			add(quoteHeaderPanel, "hfill=fill,vfill=fill");
			// Both text models are bound to headline fields, so each cell shows the values of the
			// row it renders once updateNewsHeadlines sets the rows.
			TextComponent headlineModel = new TextComponent(getApplication(), "headlineModel");
			headlineModel.addField(_GarteNor.vrpcGetMarketNewsHeadlines.Headline.HeadlineText);
			headlineModel.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			headlineModel.setForeColor(ApplicationColors.Black);
			TextComponent publishDateModel = new TextComponent(getApplication(), "publishDateModel");
			publishDateModel.addField(_GarteNor.vrpcGetMarketNewsHeadlines.Headline.PublishDisplayDate);
			publishDateModel.setFont(_GarteNor.defaultStyle.tableCellFont);
			publishDateModel.setForeColor(Colors_.INGDarkGrey);
			// The leading 10-wide spacer on each line keeps headline and date aligned at the same
			// left indent.
			newsModel.addRowSpacer(10,0,"halign=left");
			newsModel.addRowComponent("HeadlineText", headlineModel, "halign=left,valign=bottom");
			newsModel.addRowStamp(_GarteNor.arrowStamp, "rowspan=3,halign=center,valign=center");
			newsModel.startNewRowLine();
			newsModel.addRowSpacer(10,0,"halign=left");
			newsModel.startNewRowLine();
			newsModel.addRowSpacer(10,0,"halign=left");
			newsModel.addRowComponent("PublishDate", publishDateModel, "halign=left,valign=top");
			newsModel.setRowColumnWidth(0,1,10);
			newsModel.setRowColumnWidth(1,0,1);
			newsModel.setRowColumnWidth(2,1,30);
			// Integer halves: a rowHeightNews of 61 gives 30 for the headline line, 5 for the gap
			// and 30 for the date line, so 65 in total.
			newsModel.setRowHeight(0,1,_GarteNor.defaultStyle.rowHeightNews/2);
			newsModel.setRowHeight(1,1,5);
			newsModel.setRowHeight(2,1,_GarteNor.defaultStyle.rowHeightNews/2);
			newsSection.setCellBackground(_GarteNor.tableBackground_u);
			newsSection.setFocusedCellBackground(_GarteNor.tableBackground_f);
			// No rows are set on disclaimerModel; its content is this footer link, grey normally
			// and switching colour when focused.
			TextComponent footerTextModel = new TextComponent(getApplication(), "footerTextModel");
			footerTextModel.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
			footerTextModel.setFont(_GarteNor.defaultStyle.smallFont);
			footerTextModel.setForeColor(Colors_.INGGreyDisclaimer);
			footerTextModel.setFocusedForeColor(Colors_.INGOrange);
			disclaimerModel.addFooterComponent(_GarteNor.Strings.labelDisclaimerLink.getString(), footerTextModel, "halign=left");
			disclaimerModel.setFooterVGap(2);
			disclaimerModel.setFooterHGap(10);
			disclaimerModel.setFooterColumnWidth(0,0,1);
			disclaimerSection.setDataModel(disclaimerModel);
			table.disableHorizontalScroll();
			// Footer selection is enabled so the disclaimer link can take focus and raise
			// onFooterEnterKey, while headers stay unselectable.
			table.setFooterCouldBeSelected(true);
			table.setHeaderCouldBeSelected(false);
			table.setGridLineThickness(0);
			table.setDataModel(tableModel);
			table.addSection(newsSection);
			table.addSection(disclaimerSection);
			startNewRow();
			// The empty panel and the table sit in consecutive rows, and updateNewsHeadlines keeps
			// exactly one of them visible.
			emptyDataPanel.setEmptyText("No news available");
			add(emptyDataPanel, "hfill=fill,vfill=fill");
			emptyDataPanel.setVisible(false);
			// Giving the table row a height weight of 1 lets the table take the height left over
			// by the other rows.
			int tablerowidx = startNewRow();
			add(table, "hfill=fill,vfill=fill");
			setRowHeight(tablerowidx,0,1);
		} catch (Throwable error) {
			throw new VScriptRuntimeException("NewsPanel__onCreate", error);
		} // end try-catch
	}
	/*ACTION*/
	public void applyVisualStyle(Widget w, Stylizable s) {
		// Style and create events are handled only when this panel itself is the source.
		if (w == this)
			NewsPanel__applyVisualStyle(w, s);
	}
	/*ACTION*/
	public void onCreate(Container container) {
		if (container == this)
			NewsPanel__onCreate(container);
	}
	/*ACTION*/
	public void onOpen(Container c) { }
	/*ACTION*/
	public void onClose(Container c) { }
	/*ACTION*/
	public void onDeactivate(Container c) { }
	/*ACTION*/
	public void onActivate(Container c) { }
	/*ACTION*/
	public void table_onCellInfo(Control c, Section section, int rowIndex, CellInfo cellInfo, boolean selected) {
		try {
			// Only the last headline row gets the rounded background: with 5 headlines only
			// rowIndex 4 matches, and disclaimer rows never do.
			if ((section == newsSection && rowIndex == (newsModel.getRowCount()-1))) {
				cellInfo.setBackground(selected?_GarteNor.tableRoundedBackground_f:_GarteNor.tableRoundedBackground_u);
			}
		} catch (Throwable error) {
			throw new VScriptRuntimeException("table_onCellInfo", error);
		} // end try-catch
	}
	/*ACTION*/
	public void table_onEnterKey(Control c, Section section, int sectionRowIndex) {
		try {
			if (section == newsSection) {
				// The guid comes from the row that newsModel.getRow() returns; sectionRowIndex is
				// not used to pick it.
				String guid =_GarteNor.vrpcGetMarketNewsHeadlines.Headline.Guid.getStringValue(newsModel.getRow());
				_GarteNor.mainScreen.getNewsStory(guid);
			}
		} catch (Throwable error) {
			throw new VScriptRuntimeException("table_onEnterKey", error);
		} // end try-catch
	}
	/*ACTION*/
	public void table_onFooterEnterKey(Control c, Section section) {
		try {
			// A new disclaimer screen is built on every footer Enter; section is not checked, so a
			// footer from either section opens it.
			DisclaimerScreen_ screen = (new DisclaimerScreen_(getApplication(), "disclaimerScreen"))._DisclaimerScreen_();
			screen.headerPanel.setParentScreen(screen);
			screen.push(0,false);
		} catch (Throwable error) {
			throw new VScriptRuntimeException("table_onFooterEnterKey", error);
		} // end try-catch
	}
	/*PUBLIC*/
	public void updateNewsHeadlines() {
		try {
			// The model is detached before setRows and reattached after it, so the section is
			// bound again to the replaced rows.
			newsSection.setDataModel(null);
			newsModel.setRows(_GarteNor.vrpcGetMarketNewsHeadlines.Headline.getNewsHeadlines());
			newsSection.setDataModel(newsModel);
			// The table is reloaded in both branches, so its rows follow the new model even while
			// it is hidden behind the empty message.
			if (newsModel.getRowCount() > 0) {
				table.setVisible(true);
				table.reload();
				emptyDataPanel.setVisible(false);
			} else  {
				table.setVisible(false);
				table.reload();
				emptyDataPanel.setVisible(true);
			}
			refresh();
		} catch (Throwable error) {
			throw new VScriptRuntimeException("updateNewsHeadlines", error);
		} // end try-catch
	}
}
