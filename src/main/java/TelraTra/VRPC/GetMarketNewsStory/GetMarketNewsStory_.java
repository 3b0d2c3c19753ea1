/*
 * Drives a market-news-story remote request. The initializer resolves the owning VRPC_ project,
 * creates and initializes each named request and reply data object, and starts with empty device
 * header and info lists. setDeviceInfo can replace those lists. sendVRPC then resets the request,
 * fills the header rows from the two lists, prepares the request objects in a fixed order and
 * sends. The initializer must run before sendVRPC, because sendVRPC dereferences the fields it
 * sets.
 */
package TelraTra.VRPC.GetMarketNewsStory;

import TelraTra.VRPC.GetMarketNewsStory.Reply.AuthorAndOrganization.AuthorAndOrganization_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.AuthorAndOrganizationList.AuthorAndOrganizationList_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.Content.Content_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.ContentType.ContentType_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.Crossref.Crossref_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryMobileResponse.GetMarketNewsStoryMobileResponse_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryResponse.GetMarketNewsStoryResponse_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryResponseBody.GetMarketNewsStoryResponseBody_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryResponsePackage.GetMarketNewsStoryResponsePackage_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.MarketNewsStory.MarketNewsStory_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.StoryContent.StoryContent_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.StrongTextParts.StrongTextParts_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.TextPart.TextPart_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.TextParts.TextParts_;
import TelraTra.VRPC.GetMarketNewsStory.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryMobileRequest.GetMarketNewsStoryMobileRequest_;
import TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryRequest.GetMarketNewsStoryRequest_;
import TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryRequestBody.GetMarketNewsStoryRequestBody_;
import TelraTra.VRPC.GetMarketNewsStory.Request.GetMarketNewsStoryRequestPackage.GetMarketNewsStoryRequestPackage_;
import TelraTra.VRPC.GetMarketNewsStory.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsStory_ extends VRPCRequest 
{
	public GetMarketNewsStory_ _this;
	public GetMarketNewsStory_ _D_GetMarketNewsStory_()
	{
		return this;
	}
	
	public TextPart_ TextPart;
	/**
	 * Parallel to deviceInfo: the header name at index i is paired with the value at the same
	 * index when the header rows are prepared.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	public AuthorAndOrganizationList_ AuthorAndOrganizationList;
	public AuthorAndOrganization_ AuthorAndOrganization;
	public Crossref_ Crossref;
	public StoryContent_ StoryContent;
	public GetMarketNewsStoryMobileResponse_ GetMarketNewsStoryMobileResponse;
	public ContentType_ ContentType;
	public GetMarketNewsStoryRequestPackage_ GetMarketNewsStoryRequestPackage;
	public GetMarketNewsStoryResponsePackage_ GetMarketNewsStoryResponsePackage;
	public MarketNewsStory_ MarketNewsStory;
	public GetMarketNewsStoryRequestBody_ GetMarketNewsStoryRequestBody;
	public TextParts_ TextParts;
	public GetMarketNewsStoryResponseBody_ GetMarketNewsStoryResponseBody;
	public GetMarketNewsStoryRequest_ GetMarketNewsStoryRequest_;
	public StrongTextParts_ StrongTextParts;
	public VRPC_ _VRPC;
	public Content_ Content;
	public GetMarketNewsStoryResponse_ GetMarketNewsStoryResponse;
	public VRPCError_ VRPCError;
	public VRPCHeader_ VRPCHeader;
	public GetMarketNewsStoryMobileRequest_ GetMarketNewsStoryMobileRequest;

	/**
	 * Each data object is constructed with this request and its own name, and its initializer is
	 * then chained. Any failure, including the cast of getProject() to VRPC_, is rethrown tagged
	 * with this method's name.
	 */
	public GetMarketNewsStory_ _GetMarketNewsStory_()
	{
		try
		{
		
			_VRPC = (VRPC_)getProject();
		
			GetMarketNewsStoryMobileRequest = new GetMarketNewsStoryMobileRequest_( this, "GetMarketNewsStoryMobileRequest")._GetMarketNewsStoryMobileRequest_();
			GetMarketNewsStoryRequest_ = new GetMarketNewsStoryRequest_( this, "GetMarketNewsStoryRequest")._GetMarketNewsStoryRequest_();
			GetMarketNewsStoryRequestBody = new GetMarketNewsStoryRequestBody_( this, "GetMarketNewsStoryRequestBody")._GetMarketNewsStoryRequestBody_();
			GetMarketNewsStoryRequestPackage = new GetMarketNewsStoryRequestPackage_( this, "GetMarketNewsStoryRequestPackage")._GetMarketNewsStoryRequestPackage_();
			VRPCHeader = new VRPCHeader_( this, "VRPCHeader")._VRPCHeader_();
			GetMarketNewsStoryMobileResponse = new GetMarketNewsStoryMobileResponse_( this, "GetMarketNewsStoryMobileResponse")._GetMarketNewsStoryMobileResponse_();
			GetMarketNewsStoryResponse = new GetMarketNewsStoryResponse_( this, "GetMarketNewsStoryResponse")._GetMarketNewsStoryResponse_();
			GetMarketNewsStoryResponseBody = new GetMarketNewsStoryResponseBody_( this, "GetMarketNewsStoryResponseBody")._GetMarketNewsStoryResponseBody_();
			GetMarketNewsStoryResponsePackage = new GetMarketNewsStoryResponsePackage_( this, "GetMarketNewsStoryResponsePackage")._GetMarketNewsStoryResponsePackage_();
			MarketNewsStory = new MarketNewsStory_( this, "MarketNewsStory")._MarketNewsStory_();
			StoryContent = new StoryContent_( this, "StoryContent")._StoryContent_();
			StrongTextParts = new StrongTextParts_( this, "StrongTextParts")._StrongTextParts_();
			TextPart = new TextPart_( this, "TextPart")._TextPart_();
			TextParts = new TextParts_( this, "TextParts")._TextParts_();
			VRPCError = new VRPCError_( this, "VRPCError")._VRPCError_();
			AuthorAndOrganization = new AuthorAndOrganization_( this, "AuthorAndOrganization")._AuthorAndOrganization_();
			AuthorAndOrganizationList = new AuthorAndOrganizationList_( this, "AuthorAndOrganizationList")._AuthorAndOrganizationList_();
			Content = new Content_( this, "Content")._Content_();
			ContentType = new ContentType_( this, "ContentType")._ContentType_();
			Crossref = new Crossref_( this, "Crossref")._Crossref_();
		
		
			// Both lists start empty and stay that way until setDeviceInfo replaces them.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetMarketNewsStory_", e);
		}

		
	}
	
	/**
	 * The guid is passed only to the request package; the other request objects are prepared
	 * without arguments.
	 */
	public void sendVRPC(String guid)
	{
		try
		{
			// reset() runs before any rows are prepared, and send() runs only after every prepare
			// call. This ensures the request goes out with all of its rows in place.
			reset();
			// Reads whichever lists are current at send time, so setDeviceInfo must be called
			// before this method for its lists to be used.
			VRPCHeader.prepareVRPC(deviceHeaders,deviceInfo);
			GetMarketNewsStoryRequest_.prepareVRPC();
			GetMarketNewsStoryRequestBody.prepareVRPC();
			GetMarketNewsStoryMobileRequest.prepareVRPC();
			GetMarketNewsStoryRequestPackage.prepareVRPC(guid);
			send();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("sendVRPC", e);
		}		
		
	}	
	
	/**
	 * Stores the caller's lists by reference without copying them. Changes the caller makes to
	 * them afterwards are therefore seen by the next sendVRPC.
	 */
	public void setDeviceInfo(MutableList headers, MutableList info)
	{
		try
		{
			deviceHeaders = headers;
			deviceInfo = info;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("setDeviceInfo", e);
		}		
		
	}	
	
	
	/**
	 * Only registers the request with its project under the given name. _GetMarketNewsStory_ must
	 * still be called to create the data objects.
	 */
	public GetMarketNewsStory_(VRPCProject project, String name)
	{
		super(project, name);
	}
	
}
