/*
 * Describes the mobile request sent for the security image and phrase call: an input data object
 * with an Action string, a request package string, the v_vms_key_attr_ string and a typed link to
 * the parent request. After the constructor, the init method must run to create the attributes and
 * the parent link; prepareVRPC then relies on that link to write one new row of request values.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseMobileRequest;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetSecurityImageAndPhraseMobileRequest_ extends VRPCInputDataObject {
    public StringAttribute Action;

    public StringAttribute GetSecurityImageAndPhraseRequestPackage;

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute v_vms_key_attr_;

    public GetSecurityImageAndPhraseMobileRequest_(VRPCRequest parent, String name) {
        super(parent, name);
    }

    public GetSecurityImageAndPhraseMobileRequest_ _D_GetSecurityImageAndPhraseMobileRequest_() {
        return this;
    }

    /**
     * Creates the attributes and caches the typed parent, which prepareVRPC needs; without this
     * call prepareVRPC fails on a null reference.
     */
    public GetSecurityImageAndPhraseMobileRequest_ _GetSecurityImageAndPhraseMobileRequest_(){
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_)getRequest();
            Action = new StringAttribute(this, "Action");
            GetSecurityImageAndPhraseRequestPackage = new StringAttribute(this, "GetSecurityImageAndPhraseRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e){
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseMobileRequest_", e);
        }
    }

    /**
     * Goes through the parent request's GetSecurityImageAndPhraseMobileRequest member rather than
     * this object's own fields, writes fixed strings into both attributes of a new row, and
     * commits the row; failures are rethrown as VScriptRuntimeException tagged prepareVRPC.
     */
    public void prepareVRPC() {
        try {
            DataRow newRequestRow = _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseMobileRequest.getNewRow();
            _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseMobileRequest.Action.setStringValue("", newRequestRow);
            _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseMobileRequest.GetSecurityImageAndPhraseRequestPackage.setStringValue("GetSecurityImageAndPhraseRequestPackage", newRequestRow);
            // The values are set on the new row first and only take effect in the data object once
            // applyUpdates runs.
            newRequestRow.applyUpdates();
        } catch (Throwable e){
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
