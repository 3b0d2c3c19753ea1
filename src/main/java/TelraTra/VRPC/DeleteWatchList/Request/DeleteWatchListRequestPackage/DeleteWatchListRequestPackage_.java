/*
 * Creates and fills the DeleteWatchListRequestPackage input row, which carries the caller's
 * investor and watch list identifiers. _DeleteWatchListRequestPackage_ must run first to bind the
 * DeleteWatchList_ request and create the long and string attributes. prepareVRPC then converts
 * the account id from text to a long and writes both ids into one new row of the request's package
 * object.
 */
package TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListRequestPackage;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class DeleteWatchListRequestPackage_ extends VRPCInputDataObject
{
    public DeleteWatchList_ _DeleteWatchList;
    public LongAttribute InvestorId;
    public StringAttribute WatchListId;
    public StringAttribute v_vms_key_attr_;

    public DeleteWatchListRequestPackage_(VRPCRequest vrpcRequest,String name)
    {
        super(vrpcRequest,name);
    }

    /**
     * Skips all initialization, so calling prepareVRPC after only this method dereferences a null
     * _DeleteWatchList.
     */
    public DeleteWatchListRequestPackage_ _D_DeleteWatchListRequestPackage_()
    {
        return this;
    }

    public DeleteWatchListRequestPackage_ _DeleteWatchListRequestPackage_()
    {
        try
        {
            _DeleteWatchList = (DeleteWatchList_)getRequest();
            InvestorId = new LongAttribute(this, "InvestorId");
            WatchListId = new StringAttribute(this, "WatchListId");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("_DeleteWatchListRequestPackage_", _e);
        }
        return this;
    }

    /**
     * accountId is text and is converted with Platform.createLong, so an unparsable id throws
     * inside the try, and the caller sees only a VScriptRuntimeException named prepareVRPC.
     */
    public void prepareVRPC(String accountId,String wlId)
    {
        try
        {
            DataRow item = _DeleteWatchList.DeleteWatchListRequestPackage.getNewRow();
            //FILL THE DATA
           _DeleteWatchList.DeleteWatchListRequestPackage.InvestorId.setLongValue(Platform.createLong(accountId, false),item);
           // wlId is stored unchanged as a string; unlike the investor id, it is not converted.
           _DeleteWatchList.DeleteWatchListRequestPackage.WatchListId.setStringValue(wlId,item);
            //FINISH FILLING THE DATA
            item.applyUpdates();
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("prepareVRPC", _e);
        }
    }
}
