/*
 * Declares five text attributes and a key attribute on a reply data object bound to the
 * GetMarketNewsStory_ request, and builds a data query over that key. _Content_ must run before
 * content() or getStoryContent(), because the query uses v_vms_key_attr_, which is null until
 * then.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.Content;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Content_ extends VRPCOutputDataObject {

  public StringAttribute ContentType;
  public StringAttribute FixedTextNode;
  public StringAttribute StrongTextParts;
  public StringAttribute TableNode;
  public StringAttribute TextParts;
  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public Content_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  public Content_ _D_Content_() {
    return (this);
  }

  public Content_ _Content_() {
    try {
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.ContentType = new StringAttribute(this, "ContentType");
      this.FixedTextNode = new StringAttribute(this, "FixedTextNode");
      this.StrongTextParts = new StringAttribute(this, "StrongTextParts");
      this.TableNode = new StringAttribute(this, "TableNode");
      this.TextParts = new StringAttribute(this, "TextParts");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_Content_", e);
    }
  }

  /**
   * Passes an empty constraint array, v_vms_key_attr_ and true to createDataQuery, so the key
   * attribute and the flag are all the query is given.
   */
  public DataQuery content() {
    try {
      DataConstraint constraints[] = new DataConstraint[] {
      };
      return (createDataQuery(constraints, this.v_vms_key_attr_, true));
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("content", e);
    }
  }

  /**
   * Delegates to content(). A failure there arrives already wrapped and is wrapped again under
   * this method's name.
   */
  public DataQuery getStoryContent() {
    try {
      return (this.content());
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("getStoryContent", e);
    }
  }

}
