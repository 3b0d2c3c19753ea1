/*
 * Models the request-package input record of a GetBalances remote call, exposing an Account16
 * attribute plus a key attribute. _GetBalancesRequestPackage_() binds the owning request and
 * builds the attributes, so it must be called before prepareVRPC. prepareVRPC then adds a single
 * row through the request's GetBalancesRequestPackage member.
 */
package TelraTra.VRPC.GetBalances.Request.GetBalancesRequestPackage;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetBalancesRequestPackage_ extends VRPCInputDataObject {

    public StringAttribute Account16;
    public GetBalances_ _GetBalances;
    public StringAttribute v_vms_key_attr_;

    public GetBalancesRequestPackage_(VRPCRequest request, String name) {
        super(request, name);
    }

    public GetBalancesRequestPackage_ _D_GetBalancesRequestPackage_() {
        return this;
    }

    /**
     * Returns this, letting the call be chained after construction; exceptions are wrapped under
     * this method's name.
     */
    public GetBalancesRequestPackage_ _GetBalancesRequestPackage_() {
        try {
            _GetBalances = (GetBalances_) getRequest();

            Account16 = new StringAttribute(this, "Account16");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable th) {
            throw new VScriptRuntimeException("_GetBalancesRequestPackage_", th);
        }
        return this;
    }

    public void prepareVRPC() {
        try {
            DataRow dataRow = _GetBalances.GetBalancesRequestPackage.getNewRow();
            // Account16 here is a plain string attribute, set to the fixed "_" value.
            _GetBalances.GetBalancesRequestPackage.Account16.setStringValue("_", dataRow);
            dataRow.applyUpdates();
        } catch (Throwable th) {
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
}
