/*
 * Wraps a single string Value, plus v_vms_key_attr_, from the GetChart reply. Construction leaves
 * both fields null until _ImageType_ binds them to the request.
 */
package TelraTra.VRPC.GetChart.Reply.ImageType;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ImageType_ extends VRPCOutputDataObject {

    public ImageType_(VRPCRequest request, String name) {
        super(request, name);
    }

    public ImageType_ _D_ImageType_() {
        return this;
    }

    public GetChart_ _GetChart;

    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    /**
     * Sets _GetChart by casting getRequest(), then names each attribute after its field. Any
     * failure becomes a VScriptRuntimeException tagged _ImageType_.
     */
    public ImageType_ _ImageType_() {
        try {
            _GetChart = (GetChart_)getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_ImageType_", e);
        }
    }
}
