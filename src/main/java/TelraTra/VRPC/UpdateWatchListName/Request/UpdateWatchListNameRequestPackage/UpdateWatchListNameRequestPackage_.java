/*
 * Carries the caller's data for the watch list rename. The initializer creates a long attribute
 * for the investor ID, string attributes for the watch list ID and name, and a key attribute.
 * prepareVRPC then writes one row with the three values it receives. The investor ID arrives as a
 * string and is converted before storage, while the other two are stored as given. Any failure,
 * including one in that conversion, is rethrown as VScriptRuntimeException tagged "prepareVRPC".
 */
package TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameRequestPackage;

/**
 * A UpdateWatchListNameRequestPackage holds the investor and watch list fields of the request.
 * 
 * 
 */
public class UpdateWatchListNameRequestPackage_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{
  public com.telrebex.clientvdsc.application.datasource.LongAttribute InvestorId;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute WatchListId;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute WatchListName;
  public TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_ _UpdateWatchListName;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public UpdateWatchListNameRequestPackage_ (com.telrebex.application.toolkit.bl.vrpc.VRPCRequest obj, String name)
  {
    super (obj, name);
  }

  public UpdateWatchListNameRequestPackage_ _D_UpdateWatchListNameRequestPackage_ ()
  {
    return this;
  }

  public UpdateWatchListNameRequestPackage_ _UpdateWatchListNameRequestPackage_ ()
  {
    try
    {
      // Sets the reference that prepareVRPC uses for every write, so this initializer must run
      // before any prepareVRPC call.
      _UpdateWatchListName = (TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_)this.getRequest ();
      InvestorId = new com.telrebex.clientvdsc.application.datasource.LongAttribute (this, "InvestorId");
      WatchListId = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "WatchListId");
      WatchListName = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "WatchListName");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("_UpdateWatchListNameRequestPackage_", throwable);
    }
  }

  /**
   * All three arguments are strings, and only ilinvestorID changes type on the way into the row.
   */
  public void prepareVRPC (String ilinvestorID, String ilwatchListID, String ilwatchListName)
  {
    try
    {
      com.telrebex.common.toolkit.bl.datasource.DataRow row_ = _UpdateWatchListName.UpdateWatchListNameRequestPackage.getNewRow ();
      // Converts with Platform.createLong because InvestorId is a LongAttribute while the argument
      // is a string; anything the conversion throws is caught and wrapped below.
      _UpdateWatchListName.UpdateWatchListNameRequestPackage.InvestorId.setLongValue (com.telrebex.common.toolkit.platform.Platform.createLong (ilinvestorID, false), row_);
      _UpdateWatchListName.UpdateWatchListNameRequestPackage.WatchListId.setStringValue (ilwatchListID, row_);
      _UpdateWatchListName.UpdateWatchListNameRequestPackage.WatchListName.setStringValue (ilwatchListName, row_);
      // applyUpdates commits the three values together, and each call to prepareVRPC starts from a
      // fresh getNewRow().
      row_.applyUpdates ();
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("prepareVRPC", throwable);
    }
  }

}
