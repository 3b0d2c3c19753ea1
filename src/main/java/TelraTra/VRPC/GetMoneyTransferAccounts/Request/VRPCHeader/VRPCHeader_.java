/*
 * Turns two parallel lists into header rows of the GetMoneyTransferAccounts VRPC. The init method
 * must run once after construction: it links this object to its owning request and creates the
 * Name, Namespace, Value and key attributes. prepareVRPC then writes one row per index into the
 * owning request's header object. Failures are rethrown as a VScriptRuntimeException named after
 * the method.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Request.VRPCHeader;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_  extends VRPCInputDataObject {
	
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute v_vms_key_attr_;
	
	public StringAttribute Value;
	public StringAttribute Name;
	public StringAttribute Namespace;
	
	public VRPCHeader_(VRPCRequest owner, String name) {
		super(owner, name);
	}

	public VRPCHeader_ _D_VRPCHeader_() {
		return this;
	}
	
	public VRPCHeader_ _VRPCHeader_() {
		try {
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			Name = new StringAttribute(this, "Name");
			Namespace = new StringAttribute(this, "Namespace");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;		
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_VRPCHeader_", t);
		}
	}
	
	/**
	 * list holds the header names and list1 the values at the same positions. The length of list
	 * alone sets the row count, so list1 needs an item at every index of list. For example, names
	 * [A, B] with values [x, y] give a row keyed "0" with A/x and a row keyed "1" with B/y. An
	 * empty names list adds no rows.
	 */
	public void prepareVRPC(MutableList list,MutableList list1) {
		try {
			DataRow row;
			// Iterate over the list
			for (int i = 0; i < (list.length()); i++) {
				row = _GetMoneyTransferAccounts.VRPCHeader.getNewRow();
				// Set the keys for each attribute
				_GetMoneyTransferAccounts.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);		
				// Set the value for each attribute
				_GetMoneyTransferAccounts.VRPCHeader.Name.setStringValue(list.getItem(i), row);
				_GetMoneyTransferAccounts.VRPCHeader.Value.setStringValue(list1.getItem(i), row);
				row.applyUpdates();
			}
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
	
	
}
