/*
 * Models one headline row returned by GetMarketNewsHeadlines, with string attributes for its text,
 * abstract, teaser, source, dates and guid, plus an integer intID. intID is supplied on demand:
 * _Headline_ registers this object as intID's listener, and getCallbackValue answers for intID by
 * converting the row's v_vms_key_attr_ string. headlines() builds a query over these rows using
 * intID. _D_Headline_ removes the listener again.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.Headline;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class Headline_ extends VRPCOutputDataObject implements DataSourceAttributeListener {
	
	public Headline_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public StringAttribute Abstract;
	public StringAttribute Guid;
	public StringAttribute HeadlineText;
	public StringAttribute PublishDateTime;
	public StringAttribute PublishDisplayDate;
	public StringAttribute Source;
	public StringAttribute Teaser;
	public StringAttribute v_vms_key_attr_;
	
	public IntegerAttribute intID;
	
	@Override
	public Object getCallbackValue(DataSourceAttribute sender, DataRow key) {
		return (sender==intID ? intID_getCallbackValue(key) : super.getCallbackValue(sender, key));
	}
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;
	
	/**
	 * Clears the listener set in _Headline_. Called before _Headline_, intID is still null and the
	 * failure surfaces as a VScriptRuntimeException.
	 */
	public Headline_ _D_Headline_() {
		try {
			intID.setListener(null);
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_D_Headline_", e);
		}
	}
	
	public Headline_ _Headline_() {
		try {
			_GetMarketNewsHeadlines=(GetMarketNewsHeadlines_)getRequest();
			Abstract=new StringAttribute(this, "Abstract");
			Guid=new StringAttribute(this, "Guid");
			HeadlineText=new StringAttribute(this, "HeadlineText");
			PublishDateTime=new StringAttribute(this, "PublishDateTime");
			PublishDisplayDate=new StringAttribute(this, "PublishDisplayDate");
			Source=new StringAttribute(this, "Source");
			Teaser=new StringAttribute(this, "Teaser");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			intID=new IntegerAttribute(this, "intID");
			// Registers this object so that intID values are obtained through getCallbackValue.
			intID.setListener(this);
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_Headline_", e);
		}
	}
	
	/**
	 * Delegates to headlines, adding a second wrap tagged getNewsHeadlines around any failure.
	 */
	public DataQuery getNewsHeadlines() {
		try {
			return headlines();
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("getNewsHeadlines", e);
		}
	}
	
	public DataQuery headlines() {
		try {
			// The where clause is empty, so the query adds no constraints of its own.
			DataConstraint[] whereClause_headlines=new DataConstraint[] {};
			return createDataQuery(whereClause_headlines, intID, true);
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("headlines", e);
		}
	}
	
	// intID is computed from the row's string key
	public Object intID_getCallbackValue(DataRow key) {
		try {
			// The string is read for the given row key rather than for a current row, so each row
			// yields its own number.
			return Platform.createInteger(v_vms_key_attr_.getStringValue(key));
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("intID_getCallbackValue", e);
		}
	}	
}
