/*
 * Holds the Guid string input of the GetMarketNewsStory_ request. Unlike the other input records,
 * prepareVRPC takes its value from the caller: it appends a row to the parent's
 * GetMarketNewsStoryRequestPackage member, writes the given guid into Guid and applies the row.
 * _GetMarketNewsStoryRequestPackage_() must run first so the parent pointer is set.
 */
package TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryRequestPackage;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsStoryRequestPackage_ extends VRPCInputDataObject {

    // Parent Object Pointer
    public GetMarketNewsStory_ _GetMarketNewsStory;

    // Array Base Constructor
    public GetMarketNewsStoryRequestPackage_( VRPCRequest parentRequest, String dataObjectName ) {
        super( parentRequest, dataObjectName );
    }

    public GetMarketNewsStoryRequestPackage_ _D_GetMarketNewsStoryRequestPackage_() { return this; }
    public GetMarketNewsStoryRequestPackage_ _GetMarketNewsStoryRequestPackage_() {
        try {
            // A request of another type fails the cast and is rethrown as VScriptRuntimeException
            // named after this method.
            _GetMarketNewsStory = ( GetMarketNewsStory_ ) getRequest(); // Get Parent Object Pointer

            Guid = new StringAttribute( this, "Guid" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "_GetMarketNewsStoryRequestPackage_", e ); }
    }

    // Attributes
    public StringAttribute Guid;
    public StringAttribute v_vms_key_attr_;

    // Preparation methods
    public void prepareVRPC( String guid ) {
        try {
            // VRPC DataSource
            DataRow valueRow = _GetMarketNewsStory.GetMarketNewsStoryRequestPackage.getNewRow();
            _GetMarketNewsStory.GetMarketNewsStoryRequestPackage.Guid.setStringValue( guid, valueRow );
            valueRow.applyUpdates();

        } catch ( Throwable e ) { throw new VScriptRuntimeException( "prepareVRPC", e ); }
    }
}
