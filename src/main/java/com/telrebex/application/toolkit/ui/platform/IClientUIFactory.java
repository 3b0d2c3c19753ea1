/*
 * Platform-side services beyond widget creation: device family, identity and capability queries,
 * screen size and orientation, vibration, LED and barcode hardware, phone, radio, location and PIM
 * access, format and parser creation, resource loading, application UI creation and closing, math
 * functions and class lookup. Calls that depend on a particular application take its
 * UIApplication, and results come back as platform interfaces.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.bl.images.BundleReference;
import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.printer.ILinePrinter;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplication;
import com.telrebex.application.toolkit.ui.platform.location.ILocationManager;
import com.telrebex.application.toolkit.ui.platform.phone.IPhoneManager;
import com.telrebex.application.toolkit.ui.platform.pim.IPIM;
import com.telrebex.application.toolkit.ui.platform.radio.IRadioManager;
import com.telrebex.application.toolkit.ui.platform.secure.ISecureToken;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.clientvdsc.application.toolkit.INumberFormat;
import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.io.OutputStream;

public interface IClientUIFactory
{
	public ILinePrinter getLinePrinter();

	public IPIM getPIM();
	
	/**
	 * Vibration and the LED are each switched by a pair of calls that take no duration argument.
	 */
	public void vibrateOn();

	public void vibrateOff();

	public void ledOn();

	public void ledOff();

	/**
	 * Position is 0 for today, 1 for tomorrow, etc.
	 */
	public IDate getNextDate(int position);

	/**
	 * Device families are tested by separate boolean queries, while the manufacturer, device,
	 * software and platform getters below return free text.
	 */
	public boolean isAndroid();
	
	public boolean isIPhone();

	public boolean isIPad();
	
	public boolean isIPodTouch();
	
	public boolean isBlackberry();

	public boolean isWindowsMobile();

	public boolean isJavaDesktop();

	public boolean isNetDesktop();
	
	public String getManufacturerName();

	public String getDeviceName();

	public String getSoftwareVersion();

	public String getPlatformVersion();

	public ILocationManager getLocationManager();

	public int getScreenHeight();

	public int getScreenWidth();

	public ISecureToken createSecureToken(String proposition, String part);

	public IRadioManager getRadioManager();

	public void url(String address);

	public void backgroundRun(IBackgroundRunnable r, Object parameter);

	public String barcode();

	/**
	 * Number formats are built from an int type plus string parameters, date-time formats from an
	 * int type only, and text-component formats from either an int type or a format string.
	 */
	public INumberFormat createNumberFormat(int type, String[] params);

	public IFormat createTextComponentFormat(int type);
	
	public IFormat createDateTimeFormat(int type);
	
	public IFormat createTextComponentFormat(String format);

	public ContainerStyle getNativeContainerStyle();

	public IPhoneManager getPhoneManager();

	public boolean hasPhotoCamera();

	public boolean hasVideoCamera();

	public void call(String phoneNumber);

	public void composeSMS(String phoneNumber, String message);

	public void email(String to, String subject, String body);

	/**
	 * Resource-based sounds and images are resolved against the UIApplication passed in; an image
	 * named by a BundleReference is obtained by calling resolveBundle and then
	 * createImageFromBundle.
	 */
	public ISoundEffect createSoundEffectFromResource(UIApplication application, String resourcePath);

	public IImage createImageFromResource(UIApplication application, String resourceName);
	
	public IMemoryImage createMemoryImage(int width, int height);
	
	public IImage createImageFromBytes(UIApplication application, byte[] data);
	
	public ImageBundle resolveBundle(BundleReference reference);
	
	public IImage createImageFromBundle(ImageBundle bundle, String imageName);

	public IApplicationUI createApplicationUI(UIApplication application);

	/**
	 * Closing takes the same application together with the IApplicationUI that createApplicationUI
	 * returned for it.
	 */
	public void closeApplicationUI(UIApplication application, IApplicationUI ui);

	/**
	 * The barcode device has explicit start and stop calls, while barcode() above returns its
	 * result as a String.
	 */
	public void initializeBarcodeDevice();
	
	public void stopBarcodeDevice();

	public String[] words(String text);

	public String getEmailFromAddress();

	public void shutdown(UIApplication application);

	public IFontMetrics getFontMetrics();

	public IContentReference resolveContentResourceReference(UIApplication application, String resourceURI, String shortName);

	public void initializeNativeStyle(VisualStyle visualStyle);

	/**
	 * Trigonometric, root, power and rounding math go through the factory; round returns a double,
	 * and this interface fixes no angle unit.
	 */
	public double sin(double angle);
	
	public double cos(double angle);
	
	public double tan(double angle);
	
	public double atan(double val);
	
	public double sqrt(double val);
	
	public double pow(double value, double power);
	
	public double round(double value);

	public boolean showMap(String latitude, String longitude, String name, String address, String label);
	
	public boolean playMovie(String url);
	
	public IXMLParser createParser();
	
	public String getSystemPropertyValue(String property);

	public String[] getApplicationList();

	public String getBrowserUserAgent();

	public int runApplication(String application, String[] args);

	public IMessagingApplication getMessagingApplication(UIApplication messagingApplication);

	public boolean save(OutputStream stream, IImage image);

	public boolean hasTouchScreen();

	public int getScreenOrientation();

	public boolean hasRequiredPermissions();

	/**
	 * A failed lookup surfaces as the toolkit's own ClassNotFoundException rather than the
	 * java.lang one, so catch clauses must name that type.
	 */
	public IClass findClass(UIApplication application, String className) throws com.telrebex.common.toolkit.bl.ClassNotFoundException;
}
