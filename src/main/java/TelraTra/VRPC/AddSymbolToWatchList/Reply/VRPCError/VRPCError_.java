/*
 * Carries a single string attribute, Message, plus v_vms_key_attr_, for the AddSymbolToWatchList
 * reply. _VRPCError_() must follow the constructor: it reads the request back through
 * getRequest(), casts it, and creates both attributes, which otherwise stay null.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.VRPCError;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject 
{
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public VRPCError_ _D_VRPCError_()
	{
		// Returns this same instance without creating attributes, so an object reached only
		// through this method still has null fields.
		return this;
	}
	
    /** Constructor */
    public VRPCError_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public VRPCError_ _VRPCError_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			Message = new StringAttribute (this, "Message");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCError_", e);
		}
		
    return this;
    }
}
