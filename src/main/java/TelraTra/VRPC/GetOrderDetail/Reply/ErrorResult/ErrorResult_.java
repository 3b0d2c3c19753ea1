/*
 * Holds the attributes of one error entry in the GetOrderDetail reply: behavior, field name,
 * level, message and a key. _ErrorResult_ must be called after the constructor, to create these
 * fields and bind _GetOrderDetail to the owning request; before that every field is null.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.ErrorResult;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject
{
   public ErrorResult_(VRPCRequest pRequest, String pName)
   {
      super(pRequest, pName);
   } // ErrorResult_(VRPCRequest pRequest, String pName)

   /**
    * There is nothing to undo, since this object registers no listener.
    */
   public ErrorResult_ _D_ErrorResult_()
   {
      return this;
   } // _D_ErrorResult_()

   public ErrorResult_ _ErrorResult_()
   {
      try {
         // If the owning request is of another type, this cast throws, and the error is rethrown
         // as a VScriptRuntimeException named "_ErrorResult_".
         _GetOrderDetail = (GetOrderDetail_)getRequest();
         Behavior = new StringAttribute(this, "Behavior");
         FieldName = new StringAttribute(this, "FieldName");
         Level = new StringAttribute(this, "Level");
         Message = new StringAttribute(this, "Message");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_ErrorResult_", t);
      } // try
   } // _ErrorResult_()

   public GetOrderDetail_ _GetOrderDetail;
   public StringAttribute Behavior;
   public StringAttribute FieldName;
   public StringAttribute Level;
   public StringAttribute Message;
   public StringAttribute v_vms_key_attr_;
} // class ErrorResult_
