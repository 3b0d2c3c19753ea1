/*
 * Output data object for a GetMarketNewsHeadlines reply that holds a Headline string attribute and
 * a key attribute. The constructor only passes the request and name to the base class. _Headlines_
 * must run afterwards to link the owning request and create the attributes. _D_Headlines_ just
 * returns this.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.Headlines;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Headlines_ extends VRPCOutputDataObject
{
   public GetMarketNewsHeadlines_  _GetMarketNewsHeadlines;
   public StringAttribute Headline; 
   public StringAttribute v_vms_key_attr_; 
   
   public Headlines_(VRPCRequest vrpcRequest, String name)
   {
      super(vrpcRequest, name);
   }

   public Headlines_ _D_Headlines_()
   {
   
      return this;
   
   }

   /**
    * A failed cast of getRequest(), like any other Throwable here, is rethrown as a
    * VScriptRuntimeException named after this method.
    */
   public Headlines_ _Headlines_()
   {
      try {
         _GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
         Headline = new StringAttribute(this, "Headline");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch(Throwable x) {
         throw new VScriptRuntimeException("_Headlines_", x);
      }
   }

}
