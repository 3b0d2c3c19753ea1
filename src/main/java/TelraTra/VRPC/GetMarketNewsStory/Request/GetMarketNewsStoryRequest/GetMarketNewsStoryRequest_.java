/*
 * Holds the single GetMarketNewsStoryRequest string input of the GetMarketNewsStory_ request.
 * _GetMarketNewsStoryRequest_() must follow the constructor to set the parent pointer and the
 * attributes. prepareVRPC() then appends a new row to the parent's GetMarketNewsStoryRequest_
 * member, stores a fixed literal in it and applies the row.
 */
package TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryRequest;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsStoryRequest_ extends VRPCInputDataObject {

    // Parent Object Pointer
    public GetMarketNewsStory_ _GetMarketNewsStory;

    // Array Base Constructor
    public GetMarketNewsStoryRequest_( VRPCRequest parentRequest, String dataObjectName ) {
        super( parentRequest, dataObjectName );
    }

    public GetMarketNewsStoryRequest_ _D_GetMarketNewsStoryRequest_() { return this; }
    public GetMarketNewsStoryRequest_ _GetMarketNewsStoryRequest_() {
        try {
            // If getRequest() is not a GetMarketNewsStory_, the ClassCastException is caught and
            // rethrown as VScriptRuntimeException named after this method.
            _GetMarketNewsStory = ( GetMarketNewsStory_ ) getRequest(); // Get Parent Object Pointer

            GetMarketNewsStoryRequest = new StringAttribute( this, "GetMarketNewsStoryRequest" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "_GetMarketNewsStoryRequest_", e ); }
    }

    // Attributes
    public StringAttribute GetMarketNewsStoryRequest;
    public StringAttribute v_vms_key_attr_;

    // Preparation methods
    public void prepareVRPC() {
        try {
            // VRPC DataSource
            DataRow valueRow = _GetMarketNewsStory.GetMarketNewsStoryRequest_.getNewRow();
            _GetMarketNewsStory.GetMarketNewsStoryRequest_.GetMarketNewsStoryRequest.setStringValue( "_", valueRow );
            valueRow.applyUpdates();

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "prepareVRPC", e ); }
    }
}
