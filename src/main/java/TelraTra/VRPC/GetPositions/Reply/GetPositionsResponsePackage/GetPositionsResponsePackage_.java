/*
 * Describes one record of the GetPositions reply as named string attributes: cash balance, market
 * info, equity, mutual fund and option positions, plus key and link-field attributes. The
 * constructor only passes the request and container name to the superclass. Every attribute field
 * stays null until the initializer method runs, binds the parent request and creates each
 * attribute, so callers should chain through it before reading fields.
 */
package TelraTra.VRPC.GetPositions.Reply.GetPositionsResponsePackage;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetPositionsResponsePackage_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute CashBalance;
    public StringAttribute EquityPositions;
    public StringAttribute MarketInfo;
    public StringAttribute MutualFundPositions;
    public StringAttribute OptionPositions;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_field_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public GetPositionsResponsePackage_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public GetPositionsResponsePackage_ _D_GetPositionsResponsePackage_()
    {
        // Nothing is created here, so the fields are null unless the initializer already ran on
        // this instance.
        return this;
    }

    /**
     * _GetPositionsResponsePackage_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public GetPositionsResponsePackage_ _GetPositionsResponsePackage_()
    {
        try
        {
            // The parent request must be a GetPositions_, or the cast throws and the catch below
            // wraps it.
            _GetPositions = (GetPositions_) getRequest();
            // Each StringAttribute gets this object and a literal name string; that string, not
            // the Java field name, is what is passed to the attribute.
            this.CashBalance = new StringAttribute(this, "CashBalance");
            this.EquityPositions = new StringAttribute(this, "EquityPositions");
            this.MarketInfo = new StringAttribute(this, "MarketInfo");
            this.MutualFundPositions = new StringAttribute(this, "MutualFundPositions");
            this.OptionPositions = new StringAttribute(this, "OptionPositions");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            this.v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");

            return this;
        }
        catch (Throwable t)
        {
            // Any failure, including the cast, is rethrown as a VScriptRuntimeException tagged
            // with this method's name, with the original as its cause.
            throw new VScriptRuntimeException("_GetPositionsResponsePackage_", t);
        }
    }
}
