/*
 * Fills the header entries of the GetTransferStatusForInvestor remote call as name/value rows,
 * each keyed by its position. The initializer links the object to its request and creates the
 * name, namespace, value and key attributes. prepareVRPC then walks two parallel lists and adds
 * one header row per name. The initializer must run before prepareVRPC, which reaches the header
 * row set through the request field the initializer assigns.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Request.VRPCHeader;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

//----------------------------------------

public class VRPCHeader_ extends VRPCInputDataObject {

  //----------------------------------------

  public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
  public StringAttribute Name;
  public StringAttribute Namespace;
  /**
   * Namespace is created here but is not filled by prepareVRPC.
   */
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;

  //----------------------------------------
  
  public VRPCHeader_(VRPCRequest p_oVRPC, String name) {
    super(p_oVRPC, name);
  }
  
  //----------------------------------------

  public VRPCHeader_ _D_VRPCHeader_() {
    
    return this;
  }
  
  //----------------------------------------
  
  public VRPCHeader_ _VRPCHeader_() {
    
    try {
      
      _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();
      
      Name = new StringAttribute(this, "Name");
      Namespace = new StringAttribute(this, "Namespace");
      Value = new StringAttribute(this, "Value");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      
      return this;
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("_VRPCHeader_", t); }
  }
  
  //----------------------------------------

  public void prepareVRPC(MutableList Name0, MutableList Value0) {
    try {
        // The name list alone sets the count, so the value list is read at the same indexes and
        // should be at least as long. An empty name list adds no rows.
        for(int i=0;i<Name0.length();i++) {

                DataRow dr = _GetTransferStatusForInvestor.VRPCHeader.getNewRow();

                // Assign value "i" to "v_vms_key_attr_"
                _GetTransferStatusForInvestor.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), dr);
                // Assign value "Name0[i]" to "Name"
                _GetTransferStatusForInvestor.VRPCHeader.Name.setStringValue(Name0.getItem(i), dr);
                // Assign value "Value0[i]" to "Value"
                _GetTransferStatusForInvestor.VRPCHeader.Value.setStringValue(Value0.getItem(i), dr);
                // Each row is applied before the next one is started.
                dr.applyUpdates();           
        }
    }
    catch(Throwable t) { throw new VScriptRuntimeException("prepareVRPC", t); }
  }
  
  //----------------------------------------

}
