/*
 * Holds the request package input of the update-device-registration call: investor id, mobile
 * device information and registration type. The initializer stores the owning request and creates
 * one long and three string attributes. prepareVRPC then writes a row to the request's
 * UpdateDeviceRegistrationRequestPackage object. It converts the investor id from text, names
 * MobileDeviceRequestData as the device information and fixes the registration type before
 * applying the row. Every throwable is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationRequestPackage;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class UpdateDeviceRegistrationRequestPackage_ extends VRPCInputDataObject

{

    public UpdateDeviceRegistration_ _UpdateDeviceRegistration;

    /**
     * A long attribute, so string input has to be converted before it is stored.
     */
    public LongAttribute InvestorId;

    public StringAttribute MobileDeviceInformation;

    public StringAttribute RegistrationType;

    public StringAttribute v_vms_key_attr_;




    public UpdateDeviceRegistrationRequestPackage_ (

        VRPCRequest request, String former )

    {

        super ( request, former );

    }

    public UpdateDeviceRegistrationRequestPackage_ _D_UpdateDeviceRegistrationRequestPackage_ ()

    {

        return this;

    }

    public UpdateDeviceRegistrationRequestPackage_ _UpdateDeviceRegistrationRequestPackage_ ()

    {

        try

        {

            _UpdateDeviceRegistration = ((UpdateDeviceRegistration_) getRequest() );

            // The id is the only LongAttribute here; the other three fields are strings.
            InvestorId = new LongAttribute ( this, "InvestorId" );

            MobileDeviceInformation = new StringAttribute ( this, "MobileDeviceInformation" );

            RegistrationType = new StringAttribute ( this, "RegistrationType" );

            v_vms_key_attr_ = new StringAttribute (

                this, "v_vms_key_attr_" );

            return this;

        } catch ( Throwable t ) {

            throw new VScriptRuntimeException (

                "_UpdateDeviceRegistrationRequestPackage_", t );

        }

    }



	/**
	 * The id arrives as a string and is converted with Platform.createLong. Anything the
	 * conversion throws is wrapped and tagged "prepareVRPC", and since that happens before
	 * applyUpdates, the row is then never applied.
	 */
	public void prepareVRPC(String d_investorID)

	{

		try {

        // VScript Code Begin

        DataRow ldr_UpdateDeviceRegistrationRequestPackage = _UpdateDeviceRegistration.UpdateDeviceRegistrationRequestPackage.getNewRow();

        _UpdateDeviceRegistration.UpdateDeviceRegistrationRequestPackage.InvestorId.setLongValue( Platform.createLong(d_investorID, false), ldr_UpdateDeviceRegistrationRequestPackage );

        // This literal equals the name of the request field that holds the mobile device data
        // object.
        _UpdateDeviceRegistration.UpdateDeviceRegistrationRequestPackage.MobileDeviceInformation.setStringValue("MobileDeviceRequestData", ldr_UpdateDeviceRegistrationRequestPackage );

        _UpdateDeviceRegistration.UpdateDeviceRegistrationRequestPackage.RegistrationType.setStringValue("_", ldr_UpdateDeviceRegistrationRequestPackage);

        // Runs after all three values are set, so the row is applied with them together.
        ldr_UpdateDeviceRegistrationRequestPackage.applyUpdates();



        // VScript Code End

    	} catch ( Throwable t ) {

        	throw new VScriptRuntimeException ( "prepareVRPC", t );

    	}

    }

}
