package TelraTra.VRPC.ValidateOrder.Reply.DetailItem;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Reply data object that listens on its own ID attribute. ID is computed from the key field in
 * ID_getCallbackValue rather than read directly.
 */
public class DetailItem_
    extends VRPCOutputDataObject
    implements DataSourceAttributeListener
{

    //============================================================================= 
    // Providers
    //
    public ValidateOrder_ _ValidateOrder;

    //============================================================================= 
    // Attributes
    // 
    public StringAttribute Label;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
    public IntegerAttribute ID;

    /**
      Creates a new instance of <code>DetailItem_</code> with the 
      specified request and data source.
      @param request Request data source parent data object.
      @param dataSource Data Source that creates and manages this data object.
     */
    public DetailItem_ (VRPCRequest request, String dataSource){
            super(request, dataSource);
    }


    /**
      Destructor for <code>DetailItem_</code> data object.
      @return DetailItem_
     */
    public DetailItem_ _D_DetailItem_(){

        // Clears the listener set in _DetailItem_ and must run after it. If ID is still null, the
        // call fails and is rethrown wrapped as _D_DetailItem_.
        try{

            // Attribute Dereference
            //
            this.ID.setListener(null);

            return this;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_DetailItem_", ex);
        }
    }

    /**
      Constructor for <code>DetailItem_</code> data object.
      @return DetailItem_
     */
    public DetailItem_ _DetailItem_(){

        try{

            // Provider Initialization
            //
            this._ValidateOrder = ((ValidateOrder_) getRequest());

            // Attribute Initialization
            //
            this.Label = new StringAttribute(this, "Label");
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            this.ID = new IntegerAttribute(this, "ID");
            // Registers this object so that ID values come from getCallbackValue below.
            // _D_DetailItem_ removes this registration.
            this.ID.setListener(this);

            return this;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DetailItem_", ex);
        }
    }

    /**
      Gets value for system data source fields that are defined as a callback field.
      @param  attribute Data source attribute
      @param  row Data row
      @return Object for Data Object instance.
    */
    @Override
    public Object getCallbackValue(DataSourceAttribute attribute, DataRow row)
    {
        Object value = null;
        // Identity check, so only this object's own ID attribute is computed here. Every other
        // attribute, including Label, Value and the key and link fields, goes to the base class.
        if(attribute == this.ID)
        {
                value = this.ID_getCallbackValue(row);
        } else {
                value = super.getCallbackValue(attribute, row);
        }
        return value;
    }
//============================================================================= 
// Procedures
//

    public DataQuery byLink(String _linkID_)
       {
        try{
            DataQuery _dataQuery_byLink;
            DataConstraint [] _whereClause_byLink;

            // Parameters
            // 
            // _linkID_ : Link ID

            // Create Data Query
            //
            _whereClause_byLink = new DataConstraint [1];
            _whereClause_byLink[0] = new EQConstraint(this.v_vms_link_attr_, _linkID_);
            // Passes ID, the integer built from the key, where Behavior_ and ErrorLevel_ pass the
            // key string v_vms_key_attr_.
            _dataQuery_byLink = createDataQuery(_whereClause_byLink, this.ID, true);


            return _dataQuery_byLink;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byLink", ex);
        }
    }

    public DataQuery getDetails(String _linkID_)
       {
        try{
            // A failure inside byLink is wrapped once as byLink and again here as getDetails.
            return this.byLink(_linkID_);
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getDetails", ex);
        }
    }

//============================================================================= 
// Callback Functions
//

/**
    ID 
    @param row DataRow
    @return Object for callback value.
*/
    public Object ID_getCallbackValue(DataRow row)
       {
        Object value;
        try{
            // For example, a key string "42" gives ID the integer 42. Any conversion failure is
            // rethrown wrapped as ID_getCallbackValue, so the row read fails instead of returning
            // the initial null.
            value = null;

            // 'ID' is made up of 1 number. Here, we assume that
            // this number is a valid integer value. If the source
            // for this field ever changes to return non-numeric data,
            // invalid conversion exceptions will arize.

            value = Platform.createInteger(this.v_vms_key_attr_.getStringValue(row));



        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ID_getCallbackValue", ex);
        }
        return value;
    }

}
