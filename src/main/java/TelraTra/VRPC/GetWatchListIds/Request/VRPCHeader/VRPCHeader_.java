/*
 * Builds the header rows of a GetWatchListIds request from two parallel lists of header names and
 * values. The constructor registers the object with its request, and _VRPCHeader_ binds that
 * request and creates the attributes. prepareVRPC then writes one row per header name.
 */
package TelraTra.VRPC.GetWatchListIds.Request.VRPCHeader;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

   public StringAttribute Name;
   public StringAttribute Namespace;
   public StringAttribute Value;
   public StringAttribute v_vms_key_attr_;
   public GetWatchListIds_ _GetWatchListIds;

   public VRPCHeader_( VRPCRequest request, String name ) {
      super( request, name );
   }

   public VRPCHeader_ _D_VRPCHeader_() {
      return this;
   }

   /**
    * Must run before prepareVRPC, which reaches the header data object through _GetWatchListIds.
    * Errors are wrapped with this method's name.
    */
   public VRPCHeader_ _VRPCHeader_() {

      try {
         this._GetWatchListIds = (GetWatchListIds_) this.getRequest();
         this.Name = new StringAttribute( this, "Name" );
         this.Namespace = new StringAttribute( this, "Namespace" );
         this.Value = new StringAttribute( this, "Value" );
         this.v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
         return this;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "_VRPCHeader_", ex );
      }
   }

   public void prepareVRPC( MutableList project_p_DeviceHeaders, MutableList project_p_DeviceInfo ) {

      try {
         DataRow vrpcrow_VRPCHeader = null;
         // Only the headers list sets the loop length, so the info list needs an item at every
         // header index. For example, headers ["A","B"] with info ["x","y"] give rows keyed "0"
         // (A, x) and "1" (B, y). An empty headers list writes no rows.
         for ( int i = 0 ; i < project_p_DeviceHeaders.length() ; ++i ) {
            vrpcrow_VRPCHeader = _GetWatchListIds.VRPCHeader.getNewRow();
            // The key attribute is set to the loop index as a string, so rows from one call get
            // distinct keys. Namespace is not set here.
            _GetWatchListIds.VRPCHeader.v_vms_key_attr_.setStringValue( Platform.toString( i ), vrpcrow_VRPCHeader );
            _GetWatchListIds.VRPCHeader.Name.setStringValue( project_p_DeviceHeaders.getItem( i ), vrpcrow_VRPCHeader );
            _GetWatchListIds.VRPCHeader.Value.setStringValue( project_p_DeviceInfo.getItem( i ), vrpcrow_VRPCHeader );

            vrpcrow_VRPCHeader.applyUpdates();
         }
         return;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "prepareVRPC", ex );
      }
   }
}
