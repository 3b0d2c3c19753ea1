/*
 * Describes an account-identifier record of the InitiateOrderWorkflow reply, with string
 * attributes for number, type and office plus key and link attributes. _Account16_() must run
 * before byLink or getLinkedAccount16, because both read v_vms_link_attr_ and v_vms_key_attr_, and
 * only that method assigns them. getLinkedAccount16 hands its argument to byLink, which builds a
 * DataQuery filtered on the link attribute.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.Account16;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Account16_ extends VRPCOutputDataObject 
{
	public Account16_(VRPCRequest _req, String _nam)
	{
		super(_req, _nam);
	}
	public Account16_ _D_Account16_()
	{
		return this;
	}
	public Account16_ _Account16_()
	{
		ATTRIBUTES:
		{
			try 
			{
				_InitiateOrderWorkflow = (InitiateOrderWorkflow_) this.getRequest();
				AccountNumber = new StringAttribute(this, "AccountNumber");
				AccountType = new StringAttribute(this, "AccountType");
				Office = new StringAttribute(this, "Office");
				v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
				v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
		}
		catch (Throwable _t)
			{
			throw new VScriptRuntimeException("_Account16_", _t);
			}
		}
		return this;
	}

	public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
    
    public DataQuery byLink(String _link)
    {
    	try 
    	{
    		// A single EQConstraint on v_vms_link_attr_ is the whole filter, so for a link of "A1"
    		// the query asks for records whose v_vms_link_attr_ equals "A1".
    		DataConstraint[] _whereClause_byLink = 
    		{
    			new EQConstraint(v_vms_link_attr_, _link)
    		};
    		return createDataQuery(_whereClause_byLink, v_vms_key_attr_, true);
    	}
    	catch (Throwable _t)
    	{
    		throw new VScriptRuntimeException("byLink", _t);
    	}
    }
    
    public  DataQuery getLinkedAccount16(String _link)
    {
    	try 
    	{
    		// A failure inside byLink arrives already wrapped as a VScriptRuntimeException named
    		// "byLink", and the catch here wraps it once more under "getLinkedAccount16".
    		return byLink(_link);
    	}
    	catch (Throwable _t)
    	{
    		throw new VScriptRuntimeException("getLinkedAccount16", _t);
    	}
    }
}
