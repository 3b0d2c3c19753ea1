/*
 * Builds a footer made of a separator line, a row of action buttons and a rounded bottom panel.
 * The constructor is followed by _ButtonPanelEx_(), which creates the inner panels and resets the
 * counters; the create event stacks them in three rows. addButton styles and places each button
 * based on buttonCount: on BlackBerry, buttons are split between leftPanel and rightPanel side by
 * side, and elsewhere they are stacked in centerPanel. updateForPopup and the margin setters
 * adjust colors and gaps, and the flags set by updateForPopup affect only buttons added after it.
 */
package GarteNor.ButtonPanelEx;

import GarteNor.Colors.Colors_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ButtonPanelEx_ extends TablePanel implements ContainerListener{

    public GarteNor_ _GarteNor;//To hold the current instance of the application.     
    public ButtonPanelEx_ _this;
    public RoundedEdgesPanel_ bottomPanel;
    public TablePanel btnPanel;
	/**
	 * Number of buttons added so far; 0 means the next button is the main one.
	 */
	public int buttonCount;
	/**
	 * Read only by addButton, on BlackBerry, when placing the first button.
	 */
	public boolean isMainButtonCentered;
	public boolean isPopup;
    public TablePanel leftPanel;
    public TablePanel linePanel;
    public TablePanel rightPanel;
    public TablePanel centerPanel;

    /**
     * Instantiates a new ButtonPanelEx_.
     * @param application the UIApplication instance for this application
     * @param stylename the style name of the panel
     */
    public ButtonPanelEx_(UIApplication application,String stylename){
	super(application, stylename);     
    }

    /**
     * Removes the listener and destroys the panel.
     */
    public void destroy(){
	try{
	    _D_ButtonPanelEx_();
	    super.destroy();
	}catch (Throwable _Tex){
	    throw new VScriptRuntimeException("destroy",_Tex);
	}
    }

    /**
     * Removes the listener registered by _ButtonPanelEx_.
     */
    public ButtonPanelEx_ _D_ButtonPanelEx_(){
	try{
	    removeListener(this);
	}catch (Throwable _Tex){
	    throw new VScriptRuntimeException("_D_ButtonPanelEx_",_Tex);
	}
	return this;
    }

    /**
     * Creates the child panels, resets the state and registers the listener.
     */
    public ButtonPanelEx_ _ButtonPanelEx_(){
	try{
	    // The inner panels are built here rather than in the create handler, so setLineMargin,
	    // setMargin and addButton, which UsernamePanel_ calls right after this method, already
	    // have panels to work on.
	    _GarteNor = (GarteNor_)getApplication();
	    linePanel = new TablePanel(getApplication(),"linePanel");
	    btnPanel = new TablePanel(getApplication(),"btnPanel");
	    bottomPanel = new RoundedEdgesPanel_(getApplication(),"bottomPanel")._RoundedEdgesPanel_();
	    leftPanel = new TablePanel(getApplication(),"leftPanel");
	    rightPanel = new TablePanel(getApplication(),"rightPanel");
		centerPanel = new TablePanel(getApplication(),"centerPanel");
		isPopup = false;
		isMainButtonCentered = false;
		buttonCount = 0;
	    addListener(this);
	    _I_TablePanel();
	}catch (Throwable _Tex){
	    throw new VScriptRuntimeException("_ButtonPanelEx_",_Tex);
	}
	return this;
    }
    
    /**
     * Row 0 is linePanel, wrapping a light grey panel with a 1-pixel separator; row 1 is btnPanel;
     * row 2 is bottomPanel.
     */
    public void ButtonPanelEx__onCreate(Container container){
	try{
		setColumnWidth(0,0,1);
		TablePanel panel = new TablePanel(getApplication(),"panel");
		panel.setColumnWidth(0,0,1);
		linePanel.setColumnWidth(0,0,1);
		SeparatorControl separator = new SeparatorControl(getApplication(),"separator");
		separator.setHeight(1);
		panel.add(separator, "hfill=fill,vfill=fill");
		panel.setBackColor(Colors_.INGLightGrey);
		linePanel.add(panel, "hfill=fill,vfill=fill");
		add(linePanel, "hfill=fill,vfill=fill");
		linePanel.setBackColor(ApplicationColors.White);
		startNewRow();
		btnPanel.setBackColor(ApplicationColors.White);
		// The index returned by startNewRow is used directly, giving btnPanel a spacer row of
		// height 12 above the button row.
		btnPanel.setRowHeight(btnPanel.startNewRow(),1, 12);
		btnPanel.startNewRow();
		// On BlackBerry, leftPanel sits in the column given the stretch width and rightPanel is
		// right-aligned beside it; other devices use the single centerPanel.
		if(ApplicationDevice.isBlackberry()){
			btnPanel.add(leftPanel, "halign=left,hfill=fill");
			btnPanel.add(rightPanel, "halign=right");
			leftPanel.setColumnWidth(0, 0, 1);
			btnPanel.setColumnWidth(0, 0, 1);
			btnPanel.setColumnWidth(1, 0, 0);
		}else{
			btnPanel.setColumnWidth(0, 0, 1);
			centerPanel.setColumnWidth(0,0,1);
			btnPanel.add(centerPanel, "halign=center,hfill=fill");
		}
		add(btnPanel, "hfill=fill,vfill=fill");
		startNewRow();
		add(bottomPanel, "hfill=fill,vfill=fill");
	}catch (Throwable _Tex){
	  throw new VScriptRuntimeException("ButtonPanelEx__onCreate",_Tex);
	}
    }
    
	/**
	 * Captions are trimmed before display. The first button gets the blue backgrounds and every
	 * later one gets grey, e.g. "SIGN IN" added first is blue.
	 */
	public void addButton(BackgroundButtonControl button, String buttonCaption) {
		try {
			button.setText(buttonCaption.trim());
			if (buttonCount == 0) {
				button.setBackground(_GarteNor.BlueButtonBackground_u);
				button.setFocusedBackground(_GarteNor.BlueButtonBackground_f);
			} else {
				button.setBackground(_GarteNor.GreyButtonBackground_u);
				button.setFocusedBackground(_GarteNor.GreyButtonBackground_f);
			}
			if ( ApplicationDevice.isBlackberry() ) {
				// BlackBerry spacing is 12 for multi-word captions or low-resolution devices and
				// 25 otherwise; "SIGN IN" contains a space, so it gets 12.
				if (buttonCaption.trim().indexOf(" ") > -1) {
					button.setHorizontalSpacing(12);
				} else if (_GarteNor.isLowResDevice()) {
					button.setHorizontalSpacing(12);
				}else {
					button.setHorizontalSpacing(25);
				}
				if (isPopup) {
					button.setFont(_GarteNor.defaultStyle.buttonFont);
				} else {
					button.setFont(_GarteNor.defaultStyle.buttonFont);
				}
				// The first button goes to rightPanel, or centered in leftPanel when
				// isMainButtonCentered is set; later buttons go left-aligned into leftPanel, and
				// the third button (buttonCount 2) changes leftPanel's column widths.
				if (buttonCount == 0) {
					if (isMainButtonCentered) {
						leftPanel.add(button,"halign=center");
					} else {
						rightPanel.add(button,"halign=right");
					}
				} else {
					leftPanel.add(button, "halign=left");
					if (buttonCount == 2) {
						leftPanel.setColumnWidth(0, 0, 0);
						leftPanel.setColumnWidth(1, 0, 1);
					}
				}
			} else {
				button.setFont(_GarteNor.defaultStyle.buttonFont);
				// Every button after the first is preceded by a spacer row of height 12, so
				// buttons stack vertically.
				if (buttonCount > 0) {
					centerPanel.setRowHeight(centerPanel.startNewRow(), 1, 12);
					centerPanel.startNewRow();
				}
				centerPanel.add(button, "halign=center,hfill=fill");
			}
			// The count is raised after placement, so the checks above see how many buttons were
			// added before this one.
			buttonCount++;
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("addButton", _Tex);
		}
	}
    
    public void applyVisualStyle(Widget widget,Stylizable stylizable){
    }
    
    public void onCreate(Container container){
		if (container == this) ButtonPanelEx__onCreate(container);
    }
    public void onOpen(Container container){
    }
    public void onClose(Container container){
    }
    public void onDeactivate(Container container){
    }
    public void onActivate(Container container){
    }
    
    /**
     * Sets the left and right margin for the button line
     * @param Margin in pixels
     */
    public void setLineMargin(int Margin){
		try {
			linePanel.setHGap(Margin);
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("setLineMargin", _Tex);
		}
	}
    
    /**
     * Sets the left and right margin for the buttons
     * @param Margin in pixels
     */
    public void setMargin(int Margin){
		try {
			// BlackBerry side panels get 10 less than the requested margin, e.g. 30 gives 20 and
			// the popup value 10 gives 0.
			if (ApplicationDevice.isBlackberry()) {
				leftPanel.setHGap(Margin - 10);
				rightPanel.setHGap(Margin - 10);
			} else {
				centerPanel.setHGap(Margin);
			}
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("setMargin", _Tex);
		}
	}
    
    /**
     * Updates the button panel when used in a popup screen
     * @param isButtonCentered Indicates if the main button will be centered horizontally
     */
    public void updateForPopup(boolean isButtonCentered){
		// The flags change only later addButton calls; buttons already added keep their placement.
		// Then the colors change, the rounded bottom panel is hidden, the margins are reset and
		// the panel is refreshed.
		try {
			isPopup = true;
			isMainButtonCentered = isButtonCentered;
			linePanel.setBackColor(Colors_.INGBgTable);
			btnPanel.setBackColor(Colors_.INGBgTable);
			bottomPanel.setVisible(false);
			setMargin(10);
			setLineMargin(0);
			refresh();
		} catch (Throwable _Tex) {
			throw new VScriptRuntimeException("updateForPopup", _Tex);
		}
	}
}
