/*
 * Holds the ShareBuilder account side of a money transfer request, tied to the parent
 * ExecuteMoneyTransfer_ request. The attributes cover account identity, nickname, cash
 * availability, IRA contributions, a tax-year display flag and transfer restrictions, plus a
 * virtual key. _ShareBuilderMoneyTransferAccount_ sets the parent link and creates the attributes.
 * After that, prepareVRPC copies matching string values from a caller's data source object and row
 * into a new row of the parent's ShareBuilderMoneyTransferAccount, then replaces Account16 and
 * InstitutionType with a fixed value.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ShareBuilderMoneyTransferAccount;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ShareBuilderMoneyTransferAccount_ extends VRPCInputDataObject 
{

	//DataObject attributes
	public StringAttribute Account16;
	public StringAttribute AccountNickname;
	public StringAttribute AccountNumber;
	public StringAttribute CashAvailableForWithdrawal;
	public StringAttribute CashAvailableForWithdrawalToday;
	public StringAttribute CurrentAndPreviousIraContributions;
	public BooleanAttribute DisplayTaxYearOptions;
	public StringAttribute IngdBankCif;
	public StringAttribute InstitutionType;
	public StringAttribute LegalAccountType;
	public StringAttribute MoneyTransferRestrictions;

	//Parent attributes
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;

	//Virtual attributes
	public StringAttribute v_vms_key_attr_;

	//Constructor
	public ShareBuilderMoneyTransferAccount_(VRPCRequest request, String instanceName) 
	{
		super(request, instanceName);
	}

	//Debugger method
	public ShareBuilderMoneyTransferAccount_ _D_ShareBuilderMoneyTransferAccount_() 
	{
		return this;
	}

	/**
	 * Must run before prepareVRPC, since it sets _ExecuteMoneyTransfer; otherwise prepareVRPC hits
	 * a null parent and surfaces it as a VScriptRuntimeException.
	 */
	public ShareBuilderMoneyTransferAccount_ _ShareBuilderMoneyTransferAccount_() 
	{
		try
		{
			//Assign parent objects
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();

			//DataObject attributes
			Account16 = new StringAttribute(this, "Account16");
			AccountNickname = new StringAttribute(this, "AccountNickname");
			AccountNumber = new StringAttribute(this, "AccountNumber");
			CashAvailableForWithdrawal = new StringAttribute(this, "CashAvailableForWithdrawal");
			CashAvailableForWithdrawalToday = new StringAttribute(this, "CashAvailableForWithdrawalToday");
			CurrentAndPreviousIraContributions = new StringAttribute(this, "CurrentAndPreviousIraContributions");
			// This is the only boolean attribute here, and prepareVRPC casts every attribute it
			// does not skip to StringAttribute, so this one must stay out of that loop; adding
			// another non-string attribute would make the cast throw.
			DisplayTaxYearOptions = new BooleanAttribute(this, "DisplayTaxYearOptions");
			IngdBankCif = new StringAttribute(this, "IngdBankCif");
			InstitutionType = new StringAttribute(this, "InstitutionType");
			LegalAccountType = new StringAttribute(this, "LegalAccountType");
			MoneyTransferRestrictions = new StringAttribute(this, "MoneyTransferRestrictions");

			//Virtual attributes
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable e) 
		{
			throw new VScriptRuntimeException("_ShareBuilderMoneyTransferAccount_", e); 
		}
	}

	//Prepare VRPC
	public void prepareVRPC(DataSourceObject inputDSO, DataRow inputRow) 
	{
		try
		{
			// The row belongs to the parent's ShareBuilderMoneyTransferAccount, while the loop
			// writes into it by name through this instance's attributes.
			DataRow output = _ExecuteMoneyTransfer.ShareBuilderMoneyTransferAccount.getNewRow();
	        
	        // Copies by name: each non-virtual attribute looks up the same-named attribute on
	        // inputDSO and reads its value from inputRow. For example, if inputDSO has
	        // AccountNumber but no IngdBankCif, only AccountNumber is filled in output.
	        for(int i=0; i<this.getAttributeCount(); i++)
	        {
	        	//pull out attribute by name
		        if(this.getAttribute(i) != null && i != 6)
		        { //skips the attribute at index 6, which is not a StringAttribute
		        	//IMPORTANT: we need to make sure all attributes are of String type
		        	StringAttribute att_ = (StringAttribute)this.getAttribute(i);
		        	// This is a substring test, so any name containing v_vms is skipped, not only
		        	// names that start with it.
		        	if(att_.getName().indexOf("v_vms") == -1)
		        	{
		        		//Virtual attributes are not copied
			        	StringAttribute referenceAtt_ = (StringAttribute)inputDSO.getAttribute(att_.getName());
			        	// Null means inputDSO has no attribute by that name; a match must also be
			        	// a StringAttribute, or the cast above throws.
			        	if(referenceAtt_ != null)
			        	{
				        	String refVal_ = referenceAtt_.getStringValue(inputRow);//get value from the Account object
				        	att_.setStringValue(refVal_, output);//set the value to the IO
			        	}
		        	}
		        }
	        }
			
			//Overwrite copied values
	        _ExecuteMoneyTransfer.ShareBuilderMoneyTransferAccount.Account16.setStringValue("_", output);
	        // Runs after the loop, so these fixed values replace whatever Account16 and
	        // InstitutionType were copied from the input.
	        _ExecuteMoneyTransfer.ShareBuilderMoneyTransferAccount.InstitutionType.setStringValue("_", output);
	        
			//The row is intentionally not committed here
		}
		catch (Throwable e) 
		{
			// Wraps any failure, such as a ClassCastException from the loop or a null parent, with
			// the method name.
			throw new VScriptRuntimeException("prepareVRPC", e); 
		}
	}

}
