/*
 * Builds the VRPCHeader input view of the InitiateOrderWorkflow request, turning two parallel
 * lists into one row per header. After the constructor, _VRPCHeader_ must run to bind the owning
 * request and create the Name, Value and key attributes; prepareVRPC then writes through the
 * request's own VRPCHeader view.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Request.VRPCHeader;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * This class contains the key attributes of the Service VRPCHeader
 */
public class VRPCHeader_ extends VRPCInputDataObject {
  public StringAttribute Name;
  public StringAttribute Value;

  public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
  public StringAttribute v_vms_key_attr_;
  
  public VRPCHeader_(VRPCRequest oRequest, String sInstanceName) {
    super(oRequest, sInstanceName); }

  public VRPCHeader_ _D_VRPCHeader_() {
    return this; }

  public VRPCHeader_ _VRPCHeader_() {

    try {
      _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
      Name = new StringAttribute(this, "Name");
      Value = new StringAttribute(this, "Value");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this; }
    catch (Throwable th) {
      throw new VScriptRuntimeException("_VRPCHeader_", th); }
  }

  public void prepareVRPC(MutableList Headers, MutableList Values) {

    try {
			// Headers sets the row count and Values is read at the same index, so Values needs at
			// least as many items; extra items in Values are never read, and an empty Headers adds
			// no rows. Each row is keyed by its index as text, so headers [A, B] give rows keyed 0
			// and 1.
			for(int i = 0; i < Headers.length(); i++) {
      					DataRow oRow = _InitiateOrderWorkflow.VRPCHeader.getNewRow();
						_InitiateOrderWorkflow.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), oRow);
						_InitiateOrderWorkflow.VRPCHeader.Name.setStringValue(Headers.getItem(i), oRow);
						_InitiateOrderWorkflow.VRPCHeader.Value.setStringValue(Values.getItem(i), oRow);
					oRow.applyUpdates(); }
			 }
    catch (Throwable th) {
      throw new VScriptRuntimeException("prepareVRPC", th); }
  }
}
