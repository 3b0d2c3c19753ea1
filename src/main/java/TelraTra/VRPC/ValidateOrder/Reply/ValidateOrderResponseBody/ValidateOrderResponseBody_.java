/*
 * Defines the reply data object of the ValidateOrder request that holds
 * ValidateOrderMobileResponse as a string attribute. Setup takes two steps: the constructor passes
 * the request and name to the base class, and _ValidateOrderResponseBody_ then casts that request
 * to ValidateOrder_, keeps it in _ValidateOrder and creates each attribute under the name string
 * given to it.
 */
package TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderResponseBody;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateOrderResponseBody_ extends VRPCOutputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute ValidateOrderMobileResponse;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public ValidateOrderResponseBody_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  /**
   * Returns this without setup, so use _ValidateOrderResponseBody_ when the attributes are needed.
   */
  public ValidateOrderResponseBody_ _D_ValidateOrderResponseBody_()
  {
    return this;
  }

  public ValidateOrderResponseBody_ _ValidateOrderResponseBody_()
  {
    try
    {
      _ValidateOrder = (ValidateOrder_)getRequest();

      ValidateOrderMobileResponse =
          new StringAttribute(this, "ValidateOrderMobileResponse");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_ValidateOrderResponseBody_", t);
    }
  }

} // end of class
