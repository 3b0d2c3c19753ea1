/*
 * Models the request-body input record of a GetBalances remote call, with a
 * GetBalancesMobileRequest attribute and a key attribute. Calling _GetBalancesRequestBody_() binds
 * the owning request and creates the attributes; it must happen before prepareVRPC, which
 * otherwise dereferences a null _GetBalances. prepareVRPC writes one row through the request's
 * GetBalancesRequestBody member.
 */
package TelraTra.VRPC.GetBalances.Request.GetBalancesRequestBody;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetBalancesRequestBody_ extends VRPCInputDataObject {

    public StringAttribute GetBalancesMobileRequest;
    public GetBalances_ _GetBalances;
    public StringAttribute v_vms_key_attr_;

    public GetBalancesRequestBody_(VRPCRequest request, String name) {
        super(request, name);
    }

    public GetBalancesRequestBody_ _D_GetBalancesRequestBody_() {
        return this;
    }

    public GetBalancesRequestBody_ _GetBalancesRequestBody_() {
        try {
            // The cast assumes the request is a GetBalances_; any failure is rethrown as
            // VScriptRuntimeException tagged _GetBalancesRequestBody_.
            _GetBalances = (GetBalances_) getRequest();

            GetBalancesMobileRequest = new StringAttribute(this, "GetBalancesMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable th) {
            throw new VScriptRuntimeException("_GetBalancesRequestBody_", th);
        }
        return this;
    }

    public void prepareVRPC() {
        try {
            DataRow dataRow = _GetBalances.GetBalancesRequestBody.getNewRow();
            // Sets the literal text GetBalancesMobileRequest, matching the attribute name; the key
            // attribute is not set.
            _GetBalances.GetBalancesRequestBody.GetBalancesMobileRequest.setStringValue("GetBalancesMobileRequest", dataRow);
            dataRow.applyUpdates();
        } catch (Throwable th) {
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
}
