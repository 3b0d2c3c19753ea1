/*
 * Models the mobile response part of the security image and phrase reply as one output data
 * object: a response package string, the v_vms_key_attr_ string and a typed link to the owning
 * request. Setup takes two steps, because the constructor only passes parent and name upward and
 * every field stays null until the init method below runs.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseMobileResponse;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetSecurityImageAndPhraseMobileResponse_ extends VRPCOutputDataObject {
    public StringAttribute GetSecurityImageAndPhraseResponsePackage;

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute v_vms_key_attr_;

    public GetSecurityImageAndPhraseMobileResponse_(VRPCRequest parent, String name) {
        super(parent, name);
    }

    public GetSecurityImageAndPhraseMobileResponse_ _D_GetSecurityImageAndPhraseMobileResponse_() {
        return this;
    }

    public GetSecurityImageAndPhraseMobileResponse_ _GetSecurityImageAndPhraseMobileResponse_(){
        try {
            // The cast throws if the parent request is of another type, and the catch wraps that
            // failure, like any other here, in a VScriptRuntimeException tagged with this method's
            // name.
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_)getRequest();
            GetSecurityImageAndPhraseResponsePackage = new StringAttribute(this, "GetSecurityImageAndPhraseResponsePackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e){
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseMobileResponse_", e);
        }
    }
}
