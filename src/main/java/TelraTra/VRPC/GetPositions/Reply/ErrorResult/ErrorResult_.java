package TelraTra.VRPC.GetPositions.Reply.ErrorResult;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/**
 * Reply record for one error, with its behavior, field name, level and message. The byLink queries
 * use the link attribute, so _ErrorResult_() must run before them.
 */
public class ErrorResult_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute Behavior;
    public StringAttribute FieldName;
    public StringAttribute Level;
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public ErrorResult_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public ErrorResult_ _D_ErrorResult_()
    {
        return this;
    }

    /**
     * _ErrorResult_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public ErrorResult_ _ErrorResult_()
    {
        try
        {
            _GetPositions = (GetPositions_) getRequest();
            this.Behavior = new StringAttribute(this, "Behavior");
            this.FieldName = new StringAttribute(this, "FieldName");
            this.Level = new StringAttribute(this, "Level");
            this.Message = new StringAttribute(this, "Message");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

            return this;
        }
        catch (Throwable t)
        {
            // Catches Throwable, so Errors as well as exceptions surface as a
            // VScriptRuntimeException tagged with this method name.
            throw new VScriptRuntimeException("_ErrorResult_", t);
        }
    }

    /**
     * Filters the data on given type.
     *
     * @param type The type
     *
     * @return The resulting DataQuery
     */
    public DataQuery byLink(String type)
    {
        try
        {
            // One equality constraint, so only rows whose link attribute equals the given value
            // match. If _ErrorResult_() was skipped, v_vms_link_attr_ is null and is passed into
            // the constraint unchecked.
            DataConstraint[] dcArray = new DataConstraint[]
            {
                new EQConstraint(this.v_vms_link_attr_, type)
            };

            return this.createDataQuery(dcArray, null, true);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("byLink", t);
        }
    }

    /**
     * Retrieves all the mutual errors.
     *
     * @return The resulting DataQuery.
     */
    public DataQuery getMutualErrors()
    {
        try
        {
            // The codes "1", "2" and "0" select the mutual, options and stock groups. They must
            // match the link values stored with each error.
            return byLink("1");
        }
        catch (Throwable t)
        {
            // byLink already wraps its own failures, so an error here arrives wrapped twice.
            throw new VScriptRuntimeException("getMutualErrors", t);
        }
    }

    /**
     * Retrieves all the options errors.
     *
     * @return The resulting DataQuery.
     */
    public DataQuery getOptionsErrors()
    {
        try
        {
            return byLink("2");
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getOptionsErrors", t);
        }
    }

    /**
     * Retrieves all the stock errors.
     *
     * @return The resulting DataQuery.
     */
    public DataQuery getStockErrors()
    {
        try
        {
            return byLink("0");
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getStockErrors", t);
        }
    }
}
