/*
 * Builds and drives a scrollable form for moving money between SB accounts and bank accounts: the
 * user picks a source, a destination, an amount, a frequency, a tax year and a request date, then
 * presses NEXT. updateInitialData turns the account-list response into AccountInfo_ entries in
 * accounts, links bank entries to SB entries, orders them by sort-id bands and ends with reset.
 * Picking a source in setSelectedFromAccount sets the direction, since a non-SB source means a
 * deposit. It then either fills the destination itself or loads toAccounts for
 * setSelectedToAccount. NEXT runs validateForm and then executeMoneyTransfer, which passes
 * everything to the main screen, and checkExecuteTransferResults reads the execute response.
 * _TransferMoneyPanel_ must run after the constructor and before anything else, because it creates
 * every child control the other methods use.
 */
package GarteNor.MoneyTransfer.TransferMoneyPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.MoneyTransfer.AccountInfo.AccountInfo_;
import GarteNor.MoneyTransfer.AmountPanel.AmountPanel_;
import GarteNor.MoneyTransfer.FrequencyPanel.FrequencyPanel_;
import GarteNor.MoneyTransfer.FromPanel.FromPanel_;
import GarteNor.MoneyTransfer.ToPanel.ToPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.component.DateComponentStyles;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.DateControl;
import com.telrebex.application.toolkit.ui.control.DatePickerControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The panel listens to itself for container events and to nextBtn for clicks; both registrations
 * are made in _TransferMoneyPanel_ and undone in _D_TransferMoneyPanel_.
 */
public class TransferMoneyPanel_ extends ScrollableTablePanel implements ContainerListener, ControlActionListener
{
    public GarteNor_ _GarteNor;
    public TransferMoneyPanel_ _this;
    /**
     * Holds every source entry (SB, Ingd and third-party bank) as rebuilt by updateInitialData and
     * then replaced by the band-ordered list from arrangeArray. setSelectedFromAccount indexes
     * into it, so the picker positions must follow that final order.
     */
    public MutableObjectList accounts;
    public AmountPanel_ amountPanel;
    /**
     * Holds the last non-null workflow state given to executeMoneyTransfer, so later calls that
     * pass null reuse it; reset and updateInitialData clear it.
     */
    public Object cachedWorkflowState;
    public DateControl dateBox;
    public TablePanel datePanel;
    public DatePickerControl datePicker;
    public FrequencyPanel_ frequencyPanel;
    /**
     * Row index of the Frequency row inside transferPanel, as returned by addRow in onCreate.
     * setFrequencyPanelVisible resizes that row, so the value only points at the right row once
     * onCreate has run.
     */
    public int frequencyRow;
    public FromPanel_ fromPanel;
    /**
     * Scratch flag for the third-party pass of updateInitialData. That pass clears it for each
     * row, and isAlreadyPresent sets it when the row matches an existing Ingd entry.
     */
    public boolean isIngdAccount;
    /**
     * True for an instant transfer. It is set from frequency index 0 in setSelectedFrequency or
     * copied from the chosen bank entry. In executeMoneyTransfer it selects the Ingd account type
     * instead of the third-party one.
     */
    public boolean isInstant;
    /**
     * Starts as the moment of initialisation and is replaced by the response's NextAchDate. reset
     * uses it as the default request date and as the source of the tax-year choices.
     */
    public IDate nextAchDate;
    public BackgroundButtonControl nextBtn;
    /**
     * The current source and destination. reset sets both to null, and nextBtn_onClick does
     * nothing until both are set.
     */
    public AccountInfo_ selectedFromAccount;
    public AccountInfo_ selectedToAccount;
    public TablePanel taxYearPanel;
    public PickerControl taxYearPicker;
    /**
     * Destination list shown when a source links to more than one account; setSelectedToAccount
     * indexes into it. It is assigned the source entry's own list object, not a copy.
     */
    public MutableObjectList toAccounts;
    public ToPanel_ toPanel;
    public TablePanel transferPanel;

    public TransferMoneyPanel_(UIApplication app, String instanceName)
    {
        // Only the superclass is set up here. Every field stays unset until _TransferMoneyPanel_
        // is called on the new instance.
        super(app, instanceName);
    }

    @Override
    public void destroy()
    {
        try
        {
            // Listeners are detached before the superclass tears the panel down. Any Throwable
            // from either step is rethrown wrapped under the name "destroy".
            _D_TransferMoneyPanel_();
            super.destroy();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("destroy", ex);
        }
    }

    public TransferMoneyPanel_ _D_TransferMoneyPanel_()
    {
        try
        {
            // Removes the two listener registrations made in _TransferMoneyPanel_ and returns
            // this, matching the chaining style of the initialiser.
            removeListener(this);
            nextBtn.removeListener(this);
            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_D_TransferMoneyPanel_", ex);
        }
    }

    public TransferMoneyPanel_ _TransferMoneyPanel_()
    {
        try
        {
            // The cast requires the owning application to be a GarteNor_. Every later method reads
            // shared styles, images, strings and response data through _GarteNor.
            _GarteNor = (GarteNor_) getApplication();
            transferPanel = new TablePanel(getApplication(), "transferPanel");
            // Child panels use the same two-step pattern as this class: construct, then call the
            // underscore method, which initialises the child and returns it.
            fromPanel = new FromPanel_(getApplication(), "fromPanel")._FromPanel_();
            toPanel = new ToPanel_(getApplication(), "toPanel")._ToPanel_();
            amountPanel = new AmountPanel_(getApplication(), "amountPanel")._AmountPanel_();
            taxYearPanel = new TablePanel(getApplication(), "taxYearPanel");
            taxYearPicker = new PickerControl(getApplication(), "taxYearPicker");
            frequencyPanel = new FrequencyPanel_(getApplication(), "frequencyPanel")._FrequencyPanel_();
            frequencyRow = 0;
            datePanel = new TablePanel(getApplication(), "datePanel");
            datePicker = new DatePickerControl(getApplication(), "datePicker");
            dateBox = new DateControl(getApplication(), "dateBox");
            nextBtn = new BackgroundButtonControl(getApplication(), "nextBtn");
            accounts = new MutableObjectList();
            toAccounts = new MutableObjectList();
            // These defaults apply until account data and user choices change them: instant mode,
            // no Ingd match, and today as the ACH date.
            isInstant = true;
            isIngdAccount = false;
            nextAchDate = Platform.createDate();
            cachedWorkflowState = null;
            // This self-registration makes container events reach onCreate, which is how
            // TransferMoneyPanel__onCreate gets to run.
            addListener(this);
            nextBtn.addListener(this);
            // Superclass initialisation runs last, after every child control and list exists.
            _I_ScrollableTablePanel();
            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_TransferMoneyPanel_", ex);
        }
    }

    public void TransferMoneyPanel__onCreate (Container container)
    {
        try
        {
            // Lays out the form as stacked rows: a title, the From/To/Amount/Frequency block, tax
            // year, request date, the NEXT button and a footer. onCreate calls it only for this
            // panel's own container.
            this.setColumnWidth(0,0,1);
            TitleHeaderPanel_ titlePanel = new TitleHeaderPanel_(getApplication(), "titlePanel")._TitleHeaderPanel_();
            titlePanel.titleLabel.setText("Deposit & Withdrawal");
            this.add(titlePanel, "hfill=fill,vfill=fill");

            transferPanel.setBackColor(ApplicationColors.White); 
            addRow(transferPanel, "From", fromPanel, true);
            addRow(transferPanel, "To", toPanel, true);
            addRow(transferPanel, "Amount", amountPanel, true);
            // The returned row index is kept so the Frequency row can be shown or hidden later
            // without rebuilding. It starts hidden because nothing is selected yet.
            frequencyRow = addRow(transferPanel, "Frequency", frequencyPanel, false);
            setFrequencyPanelVisible(false);
            this.startNewRow();
            this.add(transferPanel, "hfill=fill,vfill=fill");

            // Tax year sits in its own panel so that selection handlers and reset can hide or show
            // the whole block with one setVisible call.
            taxYearPicker.setBackground(_GarteNor.pickerBackground);
            taxYearPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
            taxYearPanel.setBackColor(ApplicationColors.White);
            taxYearPanel.setColumnWidth(0,0,1);
            addDivider(taxYearPanel);
            addRow(taxYearPanel, "Tax Year", taxYearPicker, false);
            this.startNewRow();
            this.add(taxYearPanel, "hfill=fill,vfill=fill");

            datePanel.setBackColor(ApplicationColors.White);
            datePanel.setColumnWidth(0,0,1);
            TablePanel requestDatePanel = new TablePanel(getApplication(), "requestDatePanel");
            // Where isBlackberry() is true, a plain DateControl is wrapped in a panel that carries
            // the edit-field background; other devices get a DatePickerControl. validateForm and
            // executeMoneyTransfer read datePicker on iPhone and Android and dateBox everywhere
            // else.
            if (ApplicationDevice.isBlackberry())
            {
                dateBox.setFont( _GarteNor.defaultStyle.largeLabelFont );
                dateBox.setBackColor( ApplicationColors.White );
                dateBox.setForeColor( ApplicationColors.Black );
                dateBox.setFocusedForeColor( ApplicationColors.Black );
                dateBox.setBorder( Border.createSimpleBorder( -1 ));
                TablePanel boxPanel = new TablePanel(getApplication(), "boxPanel");
                boxPanel.setBackground( _GarteNor.editFieldBackground );
                boxPanel.setHGap( 5 );
                boxPanel.add( dateBox, "hfill=fill,valign=center");
                boxPanel.setColumnWidth( 0, 2, 30 );
                // The wrapper's row height is taken from the edit-field background image so that
                // the image fills the row.
                boxPanel.setRowHeight( 0, 1, _GarteNor.Images.bgEditField.getImage().getHeight());
                requestDatePanel.add( boxPanel, "halign=left");
            }
            else
            {
                // Sets the height of the tiled picker background: 45 on high-resolution Android
                // devices and 40 on all others, so a low-resolution Android device or an iPhone
                // gets 40.
                int height;
                if ((ApplicationDevice.isAndroid()) && (_GarteNor.isHighResDevice()))
                {
                height = 45;
                }
                else
                {
                height = 40;
                }
                datePicker.setStyle( DateComponentStyles.DATE_SHORT );
                datePicker.setBackground(Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgDatePicker_u.getImage(),5,height));
                datePicker.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgDatePicker_f.getImage(),5,height));
                requestDatePanel.add( datePicker, "hfill=fill" );
                requestDatePanel.setColumnWidth( 0, 2, 35 );
            }
            // datePanel holds a divider followed by the Request Date row. The panel is shown only
            // for non-instant deposits.
            addDivider(datePanel);
            addRow(datePanel, "Request Date", requestDatePanel, false);
            this.startNewRow();
            this.add(datePanel, "hfill=fill,vfill=fill");
            this.startNewRow();

            ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
            buttonPanel.setMargin(30);
            buttonPanel.setLineMargin(10);
            // NEXT starts disabled and stays so until an acceptable account pair is chosen; in
            // that state it keeps white text on the disabled blue background.
            nextBtn.setDisabledForeColor( ApplicationColors.White );
            nextBtn.setDisabledBackground( _GarteNor.BlueButtonBackground_d );
            buttonPanel.addButton(nextBtn, "NEXT");
            this.add(buttonPanel, "hfill=fill,vfill=fill");
            this.startNewRow();

            // The footer is a fixed, word-wrapped note in white text and takes no part in the
            // transfer logic.
            TablePanel footerPanel = new TablePanel(getApplication(), "footerPanel");
            footerPanel.setHGap(5);
            LabelControl footerLabel = new LabelControl(getApplication(), "footerLabel");
            footerLabel.setFont( _GarteNor.defaultStyle.labelFont );
            footerLabel.setForeColor( ApplicationColors.White );
            footerLabel.setWordWrapWidth(2,90);
            footerLabel.setText("Sign into investco.example to add / edit your bank account");
            footerPanel.add(footerLabel, "hfill=fill,vfill=fill");
            this.add(footerPanel, "hfill=fill,vfill=fill");
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("TransferMoneyPanel__onCreate", ex);
        }
    }

    public boolean validateForm()
    {
        try
        {
            // Checks the amount text one step at a time, shows the message for the first failing
            // check and returns false. Only when all checks pass does it check the date (deposit)
            // or the available cash (withdrawal). It reads selectedFromAccount, which
            // nextBtn_onClick guarantees is set.
            boolean isValid = false;
            String amtValue = amountPanel.amountField.getText().trim();
            // Searching from index 1 catches a dollar sign anywhere except the first character, so
            // "1$" gives 1 and "$5$" gives 2, and both are rejected. A single leading "$" gives -1
            // here and is stripped in the next branch, so "$50.00" continues as "50.00".
            if (amtValue.indexOf("$",1)> 0)
            {
                _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferDepositAmountDollar.getString());
                isValid = false;
                return isValid;
            }
            else if (amtValue.indexOf("$") == 0)
            {
                amtValue = amtValue.substring(1, amtValue.length());
            }

            // An empty string at this point, from input such as "$" or only spaces, counts as a
            // missing amount.
            if (amtValue.length() == 0)
            {
                _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferAmountRequired.getString());
                isValid = false;
                return isValid;
            }

            //check the proper placement of the commas
            if(!_GarteNor.areCommasCorrect(amtValue))
            {
                _GarteNor.showErrorMessage("The amount value can contain commas only in the correct format (ex: $12,345.67). ");
                isValid = false;
                return isValid;
            }

            //remove the comma from amount entered
            amtValue = StringUtils.replace(amtValue, ",", "");

            // Looks for a second dot by searching after the first one. For "1.2.3" the first dot
            // is at 1, and the search from 2 finds 3, so it is rejected. With no dot the first
            // indexOf gives -1, the search starts at 0 and also gives -1, so whole numbers pass.
            if(amtValue.indexOf(".", amtValue.indexOf(".")+1) != -1)
            {
                _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferDepositExceedsMaximumAllowedDecimalPlaces.getString());
                isValid = false;
                return isValid;
            }

            // When a decimal point is present, exactly two digits must follow: "10.50" passes,
            // while "10.5" and "10." fail with the same message used for too many places. "10" has
            // no point and passes.
            int decimalPos = amtValue.indexOf(".");
            if (decimalPos != -1)
            {
                String afterDecimal = amtValue.substring( decimalPos+1, amtValue.length());
                int dpCount = afterDecimal.length();
                if (dpCount != 2)
                {
                    _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferDepositExceedsMaximumAllowedDecimalPlaces.getString());
                    isValid = false;
                    return isValid;
                }
            }

            // The parse check comes after the format checks and catches text such as "12a" that
            // has passed the comma and decimal rules.
            if (!Platform.isDouble(amtValue))
            {
                _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferDepositInvalidAmount.getString());
                isValid = false;
                return isValid;
            }

            double amt = Platform.parseDouble(amtValue);
            // The minimum is one cent, so "0.00" is rejected and "0.01" passes.
            if (amt < 0.01)
            {
                _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferDepositAmountShouldBeGreaterThanZero.getString());
                isValid = false;
                return isValid;
            }

            // Sets the direction: an SB source means a withdrawal, and any other source (Ingd or
            // third-party bank) means a deposit. executeMoneyTransfer uses the same rule.
            boolean isDeposit = (selectedFromAccount.isSBAccount) ? false : true;
            if (isDeposit)
            {
                // A deposit must be dated today or later. Today is built at midnight, so any time
                // on today's date passes and any time yesterday fails.
                IDate proposedDate = getToday();
                IDate date;
                if ((ApplicationDevice.isIPhone()) || (ApplicationDevice.isAndroid()))
                date = datePicker.getDate();
                else
                date = dateBox.getDate();
                if (date.getTime() < proposedDate.getTime())
                {
                    _GarteNor.showErrorMessage( _GarteNor.Strings.errorMessageTransferDateMustBeInTheFuture.getString() );
                    return false;
                }
            }
            else
            {
                // A withdrawal is capped by the account's maximum available cash, parsed from its
                // string. With "500.00" available, 500.01 is rejected and 500.00 is accepted.
                double amtAvailable = Platform.parseDouble( selectedFromAccount.cashAvailableMax );
                if (amt > amtAvailable)
                {
                    _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferExceedsAmountAvailable.getString());
                    return false;
                }
            }
            isValid = true;
            return isValid;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("validateForm", ex);
        }
    }

    /** Returns the current date with the time of day cleared. */
    public IDate getToday()
    {
        try
        {
            // Reads fields 1, 2 and 5 of the current moment and rebuilds a date from them with the
            // four trailing values set to zero. validateForm uses the result as the lower bound
            // for deposit dates.
            ICalendar cal = Platform.CALENDAR;
            IDate now = Platform.createDate();
            return cal.getDate( cal.getField( now, 1 ), cal.getField( now, 2 ), cal.getField( now, 5 ), 0, 0, 0, 0 );
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("getToday", ex);
        }
    }

    public void executeMoneyTransfer( boolean isValidate, String signature, Object workflowState )
    {
        try
        {
            // Maps the two selected accounts onto the main screen's execute call. For a deposit
            // the bank entry fills the source-side arguments and the SB entry the destination
            // side; for a withdrawal the roles swap. isValidate and signature are passed through
            // unchanged, and nextBtn_onClick passes true with no signature and no state.
            boolean isDeposit = (selectedFromAccount.isSBAccount) ? false : true;
            // A null workflowState keeps the cached one, so a later call does not need to supply
            // it again. reset clears the cache.
            if (workflowState != null)
            cachedWorkflowState = workflowState;
            if (isDeposit)
            {
                IDate date;
                if ((ApplicationDevice.isIPhone()) || (ApplicationDevice.isAndroid()))
                date = datePicker.getDate();
                else
                date = dateBox.getDate();

                // The tax year is the text of the selected picker choice, one of the two years
                // that reset fills in.
                String taxYear = taxYearPicker.getChoice(taxYearPicker.getSelectedIndex());
                DataRow fromBankAccountRow = selectedFromAccount.accountRow;
                // The source bank type defaults to third-party and becomes the Ingd type when the
                // transfer is instant. A non-instant transfer from an Ingd entry keeps the
                // third-party type but sends tpAccountRow, the third-party row that
                // isAlreadyPresent recorded for the same account and routing number.
                DataSourceObject fromBankAccountType = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount;
                if (this.isInstant)
                {
                    fromBankAccountType = _GarteNor.vrpcGetMoneyTransferAccounts.IngdMoneyTransferAccount;
                }
                else if (selectedFromAccount.isIngdAccount)
                {
                    fromBankAccountRow = selectedFromAccount.tpAccountRow;
                }
                _GarteNor.mainScreen.executeMoneyTransfer( isValidate,
                                                                     isDeposit,
                                                                     selectedFromAccount.isIngdAccount,
                                                                     isInstant,
                                                                     selectedToAccount.isIraAccount(),
                                                                     selectedToAccount.accountNumber,
                                                                     selectedToAccount.accountOffice,
                                                                     selectedToAccount.accountType,
                                                                     fromBankAccountType,
                                                                     fromBankAccountRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount,
                                                                     selectedFromAccount.bankRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountType,
                                                                     selectedFromAccount.typeRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions,
                                                                     selectedToAccount.restrictRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeClassification,
                                                                     selectedFromAccount.classificationRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeRetirementType,
                                                                     selectedFromAccount.retireRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount,
                                                                     selectedToAccount.accountRow,
                                                                     selectedFromAccount.accountTypeName,
                                                                     selectedFromAccount.accountNumber,
                                                                     selectedFromAccount.instTypeName,
                                                                     amountPanel.amountField.getText().trim(),
                                                                     date,
                                                                     taxYear,
                                                                     signature,
                                                                     cachedWorkflowState );
            }
            else
            {
                // For a withdrawal the arguments mirror the deposit case. The SB source fills the
                // account number, office and type slots, and the bank destination's type follows
                // the same instant/Ingd rule. The IRA flag is false, the date is now, and the tax
                // year is null.
                DataRow sbBankAccountRow = selectedToAccount.accountRow;
                DataSourceObject toBankAccountType = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount;
                if (this.isInstant)
                {
                    toBankAccountType = _GarteNor.vrpcGetMoneyTransferAccounts.IngdMoneyTransferAccount;
                }
                else if (selectedToAccount.isIngdAccount)
                {
                    sbBankAccountRow = selectedToAccount.tpAccountRow;
                }
                _GarteNor.mainScreen.executeMoneyTransfer( isValidate,
                                                                     isDeposit,
                                                                     selectedToAccount.isIngdAccount,
                                                                     isInstant,
                                                                     false,
                                                                     selectedFromAccount.accountNumber,
                                                                     selectedFromAccount.accountOffice,
                                                                     selectedFromAccount.accountType,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount,
                                                                     selectedFromAccount.accountRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount,
                                                                     selectedToAccount.bankRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountType,
                                                                     selectedToAccount.typeRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions,
                                                                     selectedFromAccount.restrictRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeClassification,
                                                                     selectedToAccount.classificationRow,
                                                                     _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeRetirementType,
                                                                     selectedToAccount.retireRow,
                                                                     toBankAccountType,
                                                                     sbBankAccountRow,
                                                                     selectedToAccount.accountTypeName,
                                                                     selectedToAccount.accountNumber,
                                                                     selectedToAccount.instTypeName,
                                                                     amountPanel.amountField.getText().trim(),
                                                                     Platform.createDate(),
                                                                     null,
                                                                     signature,
                                                                     cachedWorkflowState );
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("executeMoneyTransfer", ex);
        }
    }

    public boolean checkExecuteTransferResults()
    {
        try
        {
            // Reads the execute response. Every error row is checked first; if none stops the
            // check, the package's ErrorsOccurred flag decides. With no error rows and no package
            // row the result stays true.
            boolean isValid = true;
            DataRowSet errors = _GarteNor.vrpcExecuteMoneyTransfer.ErrorResult.getRowSet();
            for (DataRow errorRow = errors.first(); errorRow != null; errorRow = errors.next())
            {
                String errorId = _GarteNor.vrpcExecuteMoneyTransfer.ErrorResult.v_vms_key_attr_.getStringValue( errorRow );
                String msg = _GarteNor.vrpcExecuteMoneyTransfer.ErrorResult.Message.getStringValue( errorRow );
                String errorFieldName = _GarteNor.vrpcExecuteMoneyTransfer.ErrorResult.FieldName.getStringValue( errorRow );
                // A field name of "SSN Failed" signs the user out and ends the check at once,
                // before any level lookup.
                if ((errorFieldName != null) && (errorFieldName.equals("SSN Failed")))
                {
                    _GarteNor.signOut();
                    _GarteNor.showErrorMessage( _GarteNor.Strings.errorMessageTransferSSNFailedFiveTimes.getString() );
                    isValid = false;
                    return isValid;
                }
                // The level defaults to "Error" when no linked level row exists, so an
                // unclassified error blocks the transfer. Rows with any other level value are
                // passed over and the loop continues.
                String errorLevel = "Error";
                DataRow currentRow = _GarteNor.vrpcExecuteMoneyTransfer.ErrorLevel.getLinked( errorId).getRowSet().first();
                if (currentRow != null)
                {
                    errorLevel = _GarteNor.vrpcExecuteMoneyTransfer.ErrorLevel.Value.getStringValue(currentRow);
                }
                currentRow = _GarteNor.vrpcExecuteMoneyTransfer.Behavior.getLinked( errorId).getRowSet().first();
                if (currentRow != null)
                {
                    _GarteNor.vrpcExecuteMoneyTransfer.Behavior.Value.getStringValue( currentRow );
                }
                if (errorLevel.equals("Error"))
                {
                    _GarteNor.showErrorMessage( msg);
                    isValid = false;
                    return isValid;
                }
            }
            // The package-level flag follows. A missing row leaves isValid unchanged, and a
            // failure on this path shows the generic message instead of a specific one.
            DataRow mainRow = _GarteNor.vrpcExecuteMoneyTransfer.ExecuteMoneyTransferResponsePackage.getRowSet().first();
            if (mainRow != null)
            {
                boolean hasErrors = _GarteNor.vrpcExecuteMoneyTransfer.ExecuteMoneyTransferResponsePackage.ErrorsOccurred.getBooleanValue( mainRow ).booleanValue();
                if (hasErrors)
                {
                    isValid = false;
                }
                else
                {
                    isValid = true;
                }
            }
            if (!isValid)
            {
                _GarteNor.showGenericErrorMessage();
                isValid = false;
            }
            return isValid;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("checkExecuteTransferResults", ex);
        }
    }

    public void setSelectedFrequency(int idx)
    {
        try
        {
            // Index 0 means instant, which needs no request date. Any other index is a scheduled
            // transfer, so idx 1 shows the date panel and clears isInstant, and
            // executeMoneyTransfer then uses the third-party types.
            if (idx == 0)
            {
                datePanel.setVisible(false);
                isInstant = true;
            }
            else
            {
                datePanel.setVisible(true);
                isInstant = false;
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setSelectedFrequency", ex);
        }
    }

    public void updateInitialData()
    {
        try
        {
            // Rebuilds accounts in three passes, and their order matters. SB entries come first,
            // because the Ingd pass links every SB entry and the third-party pass looks SB entries
            // up by number. Ingd entries come second, so a third-party row with the same account
            // and routing number is folded into the Ingd entry instead of becoming a new one.
            // Ordering, nextAchDate and reset follow.
            cachedWorkflowState = null;
            accounts.removeAllItems();
            DataRowSet rows = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.getRowSet();
            DataRow accountRow = rows.first();
            // SB entries are numbered from 500, which places them last after arrangeArray; three
            // SB accounts get 500, 501 and 502.
            int sortId = 500;
            while (accountRow != null)
            {
                AccountInfo_ accountInfo = new AccountInfo_(getApplication(), "accountInfo")._AccountInfo_();
                accountInfo.isSBAccount = true;
                accountInfo.isIngdAccount = false;
                accountInfo.id = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.v_vms_key_attr_.getStringValue(accountRow);
                accountInfo.accountLegalType = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.LegalAccountType.getStringValue(accountRow);
                accountInfo.setAccountNumber(_GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.AccountNumber.getStringValue(accountRow));
                String nickName = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.AccountNickname.getStringValue(accountRow);
                // A non-empty nickname replaces the display name; an empty or missing one leaves
                // the name that setAccountNumber produced.
                if ((nickName != null) && (nickName.length() >0))
                accountInfo.displayName = nickName;
                accountInfo.cashAvailableToday = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.CashAvailableForWithdrawalToday.getStringValue(accountRow);
                accountInfo.cashAvailableMax = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.CashAvailableForWithdrawal.getStringValue(accountRow);
                accountInfo.isDisplayTaxYearOptions = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.DisplayTaxYearOptions.getBooleanValue( accountRow ).booleanValue();
                accountInfo.accountRow = accountRow;
                // Account type and office come from the linked Account16 row when one exists and
                // are left unchanged otherwise. Both feed the account-type and office slots in
                // executeMoneyTransfer.
                DataRow account16Row = _GarteNor.vrpcGetMoneyTransferAccounts.Account16.getLinkedAccount16(accountInfo.id).getRowSet().first();
                if (account16Row != null)
                {
                    accountInfo.accountType = _GarteNor.vrpcGetMoneyTransferAccounts.Account16.AccountType.getStringValue(account16Row);
                    accountInfo.accountOffice = _GarteNor.vrpcGetMoneyTransferAccounts.Account16.Office.getStringValue(account16Row);
                }
                // The first linked restriction row is stored and is null when none exists.
                // executeMoneyTransfer passes it along as the SB side's restriction row.
                DataRow restrictionsRow = _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions.getLinkedRestrictions(accountInfo.id).getRowSet().first();
                accountInfo.restrictRow = restrictionsRow;
                //Sort ID assignment
                accountInfo.sortId = sortId;
                sortId++;
                accounts.addItem(accountInfo);
                accountRow = rows.next();
            }



            rows = _GarteNor.vrpcGetMoneyTransferAccounts.IngdMoneyTransferAccount.getRowSet();
            accountRow = rows.first();
            // Ingd entries with a nickname are numbered from 300 and those without from 400, so
            // nicknamed entries list first. If A and C have nicknames and B does not, A gets 300,
            // B 400 and C 301, giving the order A, C, B.
            sortId = 400;
            int bankWithNicknameId = 300;
            boolean isNickName = false;
            while (accountRow != null)
            {
                AccountInfo_ accountInfo = new AccountInfo_(getApplication(), "accountInfo")._AccountInfo_();
                isNickName = false;
                accountInfo.isSBAccount = false;
                accountInfo.isIngdAccount = true;
                accountInfo.isInstant = true;
                accountInfo.id = _GarteNor.vrpcGetMoneyTransferAccounts.IngdMoneyTransferAccount.v_vms_key_attr_.getStringValue(accountRow);
                DataRow bankAccountRow = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount.getLinkedIngdAccount(accountInfo.id).getRowSet().first();
                if (bankAccountRow != null)
                {
                    String acctTypeId = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount.v_vms_key_attr_.getStringValue(bankAccountRow);
                    DataRow accountTypeRow = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountType.getLinkedIngdAccount(acctTypeId).getRowSet().first();
                    String acctType = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountType.ShortDescription.getStringValue(accountTypeRow);
                    String acctNumber = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount.AccountNumber.getStringValue(bankAccountRow);
                    String nickName = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount.AccountNickName.getStringValue(bankAccountRow);
                    String routingNumber = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccount.RoutingNumber.getStringValue(bankAccountRow);
                    DataRow instTypeRow =  _GarteNor.vrpcGetMoneyTransferAccounts.InstitutionType.getLinkedIngdAccount(accountInfo.id).getRowSet().first();
                    accountInfo.instTypeName = _GarteNor.vrpcGetMoneyTransferAccounts.InstitutionType.Value.getStringValue(instTypeRow);
                    accountInfo.setAccountName(acctType, acctNumber, "", routingNumber);
                    // A non-empty bank nickname overrides the display name as "nickname - number",
                    // which also moves the entry into the 300 band.
                    if ((nickName != null) && (nickName.length() >0))
                    {
                    accountInfo.displayName = nickName + " - " + acctNumber;
                    isNickName = true;
                    }
                }
                DataRow bankRestrictionsRow = _GarteNor.vrpcGetMoneyTransferAccounts.AccountInstantMoneyTransferRestrictions.getLinkedIngdAccountRestrictions(accountInfo.id).getRowSet().first();
                // Without a restriction row the two instant-deny flags keep whatever AccountInfo_
                // starts with. Both selection methods check them before accepting an Ingd entry.
                if (bankRestrictionsRow != null)
                {
                accountInfo.isDenyInstantMoneyTransferIn = _GarteNor.vrpcGetMoneyTransferAccounts.AccountInstantMoneyTransferRestrictions.DenyInstantMoneyTransferIn.getBooleanValue( bankRestrictionsRow ).booleanValue();
                accountInfo.isDenyInstantMoneyTransferOut = _GarteNor.vrpcGetMoneyTransferAccounts.AccountInstantMoneyTransferRestrictions.DenyInstantMoneyTransferOut.getBooleanValue( bankRestrictionsRow ).booleanValue();
                }
                _GarteNor.vrpcGetMoneyTransferAccounts.IngdMoneyTransferAccount.AccountNumber.getStringValue(accountRow);
                // Every SB entry is already in accounts because the SB pass ran first, so each
                // Ingd entry is linked to all SB accounts.
                setAllSBAccounts(accountInfo);
                accountInfo.accountRow = accountRow;
                accountInfo.bankRow = bankAccountRow;
                DataRow bankAccountTypeRow = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountType.getLinkedIngdAccount(accountInfo.id).getRowSet().first();
                accountInfo.typeRow = bankAccountTypeRow;
                //Sort ID assignment
                if(isNickName)
                {
                    accountInfo.sortId = bankWithNicknameId;
                    bankWithNicknameId ++;
                }
                else
                {
                    accountInfo.sortId = sortId;
                    sortId ++;
                }
                accounts.addItem(accountInfo);
                DataRow classificationRow = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeClassification.getLinkedIngdAccount(accountInfo.id).getRowSet().first();
                accountInfo.classificationRow = classificationRow;
                DataRow retireRow =  _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeRetirementType.getLinkedIngdAccount(accountInfo.id).getRowSet().first();
                accountInfo.retireRow = retireRow;
                DataRow accountTypeNameRow =  _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeName.getLinkedIngdAccount(accountInfo.id).getRowSet().first();
                accountInfo.accountTypeName = _GarteNor.vrpcGetMoneyTransferAccounts.IngdBankAccountTypeName.Value.getStringValue(accountTypeNameRow);
                accountRow = rows.next();
            }




            rows = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.getRowSet();
            accountRow = rows.first();
            // Third-party bank entries are numbered from 100 and so list first after arrangeArray.
            sortId = 100;
            bankWithNicknameId = 200;
            while (accountRow != null)
            {
                AccountInfo_ accountInfo = new AccountInfo_(getApplication(), "accountInfo")._AccountInfo_();
                isIngdAccount = false;
                accountInfo.isSBAccount = false;
                accountInfo.isIngdAccount = false;
                accountInfo.id = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.v_vms_key_attr_.getStringValue(accountRow);
                String acctType = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.Type.getStringValue(accountRow);
                String acctNumber = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.AccountNumber.getStringValue(accountRow);
                String acctName = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.Name.getStringValue(accountRow);
                String routingNumber = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.RoutingNumber.getStringValue(accountRow);
                accountInfo.instTypeName = "ThirdPartyBank";
                accountInfo.setAccountName(acctType, acctNumber, acctName, routingNumber);
                String linkedSBAccountNumber = _GarteNor.vrpcGetMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccount.LinkedShareBuilderAccountNumber.getStringValue(accountRow);
                // A row that matches an existing entry by account and routing number is not added.
                // An Ingd match already links every SB account, so only a match to a non-Ingd
                // entry from an earlier third-party row gains this row's linked SB account. Two
                // rows for the same bank account, linked to different SB accounts, become one
                // entry that lists both.
                if (isAlreadyPresent( acctNumber, routingNumber, accountRow ))
                {
                    if (!isIngdAccount)
                    addLinkedSBAccount( acctNumber, routingNumber, linkedSBAccountNumber );
                }
                else
                {
                    // A new entry starts with its single linked SB entry, when an SB entry with
                    // that number exists.
                    if (getLinkedSBAccount(linkedSBAccountNumber) != null)
                    accountInfo.linkedSBAccounts.addItem( getLinkedSBAccount(linkedSBAccountNumber));
                    accounts.addItem(accountInfo);
                }
                accountInfo.accountRow = accountRow;
                // isIngdAccount is the panel field that isAlreadyPresent sets, not a property of
                // this row. It is cleared for each row, so only a row that matched an Ingd entry
                // takes an id from the 200 band.
                if(isIngdAccount)
                {
                    accountInfo.sortId = bankWithNicknameId;
                    bankWithNicknameId ++;
                }
                else
                {
                    accountInfo.sortId = sortId;
                    sortId ++;
                }
                accountRow = rows.next();
            }
            // arrangeArray replaces accounts with a new list, so any earlier reference to the old
            // list no longer reflects the order.
            arrangeArray();//call array rearrangement, no sort required
            // When the response has no package row, nextAchDate keeps its previous value and reset
            // uses that.
            DataRow responseRow = _GarteNor.vrpcGetMoneyTransferAccounts.GetMoneyTransferAccountsResponsePackage.getRowSet().first();
            if (responseRow != null)
            nextAchDate = _GarteNor.vrpcGetMoneyTransferAccounts.GetMoneyTransferAccountsResponsePackage.NextAchDate.getTimestampValue(responseRow);
            reset();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("updateInitialData", ex);
        }
    }

    public void setAllSBAccounts(AccountInfo_ acctInfo)
    {
        try
        {
            // Appends every SB entry in accounts, in list order, to the given entry's
            // linkedSBAccounts. It can only find entries that are already in the list.
            for (int i= 0; i < accounts.length(); i++)
            {
                AccountInfo_ accountInfo = (AccountInfo_) accounts.getItem(i);
                if (accountInfo.isSBAccount)
                {
                    acctInfo.linkedSBAccounts.addItem(accountInfo);
                }
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setAllSBAccounts", ex);
        }
    }

    public void addLinkedSBAccount(String acctNumber, String routNumber, String linkedSBAccountNumber)
    {
        try
        {
            // Adds the SB entry for linkedSBAccountNumber to every entry whose account and routing
            // numbers both match. Nothing is added when no SB entry has that number.
            for (int i= 0; i < accounts.length(); i++)
            {
                AccountInfo_ acct = (AccountInfo_) accounts.getItem(i);
                if ((acct.accountNumber.equals(acctNumber)) && (acct.routingNumber.equals(routNumber)))
                {
                    if (getLinkedSBAccount(linkedSBAccountNumber) != null)
                    acct.linkedSBAccounts.addItem(getLinkedSBAccount(linkedSBAccountNumber));
                }
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("addLinkedSBAccount", ex);
        }
    }

    public void setSelectedToAccount(int idx)
    {
        try
        {
            // Runs when the user picks from toAccounts. An SB destination means a deposit and a
            // bank destination a withdrawal. Any restricted or denied choice calls reset, which
            // clears the source as well.
            taxYearPanel.setVisible(false);
            AccountInfo_ info = (AccountInfo_) toAccounts.getItem(idx);
            selectedToAccount = info;
            setFrequencyPanelVisible(true);
            if (info.isSBAccount)
            {
                if (isSBAccountRestricted(true,info ))
                {
                    reset();
                    return;
                }
                // The panel receives idx + 1 as the position to show, next to the chosen entry.
                toPanel.setDepositState(selectedToAccount, true, idx+1);
                amountPanel.setDepositState();
                // A deposit keeps the current isInstant. The date panel appears only for scheduled
                // deposits, and tax year only when the SB destination asks for it.
                datePanel.setVisible(!isInstant);
                taxYearPanel.setVisible(info.isDisplayTaxYearOptions);
                nextBtn.setEnabled(true);
            }
            else
            {
                // An Ingd destination that denies instant transfers in is rejected before the
                // restriction check; isInstant is cleared and the form is reset.
                if (( info.isIngdAccount) && (info.isDenyInstantMoneyTransferIn))
                {
                    isInstant = false;
                    _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageInstantDeny.getString());
                    reset();
                    return;
                }
                if (isSBAccountRestricted(false,info ))
                {
                    reset();
                    return;
                }
                // For a withdrawal the frequency comes from the bank entry. frequencyPanel.update
                // gets the negated eligibility flag and the current mode, and the date panel is
                // never shown.
                isInstant=info.isInstant;
                frequencyPanel.update( !info.isEligibleForInstantAndOneTime,isInstant);
                toPanel.setWithdrawalState(selectedToAccount, true, idx+1);
                amountPanel.setWithdrawalState(selectedFromAccount);
                datePanel.setVisible(false);
                setFrequencyPanelVisible(selectedToAccount != null);
                nextBtn.setEnabled(selectedToAccount != null);
            }
            this.refresh();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setSelectedToAccount", ex);
        }
    }

    public void reset()
    {
        try
        {
            // Clears both selections and the cached state, resets the child panels, hides
            // frequency, tax year and date, and disables NEXT. Every rejected selection also ends
            // here.
            selectedFromAccount = null;
            selectedToAccount = null;
            cachedWorkflowState = null;
            fromPanel.reset();
            toPanel.reset();
            amountPanel.reset();
            frequencyPanel.reset();
            setFrequencyPanelVisible(false);
            taxYearPanel.setVisible(false);
            // The tax-year choices are the year of nextAchDate and the year before it, for example
            // Y and Y - 1, with Y selected.
            MutableList choices = new MutableList();
            choices.addItem( Platform.toString(getYear(nextAchDate)));
            choices.addItem( Platform.toString(getYear(nextAchDate) - 1));//display 1 year back
            _GarteNor.setPickerElements(taxYearPicker, choices);
            taxYearPicker.setSelectedIndex(0);
            datePanel.setVisible(false);
            // The default date goes to the control that onCreate showed on this device.
            if (ApplicationDevice.isBlackberry())
            dateBox.setDate(nextAchDate);
            else
            datePicker.setDate(nextAchDate);
            nextBtn.setEnabled(false);
            this.refresh();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("reset", ex);
        }
    }

    public void setLinkedBankAccount(AccountInfo_ sbAccount)
    {
        try
        {
            // Collects every non-SB entry whose linkedSBAccounts holds an entry with the SB
            // account's number and stores the new list as sbAccount.linkedAccounts. An entry is
            // added once for each matching linked item.
            MutableObjectList linkedAccounts = new MutableObjectList();
            for (int i = 0; i < accounts.length(); i++)
            {
                AccountInfo_ accountInfo = (AccountInfo_) accounts.getItem(i);
                if (!accountInfo.isSBAccount)
                {
                    if (accountInfo.linkedSBAccounts != null)
                    {
                        for (int j = 0; j < accountInfo.linkedSBAccounts.length(); j++)
                        {
                            AccountInfo_ linkedAcct = (AccountInfo_) accountInfo.linkedSBAccounts.getItem(j);
                            if (linkedAcct.accountNumber.equals(sbAccount.accountNumber))
                            linkedAccounts.addItem(accountInfo);
                        }
                    }
                }
            }
            sbAccount.linkedAccounts = linkedAccounts;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setLinkedBankAccount", ex);
        }
    }

    public boolean isSBAccountRestricted(boolean isDeposit, AccountInfo_ sbAccount )
    {
        try
        {
            // Uses the first restriction row linked to the id. A deposit is restricted when
            // DenyAchIn or DenyCashReceipts is set, and a withdrawal when
            // DenyCashDisbursementRequest is set. Without a row nothing is restricted. When
            // restricted, it shows the shared message and callers then reset.
            boolean isRestricted = false;
            DataRow restrictionRow = _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions.getLinkedRestrictions(sbAccount.id).getRowSet().first();
            if (restrictionRow != null)
            {
                boolean isRestrictedDenyAchIn = _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions.DenyAchIn.getBooleanValue(restrictionRow).booleanValue();
                boolean isRestrictedDenyCashReceipts = _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions.DenyCashReceipts.getBooleanValue(restrictionRow).booleanValue();
                boolean isRestrictedDenyCashDisbursement = _GarteNor.vrpcGetMoneyTransferAccounts.MoneyTransferRestrictions.DenyCashDisbursementRequest.getBooleanValue(restrictionRow).booleanValue();
                if (isDeposit)
                {
                    isRestricted = (isRestrictedDenyAchIn || isRestrictedDenyCashReceipts) ? true : false;
                }
                else
                {
                    isRestricted = isRestrictedDenyCashDisbursement;
                }
            }
            if (isRestricted)
            {
                _GarteNor.showErrorMessage(_GarteNor.accountRestrictedMessage);
            }
            return isRestricted;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("isSBAccountRestricted", ex);
        }
    }

    public void setSelectedFromAccount(int idx)
    {
        try
        {
            // An IRA source is rejected. An SB source means a withdrawal to its linked bank
            // entries, and a bank source a deposit to its linkedSBAccounts. In both cases one link
            // is selected automatically, several load toAccounts for setSelectedToAccount, and
            // none leaves NEXT disabled.
            AccountInfo_ info = (AccountInfo_) accounts.getItem(idx);
            selectedFromAccount = info;
            // The IRA check runs before everything else, and reset then clears the
            // selectedFromAccount that was just set.
            if (info.isIraAccount())
            {
                _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTransferIraWithdrawal.getString());
                reset();
            }
            else
            {
                // The previous destination is dropped so that NEXT's enabled state depends only on
                // the new source.
                selectedToAccount = null;
                if (info.isSBAccount)
                {
                    if (isSBAccountRestricted(false,info ))
                    {
                    reset();
                    return;
                    }

                    // The linked bank list is rebuilt on every selection from the current
                    // accounts.
                    setLinkedBankAccount(info);
                    if (info.linkedAccounts.length() == 1)
                    {
                        AccountInfo_ linkedAcct = (AccountInfo_) info.linkedAccounts.getItem(0);
                        selectedToAccount = linkedAcct;
                        setFrequencyPanelVisible(true);
                        toPanel.setWithdrawalState(selectedToAccount, false, 0);
                        // The single linked bank entry decides instant mode and which frequency
                        // options apply.
                        isInstant = linkedAcct.isInstant;
                        frequencyPanel.update( !linkedAcct.isEligibleForInstantAndOneTime,isInstant );
                    }
                    else if (info.linkedAccounts.length() > 1)
                    {
                        toAccounts = info.linkedAccounts;
                        this.toPanel.setWithdrawalState(selectedToAccount, true, 0);
                        setFrequencyPanelVisible(false);
                    }
                    else
                    {
                        setFrequencyPanelVisible(false);
                        toPanel.setWithdrawalState(null, false, 0);
                    }
                    amountPanel.setWithdrawalState(info);
                    datePanel.setVisible(false);
                    nextBtn.setEnabled(selectedToAccount != null);

                }
                else
                {
                    // Instant mode and the frequency panel are set from the source before the deny
                    // check, and a denying Ingd source then resets them.
                    isInstant=info.isInstant;
                    frequencyPanel.update( !info.isEligibleForInstantAndOneTime,isInstant);
                    if ((info.isIngdAccount) && (info.isDenyInstantMoneyTransferOut))
                    {
                    isInstant = false;
                    _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageInstantDeny.getString());
                    reset();
                    return;
                    }
                    if (info.linkedSBAccounts.length() == 1)
                    {
                        AccountInfo_ linkedAcct = (AccountInfo_) info.linkedSBAccounts.getItem(0);
                        // The single linked SB entry is selected automatically only if deposits
                        // into it are allowed.
                        if (isSBAccountRestricted(true,linkedAcct ))
                        {
                            reset();
                            return;
                        }
                        selectedToAccount = linkedAcct;
                        toPanel.setDepositState(selectedToAccount, false, 0);
                        amountPanel.setDepositState();
                        setFrequencyPanelVisible(true);
                        taxYearPanel.setVisible(selectedToAccount.isDisplayTaxYearOptions);
                        nextBtn.setEnabled(true);
                    }
                    else if (info.linkedSBAccounts.length() > 1)
                    {
                        toAccounts = info.linkedSBAccounts;
                        toPanel.setDepositState(selectedToAccount, true, 0);
                        setFrequencyPanelVisible(false);

                    }
                    else
                    {
                        toPanel.setDepositState(null, false, 0);
                        setFrequencyPanelVisible(false);
                    }
                    nextBtn.setEnabled(selectedToAccount != null);

                }
                this.refresh();
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setSelectedFromAccount", ex);
        }
    }

    public void addDivider(TablePanel targetPanel)
    {
        try
        {
            // Starts a new row in the target panel and places a 1-pixel separator on a light-grey
            // panel, wrapped in a panel with a 10-pixel gap.
            targetPanel.startNewRow();
            TablePanel linePanel = new TablePanel(getApplication(), "linePanel");
            linePanel.setHGap(10);
            TablePanel panel = new TablePanel(getApplication(), "panel");
            panel.setColumnWidth(0,0,1);
            linePanel.setColumnWidth(0,0,1);
            SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
            separator.setHeight(1);
            panel.add(separator, "hfill=fill,vfill=fill");
            panel.setBackColor( Colors_.INGLightGrey );
            linePanel.add(panel, "hfill=fill,vfill=fill");
            targetPanel.add(linePanel, "vfill=fill,hfill=fill,valign=center");
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("addDivider", ex);
        }
    }

    public int addRow(TablePanel targetPanel, String name, Drawable dr, boolean hasSeparator)
    {
        try
        {
            // Builds a four-column row: a 10-pixel spacer, the label, the control, and a 10-pixel
            // spacer. The control column is 70 percent of the width in pixels minus 20. It returns
            // the index from startNewRow, which onCreate keeps for the Frequency row, and
            // hasSeparator adds a divider row after it.
            int rz = targetPanel.startNewRow();
            TablePanel rowPanel = new TablePanel(getApplication(), "rowPanel");
            rowPanel.setVGap(10);
            rowPanel.setColumnWidth(0, 1, 10);
            rowPanel.setColumnWidth(1, 2, 30);
            rowPanel.setColumnWidth(2, 1, _GarteNor.percentsToPixels(70) - 20);
            rowPanel.setColumnWidth(3, 1, 10);
            LabelControl label = new LabelControl(getApplication(), "label");
            label.setText(name);
            label.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
            label.setWordWrapWidth(2, 30);
            rowPanel.add(new SeparatorControl(getApplication(), ""));
            rowPanel.add(label, "halign=left");
            rowPanel.add(dr, "halign=left,hfill=fill");
            rowPanel.add(new SeparatorControl(getApplication(), ""));
            targetPanel.add(rowPanel, "hfill=fill,vfill=fill");
            if (hasSeparator)
            {
                addDivider(targetPanel);
            }
            return rz;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("addRow", ex);
        }
    }

    @Override
    public void onFocusLost(Control control)
    {
    }

    @Override
    public void onFocusGained(Control control)
    {
    }

    @Override
    public void onClick(Control source)
    {
        // Only nextBtn is handled; clicks from other controls are ignored here.
        if (source == nextBtn)
        {
            nextBtn_onClick(source);
        }
    }

    @Override
    public void onCreate(Container container)
    {
        // onCreate fires for containers in general, and this check builds the layout only for this
        // panel.
        if (container == this)
        {
            TransferMoneyPanel__onCreate(container);
        }
    }

    @Override
    public void onOpen(Container container)
    {
    }

    @Override
    public void onClose(Container container)
    {
    }

    @Override
    public void onDeactivate(Container container)
    {
    }

    @Override
    public void onActivate(Container container)
    {
    }

    @Override
    public void applyVisualStyle(Widget widget, Stylizable style)
    {
    }

    public void nextBtn_onClick(Control c)
    {
        try
        {
            // Requires both accounts, then validation, then an execute call in validate mode
            // (first argument true) with no signature and no new workflow state, so any cached
            // state is reused.
            if (selectedFromAccount != null && selectedToAccount != null)
            {
                boolean isValid = validateForm();
                if (isValid)
                {
                    this.executeMoneyTransfer(true, null, null );
                }
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("nextBtn_onClick", ex);
        }
    }

    public int getYear(IDate date)
    {
        try
        {
            // Returns field 1 of the date, the same field getToday passes first. reset uses it to
            // build the two tax-year choices.
            return Platform.CALENDAR.getField( date, 1 );
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("getYear", ex);
        }
    }

    public boolean isAlreadyPresent(String bankAccountNumber, String bankRoutingNumber, DataRow bankRow )
    {
        try
        {
            // Searches accounts in order for a matching account and routing number, and the first
            // match wins. On an Ingd match it sets the panel flag, marks the entry eligible for
            // instant and one-time, and records this row as tpAccountRow. It returns true for any
            // match.
            for (int i= 0; i < accounts.length(); i++)
            {
                AccountInfo_ acct = (AccountInfo_) accounts.getItem(i);
                if ((acct.accountNumber.equals(bankAccountNumber)) && (acct.routingNumber.equals(bankRoutingNumber)))
                {
                    if (acct.isIngdAccount)
                    {
                        isIngdAccount = true;
                        acct.isEligibleForInstantAndOneTime = true;
                        acct.tpAccountRow = bankRow;
                    }
                    return true;
                }
            }
            return false;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("isAlreadyPresent", ex);
        }
    }

    /**
     * Returns the first ShareBuilder entry with this account number, or null if none matches.
     * Callers add only a non-null result to linkedSBAccounts.
     */
    public AccountInfo_ getLinkedSBAccount(String linkedSBAccountNumber)
    {
        try
        {
            AccountInfo_ accountInfo = null;
            for (int i = 0; i < accounts.length(); i++)
            {
                accountInfo = (AccountInfo_) accounts.getItem(i);
                if ((accountInfo.isSBAccount) && (accountInfo.accountNumber.equals(linkedSBAccountNumber)))
                {
                    return accountInfo;
                }
            }
            return null;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("getLinkedSBAccount", ex);
        }
    }

    public void setFrequencyPanelVisible(boolean b)
    {
        try
        {
            // Shows or hides the Frequency row by changing its height setting in transferPanel
            // rather than removing it, which relies on frequencyRow being set in onCreate.
            if (b)
            transferPanel.setRowHeight(frequencyRow, 0, 0);
            else
            transferPanel.setRowHeight(frequencyRow, 1, 0);
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setFrequencyPanelVisible", ex);
        }
    }

    /** Reorders the accounts by their sort id ranges. */
    public void arrangeArray()
    {
        try
        {
            // Makes five passes over accounts, one per band from [100,200) to [500,600). The
            // result lists third-party entries, the 200 band, nicknamed Ingd, other Ingd, then SB,
            // keeping insertion order within each band.
            MutableObjectList tempArray = new MutableObjectList();
            setArrayValues(tempArray, 100, 200);
            setArrayValues(tempArray, 200, 300);
            setArrayValues(tempArray, 300, 400);
            setArrayValues(tempArray, 400, 500);
            setArrayValues(tempArray, 500, 600);
            accounts = tempArray;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("arrangeArray", ex);
        }
    }

    public void setArrayValues(MutableObjectList tempArray, int compNo, int compNo1)
    {
        try
        {
            // Appends entries with compNo <= sortId < compNo1. Because the range is half-open, an
            // id of exactly 200 goes into the second band only.
            for (int i= 0; i < accounts.length(); i++)
            {
                AccountInfo_ acct = (AccountInfo_) accounts.getItem(i);
                int id = acct.sortId;
                if (id >= compNo && id < compNo1)
                tempArray.addItem(acct);
            }
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("setArrayValues", ex);
        }
    }

}
