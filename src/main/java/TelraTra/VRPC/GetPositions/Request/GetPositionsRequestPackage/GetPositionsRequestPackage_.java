/*
 * Describes the request-package input table of a GetPositions VRPC request, with an Account16
 * column and a key column. `_GetPositionsRequestPackage_` must run after construction so that the
 * owning GetPositions_ request and the attributes exist. prepareVRPC then appends one row to that
 * request's GetPositionsRequestPackage table. Any failure is rethrown as a VScriptRuntimeException
 * named after its method.
 */
package TelraTra.VRPC.GetPositions.Request.GetPositionsRequestPackage;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetPositionsRequestPackage_ extends VRPCInputDataObject
{
  public StringAttribute Account16;

  public StringAttribute v_vms_key_attr_;

  public GetPositions_ _GetPositions;

  public GetPositionsRequestPackage_(VRPCRequest request, String tableName)
  {
    super(request, tableName);
  }

  public GetPositionsRequestPackage_ _D_GetPositionsRequestPackage_()
  {
    return this;
  }

  public GetPositionsRequestPackage_ _GetPositionsRequestPackage_()
  {
    try
    {
      _GetPositions = ((GetPositions_)(getRequest()));
      // Account16 here is a string column, separate from the Account16_ table class.
      Account16 = new StringAttribute(this, "Account16");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("_GetPositionsRequestPackage_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      // Uses the request's table rather than this instance directly.
      DataRow account16Row = _GetPositions.GetPositionsRequestPackage.getNewRow();
      // Writes the fixed literal "_" into Account16 and leaves the key unset. The row is then
      // committed.
      _GetPositions.GetPositionsRequestPackage.Account16.setStringValue("_",account16Row);
      account16Row.applyUpdates();
      return;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }

}
