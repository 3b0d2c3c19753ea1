/*
 * Holds the GetMoneyTransferAccounts reply as one string attribute, plus a key attribute.
 * _GetMoneyTransferAccountsResponse_ has to run after the constructor to bind the owning request
 * and create both attributes, which are null before that call; with no link attribute, it offers
 * no byLink query.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsResponse;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMoneyTransferAccountsResponse_ extends VRPCOutputDataObject
{
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute GetMoneyTransferAccountsResponse;
	
	public GetMoneyTransferAccountsResponse_(VRPCRequest p_oRequest, String p_sName)
	{
		super(p_oRequest, p_sName);
	}

	public GetMoneyTransferAccountsResponse_ _D_GetMoneyTransferAccountsResponse_()
	{
		return this;
	}

	public GetMoneyTransferAccountsResponse_ _GetMoneyTransferAccountsResponse_() 
	{
		try
		{
			// If getRequest returns a request of another type, the cast fails and the catch
			// rethrows it as a VScriptRuntimeException tagged
			// "_GetMoneyTransferAccountsResponse_".
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			GetMoneyTransferAccountsResponse = new StringAttribute(this,"GetMoneyTransferAccountsResponse");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			return this;
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("_GetMoneyTransferAccountsResponse_", oErr);
		}
	}

	public StringAttribute v_vms_key_attr_;
}
