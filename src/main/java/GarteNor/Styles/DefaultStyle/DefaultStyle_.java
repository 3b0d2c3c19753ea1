/*
 * Builds a device-tuned set of fonts and layout metrics for the application's container styles.
 * The _DefaultStyle_ initialiser creates every font object, sets baseline layout numbers,
 * registers this object as its own style-creation listener and then runs _I_ContainerStyle. When
 * the creation callback fires for this style, DefaultStyle__onStyleCreation picks a font family,
 * font sizes and row and spacing values per platform. It writes them into the shared fonts and
 * metric fields, then applies those fonts and colours to the container's label, table, text field,
 * date, picker, toolbar and button styles. destroy first drops the listener through
 * _D_DefaultStyle_ and then runs base destruction.
 */
package GarteNor.Styles.DefaultStyle;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.ContainerStyleListener;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Serves both as a container style and as its own creation listener, so the listener callback must
 * tell this style apart from any other style it is handed.
 */
public class DefaultStyle_ extends ContainerStyle implements ContainerStyleListener
{
    /**
     * Owning application, cast in _DefaultStyle_. It stays null until then, and the creation
     * callback calls isLowResDevice and isHighResDevice on it.
     */
    public GarteNor_ _GarteNor;
    public DefaultStyle_ _this;

    /**
     * Each font below is only an empty ApplicationFont after _DefaultStyle_; family, size and
     * weight are filled in by the creation callback. Callers that read a font before that callback
     * see whatever an unconfigured ApplicationFont holds.
     */
    public ApplicationFont defaultFont;
    public ApplicationFont titleFont;
    public ApplicationFont largeTitleFont;
    public ApplicationFont titleBoldFont;
    public ApplicationFont tableHeaderFont;
    public ApplicationFont emptyPanelFont;

    public ApplicationFont subTitleFont;

    public ApplicationFont labelFont;
    public ApplicationFont largeLabelFont;

    public ApplicationFont labelValueFont;
    public ApplicationFont largeLabelValueFont;

    public ApplicationFont tableFont;
    public ApplicationFont tableCellFont;
    public ApplicationFont largeTableFont;
    public ApplicationFont tableTotalFont;
    public ApplicationFont largeTableCellFont;

    public ApplicationFont editFont;
    public ApplicationFont editLargeFont;

    public ApplicationFont buttonFont;
    public ApplicationFont smallButtonFont;
    public ApplicationFont largeButtonFont;
    public ApplicationFont tabButtonFont;
    public ApplicationFont bannerFont;
    public ApplicationFont largeBannerFont;
    public ApplicationFont smallFont;
    public ApplicationFont smallFontNormal;
    public ApplicationFont footerLargeFont;
    public ApplicationFont urlLinkFont;
    public ApplicationFont agreementFont;

    public ApplicationFont summaryFont;
    public ApplicationFont summaryBoldFont;

    public ApplicationFont quoteInfoFont;
    public ApplicationFont quoteInfoBoldFont;

    public ApplicationFont quoteValueLargeFont;
    public ApplicationFont quoteValueMedFont;
    public ApplicationFont quoteDetailsFont;
    public ApplicationFont quoteDetailsBoldFont;

    public ApplicationFont authorizeFont;

    public ApplicationFont newsTitleFont;
    public ApplicationFont newsStoryFont;
    public ApplicationFont newsAuthorFont;

	/**
	 * Layout numbers start with the values set in _DefaultStyle_. The creation callback overwrites
	 * them for BlackBerry, iPhone and Android, but the generic branch leaves all of them at those
	 * initial values.
	 */
	public int quoteFieldWidth;
	public int quoteRowGap;
    public int tabSpacing;
    public int tableRowPadding;
    public int tableRowSummary;

    /**
     * rowHeightNews is not set by the BlackBerry non-touch branch or by the generic branch, so on
     * those devices it keeps the 40 set in _DefaultStyle_.
     */
    public int rowHeight;
    public int rowHeightLarge;
    public int rowHeightDouble;
    public int rowHeightNonClickable;
    public int rowHeightNews;

    // Default font family for application
    public String defaultFontFamily;

    /**
     * Only hands the application and id to the base style. All fonts stay null and all metrics
     * stay zero until _DefaultStyle_ is called.
     */
    public DefaultStyle_(UIApplication application, String id)
    {
        super(application, id);
    }

    /**
     * Cleanup must run before base destruction so the listener link is cleared while this style is
     * still intact.
     */
    @Override
    protected void destroy()
    {
        try
        {
            // Default frame destruction
            _D_DefaultStyle_();
            // Base destruction runs only if the listener was cleared without error; any failure in
            // either step is wrapped under the name "destroy".
            super.destroy();
        }
        catch (Throwable t)
        {
            // Wraps any Throwable, including checked ones, so callers only need to handle one
            // runtime exception type tagged with the failing method's name.
            throw new VScriptRuntimeException("destroy", t);
        }
    }

    /**
     * Counterpart of _DefaultStyle_. Clearing the listener stops later style-creation callbacks
     * from reaching this object after teardown.
     */
    public DefaultStyle_ _D_DefaultStyle_()
    {
        try
        {
            // Default frame destruction
            setListener(null);

            // Returns this so the call can be chained, matching _DefaultStyle_.
            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_D_DefaultStyle_", t);
        }
    }

    /**
     * Initialiser that must run after construction and before the creation callback. That callback
     * calls setFamily on these fonts and dereferences _GarteNor, so running it first would fail
     * with a NullPointerException wrapped as VScriptRuntimeException.
     */
    public DefaultStyle_ _DefaultStyle_()
    {
        try
        {
            // Throws a ClassCastException, rethrown as a VScriptRuntimeException, if the owning
            // application is not a GarteNor_. The creation callback depends on this
            // field for its device resolution checks.
            _GarteNor = (GarteNor_) getApplication();

            // Default variable declaration
            defaultFont = new ApplicationFont();
            // Every font field gets its own instance, so setting the size or weight of one font
            // never changes another.
            titleFont = new ApplicationFont();
            largeTitleFont = new ApplicationFont();
            titleBoldFont = new ApplicationFont();
            subTitleFont = new ApplicationFont();
            labelFont = new ApplicationFont();
            largeLabelFont = new ApplicationFont();
            labelValueFont = new ApplicationFont();
            largeLabelValueFont = new ApplicationFont();
            tableFont = new ApplicationFont();
            tableCellFont = new ApplicationFont();
            largeTableFont = new ApplicationFont();
            tableTotalFont = new ApplicationFont();
            largeTableCellFont = new ApplicationFont();
            editFont = new ApplicationFont();
            editLargeFont = new ApplicationFont();
            buttonFont = new ApplicationFont();
            smallButtonFont = new ApplicationFont();
            largeButtonFont = new ApplicationFont();
            tabButtonFont = new ApplicationFont();
            bannerFont = new ApplicationFont();
            largeBannerFont = new ApplicationFont();
            smallFont = new ApplicationFont();
            smallFontNormal = new ApplicationFont();
            footerLargeFont = new ApplicationFont();
            urlLinkFont = new ApplicationFont();
            agreementFont = new ApplicationFont();
            summaryFont = new ApplicationFont();
            summaryBoldFont = new ApplicationFont();
            quoteInfoFont = new ApplicationFont();
            quoteInfoBoldFont = new ApplicationFont();
            quoteValueLargeFont = new ApplicationFont();
            quoteValueMedFont = new ApplicationFont();
            quoteDetailsFont = new ApplicationFont();
            quoteDetailsBoldFont = new ApplicationFont();
            authorizeFont = new ApplicationFont();
            tableHeaderFont = new ApplicationFont();
            emptyPanelFont = new ApplicationFont();
            newsTitleFont = new ApplicationFont();
            newsStoryFont = new ApplicationFont();
            newsAuthorFont = new ApplicationFont();

            // Default layout values
			quoteFieldWidth = 50;
			quoteRowGap = 4;
            tabSpacing = 3;
            tableRowPadding = 3;
            tableRowSummary = 6;
            rowHeight = 23;
            rowHeightLarge = 28;
            rowHeightDouble = 40;
            rowHeightNonClickable = 23;
            rowHeightNews = 40;

            // Listen for style creation events
            setListener(this);

            // Default containment
            _I_ContainerStyle();

            // Returns this so construction and initialisation can be chained in one expression.
            return this;
        }
        catch (Throwable t)
        {
            // Any failure, including the cast above, is reported under the name "_DefaultStyle_",
            // with the original cause attached.
            throw new VScriptRuntimeException("_DefaultStyle_", t);
        }
    }

    /**
     * Decides between the two BlackBerry font families. It reads single characters from the device
     * software version string and compares them as characters, not as parsed numbers.
     */
    public boolean hasNiceFonts()
    {
        boolean hasNiceFonts = false;

        try
        {
            // Version strings look like "4.6..."; 4.6 and later qualify
            String version = ApplicationDevice.getSoftwareVersion();
            // A null version or one shorter than three characters leaves the result false. With
            // fewer than three characters, charAt(2) would throw.
            if (version != null && version.length() >= 3)
            {
                // Index 1 is skipped as the separator. For "4.6.1", major is '4' and minor is '6';
                // for "5.0", major is '5'.
                char major = version.charAt(0);
                char minor = version.charAt(2);

                // Worked cases: "4.6" gives true because '6' >= '6'; "4.5" gives false; "5.0"
                // gives true through the else-if; "3.9" matches neither branch and stays false.
                if (major == '4')
                {
                    if (minor >= '6')
                        hasNiceFonts = true;
                    else
                        hasNiceFonts = false;
                }
                else if (major > '4')
                {
                    // Any major character above '4' qualifies whatever its minor part is.
                    hasNiceFonts = true;
                }
            }

            return hasNiceFonts;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("hasNiceFonts", t);
        }
    }

    /**
     * Does the real styling work once the creation callback confirms the style is this one. Each
     * platform branch must assign every local size below, because the shared font code after the
     * branches reads all of them.
     */
    public void DefaultStyle__onStyleCreation(ContainerStyle style)
    {
        try
        {
            // Locals, not fields, so the sizes exist only while the fonts are being configured.
            // After this method, only the ApplicationFont objects keep them.
            int largeTableFontSize;
            int authorizeFontSize;
            int newsTitleSize;
            int newsStorySize;
            int newsAuthorSize;
            int defaultFontSize;
            int titleFontSize;
            int largeTitleFontSize;
            int editFontSize;
            int editLargeFontSize;
            int subTitleFontSize;
            int buttonFontSize;
            int smallButtonFontSize;
            int largeButtonFontSize;
            int tabButtonFontSize;
            int bannerFontSize;
            int largeBannerFontSize;
            int smallFontSize;
            int footerLargeFontSize;
            int agreementFontSize;
            int summaryFontSize;
            int quoteInfoFontSize;
            int quoteValueLargeFontSize;
            int quoteValueMedFontSize;
            int quoteDetailsSize;
            int tableTotalFontSize;
            int largeLabelFontSize;
            int emptyPanelFontSize;

            // Platform checks run in order, BlackBerry, then iPhone, then Android, and the first
            // match wins. Any other device falls through to the generic set of sizes.
            if (ApplicationDevice.isBlackberry())
            {
                // Set blackberry based default font family
                if (hasNiceFonts())
                {
                    defaultFontFamily = "BBAlpha Sans";
                }
                else
                {
                    defaultFontFamily = "BBClarity";
                }

                // Low-res BlackBerry devices get a slightly larger default size, 5 instead of 4.
                // Several other sizes also go up by one, for example editLargeFontSize,
                // bannerFontSize and agreementFontSize.
                if (_GarteNor.isLowResDevice())
                {
                    defaultFontSize = 5;
                    authorizeFontSize = 5;
                    titleFontSize = 6;
                    largeTitleFontSize = 7;
                    subTitleFontSize = 5;
                    editFontSize = 5;
                    editLargeFontSize = 6;
                    buttonFontSize = 5;
                    smallButtonFontSize = 4;
                    largeButtonFontSize = 6;
                    tabButtonFontSize = 5;
                    bannerFontSize = 6;
                    smallFontSize = 4;
                    footerLargeFontSize = 5;
                    agreementFontSize = 6;
                    summaryFontSize = 7;
                    newsTitleSize = 6;   // Bold
                    newsStorySize = 5;
                    newsAuthorSize = 5;
                    largeTableFontSize = 6;
                    emptyPanelFontSize = 6;
                    tableTotalFontSize = 7;
                    largeLabelFontSize = 5;
                    quoteDetailsSize = 5;
                    largeBannerFontSize = 7;
                    quoteInfoFontSize = 5;
                    quoteValueMedFontSize = 7;
                    quoteValueLargeFontSize = 10;
                }
                else
                {
                    defaultFontSize = 4;
                    authorizeFontSize = 5;
                    titleFontSize = 6;
                    largeTitleFontSize = 7;
                    subTitleFontSize = 5;
                    editFontSize = 5;
                    editLargeFontSize = 5;
                    buttonFontSize = 5;
                    smallButtonFontSize = 4;
                    largeButtonFontSize = 6;
                    tabButtonFontSize = 5;
                    bannerFontSize = 5;
                    smallFontSize = 4;
                    footerLargeFontSize = 4;
                    agreementFontSize = 5;
                    summaryFontSize = 7;
                    newsTitleSize = 7;
                    newsStorySize = 6;
                    newsAuthorSize = 5;
                    largeTableFontSize = 6;
                    emptyPanelFontSize = 6;
                    tableTotalFontSize = 7;
                    largeLabelFontSize = 5;
                    largeBannerFontSize = 7;
                    quoteInfoFontSize = 5;
                    quoteValueMedFontSize = 7;
                    quoteValueLargeFontSize = 10;
                    quoteDetailsSize = 5;
                }

                // These metrics are shared by both BlackBerry resolutions. They replace the
                // initial values, for example rowHeight 23 becomes 27 and quoteFieldWidth 50
                // becomes 70.
                quoteFieldWidth = 70;
                quoteRowGap = 4;
                tabSpacing = 5;
                tableRowPadding = 3;
                tableRowSummary = 6;
                rowHeightNonClickable = 28;
                rowHeightLarge = 34;
                rowHeight = 27;
                rowHeightDouble = 68;

                // Touch BlackBerry overrides some values set just above. rowHeight becomes 40
                // instead of 27, and editLargeFontSize becomes 6 on both resolutions, which
                // matters because text fields later switch to editLargeFont on this device type.
                if (ApplicationDevice.hasTouchScreen())
                {
                    editLargeFontSize = 6;
                    largeLabelFontSize = 6;
                    rowHeightLarge = 40;
                    rowHeight = 40;
                    rowHeightNews = 48;
                }
            }
            else if (ApplicationDevice.isIPhone())
            {
                // iPhone has no resolution split, so one set of sizes and metrics applies.
                // rowHeightNews is not set here and keeps the 40 from _DefaultStyle_.
                defaultFontFamily = "Helvetica";
                defaultFontSize = 11;
                authorizeFontSize = 13;
                titleFontSize = 17;
                largeTitleFontSize = 20;
                subTitleFontSize = 14;
                editFontSize = 15;
                editLargeFontSize = 15;
                buttonFontSize = 15;
                smallButtonFontSize = 11;
                largeButtonFontSize = 18;
                tabButtonFontSize = 13;
                bannerFontSize = 15;
                smallFontSize = 10;
                footerLargeFontSize = 13;
                agreementFontSize = 14;
                summaryFontSize = 18;
                newsTitleSize = 18;
                newsAuthorSize = 13;
                newsStorySize = 15;
                largeTableFontSize = 14;
                emptyPanelFontSize = 13;
                tableTotalFontSize = 16;
                largeLabelFontSize = 14;
                largeBannerFontSize = 17;
                quoteInfoFontSize = 13;
                quoteValueLargeFontSize = 33;   // Bold
                quoteValueMedFontSize = 19;   // Bold
                quoteDetailsSize = 12;

                quoteFieldWidth = 85;
                quoteRowGap = 6;
                tabSpacing = 5;
                tableRowPadding = 12;
                tableRowSummary = 12;
                rowHeightNonClickable = 26;
                rowHeight = 40;
                rowHeightLarge = 40;
                rowHeightDouble = 80;
            }
            else if (ApplicationDevice.isAndroid())
            {
                // Android sizes are shared by both resolutions; only the layout metrics below
                // depend on isHighResDevice.
                defaultFontFamily = "";
                defaultFontSize = 12;
                authorizeFontSize = 14;
                titleFontSize = 16;
                largeTitleFontSize = 18;
                subTitleFontSize = 14;
                editFontSize = 16;
                editLargeFontSize = 16;
                buttonFontSize = 15;
                smallButtonFontSize = 11;
                largeButtonFontSize = 18;
                tabButtonFontSize = 13;
                bannerFontSize = 16;
                smallFontSize = 10;
                footerLargeFontSize = 12;
                agreementFontSize = 14;
                summaryFontSize = 19;
                newsTitleSize = 17;
                newsStorySize = 15;
                newsAuthorSize = 15;
                largeTableFontSize = 15;
                emptyPanelFontSize = 13;
                tableTotalFontSize = 16;
                largeLabelFontSize = 15;
                largeBannerFontSize = 17;
                quoteInfoFontSize = 13;
                quoteValueLargeFontSize = 33;   // Bold

                quoteDetailsSize = 13;
                quoteValueMedFontSize = 18;

                // High-res Android roughly scales the normal values by 1.5. For example, rowHeight
                // is 60 against 40, rowHeightDouble is 120 against 80, and tableRowPadding is 18
                // against 12.
                if (_GarteNor.isHighResDevice())
                {
                    tableRowPadding = 18;
                    tableRowSummary = 18;
                    rowHeightNonClickable = 36;
                    rowHeight = 60;
                    rowHeightLarge = 60;
                    rowHeightDouble = 120;
                    rowHeightNews = 81;
                    quoteFieldWidth = 128;
                    quoteRowGap = 6;
                    tabSpacing = 7;
                }
                else
                {
                    tableRowPadding = 12;
                    tableRowSummary = 12;
                    rowHeightNonClickable = 26;
                    rowHeight = 40;
                    rowHeightLarge = 40;
                    rowHeightDouble = 80;
                    rowHeightNews = 54;
                    quoteFieldWidth = 85;
                    quoteRowGap = 4;
                    tabSpacing = 5;
                }

            }
            else
            {
                // Generic devices get only font sizes. Every layout metric keeps its value from
                // _DefaultStyle_, for example rowHeight stays 23.
                defaultFontFamily = "";
                defaultFontSize = 6;
                authorizeFontSize = 6;
                titleFontSize = 9;
                largeTitleFontSize = 11;
                subTitleFontSize = 7;
                editFontSize = 8;
                editLargeFontSize = 8;
                buttonFontSize = 8;
                tabButtonFontSize = 7;
                smallButtonFontSize = 6;
                largeButtonFontSize = 9;
                bannerFontSize = 8;
                smallFontSize = 5;
                footerLargeFontSize = 6;
                agreementFontSize = 7;
                summaryFontSize = 7;
                newsTitleSize = 8;   // Bold
                newsStorySize = 7;
                newsAuthorSize = 7;
                largeTableFontSize = 6;
                emptyPanelFontSize = 6;
                tableTotalFontSize = 7;
                largeLabelFontSize = 6;
                largeBannerFontSize = 7;
                quoteInfoFontSize = 6;
                quoteValueMedFontSize = 6;
                quoteValueLargeFontSize = 9;
                quoteDetailsSize = 7;
            }

            // Set all of the label fonts
            labelFont.setFamily(defaultFontFamily);
            // Plain labels and table cells both use defaultFontSize. labelValueFont matches that
            // size but is bold, so a value stands out from its caption at the same height.
            labelFont.setSize(defaultFontSize);
            authorizeFont.setFamily(defaultFontFamily);
            authorizeFont.setSize(authorizeFontSize);
            labelValueFont.setFamily(defaultFontFamily);
            labelValueFont.setSize(defaultFontSize);
            // Bold is applied after family and size on each font; the plain and bold pairs differ
            // only by this call.
            labelValueFont.setBold();

            largeLabelFont.setFamily(defaultFontFamily);
            largeLabelFont.setSize(largeLabelFontSize);

            largeLabelValueFont.setFamily(defaultFontFamily);
            largeLabelValueFont.setSize(largeLabelFontSize);
            largeLabelValueFont.setBold();

            // The label style is given labelFont itself, so later changes to labelFont would also
            // show up in labels.
            LABEL.setFont(labelFont);
            LABEL.setForeColor(ApplicationColors.Black);

            // Set all of the title fonts
            titleFont.setFamily(defaultFontFamily);
            titleFont.setSize(titleFontSize);
            largeTitleFont.setFamily(defaultFontFamily);
            largeTitleFont.setSize(largeTitleFontSize);
            titleBoldFont.setFamily(defaultFontFamily);
            titleBoldFont.setSize(titleFontSize);
            titleBoldFont.setBold();
            subTitleFont.setFamily(defaultFontFamily);
            subTitleFont.setSize(subTitleFontSize);
            
            // tableFont reuses titleFontSize rather than a table-specific size, so table text
            // tracks title size on every platform.
            tableFont.setFamily(defaultFontFamily);
            tableFont.setSize(titleFontSize);
            tableFont.setBold();
            tableHeaderFont.setFamily(defaultFontFamily);
            tableHeaderFont.setSize(largeTableFontSize);

            // This check runs on every platform, not only BlackBerry. A header is left non-bold
            // only when the application reports a low-res device.
            if (!_GarteNor.isLowResDevice())
                tableHeaderFont.setBold();

            tableCellFont.setFamily(defaultFontFamily);
            tableCellFont.setSize(defaultFontSize);
            largeTableFont.setFamily(defaultFontFamily);
            largeTableFont.setSize(largeTableFontSize);
            largeTableFont.setBold();
            tableTotalFont.setFamily(defaultFontFamily);
            tableTotalFont.setSize(tableTotalFontSize);
            tableTotalFont.setBold();
            emptyPanelFont.setFamily(defaultFontFamily);
            emptyPanelFont.setSize(emptyPanelFontSize);
            largeTableCellFont.setFamily(defaultFontFamily);
            largeTableCellFont.setSize(largeTableFontSize);
            editFont.setFamily(defaultFontFamily);
            editFont.setSize(editFontSize);
            editLargeFont.setFamily(defaultFontFamily);
            editLargeFont.setSize(editLargeFontSize);
            buttonFont.setFamily(defaultFontFamily);
            buttonFont.setSize(buttonFontSize);
            buttonFont.setBold();
            smallButtonFont.setFamily(defaultFontFamily);
            smallButtonFont.setSize(smallButtonFontSize);
            smallButtonFont.setBold();
            largeButtonFont.setFamily(defaultFontFamily);
            largeButtonFont.setSize(largeButtonFontSize);
            largeButtonFont.setBold();
            tabButtonFont.setFamily(defaultFontFamily);
            tabButtonFont.setSize(tabButtonFontSize);
            tabButtonFont.setBold();
            bannerFont.setFamily(defaultFontFamily);
            bannerFont.setSize(bannerFontSize);
            bannerFont.setBold();
            largeBannerFont.setFamily(defaultFontFamily);
            largeBannerFont.setSize(largeBannerFontSize);
            largeBannerFont.setBold();
            smallFont.setFamily(defaultFontFamily);
            smallFont.setSize(smallFontSize);
            smallFont.setBold();
            smallFontNormal.setFamily(defaultFontFamily);
            smallFontNormal.setSize(smallFontSize);
            urlLinkFont.setFamily(defaultFontFamily);
            // Links share the large label size, so on touch BlackBerry they grow to 6 along with
            // largeLabelFont.
            urlLinkFont.setSize(largeLabelFontSize);
            agreementFont.setFamily(defaultFontFamily);
            agreementFont.setSize(agreementFontSize);
            footerLargeFont.setFamily(defaultFontFamily);
            footerLargeFont.setSize(footerLargeFontSize);

            // Only the footer font is switched to bold per platform; the iPhone sets it bold and
            // other devices keep a regular weight.
            if (ApplicationDevice.isIPhone())
                footerLargeFont.setBold();

            summaryFont.setFamily(defaultFontFamily);
            summaryFont.setSize(summaryFontSize);
            summaryBoldFont.setFamily(defaultFontFamily);
            summaryBoldFont.setSize(summaryFontSize);
            summaryBoldFont.setBold();

            quoteInfoFont.setFamily(defaultFontFamily);
            quoteInfoFont.setSize(quoteInfoFontSize);

            quoteValueLargeFont.setFamily(defaultFontFamily);
            quoteValueLargeFont.setSize(quoteValueLargeFontSize);
            quoteValueLargeFont.setBold();
            quoteValueMedFont.setFamily(defaultFontFamily);
            quoteValueMedFont.setSize(quoteValueMedFontSize);
            quoteValueMedFont.setBold();

            quoteInfoBoldFont.setFamily(defaultFontFamily);
            quoteInfoBoldFont.setSize(quoteInfoFontSize);
            quoteInfoBoldFont.setBold();
            quoteDetailsFont.setFamily(defaultFontFamily);
            quoteDetailsFont.setSize(quoteDetailsSize);
            quoteDetailsBoldFont.setFamily(defaultFontFamily);
            quoteDetailsBoldFont.setSize(quoteDetailsSize);
            quoteDetailsBoldFont.setBold();

            newsTitleFont.setFamily(defaultFontFamily);
            newsTitleFont.setSize(newsTitleSize);
            newsTitleFont.setBold();
            newsStoryFont.setFamily(defaultFontFamily);
            newsStoryFont.setSize(newsStorySize);
            newsAuthorFont.setFamily(defaultFontFamily);
            newsAuthorFont.setSize(newsAuthorSize);

            // Table rows use the bold tableFont. The grid, cell and selection colours come from
            // Colors_ and the standard ApplicationColors.
            TABLE.setFont(tableFont);
            // The table header is given titleFont, not tableHeaderFont; tableHeaderFont is only
            // configured here for other code to read from the field.
            TABLE.setHeaderFont(titleFont);
            TABLE.setForeColor(ApplicationColors.Black);
            TABLE.setCellForeColor(ApplicationColors.Black);
            TABLE.setSelectedCellForeColor(ApplicationColors.Black);
            TABLE.setBackColor(ApplicationColors.White);
            TABLE.setDisabledBackColor(ApplicationColors.White);
            // Grid line style 1 is passed as a raw code to the table style, next to the grey grid
            // colour.
            TABLE.setGridLineColor(Colors_.INGGrey);
            TABLE.setGridLineStyle(1);
            TABLE.setCellBackColor(ApplicationColors.White);
            TABLE.setSelectedCellBackColor(Colors_.INGLightBlue);

            // labelFont is the default text field font. On touch BlackBerry it is replaced by
            // editLargeFont at the end of this method.
            TEXTFIELD.setFont(labelFont);
            TEXTFIELD.setForeColor(ApplicationColors.Black);
            TEXTFIELD.setBackColor(ApplicationColors.White);
            TEXTFIELD.setFocusedForeColor(ApplicationColors.Black);
            TEXTFIELD.setFocusedBackColor(Colors_.INGLightBlue);
            // Text fields get a one-pixel simple border. DateBox below uses the overload without a
            // width.
            TEXTFIELD.setBorder(Border.createSimpleBorder(Colors_.INGGreyBorder, 1));

            DateBox.setFont(labelFont);
            DateBox.setForeColor(ApplicationColors.Black);
            DateBox.setBackColor(Colors_.INGBgEdit);
            DateBox.setFocusedForeColor(Colors_.INGDarkGrey);
            DateBox.setFocusedBackColor(Colors_.INGLightBlue);
            DateBox.setBorder(Border.createSimpleBorder(Colors_.INGDarkGrey));

            Picker.setFont(largeLabelFont);
            Picker.setForeColor(ApplicationColors.Black);
            Picker.setFocusedForeColor(ApplicationColors.Black);
            Picker.setSelectedForeColor(ApplicationColors.Black);
            // Background and selection colours for pickers are set only on BlackBerry; other
            // platforms keep whatever the picker style already holds. Foreground colours above
            // apply everywhere.
            if (ApplicationDevice.isBlackberry())
            {
                Picker.setBackColor(Colors_.INGBgEdit);
                Picker.setFocusedBackColor(Colors_.INGLightBlue);
                Picker.setSelectedBackColor(Colors_.INGLightBlue);
            }
            // Pickers and date pickers share the same alignment code 0 and a horizontal spacing of
            // 5 on every platform.
            Picker.setHorizontalTextAlignment(0);
            Picker.setHorizontalSpacing(5);

            DatePicker.setFont(largeLabelFont);
            DatePicker.setForeColor(ApplicationColors.Black);
            DatePicker.setFocusedForeColor(ApplicationColors.Black);
            DatePicker.setSelectedForeColor(ApplicationColors.Black);
            if (ApplicationDevice.isBlackberry())
            {
                DatePicker.setFocusedBackColor(Colors_.INGLightBlue);
                DatePicker.setBackColor(Colors_.INGBgEdit);
                DatePicker.setSelectedBackColor(Colors_.INGLightBlue);
            }
            DatePicker.setHorizontalTextAlignment(0);
            DatePicker.setHorizontalSpacing(5);


            // Toolbar button text is white both normally and when selected.
            ToolBar.setButtonForeColor(ApplicationColors.White);
            ToolBar.setButtonSelectedForeColor(ApplicationColors.White);

            // Background buttons use alignment code 1, unlike the 0 used by pickers, with white
            // text in both normal and focused states.
            BackgroundButton.setHorizontalTextAlignment(1);
            BackgroundButton.setForeColor(ApplicationColors.White);
            BackgroundButton.setFocusedForeColor(ApplicationColors.White);

            // Use the large fonts for BB touch
            if (ApplicationDevice.isBlackberry() && ApplicationDevice.hasTouchScreen())
            {
                // This must stay after the earlier TEXTFIELD.setFont(labelFont), because the later
                // call replaces it. Moving it up would leave touch BlackBerry text fields at the
                // smaller label size.
                TEXTFIELD.setFont(editLargeFont);
            }
        }
        catch (Throwable t)
        {
            // Wraps failures such as a missing font, which happens if _DefaultStyle_ was never
            // run, under this method's name.
            throw new VScriptRuntimeException("DefaultStyle__onStyleCreation", t);
        }
    }

    /**
     * Callback from the listener registered in _DefaultStyle_. It checks the style by reference
     * because the callback only carries a ContainerStyle argument.
     */
    @Override
    public void onStyleCreation(ContainerStyle style)
    {
        // Any style other than this one is ignored and its fonts and metrics are left untouched.
        if (style == this)
            DefaultStyle__onStyleCreation(style);
    }
}
