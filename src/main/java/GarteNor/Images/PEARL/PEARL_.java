/*
 * Builds a fixed list of 167 named image resources on one ImageBundle instance. The constructor
 * only hands the bundle's qualified name to the base class. Nothing is built until initialize()
 * runs _PEARL_(), which creates each ImageResource in turn, each time with this bundle as the
 * first argument and null as the third. A failure anywhere in that list is wrapped twice in
 * VScriptRuntimeException: first labelled "_PEARL_", then "initialize". _D_PEARL_() hands back the
 * same instance without touching the list, so it is the only public path here that builds nothing.
 */
package GarteNor.Images.PEARL;

import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.images.ImageResource;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

@SuppressWarnings("all")
public class PEARL_
    extends ImageBundle
{
    /**
     * Does no image work, so a newly constructed instance holds none of the 167 resources until
     * initialize() or _PEARL_() is called on it.
     */
    public PEARL_()
    {
        // The literal is this class's fully qualified name, typed out rather than taken from
        // getClass().getName(). Moving or renaming the class therefore leaves the string unchanged
        // unless it is edited by hand to match.
        super("GarteNor.Images.PEARL.PEARL_");
    }

    /**
     * Adds nothing to _PEARL_() except a second layer of exception wrapping and a void return.
     * Nothing records whether it has already run, so each call performs all 167 constructions
     * again.
     */
    public void initialize()
    {
        // Catching Throwable converts Errors as well as checked and unchecked exceptions. Even an
        // OutOfMemoryError raised while one resource is being built leaves this method as a
        // VScriptRuntimeException, not as the Error itself.
        try
        {
            // The returned reference is discarded; only the constructions performed by the call
            // matter here.
            _PEARL_();
        }
        catch (Throwable failure)
        {
            // Failures from _PEARL_() arrive already wrapped, so a caller sees three layers: an
            // exception labelled "initialize", built from one labelled "_PEARL_", built from the
            // throwable that first failed. Code that looks for the underlying failure has to go
            // past both labels.
            throw new VScriptRuntimeException("initialize", failure);
        }
    }

    /**
     * Returns the same instance without constructing anything, whereas _PEARL_() returns this only
     * after every construction has succeeded. It has no step that can throw, so it needs no try
     * block.
     */
    public PEARL_ _D_PEARL_()
    {
        return this;
    }

    /**
     * Creates the bundle's images one after another in the listed order. Each ImageResource gets
     * this bundle, a name and null. The new object is not stored in any local or field here, so
     * its only tie to the bundle is that first argument. The names are plain string literals with
     * no shared constants to check them against, so a misspelling is not caught here. They appear
     * in ascending order ignoring case, and the numbered comments count them from 1 to 167.
     */
    public PEARL_ _PEARL_()
    {
        // The steps run strictly in sequence, and the first throw ends them. For example, if
        // construction 10 throws, constructions 1 to 9 have already run and are not undone, 11 to
        // 167 never run, and the caller receives a VScriptRuntimeException labelled "_PEARL_"
        // instead of a return value.
        try
        {
            // Image #: 1
            new ImageResource(this, "AboutIcon", null);

            // Image #: 2
            new ImageResource(this, "arrowDown", null);

            // Image #: 3
            new ImageResource(this, "arrowDown1", null);

            // Image #: 4
            new ImageResource(this, "arrowDown2", null);

            // Image #: 5
            new ImageResource(this, "arrowNeutral", null);

            // Image #: 6
            new ImageResource(this, "arrowUp", null);

            // Image #: 7
            new ImageResource(this, "arrowUp1", null);

            // Image #: 8
            new ImageResource(this, "arrowUp2", null);

            // Image #: 9
            new ImageResource(this, "bgAuthorization", null);

            // Image #: 10
            new ImageResource(this, "bgAuthorizationDigital", null);

            // Image #: 11
            new ImageResource(this, "bgCarousel", null);

            // Image #: 12
            new ImageResource(this, "bgChartPicker_f", null);

            // Image #: 13
            new ImageResource(this, "bgChartPicker_u", null);

            // Image #: 14
            new ImageResource(this, "bgDatePicker_f", null);

            // Image #: 15
            new ImageResource(this, "bgDatePicker_u", null);

            // Image #: 16
            new ImageResource(this, "bgEditField", null);

            // Image #: 17
            new ImageResource(this, "bgFlyout", null);

            // Image #: 18
            new ImageResource(this, "bgFooter", null);

            // Image #: 19
            new ImageResource(this, "bgPicker_d", null);

            // Image #: 20
            new ImageResource(this, "bgPicker_f", null);

            // Image #: 21
            new ImageResource(this, "bgPicker_u", null);

            // Image #: 22
            new ImageResource(this, "bgQuoteFooter_f", null);

            // Image #: 23
            new ImageResource(this, "bgQuoteFooter_u", null);

            // Image #: 24
            new ImageResource(this, "bgQuoteHeaderSingle", null);

            // Image #: 25
            new ImageResource(this, "bgRoundedBottom_f", null);

            // Image #: 26
            new ImageResource(this, "bgRoundedBottom_u", null);

            // Image #: 27
            new ImageResource(this, "bgRoundedTop", null);

            // Image #: 28
            new ImageResource(this, "bgScreenHeader", null);

            // Image #: 29
            new ImageResource(this, "bgScrollIndicator", null);

            // Image #: 30
            new ImageResource(this, "bgTable_s", null);

            // Image #: 31
            new ImageResource(this, "bgTable_u", null);

            // Image #: 32
            new ImageResource(this, "bgTableFull_s", null);

            // Image #: 33
            new ImageResource(this, "bgTableFull_u", null);

            // Image #: 34
            new ImageResource(this, "bgTableHeader", null);

            // Image #: 35
            new ImageResource(this, "bgTableHeaderDoubleLight", null);

            // Image #: 36
            new ImageResource(this, "bgTableHeaderLight", null);

            // Image #: 37
            new ImageResource(this, "bgTableRounded_s", null);

            // Image #: 38
            new ImageResource(this, "bgTableRounded_u", null);

            // Image #: 39
            new ImageResource(this, "bgTableRoundedFull_s", null);

            // Image #: 40
            new ImageResource(this, "bgTableRoundedFull_u", null);

            // Image #: 41
            new ImageResource(this, "bgTableShort_s", null);

            // Image #: 42
            new ImageResource(this, "bgTableShort_u", null);

            // Image #: 43
            new ImageResource(this, "bgTableShortFull_u", null);

            // Image #: 44
            new ImageResource(this, "bgToolbar", null);

            // Image #: 45
            new ImageResource(this, "bgWaitCursor", null);

            // Image #: 46
            new ImageResource(this, "btnAccept_f", null);

            // Image #: 47
            new ImageResource(this, "btnAccept_u", null);

            // Image #: 48
            new ImageResource(this, "btnAdd_f", null);

            // Image #: 49
            new ImageResource(this, "btnAdd_u", null);

            // Image #: 50
            new ImageResource(this, "btnAddNewSymbol_f", null);

            // Image #: 51
            new ImageResource(this, "btnAddNewSymbol_u", null);

            // Image #: 52
            new ImageResource(this, "btnAddToWatchlist_f", null);

            // Image #: 53
            new ImageResource(this, "btnAddToWatchlist_u", null);

            // Image #: 54
            new ImageResource(this, "btnBlue_d", null);

            // Image #: 55
            new ImageResource(this, "btnBlue_f", null);

            // Image #: 56
            new ImageResource(this, "btnBlue_u", null);

            // Image #: 57
            new ImageResource(this, "btnCloseApp_f", null);

            // Image #: 58
            new ImageResource(this, "btnCloseApp_u", null);

            // Image #: 59
            new ImageResource(this, "btnDecline_f", null);

            // Image #: 60
            new ImageResource(this, "btnDecline_u", null);

            // Image #: 61
            new ImageResource(this, "btnDeleteIcon", null);

            // Image #: 62
            new ImageResource(this, "btnDeleteIcon_f", null);

            // Image #: 63
            new ImageResource(this, "btnDeleteIcon_u", null);

            // Image #: 64
            new ImageResource(this, "btnEdit_f", null);

            // Image #: 65
            new ImageResource(this, "btnEdit_u", null);

            // Image #: 66
            new ImageResource(this, "btnFlyoutClose_f", null);

            // Image #: 67
            new ImageResource(this, "btnFlyoutClose_u", null);

            // Image #: 68
            new ImageResource(this, "btnGetQuote_f", null);

            // Image #: 69
            new ImageResource(this, "btnGetQuote_u", null);

            // Image #: 70
            new ImageResource(this, "btnGrey_f", null);

            // Image #: 71
            new ImageResource(this, "btnGrey_u", null);

            // Image #: 72
            new ImageResource(this, "btnHeaderBack_f", null);

            // Image #: 73
            new ImageResource(this, "btnHeaderBack_u", null);

            // Image #: 74
            new ImageResource(this, "btnHeaderMenu_f", null);

            // Image #: 75
            new ImageResource(this, "btnHeaderMenu_u", null);

            // Image #: 76
            new ImageResource(this, "btnHeaderMenuClose_f", null);

            // Image #: 77
            new ImageResource(this, "btnHeaderMenuClose_u", null);

            // Image #: 78
            new ImageResource(this, "btnHeaderRight_f", null);

            // Image #: 79
            new ImageResource(this, "btnHeaderRight_u", null);

            // Image #: 80
            new ImageResource(this, "btnMagGlass_f", null);

            // Image #: 81
            new ImageResource(this, "btnMagGlass_u", null);

            // Image #: 82
            new ImageResource(this, "btnNoToggle_u", null);

            // Image #: 83
            new ImageResource(this, "btnOK_f", null);

            // Image #: 84
            new ImageResource(this, "btnOK_u", null);

            // Image #: 85
            new ImageResource(this, "btnQuoteDown_f", null);

            // Image #: 86
            new ImageResource(this, "btnQuoteDown_u", null);

            // Image #: 87
            new ImageResource(this, "btnQuoteNeutral_f", null);

            // Image #: 88
            new ImageResource(this, "btnQuoteNeutral_u", null);

            // Image #: 89
            new ImageResource(this, "btnQuoteNone_f", null);

            // Image #: 90
            new ImageResource(this, "btnQuoteNone_u", null);

            // Image #: 91
            new ImageResource(this, "btnQuoteUp_f", null);

            // Image #: 92
            new ImageResource(this, "btnQuoteUp_u", null);

            // Image #: 93
            new ImageResource(this, "btnTableBlue_f", null);

            // Image #: 94
            new ImageResource(this, "btnTableBlue_u", null);

            // Image #: 95
            new ImageResource(this, "btnTableGrey_f", null);

            // Image #: 96
            new ImageResource(this, "btnTableGrey_u", null);

            // Image #: 97
            new ImageResource(this, "btnToggle_f", null);

            // Image #: 98
            new ImageResource(this, "btnToggle_u", null);

            // Image #: 99
            new ImageResource(this, "carouselAbout_s", null);

            // Image #: 100
            new ImageResource(this, "carouselAbout_u", null);

            // Image #: 101
            new ImageResource(this, "carouselAccounts_s", null);

            // Image #: 102
            new ImageResource(this, "carouselAccounts_u", null);

            // Image #: 103
            new ImageResource(this, "carouselHelp_s", null);

            // Image #: 104
            new ImageResource(this, "carouselHelp_u", null);

            // Image #: 105
            new ImageResource(this, "carouselMarkets_s", null);

            // Image #: 106
            new ImageResource(this, "carouselMarkets_u", null);

            // Image #: 107
            new ImageResource(this, "carouselQuotes_s", null);

            // Image #: 108
            new ImageResource(this, "carouselQuotes_u", null);

            // Image #: 109
            new ImageResource(this, "carouselTrade_s", null);

            // Image #: 110
            new ImageResource(this, "carouselTrade_u", null);

            // Image #: 111
            new ImageResource(this, "carouselTransfer_s", null);

            // Image #: 112
            new ImageResource(this, "carouselTransfer_u", null);

            // Image #: 113
            new ImageResource(this, "carouselWatchlist_s", null);

            // Image #: 114
            new ImageResource(this, "carouselWatchlist_u", null);

            // Image #: 115
            new ImageResource(this, "checkBoxChecked_f", null);

            // Image #: 116
            new ImageResource(this, "checkBoxChecked_u", null);

            // Image #: 117
            new ImageResource(this, "checkBoxUnchecked_f", null);

            // Image #: 118
            new ImageResource(this, "checkBoxUnchecked_u", null);

            // Image #: 119
            new ImageResource(this, "disclaimerLogo01", null);

            // Image #: 120
            new ImageResource(this, "disclaimerLogo02", null);

            // Image #: 121
            new ImageResource(this, "disclaimerLogo03", null);

            // Image #: 122
            new ImageResource(this, "disclaimerLogo04", null);

            // Image #: 123
            new ImageResource(this, "disclaimerLogo05", null);

            // Image #: 124
            new ImageResource(this, "emptyAnimation", null);

            // Image #: 125
            new ImageResource(this, "Icon", null);

            // Image #: 126
            new ImageResource(this, "iconINGATM", null);

            // Image #: 127
            new ImageResource(this, "iconINGBank", null);

            // Image #: 128
            new ImageResource(this, "iconLock", null);

            // Image #: 129
            new ImageResource(this, "iconMessageError", null);

            // Image #: 130
            new ImageResource(this, "iconMessageInfo", null);

            // Image #: 131
            new ImageResource(this, "iconMessageWarning", null);

            // Image #: 132
            new ImageResource(this, "iconPipe", null);

            // Image #: 133
            new ImageResource(this, "iconRowArrow", null);

            // Image #: 134
            new ImageResource(this, "iconRSA", null);

            // Image #: 135
            new ImageResource(this, "iconTrade_f", null);

            // Image #: 136
            new ImageResource(this, "iconTrade_u", null);

            // Image #: 137
            new ImageResource(this, "logoSB", null);

            // Image #: 138
            new ImageResource(this, "maintPic", null);

            // Image #: 139
            new ImageResource(this, "OptionsIcon", null);

            // Image #: 140
            new ImageResource(this, "radioBtnChecked_f", null);

            // Image #: 141
            new ImageResource(this, "radioBtnChecked_u", null);

            // Image #: 142
            new ImageResource(this, "radioBtnUnChecked_f", null);

            // Image #: 143
            new ImageResource(this, "radioBtnUnChecked_u", null);

            // Image #: 144
            new ImageResource(this, "RolloverIcon", null);

            // Image #: 145
            new ImageResource(this, "RubberBandIcon", null);

            // Image #: 146
            new ImageResource(this, "ServerSetupIcon", null);

            // Image #: 147
            new ImageResource(this, "SplashImage", null);

            // Image #: 148
            new ImageResource(this, "SplashImageLandscape", null);

            // Image #: 149
            new ImageResource(this, "SplashImageLandscapeLeft", null);

            // Image #: 150
            new ImageResource(this, "SplashImageLandscapeRight", null);

            // Image #: 151
            new ImageResource(this, "SplashImagePortrait", null);

            // Image #: 152
            new ImageResource(this, "SplashImageUpsideDown", null);

            // Image #: 153
            new ImageResource(this, "tabBtn_f", null);

            // Image #: 154
            new ImageResource(this, "tabBtn_s", null);

            // Image #: 155
            new ImageResource(this, "tabBtn_u", null);

            // Image #: 156
            new ImageResource(this, "toolbarBtnAccounts_s", null);

            // Image #: 157
            new ImageResource(this, "toolbarBtnAccounts_u", null);

            // Image #: 158
            new ImageResource(this, "toolbarBtnMarkets_s", null);

            // Image #: 159
            new ImageResource(this, "toolbarBtnMarkets_u", null);

            // Image #: 160
            new ImageResource(this, "toolbarBtnMore_s", null);

            // Image #: 161
            new ImageResource(this, "toolbarBtnMore_u", null);

            // Image #: 162
            new ImageResource(this, "toolbarBtnQuotes_s", null);

            // Image #: 163
            new ImageResource(this, "toolbarBtnQuotes_u", null);

            // Image #: 164
            new ImageResource(this, "toolbarBtnTrade_s", null);

            // Image #: 165
            new ImageResource(this, "toolbarBtnTrade_u", null);

            // Image #: 166
            new ImageResource(this, "toolbarBtnTransfer_s", null);

            // Image #: 167
            new ImageResource(this, "toolbarBtnTransfer_u", null);

            // Reached only once all 167 constructions have finished without throwing. Returning
            // this lets a caller chain another call on the result.
            return this;
        }
        catch (Throwable failure)
        {
            // The label is this method's own name, which sets failures raised here apart from the
            // outer wrapping added by initialize(). The throwable caught above is passed along
            // with the label, not discarded.
            throw new VScriptRuntimeException("_PEARL_", failure);
        }
    }
} // PEARL_
