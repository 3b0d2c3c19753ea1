package TelraTra.VRPC.CancelOrder.Request.Account16;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Data object for VRPC Request Group: Account16
 */
@SuppressWarnings("all")
public class Account16_ extends VRPCInputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute AccountNumber;
	public StringAttribute AccountType;
	public StringAttribute Office;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public Account16_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Returns this without creating any attribute.
	 */
	public Account16_ _D_Account16_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public Account16_ _Account16_()
	{
		try
		{
			this._CancelOrder = (CancelOrder_)getRequest();
			this.AccountNumber = new StringAttribute(this, "AccountNumber");
			this.AccountType = new StringAttribute(this, "AccountType");
			this.Office = new StringAttribute(this, "Office");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_Account16_", t);
		}
	}

	/**
	 * Fills one request row through _CancelOrder.Account16, so _Account16_() must have set
	 * _CancelOrder first; otherwise this fails and the error is rethrown wrapped. Parameters come
	 * in the order account number, office, type, which differs from the field order.
	 * v_vms_key_attr_ is not set.
	 */
	public void prepareVRPC(String AccountNumberParam, String OfficeParam, String v_AccountTypeParam)
	{
		try
		{
			DataRow _newRow = this._CancelOrder.Account16.getNewRow();
			this._CancelOrder.Account16.AccountNumber.setStringValue(AccountNumberParam, _newRow);
			this._CancelOrder.Account16.Office.setStringValue(OfficeParam, _newRow);
			this._CancelOrder.Account16.AccountType.setStringValue(v_AccountTypeParam, _newRow);
			// Values are committed only here, after all three setters. An exception thrown earlier
			// means this call is never reached.
			_newRow.applyUpdates();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
}
