/*
 * Holds the payload of the security image and phrase reply: a binary Image, a string Phrase, the
 * v_vms_key_attr_ string and a typed link to the parent request. The constructor leaves these
 * null, and _GetSecurityImageAndPhraseResponsePackage_ creates and registers them on this object,
 * returning it so setup can be chained.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseResponsePackage;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BinaryAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetSecurityImageAndPhraseResponsePackage_ extends VRPCOutputDataObject {
    /**
     * Only binary attribute among these reply objects; the others carry strings alone.
     */
    public BinaryAttribute Image;

    public StringAttribute Phrase;

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute v_vms_key_attr_;

    public GetSecurityImageAndPhraseResponsePackage_(VRPCRequest parent, String name) {
        super(parent, name);
    }

    public GetSecurityImageAndPhraseResponsePackage_ _D_GetSecurityImageAndPhraseResponsePackage_() {
        return this;
    }

    public GetSecurityImageAndPhraseResponsePackage_ _GetSecurityImageAndPhraseResponsePackage_(){
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_)getRequest();
            // Attribute names passed here match their field names, including the binary Image.
            Image = new BinaryAttribute(this, "Image");
            Phrase = new StringAttribute(this, "Phrase");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e){
            throw new VScriptRuntimeException("_GetSecurityImageAndPhraseResponsePackage_", e);
        }
    }
}
