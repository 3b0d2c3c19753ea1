/*
 * Reply record with two string columns, GetWatchListMobileResponse and the v_vms_key_attr_ key.
 * The constructor leaves both columns and _GetWatchList unset, and _GetWatchListResponseBody_
 * fills them in and returns this.
 */
package TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponseBody;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListResponseBody_ extends VRPCOutputDataObject {

   public StringAttribute GetWatchListMobileResponse;

   public StringAttribute v_vms_key_attr_;

   public GetWatchListResponseBody_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public GetWatchListResponseBody_ _D_GetWatchListResponseBody_() {
      return this;
   }

   public GetWatchListResponseBody_ _GetWatchListResponseBody_() {
      try {
         // The owning request is cast before the columns are created; if the cast fails, neither
         // column is set and the error is rethrown under this method's name.
         _GetWatchList = (GetWatchList_)getRequest();
         GetWatchListMobileResponse = new StringAttribute(this, "GetWatchListMobileResponse");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_GetWatchListResponseBody_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

}
