/*
 * Describes one account record in the InitiateOrderWorkflow reply as a VRPCOutputDataObject
 * holding string attributes, such as the display form, the balance and the approval statuses. The
 * constructor only passes the request and name to the base class. The attribute fields stay null
 * until _Account_() runs, creates a StringAttribute for each field on this object, and keeps the
 * owning request cast to InitiateOrderWorkflow_. Any failure in that setup is rethrown as a
 * VScriptRuntimeException named "_Account_".
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.Account;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Account_ extends VRPCOutputDataObject 
{
	public Account_(VRPCRequest _req, String _nam)
	{
		super(_req, _nam);
	}
	/**
	 * Returns this and creates nothing, so the attribute fields are still null afterwards unless
	 * _Account_() has also run.
	 */
	public Account_ _D_Account_()
	{
		return this;
	}
	public Account_ _Account_()
	{
		ATTRIBUTES:
		{
			try 
			{
				// A request that is not an InitiateOrderWorkflow_ fails this cast before any
				// attribute exists, and the catch below rethrows the error as a
				// VScriptRuntimeException.
				_InitiateOrderWorkflow = (InitiateOrderWorkflow_) this.getRequest();
				Account16 = new StringAttribute(this, "Account16");
				AccountDisplay = new StringAttribute(this, "AccountDisplay");
				CurrentBalance = new StringAttribute(this, "CurrentBalance");
				LegalType = new StringAttribute(this, "LegalType");
				LegalTypeAbbreviation = new StringAttribute(this, "LegalTypeAbbreviation");
				MargingApprovalStatus = new StringAttribute(this, "MargingApprovalStatus");
				Nickname = new StringAttribute(this, "Nickname");
				OptionTradingApprovalStatus = new StringAttribute(this, "OptionTradingApprovalStatus");
				PlanStatus = new StringAttribute(this, "PlanStatus");
				v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
				v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
		}
		catch (Throwable _t)
			{
			throw new VScriptRuntimeException("_Account_", _t);
			}
		}
		return this;
	}

	public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute Account16;
    public StringAttribute AccountDisplay;
    public StringAttribute CurrentBalance;
    public StringAttribute LegalType;
    public StringAttribute LegalTypeAbbreviation;
    public StringAttribute MargingApprovalStatus;
    public StringAttribute Nickname;
    public StringAttribute OptionTradingApprovalStatus;
    public StringAttribute PlanStatus;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

}
