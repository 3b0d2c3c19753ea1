/*
 * Input object of the delete-from-watch-list call with one string column,
 * DeleteSymbolFromWatchListRequest, plus a key attribute. Its setup method stores the owning
 * DeleteSymbolFromWatchList_ request and must run before prepareVRPC. prepareVRPC adds a row
 * through the request's DeleteSymbolFromWatchListRequest_ field, whose name ends in an underscore,
 * and writes the fixed text "_" into it.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListRequest;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeleteSymbolFromWatchListRequest_
  extends VRPCInputDataObject
{
  public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
  public StringAttribute DeleteSymbolFromWatchListRequest;
  public StringAttribute v_vms_key_attr_;

  public DeleteSymbolFromWatchListRequest_(VRPCRequest request, String objectName)
  {
    super(request, objectName);
  }

  public DeleteSymbolFromWatchListRequest_ _D_DeleteSymbolFromWatchListRequest_()
  {
    return this;
  }

  public DeleteSymbolFromWatchListRequest_ _DeleteSymbolFromWatchListRequest_()
  {
    try
    {
      this._DeleteSymbolFromWatchList = ((DeleteSymbolFromWatchList_)getRequest());
      this.DeleteSymbolFromWatchListRequest = new StringAttribute(this, "DeleteSymbolFromWatchListRequest");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_DeleteSymbolFromWatchListRequest_", t);
    }
  }

  /**
   * Each call appends a row, so repeated calls produce duplicate rows holding "_".
   */
  public void prepareVRPC()
  {
    try
    {
      // _DeleteSymbolFromWatchList is only set by the setup method, so that method must come
      // first.
      DataRow row = this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequest_.getNewRow();
      this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequest_.DeleteSymbolFromWatchListRequest.setStringValue("_", row);
      // The row receives its single value before applyUpdates is called on it.
      row.applyUpdates();
      return;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }

}
