package TelraTra.VRPC.GetDetailQuote.Request.Symbol;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Turns a list of symbols into rows of the request's Symbol_ input object, one row per list item.
 * The init method _Symbol_ binds the owning GetDetailQuote_ and creates the Symbol and key
 * attributes. prepareVRPC uses that binding, so init must be called before it.
 */
public class Symbol_ extends VRPCInputDataObject
{

    public StringAttribute Symbol;
    public StringAttribute v_vms_key_attr_;
    public GetDetailQuote_ _GetDetailQuote;

    public Symbol_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public Symbol_ _D_Symbol_()
    {
        return this;
    }

    public Symbol_ _Symbol_()
    {
        try
        {
            _GetDetailQuote = (GetDetailQuote_)getRequest();
            Symbol = new StringAttribute(this, "Symbol");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("_Symbol_", throwable);
        }
        return this;
    }

    /**
     * An empty list adds no rows. A null list fails on length() and is rethrown as a
     * VScriptRuntimeException.
     */
    public void prepareVRPC(MutableList symbols)
    {
        try
        {
            for(int i = 0; i < symbols.length(); i++)
            {
                // Each item gets its own new row, in list order, so a list of three symbols yields
                // three rows.
                DataRow datarow = _GetDetailQuote.Symbol_.getNewRow();
                _GetDetailQuote.Symbol_.Symbol.setStringValue(symbols.getItem(i), datarow);
                // Each row is applied inside the loop, so if item two throws, the row for item one
                // has already been applied.
                datarow.applyUpdates();
            }

        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
