/*
 * Holds a reply view as DetailHeading and DetailList string attributes, plus v_vms_key_attr_.
 * GetRecurringDeposit_ creates it and calls _DetailView_ at once to set them.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.DetailView;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

//--------------------------------------------------------------------------------------------------------------------------------------------------
//  Name               : DetailView_
//--------------------------------------------------------------------------------------------------------------------------------------------------
public class DetailView_ extends VRPCOutputDataObject {
	public GetRecurringDeposit_ _GetRecurringDeposit;
	public StringAttribute DetailHeading;
	/**
	 * Despite its name, this is a plain StringAttribute and not a DetailList_ object, so it holds
	 * no Items field.
	 */
	public StringAttribute DetailList;
	public StringAttribute v_vms_key_attr_;

	public DetailView_(VRPCRequest parentObj, String name) {
		super(parentObj, name);
	}

	public DetailView_ _D_DetailView_() {

		return this;
	}

	/**
	 * If the parent request is not a GetRecurringDeposit_, the cast fails and the catch rethrows
	 * it as VScriptRuntimeException named "_DetailView_".
	 */
	public DetailView_ _DetailView_() {
		try {
			_GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			DetailHeading = new StringAttribute(this, "DetailHeading");

			DetailList = new StringAttribute(this, "DetailList");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");


			return this;
		}
		catch (Throwable caught) { throw new VScriptRuntimeException("_DetailView_", caught); }
  	}
}
