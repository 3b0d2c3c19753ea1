/*
 * Defines the reply data object that carries an error, with string attributes Behavior, FieldName,
 * Level, Message and v_vms_key_attr_. Construction passes the request and name up to the
 * superclass. _ErrorResult_ must then run to set _GetDeposit from the request and create every
 * attribute, since until then all of these fields are null.
 */
package TelraTra.VRPC.GetDeposit.Reply.ErrorResult;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute Behavior;
   public StringAttribute FieldName;
   public StringAttribute Level;
   public StringAttribute Message;
   public StringAttribute v_vms_key_attr_;

   public ErrorResult_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   /**
    * Only returns this. No field is created here, so it is no substitute for _ErrorResult_.
    */
   public ErrorResult_ _D_ErrorResult_()
   {
      return this;
   }

   /**
    * Each attribute is named exactly as its field, with this object as owner. A failed cast or any
    * other Throwable is wrapped in a VScriptRuntimeException named "_ErrorResult_".
    */
   public ErrorResult_ _ErrorResult_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         Behavior = new StringAttribute(this, "Behavior");
         FieldName = new StringAttribute(this, "FieldName");
         Level = new StringAttribute(this, "Level");
         Message = new StringAttribute(this, "Message");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_ErrorResult_", t);
      }
   }
}
