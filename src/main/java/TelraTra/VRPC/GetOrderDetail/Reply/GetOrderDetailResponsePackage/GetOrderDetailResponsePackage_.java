/*
 * Holds the GetOrderDetail reply package: one boolean and seven string attributes, including key
 * and link columns. The constructor only passes parent and name to the superclass.
 * _GetOrderDetailResponsePackage_ must run next to bind _GetOrderDetail and create every
 * attribute, so any field read before that is null. _D_GetOrderDetailResponsePackage_ has nothing
 * to undo because no listener is set.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailResponsePackage;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;

public class GetOrderDetailResponsePackage_ 
	extends VRPCOutputDataObject
{
/** Attributes **/
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute
		CanCancelOrder;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		ErrorResult;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		OrderAmountView;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		OrderDetailView;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		OrderExecutionDetails;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		OrderExecutionMessage;

	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_key_attr_;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_link_attr_;

/** Parents **/
	public TelraTra.VRPC.GetOrderDetail.GetOrderDetail_
		_GetOrderDetail;


	public GetOrderDetailResponsePackage_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest parent, String name)
	{
		super(parent, name);

	}

	/**
	 * Returns this unchanged and touches no attribute, so it can be called at any time.
	 */
	public GetOrderDetailResponsePackage_ _D_GetOrderDetailResponsePackage_()
	{
		return this;
	}

	public GetOrderDetailResponsePackage_ _GetOrderDetailResponsePackage_()
	{
		try  { 
			_GetOrderDetail =
			(TelraTra.VRPC.GetOrderDetail.GetOrderDetail_)getRequest();
			// CanCancelOrder is the only boolean attribute, and each attribute is created with the
			// same name text as its field.
			this.CanCancelOrder = new com.telrebex.clientvdsc.application.datasource.BooleanAttribute(this, "CanCancelOrder");
			this.ErrorResult = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "ErrorResult");
			this.OrderAmountView = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "OrderAmountView");
			this.OrderDetailView = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "OrderDetailView");
			this.OrderExecutionDetails = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "OrderExecutionDetails");
			this.OrderExecutionMessage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "OrderExecutionMessage");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			this.v_vms_link_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_link_attr_");

		} catch (Throwable throwable) {
			// Any failure, including the cast above, is rethrown as a VScriptRuntimeException
			// tagged with this method's name, and the attributes after the failing line stay null.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetOrderDetailResponsePackage_", throwable);
		}
		return this;
	}

}
