/*
 * Exposes the item rows of the gain-and-loss reply's estimated-proceeds list as string attributes.
 * _EstimatedProceedsList_ must run before byLink or getList, because it creates the attributes
 * those queries use. getList hands a link value to byLink, which builds a query selecting the rows
 * whose link attribute equals it.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.EstimatedProceedsList;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/**
 * List of proceeds items for estimated net proceeds per position screen.
 */
public class EstimatedProceedsList_ extends VRPCOutputDataObject
{

    public StringAttribute Item;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
    /**
     * Owning request, set by the init method through a cast of getRequest().
     */
    public GetGainAndLoss_ _GetGainAndLoss;

    /**
     * Attribute fields remain null until _EstimatedProceedsList_ is called.
     */
    public EstimatedProceedsList_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    /**
     * No listeners are registered here, so there is nothing to detach.
     */
    public EstimatedProceedsList_ _D_EstimatedProceedsList_()
    {
        return this;
    }

    public EstimatedProceedsList_ _EstimatedProceedsList_()
    {
        try
        {
            _GetGainAndLoss = (GetGainAndLoss_)getRequest();
            Item = new StringAttribute(this, "Item");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("_EstimatedProceedsList_", th);
        }
    }

    public DataQuery byLink(String type)
    {
        try
        {
            DataQuery _result = null;
            DataConstraint sc[] = {
                new EQConstraint(v_vms_link_attr_, type)
            };
            // Unlike the net-proceeds query, this one passes the string key attribute rather than
            // a computed integer ID.
            _result = createDataQuery(sc, v_vms_key_attr_, true);
            return _result;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("byLink", th);
        }
    }

    public DataQuery getList(String link)
    {
        try
        {
            // Thin wrapper; exceptions from byLink arrive already wrapped and are wrapped again.
            return byLink(link);
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("getList", th);
        }
    }

}
