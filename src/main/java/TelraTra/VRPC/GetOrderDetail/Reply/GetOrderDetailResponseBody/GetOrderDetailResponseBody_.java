/*
 * Declares the GetOrderDetail reply body as an output data object with two string attributes,
 * which stay null until _GetOrderDetailResponseBody_ binds the parent request and creates them.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailResponseBody;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;

public class GetOrderDetailResponseBody_ 
	extends VRPCOutputDataObject
{
/** Attributes **/
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		GetOrderDetailMobileResponse;

	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_key_attr_;

/** Parents **/
	public TelraTra.VRPC.GetOrderDetail.GetOrderDetail_
		_GetOrderDetail;


	public GetOrderDetailResponseBody_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest parent, String name)
	{
		super(parent, name);

	}

	/**
	 * Nothing needs releasing here because no attribute has a listener, and it returns this so
	 * calls can chain.
	 */
	public GetOrderDetailResponseBody_ _D_GetOrderDetailResponseBody_()
	{
		return this;
	}

	public GetOrderDetailResponseBody_ _GetOrderDetailResponseBody_()
	{
		try  { 
			// If the request is not a GetOrderDetail_, the cast throws, the exception is wrapped
			// below, and both attributes stay unset.
			_GetOrderDetail =
			(TelraTra.VRPC.GetOrderDetail.GetOrderDetail_)getRequest();
			this.GetOrderDetailMobileResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetOrderDetailMobileResponse");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetOrderDetailResponseBody_", throwable);
		}
		return this;
	}

}
