/*
 * Shows the review step of a money transfer: it fills a title and a list of label/value rows from
 * the detail data of the execute-transfer call, shows one of two authorization panels, and on
 * submit checks the user's authorization before handing control back to the transfer panel to
 * execute. The application object cast into _GarteNor is the shared state: it supplies the
 * selected accounts, the instant flag, the response rowsets, styles and navigation. _VerifyPanel_
 * must run after construction to create the child widgets and register listeners before onCreate
 * lays them out. update then refreshes them each time the panel is shown, and destroy unregisters
 * the listeners through _D_VerifyPanel_.
 */
package GarteNor.MoneyTransfer.VerifyPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.MoneyTransfer.AuthorizationPanel.AuthorizationPanel_;
import GarteNor.MoneyTransfer.DigitalAuthorizationPanel.DigitalAuthorizationPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class VerifyPanel_
      extends        ScrollableTablePanel
      implements     ContainerListener,
                          ControlActionListener
{
  /**
   * Undoes the listener registrations made in _VerifyPanel_ and returns this; destroy calls it
   * before super.destroy so no callbacks reach a torn-down panel.
   */
  public VerifyPanel_ _D_VerifyPanel_()
  {
    try

    {
      this.removeListener(this);
      this.submitBtn.removeListener(this);
      this.backBtn.removeListener(this);
      this.cancelBtn.removeListener(this);
      return this;
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_D_VerifyPanel_", e);
    }
  }
  
  /**
   * Second-stage initializer, returning this so it can be chained onto the constructor; until it
   * runs every child field is null. The cast requires the host application to be a GarteNor_, and
   * _I_ScrollableTablePanel runs only after all children exist.
   */
  public VerifyPanel_ _VerifyPanel_()
  {
    try

    {
      this._GarteNor =  (GarteNor_)this.getApplication();
      this.titlePanel =            new TitleHeaderPanel_(this.getApplication(), "titlePanel")._TitleHeaderPanel_();
      this.transferPanel =         new TablePanel(       this.getApplication(), "transferPanel");
      this.labels =                new MutableObjectList();
      this.values =                new MutableObjectList();
      this.cancelBtn =           new BackgroundButtonControl(this.getApplication(), "cancelBtn");
      this.backBtn =          new BackgroundButtonControl(this.getApplication(), "backBtn");
      this.submitBtn =        new BackgroundButtonControl(this.getApplication(), "submitBtn");
      this.simpleAuthPanel =       new AuthorizationPanel_(this.getApplication(), "simpleAuthPanel")._AuthorizationPanel_();
      this.digitalAuthPanel =      new DigitalAuthorizationPanel_(this.getApplication(), "digitalAuthPanel")._DigitalAuthorizationPanel_();
      // Registering itself as container listener routes onCreate and applyVisualStyle back here,
      // where both filter on the container or widget being this panel.
      this.addListener(this);
      this.submitBtn.addListener(this);
      this.backBtn.addListener(this);
      this.cancelBtn.addListener(this);
      this._I_ScrollableTablePanel();
      return this;
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_VerifyPanel_", e);
    }
  }
  
  /**
   * Goes back to the create-transfer view without clearing anything, so the entered transfer data
   * stays as it was.
   */
  public void backBtn_onClick(Control c)
  {
    try

    {
      this._GarteNor.mainScreen.setViewPanel(this._GarteNor.TRANSFER,
                                                       this._GarteNor.TRANSFER_MONEY_CREATE);
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("backBtn_onClick", e);
    }
  }
  
  public void cancelBtn_onClick(Control c)
  {
    try

    {
      // Reset happens before the view switch, so the create screen opens empty; this is the only
      // difference from the back button.
      this._GarteNor.transferMoneyPanel.reset();
      this._GarteNor.mainScreen.setViewPanel(this._GarteNor.TRANSFER,
                                                       this._GarteNor.TRANSFER_MONEY_CREATE);
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("cancelBtn_onClick", e);
    }
  }
  
  /**
   * Validates the chosen authorization and then asks the transfer panel to execute. Each failed
   * check shows one error and returns, so only the first problem is reported and nothing is sent.
   */
  public void submitBtn_onClick(Control c)
  {
    try

    {
      boolean isDeposit;
      // A source account that is not an SB account counts as a deposit; update uses the same test,
      // so the panel the user filled in is the one checked here.
      if (this._GarteNor.transferMoneyPanel.selectedFromAccount.isSBAccount)
      {
        isDeposit = false;
      }
      else
      {
        isDeposit = true;
      }
      boolean isInstant =  this._GarteNor.transferMoneyPanel.isInstant;
      String  signature =  null;
      if ((isDeposit)  ||  (isInstant))
      {
        if (!this.simpleAuthPanel.authCheckBox.getChecked())
        {
          this._GarteNor.showErrorMessage(this._GarteNor.Strings.errorMessageTransferAuthCheckBoxRequired.getString());
          return;
        }
      }
      else
      {
        // Example: "  123 " trims to "123", passes the empty check, then fails the length-4 check;
        // "12a4" passes length and is rejected by the digit check.
        String ssn =  this.digitalAuthPanel.ssnField.getText().trim();
        if (ssn.length() == 0)
        {
          this._GarteNor.showErrorMessage(this._GarteNor.Strings.errorMessageTransferSSNRequired.getString());
          return;
        }
        if (ssn.length() != 4)
        {
          this._GarteNor.showErrorMessage(this._GarteNor.Strings.errorMessageTransferLast4SSNDigits.getString());
          return;
        }
        if (StringUtils.indexOfNonDigit(ssn) != -1)
        {
          this._GarteNor.showErrorMessage(this._GarteNor.Strings.errorMessageTransferSSNMustContainWholeNumbers.getString());
          return;
        }
        // On the checkbox path signature stays null, so executeMoneyTransfer receives null there
        // and the four digits otherwise.
        signature =  ssn;
      }
      // The workflow state comes from the first row of the earlier response package; with no row
      // it stays null and is passed on as null.
      DataRow row =          this._GarteNor.vrpcExecuteMoneyTransfer.ExecuteMoneyTransferResponsePackage.getRowSet().first();
      Object  workflowState =  null;
      if (row != null) workflowState = this._GarteNor.vrpcExecuteMoneyTransfer.ExecuteMoneyTransferResponsePackage.WorkflowState.getBinaryValue(row);
      this._GarteNor.transferMoneyPanel.executeMoneyTransfer(false, signature, workflowState);
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("submitBtn_onClick", e);
    }
  }
  
  /**
   * Set once in _VerifyPanel_ and used for navigation, styles, strings and all transfer data.
   */
  public GarteNor_    _GarteNor;
  public TitleHeaderPanel_       titlePanel;
  public TablePanel              transferPanel;
  /**
   * labels and values are parallel lists: index i in both belongs to the same detail row, and only
   * addRow appends to them.
   */
  public MutableObjectList       labels;
  public MutableObjectList       values;
  public BackgroundButtonControl cancelBtn;
  public BackgroundButtonControl submitBtn;
  public BackgroundButtonControl backBtn;
  public AuthorizationPanel_     simpleAuthPanel;
  public DigitalAuthorizationPanel_ digitalAuthPanel;
  
  /**
   * Sends an analytics event, fills the title and detail rows, picks the visible authorization
   * panel and passes it the authorization text. Rows are never removed; surplus ones from a longer
   * earlier result are hidden by giving them zero height.
   */
  public void     update()
  {
    try

    {
      boolean isDeposit;
      if (this._GarteNor.transferMoneyPanel.selectedFromAccount.isSBAccount)
      {
        isDeposit = false;
      }
      else
      {
        isDeposit = true;
      }
      boolean isInstant = this._GarteNor.transferMoneyPanel.isInstant;
      if (isDeposit)
      {
        // Only the deposit event carries "event3"; the withdrawal event passes null in that
        // position.
        this._GarteNor.sendAnalyticsEvent("Transfer Money",
                                                    "Review Deposit",
                                                    null,
                                                    null,
                                                    "event3",
                                                    "Funds Transfer In - ACH",
                                                    "Funds Transfer In - ACH",
                                                    null, null);
      }
      else
      {
        this._GarteNor.sendAnalyticsEvent("Transfer Money",
                                                    "Review Withdrawal",
                                                    null,
                                                    null,
                                                    null,
                                                    "Funds Transfer Out - ACH",
                                                    "Funds Transfer Out - ACH",
                                                    null, null);
      }
      DataRow row =                    this._GarteNor.vrpcExecuteMoneyTransfer.DetailView.getRowSet().first();
      if (row != null)
      {
        String title =     this._GarteNor.vrpcExecuteMoneyTransfer.DetailView.DetailHeading.getStringValue(row);
        this.titlePanel.titleLabel.setText(title);
      }
      DataRowSet rowset =              this._GarteNor.vrpcExecuteMoneyTransfer.DetailItem.getRowSet();
      while (this.labels.length() < rowset.getSize()) this.addRow();
      int i =           0;
      row =     rowset.first();
      while (row != null)
      {
        LabelControl        lbl =  (LabelControl)this.labels.getItem(i);
        RichLabelControl    val =  (RichLabelControl)this.values.getItem(i);
        lbl.setText(this._GarteNor.vrpcExecuteMoneyTransfer.DetailItem.Label.getStringValue(row));
        val.setText(this._GarteNor.tagify(this._GarteNor.vrpcExecuteMoneyTransfer.DetailItem.Value.getStringValue(row)));
        boolean isMultiline;
        // Values whose tagified text contains a paragraph tag are treated as multi-line and get
        // the tallest row.
        if (val.getText().indexOf("<p>") != -1)
        {
          isMultiline = true;
        }
        else
        {
          isMultiline = false;
        }
        if (isMultiline)
        {
          // Each detail adds two rows to transferPanel, so row i is addressed as (i*2)+1. With
          // rowHeightLarge 40, this gives (int)(40*1.5) = 60, and the BlackBerry branch gives 48.
          this.transferPanel.setRowHeight((i * 2) + 1, 1, (int)((double)this._GarteNor.defaultStyle.rowHeightLarge * 1.5D));
        }
        else if (ApplicationDevice.isBlackberry())
        {
          this.transferPanel.setRowHeight((i * 2) + 1, 1, (int)((double)this._GarteNor.defaultStyle.rowHeightLarge * 1.2D));
          // The value label is refreshed only in this branch after its row height changes.
          val.refresh();
        }
        else
        {
          this.transferPanel.setRowHeight((i * 2) + 1, 0, 0);
        }
        i += 1;
        
        row =  rowset.next();
      }
      // j starts where the data ran out, so only rows left over from an earlier, longer result are
      // collapsed.
      for (int j = i; j < this.labels.length(); ++j)
      {
        this.transferPanel.setRowHeight((j * 2) + 1, 1, 0);
      }
      // The two conditions are exact opposites, so exactly one authorization panel is visible,
      // matching the check made in submitBtn_onClick.
      this.simpleAuthPanel.setVisible(isDeposit || isInstant);
      this.digitalAuthPanel.setVisible(!isDeposit && !isInstant);
      
      row =         this._GarteNor.vrpcExecuteMoneyTransfer.ExecuteMoneyTransferResponsePackage.getRowSet().first();
      String  authorizationText =  "";
      // Without a response row the panels receive an empty authorization text.
      if (row != null) authorizationText = this._GarteNor.vrpcExecuteMoneyTransfer.ExecuteMoneyTransferResponsePackage.AuthorizationText.getStringValue(row);
      // The simple panel gets the source account's legal type and the digital panel the
      // destination's, both lowercased; an exception here is wrapped like every other failure in
      // update.
      this.simpleAuthPanel.update(this._GarteNor.transferMoneyPanel.selectedFromAccount.accountLegalType.toLowerCase(), authorizationText);
      this.digitalAuthPanel.update(this._GarteNor.transferMoneyPanel.selectedToAccount.accountLegalType.toLowerCase(), authorizationText);
      this.refresh();
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("update", e);
    }
  }
  
  /**
   * Only passes through to the superclass; children are created later by _VerifyPanel_.
   */
  public VerifyPanel_(UIApplication application, String name)
  {
    super(application, name);
  }
  
  /**
   * Listeners are removed before the superclass tears down the panel.
   */
  public void destroy()
  {
    try

    {
      this._D_VerifyPanel_();
      super.destroy();
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("destroy", e);
    }
  }
  
  public void onFocusLost(Control c) {}
  
  public void onFocusGained(Control c) {}
  
  /**
   * Each comparison is independent; a control that is none of the three buttons is ignored.
   */
  public void onClick(Control c)
  {
    if (c == this.submitBtn) this.submitBtn_onClick(c);
    if (c == this.backBtn) this.backBtn_onClick(c);
    if (c == this.cancelBtn) this.cancelBtn_onClick(c);
  }
  
  /**
   * Styles the panel with the application's default style.
   */
  public void VerifyPanel__applyVisualStyle(Widget w, Stylizable receptor)
  {
    try
    {
      receptor.applyVisualStyle(this._GarteNor.defaultStyle);
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("VerifyPanel__applyVisualStyle", e);
    }
  }
  
  /**
   * Builds a single stretching column with, top to bottom, the title, the detail table, both
   * authorization panels and the button row. It relies on the fields created in _VerifyPanel_, so
   * that must run first.
   */
  public void VerifyPanel__onCreate(Container container)
  {
    try

    {
      this.setColumnWidth(0, 0, 1);
      this.add(this.titlePanel, "hfill=fill,vfill=fill");
      this.startNewRow();
      this.transferPanel.setBackColor(ApplicationColors.White);
      this.transferPanel.setHGap(10);
      this.transferPanel.setColumnWidth(0, 0, 1);
      this.add(this.transferPanel, "hfill=fill,vfill=fill");
      this.startNewRow();
      this.add(this.simpleAuthPanel, "hfill=fill,vfill=fill");
      this.startNewRow();
      this.add(this.digitalAuthPanel, "hfill=fill,vfill=fill");
      this.startNewRow();
      // The button panel is local: the panel keeps references only to the buttons themselves.
      ButtonPanelEx_ buttonPanel =  new ButtonPanelEx_(this.getApplication(), "buttonPanel")._ButtonPanelEx_();
      buttonPanel.setLineMargin(10);
      // Button margin is 20 on BlackBerry devices and 30 elsewhere.
      buttonPanel.setMargin(ApplicationDevice.isBlackberry() ? 20 : 30);
      buttonPanel.addButton(this.submitBtn, "SUBMIT");
      buttonPanel.addButton(this.backBtn, "PREVIOUS");
      buttonPanel.addButton(this.cancelBtn, "CANCEL");
      // Extra horizontal spacing is given only on BlackBerry devices that are not low-resolution.
      if ((ApplicationDevice.isBlackberry()) && (!this._GarteNor.isLowResDevice()))
      {
        this.submitBtn.setHorizontalSpacing(20);
        this.backBtn.setHorizontalSpacing(20);
        this.cancelBtn.setHorizontalSpacing(20);
      }
      this.add(buttonPanel, "hfill=fill,vfill=fill");
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("VerifyPanel__onCreate", e);
    }
  }
  
  /**
   * Appends one detail row and one separator row to transferPanel and stores the new label and
   * value at the same index in labels and values, keeping the two lists in step.
   */
  public void addRow()
  {
    try

    {
      this.transferPanel.startNewRow();
      TablePanel panel =  new TablePanel(this.getApplication(), "panel");
      panel.setColumnWidth(0, 2, 50);
      panel.setColumnWidth(1, 0, 1);
      panel.setVGap(5);
      LabelControl lbl = new LabelControl(this.getApplication(), "lbl");
      lbl.setFont(this._GarteNor.defaultStyle.largeLabelValueFont);
      RichLabelControl val =  this._GarteNor.createAutoFormatRichLabel(45);
      // Vertical gap of the value label is removed on BlackBerry and iPhone devices.
      if ((ApplicationDevice.isBlackberry()) || (ApplicationDevice.isIPhone())) val.setVGap(0);
      lbl.setWordWrapWidth(2, 45);
      panel.add(lbl, "hfill=fill,vfill=fill");
      panel.add(val, "hfill=fill,vfill=fill");
      this.transferPanel.add(panel, "hfill=fill,vfill=fill");
      this.labels.addItem(lbl);
      this.values.addItem(val);
      this.transferPanel.startNewRow();
      // The separator sits in its own full-width panel so its grey background spans the row;
      // update resizes this second row of each pair.
      TablePanel linePanel =  new TablePanel(this.getApplication(), "linePanel");
      linePanel.setColumnWidth(0, 0, 1);
      SeparatorControl separator =     new SeparatorControl(this.getApplication(), "separator");
      separator.setHeight(1);
      linePanel.add(separator, "hfill=fill,vfill=fill");
      linePanel.setBackColor(Colors_.INGLightGrey);
      this.transferPanel.add(linePanel, "hfill=fill,vfill=fill");
    }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("addRow", e);
    }
  }
  
  /**
   * Reacts only to the creation of this panel, not of child containers that share the listener
   * interface.
   */
  public void onCreate(Container c)
  {
    if (c == this) this.VerifyPanel__onCreate(c);
  }
  
  public void onOpen(Container c) {}
  
  public void onClose(Container c) {}
  
  public void onDeactivate(Container c) {}
  
  public void onActivate(Container c) {}
  
  /**
   * Styles only this panel itself; other widgets passed here are left alone.
   */
  public void applyVisualStyle(Widget w, Stylizable receptor)
  {
    if (w == this) this.VerifyPanel__applyVisualStyle(w, receptor);
  }
}
