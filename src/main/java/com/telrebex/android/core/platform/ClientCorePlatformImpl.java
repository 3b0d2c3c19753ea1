/*
 * Android implementation of the client core platform. It answers device, network and carrier
 * queries from a static application Context, and maps relative paths under the app's files
 * directory to file connections. It also builds formats, sockets, selectors, zlib streams and the
 * encryption manager, and resolves error strings from a lazily loaded bundle.
 * setApplicationContext must run before any method that uses the Context without a null check,
 * such as getDataStorageFactory, createConnection or createExternalConnection. Loggers added with
 * addLogger receive every stack trace passed to printStackTrace, and several factory methods
 * return null or throw NotImplementedPlatformException.
 */
package com.telrebex.android.core.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telrebex.android.core.platform.datastorage.DataStorageFactoryImpl;
import com.telrebex.android.core.platform.encryption.EncryptionManagerImpl;
import com.telrebex.android.core.platform.jzlib.ZInputStream;
import com.telrebex.android.core.platform.jzlib.ZOutputStream;
import com.telrebex.android.core.platform.log.AndroidLogURLFactory;
import com.telrebex.android.core.platform.socket.AndroidSocketOptions;
import com.telrebex.android.core.platform.socket.Network;
import com.telrebex.android.core.platform.socket.SelectorImpl;
import com.telrebex.android.core.platform.socket.SocketConnectionImpl;
import com.telrebex.cldc2.core.platform.CorePlatformImpl;
import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.cldc2.core.platform.JavaInputStream;
import com.telrebex.cldc2.core.platform.JavaOutputStream;
import com.telrebex.cldc2.core.platform.OutputStreamImpl;
import com.telrebex.client.core.platform.ClientCorePlatform;
import com.telrebex.client.core.platform.ClientRootProperties;
import com.telrebex.client.core.platform.push.ClientPushRegistrationCallback;
import com.telrebex.client.core.services.log.LogServiceImpl;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.bl.ClientException;
import com.telrebex.client.toolkit.bl.gps.GpsDeviceService;
import com.telrebex.client.toolkit.platform.PlatformLoader;
import com.telrebex.client.toolkit.platform.PlatformLogger;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.core.bl.datastream.DataStream;
import com.telrebex.clientvdsc.core.bl.strings.StringsBundle;
import com.telrebex.clientvdsc.core.bl.strings.StringsBundleException;
import com.telrebex.common.core.bl.PersistentObject;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.bl.datasource.config.ConfigStore;
import com.telrebex.common.core.bl.datastorage.DataStorageFactory;
import com.telrebex.common.core.bl.encryption.EncryptionLog;
import com.telrebex.common.core.bl.encryption.EncryptionManager;
import com.telrebex.common.core.bl.encryption.InvalidSignedKeyException;
import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.bl.io.StreamConnectionNotifier;
import com.telrebex.common.core.bl.repository.RepositoryMetaData;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.core.platform.AbstractConnection;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.ILocale;
import com.telrebex.common.toolkit.bl.ITimezone;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.NotImplementedPlatformException;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.PropertyNotFoundException;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.platform.IPlatformRequestHandle;
import com.telrebex.common.toolkit.services.ServiceFactory;

import java.io.File;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class ClientCorePlatformImpl extends CorePlatformImpl implements ClientCorePlatform {

    /**
     * Shared by all instances. It is set from the Android application and read by the storage,
     * network, telephony and resource methods.
     */
    private static Context s_context;
    
    /**
     * Name of the private SharedPreferences file that holds the generated device id.
     */
    private static final String PREFERENCES_NAME = "PREFERENCES";
    /**
     * Cached after the first build in getDeviceId, and stays null while no Context is set.
     */
    private String m_deviceId;    
    private String m_deviceType;
    /**
     * Created on the first addLogger call. While it is null, printStackTrace only prints to
     * standard error.
     */
    private IVector m_loggers; 

    /**
     * Volatile so that the double-checked lazy load in getBundle hands a fully assigned reference
     * to other threads.
     */
    private volatile StringsBundle m_errFormats;

    public static void setApplicationContext(Context appContext){
        s_context=appContext;
    }
    public static Context getApplicationContext(){
         return s_context;
    }    
    
    /**
     * Synchronized so that two concurrent callers cannot both create the vector and lose a logger.
     */
    public final synchronized void addLogger(PlatformLogger pl) {
        if (m_loggers == null) {
            m_loggers = createVector();
        }        
        m_loggers.addElement(pl);
    }

    public GpsDeviceService createGps() {
        return null;
    }

    public PlatformLoader createLoader() {
         throw new NotImplementedPlatformException("createLoader");
    }

    public RepositoryMetaData createRepositoryMetadata(RepositoryUpdateNotifier rootLocalName, String rootDirectory, Client client, String openResourceNotVersionedPlaceHolder) throws RepositoryException {
        //TODO implements repository
        return null;
    }

    public StreamConnectionNotifier createStreamConnectionNotifier(SocketOptions socketOptions) throws IOException {
        throw new NotImplementedPlatformException("createStreamConnectionNotifier");
    }

    /**
     * Picks the config file name from the application's properties: with a config name,
     * VDSC_CONFIG of that sub-group, otherwise the top-level CONFIG. Before ConfigStore decodes
     * the rest, a header is skipped: two longs, an int count, then count blocks of an
     * unsigned-short size plus that many bytes. For example, count 2 with sizes 3 and 5 skips
     * 16+4+5+7 = 32 bytes. Any exception is wrapped into ClientException.
     */
    public VDSCConfig getConfig(Client client, Application application, String config) throws ClientException {
        try {
            Properties properties = client.getPropertiesService().getProperties(application.getApplicationID(), true);
            String configName = config != null ? properties.getProperties(config, true).getStringWithCheck("VDSC_CONFIG") : properties.getStringWithCheck("CONFIG");
            DataStream dataStream = new DataStream(application, configName);
            dataStream.readLong();
            dataStream.readLong();
            int count = dataStream.readInt();
            for (int i = 0; i < count; i++) {
                int size = dataStream.readUnsignedShort();
                byte data[] = new byte[size];
                dataStream.read(data);
            } 
            ConfigStore cs = new ConfigStore();
            return (VDSCConfig) cs.read(dataStream);
        }catch(Exception ioe){
            throw ClientException.wrap(ioe, "getConfig", this);
        }
    }

    /**
     * Name of the operator the device is currently registered on, or null when there is no Context
     * or telephony service.
     */
    public String getCurrentNetworkCarrier() {
        String carrier = null;
        if( s_context != null) {
            TelephonyManager telephonyManager =(TelephonyManager)s_context.getSystemService(Context.TELEPHONY_SERVICE);
            if( telephonyManager != null) {
                carrier = telephonyManager.getNetworkOperatorName();
            }
        }
        return carrier;
    }

    public DataStorageFactory getDataStorageFactory(String rootPath) throws IOException {
        return new DataStorageFactoryImpl(s_context.getFilesDir().getAbsolutePath()+ File.pathSeparator);
    }

    public int getDefaultDataEncryptionType() {
        return 2;
    }

    /**
     * Returns null while no Context is set and nothing is cached; after that, the cached value.
     */
    public String getDeviceId() {
        if( m_deviceId==null && s_context != null) {
            String androidId = Settings.Secure.getString(s_context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if( androidId == null) {
                // Fixed fallback, used when secure settings report no id, so that a value is still
                // built.
                androidId = "0000000000000000";
            } else {
                //known issue: this ID is shared by many devices
                final String know_problematic_id = "9774d56d682e549c";
                if( androidId.equals(know_problematic_id)) {
                    //Generate a stable random device ID
                    SharedPreferences preferences = s_context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                    final String preference_device_id = "GENERATED_DEVICE_ID";
                    androidId = preferences.getString(preference_device_id, null);
                    if( androidId == null) {
                        SecureRandom secureRandom = new SecureRandom();
                        // setSeed adds the time to the generator's seed material rather than
                        // replacing it.
                        secureRandom.setSeed(System.currentTimeMillis());
                        // Hex of a random long with no leading zeros, e.g. -1 gives
                        // ffffffffffffffff.
                        androidId = Long.toHexString(secureRandom.nextLong());
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(preference_device_id, androidId);
                        // commit writes synchronously, so the id is stored before it is returned.
                        editor.commit();
                    }
                }
            }
        // Every id built here starts with "a:", e.g. a:ffffffffffffffff.
        m_deviceId = "a:"+androidId;
        }
        return m_deviceId;
    }

    /**
     * Built once and cached. For example, release 12 and model X1 give arm-google-android-12-X1,
     * and a null part is left out together with its dash.
     */
    public String getDeviceType() {
        if( m_deviceType==null) {
            m_deviceType = "arm-google-android";
            if( Build.VERSION.RELEASE != null) {
                 m_deviceType += "-"+Build.VERSION.RELEASE;
            }
            if( Build.MODEL != null) {
                m_deviceType += "-"+Build.MODEL;
            }
        }
        return m_deviceType;
    }

    /**
     * Same null rules as getCurrentNetworkCarrier, but reports the SIM operator name.
     */
    public String getHomeNetworkCarrier() {
        String carrier = null;
        if( s_context != null) {
            TelephonyManager telephonyManager =(TelephonyManager)s_context.getSystemService(Context.TELEPHONY_SERVICE);
            if( telephonyManager != null) {
                carrier = telephonyManager.getSimOperatorName();
            }
        }
        return carrier;
    }

    public int getMaxByteSegmentLength() {
        // 65024 doubled, i.e. 130048 bytes.
        return 65024*2 ;
    }

    public byte getPreferredCommCompressionType() {
        // Type 1 is the zlib branch handled by compressStream and decompressStream.
        return 1;
    }

    public PropertiesImpl getRootProperties(Client client, String rootPath, InputConnection connection) throws IOException {
        // Combines a read/write file connection for rootPath under the files directory with the
        // given input connection.
        return new ClientRootProperties(client.getLogService(), createConnection(rootPath), connection);
    }

    public ITimezone getTimezone() {
        return new ITimezoneImpl();
    }

    /**
     * Only the log service gets platform setup, and any other service name is ignored. The factory
     * must then be a LogServiceImpl, or the cast throws ClassCastException.
     */
    public void initializeServiceFactory(String service, ServiceFactory factory) {
        if ("LOGSERVICE".equals(service)) {
            LogServiceImpl lsi = (LogServiceImpl)factory;
            lsi.registerURLFactory(new AndroidLogURLFactory(lsi));
        }
    }

    public int getPushType() {
        return 1;
    }

    /**
     * No platform registration happens here. The callback is told synchronously that registration
     * succeeded, with null for its last two arguments, and no request handle is returned.
     */
    public IPlatformRequestHandle registerForPushNotification(byte[] pushid, ClientPushRegistrationCallback callback) {
         callback.pushNotificationRegistrationSucceeded(pushid, null, null);
         return null;
    }

    /**
     * Reports cancellation to the callback at once and returns no handle.
     */
    public IPlatformRequestHandle unregisterFromPushNotification(byte[] pushid, ClientPushRegistrationCallback callback) {
        callback.pushNotificationRegistrationCancelled(pushid);
        return null;
    }

    public boolean isNetworkAvailable() {
        return Network.isAvailable(s_context);
    }

    public boolean isWiFiAvailable() {
        return Network.getActiveNetworkType(s_context) == 2;
    }

    public boolean isNetworkSuspended() {
        return Network.isSuspended(s_context);
    }

    public InputConnection createResourceConnection(Object object, String string) throws IOException {
        return new ResourceConnectionImpl(s_context, string);
    }

    public com.telrebex.common.toolkit.bl.ILocale getLocale() {
         return new ILocaleImpl(Locale.getDefault());
    }

    /**
     * Orders null before any non-null string and treats two nulls as equal. For example, (null,
     * "a") gives -1, ("a", null) gives 1 and ("A", "a") gives 0.
     */
    public int compareStringsIgnoreCase(String string, String string1) {
    	 if( string == null) {
    	     return string1 == null ? 0 : -1;
    	 } else if( string1 == null ) {
    	     return 1;
    	 }
    	 return string.compareToIgnoreCase(string1);
    }

    public boolean compressWrappedException() {
        return true;
    }

    public IFormat createBooleanFormat(String ignored_string) {
         throw new NotImplementedPlatformException("createBooleanFormat");
    }

    /**
     * Joins the files directory and relPath with File.pathSeparator, the same rule
     * createDataConnection uses, so both name the same file for one relPath.
     */
    private String getLocalStoragePath(String relPath) {
        return s_context.getFilesDir().getAbsolutePath() + File.pathSeparator + relPath;
    }

    /**
     * Always opens read/write, so the result is a StreamConnectionImpl.
     */
    public Connection createConnection(String relPath) throws IOException {
        return createDataConnection(relPath, 3);
    }

    // access: 1 = read, 2 = write, 3 = read/write
    private Connection createDataConnection(String relPath, int access) throws IOException {
        AbstractConnection conn;
        String fullPath = s_context.getFilesDir().getAbsolutePath() + File.pathSeparator + relPath;
        // Codes outside 1 to 3 raise IOException; createConnection only ever passes 3.
        switch(access) {
        case 1:
            conn = new InputConnectionImpl(fullPath);
            break;
        case 2:
            conn = new OutputConnectionImpl(fullPath);
            break;
        case 3:
            conn = new StreamConnectionImpl(fullPath);
            break;
        default:
            throw new IOException("Inavalid connection type!");
        }
        return conn;        
    }

    public IFormat createCurrencyFormat(String string) {
        throw new NotImplementedPlatformException("createCurrencyFormat");
    }

    /**
     * When bln is true the format works in UTC; otherwise SimpleDateFormat keeps the default time
     * zone.
     */
    public IFormat createDateFormat(String string, boolean bln) {
        SimpleDateFormat format = new SimpleDateFormat(string);
        if( bln) { 
            TimeZone tz = TimeZone.getTimeZone("UTC");
            format.setTimeZone(tz);
        }
        return new IFormatImpl(format);
    }

    /**
     * The key files named by ROOT_KEY and AUTH_KEY are copied from bundled resources into local
     * storage if absent, and their local paths go to the manager. A missing property becomes
     * InvalidSignedKeyException.
     */
    public EncryptionManager createEncryptionManager(Log log, Properties properties) throws InvalidSignedKeyException, IOException {
        try {
            EncryptionManagerImpl em = new EncryptionManagerImpl(new EncryptionLog(log), 
                                                                 (byte) 6,
                                                                 (byte) 3,
                                                                 copyFromResourceIfNotFound(properties.getStringWithCheck("ROOT_KEY")),
                                                                 copyFromResourceIfNotFound(properties.getStringWithCheck("AUTH_KEY"))
                                                                 );
            return em;         
        } catch (PropertyNotFoundException propertyNotFoundException) {
            throw new InvalidSignedKeyException(propertyNotFoundException);
        } 
    }
    
    /**
     * Returns the local storage path for resource. It copies the same-named bundled resource there
     * in 4096-byte chunks only when no file exists yet, so an existing file is never overwritten.
     * Copy errors propagate, while close errors are only reported through printStackTrace.
     */
    private String copyFromResourceIfNotFound(String resource) throws IOException {
        String path = getLocalStoragePath(resource);
        File f = new File(path);
        if( !f.exists()) {
            InputStream is = null;
            OutputStream os = null;
            try {
                InputConnection resourceConnection = createResourceConnection(null, resource);
                is = resourceConnection.openInputStream();
                ExternalConnection externalConnection = createExternalConnection(resource);
                os = externalConnection.openOutputStream();
                byte[] data = new byte[4096];
                int l = is.read(data);
                while(l != -1) {
                    os.write(data, 0, l);
                    l = is.read(data);
                }
            } finally {
                // Each stream is closed in its own try, so a failed close of one does not skip the
                // other.
                try {
                    if( is != null) {
                        is.close();
                    }
                } catch (IOException e) { printStackTrace(e,true);   } 
                try {
                    if( os != null) {
                        os.close();
                    }
                } catch (IOException e) {  printStackTrace(e,true);   }    
            }
        }
        return path;
    }

    /**
     * Read/write connection under the files directory; the file is only created once an output
     * stream is opened.
     */
    public ExternalConnection createExternalConnection(String string) throws IOException {
        String path = getLocalStoragePath(string);
        return new StreamConnectionImpl(path);
    }

    public IFormat createFloatFormat(String pattern) {
        throw new NotImplementedPlatformException("createFloatFormat");
    }

    public IFormat createIntegerFormat(String pattern) {
        throw new NotImplementedPlatformException("createIntegerFormat");
    }

    public IFormat createMessageFormat(String pattern) {
        return new IFormatImpl(new MessageFormat(pattern));
    }

    public Selector createSelector(ILog log) throws IOException {
        return new SelectorImpl(log);
    }

    /**
     * The options must be AndroidSocketOptions, as built by parseSocketOptions, or the cast throws
     * ClassCastException.
     */
    public SocketConnection createSocketConnection(String connectionStr, int timeout, SocketOptions socketOptions) throws IOException {
        return new SocketConnectionImpl(s_context, connectionStr, timeout, (AndroidSocketOptions)socketOptions);
    }

    /**
     * Same UTC rule as createDateFormat.
     */
    public IFormat createTimeFormat(String pattern, boolean bln) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if( bln) { 
            TimeZone tz = TimeZone.getTimeZone("UTC");
            format.setTimeZone(tz);
        }
        return new IFormatImpl(format);
    }

    /**
     * Same UTC rule as createDateFormat.
     */
    public IFormat createTimestampFormat(String pattern, boolean bln) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if( bln) { 
            TimeZone tz = TimeZone.getTimeZone("UTC");
            format.setTimeZone(tz);
        }
        return new IFormatImpl(format);
    }

    // type 1 = zlib
    public InputStream decompressStream(InputStream bais, byte type) throws IOException {
        // Adapts the framework stream to a java.io stream for the zlib reader and wraps the result
        // back. Other types go to the superclass.
        if( type == 1) {
            return new InputStreamImpl(new ZInputStream(new JavaInputStream(bais), true));
        }
        return super.decompressStream(bais, type);
    }

    // type 1 = zlib, -1 = default compression level
    public OutputStream compressStream(OutputStream os, byte type) throws IOException {
        // Mirror of decompressStream for the write side; other types go to the superclass.
        if( type == 1) {
            return new OutputStreamImpl(new ZOutputStream(new JavaOutputStream(os), -1,true));
        }
        return super.compressStream(os, type);
    }

    /**
     * Loads the errorbundle_ strings once, using double-checked locking on this. If initialize
     * throws, the error is printed and the bundle is still cached, so loading is not retried and
     * later lookups use that bundle.
     */
    private StringsBundle getBundle() {
        if(m_errFormats == null) {
            synchronized(this) {
                if(m_errFormats == null) {
                    StringsBundle bundle = new StringsBundle(this, "errorbundle_", true);
                    try {
                        bundle.initialize(null);
                    }catch(StringsBundleException vse) {
                        m_errFormats = bundle;
                        System.err.println("Failed to load error bundle:"+vse.getError());
                        vse.printStackTrace();
                    }
                    m_errFormats = bundle;
                }
            }
        }
        return m_errFormats;
    }

    /**
     * Always starts with "(ERR=", the formatted code and ")", then appends the bundle text for key
     * Error_<code> when present; e.g. code 42 looks up Error_42. If the lookup throws, the error
     * is printed and only the prefix is returned.
     */
    public String getErrorString(int errCode, Object[] ignore) {
        StringBuffer buffer = new StringBuffer("(ERR=");
        buffer.append(StringTools.toErrorCodeString(errCode));
        buffer.append(')');
        try {
            StringsBundle errFormats = getBundle();
            if(errFormats != null ) {
                String err = errFormats.getString("Error_"+errCode, ignore);
                if( err != null) {
                    buffer.append(err);
                }
             }
        } catch(Exception ex) {
            System.err.println("Failed to read error: Error_"+errCode);
            ex.printStackTrace();
        }
        return buffer.toString();
    }

    public PersistentObject getPersistentObject(String string, boolean bln) throws IOException {
        return null;
    }

    public final int getDebugLevel(String string) {
        return 0;
    }

    /**
     * First index at or after startIndex whose char is not a digit, or -1. For example, ("12a3",
     * 0) gives 2 and ("123", 0) gives -1.
     */
    public int indexOfNonDigit(String string, int startIndex) {
        int length = string.length();
        for(int i = startIndex ; i < length; i++){
            if( !Character.isDigit(string.charAt(i))){
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as indexOfNonDigit, stopping at the first char that is not a letter.
     */
    public int indexOfNonLetter(String string, int startIndex) {
        int length = string.length();
        for(int i = startIndex ; i < length; i++){
            if( !Character.isLetter(string.charAt(i))){
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan, stopping at the first char that is neither a letter nor a digit.
     */
    public int indexOfNonLetterOrDigit(String string, int startIndex) {
        int length = string.length();
        for(int i = startIndex ; i < length; i++){
            char c = string.charAt(i);
            if( !Character.isDigit(c) && !Character.isLetter(c)){
                return i;
            }
        }
        return -1;
    }

    public SocketOptions parseSocketOptions(ILog log, Properties properties) throws IOException {
        return new AndroidSocketOptions(log, properties);
    }

    /**
     * Sends the formatted trace to each registered logger with the error flag, then also prints it
     * to standard error.
     */
    public void printStackTrace(Throwable throwable, boolean error) {
        if( m_loggers != null) {
            String as = toString(throwable);
            int size=m_loggers.size();
            for( int i = 0 ; i < size; i++) {
                PlatformLogger pl = (PlatformLogger)m_loggers.elementAt(i);
                pl.print(as, error);
            }
        }
        throwable.printStackTrace();
    }

}
