/*
 * Exposes device and platform services to application code through static calls that forward every
 * request unchanged to an IClientUIFactory. The factory is looked up from CoreClientUIRegistry on
 * each call and is never cached, so the registry must hold a factory before any of these methods
 * run. The control and panel factories also come straight from that registry. The three network
 * queries go to ClientCorePlatformRegistry instead. The class keeps no state and adds no checks:
 * null results, return codes and exceptions reach the caller exactly as the factory produces them.
 */
package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.images.BundleReference;
import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.printer.ILinePrinter;
import com.telrebex.application.toolkit.ui.platform.IApplicationUI;
import com.telrebex.application.toolkit.ui.platform.IBackgroundRunnable;
import com.telrebex.application.toolkit.ui.platform.IClientUIFactory;
import com.telrebex.application.toolkit.ui.platform.IContentReference;
import com.telrebex.application.toolkit.ui.platform.IControlFactory;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IMemoryImage;
import com.telrebex.application.toolkit.ui.platform.IPanelFactory;
import com.telrebex.application.toolkit.ui.platform.ISoundEffect;
import com.telrebex.application.toolkit.ui.platform.IXMLParser;
import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplication;
import com.telrebex.application.toolkit.ui.platform.location.ILocationManager;
import com.telrebex.application.toolkit.ui.platform.phone.IPhoneManager;
import com.telrebex.application.toolkit.ui.platform.radio.IRadioManager;
import com.telrebex.application.toolkit.ui.platform.secure.ISecureToken;
import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.clientvdsc.application.toolkit.INumberFormat;
import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.io.OutputStream;

public class UIPlatform
{
   /**
    * Re-reads the registry on every call rather than keeping a copy, so a factory registered later
    * is used by the very next call.
    */
   private static IClientUIFactory getFactory()
   {
      return CoreClientUIRegistry.getClientUIFactory();
   }
   
   /**
    * Comes from the registry directly rather than through the client UI factory, so it does not
    * depend on getFactory.
    */
   public static IControlFactory getControlFactory()
   {
      return CoreClientUIRegistry.getControlFactory();
   }
   
   /**
    * Like the control factory, this is fetched directly from the registry on each call.
    */
   public static IPanelFactory getPanelFactory()
   {
	  return CoreClientUIRegistry.getPanelFactory();
   }
   
   /**
    * 
    * @param outputStream
    * @param image
    * @return true if success otherwise false
    */
   public static boolean save(final OutputStream outputStream, final IImage image)
   {
	   // The boolean is the factory's own result; nothing here retries or reports why a save
	   // failed.
	   return getFactory().save(outputStream, image);
   }
   
   /**
    * Create an IXMLParser
    * 
    * @return IXMLParser
    */
   public static IXMLParser createParser()
   {
	   return getFactory().createParser();
   }
   
   public static ISecureToken createSecureToken(final String key, final String password)
   {
	   return getFactory().createSecureToken(key, password); 
   }
   
   /**
    * The declared exception is the toolkit's own ClassNotFoundException, not java.lang's, and it
    * propagates from the factory unchanged.
    */
   public static IClass findClass(final UIApplication application, final String className) throws com.telrebex.common.toolkit.bl.ClassNotFoundException
   {
	   return getFactory().findClass(application, className);
   }
   
   /**
    * The offset is passed through as given, with no range check; its unit is whatever the factory
    * defines.
    */
   public static IDate getNextDate(final int offset)
   {
	   return getFactory().getNextDate(offset);
   }
   
   public static IFormat createDateTimeFormat(final int format)
   {
	   // The int code selects a format the factory defines; no validation happens here.
	   return getFactory().createDateTimeFormat(format);
   }
   
   public static IFormat createTextComponentFormat(final int format)
   {
	   return getFactory().createTextComponentFormat(format);
   }
   
   /**
    * Overload taking a pattern string instead of an int code; both go to the same-named factory
    * method.
    */
   public static IFormat createTextComponentFormat(final String format)
   {
	   return getFactory().createTextComponentFormat(format);
   }

   public static INumberFormat createNumberFormat(final int format, final String[] parameters)
   {
	   // The parameters array is handed over as is, so a null or short array is handled, or not,
	   // by the factory.
	   return getFactory().createNumberFormat(format, parameters);
   }
   
   public static String[] tokenize(final String value)
   {
      // Delegates to the factory's words method, so the splitting rules belong entirely to the
      // platform.
      return getFactory().words(value);
   }
   
   /**
    * 
    * @param reference
    * @return ImageBundle or null
    */
   public static ImageBundle resolveBundle(final BundleReference reference)
   {
	   // Callers must check for null, because the factory's result is returned without a fallback.
	   return getFactory().resolveBundle(reference);
   }
   
   /**
    * 
    * @param bundle
    * @param name
    * @return IImage or null
    */
   public static IImage createImageFromBundle(final ImageBundle bundle, final String name)
   {
	   // Null means the name was not found in the bundle; no default image is substituted.
	   return getFactory().createImageFromBundle(bundle, name);
   }
   
   /**
    * 
    * @param application
    * @param name
    * @return IImage or null
    */
   public static IImage createImageFromResource(final UIApplication application, final String name)
   {
	   // The application identifies whose resources are searched, and a missing resource yields
	   // null.
	   return getFactory().createImageFromResource(application, name);
   }
   
   public static ISoundEffect createSoundEffectFromResource(final UIApplication application, final String name)
   {
      return getFactory().createSoundEffectFromResource(application, name);
   }
   
   /**
    * This method is used to get a IContentReference which is a reference to any kind
    * of content.  You can use the IContentReference that you get via this method to
    * determine the content type once you get it
    * 
    * @param application
    * @param name
    * @param dataType the desired type, including the extension and dot (e.g. '.jpg').
    * If the expected name is found but it's not the type you're looking for, the
    * IContentReference will return null for that data format
    * 
    * @return IContentReference
    */
   public static IContentReference resolveContentResourceReference(final UIApplication application, final String name, final String dataType)
   {
      return getFactory().resolveContentResourceReference(application, name, dataType);
   }
   
   /**
    * The byte array goes to the factory as is; nothing here checks its length or content.
    */
   public static IImage createImageFromBytes(final UIApplication application, final byte[] data)
   {
      return getFactory().createImageFromBytes(application, data);
   }
   
   public static IMemoryImage createMemoryImage(final int width, final int height)
   {
      // Width and height are not checked here, so zero or negative sizes reach the factory as
      // given.
      return getFactory().createMemoryImage(width, height);
   }
   
   public static IApplicationUI createApplicationUI(final UIApplication application)
   {
	   // Each lifecycle call passes the application, so the factory can tell which application's
	   // UI is being created, closed or shut down.
	   return getFactory().createApplicationUI(application);
   }
   
   public static void shutdown(final UIApplication application)
   {
	   getFactory().shutdown(application);
   }
   
   public static void closeApplicationUI(final UIApplication application, final IApplicationUI applicationUI)
   {
	   getFactory().closeApplicationUI(application, applicationUI);
   }
   
   public static boolean hasRequiredPermissions()
   {
      // Answers from the platform factory alone; nothing here caches the result, so each call asks
      // again.
      return getFactory().hasRequiredPermissions();
   }
   
   public static IPhoneManager getPhoneManager()
   {
	   return getFactory().getPhoneManager();
   }
   
   public static ILocationManager getLocationManager()
   {
	   return getFactory().getLocationManager();
   }
   
   public static IRadioManager getRadioManager()
   {
      return getFactory().getRadioManager();
   }
   
   /**
    *
    * @param application the application requesting messaging access.
    * 
    * @return IMessagingApplication
    */
   public static IMessagingApplication getMessagingApplication(final UIApplication application)
   {
      return getFactory().getMessagingApplication(application);
   }
   
   public static void call(final String number)
   {
	   // The number string is forwarded without formatting or validation.
	   getFactory().call(number);
   }
   
   /**
    * 
    * @param latitude
    * @param longitude
    * @param name
    * @param zoomLooks
    * @param mapType (standard, satellite, hybrid)
    * @return
    */
   public static boolean showMap(final String latitude, final String longitude, final String name, final String zoomLooks, final String mapType)
   {
      // Every argument, including the zoom and map type, travels as a string, so parsing and
      // defaults happen in the factory.
      return getFactory().showMap(latitude, longitude, name, zoomLooks, mapType);
   }
   
   public static String[] getApplicationList()
   {
      return getFactory().getApplicationList();
   }
   
   public static int runApplication(final String application, final String[] parameters)
   {
      // The int result is the factory's own code and is returned without interpretation.
      return getFactory().runApplication(application, parameters);
   }
   
   public static String barcode()
   {
	   // Nothing here checks that initializeBarcodeDevice was called first; any ordering rule is
	   // the factory's.
	   return getFactory().barcode();
   }
   
   public static void initializeBarcodeDevice()
   {
	   getFactory().initializeBarcodeDevice();
   }
   
   public static void stopBarcodeDevice()
   {
	   getFactory().stopBarcodeDevice();
   }
   
   public static ILinePrinter getLinePrinter()
   {
      return getFactory().getLinePrinter();
   }
   
   public static String getSystemPropertyValue(final String key)
   {
      return getFactory().getSystemPropertyValue(key);
   }

	public static void url(final String url)
	{
		getFactory().url(url);
	}

   public static boolean playMovie(final String fileName)
   {
      return getFactory().playMovie(fileName);
   }
   
   public static void composeSMS(final String number, final String body)
   {
	   getFactory().composeSMS(number, body);
   }
   
   public static void email(final String to, final String subject, final String body)
   {
      getFactory().email(to, subject, body);
   }
   
   public static String getBrowserUserAgent()
   {
      return getFactory().getBrowserUserAgent();
   }
   
   public static String getEmailFromAddress()
   {
      return getFactory().getEmailFromAddress();
   }
   
   public static boolean isNetworkAvailable()
   {
      // The network checks bypass the UI factory and ask the core platform registry, so they do
      // not need a client UI factory.
      return ClientCorePlatformRegistry.getPlatform().isNetworkAvailable();
   }
   
   public static boolean isWiFiAvailable()
   {
      return ClientCorePlatformRegistry.getPlatform().isWiFiAvailable();
   }
   
   public static boolean isNetworkSuspended()
   {
      return ClientCorePlatformRegistry.getPlatform().isNetworkSuspended();
   }
   
   public static void backgroundRun(final IBackgroundRunnable runner, final Object parameter)
   {
      // The runner and its parameter are handed over together; which thread runs it is decided by
      // the factory.
      getFactory().backgroundRun(runner, parameter);
   }
   
   public static IFontMetrics getFontMetrics()
   {
      return getFactory().getFontMetrics();
   }
}
