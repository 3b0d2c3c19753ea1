/*
 * Supplies the top-level update-device-registration request input. Its initializer caches the
 * owning request as UpdateDeviceRegistration_ and binds the UpdateDeviceRegistrationRequest and
 * v_vms_key_attr_ attributes. prepareVRPC then adds one row to the request's
 * UpdateDeviceRegistrationRequest_ object, sets UpdateDeviceRegistrationRequest to a fixed literal
 * and applies the row. Both methods turn any throwable into a VScriptRuntimeException named after
 * the method.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationRequest;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateDeviceRegistrationRequest_ extends VRPCInputDataObject

{

    public UpdateDeviceRegistration_ _UpdateDeviceRegistration;

    public StringAttribute UpdateDeviceRegistrationRequest;

    public StringAttribute v_vms_key_attr_;




    public UpdateDeviceRegistrationRequest_ (

        VRPCRequest request, String former )

    {

        super ( request, former );

    }

    public UpdateDeviceRegistrationRequest_ _D_UpdateDeviceRegistrationRequest_ ()

    {

        return this;

    }

    /**
     * If the request is of another type, the cast throws ClassCastException, which surfaces
     * wrapped and tagged "_UpdateDeviceRegistrationRequest_".
     */
    public UpdateDeviceRegistrationRequest_ _UpdateDeviceRegistrationRequest_ ()

    {

        try

        {

            _UpdateDeviceRegistration = ((UpdateDeviceRegistration_) getRequest() );

            UpdateDeviceRegistrationRequest = new StringAttribute ( this, "UpdateDeviceRegistrationRequest" );

            v_vms_key_attr_ = new StringAttribute (

                this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable t ) {

            throw new VScriptRuntimeException (

                "_UpdateDeviceRegistrationRequest_", t );

        }

    }



	public void prepareVRPC()

	{

		try {

        // VScript Code Begin

        DataRow ldr_UpdateDeviceRegistrationRequest = _UpdateDeviceRegistration.UpdateDeviceRegistrationRequest_.getNewRow();

        // Goes through the request's UpdateDeviceRegistrationRequest_ field, so the row belongs to
        // whatever object that field holds, which need not be this instance.
        _UpdateDeviceRegistration.UpdateDeviceRegistrationRequest_.UpdateDeviceRegistrationRequest.setStringValue("_", ldr_UpdateDeviceRegistrationRequest);

        // Called after the value is set, so the applied row carries it.
        ldr_UpdateDeviceRegistrationRequest.applyUpdates();



        // VScript Code End

    	} catch ( Throwable t ) {

        	throw new VScriptRuntimeException ( "prepareVRPC", t );

    	}

    }

}
