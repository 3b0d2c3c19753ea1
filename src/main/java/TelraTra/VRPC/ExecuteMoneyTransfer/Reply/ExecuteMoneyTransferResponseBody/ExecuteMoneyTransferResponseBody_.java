package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ExecuteMoneyTransferResponseBody;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Enable VRPC container for the developer's use.
 */
@SuppressWarnings("unused")
public class ExecuteMoneyTransferResponseBody_ extends VRPCOutputDataObject
{
  /**
   * This object reference is the handle to the containing request.
   * It can be used at any time in the code to reach its attributes.
   */
  public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  /**
   * Response Attributes
   */
  public StringAttribute ExecuteMoneyTransferMobileResponse;
  /**
   * This attribute is to identify the record in mobile device.
   */
  public StringAttribute v_vms_key_attr_;

  /**
   * Default constructor.
   * @param request a reference to the VRPCRequest to which this VRPCOutputDataObject belongs.
   * @param containerName a string name to uniquely qualify this DataObject instance.
   */
  public ExecuteMoneyTransferResponseBody_(VRPCRequest request, String containerName)
   {
     // The constructor only registers the container. The fields stay null until
     // _ExecuteMoneyTransferResponseBody_ has been called.
     super(request, containerName);
   }

  /**
   * Dynamic accessor for this VRPCOutputDataObject.
   * To access this VRPCOutputDataObject from another VScript object the call path is:
   * request._D_MyDataObject()
   * @return a reference to the local class cast as the VRPCOutputDataObject.
   */
  public ExecuteMoneyTransferResponseBody_ _D_ExecuteMoneyTransferResponseBody_()
   {
     // Returns this as it stands and does not initialize anything, so the attributes may still be
     // null.
     return this;
   }

  /**
   * Initialize the attributes of this VRPCOutputDataObject.
   * @return a reference to the local class cast as the VRPCOutputDataObject.
   */
  public ExecuteMoneyTransferResponseBody_ _ExecuteMoneyTransferResponseBody_()
   {
    try {
      // The owning request must be an ExecuteMoneyTransfer_. Any other type fails the cast, and
      // the catch below wraps that failure.
      this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_)this.getRequest());
      // In this body container the attribute is named ExecuteMoneyTransferMobileResponse. It is a
      // string attribute, not a reference to that class.
      ExecuteMoneyTransferMobileResponse = new StringAttribute(this, "ExecuteMoneyTransferMobileResponse");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable ex)
     {
      // Every failure is rethrown as VScriptRuntimeException tagged with this method's name.
      throw new VScriptRuntimeException("_ExecuteMoneyTransferResponseBody_", ex);
     }
   }
}
