/*
 * Output data object for a GetMarketNewsHeadlines reply list, with one boolean attribute (Cached)
 * and six string attributes, among them Error, StatusCode and Headlines. Construction only passes
 * the request and name to the base class. _HeadlinesList_ then links the owning request and builds
 * each attribute, so the fields stay null until it runs.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.HeadlinesList;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HeadlinesList_ extends VRPCOutputDataObject
{
   public GetMarketNewsHeadlines_  _GetMarketNewsHeadlines;
   public BooleanAttribute Cached; 
   public StringAttribute Error; 
   public StringAttribute FeedLastUpdated; 
   public StringAttribute Headlines; 
   public StringAttribute RelatedSecurity; 
   public StringAttribute StatusCode; 
   public StringAttribute v_vms_key_attr_; 
   
   public HeadlinesList_(VRPCRequest vrpcRequest, String name)
   {
      super(vrpcRequest, name);
   }

   public HeadlinesList_ _D_HeadlinesList_()
   {
   
      return this;
   
   }

   /**
    * Each attribute is built from this object and a label equal to its field name. Any failure,
    * including a request that is not a GetMarketNewsHeadlines_, surfaces as a
    * VScriptRuntimeException naming this method.
    */
   public HeadlinesList_ _HeadlinesList_()
   {
      try {
         _GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
         Cached = new BooleanAttribute(this, "Cached");
         Error = new StringAttribute(this, "Error");
         FeedLastUpdated = new StringAttribute(this, "FeedLastUpdated");
         Headlines = new StringAttribute(this, "Headlines");
         RelatedSecurity = new StringAttribute(this, "RelatedSecurity");
         StatusCode = new StringAttribute(this, "StatusCode");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch(Throwable x) {
         throw new VScriptRuntimeException("_HeadlinesList_", x);
      }
   }

}
