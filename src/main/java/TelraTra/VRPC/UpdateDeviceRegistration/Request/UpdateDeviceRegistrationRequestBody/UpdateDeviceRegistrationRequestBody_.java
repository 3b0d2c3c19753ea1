/*
 * Fills the request body layer of the update-device-registration call. The initializer records the
 * owning request and creates the UpdateDeviceRegistrationMobileRequest attribute. prepareVRPC
 * relies on that recorded request: it adds a row to the request's
 * UpdateDeviceRegistrationRequestBody object holding the text
 * "UpdateDeviceRegistrationMobileRequest", which matches the name of the request field for the
 * mobile request object. Failures in both methods come out as VScriptRuntimeException.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationRequestBody;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateDeviceRegistrationRequestBody_ extends VRPCInputDataObject

{

    public UpdateDeviceRegistration_ _UpdateDeviceRegistration;

    public StringAttribute UpdateDeviceRegistrationMobileRequest;

    public StringAttribute v_vms_key_attr_;




    /**
     * Only hands request and former to the superclass; the attributes are created later by the
     * initializer.
     */
    public UpdateDeviceRegistrationRequestBody_ (

        VRPCRequest request, String former )

    {

        super ( request, former );

    }

    /**
     * Returns this unchanged and sets no fields.
     */
    public UpdateDeviceRegistrationRequestBody_ _D_UpdateDeviceRegistrationRequestBody_ ()

    {

        return this;

    }

    public UpdateDeviceRegistrationRequestBody_ _UpdateDeviceRegistrationRequestBody_ ()

    {

        try

        {

            _UpdateDeviceRegistration = ((UpdateDeviceRegistration_) getRequest() );

            UpdateDeviceRegistrationMobileRequest = new StringAttribute ( this, "UpdateDeviceRegistrationMobileRequest" );

            v_vms_key_attr_ = new StringAttribute (

                this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable t ) {

            throw new VScriptRuntimeException (

                "_UpdateDeviceRegistrationRequestBody_", t );

        }

    }



	public void prepareVRPC()

	{

		try {

        // VScript Code Begin

        DataRow ldr_UpdateDeviceRegistrationRequestBody = _UpdateDeviceRegistration.UpdateDeviceRegistrationRequestBody.getNewRow();

        // The stored value is a literal name; no data is read from the mobile request object.
        _UpdateDeviceRegistration.UpdateDeviceRegistrationRequestBody.UpdateDeviceRegistrationMobileRequest.setStringValue( "UpdateDeviceRegistrationMobileRequest", ldr_UpdateDeviceRegistrationRequestBody );

        // Applied only after the single attribute is set.
        ldr_UpdateDeviceRegistrationRequestBody.applyUpdates();



        // VScript Code End

    	} catch ( Throwable t ) {

        	throw new VScriptRuntimeException ( "prepareVRPC", t );

    	}

    }

}
