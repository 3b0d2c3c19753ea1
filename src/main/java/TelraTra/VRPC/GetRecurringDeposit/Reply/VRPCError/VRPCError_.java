/*
 * Defines the output data object for an error reply of a recurring deposit call, exposing a
 * message and a stack trace as string attributes. _VRPCError_ binds the owning request and creates
 * them, while _D_VRPCError_ skips that and leaves every field null.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.VRPCError;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	public VRPCError_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute Message;
    public StringAttribute StackTrace;
    public GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public VRPCError_ _D_VRPCError_()
    { 
        return this;
    }
    
    public VRPCError_ _VRPCError_()
    {
        try
        {
            // The request is bound before any attribute, so a failed cast stops initialization
            // with no attribute created.
            _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			Message = new StringAttribute(this, "Message");
			StackTrace = new StringAttribute(this, "StackTrace");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_VRPCError_", ex);
        }
    }
}
