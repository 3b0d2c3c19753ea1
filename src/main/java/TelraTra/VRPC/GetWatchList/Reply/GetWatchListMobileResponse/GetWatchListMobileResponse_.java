/*
 * Reply record with two string columns, GetWatchListResponsePackage and the v_vms_key_attr_ key.
 * The constructor only passes its arguments to the superclass, so the columns and _GetWatchList
 * stay unset until _GetWatchListMobileResponse_ runs, and that method returns this for chaining.
 */
package TelraTra.VRPC.GetWatchList.Reply.GetWatchListMobileResponse;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListMobileResponse_ extends VRPCOutputDataObject {

   public StringAttribute GetWatchListResponsePackage;

   public StringAttribute v_vms_key_attr_;

   public GetWatchListMobileResponse_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public GetWatchListMobileResponse_ _D_GetWatchListMobileResponse_() {
      return this;
   }

   public GetWatchListMobileResponse_ _GetWatchListMobileResponse_() {
      try {
         // A request that is not a GetWatchList_ makes this cast throw, and the catch below
         // rethrows the error as VScriptRuntimeException under this method's name.
         _GetWatchList = (GetWatchList_)getRequest();
         GetWatchListResponsePackage = new StringAttribute(this, "GetWatchListResponsePackage");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_GetWatchListMobileResponse_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

}
