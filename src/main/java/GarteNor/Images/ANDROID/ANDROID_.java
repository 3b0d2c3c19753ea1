/*
 * Builds a named image bundle by constructing one ImageResource per image, each tied to this
 * bundle through its first constructor argument. The first argument is this bundle, the second a
 * logical name, and the third that name lowercased with the suffix _android added. The constructor
 * only passes the bundle name up to ImageBundle, and no resource is created until initialize or
 * _ANDROID_ runs. No resource object is kept in a field or local, so whatever those constructions
 * achieve happens inside the ImageResource and ImageBundle code. Any failure surfaces as a
 * VScriptRuntimeException naming the method that failed.
 */
package GarteNor.Images.ANDROID;

import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.images.ImageResource;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * A stateless ImageBundle subclass: it declares no fields and relies on its superclass for any
 * storage of the resources built in _ANDROID_.
 */
public class ANDROID_ extends ImageBundle {

	public ANDROID_() {
		// The string equals this class's fully qualified name (package GarteNor.Images.ANDROID
		// plus ANDROID_), so moving or renaming the class leaves the two out of step unless this
		// literal is edited to match.
		super("GarteNor.Images.ANDROID.ANDROID_");
	}

	/**
	 * Entry point that runs _ANDROID_ once and discards its returned reference; calling it twice
	 * constructs every ImageResource a second time, as nothing here records a finished run.
	 */
	public void initialize() {
		try {
			_ANDROID_();
		} catch (Throwable theException) {
			// If _ANDROID_ fails, its own VScriptRuntimeException is wrapped again here, so the
			// caller sees an "initialize" exception whose cause is the "_ANDROID_" exception,
			// whose cause is the original failure.
			throw new VScriptRuntimeException("initialize", theException);
		}
	}

	/**
	 * Returns this bundle unchanged and builds no resources, which lets a caller obtain the
	 * instance in the same chaining style as _ANDROID_.
	 */
	public ANDROID_ _D_ANDROID_() {
		return this;
	}

	/**
	 * Constructs every ImageResource in a fixed, alphabetical-by-name order and returns this so
	 * calls can chain. The constructions run one after another, so if one throws, those already
	 * built have done their work and the rest are skipped, leaving a partly filled bundle before
	 * the exception is rethrown.
	 */
	public ANDROID_ _ANDROID_() {
		try {
			// Third argument rule, traced on this line: "AboutIcon" lowercased gives "abouticon",
			// and appending "_android" gives "abouticon_android". Every entry below follows the
			// same rule, so a new image needs both its logical name and the derived string written
			// out by hand.
			new ImageResource(this, "AboutIcon", "abouticon_android");
			new ImageResource(this, "arrowDown", "arrowdown_android");
			new ImageResource(this, "arrowDown1", "arrowdown1_android");
			new ImageResource(this, "arrowDown2", "arrowdown2_android");
			new ImageResource(this, "arrowNeutral", "arrowneutral_android");
			new ImageResource(this, "arrowUp", "arrowup_android");
			new ImageResource(this, "arrowUp1", "arrowup1_android");
			new ImageResource(this, "arrowUp2", "arrowup2_android");
			new ImageResource(this, "bgAuthorization", "bgauthorization_android");
			new ImageResource(this, "bgAuthorizationDigital", "bgauthorizationdigital_android");
			new ImageResource(this, "bgCarousel", "bgcarousel_android");
			// Names that differ only by a suffix such as _f or _u are separate entries, and the
			// suffix is kept in the third argument, so "bgChartPicker_f" becomes
			// "bgchartpicker_f_android".
			new ImageResource(this, "bgChartPicker_f", "bgchartpicker_f_android");
			new ImageResource(this, "bgChartPicker_u", "bgchartpicker_u_android");
			new ImageResource(this, "bgDatePicker_f", "bgdatepicker_f_android");
			new ImageResource(this, "bgDatePicker_u", "bgdatepicker_u_android");
			new ImageResource(this, "bgEditField", "bgeditfield_android");
			new ImageResource(this, "bgFlyout", "bgflyout_android");
			new ImageResource(this, "bgFooter", "bgfooter_android");
			new ImageResource(this, "bgPicker_d", "bgpicker_d_android");
			new ImageResource(this, "bgPicker_f", "bgpicker_f_android");
			new ImageResource(this, "bgPicker_u", "bgpicker_u_android");
			new ImageResource(this, "bgQuoteFooter_f", "bgquotefooter_f_android");
			new ImageResource(this, "bgQuoteFooter_u", "bgquotefooter_u_android");
			new ImageResource(this, "bgQuoteHeaderSingle", "bgquoteheadersingle_android");
			new ImageResource(this, "bgRoundedBottom_f", "bgroundedbottom_f_android");
			new ImageResource(this, "bgRoundedBottom_u", "bgroundedbottom_u_android");
			new ImageResource(this, "bgRoundedTop", "bgroundedtop_android");
			new ImageResource(this, "bgScreenHeader", "bgscreenheader_android");
			new ImageResource(this, "bgScrollIndicator", "bgscrollindicator_android");
			new ImageResource(this, "bgTable_s", "bgtable_s_android");
			new ImageResource(this, "bgTable_u", "bgtable_u_android");
			new ImageResource(this, "bgTableFull_s", "bgtablefull_s_android");
			new ImageResource(this, "bgTableFull_u", "bgtablefull_u_android");
			new ImageResource(this, "bgTableHeader", "bgtableheader_android");
			new ImageResource(this, "bgTableHeaderDoubleLight", "bgtableheaderdoublelight_android");
			new ImageResource(this, "bgTableHeaderLight", "bgtableheaderlight_android");
			new ImageResource(this, "bgTableRounded_s", "bgtablerounded_s_android");
			new ImageResource(this, "bgTableRounded_u", "bgtablerounded_u_android");
			new ImageResource(this, "bgTableRoundedFull_s", "bgtableroundedfull_s_android");
			new ImageResource(this, "bgTableRoundedFull_u", "bgtableroundedfull_u_android");
			new ImageResource(this, "bgTableShort_s", "bgtableshort_s_android");
			new ImageResource(this, "bgTableShort_u", "bgtableshort_u_android");
			// Not every stem has the full set of suffixes: this stem appears here only with _u,
			// while the neighbouring bgTableShort has both _s and _u.
			new ImageResource(this, "bgTableShortFull_u", "bgtableshortfull_u_android");
			new ImageResource(this, "bgToolbar", "bgtoolbar_android");
			new ImageResource(this, "bgWaitCursor", "bgwaitcursor_android");
			new ImageResource(this, "btnAccept_f", "btnaccept_f_android");
			new ImageResource(this, "btnAccept_u", "btnaccept_u_android");
			new ImageResource(this, "btnAdd_f", "btnadd_f_android");
			new ImageResource(this, "btnAdd_u", "btnadd_u_android");
			new ImageResource(this, "btnAddNewSymbol_f", "btnaddnewsymbol_f_android");
			new ImageResource(this, "btnAddNewSymbol_u", "btnaddnewsymbol_u_android");
			new ImageResource(this, "btnAddToWatchlist_f", "btnaddtowatchlist_f_android");
			new ImageResource(this, "btnAddToWatchlist_u", "btnaddtowatchlist_u_android");
			// This stem comes in three variants (_d, _f, _u), each needing its own line; adding a
			// variant means adding another construction with the matching lowercased name.
			new ImageResource(this, "btnBlue_d", "btnblue_d_android");
			new ImageResource(this, "btnBlue_f", "btnblue_f_android");
			new ImageResource(this, "btnBlue_u", "btnblue_u_android");
			new ImageResource(this, "btnCloseApp_f", "btncloseapp_f_android");
			new ImageResource(this, "btnCloseApp_u", "btncloseapp_u_android");
			new ImageResource(this, "btnDecline_f", "btndecline_f_android");
			new ImageResource(this, "btnDecline_u", "btndecline_u_android");
			// The bare name "btnDeleteIcon" and its suffixed forms on the next two lines are three
			// different logical names, so all three are constructed independently.
			new ImageResource(this, "btnDeleteIcon", "btndeleteicon_android");
			new ImageResource(this, "btnDeleteIcon_f", "btndeleteicon_f_android");
			new ImageResource(this, "btnDeleteIcon_u", "btndeleteicon_u_android");
			new ImageResource(this, "btnEdit_f", "btnedit_f_android");
			new ImageResource(this, "btnEdit_u", "btnedit_u_android");
			new ImageResource(this, "btnFlyoutClose_f", "btnflyoutclose_f_android");
			new ImageResource(this, "btnFlyoutClose_u", "btnflyoutclose_u_android");
			new ImageResource(this, "btnGetQuote_f", "btngetquote_f_android");
			new ImageResource(this, "btnGetQuote_u", "btngetquote_u_android");
			new ImageResource(this, "btnGrey_f", "btngrey_f_android");
			new ImageResource(this, "btnGrey_u", "btngrey_u_android");
			new ImageResource(this, "btnHeaderBack_f", "btnheaderback_f_android");
			new ImageResource(this, "btnHeaderBack_u", "btnheaderback_u_android");
			new ImageResource(this, "btnHeaderMenu_f", "btnheadermenu_f_android");
			new ImageResource(this, "btnHeaderMenu_u", "btnheadermenu_u_android");
			new ImageResource(this, "btnHeaderMenuClose_f", "btnheadermenuclose_f_android");
			new ImageResource(this, "btnHeaderMenuClose_u", "btnheadermenuclose_u_android");
			new ImageResource(this, "btnHeaderRight_f", "btnheaderright_f_android");
			new ImageResource(this, "btnHeaderRight_u", "btnheaderright_u_android");
			new ImageResource(this, "btnMagGlass_f", "btnmagglass_f_android");
			new ImageResource(this, "btnMagGlass_u", "btnmagglass_u_android");
			// This stem exists only as _u; unlike the other buttons around it, it has no _f
			// partner.
			new ImageResource(this, "btnNoToggle_u", "btnnotoggle_u_android");
			new ImageResource(this, "btnOK_f", "btnok_f_android");
			new ImageResource(this, "btnOK_u", "btnok_u_android");
			new ImageResource(this, "btnQuoteDown_f", "btnquotedown_f_android");
			new ImageResource(this, "btnQuoteDown_u", "btnquotedown_u_android");
			new ImageResource(this, "btnQuoteNeutral_f", "btnquoteneutral_f_android");
			new ImageResource(this, "btnQuoteNeutral_u", "btnquoteneutral_u_android");
			new ImageResource(this, "btnQuoteNone_f", "btnquotenone_f_android");
			new ImageResource(this, "btnQuoteNone_u", "btnquotenone_u_android");
			new ImageResource(this, "btnQuoteUp_f", "btnquoteup_f_android");
			new ImageResource(this, "btnQuoteUp_u", "btnquoteup_u_android");
			new ImageResource(this, "btnTableBlue_f", "btntableblue_f_android");
			new ImageResource(this, "btnTableBlue_u", "btntableblue_u_android");
			new ImageResource(this, "btnTableGrey_f", "btntablegrey_f_android");
			new ImageResource(this, "btnTableGrey_u", "btntablegrey_u_android");
			new ImageResource(this, "btnToggle_f", "btntoggle_f_android");
			new ImageResource(this, "btnToggle_u", "btntoggle_u_android");
			new ImageResource(this, "carouselAbout_s", "carouselabout_s_android");
			new ImageResource(this, "carouselAbout_u", "carouselabout_u_android");
			new ImageResource(this, "carouselAccounts_s", "carouselaccounts_s_android");
			new ImageResource(this, "carouselAccounts_u", "carouselaccounts_u_android");
			new ImageResource(this, "carouselHelp_s", "carouselhelp_s_android");
			new ImageResource(this, "carouselHelp_u", "carouselhelp_u_android");
			new ImageResource(this, "carouselMarkets_s", "carouselmarkets_s_android");
			new ImageResource(this, "carouselMarkets_u", "carouselmarkets_u_android");
			new ImageResource(this, "carouselQuotes_s", "carouselquotes_s_android");
			new ImageResource(this, "carouselQuotes_u", "carouselquotes_u_android");
			new ImageResource(this, "carouselTrade_s", "carouseltrade_s_android");
			new ImageResource(this, "carouselTrade_u", "carouseltrade_u_android");
			new ImageResource(this, "carouselTransfer_s", "carouseltransfer_s_android");
			new ImageResource(this, "carouselTransfer_u", "carouseltransfer_u_android");
			new ImageResource(this, "carouselWatchlist_s", "carouselwatchlist_s_android");
			new ImageResource(this, "carouselWatchlist_u", "carouselwatchlist_u_android");
			new ImageResource(this, "checkBoxChecked_f", "checkboxchecked_f_android");
			new ImageResource(this, "checkBoxChecked_u", "checkboxchecked_u_android");
			new ImageResource(this, "checkBoxUnchecked_f", "checkboxunchecked_f_android");
			new ImageResource(this, "checkBoxUnchecked_u", "checkboxunchecked_u_android");
			// Digits in a name are left as they are by the lowercase rule, so "disclaimerLogo01"
			// becomes "disclaimerlogo01_android" and the five logos differ only by their number.
			new ImageResource(this, "disclaimerLogo01", "disclaimerlogo01_android");
			new ImageResource(this, "disclaimerLogo02", "disclaimerlogo02_android");
			new ImageResource(this, "disclaimerLogo03", "disclaimerlogo03_android");
			new ImageResource(this, "disclaimerLogo04", "disclaimerlogo04_android");
			new ImageResource(this, "disclaimerLogo05", "disclaimerlogo05_android");
			new ImageResource(this, "emptyAnimation", "emptyanimation_android");
			// A name that starts with a capital, like "Icon", still yields an all-lowercase third
			// argument, here "icon_android", so the logical name and the derived string are not
			// the same.
			new ImageResource(this, "Icon", "icon_android");
			new ImageResource(this, "iconINGATM", "iconingatm_android");
			new ImageResource(this, "iconINGBank", "iconingbank_android");
			new ImageResource(this, "iconLock", "iconlock_android");
			new ImageResource(this, "iconMessageError", "iconmessageerror_android");
			new ImageResource(this, "iconMessageInfo", "iconmessageinfo_android");
			new ImageResource(this, "iconMessageWarning", "iconmessagewarning_android");
			new ImageResource(this, "iconPipe", "iconpipe_android");
			new ImageResource(this, "iconRowArrow", "iconrowarrow_android");
			new ImageResource(this, "iconRSA", "iconrsa_android");
			new ImageResource(this, "iconTrade_f", "icontrade_f_android");
			new ImageResource(this, "iconTrade_u", "icontrade_u_android");
			new ImageResource(this, "logoSB", "logosb_android");
			new ImageResource(this, "maintPic", "maintpic_android");
			new ImageResource(this, "OptionsIcon", "optionsicon_android");
			new ImageResource(this, "radioBtnChecked_f", "radiobtnchecked_f_android");
			new ImageResource(this, "radioBtnChecked_u", "radiobtnchecked_u_android");
			new ImageResource(this, "radioBtnUnChecked_f", "radiobtnunchecked_f_android");
			new ImageResource(this, "radioBtnUnChecked_u", "radiobtnunchecked_u_android");
			new ImageResource(this, "RolloverIcon", "rollovericon_android");
			new ImageResource(this, "RubberBandIcon", "rubberbandicon_android");
			new ImageResource(this, "ServerSetupIcon", "serversetupicon_android");
			// The plain splash name and the five orientation-named variants that follow are six
			// distinct entries, each with its own derived string.
			new ImageResource(this, "SplashImage", "splashimage_android");
			new ImageResource(this, "SplashImageLandscape", "splashimagelandscape_android");
			new ImageResource(this, "SplashImageLandscapeLeft", "splashimagelandscapeleft_android");
			new ImageResource(this, "SplashImageLandscapeRight", "splashimagelandscaperight_android");
			new ImageResource(this, "SplashImagePortrait", "splashimageportrait_android");
			new ImageResource(this, "SplashImageUpsideDown", "splashimageupsidedown_android");
			// This stem has three variants (_f, _s, _u), unlike the toolbar entries below, which
			// come only in _s and _u pairs.
			new ImageResource(this, "tabBtn_f", "tabbtn_f_android");
			new ImageResource(this, "tabBtn_s", "tabbtn_s_android");
			new ImageResource(this, "tabBtn_u", "tabbtn_u_android");
			// Each toolbar stem appears as an _s and _u pair, built one after the other, and the
			// pattern repeats through the last line of the block.
			new ImageResource(this, "toolbarBtnAccounts_s", "toolbarbtnaccounts_s_android");
			new ImageResource(this, "toolbarBtnAccounts_u", "toolbarbtnaccounts_u_android");
			new ImageResource(this, "toolbarBtnMarkets_s", "toolbarbtnmarkets_s_android");
			new ImageResource(this, "toolbarBtnMarkets_u", "toolbarbtnmarkets_u_android");
			new ImageResource(this, "toolbarBtnMore_s", "toolbarbtnmore_s_android");
			new ImageResource(this, "toolbarBtnMore_u", "toolbarbtnmore_u_android");
			new ImageResource(this, "toolbarBtnQuotes_s", "toolbarbtnquotes_s_android");
			new ImageResource(this, "toolbarBtnQuotes_u", "toolbarbtnquotes_u_android");
			new ImageResource(this, "toolbarBtnTrade_s", "toolbarbtntrade_s_android");
			new ImageResource(this, "toolbarBtnTrade_u", "toolbarbtntrade_u_android");
			new ImageResource(this, "toolbarBtnTransfer_s", "toolbarbtntransfer_s_android");
			new ImageResource(this, "toolbarBtnTransfer_u", "toolbarbtntransfer_u_android");
		} catch (Throwable theException) {
			// The message names this method, so when called through initialize the outer exception
			// says "initialize" and this one, as its cause, pinpoints where construction stopped.
			throw new VScriptRuntimeException("_ANDROID_", theException);
		}
		// Reached only when every construction above completed, so a returned reference means the
		// full set of resources was built in this call.
		return this;
	}

}
