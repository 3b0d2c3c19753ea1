/*
 * Drives a security-question sign-in step inside a scrollable panel. _ChallengePanel_ creates the
 * controls and registers this panel as their listener, and the panel's own onCreate lays them out.
 * setAuthenticationData fills the panel with session and transaction IDs, the username, a first
 * name and two questions taken from the application's user authentication state response. Next
 * validates both trimmed answers and passes them, with the question IDs, both IDs and the register
 * flag, to mainScreen.validateQuestionAnswer; a failed check shows one error and clears both
 * answers. Change and Cancel hand control back to mainScreen, and destroy removes the listeners
 * that _ChallengePanel_ added.
 */
package GarteNor.Authentication.ChallengePanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.CheckBoxPanel.CheckBoxPanel_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

/**
 * The panel is its own container and value-control listener, so the generic callbacks below route
 * events by comparing the source with the control fields.
 */
public class ChallengePanel_ extends ScrollableTablePanel implements ContainerListener, ValueControlActionListener {

    /**
     * Only passes through to the base panel; every control field stays null until _ChallengePanel_
     * is called, so callers chain it right after new.
     */
    public ChallengePanel_(UIApplication _application, String _name) {
        super(_application, _name);
    }

	/**
	 * Listeners are removed before the base panel is destroyed; any Throwable on the way is
	 * wrapped in a VScriptRuntimeException tagged with the method name, like every wrapped method
	 * here.
	 */
	public void destroy() {
		try{
			_D_ChallengePanel_();
			super.destroy();
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Unregisters exactly the six listeners added in _ChallengePanel_; if that method never ran,
	 * the null fields throw and the error is wrapped.
	 */
	public ChallengePanel_ _D_ChallengePanel_() {
		try{
			changeBtn.removeListener(this);
			answerField2.removeListener(this);
			nextBtn.removeListener(this);
			answerField1.removeListener(this);
			cancelBtn.removeListener(this);
			this.removeListener(this);
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_D_ChallengePanel_", t);
		}
	}

	/**
	 * Creates each control under its own name, clears the session and transaction IDs, then
	 * registers the listeners, including on the panel itself so its onCreate reaches
	 * ChallengePanel__onCreate; questionID1 and questionID2 are not touched here.
	 */
	public ChallengePanel_ _ChallengePanel_() {
		try{
			_GarteNor = (GarteNor_)getApplication();
			cancelBtn = new BackgroundButtonControl(getApplication(), "cancelBtn");
			nextBtn = new BackgroundButtonControl(getApplication(), "nextBtn");
			welcomeLabel1 = new LabelControl(getApplication(), "welcomeLabel1");
			usernameLabel = new LabelControl(getApplication(), "usernameLabel");
			changeBtn = new BackgroundButtonControl(getApplication(), "changeBtn");
			promptLabel = new LabelControl(getApplication(), "promptLabel");
			questionLabel1 = new LabelControl(getApplication(), "questionLabel1");
			questionLabel2 = new LabelControl(getApplication(), "questionLabel2");
			answerField1 = new EditControl(getApplication(), "answerField1");
			answerField2 = new EditControl(getApplication(), "answerField2");
			questionPanel = new TablePanel(getApplication(), "questionPanel");
			registerCheckBox = new CheckBoxPanel_(getApplication(), "registerCheckBox")._CheckBoxPanel_();
			sessionID = null;
			transactionID = null;
			changeBtn.addListener(this);
			answerField2.addListener(this);
			nextBtn.addListener(this);
			answerField1.addListener(this);
			cancelBtn.addListener(this);
			this.addListener(this);
			_I_ScrollableTablePanel();
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_ChallengePanel_", t);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with one error message: first
	 * answer empty, over 25 characters, invalid per validateFieldValue, then the same three for
	 * the second answer. For example, "   " trims to "" and gives the first-answer-required
	 * message, while a 26-character first answer gives the max-chars message; true only when all
	 * six checks pass.
	 */
	public boolean validateForm() {
		try{
			String answer1 = answerField1.getText().trim();
			if (answer1.length() == 0) {
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInFirstAnswerRequired.getString());
				return false;
			}
			else {
				if (answer1.length() > 25) {
					_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInFirstAnswerMaxChars.getString());
					return false;
				}
				else {
					if (_GarteNor.validateFieldValue(answer1, true)) {
						String answer2 = answerField2.getText().trim();
						if (answer2.length() == 0) {
							_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInSecondAnswerRequired.getString());
							return false;
						}
						else {
							if (answer2.length() > 25) {
								_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInSecondAnswerMaxChars.getString());
								return false;
							}
							else {
								if (_GarteNor.validateFieldValue(answer2, true)) {
									return true;
								}
								else {
									_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInSecondAnswerInvalidChars.getString());
									return false;
								}
							}
						}
					}
					else {
						_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInFirstAnswerInvalidChars.getString());
						return false;
					}
				}
			}
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("validateForm", t);
		}
	}

	/**
	 * Caps the raw, untrimmed text at 25 characters as the user types, so a 30-character entry
	 * keeps its first 25; validateForm later applies the same limit to the trimmed text.
	 */
	public void answerField1_onValueChange(Control _source) {
		try{
			String value = answerField1.getText();
			if (value.length() > 25) {
				answerField1.setText(value.substring(0, 25));
			}
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("answerField1_onValueChange", t);
		}
	}

	/**
	 * Same 25-character cap as the first answer field, applied to the second.
	 */
	public void answerField2_onValueChange(Control _source) {
		try{
			String value = answerField2.getText();
			if (value.length() > 25) {
				answerField2.setText(value.substring(0, 25));
			}
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("answerField2_onValueChange", t);
		}
	}

	/**
	 * Cancellation is left entirely to the main screen; this panel's fields are not cleared here.
	 */
	public void cancelBtn_onClick(Control _source) {
		try{
			_GarteNor.mainScreen.cancelAuthentication();
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("cancelBtn_onClick", t);
		}
	}

	/**
	 * The username panel is reset before authentication restarts, so the flow starts again from an
	 * empty username.
	 */
	public void changeBtn_onClick(Control _source) {
		try{
			_GarteNor.usernamePanel.reset();
			_GarteNor.mainScreen.restartAuthentication();
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("changeBtn_onClick", t);
		}
	}

	/**
	 * Answers are read and trimmed before validation; when validateForm fails, reset clears both
	 * fields so the user retypes them. The question IDs sent are whatever setAuthenticationData
	 * last stored.
	 */
	public void nextBtn_onClick(Control _source) {
		try{
			String answer1 = answerField1.getText().trim();
			String answer2 = answerField2.getText().trim();
			if (validateForm()) {
				boolean updateRegistration = registerCheckBox.getChecked();
				_GarteNor.mainScreen.validateQuestionAnswer(updateRegistration, sessionID, transactionID, questionID1, answer1, questionID2, answer2);
			}
			else {
				reset();
			}
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("nextBtn_onClick", t);
		}
	}

	public void onFocusLost(Control _source) {
	}

	public void onFocusGained(Control _source) {
	}

	/**
	 * Separate identity checks rather than else-ifs; a source that matches none of the three
	 * buttons is ignored.
	 */
	public void onClick(Control _source) {
		if (_source == nextBtn) {
			nextBtn_onClick(_source);
		}
		if (_source == changeBtn) {
			changeBtn_onClick(_source);
		}
		if (_source == cancelBtn) {
			cancelBtn_onClick(_source);
		}
	}

	/**
	 * Only the two answer fields are dispatched; value changes from other controls do nothing.
	 */
	public void onValueChange(Control _source) {
		if (_source == answerField2) {
			answerField2_onValueChange(_source);
		}
		if (_source == answerField1) {
			answerField1_onValueChange(_source);
		}
	}

	/**
	 * Builds the whole layout once, in four stacked sections added to this panel with startNewRow
	 * between them: account header, security questions, device registration, and buttons.
	 */
	public void ChallengePanel__onCreate(Container _source) {
		try{
    // panel containing whole authentication data
    TablePanel authPanel = new TablePanel(getApplication(), "authPanel");
    authPanel.setVGap(3);
    authPanel.setHGap(5);
    authPanel.setColumnWidth(0, 2, 100);
    authPanel.setBackColor(ApplicationColors.White);
         
    // line #1: welcome panel 
    // welcomeLabel1
    // changeBtn
    TablePanel welcomePanel = new TablePanel(getApplication(), "welcomePanel");
    welcomePanel.setHGap(5);
    welcomePanel.setVGap(3);
    // The welcome text and the change button share one row, so the button reads as a link next to
    // the greeting.
    welcomeLabel1.setFont(_GarteNor.defaultStyle.titleFont);
    welcomePanel.add(welcomeLabel1);
    changeBtn.setFont(_GarteNor.defaultStyle.titleFont);
    changeBtn.setForeColor(Colors_.INGLinkBlue);
    changeBtn.setFocusedForeColor(Colors_.INGOrange);
    changeBtn.setText("Not You?");
    welcomePanel.add(changeBtn);
    authPanel.add(welcomePanel);
             
    // line #2: separator line
    authPanel.startNewRow();
    // A one-pixel separator inside nested fill panels draws a thin grey line across the header.
    TablePanel wrapPanel = new TablePanel(getApplication(), "wrapPanel");
    wrapPanel.setHGap(5);
    TablePanel linePanel = new TablePanel(getApplication(), "linePanel");
    wrapPanel.setColumnWidth(0, 0, 1);
    linePanel.setColumnWidth(0, 0, 1);
    SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
    separator.setHeight(1);
    linePanel.add(separator, "hfill=fill,vfill=fill");
    linePanel.setBackColor(Colors_.INGLightGrey);
    wrapPanel.add(linePanel, "vfill=fill,hfill=fill,valign=center");
    authPanel.add(wrapPanel, "vfill=fill,hfill=fill,valign=center");
             
    // line #3: multiple-column table
    // column #1: spacer
    // column #2: "Security Questions" banner
    // column #3: lock image
    authPanel.startNewRow();
    TablePanel bannerPanel = new TablePanel(getApplication(), "bannerPanel");
    // A five-pixel wide separator acts as a left spacer before the banner text.
    SeparatorControl separator1 = new SeparatorControl(getApplication(), "");
    separator1.setWidth(5);
    LabelControl bannerLabel = new LabelControl(getApplication(), "bannerLabel");
    bannerLabel.setFont(_GarteNor.defaultStyle.largeBannerFont);
    bannerLabel.setForeColor(ApplicationColors.Black);
    bannerLabel.setText("Security Questions");
    bannerPanel.add(separator1);
    bannerPanel.add(bannerLabel);
    ImageControl lockPict = new ImageControl(getApplication(), "lockPict");
    // assign with preloaded image
    lockPict.setImage(_GarteNor.Images.iconLock.getImage());
    bannerPanel.add(lockPict, "valign=top");
    authPanel.add(bannerPanel);
             
    // line #4
    // 2 columns table:
    // column #1 - "Username" label
    // column #2 - username (bold)
    authPanel.startNewRow();
    TablePanel userPanel = new TablePanel(getApplication(), "userPanel");
    userPanel.setHGap(5);
    LabelControl label = new LabelControl(getApplication(), "label");
    label.setFont(_GarteNor.defaultStyle.titleFont);
    label.setForeColor(ApplicationColors.Black);
    label.setText("Username");
    userPanel.add(label);
    // usernameLabel gets its text in setAuthenticationData; here only its bold font is set.
    usernameLabel.setFont(_GarteNor.defaultStyle.titleBoldFont);
    userPanel.add(usernameLabel);
    authPanel.add(userPanel);
             
    // add containing panel to this panel
    add(authPanel);
    startNewRow();
             
    // panel containing answer input fields and security questions
    TablePanel securityPanel = new TablePanel(getApplication(), "securityPanel");
    securityPanel.setBackColor(ApplicationColors.White);
    securityPanel.setColumnWidth(0, 2, 100);
    securityPanel.setVGap(3);
    securityPanel.setHGap(5);
             
    // line #1: Question label (might require 2 lines of text - wordWrap)
    // line #2: Answer input field
    // line #3: Question label (might require 2 lines of text - wordWrap)
    // line #4: Answer input field
    if (ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid()) {
      // Phones get correction and capitalization mode 0 on both answer fields; all other devices
      // get input mode 0 instead.
      answerField1.setCorrectionMode(0);
      answerField1.setCapitalizationMode(0);
      answerField2.setCorrectionMode(0);
      answerField2.setCapitalizationMode(0);
    }
    else {
      answerField1.setInputMode(0);
      answerField2.setInputMode(0);
    }
    answerField1.setFont(_GarteNor.defaultStyle.largeLabelFont);
    answerField2.setFont(_GarteNor.defaultStyle.largeLabelFont);
    questionPanel.setBackColor(ApplicationColors.White);
    questionPanel.setHGap(5);
    questionPanel.setVGap(3);
    // Questions and answers alternate down a single column, each on its own row, in the same order
    // setAuthenticationData fills them.
    questionPanel.add(questionLabel1, "hfill=fill,vfill=fill,valign=top");
    questionPanel.startNewRow();
    questionPanel.add(answerField1, "hfill=fill,valign=top");
    questionPanel.startNewRow();
    questionPanel.add(questionLabel2, "hfill=fill,vfill=fill,valign=top");
    questionPanel.startNewRow();
    questionPanel.add(answerField2, "hfill=fill,valign=top");
    questionPanel.setColumnWidth(0, 0, 1);
    // line #1: Question label
    questionLabel1.setFont(_GarteNor.defaultStyle.largeLabelFont);
    // line #3: Question label
    questionLabel2.setFont(_GarteNor.defaultStyle.largeLabelFont);
    // line #1: Question label
    questionLabel1.setWordWrapWidth(2, 90);
    // line #3: Question label
    questionLabel2.setWordWrapWidth(2, 90);
             
    // add questions panel to this panel
    securityPanel.add(questionPanel);
    // startNewRow after each add keeps the next section below this one rather than beside it.
    add(securityPanel);
    startNewRow();
             
    // panel containing register banner + register label + registration checkbox
    TablePanel registerPanel = new TablePanel(getApplication(), "registerPanel");
    registerPanel.setColumnWidth(0, 2, 100);
    registerPanel.setBackColor(ApplicationColors.White);
    registerPanel.setHGap(10);
    registerPanel.setVGap(3);
    LabelControl registerBannerLabel = new LabelControl(getApplication(), "registerBannerLabel");
    registerBannerLabel.setText("Register Your Device");
    registerBannerLabel.setFont(_GarteNor.defaultStyle.largeBannerFont);
    registerPanel.add(registerBannerLabel, "hfill=fill,vfill=fill");
    registerPanel.startNewRow();
    LabelControl registerLabel = new LabelControl(getApplication(), "registerLabel");
    registerLabel.setText(_GarteNor.Strings.labelSignInRegisterDevice.getString());
    registerLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
    registerLabel.setWordWrapWidth(2, 90);
    registerPanel.add(registerLabel, "hfill=fill,vfill=fill");
             
    // add registration checkbox, then add register panel to this panel
    registerPanel.startNewRow();
    TablePanel checkPanel = new TablePanel(getApplication(), "checkPanel");
    checkPanel.setInsets(0, 0, 10, 0);
    // The same registerCheckBox whose state setAuthenticationData presets and nextBtn_onClick
    // reads.
    checkPanel.add(registerCheckBox, "valign=top");
    LabelControl label1 = new LabelControl(getApplication(), "");
    label1.setText("Register this device");
    label1.setFont(_GarteNor.defaultStyle.labelFont);
    checkPanel.add(label1, "valign=bottom,hfill=fill");
    registerPanel.add(checkPanel);
    add(registerPanel);
    startNewRow();
             
    // two buttons: "Next" and "Cancel"
    ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
    buttonPanel.setMargin(20);
    buttonPanel.setLineMargin(10);
    buttonPanel.addButton(nextBtn, "NEXT");
    buttonPanel.addButton(cancelBtn, "CANCEL");
    add(buttonPanel, "hfill=fill,vfill=fill");
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("ChallengePanel__onCreate", t);
		}
	}

	public void applyVisualStyle(Widget _style, Stylizable _object) {
	}

	/**
	 * Only the panel's own creation triggers the layout; creation events from other containers are
	 * ignored.
	 */
	public void onCreate(Container _source) {
		if (_source == this) {
			ChallengePanel__onCreate(_source);
		}
	}

	public void onOpen(Container _source) {
	}

	public void onClose(Container _source) {
	}

	public void onDeactivate(Container _source) {
	}

	public void onActivate(Container _source) {
	}

	/**
	 * Clears only the two answers; questions, IDs, labels and the checkbox keep their values.
	 */
	public void reset() {
		try{
			answerField1.setText("");
			answerField2.setText("");
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("reset", t);
		}
	}

	/**
	 * Call after _ChallengePanel_ and once the authentication state response is available; the
	 * earlier answers are cleared first so nothing typed for a previous user remains.
	 */
	public void setAuthenticationData(String sessID, String txID) {
		try{
			reset();
			sessionID = sessID;
			transactionID = txID;
			
			// set username string value
			usernameLabel.setText(_GarteNor.usernamePanel.usernameField.getText() + ".");
			
			// set "register" checkbox according to UsernamePanel checkbox state
			registerCheckBox.setChecked(_GarteNor.usernamePanel.rememberCheckBox.getChecked());

			// set label string value as Welcome + first name
			DataRowSet rowset = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.getRowSet();
			// With no response row the greeting reads "Welcome, " with an empty name.
			DataRow row = rowset.first();
			String firstName = "";
			if (row != null) {
				firstName = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.FirstName.getStringValue(row);
			}
			welcomeLabel1.setText("Welcome, " + firstName);
					
			// set prompt label value
			String username = _GarteNor.usernamePanel.usernameField.getText().trim();
			promptLabel.setText("You have entered Username " + username + ". Please answer the questions below:");
					
			// set 2 question labels
			rowset = _GarteNor.vrpcGetUserAuthenticationState.SecurityQuestion.getRowSet();
			// The first question row decides whether the question panel is shown at all.
			row = rowset.first();
			if (row != null) {
				questionPanel.setVisible(true);
				String question1 = _GarteNor.vrpcGetUserAuthenticationState.SecurityQuestion.Question.getStringValue(row);
				// Question1/AnswerID is stored
				questionID1 = _GarteNor.vrpcGetUserAuthenticationState.SecurityQuestion.ID.getStringValue(row);			
				// The second question and its ID are read from the row after the first.
				row = rowset.next();
				String question2 = _GarteNor.vrpcGetUserAuthenticationState.SecurityQuestion.Question.getStringValue(row);
				// Question2/AnswerID is stored
				questionID2 = _GarteNor.vrpcGetUserAuthenticationState.SecurityQuestion.ID.getStringValue(row);		
				questionLabel1.setText(question1);
				questionLabel2.setText(question2);
			}
			else {
				// With no question rows the panel is hidden and questionID1 and questionID2 keep
				// whatever they last held, null before any questions.
				questionPanel.setVisible(false);
			}		
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("setAuthenticationData", t);
		}
	}

    // screen controls
    public GarteNor_ _GarteNor;
    /**
     * Public controls created in _ChallengePanel_; each is null until then.
     */
    public LabelControl welcomeLabel1;
    public LabelControl usernameLabel;
    public LabelControl promptLabel;
    public LabelControl questionLabel1;
    public LabelControl questionLabel2;
    public EditControl answerField1;
    public EditControl answerField2;
    public CheckBoxPanel_ registerCheckBox;
    public TablePanel questionPanel;
    public BackgroundButtonControl nextBtn;
    public BackgroundButtonControl cancelBtn;
    public BackgroundButtonControl changeBtn;
   
    // extended properties of screen objects
    public String questionID1;
    public String questionID2;
    /**
     * Set in setAuthenticationData and cleared to null in _ChallengePanel_; passed unchanged to
     * validateQuestionAnswer.
     */
    public String sessionID;
    public String transactionID;
   
}
