/*
 * Shows a question-and-answer flyout: a popup holding a title label and a rich-text body, laid
 * over a nine-part image background with a close button that hides it. Construction has two
 * phases: the constructor passes the application and name to the base popup, then _FaqFlyout_()
 * creates the controls, registers this object as listener on itself and the close button, and
 * calls _I_Popup(). The layout is built only when onCreate reports this popup as the source.
 * updateFaqContent fills both labels and refreshes, and destroy removes both listeners before base
 * teardown.
 */
package GarteNor.Help.FaqFlyout;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FaqFlyout_ extends Popup implements ContainerListener,ControlActionListener
{
	//Members
	public GarteNor_ _GarteNor;
	public BackgroundButtonControl closeBtn;
	/**
	 * Edge sizes for the nine-part background, defaulting to 5 and 32 and replaced per device in
	 * onCreate; the vertical value also pads the message panel.
	 */
	public int flyoutCapHorizontal;
	public int flyoutCapVertical;
	public LabelControl titleLabel;
	public RichLabelControl messageLabel;
	public TablePanel msgPanel;
	/**
	 * Index of the msgPanel row that holds the message label, recorded while the layout is built.
	 */
	public int messageRow;

	public FaqFlyout_(UIApplication application,String name)
	{
		super(application,name);
	}

	public void destroy()
	{
		try
		{
			// Own teardown runs before super.destroy(), so listeners are removed while this popup
			// and its button still exist; any failure is rethrown wrapped with the method name.
			_D_FaqFlyout_();
			super.destroy();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("destroy",t);
		}
	}

	public FaqFlyout_ _D_FaqFlyout_()
	{
		// Base popup teardown runs first, then the two listener registrations made in _FaqFlyout_
		// are removed.
		_D_Popup();
		try
		{
			removeListener(this);
			closeBtn.removeListener(this);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_D_FaqFlyout_",t);
		}
		return this;
	}

	public FaqFlyout_ _FaqFlyout_()
	{
		try
		{
			// The running application must be a GarteNor_, otherwise the cast fails and the error
			// is rethrown as a VScriptRuntimeException.
			_GarteNor=(GarteNor_)getApplication();
			closeBtn=new BackgroundButtonControl(getApplication(),"closeBtn");
			flyoutCapHorizontal=5;
			flyoutCapVertical=32;
			titleLabel=new LabelControl(getApplication(),"titleLabel");
			// The body label comes from the application's auto-format factory with the same 75
			// passed to the title's word-wrap width.
			messageLabel=_GarteNor.createAutoFormatRichLabel(75);
			msgPanel=new TablePanel(getApplication(),"msgPanel");
			messageRow=0;
			addListener(this);
			closeBtn.addListener(this);
			// Popup initialisation runs after the listener registration, so this popup is already
			// listening when its own events start.
			_I_Popup();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_FaqFlyout_",t);
		}
		return this;
	}
	public void onFocusLost(Control source)
	{
	}
	public void onFocusGained(Control source)
	{
	}
	public void onClick(Control control)
	{
		// Only the close button is dispatched, because it is the only control this popup listens
		// to.
		if(control==closeBtn)
		{
			closeBtn_onClick(control);
		}
	}
	public void FaqFlyout__onCreate(Container source)
	{
		try
		{
			setColumnWidth(0,0,1);
			setRowHeight(0,0,1);
			// Device caps: BlackBerry uses 3 with 12 on low-res or 19 otherwise, iPhone uses 3 and
			// 19, and Android uses 3 with 24 on high-res or 19 otherwise. Any other device keeps
			// the defaults of 5 and 32.
			if(ApplicationDevice.isBlackberry())
			{
				flyoutCapHorizontal=3;
				if(_GarteNor.isLowResDevice())
					flyoutCapVertical=12;
				else
					flyoutCapVertical=19;
			}
			else
			{
				if(ApplicationDevice.isIPhone())
				{
					flyoutCapHorizontal=3;
					flyoutCapVertical=19;
				}
				else
				{
					if(ApplicationDevice.isAndroid())
					{
						flyoutCapHorizontal=3;
						if(_GarteNor.isHighResDevice())
							flyoutCapVertical=24;
						else
							flyoutCapVertical=19;
					}
				}
			}
			TablePanel flyoutPanel=new TablePanel(getApplication(),"flyoutPanel");
			flyoutPanel.setBackground(Background.create9PartImageRectangleBackground(_GarteNor.Images.bgFlyout,flyoutCapHorizontal,flyoutCapVertical,flyoutCapVertical,flyoutCapHorizontal));
			flyoutPanel.setColumnWidth(0,0,1);
			closeBtn.setImage(_GarteNor.Images.btnFlyoutClose_u.getImage());
			closeBtn.setFocusedImage(_GarteNor.Images.btnFlyoutClose_f.getImage());
			flyoutPanel.add(closeBtn,"halign=right,valign=top");
			flyoutPanel.startNewRow();
			msgPanel.setVGap(5);
			// The fourth inset is the vertical cap plus 15, for example 19+15=34 on iPhone or
			// 32+15=47 with the defaults.
			msgPanel.setInsets(0,15,0,flyoutCapVertical+15);
			msgPanel.setColumnWidth(0,0,1);
			msgPanel.setRowHeight(0,0,1);
			titleLabel.setFont(_GarteNor.defaultStyle.largeBannerFont);
			titleLabel.setWordWrapWidth(2,75);
			titleLabel.setForeColor(ApplicationColors.Black);
			msgPanel.add(titleLabel,"hfill=fill");
			// The row opened after the title is given its own height setting and stays empty,
			// separating title from message.
			msgPanel.setRowHeight(msgPanel.startNewRow(),1,5);
			// The message label goes into a freshly started row, whose index is kept in
			// messageRow.
			messageRow=msgPanel.startNewRow();
			msgPanel.add(messageLabel,"hfill=fill,vfill=fill");
			flyoutPanel.add(msgPanel,"hfill=fill,vfill=fill");
			// The bottom row holds a button showing the empty-animation image in both states on
			// BlackBerry and Android; on other devices it holds a white panel with a 20-high
			// separator.
			if(ApplicationDevice.isBlackberry()||ApplicationDevice.isAndroid())
			{
				flyoutPanel.startNewRow();
				BackgroundButtonControl button=new BackgroundButtonControl(getApplication(),"button");
				button.setImage(_GarteNor.Images.emptyAnimation.getImage());
				button.setFocusedImage(_GarteNor.Images.emptyAnimation.getImage());
				flyoutPanel.add(button);
			}
			else
			{
				flyoutPanel.startNewRow();
				TablePanel blankPanel=new TablePanel(getApplication(),"blankPanel");
				SeparatorControl separator=new SeparatorControl(getApplication(),"separator");
				separator.setHeight(20);
				blankPanel.setBackColor(ApplicationColors.White);
				blankPanel.add(separator,"hfill=fill");
				flyoutPanel.add(blankPanel,"vfill=fill");
			}
			add(flyoutPanel,"halign=center,valign=center");
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("FaqFlyout__onCreate",t);
		}
	}
	public void applyVisualStyle(Widget source,Stylizable styleReceptor)
	{
	}
	public void closeBtn_onClick(Control source)
	{
		try
		{
			// Hides the popup rather than destroying it, so the same instance can be filled and
			// shown again.
			hide(0);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("closeBtn_onClick",t);
		}
	}
	public void onCreate(Container source)
	{
		// This popup registers itself as a container listener, so the check limits layout building
		// to its own create event.
		if(source==this)
			FaqFlyout__onCreate(source);
	}
	public void onOpen(Container source)
	{
	}
	public void onClose(Container source)
	{
	}
	public void onDeactivate(Container source)
	{
	}
	public void onActivate(Container source)
	{
	}
	public void updateFaqContent(String title,String body)
	{
		try
		{
			titleLabel.setText(title);
			// The body passes through the application's tagify before reaching the rich label;
			// refresh() then re-lays out for the new text lengths.
			messageLabel.setText(_GarteNor.tagify(body));
			refresh();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("updateFaqContent",t);
		}
	}
}
