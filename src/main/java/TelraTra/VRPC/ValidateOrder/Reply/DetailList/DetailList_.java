package TelraTra.VRPC.ValidateOrder.Reply.DetailList;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

/**
 * Reply object with a key field but no link field, so unlike Behavior_ or ErrorLevel_ it offers no
 * byLink query.
 */
public class DetailList_ extends VRPCOutputDataObject {

    //============================================================================= 
    // Providers
    //
    public ValidateOrder_ _ValidateOrder;

    //============================================================================= 
    // Attributes
    // 
    public StringAttribute Items;
    public StringAttribute v_vms_key_attr_;

    /**
      Creates a new instance of <code>DetailList_</code> with the 
      specified request and data source.
      @param request Request data source parent data object.
      @param dataSource Data Source that creates and manages this data object.
     */
    public DetailList_ (VRPCRequest request, String dataSource){
            super(request, dataSource);
    }


    /**
      Destructor for <code>DetailList_</code> data object.
      @return DetailList_
     */
    public DetailList_ _D_DetailList_(){

        // Nothing to release here, since no attribute of this object sets a listener.
        return this;
    }

    /**
      Constructor for <code>DetailList_</code> data object.
      @return DetailList_
     */
    public DetailList_ _DetailList_(){

        // Any failure, including a request that is not a ValidateOrder_, is rethrown wrapped and
        // labelled _DetailList_.
        try{

            // Provider Initialization
            //
            this._ValidateOrder = ((ValidateOrder_) getRequest());

            // Attribute Initialization
            //
            this.Items = new StringAttribute(this, "Items");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DetailList_", ex);
        }
    }

}
