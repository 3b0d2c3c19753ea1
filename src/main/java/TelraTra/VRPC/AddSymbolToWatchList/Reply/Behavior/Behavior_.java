/*
 * Holds a single string attribute named Value, plus v_vms_key_attr_, for the AddSymbolToWatchList
 * reply. Its fields are null after construction and are created only by _Behavior_(), which must
 * run before any attribute is read.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.Behavior;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Behavior_ extends VRPCOutputDataObject 
{
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public Behavior_ _D_Behavior_()
	{
		return this;
	}
	
    /** Constructor */
    public Behavior_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public Behavior_ _Behavior_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			// Each attribute gets this object and a name string equal to its field name. Renaming
			// a field in Java does not change the name passed here.
			Value = new StringAttribute (this, "Value");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_Behavior_", e);
		}
		
    return this;
    }
}
