/*
 * Fills the mobile accounts-lookup entry in the UserServices VRPC call. After construction,
 * _GetAccountsMobileRequest_ must run to bind the owning UserServices_ request and create both
 * attributes. prepareVRPC then adds one row to that request's GetAccountsMobileRequest object, and
 * the row's value is the literal name of the accounts package. Errors in either step are rethrown
 * as VScriptRuntimeException named after the method.
 */
package TelraTra.VRPC.UserServices.Request.GetAccountsMobileRequest;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetAccountsMobileRequest_ extends VRPCInputDataObject {

    public UserServices_ _UserServices;

        //Attributes

    public StringAttribute GetAccountsRequestPackage;
    public StringAttribute v_vms_key_attr_;

    public GetAccountsMobileRequest_(VRPCRequest _request, String name) {
        super(_request, name);
    }

    /**
     * Returns this unchanged, and the attributes and _UserServices stay null until
     * _GetAccountsMobileRequest_ runs.
     */
    public GetAccountsMobileRequest_ _D_GetAccountsMobileRequest_() {
        return this;
    }

    public GetAccountsMobileRequest_ _GetAccountsMobileRequest_() {
        try {
            _UserServices = (UserServices_) getRequest();



            this.GetAccountsRequestPackage = new StringAttribute(this, "GetAccountsRequestPackage");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_GetAccountsMobileRequest_", e);
        }
        return this;
    }


    public void prepareVRPC() {
        try {
            DataRow _usrdr7 = _UserServices.GetAccountsMobileRequest.getNewRow();
            // The stored string equals the name GetAccountsRequestPackage, which the sibling
            // package object uses.
            _UserServices.GetAccountsMobileRequest.GetAccountsRequestPackage.setStringValue(
            "GetAccountsRequestPackage", _usrdr7);
            _usrdr7.applyUpdates();
            
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

}
