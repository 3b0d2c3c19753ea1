/*
 * Input data object for the body of a GetMarketNewsHeadlines request, with one string attribute
 * for the mobile request and a key attribute. After construction,
 * _GetMarketNewsHeadlinesRequestBody_ stores the owning request and creates both attributes.
 * prepareVRPC relies on that stored request to reach the body object and fill one new row.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesRequestBody;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsHeadlinesRequestBody_ extends VRPCInputDataObject
{
   public GetMarketNewsHeadlines_  _GetMarketNewsHeadlines;
   public StringAttribute GetMarketNewsHeadlinesMobileRequest; 
   public StringAttribute v_vms_key_attr_; 
   
   public GetMarketNewsHeadlinesRequestBody_(VRPCRequest vrpcRequest, String name)
   {
      super(vrpcRequest, name);
   }

   public GetMarketNewsHeadlinesRequestBody_ _D_GetMarketNewsHeadlinesRequestBody_()
   {
   
      return this;
   
   }

   /**
    * Every failure in setup, including a wrong request type from getRequest(), is rethrown as a
    * VScriptRuntimeException naming this method.
    */
   public GetMarketNewsHeadlinesRequestBody_ _GetMarketNewsHeadlinesRequestBody_()
   {
      try {
         _GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
         GetMarketNewsHeadlinesMobileRequest = new StringAttribute(this, "GetMarketNewsHeadlinesMobileRequest");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch(Throwable x) {
         throw new VScriptRuntimeException("_GetMarketNewsHeadlinesRequestBody_", x);
      }
   }
     public void prepareVRPC()
   {
      try {
         DataRow newRow1090 = _GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequestBody.getNewRow();
         // The value written is the same text as the attribute's own label from setup. It is set
         // on the new row before applyUpdates is called on that row.
         _GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequestBody.GetMarketNewsHeadlinesMobileRequest.setStringValue("GetMarketNewsHeadlinesMobileRequest",newRow1090);
         newRow1090.applyUpdates();
      } catch(Throwable x) {
         throw new VScriptRuntimeException("prepareVRPC", x);
      }
   }

}
