/*
 * Shows the confirmation message returned after an order is created, with a "NEW TRADE" button
 * that starts another order. `_ConfirmOrderPanel_` must run first: it builds the rich label, the
 * button and the inner table. It also registers this object as listener on itself and on both
 * controls, so `onCreate`, `onClick` and `onSelection` route back to the handlers here. `update`
 * fills the label from the first create-order response row, resizes its row and sends an analytics
 * event. `destroy` removes the same three listeners before the base class tears down.
 */
package GarteNor.Trade.ConfirmOrderPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ConfirmOrderPanel_ extends com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel implements com.telrebex.application.toolkit.ui.ContainerListener, com.telrebex.application.toolkit.ui.control.ControlActionListener, com.telrebex.application.toolkit.ui.control.RichTextActionListener
{

	public com.telrebex.application.toolkit.ui.control.RichLabelControl messageLabel;

	public com.telrebex.application.toolkit.ui.control.BackgroundButtonControl newTradeBtn;

	public com.telrebex.application.toolkit.ui.panel.TablePanel orderPanel;

	public GarteNor.GarteNor_ _GarteNor;

	/**
	 * Only calls the base constructor, so every field stays null until `_ConfirmOrderPanel_` is
	 * called on the new instance.
	 */
	public ConfirmOrderPanel_(com.telrebex.application.toolkit.ui.UIApplication app, java.lang.String name)
	{
		super(app, name);
	}

	public void destroy()
	{
		try
		{
			// Listeners are dropped before `super.destroy()`, mirroring the three `addListener`
			// calls in `_ConfirmOrderPanel_`.
			_D_ConfirmOrderPanel_();

			super.destroy();

		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("destroy",e);
		}
	}

	public ConfirmOrderPanel_ _D_ConfirmOrderPanel_()
	{
		try
		{
			removeListener(this);
			newTradeBtn.removeListener(this);
			messageLabel.removeListener(this);
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_D_ConfirmOrderPanel_",e);
		}
	}

	public ConfirmOrderPanel_ _ConfirmOrderPanel_()
	{
		try
		{
			// The cast fails if the application is not a `GarteNor_`, and that failure surfaces as
			// a `VScriptRuntimeException` tagged "_ConfirmOrderPanel_".
			_GarteNor = (GarteNor.GarteNor_) getApplication();
			// The same 95 is passed to `percentsToPixels` in `update` when the label's height is
			// measured, so the two values should change together.
			messageLabel = _GarteNor.createAutoFormatRichLabel(95		);
			newTradeBtn = new com.telrebex.application.toolkit.ui.control.BackgroundButtonControl(getApplication(),"newTradeBtn");
			orderPanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(),"orderPanel");
			// Registering on itself is what makes the container call `onCreate`, which lays out
			// the panel only when the container is this panel.
			addListener(this);
			newTradeBtn.addListener(this);
			messageLabel.addListener(this);
			_I_ScrollableTablePanel();
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_ConfirmOrderPanel_",e);
		}
	}

	public void onSelection(com.telrebex.application.toolkit.ui.control.RichLabelControl control, java.lang.String tag, java.lang.String selection, java.lang.String attributes)
	{
		// Events are dispatched by object identity, so only selections in `messageLabel` reach the
		// handler.
		if (control == messageLabel)
		{messageLabel_onSelection(control, tag, selection, attributes);
		}
	}

	public void onFocusLost(com.telrebex.application.toolkit.ui.control.Control ctrl)
	{	
	}

	public void onFocusGained(com.telrebex.application.toolkit.ui.control.Control ctrl)
	{	
	}

	public void onClick(com.telrebex.application.toolkit.ui.control.Control ctrl)
	{
		if (ctrl == newTradeBtn)
		{newTradeBtn_onClick(ctrl);
		}
	}

	public void ConfirmOrderPanel__onCreate(com.telrebex.application.toolkit.ui.Container container)
	{
		try
		{
			setColumnWidth(0, 2, 100);
			TitleHeaderPanel_ formHeaderPanel = new TitleHeaderPanel_(this.getApplication(),"formHeaderPanel")._TitleHeaderPanel_();
			formHeaderPanel.titleLabel.setText("Order Confirmation");
			add(formHeaderPanel, "hfill=fill");
			startNewRow();
			orderPanel.setBackColor(com.telrebex.application.toolkit.ui.ApplicationColors.White);
			orderPanel.setVGap(5);
			orderPanel.setHGap(10);
			orderPanel.setColumnWidth(0, 2, 100);
			// `messageLabel` sits in the first row of `orderPanel`; `update` later sets that row's
			// height from the label's text.
			orderPanel.add(messageLabel, "hfill=fill,vfill=fill");
			add(orderPanel, "hfill=fill, vfill=fill");
			startNewRow();
			ButtonPanelEx_ buttonPanel =  new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
			// The button margin is 20 on BlackBerry devices and 30 on every other device.
			buttonPanel.setMargin(com.telrebex.application.toolkit.ui.ApplicationDevice.isBlackberry() ? 20 : 30);
			buttonPanel.setLineMargin(10);
			buttonPanel.addButton(newTradeBtn, "NEW TRADE");
			add(buttonPanel, "hfill=fill,vfill=fill");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("ConfirmOrderPanel__onCreate",e);
		}
	}

	public void applyVisualStyle(com.telrebex.application.toolkit.ui.Widget w, com.telrebex.application.toolkit.ui.styles.Stylizable style)
	{	
	}

	public void messageLabel_onSelection(com.telrebex.application.toolkit.ui.control.RichLabelControl c, java.lang.String tag, java.lang.String selection, java.lang.String attributes)
	{
		try
		{
			// Any selection in the message opens the same hidden FAQ entry; the tag, selection and
			// attributes are not used.
			_GarteNor.mainScreen.getHiddenFaq("FMOBHIDE02");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("messageLabel_onSelection",e);
		}
	}

	public void newTradeBtn_onClick(com.telrebex.application.toolkit.ui.control.Control c)
	{
		try
		{
			// The order entry panel is cleared before the order workflow is restarted with a null
			// argument.
			_GarteNor.enterOrderPanel.reset();
			_GarteNor.mainScreen.initiateOrderWorkflow(null);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("newTradeBtn_onClick",e);
		}
	}

	public void onCreate(com.telrebex.application.toolkit.ui.Container c)
	{
		if (c == this)
		{ConfirmOrderPanel__onCreate(c);
		}
	}

	public void onOpen(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void onClose(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void onDeactivate(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void onActivate(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void update()
	{
		try
		{
			 com.telrebex.common.toolkit.bl.datasource.DataRow row;
			// Only the first response row is read; if there is none, the label keeps its earlier
			// text and height, but `refresh` and the analytics event still run.
			row = _GarteNor.vrpcCreateOrder.CreateOrderResponsePackage.getRowSet().first();
			if ( row != null )
			{
				String message = _GarteNor.vrpcCreateOrder.CreateOrderResponsePackage.CreateOrderConfirmation.getStringValue(row);
				
				messageLabel.setText(_GarteNor.tagify(message));
				// Row height is the label's preferred height at the 95 width plus 50 pixels, e.g.
				// a preferred height of 120 gives a row of 170.
				orderPanel.setRowHeight(0, 1, messageLabel.getPreferedHeight(_GarteNor.percentsToPixels(95)) + 50);
			}
			refresh();
			
			//Analytics
			String aOrderType = "Real-Time Trade - ";
			if(_GarteNor.enterOrderPanel.isBuyOrder()){
				if(_GarteNor.enterOrderPanel.isExpressFundingSelected()){
					aOrderType += "Express funding";
				}
				else{
					if(_GarteNor.enterOrderPanel.isMarginBuyingPowerSelected()){
						aOrderType += "Margin";
					}else{
						aOrderType += "Buy";
					}						
				}					
			}
			else{
				aOrderType += "Sell";
			}			
			// The same order-type text is passed in two argument positions of the "Trade
			// Now:Confirmation" event.
			_GarteNor.sendAnalyticsEvent("Trade", "Trade Now:Confirmation", null, null, "event3", aOrderType, aOrderType, null, null);
					
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("update",e);
		}
	}

}
