/*
 * Holds current and previous IRA contribution values of a GetMoneyTransferAccounts reply as string
 * attributes, plus key, link and link-field attributes. _CurrentAndPreviousIraContributions_ must
 * follow the constructor, since it binds the owning request and creates every attribute field;
 * before that call they are null. byLink and getCurrentAndPreviousContributions then return a
 * query from the inherited createDataQuery, built from one equality constraint on the link
 * attribute and keyed on the key attribute.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.CurrentAndPreviousIraContributions;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class CurrentAndPreviousIraContributions_ extends VRPCOutputDataObject
{
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute CurrentContributions;
	public StringAttribute PreviousContributions;
	
	public CurrentAndPreviousIraContributions_(VRPCRequest p_oRequest, String p_sName)
	{
		super(p_oRequest, p_sName);
	}

	public CurrentAndPreviousIraContributions_ _D_CurrentAndPreviousIraContributions_()
	{
		return this;
	}

	public CurrentAndPreviousIraContributions_ _CurrentAndPreviousIraContributions_() 
	{
		try
		{
			// A request of any other type makes this cast fail; the catch turns that into a
			// VScriptRuntimeException tagged "_CurrentAndPreviousIraContributions_".
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			// The contribution values are kept as strings, not as numeric attributes.
			CurrentContributions = new StringAttribute(this,"CurrentContributions");
			PreviousContributions = new StringAttribute(this,"PreviousContributions");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
			v_vms_link_field_attr_ = new StringAttribute(this,"v_vms_link_field_attr_");
			return this;
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("_CurrentAndPreviousIraContributions_", oErr);
		}
	}

	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public StringAttribute v_vms_link_field_attr_;
	public DataQuery byLink(String p_v_vms_link_attr_) 
	{
		try
		{
			DataConstraint[] varOfWhereClause_ = new DataConstraint[1];
			// For example byLink("L2") produces a one-element array whose only constraint requires
			// the link attribute to equal "L2".
			varOfWhereClause_ [0] = new EQConstraint(v_vms_link_attr_, p_v_vms_link_attr_);
			return createDataQuery(varOfWhereClause_, v_vms_key_attr_, true);
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("byLink", oErr);
		}
	}

	public DataQuery getCurrentAndPreviousContributions(String p_v_vms_link_attr_) 
	{
		try
		{
			// An exception from byLink is wrapped a second time here, so the outer exception names
			// this method and its cause names byLink.
			return byLink(p_v_vms_link_attr_);
		}
		catch(Throwable oErr)
		{
			throw new VScriptRuntimeException("getCurrentAndPreviousContributions", oErr);
		}
	}
}
