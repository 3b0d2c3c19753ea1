/*
 * Fills the ExecuteMoneyTransferMobileRequest input of an ExecuteMoneyTransfer call. The
 * initializer binds this object to its owning request and creates two string attributes.
 * prepareVRPC then adds one row to the request's ExecuteMoneyTransferMobileRequest member and
 * stores the fixed text "ExecuteMoneyTransferRequestPackage" in it. That text matches the name of
 * the request-package input class. prepareVRPC takes no arguments, so every call writes the same
 * value.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferMobileRequest;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ExecuteMoneyTransferMobileRequest_ extends VRPCInputDataObject
{
  public ExecuteMoneyTransferMobileRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public ExecuteMoneyTransferMobileRequest_ _D_ExecuteMoneyTransferMobileRequest_()
  {
    return this;
  }

  public com.telrebex.clientvdsc.application.datasource.StringAttribute ExecuteMoneyTransferRequestPackage;
  public ExecuteMoneyTransferMobileRequest_ _ExecuteMoneyTransferMobileRequest_()
  {
    try
    {
      // Must run before prepareVRPC. Until then _ExecuteMoneyTransfer is null, and prepareVRPC
      // fails with a NullPointerException that is rethrown as a VScriptRuntimeException named
      // prepareVRPC.
      _ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
      ExecuteMoneyTransferRequestPackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "ExecuteMoneyTransferRequestPackage");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_ExecuteMoneyTransferMobileRequest_", e);
    }
  }

  public TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public void prepareVRPC()
  {
    try
    {
      DataRow row = _ExecuteMoneyTransfer.ExecuteMoneyTransferMobileRequest.getNewRow();
      _ExecuteMoneyTransfer.ExecuteMoneyTransferMobileRequest.ExecuteMoneyTransferRequestPackage.setStringValue("ExecuteMoneyTransferRequestPackage", row);
      // Called only after the value is set, so the row is applied with the package name already in
      // place.
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }
}
