/*
 * Holds the instant money transfer restrictions of a GetMoneyTransferAccounts reply as two boolean
 * flags, plus a key and a link attribute for selecting records.
 * _AccountInstantMoneyTransferRestrictions_ has to be called after the constructor: it binds the
 * owning request and creates all four attributes, which are null before that. byLink and
 * getLinkedIngdAccountRestrictions depend on those fields and return a query built by the
 * inherited createDataQuery from one equality constraint on the link attribute.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.AccountInstantMoneyTransferRestrictions;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class AccountInstantMoneyTransferRestrictions_ extends VRPCOutputDataObject
{
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public BooleanAttribute DenyInstantMoneyTransferIn;
	public BooleanAttribute DenyInstantMoneyTransferOut;
	
	public AccountInstantMoneyTransferRestrictions_(VRPCRequest p_oRequest, String p_sName)
	{
		super(p_oRequest, p_sName);
	}

	public AccountInstantMoneyTransferRestrictions_ _D_AccountInstantMoneyTransferRestrictions_()
	{
		return this;
	}

	public AccountInstantMoneyTransferRestrictions_ _AccountInstantMoneyTransferRestrictions_() 
	{
		try
		{
			// The cast works only when getRequest returns the GetMoneyTransferAccounts request;
			// otherwise the failure is rewrapped as a VScriptRuntimeException tagged with this
			// method's name.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			// Each attribute is registered on this object under the same name as its field.
			DenyInstantMoneyTransferIn = new BooleanAttribute(this,"DenyInstantMoneyTransferIn");
			DenyInstantMoneyTransferOut = new BooleanAttribute(this,"DenyInstantMoneyTransferOut");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
			return this;
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("_AccountInstantMoneyTransferRestrictions_", oErr);
		}
	}

	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public DataQuery byLink(String p_v_vms_link_attr_) 
	{
		try
		{
			DataConstraint[] varOfWhereClause_ = new DataConstraint[1];
			// The where clause always holds exactly one constraint, link attribute equal to the
			// argument, so byLink("R7") selects the records whose link value is "R7".
			varOfWhereClause_ [0] = new EQConstraint(v_vms_link_attr_, p_v_vms_link_attr_);
			return createDataQuery(varOfWhereClause_, v_vms_key_attr_, true);
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("byLink", oErr);
		}
	}

	public DataQuery getLinkedIngdAccountRestrictions(String p_v_vms_link_attr_) 
	{
		try
		{
			// Any exception from byLink, already a VScriptRuntimeException, is wrapped again with
			// this method's name.
			return byLink(p_v_vms_link_attr_);
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("getLinkedIngdAccountRestrictions", oErr);
		}
	}
}
