/*
 * Builds the reply data object for one detail view of a ValidateOrder request, holding a heading,
 * a list and key and link string attributes. The _DetailView_ init method must run first, because
 * it casts the request to the ValidateOrder_ provider and creates the attributes that byKey reads.
 * getDetails delegates to byKey, which returns a query filtered on the key attribute. Every method
 * wraps any Throwable in a VScriptRuntimeException tagged with its own name.
 */
package TelraTra.VRPC.ValidateOrder.Reply.DetailView;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class DetailView_ extends VRPCOutputDataObject {

    //============================================================================= 
    // Providers
    //
    public ValidateOrder_ _ValidateOrder;

    //============================================================================= 
    // Attributes
    // 
    public StringAttribute DetailHeading;
    public StringAttribute DetailList;
    /**
     * byKey uses this attribute both for the equality filter and as the second argument to
     * createDataQuery.
     */
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    /**
      Creates a new instance of <code>DetailView_</code> with the 
      specified request and data source.
      @param request Request data source parent data object.
      @param dataSource Data Source that creates and manages this data object.
     */
    public DetailView_ (VRPCRequest request, String dataSource){
            super(request, dataSource);
    }


    /**
      Destructor for <code>DetailView_</code> data object.
      @return DetailView_
     */
    public DetailView_ _D_DetailView_(){

        return this;
    }

    /**
      Constructor for <code>DetailView_</code> data object.
      @return DetailView_
     */
    public DetailView_ _DetailView_(){

        // A failed cast of getRequest() to ValidateOrder_ is also caught here and reported under
        // "_DetailView_".
        try{

            // Provider Initialization
            //
            this._ValidateOrder = ((ValidateOrder_) getRequest());

            // Attribute Initialization
            //
            this.DetailHeading = new StringAttribute(this, "DetailHeading");
            this.DetailList = new StringAttribute(this, "DetailList");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

            // Returning this lets the caller chain the init call onto the new instance.
            return this;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DetailView_", ex);
        }
    }

//============================================================================= 
// Procedures
//

    public DataQuery byKey(String _keyID_)
       {
        try{
            DataQuery _dataQuery_byKey;
            DataConstraint [] _whereClause_byKey;

            // Parameters
            // 
            // _keyID_ : Key ID

            // Create Data Query
            //
            _whereClause_byKey = new DataConstraint [1];
            // This is the only constraint in the query, so for example _keyID_ "7" selects only
            // rows whose key value is "7".
            _whereClause_byKey[0] = new EQConstraint(this.v_vms_key_attr_, _keyID_);
            _dataQuery_byKey = createDataQuery(_whereClause_byKey, this.v_vms_key_attr_, true);


            return _dataQuery_byKey;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byKey", ex);
        }
    }

    public DataQuery getDetails(String _keyID_)
       {
        try{
            // An error inside byKey arrives here already wrapped as "byKey" and is wrapped again
            // under "getDetails".
            return this.byKey(_keyID_);
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getDetails", ex);
        }
    }

}
