/*
 * Describes one entry of the account list in the InitiateOrderWorkflow reply, with an Account
 * string attribute and a key attribute but, unlike the account records, no link attribute.
 * _AccountList_() creates both attributes and caches the request as InitiateOrderWorkflow_, and
 * until it runs both fields are null.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.AccountList;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AccountList_ extends VRPCOutputDataObject 
{
	public AccountList_(VRPCRequest _req, String _nam)
	{
		super(_req, _nam);
	}
	public AccountList_ _D_AccountList_()
	{
		return this;
	}
	public AccountList_ _AccountList_()
	{
		ATTRIBUTES:
		{
			try 
			{
				_InitiateOrderWorkflow = (InitiateOrderWorkflow_) this.getRequest();
				Account = new StringAttribute(this, "Account");
				v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			}
			catch (Throwable _t)
			{
				throw new VScriptRuntimeException("_AccountList_", _t);
			}
		}
		return this;
	}

	public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public StringAttribute Account;
	public StringAttribute v_vms_key_attr_;

}
