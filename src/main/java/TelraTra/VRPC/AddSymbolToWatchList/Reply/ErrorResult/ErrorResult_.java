/*
 * Describes one AddSymbolToWatchList error through string attributes for Behavior, FieldName,
 * Level and Message, plus v_vms_key_attr_. Construction only passes the request and reply form
 * name to the superclass. _ErrorResult_() then casts the request and creates the attributes in
 * declaration order, and it must run before any field is used.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.ErrorResult;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject 
{
    public StringAttribute Behavior;
    public StringAttribute FieldName;
    public StringAttribute Level;
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public ErrorResult_ _D_ErrorResult_()
	{
		return this;
	}
	
    /** Constructor */
    public ErrorResult_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public ErrorResult_ _ErrorResult_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			// These are plain string attributes; nothing here links them to the Behavior_ or
			// ErrorLevel_ reply objects.
			Behavior = new StringAttribute (this, "Behavior");
			FieldName = new StringAttribute (this, "FieldName");
			Level = new StringAttribute (this, "Level");
			Message = new StringAttribute (this, "Message");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_ErrorResult_", e);
		}
		
    return this;
    }
}
