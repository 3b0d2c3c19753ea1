/*
 * Builds the body element of the security image and phrase call. Setup links this object to its
 * GetSecurityImageAndPhrase_ parent and creates the mobile request and key string attributes.
 * prepareVRPC then adds one row to the parent's body object and stores a fixed string in its
 * mobile request attribute. Setup must come first, because prepareVRPC reads everything through
 * the parent field, which stays null until then.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseRequestBody;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetSecurityImageAndPhraseRequestBody_ extends VRPCInputDataObject {

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute GetSecurityImageAndPhraseMobileRequest;
    public StringAttribute v_vms_key_attr_;


    public GetSecurityImageAndPhraseRequestBody_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public GetSecurityImageAndPhraseRequestBody_ _D_GetSecurityImageAndPhraseRequestBody_() {
        return this;
    }

    /**
     * Chained after the constructor. Any error is rethrown as a VScriptRuntimeException tagged
     * with this method's name.
     */
    public GetSecurityImageAndPhraseRequestBody_ _GetSecurityImageAndPhraseRequestBody_() {
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_) getRequest();

            GetSecurityImageAndPhraseMobileRequest = new StringAttribute(this, "GetSecurityImageAndPhraseMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseRequestBody_", t);
        }
    }

    public void prepareVRPC() {
        try {
            DataRow row = _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseRequestBody.getNewRow();

            // The value written is the literal attribute name, not data passed in by a caller.
            _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseRequestBody.GetSecurityImageAndPhraseMobileRequest.setStringValue("GetSecurityImageAndPhraseMobileRequest", row);

            row.applyUpdates();
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
