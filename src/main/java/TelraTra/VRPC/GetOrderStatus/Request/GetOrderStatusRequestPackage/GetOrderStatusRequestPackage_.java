/*
 * Input data object carrying the filter options of a GetOrderStatus call. The
 * _GetOrderStatusRequestPackage_ initializer binds _GetOrderStatus to the owning request and
 * creates one attribute per filter. prepareVRPC then adds a single row to the request's
 * GetOrderStatusRequestPackage member, copying the day span and seven include flags from its
 * arguments. Any failure in either method is rethrown as a VScriptRuntimeException tagged with the
 * method name, including a null _GetOrderStatus when prepareVRPC is called before initialization.
 */
package TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusRequestPackage;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderStatusRequestPackage_ extends VRPCInputDataObject
{
	/**
	 * This attribute is created by the initializer, but prepareVRPC never writes it, so it stays
	 * unset by this class.
	 */
	public StringAttribute v_vms_key_attr_;
	public IntegerAttribute TimeSpanInDays;
	public BooleanAttribute IncludeAipOrders;
	public BooleanAttribute IncludeRealTimeTradeOrders;
	public BooleanAttribute IncludeOptionsOrders;
	public BooleanAttribute IncludeMutualFundOrders;
	public BooleanAttribute IncludeOpenOrders;
	public BooleanAttribute IncludeCancelledOrders;
	public BooleanAttribute IncludePostedOrders;
	public StringAttribute Account16;
	public GetOrderStatus_ _GetOrderStatus;

	public GetOrderStatusRequestPackage_( VRPCRequest request, String name )
	{
		super( request, name );
	}

	public GetOrderStatusRequestPackage_ _D_GetOrderStatusRequestPackage_()
	{
		return this;
	}

	public GetOrderStatusRequestPackage_ _GetOrderStatusRequestPackage_()
	{
		try {
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			Account16 = new StringAttribute( this, "Account16" );
			IncludeAipOrders = new BooleanAttribute( this, "IncludeAipOrders" );
			IncludeCancelledOrders = new BooleanAttribute( this, "IncludeCancelledOrders" );
			IncludeMutualFundOrders = new BooleanAttribute( this, "IncludeMutualFundOrders" );
			IncludeOpenOrders = new BooleanAttribute( this, "IncludeOpenOrders" );
			IncludeOptionsOrders = new BooleanAttribute( this, "IncludeOptionsOrders" );
			IncludePostedOrders = new BooleanAttribute( this, "IncludePostedOrders" );
			IncludeRealTimeTradeOrders = new BooleanAttribute( this, "IncludeRealTimeTradeOrders" );
			TimeSpanInDays = new IntegerAttribute( this, "TimeSpanInDays" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			return this;
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "_GetOrderStatusRequestPackage_", t );
		}
	}

	/**
	 * Each argument maps onto the attribute of the same name, and timespan is written after the
	 * flags even though it comes first in the list. For example, timespan 30 with only
	 * includeOpenOrders and includePostedOrders true gives one row with TimeSpanInDays 30 and
	 * exactly those two flags true.
	 */
	public void prepareVRPC( IInteger timespan, IBoolean includeAipOrders, IBoolean includeRealTimeTradeOrders, IBoolean includeOptionsOrders, IBoolean includeMutualFundOrders, IBoolean includeOpenOrders, IBoolean includeCancelledOrders, IBoolean includePostedOrders )
	{
		try {
			DataRow row = _GetOrderStatus.GetOrderStatusRequestPackage.getNewRow();
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludeAipOrders.setBooleanValue( includeAipOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludeRealTimeTradeOrders.setBooleanValue( includeRealTimeTradeOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludeOptionsOrders.setBooleanValue( includeOptionsOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludeMutualFundOrders.setBooleanValue( includeMutualFundOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludeOpenOrders.setBooleanValue( includeOpenOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludeCancelledOrders.setBooleanValue( includeCancelledOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.IncludePostedOrders.setBooleanValue( includePostedOrders, row );
			_GetOrderStatus.GetOrderStatusRequestPackage.TimeSpanInDays.setIntegerValue( timespan, row );
			// Account16 is not a parameter, so the row always gets the literal text "Account16",
			// the attribute's own name.
			_GetOrderStatus.GetOrderStatusRequestPackage.Account16.setStringValue( "Account16", row );
			// applyUpdates runs once, after all nine values have been set on the row.
			row.applyUpdates();
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "prepareVRPC", t );
		}
	}
}
