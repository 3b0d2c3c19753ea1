/*
 * Supplies the simple authorization part of a money transfer request, which is an Acknowledgement
 * flag and a virtual key attribute tied to the parent ExecuteMoneyTransfer_ request.
 * _SimpleAuthorization_ sets that parent link and creates the attributes, and it must be called
 * before prepareVRPC. prepareVRPC adds one row to the parent's SimpleAuthorization with
 * Acknowledgement set to true and commits it.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.SimpleAuthorization;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class SimpleAuthorization_ extends VRPCInputDataObject 
{

	//DataObject attributes
	public BooleanAttribute Acknowledgement;

	//Parent attributes
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;

	//Virtual attributes
	public StringAttribute v_vms_key_attr_;

	//Constructor
	public SimpleAuthorization_(VRPCRequest request, String instanceName) 
	{
		super(request, instanceName);
	}

	//Debugger method
	public SimpleAuthorization_ _D_SimpleAuthorization_() 
	{
		return this;
	}

	public SimpleAuthorization_ _SimpleAuthorization_() 
	{
		try
		{
			//Assign parent objects
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();

			//DataObject attributes
			Acknowledgement = new BooleanAttribute(this, "Acknowledgement");

			//Virtual attributes
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable e) 
		{
			throw new VScriptRuntimeException("_SimpleAuthorization_", e); 
		}
	}

	//Prepare VRPC
	public void prepareVRPC() 
	{
		try
		{
			DataRow output = _ExecuteMoneyTransfer.SimpleAuthorization.getNewRow();
	        // The value is fixed and no caller input is read, so every prepared request carries an
	        // acknowledgement of true.
	        _ExecuteMoneyTransfer.SimpleAuthorization.Acknowledgement.setBooleanValue(Platform.createBoolean(true), output);
			output.applyUpdates();
		}
		catch (Throwable e) 
		{
			// Wraps failures, such as a null parent when the initializer has not run, with the
			// method name.
			throw new VScriptRuntimeException("prepareVRPC", e); 
		}
	}

}
