/*
 * Declares the reply package of GetDisbursement, with ErrorResult, TransferDetail and
 * v_vms_key_attr_ as string attributes and ShowCancel as a boolean attribute, all bound to this
 * object. They exist only after _GetDisbursementResponsePackage_ has run; the constructor and
 * _D_GetDisbursementResponsePackage_ leave them null.
 */
package TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementResponsePackage;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDisbursementResponsePackage_ extends VRPCOutputDataObject
{
	// Properties
	public StringAttribute ErrorResult;
	public BooleanAttribute ShowCancel;
	public StringAttribute TransferDetail;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public GetDisbursementResponsePackage_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public GetDisbursementResponsePackage_ _D_GetDisbursementResponsePackage_()
	{
		return this;
	}

	public GetDisbursementResponsePackage_ _GetDisbursementResponsePackage_()
	{
		// The request back-reference is set before the attributes are built. A failure at any step
		// is rethrown as a VScriptRuntimeException tagged with this method's name, and the
		// attributes after that step stay null.
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			ErrorResult = new StringAttribute(this, "ErrorResult");
			// ShowCancel is the only boolean attribute among the reply objects in this group; the
			// others are all string attributes.
			ShowCancel = new BooleanAttribute(this, "ShowCancel");
			TransferDetail = new StringAttribute(this, "TransferDetail");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetDisbursementResponsePackage_", e);
		}
		return this;
	}

}
