/*
 * Holds the third-party bank account side of a money transfer request, tied to the parent
 * ExecuteMoneyTransfer_. Its attributes are account and routing numbers, a linked ShareBuilder
 * account number, name, source, type and institution type, plus a virtual key.
 * _ThirdPartyBankMoneyTransferAccount_ creates these attributes and the parent link, and it must
 * run before prepareVRPC. prepareVRPC copies same-named string values from a caller's data source
 * object and row into a new row of the parent's ThirdPartyBankMoneyTransferAccount, overrides Name
 * and InstitutionType, and commits the row.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ThirdPartyBankMoneyTransferAccount;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ThirdPartyBankMoneyTransferAccount_ extends VRPCInputDataObject 
{

	//DataObject attributes
	public StringAttribute AccountNumber;
	/**
	 * prepareVRPC casts every attribute to StringAttribute without a check, so adding a non-string
	 * attribute to this class would make prepareVRPC throw.
	 */
	public StringAttribute InstitutionType;
	public StringAttribute LinkedShareBuilderAccountNumber;
	public StringAttribute Name;
	public StringAttribute RoutingNumber;
	public StringAttribute Source;
	public StringAttribute Type;

	//Parent attributes
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;

	//Virtual attributes
	public StringAttribute v_vms_key_attr_;

	//Constructor
	public ThirdPartyBankMoneyTransferAccount_(VRPCRequest request, String instanceName) 
	{
		super(request, instanceName);
	}

	//Debugger method
	public ThirdPartyBankMoneyTransferAccount_ _D_ThirdPartyBankMoneyTransferAccount_() 
	{
		return this;
	}

	public ThirdPartyBankMoneyTransferAccount_ _ThirdPartyBankMoneyTransferAccount_() 
	{
		try
		{
			//Assign parent objects
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();

			//DataObject attributes
			AccountNumber = new StringAttribute(this, "AccountNumber");
			InstitutionType = new StringAttribute(this, "InstitutionType");
			LinkedShareBuilderAccountNumber = new StringAttribute(this, "LinkedShareBuilderAccountNumber");
			Name = new StringAttribute(this, "Name");
			RoutingNumber = new StringAttribute(this, "RoutingNumber");
			Source = new StringAttribute(this, "Source");
			Type = new StringAttribute(this, "Type");

			//Virtual attributes
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable e) 
		{
			throw new VScriptRuntimeException("_ThirdPartyBankMoneyTransferAccount_", e); 
		}
	}

	//Prepare VRPC
	public void prepareVRPC(DataSourceObject inputDSO, DataRow inputRow) 
	{
		try
		{
			DataRow output = _ExecuteMoneyTransfer.ThirdPartyBankMoneyTransferAccount.getNewRow();

	        // Copies by name: each non-virtual attribute takes the value of the same-named
	        // attribute in inputDSO, read from inputRow. Names that inputDSO lacks stay unset; for
	        // example, an input with only AccountNumber and RoutingNumber fills just those two
	        // before the overrides below.
	        for(int i=0; i<this.getAttributeCount(); i++)
	        {
	        	//pull out attribute by name
	        	StringAttribute att_ = (StringAttribute)this.getAttribute(i);
	        	if(att_.getName().indexOf("v_vms") == -1)
	        	{
	        		//Virtual attributes are not copied
		        	StringAttribute referenceAtt_ = (StringAttribute)inputDSO.getAttribute(att_.getName());
		        	// Null means inputDSO has no attribute by that name; a match that is not a
		        	// StringAttribute would already have thrown in the cast above.
		        	if(referenceAtt_ != null)
		        	{
			        	String refVal_ = referenceAtt_.getStringValue(inputRow);//get value from the Account object
			        	att_.setStringValue(refVal_, output);//set the value to the IO
		        	}
	        	}
	        }

	    	//Overwrite copied values
	        _ExecuteMoneyTransfer.ThirdPartyBankMoneyTransferAccount.Name.setStringValue("", output);
	        // Runs after the loop, so Name always ends up empty and InstitutionType fixed,
	        // whatever values were copied from the input.
	        _ExecuteMoneyTransfer.ThirdPartyBankMoneyTransferAccount.InstitutionType.setStringValue("_", output);

			// Commits the row with both the copied and the overridden values.
			output.applyUpdates();
		}
		catch (Throwable e) 
		{
			// Wraps any failure, such as a failed cast in the loop or a null parent, with the
			// method name.
			throw new VScriptRuntimeException("prepareVRPC", e); 
		}
	}

}
