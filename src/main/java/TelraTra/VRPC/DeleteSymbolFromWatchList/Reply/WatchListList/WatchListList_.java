/*
 * Describes a reply list of watch lists whose rows hold an Item string and a key attribute;
 * _WatchListList_ binds the object to its DeleteSymbolFromWatchList_ request and must run before
 * the attributes are read.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchListList;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class WatchListList_
  extends VRPCOutputDataObject
{
  public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
  public StringAttribute Item;
  public StringAttribute v_vms_key_attr_;

  public WatchListList_(VRPCRequest request, String objectName)
  {
    super(request, objectName);
  }

  /**
   * Setup registers no listeners, so teardown only returns this object.
   */
  public WatchListList_ _D_WatchListList_()
  {
    return this;
  }

  public WatchListList_ _WatchListList_()
  {
    try
    {
      // The cast fails for any other request type, and the error surfaces as a
      // VScriptRuntimeException.
      this._DeleteSymbolFromWatchList = ((DeleteSymbolFromWatchList_)getRequest());
      this.Item = new StringAttribute(this, "Item");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_WatchListList_", t);
    }
  }

}
