/*
 * Reply record carrying an error text in the Message column next to the v_vms_key_attr_ key. Both
 * columns and _GetWatchList stay unset until _VRPCError_ runs, which binds them to this object and
 * returns this.
 */
package TelraTra.VRPC.GetWatchList.Reply.VRPCError;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

   public StringAttribute Message;

   public StringAttribute v_vms_key_attr_;

   public VRPCError_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public VRPCError_ _D_VRPCError_() {
      return this;
   }

   public VRPCError_ _VRPCError_() {
      try {
         // A failed cast or attribute creation leaves the remaining fields unset and is rethrown
         // tagged _VRPCError_.
         _GetWatchList = (GetWatchList_)getRequest();
         Message = new StringAttribute(this, "Message");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_VRPCError_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

}
