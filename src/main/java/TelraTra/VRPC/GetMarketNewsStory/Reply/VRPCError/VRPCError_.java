/*
 * Describes the error reply record of the GetMarketNewsStory_ request, holding a Message string
 * and a v_vms_key_attr_ string. The constructor only hands the request and name to the base class.
 * The parent pointer and both attributes remain null until _VRPCError_() runs, so call it before
 * reading any field.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.VRPCError;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

    // Parent Object Pointer
    public GetMarketNewsStory_ _GetMarketNewsStory;

    // Array Base Constructor
    public VRPCError_( VRPCRequest parentRequest, String dataObjectName ) {
        super( parentRequest, dataObjectName );
    }

    public VRPCError_ _D_VRPCError_() { return this; }
    public VRPCError_ _VRPCError_() {
        try {
            // A request of any other type fails this cast, and the catch rethrows the error as
            // VScriptRuntimeException.
            _GetMarketNewsStory = ( GetMarketNewsStory_ ) getRequest(); // Get Parent Object Pointer

            Message = new StringAttribute( this, "Message" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "_VRPCError_", e ); }
    }

    // Attributes
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;
}
