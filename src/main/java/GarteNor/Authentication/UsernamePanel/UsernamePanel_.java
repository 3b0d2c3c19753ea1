/*
 * Collects a username on the sign-in screen, checks it, optionally remembers it in the application
 * properties and passes it to the main screen. Setup takes two steps: the constructor, then
 * _UsernamePanel_(), which creates the field, checkbox and button and registers the panel as
 * listener of the button, the field and itself. The create event then lays those controls out, and
 * the listener callbacks route events to handlers by comparing object references. reset() fills
 * the form from the saved property, nextBtn_onClick writes or removes that property, and destroy()
 * unregisters the listeners through _D_UsernamePanel_().
 */
package GarteNor.Authentication.UsernamePanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.CheckBoxPanel.CheckBoxPanel_;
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
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.TextObfuscator;

public class UsernamePanel_ extends ScrollableTablePanel implements ContainerListener,ValueControlActionListener{ 

    /**
     * Assigned in _UsernamePanel_() and used for strings, styles, images, error messages and
     * properties, so every handler below needs that call to have run first.
     */
    public GarteNor_ _GarteNor;//To hold the current instance of the application.     
    public BackgroundButtonControl nextBtn;
    public CheckBoxPanel_ rememberCheckBox;
    public EditControl usernameField;

    /**
     * Instantiates a new UsernamePanel_.
     * @param application the UIApplication instance for this application
     * @param stylename the style name of the panel
     */
    public UsernamePanel_(UIApplication application,String stylename){
	super(application, stylename);     
    }

    /**
     * Removes the listeners and destroys the panel.
     */
    public void destroy(){
	try{
	    // _D_UsernamePanel_ dereferences nextBtn and usernameField, so destroying a panel whose
	    // _UsernamePanel_() never ran fails with a NullPointerException, which is wrapped below.
	    _D_UsernamePanel_();
	    super.destroy();
	}catch (Throwable _Tex){
	    throw new VScriptRuntimeException("destroy",_Tex);
	}
    }

    /**
     * Removes the listeners registered by _UsernamePanel_.
     */
    public UsernamePanel_ _D_UsernamePanel_(){
	try{
	    // Undoes the three addListener calls in _UsernamePanel_() one for one.
	    nextBtn.removeListener(this);
	    usernameField.removeListener(this);
	    removeListener(this);
	}catch (Throwable _Tex){
	    throw new VScriptRuntimeException("_D_UsernamePanel_",_Tex);
	}
	return this;
    }

    /**
     * Creates the child controls and registers the listeners.
     */
    public UsernamePanel_ _UsernamePanel_(){
	try{
	    // The cast needs getApplication() to return a GarteNor_. Any other UIApplication
	    // makes it throw, and the error is wrapped in VScriptRuntimeException like any other
	    // failure here.
	    _GarteNor = (GarteNor_)getApplication();
	    // The layout built on the create event adds these three controls, so they must exist
	    // before that event is handled.
	    usernameField = new EditControl(getApplication(),"usernameField");
	    rememberCheckBox = new CheckBoxPanel_(getApplication(),"rememberCheckBox")._CheckBoxPanel_();
	    nextBtn = new BackgroundButtonControl(getApplication(),"nextBtn");
	    nextBtn.addListener(this);
	    usernameField.addListener(this);
	    // The panel listens to itself, so its own create and activate events reach onCreate and
	    // onActivate below.
	    addListener(this);
	    _I_ScrollableTablePanel();
	}catch (Throwable _Tex){
	    throw new VScriptRuntimeException("_UsernamePanel_",_Tex);
	}
	return this;
    }
    
    /**
     * Rules are checked in order, and the first one that fails shows its message and returns
     * false, so at most one message appears; e.g. a 30-character name skips the empty check and
     * stops at the 25-character limit. Length is measured on the untrimmed text, so spaces count.
     */
    public boolean validateForm() {
		try {
			String username = usernameField.getText();
			if (username.length() == 0) {
				_GarteNor
						.showErrorMessage(_GarteNor.Strings.errorMessageSignInUsernameRequired.getString());
				return false;
			} else if (username.length() > 25) {
				_GarteNor
						.showErrorMessage(_GarteNor.Strings.errorMessageSignInUsernameMaxChars.getString());
				return false;
			} else if (!_GarteNor.validateFieldValue(username, false)){
				_GarteNor
						.showErrorMessage(_GarteNor.Strings.errorMessageSignInUsernameInvalidChars.getString());
				return false;
			}
			return true;
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("validateForm", _Tex);
		}
	}

    /**
     * Returns the raw text; unlike nextBtn_onClick, it does not trim it.
     */
    public String getUsername(){
		try {
			return usernameField.getText();
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("getUsername", _Tex);
		}
	}
        
    public void onFocusLost(Control control){
    }
    
    public void onFocusGained(Control control){
    }
    
    /**
     * Dispatch compares references, so only this panel's own nextBtn reaches the handler.
     */
    public void onClick(Control control){
	if (control == nextBtn) nextBtn_onClick(control);
    }
    
    public void onValueChange(Control control){
	if (control == usernameField) usernameField_onValueChange(control);
    }
    
    public void UsernamePanel__onActivate(Container container){
	try{
	     // Focus is set only on BlackBerry devices; other platforms keep whatever focus the
	     // toolkit gives.
	     if( ApplicationDevice.isBlackberry() )usernameField.setFocus();
	}catch (Throwable _Tex){
	   throw new VScriptRuntimeException("UsernamePanel__onActivate",_Tex);
	}
    }
    
    /**
     * Rows built: a white authPanel holding a banner (label plus lock image) above the form
     * (field, then checkbox with its label), and below it the button panel, added with both fills.
     */
    public void UsernamePanel__onCreate(Container container){
	try{
		setColumnWidth(0,0,1);
		TablePanel authPanel = new TablePanel(getApplication(),"authPanel");
		authPanel.setRowHeight(0,1,5);
		authPanel.startNewRow();
		authPanel.setHGap(30);
		authPanel.setColumnWidth(0,2,100);
		authPanel.setBackColor(ApplicationColors.White);
		TablePanel bannerPanel = new TablePanel(getApplication(),"bannerPanel"); 
		LabelControl bannerLabel = new LabelControl(getApplication(),"bannerLabel");
		bannerLabel.setFont(_GarteNor.defaultStyle.largeBannerFont);
		bannerLabel.setForeColor(ApplicationColors.Black);
		bannerLabel.setText(_GarteNor.Strings.labelSignInBanner.getString());
		bannerPanel.add(bannerLabel);
		ImageControl lockPict = new ImageControl(getApplication(),"lockPict");
		lockPict.setImage(_GarteNor.Images.iconLock.getImage());
		bannerPanel.add(lockPict, "valign=top");
		authPanel.add(bannerPanel);
		authPanel.startNewRow();
		TablePanel formPanel = new TablePanel(getApplication(),"formPanel");
		formPanel.setVGap(5);
		formPanel.setColumnWidth(0,0,1);
		// Touch platforms get correction and capitalization modes set to 0, and other devices get
		// input mode 0 instead.
		if( ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid()){
		    usernameField.setCorrectionMode(0);
		    usernameField.setCapitalizationMode(0);
		 }else{
		     usernameField.setInputMode(0);
		 }
		usernameField.setFont(_GarteNor.defaultStyle.largeLabelFont);
		formPanel.add(usernameField, "hfill=fill");
		formPanel.startNewRow();
		TablePanel rememberPanel = new TablePanel(getApplication(),"rememberPanel");
		rememberPanel.setInsets(0,0,10,0);
		rememberPanel.add(rememberCheckBox, "valign=top");
		LabelControl label = new LabelControl(getApplication(),"label");
		label.setFont(_GarteNor.defaultStyle.largeLabelFont);
		label.setText("Remember me");
		rememberPanel.add(label, "valign=bottom,hfill=fill");
		formPanel.add(rememberPanel, "hfill=fill");	
		authPanel.add(formPanel, "hfill=fill");
		add(authPanel);
		startNewRow();
		// _ButtonPanelEx_() is chained before any other call because setLineMargin, setMargin and
		// addButton use the inner panels and _GarteNor it creates.
		ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(),"buttonPanel")._ButtonPanelEx_();
		buttonPanel.setLineMargin(20);
		buttonPanel.setMargin(30);
		// nextBtn is the first button added, so addButton gives it the blue backgrounds reserved
		// for buttonCount 0.
		buttonPanel.addButton(nextBtn, "SIGN IN");
		add(buttonPanel, "hfill=fill,vfill=fill");
	}catch (Throwable _Tex){
	  throw new VScriptRuntimeException("UsernamePanel__onCreate",_Tex);
	}
    }
    public void applyVisualStyle(Widget widget,Stylizable stylizable){
    }
    
    /**
     * Nothing happens unless validateForm passes. The trimmed name is stored only when it is
     * non-empty and the box is checked; otherwise the property is removed, so unchecking the box
     * clears an earlier saved name. The same trimmed name is then handed to the main screen.
     */
    public void nextBtn_onClick(Control control){
	try{
		if(validateForm()){
			String username = usernameField.getText().trim();
			if( username.length() > 0 && rememberCheckBox.getChecked()){
				_GarteNor.getProperties().setString("SHAREBUILDER_USERNAME", TextObfuscator.encode(username));
			}else{
				_GarteNor.getProperties().removeProperty("SHAREBUILDER_USERNAME");
			}
			_GarteNor.mainScreen.GetUserAuthenticationState(username);
		}
	}catch (Throwable _Tex){
	 throw new VScriptRuntimeException("nextBtn_onClick",_Tex);
	}
    }
    public void onCreate(Container container){
	if (container == this) UsernamePanel__onCreate(container);
    }
    public void onOpen(Container container){
    }
    public void onClose(Container container){
    }
    public void onDeactivate(Container container){
    }
    public void onActivate(Container container){
	if (container == this) UsernamePanel__onActivate(container);
    }
    
    /**
     * The null default marks a missing key: the field is then emptied and the box unchecked, so
     * the form always matches whether a name is saved.
     */
    public void reset(){
		try {
			String savedUsername = _GarteNor.getProperties().getString("SHAREBUILDER_USERNAME", null);
			if (savedUsername != null){
				usernameField.setText(TextObfuscator.decode(savedUsername));
				rememberCheckBox.setChecked(true);
			} else {
				usernameField.setText("");
				rememberCheckBox.setChecked(false);
			}
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("reset", _Tex);
		}
	}
    
    public void usernameField_onValueChange(Control control){
	try{
		String username = usernameField.getText();
		// Applies the same 25-character limit as validateForm; a 27-character entry keeps its
		// first 25. If setText raises this event again, the text is then 25 long and nothing
		// changes.
		if(username.length() > 25)usernameField.setText(username.substring(0, 25));
	}catch (Throwable _Tex){
	  throw new VScriptRuntimeException("usernameField_onValueChange",_Tex);
	}
    }
    
}
