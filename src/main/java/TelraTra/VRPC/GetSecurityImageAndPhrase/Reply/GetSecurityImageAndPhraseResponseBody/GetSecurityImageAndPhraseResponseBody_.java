/*
 * Models the response body of the security image and phrase reply as an output data object with a
 * string attribute for the mobile response, the v_vms_key_attr_ string and a link to the parent
 * request. Construction only hands parent and name to the base class;
 * _GetSecurityImageAndPhraseResponseBody_ then builds the attributes and returns this, so the two
 * calls can be chained.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseResponseBody;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetSecurityImageAndPhraseResponseBody_ extends VRPCOutputDataObject {
    public StringAttribute GetSecurityImageAndPhraseMobileResponse;

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute v_vms_key_attr_;

    public GetSecurityImageAndPhraseResponseBody_(VRPCRequest parent, String name) {
        super(parent, name);
    }

    public GetSecurityImageAndPhraseResponseBody_ _D_GetSecurityImageAndPhraseResponseBody_() {
        return this;
    }

    public GetSecurityImageAndPhraseResponseBody_ _GetSecurityImageAndPhraseResponseBody_(){
        try {
            // Must come first: it resolves the typed parent, and a ClassCastException here aborts
            // before any attribute is created and surfaces wrapped with this method's name.
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_)getRequest();
            GetSecurityImageAndPhraseMobileResponse = new StringAttribute(this, "GetSecurityImageAndPhraseMobileResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e){
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseResponseBody_", e);
        }
    }
}
