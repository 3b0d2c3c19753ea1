package com.telrebex.android.core.ui.factories;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.SmsManager;

import com.telrebex.android.core.ui.AndroidClient;
import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.FontMetricsImpl;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.MemoryImageImpl;
import com.telrebex.android.core.ui.XmlParserImpl;
import com.telrebex.android.core.ui.controls.BrowserControlImpl;
import com.telrebex.android.core.ui.location.LocationManagerImpl;
import com.telrebex.android.core.ui.media.SoundEffectImpl;
import com.telrebex.android.core.ui.messaging.MessagingApplicationImpl;
import com.telrebex.android.core.util.BackgroundExecutor;
import com.telrebex.android.core.util.formats.DateTimeFormat;
import com.telrebex.android.core.util.formats.TextFormat;
import com.telrebex.application.toolkit.bl.images.BundleReference;
import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.printer.ILinePrinter;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IApplicationUI;
import com.telrebex.application.toolkit.ui.platform.IBackgroundRunnable;
import com.telrebex.application.toolkit.ui.platform.IClientUIFactory;
import com.telrebex.application.toolkit.ui.platform.IContentReference;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IMemoryImage;
import com.telrebex.application.toolkit.ui.platform.ISoundEffect;
import com.telrebex.application.toolkit.ui.platform.IXMLParser;
import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplication;
import com.telrebex.application.toolkit.ui.platform.location.ILocationManager;
import com.telrebex.application.toolkit.ui.platform.phone.IPhoneManager;
import com.telrebex.application.toolkit.ui.platform.pim.IPIM;
import com.telrebex.application.toolkit.ui.platform.radio.IRadioManager;
import com.telrebex.application.toolkit.ui.platform.secure.ISecureToken;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.cldc2.core.platform.IClassImpl;
import com.telrebex.cldc2.core.platform.JavaOutputStream;
import com.telrebex.clientvdsc.application.toolkit.INumberFormat;
import com.telrebex.clientvdsc.application.toolkit.NumberFormat;
import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The deprecated platform calls used below are accepted on purpose. These are Build.VERSION.SDK,
 * the Notification LED fields and the no-argument constructor, and Vibrator.vibrate with a
 * pattern.
 */
@SuppressWarnings("deprecation")
public class UiFactory implements IClientUIFactory {

    /** Identifier that represents our LED notification */
    private static final int LED_NOTIFICATION_ID = 811297598;

    /**
     * The <code>atan</code> function returns the inverse tangent (in radians) of
     * <em>number</em>.
     * 
     * @param number
     *            A number.
     * @return The inverse tangent(in radians) of number. The range of
     *         return values is -pi/2 to pi/2.
     */
    public double atan(double number) {
        return Math.atan(number);
    }

    /**
     * Executes a <code>Runnable</code> through the <code>BackgroundExecutor</code>.
     * 
     * @param aRunnable
     *            The <code>Runnable</code> instance.
     * @param argument
     *            the <code>Argument</code> instance to pass to the
     *            <code>Runnable</code> instance.
     */
    public void backgroundRun(IBackgroundRunnable aRunnable, Object argument) {
        BackgroundExecutor.execute(aRunnable, argument);
    }

    /**
     * Barcode scanning is not available here.
     * 
     * @return always <code>null</code>.
     */
    public String barcode() {
        return null;
    }

    /**
     * This function places a call with the provided phone number on the
     * device.
     * 
     * @param phoneNumber
     *            Phone number to make the call to
     */
    public void call(String phoneNumber) {
        // The number is appended unencoded, so it should already be a dialable string. ACTION_CALL
        // dials immediately and needs the CALL_PHONE permission, or startActivity throws
        // SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // This flag is required whenever the context behind AndroidClient is not an Activity. It
        // also starts the target in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AndroidClient.getInstance().startActivity(intent);
    }

    /**
     * Closes an application UI.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @param applicationUI
     *            the <code>IApplicationUI</code> instance.
     */
    public void closeApplicationUI(UIApplication application, IApplicationUI applicationUI) {
        ((ApplicationUI) applicationUI).close();
    }

    /**
     * Sends an SMS text message to the provided number.
     * 
     * @param phoneNumber
     *            Phone number to address the SMS to
     * @param message
     *            Text of the message
     */
    public void composeSMS(String phoneNumber, String message) {
        // With null sent and delivery intents, no send or delivery status reaches the caller. The
        // platform throws IllegalArgumentException for an empty number or empty text, and the
        // SEND_SMS permission is required.
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, null, null);
    }

    /**
     * Gets the trigonometric cosine of an angle.
     * 
     * @param number
     *            A number in radians.
     * @return The cosine of number. If number is &pi;<font
     *         size="1">/2</font> radians, the result is as close to 0 as
     *         possible. If <em>number</em> is positive infinity or negative
     *         infinity, the result is NaN.
     */
    public double cos(double number) {
        return Math.cos(number);
    }

    /**
     * Creates an application UI.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @return an <code>IApplicationUI</code> instance.
     */
    public IApplicationUI createApplicationUI(UIApplication application) {
        return new ApplicationUI(application);
    }

    /**
     * Creates an instance of <code>IDateFormat</code>.
     * 
     * @param kind
     *            the kind of date format, must be one of the values defined in
     *            <code>IDateFormat</code>.
     * @return the <code>IDateFormat</code> instance.
     */
    public IFormat createDateTimeFormat(int kind) {
        return new DateTimeFormat(kind);
    }

    /**
     * Gets an <code>IImage</code> object by its name; the image is loaded from
     * the drawable resources.
     * 
     * @param bundle
     *            the <code>ImageBundle</code> instance.
     * @param imageName
     *            the identifier associated to the image on the bundle.
     * @return an <code>IImage</code> object or null if not found.
     */
    public IImage createImageFromBundle(ImageBundle bundle, String imageName) {
        // The bundle is not consulted. The image name is looked up directly as a drawable
        // resource, and null is passed because the resource lookup does not use the application.
        return createImageFromResource(null, imageName);
    }

    /**
     * Creates an instance of <code>IImage</code> from an array of bytes.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @param bytes
     *            the binary representation of the image.
     * @return the <code>IImage</code> instance.
     */
    public IImage createImageFromBytes(UIApplication application, byte[] bytes) {
        // decodeByteArray returns null for data it cannot decode, and that null is wrapped as is.
        // A null array throws NullPointerException on bytes.length.
        return new ImageImpl(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /**
     * Creates an instance of <code>IImage</code> from a drawable resource.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @param resource
     *            the name of the drawable resource.
     * @return the <code>IImage</code> instance or null if the resource can't be
     *         found.
     */
    public IImage createImageFromResource(UIApplication application, String resource) {
        int iResourceId = 0;
        // getIdentifier returns 0 when no drawable has this name. The name must be the resource
        // name without a file extension.
        iResourceId = AndroidClient.getInstance().getResources().getIdentifier(resource, "drawable", AndroidClient.getInstance().getPackageName());

        // A missing resource yields null rather than an image wrapping a null bitmap.
        return iResourceId > 0 ? new ImageImpl(BitmapFactory.decodeResource(AndroidClient.getInstance().getResources(), iResourceId)) : null;
    }

    /**
     * Content resource references are not resolved here.
     * 
     * @param application
     *            the <code>Application</code> instance reference.
     * @param directory
     *            the directory to make the resource look for.
     * @param resource
     *            the content of the resource to look.
     * @return always <code>null</code>.
     */
    public IContentReference resolveContentResourceReference(UIApplication application, String directory, String resource) {

        return null;
    }

    /**
     * Creates an instance of <code>IMemoryImage</code>.
     * 
     * @param width
     *            the prefered width of the image.
     * @param height
     *            the prefered height of the image.
     * @return the <code>IMemoryImage</code> instance.
     */
    public IMemoryImage createMemoryImage(int width, int height) {
        return new MemoryImageImpl(width, height);
    }

    /**
     * Creates an instance of <code>INumberFormat</code>.
     * 
     * @param kind
     *            the kind of number format.
     * @param symbols
     *            the symbols to be used on the unit/currency format; ignored
     *            here.
     * @return the <code>INumberFormat</code> instance.
     */
    public INumberFormat createNumberFormat(int kind, String[] symbols) {
        // The symbols argument is not used, so unit and currency symbols come from NumberFormat
        // itself.
        return new NumberFormat(kind);
    }

    /**
     * Creates an instance of <code>IXMLParser</code>.
     * 
     * @return the <code>IXMLParser</code> instance.
     */
    public IXMLParser createParser() {
        return new XmlParserImpl();
    }

    /**
     * Secure tokens are not created here.
     * 
     * @param tokenAlias
     *            the alias/identifier of the token.
     * @param tokenPassword
     *            the token password used to protect the token.
     * @return always <code>null</code>.
     */
    public ISecureToken createSecureToken(String tokenAlias, String tokenPassword) {
        return null;
    }

    /**
     * Creates an <code>ISoundEffect</code> to playback audio of some resource.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @param resourceName
     *            the name of the audio resource.
     * @return an <code>ISoundEffect</code> instance that can be used to perform
     *         operations over the audio.
     */
    public ISoundEffect createSoundEffectFromResource(UIApplication application, String resourceName) {
        return new SoundEffectImpl(resourceName);
    }

    /**
     * Creates an instance of <code>IFormat</code>.
     * 
     * @param kind
     *            the kind of a format.
     * @return always <code>null</code>.
     */
    public IFormat createTextComponentFormat(int kind) {
        // Only the expression-based overload produces a format; the kind-based one returns null.
        return null;
    }

    /**
     * Creates an instance of <code>IFormat</code>.
     * 
     * @param expression
     *            the expression to create the instance.
     * @return the <code>IFormat</code> instance.
     */
    public IFormat createTextComponentFormat(String expression) {
        return new TextFormat(expression);
    }

    /**
     * This function opens up the email dialog and addresses the message to the
     * provided email address, and creates a message with the provided subject.
     * 
     * @param emailAddress
     *            Email address to address the email to.
     * @param subject
     *            The subject of the email.
     * @param message
     *            The body of the message.
     */
    public void email(String emailAddress, String subject, String message) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // Mail applications read EXTRA_EMAIL only as a String array, so the single address is
        // wrapped in one.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

        // This flag is needed here as in call(), since the activity is started outside an Activity
        // task.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AndroidClient.getInstance().startActivity(emailIntent);
    }

    /**
     * Finds the given class dynamically. Classes are found given their fully
     * qualified name, using the class loader of the application.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @param classname
     *            accepts String value to give the class fully qualified name
     * @return the <code>IClass</code> instance, or <code>null</code> if the
     *         class could not be loaded.
     */
    public IClass findClass(UIApplication application, String classname) throws com.telrebex.common.toolkit.bl.ClassNotFoundException {
        IClass iClass = null;
        try {
            // The class is loaded through the application's own class loader, so only classes
            // visible to that loader are found.
            Class classExt2 = application.getClass().getClassLoader().loadClass(classname);
            iClass = new IClassImpl(classExt2);
        }
        catch (Exception exception) {
            // class could not be loaded, null is returned
        }

        // Every failure in the try block ends here as null, including a null application, which
        // throws inside the try. The declared ClassNotFoundException is never raised from this
        // body.
        return iClass;
    }

    /**
     * Gets an array of applications currently loaded on the device.
     * 
     * @return always <code>null</code>.
     */
    public String[] getApplicationList() {
        return null;
    }

    /**
     * Returns a <code>String</code> containing a human-presentable version of
     * the device name.
     * 
     * <p>
     * Examples:
     * 
     * <ol>
     * <li>Samsung Galaxy Tab 10.1"</li>
     * <li>Apple iPhone</li>
     * <li>HTC Evo</li>
     * </ol>
     * 
     * @return A <code>String</code> containing a human-presentable device name.
     */
    public String getDeviceName() {
        return android.os.Build.MODEL;
    }

    /**
     * Returns a <code>String</code> containing a human-presentable version of
     * the user agent that the browser will be advertising itself as to outside
     * requests.
     * 
     * @return A <code>String</code> containing the requested information.
     */
    public String getBrowserUserAgent() {
        return BrowserControlImpl.getUserAgent();
    }

    /**
     * Returns the string form of the From: email address to display in messages.
     * 
     * @return always <code>null</code>.
     */
    public String getEmailFromAddress() {
        return null;
    }

    /**
     * Returns the <code>ILinePrinter</code> interface for the printer on the
     * device.
     * 
     * @return always <code>null</code>.
     */
    public ILinePrinter getLinePrinter() {
        return null;
    }

    /**
     * Returns a <code>String</code> containing a human-presentable version of
     * the manufacturer for the device.
     * 
     * <p>
     * Examples:
     * 
     * <ol>
     * <li>HTC</li>
     * <li>Samsung</li>
     * </ol>
     * 
     * @return A <code>String</code> containing the human-presentable version of
     *         the manufacturer for the device.
     */
    public String getManufacturerName() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * Gets the <code>IMessagingApplication</code>.
     * 
     * @param application
     *            the <code>UIApplication</code> instance.
     * @return an <code>IMessagingApplication</code> instance.
     */
    public IMessagingApplication getMessagingApplication(UIApplication application) {
        // The messaging application is a shared instance, whereas getLocationManager and
        // getFontMetrics build a new object on every call.
        return MessagingApplicationImpl.getInstance();
    }

    /**
     * Gets the native container style.
     * 
     * @return always <code>null</code>.
     */
    public ContainerStyle getNativeContainerStyle() {
        return null;
    }

    /** Returns IDate object for the user-scheduled "next" event; always null here. */
    public IDate getNextDate(int daysInFuture) {
        return null;
    }

    /**
     * Gets an instance of <code>IPIM</code> for the contacts.
     * 
     * @return always <code>null</code>.
     */
    public IPIM getPIM() {
        return null;
    }

    /**
     * Accesses the phone interface of the device.
     * 
     * @return always <code>null</code>.
     */
    public IPhoneManager getPhoneManager() {
        return null;
    }

    /**
     * Gets the platform location manager.
     * 
     * @return an <code>ILocationManager</code> instance.
     */
    public ILocationManager getLocationManager() {
        // A new manager is returned on each call, so state kept in one instance is not seen
        // through another.
        return new LocationManagerImpl();
    }

    /**
     * Gets the platform version of the device.
     * <p>
     * The return value is dependent on the current platform.
     * <ul>
     * <li>For CLDC/J2ME, this returns a <code>String</code> containing the
     * CLDC version (e.g., "1.10").
     * <li>For BlackBerry platforms, this returns a <code>String</code>
     * containing the platform version (e.g., "10.0.0.1135").
     * <li>For Windows Mobile platforms, this returns a <code>String</code>
     * containing the operating system version (e.g., "6.5").
     * <li>For Java Desktop, this returns the Java virtual machine version (e.g.
     * "1.6.0_18").
     * <li>For Apple iPhone/iPad/iPodTouch, this is the current iOS version.
     * <li>For .NET, this returns a <code>String</code> containing the .NET
     * Framework version (e.g. "3.5.30729.1").
     * </ul>
     * 
     * @return Returns a platform specific version representation in a
     *         <code>String</code> form.
     */
    public String getPlatformVersion() {
        // This is the API level as a string, such as "8", not the release name. The release name
        // comes from getSoftwareVersion.
        return Build.VERSION.SDK;
    }

    /**
     * No radio manager is provided, so callers receive null.
     */
    public IRadioManager getRadioManager() {
        return null;
    }

    /** Returns the screen height. */
    public int getScreenHeight() {
        return Display.getHeight();
    }

    /** Returns the screen orientation. */
    public int getScreenOrientation() {
        return Display.getOrientation();
    }

    /** Returns the screen width. */
    public int getScreenWidth() {
        return Display.getWidth();
    }

    /**
     * Returns a <code>String</code> containing a human-presentable version of
     * the software version for the device.
     * 
     * <p>
     * Examples:
     * 
     * <ol>
     * <li>2.2.1</li>
     * <li>10.2.0.4.33</li>
     * </ol>
     * 
     * @return A <code>String</code> containing the human-presentable version of
     *         the software version for the device.
     */
    public String getSoftwareVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Gets the system property value which matches the keyname.
     * 
     * @param keyName
     *            the system property key name.
     * 
     * @return always <code>null</code>.
     */
    public String getSystemPropertyValue(String keyName) {
        return null;
    }

    /**
     * The photo camera is reported as absent regardless of the device hardware.
     */
    public boolean hasPhotoCamera() {
        return false;
    }

    /** Returns whether the application has its required permissions; always true. */
    public boolean hasRequiredPermissions() {
        return true;
    }

    public boolean hasTouchScreen() {
        // Only finger and stylus screens count as touch. TOUCHSCREEN_NOTOUCH and
        // TOUCHSCREEN_UNDEFINED both give false.
        return (AndroidClient.getInstance().getResources().getConfiguration().touchscreen == Configuration.TOUCHSCREEN_FINGER || AndroidClient.getInstance().getResources().getConfiguration().touchscreen == Configuration.TOUCHSCREEN_STYLUS);
    }

    /**
     * The video camera is reported as absent regardless of the device hardware.
     */
    public boolean hasVideoCamera() {
        return false;
    }

    /**
     * Barcode support is absent, so initialization does nothing, matching barcode() returning
     * null.
     */
    public void initializeBarcodeDevice() {
    }

    /**
     * Initializes the native style of the device with values from a
     * <code>VisualStyle</code> instance; does nothing here.
     * 
     * @param iStyle
     *            the <code>VisualStyle</code> instance that defines the style to
     *            the native implementation.
     */
    public void initializeNativeStyle(VisualStyle iStyle) {

    }

    /**
     * Tells if the platform is android.
     * 
     * @return <code>true</code> if is Android, <code>false</code> otherwise.
     */
    public boolean isAndroid() {
        return true;
    }

    /**
     * Tells if the platform is blackberry (an handheld running RIM OS).
     * 
     * @return <code>true</code> if is blackberry, <code>false</code> otherwise.
     */
    public boolean isBlackberry() {
        return false;
    }

    /**
     * Tells if the platform is an iPhone (an handheld running iOS).
     * 
     * @return <code>true</code> if is an iPhone, <code>false</code> otherwise.
     */
    public boolean isIPhone() {
        return false;
    }

    /**
     * Tells if the platform is an iPad (a tablet running iOS).
     * 
     * @return <code>true</code> if on a iPad, <code>false</code> otherwise.
     */
    public boolean isIPad() {
        return false;
    }

    /**
     * Tells if the platform is an iPod Touch (an iPhone w/o phone but Touchscreen
     * and PIM).
     * 
     * @return <code>true</code> if is an iPod Touch, <code>false</code> otherwise.
     */
    public boolean isIPodTouch() {
        return false;
    }

    /**
     * Tells if the platform is a Java Desktop.
     * 
     * @return <code>true</code> if is a Java Desktop (JavaSE), <code>false</code>
     *         otherwise.
     */
    public boolean isJavaDesktop() {
        return false;
    }

    /** Tells if the platform is a .NET desktop (J#). */
    public boolean isNetDesktop() {
        return false;
    }

    /**
     * Only isAndroid reports true; every other platform check in this class returns false.
     */
    public boolean isWindowsMobile() {
        return false;
    }

    public void ledOff() {
        // Fetch out existing Notification system service
        NotificationManager mgr = (NotificationManager) AndroidClient.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an identifier that is not currently posted has no effect, so ledOff may be
        // called without a prior ledOn.
        mgr.cancel(LED_NOTIFICATION_ID);
    }

    public void ledOn() {
        // Fetch out existing Notification system service
        NotificationManager mgr = (NotificationManager) AndroidClient.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the LED notification
        Notification n = new Notification();
        n.ledARGB = 0xFFFF0000; // Intense Red
        // Without FLAG_SHOW_LIGHTS the LED colour and timing fields are ignored and the light does
        // not show.
        n.flags = Notification.FLAG_SHOW_LIGHTS;
        // With 250 ms on and 250 ms off, one blink cycle lasts 500 ms, which is two blinks per
        // second.
        n.ledOnMS = 250; // Set being on for 250ms
        n.ledOffMS = 250; // Set being off for 250ms

        // Send the LED notification
        mgr.notify(LED_NOTIFICATION_ID, n);
    }

    /**
     * Plays back a movie.
     * 
     * @param uri
     *            of the media file
     * @return <code>true</code> if playback started, <code>false</code>
     *         otherwise.
     */
    public boolean playMovie(String uri) {
        boolean bStatus = true;
        MediaPlayer mp = null;

        try {
            mp = new MediaPlayer();
            mp.setDataSource(uri);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            // prepare() is synchronous and blocks the calling thread until the source is ready,
            // which for a remote URI includes network access.
            mp.prepare();
            mp.start();
        }
        catch (Throwable ex) {

            Platform.printStackTrace(ex, true);
            if (mp != null) {
                mp.release();
            }
            // Any Throwable, whether a bad URI, an I/O error or an illegal state, is reported as
            // false. True only means start() was reached, not that playback finished.
            bStatus = false;
        }

        return bStatus;
    }

    /**
     * Returns the value of the first argument raised to the power of the
     * second.
     * 
     * @param numberHolderA
     *            The base.
     * 
     * @param numberHolderB
     *            The exponent.
     * 
     * @return numberHolderA raised to the power of numberHolderB.
     */
    public double pow(double numberHolderA, double numberHolderB) {
        return Math.pow(numberHolderA, numberHolderB);
    }

    /**
     * Resolves a <code>ImageBundle</code>.
     * 
     * @param bundleToResolve
     *            the <code>BundleReference</code> instance.
     * @return a <code>ImageBundle</code> instance or null if the bundle could
     *         not be resolved.
     */
    public ImageBundle resolveBundle(BundleReference bundleToResolve) {
        ImageBundle image = null;

        try {
            // The bundle class name is built from the package of the images object's class plus
            // "<name>.<name>_". For example, images class "a.b.Images" and bundle name "icons"
            // give "a.b.icons.icons_". That class must therefore sit in a subpackage named after
            // the bundle and have a public no-argument constructor.
            String className = bundleToResolve.getImages().getClass().getName();
            StringBuffer buffer = new StringBuffer(256);

            // If the images class name contains no '.', lastIndexOf returns -1 and substring
            // throws. Like any other failure in this block, that is caught, logged, and ends with
            // a null result.
            buffer.append(className.substring(0, className.lastIndexOf('.'))).append('.');
            buffer.append(bundleToResolve.getName()).append('.').append(bundleToResolve.getName()).append('_');

            Class resourceClass = Class.forName(buffer.toString());
            image = (ImageBundle) resourceClass.newInstance();
            // The bundle is initialized before it is returned, so callers always receive a ready
            // bundle or null, never an uninitialized instance.
            image.initialize();
        }
        catch (Throwable ex) {
            Platform.printStackTrace("Error loading bundle: " + bundleToResolve.getName(), ex, true);
        }

        return image;
    }

    /**
     * Rounds a number to the nearest whole number.
     * <p>
     * 
     * @param number
     *            A number to be rounded to the nearest whole number.
     * 
     * @return <em>number</em> rounded to the nearest whole number. If
     *         <em>number</em> is NaN, the result is 0.
     */
    public double round(double number) {
        // Math.round returns a long, widened back to double here. Halves round up: 2.5 gives 3.0
        // and -2.5 gives -2.0. Values beyond the long range clamp to Long.MAX_VALUE or
        // Long.MIN_VALUE.
        return Math.round(number);
    }

    /**
     * Runs another application on the device.
     * 
     * @param appName
     *            the name of the application to start.
     * @param arguments
     *            the list of arguments to pass to the application.
     * @return always <em>-1</em>, which represents an error.
     */
    public int runApplication(String appName, String[] arguments) {
        return -1;
    }

    /**
     * Displays a device map for the viewer to see where a particular address is.
     * <p>
     * 
     * @param street
     *            The street number, direction (N, S, E, W) and street
     * @param city
     *            The city the user should look for the address in.
     * @param state
     *            The state the user should look for the address in.
     * @param zip
     *            The zip code the user should look for the address in.
     * @param country
     *            The country the user should look for the address in.
     * @return a true/false for acceptance of request.
     */
    public boolean showMap(String street, String city, String state, String zip, String country) {
        // The 0,0 coordinates leave the location to the q= search text. Each part is
        // percent-encoded, so spaces become %20, and parts are joined by '+'. For example, "1 Main
        // St" and "Springfield" start as "geo:0,0?q=1%20Main%20St+Springfield+".
        StringBuffer buffer = new StringBuffer("geo:0,0?q=");
        buffer.append(Uri.encode(street)).append("+");
        buffer.append(Uri.encode(city)).append("+");
        buffer.append(Uri.encode(state)).append("+");
        buffer.append(Uri.encode(zip)).append("+");
        buffer.append(Uri.encode(country));

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
        AndroidClient.getInstance().startActivity(intent);
        // The result is true whenever startActivity returns. If no application handles the geo
        // URI, ActivityNotFoundException propagates instead of a false result.
        return true;
    }

    /**
     * Shutdowns the system by stopping the Android client.
     * 
     * @param application
     *            the <code>UIApplication</code> instance requesting the
     *            shutdown.
     */
    public void shutdown(UIApplication application) {
        // Shutdown stops the whole client, not only the requesting application, which is not used
        // here.
        AndroidClient.getInstance().stop();
    }

    /**
     * Gets the trigonometric sine of an angle.
     * 
     * @param number
     *            A number in radians.
     * 
     * @return The sine of number. If number is positive zero, result
     *         is then positive zero; if number is negative zero, result is
     *         then negative zero. If <em>number</em> is positive infinity or
     *         negative infinity, the result is NaN.
     */
    public double sin(double number) {
        return Math.sin(number);
    }

    /**
     * Returns the correctly rounded positive square root of a number.
     * <p>
     * 
     * @param number
     *            A number.
     * 
     * @return The square root of number. If <em>number</em> is NaN,
     *         the result is NaN. If <em>number</em> is less than zero, the
     *         result is NaN. If <em>number</em> is positive infinity, the
     *         result is positive infinity. If number is positive zero or
     *         negative zero, the result is the same as the argument.
     */
    public double sqrt(double number) {
        return Math.sqrt(number);
    }

    /**
     * Stopping does nothing, because no barcode device is ever started.
     */
    public void stopBarcodeDevice() {
    }

    /**
     * Gets the trigonometric tangent of an angle.
     * 
     * @param number
     *            A number in radians.
     * 
     * @return The tangent of number. If number is &pi;<font
     *         size="1">/4</font> radians, the result is as close to 1 as
     *         possible. If number is positive zero, result is positive
     *         zero; if number is negative zero, result is negative zero. If
     *         number is positive infinity or negative infinity, the result
     *         is NaN.
     */
    public double tan(double number) {
        return Math.tan(number);
    }

    /**
     * This function opens the provided destination URL in a viewer activity.
     * 
     * @param uri
     *            Full URL to open.
     */
    public void url(String uri) {
        // Uri.parse does not validate the text. If no installed application handles the URI,
        // startActivity throws ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AndroidClient.getInstance().startActivity(intent);
    }

    public void vibrateOff() {
        final Vibrator v = (Vibrator) AndroidClient.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // This cancels any vibration started by vibrateOn, whether the pattern is still running or
        // not.
        v.cancel();
    }

    public void vibrateOn() {
        final Vibrator v = (Vibrator) AndroidClient.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates off and on durations in milliseconds: wait 100, vibrate 500,
        // pause 1000, vibrate 1500. That is 3100 ms in all. A repeat index of -1 plays it once
        // without looping.
        v.vibrate(new long[] { 100, 500, 1000, 1500, }, -1);

    }

    /**
     * Splits a given string into a set of words.
     * 
     * @param text
     *            Unparsed text stream
     * @return always <code>null</code>.
     */
    public String[] words(String text) {
        return null;
    }

    public boolean save(OutputStream stream, IImage image) {
        if (image != null) {
            // PNG is lossless, so the quality argument 0 is ignored. The image must be an
            // ImageImpl, or the cast throws ClassCastException. The stream is wrapped but not
            // closed here.
            return ((ImageImpl) image).getImage().compress(Bitmap.CompressFormat.PNG, 0, new JavaOutputStream(stream));
        }
        else {
            return false;
        }
    }

    /**
     * A new metrics object is created on each call.
     */
    public IFontMetrics getFontMetrics() {
        return new FontMetricsImpl();
    }
}
