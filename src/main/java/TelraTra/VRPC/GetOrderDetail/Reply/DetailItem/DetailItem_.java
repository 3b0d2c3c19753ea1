/*
 * Builds the DetailItem reply object of a GetOrderDetail request: label/value string pairs plus
 * link attributes and an integer ID computed per row. _DetailItem_ must be called first to create
 * the attributes, then hook this object onto ID as listener. After that, getCallbackValue sends ID
 * lookups to ID_getCallbackValue, which derives the number from the row's v_vms_key_attr_ text.
 * getItems and byLink select rows by v_vms_link_attr_. _D_DetailItem_ detaches the listener.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.DetailItem;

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

public class DetailItem_ extends VRPCOutputDataObject implements DataSourceAttributeListener {

  // References for incoming parameters.
  public GetOrderDetail_ _GetOrderDetail;

  // Static Attribute References.
  public IntegerAttribute ID;
  public StringAttribute Label;
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute v_vms_link_attr_;
  public StringAttribute v_vms_link_field_attr_;

public DetailItem_(VRPCRequest request, String doName) {
    super(request, doName);
}

public DetailItem_ _D_DetailItem_() {

  try {
    // This depends on _DetailItem_ having assigned ID. Otherwise the null reference error is
    // rethrown tagged "_D_DetailItem_".
    ID.setListener(null);
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_D_DetailItem_", e);
  }
}

public DetailItem_ _DetailItem_() {

  try {
    _GetOrderDetail = (GetOrderDetail_)getRequest();
    Label = new StringAttribute(this, "Label");
    Value = new StringAttribute(this, "Value");
    v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
    // v_vms_link_field_attr_ is created here but is not used by any query or callback in this
    // class.
    v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");
    ID = new IntegerAttribute(this, "ID");
    // The listener is set last, after v_vms_key_attr_ is in place, since ID values are derived
    // from that attribute.
    ID.setListener(this);
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_DetailItem_", e);
  }
}

@Override
public Object getCallbackValue(DataSourceAttribute dsAtt, DataRow linkRow) {

  // The comparison is by reference, so only this object's ID field is computed here. All other
  // attributes, including Label and Value, use the base class behaviour.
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
    // Only v_vms_link_attr_ is constrained, so getItems("x") returns the rows whose link is "x",
    // whatever their v_vms_link_field_attr_ holds.
    return createDataQuery(whereClause, ID, true);
  } catch (Throwable e) {
    throw new VScriptRuntimeException("byLink", e);
  }
}

public DataQuery getItems(String linkAttr) {

  try {
    return byLink(linkAttr);
  } catch (Throwable e) {
    throw new VScriptRuntimeException("getItems", e);
  }
}

public Object ID_getCallbackValue(DataRow linkRow) {

  try {
    com.telrebex.common.toolkit.bl.IInteger ret;
    // The text comes from the supplied link row, giving each row its own ID. Any failure to build
    // the integer is rethrown as a VScriptRuntimeException tagged "ID_getCallbackValue".
    ret = Platform.createInteger(v_vms_key_attr_.getStringValue(linkRow));
    return ret;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("ID_getCallbackValue", e);
  }
}

}
