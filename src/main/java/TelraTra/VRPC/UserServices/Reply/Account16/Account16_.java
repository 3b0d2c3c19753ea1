/*
 * Describes Account16 rows of a UserServices reply, each with an account number, type and office
 * plus key and link attributes, and lets other reply objects find rows linked to a value.
 * _Account16_ creates the attributes and must run before byLink, which builds its constraint from
 * them. Account_ calls getLinkedAccount16 to resolve its DisplayName fallback.
 */
package TelraTra.VRPC.UserServices.Reply.Account16;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Account16_ extends VRPCOutputDataObject {
	
	public UserServices_ _UserServices;	
	public StringAttribute AccountNumber;
	public StringAttribute AccountType;
	public StringAttribute Office;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	
	public Account16_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public Account16_ _D_Account16_() 
	{ 
		return this;
	}
	
	public Account16_ _Account16_() 
	{ 
		try {	
				_UserServices = (UserServices_)getRequest();
				AccountNumber = new StringAttribute(this,"AccountNumber");
				AccountType = new StringAttribute(this,"AccountType");
				Office = new StringAttribute(this,"Office");
				v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_Account16_",E);
			}
	}
	
	/**
	 * Returns a query rather than rows: one equality constraint of v_vms_link_attr_ against the
	 * given value, with v_vms_key_attr_ and true passed as the further query arguments.
	 */
	public DataQuery byLink(java.lang.String _linkAttrValue) 
	{ 
		try {
				return createDataQuery (new DataConstraint[] 
					{ new EQConstraint(this.v_vms_link_attr_, _linkAttrValue) }, 
					this.v_vms_key_attr_,true);
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("byLink",E);
			}
	}
	
	/**
	 * Delegates to byLink and wraps any failure again under this method's name.
	 */
	public DataQuery getLinkedAccount16(java.lang.String linkAttributeValue) 
	{ 
		try {
				return byLink(linkAttributeValue);
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("getLinkedAccount16",E);
			}
	}
}
