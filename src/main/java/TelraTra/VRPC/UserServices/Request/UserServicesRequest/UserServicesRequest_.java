/*
 * Fills the top-level entry of the UserServices VRPC call. After construction,
 * _UserServicesRequest_ must run to bind the owning UserServices_ request and create both
 * attributes. prepareVRPC then adds one row to that request's UserServicesRequest_ object with the
 * value "_". Errors in either step are rethrown as VScriptRuntimeException named after the method.
 */
package TelraTra.VRPC.UserServices.Request.UserServicesRequest;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UserServicesRequest_ extends VRPCInputDataObject {

    public UserServices_ _UserServices;

        //Attributes

    public StringAttribute UserServicesRequest;
    public StringAttribute v_vms_key_attr_;

    public UserServicesRequest_(VRPCRequest _request, String name) {
        super(_request, name);
    }

    public UserServicesRequest_ _D_UserServicesRequest_() {
        return this;
    }

    public UserServicesRequest_ _UserServicesRequest_() {
        try {
            _UserServices = (UserServices_) getRequest();



            this.UserServicesRequest = new StringAttribute(this, "UserServicesRequest");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_UserServicesRequest_", e);
        }
        return this;
    }


    public void prepareVRPC() {
        try {
            // Here the row target is the field UserServicesRequest_ on UserServices_, with a
            // trailing underscore, unlike the bare names that the sibling request objects use.
            DataRow _usrdr7 = _UserServices.UserServicesRequest_.getNewRow();
            _UserServices.UserServicesRequest_.UserServicesRequest.setStringValue(
            "_", _usrdr7);
            _usrdr7.applyUpdates();
            
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

}
