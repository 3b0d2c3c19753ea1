/*
 * Wraps one named remote procedure call of a project: the input and output holders are built
 * lazily from the driver's VRPC and filled with the registered data objects, and a send passes a
 * bitmask of mode flags to that VRPC. The VRPC then calls back into this object. A reply replaces,
 * appends to or updates the output, and every callback fires a numbered VRPCRequestEvent through
 * the project. Input and output can also be saved and restored as named snapshots in a repository
 * whose URL is derived from the request name. A static cache shared by all instances maps each
 * request's UID to the request, but entries are added only through addToCache.
 */
package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.client.core.bl.datasource.MemoryRowSet;
import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.client.core.bl.vrpc.BaseVRPC;
import com.telrebex.client.core.bl.vrpc.BaseVRPCInput;
import com.telrebex.client.core.bl.vrpc.BaseVRPCOutput;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.clientvdsc.toolkit.bl.ArrayRowSet;
import com.telrebex.common.core.bl.datasource.RequestReplySerializer;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.FixedEncodableInput;
import com.telrebex.common.toolkit.bl.io.FixedEncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCRequest
		extends ApplicationService
		implements VRPCDataRequestCallback {

	// FIELDS ///////////////////////////////////////////////////////////////////

	public  static final String       VRPC_REPLY_TIMEOUT                = "VRPC_REPLY_TIMEOUT";

	/**
	 * Bit flags meant to be OR-ed into one send mode; for example WITH_DELIVERY_CONFIRMATION |
	 * APPEND_OUTPUT_ON_REPLY gives 9.
	 */
	public static final int            WITH_DELIVERY_CONFIRMATION       = 1;
	public static final int            REPLY_IS_NOT_NEEDED              = 2;
	public static final int            SEND_WHEN_SERVER_BECOMES_AVAILABLE=4;
	public static final int            APPEND_OUTPUT_ON_REPLY           = 8;
	public static final int            UPDATE_OUTPUT_ON_REPLY           = 16;

	/**
	 * Default mode 4: waits for the server, asks for no delivery confirmation, expects a reply,
	 * and replaces the output when the reply arrives.
	 */
	private int                        m_sendMode = SEND_WHEN_SERVER_BECOMES_AVAILABLE;
	/**
	 * Held in seconds, and used only once m_replyTimeoutSet is true.
	 */
	private int                        m_replyTimeout;
	private boolean                    m_replyTimeoutSet;

	private final String               m_name;

	private BaseVRPCInput              m_input;
	private BaseVRPCOutput             m_output;

	private final VRPCProject          m_project;
	/**
	 * Registration order matters: index i of m_outputObjects is paired with output row set i in
	 * the append and update loops of replyReceived.
	 */
	private final Array                m_inputObjects;
	private final Array                m_outputObjects;

	private final String               m_uid;

	/**
	 * Static, so it is shared by every request; an entry is removed only by destroy.
	 */
	private static final IHashtable s_cache = Platform.createHashtable();

	private BaseVRPC m_vrpc;

	private Repository m_repository;

	private String m_url;

	VRPCRequest m_callbackRequest;

	VRPCRequest m_payloadRequest;

	// UTILITY METHODS //////////////////////////////////////////////////////////

	public final String getUID(){ return m_uid; }

	/**
	 * The constructor does not call this, so a request is found by findInCache only after it has
	 * been added explicitly.
	 */
	public static void addToCache(VRPCRequest vrpcRequest){
		s_cache.putItem(vrpcRequest.m_uid, vrpcRequest );
	}

	public static VRPCRequest findInCache( String uid ){
		return (VRPCRequest)s_cache.getItem( uid );
	}

	/**
	 * Result is in seconds; until a setter is called it falls back to the project property
	 * VRPC_REPLY_TIMEOUT, defaulting to 0.
	 */
	public int getReplyTimeout(){
		return m_replyTimeoutSet ? m_replyTimeout : m_project.getProperties().getInt( VRPC_REPLY_TIMEOUT, 0 );
	}

	public void setReplyTimeout( int minutes){
		m_replyTimeoutSet = true;
		// Stored as seconds, so setReplyTimeout(2) stores 120.
		m_replyTimeout = minutes * 60;
	}
	public void setReplyTimeout( int minutes, int seconds){
		m_replyTimeoutSet = true;
		// For example, setReplyTimeout(1, 30) stores 90 seconds.
		m_replyTimeout = minutes * 60 + seconds;
	}

	public int getSendMode(){
		return m_sendMode;
	}

	public void setSendMode(int sendMode){
		m_sendMode = sendMode;
	}

	// METODI ///////////////////////////////////////////////////////////////////

	public VRPCRequest(VRPCProject project, String name){

		m_name = name;
		m_project = project;
		m_inputObjects = new Array();
		m_outputObjects = new Array();
		m_uid = Platform.toString(Platform.createUID());

		// Both links start out pointing at this request itself.
		m_payloadRequest = m_callbackRequest = this;
	}

	/**
	 * Cancels any pending call first, then drops the cache entry, then destroys the output and
	 * input; getInput may create an input here if none existed yet.
	 */
	public final void destroy() throws DataSourceException {
		getVRPC().cancelVRPC( getInput(), this);
		
		s_cache.remove( m_uid );

		if ( m_output != null )
			m_output.Destroy();
		m_output = null;

		if ( m_input != null )
			m_input.Destroy();
		m_input = null;
	}

	final void addInputObject ( VRPCInputDataObject object ) {
		m_inputObjects.add( object );
	}
	final void addOutputObject( VRPCOutputDataObject object ) {
		m_outputObjects.add( object );
	}

	public final void setCallbackRequest( VRPCRequest request){

		// Copies the other request's callback target rather than the request itself, so a chain of
		// links collapses to its final target.
		m_callbackRequest = request.m_callbackRequest;
	}

	public final VRPCRequest getPayloadRequest(){
		return m_payloadRequest;
	}

	public final String getName(){
		return m_name;
	}
	public final VRPCProject getProject(){
		return m_project;
	}
	public final ProjectLog getLog() {
		return m_project.getLog();
	}

	/**
	 * Keeps the existing holders and clears only their contents and the last error; holders that
	 * were never created are skipped.
	 */
	public final void reset(){

		if ( m_output != null )
			m_output.reset();
		if ( m_input != null )
			m_input.reset();
		clearError();
	}

	/**
	 * Row sets are looked up by the data object's name and cast to ArrayRowSet.
	 */
	ArrayRowSet getRowSet(VRPCInputDataObject o) throws DataSourceException  {
		return (ArrayRowSet)getInput().getRowSet(o.getName());
	}
	ArrayRowSet getRowSet(VRPCOutputDataObject o) throws DataSourceException {
		return (ArrayRowSet)getOutput().getRowSet(o.getName());
	}
	DataRow getNewRow(VRPCInputDataObject o) throws DataSourceException  {
		return getInput().getNewRow(o.getName());
	}
	DataRow getNewRow(VRPCOutputDataObject o) throws DataSourceException {
		return getOutput().getNewRow(o.getName());
	}
	public final boolean hasData() throws DataSourceException {
		return getOutput().hasData();
	}

	/**
	 * Created on first use: the VRPC supplies the input, and each registered input object is
	 * attached under its own name.
	 */
	private BaseVRPCInput getInput() throws DataSourceException {
		if ( m_input == null ){
			m_input = (BaseVRPCInput) getVRPC().getInput();

			for ( int i=0, n=m_inputObjects.size(); i<n; i++ ){
				VRPCInputDataObject o = (VRPCInputDataObject)m_inputObjects.getElement(i);
				m_input.setVScriptObject( o.getName(), o );
			}
		}

		return m_input;
	}

	/**
	 * Created on first use around the VRPC; setOutput is used here, but no previous output exists
	 * at this point.
	 */
	private BaseVRPCOutput getOutput() throws DataSourceException {
		if ( m_output == null ){
			setOutput( new BaseVRPCOutput( getVRPC() ));

			for ( int i=0, n=m_outputObjects.size(); i<n; i++ ){
				VRPCOutputDataObject o = (VRPCOutputDataObject)m_outputObjects.getElement(i);
				m_output.setVScriptObject( o.getName(), o );
			}

		}
		return m_output;
	}

	private void fireRequestEvent( IRunnable event ){
		m_project._fireEvent( event );
	}

	/**
	 * Returns the result of invoking the VRPC, or false if an error occurred.
	 */
	public final boolean send( int sendMode ) {
		// Clears the previous error first; any exception is reported under the name "send" and
		// turned into a false result.
		try {

			clearError();
			return invokeVRPC( sendMode );

		}catch ( Exception ex ){

			reportError( ex, "send" );

			return false;
		}

	}	/**
	 * Sends with the configured getSendMode().
	 */
	public final boolean send() throws DataSourceException {
		return send( getSendMode() );
	}

	private boolean invokeVRPC(int sendMode) throws DataSourceException {

		// Decodes the flags; for example mode 6 (2|4) gives no confirmation, no reply and
		// wait-for-server.
		boolean withDeliveryConfirmation =  (sendMode & WITH_DELIVERY_CONFIRMATION) != 0;
		boolean sendReply=!((sendMode & REPLY_IS_NOT_NEEDED) != 0 );
		boolean sendWhenServerAvailable = (sendMode & SEND_WHEN_SERVER_BECOMES_AVAILABLE) != 0;


		// The input is wrapped together with sendMode so that replyReceived can read back the
		// append or update flags; this object is passed as the callback.
		return getVRPC().invokeVRPC( new VRPCRequestInput(getInput(),sendMode), this, withDeliveryConfirmation, sendReply, sendWhenServerAvailable, getReplyTimeout() );
	}

	BaseVRPC getVRPC() throws DataSourceException{
		// Resolved by name from the project's driver once, then reused.
		if ( m_vrpc == null )
			m_vrpc = (BaseVRPC) m_project.getDriver().getVRPC( m_name );
		return m_vrpc;
	}

	// VIRTUALRPCDATAREQUESTCALLBACK ////////////////////////////////////////////

	public final void replyReceived( VRPCInput input, VRPCOutput output ) throws DataSourceException {

		BaseVRPCOutput vrpcOutput = (BaseVRPCOutput) output;

		// An input that is not a VRPCRequestInput leaves the mode at 0, which falls through to the
		// replace branch.
		int sendMode = 0;

		if ( input instanceof VRPCRequestInput )
			sendMode = ((VRPCRequestInput)input).getSendMode();

		// Append is checked first, so a mode of 24 (8|16) appends. Both append and update need an
		// existing m_output; otherwise the reply replaces the output.
		if ( ((sendMode & APPEND_OUTPUT_ON_REPLY) != 0)&&(m_output!=null)) {

			int i,n;

			for ( i=0, n = m_outputObjects.size(); i<n; i++)
				m_output.append( i, (MemoryRowSet)vrpcOutput.getRowSet(i));

		}else if ( ((sendMode & UPDATE_OUTPUT_ON_REPLY) != 0)&&(m_output!=null)) {

			int i,n;

			for ( i=0, n = m_outputObjects.size(); i<n; i++)
				m_output.update( i, (MemoryRowSet)vrpcOutput.getRowSet(i));

		} else {

			// Replacing destroys the old output and attaches the output data objects to the new
			// one, the same way getOutput does.
			setOutput(vrpcOutput);

			for ( int i=0, n=m_outputObjects.size(); i<n; i++ ){
				VRPCOutputDataObject o = (VRPCOutputDataObject)m_outputObjects.getElement(i);
				vrpcOutput.setVScriptObject( o.getName(), o );
			}
		}

		// Event codes used here: 0 sent, 1 delivered, 2 reply received, 3 bounced, 4 failed, 5
		// timed out.
		fireRequestEvent( new VRPCRequestEvent( this, 2, "replyReceived", 0, null));
	}

	public final void requestBounced( VRPCInput input, int bounceReason ){
		// Discards the current output; the bounce reason travels as the event's integer argument.
		setOutput(null);
		fireRequestEvent( new VRPCRequestEvent( this, 3, "requestBounced", bounceReason, null));
	}

	public final void requestFailed( VRPCInput input, String ex ){
		setOutput(null);
		// The failure text travels as the event's last argument.
		fireRequestEvent( new VRPCRequestEvent( this, 4, "requestFailed", 0, ex));
	}

	public void replyTimeout( VRPCInput input ) {
		setOutput(null);
		fireRequestEvent( new VRPCRequestEvent( this, 5, "replyTimeout", 0,null));
	}

	public final void addListener(VRPCDataRequestListener l) {
		addServiceListener(l);
	}

	public final void removeListener(VRPCDataRequestListener l) {
		removeServiceListener(l);
	}

	// ApplicationService /////////////////////////////////////////////////////////////

	protected void fireEvent(IRunnable runnable) {
		// Routes ApplicationService events through the project, like the request's own events.
		fireRequestEvent(runnable);
	}

	public final void requestDelivered( VRPCInput input ){
		fireRequestEvent( new VRPCRequestEvent( this, 1, "requestDelivered", 0,null));
	}

	public final void requestSent( VRPCInput input ){
		fireRequestEvent( new VRPCRequestEvent( this, 0, "requestSent", 0,null));
	}

	// SNAPSHOT /////////////////////////////////////////////////////////////////

	private void initializeRepository() throws RepositoryServiceException
	{

		if ( m_repository == null ){
			
			m_url="file://"+m_name;
			
			Client client = (Client)m_project.getClient();
			
			m_repository = client.getRepositoryService().createRepository( m_url, client.getClientService().getUserCredentials());
			m_url += "/";
		}
	}

	private void load(RepositoryConnection connection) throws IOException, DataSourceException
	{
		FixedEncodableInput encodableInput = null;
		try{
			encodableInput = new FixedEncodableInput( connection.openInputStream() );

			// Clears the current contents before decoding. Input is decoded before output,
			// matching the order used by write.
			reset();

			RequestReply.fromArray( getInput(), RequestReplySerializer.decode( encodableInput ));
			RequestReply.fromArray( getOutput(), RequestReplySerializer.decode( encodableInput ));

		}finally{
			if ( encodableInput != null )
				encodableInput.close();
		}
	}
	private void write(RepositoryConnection connection) throws IOException, DataSourceException
	{
		FixedEncodableOutput encodableOutput = null;
		try{
			encodableOutput = new FixedEncodableOutput( connection.openOutputStream(false) );

			// Input is encoded first, then output, each sized by the number of registered data
			// objects.
			RequestReplySerializer.encode( BaseVRPC.toArray( getInput() , m_inputObjects.size()), encodableOutput);
			RequestReplySerializer.encode( BaseVRPC.toArray( getOutput() ,m_outputObjects.size()), encodableOutput);

		}finally{
			if ( encodableOutput != null )
				encodableOutput.close();
		}
	}

	// public methods //

	public void saveSnapshot(String snapshotName) throws IOException, RepositoryServiceException, RepositoryException, DataSourceException
	{
		RepositoryConnection connection = null;
		try
		{
			initializeRepository();

			// The connection is closed in finally even if write throws.
			connection = m_repository.create( m_url + snapshotName);

			write( connection );

		}
		finally
		{
			if ( connection != null )
				connection.close();
		}
	}


	public boolean loadSnapshot(String snapshotName) throws IOException, RepositoryServiceException, RepositoryException, DataSourceException
	{
		RepositoryConnection connection = null;
		try{

			initializeRepository();

			String url = m_url+snapshotName;

			// A missing snapshot returns false and leaves the current input and output untouched.
			if ( m_repository.exists( url )){

				connection = m_repository.open(url);
				load( connection );
				return true;
			}

			return false;

		}finally{

			if ( connection != null )
				connection.close();

		}
	}

	public List listSnapshots() throws RepositoryServiceException, RepositoryException
	{
		List list = new List();
		initializeRepository();
		RepositoryConnection[] connections = m_repository.list();

		if (connections!=null){

			int k=m_url.length();
			for ( RepositoryConnection connection : connections )
				list.add(connection.getUrl().substring(k));
		}

		return list;
	}

	public void removeAllSnapshots() throws RepositoryServiceException, RepositoryException {
		initializeRepository();
		// Clears the whole repository created for this request name.
		m_repository.removeAll();
	}
	public boolean hasSnapshot(String name)  throws RepositoryServiceException, RepositoryException{
		initializeRepository();

		return m_repository.exists( m_url+name);
	}
	
	public boolean removeSnapshot(String name)  throws RepositoryServiceException, RepositoryException{
		initializeRepository();

		return m_repository.remove( m_url+name);
	}

	/**
	 * The previous output is destroyed before it is replaced; passing null just discards it, as
	 * the failure callbacks do.
	 */
	private void setOutput(BaseVRPCOutput output){
		if ( m_output != null )
			m_output.Destroy();
		m_output = output;
	}
}
