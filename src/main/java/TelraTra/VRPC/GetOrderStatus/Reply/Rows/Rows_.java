/*
 * Maps the Rows part of the GetOrderStatus reply onto data-source attributes and lets callers look
 * up rows by their link value. _Rows_ must run before any other method: it binds the owning
 * request, creates four attributes and registers this object as the listener of ID. Once
 * registered, reads of ID go through getCallbackValue, which works ID out from the row's
 * v_vms_key_attr_ string instead of storing it. byLink builds the lookup query, getRow simply
 * delegates to it, and _D_Rows_ removes the listener again.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.Rows;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

////////////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////
public class Rows_ extends VRPCOutputDataObject
	implements DataSourceAttributeListener
{
	////////////////////////////////////////////////////////////////////////////

	public IntegerAttribute ID;
	public StringAttribute Row;
	public GetOrderStatus_ _GetOrderStatus;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;

	public Rows_( VRPCRequest i_aggregate, String i_tagName )
	{ super( i_aggregate, i_tagName ); }	

	/////////////////////////////////////////////////////////////////////////
	// create fields and instanciate external references

	public Rows_ _D_Rows_()
	{
		// Detaches this object from ID so later reads of ID stop routing through getCallbackValue;
		// if _Rows_ never ran, ID is null and the resulting exception is rethrown wrapped with the
		// method name.
		try
		{
			// empty listeners
			ID.setListener( null );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "_D_Rows_", t ); }
		return this;
	}

	public Rows_ _Rows_()
	{
		try
		{// instanciate external refs and fields
			// The cast requires the owning request to be a GetOrderStatus_; a ClassCastException
			// is caught below and rethrown as a VScriptRuntimeException tagged "_Rows_".
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			Row = new StringAttribute( this, "Row" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			v_vms_link_attr_ = new StringAttribute( this, "v_vms_link_attr_" );
			// ID is created after v_vms_key_attr_, which its callback reads, and the listener is
			// attached only once ID exists.
			ID = new IntegerAttribute( this, "ID" );
			// attach listeners
			ID.setListener( this );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "_Rows_", t ); }
		return this;
	}

	/////////////////////////////////////////////////////////////////////////
	// Attributes getCallbackValue method

	@Override
	public Object getCallbackValue( com.telrebex.clientvdsc.application.datasource.DataSourceAttribute i_field, DataRow i_row )
	{
		// Identity comparison against this object's own ID attribute; every other attribute falls
		// through to the superclass callback.
		if ( i_field == ID )
			return ID_getCallbackValue( i_row );
		return super.getCallbackValue( i_field , i_row );
	}

	////////////////////////////////////////////////////////////////////////////
	// default queries declaration

	public com.telrebex.common.toolkit.bl.datasource.DataQuery byLink( String i_v_vms_link_attr_ )
	{
		try
		{
			com.telrebex.common.toolkit.bl.datasource.DataConstraint[] constraints =
			{ 	
				new com.telrebex.clientvdsc.application.vdsc.EQConstraint( v_vms_link_attr_, i_v_vms_link_attr_ )
			};
			// One equality constraint matches rows whose v_vms_link_attr_ equals the argument; ID
			// and true are handed to createDataQuery with it.
			return createDataQuery( constraints, ID, true );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "byLink", t ); }
	}

	////////////////////////////////////////////////////////////////////////////

	public com.telrebex.common.toolkit.bl.datasource.DataQuery getRow( String i_v_vms_link_attr_ )
	{
		try
		{
			return byLink( i_v_vms_link_attr_ );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "getRow", t ); }
	}

	////////////////////////////////////////////////////////////////////////////
	// business logic

	public Object ID_getCallbackValue( DataRow i_row )
	{
		try
		{
			// ID mirrors the row's key: the v_vms_key_attr_ string is turned into an Integer, for
			// example a key "7" gives 7, and any Throwable from the conversion is wrapped with
			// this method's name.
			return Platform.createInteger( v_vms_key_attr_.getStringValue( i_row ) );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "ID_getCallbackValue", t ); }
	}
}
