/*
 * Reply record with two string columns, GetWatchListResponse and the v_vms_key_attr_ key. The
 * constructor only hands the request and object name to the superclass, so both columns and
 * _GetWatchList are unset until _GetWatchListResponse_ is called.
 */
package TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponse;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListResponse_ extends VRPCOutputDataObject {

   public StringAttribute GetWatchListResponse;

   public StringAttribute v_vms_key_attr_;

   public GetWatchListResponse_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public GetWatchListResponse_ _D_GetWatchListResponse_() {
      return this;
   }

   public GetWatchListResponse_ _GetWatchListResponse_() {
      try {
         // Any failure here, including a request of another type than GetWatchList_, is caught as
         // Throwable and rethrown tagged with this method's name.
         _GetWatchList = (GetWatchList_)getRequest();
         GetWatchListResponse = new StringAttribute(this, "GetWatchListResponse");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_GetWatchListResponse_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

}
