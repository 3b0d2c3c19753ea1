/*
 * Defines the input data object for the request body of the watch list rename call. The
 * initializer caches the owning UpdateWatchListName_ request and creates a string attribute and a
 * key attribute on this object, and prepareVRPC then adds one row with a fixed value. Construction
 * and initialization are separate steps, and prepareVRPC depends on the initializer, because
 * _UpdateWatchListName stays null until it runs.
 */
package TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameRequestBody;

/**
 * Request Body for the UpdateWatchListName Service
 * 
 * 
 */
public class UpdateWatchListNameRequestBody_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{
  /**
   * post data
   * 
   * 
   */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute UpdateWatchListNameMobileRequest;
  public TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_ _UpdateWatchListName;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public UpdateWatchListNameRequestBody_ (com.telrebex.application.toolkit.bl.vrpc.VRPCRequest obj, String name)
  {
    super (obj, name);
  }

  public UpdateWatchListNameRequestBody_ _D_UpdateWatchListNameRequestBody_ ()
  {
    return this;
  }

  public UpdateWatchListNameRequestBody_ _UpdateWatchListNameRequestBody_ ()
  {
    try
    {
      // The cast ties this object to an UpdateWatchListName_ request; any other request type makes
      // it fail, and the failure is rethrown below as VScriptRuntimeException tagged with this
      // method's name.
      _UpdateWatchListName = (TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_)this.getRequest ();
      UpdateWatchListNameMobileRequest = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "UpdateWatchListNameMobileRequest");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("_UpdateWatchListNameRequestBody_", throwable);
    }
  }

  public void prepareVRPC ()
  {
    try
    {
      com.telrebex.common.toolkit.bl.datasource.DataRow row_ = _UpdateWatchListName.UpdateWatchListNameRequestBody.getNewRow ();
      // The stored value is the fixed literal "UpdateWatchListNameMobileRequest", the same text as
      // the attribute's name, and it is written through the owning request's
      // UpdateWatchListNameRequestBody object.
      _UpdateWatchListName.UpdateWatchListNameRequestBody.UpdateWatchListNameMobileRequest.setStringValue ("UpdateWatchListNameMobileRequest", row_);
      row_.applyUpdates ();
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("prepareVRPC", throwable);
    }
  }

}
