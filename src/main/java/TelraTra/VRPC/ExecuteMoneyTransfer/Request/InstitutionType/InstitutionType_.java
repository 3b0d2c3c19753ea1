/*
 * Fills the institution type list of the request with three rows. Each row pairs a Value with
 * v_vms_link_field_attr_ text in the form "Object.Attribute", which names the InstitutionType
 * attribute of an account data object. _InstitutionType_ must run before prepareVRPC to set the
 * request reference. prepareVRPC writes through that reference's InstitutionType member.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.InstitutionType;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InstitutionType_ extends VRPCInputDataObject {

	public StringAttribute Value;
	
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	
	public StringAttribute v_vms_key_attr_;
	
	/**
	 * Holds the text that names the account attribute a row is tied to, such as
	 * "IngdMoneyTransferAccount.InstitutionType", the column that IngdMoneyTransferAccount_ fills
	 * with "_".
	 */
	public StringAttribute v_vms_link_field_attr_;

	public InstitutionType_(VRPCRequest request, String name) {
		super(request, name);
	}

	public InstitutionType_ _D_InstitutionType_() {
		return this;
	}
	
	public InstitutionType_ _InstitutionType_() {
		try {
			
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");
			
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_InstitutionType_", t);
		}
	}
	

		public void prepareVRPC() {
			try {
			
				// Rows are written one at a time: each gets both values and is applied before r is
				// replaced by a new row, so the three rows are added in the order of the blocks
				// below.
				DataRow r = _ExecuteMoneyTransfer.InstitutionType.getNewRow();

				_ExecuteMoneyTransfer.InstitutionType.Value.setStringValue("ShareBuilder", r);
				_ExecuteMoneyTransfer.InstitutionType.v_vms_link_field_attr_.setStringValue("ShareBuilderMoneyTransferAccount.InstitutionType", r);
				r.applyUpdates(); 
				
				r = _ExecuteMoneyTransfer.InstitutionType.getNewRow();
				
				_ExecuteMoneyTransfer.InstitutionType.Value.setStringValue("IngdBank", r);
				_ExecuteMoneyTransfer.InstitutionType.v_vms_link_field_attr_.setStringValue("IngdMoneyTransferAccount.InstitutionType", r);
				r.applyUpdates(); 
				
				r = _ExecuteMoneyTransfer.InstitutionType.getNewRow();
				
				_ExecuteMoneyTransfer.InstitutionType.Value.setStringValue("ThirdPartyBank", r);
				_ExecuteMoneyTransfer.InstitutionType.v_vms_link_field_attr_.setStringValue("ThirdPartyBankMoneyTransferAccount.InstitutionType", r);
				r.applyUpdates(); 
			
			} catch (Throwable t) {
				// A failure on the second or third row arrives here after the earlier rows have
				// already had applyUpdates called; nothing in this method undoes them.
				throw new VScriptRuntimeException("prepareVRPC", t);
			}
		}
}
