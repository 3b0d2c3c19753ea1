/*
 * Builds the outer request element for the security image and phrase call. The initializer links
 * this object to its owning GetSecurityImageAndPhrase_ request and creates its two string
 * attributes, and prepareVRPC later writes one row through that parent. The initializer must run
 * before prepareVRPC, because prepareVRPC reaches all data through the parent field, which is null
 * until then.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseRequest;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetSecurityImageAndPhraseRequest_ extends VRPCInputDataObject {

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute GetSecurityImageAndPhraseRequest;
    public StringAttribute v_vms_key_attr_;


    public GetSecurityImageAndPhraseRequest_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    /**
     * Returns this without linking the parent or creating attributes.
     */
    public GetSecurityImageAndPhraseRequest_ _D_GetSecurityImageAndPhraseRequest_() {
        return this;
    }

    /**
     * Second construction step, chained right after new. It returns this so creation and setup fit
     * in one expression, and it wraps any failure with this method's name.
     */
    public GetSecurityImageAndPhraseRequest_ _GetSecurityImageAndPhraseRequest_() {
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_) getRequest();

            GetSecurityImageAndPhraseRequest = new StringAttribute(this, "GetSecurityImageAndPhraseRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseRequest_", t);
        }
    }

    public void prepareVRPC() {
        try {
            DataRow row = _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseRequest_.getNewRow();

            _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseRequest_.GetSecurityImageAndPhraseRequest.setStringValue("_", row);

            row.applyUpdates();
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
