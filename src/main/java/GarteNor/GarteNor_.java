/*
 * Acts as the application object of a mobile brokerage client: _GarteNor_ builds the shared state
 * and the VRPC request objects, GarteNor__onStart configures formats, images, backgrounds and the
 * start screen and begins login, and the message-service callbacks then lead to the agreement
 * screen or the main screen. Screens and panels call back into it for panels created lazily and
 * added to mainStackPanel, for shared format models and string helpers, and for popups and
 * analytics events. The context-account lists are parallel and indexed by
 * selectedContextAccountID, which changeContextAccount updates before refreshing the visible
 * panel. Watchlist choice and cache, the device token cookie and agreement acceptance persist in
 * the application properties.
 */
package GarteNor;

import GarteNor.AboutPanel.AboutPanel_;
import GarteNor.Accounts.BalancesPanel.BalancesPanel_;
import GarteNor.Accounts.GainsAndLossesPanel.GainsAndLossesPanel_;
import GarteNor.Accounts.PositionsPortfolioPanel.PositionsPortfolioPanel_;
import GarteNor.Accounts.SummaryPanel.SummaryPanel_;
import GarteNor.AgreementScreen.AgreementScreen_;
import GarteNor.ApplicationCommPanel.ApplicationCommPanel_;
import GarteNor.Authentication.ChallengePanel.ChallengePanel_;
import GarteNor.Authentication.PasswordPanel.PasswordPanel_;
import GarteNor.Authentication.UsernamePanel.UsernamePanel_;
import GarteNor.Colors.Colors_;
import GarteNor.FatalErrorPopup.FatalErrorPopup_;
import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.Help.AgreementReviewScreen.AgreementReviewScreen_;
import GarteNor.Help.HelpCategoryPanel.HelpCategoryPanel_;
import GarteNor.Help.HelpPanel.HelpPanel_;
import GarteNor.Images.Images_;
import GarteNor.InactivityTimeoutScreen.InactivityTimeoutScreen_;
import GarteNor.MainScreen.MainScreen_;
import GarteNor.MainStackPanel.MainStackPanel_;
import GarteNor.MaintenanceScreen.MaintenanceScreen_;
import GarteNor.Markets.MarketMoversPanel.MarketMoversPanel_;
import GarteNor.Markets.NewsPanel.NewsPanel_;
import GarteNor.Markets.NewsScreen.NewsScreen_;
import GarteNor.MessagePopup.MessagePopup_;
import GarteNor.MoneyTransfer.DetailsPanel.DetailsPanel_;
import GarteNor.MoneyTransfer.StatusPanel.StatusPanel_;
import GarteNor.MoneyTransfer.TransferMoneyPanel.TransferMoneyPanel_;
import GarteNor.MoneyTransfer.VerifyPanel.VerifyPanel_;
import GarteNor.Quotes.ChartPanel.ChartPanel_;
import GarteNor.Quotes.ChartScreen.ChartScreen_;
import GarteNor.Quotes.FindSymbolPanel.FindSymbolPanel_;
import GarteNor.Quotes.QuotePanel.QuotePanel_;
import GarteNor.RichMessagePopup.RichMessagePopup_;
import GarteNor.StartScreen.StartScreen_;
import GarteNor.Strings.Strings_;
import GarteNor.Styles.DefaultStyle.DefaultStyle_;
import GarteNor.Trade.CancelConfirmPanel.CancelConfirmPanel_;
import GarteNor.Trade.ConfirmOrderPanel.ConfirmOrderPanel_;
import GarteNor.Trade.EnterOrderPanel.EnterOrderPanel_;
import GarteNor.Trade.ExpressFundingPanel.ExpressFundingPanel_;
import GarteNor.Trade.OrderDetailsPanel.OrderDetailsPanel_;
import GarteNor.Trade.OrderStatusPanel.OrderStatusPanel_;
import GarteNor.Trade.VerifyOrderPanel.VerifyOrderPanel_;
import GarteNor.UpgradePopup.UpgradePopup_;
import GarteNor.WatchList.CreateWatchListScreen.CreateWatchListScreen_;
import GarteNor.WatchList.DeleteWatchListPanel.DeleteWatchListPanel_;
import GarteNor.WatchList.EditWatchListPanel.EditWatchListPanel_;
import GarteNor.WatchList.WatchListPanel.WatchListPanel_;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;
import TelraTra.VRPC.AddWatchListName.AddWatchListName_;
import TelraTra.VRPC.CancelDeposit.CancelDeposit_;
import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;
import TelraTra.VRPC.CancelOrder.CancelOrder_;
import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;
import TelraTra.VRPC.CreateOrder.CreateOrder_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;
import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;
import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;
import TelraTra.VRPC.FindSymbol.FindSymbol_;
import TelraTra.VRPC.GetBalances.GetBalances_;
import TelraTra.VRPC.GetChart.GetChart_;
import TelraTra.VRPC.GetDeposit.GetDeposit_;
import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;
import TelraTra.VRPC.GetDisbursement.GetDisbursement_;
import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;
import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;
import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;
import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_;
import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;
import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;
import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;
import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;
import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;
import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;
import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;
import TelraTra.VRPC.GetPositions.GetPositions_;
import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;
import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;
import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;
import TelraTra.VRPC.GetWatchList.GetWatchList_;
import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;
import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;
import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;
import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;
import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;
import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;
import TelraTra.VRPC.UserServices.UserServices_;
import TelraTra.VRPC.VRPC_;
import TelraTra.VRPC.ValidateOrder.ValidateOrder_;
import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.analytics.ApplicationAnalyticsEvent;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.services.messages.ApplicationMessageService;
import com.telrebex.application.toolkit.services.messages.MessageServiceListener;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.ApplicationListener;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.WaitCursor;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.application.toolkit.ui.component.DateComponentStyles;
import com.telrebex.application.toolkit.ui.component.DateFormatComponent;
import com.telrebex.application.toolkit.ui.component.NumberFormatComponent;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.PickerElement;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.panel.Panel;
import com.telrebex.application.toolkit.ui.richtext.TagStyle;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Stamp;
import com.telrebex.clientvdsc.application.error.ApplicationError;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.TextObfuscator;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Main ShareBuilder Mobile application.
 * Handles application initialization and shared data between screens/panels.
 *
 */
//Main Application Entry Point
public class GarteNor_ extends UIApplication implements
		MessageServiceListener, ApplicationListener {

	/**
	 * Request resent by messageService_onServerRequestGranted when a grant arrives while
	 * isLoginStaleSession is set; nothing is resent if it is still null.
	 */
	public VRPCRequest lastVRPCRequest;
	public StartScreen_ startScreen;
	/**
	 * Starts at -1 in _GarteNor_; signOut leaves it untouched.
	 */
	public int authStartView;
	public int authStartPanel;
	//PANELS
	public EditWatchListPanel_ editWatchListPanel;
	/**
	 * changeContextAccount compares this by reference against the lazily created panel fields, so
	 * it must hold the same instance a getter returned for the refresh to match.
	 */
	public Panel selectedPanel;
	public EnterOrderPanel_ enterOrderPanel;
	public ConfirmOrderPanel_ confirmOrderPanel;
	public VerifyOrderPanel_ verifyOrderPanel;
	/**
	 * Views and panels use the menu IDs assigned in _GarteNor_. The value -1 means none
	 * is current yet.
	 */
	public int currentView;
	/**
	 * Starts at -1 like currentView.
	 */
	public int targetView;
	/**
	 * Holds a panel menu ID such as ACCOUNTS_BALANCES (403), or -1 before any panel is current.
	 */
	public int currentPanel;

	/**
	 * Starts at -1 like currentPanel.
	 */
	public int targetPanel;
	public PositionsPortfolioPanel_ positionsPanel;
	public GainsAndLossesPanel_ gainsPanel;
	public BalancesPanel_ balancesPanel;
	/**
	 * Cleared on startup, on failed login and when a grant arrives; while set, the next grant
	 * resends lastVRPCRequest instead of running the startup path.
	 */
	public boolean isLoginStaleSession;
	/**
	 * Set by messageService_onServerRequestFailed only when appCommPanel exists, so the re-login
	 * it triggers skips rebuilding the startup state; the next grant clears it.
	 */
	public boolean isRecoverFromDisconnect;
	public TransferMoneyPanel_ transferMoneyPanel;
	public VerifyPanel_ transferVerifyPanel;
	public DetailsPanel_ transferDetailsPanel;
	public MainStackPanel_ mainStackPanel;
	public CreateWatchListScreen_ createWatchListScreen;
	public SummaryPanel_ accountsSummaryPanel;
	public AboutPanel_ aboutPanel;
	public StatusPanel_ transferStatusPanel;
	public QuotePanel_ quotePanel;
	public ChartPanel_ chartPanel;

	/**
	 * Set by signInCompleted and cleared by signOut; GarteNor__onUserInactivity acts only while it
	 * is true.
	 */
	public boolean userSignedIn;
	public GarteNor.Markets.SummaryPanel.SummaryPanel_ marketsSummaryPanel;
	public MarketMoversPanel_ marketMoversPanel;
	public NewsPanel_ newsPanel;
	public GarteNor_ _this;
	public HeaderPanel_ headerPanel;
	public MainScreen_ mainScreen;
	public ChartScreen_ chartScreen;
	public NewsScreen_ newsScreen;
	/**
	 * Required agreement version, set to 2.0 in _GarteNor_ and compared by isAgreementAccepted
	 * against the version stored in the properties.
	 */
	public int agreementMajorVersion;
	public int agreementMinorVersion;
	/**
	 * Loaded from the properties by isAgreementAccepted and set to the current time by
	 * acceptAgreement.
	 */
	public long agreementAcceptanceTime;
	//MENU ITEMS
	public int MARKETS, MARKETS_SUMMARY, MARKETS_NEWS, MARKETS_NEWS_STORY,
			MARKETS_MOVERS;
	/**
	 * Menu IDs set in _GarteNor_: each view is a multiple of 100 and its panels are that view plus
	 * a small offset, so QUOTES is 200 and QUOTES_CHART is 202.
	 */
	public int QUOTES, QUOTES_QUOTE, QUOTES_CHART, QUOTES_NEWS,
			QUOTES_NEWS_STORY, QUOTES_FIND_SYMBOL;
	public int TRANSFER, TRANSFER_MONEY_CREATE, TRANSFER_VERIFY,
			TRANSFER_STATUS, TRANSFER_DETAILS;
	public int ACCOUNTS, ACCOUNTS_POSITIONS, ACCOUNTS_GAINS, ACCOUNTS_BALANCES,
			ACCOUNTS_SUMMARY;
	public int TRADE, TRADE_REALTIME_TRADES, TRADE_EXPRESS_FUNDING,
			TRADE_VERIFY_ORDER, TRADE_CONFIRM_ORDER, TRADE_ORDER_STATUS,
			TRADE_ORDER_DETAILS;
	public int WATCHLIST, WATCHLIST_WATCHLIST, WATCHLIST_EDIT, WATCHLIST_DELETE;
	public int SIGN_IN, SIGN_IN_USERNAME, SIGN_IN_CHALLENGE, SIGN_IN_PASSWORD;
	public int HELP, HELP_HELP, HELP_CATEGORY, TRADE_CONFIRM_CANCEL;
	public int ABOUT, ABOUT_US;
	public int MORE, MORE_MENU;
	/**
	 * Filled with three index symbols in GarteNor__onStart and searched by isSummaryIndexSymbol.
	 */
	public MutableList summaryIndices;
	public String accountRestrictedMessage;
	public String noNetworkMessage;
	public String generalErrorMessage;
	public int defaultVrpcReplyTimeout;
	/**
	 * Created in _GarteNor_; initStrings reads the three shared error messages from it during
	 * GarteNor__onStart.
	 */
	public Strings_ Strings;
	//Images
	public Images_ Images;
	//DEVICE SETTINGS
	public int deviceWidth;
	/**
	 * Both dimensions are read once in _GarteNor_ and drive the exact-size device checks.
	 */
	public int deviceHeight;
	//WATCHLIST
	public String watchlistCacheId;
	/**
	 * Restored from the WATCHLIST_NAME property in GarteNor__onStart and updated together with the
	 * property by saveWatchListId.
	 */
	public String watchlistCacheName;
	/**
	 * Filled from the WATCHLIST_CACHE property by loadWatchlistCache; saveWatchlistCache writes a
	 * list back.
	 */
	public MutableList watchlistCache;
	public Background tableBackground_u;
	public Background tableBackground_f;
	public Background tableRoundedBackground_u;
	public Background tableRoundedBackground_f;
	public Background tableRoundedFullBackground_u;
	public Background tableRoundedFullBackground_f;
	//ContextAccounts
	public MutableList contextAccountIDs;
	/**
	 * These lists and contextAccountIDs are parallel: one entry per account at the same index, all
	 * emptied together by signOut.
	 */
	public MutableList contextAccountOffices;
	public MutableList contextAccountTypes;
	public MutableList contextAccountLegalTypes;
	public MutableList contextAccountNicknames;
	public MutableList contextAccountDisplayNames;
	public MutableList contextAccountBalances;
	/**
	 * Index into the parallel context-account lists; reset to 0 on sign-out and set by
	 * changeContextAccount.
	 */
	public int selectedContextAccountID;
	/**
	 * Set to false in _GarteNor_.
	 */
	public boolean isVrpcRequestInProgress;
	//STYLE RELATED
	public DefaultStyle_ defaultStyle;
	/**
	 * Shared format models: each formatting helper overwrites the model's value and reads its text
	 * back, so a result must be used before the next call on the same model.
	 */
	public NumberFormatComponent shortNumberModel;
	public NumberFormatComponent numberModel;
	public NumberFormatComponent currencyModel;
	public NumberFormatComponent fourDigitCurrencyModel;
	public NumberFormatComponent fourDigitPrecisionModel;
	public DateFormatComponent dateModel;
	/**
	 * Gets its images from the current image bundle in initBackgrounds.
	 */
	public Stamp arrowStamp;
	/**
	 * Given drawing mode 4 in GarteNor__onStart.
	 */
	public Stamp wrappingStamp;
	public String orderNumber;
	/**
	 * Factory for every VRPC request held below; opened by messageService_onServerRequestGranted
	 * on the first grant.
	 */
	public VRPC_ vrpc;
	//Applog
	public ProjectLog appLog;
	//Application Message Service
	public ApplicationMessageService messageService;
	/**
	 * Replaced by each showMessage call and by the plain branch of showRichMessage, so it refers
	 * to the most recent popup.
	 */
	public MessagePopup_ messagePopup;
	public RichMessagePopup_ richMessagePopup;
	//Base State Application VRPC Communication Panel
	public ApplicationCommPanel_ appCommPanel;
	/**
	 * When true, the first grant shows an upgrade popup instead of checking the agreement status.
	 */
	public boolean showUpgradeMessage;
	public String upgradeVersion;
	/**
	 * Cleared to null by signOut.
	 */
	public String authInvestorID;
	/**
	 * Configured as blocking and styled in GarteNor__onStart only on iPhone and Android.
	 */
	public WaitCursor waitCursor;
	public WaitCursor splashWaitCursor;
	public FindSymbolPanel_ findSymbolPanel;
	public DeleteWatchListPanel_ deleteWatchListPanel;
	public WatchListPanel_ watchListPanel;
	//MISC
	public int pickerRightCap;
	//VRPC requests
	public GetDetailQuote_ vrpcGetDetailQuote;
	/**
	 * Same request type as vrpcGetDetailQuote, created by a separate factory call and kept in its
	 * own field; the sign-in watchlist and landscape chart fields follow the same pattern.
	 */
	public GetDetailQuote_ vrpcGetSummaryQuote;
	public GetBalances_ vrpcGetBalances;
	public GetPositions_ vrpcGetPositions;
	public GetGainAndLoss_ vrpcGetGainAndLoss;
	public GetMoneyTransferAccounts_ vrpcGetMoneyTransferAccounts;
	public GetTransferStatusForInvestor_ vrpcGetTransferStatusForInvestor;
	public ExecuteMoneyTransfer_ vrpcExecuteMoneyTransfer;
	public GetDisbursement_ vrpcGetDisbursement;
	public GetDeposit_ vrpcGetDeposit;
	public GetRecurringDeposit_ vrpcGetRecurringDeposit;
	public CancelDisbursement_ vrpcCancelDisbursement;
	public CancelDeposit_ vrpcCancelDeposit;
	public CancelRecurringDeposit_ vrpcCancelRecurringDeposit;
	public InitiateOrderWorkflow_ vrpcInitiateOrderWorkflow;
	public ValidateOrder_ vrpcValidateOrder;
	public GetOrderStatus_ vrpcGetOrderStatus;
	public CreateOrder_ vrpcCreateOrder;
	public GetUserAuthenticationState_ vrpcGetUserAuthenticationState;
	public AddSymbolToWatchList_ vrpcAddSymbolToWatchList;
	public GetWatchListIds_ vrpcGetWatchListIds;
	public GetWatchListIds_ vrpcGetSignInWatchListIds;
	public GetWatchList_ vrpcGetWatchList;
	public GetWatchList_ vrpcGetSignInWatchList;
	public UpdateWatchListName_ vrpcUpdateWatchListName;
	public AddWatchListName_ vrpcAddWatchListName;
	public DeleteSymbolFromWatchList_ vrpcDeleteSymbolFromWatchList;
	public DeleteWatchList_ vrpcDeleteWatchList;
	public UserServices_ vrpcUserServices;
	public FindSymbol_ vrpcFindSymbol;
	public GetChart_ vrpcGetChart;
	public GetChart_ vrpcGetLandscapeChart;
	public ValidateQuestionAnswer_ vrpcValidateQuestionAnswer;
	public GetHelpCategoryRoot_ vrpcGetHelpCategoryRoot;
	public GetHelpCategoryList_ vrpcGetHelpCategoryList;
	public GetHelpFaqByFaqId_ vrpcGetHelpFaqByFaqId;
	public GetMarketMovers_ vrpcGetMarketMovers;
	public GetMarketNewsHeadlines_ vrpcGetMarketNewsHeadlines;
	public GetMarketNewsStory_ vrpcGetMarketNewsStory;
	public GetSecurityImageAndPhrase_ vrpcGetSecurityImageAndPhrase;
	public UpdateAgreementStatus_ vrpcUpdateAgreementStatus;
	public GetOrderDetail_ vrpcGetOrderDetail;
	public CancelOrder_ vrpcCancelOrder;
	public UpdateDeviceRegistration_ vrpcUpdateDeviceRegistration;
	public GetInvestorAgreementStatus_ vrpcGetInvestorAgreementStatus;
	public GetInvalidUserSecurityImageAndPhrase_ vrpcGetInvalidUserSecurityImageAndPhrase;
	public InitiateCancelOrder_ vrpcInitiateCancelOrder;
	//Personalization
	public String userAgent;
	/**
	 * Templates with numbered placeholders that getUserAgent fills through StringUtils.replace.
	 */
	public String USER_AGENT_TEMPLATE_IPHONE;
	public String USER_AGENT_TEMPLATE_BLACKBERRY;
	public String USER_AGENT_TEMPLATE_ANDROID;
	public UsernamePanel_ usernamePanel;
	public PasswordPanel_ passwordPanel;
	public ChallengePanel_ challengePanel;
	public HelpCategoryPanel_ helpCategoryPanel;
	public HelpPanel_ helpPanel;
	public AgreementScreen_ agreementScreen;
	public AgreementReviewScreen_ agreementReviewScreen;
	//Trade Financial
	public MutableList marginTradingApprovalStatus;
	/**
	 * Parallel to the context-account lists: one approval status per account, checked by
	 * isMarginTradingApproved.
	 */
	public OrderDetailsPanel_ orderDetailsPanel;
	public OrderStatusPanel_ orderStatusPanel;
	public ExpressFundingPanel_ expressFundingPanel;
	public CancelConfirmPanel_ cancelConfirmPanel;
	/**
	 * Replaced by showTimeoutMessage on BlackBerry, which closes any earlier instance first.
	 */
	public InactivityTimeoutScreen_ timeoutScreen;
	public Background quoteHeaderBackground;
	public Background screenHeaderBackground;
	public Background footerBackground;

	public Background BlueButtonBackground_f;
	public Background BlueButtonBackground_u;
	public Background BlueButtonBackground_d;

	public Background GreyButtonBackground_u;
	public Background GreyButtonBackground_f;

	public Background pickerBackground;
	public Background pickerFocusedBackground;
	public Background pickerDisabledBackground;
	public Background editFieldBackground;

	public Background tableBackgroundShort_u;
	public Background tableBackgroundShort_f;
	public Background scrollIndicatorBackground;
	public Background scrollAreaBackground;

	/**
	 * Every panel getter below follows one pattern: create the panel on first call, add it once to
	 * mainStackPanel, and return the same instance afterwards; mainStackPanel must already exist,
	 * which _GarteNor_ ensures.
	 */
	public ChartPanel_ getChartPanel() {
		// The null check keeps the panel from being added to the stack twice.
		if (chartPanel == null) {
			chartPanel = new ChartPanel_(this, "")._ChartPanel_();
			mainStackPanel.add(chartPanel);
		}
		return chartPanel;
	}

	/**
	 * Checks thousands separators in the integer part of a number string; a string with no comma
	 * passes unchanged, including the empty string.
	 */
	public boolean areCommasCorrect(String val) {
		int decimalPos = val.indexOf(".");
		if (val.indexOf(",") != -1) {

			// Scanning starts at the last digit before the decimal point, or at the last character
			// when there is none.
			int start = (decimalPos != -1) ? decimalPos - 1
					: val.length() - 1;

			boolean correctCommas = true;

			// A leading comma fails at once; the string holds a comma here, so charAt(0) is in
			// range.
			if (val.charAt(0) == ',') {
				correctCommas = false;
			}

			// A comma anywhere after the decimal point fails.
			if ((decimalPos != -1) && (val.indexOf(",", decimalPos) != -1)) {
				correctCommas = false;
			}

			// Walking right to left, every fourth character must be a comma and no other may be.
			// For "1,234.5" the scan starts at '4' and reaches the comma at j = 4, so it passes;
			// "12,34" fails because the comma sits at j = 3.
			for (int i = start, j = 1; (i >= 0) && correctCommas; i--, j++) {
				boolean itsFourth = (j % 4) == 0;
				char ch = val.charAt(i);
				if (itsFourth && (ch != ',')) {
					correctCommas = false;
					break;
				} else if (!itsFourth && (ch == ',')) {
					correctCommas = false;
					break;
				}
			}
			return correctCommas;
		}
		return true;
	}

	/**
	 * Check a generic VRPC rowset for an error row; the first row's first column holds the error text.
	 *
	 * @param vrpcName name of the violating VRPC; used for debugging
	 * @param rowset   DataRowSet to examine
	 * @param notify   whether to show the generic error message
	 * @return true if an error was present
	 */
	public boolean checkVRPCError(String vrpcName,
								  DataRowSet rowset, boolean notify) {
		// Any row at all counts as an error; an empty rowset returns false with nothing logged or
		// shown.
		boolean isError = false;
		// Only the first row is inspected, and its column 0 supplies the logged text.
		DataRow row = rowset.first();
		// The log entry uses level 60, the level used for the other failures in this class.
		if (row != null) {
			isError = true;
			appLog
					.log(60,
							"Error in " + vrpcName + ": " + row.getString(0));
			if (notify) {
				showGenericErrorMessage();
			}
		}
		return isError;
	}

	public AboutPanel_ getAboutPanel() {
		if (aboutPanel == null) {
			aboutPanel = new AboutPanel_(this, "")._AboutPanel_();
			mainStackPanel.add(aboutPanel);
		}
		return aboutPanel;
	}

	/**
	 * Resolves to the imported BalancesPanel_ type, only written out in full.
	 */
	public GarteNor.Accounts.BalancesPanel.BalancesPanel_ getBalancesPanel() {
		if (balancesPanel == null) {
			balancesPanel = new GarteNor.Accounts.BalancesPanel.BalancesPanel_(
					this, "")._BalancesPanel_();
			mainStackPanel.add(balancesPanel);
		}
		return balancesPanel;
	}

	public GainsAndLossesPanel_ getGainsPanel() {
		if (gainsPanel == null) {
			gainsPanel = new GainsAndLossesPanel_(this, "")._GainsAndLossesPanel_();
			mainStackPanel.add(gainsPanel);
		}
		return gainsPanel;
	}

	public PositionsPortfolioPanel_ getPositionsPanel() {
		if (positionsPanel == null) {
			positionsPanel = new PositionsPortfolioPanel_(this, "")._PositionsPortfolioPanel_();
			mainStackPanel.add(positionsPanel);
		}
		return positionsPanel;
	}

	/**
	 * Uses the imported Accounts SummaryPanel_; the Markets panel of the same simple name is
	 * written with its full package in getMarketsSummaryPanel.
	 */
	public SummaryPanel_ getAccountsSummaryPanel() {
		if (accountsSummaryPanel == null) {
			accountsSummaryPanel = new SummaryPanel_(this, "")._SummaryPanel_();
			mainStackPanel.add(accountsSummaryPanel);
		}
		return accountsSummaryPanel;
	}

	public ChallengePanel_ getChallengePanel() {
		if (challengePanel == null) {
			challengePanel = new ChallengePanel_(this, "")._ChallengePanel_();
			mainStackPanel.add(challengePanel);
		}
		return challengePanel;
	}

	public PasswordPanel_ getPasswordPanel() {
		if (passwordPanel == null) {
			passwordPanel = new PasswordPanel_(this, "")._PasswordPanel_();
			mainStackPanel.add(passwordPanel);
		}
		return passwordPanel;
	}

	public UsernamePanel_ getUsernamePanel() {
		if (usernamePanel == null) {
			usernamePanel = new UsernamePanel_(this, "")._UsernamePanel_();
			mainStackPanel.add(usernamePanel);
		}
		return usernamePanel;
	}

	public HelpCategoryPanel_ getHelpCategoryPanel() {
		if (helpCategoryPanel == null) {
			helpCategoryPanel = new HelpCategoryPanel_(this, "")._HelpCategoryPanel_();
			mainStackPanel.add(helpCategoryPanel);
		}
		return helpCategoryPanel;
	}

	public HelpPanel_ getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new HelpPanel_(this, "")._HelpPanel_();
			mainStackPanel.add(helpPanel);
		}
		return helpPanel;
	}

	public MarketMoversPanel_ getMarketMoversPanel() {
		if (marketMoversPanel == null) {
			marketMoversPanel = new MarketMoversPanel_(this, "")._MarketMoversPanel_();
			mainStackPanel.add(marketMoversPanel);
		}
		return marketMoversPanel;
	}

	public NewsPanel_ getNewsPanel() {
		if (newsPanel == null) {
			newsPanel = new NewsPanel_(this, "")._NewsPanel_();
			mainStackPanel.add(newsPanel);
		}
		return newsPanel;
	}

	/**
	 * Fully qualified because SummaryPanel_ is already imported from the Accounts package.
	 */
	public GarteNor.Markets.SummaryPanel.SummaryPanel_ getMarketsSummaryPanel() {
		if (marketsSummaryPanel == null) {
			marketsSummaryPanel = new GarteNor.Markets.SummaryPanel.SummaryPanel_(
					this, "")._SummaryPanel_();
			mainStackPanel.add(marketsSummaryPanel);
		}
		return marketsSummaryPanel;
	}

	public DetailsPanel_ getTransferDetailsPanel() {
		if (transferDetailsPanel == null) {
			transferDetailsPanel = new DetailsPanel_(this, "")._DetailsPanel_();
			mainStackPanel.add(transferDetailsPanel);
		}
		return transferDetailsPanel;
	}

	public StatusPanel_ getTransferStatusPanel() {
		if (transferStatusPanel == null) {
			transferStatusPanel = new StatusPanel_(this, "")._StatusPanel_();
			mainStackPanel.add(transferStatusPanel);
		}
		return transferStatusPanel;
	}

	public TransferMoneyPanel_ getTransferMoneyPanel() {
		if (transferMoneyPanel == null) {
			transferMoneyPanel = new TransferMoneyPanel_(this, "")._TransferMoneyPanel_();
			mainStackPanel.add(transferMoneyPanel);
		}
		return transferMoneyPanel;
	}

	public VerifyPanel_ getTransferVerifyPanel() {
		if (transferVerifyPanel == null) {
			transferVerifyPanel = new VerifyPanel_(this, "")._VerifyPanel_();
			mainStackPanel.add(transferVerifyPanel);
		}
		return transferVerifyPanel;
	}

	public FindSymbolPanel_ getFindSymbolPanel() {
		if (findSymbolPanel == null) {
			findSymbolPanel = new FindSymbolPanel_(this, "")._FindSymbolPanel_();
			mainStackPanel.add(findSymbolPanel);
		}
		return findSymbolPanel;
	}

	public QuotePanel_ getQuotePanel() {
		if (quotePanel == null) {
			quotePanel = new QuotePanel_(this, "")._QuotePanel_();
			mainStackPanel.add(quotePanel);
		}
		return quotePanel;
	}

	public CancelConfirmPanel_ getCancelConfirmPanel() {
		if (cancelConfirmPanel == null) {
			cancelConfirmPanel = new CancelConfirmPanel_(this, "")._CancelConfirmPanel_();
			mainStackPanel.add(cancelConfirmPanel);
		}
		return cancelConfirmPanel;
	}

	public ConfirmOrderPanel_ getConfirmOrderPanel() {
		if (confirmOrderPanel == null) {
			confirmOrderPanel = new ConfirmOrderPanel_(this, "")._ConfirmOrderPanel_();
			mainStackPanel.add(confirmOrderPanel);
		}
		return confirmOrderPanel;
	}

	public EnterOrderPanel_ getEnterOrderPanel() {
		if (enterOrderPanel == null) {
			enterOrderPanel = new EnterOrderPanel_(this, "")._EnterOrderPanel_();
			mainStackPanel.add(enterOrderPanel);
		}
		return enterOrderPanel;
	}

	public ExpressFundingPanel_ getExpressFundingPanel() {
		if (expressFundingPanel == null) {
			expressFundingPanel = new ExpressFundingPanel_(this, "")._ExpressFundingPanel_();
			mainStackPanel.add(expressFundingPanel);
		}
		return expressFundingPanel;
	}

	public OrderDetailsPanel_ getOrderDetailsPanel() {
		if (orderDetailsPanel == null) {
			orderDetailsPanel = new OrderDetailsPanel_(this, "")._OrderDetailsPanel_();
			mainStackPanel.add(orderDetailsPanel);
		}
		return orderDetailsPanel;
	}

	public OrderStatusPanel_ getOrderStatusPanel() {
		if (orderStatusPanel == null) {
			orderStatusPanel = new OrderStatusPanel_(this, "")._OrderStatusPanel_();
			mainStackPanel.add(orderStatusPanel);
		}
		return orderStatusPanel;
	}

	public VerifyOrderPanel_ getVerifyOrderPanel() {
		if (verifyOrderPanel == null) {
			verifyOrderPanel = new VerifyOrderPanel_(this, "")._VerifyOrderPanel_();
			mainStackPanel.add(verifyOrderPanel);
		}
		return verifyOrderPanel;
	}

	public DeleteWatchListPanel_ getDeleteWatchListPanel() {
		if (deleteWatchListPanel == null) {
			deleteWatchListPanel = new DeleteWatchListPanel_(this, "")._DeleteWatchListPanel_();
			mainStackPanel.add(deleteWatchListPanel);
		}
		return deleteWatchListPanel;
	}

	public EditWatchListPanel_ getEditWatchListPanel() {
		if (editWatchListPanel == null) {
			editWatchListPanel = new EditWatchListPanel_(this, "")._EditWatchListPanel_();
			mainStackPanel.add(editWatchListPanel);
		}
		return editWatchListPanel;
	}

	public WatchListPanel_ getWatchListPanel() {
		if (watchListPanel == null) {
			watchListPanel = new WatchListPanel_(this, "")._WatchListPanel_();
			mainStackPanel.add(watchListPanel);
		}
		return watchListPanel;
	}

	/**
	 * Left margin for panels used to indent the contents. This
	 * concept is used because of scrollbar transparency limitations on BB.
	 *
	 * @return panel margin used with a panel on each side of the scrollbar.
	 */
	public int getPanelLeftMargin() {
		// Fixed at 5 pixels on every platform; getPanelRightMargin builds on it.
		return 5;
	}

	/**
	 * Right margin for panels used to indent the contents. On BB the
	 * width of the scroll indicator is added.
	 *
	 * @return right panel margin
	 */
	public int getPanelRightMargin() {
		// On BlackBerry the right margin is the scroll-indicator image width plus 5, otherwise
		// just 5.
		if (ApplicationDevice.isBlackberry()) {
			return Images.bgScrollIndicator.getImage().getWidth()
					+ getPanelLeftMargin();
		} else {
			return getPanelLeftMargin();
		}
	}

	/**
	 * Returns one more than the number of spaces, so "a b c" gives 3 and the empty string gives 1.
	 */
	public int getSpaceCount(String str) {
		int spaceCount = 1;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == ' ') {
				spaceCount++;
			}
		}
		return spaceCount;
	}

	/**
	 * The dimension checks compare the exact width and height captured once in
	 * _GarteNor_. They are not refreshed if the screen rotates. setImageBundle,
	 * getChartDimensions and initBackgrounds all branch on them.
	 */
	public boolean isBoldDimensions() {
		return ((deviceWidth == 480) && (deviceHeight == 320));
	}

	/**
	 * Check if ColumnToggle usability defect should be applied or not
	 * For iPhone and android, it should be applied
	 *
	 * @return
	 */
	public boolean isColumnToggleEnabled() {
		return ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid();
	}

	/**
	 * Exact matches against the cached width and height; a size not listed in any check matches
	 * none of them.
	 */
	public boolean isCurveDimensions() {
		return ((deviceWidth == 320) && (deviceHeight == 240));
	}

	/**
	 * Unlike the exact-size checks, this reads the live screen size, so it can differ from
	 * deviceWidth and deviceHeight; either side above 512 pixels counts.
	 */
	public boolean isHighResDevice() {
		return (ApplicationDevice.getScreenHeight() > 512)
				|| (ApplicationDevice.getScreenWidth() > 512);
	}

	/**
	 * Requires the legal-type list to hold an entry at selectedContextAccountID; the comparison
	 * ignores case by upper-casing first.
	 */
	public boolean isIraOrEsaAccount() {
		String legalType = contextAccountLegalTypes.getItem(selectedContextAccountID);
		legalType = legalType.toUpperCase();
		return (legalType.equals("IRA") || legalType.equals("ESA") || legalType.equals("TIRA"));
	}

	public boolean isJavelinDimensions() {
		return ((deviceWidth == 480) && (deviceHeight == 360));
	}

	public boolean isKickStartDimensions() {
		return ((deviceWidth == 240) && (deviceHeight == 320));
	}

	/**
	 * True for the 320x240, 240x320 and 240x260 sizes, each matched exactly.
	 */
	public boolean isLowResDevice() {
		return (isCurveDimensions() || isKickStartDimensions() || isPearlDimensions());
	}

	/**
	 * Case-sensitive exact match on "Approved" for the selected account's entry.
	 */
	public boolean isMarginTradingApproved() {
		return marginTradingApprovalStatus.getItem(selectedContextAccountID).equals("Approved");
	}

	public boolean isPearlDimensions() {
		return ((deviceWidth == 240) && (deviceHeight == 260));
	}

	/**
	 * True when more than two characters follow the first '.', so "1.234" is true and "1.23" or
	 * "5" is false.
	 */
	public boolean isPrecisionFourDigit(String value) {
		int decimalPos = value.indexOf(".");
		if (decimalPos != -1) {
			// Counts every character after the point, digits or not.
			String precision = value.substring(decimalPos + 1, value.length());

			return precision.length() > 2;
		} else {

			return false;
		}
	}

	public boolean isStormDimensions() {
		return ((deviceWidth == 360) && (deviceHeight == 480));
	}

	/**
	 * Exact, case-sensitive match against the index symbols added in GarteNor__onStart.
	 */
	public boolean isSummaryIndexSymbol(String symbol) {
		for (int i = 0; i < summaryIndices.length(); i++) {
			if (summaryIndices.getItem(i).equals(symbol)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Validate the form of a user-specified field value.
	 *
	 * @param value      value to be validated
	 * @param allowSpace indicates whether a space is a legal character
	 * @return true if the value is valid
	 */
	public boolean validateFieldValue(String value, boolean allowSpace) {
		// Rejects a value holding any of " | < : > ; and, when allowSpace is false, a space; the
		// empty string is valid.
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) == '"'
					|| value.charAt(i) == '|'
					|| value.charAt(i) == '<'
					|| value.charAt(i) == ':'
					|| value.charAt(i) == '>'
					|| value.charAt(i) == ';'
					|| (!allowSpace && value.charAt(i) == ' ')) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Negative values are detected by '-' or '(' anywhere in the text.
	 */
	public ApplicationColor getChangeColor(String value) {
		if (value == null || value.length() == 0) {
			return ApplicationColors.Black;
		} else if (value.indexOf("-") != -1 || value.indexOf("(") != -1) {
			return ApplicationColors.Red;
		} else if (!value.equals("$0.00") && !value.equals("0.00")) {
			return ApplicationColors.Green;
		} else {
			return ApplicationColors.Black;
		}
	}

	/**
	 * Both account-name accessors return the display-name list itself, not a copy, so changes by
	 * callers affect the shared list.
	 */
	public MutableList getContextAccountNames(boolean fullName) {
		return contextAccountDisplayNames;
	}

	public MutableList getContextAccounts() {
		return contextAccountDisplayNames;
	}

	/**
	 * auto-format rich label control
	 *
	 * @return The label
	 */
	public RichLabelControl createAutoFormatRichLabel(int w) {
		// The styles below read fonts from defaultStyle, so this must run after _GarteNor_ has
		// created it.
		RichLabelControl richLabel = new RichLabelControl(this, "richLabel");

		richLabel.setForeColor(ApplicationColors.Black);

		TagStyle styleRoot = new TagStyle();
		TagStyle styleBold = new TagStyle();
		TagStyle styleLink = new TagStyle();
		TagStyle styleSmall = new TagStyle();

		styleRoot.setFont(defaultStyle.largeLabelFont);
		styleBold.setFont(defaultStyle.largeLabelValueFont);
		styleLink.setFont(defaultStyle.largeLabelFont);
		styleSmall.setFont(defaultStyle.labelFont);

		styleLink.setForeColor(Colors_.INGLinkBlue);
		styleLink.setSelectedForeColor(Colors_.INGOrange);

		styleRoot.setForeColor(ApplicationColors.Black);
		styleBold.setForeColor(ApplicationColors.Black);
		styleSmall.setForeColor(ApplicationColors.Black);

		// Tags "x" and "p" share the root style and "a" and "link" share the link style.
		richLabel.addStyle("x", styleRoot);
		richLabel.addStyle("a", styleLink);
		richLabel.addStyle("link", styleLink);
		richLabel.addStyle("bold", styleBold);
		richLabel.addStyle("small", styleSmall);
		richLabel.addStyle("p", styleRoot);

		// Only "link" is registered as a tag, in addition to having a style.
		richLabel.registerTag("link");

		// Width is set with type 2 and the caller's value w.
		richLabel.setWidthType(2, w);
		richLabel.setVGap(0);

		return richLabel;
	}

	/**
	 * Uses the same pipe image for the normal, focused and selected states, so the stamp looks the
	 * same in all three.
	 */
	public Stamp getNewPipe() {
		Stamp stamp = new Stamp();
		stamp.setImage(Images.iconPipe.getImage());
		stamp.setFocusedImage(Images.iconPipe.getImage());
		stamp.setSelectedImage(Images.iconPipe.getImage());

		return stamp;
	}

	/**
	 * Return a Stamp instance to be used as a toggle for a given text value.
	 *
	 * @param text text displayed adjacent to the toggle
	 * @return all-purpose instance suitable for toggling state
	 */
	public Stamp getToggleStamp(String text) {
		// The normal image differs from the focused one, and the focused image also serves as the
		// selected image.
		Stamp stamp = new Stamp();
		stamp.setImage(Images.btnToggle_u.getImage());
		stamp.setFocusedImage(Images.btnToggle_f.getImage());
		stamp.setSelectedImage(Images.btnToggle_f.getImage());

		// Image alignment 0 and text alignment 2 place the toggle image and its label apart.
		stamp.setImageAlignment(0);
		stamp.setTextAlignment(2);

		stamp.setText(text);
		stamp.setFont(defaultStyle.labelValueFont);

		return stamp;
	}

	/**
	 * Return the length of the leading substring which holds the given number of space-terminated words,
	 * including the final space.  If the string has fewer spaces, the length of the whole string is returned.
	 *
	 * @param str      string to be examined
	 * @param numWords number of words to extract
	 * @return length of the leading substring
	 */
	public int extractWords(String str, int numWords) {
		// The loop increments i after the space that completes numWords words, so for "one two
		// three" with numWords 2 it stops at 8, the length of "one two ".
		int wordCount = 0, i;
		for (i = 0; i < str.length() && wordCount < numWords; i++) {
			if (str.charAt(i) == ' ') {
				wordCount++;
			}
		}

		// With fewer spaces than numWords the loop runs to the end and returns the full length;
		// numWords 0 returns 0.
		return i;
	}

	/**
	 * Returns num1 when the values are equal.
	 */
	public int min(int num1, int num2) {
		return ((num1 < num2) ? num1 : num2);
	}

	/**
	 * Compute the pixel value corresponding to the given percentage of screen width.
	 *
	 * @param percents percents of screen width
	 * @return
	 */
	public int percentsToPixels(int percents) {
		// Uses the width cached at startup and truncates by integer division: 50 percent of 320 is
		// 160, 33 percent of 320 is 105.
		return (deviceWidth * percents / 100);
	}

	/**
	 * Format the display of an account number.
	 *
	 * @param account account number
	 * @return meaningful portion of the account number (e.g. "****5678")
	 */
	public String formatAccountNumber(String account) {
		// Values of four characters or fewer, and null, come back unchanged.
		if (account != null && account.length() > 4) {
			StringBuffer buf = new StringBuffer();

			for (int i = 0; i < account.length() - 4; i++) {
				buf.append('*');
			}

			buf.append(account.substring(account.length() - 4,
					account.length()));

			return buf.toString();
		}

		return account;
	}

	/**
	 * Hours run 0 to 23 and minutes are zero-padded to two digits, with no space before the
	 * suffix.
	 */
	public String get12HourTimeValue(int hours, int minutes) {
		String englishExchangeTime;
		String minutesValue = Platform.toString(minutes);
		// Only values below 10 are padded, so 5 becomes "05" and 30 stays "30".
		minutesValue = (minutes < 10) ? "0" + minutesValue : minutesValue;
		// Traced cases: 0:05 gives "12:05am", 9:05 gives "9:05am", 12:05 gives "12:05pm", 15:05
		// gives "3:05pm".
		if (hours == 0)// 12am
		{
			englishExchangeTime = "12:" + minutesValue + "am";
		} else if (hours < 12)// am
		{
			englishExchangeTime = Platform.toString(hours) + ":"
					+ minutesValue + "am";
		} else if (hours == 12)// pm
		{
			englishExchangeTime = Platform.toString(hours) + ":"
					+ minutesValue + "pm";
		} else// pm but = or > 13
		{
			hours = hours - 12;
			englishExchangeTime = Platform.toString(hours) + ":"
					+ minutesValue + "pm";
		}
		return englishExchangeTime;
	}

	/**
	 * Returns the "WxH" size string for a chart request, chosen by platform, screen size and
	 * orientation.
	 */
	public String getChartDimensions(boolean Landscape) {
		String sImageDimensions_Chart = "248x130";
		String sImageDimensions_Chart_IPHONE = "321x140";
		String sImageDimensions_Chart_IPHONE_LARGE = "473x145";
		String sImageDimensions_Chart_IPHONE_LANDSCAPE = "484x190";

		String sImageDimensions_Chart_ANDROID = "480x218";
		String sImageDimensions_Chart_ANDROID_LARGE = "800x319";
		String sImageDimensions_Chart_ANDROID_LANDSCAPE = "484x190";

		String sImageDimensions_Chart_BLACKBERRY = "321x140";
		String sImageDimensions_Chart_BLACKBERRY_LANDSCAPE = "484x190";

		// iPhone uses "484x190" in landscape and "321x140" in portrait whatever the screen size.
		if (ApplicationDevice.isIPhone()) {
			if (Landscape)
				return (sImageDimensions_Chart_IPHONE_LANDSCAPE);
			else {
				return sImageDimensions_Chart_IPHONE;
			}
		} else if (ApplicationDevice.isAndroid()) {
			// High-resolution Android gets "800x319" or "480x218"; other Android sizes use the
			// landscape default or the iPhone portrait size.
			if (isHighResDevice()) {
				if (Landscape)
					return sImageDimensions_Chart_ANDROID_LARGE;
				else
					return sImageDimensions_Chart_ANDROID;
			} else {
				if (Landscape)
					return sImageDimensions_Chart_ANDROID_LANDSCAPE;
				else
					return sImageDimensions_Chart_IPHONE;
			}
		} else if (ApplicationDevice.isBlackberry()) {
			// The 320x240 BlackBerry size ignores orientation, as do the 240x320 and 240x260
			// sizes, which get "248x130"; unlisted BlackBerry sizes get "321x140".
			if (isCurveDimensions()) {
				return (sImageDimensions_Chart_BLACKBERRY);
			} else if ((isBoldDimensions()) || (isJavelinDimensions())) {
				//isBoldDimensions
				if (Landscape) {
					return sImageDimensions_Chart_BLACKBERRY_LANDSCAPE;
				} else {
					return sImageDimensions_Chart_IPHONE_LARGE;
				}
			} else if ((isKickStartDimensions()) || (isPearlDimensions())) {
				// isKickstart or Pearl
				return sImageDimensions_Chart;
			} else if (isStormDimensions()) {
				if (Landscape) {
					return sImageDimensions_Chart_BLACKBERRY_LANDSCAPE;
				} else {
					return sImageDimensions_Chart_BLACKBERRY;
				}
			} else {
				return sImageDimensions_Chart_BLACKBERRY;
			}
		} else {
			return sImageDimensions_Chart_IPHONE;
		}
	}

	/**
	 * Retrieve a formatted currency value.
	 *
	 * @param value unformatted value
	 * @return value of the form $NNN,NNN,NNN.NN
	 */
	public String getCurrencyValue(String value) {
		// The number-format models are shared and only get their precision and prefix in
		// GarteNor__onStart. Each call overwrites the model's value, and calls made
		// before onStart use an unconfigured model.
		final double d = (Platform.parseDouble(value));
		// A value that does not parse depends on Platform.parseDouble, which this method does not
		// guard.
		currencyModel.setValue(d);
		return currencyModel.getText();
	}

	/**
	 * Retrieve the stored device token cookie.
	 *
	 * @return device token cookie.
	 */
	public String getDeviceTokenCookie() {
		// An empty string is returned when no cookie is stored; sendAnalyticsEvent uses that to
		// tell the two visitor kinds apart.
		return getProperties().getString("DEVICE_TOKEN_COOKIE", "");
	}

	/**
	 * Shares dateModel, which GarteNor__onStart sets to the short date style.
	 */
	public String getFormattedDate(IDate value) {
		dateModel.setValue(value);
		return dateModel.getText();
	}

	/**
	 * Retrieve a formatted double value.
	 *
	 * @param d base double value
	 * @return formatted double
	 */
	public String getFormattedDouble(double d) {
		// Two decimal places once GarteNor__onStart has configured numberModel.
		numberModel.setValue(d);
		return numberModel.getText();
	}

	/**
	 * Retrieve a formatted double value.
	 *
	 * @param value unformatted double in String form
	 * @return formatted double
	 */
	public String getFormattedDouble(String value) {
		// Same as the double overload after parsing the text.
		final double d = (Platform.parseDouble(value));
		numberModel.setValue(d);
		return numberModel.getText();
	}

	/**
	 * Uses the model configured for four decimal places.
	 */
	public String getFormattedFourDigitDouble(String value) {
		final double d = (Platform.parseDouble(value));
		fourDigitPrecisionModel.setValue(d);
		return fourDigitPrecisionModel.getText();
	}

	/**
	 * Builds month/day/year with no zero padding and no time part.
	 */
	public String getFormattedMarketDate(IDate timestamp) {
		ICalendar cal = Platform.CALENDAR;
		int day = cal.getField(timestamp, 5);
		int month = cal.getField(timestamp, 2);
		// The month field is incremented before printing, so a field value of 2 prints as 3.
		++month;
		int year = cal.getField(timestamp, 1);
		String dateStr = ""
				+ Platform.toString(month)
				+ "/"
				+ Platform.toString(day) + "/"
				+ Platform.toString(year);
		return dateStr;
	}

	/**
	 * Same date as getFormattedMarketDate followed by the prefix, the 12-hour time and " ET"; the
	 * prefix is placed directly between date and time, so it must carry its own spacing.
	 */
	public String getFormattedMarketDateTime(IDate timestamp,
											 String defaultMarketTimePrefix) {
		ICalendar cal = Platform.CALENDAR;

		int day = cal.getField(timestamp, 5);
		int month = cal.getField(timestamp, 2);

		++month;

		int year = cal.getField(timestamp, 1);
		String dateStr = "" + Platform.toString(month) + "/"
				+ Platform.toString(day) + "/" + Platform.toString(year);

		int hours = cal.getField(timestamp, 11);
		int minutes = cal.getField(timestamp, 12);

		String timeStr = get12HourTimeValue(hours, minutes);

		// With prefix " " the result is the date, a space, a time such as "3:05pm", then " ET".
		return dateStr + defaultMarketTimePrefix + timeStr + " ET";
	}

	/**
	 * The one-argument form uses "As of ", giving for example "As of 9:30am ET".
	 */
	public String getFormattedMarketTime(IDate timestamp) {
		String defaultPrefix = "As of ";

		return getFormattedMarketTime(timestamp, defaultPrefix);
	}

	/**
	 * Time only: the prefix, the 12-hour time from get12HourTimeValue, then " ET".
	 */
	public String getFormattedMarketTime(IDate timestamp,
										 String defaultMarketTimePrefix) {
		ICalendar cal = Platform.CALENDAR;

		int hours = cal.getField(timestamp, 11);

		int minutes = cal.getField(timestamp, 12);

		String timeStr = get12HourTimeValue(hours, minutes);

		return defaultMarketTimePrefix + timeStr + " ET";
	}

	/**
	 * Retrieve a 4-digit precision formatted currency value.
	 *
	 * @param value unformatted value
	 * @return value of the form $NNN,NNN,NNN.NNNN
	 */
	public String getFourDigitCurrencyValue(String value) {
		// Uses the model configured with a "$" prefix and four decimal places.
		final double d = (Platform.parseDouble(value));
		fourDigitCurrencyModel.setValue(d);
		return fourDigitCurrencyModel.getText();
	}

	/**
	 * shortNumberModel has shortened display and two decimal places set in GarteNor__onStart.
	 */
	public String getShortenedDouble(String value) {
		final double d = (Platform.parseDouble(value));
		shortNumberModel.setValue(d);
		return shortNumberModel.getText();
	}

	/**
	 * Parses as an integer first, so the value must be integer text, then formats it through the
	 * same shortened model.
	 */
	public String getShortenedInteger(String value) {
		final int i = (Platform.parseInt(value));
		shortNumberModel.setValue((double) i);
		return shortNumberModel.getText();
	}

	/**
	 * Built once from the platform template and cached in userAgent; later calls return the cached
	 * string even if device details change.
	 */
	public String getUserAgent() {
		// Requires vrpc, which _GarteNor_ creates.
		if (userAgent == null) {
			String appID = vrpc.getApplication().getApplicationID();
			// The version is everything after the first '.', so an ID of "App.2.0.0" gives
			// "2.0.0"; an ID with no '.' is used whole because indexOf returns -1.
			String appVersion = appID.substring(appID.indexOf(".") + 1,
					appID.length());
			if (ApplicationDevice.isIPhone()) {
				String deviceName = "";
				if (ApplicationDevice.isIPodTouch()) {
					deviceName = "iPod";
				} else if (ApplicationDevice.isIPad()) {
					deviceName = "iPad";
				} else {
					deviceName = "iPhone";
				}
				// iPhone fills {0} with the device kind (iPod, iPad or iPhone) and {1} with the
				// version.
				userAgent = USER_AGENT_TEMPLATE_IPHONE;
				userAgent = StringUtils.replace(userAgent, "{0}", deviceName);
				userAgent = StringUtils.replace(userAgent, "{1}", appVersion);
			} else if (ApplicationDevice.isBlackberry()) {
				// BlackBerry fills device name, software version and app version into {0}, {1} and
				// {2}.
				userAgent = USER_AGENT_TEMPLATE_BLACKBERRY;
				userAgent = StringUtils.replace(userAgent, "{0}", ApplicationDevice.getDeviceName());
				userAgent = StringUtils.replace(userAgent, "{1}", ApplicationDevice.getSoftwareVersion());
				userAgent = StringUtils.replace(userAgent, "{2}", appVersion);
			} else if (ApplicationDevice.isAndroid()) {
				// Android fills software version, device name and OS version into {0}, {1} and
				// {2}.
				userAgent = USER_AGENT_TEMPLATE_ANDROID;
				userAgent = StringUtils.replace(userAgent, "{0}", ApplicationDevice.getSoftwareVersion());
				userAgent = StringUtils.replace(userAgent, "{1}", ApplicationDevice.getDeviceName());
				userAgent = StringUtils.replace(userAgent, "{2}", ApplicationDevice.getOSVersion());
			} else {
				// Any other platform gets the app name and version only.
				userAgent = "GarteNor/" + appVersion;
			}
		}
		return userAgent;
	}

	/**
	 * Return a short version of the account ID by removing leading zeros.
	 *
	 * @param acctID full account ID (e.g. "0000000-9999")
	 * @return short account ID (e.g. "9999")
	 */
	public String shortenAccountID(String acctID) {
		// Returns the text from the first character that is not '0', so "000123" gives "123".
		for (int i = 0; i < acctID.length(); i++) {
			if (acctID.charAt(i) != '0') {
				return acctID.substring(i, acctID.length());
			}
		}

		// An empty or all-zero ID gives the empty string.
		return "";
	}

	/**
	 * Return a string after converting its bracket markup to a rich text tagged string.
	 */
	public String tagify(String str) {
		// Null becomes the empty string.
		if (str == null) {
			str = "";
		} else {
			// Moves a period inside a closing bold tag before the bracket conversion, so the
			// period takes the bold style.
			str = StringUtils.replace(str, "[/bold].", ".[/bold]");
			str = StringUtils.replace(str, "[", "<");
			str = StringUtils.replace(str, "]", ">");
			str = StringUtils.replace(str, "\\n", "<p/>");
			// Escaping happens after tags are converted, so only literal ampersands in the input
			// are affected.
			str = StringUtils.replace(str, "&", "&amp;");

			// Every non-null result ends with a paragraph break. Example: "[bold]Up[/bold].\\nA&B"
			// becomes "<bold>Up.</bold><p/>A&amp;B<p/>". Null input gives "" with no break.
			str = str + "<p/>";
		}

		return str;
	}

	/**
	 * Convert the value to upper case unless it equals the given default text.
	 */
	public String toUpperCase(String nullText, String value) {
		// value must not be null since equals is called on it; a value equal to nullText is
		// returned as is, not upper-cased.
		return ((!value.equals(nullText)) ? value.toUpperCase() : nullText);
	}

	//Event Handlers

	/**
	 * Handle a failed login: show the maintenance screen or a fatal error message.
	 */
	public void GarteNor__onLoginFailed(int result, String message) {
		// Both wait cursors are cleared first so neither screen stays blocked behind the error.
		if (startScreen != null && startScreen.isValid()) {
			startScreen.setWaitCursor(null);
		}
		if (mainScreen != null && mainScreen.isValid()) {
			mainScreen.setWaitCursor(null);
		}
		// A stale-session retry in progress is abandoned.
		isLoginStaleSession = false;
		// server maintenance
		if (result == 67108868) {
			// The maintenance screen shows the server's message instead of the generic text.
			MaintenanceScreen_ maintScreen = new MaintenanceScreen_(
					this, "maintScreen")._MaintenanceScreen_();
			maintScreen.setMessage(message);
			maintScreen.push(0, false);
		} else {
			// The start screen takes precedence; if neither screen is valid, nothing is shown.
			if ((startScreen != null) && startScreen.isValid()) {
				showFatalErrorMessage(startScreen, generalErrorMessage);
			} else if ((mainScreen != null) && mainScreen.isValid()) {
				showFatalErrorMessage(mainScreen, generalErrorMessage);
			}
		}
	}

	/**
	 * Initialize application state.
	 */
	public void GarteNor__onStart(PushedData pushData) {
		Platform.createDate().getTime();

		// Configures the shared format models that the formatting helpers rely on; until this runs
		// they have no precision or prefix.
		shortNumberModel.setShortenedDisplay(true);
		shortNumberModel.setPrecision(2);
		numberModel.setPrecision(2);
		fourDigitPrecisionModel.setPrecision(4);
		currencyModel.setPrecision(2);
		currencyModel.setPrefix("$");
		fourDigitCurrencyModel.setPrecision(4);
		fourDigitCurrencyModel.setPrefix("$");

		dateModel.setStyle(DateComponentStyles.DATE_SHORT);

		wrappingStamp.setDrawingMode(4);

		// The message service starts before the start screen is pushed and login begins.
		messageService.start(true);

		// setImageBundle must run before initBackgrounds, since the backgrounds and wait-cursor
		// images come from the chosen bundle.
		disableLandscapeScreenOrientation();
		setImageBundle();
		initBackgrounds();
		initStrings();

		//Alternate WaitCursor
		if (ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid()) {
			// Only iPhone and Android get blocking, styled wait cursors; other platforms keep the
			// defaults.
			waitCursor.setBlocking(true);
			splashWaitCursor.setBlocking(true);

			waitCursor.setVerticalAlignment(1);
			waitCursor.setHorizontalAlignment(1);

			waitCursor.setBackground(Background.createImageRectangleBackground(Images.bgWaitCursor.getImage(), 1, 1));
			waitCursor.setForeColor(ApplicationColors.White);

			waitCursor.setHeight(2, 20);
			waitCursor.setWidth(2, 20);

			splashWaitCursor.setVerticalAlignment(2);
			splashWaitCursor.setHorizontalAlignment(1);

			splashWaitCursor.setHeight(2, 50);
			splashWaitCursor.setWidth(2, 20);

			splashWaitCursor.setBackground(Background.createColorRectangleBackground(ApplicationColors.Transparent));
		}

		// Replaces the start screen built in _GarteNor_ with a fresh one that is pushed here.
		startScreen = new StartScreen_(this, "")._StartScreen_();
		startScreen.push(0, false);

		// The device ID is used as the user before login.
		setUser(getDeviceID());
		// Without a network no login is attempted and a fatal message is shown on the start
		// screen.
		if (isNetworkAvailable()) {
			startScreen.setWaitCursor(splashWaitCursor);
			login();
		} else {
			showFatalErrorMessage(startScreen, noNetworkMessage);
		}

		// These three symbols are what isSummaryIndexSymbol matches, case-sensitively.
		summaryIndices.addItem("$DJIA");
		summaryIndices.addItem("$COMP");
		summaryIndices.addItem("$SPX");

		// Restores the remembered watchlist; both default to "" when unset.
		watchlistCacheId = getProperties().getString("WATCHLIST_ID", "");
		watchlistCacheName = getProperties().getString("WATCHLIST_NAME", "");

		// Refills watchlistCache from the stored, encoded list.
		loadWatchlistCache(watchlistCache);

		// The stack panel is initialized last, after the screen and state it may use are set.
		mainStackPanel.init();
	}

	/**
	 * Does nothing for a signed-out user, so no timeout message appears before sign-in.
	 */
	public void GarteNor__onUserInactivity() {
		if (userSignedIn) {
			appLog.log(50, "Signing out due inactivity timeout");
			signOut();
			showTimeoutMessage();
		}
	}

	/**
	 * Compares the stored agreement version with the required one: stored 1.5 against 2.0 gives
	 * false, 2.0 or 3.0 gives true, and nothing stored reads as 0.0 and gives false.
	 */
	public boolean isAgreementAccepted() {
		int majorVersion = getProperties().getInt("AGREEMENT_MAJOR_VERSION", 0);
		int minorVersion = getProperties().getInt("AGREEMENT_MINOR_VERSION", 0);
		long deftime = 0;
		// Also loads the stored acceptance time as a side effect, 0 when none is stored.
		agreementAcceptanceTime = getProperties().getLong("AGREEMENT_ACCEPTANCE_DATE", deftime);

		if (majorVersion < agreementMajorVersion) {
			return false;
		} else if (majorVersion == agreementMajorVersion) {
			return minorVersion >= agreementMinorVersion;
		} else {
			return true;
		}
	}

	/**
	 * Every styled component receives defaultStyle.
	 */
	public void GarteNor__onApplicationStyleSetup(Stylizable styleReceptor) {
		styleReceptor.applyVisualStyle(defaultStyle);
	}

	/**
	 * Stores the required version and the current time, so the next isAgreementAccepted check
	 * returns true.
	 */
	public void acceptAgreement() {
		getProperties().setInt("AGREEMENT_MAJOR_VERSION", agreementMajorVersion);
		getProperties().setInt("AGREEMENT_MINOR_VERSION", agreementMinorVersion);
		agreementAcceptanceTime = Platform.createDate().getTime();
		getProperties().setLong("AGREEMENT_ACCEPTANCE_DATE", agreementAcceptanceTime);

		// The main screen is pushed before the agreement screen closes.
		showMainScreen();

		if ((agreementScreen != null) && agreementScreen.isValid()) {
			agreementScreen.close();
		}
	}

	/**
	 * Records the newly selected account, then reloads the data of whichever panel is showing; a
	 * panel not listed, such as a markets panel, only gets the new index.
	 */
	public void changeContextAccount(int selectedIndex) {
		selectedContextAccountID = selectedIndex;
		// Matches by reference against the cached panel fields.
		if (selectedPanel == transferMoneyPanel
				|| selectedPanel == transferVerifyPanel) {
			mainScreen.getMoneyTransferAccounts();
		} else if (selectedPanel == transferStatusPanel
				|| selectedPanel == transferDetailsPanel) {
			mainScreen.requestTransferStatus();
		} else if (selectedPanel == positionsPanel
				|| selectedPanel == accountsSummaryPanel) {
			mainScreen.getPositions();
		} else if (selectedPanel == gainsPanel) {
			mainScreen.getGainAndLoss();
		} else if (selectedPanel == balancesPanel) {
			mainScreen.getBalances();
		} else if (selectedPanel == enterOrderPanel
				|| selectedPanel == verifyOrderPanel
				|| selectedPanel == confirmOrderPanel) {
			// The order form is reset before the order workflow restarts for the new account.
			enterOrderPanel.reset();
			mainScreen.initiateOrderWorkflow(null);
		} else if (selectedPanel == orderStatusPanel
				|| selectedPanel == orderDetailsPanel) {
			mainScreen.getOrderStatus();
		}
	}

	//Helpers
	public void checkAgreementStatus() {
		if (isAgreementAccepted()) {
			showMainScreen();
		} else {
			showAgreementScreen();
		}
	}

	/**
	 * Format a change value, prepending a '$' or '+', and setting the appropriate text color if necessary.
	 *
	 * @param value           value to format
	 * @param isPercentChange indicates whether the change value is a percent change
	 * @param label           label control to update with the formatted value
	 */
	public void formatChangeValue(String value, boolean isPercentChange,
								  LabelControl label) {
		// A null value leaves the label untouched.
		if (value != null) {
			boolean isNegative = false, isPositive = false;
			// check for zero value //
			if (value.equals("0") || value.equals("0.00")) {
				// Only "0" and "0.00" count as zero; they get black text and no sign.
				label.setForeColor(ApplicationColors.Black);
			} else if (value.indexOf("-") != -1) {
				// The '-' and everything before it are removed so the sign can be re-added in
				// front of the "$" or after the "%" is appended.
				isNegative = true;
				value = value.substring(value.indexOf("-") + 1,
						value.length());
				label.setForeColor(ApplicationColors.Red);
			} else {
				isPositive = true;
				label.setForeColor(ApplicationColors.Green);
			}
			// Traced cases: "-1.5" as a percent gives "-1.5%" in red, "2" as a percent gives "+2%"
			// in green, and "2" as an amount gives "$2" in green with no plus sign.
			if (isPercentChange) {
				value = value + "%";
			} else {
				value = "$" + value;
			}
			if (isNegative) {
				value = "-" + value;
			} else if (isPositive && isPercentChange) {
				value = "+" + value;
			}
			label.setText(value);
		}
	}

	/**
	 * Builds the shared backgrounds from the current image bundle, with cap sizes chosen by
	 * platform and resolution; run after setImageBundle.
	 */
	public void initBackgrounds() {
		screenHeaderBackground =
				Background.createHorizontalTiledImageRectangleBackground(Images.bgScreenHeader.getImage(), 0, 0);
		quoteHeaderBackground =
				Background.createHorizontalTiledImageRectangleBackground(Images.bgTableHeaderDoubleLight.getImage(), 0, 0);
		scrollIndicatorBackground =
				Background.createVerticalTiledImageRectangleBackground(Images.bgScrollIndicator.getImage(), 6, 6);
		scrollAreaBackground = Background.createColorRectangleBackground(ApplicationColors.Black);

		// Android gets 33 on a high-resolution screen and 16 on a low-resolution one; every other
		// case gets 22. setPickerElements adds 2 to this for its right spacing.
		pickerRightCap = (ApplicationDevice.isAndroid() && isHighResDevice()) ? 33
				: 22;
		if (ApplicationDevice.isAndroid() && isLowResDevice())
			pickerRightCap = 16;
		pickerBackground = Background.createHorizontalTiledImageRectangleBackground(Images.bgPicker_u.getImage(), 5, pickerRightCap);
		pickerFocusedBackground = Background.createHorizontalTiledImageRectangleBackground(Images.bgPicker_f.getImage(), 5, pickerRightCap);
		pickerDisabledBackground = Background.createHorizontalTiledImageRectangleBackground(Images.bgPicker_d.getImage(), 5, pickerRightCap);

		// Button caps: 22 on high-resolution iPhone, 17 on other high-resolution screens, 13
		// otherwise, and 9 on low-resolution Android.
		int btnCap = (isHighResDevice()) ? (ApplicationDevice.isIPhone() ? 22 : 17) : 13; // cap size for a given button resolution;
		if (ApplicationDevice.isAndroid() && isLowResDevice())
			btnCap = 9;

		BlueButtonBackground_f = Background.createHorizontalTiledImageRectangleBackground(Images.btnBlue_f.getImage(), btnCap, btnCap);
		BlueButtonBackground_u = Background.createHorizontalTiledImageRectangleBackground(Images.btnBlue_u.getImage(), btnCap, btnCap);
		BlueButtonBackground_d = Background.createHorizontalTiledImageRectangleBackground(Images.btnBlue_d.getImage(), btnCap, btnCap);

		GreyButtonBackground_f = Background.createHorizontalTiledImageRectangleBackground(Images.btnGrey_f.getImage(), btnCap, btnCap);
		GreyButtonBackground_u = Background.createHorizontalTiledImageRectangleBackground(Images.btnGrey_u.getImage(), btnCap, btnCap);

		editFieldBackground = Background.createHorizontalTiledImageRectangleBackground(Images.bgEditField.getImage(), 5, 5);

		// Only iPhone, BlackBerry and Android get table backgrounds; on any other platform these
		// fields stay null.
		if (ApplicationDevice.isIPhone()) {
			tableBackground_u = Background.createImageRectangleBackground(Images.bgTable_u.getImage(), 0, 2);
			tableBackground_f = Background.createImageRectangleBackground(Images.bgTable_s.getImage(), 0, 2);
			tableRoundedBackground_u = Background.createImageRectangleBackground(Images.bgTableRounded_u.getImage(), 0, 2);
			tableRoundedBackground_f = Background.createImageRectangleBackground(Images.bgTableRounded_s.getImage(), 0, 2);
			tableBackgroundShort_u = Background.createImageRectangleBackground(Images.bgTableShort_u.getImage(), 0, 2);
			tableBackgroundShort_f = Background.createImageRectangleBackground(Images.bgTableShort_s.getImage(), 0, 2);
		} else if (ApplicationDevice.isBlackberry()) {
			tableBackground_u = Background.createVerticalTiledImageRectangleBackground(Images.bgTable_u.getImage(), 1, 1);
			tableBackground_f = Background.createVerticalTiledImageRectangleBackground(Images.bgTable_s.getImage(), 1, 1);
			tableRoundedBackground_f = Background.createVerticalTiledImageRectangleBackground(Images.bgTableRounded_s.getImage(), 1, 13);
			tableRoundedBackground_u = Background.createVerticalTiledImageRectangleBackground(Images.bgTableRounded_u.getImage(), 1, 13);
			tableBackgroundShort_u = Background.createVerticalTiledImageRectangleBackground(Images.bgTableShort_u.getImage(), 1, 1);
			tableBackgroundShort_f = Background.createVerticalTiledImageRectangleBackground(Images.bgTableShort_s.getImage(), 1, 1);
		} else if (ApplicationDevice.isAndroid()) {
			// Low-resolution Android uses vertical caps of 0 and 9 instead of 1 and 13.
			int vcap = (isLowResDevice()) ? 0 : 1, vcap_rounded = (isLowResDevice()) ? 9 : 13;
			tableBackground_u = Background.create9PartImageRectangleBackground(Images.bgTable_u, 25, 25, vcap, 1);
			tableBackground_f = Background.create9PartImageRectangleBackground(Images.bgTable_s, 25, 25, vcap, 1);
			tableRoundedBackground_f = Background.create9PartImageRectangleBackground(Images.bgTableRounded_s, 25, 25, vcap, vcap_rounded);
			tableRoundedBackground_u = Background.create9PartImageRectangleBackground(Images.bgTableRounded_u, 25, 25, vcap, vcap_rounded);
			tableBackgroundShort_u = Background.create9PartImageRectangleBackground(Images.bgTableShort_u, 25, 25, vcap, 1);
			tableBackgroundShort_f = Background.create9PartImageRectangleBackground(Images.bgTableShort_s, 25, 25, vcap, 1);
		}

		// Only BlackBerry has separate full-rounded images; elsewhere the rounded backgrounds are
		// reused, null included.
		if (ApplicationDevice.isBlackberry()) {
			tableRoundedFullBackground_f = Background.createVerticalTiledImageRectangleBackground(
					Images.bgTableRoundedFull_s.getImage(), 1, 13);
			tableRoundedFullBackground_u = Background.createVerticalTiledImageRectangleBackground(
					Images.bgTableRoundedFull_u.getImage(), 1, 13);
		} else {
			// These share the instances, not copies.
			tableRoundedFullBackground_f = tableRoundedBackground_f;
			tableRoundedFullBackground_u = tableRoundedBackground_u;
		}

		// Footer caps: 15 on high-resolution iPhone, 10 on other high-resolution screens, 5 on
		// low-resolution sizes, 6 otherwise.
		int cap = (isHighResDevice()) ? (ApplicationDevice.isIPhone() ? 15
				: 10) : (isLowResDevice()) ? 5 : 6;

		footerBackground = Background.createHorizontalTiledImageRectangleBackground(Images.bgFooter.getImage(), cap, cap);

		// The row arrow looks the same in every state.
		arrowStamp.setImage(Images.iconRowArrow.getImage());
		arrowStamp.setFocusedImage(Images.iconRowArrow.getImage());
		arrowStamp.setSelectedImage(Images.iconRowArrow.getImage());
	}

	/**
	 * Must run after Strings exists; the messages are null until this call.
	 */
	public void initStrings() {
		generalErrorMessage = Strings.errorMessageGeneral.getString();
		accountRestrictedMessage = Strings.errorMessageAccountRestricted.getString();
		noNetworkMessage = Strings.errorMessageNoNetwork.getString();
	}

	/**
	 * Load the cached watchlist entries from the application properties.
	 *
	 * @param cache list to fill
	 */
	public void loadWatchlistCache(MutableList cache) {
		// The list is emptied first, so it stays empty when nothing is stored.
		cache.removeAllItems();

		// The stored text is encoded by saveWatchlistCache and decoded here before splitting.
		String contents = getProperties().getString("WATCHLIST_CACHE", null);

		if (contents != null) {
			String items = TextObfuscator.decode(contents);
			StringBuffer buf = new StringBuffer();

			for (int i = 0; i < items.length(); i++) {
				char c = items.charAt(i);

				// Splits on commas: "A,B,,C" gives A, B, an empty entry and C. Items that
				// themselves contain a comma do not survive a save and reload.
				if (c != ',') {
					buf.append(c);
				} else {
					cache.addItem(buf.toString());
					buf = new StringBuffer();
				}
			}

			// A trailing comma adds no empty last item, so "A,B," gives A and B.
			if (buf.length() > 0) {
				cache.addItem(buf.toString());
			}
		}
	}

	/**
	 * Both outcomes are shown on the start screen.
	 */
	public void messageService_onServerRequestDenied(ApplicationPermission perm) {
		// status 3: unsupported application
		if (perm.getStatus() == 3) {
			// Status 3 shows the server's message as a fatal info popup and records an analytics
			// event.
			showFatalInfoMessage(startScreen, perm.getMessage());
			sendAnalyticsEvent("Messaging", "Unsupported App");
		} else {
			// Any other denial is logged and shown with the generic fatal error text.
			appLog.log(
					60, "Server request denied: "
							+ perm.toString());

			showFatalErrorMessage(startScreen, generalErrorMessage);
		}
	}

	/**
	 * Every failure is logged at level 60.
	 */
	public void messageService_onServerRequestFailed(int result) {
		appLog.log(60,
				"Server request failed: " + result);

		// Only this result code triggers a re-login, flagged as a recovery once startup has
		// completed. Every other failure is only logged.
		if (result == 65638) {
			// appCommPanel exists only after the first grant completed startup, so this is true
			// only for a reconnect after startup.
			isRecoverFromDisconnect = (appCommPanel != null);
			login();
		}
	}

	/**
	 * One of three paths per grant: resend after a stale session, finish a reconnect, or run the
	 * first-time startup.
	 */
	public void messageService_onServerRequestGranted(ApplicationPermission perm) {
		// The flag is cleared before resending so the following grant takes the normal path.
		if (isLoginStaleSession) {
			isLoginStaleSession = false;

			if (lastVRPCRequest != null) {
				lastVRPCRequest.send();
			}
		} else if (isRecoverFromDisconnect) {
			// A reconnect after startup needs no new setup; clearing the flag lets later grants
			// behave normally.
			isRecoverFromDisconnect = false;
		} else {
			// First-time startup: open the VRPC channel, build the communication panel and its
			// requests, then drop the splash cursor.
			open(vrpc);

			// Once set, this field also marks startup as done for
			// messageService_onServerRequestFailed.
			appCommPanel = new ApplicationCommPanel_(this, "")._ApplicationCommPanel_();
			appCommPanel.initVRPCRequests();

			startScreen.setWaitCursor(null);

			sendAnalyticsEvent("Startup", "");

			if (ApplicationDevice.isBlackberry()) {
				if (perm != null
						&& perm.getStatus() == 4
						&& getProperties().getBoolean(
						"SHAREBUILDER_SAVED_VERSION", false)) {

				}
			}

			// The upgrade popup replaces the agreement check on this path.
			if (!showUpgradeMessage) {
				checkAgreementStatus();
			} else {
				UpgradePopup_ upgradePopup = new UpgradePopup_(
						this, "upgradePopup")._UpgradePopup_();
				startScreen.showPopup(upgradePopup, 0, 0,
						1, 0, 1, false);
			}
		}
	}

	/**
	 * The listener methods with empty bodies ignore their events.
	 */
	public void onServerRequestAttempted() {
	}

	/**
	 * These listener methods forward to the GarteNor__ handlers. The empty ones ignore
	 * their events.
	 */
	public void onServerRequestDenied(ApplicationPermission perm) {
		messageService_onServerRequestDenied(perm);
	}

	public void onServerRecovering() {
	}

	public void onServerUnavailable(int reason) {
	}

	public void onPushNotificationRegistrationFailed(int error, String message) {
	}

	public void onPushNotificationRegistrationSucceeded() {
	}

	public void onServerRequestGranted(ApplicationPermission perm) {
		messageService_onServerRequestGranted(perm);
	}

	public void onServerRequestFailed(int result) {
		messageService_onServerRequestFailed(result);
	}

	public void onServerStarting() {
	}

	public void onPushNotificationRegistrationCancelled() {
	}

	public void onServerAvailable() {
	}

	/**
	 * Forwards to GarteNor__onApplicationStyleSetup, which applies defaultStyle.
	 */
	public void onApplicationStyleSetup(
			Stylizable styleReceptor) {
		GarteNor__onApplicationStyleSetup(styleReceptor);
	}

	public void onLoggedIn() {
	}

	public void onLoginFailed(int result, String message) {
		GarteNor__onLoginFailed(result, message);
	}

	public void onLoggedOut(int reason) {
	}

	public void onLoginCompleted(String s) {
	}

	public void onError(ApplicationService applicationservice, ApplicationError applicationerror) {
	}

	public void onPushedDataReceived(PushedData pusheddata) {
	}

	public void onSelect() {
	}

	public void onDeselect() {
	}

	public void onUserChanged() {
	}

	public void onLoginStarting() {
	}

	public void onUserInactivity() {
		GarteNor__onUserInactivity();
	}

	public void onDayChanged() {
	}

	public void onBarCodeScanned(String s) {
	}

	public void onStop() {
	}

	/**
	 * Entry point of the start sequence in GarteNor__onStart.
	 */
	public void onStart(PushedData pusheddata) {
		GarteNor__onStart(pusheddata);
	}

	/**
	 * Save a new watchlist ID/name in properties for later reuse (e.g. default watchlist for display in the quote interface).
	 *
	 * @param name watchlist name
	 * @param id   watchlist ID
	 */
	public void saveWatchListId(String name, String id) {
		// The in-memory values and the stored properties are updated together.
		// GarteNor__onStart reloads them from the properties.
		watchlistCacheName = name;
		watchlistCacheId = id;

		getProperties().setString("WATCHLIST_NAME", name);
		getProperties().setString("WATCHLIST_ID", id);
	}

	/**
	 * Save a given watchlist cache.
	 *
	 * @param cache watchlist cache to be saved
	 */
	public void saveWatchlistCache(MutableList cache) {
		// Joins the items with commas and no trailing comma: ["A","B"] becomes "A,B".
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < cache.length(); i++) {
			buf.append(cache.getItem(i));

			if (i < cache.length() - 1) {
				buf.append(",");
			}
		}

		String contents = buf.toString();

		// An empty list, or one holding a single empty item, removes the property, so the next
		// load yields an empty cache.
		if (contents.length() > 0) {
			getProperties().setString("WATCHLIST_CACHE",
					TextObfuscator.encode(contents));
		} else {
			getProperties().removeProperty("WATCHLIST_CACHE");
		}
	}

	/**
	 * Send event to Omniture.
	 *
	 * @param section appender to root section name
	 * @param pagename page name
	 */
	public void sendAnalyticsEvent(String section, String pagename) {
		// Fills every optional field with null, so only the common fields are sent.
		sendAnalyticsEvent(section, pagename, null, null, null, null, null, null, null);
	}

	/**
	 * Send event to Omniture.
	 *
	 * @param section appender to root section name
	 * @param pagename page name
	 * @param login
	 * @param prop7
	 * @param propEvents
	 * @param prop4
	 * @param evar4
	 * @param prop6
	 * @param evar6
	 */
	public void sendAnalyticsEvent(String section, String pagename, String login, String prop7,
								   String propEvents, String prop4, String evar4,
								   String prop6, String evar6) {
		// Leaves prop1 to prop3 null.
		sendAnalyticsEvent(section, pagename, login, prop7, propEvents, prop4, evar4, prop6, evar6, null, null, null);
	}

	/**
	 * Send event to Omniture.
	 *
	 * @param section appender to root section name
	 * @param pagename page name
	 * @param login
	 * @param prop7
	 * @param propEvents
	 * @param prop4
	 * @param evar4
	 * @param prop6
	 * @param evar6
	 * @param prop1
	 * @param prop2
	 * @param prop3
	 */
	public void sendAnalyticsEvent(String section, String pagename, String login, String prop7,
								   String propEvents, String prop4, String evar4,
								   String prop6, String evar6, String prop1, String prop2, String prop3) {
		// pageName joins channel, section and page: section "Messaging" with page "Generic Error"
		// gives "sb:Mobile:Messaging:Generic Error", and prop15 is "sb:Mobile:Messaging".
		String channel = "sb:Mobile";
		String eventPath = channel + ":" + section;

		ApplicationAnalyticsEvent event = createAnalyticsEvent();

		event.addParameter("visitorID", getDeviceID());
		event.addParameter("userAgent", getUserAgent());
		event.addParameter("pageName", eventPath + ":" + pagename);
		event.addParameter("channel", channel);
		// A stored device token cookie marks the visitor as "Customer", otherwise "Prospect".
		event.addParameter("prop9", (getDeviceTokenCookie().length() > 0) ? "Customer" : "Prospect");
		event.addParameter("prop14", "1200");
		event.addParameter("prop15", eventPath);

		// Each optional parameter is added only when non-null; the propEvents argument goes out
		// under the name "events".
		if (login != null) {
			event.addParameter("login", login);
		}

		if (prop7 != null) {
			event.addParameter("prop7", prop7);
		}

		if (propEvents != null) {
			event.addParameter("events", propEvents);
		}

		if (prop4 != null) {
			event.addParameter("prop4", prop4);
		}

		if (evar4 != null) {
			event.addParameter("evar4", evar4);
		}

		if (prop6 != null) {
			event.addParameter("prop6", prop6);
		}

		if (evar6 != null) {
			event.addParameter("evar6", evar6);
		}

		if (prop1 != null) {
			event.addParameter("prop1", prop1);
		}

		if (prop2 != null) {
			event.addParameter("prop2", prop2);
		}
		if (prop3 != null) {
			event.addParameter("prop3", prop3);
		}
		// Submitted once all parameters are added.
		event.submit();
	}

	/**
	 * Store a token cookie string in the application properties.
	 *
	 * @param token device token cookie
	 */
	public void setDeviceTokenCookie(String token) {
		// getDeviceTokenCookie reads this back, and sendAnalyticsEvent uses it to classify the
		// visitor.
		getProperties().setString("DEVICE_TOKEN_COOKIE", token);
	}

	/**
	 * Picks the image bundle from platform and cached screen size; on a platform not listed the
	 * default bundle is left as it was.
	 */
	public void setImageBundle() {
		// On BlackBerry the 480x320 and 480x360 sizes and any unlisted size use Bold; 320x240,
		// 240x320 and 240x260 use Curve; 360x480 uses Storm.
		if (ApplicationDevice.isBlackberry()) {
			if (isCurveDimensions()) {
				Images.setDefault(Images.Curve);
			} else if (isBoldDimensions()) {
				Images.setDefault(Images.Bold);
			} else if (isJavelinDimensions()) {
				Images.setDefault(Images.Bold);

			} else if (isKickStartDimensions()) {
				Images.setDefault(Images.Curve);
			} else if (isPearlDimensions()) {
				Images.setDefault(Images.Curve);
			} else if (isStormDimensions()) {
				Images.setDefault(Images.Storm);
			} else  // Otherwise we assume that a second class device is present.
			{
				Images.setDefault(Images.Bold);
			}
		} else if (ApplicationDevice.isWindowsMobile()) {
			// Windows Mobile reuses Curve, and desktop platforms reuse Bold.
			Images.setDefault(Images.Curve);
		} else if (ApplicationDevice.isIPhone()) {
			Images.setDefault(Images.IPhone);
		} else if (ApplicationDevice.isAndroid()) {
			Images.setDefault(Images.ANDROID);
		} else if (ApplicationDevice.isJavaDesktop() || ApplicationDevice.isNetDesktop()) {
			Images.setDefault(Images.Bold);
		}
	}

	//GENERIC SETTERS

	/**
	 * Set elements on a picker.
	 *
	 * @param picker picker to set
	 * @param array  source elements
	 */
	public void setPickerElements(PickerControl picker, MutableList array) {
		// Clearing first means each call replaces the picker's elements instead of appending.
		picker.clearAll();

		picker.setLeftSpacing(9);
		// Leaves 2 pixels beyond the picker background's right cap set in initBackgrounds.
		picker.setRightSpacing(pickerRightCap + 2);

		for (int i = 0; i < array.length(); i++) {
			PickerElement element = new PickerElement();

			element.setText(array.getItem(i));

			// BlackBerry elements get full spacing, fonts and colors; Android only the font; other
			// platforms keep the element defaults.
			if (ApplicationDevice.isBlackberry()) {
				element.setLeftSpacing(9);
				element.setTopSpacing(3);
				element.setBottomSpacing(3);
				element.setFont(defaultStyle.largeLabelFont);
				element.setBackColor(ApplicationColors.White);
				element.setForeColor(Colors_.INGDarkGrey);
				element.setFocusedForeColor(Colors_.INGOrange);
				element.setFocusedBackColor(Colors_.INGLightBlue);
				element.setSelectedBackColor(Colors_.INGLightBlue);
				element.setTextAlignment(picker.getHorizontalTextAlignment());
			} else if (ApplicationDevice.isAndroid()) {
				element.setFont(defaultStyle.largeLabelFont);
			}
			picker.addElement(element);
		}
	}

	/**
	 * Same as the two-argument form but with 1-pixel left spacing and each element's text prefixed
	 * by prependingString.
	 */
	public void setPickerElements(PickerControl picker, MutableList array, String prependingString) {
		picker.clearAll();
		picker.setLeftSpacing(1);
		picker.setRightSpacing(pickerRightCap + 2);
		for (int i = 0; i < array.length(); i++) {
			PickerElement element = new PickerElement();
			// A null prefix becomes the text "null" through string concatenation.
			element.setText(prependingString
					+ array.getItem(i));
			if (ApplicationDevice.isBlackberry()) {
				element.setLeftSpacing(1);
				element.setTopSpacing(3);
				element.setBottomSpacing(3);
				element.setFont(defaultStyle.largeLabelFont);
				element.setBackColor(ApplicationColors.White);
				element.setForeColor(Colors_.INGDarkGrey);
				element.setFocusedForeColor(Colors_.INGOrange);
				element.setFocusedBackColor(Colors_.INGLightBlue);
				element.setSelectedBackColor(Colors_.INGLightBlue);
				element.setTextAlignment(picker.getHorizontalTextAlignment());
			} else if (ApplicationDevice.isAndroid()) {
				element.setFont(defaultStyle.largeLabelFont);
			}
			picker.addElement(element);
		}
	}

	//METHODS HANDLING VISUAL STATE

	public void showAgreementScreen() {
		// Any earlier agreement screen is closed so only one stays open.
		if ((agreementScreen != null) && agreementScreen.isValid()) {
			agreementScreen.close();
		}

		// The new screen is pushed before the start screen closes.
		agreementScreen = new AgreementScreen_(this, "")._AgreementScreen_();
		agreementScreen.push(0, false);

		if ((startScreen != null) && startScreen.isValid()) {
			startScreen.close();
		}

		// The analytics event is skipped without a network.
		if (isNetworkAvailable()) {
			sendAnalyticsEvent("T&amp;C", "");
		}
	}

	//Alert Popups
	public void showErrorMessage(Screen screen, String message) {
		// Error, warning and info messages differ only in the type passed to showMessage: 2, 1 and
		// 0 here.
		showMessage(screen, message, 2);
	}

	public void showErrorMessage(String message) {
		showErrorMessage(mainScreen, message);
	}

	/**
	 * Fills "{0}" in format with value, then shows the result as an error on the main screen.
	 */
	public void showErrorMessage(String format, String value) {
		String alertString = StringUtils.replace(format, "{0}", value);
		showErrorMessage(alertString);
	}

	/**
	 * Fills "{0}" and "{1}"; placeholders the format lacks are left alone.
	 */
	public void showErrorMessage(String format, String value1, String value2) {
		String alertString = StringUtils.replace(format, "{0}", value1);
		alertString = StringUtils.replace(alertString, "{1}", value2);
		showErrorMessage(alertString);
	}

	/**
	 * Used when the app cannot continue; the wait cursor is cleared first so the popup is
	 * reachable.
	 */
	public void showFatalErrorMessage(Screen screen, String message) {
		screen.setWaitCursor(null);

		FatalErrorPopup_ errorPopup = new FatalErrorPopup_(
				this, "errorPopup")._FatalErrorPopup_();

		errorPopup.setMessage(message);
		screen.showPopup(errorPopup, 0, 0, 1, 0, 1, false);
		// The no-network text also records an analytics event, as in showFatalInfoMessage and
		// showMessage.
		if (message.equals(noNetworkMessage)) {
			sendAnalyticsEvent("Messaging", "Out of Network");
		}
	}

	/**
	 * Same as showFatalErrorMessage except the popup's setMessage receives the extra argument 0.
	 */
	public void showFatalInfoMessage(Screen screen, String message) {
		screen.setWaitCursor(null);

		FatalErrorPopup_ errorPopup = new FatalErrorPopup_(
				this, "errorPopup")._FatalErrorPopup_();

		errorPopup.setMessage(message, 0);
		screen.showPopup(errorPopup, 0, 0, 1, 0, 1, false);
		if (message.equals(noNetworkMessage)) {
			sendAnalyticsEvent("Messaging", "Out of Network");
		}
	}

	/**
	 * Shows the generic error on the main screen and records a "Generic Error" event.
	 */
	public void showGenericErrorMessage() {
		showErrorMessage(generalErrorMessage);
		sendAnalyticsEvent("Messaging", "Generic Error");
	}

	/**
	 * Shown on mainScreen, so the main screen must exist.
	 */
	public void showInfoMessage(String message) {
		showMessage(mainScreen, message, 0);
	}

	/**
	 * Fills "{0}" in format before showing it.
	 */
	public void showInfoMessage(String format, String value) {
		String alertString = StringUtils.replace(format, "{0}", value);
		showInfoMessage(alertString);
	}

	/**
	 * Push the MainScreen (created on first use), and bid adieu to the StartScreen.
	 */
	public void showMainScreen() {
		// The main screen is created once and reused on later calls.
		if (mainScreen == null) {
			mainScreen = new MainScreen_(this, "")._MainScreen_();
		}
		mainScreen.push(0, false);

		if ((startScreen != null) && startScreen.isValid()) {
			startScreen.close();
		}
	}

	/**
	 * Creates a new popup per call and stores it in messagePopup.
	 */
	public void showMessage(Screen screen, String message, int type) {
		messagePopup = new MessagePopup_(this, "")._MessagePopup_();
		messagePopup.setMessage(message, type);
		screen.showPopup(messagePopup, 0, 0, 1, 0, 1, false);
		if (message.equals(noNetworkMessage)) {
			sendAnalyticsEvent("Messaging", "Out of Network");
		}
	}

	/**
	 * Use of non rich message for out of service network errors.
	 * Non rich messages are handled differently
	 *
	 * @param message
	 * @param type
	 */
	public void showRichMessage(String message, int type) {

		// The no-network text uses the plain popup; every other message goes through the rich
		// popup, both on mainScreen.
		if (message.equals(noNetworkMessage)) {
			messagePopup = new MessagePopup_(this, "")._MessagePopup_();
			messagePopup.setMessage(message, type);
			mainScreen.showPopup(messagePopup, 0, 0, 1,
					0, 1, false);
			sendAnalyticsEvent("Messaging",
					"Out of Network");
		} else {
			richMessagePopup = new RichMessagePopup_(
					this, "")._RichMessagePopup_();
			richMessagePopup
					.setMessage(message, type);
			mainScreen.showPopup(richMessagePopup, 0, 0,
					1, 0, 1, false);
		}

	}

	/**
	 * Show a timeout message that is appropriate for the device.
	 */
	public void showTimeoutMessage() {
		// BlackBerry uses a full timeout screen; other platforms show an info popup on the main
		// screen.
		if (ApplicationDevice.isBlackberry()) {
			if ((timeoutScreen != null) && timeoutScreen.isValid()) {
				timeoutScreen.close();
			}

			// The new timeout screen is pushed only while the app is in the foreground, though any
			// old one is closed regardless.
			if (isForeground()) {
				timeoutScreen = new InactivityTimeoutScreen_(this, "")._InactivityTimeoutScreen_();
				timeoutScreen.push();
			}
		} else {
			showInfoMessage(Strings.messageSignOutTimeout.getString());
		}
	}

	/**
	 * Type 1 to showMessage on the main screen.
	 */
	public void showWarningMessage(String message) {
		showMessage(mainScreen, message, 1);
	}

	/**
	 * Requires mainScreen and usernamePanel to exist.
	 */
	public void signInCompleted() {
		userSignedIn = true;

		mainScreen.headerPanel.setLoggedIn(true);
		mainScreen.headerPanel.menuPanel.setLoggedIn(true);

		// Inactivity timeout is set to 30 here; signOut sets it to 0.
		setUserInactivityTimeout(30);

		// Sends "event2" as the login parameter and the username as prop7.
		sendAnalyticsEvent("Sign-in", "Password", "event2", usernamePanel.getUsername(), null, null, null, null, null);
	}

	/**
	 * Returns to the markets summary before the account lists are cleared.
	 */
	public void signOut() {
		userSignedIn = false;


		authInvestorID = null;

		mainScreen.setViewPanel(MARKETS, MARKETS_SUMMARY);
		getMarketsSummaryPanel().updateMarketSummaryData();
		// Resets the index and empties every parallel account list together, so they stay aligned.
		selectedContextAccountID = 0;
		contextAccountIDs.removeAllItems();
		contextAccountOffices.removeAllItems();
		contextAccountTypes.removeAllItems();
		contextAccountLegalTypes.removeAllItems();
		contextAccountNicknames.removeAllItems();
		contextAccountDisplayNames.removeAllItems();
		contextAccountBalances.removeAllItems();
		marginTradingApprovalStatus.removeAllItems();

		mainScreen.headerPanel.setLoggedIn(false);
		mainScreen.headerPanel.menuPanel.setLoggedIn(false);


		// The view stack is cleared after the header switches to its signed-out state.
		mainStackPanel.clearViewStack();
		setUserInactivityTimeout(0);
	}

	public GarteNor_() {
		// The application ID passed here and the numeric argument go to UIApplication.
		super("GarteNor.2.0.0", 1303339272086L);
	}

	/**
	 * Teardown runs _D_GarteNor_ and wraps any failure in a VScriptRuntimeException named
	 * "destroy".
	 */
	public void destroy() {
		try {
			_D_GarteNor_();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Setup runs _GarteNor_ and wraps any failure in a VScriptRuntimeException named "initialize".
	 */
	public void initialize() {
		try {
			_GarteNor_();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("initialize", t);
		}
	}

	public GarteNor_ _D_GarteNor_() {
		// Base-class teardown runs before the listeners are removed.
		_D_UIApplication();

		// Removes the two listeners registered at the end of _GarteNor_.
		messageService.removeListener(this);
		this.removeListener(this);
		return this;
	}

	/**
	 * Builds all fields in order: base init, resources, menu IDs, VRPC requests, panels and state,
	 * format models, account lists and user-agent templates, then listeners.
	 */
	public GarteNor_ _GarteNor_() {
		// The base class is initialized first.
		_UIApplication();

		// Strings and Images are created before anything that reads them.
		Strings = (new Strings_(this, "Strings"))._Strings_();
		Images = (new Images_())._Images_();

		// Version of the agreement displayed to the user.
		agreementMajorVersion = 2;
		// With major version 2, a stored version of 2.0 or higher counts as accepted.
		agreementMinorVersion = 0;
		agreementAcceptanceTime = 0;

		//MENU ITEMS
		MARKETS = 100;
		// View IDs are multiples of 100 and each panel ID is its view plus an offset.
		MARKETS_SUMMARY = 101;
		MARKETS_NEWS = 102;
		MARKETS_NEWS_STORY = 103;
		MARKETS_MOVERS = 104;
		QUOTES = 200;
		QUOTES_QUOTE = 201;
		QUOTES_CHART = 202;
		QUOTES_NEWS = 203;
		QUOTES_NEWS_STORY = 204;
		QUOTES_FIND_SYMBOL = 205;
		TRANSFER = 300;
		TRANSFER_MONEY_CREATE = 301;
		TRANSFER_VERIFY = 302;
		TRANSFER_STATUS = 305;
		TRANSFER_DETAILS = 306;
		ACCOUNTS = 400;
		ACCOUNTS_POSITIONS = 401;
		ACCOUNTS_GAINS = 402;
		ACCOUNTS_BALANCES = 403;
		ACCOUNTS_SUMMARY = 405;
		TRADE = 500;
		TRADE_REALTIME_TRADES = 501;
		TRADE_EXPRESS_FUNDING = 502;
		TRADE_VERIFY_ORDER = 503;
		TRADE_CONFIRM_ORDER = 504;
		TRADE_ORDER_STATUS = 505;
		TRADE_ORDER_DETAILS = 506;
		TRADE_CONFIRM_CANCEL = 507;
		WATCHLIST = 600;
		WATCHLIST_WATCHLIST = 601;
		WATCHLIST_EDIT = 602;
		WATCHLIST_DELETE = 603;
		SIGN_IN = 700;
		SIGN_IN_USERNAME = 701;
		SIGN_IN_CHALLENGE = 702;
		SIGN_IN_PASSWORD = 703;
		HELP = 800;
		HELP_HELP = 801;
		HELP_CATEGORY = 802;
		ABOUT = 900;
		ABOUT_US = 901;
		MORE = 1000;
		MORE_MENU = 1001;

		// Filled in GarteNor__onStart.
		summaryIndices = new MutableList();

		generalErrorMessage = null;
		accountRestrictedMessage = null;
		noNetworkMessage = null;

		// GarteNor__onStart replaces this start screen before pushing one.
		startScreen = (new StartScreen_(this, "startScreen"))._StartScreen_();
		defaultVrpcReplyTimeout = 1;
		isVrpcRequestInProgress = false;
		// The VRPC factory comes first; the request fields below are built from it.
		vrpc = (new VRPC_(getClient(), this))._VRPC_();
		vrpcGetDetailQuote = vrpc.GetDetailQuote();
		// A second factory call gives the summary quote its own field; the sign-in watchlist and
		// landscape chart fields below repeat this.
		vrpcGetSummaryQuote = vrpc.GetDetailQuote();
		vrpcExecuteMoneyTransfer = vrpc.ExecuteMoneyTransfer();
		vrpcGetTransferStatusForInvestor = vrpc.GetTransferStatusForInvestor();
		vrpcGetDisbursement = vrpc.GetDisbursement();
		vrpcGetDeposit = vrpc.GetDeposit();
		vrpcGetRecurringDeposit = vrpc.GetRecurringDeposit();
		vrpcCancelDisbursement = vrpc.CancelDisbursement();
		vrpcCancelDeposit = vrpc.CancelDeposit();
		vrpcCancelRecurringDeposit = vrpc.CancelRecurringDeposit();
		vrpcGetPositions = vrpc.GetPositions();
		vrpcGetGainAndLoss = vrpc.GetGainAndLoss();
		vrpcGetBalances = vrpc.GetBalances();
		vrpcGetWatchListIds = vrpc.GetWatchListIds();
		vrpcGetSignInWatchListIds = vrpc.GetWatchListIds();
		vrpcGetWatchList = vrpc.GetWatchList();
		vrpcGetSignInWatchList = vrpc.GetWatchList();
		vrpcUpdateWatchListName = vrpc.UpdateWatchListName();
		vrpcAddWatchListName = vrpc.AddWatchListName();
		vrpcAddSymbolToWatchList = vrpc.AddSymbolToWatchList();
		vrpcDeleteSymbolFromWatchList = vrpc.DeleteSymbolFromWatchList();
		vrpcDeleteWatchList = vrpc.DeleteWatchList();
		vrpcInitiateOrderWorkflow = vrpc.InitiateOrderWorkflow();
		vrpcValidateOrder = vrpc.ValidateOrder();
		vrpcCreateOrder = vrpc.CreateOrder();
		vrpcGetOrderStatus = vrpc.GetOrderStatus();
		vrpcGetOrderDetail = vrpc.GetOrderDetail();
		vrpcCancelOrder = vrpc.CancelOrder();
		vrpcGetUserAuthenticationState = vrpc.GetUserAuthenticationState();
		vrpcValidateQuestionAnswer = vrpc.ValidateQuestionAnswer();
		vrpcUpdateDeviceRegistration = vrpc.UpdateDeviceRegistration();
		vrpcGetSecurityImageAndPhrase = vrpc.GetSecurityImageAndPhrase();
		vrpcUserServices = vrpc.UserServices();
		vrpcGetMoneyTransferAccounts = vrpc.GetMoneyTransferAccounts();
		vrpcFindSymbol = vrpc.FindSymbol();
		vrpcGetChart = vrpc.GetChart();
		vrpcGetLandscapeChart = vrpc.GetChart();
		vrpcGetHelpCategoryRoot = vrpc.GetHelpCategoryRoot();
		vrpcGetHelpCategoryList = vrpc.GetHelpCategoryList();
		vrpcGetHelpFaqByFaqId = vrpc.GetHelpFaqByFaqId();
		vrpcGetMarketMovers = vrpc.GetMarketMovers();
		vrpcGetMarketNewsHeadlines = vrpc.GetMarketNewsHeadlines();
		vrpcGetMarketNewsStory = vrpc.GetMarketNewsStory();
		vrpcUpdateAgreementStatus = vrpc.UpdateAgreementStatus();
		vrpcGetInvestorAgreementStatus = vrpc.GetInvestorAgreementStatus();
		vrpcGetInvalidUserSecurityImageAndPhrase = vrpc.GetInvalidUserSecurityImageAndPhrase();
		vrpcInitiateCancelOrder = vrpc.InitiateCancelOrder();
		isLoginStaleSession = false;
		isRecoverFromDisconnect = false;
		// Created before any lazy panel getter can add to it.
		mainStackPanel = (new MainStackPanel_(this, "mainStackPanel"))._MainStackPanel_();
		userSignedIn = false;
		// -1 marks that no view or panel is current yet.
		currentView = -1;
		targetView = -1;
		currentPanel = -1;
		targetPanel = -1;

		authStartView = -1;
		authStartPanel = -1;

		// Log and message service are taken from the base application here and reused throughout.
		appLog = getLog();
		messageService = getMessageService();

		waitCursor = new WaitCursor();
		splashWaitCursor = new WaitCursor();

		defaultStyle = (new DefaultStyle_(this, "defaultStyle"))._DefaultStyle_();
		// Captured once; the exact-size checks and percentsToPixels read these cached values.
		deviceWidth = ApplicationDevice.getScreenWidth();
		deviceHeight = ApplicationDevice.getScreenHeight();

		// The format models are created here but only configured in GarteNor__onStart.
		shortNumberModel = new NumberFormatComponent(this, "shortNumberModel");
		numberModel = new NumberFormatComponent(this, "numberModel");
		currencyModel = new NumberFormatComponent(this, "currencyModel");
		fourDigitCurrencyModel = new NumberFormatComponent(this, "fourDigitCurrencyModel");
		fourDigitPrecisionModel = new NumberFormatComponent(this, "fourDigitPrecisionModel");
		dateModel = new DateFormatComponent(this, "dateModel");
		arrowStamp = new Stamp();
		wrappingStamp = new Stamp();

		watchlistCacheId = "";
		watchlistCacheName = "";
		watchlistCache = new MutableList();
		pickerRightCap = 0;
		authInvestorID = null;
		contextAccountIDs = new MutableList();
		contextAccountOffices = new MutableList();
		contextAccountTypes = new MutableList();
		contextAccountLegalTypes = new MutableList();
		contextAccountNicknames = new MutableList();
		contextAccountDisplayNames = new MutableList();
		marginTradingApprovalStatus = new MutableList();
		contextAccountBalances = new MutableList();
		selectedContextAccountID = 0;
		// Placeholders are filled by getUserAgent per platform.
		USER_AGENT_TEMPLATE_IPHONE = "Mozilla/5.0 ({0}; U; CPU like Mac OS X; en) GarteNor/{1}";
		USER_AGENT_TEMPLATE_BLACKBERRY = "BlackBerry{0}/{1} Profile/MIDP-2.0 Configuration/CLDC-1.1 GarteNor/{2}";
		USER_AGENT_TEMPLATE_ANDROID = "Mozilla/5.0 (Linux; U; Android {0}; en-us; {1} Build/{2})";
		userAgent = null;

		// Listeners are registered last, once all fields they may touch are set.
		// _D_GarteNor_ removes them.
		messageService.addListener(this);
		this.addListener(this);
		_I_UIApplication();
		return this;
	}
}
