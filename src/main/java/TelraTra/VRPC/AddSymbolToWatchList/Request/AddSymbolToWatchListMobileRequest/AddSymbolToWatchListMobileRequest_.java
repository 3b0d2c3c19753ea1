/*
 * Holds the mobile-request input of the add-symbol-to-watch-list call as a VRPC input data object.
 * After construction, _AddSymbolToWatchListMobileRequest_() must run so that the request reference
 * and the two string attributes exist, and prepareVRPC() depends on that reference. prepareVRPC()
 * does not write through this object's own fields. It writes through the
 * AddSymbolToWatchListMobileRequest field of the request node, so it fills a new row of whichever
 * object that field holds.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListMobileRequest;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * An input data object.  This is the content of the request.
 */

public class AddSymbolToWatchListMobileRequest_ extends VRPCInputDataObject
    {
    
    // Declared elements from VRPC design
        
    public StringAttribute AddSymbolToWatchListRequestPackage;

    public StringAttribute v_vms_key_attr_;

    public AddSymbolToWatchList_ _AddSymbolToWatchList;
    
    /**
     * Only registers the request and name with the superclass; every field stays null until the
     * init method runs.
     */
    public AddSymbolToWatchListMobileRequest_(VRPCRequest request, String Name)
        {
        super(request,Name);
        };    

    public AddSymbolToWatchListMobileRequest_ _D_AddSymbolToWatchListMobileRequest_()
        {
        return this;
        }; 

    public AddSymbolToWatchListMobileRequest_ _AddSymbolToWatchListMobileRequest_()
        {
        try
            {
            // Reference up the request node ...
            
            _AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();

            // Standard init block ...
        
            AddSymbolToWatchListRequestPackage = new StringAttribute(this,"AddSymbolToWatchListRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
            }
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("_AddSymbolToWatchListMobileRequest_",exception);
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
        	// A row must be obtained first, because the value is set against it and applyUpdates()
        	// runs only after that. A null request reference here, from skipping the init method,
        	// is caught and wrapped below.
        	DataRow row = _AddSymbolToWatchList.AddSymbolToWatchListMobileRequest.getNewRow();
        	
        	_AddSymbolToWatchList.AddSymbolToWatchListMobileRequest.AddSymbolToWatchListRequestPackage.setStringValue("AddSymbolToWatchListRequestPackage", row);
            
        	row.applyUpdates();
        	}
        catch (Throwable exception)
            {
            throw new VScriptRuntimeException("prepareVRPC", exception);
            }
        }    
    
    }
