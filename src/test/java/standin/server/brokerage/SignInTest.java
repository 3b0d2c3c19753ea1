package standin.server.brokerage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import standin.server.VrpcReply;

/** The sign-in decisions, through the brokerage's request handling. */
public class SignInTest
{
	private static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G' };

	private Brokerage m_brokerage;

	@Before
	public void setUp()
	{
		m_brokerage = new Brokerage();
	}

	private VrpcReply state(String userName, String cookie)
	{
		return AppCall.of("GetUserAuthenticationState")
				.row("GetUserAuthenticationStateRequestPackage", "MobileDeviceInformation", "MobileDeviceRequestData", "UserName", userName)
				.row("MobileDeviceRequestData", "DeviceTokenData", "_")
				.row("DeviceTokenData", "DeviceTokenCookie", cookie)
				.send(m_brokerage);
	}

	private static String pkg(VrpcReply reply, String attribute)
	{
		return AppCall.first(reply, "GetUserAuthenticationStateResponsePackage", attribute);
	}

	/** Answers the two questions a state reply asked, from the given answers by question id. */
	private VrpcReply answer(String investor, VrpcReply state, Map<String, String> answers)
	{
		List<String> ids = AppCall.column(state, "SecurityQuestion", "ID");
		return AppCall.of("ValidateQuestionAnswer")
				.row("ValidateQuestionAnswerRequestPackage", "InvestorID", investor, "SessionID", pkg(state, "SessionID"),
						"TransactionID", pkg(state, "TransactionID"), "ValidateQuestionAnswers", "ValidateQuestionAnswers")
				.row("SecurityQuestionAnswerList", "SecurityQuestionAnswer", "_")
				.row("SecurityQuestionAnswer", "ID", ids.get(0), "Answer", answers.get(ids.get(0)))
				.row("SecurityQuestionAnswer", "ID", ids.get(1), "Answer", answers.get(ids.get(1)))
				.send(m_brokerage);
	}

	private VrpcReply image(String investor)
	{
		return AppCall.of("GetSecurityImageAndPhrase").row("GetSecurityImageAndPhraseRequestPackage", "InvestorId", investor).send(m_brokerage);
	}

	private VrpcReply password(String investor, String password)
	{
		return AppCall.of("UserServices")
				.row("UserServicesRequest", "UserServicesRequest", "_")
				.row("UserServicesRequestBody", "Requests", "MobileRequestList")
				.row("MobileRequestList", "Request", "AuthenticateUserMobileRequest")
				.row("MobileRequestList", "Request", "GetAccountsMobileRequest")
				.row("AuthenticateUserMobileRequest", "AuthenticateUserRequestPackage", "AuthenticateUserRequestPackage")
				.row("AuthenticateUserRequestPackage", "InvestorId", investor, "Password", password)
				.row("GetAccountsMobileRequest", "GetAccountsRequestPackage", "GetAccountsRequestPackage")
				.row("GetAccountsRequestPackage", "InvestorID", investor)
				.send(m_brokerage);
	}

	private static void assertDecision(VrpcReply reply, String recommendation, String enrollment)
	{
		assertEquals(recommendation, AppCall.first(reply, "SignInRecommendation", "Value"));
		assertEquals(enrollment, AppCall.first(reply, "EnrollmentStatus", "Value"));
	}

	private static void assertPng(String base64)
	{
		assertArrayEquals(PNG, Arrays.copyOf(Base64.getDecoder().decode(base64), 4));
	}

	private static Map<String, String> danielsAnswers(boolean right)
	{
		Map<String, String> answers = new HashMap<String, String>();
		answers.put("111", right ? " Biscuit" : "rover");
		answers.put("112", right ? "TULSA " : "tulsa");
		answers.put("113", right ? "rambler" : "rambler");
		return answers;
	}

	@Test
	public void unknownUserNameGetsAnUnchangingDecoy()
	{
		VrpcReply state = state("nobody42", null);
		assertEquals("F", pkg(state, "IsValidUser"));
		assertEquals("0", pkg(state, "InvestorID"));
		assertDecision(state, "Allow", "Enrolled");
		assertTrue(state.rows("SecurityQuestion").isEmpty());
		assertNotNull(AppCall.first(state, "DeviceTokenData", "DeviceTokenCookie"));

		VrpcReply first = AppCall.of("GetInvalidUserSecurityImageAndPhrase")
				.row("GetInvalidUserSecurityImageAndPhraseRequestPackage", "UserName", "nobody42").send(m_brokerage);
		VrpcReply again = AppCall.of("GetInvalidUserSecurityImageAndPhrase")
				.row("GetInvalidUserSecurityImageAndPhraseRequestPackage", "UserName", "NOBODY42").send(m_brokerage);
		String pkg = "GetInvalidUserSecurityImageAndPhraseResponsePackage";
		assertPng(AppCall.first(first, pkg, "Image"));
		assertEquals(AppCall.first(first, pkg, "Image"), AppCall.first(again, pkg, "Image"));
		assertEquals(AppCall.first(first, pkg, "Phrase"), AppCall.first(again, pkg, "Phrase"));

		VrpcReply denied = password("0", "whatever");
		assertEquals("Failure", AppCall.first(denied, "AuthenticationReturnCode", "Value"));
		assertNotNull(AppCall.first(denied, "ErrorResult", "Message"));
	}

	@Test
	public void allowedInvestorGoesStraightToPictureAndPassword()
	{
		VrpcReply state = state("PMarsh", null);
		assertEquals("T", pkg(state, "IsValidUser"));
		assertEquals("810001", pkg(state, "InvestorID"));
		assertEquals("Priya", pkg(state, "FirstName"));
		assertEquals("F", pkg(state, "HasTemporaryPassword"));
		assertDecision(state, "Allow", "Enrolled");

		VrpcReply image = image("810001");
		assertTrue(image.rows("VRPCError").isEmpty());
		assertEquals("Blue water at first light", AppCall.first(image, "GetSecurityImageAndPhraseResponsePackage", "Phrase"));
		assertPng(AppCall.first(image, "GetSecurityImageAndPhraseResponsePackage", "Image"));

		VrpcReply wrong = password("810001", "harbor42");
		assertEquals("Failure", AppCall.first(wrong, "AuthenticationReturnCode", "Value"));
		assertEquals("The username or password you entered is incorrect.", AppCall.first(wrong, "ErrorResult", "Message"));
		assertTrue(wrong.rows("Account").isEmpty());

		VrpcReply right = password("810001", "Harbor42");
		assertTrue(right.rows("ErrorResult").isEmpty());
		assertEquals("Success", AppCall.first(right, "AuthenticationReturnCode", "Value"));
		assertEquals("810001", AppCall.first(right, "AuthenticateUserResponsePackage", "Investor"));
		assertEquals(Arrays.asList("Individual", "IRA"), AppCall.column(right, "Account", "LegalTypeAbbreviation"));
		assertEquals(Arrays.asList("Approved", "NotApproved"), AppCall.column(right, "Account", "MargingApprovalStatus"));
		Map<String, String> account16 = AppCall.find(right, "Account16", VrpcReply.LINK, right.rows("Account").get(0).get(VrpcReply.KEY));
		assertEquals("30417720", account16.get("AccountNumber"));
		assertEquals("01", account16.get("Office"));
		assertEquals("M", account16.get("AccountType"));
	}

	@Test
	public void challengedInvestorAnswersTwoQuestionsUnlessTheDeviceIsRegistered()
	{
		VrpcReply state = state("dokafor", null);
		assertDecision(state, "Challenge", "Enrolled");
		List<String> asked = AppCall.column(state, "SecurityQuestion", "ID");
		assertEquals(2, asked.size());
		assertNotNull(AppCall.first(state, "SecurityQuestion", "Question"));

		// Neither the picture nor the password before the questions are answered.
		assertFalse(image("810002").rows("VRPCError").isEmpty());
		assertEquals("Failure", AppCall.first(password("810002", "Lantern7"), "AuthenticationReturnCode", "Value"));

		VrpcReply wrong = answer("810002", state, danielsAnswers(false));
		assertEquals("F", AppCall.first(wrong, "ValidateQuestionAnswerResponsePackage", "IsValid"));
		assertEquals("Enrolled", AppCall.first(wrong, "EnrollmentStatus", "Value"));

		VrpcReply right = answer("810002", state, danielsAnswers(true));
		assertEquals("T", AppCall.first(right, "ValidateQuestionAnswerResponsePackage", "IsValid"));
		assertEquals("Enrolled", AppCall.first(right, "EnrollmentStatus", "Value"));
		assertEquals("Keep the lamp burning", AppCall.first(image("810002"), "GetSecurityImageAndPhraseResponsePackage", "Phrase"));
		assertEquals("Success", AppCall.first(password("810002", "Lantern7"), "AuthenticationReturnCode", "Value"));

		String cookie = AppCall.first(state, "DeviceTokenData", "DeviceTokenCookie");
		VrpcReply registered = AppCall.of("UpdateDeviceRegistration")
				.row("UpdateDeviceRegistrationRequestPackage", "InvestorId", "810002", "RegistrationType", "DeviceRegistrationType",
						"MobileDeviceInformation", "MobileDeviceRequestData")
				.row("DeviceRegistrationType", "Value", "Bind")
				.row("DeviceTokenData", "DeviceTokenCookie", cookie)
				.send(m_brokerage);
		assertEquals(cookie, AppCall.first(registered, "DeviceTokenData", "DeviceTokenCookie"));

		VrpcReply known = state("dokafor", cookie);
		assertDecision(known, "Allow", "Enrolled");
		assertTrue(known.rows("SecurityQuestion").isEmpty());
		VrpcReply other = state("dokafor", null);
		assertDecision(other, "Challenge", "Enrolled");
		assertNotEquals(asked, AppCall.column(other, "SecurityQuestion", "ID"));
	}

	@Test
	public void repeatedFailuresLockTheInvestor()
	{
		VrpcReply state = state("dokafor", null);
		VrpcReply reply = null;
		for (int i = 0; i < Investor.CHALLENGE_TRIES; i++)
		{
			reply = answer("810002", state, danielsAnswers(false));
		}
		assertEquals("F", AppCall.first(reply, "ValidateQuestionAnswerResponsePackage", "IsValid"));
		assertEquals("Locked", AppCall.first(reply, "EnrollmentStatus", "Value"));
		assertDecision(state("dokafor", null), "Challenge", "Locked");

		state("pmarsh", null);
		for (int i = 0; i < Investor.PASSWORD_TRIES; i++)
		{
			reply = password("810001", "wrong" + i);
		}
		assertEquals("Failure", AppCall.first(reply, "AuthenticationReturnCode", "Value"));
		assertTrue(AppCall.first(reply, "ErrorResult", "Message").contains("locked"));
		assertDecision(state("pmarsh", null), "Challenge", "Locked");
		assertEquals("Failure", AppCall.first(password("810001", "Harbor42"), "AuthenticationReturnCode", "Value"));
	}

	@Test
	public void lockedUnenrolledAndTemporaryPasswordInvestorsAreStopped()
	{
		VrpcReply locked = state("hlindqvist", null);
		assertEquals("T", pkg(locked, "IsValidUser"));
		assertDecision(locked, "Challenge", "Locked");
		assertTrue(locked.rows("SecurityQuestion").isEmpty());

		VrpcReply unenrolled = state("rnakamura", null);
		assertDecision(unenrolled, "Challenge", "NotEnrolled");
		assertTrue(unenrolled.rows("SecurityQuestion").isEmpty());

		VrpcReply temporary = state("tbellamy", null);
		assertDecision(temporary, "Allow", "Enrolled");
		assertEquals("T", pkg(temporary, "HasTemporaryPassword"));
		VrpcReply denied = password("810005", "Temp2468");
		assertEquals("Failure", AppCall.first(denied, "AuthenticationReturnCode", "Value"));
		assertTrue(AppCall.first(denied, "ErrorResult", "Message").contains("temporary password"));
	}

	@Test
	public void agreementOnRecordFollowsUpdates()
	{
		String pkg = "GetInvestorAgreementStatusResponsePackage";
		assertEquals("T", AppCall.first(agreement("810001", "2", "0"), pkg, "IsCurrentAgreementOnRecord"));
		assertEquals("F", AppCall.first(agreement("810001", "2", "1"), pkg, "IsCurrentAgreementOnRecord"));
		assertEquals("F", AppCall.first(agreement("810002", "2", "0"), pkg, "IsCurrentAgreementOnRecord"));
		VrpcReply update = AppCall.of("UpdateAgreementStatus")
				.row("UpdateAgreementStatusRequestPackage", "InvestorID", "810002", "AgreementMajorVersion", "2", "AgreementMinorVersion", "0",
						"AgreementTimeStamp", "2011-04-20 10:15:00.000", "DeviceIdentification", "device-1")
				.send(m_brokerage);
		assertNull(update.getError());
		assertEquals("T", AppCall.first(agreement("810002", "2", "0"), pkg, "IsCurrentAgreementOnRecord"));
	}

	private VrpcReply agreement(String investor, String major, String minor)
	{
		return AppCall.of("GetInvestorAgreementStatus")
				.row("GetInvestorAgreementStatusRequestPackage", "InvestorID", investor, "AgreementMajorVersion", major, "AgreementMinorVersion", minor)
				.send(m_brokerage);
	}
}
