/*
 * Describes one row of the detail reply, a Label and Value keyed by a string key, plus two
 * attributes computed from that key: ID, the key parsed as an integer, and isEvenRow, whether that
 * integer is even. Their values are supplied by getCallbackValue, since the initializer registers
 * this object as listener on both; _D_DetailItem_ removes that registration and only works after
 * _DetailItem_. evenRows and oddRows query rows by the computed parity and pass ID to the query,
 * and the get variants delegate to them.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.DetailItem;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class DetailItem_ extends VRPCOutputDataObject implements DataSourceAttributeListener {
	
	public BooleanAttribute isEvenRow;
	public IntegerAttribute ID;
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute Label;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	public DetailItem_(VRPCRequest request, String name) {

		super(request, name);

	}

	/**
	 * Run before _DetailItem_, both fields are null and this throws the wrapped exception.
	 */
	public DetailItem_ _D_DetailItem_() {
		try {
			isEvenRow.setListener(null);
			ID.setListener(null);
		} catch (Throwable _$e) {
			throw new VScriptRuntimeException("_D_DetailItem_",
					_$e);
		}
		return this;
	}
	public DetailItem_ _DetailItem_() {
		try {
			_GetDetailQuote = (GetDetailQuote_) getRequest();
			Label = new StringAttribute(this, "Label");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			ID = new IntegerAttribute(this, "ID");
			isEvenRow = new BooleanAttribute(this, "isEvenRow");
			// Registering this object on both computed attributes is what lets getCallbackValue
			// below provide their values.
			isEvenRow.setListener(this);
			ID.setListener(this);
			return this;
		} catch (Throwable _$e) {
			throw new VScriptRuntimeException(
					"_DetailItem_", _$e);
		}
	}
	/**
	 * Dispatches on attribute identity rather than name: only the two attributes created in
	 * _DetailItem_ are computed here, and every other attribute falls back to the parent.
	 */
	@Override
	public Object getCallbackValue(DataSourceAttribute attribute, DataRow row) {
		Object result = null;
		if (attribute == isEvenRow) {
			result = isEvenRow_getCallbackValue(row);
		}
		else {
			if (attribute == ID) {
				result = ID_getCallbackValue(row);
			}
			else {
				result = super.getCallbackValue(attribute, row);
			}
		}
		return result;
	}
	public DataQuery evenRows()
	{
		
		try
		{
			// Keeps rows whose computed parity is even, for example keys "0", "2" and "10"; ID is
			// given to createDataQuery together with true.
			DataConstraint[] whereClause = { new EQConstraint(isEvenRow , true) };
			return createDataQuery( whereClause, ID, true );
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "evenRows", _$e );
		}
		
	}
	public DataQuery getEvenRows()
	{
		
		try
		{
			return evenRows();
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "getEvenRows", _$e );
		}
	}
	public DataQuery getOddRows()
	{
		
		try
		{
			return oddRows();
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "getOddRows", _$e );
		}
	
	}
	public DataQuery oddRows()
	{
		
		try
		{
			DataConstraint[] whereClause = { new EQConstraint(isEvenRow , false) };
			return createDataQuery( whereClause, ID, true );
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "oddRows", _$e );
		}
		
	}
	/**
	 * Parses the row's key string, so key "12" yields Integer 12; a key that cannot be parsed
	 * throws and is wrapped here.
	 */
	public Object ID_getCallbackValue(DataRow row) {
		try {
			return Platform.createInteger(v_vms_key_attr_.getStringValue(row));
		} catch (Throwable _$e) {
			throw new VScriptRuntimeException(
					"ID_getCallbackValue", _$e);
		}
	}
	public Object isEvenRow_getCallbackValue(DataRow row) {
		try {
			int num = Platform.createInteger(v_vms_key_attr_
					.getStringValue(row)).intValue();

			// Java's remainder keeps the sign, so key "-3" gives -1, not 0, and counts as odd; key
			// "8" gives 0 and true.
			return Platform.createBoolean((num % 2) == 0);

		} catch (Throwable _$e) {
			throw new VScriptRuntimeException(
					"isEvenRow_getCallbackValue", _$e);
		}
	}
}
