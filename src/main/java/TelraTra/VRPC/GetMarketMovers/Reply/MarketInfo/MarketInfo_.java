/*
 * Describes the market information in a GetMarketMovers reply: whether the market is open, the
 * quote time in two string forms, and a key string. The initialization method first links the
 * request and then builds each attribute. The destroy method does no cleanup and returns this.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.MarketInfo;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/** 
  * VRPCOutputDataObject.  
  */
public class MarketInfo_ extends VRPCOutputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute v_vms_key_attr_;
	/**
	 * IsMarketOpen is a boolean, while both quote times stay strings, so no date parsing happens
	 * in this class.
	 */
	public BooleanAttribute IsMarketOpen;
	public StringAttribute MarketQuoteDateTime;
	public StringAttribute MarketQuoteDisplayDateTime;


public MarketInfo_(VRPCRequest request, String name) {   
    super(request, name);  
}




public MarketInfo_ _D_MarketInfo_() {
	return this;
}
 /** 

 * Output Data Object initialization method. 

 */ 
public MarketInfo_ _MarketInfo_() {
    try {
    	_GetMarketMovers = (GetMarketMovers_) getRequest();
		IsMarketOpen = new BooleanAttribute(this, "IsMarketOpen");
		MarketQuoteDateTime = new StringAttribute(this, "MarketQuoteDateTime");
		MarketQuoteDisplayDateTime = new StringAttribute(this, "MarketQuoteDisplayDateTime");
v_vms_key_attr_ = new StringAttribute(this,   "v_vms_key_attr_");
		return this;
    } catch (Throwable t) {
        throw new VScriptRuntimeException("_MarketInfo_",t);
    }
}

}
