package GarteNor.Help.AgreementReviewScreen;

import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.StackPanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Read-only copy of the agreement screen, opened from Help to show the terms the user has already
 * accepted: the header panel, the terms title and the agreement paragraphs in a scrolling white
 * body, without accept or decline buttons. The header's back button (once HelpPanel_ has given it
 * this screen as parent) and the device back key close it.
 */
public class AgreementReviewScreen_ extends Screen implements ContainerListener, StyleCallbackListener {
	public GarteNor_ _GarteNor;
	public HeaderPanel_ headerPanel;
	public LabelControl titleLabel;
	public ScrollableTablePanel bodyPanel;

	public AgreementReviewScreen_(UIApplication arg_application, String screenName) {
		super(arg_application, screenName);
	}

	/**
	 * Own teardown runs before super.destroy so the listener is detached while the screen still
	 * exists.
	 */
	public void destroy() {
		try {
			_D_AgreementReviewScreen_();
			super.destroy();
		}
		catch( Throwable e ) {
			throw new VScriptRuntimeException( "destroy", e );
		}
	}

	/**
	 * Teardown counterpart of _AgreementReviewScreen_: runs _D_Screen first, then removes the
	 * listener registration made there.
	 */
	public AgreementReviewScreen_ _D_AgreementReviewScreen_() {
		_D_Screen();
		try {
			removeListener(this);
		}
		catch( Throwable e ) {
			throw new VScriptRuntimeException( "_D_AgreementReviewScreen_", e );
		}
		return this;
	}

	/**
	 * Second construction step; the constructor leaves every field null. Returns this so it can be
	 * chained onto the constructor.
	 */
	public AgreementReviewScreen_ _AgreementReviewScreen_() {
		try {
			_GarteNor = (GarteNor_)getApplication();
			this.headerPanel = (new HeaderPanel_(this.getApplication(), "headerPanel"))._HeaderPanel_();
			this.titleLabel = new LabelControl(this.getApplication(), "titleLabel");
			this.bodyPanel = new ScrollableTablePanel(this.getApplication(), "bodyPanel");
			addListener(this);
			_I_Screen();
		}
		catch( Throwable e ) {
			throw new VScriptRuntimeException( "_AgreementReviewScreen_", e );
		}
		return this;
	}

	/**
	 * Appends one agreement section as a new white row of the body: the header in the banner font,
	 * skipped when empty, then the content in the agreement font. Both wrap at the device width
	 * minus 20.
	 */
	public void addAgreementParagraph(String header, String content) {
		try {
			TablePanel paraPanel = new TablePanel(getApplication(), "paraPanel");
			paraPanel.setHGap(10);
			paraPanel.setVGap(5);
			paraPanel.setColumnWidth(0, 0, 1);
			paraPanel.setBackground(Background.createColorRectangleBackground(ApplicationColors.White));
			if (header.length() > 0) {
				LabelControl label = new LabelControl(getApplication(), "label");
				label.setFont((_GarteNor.defaultStyle).bannerFont);
				label.setForeColor(ApplicationColors.Black);
				label.setWordWrapWidth(1, (_GarteNor.deviceWidth - 20));
				label.setText(header);
				paraPanel.add(label, "hfill=fill,vfill=fill");
				paraPanel.startNewRow();
			}
			LabelControl label1 = new LabelControl(getApplication(), "label1");
			label1.setFont((_GarteNor.defaultStyle).agreementFont);
			label1.setForeColor(ApplicationColors.Black);
			label1.setWordWrapWidth(1, (_GarteNor.deviceWidth - 20));
			label1.setText(content);
			paraPanel.add(label1, "hfill=fill,vfill=fill");
			bodyPanel.startNewRow();
			bodyPanel.add(paraPanel, "hfill=fill,vfill=fill");
		}
		catch( Throwable e ) {
			throw new VScriptRuntimeException( "addAgreementParagraph", e );
		}
	}

	public void onCreate(Container container) {
		// Only creation of this screen itself builds the layout, not child containers.
		if (container == this) {
			AgreementReviewScreen__onCreate(container);
		}
	}

	public void onOpen(Container container) {
	}

	public void onClose(Container container) {
	}

	public void onDeactivate(Container container) {
	}

	public void onActivate(Container container) {
	}

	public void applyVisualStyle(Widget widget, Stylizable triggerAction) {
		// Only the screen itself gets the application's default style here.
		if (widget == this) {
			AgreementReviewScreen__applyVisualStyle(widget, triggerAction);
		}
	}

	public void AgreementReviewScreen__applyVisualStyle(Widget widget, Stylizable triggerAction) {
		try {
			triggerAction.applyVisualStyle(_GarteNor.defaultStyle);
		}
		catch( Throwable e ) {
			throw new VScriptRuntimeException( "AgreementReviewScreen__applyVisualStyle", e );
		}
	}

	/**
	 * Builds the screen in row order: the header panel, then a stack panel holding the scrolling
	 * body with the title, the same agreement sections the agreement screen shows (H02 to H22) and
	 * the rounded bottom edge.
	 */
	public void AgreementReviewScreen__onCreate(Container container) {
		try {
			setSupportedScreenOrientations(ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_TOP);
			setBackground(Background.createColorRectangleBackground(ApplicationColors.Black));
			add(headerPanel, "hfill=fill");
			headerPanel.setScreenBannerText("HELP");
			bodyPanel.setColumnWidth(0, 0, 1);

			TablePanel titlePanel = new TablePanel(getApplication(), "titlePanel");
			titlePanel.setHGap(10);
			titlePanel.setColumnWidth(0, 0, 1);
			titlePanel.setBackground(Background.createColorRectangleBackground(ApplicationColors.White));
			titleLabel.setText(_GarteNor.Strings.labelTermsAndConditions.getString());
			titleLabel.setForeColor(ApplicationColors.Black);
			// Low-resolution devices get the regular title font, all others the bold one, as on the
			// agreement screen.
			if (_GarteNor.isLowResDevice()) {
				titleLabel.setFont((_GarteNor.defaultStyle).titleFont);
			}
			else {
				titleLabel.setFont((_GarteNor.defaultStyle).titleBoldFont);
			}
			titleLabel.setWordWrapWidth(1, (_GarteNor.deviceWidth - 20));
			titlePanel.add(titleLabel, "hfill=fill,vfill=fill");
			titlePanel.setRowHeight(titlePanel.startNewRow(), 1, 5);
			titlePanel.startNewRow();
			SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
			separator.setHeight(5);
			titlePanel.add(separator);
			bodyPanel.add(titlePanel, "hfill=fill,vfill=fill");

			addAgreementParagraph(_GarteNor.Strings.agreementH02.getString(), _GarteNor.Strings.agreementP02.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH03.getString(), _GarteNor.Strings.agreementP03.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH04.getString(), _GarteNor.Strings.agreementP04.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH05.getString(), _GarteNor.Strings.agreementP05.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH06.getString(), _GarteNor.Strings.agreementP06.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH07.getString(), _GarteNor.Strings.agreementP07.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH08.getString(), _GarteNor.Strings.agreementP08.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH09.getString(), _GarteNor.Strings.agreementP09.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH10.getString(), _GarteNor.Strings.agreementP10.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH11.getString(), _GarteNor.Strings.agreementP11.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH12.getString(), _GarteNor.Strings.agreementP12.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH13.getString(), _GarteNor.Strings.agreementP13.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH14.getString(), _GarteNor.Strings.agreementP14.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH15.getString(), _GarteNor.Strings.agreementP15.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH16.getString(), _GarteNor.Strings.agreementP16.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH17.getString(), _GarteNor.Strings.agreementP17.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH18.getString(), _GarteNor.Strings.agreementP18.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH19.getString(), _GarteNor.Strings.agreementP19.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH20.getString(), _GarteNor.Strings.agreementP20.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH21.getString(), _GarteNor.Strings.agreementP21.getString());
			addAgreementParagraph(_GarteNor.Strings.agreementH22.getString(), _GarteNor.Strings.agreementP22.getString());

			// The rounded bottom edge goes on a row of its own below the last section.
			bodyPanel.startNewRow();
			RoundedEdgesPanel_ bottomPanel = (new RoundedEdgesPanel_(getApplication(), "bottomPanel"))._RoundedEdgesPanel_();
			bodyPanel.add(bottomPanel, "hfill=fill,vfill=fill");

			// As on the help screen, the body is the selected child of a stack panel that fills the
			// rest of the screen.
			StackPanel stackPanel = new StackPanel(getApplication(), "stackPanel");
			stackPanel.add(bodyPanel);
			stackPanel.select(bodyPanel);
			int row = add(stackPanel, "hfill=fill,vfill=fill");
			setRowHeight(row, 0, 1);
		}
		catch( Throwable e ) {
			throw new VScriptRuntimeException( "AgreementReviewScreen__onCreate", e );
		}
	}
}
