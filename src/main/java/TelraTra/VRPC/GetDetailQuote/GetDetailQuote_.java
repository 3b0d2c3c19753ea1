/*
 * Builds and sends the GetDetailQuote remote call. After construction, _GetDetailQuote_ must run
 * once to create every request and reply data object, each given this request and its own name;
 * sendVRPC dereferences those fields and fails without it. sendVRPC then fills the request side in
 * a fixed order: header rows from the stored device lists, the request wrappers, the package with
 * investor id and policy, and finally the symbol list and symbols, and then sends it.
 * setDeviceInfo swaps the lists used for header rows on later sends, and lastSymbol keeps the
 * first symbol of the latest non-empty send. Failures are rethrown as VScriptRuntimeException
 * tagged with the method name.
 */
package TelraTra.VRPC.GetDetailQuote;

import TelraTra.VRPC.GetDetailQuote.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.GetDetailQuote.Reply.DetailList.DetailList_;
import TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteMobileResponse.GetDetailQuoteMobileResponse_;
import TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteResponse.GetDetailQuoteResponse_;
import TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteResponseBody.GetDetailQuoteResponseBody_;
import TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteResponsePackage.GetDetailQuoteResponsePackage_;
import TelraTra.VRPC.GetDetailQuote.Reply.MiniDisplayQuote.MiniDisplayQuote_;
import TelraTra.VRPC.GetDetailQuote.Reply.QuoteItem.QuoteItem_;
import TelraTra.VRPC.GetDetailQuote.Reply.QuoteResultList.QuoteResultList_;
import TelraTra.VRPC.GetDetailQuote.Reply.QuoteServiceLevelType.QuoteServiceLevelType_;
import TelraTra.VRPC.GetDetailQuote.Reply.SymbolInformation.SymbolInformation_;
import TelraTra.VRPC.GetDetailQuote.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteMobileRequest.GetDetailQuoteMobileRequest_;
import TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteRequest.GetDetailQuoteRequest_;
import TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteRequestBody.GetDetailQuoteRequestBody_;
import TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteRequestPackage.GetDetailQuoteRequestPackage_;
import TelraTra.VRPC.GetDetailQuote.Request.Symbol.Symbol_;
import TelraTra.VRPC.GetDetailQuote.Request.SymbolList.SymbolList_;
import TelraTra.VRPC.GetDetailQuote.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDetailQuote_ extends VRPCRequest
{
	/**
	 * The owning project cast to VRPC_; null until _GetDetailQuote_ runs.
	 */
	public VRPC_ _VRPC;
	
	public DetailItem_ DetailItem;
	public DetailList_ DetailList;
	public GetDetailQuoteMobileRequest_ GetDetailQuoteMobileRequest;
	public GetDetailQuoteMobileResponse_ GetDetailQuoteMobileResponse;
	public GetDetailQuoteRequestBody_ GetDetailQuoteRequestBody;
	public GetDetailQuoteRequestPackage_ GetDetailQuoteRequestPackage;
	public GetDetailQuoteRequest_ GetDetailQuoteRequest_;
	public GetDetailQuoteResponse_ GetDetailQuoteResponse;
	public GetDetailQuoteResponseBody_ GetDetailQuoteResponseBody;
	public GetDetailQuoteResponsePackage_ GetDetailQuoteResponsePackage;
	public MiniDisplayQuote_ MiniDisplayQuote;
	public QuoteItem_ QuoteItem;
	public QuoteResultList_ QuoteResultList;
	public QuoteServiceLevelType_ QuoteServiceLevelType;
	public SymbolInformation_ SymbolInformation ;
	public SymbolList_ SymbolList;
	public Symbol_ Symbol_;
	public VRPCError_ VRPCError;
	public VRPCHeader_ VRPCHeader;
	/**
	 * First symbol of the last sendVRPC call that had any symbols; null after initialization and
	 * left unchanged by a send with an empty list.
	 */
	public String lastSymbol;
	
	/**
	 * Header names, paired by index with deviceInfo when VRPCHeader rows are built; replaced as a
	 * whole by setDeviceInfo.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	public GetDetailQuote_ _this;
	/**
	 * Only hands the project and name to the parent; every field stays null until _GetDetailQuote_
	 * is called.
	 */
	public GetDetailQuote_(VRPCProject project, String name)
	{
		
		super( project, name );
		
	}
	public GetDetailQuote_ _D_GetDetailQuote_( )
	{
		
		return this;
		
	}
	public GetDetailQuote_ _GetDetailQuote_( )
	{
		try
		{
			// Throws ClassCastException, wrapped below, if the project is not a VRPC_.
			_VRPC = (VRPC_) getProject();
			// Each part gets this request and its name and runs its own initializer at once, so
			// the field holds a ready object; parts read this request back, for example
			// VRPCHeader_ casts getRequest() to GetDetailQuote_ and writes through its VRPCHeader
			// field.
			GetDetailQuoteMobileRequest = new GetDetailQuoteMobileRequest_( this, "GetDetailQuoteMobileRequest" )._GetDetailQuoteMobileRequest_();
			GetDetailQuoteRequest_ = new GetDetailQuoteRequest_( this, "GetDetailQuoteRequest" )._GetDetailQuoteRequest_();

			GetDetailQuoteRequestBody = new GetDetailQuoteRequestBody_( this, "GetDetailQuoteRequestBody" )._GetDetailQuoteRequestBody_();

			GetDetailQuoteRequestPackage = new GetDetailQuoteRequestPackage_( this, "GetDetailQuoteRequestPackage" )._GetDetailQuoteRequestPackage_();
			Symbol_ = new Symbol_( this, "Symbol" )._Symbol_();
			
			SymbolList = new SymbolList_( this, "SymbolList" )._SymbolList_();
			VRPCHeader = new VRPCHeader_( this, "VRPCHeader" )._VRPCHeader_();
			
			
			GetDetailQuoteMobileResponse = new GetDetailQuoteMobileResponse_( this, "GetDetailQuoteMobileResponse" )._GetDetailQuoteMobileResponse_();

			GetDetailQuoteResponse = new GetDetailQuoteResponse_( this, "GetDetailQuoteResponse" )._GetDetailQuoteResponse_();
			GetDetailQuoteResponseBody = new GetDetailQuoteResponseBody_( this, "GetDetailQuoteResponseBody" )._GetDetailQuoteResponseBody_();

			GetDetailQuoteResponsePackage = new GetDetailQuoteResponsePackage_( this, "GetDetailQuoteResponsePackage" )._GetDetailQuoteResponsePackage_();

			MiniDisplayQuote = new MiniDisplayQuote_( this, "MiniDisplayQuote" )._MiniDisplayQuote_();

			QuoteItem = new QuoteItem_( this, "QuoteItem" )._QuoteItem_();

			QuoteResultList = new QuoteResultList_( this, "QuoteResultList" )._QuoteResultList_();

			QuoteServiceLevelType = new QuoteServiceLevelType_( this, "QuoteServiceLevelType" )._QuoteServiceLevelType_();

			
			DetailItem = new DetailItem_( this, "DetailItem" )._DetailItem_();
			DetailList = new DetailList_( this, "DetailList" )._DetailList_();
			VRPCError = new VRPCError_( this, "VRPCError" )._VRPCError_();
			SymbolInformation = new SymbolInformation_( this, "SymbolInformation" )._SymbolInformation_();
			lastSymbol = null;
			// Fresh empty lists mean that, until setDeviceInfo is called, VRPCHeader.prepareVRPC
			// loops zero times and no header rows are added.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;
		}
		catch ( Throwable _$e )
		{
			// Any Throwable, checked or not, is wrapped with the method name so script errors show
			// where initialization broke.
			throw new VScriptRuntimeException( "_GetDetailQuote_", _$e );
		}
	}
	/**
	 * For symbols ["X","Y"] every part is prepared, lastSymbol becomes "X", and the request is
	 * sent.
	 */
	public void sendVRPC(MutableList symbols, String investorId, String policy)
	{
		try
		{
			reset();
			// Header rows use deviceHeaders and deviceInfo as they stand at this moment, so
			// setDeviceInfo has to be called before this method for its lists to be sent.
			VRPCHeader.prepareVRPC(deviceHeaders,deviceInfo);
			GetDetailQuoteRequest_.prepareVRPC();
			GetDetailQuoteRequestBody.prepareVRPC();
			GetDetailQuoteMobileRequest.prepareVRPC();
			// investorId and policy reach only the package part, passed on without checks, so a
			// null goes through as is.
			GetDetailQuoteRequestPackage.prepareVRPC(investorId, policy);	
			SymbolList.prepareVRPC();
			Symbol_.prepareVRPC(symbols);
			// An empty list keeps lastSymbol at its previous value; a null list throws by this
			// point at the latest, after the earlier prepare steps have already run.
			if (symbols.length() > 0)
			{
				lastSymbol = symbols.getItem( 0 );
			}
			send();
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "sendVRPC", _$e );
		}
		
		
		
		return;
	}
	public void setDeviceInfo(MutableList headers,MutableList info) {
		try
		{
			// The lists are kept by reference, so later changes by the caller show up in the next
			// sendVRPC; info is read at the same index as headers, so the two should line up item
			// by item.
			deviceHeaders = headers;
			deviceInfo = info;
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "setDeviceInfo", _$e );
		}
	}
}
