/*
 * Builds the mobile request layer of the update-device-registration call. After the initializer
 * stores the owning request and creates the UpdateDeviceRegistrationRequestPackage attribute,
 * prepareVRPC adds a row to the request's UpdateDeviceRegistrationMobileRequest object. That row's
 * single value is the text "UpdateDeviceRegistrationRequestPackage", the same name as the request
 * field holding the package object. Any throwable is rethrown as VScriptRuntimeException carrying
 * the method name.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationMobileRequest;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateDeviceRegistrationMobileRequest_ extends VRPCInputDataObject

{

    public UpdateDeviceRegistration_ _UpdateDeviceRegistration;

    public StringAttribute UpdateDeviceRegistrationRequestPackage;

    public StringAttribute v_vms_key_attr_;




    public UpdateDeviceRegistrationMobileRequest_ (

        VRPCRequest request, String former )

    {

        super ( request, former );

    }

    public UpdateDeviceRegistrationMobileRequest_ _D_UpdateDeviceRegistrationMobileRequest_ ()

    {

        return this;

    }

    /**
     * Must run before prepareVRPC: until it does, _UpdateDeviceRegistration is null and
     * prepareVRPC fails with a wrapped NullPointerException.
     */
    public UpdateDeviceRegistrationMobileRequest_ _UpdateDeviceRegistrationMobileRequest_ ()

    {

        try

        {

            _UpdateDeviceRegistration = ((UpdateDeviceRegistration_) getRequest() );

            UpdateDeviceRegistrationRequestPackage = new StringAttribute ( this, "UpdateDeviceRegistrationRequestPackage" );

            v_vms_key_attr_ = new StringAttribute (

                this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable t ) {

            throw new VScriptRuntimeException (

                "_UpdateDeviceRegistrationMobileRequest_", t );

        }

    }



	public void prepareVRPC()

	{

		try {

        // VScript Code Begin

        DataRow ldr_UpdateDeviceRegistrationMobileRequest = _UpdateDeviceRegistration.UpdateDeviceRegistrationMobileRequest.getNewRow();

        // Stores a literal name, not data copied from the package object.
        _UpdateDeviceRegistration.UpdateDeviceRegistrationMobileRequest.UpdateDeviceRegistrationRequestPackage.setStringValue( "UpdateDeviceRegistrationRequestPackage", ldr_UpdateDeviceRegistrationMobileRequest );

        // Runs last, once the attribute value is on the row.
        ldr_UpdateDeviceRegistrationMobileRequest.applyUpdates();



        // VScript Code End

    	} catch ( Throwable t ) {

        	throw new VScriptRuntimeException ( "prepareVRPC", t );

    	}

    }

}
