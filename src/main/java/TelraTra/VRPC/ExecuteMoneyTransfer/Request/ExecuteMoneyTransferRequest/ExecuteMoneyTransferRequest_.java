/*
 * Fills the ExecuteMoneyTransferRequest input of an ExecuteMoneyTransfer call. The initializer
 * binds this object to its owning request and creates its string attributes. prepareVRPC then adds
 * one row to the request's ExecuteMoneyTransferRequest_ member and stores a single underscore in
 * that member's ExecuteMoneyTransferRequest attribute. The request reference is null until the
 * initializer has run, so it must come first.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferRequest;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ExecuteMoneyTransferRequest_ extends VRPCInputDataObject
{
  public ExecuteMoneyTransferRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  /**
   * Returns this untouched; the request reference and attributes are created only by
   * _ExecuteMoneyTransferRequest_.
   */
  public ExecuteMoneyTransferRequest_ _D_ExecuteMoneyTransferRequest_()
  {
    return this;
  }

  public com.telrebex.clientvdsc.application.datasource.StringAttribute ExecuteMoneyTransferRequest;
  public ExecuteMoneyTransferRequest_ _ExecuteMoneyTransferRequest_()
  {
    try
    {
      _ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
      ExecuteMoneyTransferRequest = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "ExecuteMoneyTransferRequest");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_ExecuteMoneyTransferRequest_", e);
    }
  }

  public TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public void prepareVRPC()
  {
    try
    {
      // Reaches the row through the parent's ExecuteMoneyTransferRequest_ member, whose name has a
      // trailing underscore. The other four inputs shown instead use members named exactly after
      // themselves.
      DataRow row = _ExecuteMoneyTransfer.ExecuteMoneyTransferRequest_.getNewRow();
      _ExecuteMoneyTransfer.ExecuteMoneyTransferRequest_.ExecuteMoneyTransferRequest.setStringValue("_", row);
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }
}
