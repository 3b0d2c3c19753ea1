/*
 * Defines the Curve image bundle, a subclass of ImageBundle built the same way as the Bold bundle:
 * the constructor hands the base class this bundle's package-qualified name, and initialize
 * delegates to _Curve_. _Curve_ creates 167 ImageResource objects, one per listed name and in the
 * same order as the Bold bundle's list, each given this bundle and a null third argument, with no
 * reference kept. A Throwable from any of them is wrapped in a VScriptRuntimeException tagged
 * "_Curve_", which initialize wraps again under "initialize". _D_Curve_ returns the bundle without
 * creating anything.
 */
package GarteNor.Images.Curve;

import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.images.ImageResource;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * The <tt>Curve</tt> image bundle.
 * 
 */
public class Curve_
extends ImageBundle {
    /**
     * Constructor.
     * 
     * This constructor sets the source location
     * of the image bundle.
     * 
     */
    public 
    Curve_() {
        // The literal equals this class's package and class name; it has to be updated by hand if
        // the class is moved or renamed.
        super("GarteNor.Images.Curve.Curve_");
    }

    /**
     * Initializes the image bundle.
     * 
     */
    public void initialize() {
        // One try spans the whole list, so any single failing entry aborts initialization with an
        // exception instead of leaving the caller unaware.
        try {
            // The returned bundle is ignored; initialize depends only on the resources being
            // created. A repeated call runs the whole list again, since nothing here records that
            // it already ran.
            _Curve_();
        }
        catch (Throwable cause) {
            // A failure inside _Curve_ is already wrapped there under "_Curve_", so the caller
            // sees two VScriptRuntimeException layers before reaching the original cause.
            throw new VScriptRuntimeException("initialize", cause);
        }
    }

    /**
     * Declarative form of this image bundle; returns the bundle unchanged.
     * 
     */
    public Curve_
    _D_Curve_() {
        // No ImageResource objects are created here, so this returns the bundle in whatever state
        // it already has, empty unless initialize or _Curve_ has run.
        return this;
    }

    /**
     * The method that actually instantiates the image resource members
     * for this image bundle.
     * 
     * This method creates an <tt>ImageResource</tt>
     * object for each element attached to the image bundle.
     * 
     */
    public Curve_
    _Curve_() {
        // Creation runs in list order; when one entry throws, the earlier ones stay created and
        // the later ones are skipped.
        try {
            // The new object is not stored; passing this as the first argument is the only link
            // between resource and bundle visible here, and the third argument is null on every
            // line of the list.
            new ImageResource(this, "AboutIcon", null);
            new ImageResource(this, "arrowDown", null);
            new ImageResource(this, "arrowDown1", null);
            new ImageResource(this, "arrowDown2", null);
            new ImageResource(this, "arrowNeutral", null);
            new ImageResource(this, "arrowUp", null);
            new ImageResource(this, "arrowUp1", null);
            new ImageResource(this, "arrowUp2", null);
            new ImageResource(this, "bgAuthorization", null);
            new ImageResource(this, "bgAuthorizationDigital", null);
            new ImageResource(this, "bgCarousel", null);
            new ImageResource(this, "bgChartPicker_f", null);
            new ImageResource(this, "bgChartPicker_u", null);
            new ImageResource(this, "bgDatePicker_f", null);
            new ImageResource(this, "bgDatePicker_u", null);
            new ImageResource(this, "bgEditField", null);
            new ImageResource(this, "bgFlyout", null);
            new ImageResource(this, "bgFooter", null);
            new ImageResource(this, "bgPicker_d", null);
            new ImageResource(this, "bgPicker_f", null);
            new ImageResource(this, "bgPicker_u", null);
            new ImageResource(this, "bgQuoteFooter_f", null);
            new ImageResource(this, "bgQuoteFooter_u", null);
            new ImageResource(this, "bgQuoteHeaderSingle", null);
            new ImageResource(this, "bgRoundedBottom_f", null);
            new ImageResource(this, "bgRoundedBottom_u", null);
            new ImageResource(this, "bgRoundedTop", null);
            new ImageResource(this, "bgScreenHeader", null);
            new ImageResource(this, "bgScrollIndicator", null);
            new ImageResource(this, "bgTable_s", null);
            new ImageResource(this, "bgTable_u", null);
            new ImageResource(this, "bgTableFull_s", null);
            new ImageResource(this, "bgTableFull_u", null);
            new ImageResource(this, "bgTableHeader", null);
            new ImageResource(this, "bgTableHeaderDoubleLight", null);
            new ImageResource(this, "bgTableHeaderLight", null);
            new ImageResource(this, "bgTableRounded_s", null);
            new ImageResource(this, "bgTableRounded_u", null);
            new ImageResource(this, "bgTableRoundedFull_s", null);
            new ImageResource(this, "bgTableRoundedFull_u", null);
            new ImageResource(this, "bgTableShort_s", null);
            new ImageResource(this, "bgTableShort_u", null);
            // Only a _u form of bgTableShortFull is listed, whereas bgTableShort above has both _s
            // and _u.
            new ImageResource(this, "bgTableShortFull_u", null);
            new ImageResource(this, "bgToolbar", null);
            new ImageResource(this, "bgWaitCursor", null);
            new ImageResource(this, "btnAccept_f", null);
            new ImageResource(this, "btnAccept_u", null);
            new ImageResource(this, "btnAdd_f", null);
            new ImageResource(this, "btnAdd_u", null);
            new ImageResource(this, "btnAddNewSymbol_f", null);
            new ImageResource(this, "btnAddNewSymbol_u", null);
            new ImageResource(this, "btnAddToWatchlist_f", null);
            new ImageResource(this, "btnAddToWatchlist_u", null);
            new ImageResource(this, "btnBlue_d", null);
            new ImageResource(this, "btnBlue_f", null);
            new ImageResource(this, "btnBlue_u", null);
            new ImageResource(this, "btnCloseApp_f", null);
            new ImageResource(this, "btnCloseApp_u", null);
            new ImageResource(this, "btnDecline_f", null);
            new ImageResource(this, "btnDecline_u", null);
            // Three distinct strings, bare, _f and _u, so btnDeleteIcon yields three separate
            // resources.
            new ImageResource(this, "btnDeleteIcon", null);
            new ImageResource(this, "btnDeleteIcon_f", null);
            new ImageResource(this, "btnDeleteIcon_u", null);
            new ImageResource(this, "btnEdit_f", null);
            new ImageResource(this, "btnEdit_u", null);
            new ImageResource(this, "btnFlyoutClose_f", null);
            new ImageResource(this, "btnFlyoutClose_u", null);
            new ImageResource(this, "btnGetQuote_f", null);
            new ImageResource(this, "btnGetQuote_u", null);
            new ImageResource(this, "btnGrey_f", null);
            new ImageResource(this, "btnGrey_u", null);
            new ImageResource(this, "btnHeaderBack_f", null);
            new ImageResource(this, "btnHeaderBack_u", null);
            new ImageResource(this, "btnHeaderMenu_f", null);
            new ImageResource(this, "btnHeaderMenu_u", null);
            new ImageResource(this, "btnHeaderMenuClose_f", null);
            new ImageResource(this, "btnHeaderMenuClose_u", null);
            new ImageResource(this, "btnHeaderRight_f", null);
            new ImageResource(this, "btnHeaderRight_u", null);
            new ImageResource(this, "btnMagGlass_f", null);
            new ImageResource(this, "btnMagGlass_u", null);
            // btnNoToggle has just a _u entry, in contrast to btnToggle below with _f and _u.
            new ImageResource(this, "btnNoToggle_u", null);
            new ImageResource(this, "btnOK_f", null);
            new ImageResource(this, "btnOK_u", null);
            new ImageResource(this, "btnQuoteDown_f", null);
            new ImageResource(this, "btnQuoteDown_u", null);
            new ImageResource(this, "btnQuoteNeutral_f", null);
            new ImageResource(this, "btnQuoteNeutral_u", null);
            new ImageResource(this, "btnQuoteNone_f", null);
            new ImageResource(this, "btnQuoteNone_u", null);
            new ImageResource(this, "btnQuoteUp_f", null);
            new ImageResource(this, "btnQuoteUp_u", null);
            new ImageResource(this, "btnTableBlue_f", null);
            new ImageResource(this, "btnTableBlue_u", null);
            new ImageResource(this, "btnTableGrey_f", null);
            new ImageResource(this, "btnTableGrey_u", null);
            new ImageResource(this, "btnToggle_f", null);
            new ImageResource(this, "btnToggle_u", null);
            new ImageResource(this, "carouselAbout_s", null);
            new ImageResource(this, "carouselAbout_u", null);
            new ImageResource(this, "carouselAccounts_s", null);
            new ImageResource(this, "carouselAccounts_u", null);
            new ImageResource(this, "carouselHelp_s", null);
            new ImageResource(this, "carouselHelp_u", null);
            new ImageResource(this, "carouselMarkets_s", null);
            new ImageResource(this, "carouselMarkets_u", null);
            new ImageResource(this, "carouselQuotes_s", null);
            new ImageResource(this, "carouselQuotes_u", null);
            new ImageResource(this, "carouselTrade_s", null);
            new ImageResource(this, "carouselTrade_u", null);
            new ImageResource(this, "carouselTransfer_s", null);
            new ImageResource(this, "carouselTransfer_u", null);
            new ImageResource(this, "carouselWatchlist_s", null);
            new ImageResource(this, "carouselWatchlist_u", null);
            new ImageResource(this, "checkBoxChecked_f", null);
            new ImageResource(this, "checkBoxChecked_u", null);
            new ImageResource(this, "checkBoxUnchecked_f", null);
            new ImageResource(this, "checkBoxUnchecked_u", null);
            // disclaimerLogo runs from 01 to 05 as five separate entries; any further logo needs
            // its own line.
            new ImageResource(this, "disclaimerLogo01", null);
            new ImageResource(this, "disclaimerLogo02", null);
            new ImageResource(this, "disclaimerLogo03", null);
            new ImageResource(this, "disclaimerLogo04", null);
            new ImageResource(this, "disclaimerLogo05", null);
            new ImageResource(this, "emptyAnimation", null);
            // Strings are passed exactly as written, mixing names that start in upper case such as
            // Icon and OptionsIcon with lower-case ones, so spelling and case must match the image
            // names the bundle expects.
            new ImageResource(this, "Icon", null);
            new ImageResource(this, "iconINGATM", null);
            new ImageResource(this, "iconINGBank", null);
            new ImageResource(this, "iconLock", null);
            new ImageResource(this, "iconMessageError", null);
            new ImageResource(this, "iconMessageInfo", null);
            new ImageResource(this, "iconMessageWarning", null);
            new ImageResource(this, "iconPipe", null);
            new ImageResource(this, "iconRowArrow", null);
            new ImageResource(this, "iconRSA", null);
            new ImageResource(this, "iconTrade_f", null);
            new ImageResource(this, "iconTrade_u", null);
            new ImageResource(this, "logoSB", null);
            new ImageResource(this, "maintPic", null);
            new ImageResource(this, "OptionsIcon", null);
            new ImageResource(this, "radioBtnChecked_f", null);
            new ImageResource(this, "radioBtnChecked_u", null);
            new ImageResource(this, "radioBtnUnChecked_f", null);
            new ImageResource(this, "radioBtnUnChecked_u", null);
            new ImageResource(this, "RolloverIcon", null);
            new ImageResource(this, "RubberBandIcon", null);
            new ImageResource(this, "ServerSetupIcon", null);
            // The six splash entries, SplashImage and five suffixed forms, are created one after
            // another like the rest.
            new ImageResource(this, "SplashImage", null);
            new ImageResource(this, "SplashImageLandscape", null);
            new ImageResource(this, "SplashImageLandscapeLeft", null);
            new ImageResource(this, "SplashImageLandscapeRight", null);
            new ImageResource(this, "SplashImagePortrait", null);
            new ImageResource(this, "SplashImageUpsideDown", null);
            // tabBtn has three suffixed entries, _f, _s and _u, the only name in this list with
            // all three of those suffixes.
            new ImageResource(this, "tabBtn_f", null);
            new ImageResource(this, "tabBtn_s", null);
            new ImageResource(this, "tabBtn_u", null);
            new ImageResource(this, "toolbarBtnAccounts_s", null);
            new ImageResource(this, "toolbarBtnAccounts_u", null);
            new ImageResource(this, "toolbarBtnMarkets_s", null);
            new ImageResource(this, "toolbarBtnMarkets_u", null);
            new ImageResource(this, "toolbarBtnMore_s", null);
            new ImageResource(this, "toolbarBtnMore_u", null);
            new ImageResource(this, "toolbarBtnQuotes_s", null);
            new ImageResource(this, "toolbarBtnQuotes_u", null);
            new ImageResource(this, "toolbarBtnTrade_s", null);
            new ImageResource(this, "toolbarBtnTrade_u", null);
            new ImageResource(this, "toolbarBtnTransfer_s", null);
            // Final entry of the 167; new images should be added inside the try so their failures
            // are wrapped the same way.
            new ImageResource(this, "toolbarBtnTransfer_u", null);
        }
        catch (Throwable cause) {
            // Throwable is caught, so Errors as well as exceptions from any constructor above
            // become a VScriptRuntimeException tagged with this method's name.
            throw new VScriptRuntimeException("_Curve_", cause);
        }
        // Returning the bundle allows chained use such as new Curve_()._Curve_(); initialize
        // discards this value.
        return this;
    }
}
