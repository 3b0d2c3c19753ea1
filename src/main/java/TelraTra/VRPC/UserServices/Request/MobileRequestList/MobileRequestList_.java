/*
 * Lists which mobile requests the UserServices VRPC call carries. _MobileRequestList_ must run
 * after construction to bind the owning UserServices_ request and create the attributes.
 * prepareVRPC then adds two rows to that request's MobileRequestList object, each naming one
 * request object: AuthenticateUserMobileRequest first, then GetAccountsMobileRequest. Failures are
 * rethrown as VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.UserServices.Request.MobileRequestList;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class MobileRequestList_ extends VRPCInputDataObject {

    public UserServices_ _UserServices;

        //Attributes

    public StringAttribute Request ;
    public StringAttribute v_vms_key_attr_;

    public MobileRequestList_(VRPCRequest _request, String name) {
        super(_request, name);
    }

    public MobileRequestList_ _D_MobileRequestList_() {
        return this;
    }

    public MobileRequestList_ _MobileRequestList_() {
        try {
            _UserServices = (UserServices_) getRequest();



            this.Request   =  new StringAttribute(this, "Request");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_MobileRequestList_", e);
        }
        return this;
    }


    public void prepareVRPC() {
        try {
            DataRow _usrdr7 = _UserServices.MobileRequestList.getNewRow();
            _UserServices.MobileRequestList.Request.setStringValue(
            "AuthenticateUserMobileRequest", _usrdr7);
            // The first row is applied before _usrdr7 is reassigned, because the same variable is
            // reused for the second row.
            _usrdr7.applyUpdates();
            // Rows are added in call order, so adding another request name means repeating this
            // getNewRow, set and applyUpdates sequence.
            _usrdr7 = _UserServices.MobileRequestList.getNewRow();
            _UserServices.MobileRequestList.Request.setStringValue(
            "GetAccountsMobileRequest", _usrdr7);
            _usrdr7.applyUpdates();

        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

}
