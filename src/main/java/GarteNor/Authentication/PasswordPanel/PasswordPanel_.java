/*
 * Builds and runs the password step of a sign-in flow: a scrollable table panel that shows a
 * welcome line, a security image and phrase, a password field, and sign-in and cancel buttons.
 * `_PasswordPanel_` creates the controls and registers the panel as listener on itself and on
 * them. Layout is then built when the panel's own `onCreate` callback fires, and `destroy` removes
 * the listeners before the superclass tears down. The generic listener callbacks route events by
 * identity to per-control handlers. A sign-in passes through `validateForm` and then
 * `mainScreen.authenticateUser`, while the two `set...PhraseAndImage` methods fill the labels and
 * switch the image's data model from response row sets held by the application object. Each method
 * wraps any `Throwable` in a `VScriptRuntimeException` tagged with its own name.
 */
package GarteNor.Authentication.PasswordPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.ImageComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.EnterKeyActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.RichTextActionListener;
import com.telrebex.application.toolkit.ui.control.SecureEditControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.richtext.TagStyle;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class PasswordPanel_ extends ScrollableTablePanel
   implements ContainerListener, EnterKeyActionListener, 
   RichTextActionListener, ValueControlActionListener

{

	/**
	 * Cast from `getApplication()` once in `_PasswordPanel_`; every handler reaches the main
	 * screen, strings, styles and response packages through it, so it is null until that
	 * initializer has run.
	 */
	public GarteNor_  _GarteNor;
	
	public BackgroundButtonControl  cancelBtn;
	public BackgroundButtonControl  changeBtn;
	/**
	 * One of two image data models; `securityImagePict` shows one at a time, and the
	 * `set...PhraseAndImage` methods choose which.
	 */
	public ImageComponent  invalidImageModel;
	/**
	 * Kept to at most 25 characters by `passwordField_onValueChange`, and `validateForm` rejects a
	 * trimmed value longer than 25.
	 */
	public SecureEditControl  passwordField;
	public LabelControl  phraseLabel;
	public RichLabelControl  richLabel;
	public ImageComponent  securityImageModel;
	public ImageControl  securityImagePict;
	public BackgroundButtonControl  signInBtn;
	public LabelControl  welcomeLabel1;

	/**
	 * Only passes through to the superclass; no control exists yet, so `_PasswordPanel_` must be
	 * called before the panel is used or every control field is null.
	 */
	public PasswordPanel_(UIApplication app, String s)
	{
			super(app,s);
	}

	/**
	 * Unhooks listeners before the superclass destroy, so no callback reaches this panel while it
	 * is being torn down.
	 */
	public void destroy()
	{
		try
		{
			_D_PasswordPanel_();
			
			super.destroy();
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("destroy", x);                      
		}
	}

	/**
	 * Mirrors the registrations in `_PasswordPanel_` one for one; when a control gains an
	 * `addListener` there, it needs a matching `removeListener` here. Returns `this` for chaining.
	 */
	public PasswordPanel_ _D_PasswordPanel_()
	{
		try
		{
			signInBtn.removeListener(this);
			removeListener(this);
			passwordField.removeListener(this);
			passwordField.removeListener(this);
			richLabel.removeListener(this);
			changeBtn.removeListener(this);
			cancelBtn.removeListener(this);
			
			return this;
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("_D_PasswordPanel_", x);                      
		}
	}

	/**
	 * Controls are created before listeners are attached, since `addListener` on a still-null
	 * field would throw, and `_I_ScrollableTablePanel` runs last. The later `onCreate` layout
	 * depends on all these fields already existing. Returns `this` so it can follow `new`
	 * directly.
	 */
	public PasswordPanel_ _PasswordPanel_()
	{
		try
		{
			_GarteNor = (GarteNor_)getApplication();
			cancelBtn = new BackgroundButtonControl(getApplication(),"cancelBtn");
			signInBtn = new BackgroundButtonControl(getApplication(),"signInBtn");
			changeBtn = new BackgroundButtonControl(getApplication(),"changeBtn");
			welcomeLabel1 = new LabelControl(getApplication(),"welcomeLabel1");
			phraseLabel = new LabelControl(getApplication(),"phraseLabel");
			passwordField = new SecureEditControl(getApplication(),"passwordField");
			securityImagePict = new ImageControl(getApplication(),"securityImagePict");
			securityImageModel = new ImageComponent(getApplication(),"securityImageModel");
			invalidImageModel = new ImageComponent(getApplication(),"invalidImageModel");
			richLabel = new RichLabelControl(getApplication(),"richLabel");
		
			signInBtn.addListener(this);
			addListener(this);
			passwordField.addListener(this);
			passwordField.addListener(this);
			richLabel.addListener(this);
			changeBtn.addListener(this);
			cancelBtn.addListener(this);
	
			_I_ScrollableTablePanel();
			
			return this;
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("_PasswordPanel_", x);                      
		}
	}

	public void onEscapeKeyPressed(Control c)
	{
	}

	/**
	 * Only Enter in `passwordField` is acted on; Enter from any other control is ignored.
	 */
	public void onEnterKeyPressed(Control c)
	{
		if(c == passwordField) 
			passwordField_onEnterKeyPressed(c);
	}

	/**
	 * Checks run in order and only the first failing one shows a message. For example, three
	 * spaces trim to length 0 and give the "required" message, and 26 characters give the
	 * max-chars message. The temporary-password check comes last, so it is reported only once the
	 * text itself passes. The result is true only when every check passes.
	 */
	public boolean validateForm()
	{
		try
		{
			boolean rc = false;
			String password = passwordField.getText().trim();
			
			// Validate password
			if (password.length() == 0)
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInPasswordRequired.getString());
			}
			else if (password.length() > 25)
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInPasswordMaxChars.getString());
			}
			else if (!_GarteNor.validateFieldValue(password, false))
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInPasswordInvalidChars.getString());
			}
			else if (_GarteNor.mainScreen.isTemporaryPassword)
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInTemporaryPassword.getString());
			}
			else 
			{
				rc = true; 
			}
			
			return rc;
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("validateForm", x);                      
		}
	}

	public void cancelBtn_onClick(Control c)
	{
		try
		{
			// A signed-in user is signed out; otherwise the main screen's authentication is
			// cancelled.
			if (_GarteNor.userSignedIn == true)
			{
				_GarteNor.signOut();
			}
			else
			{
				_GarteNor.mainScreen.cancelAuthentication();
			}
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("cancelBtn_onClick", x);                      
		}
	}

	public void changeBtn_onClick(Control c)
	{
		try
		{
			// Clears the username panel before restarting, so the restarted flow begins without
			// the previous username.
			_GarteNor.usernamePanel.reset();
			_GarteNor.mainScreen.restartAuthentication();
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("changeBtn_onClick", x);                      
		}
	}

	public void onValueChange(Control c)
	{
		if(c == passwordField) 
			passwordField_onValueChange(c);
	}

	public void onFocusLost(Control c)
	{
	}

	public void onFocusGained(Control c)
	{
	}

	/**
	 * Each comparison is by identity and routes one button to its handler; clicks from any other
	 * control match none and do nothing.
	 */
	public void onClick(Control c)
	{
		if(c == signInBtn) 
			signInBtn_onClick(c);
		if(c == changeBtn) 
			changeBtn_onClick(c);
		if(c == cancelBtn) 
			cancelBtn_onClick(c);
	}

	public void onSelection(RichLabelControl label, String tag, String href, String target)
	{
		if(label == richLabel) 
			richLabel_onSelection(label, tag, href, target);
	}

	public void applyVisualStyle(Widget w, Stylizable s)
	{
	}

	/**
	 * Only this panel's own creation triggers the layout; creation events for other containers are
	 * ignored.
	 */
	public void onCreate(Container c)
	{
		if(c == this) 
			PasswordPanel__onCreate(c);
	}

	public void onOpen(Container c)
	{
	}

	public void onClose(Container c)
	{
	}

	public void onDeactivate(Container c)
	{
	}

	public void onActivate(Container c)
	{
	}

	public void passwordField_onEnterKeyPressed(Control c)
	{
		try
		{
			// Unlike `signInBtn_onClick`, this path does not clear the field when validation
			// fails, and it does nothing at all when a user is already signed in.
			String password = passwordField.getText();
			
			if (_GarteNor.userSignedIn == false)
			{
				if (validateForm())
					_GarteNor.mainScreen.authenticateUser(password);
			}
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("passwordField_onEnterKeyPressed", x);                      
		}
	}

	public void passwordField_onValueChange(Control c)
	{
		try
		{
			// Truncates on each change. For example, pasting 30 characters leaves the first 25. If
			// `setText` raises another value change, the 25-character text passes the check and
			// nothing more happens.
			String value = passwordField.getText();
			
			if (value.length() > 25)
				passwordField.setText(value.substring(0, 25));
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("passwordField_onValueChange", x);                      
		}
	}

	/**
	 * Clears only the password text; both `set...PhraseAndImage` methods call it first, so a newly
	 * shown image never sits beside an old password.
	 */
	public void reset()
	{
		try
		{
			passwordField.setText("");
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("reset", x);                      
		}
	}

	/**
	 * Ignores `tag`, `href` and `target`: any selection in the rich label makes the same call with
	 * the fixed number.
	 */
	public void richLabel_onSelection(RichLabelControl c, String tag, String href, String target)
	{
		try
		{
			_GarteNor.call("18005550100");
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("richLabel_onSelection", x);                      
		}
	}

	/**
	 * Fills the panel from the invalid-user response, switching the picture to `invalidImageModel`
	 * before its row is set. The first name comes from the authentication-state package; an empty
	 * row set leaves the name blank. If the invalid-image package has no rows, the phrase label
	 * and image model keep their earlier contents.
	 */
	public void setInvalidUserSecurityPhraseAndImage()
	{
		try
		{
			reset();
			securityImagePict.setDataModel(invalidImageModel);
			
			DataRowSet rs = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.getRowSet();
			DataRow rw = rs.first();
			String firstName = "";
			
			if (rw != null)
			{
				firstName = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.FirstName.getStringValue(rw);
			}
			
			// Greeting text here has no comma, while `setSecurityPhraseAndImage` writes "Welcome,
			// ".
			welcomeLabel1.setText("Welcome " + firstName);
			
			rs = _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseResponsePackage.getRowSet();
			rw = rs.first();
			
			if (rw != null)
			{
				String phrase = _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseResponsePackage.Phrase.getStringValue(rw);
				
				phraseLabel.setText(phrase);
				invalidImageModel.setRow(rw);
			}
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("setInvalidUserSecurityPhraseAndImage", x);                      
		}
	}

	/**
	 * Same steps as `setInvalidUserSecurityPhraseAndImage`, but with the regular security-image
	 * package and `securityImageModel`; an empty security-image row set likewise leaves the phrase
	 * and image unchanged.
	 */
	public void setSecurityPhraseAndImage()
	{
		try
		{
			reset();
			securityImagePict.setDataModel(securityImageModel);
			
			DataRowSet rs = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.getRowSet();
			DataRow rw = rs.first();
			String firstName = "";
			
			if (rw != null)
			{
				firstName = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.FirstName.getStringValue(rw);
			}
			
			welcomeLabel1.setText("Welcome, " + firstName);
			
			rs = _GarteNor.vrpcGetSecurityImageAndPhrase.GetSecurityImageAndPhraseResponsePackage.getRowSet();
			rw = rs.first();
			
			if (rw != null)
			{
				String phrase = _GarteNor.vrpcGetSecurityImageAndPhrase.GetSecurityImageAndPhraseResponsePackage.Phrase.getStringValue(rw);
				
				phraseLabel.setText(phrase);
				securityImageModel.setRow(rw);
			}
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("setSecurityPhraseAndImage", x);                      
		}
	}

	/**
	 * The text is read before validation. A failed validation, or a user already signed in, clears
	 * the field; only a passing form sends the untrimmed text to `authenticateUser`.
	 */
	public void signInBtn_onClick(Control c)
	{
		try
		{
			String password = passwordField.getText();
			
			if (_GarteNor.userSignedIn == false)
			{
				if (validateForm() == true)
					_GarteNor.mainScreen.authenticateUser(password);
				else
					reset();
			}
			else
				reset();
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("signInBtn_onClick", x);                      
		}
	}

	/**
	 * Lays out three rows on this panel: `authPanel` (welcome line, grey rule, banner, info text),
	 * then `verifyPanel` (image, phrase, password), then `buttonPanel`. Each `startNewRow` before
	 * an `add` is what puts the next widget on a fresh row, so removing one would merge rows.
	 */
	public void PasswordPanel__onCreate(Container c)
	{
		try
		{
			setColumnWidth(0, 0, 1);
			
			TablePanel authPanel = new TablePanel(getApplication(),"authPanel");
			authPanel.setVGap(3);
			authPanel.setHGap(5);
			authPanel.setColumnWidth(0, 2, 100);
			authPanel.setBackColor(ApplicationColors.White);
			
			TablePanel welcomePanel = new TablePanel(getApplication(),"welcomePanel");
			welcomePanel.setHGap(5);
			welcomePanel.setVGap(3);
			welcomeLabel1.setFont(_GarteNor.defaultStyle.titleFont);
			welcomePanel.add(welcomeLabel1);
			changeBtn.setFont(_GarteNor.defaultStyle.titleFont);
			changeBtn.setForeColor(Colors_.INGLinkBlue);
			changeBtn.setFocusedForeColor(Colors_.INGOrange);
			// "Not You?" sits beside the welcome label and routes through `onClick` to
			// `changeBtn_onClick`.
			changeBtn.setText("Not You?");
			welcomePanel.add(changeBtn);
			authPanel.add(welcomePanel);
	
			authPanel.startNewRow();
			TablePanel wrapPanel = new TablePanel(getApplication(),"wrapPanel");
			wrapPanel.setHGap(5);
			TablePanel linePanel = new TablePanel(getApplication(),"linePanel");
			wrapPanel.setColumnWidth(0, 0, 1);
			linePanel.setColumnWidth(0, 0, 1);
			SeparatorControl separator = new SeparatorControl(getApplication(),"separator");
			separator.setHeight(1);
			linePanel.add(separator, "hfill=fill,vfill=fill");
			linePanel.setBackColor(Colors_.INGLightGrey);
			wrapPanel.add(linePanel, "vfill=fill,hfill=fill,valign=center");
			authPanel.add(wrapPanel,"vfill=fill,hfill=fill,valign=center");
	
			authPanel.startNewRow();
			TablePanel bannerPanel = new TablePanel(getApplication(),"bannerPanel");
			bannerPanel.setHGap(5);
			LabelControl bannerLabel = new LabelControl(getApplication(),"bannerLabel");
			bannerLabel.setFont(_GarteNor.defaultStyle.largeBannerFont);
			bannerLabel.setForeColor(ApplicationColors.Black);
			bannerLabel.setText("Security Verification");
			bannerPanel.add(bannerLabel);
			authPanel.add(bannerPanel);
	
			authPanel.startNewRow();
			TablePanel infoPanel = new TablePanel(getApplication(),"infoPanel");
			infoPanel.setHGap(5);
			richLabel.setFont(_GarteNor.defaultStyle.titleFont);
			richLabel.setForeColor(ApplicationColors.Black);
			// The rich label gets 2 lines when `isBlackberry()` reports true, and 3 otherwise.
			int linecount = ApplicationDevice.isBlackberry() ? 2 : 3;
			richLabel.setNumberOfLines(linecount);
			richLabel.setText(_GarteNor.Strings.labelSignInRSA.getString());
			richLabel.setWidthType(2, 90);
			TagStyle styleLink = new TagStyle();
			styleLink.setFont(_GarteNor.defaultStyle.titleFont);
			styleLink.setForeColor(Colors_.INGLinkBlue);
			styleLink.setSelectedForeColor(Colors_.INGOrange);
			TagStyle styleRoot = new TagStyle();
			styleRoot.setFont(_GarteNor.defaultStyle.titleFont);
			styleRoot.setForeColor(ApplicationColors.Black);
			// Text in "x" tags renders black, and text in "a" tags takes link colours with a
			// different selected colour; selecting it reaches `richLabel_onSelection` through
			// `onSelection`.
			richLabel.addStyle("x", styleRoot);
			richLabel.addStyle("a", styleLink);
			infoPanel.add(richLabel, "hfill=fill,vfill=fill");
			// Row height is twice the default row height plus 5; with a default of 20 that gives
			// 45.
			infoPanel.setRowHeight(0, 1, _GarteNor.defaultStyle.rowHeight * 2 + 5);
			authPanel.add(infoPanel);
	
			add(authPanel);
	
			startNewRow();
			TablePanel verifyPanel = new TablePanel(getApplication(),"verifyPanel");
			verifyPanel.setVGap(5);
			verifyPanel.setHGap(10);
			verifyPanel.setBackColor(ApplicationColors.White);
			TablePanel imagePanel = new TablePanel(getApplication(),"imagePanel");
			LabelControl label = new LabelControl(getApplication(),"label");
			label.setText("Your Image");
			label.setFont(_GarteNor.defaultStyle.titleBoldFont);
			imagePanel.add(label, "halign=left,valign=top");
			// `startNewRow` returns the new row's index, which is passed straight to
			// `setRowHeight` to make a 5-high spacer between the label and the icon.
			imagePanel.setRowHeight(imagePanel.startNewRow(), 1, 5);
			int row = imagePanel.startNewRow();
			ImageControl rsaPict = new ImageControl(getApplication(),"rsaPict");
			rsaPict.setImage(_GarteNor.Images.iconRSA.getImage());
			imagePanel.setRowHeight(row, 0, 1);
			imagePanel.add(rsaPict, "halign=left,valign=bottom");
			imagePanel.startNewRow();
			SeparatorControl separator1 = new SeparatorControl(getApplication(),"");
			separator1.setBackColor(ApplicationColors.White);
			separator1.setHeight(5);
			imagePanel.add(separator1, "hfill=fill");
			verifyPanel.add(imagePanel, "halign=left,vfill=fill");
	
			// Each model binds the `Image` field of its own response package, so the `setRow`
			// calls in the `set...PhraseAndImage` methods supply the picture. The security model
			// is shown first.
			securityImageModel.addField(_GarteNor.vrpcGetSecurityImageAndPhrase.GetSecurityImageAndPhraseResponsePackage.Image);
			invalidImageModel.addField(_GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseResponsePackage.Image);
			securityImagePict.setDataModel(securityImageModel);
			securityImagePict.setBorder(Border.createSimpleBorder(ApplicationColors.Black, 1));
			verifyPanel.add(securityImagePict, "halign=left,valign=top");
			verifyPanel.startNewRow();
			LabelControl label1 = new LabelControl(getApplication(),"");
			label1.setText("Your Phrase");
			label1.setFont(_GarteNor.defaultStyle.titleBoldFont);
			verifyPanel.add(label1, "halign=left");
			phraseLabel.setFont(_GarteNor.defaultStyle.titleFont);
			verifyPanel.add(phraseLabel);
			verifyPanel.startNewRow();
			LabelControl label2 = new LabelControl(getApplication(),"");
			label2.setText("Enter Password");
			label2.setFont(_GarteNor.defaultStyle.titleBoldFont);
			verifyPanel.add(label2, "halign=left");
			passwordField.setFont(_GarteNor.defaultStyle.largeLabelFont);
			verifyPanel.add(passwordField, "hfill=fill");
			verifyPanel.startNewRow();
			SeparatorControl separator2 = new SeparatorControl(getApplication(),"");
			separator2.setHeight(1);
			// Spans both columns so the rule runs under the label and value columns alike.
			verifyPanel.add(separator2, "colspan=2,hfill=fill");
	
			// Column widths are 50 and 50, or 50 and 40 when `isBlackberry()` reports true.
			int col0Width = 50;
			int col1Width = ApplicationDevice.isBlackberry() ? 40 : 50;
			verifyPanel.setColumnWidth(0, 2, col0Width);
			verifyPanel.setColumnWidth(1, 2, col1Width);
			add(verifyPanel, "hfill=fill,vfill=fill");
	
			startNewRow();
			// `ButtonPanelEx_` needs its own initializer called after construction, the same
			// pattern this panel follows. The button labels are set here, with sign-in added
			// before cancel.
			ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(),"buttonPanel")._ButtonPanelEx_();
			buttonPanel.setMargin(20);
			buttonPanel.setLineMargin(10);
			buttonPanel.addButton(signInBtn, "SIGN IN");
			buttonPanel.addButton(cancelBtn, "CANCEL");
			add(buttonPanel, "hfill=fill,vfill=fill");
		}
		catch (Throwable x)
		{
			throw new VScriptRuntimeException("PasswordPanel__onCreate", x);                      
		}
	}

}
