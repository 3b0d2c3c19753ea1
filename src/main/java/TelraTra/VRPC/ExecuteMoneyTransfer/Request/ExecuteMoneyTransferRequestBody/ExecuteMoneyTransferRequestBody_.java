/*
 * Fills the ExecuteMoneyTransferRequestBody input of an ExecuteMoneyTransfer call. The initializer
 * binds this object to its owning request and creates its string attributes. prepareVRPC then adds
 * one row to the request's ExecuteMoneyTransferRequestBody member and stores the fixed text
 * "ExecuteMoneyTransferMobileRequest" in its attribute of the same name. prepareVRPC reads only
 * the request's members, so the initializer must have run first to set the request reference.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferRequestBody;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ExecuteMoneyTransferRequestBody_ extends VRPCInputDataObject
{
  public ExecuteMoneyTransferRequestBody_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public ExecuteMoneyTransferRequestBody_ _D_ExecuteMoneyTransferRequestBody_()
  {
    return this;
  }

  public com.telrebex.clientvdsc.application.datasource.StringAttribute ExecuteMoneyTransferMobileRequest;
  public ExecuteMoneyTransferRequestBody_ _ExecuteMoneyTransferRequestBody_()
  {
    try
    {
      // A failed cast or attribute construction is caught below and rethrown as a
      // VScriptRuntimeException carrying this method's name, so callers see one exception type.
      _ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
      ExecuteMoneyTransferMobileRequest = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "ExecuteMoneyTransferMobileRequest");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_ExecuteMoneyTransferRequestBody_", e);
    }
  }

  public TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public void prepareVRPC()
  {
    try
    {
      DataRow row = _ExecuteMoneyTransfer.ExecuteMoneyTransferRequestBody.getNewRow();
      _ExecuteMoneyTransfer.ExecuteMoneyTransferRequestBody.ExecuteMoneyTransferMobileRequest.setStringValue("ExecuteMoneyTransferMobileRequest", row);
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }
}
