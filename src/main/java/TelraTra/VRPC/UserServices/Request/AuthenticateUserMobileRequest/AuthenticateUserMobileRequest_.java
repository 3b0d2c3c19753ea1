/*
 * Fills the input row of the mobile authentication entry in the UserServices VRPC call. After
 * construction, _AuthenticateUserMobileRequest_ must run to bind the owning UserServices_ request
 * and create both attributes. prepareVRPC then adds one row to that request's
 * AuthenticateUserMobileRequest object, holding the literal name of the authentication package.
 * Failures in either step come back as VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.UserServices.Request.AuthenticateUserMobileRequest;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class AuthenticateUserMobileRequest_ extends VRPCInputDataObject {

    /**
     * Set only by _AuthenticateUserMobileRequest_, and prepareVRPC dereferences it, so on an
     * unbound instance prepareVRPC fails with a wrapped NullPointerException.
     */
    public UserServices_ _UserServices;

        //Attributes

    public StringAttribute AuthenticateUserRequestPackage;
    public StringAttribute v_vms_key_attr_;

    public AuthenticateUserMobileRequest_(VRPCRequest _request, String name) {
        super(_request, name);
    }

    /**
     * Returns this without creating attributes or binding _UserServices.
     */
    public AuthenticateUserMobileRequest_ _D_AuthenticateUserMobileRequest_() {
        return this;
    }

    public AuthenticateUserMobileRequest_ _AuthenticateUserMobileRequest_() {
        try {
            _UserServices = (UserServices_) getRequest();



            this.AuthenticateUserRequestPackage = new StringAttribute(this, "AuthenticateUserRequestPackage");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_AuthenticateUserMobileRequest_", e);
        }
        return this;
    }


    public void prepareVRPC() {
        try {
            DataRow _usrdr7 = _UserServices.AuthenticateUserMobileRequest.getNewRow();
            _UserServices.AuthenticateUserMobileRequest.AuthenticateUserRequestPackage.setStringValue(
            "AuthenticateUserRequestPackage", _usrdr7);
            _usrdr7.applyUpdates();
            
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

}
