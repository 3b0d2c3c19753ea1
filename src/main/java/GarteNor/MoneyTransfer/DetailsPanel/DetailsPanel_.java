/*
 * Shows the details of one money-transfer order (a deposit, a recurring deposit or a withdrawal)
 * and lets the user cancel it after confirming in a popup. `_DetailsPanel_` builds the child
 * widgets and registers this panel as their listener, the framework's `onCreate` callback lays
 * them out, and then one of the three setup methods fills the title, detail rows, info row and
 * Cancel button from the application's call results. Each setup method records the kind of order
 * in `type`. `cancelBtn_onClick` uses `type` to open the matching confirmation popup, and that
 * popup's Yes button asks the main screen to cancel `orderNumber`. `destroy` removes the listeners
 * again before the superclass tears the panel down.
 */
package GarteNor.MoneyTransfer.DetailsPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.MoneyTransfer.TransferDetailsPanel.TransferDetailsPanel_;
import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.RichPromptPopup.RichPromptPopup_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DetailsPanel_ extends ScrollableTablePanel implements ContainerListener, ControlActionListener {

	/**
	 * Listeners are removed first, while the child controls still exist. As in every handler here,
	 * any `Throwable` is rethrown as a `VScriptRuntimeException` tagged with the method name.
	 */
	@Override
	public void destroy() {
		try {
			this._D_DetailsPanel_();
			super.destroy();

		} catch (Throwable ex) {
			throw new VScriptRuntimeException("destroy", ex);
		}
	}

	/**
	 * Second-stage initializer, called on a freshly constructed instance; it returns `this` so
	 * construction and initialization can be chained. It must run before the panel is created,
	 * because `DetailsPanel__onCreate` uses the children it makes. `type` starts at 0, so the
	 * deposit prompt is the default. `orderNumber` is copied from the main screen only here, and
	 * the setup methods do not refresh it.
	 */
	public DetailsPanel_ _DetailsPanel_() {
		try {
			this._GarteNor = ((GarteNor_) (this.getApplication()));
			this.type = 0;
			this.orderNumber = this._GarteNor.mainScreen.orderNumber;
			this.detailsTable = (new TransferDetailsPanel_(this.getApplication(), "detailsTable"))
					._TransferDetailsPanel_();
			this.titlePanel = (new TitleHeaderPanel_(this.getApplication(), "titlePanel"))._TitleHeaderPanel_();
			this.infoLabel = new LabelControl(this.getApplication(), "infoLabel");
			this.infoTableMain = new TablePanel(this.getApplication(), "infoTableMain");
			this.infoTable = new TablePanel(this.getApplication(), "infoTable");
			this.cancelBtn = new BackgroundButtonControl(this.getApplication(), "cancelBtn");
			this.backBtn = new BackgroundButtonControl(this.getApplication(), "backBtn");
			this.depositPrompt = (new RichPromptPopup_(this.getApplication(), "depositPrompt"))._RichPromptPopup_();
			this.depositYesBtn = new BackgroundButtonControl(this.getApplication(), "depositYesBtn");
			this.recurringDepositPrompt = (new PromptPopup_(this.getApplication(), "recurringDepositPrompt"))
					._PromptPopup_();
			this.recurringDepositYesBtn = new BackgroundButtonControl(this.getApplication(), "recurringDepositYesBtn");
			this.withdrawalPrompt = (new PromptPopup_(this.getApplication(), "withdrawalPrompt"))._PromptPopup_();
			this.withdrawalYesBtn = new BackgroundButtonControl(this.getApplication(), "withdrawalYesBtn");
			this.imagePic = new ImageControl(this.getApplication(), "imagePic");
			// A single instance serves as the container listener and as the action listener for
			// all five buttons; `onClick` tells the buttons apart by identity.
			this.addListener(((ContainerListener) this));
			this.withdrawalYesBtn.addListener(((ControlActionListener) this));
			this.backBtn.addListener(((ControlActionListener) this));
			this.recurringDepositYesBtn.addListener(((ControlActionListener) this));
			this.cancelBtn.addListener(((ControlActionListener) this));
			this.depositYesBtn.addListener(((ControlActionListener) this));
			this._I_ScrollableTablePanel(); // Initialize the superclass part
			return this;
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("_DetailsPanel_", ex);
		}
	}

	/**
	 * Builds the layout in rows: title, the info block (hidden until a setup method shows it), the
	 * details table, then the button panel. Only `cancelBtn` is placed in the button panel;
	 * `backBtn` gets a listener but is not added to the layout here.
	 */
	public void DetailsPanel__onCreate(Container container) {
		try {
			this.setColumnWidth(0, 0, 1);
			this.add(this.titlePanel, "hfill=fill,vfill=fill");
			this.startNewRow();
			this.infoTableMain.setVGap(5);
			this.infoTableMain.setHGap(8);
			this.infoTableMain.setBackColor(ApplicationColors.White);
			this.infoTableMain.setColumnWidth(0, 0, 1);
			this.infoTable.setColumnWidth(0, 0, 1);
			this.infoTable
					.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));
			this.imagePic.setImage(this._GarteNor.Images.iconMessageInfo.getImage());
			this.infoTable.add(this.imagePic, "valign=top");
			this.infoLabel.setFont(this._GarteNor.defaultStyle.largeLabelFont);
			// Lets the message wrap in the width left beside the icon. For example, on a
			// 480-pixel-wide device with a 32-pixel icon, it wraps at 480 - (32 + 50) = 398.
			this.infoLabel.setWordWrapWidth(
					1,
					this._GarteNor.deviceWidth
							- (this._GarteNor.Images.iconMessageInfo.getImage().getWidth() + 50));
			this.infoTable.add(this.infoLabel, "hfill=fill,vfill=fill");
			// A one-pixel separator stretched across the row draws a grey rule under the info
			// block.
			TablePanel linePanel = new TablePanel(this.getApplication(), "linePanel");
			linePanel.setColumnWidth(0, 0, 1);
			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setHeight(1);
			linePanel.add(separator, "hfill=fill,vfill=fill");
			linePanel.setBackColor(Colors_.INGLightGrey);
			this.infoTableMain.add(this.infoTable, "hfill=fill,vfill=fill");
			this.infoTableMain.startNewRow();
			this.infoTableMain.add(linePanel, "hfill=fill,vfill=fill");
			this.add(this.infoTableMain, "hfill=fill,vfill=fill");
			this.infoTableMain.setVisible(false);
			this.startNewRow();
			this.add(this.detailsTable, "hfill=fill,vfill=fill");
			this.cancelBtn.setDisabledForeColor(ApplicationColors.White);
			this.cancelBtn.setDisabledBackground(this._GarteNor.GreyButtonBackground_u);
			this.cancelBtn.setHorizontalSpacing(15);
			this.cancelBtn.setFont(this._GarteNor.defaultStyle.buttonFont);
			// Each prompt is bound to its own Yes button, and the Yes buttons' clicks reach this
			// panel through the listeners registered in `_DetailsPanel_`.
			this.depositPrompt.setMessage("Are you sure you want to cancel this deposit?", this.depositYesBtn);
			this.recurringDepositPrompt.setMessage("Are you sure you want to cancel this recurring deposit?",
					this.recurringDepositYesBtn);
			this.withdrawalPrompt.setMessage("Are you sure you want to cancel this withdrawal?", this.withdrawalYesBtn);
			this.startNewRow();
			ButtonPanelEx_ buttonPanel = (new ButtonPanelEx_(this.getApplication(), "buttonPanel"))
					._ButtonPanelEx_();
			buttonPanel.setLineMargin(20);
			buttonPanel.setMargin(30);
			buttonPanel.linePanel.setVisible(false);
			buttonPanel.addButton(this.cancelBtn, "Cancel");
			this.cancelBtn.setBackground(this._GarteNor.GreyButtonBackground_u);
			this.cancelBtn.setFocusedBackground(this._GarteNor.GreyButtonBackground_f);
			this.add(buttonPanel, "hfill=fill,vfill=fill");
			// On BlackBerry devices an extra button showing the `emptyAnimation` image is added as
			// a final row.
			if (ApplicationDevice.isBlackberry()) {
				this.startNewRow();
				BackgroundButtonControl btn = new BackgroundButtonControl(this.getApplication(), "button");
				btn.setImage(this._GarteNor.Images.emptyAnimation
						.getImage());
				btn.setFocusedImage(this._GarteNor.Images.emptyAnimation
						.getImage());
				this.add(btn);
			}
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("DetailsPanel__onCreate", ex);
		}
	}

	/**
	 * Undoes exactly the listener registrations made in `_DetailsPanel_`, so that this panel no
	 * longer receives events once `destroy` continues.
	 */
	public DetailsPanel_ _D_DetailsPanel_() {
		try {
			this.removeListener(((ContainerListener) this));
			this.withdrawalYesBtn.removeListener(((ControlActionListener) this));
			this.backBtn.removeListener(((ControlActionListener) this));
			this.recurringDepositYesBtn.removeListener(((ControlActionListener) this));
			this.cancelBtn.removeListener(((ControlActionListener) this));
			this.depositYesBtn.removeListener(((ControlActionListener) this));
			return this;
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("_D_DetailsPanel_", ex);
		}
	}

	public void backBtn_onClick(Control control) {
		try {
			// Returns to the transfer status view of the main screen.
			this._GarteNor.mainScreen.setViewPanel(this._GarteNor.TRANSFER,
					this._GarteNor.TRANSFER_STATUS, 0);
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("backBtn_onClick", ex);
		}
	}

	/**
	 * Opens the confirmation popup for the order kind last loaded: 0 is deposit, 1 is recurring
	 * deposit and 2 is withdrawal. Any other `type` value opens nothing.
	 */
	public void cancelBtn_onClick(Control control) {
		try {
			switch (this.type) {
			case 0:
				this._GarteNor.mainScreen.showPopup(this.depositPrompt, 0, 0, 1,
						0, 1, false);
				break;
			case 1:
				this._GarteNor.mainScreen.showPopup(this.recurringDepositPrompt, 0, 0,
						1, 0, 1, false);
				break;
			case 2:
				this._GarteNor.mainScreen.showPopup(this.withdrawalPrompt, 0, 0, 1,
						0, 1, false);
				break;
			}
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("cancelBtn_onClick", ex);
		}
	}

	/**
	 * The prompt is hidden before the cancel request so that the popup does not remain on screen
	 * while the main screen handles it. The recurring and withdrawal handlers follow the same
	 * order.
	 */
	public void depositYesBtn_onClick(Control control) {
		try {
			this.depositPrompt.hide(0);
			this._GarteNor.mainScreen.cancelDeposit(this.orderNumber);
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("depositYesBtn_onClick", ex);
		}
	}

	/**
	 * The framework may report creation of other containers; only this panel's own creation
	 * triggers the layout.
	 */
	@Override
	public void onCreate(Container container) {
		if (container == this) {
			this.DetailsPanel__onCreate(container);
		}
	}

	@Override
	public void onOpen(Container container) {
	}

	@Override
	public void onClose(Container container) {
	}

	@Override
	public void onDeactivate(Container container) {
	}

	@Override
	public void onActivate(Container container) {
	}

	public void recurringDepositYesBtn_onClick(Control control) {
		try {
			this.recurringDepositPrompt.hide(0);
			this._GarteNor.mainScreen.cancelRecurringDeposit(this.orderNumber);
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("recurringDepositYesBtn_onClick", ex);
		}
	}

	/**
	 * Fills the panel from the deposit call results and sets `type` to 0. The title uses the first
	 * detail-view row's heading, or a fixed title when there is no row. The info row shows the
	 * error message when an error row exists and is hidden otherwise. The Cancel button follows
	 * the response package's `ShowCancel` flag.
	 */
	public void setupDepositDetailsData() {
		try {
			this.detailsTable.repaint();
			this.type = 0;
			DataRow r = this._GarteNor.vrpcGetDeposit.DetailView.getRowSet().first();
			if (r != null) {
				this.titlePanel.titleLabel.setText(this._GarteNor.vrpcGetDeposit.DetailView.DetailHeading
						.getStringValue(r));
			} else {
				this.titlePanel.titleLabel.setText("Deposit Details");
			}
			// Set data for the details table.
			this.detailsTable.setRows(this._GarteNor.vrpcGetDeposit.DetailItem.createQuery(),
					this.type);
			// Set visibility of "Cancel" button.
			r = this._GarteNor.vrpcGetDeposit.GetDepositResponsePackage.createQuery()
					.getRowSet().first();
			// The flag is read from the first row of the response package; `showCancel` then
			// drives the button's visibility at the end of the method.
			IBoolean showCancel = this._GarteNor.vrpcGetDeposit.GetDepositResponsePackage.ShowCancel
					.getBooleanValue(r);
			this.cancelBtn.setText("CANCEL DEPOSIT");
			// Update info row.
			r = this._GarteNor.vrpcGetDeposit.ErrorResult.createQuery().getRowSet().first();
			if (r != null) {
				this.infoLabel.setText(this._GarteNor.vrpcGetDeposit.ErrorResult.Message
						.getStringValue(r));
				this.infoTableMain.setVisible(true);
			} else {
				this.infoTableMain.setVisible(false);
			}
			if (showCancel.booleanValue()) {
				this.cancelBtn.setVisible(true);
			} else {
				this.cancelBtn.setVisible(false);
			}
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("setupDepositDetailsData", ex);
		}
	}

	/**
	 * Same flow as the deposit setup but with the recurring-deposit results and `type` 1. Here the
	 * info row shows fixed instructions and is visible exactly when cancelling is offered; the
	 * error result is not consulted.
	 */
	public void setupRecurringDepositDetailsData() {
		try {
			this.detailsTable.repaint();
			this.type = 1;
			DataRow r = this._GarteNor.vrpcGetRecurringDeposit.DetailView.getRowSet().first();
			if (r != null) {
				this.titlePanel.titleLabel.setText(this._GarteNor.vrpcGetRecurringDeposit.DetailView.DetailHeading
						.getStringValue(r));
			} else {
				this.titlePanel.titleLabel.setText("Recurring Deposit Details");
			}
			// Set data for the details table.
			this.detailsTable.setRows(this._GarteNor.vrpcGetRecurringDeposit.DetailItem.createQuery(),
					this.type);
			// Set visibility of "Cancel" button.
			r = this._GarteNor.vrpcGetRecurringDeposit.GetRecurringDepositResponsePackage.createQuery()
					.getRowSet().first();
			IBoolean showCancel = this._GarteNor.vrpcGetRecurringDeposit.GetRecurringDepositResponsePackage.ShowCancel
					.getBooleanValue(r);
			this.cancelBtn.setText("CANCEL RECURRING DEPOSIT");
			// The info row shows the instructions below when Cancel is offered.
			this.infoLabel
					.setText("Click Cancel Recurring Deposit to cancel the recurring deposit below. To leave your recurring deposit request unchanged, click Back.");
			// The info row and the Cancel button use the same flag, so the instructions appear
			// only together with the button they describe.
			this.infoTableMain.setVisible(showCancel.booleanValue());
			if (showCancel.booleanValue()) {
				this.cancelBtn.setVisible(true);
			} else {
				this.cancelBtn.setVisible(false);
			}
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("setupRecurringDepositDetailsData", ex);
		}
	}

	/**
	 * Same flow as the recurring setup, using the disbursement results and `type` 2.
	 */
	public void setupWithdrawalDetailsData() {
		try {
			this.detailsTable.repaint();
			this.type = 2;
			DataRow r = this._GarteNor.vrpcGetDisbursement.DetailView.getRowSet().first();
			if (r != null) {
				this.titlePanel.titleLabel.setText(this._GarteNor.vrpcGetDisbursement.DetailView.DetailHeading
						.getStringValue(r));
			} else {
				this.titlePanel.titleLabel.setText("Withdrawal Details");
			}
			// Set data for the details table.
			this.detailsTable.setRows(this._GarteNor.vrpcGetDisbursement.DetailItem.createQuery(),
					this.type);
			// Set visibility of "Cancel" button.
			r = this._GarteNor.vrpcGetDisbursement.GetDisbursementResponsePackage.createQuery()
					.getRowSet().first();
			IBoolean showCancel = this._GarteNor.vrpcGetDisbursement.GetDisbursementResponsePackage.ShowCancel
					.getBooleanValue(r);
			this.cancelBtn.setText("CANCEL WITHDRAWAL");
			// As in the recurring setup, the info row shows the instructions below when Cancel is
			// offered.
			this.infoLabel
					.setText("Click Cancel Withdrawal to cancel the withdrawal below. To leave your withdrawal request unchanged, click Back.");
			this.infoTableMain.setVisible(showCancel.booleanValue());
			if (showCancel.booleanValue()) {
				this.cancelBtn.setVisible(true);
			} else {
				this.cancelBtn.setVisible(false);
			}
		} catch (Throwable ex) {
			throw new VScriptRuntimeException("setupWithdrawalDetailsData", ex);
		}
	}

	/**
	 * Confirmed withdrawal cancel: hides the prompt, then asks the main screen to cancel the order
	 * number captured at initialization.
	 */
	public void withdrawalYesBtn_onClick(Control control) {
		try {
			this.withdrawalPrompt.hide(0);
			this._GarteNor.mainScreen.cancelWithdrawal(this.orderNumber);

		} catch (Throwable ex) {
			throw new VScriptRuntimeException("withdrawalYesBtn_onClick", ex);
		}
	}

	/**
	 * Routes a click to the handler of the matching button by reference comparison. The five
	 * buttons are distinct objects, so at most one handler runs per click. Clicks from unknown
	 * controls are ignored.
	 */
	@Override
	public void onClick(Control control) {
		if (control == this.withdrawalYesBtn) {
			this.withdrawalYesBtn_onClick(control);
		}
		if (control == this.recurringDepositYesBtn) {
			this.recurringDepositYesBtn_onClick(control);
		}
		if (control == this.depositYesBtn) {
			this.depositYesBtn_onClick(control);
		}
		if (control == this.cancelBtn) {
			this.cancelBtn_onClick(control);
		}
		if (control == this.backBtn) {
			this.backBtn_onClick(control);
		}
	}

	@Override
	public void applyVisualStyle(Widget widget, Stylizable style) {
	}

	@Override
	public void onFocusLost(Control control) {
	}

	@Override
	public void onFocusGained(Control control) {
	}

	/**
	 * Kind of order currently shown (0 deposit, 1 recurring deposit, 2 withdrawal). It is written
	 * by the setup methods and read by `cancelBtn_onClick`.
	 */
	public int type;

	public BackgroundButtonControl backBtn;

	public LabelControl infoLabel;

	public PromptPopup_ withdrawalPrompt;

	public TitleHeaderPanel_ titlePanel;

	public TablePanel infoTable;

	public BackgroundButtonControl cancelBtn;

	public RichPromptPopup_ depositPrompt;

	/**
	 * Order passed to the cancel calls. It is set once in `_DetailsPanel_` from the main screen's
	 * value at that moment.
	 */
	public String orderNumber;

	public GarteNor_ _GarteNor;

	public BackgroundButtonControl depositYesBtn;

	public TransferDetailsPanel_ detailsTable;

	public ImageControl imagePic;

	public BackgroundButtonControl recurringDepositYesBtn;

	public PromptPopup_ recurringDepositPrompt;

	public BackgroundButtonControl withdrawalYesBtn;

	/**
	 * Outer info block holding `infoTable` and the separator line; toggling its visibility shows
	 * or hides the whole info row.
	 */
	public TablePanel infoTableMain;

	/**
	 * The constructor only passes its arguments to the superclass. The panel is not usable until
	 * `_DetailsPanel_` has run.
	 */
	public DetailsPanel_(UIApplication application, String name) {
		super(application, name);
	}

}
