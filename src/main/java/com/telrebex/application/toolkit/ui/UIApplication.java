package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.MetaDataCache;
import com.telrebex.application.toolkit.bl.analytics.ApplicationAnalytics;
import com.telrebex.application.toolkit.bl.analytics.ApplicationAnalyticsEvent;
import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vssc.VSSCProject;
import com.telrebex.application.toolkit.services.messages.ApplicationMessageService;
import com.telrebex.application.toolkit.services.transfer.ApplicationFileDownload;
import com.telrebex.application.toolkit.services.transfer.ApplicationFileUpload;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.application.toolkit.ui.control.Password;
import com.telrebex.application.toolkit.ui.platform.IApplicationUI;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.reminders.ReminderManager;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.properties.ClientPropertiesService;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.bl.activity.DeviceActivityMonitor;
import com.telrebex.client.toolkit.services.ClientLoginEvent;
import com.telrebex.client.toolkit.services.ClientService;
import com.telrebex.client.toolkit.services.ClientServiceListener;
import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.ApplicationWorker;
import com.telrebex.clientvdsc.application.services.ProjectService;
import com.telrebex.clientvdsc.application.strings.StringResource;
import com.telrebex.clientvdsc.application.toolkit.StringsServiceIsNotAvailableException;
import com.telrebex.clientvdsc.application.vdsc.VDSCProject;
import com.telrebex.clientvdsc.toolkit.services.ClientDataServiceException;
import com.telrebex.clientvdsc.toolkit.services.ClientStringsService;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.ApplicationVersion;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.ILocale;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.ITimezone;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * The base class for a UI application.<br>
 * <br>
 * Classes which extend this class provide the functionality (logic) for an application.<br>
 * {@link UIApplication} requires two constructor arguments: the application ID and a timestamp.<br>
 * The timestamp is the build date of the application (see {@link #getBuildDate()}).<br>
 * <br>
 * The application lifecycle methods are {@link #_UIApplication()}, {@link #_I_UIApplication()} and
 * {@link #_D_UIApplication()}.
 */
public abstract class UIApplication extends ProjectService
                                    implements ApplicationListenerCallback, ClientServiceListener, ApplicationWorker,
                                    ClientTimerServiceListener
{
	public static final String INACTIVITY_TIMEOUT = "INACTIVITY_TIMEOUT";

	private ClientStringsService m_strings;
	private Client m_client;
	private ClientService m_clientService;
	private ClientTimerService m_timerService;
	private ApplicationMessageService m_messageService;
	private ApplicationFileUpload m_upload;
	private ApplicationFileDownload m_download;
	private IImage m_image;
	private String m_title;
	private VisualStyle m_visualStyle;
	/**
	 * Tracks whether initialize() has run and destroy() has not. This pairs the two calls across
	 * repeated start and stop cycles.
	 */
	private boolean m_initialized;
	private long m_timestamp; // application build date
	private TitleBarStyle m_titleBarStyle;
	private DeviceActivityMonitor m_activityMonitor;
	/**
	 * Inactivity timeout in milliseconds. Zero means no inactivity checking.
	 */
	private int m_inactivityTimeout;
	/**
	 * A per-instance timer ID, used to cancel and reschedule the inactivity check and to recognise
	 * its ticks.
	 */
	private final long INACTIVITYTIMERID = Platform.createUID();
	private MetaDataCache m_metaDataCache;
	
	private final String m_applicationID;

	/** {@inheritDoc} */
	@Override
	protected final void initServices(ApplicationClient client)
	{
		// The base class is set up first. This class then registers itself for client service
		// events, login and logout being among them, before the timer service is taken. Being
		// final, subclasses cannot skip this.
		super.initServices(client);
		m_client = (Client)client;
		m_clientService = m_client.getClientService();
		m_clientService.addServiceListener(this);
		m_strings = m_client.getStringsService();
		m_timerService = m_client.getTimerService();
	}

	/**
	 * Retrieve the visual style of the current application. Use this method to discover details like the colors being
	 * used.
	 */
	public final VisualStyle getVisualStyle()
	{
		return m_visualStyle;
	}

	/**
	 * The application name that is derived from the Application ID.
	 */
	protected final String m_name;
	
	private static String getAppName(String applicationId)
	{
		// A null ID gives a null name. The name also serves as the properties and log channel
		// name.
		return (applicationId == null ? null : ApplicationInfo.parse(applicationId).getName());
	}

	/**
	 * Create an application instance with an applicationID. You would only reference this from classes inheriting from
	 * {@link UIApplication}.<br>
	 * <br>
	 * Example:<br>
	 * <br>
	 * 
	 * <pre>
	 * super(&quot;EmployeeSearchApplication&quot;, 0L);
	 * </pre>
	 * 
	 * @param applicationID
	 *            the immutable ID for the application.
	 * @param timestamp
	 *            the build timestamp of the application
	 */
	public UIApplication(String applicationID, long timestamp)
	{
		m_applicationID = applicationID;
		m_timestamp = timestamp;
		// The name is derived once from the ID. m_name is used for properties and logging before
		// the UI exists.
		m_name = getAppName(applicationID);
		m_metaDataCache = new MetaDataCache();
	}

	/**
	 * Create the UI of the application and apply the current title to it.
	 */
	protected UIApplication _UIApplication()
	{
		// The UI is created here, not in the constructor. Until this runs, m_ui is null, and every
		// method that uses m_ui without checkUI() would fail.
		m_ui = UIPlatform.createApplicationUI(this);
		// A title set before the UI existed was only stored; it is applied to the UI now.
		if (m_ui != null && m_title != null)
		{
			m_ui.setTitle(m_title);
		}
		return this;
	}

	/**
	 * Let the application listeners set up the visual style of the application.
	 */
	protected UIApplication _I_UIApplication()
	{
		// request a style for our application!
		VisualStyleHider hider = new VisualStyleHider(m_visualStyle);
		fireStyleRequest(hider);
		m_visualStyle = hider.getStyle();

		return this;
	}

	protected UIApplication _D_UIApplication()
	{
		return this; // For subclasses
	}

	/** {@inheritDoc} */
	@Override
	protected void fireEvent(IRunnable runnable)
	{
		// Events are routed through the UI queue, so listeners are called on the UI thread. This
		// requires the UI to exist.
		invokeLater(runnable);
	}

	/**
	 * Return the ID of the given application
	 */
	@Override
	public final String getApplicationID()
	{
		return m_applicationID;
	}

	/**
	 * Return application version
	 */
	public final ApplicationVersion getApplicationVersion()
	{
		return ApplicationInfo.parse(m_applicationID).getVersion();
	}

	/**
	 * Get the strings service used by the this application. You can use the strings service to obtain the string
	 * resources for your app.
	 * 
	 * @return the strings service.
	 */
	public final ClientStringsService getStrings()
	{
		return m_strings;
	}

	/**
	 * Get a supplied string resource.
	 * 
	 * @param id
	 *            the id string for the requested resource.
	 * @return the string for the specified id.
	 */
	public final String getClientString(String id)
	{
		return _getClientString(id, null);
	}

	private String _getClientString(String id, Object[] substitutes)
	{
		// The strings service is set only in initServices(). Calls before init() throw instead of
		// returning null.
		if (m_strings == null)
			throw new StringsServiceIsNotAvailableException();

		return m_strings.getClientString(id, substitutes);
	}

	/**
	 * Get a supplied string resource bundle.
	 * 
	 * @param id
	 *            the id string for the requested resource.
	 * @param arg1
	 *            argument 1 for the string bundle.
	 * @return the string for the specified id.
	 */
	public final String getClientString(String id, String arg1)
	{
		return _getClientString(id, new Object[]
		{
			arg1
		});
	}

	/**
	 * Get a supplied string resource bundle.
	 * 
	 * @param id
	 *            the id string for the requested resource.
	 * @param arg1
	 *            argument 1 for the string bundle.
	 * @param arg2
	 *            argument 2 for the string bundle.
	 * @return the string for the specified id.
	 */
	public final String getClientString(String id, String arg1, String arg2)
	{
		return _getClientString(id, new Object[]
		{
			arg1,
			arg2
		});
	}

	/** {@inheritDoc} */
	@Override
	protected String getPropertiesName()
	{
		return m_name;
	}

	/** {@inheritDoc} */
	@Override
	protected String getLogChannelName()
	{
		return m_name;
	}

	/**
	 * Initialize the application. Do not call directly. The client is internal code used to connect the application to
	 * the rest of the software.
	 */
	@Override
	public final void init(ApplicationClient client)
	{
		initServices(client);
	}

	/**
	 * Start the application. Please do not call directly. Will be called after application selection by internal
	 * code only.
	 */
	@Override
	public final void startApplication(DeviceActivityMonitor activityMonitor, PushedData data)
	{
		// initialize() runs only on the first start after construction or after a stop. Further
		// starts skip it until stopApplication() resets the flag.
		if (!m_initialized)
		{
			initialize();
			m_initialized = true;
		}
		// m_ui must already exist, having been created by _UIApplication(). The UI is started
		// before listeners get onStart, so they can use it.
		m_ui.start();
		fireOnStart(data);
		// The monitor is stored only after the listeners have run. The timeout is read back in
		// minutes from the persisted properties, so a value set in an earlier run re-arms the
		// timer here.
		m_activityMonitor = activityMonitor;
		if (m_activityMonitor != null)
		{
			int timeout = getProperties().getInt(INACTIVITY_TIMEOUT, 0);
			if (timeout > 0)
			{
				resetActivityTimer(timeout);
			}
		}
	}

	/**
	 * Create image from a supplied resource file.
	 * 
	 * @param path
	 *            name of resource file to load image from
	 * @return Image, if successful, otherwise null
	 */
	public final IImage createImageFromResource(String path)
	{
		return UIPlatform.createImageFromResource(this, path);
	}

	/**
	 * Create an image from an array of bytes.
	 * 
	 * @param data
	 *            image data
	 * @return Image, if successful, otherwise null
	 */
	public final IImage createImageFromBytes(byte[] data)
	{
		return UIPlatform.createImageFromBytes(this, data);
	}

	/**
	 * Note- INTERNAL USE ONLY
	 */
	public final MetaDataCache getMetaDataCache()
	{
		return m_metaDataCache;
	}

	/**
	 * Return the application title.
	 */
	public final String getTitle()
	{
		return m_title;
	}

	/**
	 * Set the application title, which may be displayed somewhere on the screen.
	 * 
	 * @param title
	 *            resource containing application title
	 */
	public final void setTitle(StringResource title)
	{
		setTitle(title.getString());
	}

	/**
	 * Set the application title, which is displayed somewhere on the screen.
	 */
	public final void setTitle(String title)
	{
		m_title = title;
		// Before the UI exists, the title is only stored. _UIApplication() applies it later.
		if (m_ui != null)
		{
			m_ui.setTitle(m_title);
		}
	}

	/**
	 * Get the image associated with this application instance.
	 * 
	 * @return the image.
	 */
	public final IImage getImage()
	{
		return m_image;
	}

	/**
	 * Set the application-specific image.
	 * <p>
	 * The request is forwarded to {@link IApplicationUI#setImage(IImage)}.
	 * 
	 * @param image
	 *            application-specific image
	 */
	public final void setImage(IImage image)
	{
		// The UI is checked before the image is stored. An invalid UI therefore leaves the
		// previous image in place.
		checkUI();
		IApplicationUI ui = m_ui;
		m_image = image;
		ui.setImage(image);
	}

	/**
	 * Set the application image for the specified image reference.
	 * 
	 * @param imageRef
	 *            the image reference.
	 */
	public final void setImage(ImageReference imageRef)
	{
		setImage(imageRef.getImage());
	}

	/**
	 * Given an email name and an email address, build an email address of the style expected by a contact.
	 * 
	 * @param name
	 *            name of person
	 * @param address
	 *            recipient's address
	 * @return formatted address, or null if one of the args is null or empty
	 */
	public final String getFullEmailAddress(String name, String address)
	{
		// Both parts must be non-empty. The result has no space before the bracket, so "N" and "A"
		// give "N<A>".
		return ((name != null) && (name.length() > 0) && (address != null) && (address.length() > 0))
		        ? new StringBuffer(80).append(name).append("<").append(address).append(">").toString() : null;
	}

	/**
	 *
	 * Run the specified application, passing no parameters.<br>
	 * <br>
	 * For example, you may want to perform a task that requires the use of a native capability of the device. You can
	 * pass the task to another application (rather than re-building the task yourself) if the application helps to
	 * perform the specified task.
	 * 
	 * @param cmdLine
	 *            the command to use to run the target application.
	 * @return an exit code for the task executed.
	 */
	public final int runApplication(String cmdLine)
	{
		return UIPlatform.runApplication(cmdLine, null);
	}

	/**
	 *
	 * Run the specified application, passing specified parameters.<br>
	 * <br>
	 * For example, you may want to perform a task that requires the use of a native capability of the device. You can
	 * pass the task to another application (rather than re-building the task yourself) if the application helps to
	 * perform the specified task.
	 * 
	 * @param cmdLine
	 *            the command to use to run the target application.
	 * @param pushedData
	 *            data to pass to the target application.
	 * @return an exit code for the task executed.
	 */
	public final int runApplication(String cmdLine, List pushedData)
	{
		// A null list is passed to the platform as a null argument array.
		return (pushedData != null ? UIPlatform.runApplication(cmdLine, pushedData.toArray())
		        : UIPlatform.runApplication(cmdLine, null));
	}

	/**
	 * Make a phone call to the specified phone number.
	 * 
	 * @param number
	 *            the phone number to dial.
	 */
	public final void call(String number)
	{
		UIPlatform.call(number);
	}

	/**
	 * Call this when you want the system integrated bar code reader to be invoked.
	 * 
	 * @return the scanned bar code
	 */
	public final String barcode()
	{
		return UIPlatform.barcode();
	}

	/**
	 * Call this when you want the system integrated bar code reader to be initialized.
	 */
	public static void initializeBarcodeDevice()
	{
		UIPlatform.initializeBarcodeDevice();
	}

	/**
	 * Call this to stop the device from detecting new barcodes.
	 */
	public static void stopBarcodeDevice()
	{
		UIPlatform.stopBarcodeDevice();
	}

	/**
	 * Returns the value of the passed system property value.
	 * 
	 * @param name
	 *            the name of the system property.
	 * @return the property value.
	 */
	public static String getSystemPropertyValue(String name)
	{
		return UIPlatform.getSystemPropertyValue(name);
	}

	/**
	 * Open the device browser to go to the specified URL.
	 * 
	 * @param url
	 *            the desired address.
	 */
	public final void url(String url)
	{
		UIPlatform.url(url);
	}

	/**
	 * Plays a Movie
	 * 
	 * @param path
	 *            file path to movie
	 * @return true if movie could be played
	 */
	public final boolean playMovie(String path)
	{
		return UIPlatform.playMovie(path);
	}

	/**
	 * Show the given location on a map.
	 * 
	 * @param address
	 *            Street address
	 * @param locality
	 *            Some city/town/village
	 * @param region
	 *            Some state or region
	 * @param postalCode
	 *            Postal code
	 * @param country
	 * @return true - application supported and called. false otherwise
	 */
	public final boolean showMap(String address, String locality, String region, String postalCode, String country)
	{
		return UIPlatform.showMap(address, locality, region, postalCode, country);
	}

	/**
	 * Save the screen shot for the current application.
	 *
	 * @return the full file path to the screenshot
	 */
	public final String saveScreenShot()
	{
		return m_ui.saveScreenShot();
	}

	/**
	 * Sets the screen orientations that will be supported for the current application only.
	 * 
	 * @param orientations
	 *            the supported orientations
	 */
	public void setSupportedScreenOrientations(int orientations)
	{
		// This overload allows every orientation change and limits only the orientations
		// themselves.
		m_ui.setSupportedScreenOrientations(ApplicationDevice.SCREEN_ORIENTATION_CHANGE_ALL, orientations);
	}

	/**
	 * Change screen orientation for the current application only.
	 * 
	 * @param changeMask
	 *            the allowed orientation changes
	 * @param orientations
	 *            the supported orientations
	 */
	public void setSupportedScreenOrientations(int changeMask, int orientations)
	{
		m_ui.setSupportedScreenOrientations(changeMask, orientations);
	}

	/**
	 * Use this to disable screen rotation to landscape mode.
	 */
	public final void disableLandscapeScreenOrientation()
	{
		m_ui.disableLandscapeScreenOrientation();
	}

	/**
	 * Check if the current execution has the required permissions.
	 * 
	 * @return true when the current execution has the required permission for full function.
	 */
	public final boolean hasRequiredPermissions()
	{
		return UIPlatform.hasRequiredPermissions();
	}

	/**
	 * Compose a text message based on the description passed.
	 * 
	 * @param destination
	 *            Text Message destination. e.g. A phone number.
	 * @param defaultBody
	 *            Default Text Message data.
	 * 
	 */
	public final void composeSMS(String destination, String defaultBody)
	{
		UIPlatform.composeSMS(destination, defaultBody);
	}

	/**
	 * Get the browser user agent.
	 */
	public String getBrowserUserAgent()
	{
		return UIPlatform.getBrowserUserAgent();
	}

	/**
	 * Returns the email address expected from 'from' in sent email.
	 * 
	 * @return the email address.
	 */
	public final String getEmailFromAddress()
	{
		return UIPlatform.getEmailFromAddress();
	}

	/**
	 * Sends an email message with the information provided.
	 * 
	 * @param recipients
	 * @param subject
	 * @param text
	 */
	public final void email(String recipients, String subject, String text)
	{
		UIPlatform.email(recipients, subject, text);
	}

	/**
	 * Go to the web site specified by the url.
	 * 
	 * @param url
	 *            the URL for the web site being visited.
	 */
	public final void goToWebPage(String url)
	{
		UIPlatform.url(url);
	}

	protected void checkUI() // throws InvalidApplicationUIException
	{
		// Both a missing UI and one that reports itself invalid are rejected, with the application
		// ID in the exception.
		if (m_ui == null || !m_ui.isValid())
		{
			throw new InvalidApplicationUIException(getApplicationID());
		}
	}

	/**
	 * <b>Unstable API: This API may change over time!</b> This should return the name of the network the applications
	 * device is currently connected to. Not intended to be used for making production decisions.
	 * 
	 * @return The name of the currently connected network
	 */
	public final String getCurrentCarrierNetworkName()
	{
		return ClientCorePlatformRegistry.getPlatform().getCurrentNetworkCarrier();
	}

	/**
	 * <b>Unstable API: This API may change over time!</b> This should return the home network carrier name. Not
	 * intended to be used for production.
	 * 
	 * @return The name of the users home network
	 */
	public final String getHomeCarrierNetworkName()
	{
		return ClientCorePlatformRegistry.getPlatform().getHomeNetworkCarrier();
	}

	/**
	 * <b>Unstable API: This API may change over time!</b> This should return the Locale of the device.
	 * 
	 * @return The locale of the device
	 */
	public final ILocale getLocale()
	{
		return ClientCorePlatformRegistry.getPlatform().getLocale();
	}

	/**
	 * <b>Unstable API: This API may change over time!</b> This should return the Timezone of the device.
	 * 
	 * @return The timezone of the device
	 */
	public final ITimezone getTimezone()
	{
		return ClientCorePlatformRegistry.getPlatform().getTimezone();
	}

	/** {@inheritDoc} */
	@Override
	public final void stopApplication()
	{
		// The timer is cancelled first so no inactivity event is queued while the application is
		// being torn down.
		clearActivityTimer();
		// Stop tracking activity
		m_activityMonitor = null;
		// Notify any application listeners
		fireOnStop();
		// Clean up application only if initialized
		checkUI();
		// destroy() runs only if initialize() ran. Clearing the flag lets a later start initialize
		// again.
		if (m_initialized)
		{
			destroy();
			m_initialized = false;
		}
		// Stop UI
		m_ui.stop();
		// Service clean up
		UIPlatform.closeApplicationUI(this, m_ui);
	}

	/** {@inheritDoc} */
	@Override
	public final void selectApplication()
	{
		// Listeners are notified before the UI check. They see select and deselect even when the
		// UI check then throws.
		fireOnSelect();
		checkUI();
		m_ui.select();
	}

	/** {@inheritDoc} */
	@Override
	public final void deselectApplication()
	{
		fireOnDeselect();
		checkUI();
		m_ui.deselect();
	}

	/**
	 * Check if the application is the current foreground application.
	 * 
	 * @return true if so, false otherwise
	 */
	public final boolean isForeground()
	{
		return m_ui.isForeground();
	}

	/**
	 * Move the current application to the background.
	 */
	public final void background()
	{
		m_ui.background();
	}

	/**
	 * Move the current application to the foreground.
	 */
	public final void foreground()
	{
		m_ui.foreground();
	}

	/**
	 * Display the shutdown dialog in the OS.
	 */
	public final void shutdown()
	{
		UIPlatform.shutdown(this);
	}

	/**
	 * Show an informative message to the user.
	 * 
	 * @param message
	 *            informative message
	 */
	public final void info(String message)
	{
		info(message, m_visualStyle);
	}

	/**
	 * Show an informative message to the user.
	 * 
	 * @param message
	 *            informative message
	 * @param style
	 *            the visual style to use for the info.
	 */
	protected void info(String message, VisualStyle style)
	{
		checkUI();
		m_ui.info(message, style);
	}

	/**
	 * Show a warning message to the user.
	 * 
	 * @param message
	 *            warning message
	 */
	public final void warning(String message)
	{
		warning(message, m_visualStyle);
	}

	/**
	 * Show a warning message to the user.
	 * 
	 * @param message
	 *            warning message
	 * @param style
	 *            the visual style to use for the warning.
	 */
	protected void warning(String message, VisualStyle style)
	{
		checkUI();
		m_ui.warning(message, style);
	}

	/**
	 * Show an error message to the user.
	 * 
	 * @param message
	 *            error message
	 */
	public final void error(String message)
	{
		error(message, m_visualStyle);
	}

	/**
	 * Show an error message to the user using the designated style.
	 * 
	 * @param message
	 *            error message
	 * @param style
	 *            the visual style to use for the error.
	 */
	protected void error(String message, VisualStyle style)
	{
		checkUI();
		m_ui.error(message, style);
	}

	/**
	 * The error is shown before shutdown is requested. If the UI check in error() throws, shutdown
	 * is not reached.
	 */
	public final void criticalError(String message)
	{
		error(message);
		UIPlatform.shutdown(this);
	}

	/**
	 * Ask the question to the user, prompting for a yes or no response.
	 * 
	 * @param question
	 *            the question for the user.
	 * @return the user response based on the question asked.
	 */
	public final boolean ask(String question)
	{
		return ask(question, m_visualStyle);
	}

	/**
	 * Ask the question to the user, prompting for a yes or no response, and specifying how to display it.
	 * 
	 * @param question
	 *            the question for the user.
	 * @return the user response based on the question asked.
	 */
	protected boolean ask(String question, VisualStyle style)
	{
		checkUI();
		return m_ui.ask(question, style);
	}

	public final String input(String question)
	{
		return input(question, m_visualStyle);
	}

	protected String input(String question, VisualStyle style)
	{
		checkUI();
		return m_ui.input(question, style);
	}

	public final String input()
	{
		return input(m_visualStyle);
	}

	protected String input(VisualStyle style)
	{
		// The prompt text comes from the strings service. This overload therefore throws if the
		// service is not yet set.
		return input(getClientString("Message_InputCustomValue"), style);
	}

	/**
	 * Ask the question to the user, prompting for a free form input (an Other field), or for one from a prescribed list
	 * of choices.
	 * 
	 * @protectedUI
	 * @param cancellable
	 *            allows the user to skip the question and not answer.
	 * @param question
	 *            the question for the user.
	 * @param help
	 *            Help text to accompany the question.
	 * @param chooseFromList
	 *            the list of items to display to accompany the question.
	 * @param deflt
	 *            the default choice from the list.
	 * @return the user response based on the question asked.
	 */
	public final int ask(boolean cancellable, String question, String help, List chooseFromList, int deflt)
	{
		return ask(cancellable, question, help, chooseFromList, deflt, m_visualStyle);
	}

	protected int ask(boolean cancellable, String question, String help, List chooseFromList, int deflt,
	        VisualStyle style)
	{
		checkUI();
		return m_ui.ask(cancellable, question, help, chooseFromList, deflt, style);
	}

	/**
	 * Ask the question to the user, prompting for a choice from a prescribed list of choices.
	 * 
	 * @protectedUI
	 * @param question
	 *            the question to ask of the user.
	 * @param chooseFromList
	 *            an array of choices
	 * @param deflt
	 *            the index of the default choice in the list.
	 */
	public final int ask(String question, String[] chooseFromList, int deflt)
	{
		checkUI();
		MutableList list = new MutableList(chooseFromList);
		// The dialog is always cancellable. The question is passed in the help position with a
		// null question.
		return m_ui.ask(true, null, question, list, deflt, m_visualStyle);
	}

	private IApplicationUI m_ui;

	/**
	 * Return the UI associated with this application class.
	 * 
	 * @protectedUI
	 */
	public final IApplicationUI getUI()
	{
		return m_ui;
	}

	/**
	 * Only ApplicationListener instances are called. Other service listeners in the same list are
	 * skipped.
	 */
	private void fireOnStart(PushedData pushedData)
	{
		for (ServiceListener listener : getListeners())
		{
			if (listener instanceof ApplicationListener)
			{
				try
				{
					((ApplicationListener)listener).onStart(pushedData);
				}
				catch (Exception e)
				{ // catch errors here
				  // to avoid stopping
				  // the UI thread
					getLog().println(70,
					        "Exception in UIApplication.fireOnStart",
					        e);
				}
			}
		}
	}

	private void fireOnStop()
	{
		for (ServiceListener listener : getListeners())
		{
			if (listener instanceof ApplicationListener)
			{
				try
				{
					((ApplicationListener)listener).onStop();
				}
				catch (Exception e)
				{ // catch errors here
				  // to avoid stopping
				  // the UI thread
					getLog().println(70,
					        "Exception in UIApplication.fireOnStop",
					        e);
				}
			}
		}
	}

	private void fireOnSelect()
	{
		for (ServiceListener listener : getListeners())
		{
			if (listener instanceof ApplicationListener)
			{
				try
				{
					((ApplicationListener)listener).onSelect();
				}
				catch (Exception e)
				{ // catch errors here
				  // to avoid stopping
				  // the UI thread
					getLog().println(70,
					        "Exception in UIApplication.fireOnSelect",
					        e);
				}
			}
		}
	}

	private void fireOnDeselect()
	{
		for (ServiceListener listener : getListeners())
		{
			if (listener instanceof ApplicationListener)
			{
				try
				{
					((ApplicationListener)listener).onDeselect();
				}
				catch (Exception e)
				{ // catch errors here
				  // to avoid stopping
				  // the UI thread
					getLog().println(70,
					        "Exception in UIApplication.fireOnDeselect",
					        e);
				}
			}
		}
	}

	private void fireStyleRequest(VisualStyleHider outStyle)
	{
		for (ServiceListener listener : getListeners())
		{
			if (listener instanceof ApplicationListener)
			{
				try
				{
					((ApplicationListener)listener).onApplicationStyleSetup(outStyle);
				}
				catch (Exception e)
				{ // catch errors here
				  // to avoid stopping
				  // the UI thread
					getLog().println(70,
					        "Exception in UIApplication.fireStyleRequest",
					        e);
				}
			}
		}
	}

	/**
	 * Get the ReminderManager for the current application.
	 */
	public ReminderManager getReminderManager()
	{
		return ReminderManager.getInstanceFor(this);
	}

	/**
	 * Retrieve a unique message service for the applicationID. If there is already a messaging
	 * service defined, it is reused.
	 */
	public final ApplicationMessageService getMessageService() throws ClientDataServiceException
	{
		// The service is created once and cached. A later change to SERVER_ID has no effect on an
		// existing service.
		if (m_messageService == null)
		{
			// Use the configured server ID, falling back to the application name
			String targetServer = getProperties().getString("SERVER_ID", m_name);

			// Create Service
			m_messageService = new ApplicationMessageService(this, targetServer);
		}
		return m_messageService;
	}

	public final ApplicationFileUpload getUploadService() throws TransferException,
	        RepositoryServiceException, ClientDataServiceException
	{
		if (m_upload == null)
			m_upload = new ApplicationFileUpload(this);
		return m_upload;
	}

	public final ApplicationFileDownload getDownloadService() throws TransferException,
	        RepositoryServiceException, ClientDataServiceException
	{
		if (m_download == null)
			m_download = new ApplicationFileDownload(this);
		return m_download;
	}

	/**
	 * Get the client service of the running application.
	 */
	public final ClientService getClientService()
	{
		return m_clientService;
	}

	/**
	 * Get the User Domain of the currently logged in user.
	 * 
	 * @return The User Domain
	 */
	public final String getDomain()
	{
		return getClientService().getCurrentUserDomain();
	}

	/**
	 * Set the User Domain to be used when attempting to login with the Client Service.
	 * 
	 * @param domain
	 */
	public final void setDomain(String domain)
	{
		getClientService().setCurrentUserDomain(domain);
	}

	/**
	 * Get the User Name of the Client Service.
	 */
	public final String getUser()
	{
		return getClientService().getCurrentUser();
	}

	/**
	 * Set the User Name of the Client Service.
	 * 
	 * @param userName
	 *            the user name; null is stored as an empty string.
	 */
	public final void setUser(String userName)
	{
		// A null user name is stored as an empty string.
		if (null == userName)
		{
			userName = "";
		}
		getClientService().setCurrentUser(userName);
	}

	/**
	 * Set the password to be used by the Client Service.
	 */
	public final void setPassword(Password password)
	{
		getClientService().setCurrentPassword(password.getPassword());
	}

	/**
	 * Get the currently set password of the Client Service.
	 */
	public final Password getPassword()
	{
		return new Password(getClientService().getCurrentPassword());
	}

	/**
	 * Get the current device unique id.
	 */
	public final String getDeviceID()
	{
		return getClientService().getDeviceID();
	}

	/**
	 * Get the current device type.
	 */
	public final String getDeviceType()
	{
		return getClientService().getDeviceType();
	}

	/**
	 * <b>Sticky (persistent) setting! For internal use only.</b> Sets the authorization server to use
	 * for an authenticated service.
	 * 
	 * @param serverName
	 *            Authenticated server name
	 */
	public final void setAuthServer(String serverName)
	{
		// These values go into the client service properties rather than this application's own
		// properties.
		getClientServiceProperties().setString("AUTH_SERVER", serverName);
	}

	/**
	 * <b>Sticky (persistent) setting! For internal use only.</b> Sets the authorization server port to
	 * use.
	 * 
	 * @param port
	 *            Authenticated server port
	 */
	public final void setAuthServerPort(int port)
	{
		getClientServiceProperties().setInt("AUTH_PORT", port);
	}

	/**
	 * Retrieve the authorization server.
	 * 
	 * @return the authorization server name.
	 */
	public final String getAuthServer()
	{
		// Returns null when no server has been stored.
		return getClientServiceProperties().getString("AUTH_SERVER", null);
	}

	/**
	 * Retrieve the authorization server port.
	 * 
	 * @return the server port, or -1 if not set.
	 */
	public final int getAuthServerPort()
	{
		// Returns -1 when no port has been stored.
		return getClientServiceProperties().getInt("AUTH_PORT", -1);
	}

	/**
	 * Sets the amount of time the user may be allowed to remain inactive in the current application. Pass in 0 (zero)
	 * to disable the user inactivity timeout.
	 * 
	 * @param minutes
	 *            desired allowed inactivity in minutes
	 */
	public void setUserInactivityTimeout(int minutes)
	{
		// Zero and negative values both disable the timeout. The stored value is 0 and the timer
		// is cancelled.
		if (minutes <= 0)
		{
			getProperties().setInt(INACTIVITY_TIMEOUT, 0);
			clearActivityTimer();
		}
		else
		{
			// The minutes are persisted, so startApplication() re-arms the timer on the next
			// start, and the timer restarts now.
			getProperties().setInt(INACTIVITY_TIMEOUT, minutes);
			resetActivityTimer(minutes);
		}
	}

	/**
	 * Retrieves the current setting for the user inactivity timeout.
	 * 
	 * @return the user inactivity timeout value in minutes; zero means the timeout is disabled
	 */
	public int getUserInactivityTimeout()
	{
		// Returns minutes as stored, not the millisecond value used by the timer.
		return getProperties().getInt(INACTIVITY_TIMEOUT, 0);
	}

	private Properties getClientServiceProperties()
	{
		return getClientService().getProperties();
	}

	/**
	 * Submitting this event will cause a login request to the defined server.
	 */
	public final void login()
	{
		getClientService().login();
	}

	/**
	 * Submitting this event will cause an logout request to the currently authenticated server.
	 */
	public final void logout()
	{
		getClientService().logout();
	}

	/**
	 * Verify the client is logged in or not.
	 * 
	 * @return true is the user is already logged in.
	 */
	public final boolean isLoggedIn()
	{
		return getClientService().isLoggedIn();
	}

	//
	// ClientServiceListener IMPLEMENTATION
	//
	/** {@inheritDoc} */
	@Override
	public final void clientLoggedIn()
	{
		// Client service callbacks arrive on the client's thread and are re-posted to the UI
		// queue. Codes 0 to 6 map to logged in, logged out, login starting, login failed, login
		// completed, username changed and day changed, in that order.
		invokeLater(new ApplicationEvent(this, 0, 0, null));
	}

	/** {@inheritDoc} */
	@Override
	public final void clientLoggedOut(int errorCode)
	{
		invokeLater(new ApplicationEvent(this, 1, errorCode, null));
	}

	/** {@inheritDoc} */
	@Override
	public final void loginStarting()
	{
		invokeLater(new ApplicationEvent(this, 2, 0, null));
	}

	/** {@inheritDoc} */
	@Override
	public final void loginFailed(ClientLoginEvent event)
	{
		// The failure text is the event's info when present, otherwise its error message.
		invokeLater(new ApplicationEvent(this, 3, event.getError(), event.getInfo() == null ? event.getErrorMessage() : event.getInfo()));
	}

	/** {@inheritDoc} */
	@Override
	public final void loginCompleted(ClientLoginEvent event)
	{
		invokeLater(new ApplicationEvent(this, 4, 0, event.getInfo()));
	}

	/** {@inheritDoc} */
	@Override
	public final void usernameChanged()
	{
		invokeLater(new ApplicationEvent(this, 5, 0, null));
	}

	/** {@inheritDoc} */
	@Override
	public final void dayChanged()
	{
		invokeLater(new ApplicationEvent(this, 6, 0, null));
	}

	//
	// Listener management
	//
	/**
	 * Adds a listener for application related events.
	 */
	public final void addListener(ApplicationListener listener)
	{
		addServiceListener(listener);
	}

	/**
	 * Remove a listener. Events will no longer be delivered to the listener.
	 */
	public final void removeListener(ApplicationListener listener)
	{
		removeServiceListener(listener);
	}

	//
	// UI Forwarding
	//
	/**
	 * Pushes a screen onto the application.
	 * 
	 * @param screen
	 *            the screen being pushed onto the application screen. (UI Thread Only)
	 */
	public final void pushScreen(Screen screen)
	{
		screen.push();
	}

	/**
	 * Pushes a screen onto the application using the given flags.
	 * 
	 * @param screen
	 * @param flags
	 *            the push flags
	 */
	public final void pushScreen(Screen screen, int flags)
	{
		screen.push(flags);
	}

	/**
	 * Invoke a runnable at some point into the future.
	 * <p>
	 * The request is forwarded to {@link IApplicationUI#invokeLater(IRunnable)}.
	 * 
	 * @protectedUI
	 */
	@Override
	public final void invokeLater(IRunnable callback)
	{
		// Needs the UI to exist. Every client service callback and fired event goes through here.
		m_ui.invokeLater(callback);
	}

	/**
	 * Direct the VDSC project to open with the specified password.
	 * 
	 * @param project
	 *            the VDSC project to open.
	 * @param password
	 *            the password for the VDSC project.
	 * @param accessAsReadOnly
	 *            true if the current user only needs read only access to the project.
	 * @return true if the project was successfully opened.
	 * @throws ClientDataServiceException
	 */
	public final boolean open(VDSCProject project, Password password, boolean accessAsReadOnly)
	        throws ClientDataServiceException
	{
		// The message service is created on first open if not yet present. The password is passed
		// as its plain value.
		return project.open(getMessageService().getService(), password.getPassword(), accessAsReadOnly);
	}

	/**
	 * Open a VRPC project.
	 * 
	 * @param vrpcProject
	 *            the VRPC project to open.
	 * @return true if successful.
	 * @throws ClientDataServiceException
	 */
	public final boolean open(VRPCProject vrpcProject) throws ClientDataServiceException
	{
		return vrpcProject.open(getMessageService().getService());
	}

	/**
	 * Open a VSSC project.
	 * 
	 * @param sscProject
	 *            the VSSC project to open.
	 * @throws ClientDataServiceException
	 */
	public final boolean open(VSSCProject sscProject) throws ClientDataServiceException
	{
		return sscProject.open(getMessageService().getService());
	}

	public final IDate getBuildDate()
	{
		// The timestamp is the one given to the constructor; it is never changed afterwards.
		return Platform.createDate(m_timestamp, false);
	}

	public final void setTitleBarStyle(TitleBarStyle titleBarStyle)
	{
		m_titleBarStyle = titleBarStyle;
		// No UI check is made, so this needs the UI to exist.
		m_ui.setTitleBarStyle(m_titleBarStyle);
	}

	public final TitleBarStyle getTitleBarStyle()
	{
		return m_titleBarStyle;
	}

	public static boolean isNetworkAvailable()
	{
		return UIPlatform.isNetworkAvailable();
	}

	public static boolean isWiFiAvailable()
	{
		return UIPlatform.isWiFiAvailable();
	}
	
	public static boolean isNetworkSuspended()
	{
		return UIPlatform.isNetworkSuspended();
	}

	private ApplicationAnalytics m_analytics;

	private ApplicationAnalytics getAnalytics() throws ClientDataServiceException
	{
		// Created on first use from the message service. The first call can therefore throw
		// ClientDataServiceException from getMessageService().
		if (m_analytics == null)
			m_analytics = new ApplicationAnalytics(getLog(), getMessageService().getService());
		return m_analytics;
	}

	public ApplicationAnalyticsEvent createAnalyticsEvent(ApplicationAnalyticsEvent event) throws ClientDataServiceException
	{
		return new ApplicationAnalyticsEvent(getAnalytics(), m_applicationID, event);
	}

	public ApplicationAnalyticsEvent createAnalyticsEvent() throws ClientDataServiceException
	{
		return createAnalyticsEvent(null);
	}

	public ApplicationAnalyticsEvent createVRPCAnalyticsEvent(String name, ApplicationAnalyticsEvent event) throws ClientDataServiceException
	{
		// The base event gets two parameters, a fixed "type" of "vrpc" and the given name.
		return createAnalyticsEvent(event).addParameter("type", "vrpc").addParameter("name", name);
		
	}

	public ApplicationAnalyticsEvent createVRPCAnalyticsEvent(String name) throws ClientDataServiceException
	{
		return createVRPCAnalyticsEvent(name, null);
	}

	public ApplicationAnalyticsEvent createScreenAnalyticsEvent(String name, ApplicationAnalyticsEvent event) throws ClientDataServiceException
	{
		// Same as the VRPC event, but with a "type" of "screen".
		return createAnalyticsEvent(event).addParameter("type", "screen").addParameter("name", name);
	}

	public ApplicationAnalyticsEvent createScreenAnalyticsEvent(String name) throws ClientDataServiceException
	{
		return createScreenAnalyticsEvent(name, null);
	}
	
    /** {@inheritDoc} */
    public void checkActivity()
    {
    	// A zero timeout means disabled, and a null monitor means the application is stopped. In
    	// either case no inactivity event is posted.
    	if (m_inactivityTimeout > 0 && m_activityMonitor != null)
    	{
    		long timediff = Platform.getCurrentTime()-m_activityMonitor.getLastActivityTime();
    		// Both sides are in milliseconds. Every check that finds the idle gap at or beyond the
    		// timeout posts another event, until activity is recorded again.
    		if (timediff >= m_inactivityTimeout) 
    		{
    			// Event code 7 is the inactivity notification. It is delivered on the UI queue
    			// rather than on the timer's thread.
    			invokeLater(new ApplicationEvent(this, 7, 0, null));
    		}
    	}
    }
    
    private void clearActivityTimer()
    {
		m_timerService.cancel(INACTIVITYTIMERID);
		m_inactivityTimeout = 0;
    }

	private void resetActivityTimer(int minutes)
    {
		// Any earlier schedule under the same ID is cancelled first. This keeps only one
		// inactivity timer alive, even when the timeout is changed while running.
		m_timerService.cancel(INACTIVITYTIMERID);
		// The timeout is held in milliseconds, so 5 minutes becomes 300000. The int product fits
		// only up to 35791 minutes, since 35791 * 60000 is just under Integer.MAX_VALUE.
		m_inactivityTimeout = minutes * 60000;
		// check for inactivity four times per timeout period
		final int granularity = 4;
		// The check period is the timeout divided by four, rounded up. For 5 minutes that is
		// (300000 + 3) / 4 = 75000 ms. Because 60000 is divisible by four, the rounding never
		// changes the result for whole minutes. An idle spell is therefore noticed at most about a
		// quarter period late.
		m_timerService.schedule(INACTIVITYTIMERID,
				(m_inactivityTimeout + (granularity - 1)) / granularity, true, false, this);
    }
	
	/**
	 * {@inheritDoc}
	 */
	public void timerFired(ClientTimerEvent event)
	{
		// The timer ID is unique per instance, so ticks from other timers sharing this listener
		// are ignored.
		if (event.getTimerID() == INACTIVITYTIMERID)
		{
			checkActivity();
		}
	}

	/** Initializes the application.  */
	public abstract void initialize();

	/** Destroys the application.  */
	public abstract void destroy();

	/**
	 * Get the Root level Client properties. Do not call setXXXX() methods
	 * on this property object.
	 */
	public Properties getClientProperties()
	{
		// The properties service is cast to ClientPropertiesService. Any other implementation
		// throws ClassCastException.
		return ((ClientPropertiesService) m_client.getPropertiesService()).getRootProperties();
	}
	
	/**
	 * Get the Runtime level Client properties.
	 */
	public Properties getRuntimeProperties()
	{
		return m_client.getRuntimeProperties();
	}

}
