/*
 * Holds the mobile variant of the GetMoneyTransferAccounts reply as one string attribute carrying
 * the response package, plus a key attribute. _GetMoneyTransferAccountsMobileResponse_ must be
 * called after the constructor to bind the owning request and create both attributes; it defines
 * no link attribute or query methods.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsMobileResponse;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMoneyTransferAccountsMobileResponse_ extends VRPCOutputDataObject
{
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute GetMoneyTransferAccountsResponsePackage;
	
	public GetMoneyTransferAccountsMobileResponse_(VRPCRequest p_oRequest, String p_sName)
	{
		super(p_oRequest, p_sName);
	}

	public GetMoneyTransferAccountsMobileResponse_ _D_GetMoneyTransferAccountsMobileResponse_()
	{
		return this;
	}

	public GetMoneyTransferAccountsMobileResponse_ _GetMoneyTransferAccountsMobileResponse_() 
	{
		try
		{
			// A failed cast of the request is rewrapped as a VScriptRuntimeException tagged with
			// this method's name.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			GetMoneyTransferAccountsResponsePackage = new StringAttribute(this,"GetMoneyTransferAccountsResponsePackage");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			return this;
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("_GetMoneyTransferAccountsMobileResponse_", oErr);
		}
	}

	public StringAttribute v_vms_key_attr_;
}
