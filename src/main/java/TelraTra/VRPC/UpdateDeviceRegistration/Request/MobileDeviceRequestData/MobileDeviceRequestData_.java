/*
 * Fills the mobile device request data input of the update-device-registration call. The
 * initializer binds the DeviceTokenData string attribute and stores the owning request.
 * prepareVRPC needs that stored reference: it adds one row to the request's
 * MobileDeviceRequestData object, sets DeviceTokenData to a fixed value and applies the row.
 * Errors in either method are wrapped in VScriptRuntimeException.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.MobileDeviceRequestData;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class MobileDeviceRequestData_ extends VRPCInputDataObject

{

    public UpdateDeviceRegistration_ _UpdateDeviceRegistration;

    public StringAttribute DeviceTokenData;

    public StringAttribute v_vms_key_attr_;




    public MobileDeviceRequestData_ (

        VRPCRequest request, String former )

    {

        super ( request, former );

    }

    public MobileDeviceRequestData_ _D_MobileDeviceRequestData_ ()

    {

        return this;

    }

    /**
     * Returns this after setup so it can be chained after the constructor. A failed cast of
     * getRequest() is wrapped like any other error.
     */
    public MobileDeviceRequestData_ _MobileDeviceRequestData_ ()

    {

        try

        {

            _UpdateDeviceRegistration = ((UpdateDeviceRegistration_) getRequest() );

            DeviceTokenData = new StringAttribute ( this, "DeviceTokenData" );

            v_vms_key_attr_ = new StringAttribute (

                this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable t ) {

            throw new VScriptRuntimeException (

                "_MobileDeviceRequestData_", t );

        }

    }



	/**
	 * Takes no input, so every call writes the same literal into a fresh row.
	 */
	public void prepareVRPC()

	{

		try {

        // VScript Code Begin

        DataRow ldr_MobileDeviceRequestData = _UpdateDeviceRegistration.MobileDeviceRequestData.getNewRow();

        _UpdateDeviceRegistration.MobileDeviceRequestData.DeviceTokenData.setStringValue("_", ldr_MobileDeviceRequestData);

        // Applied only after DeviceTokenData is set on the row.
        ldr_MobileDeviceRequestData.applyUpdates();



        // VScript Code End

    	} catch ( Throwable t ) {

        	throw new VScriptRuntimeException ( "prepareVRPC", t );

    	}

    }

}
