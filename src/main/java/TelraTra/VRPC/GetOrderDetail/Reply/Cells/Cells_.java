/*
 * Builds the Cells reply object of a GetOrderDetail request, holding a string Cell attribute and
 * an integer ID that is computed per row. _Cells_ must run before anything else: it creates the
 * attributes and registers this object as listener on ID. getCallbackValue then answers ID lookups
 * through ID_getCallbackValue, which converts the row's v_vms_key_attr_ text. getCell returns the
 * query built by byLink, and _D_Cells_ clears the listener when the object is torn down.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.Cells;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class Cells_ extends VRPCOutputDataObject implements DataSourceAttributeListener {

  // References for incoming parameters.
  public GetOrderDetail_ _GetOrderDetail;

  // Static Attribute References.
  public IntegerAttribute ID;
  public StringAttribute Cell;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute v_vms_link_attr_;

public Cells_(VRPCRequest request, String doName) {
    super(request, doName);
}

public Cells_ _D_Cells_() {

  try {
    // ID is only assigned in _Cells_, so calling this first throws, wrapped as a
    // VScriptRuntimeException tagged "_D_Cells_".
    ID.setListener(null);
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_D_Cells_", e);
  }
}

public Cells_ _Cells_() {

  try {
    _GetOrderDetail = (GetOrderDetail_)getRequest();
    Cell = new StringAttribute(this, "Cell");
    v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
    ID = new IntegerAttribute(this, "ID");
    // The listener is registered only after v_vms_key_attr_ exists, because the ID callback
    // depends on that attribute.
    ID.setListener(this);
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_Cells_", e);
  }
}

@Override
public Object getCallbackValue(DataSourceAttribute dsAtt, DataRow linkRow) {

  // Only the exact ID instance is intercepted. Requests for Cell or the key and link attributes go
  // to the base implementation.
  if (dsAtt == ID) {
    return ID_getCallbackValue(linkRow);
  }
  return super.getCallbackValue(dsAtt, linkRow);
}

// Matches rows whose link equals the given value.
public DataQuery byLink(String link) {

  try {
    // Exactly one constraint is built, so no other attribute narrows the match. A null link is
    // handed to EQConstraint unchanged.
    DataConstraint whereClause[] = new DataConstraint[] {
      new EQConstraint(v_vms_link_attr_, link)
      };
    return createDataQuery(whereClause, ID, true);
  } catch (Throwable e) {
    throw new VScriptRuntimeException("byLink", e);
  }
}

public DataQuery getCell(String linkAttr) {

  try {
    // Delegates to byLink, so the argument is compared with v_vms_link_attr_.
    return byLink(linkAttr);
  } catch (Throwable e) {
    throw new VScriptRuntimeException("getCell", e);
  }
}

public Object ID_getCallbackValue(DataRow linkRow) {

  try {
    com.telrebex.common.toolkit.bl.IInteger ret;
    // Each call converts the key text of the row passed in, so different rows give different IDs.
    // An exception from the conversion is rethrown tagged "ID_getCallbackValue".
    ret = Platform.createInteger(v_vms_key_attr_.getStringValue(linkRow));
    return ret;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("ID_getCallbackValue", e);
  }
}

}
