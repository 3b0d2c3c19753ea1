/*
 * Describes a list-item row of a GetPositions reply with one Item string plus key and link
 * attributes. _ValuatedPositionList_ must run first to bind the request and create the attributes,
 * while _D_ValuatedPositionList_ has nothing to release. getList and byLink return a query for the
 * rows carrying one link value.
 */
package TelraTra.VRPC.GetPositions.Reply.ValuatedPositionList;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class ValuatedPositionList_ extends VRPCOutputDataObject
{
    public StringAttribute Item;

    public StringAttribute v_vms_key_attr_;

    public StringAttribute v_vms_link_attr_;

    public TelraTra.VRPC.GetPositions.GetPositions_ _GetPositions;

    public ValuatedPositionList_(VRPCRequest _request, String _name)
    {
        super(_request, _name);
    }

    public ValuatedPositionList_ _D_ValuatedPositionList_()
    {


        return this;
    }

    public ValuatedPositionList_ _ValuatedPositionList_()
    {
        try
        {
            // A request of another type makes this cast throw, which the catch turns into a
            // VScriptRuntimeException naming this method.
            _GetPositions = (TelraTra.VRPC.GetPositions.GetPositions_)getRequest();

            Item = new StringAttribute(this, "Item");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");


            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_ValuatedPositionList_", t);
        }
    }

    /**
     * The only condition is equality on v_vms_link_attr_; v_vms_key_attr_ and true go to
     * createDataQuery as its other arguments.
     */
    public DataQuery byLink(String linkvalue)
    {
        try
        {
            DataConstraint[] whereClause = 
            {
                new EQConstraint(v_vms_link_attr_, linkvalue)
            };

            return createDataQuery(whereClause, v_vms_key_attr_, true);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("byLink", t);
        }
    }

    /**
     * Same query as byLink; the wrapper only changes the method name reported on failure.
     */
    public DataQuery getList(String vms_link)
    {
        try
        {
            return byLink(vms_link);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getList", t);
        }
    }

}
