/*
 * Turns two parallel lists into header rows for the watch list rename request. For each index of
 * the first list, prepareVRPC adds a row whose key is that index as text, whose Name is the item
 * from the first list and whose Value is the item at the same index of the second list. The
 * initializer must run before prepareVRPC so the owning request reference and the attributes
 * exist.
 */
package TelraTra.VRPC.UpdateWatchListName.Request.VRPCHeader;

/**
 * Request headers, one row per name/value pair.<br>
 * Rows are keyed by their index in v_vms_key_attr_.
 * 
 * 
 */
public class VRPCHeader_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{
  /**
   * The Name holds the header name.
   * 
   * 
   */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute Name;
  /**
   * The Value holds the value of the header named in Name.
   * 
   * 
   */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute Value;
  public TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_ _UpdateWatchListName;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public VRPCHeader_ (com.telrebex.application.toolkit.bl.vrpc.VRPCRequest obj, String name)
  {
    super (obj, name);
  }

  public VRPCHeader_ _D_VRPCHeader_ ()
  {
    return this;
  }

  public VRPCHeader_ _VRPCHeader_ ()
  {
    try
    {
      _UpdateWatchListName = (TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_)this.getRequest ();
      Name = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "Name");
      Value = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "Value");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute (this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("_VRPCHeader_", throwable);
    }
  }

  public void prepareVRPC (com.telrebex.application.toolkit.ui.collections.MutableList headers, com.telrebex.application.toolkit.ui.collections.MutableList info)
  {
    int h;
    h = 0;

    try
    {

      // The loop length comes from headers alone, so info needs an item at each of those indexes,
      // and an empty headers list writes no rows. Example: headers ["A","B"] and info ["x","y"]
      // give a row keyed "0" with A and x and a row keyed "1" with B and y.
      for (; h < headers.length (); h++)
      {
        com.telrebex.common.toolkit.bl.datasource.DataRow row_ = _UpdateWatchListName.VRPCHeader.getNewRow ();
        // Using the index, converted to text, as the key gives each row in one call a distinct
        // key.
        _UpdateWatchListName.VRPCHeader.v_vms_key_attr_.setStringValue (com.telrebex.common.toolkit.platform.Platform.toString (h), row_);
        _UpdateWatchListName.VRPCHeader.Name.setStringValue (headers.getItem (h), row_);
        _UpdateWatchListName.VRPCHeader.Value.setStringValue (info.getItem (h), row_);
        row_.applyUpdates ();
      }

    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("prepareVRPC", throwable);
    }
  }

}
