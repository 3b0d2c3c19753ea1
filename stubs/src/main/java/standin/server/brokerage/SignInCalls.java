// Stand-in for the brokerage's server (which can't be had): the sign-in calls (user state, security
// questions, security picture, password, agreement, device registration).
package standin.server.brokerage;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Sign-in decisions. An unknown user name is answered like a valid one (Allow) but IsValidUser
 * false, so the app shows the decoy picture. A locked or unenrolled investor is told so; an
 * enrolled one goes straight to the password (rule ALLOW, or a device registered to him) or is
 * asked two of his three security questions first. Three wrong answer sets or five wrong
 * passwords in a row lock the investor. The password is accepted only once the sign-in has reached
 * the password step.
 */
final class SignInCalls
{
	private final Desk m_desk;

	SignInCalls(Desk desk)
	{
		m_desk = desk;
	}

	void getUserAuthenticationState(VrpcCall call, VrpcReply reply)
	{
		String userName = Wire.text(call, "GetUserAuthenticationStateRequestPackage", "UserName");
		String cookie = Wire.text(call, "DeviceTokenData", "DeviceTokenCookie");
		if (cookie.length() == 0)
		{
			cookie = "DTC-" + UUID.randomUUID();
		}
		reply.add("DeviceTokenData").put("DeviceTokenCookie", cookie);

		Map<String, String> pkg = Wire.envelope(reply, "GetUserAuthenticationState");
		pkg.put("DeviceTokenData", "DeviceTokenData");
		pkg.put("EnrollmentStatus", "EnrollmentStatus");
		pkg.put("SignInRecommendation", "SignInRecommendation");
		pkg.put("SecurityQuestions", "SecurityQuestionList");
		pkg.put("SessionID", m_desk.newToken("S-"));
		pkg.put("TransactionID", m_desk.newToken("T-"));

		Investor investor = userName.length() == 0 ? null : m_desk.investorByUserName(userName);
		pkg.put("IsValidUser", Wire.bool(investor != null));
		pkg.put("InvestorID", investor == null ? "0" : Long.toString(investor.m_id));
		pkg.put("FirstName", investor == null ? "" : investor.m_firstName);
		pkg.put("HasTemporaryPassword", Wire.bool(investor != null && investor.m_temporaryPassword));
		if (userName.length() == 0)
		{
			pkg.put("ErrorResult", "ErrorResult");
			Wire.error(reply, "Error", "BlockAndShow", "UserName", "Please enter your username.");
			return;
		}

		String recommendation;
		String enrollment;
		if (investor == null)
		{
			// Answered like a valid user, so the decoy page does not tell that the name is unknown.
			recommendation = "Allow";
			enrollment = Investor.ENROLLED;
		}
		else
		{
			investor.m_sessionId = pkg.get("SessionID");
			investor.m_transactionId = pkg.get("TransactionID");
			investor.m_stage = Investor.Stage.NONE;
			investor.m_asked.clear();
			enrollment = investor.m_enrollment;
			if (!Investor.ENROLLED.equals(enrollment))
			{
				recommendation = "Challenge";
			}
			else if (investor.m_rule == Investor.Rule.ALLOW || investor.m_devices.contains(cookie))
			{
				recommendation = "Allow";
				investor.m_stage = Investor.Stage.PASSWORD;
			}
			else
			{
				recommendation = "Challenge";
				investor.m_stage = Investor.Stage.CHALLENGED;
				reply.add("SecurityQuestionList").put("SecurityQuestion", "SecurityQuestion");
				List<Investor.Question> questions = investor.m_questions;
				for (int i = 0; i < 2; i++)
				{
					Investor.Question question = questions.get((investor.m_nextQuestion + i) % questions.size());
					Map<String, String> row = reply.add("SecurityQuestion");
					row.put("ID", question.m_id);
					row.put("Question", question.m_text);
					investor.m_asked.add(question.m_id);
				}
				investor.m_nextQuestion++;
			}
		}
		reply.add("SignInRecommendation").put("Value", recommendation);
		reply.add("EnrollmentStatus").put("Value", enrollment);
	}

	void validateQuestionAnswer(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "ValidateQuestionAnswerRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorID"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "ValidateQuestionAnswer");
		pkg.put("EnrollmentStatus", "EnrollmentStatus");
		if (investor.m_stage != Investor.Stage.CHALLENGED || !Wire.text(call, pkgIn, "SessionID").equals(investor.m_sessionId)
				|| !Wire.text(call, pkgIn, "TransactionID").equals(investor.m_transactionId))
		{
			pkg.put("IsValid", Wire.bool(false));
			pkg.put("ErrorResult", "ErrorResult");
			Wire.unlinkedError(reply, "Error", "Your sign-in has expired. Please enter your username again.");
			return;
		}

		boolean valid = false;
		if (Investor.ENROLLED.equals(investor.m_enrollment))
		{
			Map<String, String> answers = new HashMap<String, String>();
			for (Map<String, String> row : call.rows("SecurityQuestionAnswer"))
			{
				answers.put(row.get("ID"), row.get("Answer"));
			}
			valid = answers.size() == investor.m_asked.size();
			for (String id : investor.m_asked)
			{
				valid &= matches(investor.question(id).m_answer, answers.get(id));
			}
			if (valid)
			{
				investor.m_challengeFailures = 0;
				investor.m_stage = Investor.Stage.PASSWORD;
			}
			else if (++investor.m_challengeFailures >= Investor.CHALLENGE_TRIES)
			{
				investor.m_enrollment = Investor.LOCKED;
				investor.m_stage = Investor.Stage.NONE;
			}
		}
		pkg.put("IsValid", Wire.bool(valid));
		reply.add("EnrollmentStatus").put("Value", investor.m_enrollment);
	}

	/** Answers match without regard to case and to spaces around and between words. */
	private static boolean matches(String expected, String given)
	{
		return given != null && normalize(expected).equals(normalize(given));
	}

	private static String normalize(String text)
	{
		return text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.US);
	}

	void getSecurityImageAndPhrase(VrpcCall call, VrpcReply reply)
	{
		Investor investor = m_desk.investor(Wire.text(call, "GetSecurityImageAndPhraseRequestPackage", "InvestorId"));
		if (investor == null || investor.m_stage != Investor.Stage.PASSWORD)
		{
			Wire.fault(reply, "The sign-in has not reached the password step.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetSecurityImageAndPhrase");
		pkg.put("Image", Base64.getEncoder().encodeToString(Pictures.scene(investor.m_picture)));
		pkg.put("Phrase", investor.m_phrase);
	}

	void getInvalidUserSecurityImageAndPhrase(VrpcCall call, VrpcReply reply)
	{
		String userName = Wire.text(call, "GetInvalidUserSecurityImageAndPhraseRequestPackage", "UserName");
		Map<String, String> pkg = Wire.envelope(reply, "GetInvalidUserSecurityImageAndPhrase");
		pkg.put("Image", Base64.getEncoder().encodeToString(Pictures.scene(Pictures.decoyScene(userName))));
		pkg.put("Phrase", Pictures.decoyPhrase(userName));
	}

	void userServices(VrpcCall call, VrpcReply reply)
	{
		reply.add("UserServicesResponse").put("UserServicesResponse", "_");
		reply.add("UserServicesResponseBody").put("Responses", "MobileResponseList");
		reply.add("MobileResponseList").put("Response", "AuthenticateUserMobileResponse");
		reply.add("MobileResponseList").put("Response", "GetAccountsMobileResponse");
		reply.add("AuthenticateUserMobileResponse").put("AuthenticateUserResponsePackage", "AuthenticateUserResponsePackage");
		Map<String, String> auth = reply.add("AuthenticateUserResponsePackage");
		auth.put("AuthenticationReturnCode", "AuthenticationReturnCode");

		Investor investor = m_desk.investor(Wire.text(call, "AuthenticateUserRequestPackage", "InvestorId"));
		String password = call.value("AuthenticateUserRequestPackage", "Password");
		String error = null;
		if (investor == null || investor.m_stage != Investor.Stage.PASSWORD)
		{
			error = investor == null ? "The username or password you entered is incorrect."
					: "Your sign-in has expired. Please enter your username again.";
		}
		else if (!Investor.ENROLLED.equals(investor.m_enrollment))
		{
			error = "Your account is locked. Please call us to unlock it.";
		}
		else if (investor.m_temporaryPassword)
		{
			error = "You have a temporary password. Please choose a new password on our web site first.";
		}
		else if (!investor.m_password.equals(password))
		{
			error = "The username or password you entered is incorrect.";
			if (++investor.m_passwordFailures >= Investor.PASSWORD_TRIES)
			{
				investor.m_enrollment = Investor.LOCKED;
				investor.m_stage = Investor.Stage.NONE;
				error = "Your account is locked after too many tries. Please call us to unlock it.";
			}
		}
		if (error != null)
		{
			auth.put("ErrorResult", "ErrorResult");
			reply.add("AuthenticationReturnCode").put("Value", "Failure");
			Wire.unlinkedError(reply, "Error", error);
			return;
		}

		investor.m_passwordFailures = 0;
		investor.m_stage = Investor.Stage.SIGNED_IN;
		auth.put("Investor", Long.toString(investor.m_id));
		reply.add("AuthenticationReturnCode").put("Value", "Success");
		reply.add("GetAccountsMobileResponse").put("GetAccountsResponsePackage", "GetAccountsResponsePackage");
		reply.add("GetAccountsResponsePackage").put("Accounts", "AccountList");
		AccountCalls.accountRows(m_desk, investor, reply);
	}

	void getInvestorAgreementStatus(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "GetInvestorAgreementStatusRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorID"));
		Long major = Wire.number(call, pkgIn, "AgreementMajorVersion");
		Long minor = Wire.number(call, pkgIn, "AgreementMinorVersion");
		if (investor == null || major == null || minor == null)
		{
			Wire.fault(reply, "Unknown investor or agreement version.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetInvestorAgreementStatus");
		pkg.put("IsCurrentAgreementOnRecord", Wire.bool(investor.m_agreement >= major.longValue() * 1000 + minor.longValue()));
	}

	void updateAgreementStatus(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "UpdateAgreementStatusRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorID"));
		Long major = Wire.number(call, pkgIn, "AgreementMajorVersion");
		Long minor = Wire.number(call, pkgIn, "AgreementMinorVersion");
		if (investor == null || major == null || minor == null)
		{
			Wire.fault(reply, "Unknown investor or agreement version.");
			return;
		}
		investor.m_agreement = Math.max(investor.m_agreement, (int) (major.longValue() * 1000 + minor.longValue()));
		Wire.envelope(reply, "UpdateAgreementStatus");
	}

	void updateDeviceRegistration(VrpcCall call, VrpcReply reply)
	{
		Investor investor = m_desk.investor(Wire.text(call, "UpdateDeviceRegistrationRequestPackage", "InvestorId"));
		if (investor == null || investor.m_stage != Investor.Stage.SIGNED_IN)
		{
			Wire.fault(reply, "Devices are registered after signing in.");
			return;
		}
		String cookie = Wire.text(call, "DeviceTokenData", "DeviceTokenCookie");
		if (cookie.length() == 0)
		{
			cookie = "DTC-" + UUID.randomUUID();
		}
		if ("Unbind".equals(Wire.text(call, "DeviceRegistrationType", "Value")))
		{
			investor.m_devices.remove(cookie);
		}
		else
		{
			investor.m_devices.add(cookie);
		}
		Wire.envelope(reply, "UpdateDeviceRegistration").put("DeviceTokenData", "DeviceTokenData");
		reply.add("DeviceTokenData").put("DeviceTokenCookie", cookie);
	}
}
