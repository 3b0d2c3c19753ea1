/*
 * Input object of the delete-from-watch-list call that carries one string column named
 * DeleteSymbolFromWatchListRequestPackage plus a key attribute.
 * _DeleteSymbolFromWatchListMobileRequest_ binds it to the owning DeleteSymbolFromWatchList_
 * request and creates the attributes. prepareVRPC then adds one row holding a fixed value,
 * reaching the object through the request's DeleteSymbolFromWatchListMobileRequest field rather
 * than through this.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListMobileRequest;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeleteSymbolFromWatchListMobileRequest_
  extends VRPCInputDataObject
{
  public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
  public StringAttribute DeleteSymbolFromWatchListRequestPackage;
  public StringAttribute v_vms_key_attr_;

  public DeleteSymbolFromWatchListMobileRequest_(VRPCRequest request, String objectName)
  {
    super(request, objectName);
  }

  public DeleteSymbolFromWatchListMobileRequest_ _D_DeleteSymbolFromWatchListMobileRequest_()
  {
    return this;
  }

  public DeleteSymbolFromWatchListMobileRequest_ _DeleteSymbolFromWatchListMobileRequest_()
  {
    try
    {
      this._DeleteSymbolFromWatchList = ((DeleteSymbolFromWatchList_)getRequest());
      this.DeleteSymbolFromWatchListRequestPackage = new StringAttribute(this, "DeleteSymbolFromWatchListRequestPackage");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_DeleteSymbolFromWatchListMobileRequest_", t);
    }
  }

  /**
   * Each call adds one more row; running it twice leaves two rows with the same value.
   */
  public void prepareVRPC()
  {
    try
    {
      // This depends on the setup method having stored the request, because otherwise
      // _DeleteSymbolFromWatchList is still null here.
      DataRow row = this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListMobileRequest.getNewRow();
      // The value written is the fixed text "DeleteSymbolFromWatchListRequestPackage", the same
      // text as the attribute's own name.
      this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListMobileRequest.DeleteSymbolFromWatchListRequestPackage.setStringValue("DeleteSymbolFromWatchListRequestPackage", row);
      // The value is set on the row before applyUpdates is called on it.
      row.applyUpdates();
      return;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }

}
