/*
 * Holds one StringResource object per named piece of text, each exposed as a public field of a
 * Strings subclass. Setup takes two steps. The constructor only hands the ProjectService and owner
 * string to the superclass, and every field stays null until _Strings_() builds its StringResource
 * from this object and a string literal equal to the field's own name. _D_Strings_() returns the
 * same instance without touching any state. Because both methods return this, they can be chained
 * onto the constructor, and any failure while the fields are being filled is rethrown as a
 * VScriptRuntimeException.
 */
package GarteNor.Strings;

import com.telrebex.clientvdsc.application.services.ProjectService;
import com.telrebex.clientvdsc.application.strings.StringResource;
import com.telrebex.clientvdsc.application.strings.Strings;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Every field here is public and non-final, so code holding this instance reads the resources
 * directly and could also reassign them; nothing in the class guards against that. Adding a
 * resource takes two edits, the field declaration and a matching assignment in _Strings_(),
 * because a declared field with no assignment keeps its default null for the life of the object.
 */
public class Strings_ extends Strings {
    /**
     * Only forwards both arguments to the Strings constructor and creates no resource, so reading
     * any field straight after construction yields null until _Strings_() has run.
     */
    public Strings_(ProjectService __project, String __owner) {
        super(__project, __owner);
    }

    /**
     * Does no work and returns the receiver unchanged, so calling it any number of times, before
     * or after _Strings_(), leaves every field as it was.
     */
    public Strings_ _D_Strings_() {
        return this;
    }

    /**
     * The fields from here down to errorMessageTransferSSNFailedFiveTimes sit outside the sorted
     * run that begins at accountBalances. Because of that, transfer messages such as the deposit
     * amount ones are split between this block and the errorMessageTransfer group further down, so
     * locate a field by its name rather than by its expected position.
     */
    public StringResource errorMessageGeneral;

    public StringResource errorMessageAccountRestricted;

    public StringResource errorMessageNoNetwork;

    public StringResource messageSignOutTimeout;

    public StringResource labelDisclaimerLink;

    public StringResource errorMessageTransferIraWithdrawal;

    public StringResource errorMessageInstantDeny;

    public StringResource errorMessageTransferDepositAmountDollar;

    public StringResource errorMessageTransferAmountRequired;

    public StringResource errorMessageTransferDepositExceedsMaximumAllowedDecimalPlaces;

    public StringResource errorMessageTransferDepositInvalidAmount;

    public StringResource errorMessageTransferDepositAmountShouldBeGreaterThanZero;

    public StringResource errorMessageTransferDateMustBeInTheFuture;

    public StringResource errorMessageTransferExceedsAmountAvailable;

    /**
     * As with every field, this name is repeated as a string literal in _Strings_(); renaming the
     * field alone leaves the old literal in place and the two no longer match.
     */
    public StringResource errorMessageTransferSSNFailedFiveTimes;

    /**
     * From here to the end, declarations follow plain character-code order, where capitals sort
     * before lower case. That is why labelBalancesMMCB precedes labelBalancesMarginBalances and
     * labelSignInRSA precedes labelSignInRegisterDevice. Keeping new entries in this order keeps
     * the declaration list and the assignment list in _Strings_() easy to compare line by line.
     */
    public StringResource accountBalances;

    /**
     * agreementH01 through agreementH22 form a run of 22 fields. Their two-digit, zero-padded
     * suffix makes name order agree with number order, so H09 sorts before H10 instead of after
     * H1-something.
     */
    public StringResource agreementH01;

    public StringResource agreementH02;

    public StringResource agreementH03;

    public StringResource agreementH04;

    public StringResource agreementH05;

    public StringResource agreementH06;

    public StringResource agreementH07;

    public StringResource agreementH08;

    public StringResource agreementH09;

    public StringResource agreementH10;

    public StringResource agreementH11;

    public StringResource agreementH12;

    public StringResource agreementH13;

    public StringResource agreementH14;

    public StringResource agreementH15;

    public StringResource agreementH16;

    public StringResource agreementH17;

    public StringResource agreementH18;

    public StringResource agreementH19;

    public StringResource agreementH20;

    public StringResource agreementH21;

    public StringResource agreementH22;

    /**
     * agreementP01 through agreementP22 use the same 22 suffixes as the H run. The class itself
     * does not link an H field to the P field with the same number, so any pairing by suffix is
     * left to the code that reads them.
     */
    public StringResource agreementP01;

    public StringResource agreementP02;

    public StringResource agreementP03;

    public StringResource agreementP04;

    public StringResource agreementP05;

    public StringResource agreementP06;

    public StringResource agreementP07;

    public StringResource agreementP08;

    public StringResource agreementP09;

    public StringResource agreementP10;

    public StringResource agreementP11;

    public StringResource agreementP12;

    public StringResource agreementP13;

    public StringResource agreementP14;

    public StringResource agreementP15;

    public StringResource agreementP16;

    public StringResource agreementP17;

    public StringResource agreementP18;

    public StringResource agreementP19;

    public StringResource agreementP20;

    public StringResource agreementP21;

    public StringResource agreementP22;

    /**
     * A top-level resource separate from the labelBalances fields below; each name gets its own
     * StringResource, so similar wording in names never means a shared object.
     */
    public StringResource cashBalances;

    /**
     * Its underscore-separated name is used verbatim as the literal in _Strings_(), exactly like
     * the camel-case fields; the class gives it no special handling.
     */
    public StringResource constraint_hfill_fill_vfill_fill;

    /**
     * disclaimerP01 through disclaimerP10 plus disclaimerP02_2 make 11 fields. P02_2 is declared
     * and created between P02 and P03, which is also its sorted place, because P02 is a prefix of
     * it and the character 2 sorts before 3.
     */
    public StringResource disclaimerP01;

    public StringResource disclaimerP02;

    public StringResource disclaimerP02_2;

    public StringResource disclaimerP03;

    public StringResource disclaimerP04;

    public StringResource disclaimerP05;

    public StringResource disclaimerP06;

    public StringResource disclaimerP07;

    public StringResource disclaimerP08;

    public StringResource disclaimerP09;

    public StringResource disclaimerP10;

    /**
     * These names differ in Quote versus Quotes, and the capital S in
     * errorMessageQuoteSymbolRequired sorts before the lower-case s of
     * errorMessageQuotesSymbolNotFound. References must match each spelling exactly as declared.
     */
    public StringResource errorMessageQuoteInvalidCharacters;

    public StringResource errorMessageQuoteSymbolRequired;

    public StringResource errorMessageQuotesSymbolNotFound;

    /**
     * errorMessageSignInAccountRestricted, errorMessageSignInRestricted and
     * errorMessageAccountRestricted from the first block are three separately created objects, so
     * changing code that uses one of them leaves the other two untouched.
     */
    public StringResource errorMessageSignInAccountRestricted;

    /**
     * FirstAnswer, SecondAnswer, Password and Username each have the same three fields ending
     * InvalidChars, MaxChars and Required, twelve in all. Another input following that pattern
     * would need three declarations and three assignments.
     */
    public StringResource errorMessageSignInFirstAnswerInvalidChars;

    public StringResource errorMessageSignInFirstAnswerMaxChars;

    public StringResource errorMessageSignInFirstAnswerRequired;

    public StringResource errorMessageSignInInvalidLogin;

    public StringResource errorMessageSignInInvalidSecurityAnswer;

    public StringResource errorMessageSignInLastTryFailAttempt;

    public StringResource errorMessageSignInMultipleLoginFailures;

    public StringResource errorMessageSignInPasswordInvalidChars;

    public StringResource errorMessageSignInPasswordMaxChars;

    public StringResource errorMessageSignInPasswordRequired;

    public StringResource errorMessageSignInRestricted;

    public StringResource errorMessageSignInSecondAnswerInvalidChars;

    public StringResource errorMessageSignInSecondAnswerMaxChars;

    public StringResource errorMessageSignInSecondAnswerRequired;

    public StringResource errorMessageSignInTemporaryPassword;

    public StringResource errorMessageSignInUnEnrolled;

    public StringResource errorMessageSignInUsernameInvalidChars;

    public StringResource errorMessageSignInUsernameMaxChars;

    public StringResource errorMessageSignInUsernameRequired;

    /**
     * Thirteen trade messages follow. Limit and Stop each have a parallel AmountDollar and
     * InvalidAmount pair, and the two InsufficientCash fields differ only in their final word.
     */
    public StringResource errorMessageTradeExpressFundingExceeded;

    public StringResource errorMessageTradeExpressFundingNotNeeded;

    public StringResource errorMessageTradeFreeRiding;

    public StringResource errorMessageTradeInsufficientCashUseExpressFunding;

    public StringResource errorMessageTradeInsufficientCashUseMargin;

    public StringResource errorMessageTradeInvalidSymbol;

    public StringResource errorMessageTradeLimitAmountDollar;

    public StringResource errorMessageTradeLimitInvalidAmount;

    public StringResource errorMessageTradeNoBankAccount;

    public StringResource errorMessageTradeNotAllowedToSell;

    public StringResource errorMessageTradeNumberSharesInvalidAmount;

    public StringResource errorMessageTradeStopAmountDollar;

    public StringResource errorMessageTradeStopInvalidAmount;

    /**
     * This is the sorted part of the errorMessageTransfer family, whose other members were
     * declared in the first block, so a complete list of transfer messages has to combine both
     * places.
     */
    public StringResource errorMessageTransferAuthCheckBoxRequired;

    public StringResource errorMessageTransferDateOccursTooFarInTheFuture;

    public StringResource errorMessageTransferDepositExceedsDailyDepositLimit;

    public StringResource errorMessageTransferExceedsContributionAmountRemaining;

    public StringResource errorMessageTransferExceedsMaximumContributionLimit;

    public StringResource errorMessageTransferExceedsMaximumDepositAmountAllowed;

    /**
     * The fields with SSN in their names are split between this sorted group and
     * errorMessageTransferSSNFailedFiveTimes in the first block.
     */
    public StringResource errorMessageTransferInvalidSSN;

    public StringResource errorMessageTransferLast4SSNDigits;

    public StringResource errorMessageTransferNotValidBusinessDay;

    public StringResource errorMessageTransferSSNMustContainWholeNumbers;

    public StringResource errorMessageTransferSSNRequired;

    /**
     * The four Withdrawal fields here have Deposit counterparts with the same suffixes,
     * AmountDollar, AmountShouldBeGreaterThanZero, ExceedsMaximumAllowedDecimalPlaces and
     * InvalidAmount. Those Deposit fields are declared in the unsorted first block rather than
     * next to these.
     */
    public StringResource errorMessageTransferWithdrawalAmountDollar;

    public StringResource errorMessageTransferWithdrawalAmountShouldBeGreaterThanZero;

    public StringResource errorMessageTransferWithdrawalExceedsMaximumAllowedDecimalPlaces;

    public StringResource errorMessageTransferWithdrawalInvalidAmount;

    /**
     * Seven watch-list error fields follow. The one non-error watch-list entry,
     * messageWatchListSymbolAdded, is the last field in the class because message sorts after
     * every error and label name.
     */
    public StringResource errorMessageWatchListCannotDelete;

    public StringResource errorMessageWatchListCannotDeleteSymbol;

    public StringResource errorMessageWatchListDuplicateSymbol;

    public StringResource errorMessageWatchListInvalidSymbol;

    public StringResource errorMessageWatchListMaxExceeded;

    public StringResource errorMessageWatchListMaxItemsExceeded;

    public StringResource errorMessageWatchListNameExists;

    public StringResource footnoteTransfer;

    public StringResource labelAboutUs;

    /**
     * Thirteen labelBalances fields follow. They are separate objects from the top-level
     * accountBalances and cashBalances resources, even where the wording of the names overlaps.
     */
    public StringResource labelBalancesAccountBalances;

    public StringResource labelBalancesBuyingPower;

    public StringResource labelBalancesCashAvailable;

    public StringResource labelBalancesCashAvailableForInvesting;

    public StringResource labelBalancesCashAvailableForWithdrawal;

    public StringResource labelBalancesFunds;

    public StringResource labelBalancesMMCB;

    public StringResource labelBalancesMarginBalances;

    public StringResource labelBalancesMarginLoan;

    public StringResource labelBalancesOptionsLong;

    public StringResource labelBalancesOptionsShort;

    public StringResource labelBalancesStocks;

    public StringResource labelBalancesTotalAccountValue;

    public StringResource labelCashBalancePositions;

    public StringResource labelDowJonesTermsAndConditions;

    /**
     * The three labelEmpty fields match labelFundPositions, labelOptionPositions and
     * labelStockPositions by kind. labelCashBalancePositions has no Empty counterpart here.
     */
    public StringResource labelEmptyFundPositions;

    public StringResource labelEmptyOptionPositions;

    public StringResource labelEmptyStockPositions;

    public StringResource labelFundPositions;

    public StringResource labelGnLDisclaimer;

    public StringResource labelOptionPositions;

    public StringResource labelResearchDisclaimer;

    public StringResource labelSandPDisclaimer;

    public StringResource labelSignInBanner;

    public StringResource labelSignInRSA;

    public StringResource labelSignInRegisterDevice;

    public StringResource labelStockPositions;

    public StringResource labelTermsAndConditions;

    /**
     * The only field with the link prefix shares its remaining name with a label field declared
     * above, and the two are created as separate resources.
     */
    public StringResource linkDowJonesTermsAndConditions;

    public StringResource messageBBAppWorld;

    public StringResource messageClose;

    public StringResource messageOptionalUpgrade;

    /**
     * messageSignOut, messageSignOutClose and messageSignOutTimeout from the first block are three
     * independent resources.
     */
    public StringResource messageSignOut;

    public StringResource messageSignOutClose;

    /**
     * The DigitalAuth entries are Instant, Text1 and Text2, while the SimpleAuth entries below are
     * Instant and a single Text. The two variants therefore do not line up one to one.
     */
    public StringResource messageTransferDigitalAuthInstant;

    public StringResource messageTransferDigitalAuthText1;

    public StringResource messageTransferDigitalAuthText2;

    public StringResource messageTransferSimpleAuthInstant;

    public StringResource messageTransferSimpleAuthText;

    public StringResource messageWatchListSymbolAdded;

    /**
     * Creates every resource in turn with new StringResource(this, name). Because this is passed
     * while the method is still running, each StringResource receives an instance whose later
     * fields are still null at that moment. A second call replaces every field with a fresh
     * object, and references taken earlier keep pointing at the old ones.
     */
    public Strings_ _Strings_() {
        // The try covers every assignment, so a throw from any one StringResource constructor
        // stops the sequence. Fields assigned before it keep their new objects, the rest keep what
        // they held before (null on a first call), and the method then exits through the catch
        // rather than returning.
        try {

            // The compiler ties each field to nothing but its declared type, so field name and
            // literal stay equal only because each statement below is written that way.
            this.errorMessageGeneral = new StringResource(this, "errorMessageGeneral");

            this.errorMessageAccountRestricted = new StringResource(this, "errorMessageAccountRestricted");

            this.errorMessageNoNetwork = new StringResource(this, "errorMessageNoNetwork");

            this.messageSignOutTimeout = new StringResource(this, "messageSignOutTimeout");

            this.labelDisclaimerLink = new StringResource(this, "labelDisclaimerLink");

            // The assignments in this first stretch follow the unsorted declaration order of the
            // first fields, so the two lists line up one to one.
            this.errorMessageTransferIraWithdrawal = new StringResource(this, "errorMessageTransferIraWithdrawal");

            this.errorMessageInstantDeny = new StringResource(this, "errorMessageInstantDeny");

            this.errorMessageTransferDepositAmountDollar = new StringResource(this, "errorMessageTransferDepositAmountDollar");

            this.errorMessageTransferAmountRequired = new StringResource(this, "errorMessageTransferAmountRequired");

            this.errorMessageTransferDepositExceedsMaximumAllowedDecimalPlaces = new StringResource(this, "errorMessageTransferDepositExceedsMaximumAllowedDecimalPlaces");

            this.errorMessageTransferDepositInvalidAmount = new StringResource(this, "errorMessageTransferDepositInvalidAmount");

            this.errorMessageTransferDepositAmountShouldBeGreaterThanZero = new StringResource(this, "errorMessageTransferDepositAmountShouldBeGreaterThanZero");

            this.errorMessageTransferDateMustBeInTheFuture = new StringResource(this, "errorMessageTransferDateMustBeInTheFuture");

            this.errorMessageTransferExceedsAmountAvailable = new StringResource(this, "errorMessageTransferExceedsAmountAvailable");

            this.errorMessageTransferSSNFailedFiveTimes = new StringResource(this, "errorMessageTransferSSNFailedFiveTimes");

            // From accountBalances on, assignments run in the same sorted order as the
            // declarations.
            this.accountBalances = new StringResource(this, "accountBalances");

            // The 44 agreement assignments follow, first the 22 H fields and then the 22 P fields,
            // each counting 01 to 22.
            this.agreementH01 = new StringResource(this, "agreementH01");

            this.agreementH02 = new StringResource(this, "agreementH02");

            this.agreementH03 = new StringResource(this, "agreementH03");

            this.agreementH04 = new StringResource(this, "agreementH04");

            this.agreementH05 = new StringResource(this, "agreementH05");

            this.agreementH06 = new StringResource(this, "agreementH06");

            this.agreementH07 = new StringResource(this, "agreementH07");

            this.agreementH08 = new StringResource(this, "agreementH08");

            this.agreementH09 = new StringResource(this, "agreementH09");

            this.agreementH10 = new StringResource(this, "agreementH10");

            this.agreementH11 = new StringResource(this, "agreementH11");

            this.agreementH12 = new StringResource(this, "agreementH12");

            this.agreementH13 = new StringResource(this, "agreementH13");

            this.agreementH14 = new StringResource(this, "agreementH14");

            this.agreementH15 = new StringResource(this, "agreementH15");

            this.agreementH16 = new StringResource(this, "agreementH16");

            this.agreementH17 = new StringResource(this, "agreementH17");

            this.agreementH18 = new StringResource(this, "agreementH18");

            this.agreementH19 = new StringResource(this, "agreementH19");

            this.agreementH20 = new StringResource(this, "agreementH20");

            this.agreementH21 = new StringResource(this, "agreementH21");

            this.agreementH22 = new StringResource(this, "agreementH22");

            this.agreementP01 = new StringResource(this, "agreementP01");

            this.agreementP02 = new StringResource(this, "agreementP02");

            this.agreementP03 = new StringResource(this, "agreementP03");

            this.agreementP04 = new StringResource(this, "agreementP04");

            this.agreementP05 = new StringResource(this, "agreementP05");

            this.agreementP06 = new StringResource(this, "agreementP06");

            this.agreementP07 = new StringResource(this, "agreementP07");

            this.agreementP08 = new StringResource(this, "agreementP08");

            this.agreementP09 = new StringResource(this, "agreementP09");

            this.agreementP10 = new StringResource(this, "agreementP10");

            this.agreementP11 = new StringResource(this, "agreementP11");

            this.agreementP12 = new StringResource(this, "agreementP12");

            this.agreementP13 = new StringResource(this, "agreementP13");

            this.agreementP14 = new StringResource(this, "agreementP14");

            this.agreementP15 = new StringResource(this, "agreementP15");

            this.agreementP16 = new StringResource(this, "agreementP16");

            this.agreementP17 = new StringResource(this, "agreementP17");

            this.agreementP18 = new StringResource(this, "agreementP18");

            this.agreementP19 = new StringResource(this, "agreementP19");

            this.agreementP20 = new StringResource(this, "agreementP20");

            this.agreementP21 = new StringResource(this, "agreementP21");

            this.agreementP22 = new StringResource(this, "agreementP22");

            this.cashBalances = new StringResource(this, "cashBalances");

            this.constraint_hfill_fill_vfill_fill = new StringResource(this, "constraint_hfill_fill_vfill_fill");

            this.disclaimerP01 = new StringResource(this, "disclaimerP01");

            this.disclaimerP02 = new StringResource(this, "disclaimerP02");

            // Created between disclaimerP02 and disclaimerP03, matching where it is declared.
            this.disclaimerP02_2 = new StringResource(this, "disclaimerP02_2");

            this.disclaimerP03 = new StringResource(this, "disclaimerP03");

            this.disclaimerP04 = new StringResource(this, "disclaimerP04");

            this.disclaimerP05 = new StringResource(this, "disclaimerP05");

            this.disclaimerP06 = new StringResource(this, "disclaimerP06");

            this.disclaimerP07 = new StringResource(this, "disclaimerP07");

            this.disclaimerP08 = new StringResource(this, "disclaimerP08");

            this.disclaimerP09 = new StringResource(this, "disclaimerP09");

            this.disclaimerP10 = new StringResource(this, "disclaimerP10");

            this.errorMessageQuoteInvalidCharacters = new StringResource(this, "errorMessageQuoteInvalidCharacters");

            this.errorMessageQuoteSymbolRequired = new StringResource(this, "errorMessageQuoteSymbolRequired");

            this.errorMessageQuotesSymbolNotFound = new StringResource(this, "errorMessageQuotesSymbolNotFound");

            // The 20 sign-in assignments run from here through errorMessageSignInUsernameRequired.
            this.errorMessageSignInAccountRestricted = new StringResource(this, "errorMessageSignInAccountRestricted");

            this.errorMessageSignInFirstAnswerInvalidChars = new StringResource(this, "errorMessageSignInFirstAnswerInvalidChars");

            this.errorMessageSignInFirstAnswerMaxChars = new StringResource(this, "errorMessageSignInFirstAnswerMaxChars");

            this.errorMessageSignInFirstAnswerRequired = new StringResource(this, "errorMessageSignInFirstAnswerRequired");

            this.errorMessageSignInInvalidLogin = new StringResource(this, "errorMessageSignInInvalidLogin");

            this.errorMessageSignInInvalidSecurityAnswer = new StringResource(this, "errorMessageSignInInvalidSecurityAnswer");

            this.errorMessageSignInLastTryFailAttempt = new StringResource(this, "errorMessageSignInLastTryFailAttempt");

            this.errorMessageSignInMultipleLoginFailures = new StringResource(this, "errorMessageSignInMultipleLoginFailures");

            this.errorMessageSignInPasswordInvalidChars = new StringResource(this, "errorMessageSignInPasswordInvalidChars");

            this.errorMessageSignInPasswordMaxChars = new StringResource(this, "errorMessageSignInPasswordMaxChars");

            this.errorMessageSignInPasswordRequired = new StringResource(this, "errorMessageSignInPasswordRequired");

            this.errorMessageSignInRestricted = new StringResource(this, "errorMessageSignInRestricted");

            this.errorMessageSignInSecondAnswerInvalidChars = new StringResource(this, "errorMessageSignInSecondAnswerInvalidChars");

            this.errorMessageSignInSecondAnswerMaxChars = new StringResource(this, "errorMessageSignInSecondAnswerMaxChars");

            this.errorMessageSignInSecondAnswerRequired = new StringResource(this, "errorMessageSignInSecondAnswerRequired");

            this.errorMessageSignInTemporaryPassword = new StringResource(this, "errorMessageSignInTemporaryPassword");

            this.errorMessageSignInUnEnrolled = new StringResource(this, "errorMessageSignInUnEnrolled");

            this.errorMessageSignInUsernameInvalidChars = new StringResource(this, "errorMessageSignInUsernameInvalidChars");

            this.errorMessageSignInUsernameMaxChars = new StringResource(this, "errorMessageSignInUsernameMaxChars");

            this.errorMessageSignInUsernameRequired = new StringResource(this, "errorMessageSignInUsernameRequired");

            // Trade assignments follow in the same order as their declarations; a thrown error
            // here would leave every transfer, watch-list, label and message field unset on a
            // first call.
            this.errorMessageTradeExpressFundingExceeded = new StringResource(this, "errorMessageTradeExpressFundingExceeded");

            this.errorMessageTradeExpressFundingNotNeeded = new StringResource(this, "errorMessageTradeExpressFundingNotNeeded");

            this.errorMessageTradeFreeRiding = new StringResource(this, "errorMessageTradeFreeRiding");

            this.errorMessageTradeInsufficientCashUseExpressFunding = new StringResource(this, "errorMessageTradeInsufficientCashUseExpressFunding");

            this.errorMessageTradeInsufficientCashUseMargin = new StringResource(this, "errorMessageTradeInsufficientCashUseMargin");

            this.errorMessageTradeInvalidSymbol = new StringResource(this, "errorMessageTradeInvalidSymbol");

            this.errorMessageTradeLimitAmountDollar = new StringResource(this, "errorMessageTradeLimitAmountDollar");

            this.errorMessageTradeLimitInvalidAmount = new StringResource(this, "errorMessageTradeLimitInvalidAmount");

            this.errorMessageTradeNoBankAccount = new StringResource(this, "errorMessageTradeNoBankAccount");

            this.errorMessageTradeNotAllowedToSell = new StringResource(this, "errorMessageTradeNotAllowedToSell");

            this.errorMessageTradeNumberSharesInvalidAmount = new StringResource(this, "errorMessageTradeNumberSharesInvalidAmount");

            this.errorMessageTradeStopAmountDollar = new StringResource(this, "errorMessageTradeStopAmountDollar");

            this.errorMessageTradeStopInvalidAmount = new StringResource(this, "errorMessageTradeStopInvalidAmount");

            this.errorMessageTransferAuthCheckBoxRequired = new StringResource(this, "errorMessageTransferAuthCheckBoxRequired");

            this.errorMessageTransferDateOccursTooFarInTheFuture = new StringResource(this, "errorMessageTransferDateOccursTooFarInTheFuture");

            this.errorMessageTransferDepositExceedsDailyDepositLimit = new StringResource(this, "errorMessageTransferDepositExceedsDailyDepositLimit");

            this.errorMessageTransferExceedsContributionAmountRemaining = new StringResource(this, "errorMessageTransferExceedsContributionAmountRemaining");

            this.errorMessageTransferExceedsMaximumContributionLimit = new StringResource(this, "errorMessageTransferExceedsMaximumContributionLimit");

            this.errorMessageTransferExceedsMaximumDepositAmountAllowed = new StringResource(this, "errorMessageTransferExceedsMaximumDepositAmountAllowed");

            this.errorMessageTransferInvalidSSN = new StringResource(this, "errorMessageTransferInvalidSSN");

            this.errorMessageTransferLast4SSNDigits = new StringResource(this, "errorMessageTransferLast4SSNDigits");

            this.errorMessageTransferNotValidBusinessDay = new StringResource(this, "errorMessageTransferNotValidBusinessDay");

            this.errorMessageTransferSSNMustContainWholeNumbers = new StringResource(this, "errorMessageTransferSSNMustContainWholeNumbers");

            this.errorMessageTransferSSNRequired = new StringResource(this, "errorMessageTransferSSNRequired");

            this.errorMessageTransferWithdrawalAmountDollar = new StringResource(this, "errorMessageTransferWithdrawalAmountDollar");

            this.errorMessageTransferWithdrawalAmountShouldBeGreaterThanZero = new StringResource(this, "errorMessageTransferWithdrawalAmountShouldBeGreaterThanZero");

            this.errorMessageTransferWithdrawalExceedsMaximumAllowedDecimalPlaces = new StringResource(this, "errorMessageTransferWithdrawalExceedsMaximumAllowedDecimalPlaces");

            this.errorMessageTransferWithdrawalInvalidAmount = new StringResource(this, "errorMessageTransferWithdrawalInvalidAmount");

            // The seven watch-list error resources are created here. Their message counterpart is
            // not created until the final assignment of the method.
            this.errorMessageWatchListCannotDelete = new StringResource(this, "errorMessageWatchListCannotDelete");

            this.errorMessageWatchListCannotDeleteSymbol = new StringResource(this, "errorMessageWatchListCannotDeleteSymbol");

            this.errorMessageWatchListDuplicateSymbol = new StringResource(this, "errorMessageWatchListDuplicateSymbol");

            this.errorMessageWatchListInvalidSymbol = new StringResource(this, "errorMessageWatchListInvalidSymbol");

            this.errorMessageWatchListMaxExceeded = new StringResource(this, "errorMessageWatchListMaxExceeded");

            this.errorMessageWatchListMaxItemsExceeded = new StringResource(this, "errorMessageWatchListMaxItemsExceeded");

            this.errorMessageWatchListNameExists = new StringResource(this, "errorMessageWatchListNameExists");

            this.footnoteTransfer = new StringResource(this, "footnoteTransfer");

            this.labelAboutUs = new StringResource(this, "labelAboutUs");

            // The labelBalances assignments run through labelBalancesTotalAccountValue, in the
            // same capitals-first order as their declarations.
            this.labelBalancesAccountBalances = new StringResource(this, "labelBalancesAccountBalances");

            this.labelBalancesBuyingPower = new StringResource(this, "labelBalancesBuyingPower");

            this.labelBalancesCashAvailable = new StringResource(this, "labelBalancesCashAvailable");

            this.labelBalancesCashAvailableForInvesting = new StringResource(this, "labelBalancesCashAvailableForInvesting");

            this.labelBalancesCashAvailableForWithdrawal = new StringResource(this, "labelBalancesCashAvailableForWithdrawal");

            this.labelBalancesFunds = new StringResource(this, "labelBalancesFunds");

            this.labelBalancesMMCB = new StringResource(this, "labelBalancesMMCB");

            this.labelBalancesMarginBalances = new StringResource(this, "labelBalancesMarginBalances");

            this.labelBalancesMarginLoan = new StringResource(this, "labelBalancesMarginLoan");

            this.labelBalancesOptionsLong = new StringResource(this, "labelBalancesOptionsLong");

            this.labelBalancesOptionsShort = new StringResource(this, "labelBalancesOptionsShort");

            this.labelBalancesStocks = new StringResource(this, "labelBalancesStocks");

            this.labelBalancesTotalAccountValue = new StringResource(this, "labelBalancesTotalAccountValue");

            this.labelCashBalancePositions = new StringResource(this, "labelCashBalancePositions");

            this.labelDowJonesTermsAndConditions = new StringResource(this, "labelDowJonesTermsAndConditions");

            this.labelEmptyFundPositions = new StringResource(this, "labelEmptyFundPositions");

            this.labelEmptyOptionPositions = new StringResource(this, "labelEmptyOptionPositions");

            this.labelEmptyStockPositions = new StringResource(this, "labelEmptyStockPositions");

            this.labelFundPositions = new StringResource(this, "labelFundPositions");

            this.labelGnLDisclaimer = new StringResource(this, "labelGnLDisclaimer");

            this.labelOptionPositions = new StringResource(this, "labelOptionPositions");

            this.labelResearchDisclaimer = new StringResource(this, "labelResearchDisclaimer");

            this.labelSandPDisclaimer = new StringResource(this, "labelSandPDisclaimer");

            this.labelSignInBanner = new StringResource(this, "labelSignInBanner");

            this.labelSignInRSA = new StringResource(this, "labelSignInRSA");

            this.labelSignInRegisterDevice = new StringResource(this, "labelSignInRegisterDevice");

            this.labelStockPositions = new StringResource(this, "labelStockPositions");

            this.labelTermsAndConditions = new StringResource(this, "labelTermsAndConditions");

            this.linkDowJonesTermsAndConditions = new StringResource(this, "linkDowJonesTermsAndConditions");

            // The message fields are the last group created, so any failure earlier in the method
            // leaves all of them null on a first call.
            this.messageBBAppWorld = new StringResource(this, "messageBBAppWorld");

            this.messageClose = new StringResource(this, "messageClose");

            this.messageOptionalUpgrade = new StringResource(this, "messageOptionalUpgrade");

            this.messageSignOut = new StringResource(this, "messageSignOut");

            this.messageSignOutClose = new StringResource(this, "messageSignOutClose");

            this.messageTransferDigitalAuthInstant = new StringResource(this, "messageTransferDigitalAuthInstant");

            this.messageTransferDigitalAuthText1 = new StringResource(this, "messageTransferDigitalAuthText1");

            this.messageTransferDigitalAuthText2 = new StringResource(this, "messageTransferDigitalAuthText2");

            this.messageTransferSimpleAuthInstant = new StringResource(this, "messageTransferSimpleAuthInstant");

            this.messageTransferSimpleAuthText = new StringResource(this, "messageTransferSimpleAuthText");

            // This is the final assignment. Once it completes, every declared field refers to an
            // object created during this call.
            this.messageWatchListSymbolAdded = new StringResource(this, "messageWatchListSymbolAdded");

            // Returning this lets a caller build and fill the instance in one expression, such as
            // new Strings_(project, owner)._Strings_().
            return this;

        } catch (Throwable __t) {
            // The method declares no checked exceptions, so VScriptRuntimeException must be
            // unchecked. Catching Throwable means Errors as well as exceptions from any
            // StringResource constructor leave as this one type, built from the method name and
            // the original throwable.
            throw new VScriptRuntimeException("_Strings_", __t);
        }
    }

}
