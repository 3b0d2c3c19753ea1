/*
 * Output data object for the error branch of a GetMarketNewsHeadlines reply, carrying only a key
 * attribute. _VRPCError_ must be called after construction to cast the owning request and create
 * that attribute. _D_VRPCError_ returns this unchanged.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.VRPCError;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
   public GetMarketNewsHeadlines_  _GetMarketNewsHeadlines;
   public StringAttribute v_vms_key_attr_; 
   
   public VRPCError_(VRPCRequest vrpcRequest, String name)
   {
      super(vrpcRequest, name);
   }

   public VRPCError_ _D_VRPCError_()
   {
   
      return this;
   
   }

   /**
    * A failed cast or a failed attribute setup is wrapped, as any Throwable is, in a
    * VScriptRuntimeException.
    */
   public VRPCError_ _VRPCError_()
   {
      try {
         _GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch(Throwable x) {
         throw new VScriptRuntimeException("_VRPCError_", x);
      }
   }

}
