/*
 * Models the mobile-request input record of a GetBalances remote call, with one package attribute
 * and a key attribute. _GetBalancesMobileRequest_() must run first to bind the owning request and
 * create the attributes, and prepareVRPC then adds one row through that request. The constructor
 * alone creates no attributes.
 */
package TelraTra.VRPC.GetBalances.Request.GetBalancesMobileRequest;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetBalancesMobileRequest_ extends VRPCInputDataObject {

    public GetBalances_ _GetBalances;
    public StringAttribute GetBalancesRequestPackage;
    public StringAttribute v_vms_key_attr_;

    public GetBalancesMobileRequest_(VRPCRequest request, String name) {
        super(request, name);

    }

    public GetBalancesMobileRequest_ _D_GetBalancesMobileRequest_() {
        return this;
    }

    public GetBalancesMobileRequest_ _GetBalancesMobileRequest_() {
        try {
            // Any failure here, including a failed cast, is rethrown as VScriptRuntimeException
            // named after this method.
            _GetBalances = (GetBalances_) getRequest();

            GetBalancesRequestPackage = new StringAttribute(this, "GetBalancesRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable th) {
            throw new VScriptRuntimeException("_GetBalancesMobileRequest_", th);
        }
        return this;
    }

    public void prepareVRPC() {
        try {
            DataRow dataRow = _GetBalances.GetBalancesMobileRequest.getNewRow();
            // Stores the fixed text GetBalancesRequestPackage, the attribute's own name, rather
            // than any caller input; the key attribute is not set.
            _GetBalances.GetBalancesMobileRequest.GetBalancesRequestPackage.setStringValue("GetBalancesRequestPackage", dataRow);
            dataRow.applyUpdates();
        } catch (Throwable th) {
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
}
