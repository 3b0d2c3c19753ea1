/*
 * Holds the data package of the add-symbol-to-watch-list call: an investor id as a long attribute,
 * a watch list id and a symbol as string attributes, plus v_vms_key_attr_.
 * _AddSymbolToWatchListRequestPackage_() must run after construction to create these attributes
 * and link the AddSymbolToWatchList_ request. prepareVRPC(investorId, watchListId, symbol) then
 * takes the three values as strings and converts only the investor id to a long. It stores all
 * three in a new row of the request's AddSymbolToWatchListRequestPackage object and applies the
 * updates.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListRequestPackage;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * An input data object.  This is the content of the request.
 */

public class AddSymbolToWatchListRequestPackage_ extends VRPCInputDataObject
    {
    // Declared elements from VRPC design
        
    public LongAttribute InvestorId;

    public StringAttribute WatchListId;

    public StringAttribute WatchListSymbol;

    public StringAttribute v_vms_key_attr_;

    /**
     * Set only by the init method; prepareVRPC() dereferences it, so prepareVRPC() must not be
     * called before that method.
     */
    public AddSymbolToWatchList_ _AddSymbolToWatchList;
    
    public AddSymbolToWatchListRequestPackage_(VRPCRequest request, String Name)
        {
        super(request,Name);
        };    

    public AddSymbolToWatchListRequestPackage_ _D_AddSymbolToWatchListRequestPackage_()
        {
        return this;
        }; 

    public AddSymbolToWatchListRequestPackage_ _AddSymbolToWatchListRequestPackage_()
        {
        try
            {
            // Reference up the request node ...
            
            _AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();

            // Standard init block ...
        
            InvestorId = new LongAttribute(this,"InvestorId");
            WatchListId = new StringAttribute(this,"WatchListId");
            WatchListSymbol = new StringAttribute(this,"WatchListSymbol");
            v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
            }
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("_AddSymbolToWatchListRequestPackage_",exception);
            }
        
        return this;
        }; 

    /**
     * Prepares the request to the VRPC by storing the investor id,
     * watch list id and symbol in a new row.
     */
    
    public void prepareVRPC(String investorId, String watchListId, String symbol)
        {
        try
        	{
        	DataRow row = _AddSymbolToWatchList.AddSymbolToWatchListRequestPackage.getNewRow();
        	
        	// The investor id text is turned into a long by Platform.createLong before it is
        	// stored. Any exception from that conversion or from the setters is caught and
        	// rethrown as a VScriptRuntimeException named prepareVRPC.
        	_AddSymbolToWatchList.AddSymbolToWatchListRequestPackage.InvestorId.setLongValue(Platform.createLong(investorId, false), row);
        	_AddSymbolToWatchList.AddSymbolToWatchListRequestPackage.WatchListId.setStringValue(watchListId, row);
        	_AddSymbolToWatchList.AddSymbolToWatchListRequestPackage.WatchListSymbol.setStringValue(symbol, row);
        	
            // Called once, after all three values are set, so the row's updates are applied with
            // the full set.
            row.applyUpdates();
        	}
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("prepareVRPC", exception);
            }
        }    
    
    }
