/*
 * Holds one account record of a GetMoneyTransferAccounts reply as three named string attributes,
 * plus a key and a link attribute for selecting records. After construction, _Account16_ must run
 * to bind the owning request and create the attributes; until then every attribute field is null,
 * and byLink and getLinkedAccount16 read them. byLink passes a single equality constraint on the
 * link attribute, with the key attribute, to the inherited createDataQuery.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.Account16;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Account16_ extends VRPCOutputDataObject
{
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute AccountNumber;
	public StringAttribute AccountType;
	public StringAttribute Office;
	
	public Account16_(VRPCRequest p_oRequest, String p_sName)
	{
		super(p_oRequest, p_sName);
	}

	public Account16_ _D_Account16_()
	{
		return this;
	}

	public Account16_ _Account16_() 
	{
		try
		{
			// The request from getRequest is cast to the GetMoneyTransferAccounts type; a request
			// of any other type fails the cast, and the catch rewraps that failure as a
			// VScriptRuntimeException tagged "_Account16_".
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			AccountNumber = new StringAttribute(this,"AccountNumber");
			AccountType = new StringAttribute(this,"AccountType");
			Office = new StringAttribute(this,"Office");
			// The key and link attributes are created here too, so byLink only works after this
			// method has run.
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
			return this;
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("_Account16_", oErr);
		}
	}

	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public DataQuery byLink(String p_v_vms_link_attr_) 
	{
		try
		{
			DataConstraint[] varOfWhereClause_ = new DataConstraint[1];
			// For example byLink("A1") builds one constraint: link attribute equal to "A1".
			varOfWhereClause_ [0] = new EQConstraint(v_vms_link_attr_, p_v_vms_link_attr_);
			return createDataQuery(varOfWhereClause_, v_vms_key_attr_, true);
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("byLink", oErr);
		}
	}

	public DataQuery getLinkedAccount16(String p_v_vms_link_attr_) 
	{
		try
		{
			// A VScriptRuntimeException thrown by byLink is caught below and wrapped again, so its
			// cause chain names both methods.
			return byLink(p_v_vms_link_attr_);
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("getLinkedAccount16", oErr);
		}
	}
}
