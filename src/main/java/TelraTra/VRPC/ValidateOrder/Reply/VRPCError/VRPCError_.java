/*
 * Defines a reply data object of the ValidateOrder request that carries a single Message string.
 * Construction and initialization are separate steps: callers must invoke _VRPCError_ after the
 * constructor, because Message and the key attribute are created only there.
 */
package TelraTra.VRPC.ValidateOrder.Reply.VRPCError;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute Message;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public VRPCError_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  /**
   * Returns the object as it is without creating any attribute, so the fields stay null if only
   * this method is called.
   */
  public VRPCError_ _D_VRPCError_()
  {
    return this;
  }

  public VRPCError_ _VRPCError_()
  {
    try
    {
      _ValidateOrder = (ValidateOrder_)getRequest();

      Message = new StringAttribute(this, "Message");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_VRPCError_", t);
    }
  }

} // end of class
