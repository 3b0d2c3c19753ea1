/*
 * Builds a help screen showing one help topic: a "HELP" header banner, then a scrollable body with
 * a title, one wrapped paragraph and a rounded bottom panel, all on a black background. Callers
 * create it with the constructor, then call _HelpScreen_. That method makes the child controls and
 * registers the screen as its own container, screen and back-button listener. When the screen
 * reports its own creation, HelpScreen__onCreate lays everything out using the topic held by the
 * application's help category panel. The back button closes the screen, and destroy removes the
 * listeners before the base teardown. Every step rethrows failures as VScriptRuntimeException
 * tagged with the method name.
 */
package GarteNor.Help.HelpScreen;

import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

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
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.StackPanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * The screen listens to itself, and all its screen-level callbacks are empty, so only creation,
 * back-button clicks and style requests do anything.
 */
public class HelpScreen_ extends Screen implements ContainerListener, ScreenListener, ControlActionListener, StyleCallbackListener {
	/**
	 * Only passes arguments to the base class; every field stays null until _HelpScreen_ runs, and
	 * addContent and HelpScreen__onCreate depend on that having happened.
	 */
	public HelpScreen_(UIApplication arg_application, String screenName) {
		super(arg_application, screenName);
	}
    
	@Override
	public void onStartOrientationChange(Screen screen, int arg_targetOrientation) {
	}
	@Override
	public void onOrientationLayoutChange(Screen screen, int arg_newOrientation) {
	}
	@Override
	public void onEndChangeToFullScreen(Screen screen, Container arg_payload) {
	}
	@Override
	public void onInputEvent(Screen screen, InputEvent arg_ev) {
	}
	@Override
	public void onScreenKeyboardVisibilityChange(Screen screen, boolean arg_visible) {
	}
	@Override
	public void onScreenOrientationChange(Screen screen, int arg_newOrientation) {
	}
	@Override
	public void onScreenOrientationChange(Screen screen, int arg_width, int arg_height) {
	}
	@Override
	public void onMenuDisplay(Screen screen) {
	}
	@Override
	public void onEndChangeFromFullScreen(Screen screen, Container arg_payload) {
	}
	@Override
	public void onEndOrientationChange(Screen screen, int arg_newOrientation) {
	}
	@Override
	public void onBeginChangeToFullScreen(Screen screen, Container arg_payload) {
	}
	@Override
	public void onBeginChangeFromFullScreen(Screen screen, Container arg_payload) {
	}
	/**
	 * Set by _HelpScreen_ from the owning application; supplies the default style, the device
	 * width and the help topic content.
	 */
	public GarteNor_ _GarteNor;
	public HeaderPanel_ headerPanel;
	public BackgroundButtonControl backBtn;
	public LabelControl titleLabel;
	/**
	 * Single-column scroll area whose rows are, in order, the title panel, one row per addContent
	 * call and the bottom panel.
	 */
	public ScrollableTablePanel bodyPanel;
    
    /**
     * Removes this screen's own listeners first, then runs the base teardown; a failure in either
     * is wrapped under "destroy".
     */
    public void destroy() {
        try {
            _D_HelpScreen_();
            super.destroy();
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "destroy", e );
        }
    }

    /**
     * _D_Screen runs outside the try, so its failures are not rewrapped here; the three removals
     * mirror the registrations in _HelpScreen_ and need backBtn to be non-null.
     */
    public HelpScreen_ _D_HelpScreen_() {
        _D_Screen();
        try {
            backBtn.removeListener(this);
            removeListener((ScreenListener)this);
            removeListener((ContainerListener)this);
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "_D_HelpScreen_", e );
        }
        return this;
    }
    
    /**
     * Returns this so it can be chained onto the constructor, as HeaderPanel_ and
     * RoundedEdgesPanel_ are chained below.
     */
    public HelpScreen_ _HelpScreen_() {
        try {
            // Fails with a wrapped ClassCastException if the owning application is not a
            // GarteNor_.
            _GarteNor = (GarteNor_)getApplication();
            this.headerPanel = (new HeaderPanel_(this.getApplication(), "headerPanel"))._HeaderPanel_();
            this.backBtn = new BackgroundButtonControl(this.getApplication(), "backBtn");
            this.titleLabel = new LabelControl(this.getApplication(), "titleLabel");
            this.bodyPanel = new ScrollableTablePanel(this.getApplication(), "bodyPanel");
            backBtn.addListener(this);
            addListener((ContainerListener)this);
            addListener((ScreenListener)this);
            // Runs last, so the fields and listener registrations above are already in place for
            // whatever it triggers.
            _I_Screen();
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "_HelpScreen_", e );
        }
        return this;
    }
    
    /**
     * Appends one paragraph: a wrapped label in a white table panel with 10 horizontal and 5
     * vertical gaps. It is called once during creation with the topic body; a later call lands
     * below the bottom panel, because that panel is added after the body.
     */
    public void addContent(String value) {
        try {
            LabelControl label = null;
            TablePanel paraPanel = null;
            label = new LabelControl(getApplication(), "label");
            label.setFont((_GarteNor.defaultStyle).largeLabelFont);
            label.setWordWrapWidth(2, 94);
            label.setText(value);
            paraPanel = new TablePanel(getApplication(), "paraPanel");
            paraPanel.setHGap(10);
            paraPanel.setVGap(5);
            paraPanel.setColumnWidth(0, 0, 1);
            paraPanel.setBackground(Background.createColorRectangleBackground(ApplicationColors.White));
            paraPanel.add(label, "hfill=fill,vfill=fill");
            // Starting a new row first keeps each paragraph on its own row instead of beside the
            // previous row's content.
            bodyPanel.startNewRow();
            bodyPanel.add(paraPanel, "hfill=fill,vfill=fill");
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "addContent", e );
        }
    }
    
    public void backBtn_onClick(Control btn) {
        try {
            close();
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "backBtn_onClick", e );
        }
    }

    public void onFocusLost(Control control) {
    }

    public void onFocusGained(Control control) {
    }

    /**
     * Only clicks from backBtn are handled; clicks from any other control are ignored.
     */
    public void onClick(Control control) {
    	if (control == backBtn) {
            backBtn_onClick(control);
    	}
    }

    public void onCreate(Container container) {
    	// Only the screen's own creation triggers the layout; creation events from other
    	// containers are ignored.
    	if (container == this) {
            HelpScreen__onCreate(container);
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
    	// Styles are applied only when the widget is this screen.
    	if (widget == this) {
            HelpScreen__applyVisualStyle(widget, triggerAction);
    	}
    }

    public void HelpScreen__applyVisualStyle(Widget widget, Stylizable triggerAction) {
        try {
            // The trigger is given the application's default style, the same style object whose
            // fonts are used for the labels.
            triggerAction.applyVisualStyle(_GarteNor.defaultStyle);
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "HelpScreen__applyVisualStyle", e );
        }
    }

    /**
     * Adds the header first and the stack panel last, so the header sits above the scrolling body.
     */
    public void HelpScreen__onCreate(Container container) {
        try {
            SeparatorControl separator = null;
            String category = null;
            String title = null;
            String body = null;
            RoundedEdgesPanel_ bottomPanel = null;
            TablePanel titlePanel = null;
            StackPanel stackPanel = null;
            int row = 0;
            setSupportedScreenOrientations(ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_TOP);
            setBackground(Background.createColorRectangleBackground(ApplicationColors.Black));
            add(headerPanel, "hfill=fill");
            headerPanel.setScreenBannerText("HELP");
            bodyPanel.setColumnWidth(0, 0, 1);
            titlePanel = new TablePanel(getApplication(), "titlePanel");
            titlePanel.setHGap(10);
            titlePanel.setColumnWidth(0, 0, 1);
            titlePanel.setBackground(Background.createColorRectangleBackground(ApplicationColors.White));
            titleLabel.setFont((_GarteNor.defaultStyle).bannerFont);
            titleLabel.setForeColor(ApplicationColors.Black);
            // The wrap width follows the device: for example, a device width of 320 gives 300.
            titleLabel.setWordWrapWidth(1, (_GarteNor.deviceWidth - 20));
            titlePanel.add(titleLabel, "hfill=fill,vfill=fill");
            // The row returned by startNewRow gets a set height but no content, leaving a gap
            // before the separator, which goes on the next row.
            titlePanel.setRowHeight(titlePanel.startNewRow(), 1, 5);
            titlePanel.startNewRow();
            separator = new SeparatorControl(getApplication(), "separator");
            separator.setHeight(5);
            titlePanel.add(separator);
            bodyPanel.add(titlePanel, "hfill=fill,vfill=fill");
            // Each of these reads asks for the current help category panel, and the values are
            // copied once, so the screen keeps showing that topic after it is built.
            category = _GarteNor.getHelpCategoryPanel().category;
            title = _GarteNor.getHelpCategoryPanel().title;
            body = _GarteNor.getHelpCategoryPanel().body;
            titleLabel.setText(title);
            addContent(body);
            bodyPanel.startNewRow();
            bottomPanel = (new RoundedEdgesPanel_(getApplication(), "bottomPanel"))._RoundedEdgesPanel_();
            bodyPanel.add(bottomPanel, "hfill=fill,vfill=fill");
            stackPanel = new StackPanel(getApplication(), "stackPanel");
            stackPanel.add(bodyPanel);
            // bodyPanel is the stack's only child, so selecting it makes it the visible page.
            stackPanel.select(bodyPanel);
            // add returns the row index of the stack panel, which is then used to set that row's
            // height.
            row = add(stackPanel, "hfill=fill,vfill=fill");
            setRowHeight(row, 0, 1);
        }
        catch( Throwable e ) {
            throw new VScriptRuntimeException( "HelpScreen__onCreate", e );
        }
    }
}
