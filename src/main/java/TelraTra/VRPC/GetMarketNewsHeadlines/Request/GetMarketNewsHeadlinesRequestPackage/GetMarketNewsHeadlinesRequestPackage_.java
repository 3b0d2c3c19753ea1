/*
 * Builds the input rows of a market-news-headlines remote request. The parameterless initializer
 * first resolves the owning request and binds the five named attributes. After that, prepareVRPC
 * adds one row carrying a fixed result count, the caller's start row and an optional symbol. The
 * initializer must run first, because prepareVRPC reaches the attributes through
 * _GetMarketNewsHeadlines, which only the initializer sets. Failures in either method are rethrown
 * as VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesRequestPackage;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetMarketNewsHeadlinesRequestPackage_ extends VRPCInputDataObject 
{
	public StringAttribute KeyWord;
	public LongAttribute ResultCount;
	public LongAttribute StartRow;
	public StringAttribute Symbol;
	public StringAttribute v_vms_key_attr_;
	public GetMarketNewsHeadlinesRequestPackage_ _D_GetMarketNewsHeadlinesRequestPackage_()
	{
		return this;
	}
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;

	/**
	 * Second setup step after the two-argument constructor. It casts getRequest() to
	 * GetMarketNewsHeadlines_; if the request is of another type, the cast failure is wrapped by
	 * the catch below. It then creates the attributes and returns this, so it can be chained after
	 * new.
	 */
	public GetMarketNewsHeadlinesRequestPackage_ _GetMarketNewsHeadlinesRequestPackage_()
	{
		try
		{
		
			_GetMarketNewsHeadlines = (GetMarketNewsHeadlines_)getRequest();
		
			// load attributes
			KeyWord = new StringAttribute( this, "KeyWord");
			ResultCount = new LongAttribute( this, "ResultCount");
			StartRow = new LongAttribute( this, "StartRow");
			Symbol = new StringAttribute( this, "Symbol");
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_");
		
		
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetMarketNewsHeadlinesRequestPackage_", e);
		}

		
	}
	
	
/**
 * For example, prepareVRPC(100, "X") adds one row with ResultCount 50, StartRow 100 and Symbol
 * "X".
 */
public void prepareVRPC(long startRow, String symbol)
	{
		try
		{

			// Writes go through the owning request's GetMarketNewsHeadlinesRequestPackage field
			// rather than this instance's own attributes.
			DataRow row = _GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequestPackage.getNewRow();
			
			// The result count is always 50, whatever the caller passes.
			_GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequestPackage.ResultCount.setLongValue(Platform.createLong(50), row);
			_GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequestPackage.StartRow.setLongValue(Platform.createLong(startRow), row);
			// A null symbol leaves Symbol unset in the row. KeyWord and v_vms_key_attr_ are never
			// set by this method.
			if (symbol != null)
			{
				_GetMarketNewsHeadlines.GetMarketNewsHeadlinesRequestPackage.Symbol.setStringValue(symbol, row);
			}	
			

			// Commits the values set above to the new row.
			row.applyUpdates();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}		
	}	
	
	
	public GetMarketNewsHeadlinesRequestPackage_(VRPCRequest request, String name)
	{
		super(request, name);
	}
	
}
