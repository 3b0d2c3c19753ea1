/*
 * Describes a reply record of the GetMarketNewsStory_ request that holds a TextPart string and a
 * v_vms_key_attr_ string. The constructor only hands the request and name to the base class. The
 * parent pointer and both attributes stay null until _TextParts_() runs, so that method must be
 * called before any field is read.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.TextParts;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class TextParts_ extends VRPCOutputDataObject {

    // Parent Object Pointer
    public GetMarketNewsStory_ _GetMarketNewsStory;

    // Array Base Constructor
    public TextParts_( VRPCRequest parentRequest, String dataObjectName ) {
        super( parentRequest, dataObjectName );
    }

    public TextParts_ _D_TextParts_() { return this; }
    public TextParts_ _TextParts_() {
        try {
            // The cast assumes the owning request is a GetMarketNewsStory_; any other type throws,
            // and the catch rewraps the error.
            _GetMarketNewsStory = ( GetMarketNewsStory_ ) getRequest(); // Get Parent Object Pointer

            TextPart = new StringAttribute( this, "TextPart" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "_TextParts_", e ); }
    }

    // Attributes
    public StringAttribute TextPart;
    public StringAttribute v_vms_key_attr_;
}
