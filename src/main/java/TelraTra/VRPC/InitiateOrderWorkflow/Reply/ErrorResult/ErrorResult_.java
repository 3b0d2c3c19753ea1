/*
 * Describes one error entry of the InitiateOrderWorkflow reply, with string attributes for
 * behavior, field name, level and message plus a key attribute. _ErrorResult_() creates them on
 * this object and caches the request as InitiateOrderWorkflow_. The fields are null before that
 * call, and setup failures are rethrown as a VScriptRuntimeException named "_ErrorResult_".
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.ErrorResult;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject 
{
	public ErrorResult_(VRPCRequest _req, String _nam)
	{
		super(_req, _nam);
	}

	public ErrorResult_ _D_ErrorResult_()
	{
		return this;
	}

	public ErrorResult_ _ErrorResult_()
	{
		ATTRIBUTES:
		{
			try 
			{
				_InitiateOrderWorkflow = (InitiateOrderWorkflow_) this.getRequest();
				// Level is held as a string like the other attributes and is not parsed into a
				// number or enum here.
				Behavior = new StringAttribute(this, "Behavior");
				FieldName = new StringAttribute(this, "FieldName");
				Level = new StringAttribute(this, "Level");
				Message = new StringAttribute(this, "Message");
				v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			}
			catch (Throwable _t)
			{
				throw new VScriptRuntimeException("_ErrorResult_", _t);
			}
		}
		return this;
	}

	public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public StringAttribute Behavior;
	public StringAttribute FieldName;
	public StringAttribute Level;
	public StringAttribute Message;
	public StringAttribute v_vms_key_attr_;
}
