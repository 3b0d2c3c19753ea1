package TelraTra.VRPC.ValidateOrder.Reply.Behavior;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/**
 * Reply data object whose rows are found by link value. Its fields stay null until _Behavior_
 * runs, because the Java constructor only passes the request and data source to the base class.
 */
public class Behavior_ extends VRPCOutputDataObject {

    //============================================================================= 
    // Providers
    //
    public ValidateOrder_ _ValidateOrder;

    //============================================================================= 
    // Attributes
    // 
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    /**
      Creates a new instance of <code>Behavior_</code> with the 
      specified request and data source.
      @param request Request data source parent data object.
      @param dataSource Data Source that creates and manages this data object.
     */
    public Behavior_ (VRPCRequest request, String dataSource){
            super(request, dataSource);
    }


    /**
      Destructor for <code>Behavior_</code> data object.
      @return Behavior_
     */
    public Behavior_ _D_Behavior_(){

        // Nothing to release here, since no attribute of this object sets a listener.
        return this;
    }

    /**
      Constructor for <code>Behavior_</code> data object.
      @return Behavior_
     */
    public Behavior_ _Behavior_(){

        // A request that is not a ValidateOrder_ fails the cast below. That error, like any other
        // failure here, is rethrown wrapped and labelled _Behavior_.
        try{

            // Provider Initialization
            //
            this._ValidateOrder = ((ValidateOrder_) getRequest());

            // Attribute Initialization
            //
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

            return this;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_Behavior_", ex);
        }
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
            // One-element where clause that matches rows whose link field equals _linkID_.
            _whereClause_byLink[0] = new EQConstraint(this.v_vms_link_attr_, _linkID_);
            _dataQuery_byLink = createDataQuery(_whereClause_byLink, this.v_vms_key_attr_, true);


            return _dataQuery_byLink;
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byLink", ex);
        }
    }

    public DataQuery getLinked(String _linkID_)
       {
        try{
            // A failure inside byLink arrives already wrapped as byLink and is wrapped again here
            // as getLinked.
            return this.byLink(_linkID_);
        } catch( Throwable ex )  {
           throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getLinked", ex);
        }
    }

}
