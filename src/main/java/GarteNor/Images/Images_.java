/*
 * Builds a registry of named image and bundle references on one object. The class declares one
 * public field per resource, and each field starts as null. The _Images_ method fills every field
 * with a new reference that is given this object as its owner and a string equal to the field's
 * own name. Callers must run _Images_ before reading any field, and it returns the same object so
 * construction and initialisation can be written as one expression. Any failure while filling is
 * rethrown as a VScriptRuntimeException tagged "_Images_", so callers see one exception type
 * whichever reference failed.
 */
package GarteNor.Images;

import com.telrebex.application.toolkit.bl.images.BundleReference;
import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.bl.images.Images;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Subclass of Images that adds the concrete resource fields; every field it adds is public and
 * non-final, so any holder of the instance can read or replace a reference after initialisation.
 */
public class Images_ extends Images {
    /**
     * Fields from here down stay null until _Images_ runs; 167 are ImageReference and 8 are
     * BundleReference, and each is assigned exactly once, in the same order as declared here.
     */
    public ImageReference bgWaitCursor;
    public ImageReference bgScreenHeader;
    public ImageReference bgTableHeaderDoubleLight;
    public ImageReference bgScrollIndicator;
    /**
     * Several images come in sets sharing a base name with a suffix such as _u, _f, _s or _d, but
     * the sets are not uniform: bgPicker has three members while btnGrey has only _u and _f, so
     * check that a variant field exists before relying on it.
     */
    public ImageReference bgPicker_u;
    public ImageReference bgPicker_f;
    public ImageReference bgPicker_d;
    /**
     * btnBlue has _f, _u and _d, matching bgPicker's set, while most button sets declared below
     * stop at _u and _f.
     */
    public ImageReference btnBlue_f;
    public ImageReference btnBlue_u;
    public ImageReference btnBlue_d;
    public ImageReference btnGrey_f;
    public ImageReference btnGrey_u;
    public ImageReference bgEditField;
    /**
     * Table backgrounds pair _u and _s variants across the plain, Rounded, Short, RoundedFull and
     * Full shapes; bgTableShortFull further down exists only as _u.
     */
    public ImageReference bgTable_u;
    public ImageReference bgTable_s;
    public ImageReference bgTableRounded_u;
    public ImageReference bgTableRounded_s;
    public ImageReference bgTableShort_u;
    public ImageReference bgTableShort_s;
    public ImageReference bgTableRoundedFull_s;
    public ImageReference bgTableRoundedFull_u;
    public ImageReference bgFooter;
    public ImageReference iconRowArrow;
    /**
     * Bundle references are interleaved with the image fields, and their constructor takes only
     * the owner and name, with no third argument as ImageReference has; three more bundles are
     * declared at the very end of the list.
     */
    public BundleReference Curve;
    public BundleReference Bold;
    public BundleReference Storm;
    public BundleReference IPhone;
    public BundleReference ANDROID;
    /**
     * btnDeleteIcon further down has no suffix while btnDeleteIcon_u and btnDeleteIcon_f sit
     * beside it, so these are three distinct references with three distinct names.
     */
    public ImageReference iconPipe;
    public ImageReference btnToggle_u;
    public ImageReference btnToggle_f;
    public ImageReference btnNoToggle_u;
    public ImageReference iconMessageInfo;
    public ImageReference emptyAnimation;
    public ImageReference btnDeleteIcon_u;
    public ImageReference btnDeleteIcon_f;
    public ImageReference iconMessageWarning;
    public ImageReference btnMagGlass_u;
    public ImageReference btnDeleteIcon;
    public ImageReference bgTableFull_u;
    public ImageReference bgTableFull_s;
    public ImageReference btnAddNewSymbol_u;
    public ImageReference btnAddNewSymbol_f;
    public ImageReference bgFlyout;
    public ImageReference btnFlyoutClose_u;
    public ImageReference btnFlyoutClose_f;
    /**
     * arrowNeutral, arrowDown and arrowUp are separate from the numbered arrowUp1, arrowUp2,
     * arrowDown1 and arrowDown2 declared later; each gets its own reference and name.
     */
    public ImageReference arrowNeutral;
    public ImageReference arrowDown;
    public ImageReference arrowUp;
    public ImageReference bgDatePicker_u;
    public ImageReference bgDatePicker_f;
    public ImageReference bgTableHeader;
    public ImageReference btnAddToWatchlist_u;
    public ImageReference btnAddToWatchlist_f;
    public ImageReference iconTrade_u;
    public ImageReference iconTrade_f;
    public ImageReference iconMessageError;
    /**
     * Radio and check box images come in four-member sets crossing checked and unchecked with _u
     * and _f; the spelling differs, radioBtnUnChecked with a capital C against checkBoxUnchecked,
     * and the name strings in _Images_ repeat each spelling exactly.
     */
    public ImageReference radioBtnChecked_u;
    public ImageReference radioBtnChecked_f;
    public ImageReference radioBtnUnChecked_u;
    public ImageReference radioBtnUnChecked_f;
    public ImageReference iconLock;
    public ImageReference bgCarousel;
    public ImageReference btnHeaderBack_u;
    public ImageReference btnHeaderBack_f;
    public ImageReference btnHeaderRight_u;
    public ImageReference btnHeaderRight_f;
    /**
     * Carousel entries come in _u and _s pairs for each of eight sections, sixteen fields in all,
     * declared and assigned in alphabetical order of section name.
     */
    public ImageReference carouselAbout_u;
    public ImageReference carouselAbout_s;
    public ImageReference carouselAccounts_u;
    public ImageReference carouselAccounts_s;
    public ImageReference carouselHelp_u;
    public ImageReference carouselHelp_s;
    public ImageReference carouselMarkets_u;
    public ImageReference carouselMarkets_s;
    public ImageReference carouselQuotes_u;
    public ImageReference carouselQuotes_s;
    public ImageReference carouselTrade_u;
    public ImageReference carouselTrade_s;
    public ImageReference carouselTransfer_u;
    public ImageReference carouselTransfer_s;
    public ImageReference carouselWatchlist_u;
    public ImageReference carouselWatchlist_s;
    public ImageReference bgQuoteFooter_u;
    public ImageReference bgQuoteFooter_f;
    public ImageReference btnEdit_u;
    public ImageReference btnEdit_f;
    /**
     * Toolbar buttons list all six _u variants first and then the six _s variants in the same
     * section order: Markets, Accounts, Trade, Transfer, Quotes, More.
     */
    public ImageReference toolbarBtnMarkets_u;
    public ImageReference toolbarBtnAccounts_u;
    public ImageReference toolbarBtnTrade_u;
    public ImageReference toolbarBtnTransfer_u;
    public ImageReference toolbarBtnQuotes_u;
    public ImageReference toolbarBtnMore_u;
    public ImageReference toolbarBtnMarkets_s;
    public ImageReference toolbarBtnAccounts_s;
    public ImageReference toolbarBtnTrade_s;
    public ImageReference toolbarBtnTransfer_s;
    public ImageReference toolbarBtnQuotes_s;
    public ImageReference toolbarBtnMore_s;
    /**
     * bgToolbar, bgAuthorization, bgAuthorizationDigital and bgQuoteHeaderSingle carry no suffix,
     * so each is a single reference rather than one member of a set.
     */
    public ImageReference bgToolbar;
    public ImageReference bgAuthorization;
    public ImageReference bgAuthorizationDigital;
    public ImageReference bgQuoteHeaderSingle;
    public ImageReference logoSB;
    public ImageReference btnDecline_u;
    public ImageReference btnDecline_f;
    public ImageReference btnAccept_u;
    public ImageReference btnAccept_f;
    /**
     * The btnQuote group has four states, Up, Down, Neutral and None, each with _u and _f, giving
     * eight fields.
     */
    public ImageReference btnQuoteUp_u;
    public ImageReference btnQuoteUp_f;
    public ImageReference btnQuoteDown_u;
    public ImageReference btnQuoteDown_f;
    public ImageReference btnQuoteNeutral_u;
    public ImageReference btnQuoteNeutral_f;
    public ImageReference btnQuoteNone_u;
    public ImageReference btnQuoteNone_f;
    public ImageReference btnMagGlass_f;
    public ImageReference checkBoxChecked_u;
    public ImageReference checkBoxChecked_f;
    public ImageReference checkBoxUnchecked_u;
    public ImageReference checkBoxUnchecked_f;
    public ImageReference tabBtn_u;
    public ImageReference tabBtn_s;
    public ImageReference tabBtn_f;
    public ImageReference bgRoundedBottom_u;
    public ImageReference bgRoundedTop;
    /**
     * These numbered arrows are independent of arrowUp and arrowDown declared earlier; nothing in
     * this class relates them beyond their names.
     */
    public ImageReference arrowUp1;
    public ImageReference arrowUp2;
    public ImageReference arrowDown1;
    public ImageReference arrowDown2;
    public ImageReference bgChartPicker_u;
    public ImageReference bgChartPicker_f;
    public ImageReference maintPic;
    public ImageReference btnCloseApp_u;
    public ImageReference btnCloseApp_f;
    /**
     * Five disclaimer logos are numbered with two digits, 01 through 05, and their name strings in
     * _Images_ keep the leading zero.
     */
    public ImageReference disclaimerLogo01;
    public ImageReference disclaimerLogo02;
    public ImageReference disclaimerLogo03;
    public ImageReference disclaimerLogo04;
    public ImageReference disclaimerLogo05;
    public ImageReference bgTableShortFull_u;
    public ImageReference iconINGBank;
    public ImageReference iconINGATM;
    public ImageReference AboutIcon;
    public ImageReference bgRoundedBottom_f;
    public ImageReference bgTableHeaderLight;
    public ImageReference btnAdd_f;
    public ImageReference btnAdd_u;
    public ImageReference btnGetQuote_f;
    public ImageReference btnGetQuote_u;
    public ImageReference btnHeaderMenu_f;
    public ImageReference btnHeaderMenu_u;
    public ImageReference btnHeaderMenuClose_f;
    public ImageReference btnHeaderMenuClose_u;
    public ImageReference btnOK_f;
    public ImageReference btnOK_u;
    public ImageReference btnTableBlue_f;
    public ImageReference btnTableBlue_u;
    public ImageReference btnTableGrey_f;
    public ImageReference btnTableGrey_u;
    /**
     * From here to the end of the image list, several names start with a capital letter, such as
     * Icon, OptionsIcon and SplashImage, and the name strings passed in _Images_ keep that case
     * exactly.
     */
    public ImageReference Icon;
    public ImageReference iconRSA;
    public ImageReference OptionsIcon;
    public ImageReference RolloverIcon;
    public ImageReference RubberBandIcon;
    public ImageReference ServerSetupIcon;
    /**
     * Six splash images share the SplashImage prefix: one has no suffix and five add a suffix such
     * as Landscape, Portrait or UpsideDown.
     */
    public ImageReference SplashImage;
    public ImageReference SplashImageLandscape;
    public ImageReference SplashImageLandscapeLeft;
    public ImageReference SplashImageLandscapeRight;
    public ImageReference SplashImagePortrait;
    public ImageReference SplashImageUpsideDown;
    /**
     * The last three bundle references are declared after all images, so they are also the last
     * three assignments in _Images_.
     */
    public BundleReference IPAD;
    public BundleReference PEARL;
    public BundleReference WM;

    /**
     * Returns this object without assigning any field, so after calling only this method every
     * reference is still null; it cannot throw and can be chained the same way as _Images_.
     */
    public Images_ _D_Images_ () {
        return this;
    }

    /**
     * Fills all 175 fields and returns this, so new Images_()._Images_() yields a ready instance
     * in one expression. Calling it again replaces every field with a newly constructed reference,
     * and anything still holding an earlier reference keeps that earlier object.
     */
    public Images_ _Images_ () {

        // All the assignments share one try block, so a failure in any constructor stops the
        // sequence there. Fields assigned before it keep their new references, fields after it
        // keep what they held before (null on a first call), and the method exits by throwing
        // instead of returning this.
        try {
            // Each ImageReference receives this object as owner, a name string identical to the
            // field it is stored in, and null as the third argument; keep the string and field
            // name identical when adding or renaming an entry, as every existing line does.
            bgWaitCursor = new ImageReference(this, "bgWaitCursor", null);
            bgScreenHeader = new ImageReference(this, "bgScreenHeader", null);
            bgTableHeaderDoubleLight = new ImageReference(this, "bgTableHeaderDoubleLight", null);
            bgScrollIndicator = new ImageReference(this, "bgScrollIndicator", null);
            bgPicker_u = new ImageReference(this, "bgPicker_u", null);
            bgPicker_f = new ImageReference(this, "bgPicker_f", null);
            bgPicker_d = new ImageReference(this, "bgPicker_d", null);
            btnBlue_f = new ImageReference(this, "btnBlue_f", null);
            btnBlue_u = new ImageReference(this, "btnBlue_u", null);
            btnBlue_d = new ImageReference(this, "btnBlue_d", null);
            btnGrey_f = new ImageReference(this, "btnGrey_f", null);
            btnGrey_u = new ImageReference(this, "btnGrey_u", null);
            bgEditField = new ImageReference(this, "bgEditField", null);
            bgTable_u = new ImageReference(this, "bgTable_u", null);
            bgTable_s = new ImageReference(this, "bgTable_s", null);
            bgTableRounded_u = new ImageReference(this, "bgTableRounded_u", null);
            bgTableRounded_s = new ImageReference(this, "bgTableRounded_s", null);
            bgTableShort_u = new ImageReference(this, "bgTableShort_u", null);
            bgTableShort_s = new ImageReference(this, "bgTableShort_s", null);
            bgTableRoundedFull_s = new ImageReference(this, "bgTableRoundedFull_s", null);
            bgTableRoundedFull_u = new ImageReference(this, "bgTableRoundedFull_u", null);
            bgFooter = new ImageReference(this, "bgFooter", null);
            iconRowArrow = new ImageReference(this, "iconRowArrow", null);
            // BundleReference takes two arguments, owner and name, and its name string likewise
            // equals the field name, including case, as with ANDROID and IPhone.
            Curve = new BundleReference(this, "Curve");
            Bold = new BundleReference(this, "Bold");
            Storm = new BundleReference(this, "Storm");
            IPhone = new BundleReference(this, "IPhone");
            ANDROID = new BundleReference(this, "ANDROID");
            // Ordering here mirrors the field declarations one for one; for example iconPipe is
            // the 29th declared field and the 29th assignment, so a new entry is easiest to check
            // when its assignment sits at the matching position.
            iconPipe = new ImageReference(this, "iconPipe", null);
            btnToggle_u = new ImageReference(this, "btnToggle_u", null);
            btnToggle_f = new ImageReference(this, "btnToggle_f", null);
            btnNoToggle_u = new ImageReference(this, "btnNoToggle_u", null);
            iconMessageInfo = new ImageReference(this, "iconMessageInfo", null);
            emptyAnimation = new ImageReference(this, "emptyAnimation", null);
            btnDeleteIcon_u = new ImageReference(this, "btnDeleteIcon_u", null);
            btnDeleteIcon_f = new ImageReference(this, "btnDeleteIcon_f", null);
            iconMessageWarning = new ImageReference(this, "iconMessageWarning", null);
            btnMagGlass_u = new ImageReference(this, "btnMagGlass_u", null);
            btnDeleteIcon = new ImageReference(this, "btnDeleteIcon", null);
            bgTableFull_u = new ImageReference(this, "bgTableFull_u", null);
            bgTableFull_s = new ImageReference(this, "bgTableFull_s", null);
            btnAddNewSymbol_u = new ImageReference(this, "btnAddNewSymbol_u", null);
            btnAddNewSymbol_f = new ImageReference(this, "btnAddNewSymbol_f", null);
            bgFlyout = new ImageReference(this, "bgFlyout", null);
            btnFlyoutClose_u = new ImageReference(this, "btnFlyoutClose_u", null);
            btnFlyoutClose_f = new ImageReference(this, "btnFlyoutClose_f", null);
            arrowNeutral = new ImageReference(this, "arrowNeutral", null);
            arrowDown = new ImageReference(this, "arrowDown", null);
            arrowUp = new ImageReference(this, "arrowUp", null);
            bgDatePicker_u = new ImageReference(this, "bgDatePicker_u", null);
            bgDatePicker_f = new ImageReference(this, "bgDatePicker_f", null);
            bgTableHeader = new ImageReference(this, "bgTableHeader", null);
            btnAddToWatchlist_u = new ImageReference(this, "btnAddToWatchlist_u", null);
            btnAddToWatchlist_f = new ImageReference(this, "btnAddToWatchlist_f", null);
            iconTrade_u = new ImageReference(this, "iconTrade_u", null);
            iconTrade_f = new ImageReference(this, "iconTrade_f", null);
            iconMessageError = new ImageReference(this, "iconMessageError", null);
            radioBtnChecked_u = new ImageReference(this, "radioBtnChecked_u", null);
            radioBtnChecked_f = new ImageReference(this, "radioBtnChecked_f", null);
            radioBtnUnChecked_u = new ImageReference(this, "radioBtnUnChecked_u", null);
            radioBtnUnChecked_f = new ImageReference(this, "radioBtnUnChecked_f", null);
            iconLock = new ImageReference(this, "iconLock", null);
            bgCarousel = new ImageReference(this, "bgCarousel", null);
            btnHeaderBack_u = new ImageReference(this, "btnHeaderBack_u", null);
            btnHeaderBack_f = new ImageReference(this, "btnHeaderBack_f", null);
            btnHeaderRight_u = new ImageReference(this, "btnHeaderRight_u", null);
            btnHeaderRight_f = new ImageReference(this, "btnHeaderRight_f", null);
            carouselAbout_u = new ImageReference(this, "carouselAbout_u", null);
            carouselAbout_s = new ImageReference(this, "carouselAbout_s", null);
            carouselAccounts_u = new ImageReference(this, "carouselAccounts_u", null);
            carouselAccounts_s = new ImageReference(this, "carouselAccounts_s", null);
            carouselHelp_u = new ImageReference(this, "carouselHelp_u", null);
            carouselHelp_s = new ImageReference(this, "carouselHelp_s", null);
            carouselMarkets_u = new ImageReference(this, "carouselMarkets_u", null);
            carouselMarkets_s = new ImageReference(this, "carouselMarkets_s", null);
            carouselQuotes_u = new ImageReference(this, "carouselQuotes_u", null);
            carouselQuotes_s = new ImageReference(this, "carouselQuotes_s", null);
            carouselTrade_u = new ImageReference(this, "carouselTrade_u", null);
            carouselTrade_s = new ImageReference(this, "carouselTrade_s", null);
            carouselTransfer_u = new ImageReference(this, "carouselTransfer_u", null);
            carouselTransfer_s = new ImageReference(this, "carouselTransfer_s", null);
            carouselWatchlist_u = new ImageReference(this, "carouselWatchlist_u", null);
            carouselWatchlist_s = new ImageReference(this, "carouselWatchlist_s", null);
            bgQuoteFooter_u = new ImageReference(this, "bgQuoteFooter_u", null);
            bgQuoteFooter_f = new ImageReference(this, "bgQuoteFooter_f", null);
            btnEdit_u = new ImageReference(this, "btnEdit_u", null);
            btnEdit_f = new ImageReference(this, "btnEdit_f", null);
            toolbarBtnMarkets_u = new ImageReference(this, "toolbarBtnMarkets_u", null);
            toolbarBtnAccounts_u = new ImageReference(this, "toolbarBtnAccounts_u", null);
            toolbarBtnTrade_u = new ImageReference(this, "toolbarBtnTrade_u", null);
            toolbarBtnTransfer_u = new ImageReference(this, "toolbarBtnTransfer_u", null);
            toolbarBtnQuotes_u = new ImageReference(this, "toolbarBtnQuotes_u", null);
            toolbarBtnMore_u = new ImageReference(this, "toolbarBtnMore_u", null);
            // The assignments keep the declaration's split here as well: all six _u toolbar
            // buttons come first, then these six _s buttons.
            toolbarBtnMarkets_s = new ImageReference(this, "toolbarBtnMarkets_s", null);
            toolbarBtnAccounts_s = new ImageReference(this, "toolbarBtnAccounts_s", null);
            toolbarBtnTrade_s = new ImageReference(this, "toolbarBtnTrade_s", null);
            toolbarBtnTransfer_s = new ImageReference(this, "toolbarBtnTransfer_s", null);
            toolbarBtnQuotes_s = new ImageReference(this, "toolbarBtnQuotes_s", null);
            toolbarBtnMore_s = new ImageReference(this, "toolbarBtnMore_s", null);
            bgToolbar = new ImageReference(this, "bgToolbar", null);
            bgAuthorization = new ImageReference(this, "bgAuthorization", null);
            bgAuthorizationDigital = new ImageReference(this, "bgAuthorizationDigital", null);
            bgQuoteHeaderSingle = new ImageReference(this, "bgQuoteHeaderSingle", null);
            logoSB = new ImageReference(this, "logoSB", null);
            btnDecline_u = new ImageReference(this, "btnDecline_u", null);
            btnDecline_f = new ImageReference(this, "btnDecline_f", null);
            btnAccept_u = new ImageReference(this, "btnAccept_u", null);
            btnAccept_f = new ImageReference(this, "btnAccept_f", null);
            btnQuoteUp_u = new ImageReference(this, "btnQuoteUp_u", null);
            btnQuoteUp_f = new ImageReference(this, "btnQuoteUp_f", null);
            btnQuoteDown_u = new ImageReference(this, "btnQuoteDown_u", null);
            btnQuoteDown_f = new ImageReference(this, "btnQuoteDown_f", null);
            btnQuoteNeutral_u = new ImageReference(this, "btnQuoteNeutral_u", null);
            btnQuoteNeutral_f = new ImageReference(this, "btnQuoteNeutral_f", null);
            btnQuoteNone_u = new ImageReference(this, "btnQuoteNone_u", null);
            btnQuoteNone_f = new ImageReference(this, "btnQuoteNone_f", null);
            btnMagGlass_f = new ImageReference(this, "btnMagGlass_f", null);
            checkBoxChecked_u = new ImageReference(this, "checkBoxChecked_u", null);
            checkBoxChecked_f = new ImageReference(this, "checkBoxChecked_f", null);
            checkBoxUnchecked_u = new ImageReference(this, "checkBoxUnchecked_u", null);
            checkBoxUnchecked_f = new ImageReference(this, "checkBoxUnchecked_f", null);
            tabBtn_u = new ImageReference(this, "tabBtn_u", null);
            tabBtn_s = new ImageReference(this, "tabBtn_s", null);
            tabBtn_f = new ImageReference(this, "tabBtn_f", null);
            bgRoundedBottom_u = new ImageReference(this, "bgRoundedBottom_u", null);
            bgRoundedTop = new ImageReference(this, "bgRoundedTop", null);
            // arrowUp1 and the next three numbered arrows are constructed here, well after arrowUp
            // and arrowDown, which were assigned near the start.
            arrowUp1 = new ImageReference(this, "arrowUp1", null);
            arrowUp2 = new ImageReference(this, "arrowUp2", null);
            arrowDown1 = new ImageReference(this, "arrowDown1", null);
            arrowDown2 = new ImageReference(this, "arrowDown2", null);
            bgChartPicker_u = new ImageReference(this, "bgChartPicker_u", null);
            bgChartPicker_f = new ImageReference(this, "bgChartPicker_f", null);
            maintPic = new ImageReference(this, "maintPic", null);
            btnCloseApp_u = new ImageReference(this, "btnCloseApp_u", null);
            btnCloseApp_f = new ImageReference(this, "btnCloseApp_f", null);
            disclaimerLogo01 = new ImageReference(this, "disclaimerLogo01", null);
            disclaimerLogo02 = new ImageReference(this, "disclaimerLogo02", null);
            disclaimerLogo03 = new ImageReference(this, "disclaimerLogo03", null);
            disclaimerLogo04 = new ImageReference(this, "disclaimerLogo04", null);
            disclaimerLogo05 = new ImageReference(this, "disclaimerLogo05", null);
            bgTableShortFull_u = new ImageReference(this, "bgTableShortFull_u", null);
            iconINGBank = new ImageReference(this, "iconINGBank", null);
            iconINGATM = new ImageReference(this, "iconINGATM", null);
            AboutIcon = new ImageReference(this, "AboutIcon", null);
            bgRoundedBottom_f = new ImageReference(this, "bgRoundedBottom_f", null);
            bgTableHeaderLight = new ImageReference(this, "bgTableHeaderLight", null);
            btnAdd_f = new ImageReference(this, "btnAdd_f", null);
            btnAdd_u = new ImageReference(this, "btnAdd_u", null);
            btnGetQuote_f = new ImageReference(this, "btnGetQuote_f", null);
            btnGetQuote_u = new ImageReference(this, "btnGetQuote_u", null);
            btnHeaderMenu_f = new ImageReference(this, "btnHeaderMenu_f", null);
            btnHeaderMenu_u = new ImageReference(this, "btnHeaderMenu_u", null);
            btnHeaderMenuClose_f = new ImageReference(this, "btnHeaderMenuClose_f", null);
            btnHeaderMenuClose_u = new ImageReference(this, "btnHeaderMenuClose_u", null);
            btnOK_f = new ImageReference(this, "btnOK_f", null);
            btnOK_u = new ImageReference(this, "btnOK_u", null);
            btnTableBlue_f = new ImageReference(this, "btnTableBlue_f", null);
            btnTableBlue_u = new ImageReference(this, "btnTableBlue_u", null);
            btnTableGrey_f = new ImageReference(this, "btnTableGrey_f", null);
            btnTableGrey_u = new ImageReference(this, "btnTableGrey_u", null);
            Icon = new ImageReference(this, "Icon", null);
            iconRSA = new ImageReference(this, "iconRSA", null);
            OptionsIcon = new ImageReference(this, "OptionsIcon", null);
            RolloverIcon = new ImageReference(this, "RolloverIcon", null);
            RubberBandIcon = new ImageReference(this, "RubberBandIcon", null);
            ServerSetupIcon = new ImageReference(this, "ServerSetupIcon", null);
            // Splash image names are passed verbatim with their mixed case, for example
            // SplashImageLandscapeLeft, matching the field names exactly.
            SplashImage = new ImageReference(this, "SplashImage", null);
            SplashImageLandscape = new ImageReference(this, "SplashImageLandscape", null);
            SplashImageLandscapeLeft = new ImageReference(this, "SplashImageLandscapeLeft", null);
            SplashImageLandscapeRight = new ImageReference(this, "SplashImageLandscapeRight", null);
            SplashImagePortrait = new ImageReference(this, "SplashImagePortrait", null);
            SplashImageUpsideDown = new ImageReference(this, "SplashImageUpsideDown", null);
            // The final three assignments build bundle references; if one of them fails, every
            // image reference has already been replaced, while the failing bundle and any after it
            // keep their prior value.
            IPAD = new BundleReference(this, "IPAD");
            PEARL = new BundleReference(this, "PEARL");
            WM = new BundleReference(this, "WM");
        } catch (Throwable caughtex_) {
    		// Catching Throwable means errors as well as exceptions raised inside any reference
    		// constructor are wrapped; the label "_Images_" names this method, and the original
    		// problem is kept as the cause for callers that unwrap it.
    		throw new VScriptRuntimeException("_Images_", caughtex_);
        }
        // Reached only when all 175 assignments succeed; returning this lets the call be chained,
        // and the returned object is the same instance that now owns every reference.
        return this;

    }

}
