/*
 * Models the Behavior part of a CreateOrder reply: a Value string plus a key attribute and a link
 * attribute, so rows can be looked up by the value they link to. The fields are set only in
 * _Behavior_, so it must run after the constructor and before byLink or getLinked, which read
 * v_vms_link_attr_ and v_vms_key_attr_.
 */
package TelraTra.VRPC.CreateOrder.Reply.Behavior;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Behavior_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	
	public Behavior_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	/**
	 * Returns the object without creating any attributes, leaving every field null.
	 */
	public Behavior_ _D_Behavior_() {
		return this;
    }
	
	public Behavior_ _Behavior_() {
		try {
			_CreateOrder = (CreateOrder_) getRequest();
			Value = new StringAttribute(this, "Value");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			// Register the left-side key attribute.
			v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_Behavior_", t);
		}
	}
	
	// Build Data Query using the left side link key.
	public DataQuery byLink(String p_vms_link_attr_) {
	// The where clause holds one equality test, so a call with "A1" builds a query for rows whose
	// v_vms_link_attr_ is "A1", with v_vms_key_attr_ and true passed to createDataQuery.
	try {
	  // Match on the link attribute.
	  DataConstraint[] _whereClause_byLink = {
	      new EQConstraint(v_vms_link_attr_, p_vms_link_attr_)};
	  return createDataQuery(_whereClause_byLink,
	      v_vms_key_attr_, true);
	} catch (Throwable t) {
	      throw new VScriptRuntimeException("byLink", t);
	    }
	}
	
	// Query the objects linked to the given id.
	public DataQuery getLinked(String p_link_id) {
	try {
	      // A failure in byLink is already wrapped under the name byLink, so callers see it nested
	      // inside a second exception named getLinked.
	      return byLink(p_link_id);
	    } catch (Throwable t) {
	      throw new VScriptRuntimeException("getLinked", t);
	    }
	}
}
