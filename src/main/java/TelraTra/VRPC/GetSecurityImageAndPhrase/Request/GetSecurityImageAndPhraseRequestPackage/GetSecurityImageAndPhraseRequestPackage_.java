/*
 * Builds the package element of the security image and phrase call, which carries the investor id
 * as a long. Setup links the parent GetSecurityImageAndPhrase_ request and creates the InvestorId
 * and key attributes. prepareVRPC adds one row to the parent's package object and fills InvestorId
 * from a string argument. Setup has to run first, or the parent field is still null when
 * prepareVRPC uses it.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseRequestPackage;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetSecurityImageAndPhraseRequestPackage_ extends VRPCInputDataObject {

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public LongAttribute InvestorId;
    public StringAttribute v_vms_key_attr_;

    public GetSecurityImageAndPhraseRequestPackage_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public GetSecurityImageAndPhraseRequestPackage_ _D_GetSecurityImageAndPhraseRequestPackage_() {
        return this;
    }

    public GetSecurityImageAndPhraseRequestPackage_ _GetSecurityImageAndPhraseRequestPackage_() {
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_) getRequest();

            InvestorId = new LongAttribute(this, "InvestorId");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseRequestPackage_", t);
        }
    }

    /**
     * The id arrives as a string and is turned into a long by Platform.createLong. Anything that
     * call throws, like any other error here, surfaces as a VScriptRuntimeException named
     * prepareVRPC, and applyUpdates is then not reached.
     */
    public void prepareVRPC(String investorId) {
        try {
            DataRow row = _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseRequestPackage.getNewRow();

            _GetSecurityImageAndPhrase.GetSecurityImageAndPhraseRequestPackage.InvestorId.setLongValue(Platform.createLong(investorId, false), row);

            row.applyUpdates();
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
