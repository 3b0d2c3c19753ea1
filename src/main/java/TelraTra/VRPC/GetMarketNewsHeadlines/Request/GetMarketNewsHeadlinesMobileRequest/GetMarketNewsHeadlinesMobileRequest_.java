/*
 * Input data object for the mobile form of a GetMarketNewsHeadlines request, with Action,
 * request-package and key string attributes. Calls must come in order: the constructor hands off
 * to the base class, then _GetMarketNewsHeadlinesMobileRequest_ stores the owning request and
 * builds the attributes. Only after that can prepareVRPC fill a row, because it reaches the
 * attributes through the stored request.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesMobileRequest;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketNewsHeadlinesMobileRequest_ extends VRPCInputDataObject
{
   public GetMarketNewsHeadlines_  _GetMarketNewsHeadlines;
   public StringAttribute Action; 
   public StringAttribute GetMarketNewsHeadlinesRequestPackage; 
   public StringAttribute v_vms_key_attr_; 
   
   public GetMarketNewsHeadlinesMobileRequest_(VRPCRequest vrpcRequest, String name)
   {
      super(vrpcRequest, name);
   }

   public GetMarketNewsHeadlinesMobileRequest_ _D_GetMarketNewsHeadlinesMobileRequest_()
   {
   
      return this;
   
   }

   /**
    * The cast ties this object to its GetMarketNewsHeadlines_ request. If getRequest() returns
    * another type, the ClassCastException is rethrown as a VScriptRuntimeException.
    */
   public GetMarketNewsHeadlinesMobileRequest_ _GetMarketNewsHeadlinesMobileRequest_()
   {
      try {
         _GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
         Action = new StringAttribute(this, "Action");
         GetMarketNewsHeadlinesRequestPackage = new StringAttribute(this, "GetMarketNewsHeadlinesRequestPackage");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch(Throwable x) {
         throw new VScriptRuntimeException("_GetMarketNewsHeadlinesMobileRequest_", x);
      }
   }
     public void prepareVRPC()
   {
      try {
         // Works on the mobile-request object held by the stored request rather than on this
         // object directly. A new row is taken and both attributes are written into it.
         // applyUpdates runs last, so both values are in the row when it is applied.
         DataRow newRow1092 = _GetMarketNewsHeadlines.GetMarketNewsHeadlinesMobileRequest.getNewRow();
         _GetMarketNewsHeadlines.GetMarketNewsHeadlinesMobileRequest.Action.setStringValue("",newRow1092);
         _GetMarketNewsHeadlines.GetMarketNewsHeadlinesMobileRequest.GetMarketNewsHeadlinesRequestPackage.setStringValue("GetMarketNewsHeadlinesRequestPackage",newRow1092);
         newRow1092.applyUpdates();
      } catch(Throwable x) {
         throw new VScriptRuntimeException("prepareVRPC", x);
      }
   }

}
