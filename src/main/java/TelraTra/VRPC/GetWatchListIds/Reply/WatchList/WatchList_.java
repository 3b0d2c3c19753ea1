package TelraTra.VRPC.GetWatchListIds.Reply.WatchList;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/**
 * One watch list row of the GetWatchListIds reply. Id and v_vms_key_attr_ stay null until
 * _WatchList_ runs, and byId reads both, so that method must run before any query.
 */
public class WatchList_ extends VRPCOutputDataObject
{
    // Extension methods.
    // Search extension method - public WatchList_ _WatchList_()
    // Search extension method - public DataQuery byId(String pId)
    // Search extension method - public DataQuery byNaturalOrder()
    public DataQuery getWatchListById(String WatchListId)
    {
        try
        {
            // A failure inside byId is already wrapped once, and this catch wraps it again. The
            // outer exception then carries "getWatchListById" and the inner one "byId".
            return byId(WatchListId);
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("getWatchListById", e);
        } // End of catch
    } // End of method
    
    public DataQuery getWatchLists()
    {
        try
        {
            return byNaturalOrder();
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("getWatchLists", e);
        } // End of catch
    } // End of method

    // Relations
    public GetWatchListIds_ _GetWatchListIds;

    // Attributes
    public StringAttribute Id;
    public StringAttribute Items;
    public StringAttribute Name;
    public StringAttribute StatusMessage;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    /*
    * This is a generated constructor method.
    */
    public WatchList_(VRPCRequest request,
                      String name)
    {
        super(request,
                name);
    }

    /*
    * This is a generated method.
    */
    public WatchList_ _D_WatchList_()
    {
        return this;
    }

    /*
    * This is a default constructor method.
    */
    public WatchList_ _WatchList_()
    {
        try
        {
            // Relations
            _GetWatchListIds = (GetWatchListIds_) getRequest();

            // Attributes
            Id = new StringAttribute(this, "Id");
            Items = new StringAttribute(this, "Items");
            Name = new StringAttribute(this, "Name");
            StatusMessage = new StringAttribute(this, "StatusMessage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

            return this;
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("_WatchList_", e);
        } // End of catch
    } // End of method

    public DataQuery byId(String WatchListId)
    {

        try
        {
            DataConstraint[] dca = new DataConstraint[1];
            // The single equality constraint compares Id with WatchListId, and v_vms_key_attr_ is
            // passed as the query's key attribute.
            dca[0] = new EQConstraint(Id, WatchListId);
            return createDataQuery(dca, v_vms_key_attr_, true);
        }
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("byId", e);
        }
    }

    public DataQuery byNaturalOrder()
    {

        try
        {
            // No constraints and no key attribute, so this query names neither a filter nor a sort
            // key.
            DataConstraint[] dca = new DataConstraint[0];
            return createDataQuery(dca, null, true);
        }
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("byNaturalOrder", e);
        }
    }

} // End of Class
