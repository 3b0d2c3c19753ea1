/*
 * Input data object for the plain GetMarketNewsHeadlines request, holding one request string
 * attribute and a key attribute. _GetMarketNewsHeadlinesRequest_ must run after construction to
 * store the owning request and build the attributes. prepareVRPC then writes a single value into a
 * new row of the matching object on that request.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesRequest;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsHeadlinesRequest_ extends VRPCInputDataObject
{
   public GetMarketNewsHeadlines_  _GetMarketNewsHeadlines;
   public StringAttribute GetMarketNewsHeadlinesRequest; 
   public StringAttribute v_vms_key_attr_; 
   
   public GetMarketNewsHeadlinesRequest_(VRPCRequest vrpcRequest, String name)
   {
      super(vrpcRequest, name);
   }

   public GetMarketNewsHeadlinesRequest_ _D_GetMarketNewsHeadlinesRequest_()
   {
   
      return this;
   
   }

   public GetMarketNewsHeadlinesRequest_ _GetMarketNewsHeadlinesRequest_()
   {
      try {
         _GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
         GetMarketNewsHeadlinesRequest = new StringAttribute(this, "GetMarketNewsHeadlinesRequest");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch(Throwable x) {
         throw new VScriptRuntimeException("_GetMarketNewsHeadlinesRequest_", x);
      }
   }
     /**
      * If the init method has not run, _GetMarketNewsHeadlines is null. The resulting
      * NullPointerException comes out as a VScriptRuntimeException tagged prepareVRPC.
      */
     public void prepareVRPC()
   {
      try {
         DataRow newRow1091 = _GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequest_.getNewRow();
         _GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequest_.GetMarketNewsHeadlinesRequest.setStringValue("_",newRow1091);
         // applyUpdates follows the single write, so the row is applied with its value already
         // set.
         newRow1091.applyUpdates();
      } catch(Throwable x) {
         throw new VScriptRuntimeException("prepareVRPC", x);
      }
   }

}
