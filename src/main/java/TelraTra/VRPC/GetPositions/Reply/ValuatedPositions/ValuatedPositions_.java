/*
 * Describes the top level of a GetPositions reply: an error result, a position list reference and
 * market totals, plus key and link-field attributes. _ValuatedPositions_ binds the request and
 * creates these attributes and has to run before any query. The three public getters each call
 * byLink with a fixed section name, so one data object serves the equity, mutual fund and option
 * sections, told apart only by the link-field value.
 */
package TelraTra.VRPC.GetPositions.Reply.ValuatedPositions;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class ValuatedPositions_ extends VRPCOutputDataObject
{
    public StringAttribute ErrorResult;

    public StringAttribute PositionList;

    public StringAttribute TotalMarketLabel;

    public StringAttribute TotalMarketValue;

    public StringAttribute v_vms_key_attr_;

    public StringAttribute v_vms_link_field_attr_;

    public TelraTra.VRPC.GetPositions.GetPositions_ _GetPositions;

    public ValuatedPositions_(VRPCRequest _request, String _name)
    {
        super(_request, _name);
    }

    /**
     * Nothing to release, as no listeners are registered here.
     */
    public ValuatedPositions_ _D_ValuatedPositions_()
    {


        return this;
    }

    public ValuatedPositions_ _ValuatedPositions_()
    {
        try
        {
            _GetPositions = (TelraTra.VRPC.GetPositions.GetPositions_)getRequest();

            ErrorResult = new StringAttribute(this, "ErrorResult");
            PositionList = new StringAttribute(this, "PositionList");
            TotalMarketLabel = new StringAttribute(this, "TotalMarketLabel");
            TotalMarketValue = new StringAttribute(this, "TotalMarketValue");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");


            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_ValuatedPositions_", t);
        }
    }

    /**
     * Unlike the other reply objects, which filter on v_vms_link_attr_, this one matches
     * v_vms_link_field_attr_ against linkvalue; v_vms_key_attr_ and true are passed on to
     * createDataQuery.
     */
    public DataQuery byLink(String linkvalue)
    {
        try
        {
            DataConstraint[] whereClause = 
            {
                new EQConstraint(v_vms_link_field_attr_, linkvalue)
            };

            return createDataQuery(whereClause, v_vms_key_attr_, true);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("byLink", t);
        }
    }

    /**
     * The constant goes through the equality constraint in byLink, so it has to match the stored
     * link-field value exactly; the three getters differ only in this string.
     */
    public DataQuery getEquityPositions()
    {
        try
        {
            return byLink("GetPositionsResponsePackage.EquityPositions");
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getEquityPositions", t);
        }
    }

    public DataQuery getMutualFundPositions()
    {
        try
        {
            return byLink("GetPositionsResponsePackage.MutualFundPositions");
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getMutualFundPositions", t);
        }
    }

    public DataQuery getOptionPositions()
    {
        try
        {
            return byLink("GetPositionsResponsePackage.OptionPositions");
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getOptionPositions", t);
        }
    }

}
