/*
 * Models the response part of the security image and phrase reply as an output data object holding
 * one response string, the v_vms_key_attr_ string and a typed reference to the parent request.
 * Fields are filled only by _GetSecurityImageAndPhraseResponse_, not by the constructor, so
 * callers must run that method before reading any of them.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseResponse;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetSecurityImageAndPhraseResponse_ extends VRPCOutputDataObject {
    public StringAttribute GetSecurityImageAndPhraseResponse;

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute v_vms_key_attr_;

    public GetSecurityImageAndPhraseResponse_(VRPCRequest parent, String name) {
        super(parent, name);
    }

    /**
     * Returns the same instance without creating attributes, so fields stay null if only this is
     * called.
     */
    public GetSecurityImageAndPhraseResponse_ _D_GetSecurityImageAndPhraseResponse_() {
        return this;
    }

    public GetSecurityImageAndPhraseResponse_ _GetSecurityImageAndPhraseResponse_(){
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_)getRequest();
            // Each attribute is registered with this object under a name string identical to its
            // field name.
            GetSecurityImageAndPhraseResponse = new StringAttribute(this, "GetSecurityImageAndPhraseResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e){
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseResponse_", e);
        }
    }
}
