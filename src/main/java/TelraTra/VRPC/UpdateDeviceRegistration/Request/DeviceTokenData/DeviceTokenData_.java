/*
 * Holds the device token input for the update-device-registration call. An initializer binds this
 * object's string attributes and stores the owning request, and prepareVRPC then writes a caller's
 * token into a new row of the request's DeviceTokenData_ object. The initializer must run before
 * prepareVRPC, because prepareVRPC reads the request reference it stores. Any failure in either
 * method is rethrown as VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.DeviceTokenData;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeviceTokenData_ extends VRPCInputDataObject

{

    public UpdateDeviceRegistration_ _UpdateDeviceRegistration;

    public StringAttribute DeviceTokenCookie;

    public StringAttribute v_vms_key_attr_;




    public DeviceTokenData_ (

        VRPCRequest request, String former )

    {

        super ( request, former );

    }

    public DeviceTokenData_ _D_DeviceTokenData_ ()

    {

        return this;

    }

    /**
     * Casts the owning request to UpdateDeviceRegistration_ and creates attributes named after
     * their fields, then returns this so it can be chained after the constructor.
     */
    public DeviceTokenData_ _DeviceTokenData_ ()

    {

        try

        {

            _UpdateDeviceRegistration = ((UpdateDeviceRegistration_) getRequest() );

            DeviceTokenCookie = new StringAttribute ( this, "DeviceTokenCookie" );

            v_vms_key_attr_ = new StringAttribute (

                this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable t ) {

            throw new VScriptRuntimeException (

                "_DeviceTokenData_", t );

        }

    }



	/**
	 * An empty token is stored as null: "" becomes null, while null and "abc" pass through
	 * unchanged.
	 */
	public void prepareVRPC(String d_deviceToken)

	{

		try {

        // VScript Code Begin

        String l_deviceToken = (((d_deviceToken != null) && (d_deviceToken.length () == 0)) ? null : d_deviceToken);

        DataRow ldr_deviceToken = _UpdateDeviceRegistration.DeviceTokenData_.getNewRow();

        // Writes through the request's field rather than this object's attribute, so the token
        // goes to whatever object that field holds.
        _UpdateDeviceRegistration.DeviceTokenData_.DeviceTokenCookie.setStringValue ( l_deviceToken, ldr_deviceToken );

        // Called after the value is set, so the row is applied holding the token.
        ldr_deviceToken.applyUpdates();

        // VScript Code End

    	} catch ( Throwable t ) {

        	throw new VScriptRuntimeException ( "prepareVRPC", t );

    	}

    }

}
