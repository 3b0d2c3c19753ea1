/*
 * Defines a reply data object of the ValidateOrder request that holds one string attribute, Error,
 * plus an internal key attribute. The constructor only hands the request and name to the base
 * class, and the attribute fields stay null until _ErrorResultList_ runs.
 */
package TelraTra.VRPC.ValidateOrder.Reply.ErrorResultList;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResultList_ extends VRPCOutputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute Error;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public ErrorResultList_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  public ErrorResultList_ _D_ErrorResultList_()
  {
    return this;
  }

  public ErrorResultList_ _ErrorResultList_()
  {
    try
    {
      // This fails if the object's request is not a ValidateOrder_, and the catch then rethrows
      // the failure tagged with this method's name.
      _ValidateOrder = (ValidateOrder_)getRequest();

      Error = new StringAttribute(this, "Error");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_ErrorResultList_", t);
    }
  }

} // end of class
