/*
 * Defines the input data object for the request wrapper of the watch list rename call. The
 * initializer caches the owning UpdateWatchListName_ request and binds a string attribute and a
 * key attribute to this object, and prepareVRPC then adds one row holding a fixed value. The
 * object is built in two steps, constructor then initializer, and prepareVRPC needs the
 * initializer to have run first.
 */
package TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameRequest;

/**
 * Use the UpdateWatchListName service method to edit the watch list name.
 * 
 * 
 */
public class UpdateWatchListNameRequest_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{
  /**
   * post data
   * 
   * 
   */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute UpdateWatchListNameRequest;
  public TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_ _UpdateWatchListName;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public UpdateWatchListNameRequest_ (com.telrebex.application.toolkit.bl.vrpc.VRPCRequest obj, String name)
  {
    super (obj, name);
  }

  public UpdateWatchListNameRequest_ _D_UpdateWatchListNameRequest_ ()
  {
    return this;
  }

  public UpdateWatchListNameRequest_ _UpdateWatchListNameRequest_ ()
  {
    try
    {
      // Caches the owning request so prepareVRPC can reach the shared data objects through it; if
      // getRequest() returns some other request type, the cast fails and the error is rethrown
      // wrapped below.
      _UpdateWatchListName = (TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_)this.getRequest ();
      UpdateWatchListNameRequest = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "UpdateWatchListNameRequest");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("_UpdateWatchListNameRequest_", throwable);
    }
  }

  public void prepareVRPC ()
  {
    try
    {
      com.telrebex.common.toolkit.bl.datasource.DataRow row_ = _UpdateWatchListName.UpdateWatchListNameRequest_.getNewRow ();
      // Writes the fixed literal "_", not caller data, on the owning request's object rather than
      // directly on this one.
      _UpdateWatchListName.UpdateWatchListNameRequest_.UpdateWatchListNameRequest.setStringValue ("_", row_);
      row_.applyUpdates ();
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("prepareVRPC", throwable);
    }
  }

}
