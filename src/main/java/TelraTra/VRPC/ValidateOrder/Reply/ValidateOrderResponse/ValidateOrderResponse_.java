/*
 * Defines the reply data object of the ValidateOrder request that exposes one string attribute,
 * ValidateOrderResponse, named the same as its field. The constructor registers the object under
 * the given name, and _ValidateOrderResponse_ must run next to set the back-reference to the
 * request and create the attributes.
 */
package TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderResponse;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateOrderResponse_ extends VRPCOutputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute ValidateOrderResponse;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public ValidateOrderResponse_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  public ValidateOrderResponse_ _D_ValidateOrderResponse_()
  {
    return this;
  }

  public ValidateOrderResponse_ _ValidateOrderResponse_()
  {
    try
    {
      _ValidateOrder = (ValidateOrder_)getRequest();

      ValidateOrderResponse =
          new StringAttribute(this, "ValidateOrderResponse");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      // Any failure during setup, including a failed cast, surfaces as a VScriptRuntimeException
      // that names this method and passes along the original throwable.
      throw new VScriptRuntimeException("_ValidateOrderResponse_", t);
    }
  }

} // end of class
