/*
 * Shows one market news story: a headline block with title, author and publish time, the story
 * paragraphs, then a rounded bottom panel and a disclaimer link. Setup takes three steps: the
 * constructor, then `_NewsScreen_()` to build the child widgets and register listeners, then
 * `onCreate` for this screen to lay everything out. All story data is read from the
 * `vrpcGetMarketNewsStory` row sets held by the `GarteNor_` application. Touch devices get one
 * word-wrapped label per paragraph. Other devices collect the paragraphs in `story` and show them
 * in one read-only text area.
 */
package GarteNor.Markets.NewsScreen;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.MenuPanel.MenuPanel_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ApplicationActionListener;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.ScreenListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.TextAreaControl;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.StackPanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

/**
 * The screen is its own listener for its shutdown action and for its own container, style and
 * screen events. Most of these callbacks are left empty.
 */
public class NewsScreen_ extends com.telrebex.application.toolkit.ui.Screen implements ApplicationActionListener, ContainerListener, ScreenListener, StyleCallbackListener {

	/* Screen listener callbacks */

	public void onInputEvent(Screen screen, InputEvent e) {
	}

	public void onScreenKeyboardVisibilityChange(Screen screen, boolean visible) {
	}

	public void onScreenOrientationChange(Screen screen, int newOrientationMode) {
	}

	public void onScreenOrientationChange(Screen screen, int fromOrientation, int toOrientation) {
	}

	public void onMenuDisplay(Screen screen) {
	}

	public void onBeginChangeToFullScreen(Screen screen, Container container) {
	}

	public void onBeginChangeFromFullScreen(Screen screen, Container container) {
	}

	public void onStartOrientationChange(Screen screen, int orientation) {
	}

	public void onEndOrientationChange(Screen screen, int newOrientationMode) {
	}

	public void onOrientationLayoutChange(Screen screen, int newOrientationMode) {
	}

	public void onEndChangeToFullScreen(Screen screen, Container container) {
	}

	public void onEndChangeFromFullScreen(Screen screen, Container container) {
	}

	/**
	 * Only the base screen is set up here. Every field stays null until `_NewsScreen_()` runs, and
	 * `onCreate` reads those fields.
	 */
	public NewsScreen_(UIApplication app, String id) {
		super(app, id);
	}

	public GarteNor_ _GarteNor;
	public HeaderPanel_ headerPanel;
	public Menu mainMenu;
	public ApplicationAction shutdownAction;
	public MenuPanel_ menuPanel;
	public LabelControl titleLabel;
	public LabelControl authorLabel;
	public LabelControl timeLabel;
	public ScrollableTablePanel bodyPanel;
	/**
	 * Filled by `addContent` on non-touch devices only, and read by `setNewsStory` when it builds
	 * the text area.
	 */
	public StringBuffer story;

	/**
	 * This class's teardown runs before the base `destroy`. Any failure is rethrown as a
	 * `VScriptRuntimeException` tagged "destroy".
	 */
	public void destroy() {
		try {
			_D_NewsScreen_();
			super.destroy();
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("destroy", __throwable);
		}
	}

	/**
	 * `_D_Screen()` runs first. The listener removals then mirror the registrations in
	 * `_NewsScreen_`, including its two `addListener(this)` calls. It returns `this` so calls can
	 * be chained.
	 */
	public NewsScreen_ _D_NewsScreen_() {
		_D_Screen();
		try {
			shutdownAction.removeListener(this);
			removeListener(this);
			removeListener(this);
			return this;
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("_D_NewsScreen_", __throwable);
		}
	}

	/**
	 * Creates each child widget with this application and a fixed id, and builds the header and
	 * menu panels through their own initializers. It then registers the listeners and calls
	 * `_I_Screen()`, and returns `this` so it can follow the constructor in one expression.
	 */
	public NewsScreen_ _NewsScreen_() {
		try {
			// The application must be a `GarteNor_`. Otherwise the cast fails and the error is
			// wrapped like any other.
			_GarteNor = (GarteNor_) getApplication();
			headerPanel = new HeaderPanel_(getApplication(),
					"headerPanel")._HeaderPanel_();
			mainMenu = new Menu(getApplication(), "mainMenu");
			shutdownAction = new ApplicationAction(getApplication(),
					"shutdownAction");
			menuPanel = new MenuPanel_(getApplication(),
					"menuPanel")._MenuPanel_();
			titleLabel = new LabelControl(getApplication(), "titleLabel");
			authorLabel = new LabelControl(getApplication(), "authorLabel");
			timeLabel = new LabelControl(getApplication(), "timeLabel");
			bodyPanel = new ScrollableTablePanel(getApplication(), "bodyPanel");
			story = new StringBuffer();
			shutdownAction.addListener(this);
			addListener(this);
			addListener(this);
			_I_Screen();
			return this;
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("_NewsScreen_", __throwable);
		}
	}

	/**
	 * Only the shutdown action is dispatched. Any other action is ignored.
	 */
	public void onRun(ApplicationAction action) {
		if (action == shutdownAction)
			shutdownAction_onRun(action);
	}

	/**
	 * Layout is built only when the created container is this screen itself.
	 */
	public void onCreate(Container container) {
		if (container == this)
			NewsScreen__onCreate(container);
	}

	public void onOpen(Container container) {
	}

	public void onClose(Container container) {
	}

	public void onDeactivate(Container container) {
	}

	public void onActivate(Container container) {
	}

	/**
	 * The application's default style is applied whatever widget is passed in.
	 */
	public void NewsScreen__applyVisualStyle(Widget widget,
			com.telrebex.application.toolkit.ui.styles.Stylizable styleReceptor) {
		try {
			styleReceptor.applyVisualStyle(_GarteNor.defaultStyle);
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("NewsScreen__applyVisualStyle",
					__throwable);
		}
	}

	public void NewsScreen__onCreate(Container container) {
		try {
			setSupportedScreenOrientations(ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_TOP);
			setBackground(Background
					.createColorRectangleBackground(ApplicationColors.Black));
			shutdownAction.setText("Exit");
			// The Exit menu is attached only on BlackBerry and Android.
			if (ApplicationDevice.isBlackberry() || ApplicationDevice.isAndroid()) {
				mainMenu.add(shutdownAction);
				mainMenu.setText("Menu");
				setMenu(mainMenu);
			}
			add(headerPanel, "hfill=fill");
			// The header and menu panels are parented to the application's `newsScreen` field, not
			// to `this`.
			headerPanel.setParentScreen(_GarteNor.newsScreen);
			headerPanel.setLoggedIn(_GarteNor.userSignedIn);
			headerPanel.setScreenBannerText("MARKETS");
			menuPanel.setParentScreen(_GarteNor.newsScreen);

			// Rows are appended to `bodyPanel` in call order, so the steps below fix the
			// top-to-bottom order: gap, title block, story, bottom panel.
			bodyPanel.setColumnWidth(0, 0, 1);
			addGap(bodyPanel, 5);

			bodyPanel.startNewRow();
			TablePanel titlePanel = new TablePanel(getApplication(),
					"titlePanel");
			titlePanel.setHGap(10);
			titlePanel.setColumnWidth(0, 0, 1);
			titlePanel.setBackground(Background
					.createColorRectangleBackground(ApplicationColors.White));
			titleLabel.setFont(_GarteNor.defaultStyle.newsTitleFont);
			titleLabel.setForeColor(ApplicationColors.Black);
			// The wrap width follows the device. A device width of 320 gives 300.
			titleLabel.setWordWrapWidth(1,
					_GarteNor.deviceWidth - 20);
			titlePanel.add(titleLabel, "hfill=fill,vfill=fill");
			// `startNewRow` returns the new row's index, and that index is passed straight to
			// `setRowHeight`. This adds a spacer row between the title and the author.
			titlePanel.setRowHeight(titlePanel.startNewRow(), 1, 5);
			titlePanel.startNewRow();
			authorLabel.setForeColor(Colors_.INGDarkGrey);
			authorLabel.setFont(_GarteNor.defaultStyle.newsAuthorFont);
			titlePanel.add(authorLabel, "hfill=fill");
			titlePanel.startNewRow();
			timeLabel.setForeColor(Colors_.INGDarkGrey);
			timeLabel.setFont(_GarteNor.defaultStyle.newsAuthorFont);
			titlePanel.add(timeLabel, "hfill=fill");
			bodyPanel.add(titlePanel, "hfill=fill,vfill=fill");
			bodyPanel.startNewRow();
			// On BlackBerry an extra white gap row separates the title block from the story.
			if (ApplicationDevice.isBlackberry())
			{
				addGap(bodyPanel, 5);
				bodyPanel.startNewRow();
			}
			// Both calls must run after the title block is added and before the bottom panel.
			// Their content lands in `bodyPanel` at this point.
			setTitleAndHeader();
			setNewsStory();
			bodyPanel.startNewRow();
			TablePanel blackPanel = new TablePanel(getApplication(),
					"blackPanel");
			blackPanel.setBackColor(ApplicationColors.Black);
			blackPanel.setColumnWidth(0, 0, 1);
			RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(
					getApplication(), "bottomPanel")._RoundedEdgesPanel_();
			blackPanel.add(bottomPanel, "hfill=fill,vfill=fill");
			blackPanel.startNewRow();
			DisclaimerLinkPanel_ disclaimerPanel = new DisclaimerLinkPanel_(
					getApplication(), "")._DisclaimerLinkPanel_();
			blackPanel.add(disclaimerPanel, "hfill=fill");
			bodyPanel.add(blackPanel, "hfill=fill,vfill=fill");
			StackPanel stackPanel = new StackPanel(getApplication(),
					"stackPanel");
			stackPanel.add(bodyPanel);
			stackPanel.select(bodyPanel);
			// `bodyPanel` is the stack's only child and is selected. The returned row index lets
			// the next line size the body row against the rest of the screen.
			int screenBodyRow = add(stackPanel,
					"valign=top,hfill=fill,vfill=fill");
			setRowHeight(screenBodyRow, 0, 1);
			// The bottom menu panel is added only on iPhone and Android, after the body, so it
			// sits below it.
			if(ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid())
				add(menuPanel, "hfill=fill,vfill=fill,valign=bottom");
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("NewsScreen__onCreate",
					__throwable);
		}
	}

	public void addContent(String content) {
		try {
			// This device test must match the one in `setNewsStory`. Otherwise buffered text would
			// never be shown, or labels would be doubled by a text area.
			if (ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid()
					|| (ApplicationDevice.isBlackberry() && ApplicationDevice
							.hasTouchScreen())) {
				LabelControl label = new LabelControl(getApplication(), "label");
				label.setFont(_GarteNor.defaultStyle.newsStoryFont);
				label.setWordWrapWidth(2, 94);
				label.setText(content);
				TablePanel paraPanel = new TablePanel(getApplication(),
						"paraPanel");
				paraPanel.setHGap(10);
				paraPanel.setVGap(5);
				paraPanel.setColumnWidth(0, 0, 1);
				paraPanel.setBackground(Background
						.createColorRectangleBackground(ApplicationColors.White));
				paraPanel.add(label, "hfill=fill,vfill=fill");
				// Each paragraph gets its own row holding a white-backed panel with a wrapped
				// label.
				bodyPanel.startNewRow();
				bodyPanel.add(paraPanel, "hfill=fill,vfill=fill");
			} else {
				// Collected here and shown in a single text area by setNewsStory
				story.append(content);
				// Paragraphs are separated by a blank line. Adding "A" then "B" leaves
				// "A\n\nB\n\n".
				story.append("\n\n");
			}
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("addContent", __throwable);
		}
	}

	/**
	 * Builds a white panel holding a separator `gap` units high. A null `targetPanel` puts the gap
	 * directly on the screen.
	 */
	public void addGap(TablePanel targetPanel, int gap) {
		try {
			TablePanel blankPanel = new TablePanel(getApplication(),
					"blankPanel");
			SeparatorControl separator = new SeparatorControl(getApplication(),
					"separator");
			separator.setHeight(gap);
			blankPanel.setBackColor(ApplicationColors.White);
			blankPanel.add(separator, "hfill=fill");
			if (targetPanel != null)
				targetPanel.add(blankPanel, "hfill=fill,vfill=fill");
			else
				add(blankPanel, "hfill=fill,vfill=fill");
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("addGap", __throwable);
		}
	}

	public void applyVisualStyle(Widget widget,
			com.telrebex.application.toolkit.ui.styles.Stylizable styleReceptor) {
		// Only styling requests for this screen are handled. Other widgets are left unstyled here.
		if (widget == this)
			NewsScreen__applyVisualStyle(widget, styleReceptor);
	}

	/**
	 * For each content row, the row's key attribute looks up its linked text parts. Each part's
	 * text is appended, followed by its symbol in brackets with no space. Text "Shares rose" with
	 * symbol "XYZ" gives "Shares rose(XYZ)". Null text or symbol values are skipped. A row with no
	 * text parts still passes an empty string to `addContent`.
	 */
	public void setNewsStory() {
		try {
			DataQuery qry = _GarteNor.vrpcGetMarketNewsStory.Content
					.getStoryContent();
			DataRowSet rowset = qry.getRowSet();
			DataRow row = rowset.first();
			while (row != null) {
				String keyAttr = _GarteNor.vrpcGetMarketNewsStory.Content.v_vms_key_attr_
						.getStringValue(row);
				_GarteNor.vrpcGetMarketNewsStory.Content.ContentType
						.getStringValue(row);
				StringBuffer content = new StringBuffer();
				DataRowSet textRowSet = _GarteNor.vrpcGetMarketNewsStory.TextPart
						.getLinkedText(keyAttr).getRowSet();
				DataRow textRow = textRowSet.first();
				while (textRow != null) {
					String text = _GarteNor.vrpcGetMarketNewsStory.TextPart.Text
							.getStringValue(textRow);
					String symbol = _GarteNor.vrpcGetMarketNewsStory.TextPart.Symbol
							.getStringValue(textRow);
					if (text != null)
						content.append(text);
					if (symbol != null)
						content.append("(" + symbol + ")");
					textRow = textRowSet.next();
				}
				addContent(content.toString());
				row = rowset.next();
			}
			// Non-touch devices reach this branch after the loop. By then `story` holds every
			// paragraph, and it is shown in a single non-editable text area.
			if (!(ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid()
					|| (ApplicationDevice.isBlackberry() && ApplicationDevice
							.hasTouchScreen()))) {
				TextAreaControl textArea = new TextAreaControl(
						this.getApplication(), "textArea");
				textArea.setFont(_GarteNor.defaultStyle.newsStoryFont);
				textArea.setForeColor(ApplicationColors.Black);
				textArea.setEditable(false);
				textArea.setText(story.toString());
				TablePanel panel = new TablePanel(this.getApplication(),
						"panel");
				panel.setHGap(10);
				panel.setColumnWidth(0, 0, 1);
				panel.setBackground(Background
						.createColorRectangleBackground(ApplicationColors.White));
				panel.add(textArea, "hfill=fill,vfill=fill");
				panel.setRowHeight(0, 2, 100);
				bodyPanel.startNewRow();
				bodyPanel.add(panel, "hfill=fill,vfill=fill");
			}
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("setNewsStory", __throwable);
		}
	}

	/**
	 * Only the first row of each row set is used. If a set is empty, the matching labels keep
	 * whatever text they already had.
	 */
	public void setTitleAndHeader() {
		try {
			DataRowSet rowset = _GarteNor.vrpcGetMarketNewsStory.MarketNewsStory
					.getRowSet();
			DataRow row = rowset.first();

			if (row != null) {
				String headline = _GarteNor.vrpcGetMarketNewsStory.MarketNewsStory.Headline
						.getStringValue(row);
				String publishDate = _GarteNor.vrpcGetMarketNewsStory.MarketNewsStory.PublishDisplayDate
						.getStringValue(row);
				titleLabel.setText(headline);
				timeLabel.setText(publishDate);
			}
			DataRowSet authorRowSet = _GarteNor.vrpcGetMarketNewsStory.AuthorAndOrganization
					.getRowSet();
			DataRow authorRow = authorRowSet.first();
			if (authorRow != null) {
				String author = _GarteNor.vrpcGetMarketNewsStory.AuthorAndOrganization.Author
						.getStringValue(authorRow);
				String org = _GarteNor.vrpcGetMarketNewsStory.AuthorAndOrganization.Organization
						.getStringValue(authorRow);
				// Author X with organization Y gives "By X, Y". Only Y gives "Y", only X gives "By
				// X", and neither gives an empty label.
				String authorText = "";
				if (author != null)
					authorText += "By " + author;
				if (org != null) {
					if (author != null)
						authorText += ", ";
					authorText += org;
				}
				authorLabel.setText(authorText);
			}
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("setTitleAndHeader", __throwable);
		}
	}

	/**
	 * Logout runs only for a signed-in user, and shutdown runs after it. If logout throws,
	 * shutdown is skipped and the error is wrapped.
	 */
	public void shutdownAction_onRun(ApplicationAction dummy) {
		try {
			if (_GarteNor.isLoggedIn())
				_GarteNor.logout();
			_GarteNor.shutdown();
		} catch (Throwable __throwable) {
			throw new VScriptRuntimeException("shutdownAction_onRun",
					__throwable);
		}
	}
}
