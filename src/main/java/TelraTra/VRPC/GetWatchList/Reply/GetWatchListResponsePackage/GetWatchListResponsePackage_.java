/*
 * Reply record with two string columns, WatchLists and the v_vms_key_attr_ key. The constructor
 * leaves both columns and _GetWatchList unset, and _GetWatchListResponsePackage_ binds them to
 * this object and returns this.
 */
package TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponsePackage;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListResponsePackage_ extends VRPCOutputDataObject {

   public StringAttribute WatchLists;

   public StringAttribute v_vms_key_attr_;

   public GetWatchListResponsePackage_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public GetWatchListResponsePackage_ _D_GetWatchListResponsePackage_() {
      return this;
   }

   public GetWatchListResponsePackage_ _GetWatchListResponsePackage_() {
      try {
         // A request of any other type than GetWatchList_ fails this cast, and the catch rewraps
         // the error with this method's name.
         _GetWatchList = (GetWatchList_)getRequest();
         WatchLists = new StringAttribute(this, "WatchLists");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_GetWatchListResponsePackage_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

}
