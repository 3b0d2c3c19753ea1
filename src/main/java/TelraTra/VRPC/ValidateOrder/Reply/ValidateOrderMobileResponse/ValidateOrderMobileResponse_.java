/*
 * Defines the reply data object of the ValidateOrder request whose one data attribute is
 * ValidateOrderResponsePackage, stored as a plain string rather than as a nested object. Its
 * fields are filled in a second step: after the constructor, _ValidateOrderMobileResponse_ links
 * the object to its request and creates each attribute, returning this so the calls can be
 * chained.
 */
package TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderMobileResponse;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateOrderMobileResponse_ extends VRPCOutputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute ValidateOrderResponsePackage;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public ValidateOrderMobileResponse_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  public ValidateOrderMobileResponse_ _D_ValidateOrderMobileResponse_()
  {
    return this;
  }

  public ValidateOrderMobileResponse_ _ValidateOrderMobileResponse_()
  {
    try
    {
      _ValidateOrder = (ValidateOrder_)getRequest();

      ValidateOrderResponsePackage =
          new StringAttribute(this, "ValidateOrderResponsePackage");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_ValidateOrderMobileResponse_", t);
    }
  }

} // end of class
