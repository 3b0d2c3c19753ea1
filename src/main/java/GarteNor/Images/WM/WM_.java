/*
 * Builds one image bundle that names every image the GarteNor screens can ask for. The constructor
 * gives the bundle its identifier, and initialize() then runs _WM_(), which creates one
 * ImageResource per name, each tied to this bundle. All work happens during that single pass, and
 * _D_WM_() has nothing to undo. Any Throwable is rethrown as a VScriptRuntimeException labelled
 * with the method it came from, so a failure during resource creation reaches the caller as an
 * "initialize" exception whose cause is labelled "_WM_".
 */
package GarteNor.Images.WM;

import com.telrebex.application.toolkit.bl.images.ImageResource;

public class WM_ extends com.telrebex.application.toolkit.bl.images.ImageBundle
{

/**
 * The constructor only sets the identifier; no ImageResource exists until initialize() or _WM_()
 * has run.
 */
public WM_()
{
    // The identifier string is this class's own package and class name, so it has to be edited if
    // the class is moved or renamed.
    super("GarteNor.Images.WM.WM_");
}

/**
 * Catches Throwable, not just Exception, so Errors raised while creating resources are also
 * wrapped, here a second time on top of the "_WM_" wrapping.
 */
public void initialize()
{
    try
    {
        _WM_();
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("initialize", e);
    }
}

/**
 * Releases nothing and returns the same instance, because the creation pass keeps no fields of its
 * own to clear.
 */
public WM_
    _D_WM_()
{
    return this;
}

/**
 * Returns this so it can be chained straight after the constructor, the same pattern
 * InactivityTimeoutScreen_ uses with new ButtonPanelEx_(...)._ButtonPanelEx_().
 */
public WM_
    _WM_()
{
    try
    {
        // Each entry passes this bundle as owner, an exact case-sensitive name and null as the
        // third argument. The local variable is not read again, so the name string, not the
        // variable, is what identifies the image. Entries run in case-insensitive alphabetical
        // order of name, which is also the order they are created in. A Throwable on any line
        // stops the pass, and the names after it are never created.
        ImageResource AboutIcon = new ImageResource(this, "AboutIcon", null);
        ImageResource arrowDown = new ImageResource(this, "arrowDown", null);
        // arrowDown, arrowDown1 and arrowDown2 are three separate names with three separate
        // resources, and the arrowUp names below follow the same pattern.
        ImageResource arrowDown1 = new ImageResource(this, "arrowDown1", null);
        ImageResource arrowDown2 = new ImageResource(this, "arrowDown2", null);
        ImageResource arrowNeutral = new ImageResource(this, "arrowNeutral", null);
        ImageResource arrowUp = new ImageResource(this, "arrowUp", null);
        ImageResource arrowUp1 = new ImageResource(this, "arrowUp1", null);
        ImageResource arrowUp2 = new ImageResource(this, "arrowUp2", null);
        ImageResource bgAuthorization = new ImageResource(this, "bgAuthorization", null);
        ImageResource bgAuthorizationDigital = new ImageResource(this, "bgAuthorizationDigital", null);
        ImageResource bgCarousel = new ImageResource(this, "bgCarousel", null);
        ImageResource bgChartPicker_f = new ImageResource(this, "bgChartPicker_f", null);
        ImageResource bgChartPicker_u = new ImageResource(this, "bgChartPicker_u", null);
        ImageResource bgDatePicker_f = new ImageResource(this, "bgDatePicker_f", null);
        ImageResource bgDatePicker_u = new ImageResource(this, "bgDatePicker_u", null);
        ImageResource bgEditField = new ImageResource(this, "bgEditField", null);
        ImageResource bgFlyout = new ImageResource(this, "bgFlyout", null);
        ImageResource bgFooter = new ImageResource(this, "bgFooter", null);
        ImageResource bgPicker_d = new ImageResource(this, "bgPicker_d", null);
        ImageResource bgPicker_f = new ImageResource(this, "bgPicker_f", null);
        ImageResource bgPicker_u = new ImageResource(this, "bgPicker_u", null);
        ImageResource bgQuoteFooter_f = new ImageResource(this, "bgQuoteFooter_f", null);
        ImageResource bgQuoteFooter_u = new ImageResource(this, "bgQuoteFooter_u", null);
        ImageResource bgQuoteHeaderSingle = new ImageResource(this, "bgQuoteHeaderSingle", null);
        ImageResource bgRoundedBottom_f = new ImageResource(this, "bgRoundedBottom_f", null);
        ImageResource bgRoundedBottom_u = new ImageResource(this, "bgRoundedBottom_u", null);
        ImageResource bgRoundedTop = new ImageResource(this, "bgRoundedTop", null);
        ImageResource bgScreenHeader = new ImageResource(this, "bgScreenHeader", null);
        ImageResource bgScrollIndicator = new ImageResource(this, "bgScrollIndicator", null);
        ImageResource bgTable_s = new ImageResource(this, "bgTable_s", null);
        ImageResource bgTable_u = new ImageResource(this, "bgTable_u", null);
        ImageResource bgTableFull_s = new ImageResource(this, "bgTableFull_s", null);
        ImageResource bgTableFull_u = new ImageResource(this, "bgTableFull_u", null);
        ImageResource bgTableHeader = new ImageResource(this, "bgTableHeader", null);
        ImageResource bgTableHeaderDoubleLight = new ImageResource(this, "bgTableHeaderDoubleLight", null);
        ImageResource bgTableHeaderLight = new ImageResource(this, "bgTableHeaderLight", null);
        ImageResource bgTableRounded_s = new ImageResource(this, "bgTableRounded_s", null);
        ImageResource bgTableRounded_u = new ImageResource(this, "bgTableRounded_u", null);
        ImageResource bgTableRoundedFull_s = new ImageResource(this, "bgTableRoundedFull_s", null);
        ImageResource bgTableRoundedFull_u = new ImageResource(this, "bgTableRoundedFull_u", null);
        ImageResource bgTableShort_s = new ImageResource(this, "bgTableShort_s", null);
        ImageResource bgTableShort_u = new ImageResource(this, "bgTableShort_u", null);
        // bgTableShortFull_u has no _s counterpart, unlike bgTableShort_s and bgTableShort_u just
        // above, so suffixed names do not always come in complete sets.
        ImageResource bgTableShortFull_u = new ImageResource(this, "bgTableShortFull_u", null);
        ImageResource bgToolbar = new ImageResource(this, "bgToolbar", null);
        ImageResource bgWaitCursor = new ImageResource(this, "bgWaitCursor", null);
        ImageResource btnAccept_f = new ImageResource(this, "btnAccept_f", null);
        ImageResource btnAccept_u = new ImageResource(this, "btnAccept_u", null);
        ImageResource btnAdd_f = new ImageResource(this, "btnAdd_f", null);
        ImageResource btnAdd_u = new ImageResource(this, "btnAdd_u", null);
        ImageResource btnAddNewSymbol_f = new ImageResource(this, "btnAddNewSymbol_f", null);
        ImageResource btnAddNewSymbol_u = new ImageResource(this, "btnAddNewSymbol_u", null);
        ImageResource btnAddToWatchlist_f = new ImageResource(this, "btnAddToWatchlist_f", null);
        ImageResource btnAddToWatchlist_u = new ImageResource(this, "btnAddToWatchlist_u", null);
        ImageResource btnBlue_d = new ImageResource(this, "btnBlue_d", null);
        ImageResource btnBlue_f = new ImageResource(this, "btnBlue_f", null);
        ImageResource btnBlue_u = new ImageResource(this, "btnBlue_u", null);
        ImageResource btnCloseApp_f = new ImageResource(this, "btnCloseApp_f", null);
        ImageResource btnCloseApp_u = new ImageResource(this, "btnCloseApp_u", null);
        ImageResource btnDecline_f = new ImageResource(this, "btnDecline_f", null);
        ImageResource btnDecline_u = new ImageResource(this, "btnDecline_u", null);
        // btnDeleteIcon exists both bare and with the _f and _u suffixes; these are three distinct
        // names, and none of them stands in for another.
        ImageResource btnDeleteIcon = new ImageResource(this, "btnDeleteIcon", null);
        ImageResource btnDeleteIcon_f = new ImageResource(this, "btnDeleteIcon_f", null);
        ImageResource btnDeleteIcon_u = new ImageResource(this, "btnDeleteIcon_u", null);
        ImageResource btnEdit_f = new ImageResource(this, "btnEdit_f", null);
        ImageResource btnEdit_u = new ImageResource(this, "btnEdit_u", null);
        ImageResource btnFlyoutClose_f = new ImageResource(this, "btnFlyoutClose_f", null);
        ImageResource btnFlyoutClose_u = new ImageResource(this, "btnFlyoutClose_u", null);
        ImageResource btnGetQuote_f = new ImageResource(this, "btnGetQuote_f", null);
        ImageResource btnGetQuote_u = new ImageResource(this, "btnGetQuote_u", null);
        ImageResource btnGrey_f = new ImageResource(this, "btnGrey_f", null);
        ImageResource btnGrey_u = new ImageResource(this, "btnGrey_u", null);
        ImageResource btnHeaderBack_f = new ImageResource(this, "btnHeaderBack_f", null);
        ImageResource btnHeaderBack_u = new ImageResource(this, "btnHeaderBack_u", null);
        ImageResource btnHeaderMenu_f = new ImageResource(this, "btnHeaderMenu_f", null);
        ImageResource btnHeaderMenu_u = new ImageResource(this, "btnHeaderMenu_u", null);
        ImageResource btnHeaderMenuClose_f = new ImageResource(this, "btnHeaderMenuClose_f", null);
        ImageResource btnHeaderMenuClose_u = new ImageResource(this, "btnHeaderMenuClose_u", null);
        ImageResource btnHeaderRight_f = new ImageResource(this, "btnHeaderRight_f", null);
        ImageResource btnHeaderRight_u = new ImageResource(this, "btnHeaderRight_u", null);
        ImageResource btnMagGlass_f = new ImageResource(this, "btnMagGlass_f", null);
        ImageResource btnMagGlass_u = new ImageResource(this, "btnMagGlass_u", null);
        // btnNoToggle_u is listed alone, while btnToggle below has both _f and _u entries.
        ImageResource btnNoToggle_u = new ImageResource(this, "btnNoToggle_u", null);
        ImageResource btnOK_f = new ImageResource(this, "btnOK_f", null);
        ImageResource btnOK_u = new ImageResource(this, "btnOK_u", null);
        ImageResource btnQuoteDown_f = new ImageResource(this, "btnQuoteDown_f", null);
        ImageResource btnQuoteDown_u = new ImageResource(this, "btnQuoteDown_u", null);
        ImageResource btnQuoteNeutral_f = new ImageResource(this, "btnQuoteNeutral_f", null);
        ImageResource btnQuoteNeutral_u = new ImageResource(this, "btnQuoteNeutral_u", null);
        ImageResource btnQuoteNone_f = new ImageResource(this, "btnQuoteNone_f", null);
        ImageResource btnQuoteNone_u = new ImageResource(this, "btnQuoteNone_u", null);
        ImageResource btnQuoteUp_f = new ImageResource(this, "btnQuoteUp_f", null);
        ImageResource btnQuoteUp_u = new ImageResource(this, "btnQuoteUp_u", null);
        ImageResource btnTableBlue_f = new ImageResource(this, "btnTableBlue_f", null);
        ImageResource btnTableBlue_u = new ImageResource(this, "btnTableBlue_u", null);
        ImageResource btnTableGrey_f = new ImageResource(this, "btnTableGrey_f", null);
        ImageResource btnTableGrey_u = new ImageResource(this, "btnTableGrey_u", null);
        ImageResource btnToggle_f = new ImageResource(this, "btnToggle_f", null);
        ImageResource btnToggle_u = new ImageResource(this, "btnToggle_u", null);
        ImageResource carouselAbout_s = new ImageResource(this, "carouselAbout_s", null);
        ImageResource carouselAbout_u = new ImageResource(this, "carouselAbout_u", null);
        ImageResource carouselAccounts_s = new ImageResource(this, "carouselAccounts_s", null);
        ImageResource carouselAccounts_u = new ImageResource(this, "carouselAccounts_u", null);
        ImageResource carouselHelp_s = new ImageResource(this, "carouselHelp_s", null);
        ImageResource carouselHelp_u = new ImageResource(this, "carouselHelp_u", null);
        ImageResource carouselMarkets_s = new ImageResource(this, "carouselMarkets_s", null);
        ImageResource carouselMarkets_u = new ImageResource(this, "carouselMarkets_u", null);
        ImageResource carouselQuotes_s = new ImageResource(this, "carouselQuotes_s", null);
        ImageResource carouselQuotes_u = new ImageResource(this, "carouselQuotes_u", null);
        ImageResource carouselTrade_s = new ImageResource(this, "carouselTrade_s", null);
        ImageResource carouselTrade_u = new ImageResource(this, "carouselTrade_u", null);
        ImageResource carouselTransfer_s = new ImageResource(this, "carouselTransfer_s", null);
        ImageResource carouselTransfer_u = new ImageResource(this, "carouselTransfer_u", null);
        ImageResource carouselWatchlist_s = new ImageResource(this, "carouselWatchlist_s", null);
        ImageResource carouselWatchlist_u = new ImageResource(this, "carouselWatchlist_u", null);
        ImageResource checkBoxChecked_f = new ImageResource(this, "checkBoxChecked_f", null);
        ImageResource checkBoxChecked_u = new ImageResource(this, "checkBoxChecked_u", null);
        ImageResource checkBoxUnchecked_f = new ImageResource(this, "checkBoxUnchecked_f", null);
        ImageResource checkBoxUnchecked_u = new ImageResource(this, "checkBoxUnchecked_u", null);
        // The zero padding in disclaimerLogo01 to disclaimerLogo05 is part of each name, so a
        // lookup for disclaimerLogo1 would not match.
        ImageResource disclaimerLogo01 = new ImageResource(this, "disclaimerLogo01", null);
        ImageResource disclaimerLogo02 = new ImageResource(this, "disclaimerLogo02", null);
        ImageResource disclaimerLogo03 = new ImageResource(this, "disclaimerLogo03", null);
        ImageResource disclaimerLogo04 = new ImageResource(this, "disclaimerLogo04", null);
        ImageResource disclaimerLogo05 = new ImageResource(this, "disclaimerLogo05", null);
        ImageResource emptyAnimation = new ImageResource(this, "emptyAnimation", null);
        // Icon and the lowercase icon... names that follow are different strings, because names
        // are compared with their case intact.
        ImageResource Icon = new ImageResource(this, "Icon", null);
        ImageResource iconINGATM = new ImageResource(this, "iconINGATM", null);
        ImageResource iconINGBank = new ImageResource(this, "iconINGBank", null);
        ImageResource iconLock = new ImageResource(this, "iconLock", null);
        ImageResource iconMessageError = new ImageResource(this, "iconMessageError", null);
        // InactivityTimeoutScreen_ reads an image of this name through
        // _GarteNor.Images.iconMessageInfo. Rename both together.
        ImageResource iconMessageInfo = new ImageResource(this, "iconMessageInfo", null);
        ImageResource iconMessageWarning = new ImageResource(this, "iconMessageWarning", null);
        ImageResource iconPipe = new ImageResource(this, "iconPipe", null);
        ImageResource iconRowArrow = new ImageResource(this, "iconRowArrow", null);
        ImageResource iconRSA = new ImageResource(this, "iconRSA", null);
        ImageResource iconTrade_f = new ImageResource(this, "iconTrade_f", null);
        ImageResource iconTrade_u = new ImageResource(this, "iconTrade_u", null);
        ImageResource logoSB = new ImageResource(this, "logoSB", null);
        ImageResource maintPic = new ImageResource(this, "maintPic", null);
        ImageResource OptionsIcon = new ImageResource(this, "OptionsIcon", null);
        ImageResource radioBtnChecked_f = new ImageResource(this, "radioBtnChecked_f", null);
        ImageResource radioBtnChecked_u = new ImageResource(this, "radioBtnChecked_u", null);
        ImageResource radioBtnUnChecked_f = new ImageResource(this, "radioBtnUnChecked_f", null);
        ImageResource radioBtnUnChecked_u = new ImageResource(this, "radioBtnUnChecked_u", null);
        ImageResource RolloverIcon = new ImageResource(this, "RolloverIcon", null);
        ImageResource RubberBandIcon = new ImageResource(this, "RubberBandIcon", null);
        ImageResource ServerSetupIcon = new ImageResource(this, "ServerSetupIcon", null);
        // The six SplashImage names are independent resources, and creating one does not create or
        // imply the others.
        ImageResource SplashImage = new ImageResource(this, "SplashImage", null);
        ImageResource SplashImageLandscape = new ImageResource(this, "SplashImageLandscape", null);
        ImageResource SplashImageLandscapeLeft = new ImageResource(this, "SplashImageLandscapeLeft", null);
        ImageResource SplashImageLandscapeRight = new ImageResource(this, "SplashImageLandscapeRight", null);
        ImageResource SplashImagePortrait = new ImageResource(this, "SplashImagePortrait", null);
        ImageResource SplashImageUpsideDown = new ImageResource(this, "SplashImageUpsideDown", null);
        // tabBtn is the one control name here with three suffixed variants, _f, _s and _u.
        ImageResource tabBtn_f = new ImageResource(this, "tabBtn_f", null);
        ImageResource tabBtn_s = new ImageResource(this, "tabBtn_s", null);
        ImageResource tabBtn_u = new ImageResource(this, "tabBtn_u", null);
        ImageResource toolbarBtnAccounts_s = new ImageResource(this, "toolbarBtnAccounts_s", null);
        ImageResource toolbarBtnAccounts_u = new ImageResource(this, "toolbarBtnAccounts_u", null);
        ImageResource toolbarBtnMarkets_s = new ImageResource(this, "toolbarBtnMarkets_s", null);
        ImageResource toolbarBtnMarkets_u = new ImageResource(this, "toolbarBtnMarkets_u", null);
        ImageResource toolbarBtnMore_s = new ImageResource(this, "toolbarBtnMore_s", null);
        ImageResource toolbarBtnMore_u = new ImageResource(this, "toolbarBtnMore_u", null);
        ImageResource toolbarBtnQuotes_s = new ImageResource(this, "toolbarBtnQuotes_s", null);
        ImageResource toolbarBtnQuotes_u = new ImageResource(this, "toolbarBtnQuotes_u", null);
        ImageResource toolbarBtnTrade_s = new ImageResource(this, "toolbarBtnTrade_s", null);
        ImageResource toolbarBtnTrade_u = new ImageResource(this, "toolbarBtnTrade_u", null);
        ImageResource toolbarBtnTransfer_s = new ImageResource(this, "toolbarBtnTransfer_s", null);
        ImageResource toolbarBtnTransfer_u = new ImageResource(this, "toolbarBtnTransfer_u", null);
        // Reached only after every constructor call above has completed without throwing.
        return this;
    }
    catch (Throwable e)
    {
        // The label "_WM_" identifies the creation pass, and initialize() wraps this exception
        // again under "initialize".
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_WM_", e);
    }
}

}
