/*
 * Builds the Account16 input of a GetOrderStatus request. _Account16_ must run first: it binds the
 * owning request and creates the three account attributes plus v_vms_key_attr_. prepareVRPC then
 * writes one row of account data through the request's Account16 object.
 */
package TelraTra.VRPC.GetOrderStatus.Request.Account16;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

////////////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////
public class Account16_ extends VRPCInputDataObject
{
	////////////////////////////////////////////////////////////////////////////

	public StringAttribute AccountNumber;  // AccountNumber
	public StringAttribute AccountType;  // AccountType
	public StringAttribute Office;  // Office
	public GetOrderStatus_ _GetOrderStatus;
	public StringAttribute v_vms_key_attr_;

	public Account16_( VRPCRequest i_aggregate, String i_tagName )
	{ super( i_aggregate, i_tagName ); }	

	/////////////////////////////////////////////////////////////////////////
	// create fields and instanciate external references

	public Account16_ _D_Account16_()
	{
		return this;
	}

	public Account16_ _Account16_()
	{
		try
		{// instanciate external refs and fields
			// prepareVRPC depends on this reference; if _Account16_ has not run, it fails with a
			// wrapped NullPointerException.
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			AccountNumber = new StringAttribute( this, "AccountNumber" );
			AccountType = new StringAttribute( this, "AccountType" );
			Office = new StringAttribute( this, "Office" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "_Account16_", t ); }
		return this;
	}

	////////////////////////////////////////////////////////////////////////////
	// fills a new request row with the account data

	public void prepareVRPC( String i_accountNumber, String i_office, String i_accountType )
	{
		try
		{
			// The row comes from the request's Account16 member, reached through _GetOrderStatus,
			// not from this object directly, so that member must be set on the request.
			DataRow row = _GetOrderStatus.Account16.getNewRow();
			// Parameters arrive as number, office, type, which is not the declaration order of the
			// attributes (number, type, office); callers must keep that order.
			_GetOrderStatus.Account16.AccountNumber.setStringValue( i_accountNumber, row );
			_GetOrderStatus.Account16.Office.setStringValue( i_office, row );
			_GetOrderStatus.Account16.AccountType.setStringValue( i_accountType, row );
			// Called after all three values are written so the row is applied with the complete
			// account data.
			row.applyUpdates();
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "prepareVRPC", t ); }
	}
}
