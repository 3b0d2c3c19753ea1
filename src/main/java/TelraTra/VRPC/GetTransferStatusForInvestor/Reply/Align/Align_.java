/*
 * Describes one output object of the GetTransferStatusForInvestor reply that holds a string Value
 * plus key and link attributes, and builds queries over its rows by link value. The constructor
 * only hands the request and name to the superclass. _Align_ must run next to fill the attribute
 * fields and the typed request reference, because byLink reads v_vms_link_attr_ and
 * v_vms_key_attr_, which are null until then. getAlign delegates to byLink, so both return the
 * same kind of query for the same link.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Align;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Align_ extends VRPCOutputDataObject
{
    // local methods
    public Align_(VRPCRequest request, String name)
    {
        super(request, name);
    }
    /**
     * Teardown counterpart of _Align_; this class registers no listener, so there is nothing to
     * undo and it just returns this for chaining.
     */
    public Align_ _D_Align_()
    {
        return this;
    }
    public Align_ _Align_()
    {
        try
        {
            // Fails with a ClassCastException, rewrapped below, if the request given to the
            // constructor is not a GetTransferStatusForInvestor_.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) getRequest();
            // declare attributes
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        }
        catch (Throwable _ex)
        {
            // Any setup failure, the cast included, surfaces as a VScriptRuntimeException tagged
            // with this method's name.
            throw new VScriptRuntimeException("_Align_", _ex);
        }
    }

    // methods
    public DataQuery byLink(String v_key_link_)
    {
        try
        {
            // One equality constraint, so only rows whose v_vms_link_attr_ equals the argument
            // match.
            DataConstraint constraints[] = {
                    new EQConstraint(v_vms_link_attr_, v_key_link_)
            };
            // Passes the raw key attribute as the second argument, where Cell_ and Cells_ pass
            // their derived ID and ErrorResult_ passes null.
            return createDataQuery(constraints, v_vms_key_attr_, true);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("byLink", _ex);
        }
    }
    public DataQuery getAlign(String v_key_link_)
    {
        try
        {
            return byLink(v_key_link_);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("getAlign", _ex);
        }
    }

    // attributes
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
