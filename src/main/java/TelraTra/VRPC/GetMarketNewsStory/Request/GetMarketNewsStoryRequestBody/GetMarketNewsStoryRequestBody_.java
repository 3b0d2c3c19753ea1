/*
 * Holds the GetMarketNewsStoryMobileRequest string input of the GetMarketNewsStory_ request. Calls
 * must go in order: the constructor, then _GetMarketNewsStoryRequestBody_() to set the parent
 * pointer and attributes, then prepareVRPC(). That last call appends a row to the parent's
 * GetMarketNewsStoryRequestBody member, stores the literal text GetMarketNewsStoryMobileRequest in
 * it and applies the row.
 */
package TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryRequestBody;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsStoryRequestBody_ extends VRPCInputDataObject {

    // Parent Object Pointer
    public GetMarketNewsStory_ _GetMarketNewsStory;

    // Array Base Constructor
    public GetMarketNewsStoryRequestBody_( VRPCRequest parentRequest, String dataObjectName ) {
        super( parentRequest, dataObjectName );
    }

    public GetMarketNewsStoryRequestBody_ _D_GetMarketNewsStoryRequestBody_() { return this; }
    /**
     * Returns this for chaining. Before it runs, every attribute field and the parent pointer are
     * null.
     */
    public GetMarketNewsStoryRequestBody_ _GetMarketNewsStoryRequestBody_() {
        try {
            _GetMarketNewsStory = ( GetMarketNewsStory_ ) getRequest(); // Get Parent Object Pointer

            GetMarketNewsStoryMobileRequest = new StringAttribute( this, "GetMarketNewsStoryMobileRequest" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "_GetMarketNewsStoryRequestBody_", e ); }
    }

    // Attributes
    public StringAttribute GetMarketNewsStoryMobileRequest;
    public StringAttribute v_vms_key_attr_;

    // Preparation methods
    public void prepareVRPC() {
        try {
            // VRPC DataSource
            DataRow valueRow = _GetMarketNewsStory.GetMarketNewsStoryRequestBody.getNewRow();
            _GetMarketNewsStory.GetMarketNewsStoryRequestBody.GetMarketNewsStoryMobileRequest.setStringValue( "GetMarketNewsStoryMobileRequest", valueRow );
            // applyUpdates is the last step, after the value is written to the new row. Any
            // exception in these steps surfaces as VScriptRuntimeException tagged prepareVRPC.
            valueRow.applyUpdates();

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "prepareVRPC", e ); }
    }
}
