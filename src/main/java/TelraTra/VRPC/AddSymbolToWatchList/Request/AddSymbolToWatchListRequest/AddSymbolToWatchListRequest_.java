/*
 * Holds the top-level request input of the add-symbol-to-watch-list call as a VRPC input data
 * object, with one named string attribute plus v_vms_key_attr_. The init method
 * _AddSymbolToWatchListRequest_() links the object to its AddSymbolToWatchList_ request and must
 * run before prepareVRPC(), which reads that link. prepareVRPC() works through the request's
 * AddSymbolToWatchListRequest_ field rather than this instance, adding one row and applying its
 * updates.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListRequest;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * An input data object.  This is the content of the request.
 */

public class AddSymbolToWatchListRequest_ extends VRPCInputDataObject
    {

    // Declared elements from VRPC design
        
    public StringAttribute AddSymbolToWatchListRequest;

    public StringAttribute v_vms_key_attr_;

    public AddSymbolToWatchList_ _AddSymbolToWatchList;
    
    public AddSymbolToWatchListRequest_(VRPCRequest request, String Name)
        {
        super(request,Name);
        };    

    /**
     * Returns this without any setup, so the fields remain as the constructor left them.
     */
    public AddSymbolToWatchListRequest_ _D_AddSymbolToWatchListRequest_()
        {
        return this;
        }; 

    public AddSymbolToWatchListRequest_ _AddSymbolToWatchListRequest_()
        {
        // The whole body is guarded, so a non-matching request type or a failing attribute
        // constructor is reported as a VScriptRuntimeException carrying this method's name.
        try
            {
            // Reference up the request node ...
            
            _AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();

            // Standard init block ...
        
            AddSymbolToWatchListRequest = new StringAttribute(this,"AddSymbolToWatchListRequest");
            v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
            }
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("_AddSymbolToWatchListRequest_",exception);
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
        	DataRow row = _AddSymbolToWatchList.AddSymbolToWatchListRequest_.getNewRow();
        	
        	_AddSymbolToWatchList.AddSymbolToWatchListRequest_.AddSymbolToWatchListRequest.setStringValue("_", row);
        	
            // Runs last, after the value has been set on the row, so one call applies the row's
            // updates.
            row.applyUpdates();
            }
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("prepareVRPC", exception);
            }
        }    
    
    }
