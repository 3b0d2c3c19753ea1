/*
 * Holds the error record of the cancel-recurring-deposit call, with Message, StackTrace and
 * v_vms_key_attr_ string attributes. As in the sibling records, the constructor only passes the
 * request and name to the superclass, and those attributes and the request link are created when
 * _VRPCError_() runs.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Reply.VRPCError;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  public StringAttribute StackTrace;
  public StringAttribute Message;
  public StringAttribute v_vms_key_attr_;
  public VRPCError_ _D_VRPCError_() {
    return this ;
  }
  public VRPCError_ _VRPCError_() {
    try {
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        Message = new StringAttribute(this,"Message");
        StackTrace = new StringAttribute(this,"StackTrace");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        // A failure while building the error record itself is rethrown as a
        // VScriptRuntimeException named "_VRPCError_" rather than stored in Message.
        throw new VScriptRuntimeException( "_VRPCError_",e);
    }
  }
  public VRPCError_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  
}
