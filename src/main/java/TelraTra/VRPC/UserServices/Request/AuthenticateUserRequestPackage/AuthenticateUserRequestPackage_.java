/*
 * Fills the authentication package row, which carries an investor id and a password, for the
 * UserServices VRPC call. _AuthenticateUserRequestPackage_ must run after construction to bind the
 * owning UserServices_ request and create the three attributes. prepareVRPC then converts the id
 * text to a long and writes it and the password into one new row of that request's
 * AuthenticateUserRequestPackage object, then applies the row. Any throwable, including a failed
 * conversion, is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.UserServices.Request.AuthenticateUserRequestPackage;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class AuthenticateUserRequestPackage_ extends VRPCInputDataObject {

    public UserServices_ _UserServices;

        //Attributes

    public LongAttribute InvestorId ;
public StringAttribute Password ;
public StringAttribute v_vms_key_attr_;

    public AuthenticateUserRequestPackage_(VRPCRequest _request, String name) {
        super(_request, name);
    }

    public AuthenticateUserRequestPackage_ _D_AuthenticateUserRequestPackage_() {
        return this;
    }

    public AuthenticateUserRequestPackage_ _AuthenticateUserRequestPackage_() {
        try {
            // The cast requires the owning request to be a UserServices_, and otherwise the
            // ClassCastException is wrapped below.
            _UserServices = (UserServices_) getRequest();

            this.InvestorId  = new LongAttribute(this, "InvestorId");
this.Password                       = new StringAttribute(this, "Password");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_AuthenticateUserRequestPackage_", e);
        }
        return this;
    }

    public void prepareVRPC(String investorId, String password) {
        try {

            // set values for input attributes
            DataRow _usrdr7 = _UserServices.AuthenticateUserRequestPackage.getNewRow();
            // Text such as "42" becomes the long 42 through Platform.createLong before it is
            // stored, and the row is written through _UserServices rather than through this
            // instance.
            _UserServices.AuthenticateUserRequestPackage.InvestorId.setLongValue(Platform.createLong(investorId, false), _usrdr7);
            _UserServices.AuthenticateUserRequestPackage.Password.setStringValue(password, _usrdr7);
            _usrdr7.applyUpdates();

        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
  
}
