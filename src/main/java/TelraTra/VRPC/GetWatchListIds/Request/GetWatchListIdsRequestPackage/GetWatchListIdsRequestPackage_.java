/*
 * Defines the input data object that carries the investor id for a GetWatchListIds request. It is
 * built in two steps: the constructor registers it with its owning request under a name, and
 * _GetWatchListIdsRequestPackage_ then binds the owning request and creates the named attributes.
 * prepareVRPC relies on the _GetWatchListIds link set in that second step, so it must run after
 * it.
 */
package TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsRequestPackage;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetWatchListIdsRequestPackage_ extends VRPCInputDataObject {

   public LongAttribute InvestorId;
   public StringAttribute v_vms_key_attr_;
   public GetWatchListIds_ _GetWatchListIds;

   public GetWatchListIdsRequestPackage_( VRPCRequest request, String name ) {
      super( request, name );
   }

   public GetWatchListIdsRequestPackage_ _D_GetWatchListIdsRequestPackage_() {
      return this;
   }

   /**
    * Casts the owning request to GetWatchListIds_ and creates each attribute under its data name.
    * Any failure is rethrown as a VScriptRuntimeException tagged with this method's name,
    * including a ClassCastException when the owner is another request type.
    */
   public GetWatchListIdsRequestPackage_ _GetWatchListIdsRequestPackage_() {

      try {
         this._GetWatchListIds = (GetWatchListIds_) this.getRequest();
         this.InvestorId = new LongAttribute( this, "InvestorId" );
         this.v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
         return this;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "_GetWatchListIdsRequestPackage_", ex );
      }
   }

   public void prepareVRPC( String project_p_InvestorId ) {

      try {
         DataRow vrpcrow_GetWatchListIdsRequestPackage = null;
         // The row is reached through the owning request's GetWatchListIdsRequestPackage field
         // rather than through this, so that field must already be initialised.
         vrpcrow_GetWatchListIdsRequestPackage = _GetWatchListIds.GetWatchListIdsRequestPackage.getNewRow();
         // The id arrives as a string and is turned into a long by Platform.createLong before it
         // is stored.
         _GetWatchListIds.GetWatchListIdsRequestPackage.InvestorId.setLongValue( Platform.createLong( project_p_InvestorId, false ), vrpcrow_GetWatchListIdsRequestPackage );

         // applyUpdates runs only after the id is set, so the row is committed with its value in
         // place.
         vrpcrow_GetWatchListIdsRequestPackage.applyUpdates();
         return;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "prepareVRPC", ex );
      }
   }
}
