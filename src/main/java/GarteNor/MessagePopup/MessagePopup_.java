/*
 * Shows a message with an icon and a single OK button, and the OK button hides the popup. After
 * construction, _MessagePopup_ must run before anything else, because it creates the icon, label
 * and button and registers the popup as listener for the button and for its own container events.
 * When the platform reports creation, onCreate lays out those controls, so they must already exist
 * by then. setMessage fills the label and picks the icon, and a click on OK passes through onClick
 * to okBtn_onClick. The setup, layout, teardown, click and message methods rethrow any failure as
 * a VScriptRuntimeException that carries the method's name.
 */
package GarteNor.MessagePopup;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MessagePopup_ extends Popup implements ContainerListener, ControlActionListener
{
	public GarteNor_ _GarteNor;
		
	public ImageControl  imagePic;
	public LabelControl  messageLabel;
	public BackgroundButtonControl  okBtn;

	public MessagePopup_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try 
		{
			_D_MessagePopup_();
			super.destroy();
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("destroy", exc_);
		}
	}

	/**
	 * Runs the Popup teardown first, then removes the listeners added in _MessagePopup_. If
	 * _MessagePopup_ never ran, okBtn is null, so the call fails and the error is rethrown
	 * wrapped.
	 */
	public MessagePopup_ _D_MessagePopup_()
	{
		this._D_Popup();
		
		try
		{
			okBtn.removeListener(this);
			this.removeListener(this);

		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("_D_MessagePopup_", exc_);
		}
		
		return this;
	}

	/**
	 * Creates the three controls that the layout and setMessage use, registers this object for
	 * button clicks and container events, then runs the base initialisation. It returns this so it
	 * can be chained straight after the constructor.
	 */
	public MessagePopup_ _MessagePopup_()
	{
		try
		{
			_GarteNor = (GarteNor_)this.getApplication();
			messageLabel = new LabelControl(this.getApplication(), "messageLabel");
			imagePic = new ImageControl(this.getApplication(), "imagePic");
			okBtn = new BackgroundButtonControl(this.getApplication(), "okBtn");
			
			okBtn.addListener(this);
			
			this.addListener(this);
			
			this._I_Popup();

		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("_MessagePopup_", exc_);
		}
		
		return this;
	}

	public void onFocusLost(Control c){}
	public void onFocusGained(Control c){}
	/**
	 * Dispatches by identity, so clicks reported for any control other than okBtn are ignored.
	 */
	public void onClick(Control c)
	{
		if (c == okBtn)
		{
			this.okBtn_onClick(c);
		}
	}

	/**
	 * Builds a rounded, coloured table with the icon beside the label in the first row and a
	 * button bar in the next, and centres it in the popup. It relies on imagePic, messageLabel and
	 * okBtn having been created by _MessagePopup_.
	 */
	public void MessagePopup__onCreate(com.telrebex.application.toolkit.ui.Container c)
	{
		try
		{
			this.setColumnWidth(0,0,1);
			
			TablePanel popupPanel = new TablePanel(this.getApplication(), "popupPanel");
			popupPanel.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));
			
			popupPanel.setColumnWidth(0,2,80);
	
			popupPanel.setVGap(5);
			popupPanel.setHGap(5);
			
			TablePanel messagePanel = new TablePanel(this.getApplication(), "messagePanel");
			messagePanel.setHGap(5);
			messagePanel.setVGap(5);
			
			messagePanel.add(imagePic, "valign=top");
			messagePanel.add(messageLabel);
			
			messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
			messageLabel.setWordWrapWidth(2,60);
			
			popupPanel.add(messagePanel);	
			popupPanel.setRowHeight(0,0,1);	
			
			popupPanel.startNewRow();
			
			// The button bar is created and initialised in one chained expression before okBtn is
			// placed in it with the caption OK.
			ButtonPanelEx_ buttonPanel = (new ButtonPanelEx_(this.getApplication(), "buttonPanel"))._ButtonPanelEx_();
			buttonPanel.updateForPopup(true);
			buttonPanel.addButton(okBtn,"OK");
			
			popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");	
			
			this.add(popupPanel, "halign=center,valign=center");
			
			this.setRowHeight(0,0,1);
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("MessagePopup__onCreate", exc_);
		}
	}

	public void applyVisualStyle(Widget container, Stylizable vs)
	{
			
	}

	public void okBtn_onClick(com.telrebex.application.toolkit.ui.control.Control c)
	{
		try
		{
			// Hiding is all the OK button does, and no result is passed back to whoever opened the
			// popup.
			this.hide(0);
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("okBtn_onClick", exc_);
		}
	}

	public void onCreate(com.telrebex.application.toolkit.ui.Container c)
	{
		// Only creation of this popup itself triggers the layout, not creation of other containers
		// that report to this listener.
		if (c == this)
		{
			this.MessagePopup__onCreate(c);
		}
	}

	public void onOpen(com.telrebex.application.toolkit.ui.Container c){}
	public void onClose(com.telrebex.application.toolkit.ui.Container c){}
	public void onDeactivate(Container c){}
	public void onActivate(Container c){}
	
	public void setMessage(String msg, int type)
	{
		try
		{
			// The Java literal here is a backslash followed by n, so that two-character sequence
			// is what gets passed to replace, with an empty replacement.
			String formatedMsg = StringUtils.replace(msg, "\\n", "");
			
			messageLabel.setText(formatedMsg); 
			
			// 0 = info, 1 = warning, 2 = error
			switch (type) 
			{
				// A type other than 0, 1 or 2 matches no case and leaves the previous icon in
				// place, although the label text has already been updated.
				case 0:
				{
					imagePic.setImage(_GarteNor.Images.iconMessageInfo.getImage());
					break;
				}
				case 1:
				{
					imagePic.setImage(_GarteNor.Images.iconMessageWarning.getImage());
					break;
				}
				case 2:
				{
					imagePic.setImage(_GarteNor.Images.iconMessageError.getImage());
					break;
				}
			}
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("setMessage", exc_);
		}
	}
}
