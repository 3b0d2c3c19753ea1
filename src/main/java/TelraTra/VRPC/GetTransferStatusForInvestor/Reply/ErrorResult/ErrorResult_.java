/*
 * Describes the error entries of a GetTransferStatusForInvestor reply, each with Behavior,
 * FieldName, Level and Message strings plus key and link attributes. After the constructor,
 * _ErrorResult_ must run to create those attributes and cast the owning request, or the query
 * methods see null fields. getError delegates to byLink, which selects the error rows whose link
 * equals the given value. No listener is registered, so teardown has nothing to undo.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.ErrorResult;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class ErrorResult_ extends VRPCOutputDataObject
{
    // local methods
    public ErrorResult_(VRPCRequest request, String name)
    {
        super(request, name);
    }
    /**
     * Teardown returns this unchanged, because _ErrorResult_ sets up no listener.
     */
    public ErrorResult_ _D_ErrorResult_()
    {
        return this;
    }
    public ErrorResult_ _ErrorResult_()
    {
        try
        {
            // A request of any other type fails the cast and is rethrown below as a
            // VScriptRuntimeException.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) getRequest();
            // declare attributes
            Behavior = new StringAttribute(this, "Behavior");
            FieldName = new StringAttribute(this, "FieldName");
            Level = new StringAttribute(this, "Level");
            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("_ErrorResult_", _ex);
        }
    }

    // methods
    public DataQuery byLink(String v_link_attr_)
    {
        try
        {
            DataConstraint constraints[] = {
                    new EQConstraint(v_vms_link_attr_, v_link_attr_)
            };
            // Passes null as the second argument, unlike the other reply objects, which pass a key
            // or ID attribute.
            return createDataQuery(constraints, null, true);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("byLink", _ex);
        }
    }
    /**
     * Same query as byLink, with exceptions wrapped once more under the name getError.
     */
    public DataQuery getError(String v_key_link_)
    {
        try
        {
            return byLink(v_key_link_);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("getError", _ex);
        }
    }

    // attributes
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    public StringAttribute Behavior;
    public StringAttribute FieldName;
    public StringAttribute Level;
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
