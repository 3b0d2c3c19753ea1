package TelraTra.VRPC.CancelOrder.Reply.CancelOrderResponsePackage;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Data object for VRPC Reply Group: CancelOrderResponsePackage
 */
@SuppressWarnings("all")
public class CancelOrderResponsePackage_ extends VRPCOutputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute CancelConfirmMessage;
	public StringAttribute ErrorResult;
	public BooleanAttribute IsOrderCanceled;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public CancelOrderResponsePackage_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Returns this with no setup; all four attributes are null until
	 * _CancelOrderResponsePackage_() is called.
	 */
	public CancelOrderResponsePackage_ _D_CancelOrderResponsePackage_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public CancelOrderResponsePackage_ _CancelOrderResponsePackage_()
	{
		try
		{
			// A parent that is not a CancelOrder_ fails this cast, so none of the four attributes
			// is created.
			this._CancelOrder = (CancelOrder_)getRequest();
			this.CancelConfirmMessage = new StringAttribute(this, "CancelConfirmMessage");
			this.ErrorResult = new StringAttribute(this, "ErrorResult");
			// IsOrderCanceled is the only boolean element here; the other three are strings.
			this.IsOrderCanceled = new BooleanAttribute(this, "IsOrderCanceled");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			// Wraps any Throwable, tagged with this method's name.
			throw new VScriptRuntimeException("_CancelOrderResponsePackage_", t);
		}
	}
}
