/*
 * Declares an image bundle that, once initialized, constructs a fixed list of named image
 * resources, each handed a reference to the bundle itself. The entry point for the framework is
 * initialize, which delegates to _IPAD_; that method builds the resources inside one try block and
 * returns the bundle so calls can be chained. Failures are not recovered: any throwable from a
 * resource constructor is wrapped once in _IPAD_ and again in initialize. The class holds no
 * fields, so the only lasting effect of loading is whatever the resource constructors do with the
 * bundle reference.
 */
package GarteNor.Images.IPAD;

import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.images.ImageResource;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Extends ImageBundle and adds no fields, so all state lives in the base class and in whatever the
 * ImageResource constructors attach to it. initialize is overridden without a throws clause, so by
 * Java's rules anything it throws must be unchecked; VScriptRuntimeException is therefore a
 * RuntimeException or Error subtype. Adding or removing an image means editing only the body of
 * _IPAD_. The constructor and initialize stay as they are.
 */
public class IPAD_ extends ImageBundle
{
    /**
     * Creating an instance constructs no image resource; only the base-class constructor runs
     * here. The resources listed in _IPAD_ do not exist until initialize or _IPAD_ is called on
     * this instance, so any code that builds a bundle must make one of those calls before relying
     * on its images.
     */
    public IPAD_()
    {
        // The literal is the package name followed by the class name, which is this class's fully
        // qualified name. Moving or renaming the class does not change this string, so the literal
        // must be edited by hand to keep the two in step.
        super("GarteNor.Images.IPAD.IPAD_");
    }
    /**
     * Runs the loader and discards its return value, which is only this. The catch takes
     * java.lang.Throwable, so errors such as OutOfMemoryError are rewrapped as well as ordinary
     * exceptions, including the VScriptRuntimeException that _IPAD_ itself throws. Nothing is
     * logged or swallowed. The method either returns after every constructor in the list has
     * completed or exits by throwing.
     */
    @Override
    public void initialize()
    {
        // The try covers only the loader call, so the wrapping below applies to failures raised
        // while the resources are being built and to nothing else.
        try
        {
            // Nothing in this class records that loading has already happened. Each call to
            // initialize, or any direct call to _IPAD_, therefore runs every resource constructor
            // again on the same bundle.
            _IPAD_();
        }
        catch ( java.lang.Throwable _e )
        {
            // Worked case: if the constructor for bgFlyout throws an IllegalStateException, _IPAD_
            // wraps it in a VScriptRuntimeException labelled "_IPAD_". This line then wraps that
            // one again under "initialize", giving the chain initialize, then _IPAD_, then
            // IllegalStateException. Each label names the method where its wrap happened, so
            // reading the chain from outside in shows the path the failure took.
            throw new VScriptRuntimeException( "initialize" , _e );
        }
    }

    /**
     * Returns the bundle without constructing anything, unlike _IPAD_, which builds every resource
     * first. A caller that needs the images present must go through _IPAD_ or initialize. Calling
     * this method alone leaves the bundle exactly as the constructor left it.
     */
    public IPAD_ _D_IPAD_()
    {
        // Returning the same instance lets this result be chained like the one from _IPAD_; no new
        // bundle is made.
        return this;
    }

    /**
     * Builds the image resources in the fixed order written below, which is case-insensitive
     * alphabetical by name, then returns this. Each local is assigned and never read again, so the
     * only lasting result of a line is what ImageResource's constructor does with the bundle
     * passed as its first argument. Removing a line removes that effect, while renaming the local
     * changes nothing at run time. The name string is the second argument and null is the third in
     * the entries shown.
     */
    public IPAD_ _IPAD_()
    {
        // A single try spans all the constructors, so a failure stops the sequence at the failing
        // entry. Resources earlier in the list have already been constructed and keep whatever
        // effect their constructors had, while later ones are never created. For example, a throw
        // while building btnEdit_f leaves btnDeleteIcon_u and everything above it constructed, and
        // skips btnEdit_u and everything after it. New entries can go anywhere in the block;
        // following the existing alphabetical order keeps the list easy to scan.
        try
        {
            // AboutIcon: definition
            ImageResource AboutIcon = new ImageResource(this,"AboutIcon", null );
            // arrowDown: definition
            ImageResource arrowDown = new ImageResource(this,"arrowDown", null );
            // arrowDown1: definition
            ImageResource arrowDown1 = new ImageResource(this,"arrowDown1", null );
            // arrowDown2: definition
            ImageResource arrowDown2 = new ImageResource(this,"arrowDown2", null );
            // arrowNeutral: definition
            ImageResource arrowNeutral = new ImageResource(this,"arrowNeutral", null );
            // arrowUp: definition
            ImageResource arrowUp = new ImageResource(this,"arrowUp", null );
            // arrowUp1: definition
            ImageResource arrowUp1 = new ImageResource(this,"arrowUp1", null );
            // arrowUp2: definition
            ImageResource arrowUp2 = new ImageResource(this,"arrowUp2", null );
            // bgAuthorization: definition
            ImageResource bgAuthorization = new ImageResource(this,"bgAuthorization", null );
            // bgAuthorizationDigital: definition
            ImageResource bgAuthorizationDigital = new ImageResource(this,"bgAuthorizationDigital", null );
            // bgCarousel: definition
            ImageResource bgCarousel = new ImageResource(this,"bgCarousel", null );
            // bgChartPicker_f: definition
            ImageResource bgChartPicker_f = new ImageResource(this,"bgChartPicker_f", null );
            // bgChartPicker_u: definition
            ImageResource bgChartPicker_u = new ImageResource(this,"bgChartPicker_u", null );
            // bgDatePicker_f: definition
            ImageResource bgDatePicker_f = new ImageResource(this,"bgDatePicker_f", null );
            // bgDatePicker_u: definition
            ImageResource bgDatePicker_u = new ImageResource(this,"bgDatePicker_u", null );
            // bgEditField: definition
            ImageResource bgEditField = new ImageResource(this,"bgEditField", null );
            // bgFlyout: definition
            ImageResource bgFlyout = new ImageResource(this,"bgFlyout", null );
            // bgFooter: definition
            ImageResource bgFooter = new ImageResource(this,"bgFooter", null );
            // bgPicker_d: definition
            ImageResource bgPicker_d = new ImageResource(this,"bgPicker_d", null );
            // bgPicker_f: definition
            ImageResource bgPicker_f = new ImageResource(this,"bgPicker_f", null );
            // bgPicker_u: definition
            ImageResource bgPicker_u = new ImageResource(this,"bgPicker_u", null );
            // bgQuoteFooter_f: definition
            ImageResource bgQuoteFooter_f = new ImageResource(this,"bgQuoteFooter_f", null );
            // bgQuoteFooter_u: definition
            ImageResource bgQuoteFooter_u = new ImageResource(this,"bgQuoteFooter_u", null );
            // bgQuoteHeaderSingle: definition
            ImageResource bgQuoteHeaderSingle = new ImageResource(this,"bgQuoteHeaderSingle", null );
            // bgRoundedBottom_f: definition
            ImageResource bgRoundedBottom_f = new ImageResource(this,"bgRoundedBottom_f", null );
            // bgRoundedBottom_u: definition
            ImageResource bgRoundedBottom_u = new ImageResource(this,"bgRoundedBottom_u", null );
            // bgRoundedTop: definition
            ImageResource bgRoundedTop = new ImageResource(this,"bgRoundedTop", null );
            // bgScreenHeader: definition
            ImageResource bgScreenHeader = new ImageResource(this,"bgScreenHeader", null );
            // bgScrollIndicator: definition
            ImageResource bgScrollIndicator = new ImageResource(this,"bgScrollIndicator", null );
            // bgTable_s: definition
            ImageResource bgTable_s = new ImageResource(this,"bgTable_s", null );
            // bgTable_u: definition
            ImageResource bgTable_u = new ImageResource(this,"bgTable_u", null );
            // bgTableFull_s: definition
            ImageResource bgTableFull_s = new ImageResource(this,"bgTableFull_s", null );
            // bgTableFull_u: definition
            ImageResource bgTableFull_u = new ImageResource(this,"bgTableFull_u", null );
            // bgTableHeader: definition
            ImageResource bgTableHeader = new ImageResource(this,"bgTableHeader", null );
            // bgTableHeaderDoubleLight: definition
            ImageResource bgTableHeaderDoubleLight = new ImageResource(this,"bgTableHeaderDoubleLight", null );
            // bgTableHeaderLight: definition
            ImageResource bgTableHeaderLight = new ImageResource(this,"bgTableHeaderLight", null );
            // bgTableRounded_s: definition
            ImageResource bgTableRounded_s = new ImageResource(this,"bgTableRounded_s", null );
            // bgTableRounded_u: definition
            ImageResource bgTableRounded_u = new ImageResource(this,"bgTableRounded_u", null );
            // bgTableRoundedFull_s: definition
            ImageResource bgTableRoundedFull_s = new ImageResource(this,"bgTableRoundedFull_s", null );
            // bgTableRoundedFull_u: definition
            ImageResource bgTableRoundedFull_u = new ImageResource(this,"bgTableRoundedFull_u", null );
            // bgTableShort_s: definition
            ImageResource bgTableShort_s = new ImageResource(this,"bgTableShort_s", null );
            // bgTableShort_u: definition
            ImageResource bgTableShort_u = new ImageResource(this,"bgTableShort_u", null );
            // bgTableShortFull_u: definition
            ImageResource bgTableShortFull_u = new ImageResource(this,"bgTableShortFull_u", null );
            // bgToolbar: definition
            ImageResource bgToolbar = new ImageResource(this,"bgToolbar", null );
            // bgWaitCursor: definition
            ImageResource bgWaitCursor = new ImageResource(this,"bgWaitCursor", null );
            // btnAccept_f: definition
            ImageResource btnAccept_f = new ImageResource(this,"btnAccept_f", null );
            // btnAccept_u: definition
            ImageResource btnAccept_u = new ImageResource(this,"btnAccept_u", null );
            // btnAdd_f: definition
            ImageResource btnAdd_f = new ImageResource(this,"btnAdd_f", null );
            // btnAdd_u: definition
            ImageResource btnAdd_u = new ImageResource(this,"btnAdd_u", null );
            // btnAddNewSymbol_f: definition
            ImageResource btnAddNewSymbol_f = new ImageResource(this,"btnAddNewSymbol_f", null );
            // btnAddNewSymbol_u: definition
            ImageResource btnAddNewSymbol_u = new ImageResource(this,"btnAddNewSymbol_u", null );
            // btnAddToWatchlist_f: definition
            ImageResource btnAddToWatchlist_f = new ImageResource(this,"btnAddToWatchlist_f", null );
            // btnAddToWatchlist_u: definition
            ImageResource btnAddToWatchlist_u = new ImageResource(this,"btnAddToWatchlist_u", null );
            // btnBlue_d: definition
            ImageResource btnBlue_d = new ImageResource(this,"btnBlue_d", null );
            // btnBlue_f: definition
            ImageResource btnBlue_f = new ImageResource(this,"btnBlue_f", null );
            // btnBlue_u: definition
            ImageResource btnBlue_u = new ImageResource(this,"btnBlue_u", null );
            // btnCloseApp_f: definition
            ImageResource btnCloseApp_f = new ImageResource(this,"btnCloseApp_f", null );
            // btnCloseApp_u: definition
            ImageResource btnCloseApp_u = new ImageResource(this,"btnCloseApp_u", null );
            // btnDecline_f: definition
            ImageResource btnDecline_f = new ImageResource(this,"btnDecline_f", null );
            // btnDecline_u: definition
            ImageResource btnDecline_u = new ImageResource(this,"btnDecline_u", null );
            // btnDeleteIcon: definition
            ImageResource btnDeleteIcon = new ImageResource(this,"btnDeleteIcon", null );
            // btnDeleteIcon_f: definition
            ImageResource btnDeleteIcon_f = new ImageResource(this,"btnDeleteIcon_f", null );
            // btnDeleteIcon_u: definition
            ImageResource btnDeleteIcon_u = new ImageResource(this,"btnDeleteIcon_u", null );
            // btnEdit_f: definition
            ImageResource btnEdit_f = new ImageResource(this,"btnEdit_f", null );
            // btnEdit_u: definition
            ImageResource btnEdit_u = new ImageResource(this,"btnEdit_u", null );
            // btnFlyoutClose_f: definition
            ImageResource btnFlyoutClose_f = new ImageResource(this,"btnFlyoutClose_f", null );
            // btnFlyoutClose_u: definition
            ImageResource btnFlyoutClose_u = new ImageResource(this,"btnFlyoutClose_u", null );
            // btnGetQuote_f: definition
            ImageResource btnGetQuote_f = new ImageResource(this,"btnGetQuote_f", null );
            // btnGetQuote_u: definition
            ImageResource btnGetQuote_u = new ImageResource(this,"btnGetQuote_u", null );
            // btnGrey_f: definition
            ImageResource btnGrey_f = new ImageResource(this,"btnGrey_f", null );
            // btnGrey_u: definition
            ImageResource btnGrey_u = new ImageResource(this,"btnGrey_u", null );
            // btnHeaderBack_f: definition
            ImageResource btnHeaderBack_f = new ImageResource(this,"btnHeaderBack_f", null );
            // btnHeaderBack_u: definition
            ImageResource btnHeaderBack_u = new ImageResource(this,"btnHeaderBack_u", null );
            // btnHeaderMenu_f: definition
            ImageResource btnHeaderMenu_f = new ImageResource(this,"btnHeaderMenu_f", null );
            // btnHeaderMenu_u: definition
            ImageResource btnHeaderMenu_u = new ImageResource(this,"btnHeaderMenu_u", null );
            // btnHeaderMenuClose_f: definition
            ImageResource btnHeaderMenuClose_f = new ImageResource(this,"btnHeaderMenuClose_f", null );
            // btnHeaderMenuClose_u: definition
            ImageResource btnHeaderMenuClose_u = new ImageResource(this,"btnHeaderMenuClose_u", null );
            // btnHeaderRight_f: definition
            ImageResource btnHeaderRight_f = new ImageResource(this,"btnHeaderRight_f", null );
            // btnHeaderRight_u: definition
            ImageResource btnHeaderRight_u = new ImageResource(this,"btnHeaderRight_u", null );
            // btnMagGlass_f: definition
            ImageResource btnMagGlass_f = new ImageResource(this,"btnMagGlass_f", null );
            // btnMagGlass_u: definition
            ImageResource btnMagGlass_u = new ImageResource(this,"btnMagGlass_u", null );
            // btnNoToggle_u: definition
            ImageResource btnNoToggle_u = new ImageResource(this,"btnNoToggle_u", null );
            // btnOK_f: definition
            ImageResource btnOK_f = new ImageResource(this,"btnOK_f", null );
            // btnOK_u: definition
            ImageResource btnOK_u = new ImageResource(this,"btnOK_u", null );
            // btnQuoteDown_f: definition
            ImageResource btnQuoteDown_f = new ImageResource(this,"btnQuoteDown_f", null );
            // btnQuoteDown_u: definition
            ImageResource btnQuoteDown_u = new ImageResource(this,"btnQuoteDown_u", null );
            // btnQuoteNeutral_f: definition
            ImageResource btnQuoteNeutral_f = new ImageResource(this,"btnQuoteNeutral_f", null );
            // btnQuoteNeutral_u: definition
            ImageResource btnQuoteNeutral_u = new ImageResource(this,"btnQuoteNeutral_u", null );
            // btnQuoteNone_f: definition
            ImageResource btnQuoteNone_f = new ImageResource(this,"btnQuoteNone_f", null );
            // btnQuoteNone_u: definition
            ImageResource btnQuoteNone_u = new ImageResource(this,"btnQuoteNone_u", null );
            // btnQuoteUp_f: definition
            ImageResource btnQuoteUp_f = new ImageResource(this,"btnQuoteUp_f", null );
            // btnQuoteUp_u: definition
            ImageResource btnQuoteUp_u = new ImageResource(this,"btnQuoteUp_u", null );
            // btnTableBlue_f: definition
            ImageResource btnTableBlue_f = new ImageResource(this,"btnTableBlue_f", null );
            // btnTableBlue_u: definition
            ImageResource btnTableBlue_u = new ImageResource(this,"btnTableBlue_u", null );
            // btnTableGrey_f: definition
            ImageResource btnTableGrey_f = new ImageResource(this,"btnTableGrey_f", null );
            // btnTableGrey_u: definition
            ImageResource btnTableGrey_u = new ImageResource(this,"btnTableGrey_u", null );
            // btnToggle_f: definition
            ImageResource btnToggle_f = new ImageResource(this,"btnToggle_f", null );
            // btnToggle_u: definition
            ImageResource btnToggle_u = new ImageResource(this,"btnToggle_u", null );
            // carouselAbout_s: definition
            ImageResource carouselAbout_s = new ImageResource(this,"carouselAbout_s", null );
            // carouselAbout_u: definition
            ImageResource carouselAbout_u = new ImageResource(this,"carouselAbout_u", null );
            // carouselAccounts_s: definition
            ImageResource carouselAccounts_s = new ImageResource(this,"carouselAccounts_s", null );
            // carouselAccounts_u: definition
            ImageResource carouselAccounts_u = new ImageResource(this,"carouselAccounts_u", null );
            // carouselHelp_s: definition
            ImageResource carouselHelp_s = new ImageResource(this,"carouselHelp_s", null );
            // carouselHelp_u: definition
            ImageResource carouselHelp_u = new ImageResource(this,"carouselHelp_u", null );
            // carouselMarkets_s: definition
            ImageResource carouselMarkets_s = new ImageResource(this,"carouselMarkets_s", null );
            // carouselMarkets_u: definition
            ImageResource carouselMarkets_u = new ImageResource(this,"carouselMarkets_u", null );
            // carouselQuotes_s: definition
            ImageResource carouselQuotes_s = new ImageResource(this,"carouselQuotes_s", null );
            // carouselQuotes_u: definition
            ImageResource carouselQuotes_u = new ImageResource(this,"carouselQuotes_u", null );
            // carouselTrade_s: definition
            ImageResource carouselTrade_s = new ImageResource(this,"carouselTrade_s", null );
            // carouselTrade_u: definition
            ImageResource carouselTrade_u = new ImageResource(this,"carouselTrade_u", null );
            // carouselTransfer_s: definition
            ImageResource carouselTransfer_s = new ImageResource(this,"carouselTransfer_s", null );
            // carouselTransfer_u: definition
            ImageResource carouselTransfer_u = new ImageResource(this,"carouselTransfer_u", null );
            // carouselWatchlist_s: definition
            ImageResource carouselWatchlist_s = new ImageResource(this,"carouselWatchlist_s", null );
            // carouselWatchlist_u: definition
            ImageResource carouselWatchlist_u = new ImageResource(this,"carouselWatchlist_u", null );
            // checkBoxChecked_f: definition
            ImageResource checkBoxChecked_f = new ImageResource(this,"checkBoxChecked_f", null );
            // checkBoxChecked_u: definition
            ImageResource checkBoxChecked_u = new ImageResource(this,"checkBoxChecked_u", null );
            // checkBoxUnchecked_f: definition
            ImageResource checkBoxUnchecked_f = new ImageResource(this,"checkBoxUnchecked_f", null );
            // checkBoxUnchecked_u: definition
            ImageResource checkBoxUnchecked_u = new ImageResource(this,"checkBoxUnchecked_u", null );
            // disclaimerLogo01: definition
            ImageResource disclaimerLogo01 = new ImageResource(this,"disclaimerLogo01", null );
            // disclaimerLogo02: definition
            ImageResource disclaimerLogo02 = new ImageResource(this,"disclaimerLogo02", null );
            // disclaimerLogo03: definition
            ImageResource disclaimerLogo03 = new ImageResource(this,"disclaimerLogo03", null );
            // disclaimerLogo04: definition
            ImageResource disclaimerLogo04 = new ImageResource(this,"disclaimerLogo04", null );
            // disclaimerLogo05: definition
            ImageResource disclaimerLogo05 = new ImageResource(this,"disclaimerLogo05", null );
            // emptyAnimation: definition
            ImageResource emptyAnimation = new ImageResource(this,"emptyAnimation", null );
            // Icon: definition
            ImageResource Icon = new ImageResource(this,"Icon", null );
            // iconINGATM: definition
            ImageResource iconINGATM = new ImageResource(this,"iconINGATM", null );
            // iconINGBank: definition
            ImageResource iconINGBank = new ImageResource(this,"iconINGBank", null );
            // iconLock: definition
            ImageResource iconLock = new ImageResource(this,"iconLock", null );
            // iconMessageError: definition
            ImageResource iconMessageError = new ImageResource(this,"iconMessageError", null );
            // iconMessageInfo: definition
            ImageResource iconMessageInfo = new ImageResource(this,"iconMessageInfo", null );
            // iconMessageWarning: definition
            ImageResource iconMessageWarning = new ImageResource(this,"iconMessageWarning", null );
            // iconPipe: definition
            ImageResource iconPipe = new ImageResource(this,"iconPipe", null );
            // iconRowArrow: definition
            ImageResource iconRowArrow = new ImageResource(this,"iconRowArrow", null );
            // iconRSA: definition
            ImageResource iconRSA = new ImageResource(this,"iconRSA", null );
            // iconTrade_f: definition
            ImageResource iconTrade_f = new ImageResource(this,"iconTrade_f", null );
            // iconTrade_u: definition
            ImageResource iconTrade_u = new ImageResource(this,"iconTrade_u", null );
            // logoSB: definition
            ImageResource logoSB = new ImageResource(this,"logoSB", null );
            // maintPic: definition
            ImageResource maintPic = new ImageResource(this,"maintPic", null );
            // OptionsIcon: definition
            ImageResource OptionsIcon = new ImageResource(this,"OptionsIcon", null );
            // radioBtnChecked_f: definition
            ImageResource radioBtnChecked_f = new ImageResource(this,"radioBtnChecked_f", null );
            // radioBtnChecked_u: definition
            ImageResource radioBtnChecked_u = new ImageResource(this,"radioBtnChecked_u", null );
            // radioBtnUnChecked_f: definition
            ImageResource radioBtnUnChecked_f = new ImageResource(this,"radioBtnUnChecked_f", null );
            // radioBtnUnChecked_u: definition
            ImageResource radioBtnUnChecked_u = new ImageResource(this,"radioBtnUnChecked_u", null );
            // RolloverIcon: definition
            ImageResource RolloverIcon = new ImageResource(this,"RolloverIcon", null );
            // RubberBandIcon: definition
            ImageResource RubberBandIcon = new ImageResource(this,"RubberBandIcon", null );
            // ServerSetupIcon: definition
            ImageResource ServerSetupIcon = new ImageResource(this,"ServerSetupIcon", null );
            // SplashImage: definition
            ImageResource SplashImage = new ImageResource(this,"SplashImage", null );
            // SplashImageLandscape: definition
            ImageResource SplashImageLandscape = new ImageResource(this,"SplashImageLandscape", null );
            // SplashImageLandscapeLeft: definition
            ImageResource SplashImageLandscapeLeft = new ImageResource(this,"SplashImageLandscapeLeft", null );
            // SplashImageLandscapeRight: definition
            ImageResource SplashImageLandscapeRight = new ImageResource(this,"SplashImageLandscapeRight", null );
            // SplashImagePortrait: definition
            ImageResource SplashImagePortrait = new ImageResource(this,"SplashImagePortrait", null );
            // SplashImageUpsideDown: definition
            ImageResource SplashImageUpsideDown = new ImageResource(this,"SplashImageUpsideDown", null );
            // tabBtn_f: definition
            ImageResource tabBtn_f = new ImageResource(this,"tabBtn_f", null );
            // tabBtn_s: definition
            ImageResource tabBtn_s = new ImageResource(this,"tabBtn_s", null );
            // tabBtn_u: definition
            ImageResource tabBtn_u = new ImageResource(this,"tabBtn_u", null );
            // toolbarBtnAccounts_s: definition
            ImageResource toolbarBtnAccounts_s = new ImageResource(this,"toolbarBtnAccounts_s", null );
            // toolbarBtnAccounts_u: definition
            ImageResource toolbarBtnAccounts_u = new ImageResource(this,"toolbarBtnAccounts_u", null );
            // toolbarBtnMarkets_s: definition
            ImageResource toolbarBtnMarkets_s = new ImageResource(this,"toolbarBtnMarkets_s", null );
            // toolbarBtnMarkets_u: definition
            ImageResource toolbarBtnMarkets_u = new ImageResource(this,"toolbarBtnMarkets_u", null );
            // toolbarBtnMore_s: definition
            ImageResource toolbarBtnMore_s = new ImageResource(this,"toolbarBtnMore_s", null );
            // toolbarBtnMore_u: definition
            ImageResource toolbarBtnMore_u = new ImageResource(this,"toolbarBtnMore_u", null );
            // toolbarBtnQuotes_s: definition
            ImageResource toolbarBtnQuotes_s = new ImageResource(this,"toolbarBtnQuotes_s", null );
            // toolbarBtnQuotes_u: definition
            ImageResource toolbarBtnQuotes_u = new ImageResource(this,"toolbarBtnQuotes_u", null );
            // toolbarBtnTrade_s: definition
            ImageResource toolbarBtnTrade_s = new ImageResource(this,"toolbarBtnTrade_s", null );
            // toolbarBtnTrade_u: definition
            ImageResource toolbarBtnTrade_u = new ImageResource(this,"toolbarBtnTrade_u", null );
            // toolbarBtnTransfer_s: definition
            ImageResource toolbarBtnTransfer_s = new ImageResource(this,"toolbarBtnTransfer_s", null );
            // toolbarBtnTransfer_u: definition
            ImageResource toolbarBtnTransfer_u = new ImageResource(this,"toolbarBtnTransfer_u", null );
        }
        catch ( java.lang.Throwable _e )
        {
            // Wraps any throwable from the block under the label "_IPAD_" and rethrows it, so the
            // method never returns normally after a partial load. When reached through initialize,
            // the exception is wrapped a second time there.
            throw new VScriptRuntimeException( "_IPAD_" , _e );
        }
        // Reached only when every constructor in the try has completed. Returning the bundle lets
        // an expression such as new IPAD_()._IPAD_() yield the loaded instance in one step.
        return this;
    }

}
