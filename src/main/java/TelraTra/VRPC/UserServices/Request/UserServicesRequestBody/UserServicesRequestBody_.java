/*
 * Builds the body part of a UserServices request as one data row. The initializer links this
 * object to its owning request and creates its two string attributes. prepareVRPC then adds a
 * single row whose Requests value is the fixed text "MobileRequestList". The initializer must run
 * first, because prepareVRPC reaches the row set through the _UserServices link it sets.
 */
package TelraTra.VRPC.UserServices.Request.UserServicesRequestBody;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UserServicesRequestBody_ extends VRPCInputDataObject {

//    Attributes
    public StringAttribute Requests;
    public StringAttribute v_vms_key_attr_;

//    Relationships
    public UserServices_ _UserServices;

    public UserServicesRequestBody_(VRPCRequest request, String pName) {
        super(request, pName);
    }

    public UserServicesRequestBody_ _D_UserServicesRequestBody_() { return this; }

//    Initializer
    public UserServicesRequestBody_ _UserServicesRequestBody_() {

        try {

//            Relationships
            _UserServices = (UserServices_) getRequest();

//            Attributes
            Requests = new StringAttribute(this, "Requests");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;

        } catch (Throwable v_Throwable_) {
            throw new VScriptRuntimeException("_UserServicesRequestBody_", v_Throwable_);
        }

    }


//    Methods

    public void prepareVRPC() {

        try {

            DataRow row = _UserServices.UserServicesRequestBody.getNewRow();
            // The row comes from, and is written through, the owning request's
            // UserServicesRequestBody field rather than this object, and only Requests is filled;
            // v_vms_key_attr_ is left unset.
            _UserServices.UserServicesRequestBody.Requests.setStringValue("MobileRequestList", row);
            // applyUpdates is called only after the value is set, so the row is applied with
            // Requests already filled in.
            row.applyUpdates();

        } catch (Throwable v_Throwable_) {
            throw new VScriptRuntimeException("prepareVRPC", v_Throwable_);
        }

    }

}
