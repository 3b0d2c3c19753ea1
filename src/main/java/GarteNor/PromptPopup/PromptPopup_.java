/*
 * Shows a modal message with a warning icon and an optional YES / "NO, THANKS" button pair.
 * Building takes two steps: the constructor, then _PromptPopup_(), which creates the controls and
 * registers this object as listener for the popup and for noBtn. When the container reports
 * creation, onCreate lays the controls out inside a rounded panel. setMessage fills the label and,
 * in its two-argument form, adds the buttons, and a click on noBtn hides the popup. destroy()
 * removes the listeners before the superclass teardown, and every failure is rethrown as a
 * VScriptRuntimeException tagged with the method name.
 */
package GarteNor.PromptPopup;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;

public class PromptPopup_ extends com.telrebex.application.toolkit.ui.Popup implements ContainerListener, ControlActionListener
{
public GarteNor_ _GarteNor;
public com.telrebex.application.toolkit.ui.control.LabelControl messageLabel;
public com.telrebex.application.toolkit.ui.control.ImageControl imagePic;
public com.telrebex.application.toolkit.ui.control.BackgroundButtonControl noBtn;

public PromptPopup_(com.telrebex.application.toolkit.ui.UIApplication application, String name)
	{	super(application, name);
	}

public void destroy()
	{	try
		{	_D_PromptPopup_();
			// Listeners are removed first so that no events reach this object while the superclass
			// tears down.
			super.destroy();
		}
		catch(Throwable e)
		{	throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy", e);
		}
	}

public PromptPopup_ _D_PromptPopup_()
	{	_D_Popup();
		try
		{	noBtn.removeListener(this);
			// Both removals rely on _PromptPopup_() having run; if noBtn is still null, the
			// failure is wrapped and rethrown.
			removeListener(this);
			return this;
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_PromptPopup_", e); }
	}

public PromptPopup_ _PromptPopup_()
	{	try
		{	_GarteNor = (GarteNor_)getApplication();
			messageLabel = new com.telrebex.application.toolkit.ui.control.LabelControl(getApplication(), "messageLabel");
			imagePic = new com.telrebex.application.toolkit.ui.control.ImageControl(getApplication(), "imagePic");
			buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
			noBtn = new com.telrebex.application.toolkit.ui.control.BackgroundButtonControl(getApplication(), "noBtn");
			// Only noBtn is routed back to this popup; any YES button passed to setMessage is not
			// listened to here.
			noBtn.addListener(this);
			addListener(this);
			_I_Popup();
			return this;
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_PromptPopup_", e); }
	}

public void onFocusLost(com.telrebex.application.toolkit.ui.control.Control source){}
public void onFocusGained(com.telrebex.application.toolkit.ui.control.Control source){}
public void onClick(com.telrebex.application.toolkit.ui.control.Control source)
	{	if (source == noBtn) { noBtn_onClick(source); return; }
	}

public void PromptPopup__onCreate(com.telrebex.application.toolkit.ui.Container source)
	{	try
		{	setColumnWidth(0, 0, 1);
		
			int popupSize;
			// BlackBerry gets 66 and other devices 80 for the width of the inner panel's columns.
			if (com.telrebex.application.toolkit.ui.ApplicationDevice.isBlackberry())
			{	popupSize = 66;
			}
			else
			{	popupSize = 80;
			}
		
			com.telrebex.application.toolkit.ui.panel.TablePanel popupPanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(), "popupPanel");
			popupPanel.setBackground(com.telrebex.application.toolkit.ui.Background.createColorRoundedBackground(Colors_.INGBgTable));
			popupPanel.setColumnWidth(0, 2, popupSize);
			popupPanel.setVGap(5);
			popupPanel.setHGap(5);
			
			com.telrebex.application.toolkit.ui.panel.TablePanel messagePanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(), "messagePanel");
			messagePanel.setHGap(5);
			messagePanel.setVGap(5);
			
			imagePic.setImage(_GarteNor.Images.iconMessageWarning.getImage());
			messagePanel.add(imagePic, "valign=top");
			messagePanel.add(messageLabel);
			messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
			
			int i;
			// The label wraps narrower on BlackBerry (50) than elsewhere (60), matching the
			// smaller popup width chosen above.
			if (com.telrebex.application.toolkit.ui.ApplicationDevice.isBlackberry())
			{	i = 50;
			}
			else
			{	i = 60;
			}
					
			messageLabel.setWordWrapWidth(2, i);
			
					
					popupPanel.add(messagePanel);
					popupPanel.startNewRow();
					buttonPanel.updateForPopup(false);
					popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
			
			// The inner panel sits centred in the popup's single cell, whose row and column were
			// both set up with weight 1.
			add(popupPanel, "halign=center,valign=center");
			setRowHeight(0, 0, 1);
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("PromptPopup__onCreate", e); }
	}

public void applyVisualStyle(com.telrebex.application.toolkit.ui.Widget source, com.telrebex.application.toolkit.ui.styles.Stylizable data){}
public void noBtn_onClick(com.telrebex.application.toolkit.ui.control.Control source)
	{	try
		{	hide(0);
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("noBtn_onClick", e); }
	}

public void onCreate(com.telrebex.application.toolkit.ui.Container source)
	{	if (source == this) { PromptPopup__onCreate(source); return; }
	}

public void onOpen(com.telrebex.application.toolkit.ui.Container source){}
public void onClose(com.telrebex.application.toolkit.ui.Container source){}
public void onDeactivate(com.telrebex.application.toolkit.ui.Container source){}
public void onActivate(com.telrebex.application.toolkit.ui.Container source){}



public ButtonPanelEx_ buttonPanel;
	 
public void setMessage(String message)
	{	try
		{	messageLabel.setText(message);	
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setMessage", e); }
	}
	
	/**
	 * Passes the caller's button in as YES and this popup's own noBtn as "NO, THANKS", so
	 * declining always closes the popup while accepting is left to the caller.
	 */
	public void setMessage(String message, com.telrebex.application.toolkit.ui.control.BackgroundButtonControl yesBtn)
	{	try
		{	buttonPanel.updateForPopup(false);
			messageLabel.setText(message);
			buttonPanel.addButton(yesBtn, "YES");
			buttonPanel.addButton(noBtn, "NO, THANKS");
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setMessage", e); }
	}
	
}
