/*
 * Holds the input record with the Action and GetMarketNewsStoryRequestPackage strings for the
 * GetMarketNewsStory_ request. After the constructor, _GetMarketNewsStoryMobileRequest_() must run
 * to set the parent pointer and create the attributes. prepareVRPC() relies on that pointer: if it
 * is still null, the dereference throws and is rewrapped as VScriptRuntimeException.
 */
package TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryMobileRequest;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsStoryMobileRequest_ extends VRPCInputDataObject {

    // Parent Object Pointer
    public GetMarketNewsStory_ _GetMarketNewsStory;

    // Array Base Constructor
    public GetMarketNewsStoryMobileRequest_( VRPCRequest parentRequest, String dataObjectName ) {
        super( parentRequest, dataObjectName );
    }

    public GetMarketNewsStoryMobileRequest_ _D_GetMarketNewsStoryMobileRequest_() { return this; }
    /**
     * Returns this so the call can be chained after construction. Any failure, including a failed
     * cast of the request, is rethrown as VScriptRuntimeException tagged with this method's name.
     */
    public GetMarketNewsStoryMobileRequest_ _GetMarketNewsStoryMobileRequest_() {
        try {
            _GetMarketNewsStory = ( GetMarketNewsStory_ ) getRequest(); // Get Parent Object Pointer

            Action = new StringAttribute( this, "Action" );
            GetMarketNewsStoryRequestPackage = new StringAttribute( this, "GetMarketNewsStoryRequestPackage" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "_GetMarketNewsStoryMobileRequest_", e ); }
    }

    // Attributes
    public StringAttribute Action;
    public StringAttribute GetMarketNewsStoryRequestPackage;
    public StringAttribute v_vms_key_attr_;

    // Preparation methods
    public void prepareVRPC() {
        try {
            // VRPC DataSource
            DataRow valueRow = _GetMarketNewsStory.GetMarketNewsStoryMobileRequest.getNewRow();
            _GetMarketNewsStory.GetMarketNewsStoryMobileRequest.Action.setStringValue( "", valueRow );
            _GetMarketNewsStory.GetMarketNewsStoryMobileRequest.GetMarketNewsStoryRequestPackage.setStringValue( "GetMarketNewsStoryRequestPackage", valueRow );
            // applyUpdates runs only after both fixed literal values are on the row.
            valueRow.applyUpdates();

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "prepareVRPC", e ); }
    }
}
