/*
 * Defines the symbol-search request. It owns one object per request and reply part, plus two lists
 * of device header names and values. _FindSymbol_ builds every part in turn, passing itself as the
 * owning request. setDeviceInfo replaces the two lists. sendVRPC resets the request, has the
 * request parts write their rows, and sends. The initializer has to run before sendVRPC, which
 * uses the parts and lists it creates.
 */
package TelraTra.VRPC.FindSymbol;

import TelraTra.VRPC.FindSymbol.Reply.FindSymbolMobileResponse.FindSymbolMobileResponse_;
import TelraTra.VRPC.FindSymbol.Reply.FindSymbolResponse.FindSymbolResponse_;
import TelraTra.VRPC.FindSymbol.Reply.FindSymbolResponseBody.FindSymbolResponseBody_;
import TelraTra.VRPC.FindSymbol.Reply.FindSymbolResponsePackage.FindSymbolResponsePackage_;
import TelraTra.VRPC.FindSymbol.Reply.SymbolInformation.SymbolInformation_;
import TelraTra.VRPC.FindSymbol.Reply.SymbolInformationList.SymbolInformationList_;
import TelraTra.VRPC.FindSymbol.Request.FindSymbolMobileRequest.FindSymbolMobileRequest_;
import TelraTra.VRPC.FindSymbol.Request.FindSymbolRequest.FindSymbolRequest_;
import TelraTra.VRPC.FindSymbol.Request.FindSymbolRequestBody.FindSymbolRequestBody_;
import TelraTra.VRPC.FindSymbol.Request.FindSymbolRequestPackage.FindSymbolRequestPackage_;
import TelraTra.VRPC.FindSymbol.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FindSymbol_ extends VRPCRequest{
	public VRPC_ _VRPC;
	public FindSymbolMobileRequest_ FindSymbolMobileRequest;
	public FindSymbolMobileResponse_ FindSymbolMobileResponse;
	public FindSymbolRequestBody_ FindSymbolRequestBody;
	public FindSymbolRequestPackage_ FindSymbolRequestPackage;
	public FindSymbolRequest_ FindSymbolRequest_;
	public FindSymbolResponse_ FindSymbolResponse;
	public FindSymbolResponseBody_ FindSymbolResponseBody;
	public FindSymbolResponsePackage_ FindSymbolResponsePackage;
	public SymbolInformation_ SymbolInformation;
	public SymbolInformationList_ SymbolInformationList;
	public VRPCHeader_ VRPCHeader;
	public FindSymbol_ _this;
	public MutableList deviceHeaders;
	public MutableList deviceInfo;

	public FindSymbol_(final VRPCProject project, String name) {
		super(project, name);
	}

	public FindSymbol_ _D_FindSymbol_()
	{
		return this;
	}

	/**
	 * Each part is built by its constructor and then its own initializer in one chain, so each
	 * field holds whatever that initializer returns. The reply parts are created here as well,
	 * though sendVRPC does not use them. Any failure is rethrown as a VScriptRuntimeException
	 * tagged "_FindSymbol_".
	 */
	public FindSymbol_ _FindSymbol_()
	{
		try
		{
			
			_VRPC = (VRPC_)getProject();
            FindSymbolRequestPackage = new FindSymbolRequestPackage_(this, "FindSymbolRequestPackage")._FindSymbolRequestPackage_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			FindSymbolMobileRequest = new FindSymbolMobileRequest_(this, "FindSymbolMobileRequest")._FindSymbolMobileRequest_();
			FindSymbolRequest_ = new FindSymbolRequest_(this, "FindSymbolRequest")._FindSymbolRequest_();
			FindSymbolRequestBody = new FindSymbolRequestBody_(this, "FindSymbolRequestBody")._FindSymbolRequestBody_();
			SymbolInformation = new SymbolInformation_(this, "SymbolInformation")._SymbolInformation_();
			FindSymbolResponse = new FindSymbolResponse_(this, "FindSymbolResponse")._FindSymbolResponse_();
			FindSymbolMobileResponse = new FindSymbolMobileResponse_(this, "FindSymbolMobileResponse")._FindSymbolMobileResponse_();
			FindSymbolResponseBody = new FindSymbolResponseBody_(this, "FindSymbolResponseBody")._FindSymbolResponseBody_();
			FindSymbolResponsePackage = new FindSymbolResponsePackage_(this, "FindSymbolResponsePackage")._FindSymbolResponsePackage_();
			SymbolInformationList = new SymbolInformationList_(this, "SymbolInformationList")._SymbolInformationList_();
			// Both lists start empty, so a send made without setDeviceInfo passes empty lists to
			// the header part.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("_FindSymbol_", ex);
		}
	}
	
	/**
	 * reset runs before any part writes, so every row prepared in this call follows it. send comes
	 * last, after all five prepare calls. queryText goes only to the request package part; the
	 * other parts receive no caller input here.
	 */
	public void sendVRPC(String queryText) {
		try
		{
			this.reset();
			// The header part gets the current lists, which hold whatever setDeviceInfo stored
			// last, or the empty lists from the initializer.
			this.VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			this.FindSymbolRequest_.prepareVRPC();
			this.FindSymbolRequestBody.prepareVRPC();
			this.FindSymbolMobileRequest.prepareVRPC();
			this.FindSymbolRequestPackage.prepareVRPC(queryText);
			this.send();
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("sendVRPC", ex);
		}
	}
	
	/**
	 * Stores the caller's list references rather than copies. Changes the caller makes to those
	 * lists afterwards are therefore seen by the next sendVRPC.
	 */
	public void setDeviceInfo(MutableList headerNames, MutableList headerValues){
		try
		{
			deviceHeaders = headerNames;
			deviceInfo = headerValues;
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("setDeviceInfo", ex);
		}
		
	}
}
