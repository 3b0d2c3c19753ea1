/*
 * Builds the Cell reply object of a GetOrderDetail request, whose integer ID is computed per row
 * rather than held as data. _Cell_ must run first: it creates the attributes and registers this
 * object as listener on ID. After that, getCallbackValue routes ID lookups to ID_getCallbackValue,
 * which builds the integer from the row's v_vms_key_attr_ text. getCells and byLink return a query
 * for rows whose v_vms_link_attr_ equals a given value. _D_Cell_ removes the listener again.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.Cell;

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

public class Cell_ extends VRPCOutputDataObject implements DataSourceAttributeListener {

  // References for incoming parameters.
  public GetOrderDetail_ _GetOrderDetail;

  // Static Attribute References.
  public IntegerAttribute ID;
  public StringAttribute Text;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute v_vms_link_attr_;

public Cell_(VRPCRequest request, String doName) {
    super(request, doName);
}

public Cell_ _D_Cell_() {

  try {
    // If _Cell_ has not run, ID is still null, so this call throws and surfaces as a
    // VScriptRuntimeException tagged "_D_Cell_".
    ID.setListener(null);
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_D_Cell_", e);
  }
}

public Cell_ _Cell_() {

  try {
    _GetOrderDetail = (GetOrderDetail_)getRequest();
    Text = new StringAttribute(this, "Text");
    v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
    // ID is created after v_vms_key_attr_ and its listener is set last, so the key attribute that
    // the callback reads is already assigned when callbacks can start.
    ID = new IntegerAttribute(this, "ID");
    ID.setListener(this);
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_Cell_", e);
  }
}

@Override
public Object getCallbackValue(DataSourceAttribute dsAtt, DataRow linkRow) {

  // This is an identity check, so only this object's own ID field takes the custom path. Every
  // other attribute falls back to the base class.
  if (dsAtt == ID) {
    return ID_getCallbackValue(linkRow);
  }
  return super.getCallbackValue(dsAtt, linkRow);
}

public DataQuery byLink(String link) {

  try {
    DataConstraint whereClause[] = new DataConstraint[] {
      new EQConstraint(v_vms_link_attr_, link)
      };
    // The single equality constraint is the only filter, so getCells("x") and byLink("x") both
    // match the rows whose v_vms_link_attr_ is "x".
    return createDataQuery(whereClause, ID, true);
  } catch (Throwable e) {
    throw new VScriptRuntimeException("byLink", e);
  }
}

public DataQuery getCells(String linkAttr) {

  try {
    return byLink(linkAttr);
  } catch (Throwable e) {
    throw new VScriptRuntimeException("getCells", e);
  }
}

public Object ID_getCallbackValue(DataRow linkRow) {

  try {
    com.telrebex.common.toolkit.bl.IInteger ret;
    // The key is read from the given link row, not from this object, so each row yields its own
    // ID. Any conversion error is rethrown tagged "ID_getCallbackValue".
    ret = Platform.createInteger(v_vms_key_attr_.getStringValue(linkRow));
    return ret;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("ID_getCallbackValue", e);
  }
}

}
