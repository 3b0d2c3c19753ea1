/*
 * Describes the restriction flags in the InitiateOrderWorkflow reply: eighteen Deny flags and one
 * Unrestricted flag, each a BooleanAttribute, plus string key and link attributes. The constructor
 * only passes the request and name to the base class. _AccountRestrictions_() then creates every
 * attribute on this object and caches the request cast to InitiateOrderWorkflow_. Each flag is
 * created on its own, with no link between Unrestricted and the Deny flags.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.AccountRestrictions;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AccountRestrictions_ extends VRPCOutputDataObject 
{
	public AccountRestrictions_(VRPCRequest _req, String _nam)
	{
		super(_req, _nam);
	}
	/**
	 * Returns this without creating attributes, so every flag field is still null afterwards
	 * unless _AccountRestrictions_() has also run.
	 */
	public AccountRestrictions_ _D_AccountRestrictions_()
	{
		return this;
	}

	public AccountRestrictions_ _AccountRestrictions_()
	{
		ATTRIBUTES:
		{
			try 
			{
				// The cast runs first, so if the request is not an InitiateOrderWorkflow_, no
				// attribute is created and the failure leaves through the catch below.
				_InitiateOrderWorkflow = (InitiateOrderWorkflow_) this.getRequest();
				// Each name string matches its field name character for character, so renaming a
				// field means changing its string too, to keep the two aligned.
				DenyAccountAccess = new BooleanAttribute(this, "DenyAccountAccess");
				DenyAchIn = new BooleanAttribute(this, "DenyAchIn");
				DenyBCUse = new BooleanAttribute(this, "DenyBCUse");
				DenyCashDisbursementAutoApprove = new BooleanAttribute(this, "DenyCashDisbursementAutoApprove");
				DenyCashDisbursementRequest = new BooleanAttribute(this, "DenyCashDisbursementRequest");
				DenyCashReceipts = new BooleanAttribute(this, "DenyCashReceipts");
				DenyDividendReinvest = new BooleanAttribute(this, "DenyDividendReinvest");
				DenyEnrollment = new BooleanAttribute(this, "DenyEnrollment");
				DenyExpressFunding = new BooleanAttribute(this, "DenyExpressFunding");
				DenyMarginApplication = new BooleanAttribute(this, "DenyMarginApplication");
				DenyMarketingEmail = new BooleanAttribute(this, "DenyMarketingEmail");
				DenyMutualFundBuys = new BooleanAttribute(this, "DenyMutualFundBuys");
				DenyOptionsApplication = new BooleanAttribute(this, "DenyOptionsApplication");
				DenyOptionsContent = new BooleanAttribute(this, "DenyOptionsContent");
				DenyStockBuys = new BooleanAttribute(this, "DenyStockBuys");
				DenyStockSells = new BooleanAttribute(this, "DenyStockSells");
				DenyTradeDateCashUse = new BooleanAttribute(this, "DenyTradeDateCashUse");
				DenyVisa = new BooleanAttribute(this, "DenyVisa");
				Unrestricted = new BooleanAttribute(this, "Unrestricted");
				// The key and link attributes are strings, not booleans, the same as the key and
				// link attributes of the other reply records.
				v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
				v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			}
			catch (Throwable _t)
			{
				// Because Throwable is caught, errors as well as exceptions are rethrown as one
				// VScriptRuntimeException labelled with this method's name.
				throw new VScriptRuntimeException("_AccountRestrictions_", _t);
			}
		}
		return this;
	}

	public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public BooleanAttribute DenyAccountAccess;
	public BooleanAttribute DenyAchIn;
	public BooleanAttribute DenyBCUse;
	public BooleanAttribute DenyCashDisbursementAutoApprove;
	public BooleanAttribute DenyCashDisbursementRequest;
	public BooleanAttribute DenyCashReceipts;
	public BooleanAttribute DenyDividendReinvest;
	public BooleanAttribute DenyEnrollment;
	public BooleanAttribute DenyExpressFunding;
	public BooleanAttribute DenyMarginApplication;
	public BooleanAttribute DenyMarketingEmail;
	public BooleanAttribute DenyMutualFundBuys;
	public BooleanAttribute DenyOptionsApplication;
	public BooleanAttribute DenyOptionsContent;
	public BooleanAttribute DenyStockBuys;
	public BooleanAttribute DenyStockSells;
	public BooleanAttribute DenyTradeDateCashUse;
	public BooleanAttribute DenyVisa;
	public BooleanAttribute Unrestricted;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;

}
