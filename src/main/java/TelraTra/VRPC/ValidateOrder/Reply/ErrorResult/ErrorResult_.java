package TelraTra.VRPC.ValidateOrder.Reply.ErrorResult;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

/**
 * Reply object with only a key field, so it has no lookup by link. Behavior and Level are held as
 * StringAttribute values, like its other fields.
 */
public class ErrorResult_ extends VRPCOutputDataObject {

    //============================================================================= 
    // Providers
    //
    public ValidateOrder_ _ValidateOrder;

    //============================================================================= 
    // Attributes
    // 
    public StringAttribute Behavior;
    public StringAttribute FieldName;
    public StringAttribute Level;
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;

    /**
      Creates a new instance of <code>ErrorResult_</code> with the 
      specified request and data source.
      @param request Request data source parent data object.
      @param dataSource Data Source that creates and manages this data object.
     */
    public ErrorResult_ (VRPCRequest request, String dataSource){
            super(request, dataSource);
    }


    /**
      Destructor for <code>ErrorResult_</code> data object.
      @return ErrorResult_
     */
    public ErrorResult_ _D_ErrorResult_(){

        // Nothing to release here, since no attribute of this object sets a listener.
        return this;
    }

    /**
      Constructor for <code>ErrorResult_</code> data object.
      @return ErrorResult_
     */
    public ErrorResult_ _ErrorResult_(){

        // A request that is not a ValidateOrder_ fails the cast below. That error, like any other
        // failure here, is rethrown labelled _ErrorResult_.
        try{

            // Provider Initialization
            //
            this._ValidateOrder = ((ValidateOrder_) getRequest());

            // Attribute Initialization
            //
            this.Behavior = new StringAttribute(this, "Behavior");
            this.FieldName = new StringAttribute(this, "FieldName");
            this.Level = new StringAttribute(this, "Level");
            this.Message = new StringAttribute(this, "Message");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_ErrorResult_", ex);
        }
    }

}
