/*
 * A named VSSC request on a project: it resolves its VSSC through the project's driver by name and
 * sends its input under a per-request UID. It then handles delivery, reply, bounce, failure and
 * timeout callbacks. Registered input and output data objects are bound by name when the input or
 * output container is first built. Bit flags in the send mode decide delivery confirmation,
 * whether a reply is needed, queueing until the server is available, and whether a reply appends
 * to, updates or replaces the output. Every callback fires a VSSCRequestEvent with a numeric code
 * through the project's event dispatch.
 */
package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.client.core.bl.datasource.MemoryRowSet;
import com.telrebex.client.core.bl.vssc.BaseVSSC;
import com.telrebex.client.core.bl.vssc.BaseVSSCInput;
import com.telrebex.client.core.bl.vssc.BaseVSSCOutput;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.clientvdsc.toolkit.bl.ArrayRowSet;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;
import com.telrebex.common.toolkit.bl.vssc.VSSCOutput;
import com.telrebex.common.toolkit.platform.Platform;

public class VSSCRequest extends ApplicationService implements VSSCDataRequestCallback {

  /**
   * Flags are combined with bitwise OR; the default mode is SEND_WHEN_SERVER_BECOMES_AVAILABLE |
   * UPDATE_OUTPUT_ON_REPLY = 4 | 16 = 20.
   */
  public final static int WITH_DELIVERY_CONFIRMATION = (1<<0);
  public final static int REPLY_IS_NOT_NEEDED = (1<<1);
  public final static int SEND_WHEN_SERVER_BECOMES_AVAILABLE = (1<<2);
  public final static int APPEND_OUTPUT_ON_REPLY = (1<<3);
  public final static String VSSC_REPLY_TIMEOUT = "VSSC_REPLY_TIMEOUT";

  private final String m_name;
  private final VSSCProject m_project;
  private final Array m_inputObjects;
  private final Array m_outputObjects;
  private BaseVSSCInput m_input;
  private BaseVSSCOutput m_output;
  private BaseVSSC  m_vssc;
  /**
   * Refers to UPDATE_OUTPUT_ON_REPLY declared below; that is legal because it is a compile-time
   * constant.
   */
  private int m_sendMode = SEND_WHEN_SERVER_BECOMES_AVAILABLE | UPDATE_OUTPUT_ON_REPLY;
  private final String m_uid;
  /**
   * Starts as this request; setCallbackRequest copies the other request's own m_callbackRequest,
   * so it follows that request's link rather than pointing at the request itself.
   */
  VSSCRequest     m_callbackRequest;
  public final static int UPDATE_OUTPUT_ON_REPLY =  (1<<4);

  private int m_replyTimeout;
  private boolean m_replyTimeoutSet;

  public VSSCRequest(VSSCProject project, String name) {
    m_name = name;
    m_project = project;
    m_inputObjects = new Array();
    m_outputObjects = new Array();
    // The UID ties invokeVSSC and cancelVSSC to this request.
    m_uid = Platform.toString(Platform.createUID());
    m_callbackRequest = this;
  }

  public final String getUID() {
    return m_uid;
  }

  /**
   * An explicit setReplyTimeout wins, even with 0; otherwise the project property
   * VSSC_REPLY_TIMEOUT is used, defaulting to 0.
   */
  public int getReplyTimeout() {
    return m_replyTimeoutSet ? m_replyTimeout : m_project.getProperties().getInt(VSSC_REPLY_TIMEOUT, 0);
  }

  public void setReplyTimeout(int replyTimeout) {
    m_replyTimeoutSet = true;
    m_replyTimeout = replyTimeout;
  }


  public int getSendMode() {
    return m_sendMode;
  }

  public void setSendMode(int sendMode) {
    m_sendMode = sendMode;
  }

  /**
   * Cancels by UID; fails with DataSourceException if the project is not opened, since getVSSC
   * needs the driver.
   */
  public final void destroy() throws DataSourceException {
    BaseVSSC vssc = getVSSC();
    vssc.cancelVSSC(m_uid);
  }

  final void addInputObject(VSSCInputDataObject dob) {
    m_inputObjects.add(dob);
  }

  final void addOutputObject(VSSCOutputDataObject dob) {
    m_outputObjects.add(dob);
  }

  public final void setCallbackRequest(VSSCRequest vsscrequest) {
    m_callbackRequest = vsscrequest.m_callbackRequest;
  }

  public final String getName() {
    return m_name;
  }

  public final VSSCProject getProject() {
    return m_project;
  }

  public final ProjectLog getLog() {
    return m_project.getLog();
  }

  /**
   * Resets the existing containers without discarding them, so bound data objects stay attached.
   */
  public final void reset() {
    if (m_output != null) {
      m_output.reset();
    }
    if (m_input != null) {
      m_input.reset();
    }
    clearError();
  }

  ArrayRowSet getRowSet(VSSCInputDataObject dob) throws DataSourceException {
    BaseVSSCInput input = getInput();
    return (ArrayRowSet)input.getRowSet(dob.getName());
  }

  ArrayRowSet getRowSet(VSSCOutputDataObject dob) throws DataSourceException {
    BaseVSSCOutput output = getOutput();
    return (ArrayRowSet)output.getRowSet(dob.getName());
  }

  DataRow getNewRow(VSSCInputDataObject dob) throws DataSourceException {
    BaseVSSCInput input = getInput();
    return input.getNewRow(dob.getName());
  }

  DataRow getNewRow(VSSCOutputDataObject dob) throws DataSourceException {
    BaseVSSCOutput output = getOutput();
    return output.getNewRow(dob.getName());
  }

  public final boolean hasData() throws  DataSourceException {
    BaseVSSCOutput output = getOutput();
    return output.hasData();
  }

  /**
   * Built once from the VSSC's input; only input objects registered by then are bound under their
   * names.
   */
  private BaseVSSCInput getInput() throws DataSourceException {
    if (m_input == null) {
      m_input = (BaseVSSCInput)getVSSC().getInput(); 
      int size = m_inputObjects.size();
      for (int i = 0; i < size; ++i) {
        VSSCInputDataObject dob = (VSSCInputDataObject)m_inputObjects.getElement(i);
        m_input.setVScriptObject(dob.getName(), dob);
      }
    }
    return m_input;
  }

  private BaseVSSCOutput getOutput() throws DataSourceException {
    if (m_output == null) {
      // The output container is created fresh for the VSSC rather than taken from it, and is
      // replaced again when a reply arrives with neither merge flag acted on.
      m_output = new BaseVSSCOutput(getVSSC());
      int size = m_outputObjects.size();
      for (int i = 0; i < size; ++i) {
        VSSCOutputDataObject dob = (VSSCOutputDataObject)m_outputObjects.getElement(i);
        m_output.setVScriptObject(dob.getName(), dob);
      }
    }
    return m_output;
  }

  private void fireRequestEvent(IRunnable runnable) {
    m_project._fireEvent(runnable);
  }

  /**
   * Catches every exception, reports it and returns false, so failures are read from the error
   * state.
   */
  public final boolean send(int sendMode) {
    boolean retval = false;
    try {
      clearError();
      retval = invokeVSSC(sendMode);
    } catch(Exception e) {
      reportError(e, "send");
    }
    return retval;
  }

  /**
   * Passes the configured getSendMode(), so its flags decide delivery confirmation and how a
   * reply is merged into the output.
   */
  public final boolean send() throws DataSourceException {
    return send(getSendMode());
  }

  private boolean invokeVSSC(int sendMode) throws DataSourceException {
    boolean withDeliveryConfirmation = (sendMode & WITH_DELIVERY_CONFIRMATION) != 0;
    // This flag is inverted: a reply is needed unless REPLY_IS_NOT_NEEDED is set. For mode 20 this
    // gives no confirmation, reply needed, and send when the server becomes available.
    boolean replyIsNeeded = (sendMode & REPLY_IS_NOT_NEEDED) == 0;
    boolean sendWhenServerBecomesAvailable = (sendMode & SEND_WHEN_SERVER_BECOMES_AVAILABLE) != 0; 
    BaseVSSCInput input = getInput();
    // Wrapping the input in VSSCRequestInput carries sendMode along so replyReceived can read it
    // back; this request is passed as the callback.
    return getVSSC().invokeVSSC(m_uid, new VSSCRequestInput(input, sendMode), this, 
                                withDeliveryConfirmation, replyIsNeeded, sendWhenServerBecomesAvailable, getReplyTimeout());
  }

  BaseVSSC getVSSC() throws DataSourceException  {
    if (m_vssc == null) {
      m_vssc = (BaseVSSC)m_project.getDriver().getVSSC(m_name);
    }
    return m_vssc;
  }

  /**
   * The mode is 0 when the input is not a VSSCRequestInput, so the reply then replaces the output.
   * Append is checked before update. Both merge only if an output already exists. For example,
   * with mode 20 and output rows already read, row set i of the reply updates row set i; if
   * nothing had built the output, the reply becomes the output instead.
   */
  public final void replyReceived(VSSCInput input_, VSSCOutput output_) throws DataSourceException  {
    int sendMode = 0;
    if (input_ instanceof VSSCRequestInput) {
     sendMode = ((VSSCRequestInput)input_).getSendMode();
    }
    BaseVSSCOutput output = (BaseVSSCOutput)output_;
    if ((sendMode & APPEND_OUTPUT_ON_REPLY) != 0 && m_output != null) {
      int size = m_outputObjects.size();
      for (int i = 0; i < size; ++i) {
        // Merging goes by index over the number of registered output objects, pairing the reply's
        // row set i with this output's row set i.
        m_output.append(i,(MemoryRowSet)output.getRowSet(i));
      }
    } else if ((sendMode & UPDATE_OUTPUT_ON_REPLY) != 0 && m_output != null) {
      int size = m_outputObjects.size();
      for (int i = 0; i < size; ++i) {
        m_output.update(i,(MemoryRowSet)output.getRowSet(i));
      }
    } else {
      m_output = output;
      int size = m_outputObjects.size();
      for (int i = 0; i < size; ++i) {
        VSSCOutputDataObject dob = (VSSCOutputDataObject)m_outputObjects.getElement(i);
        // Binding again is needed because the reply's output is a new container that has no data
        // objects attached yet.
        m_output.setVScriptObject(dob.getName(), dob);
      }
    }
    // Event codes: 0 sent, 1 delivered, 2 replyReceived, 3 bounced, 4 failed, 5 timeout.
    fireRequestEvent(new VSSCRequestEvent(this, 2, "replyReceived", 0, null));
  }

  public final void requestBounced(VSSCInput input_, int status) {
    // Dropping the output makes the next output access build an empty new container, and the next
    // reply replace rather than merge.
    m_output = null;
    fireRequestEvent(new VSSCRequestEvent(this, 3, "requestBounced", status, null));
  }

  public final void requestFailed(VSSCInput input_, String status) {
    m_output = null;
    fireRequestEvent(new VSSCRequestEvent(this, 4, "requestFailed", 0, status));
  }

  public void replyTimeout(VSSCInput input_) {
    m_output = null;
    fireRequestEvent(new VSSCRequestEvent(this, 5, "replyTimeout", 0, null));
  }

  public final void addListener(VSSCDataRequestListener listener) {
    addServiceListener(listener);
  }

  public final void removeListener(VSSCDataRequestListener listener) {
    removeServiceListener(listener);
  }

  /**
   * Events raised by the service base class are routed through the project's dispatch too.
   */
  protected void fireEvent(IRunnable event)  {
    fireRequestEvent(event);
  }

  public final void requestDelivered(VSSCInput input) {
    fireRequestEvent(new VSSCRequestEvent(this, 1, "requestDelivered", 0, null));
  }

  public final void requestSent(VSSCInput input) {
    fireRequestEvent(new VSSCRequestEvent(this, 0, "requestSent", 0, null));
  }

}
