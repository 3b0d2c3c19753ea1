/*
 * Holds the request body of the add-symbol-to-watch-list call as a VRPC input data object whose
 * content attribute is named AddSymbolToWatchListMobileRequest, alongside v_vms_key_attr_.
 * Construction only records the request and name. _AddSymbolToWatchListRequestBody_() then casts
 * the request to AddSymbolToWatchList_, keeps it, and creates both attributes. prepareVRPC()
 * reaches the body object through the request's AddSymbolToWatchListRequestBody field, adds a row,
 * sets one value on it and applies the updates.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListRequestBody;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * An input data object.  This is the content of the request.
 */

public class AddSymbolToWatchListRequestBody_ extends VRPCInputDataObject
    {
    
    // Declared elements from VRPC design
        
    public StringAttribute AddSymbolToWatchListMobileRequest;

    public StringAttribute v_vms_key_attr_;

    public AddSymbolToWatchList_ _AddSymbolToWatchList;
    
    public AddSymbolToWatchListRequestBody_(VRPCRequest request, String Name)
        {
        super(request,Name);
        };    

    public AddSymbolToWatchListRequestBody_ _D_AddSymbolToWatchListRequestBody_()
        {
        return this;
        }; 

    /**
     * Returns this so the call can be chained onto construction; calling it again replaces both
     * attributes with new instances.
     */
    public AddSymbolToWatchListRequestBody_ _AddSymbolToWatchListRequestBody_()
        {
        try
            {
            // Reference up the request node ...
            
            _AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();

            // Standard init block ...
        
            AddSymbolToWatchListMobileRequest = new StringAttribute(this,"AddSymbolToWatchListMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
            }
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("_AddSymbolToWatchListRequestBody_",exception);
            }
        
        return this;
        }; 

    /**
     * Prepares the request to the VRPC by storing its input parameters
     * in a new row.
     */
    
    public void prepareVRPC()
        {
        try
        	{
        	// Both the row and the attribute come from the same request field, so the value lands
        	// in that object's new row.
        	DataRow row = _AddSymbolToWatchList.AddSymbolToWatchListRequestBody.getNewRow();
        	
        	_AddSymbolToWatchList.AddSymbolToWatchListRequestBody.AddSymbolToWatchListMobileRequest.setStringValue("AddSymbolToWatchListMobileRequest", row);
            
        	row.applyUpdates();
        	}
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("prepareVRPC", exception);
            }
        }    
    
    }
