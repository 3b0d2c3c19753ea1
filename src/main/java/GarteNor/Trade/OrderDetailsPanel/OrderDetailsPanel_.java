/*
 * Shows the details of one trade order and lets the user start cancelling it. The panel is built
 * in two steps: the constructor, then _OrderDetailsPanel_, which creates the child panels and
 * registers this object as listener on itself and on three buttons. Container and click events
 * then come back through onCreate and onClick, which lay out the children and dispatch each button
 * to its handler. updateOrderDetails fills the sections from the vrpcGetOrderDetail results.
 * showCancelMessage and orderYesBtn_onClick both read the first row of the InitiateCancelOrder
 * response. destroy undoes the listener registrations.
 */
package GarteNor.Trade.OrderDetailsPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.RichPromptPopup.RichPromptPopup_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;
import GarteNor.Trade.AmountDetailsPanel.AmountDetailsPanel_;
import GarteNor.Trade.CancelErrorFlyout.CancelErrorFlyout_;
import GarteNor.Trade.DetailRowsPanel.DetailRowsPanel_;
import GarteNor.Trade.ExecutionPanel.ExecutionPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Acts as its own ContainerListener and ControlActionListener, so every event it handles arrives
 * through the callbacks below rather than through separate listener objects.
 */
public class OrderDetailsPanel_ extends TablePanel implements ContainerListener, ControlActionListener {
  public GarteNor_ _GarteNor;
  public DetailRowsPanel_ detailsRow;
  public ExecutionPanel_ executionDetails;
  public AmountDetailsPanel_ amountDetails;
  public LabelControl infoLabel;
  public RichPromptPopup_ orderPrompt;
  public BackgroundButtonControl orderYesBtn;
  public TitleHeaderPanel_ titlePanel;
  public BackgroundButtonControl backBtn;
  public BackgroundButtonControl cancelBtn;
  /**
   * Only calls super, so every child field stays null until _OrderDetailsPanel_ runs; the layout
   * and update methods depend on those fields.
   */
  public OrderDetailsPanel_(UIApplication application, String name){
    super(application, name);
  }

  /**
   * Listeners are removed before super.destroy tears the container down. Any failure is rethrown
   * as a VScriptRuntimeException tagged with the method name, as in every handler here.
   */
  public void destroy() {
    try {
      _D_OrderDetailsPanel_();
      super.destroy();
    } catch(Throwable e) {
      throw new VScriptRuntimeException("destroy", e);
    }
  }

  /**
   * Must be called once after the constructor and returns this, so creation chains the same way
   * the child panels are created. The children are built before this panel registers as its own
   * container listener, because OrderDetailsPanel__onCreate, reached through that listener, adds
   * them to the layout.
   */
  public OrderDetailsPanel_ _OrderDetailsPanel_() {
    try {
      _GarteNor = (GarteNor_) getApplication();
      titlePanel = new TitleHeaderPanel_(getApplication(), "titlePanel")._TitleHeaderPanel_();
      detailsRow = new DetailRowsPanel_(getApplication(), "detailsRow")._DetailRowsPanel_();
      executionDetails = new ExecutionPanel_(getApplication(), "executionDetails")._ExecutionPanel_();
      amountDetails = new AmountDetailsPanel_(getApplication(), "amountDetails")._AmountDetailsPanel_();
      infoLabel = new LabelControl(getApplication(), "infoLabel");
      cancelBtn = new BackgroundButtonControl(getApplication(), "cancelBtn");
      backBtn = new BackgroundButtonControl(getApplication(), "backBtn");
      orderPrompt = new RichPromptPopup_(getApplication(), "orderPrompt")._RichPromptPopup_();
      orderYesBtn = new BackgroundButtonControl(getApplication(), "orderYesBtn");
      backBtn.addListener(this);
      orderYesBtn.addListener(this);
      cancelBtn.addListener(this);
      this.addListener(this);
      this._I_TablePanel();
      return this;
    } catch(Throwable e) {
      throw new VScriptRuntimeException("_OrderDetailsPanel_", e);
    }
  }

  /**
   * Mirrors each addListener call in _OrderDetailsPanel_, so no button keeps a reference back to a
   * destroyed panel.
   */
  public OrderDetailsPanel_ _D_OrderDetailsPanel_() {
    try {
      backBtn.removeListener(this);
      orderYesBtn.removeListener(this);
      cancelBtn.removeListener(this);
      this.removeListener(this);
      return this;
    } catch(Throwable e) {
      throw new VScriptRuntimeException("_D_OrderDetailsPanel_", e);
    }
  }

  public void onFocusLost(Control c) {
  }

  public void onFocusGained(Control c) {
  }

  /**
   * Dispatch is by object identity. The three buttons are distinct instances, so at most one
   * handler runs per click.
   */
  public void onClick(Control c) {
    if (c == orderYesBtn) orderYesBtn_onClick(c) ;
    if (c == cancelBtn) cancelBtn_onClick(c) ;
    if (c == backBtn) backBtn_onClick(c) ;
  }

  /**
   * Lays out a title row above a scrolling contents row. Column 0 and row 1 receive a third
   * argument of 1, while the title row receives 0. Inside the scroller the sections stack in this
   * order: info text, detail rows, execution table, amounts, cancel button, disclaimer.
   */
  public void OrderDetailsPanel__onCreate(Container c) {
    try {
      this.setColumnWidth(0, 0, 1);
      this.setRowHeight(0, 0, 0);
      this.setRowHeight(1, 0, 1);
      this.add(titlePanel, "hfill=fill,vfill=fill");
      this.startNewRow();
      ScrollableTablePanel contentsPanel = new ScrollableTablePanel(getApplication(), "contentsPanel");
      contentsPanel.setColumnWidth(0, 0, 1);
      TablePanel infoTable = new TablePanel(getApplication(), "infoTable");
      infoTable.setColumnWidth(0, 0, 1);
      infoTable.setBackColor(ApplicationColors.White);
      infoLabel.setFont(_GarteNor.defaultStyle.labelFont);
      // Wraps the info text to 20 less than the device width; on a 480-wide device the text wraps
      // at 460.
      infoLabel.setWordWrapWidth(1, _GarteNor.deviceWidth - 20);
      infoTable.add(infoLabel, "hfill=fill,vfill=fill");
      contentsPanel.add(infoTable, "hfill=fill,vfill=fill");
      contentsPanel.startNewRow();
      contentsPanel.add(detailsRow, "hfill=fill,vfill=fill");
      contentsPanel.startNewRow();
      contentsPanel.add(executionDetails, "hfill=fill,vfill=fill");
      contentsPanel.startNewRow();
      contentsPanel.add(amountDetails, "hfill=fill,vfill=fill");
      // Sets the look for the disabled state (white text on the application's disabled-blue
      // background) and uses grey images for the normal and focused states.
      cancelBtn.setDisabledForeColor(ApplicationColors.White);
      cancelBtn.setDisabledBackground(_GarteNor.BlueButtonBackground_d);
      cancelBtn.setHorizontalSpacing(15);
      cancelBtn.setFont(_GarteNor.defaultStyle.buttonFont);
      cancelBtn.setBackground(Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnGrey_u.getImage(), 13, 13));
      cancelBtn.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnGrey_f.getImage(), 13, 13));
      // Gives the prompt a default question and makes orderYesBtn its confirm button. Because this
      // panel listens to orderYesBtn, confirming lands in orderYesBtn_onClick. showCancelMessage
      // later replaces the text with the server's alert message.
      orderPrompt.setMessage("Are you sure you want to cancel this order?", orderYesBtn);
      contentsPanel.startNewRow();
      ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
      buttonPanel.setLineMargin(20);
      buttonPanel.setMargin(30);
      // The button panel holds only the cancel button, and its divider line is hidden.
      buttonPanel.linePanel.setVisible(false);
      buttonPanel.addButton(cancelBtn, "CANCEL ORDER");
      contentsPanel.add(buttonPanel, "hfill=fill,vfill=fill");
      contentsPanel.startNewRow();
      DisclaimerLinkPanel_ disclaimerPanel = new DisclaimerLinkPanel_(getApplication(), "disclaimerPanel")._DisclaimerLinkPanel_();
      contentsPanel.add(disclaimerPanel, "hfill=fill,vfill=fill");
      this.add(contentsPanel, "hfill=fill,vfill=fill");
    } catch(Throwable e) {
      throw new VScriptRuntimeException("OrderDetailsPanel__onCreate", e);
    }
  }

  public void applyVisualStyle(Widget w, Stylizable item) {
  }

  /**
   * Returns to the order status view of the trade section rather than closing this panel itself.
   */
  public void backBtn_onClick(Control c) {
    try {
      _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, _GarteNor.TRADE_ORDER_STATUS, 0);
    } catch(Throwable e) {
      throw new VScriptRuntimeException("backBtn_onClick", e);
    }
  }

  /**
   * Does not cancel anything here; it hands off to the main screen. The cancel response is then
   * read in showCancelMessage and orderYesBtn_onClick.
   */
  public void cancelBtn_onClick(Control c) {
    try {
      _GarteNor.mainScreen.initiateCancelOrder();
    } catch(Throwable e) {
      throw new VScriptRuntimeException("cancelBtn_onClick", e);
    }
  }

  public void onCreate(Container c) {
    // Runs the layout only for this panel's own create event.
    if (c == this) OrderDetailsPanel__onCreate(c);
  }

  public void onOpen(Container c) {
  }

  public void onClose(Container c) {
  }

  public void onDeactivate(Container c) {
  }

  public void onActivate(Container c) {
  }

  /**
   * Hides the prompt first, then rereads the same InitiateCancelOrder response. If cancelling is
   * still allowed it proceeds with the cancellation; otherwise it reloads the order list. With no
   * response row, hiding the prompt is the only effect.
   */
  public void orderYesBtn_onClick(Control c) {
    try {
      orderPrompt.hide(0);
      DataRow CancelResponse = _GarteNor.vrpcInitiateCancelOrder.InitiateCancelOrderResponsePackage.createQuery().getRowSet().first();
      if (CancelResponse != null) {
        boolean canCancel = _GarteNor.vrpcInitiateCancelOrder.InitiateCancelOrderResponsePackage.CanCancelOrder.getBooleanValue(CancelResponse).booleanValue();
        if (canCancel) {
          _GarteNor.mainScreen.cancelOrder();
        } else {
          // Order can no longer be cancelled: refresh the order list
          _GarteNor.getOrderStatusPanel().getOrders();
        }
      }
    } catch(Throwable e) {
      throw new VScriptRuntimeException("orderYesBtn_onClick", e);
    }
  }

  /**
   * Chooses the popup from CanCancelOrder in the first response row. If true, the alert message is
   * passed through tagify and shown in the confirm prompt. If false, the untagified message is
   * shown in an error flyout. With no row, nothing is shown.
   */
  public void showCancelMessage() {
    try {

      DataRow CancelResponse = _GarteNor.vrpcInitiateCancelOrder.InitiateCancelOrderResponsePackage.createQuery().getRowSet().first();
      if (CancelResponse != null) {
            boolean canCancel = _GarteNor.vrpcInitiateCancelOrder.InitiateCancelOrderResponsePackage.CanCancelOrder.getBooleanValue(CancelResponse).booleanValue();
            if (canCancel) {
              orderPrompt.setMessage(_GarteNor.tagify(_GarteNor.vrpcInitiateCancelOrder.InitiateCancelOrderResponsePackage.CancelOrderAlertMessage.getStringValue(CancelResponse)));
              // show RichPromptPopup
              _GarteNor.mainScreen.showPopup(orderPrompt,0,0,1, 0, 1, false);
            } else {
              // A new flyout is built on every call instead of being reused like orderPrompt.
              CancelErrorFlyout_ orderMessage = new CancelErrorFlyout_(getApplication(), "orderMessage")._CancelErrorFlyout_();
              orderMessage.setMessage(_GarteNor.vrpcInitiateCancelOrder.InitiateCancelOrderResponsePackage.CancelOrderAlertMessage.getStringValue(CancelResponse),1);
              _GarteNor.mainScreen.showPopup(orderMessage,0,0,1,0,1,false);
        }
      }

    } catch(Throwable e) {
      throw new VScriptRuntimeException("showCancelMessage", e);
    }
  }

  /**
   * Refreshes each of the three sections and the cancel controls independently. A section is
   * hidden when its source has no first row, so stale data from a previous order is never left
   * visible.
   */
  public void updateOrderDetails() {
    try {

      detailsRow.repaint();
      executionDetails.repaint();
      amountDetails.repaint();
      // Update the order details rows
      DataRowSet rowset = _GarteNor.vrpcGetOrderDetail.DetailView.getOrderDetail().getRowSet();
      DataRow row = rowset.first();
      String temp;
      if (row != null) {
          temp = _GarteNor.vrpcGetOrderDetail.DetailView.DetailHeading.getStringValue(row);
          titlePanel.titleLabel.setText(temp);
          // The row's key attribute selects which detail items belong to this view. The amount
          // section below uses the same lookup.
          String keyAttr = _GarteNor.vrpcGetOrderDetail.DetailView.v_vms_key_attr_.getStringValue(row);
          detailsRow.setRows(_GarteNor.vrpcGetOrderDetail.DetailItem.getItems(keyAttr));
          detailsRow.setVisible(true);
      } else {
        detailsRow.setVisible(false);
      }

      // Update the order execution details table
      DataQuery qry = _GarteNor.vrpcGetOrderDetail.Cell.createQuery();
      // The execution table is shown only when at least one Cell row exists. Its heading and
      // execution message are set only when their own rows exist; otherwise they keep the text
      // from the previous update.
      if (qry.getRowSet().first() != null) {
        executionDetails.setRows(qry);

        row = _GarteNor.vrpcGetOrderDetail.Table.createQuery().getRowSet().first();
        if (row != null) {
          executionDetails.titleLabel.setText(_GarteNor.vrpcGetOrderDetail.Table.TableHeading.getStringValue(row));
        }
        row = _GarteNor.vrpcGetOrderDetail.GetOrderDetailResponsePackage.createQuery().getRowSet().first();
        if (row != null) {
          executionDetails.msgLabel.setText(_GarteNor.vrpcGetOrderDetail.GetOrderDetailResponsePackage.OrderExecutionMessage.getStringValue(row));
        }
        executionDetails.setVisible(true);
      } else {
        executionDetails.setVisible(false);
      }

      // Update the order amount details rows
      row = _GarteNor.vrpcGetOrderDetail.DetailView.getOrderAmount().getRowSet().first();
      if (row != null) {
        String keyAttr = _GarteNor.vrpcGetOrderDetail.DetailView.v_vms_key_attr_.getStringValue(row);
        amountDetails.setRows(_GarteNor.vrpcGetOrderDetail.DetailItem.getItems(keyAttr));
        amountDetails.setVisible(true);
      } else {
        amountDetails.setVisible(false);
      }

      // Defaults to false, so when the response package has no row the cancel button and its
      // instruction text stay hidden.
      IBoolean showCancel = Platform.createBoolean(false);
      row = _GarteNor.vrpcGetOrderDetail.GetOrderDetailResponsePackage.createQuery().getRowSet().first();
      if (row != null) {
        showCancel = _GarteNor.vrpcGetOrderDetail.GetOrderDetailResponsePackage.CanCancelOrder.getBooleanValue(row);
      }
      // The button and instruction text are reset on every update, whether or not they end up
      // visible.
      cancelBtn.setText("CANCEL ORDER");
      infoLabel.setText("Click Cancel Order to cancel the order below. To leave your order request unchanged, click Back.");
      if (showCancel.booleanValue()) {
        infoLabel.setVisible(true);
        cancelBtn.setVisible(true);
      } else {
        infoLabel.setVisible(false);
        cancelBtn.setVisible(false);
      }

    } catch(Throwable e) {
      throw new VScriptRuntimeException("updateOrderDetails", e);
    }
  }

}
