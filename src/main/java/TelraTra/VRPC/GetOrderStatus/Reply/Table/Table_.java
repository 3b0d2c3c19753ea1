/*
 * Maps the Table part of the GetOrderStatus reply onto nine string attributes and offers queries
 * that select a table by its TableId. _Table_ must run first to bind the owning request and create
 * the attributes. byId builds a query with a single equality constraint on TableId, and each of
 * the four getters calls it with its own fixed TableId literal. No listeners are registered, so
 * _D_Table_ has nothing to undo.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.Table;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

////////////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////
public class Table_ extends VRPCOutputDataObject
{
	////////////////////////////////////////////////////////////////////////////

	public StringAttribute DataRows;
	public StringAttribute Filter;  // Filter
	public StringAttribute HeaderRow;  // HeaderRow
	public StringAttribute ResultMessage;  // ResultMessage
	public StringAttribute TableHeading;  // TableHeading
	public StringAttribute TableId;  // TableId
	public GetOrderStatus_ _GetOrderStatus;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public StringAttribute v_vms_link_field_attr_;

	public Table_( VRPCRequest i_aggregate, String i_tagName )
	{ super( i_aggregate, i_tagName ); }	

	/////////////////////////////////////////////////////////////////////////
	// create fields and instanciate external references

	public Table_ _D_Table_()
	{
		// Returns immediately because _Table_ attaches no listeners that would need clearing.
		return this;
	}

	public Table_ _Table_()
	{
		try
		{// instanciate external refs and fields
			// Requires the owning request to be a GetOrderStatus_; a failed cast is caught and
			// rethrown tagged "_Table_".
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			DataRows = new StringAttribute( this, "DataRows" );
			Filter = new StringAttribute( this, "Filter" );
			HeaderRow = new StringAttribute( this, "HeaderRow" );
			ResultMessage = new StringAttribute( this, "ResultMessage" );
			TableHeading = new StringAttribute( this, "TableHeading" );
			TableId = new StringAttribute( this, "TableId" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			v_vms_link_attr_ = new StringAttribute( this, "v_vms_link_attr_" );
			v_vms_link_field_attr_ = new StringAttribute( this, "v_vms_link_field_attr_" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "_Table_", t ); }
		return this;
	}

	////////////////////////////////////////////////////////////////////////////
	// default queries declaration

	public com.telrebex.common.toolkit.bl.datasource.DataQuery byId( String i_TableId )
	{
		try
		{
			com.telrebex.common.toolkit.bl.datasource.DataConstraint[] constraints =
			{ 	
				new com.telrebex.clientvdsc.application.vdsc.EQConstraint( TableId, i_TableId )
			};
			// Rows are matched on TableId equal to the argument, with v_vms_key_attr_ and true
			// passed to createDataQuery; a TableId that no row carries is not checked here.
			return createDataQuery( constraints, v_vms_key_attr_, true );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "byId", t ); }
	}

	////////////////////////////////////////////////////////////////////////////

	public com.telrebex.common.toolkit.bl.datasource.DataQuery getAipOrders(  )
	{
		try
		{
			// The four getters differ only in the TableId literal they pass to byId; adding
			// another table kind means adding another getter with its literal.
			return byId( "AIP" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "getAipOrders", t ); }
	}

	public com.telrebex.common.toolkit.bl.datasource.DataQuery getFndOrders(  )
	{
		try
		{
			return byId( "MF" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "getFndOrders", t ); }
	}

	public com.telrebex.common.toolkit.bl.datasource.DataQuery getOptOrders(  )
	{
		try
		{
			return byId( "OPTIONS" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "getOptOrders", t ); }
	}

	public com.telrebex.common.toolkit.bl.datasource.DataQuery getRttOrders(  )
	{
		try
		{
			return byId( "RTT" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "getRttOrders", t ); }
	}

}
