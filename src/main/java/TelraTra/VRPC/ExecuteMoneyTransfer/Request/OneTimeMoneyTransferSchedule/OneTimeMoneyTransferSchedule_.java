/*
 * Describes the one-time schedule part of a money transfer request, which is a single requested
 * processing timestamp plus a virtual key attribute, tied to the enclosing ExecuteMoneyTransfer_
 * request. _OneTimeMoneyTransferSchedule_ must run first, because it sets the parent link that
 * prepareVRPC relies on. prepareVRPC then puts the given date into a new row of the parent's
 * schedule object and commits that row.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.OneTimeMoneyTransferSchedule;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.datasource.TimestampAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class OneTimeMoneyTransferSchedule_ extends VRPCInputDataObject 
{

	//DataObject attributes
	public TimestampAttribute RequestedProcessOnDate;

	//Parent attributes
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;

	//Virtual attributes
	public StringAttribute v_vms_key_attr_;

	//Constructor
	public OneTimeMoneyTransferSchedule_(VRPCRequest request, String instanceName) 
	{
		super(request, instanceName);
	}

	//Debugger method
	public OneTimeMoneyTransferSchedule_ _D_OneTimeMoneyTransferSchedule_() 
	{
		return this;
	}

	/**
	 * Acts as the real initializer, because the constructor only calls super, so every field stays
	 * null until this runs. It returns this so that creation and setup can be chained.
	 */
	public OneTimeMoneyTransferSchedule_ _OneTimeMoneyTransferSchedule_() 
	{
		try
		{
			//Assign parent objects
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();

			//DataObject attributes
			RequestedProcessOnDate = new TimestampAttribute(this, "RequestedProcessOnDate");

			//Virtual attributes
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable e) 
		{
			// Any failure, including a failed cast of getRequest(), is wrapped with the method
			// name so that the script runtime reports where setup broke.
			throw new VScriptRuntimeException("_OneTimeMoneyTransferSchedule_", e); 
		}
	}

	//Prepare VRPC
	public void prepareVRPC(IDate requestDate) 
	{
		try
		{
			// The row comes from the parent's OneTimeMoneyTransferSchedule rather than from this
			// instance, and the date is written through the parent's attribute too.
			DataRow output = _ExecuteMoneyTransfer.OneTimeMoneyTransferSchedule.getNewRow();
			
			_ExecuteMoneyTransfer.OneTimeMoneyTransferSchedule.RequestedProcessOnDate.setTimestampValue(requestDate, output);
			
			// Commits the new row so that the requested date becomes part of the request data.
			output.applyUpdates();
		}
		catch (Throwable e) 
		{
			throw new VScriptRuntimeException("prepareVRPC", e); 
		}
	}

}
