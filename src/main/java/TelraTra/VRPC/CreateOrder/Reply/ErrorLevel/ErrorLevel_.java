/*
 * Models the ErrorLevel part of a CreateOrder reply: a Value string with a key attribute and a
 * link attribute, so entries can be fetched by the value they link to. _ErrorLevel_ must run after
 * the constructor, since it is the only place the fields are set, and byLink and getLinked depend
 * on the two attributes it creates.
 */
package TelraTra.VRPC.CreateOrder.Reply.ErrorLevel;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class ErrorLevel_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	
	public ErrorLevel_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public ErrorLevel_ _D_ErrorLevel_() {
		return this;
    }
	
	public ErrorLevel_ _ErrorLevel_() {
		try {
			// A request that is not a CreateOrder_ throws here and is rethrown by the catch under
			// the name _ErrorLevel_.
			_CreateOrder = (CreateOrder_) getRequest();
			Value = new StringAttribute(this, "Value");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			// Register the left-side key attribute.
			v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_ErrorLevel_", t);
		}
	}
	
	// Build Data Query using the left side link key.
	public DataQuery byLink(String p_vms_link_attr_) {
	try {
	  // Match on the link attribute.
	  DataConstraint[] _whereClause_byLink = {
	      new EQConstraint(v_vms_link_attr_, p_vms_link_attr_)};
	  // With one equality test, a call with "A1" yields a query for rows whose v_vms_link_attr_ is
	  // "A1", with v_vms_key_attr_ and true handed to createDataQuery.
	  return createDataQuery(_whereClause_byLink,
	      v_vms_key_attr_, true);
	} catch (Throwable t) {
	      throw new VScriptRuntimeException("byLink", t);
	    }
	}
	
	// Query the objects linked to the given id.
	public DataQuery getLinked(String p_link_id) {
	try {
	      // Errors from byLink arrive already wrapped as byLink, so here they nest one level
	      // deeper under getLinked.
	      return byLink(p_link_id);
	    } catch (Throwable t) {
	      throw new VScriptRuntimeException("getLinked", t);
	    }
	}
}
