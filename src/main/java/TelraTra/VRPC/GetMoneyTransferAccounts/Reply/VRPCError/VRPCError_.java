/*
 * Describes the error part of the GetMoneyTransferAccounts reply as a Message string attribute and
 * a v_vms_key_attr_ attribute. The init method binds the owning request and creates both
 * attributes, returning this, while the _D_ method returns this untouched.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.VRPCError;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {
  public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
  public VRPCError_(VRPCRequest request, String name)
  {
    super(request, name);
  }
  
  public VRPCError_ _D_VRPCError_()
  {
    return this;
  }
  public VRPCError_ _VRPCError_()
  {
    try {      // Local Parent variables
      // The field stays null until this line. A request of another type fails the cast and is
      // rethrown as a VScriptRuntimeException labelled _VRPCError_.
      _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
  
      // Initialize Subobjects
      this.Message = new StringAttribute(this, "Message");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    } catch(Throwable x) {
      throw new VScriptRuntimeException("_VRPCError_", x);
    }
  }

  public com.telrebex.clientvdsc.application.datasource.StringAttribute Message;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
} // End of VRPCError
