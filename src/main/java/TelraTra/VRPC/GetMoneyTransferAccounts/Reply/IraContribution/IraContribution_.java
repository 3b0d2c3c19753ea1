/*
 * Models a contribution reply record with amount, remaining amount and year as strings, plus key
 * attributes and two separate link attributes used for two kinds of lookup. byLink matches on
 * v_vms_link_field_attr_, while byLinkId matches on v_vms_link_attr_ and passes ContributionYear
 * in place of the key attribute. getCurrentContributions and getPreviousContributions are byLink
 * calls with fixed strings, and getContributionsForAccount is a byLinkId call. All of them need
 * _IraContribution_ to have run first, because it creates every attribute they read.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IraContribution;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class IraContribution_ extends VRPCOutputDataObject {
	public StringAttribute ContributionAmount;
	public StringAttribute ContributionAmountRemaining;
	public StringAttribute ContributionYear;

	public StringAttribute v_vms_key_attr_; public StringAttribute v_vms_link_attr_; public StringAttribute v_vms_link_field_attr_;

	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;

	public IraContribution_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this without creating attributes, so every attribute field remains null.
	 */
	public IraContribution_ _D_IraContribution_() {
		return this;
	}

	public IraContribution_ _IraContribution_() {
		try {
			// Throws when the owning request is of another type; the catch rethrows it wrapped and
			// named after this method.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)this.getRequest();
			ContributionAmount = new StringAttribute(this, "ContributionAmount");
			ContributionAmountRemaining = new StringAttribute(this, "ContributionAmountRemaining");
			ContributionYear = new StringAttribute(this, "ContributionYear");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_"); v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_IraContribution_", e);
		}
	}

	public DataQuery byLink(String type) {
		try {
			DataConstraint[] _whereClause_byLink = {
						new EQConstraint(v_vms_link_field_attr_, type)
			};
			// This method compares v_vms_link_field_attr_, not v_vms_link_attr_, with type, and
			// passes v_vms_key_attr_ with true.
			return createDataQuery(_whereClause_byLink, v_vms_key_attr_, true);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("byLink", e);
		}
	}

	public DataQuery byLinkId(String linkId) {
		try {
			DataConstraint[] _whereClause_byLinkId = {
						new EQConstraint(v_vms_link_attr_, linkId)
			};
			// Matches v_vms_link_attr_ against linkId, then passes ContributionYear with false
			// instead of the key attribute with true.
			return createDataQuery(_whereClause_byLinkId, ContributionYear, false);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("byLinkId", e);
		}
	}

	public DataQuery getContributionsForAccount(String linkId) {
		try {
			// Delegates to byLinkId, so failures are wrapped under both method names.
			return byLinkId(linkId);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getContributionsForAccount", e);
		}
	}

	public DataQuery getCurrentContributions() {
		try {
			// Passes a fixed dotted string to byLink, so only records whose v_vms_link_field_attr_
			// equals it exactly are matched.
			return byLink("CurrentAndPreviousIraContributions.CurrentContributions");
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getCurrentContributions", e);
		}
	}

	public DataQuery getPreviousContributions() {
		try {
			// Same as getCurrentContributions but with the PreviousContributions string, so the
			// two queries differ only in this literal.
			return byLink("CurrentAndPreviousIraContributions.PreviousContributions");
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getPreviousContributions", e);
		}
	}
}
