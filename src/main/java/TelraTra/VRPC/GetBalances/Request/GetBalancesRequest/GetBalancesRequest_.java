/*
 * Models the top-level request input record of a GetBalances remote call, with a
 * GetBalancesRequest attribute and a key attribute. The owning request is bound and the attributes
 * created only in _GetBalancesRequest_(), which must precede prepareVRPC. prepareVRPC adds a
 * single row via the request's GetBalancesRequest_ member.
 */
package TelraTra.VRPC.GetBalances.Request.GetBalancesRequest;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetBalancesRequest_ extends VRPCInputDataObject {

    public StringAttribute GetBalancesRequest;
    public GetBalances_ _GetBalances;
    public StringAttribute v_vms_key_attr_;

    public GetBalancesRequest_(VRPCRequest request, String name) {
        super(request, name);
    }

    public GetBalancesRequest_ _D_GetBalancesRequest_() {
        return this;
    }

    public GetBalancesRequest_ _GetBalancesRequest_() {
        try {
            _GetBalances = (GetBalances_) getRequest();

            GetBalancesRequest = new StringAttribute(this, "GetBalancesRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable th) {
            throw new VScriptRuntimeException("_GetBalancesRequest_", th);
        }
        return this;
    }

    public void prepareVRPC() {
        try {
            // Reads the member named GetBalancesRequest_ on the owning request, not this object,
            // so the row goes to whatever object that member holds.
            DataRow dataRow = _GetBalances.GetBalancesRequest_.getNewRow();
            // The value is the fixed string "_", independent of any input.
            _GetBalances.GetBalancesRequest_.GetBalancesRequest.setStringValue("_", dataRow);
            dataRow.applyUpdates();
        } catch (Throwable th) {
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
}
