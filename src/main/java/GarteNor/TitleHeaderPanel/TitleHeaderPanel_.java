/*
 * Builds a title bar: a tiled-image header row with a white title label and info label on the left
 * and an optional button panel on the right. _TitleHeaderPanel_ must run after construction to
 * create the child controls and register the object as its own listener. onCreate then routes this
 * panel's creation event to TitleHeaderPanel__onCreate, which builds the background and layout.
 * setHeaderButton later shows or hides the button panel and reapplies bgFullWidth, which is
 * assigned during creation, so it belongs after that step.
 */
package GarteNor.TitleHeaderPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;

public class TitleHeaderPanel_ extends com.telrebex.application.toolkit.ui.panel.TablePanel implements com.telrebex.application.toolkit.ui.ContainerListener {

	/**
	 * Header types read by setHeaderButton; any other value is handled like HEADER_TYPE_NOBUTTON.
	 */
	public static final int HEADER_TYPE_NOBUTTON = 0;
	public static final int HEADER_TYPE_BUTTON = 1;
	
 	public GarteNor_ _GarteNor;
 	public com.telrebex.application.toolkit.ui.panel.TablePanel headerPanel;
 	public com.telrebex.application.toolkit.ui.panel.TablePanel buttonPanel;
 	public com.telrebex.application.toolkit.ui.Background bgFullWidth;
 	public TitleHeaderPanel_ _this;
 	public com.telrebex.application.toolkit.ui.control.LabelControl titleLabel;
 	public com.telrebex.application.toolkit.ui.control.LabelControl infoLabel;
	
	public TitleHeaderPanel_(UIApplication app, String name) {
		super(app, name);
	}

	@Override
	public void destroy() {
		try {
		_D_TitleHeaderPanel_();
		super.destroy();
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Unregisters the self-listener added by _TitleHeaderPanel_; destroy runs this before the
	 * parent teardown.
	 */
	public TitleHeaderPanel_ _D_TitleHeaderPanel_() {
		try {
		this.removeListener(this);
		return this;
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_TitleHeaderPanel_", t);
		}
	}

	/**
	 * Initializer to call after construction: it creates headerPanel, buttonPanel and both labels,
	 * which the creation handler and setHeaderButton dereference. It also registers this object as
	 * its own listener, so creation reaches TitleHeaderPanel__onCreate. Any failure is rethrown
	 * wrapped with the method name.
	 */
	public TitleHeaderPanel_ _TitleHeaderPanel_() {
		try {
		this._GarteNor = (GarteNor_)getApplication();
		this.headerPanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(), "headerPanel");
		this.buttonPanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(), "buttonPanel");
		this.titleLabel = new com.telrebex.application.toolkit.ui.control.LabelControl(getApplication(), "titleLabel");
		this.infoLabel = new com.telrebex.application.toolkit.ui.control.LabelControl(getApplication(), "infoLabel");
		this.addListener(this);
		_I_TablePanel();
		return this;
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_TitleHeaderPanel_", t);
		}
	}

	public void TitleHeaderPanel__onCreate(Container source) {
		try {
		this.setColumnWidth(0, 0, 1);
		// use a smaller background split on low-resolution Android devices
		int bgSplitPixel = 6;
		if (ApplicationDevice.isAndroid() && this._GarteNor.isLowResDevice()) {
			bgSplitPixel = 4;
		}
		// bgSplitPixel is passed as both split values, so it is 6 and 6 normally and 4 and 4 on
		// low-res Android; the result is kept in bgFullWidth for setHeaderButton to reapply.
		this.bgFullWidth = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.bgTableHeader.getImage(), bgSplitPixel, bgSplitPixel);
		this.headerPanel.setBackground(this.bgFullWidth);

		TablePanel labelHeaderPanel = new TablePanel(this.getApplication(), "labelPanel");
		labelHeaderPanel.setHGap(10);
		this.titleLabel.setFont(this._GarteNor.defaultStyle.largeTableFont);
		this.titleLabel.setForeColor(ApplicationColors.White);

		this.infoLabel.setForeColor(ApplicationColors.White);
		labelHeaderPanel.add(this.titleLabel, "valign=center,halign=left");
		labelHeaderPanel.add(this.infoLabel, "valign=center,halign=left");
		// Both the label row and the header row take the background image's height, so the bar
		// matches the tiled image.
		labelHeaderPanel.setRowHeight(0, 1, this._GarteNor.Images.bgTableHeader.getImage().getHeight());
		this.headerPanel.add(labelHeaderPanel, "hfill=fill,vfill=fill");
		this.headerPanel.add(this.buttonPanel, "halign=right,valign=center");
		this.headerPanel.setColumnWidth(0, 0, 1);
		this.headerPanel.setColumnWidth(1, 0, 0);
		// The button panel starts hidden until setHeaderButton is called with HEADER_TYPE_BUTTON.
		this.buttonPanel.setVisible(false);
		this.headerPanel.setRowHeight(0, 1, this._GarteNor.Images.bgTableHeader.getImage().getHeight());
		this.add(this.headerPanel, "hfill=fill,vfill=fill");
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("TitleHeaderPanel__onCreate", t);
		}
	}

	public void applyVisualStyle(com.telrebex.application.toolkit.ui.Widget widget, com.telrebex.application.toolkit.ui.styles.Stylizable style) {
	}

	/**
	* Builds the header layout when this panel itself is created.
	*/
	public void onCreate(Container source) {
		// Only this panel's own creation event builds the layout; events from other containers are
		// ignored.
		if (source == this) {
			TitleHeaderPanel__onCreate(source);
		}
	}

	public void onOpen(Container source) {
	
	}

	public void onClose(Container source) {
	
	}

	public void onActivate(Container source) {
	
	}

	public void onDeactivate(Container source) {
	
	}

	
	/**
	 * Every branch reapplies bgFullWidth; only HEADER_TYPE_BUTTON adds headerButton to buttonPanel
	 * and makes it visible.
	 */
	public void setHeaderButton(int headerType, BackgroundButtonControl headerButton) {
		try {
		switch (headerType) {
			case HEADER_TYPE_NOBUTTON: {
				headerPanel.setBackground(bgFullWidth);
				buttonPanel.setVisible(false);
				break;
			}
			case HEADER_TYPE_BUTTON: {
				headerPanel.setBackground(bgFullWidth);
				// The button is right-aligned inside buttonPanel, which is itself right-aligned in
				// the header row.
				buttonPanel.add(headerButton, "halign=right");
				buttonPanel.setVisible(true);
				break;
			}
			// Unknown header types fall back to the no-button layout.
			default: {
				headerPanel.setBackground(bgFullWidth);
				buttonPanel.setVisible(false);
				break;
			}
		}
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setHeaderButton", t);
		}
	}
}
