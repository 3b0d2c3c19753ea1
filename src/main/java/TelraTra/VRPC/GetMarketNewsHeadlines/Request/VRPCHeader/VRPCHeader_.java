/*
 * Builds the header rows of a market-news-headlines remote request from two parallel lists. The
 * initializer resolves the owning request and binds the Name, Value and key attributes. After
 * that, prepareVRPC adds one row for each entry in headers, pairing it with the entry of info at
 * the same index. The initializer must run before prepareVRPC, which reaches the data object
 * through _GetMarketNewsHeadlines.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Request.VRPCHeader;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject 
{
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;

	/**
	 * Casts getRequest() to GetMarketNewsHeadlines_ and creates the attributes; any failure is
	 * wrapped with this method's name. Returns this so it can be chained after the constructor.
	 */
	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
		
			_GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
		
			// load attributes
			Name = new StringAttribute( this, "Name");
			Value = new StringAttribute( this, "Value");
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_");
		
		
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCHeader_", e);
		}

		
	}
	
	
public void prepareVRPC(MutableList headers, MutableList info)
	{
		try
		{

			// Only headers sets the row count. info is read at the same index, so it needs at
			// least as many entries. An empty headers list adds no rows.
			for (int i=0; i<headers.length(); i++)
			{			
				DataRow row = _GetMarketNewsHeadlines.VRPCHeader.getNewRow();
				// The key is the loop index as text, so for two headers the rows get keys "0" and
				// "1", one distinct key per row.
				_GetMarketNewsHeadlines.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
				_GetMarketNewsHeadlines.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
				
				_GetMarketNewsHeadlines.VRPCHeader.Value.setStringValue(info.getItem(i), row);
				// Commits each row before the next one is created.
				row.applyUpdates();
			}
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}		
	}


	
	public VRPCHeader_(VRPCRequest request, String name)
	{
		super(request, name);
	}
	
}
