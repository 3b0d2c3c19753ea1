/*
 * Holds the top-level mobile reply as one GetRecurringDepositResponsePackage string attribute plus
 * v_vms_key_attr_. GetRecurringDeposit_ creates it after the other reply objects and runs
 * _GetRecurringDepositMobileResponse_ right after the constructor, which links it back to the
 * owning request.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositMobileResponse;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

//--------------------------------------------------------------------------------------------------------------------------------------------------
//  Name               : GetRecurringDepositMobileResponse_
//--------------------------------------------------------------------------------------------------------------------------------------------------
public class GetRecurringDepositMobileResponse_ extends VRPCOutputDataObject {
	public GetRecurringDeposit_ _GetRecurringDeposit;
	/**
	 * A StringAttribute that only shares its name with the GetRecurringDepositResponsePackage_
	 * object held by the request; no link between the two is set here.
	 */
	public StringAttribute GetRecurringDepositResponsePackage;
	public StringAttribute v_vms_key_attr_;

	public GetRecurringDepositMobileResponse_(VRPCRequest parentObj, String name) {
		super(parentObj, name);
	}

	public GetRecurringDepositMobileResponse_ _D_GetRecurringDepositMobileResponse_() {

		return this;
	}

	/**
	 * Without this call, all three fields stay null, as _D_GetRecurringDepositMobileResponse_ and
	 * the constructor leave them. Any failure is rethrown as VScriptRuntimeException named after
	 * this method.
	 */
	public GetRecurringDepositMobileResponse_ _GetRecurringDepositMobileResponse_() {
		try {
			_GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			GetRecurringDepositResponsePackage = new StringAttribute(this, "GetRecurringDepositResponsePackage");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");


			return this;
		}
		catch (Throwable caught) { throw new VScriptRuntimeException("_GetRecurringDepositMobileResponse_", caught); }
  	}
}
