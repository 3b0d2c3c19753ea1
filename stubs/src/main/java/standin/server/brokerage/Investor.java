// Stand-in for the brokerage's server (which can't be had): an investor with the credentials and
// sign-in state the sign-in calls decide on.
package standin.server.brokerage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An investor: user name, password, security questions, security picture and phrase, accounts,
 * linked bank accounts and watch lists, and where a sign-in stands.
 */
final class Investor
{
	/** How GetUserAuthenticationState treats an enrolled investor. */
	enum Rule
	{
		/** Straight to the security picture and password. */
		ALLOW,
		/** Two security questions first, unless the device was registered to the investor. */
		CHALLENGE
	}

	/** Where a sign-in stands. */
	enum Stage
	{
		NONE, CHALLENGED, PASSWORD, SIGNED_IN
	}

	static final String ENROLLED = "Enrolled";
	static final String NOT_ENROLLED = "NotEnrolled";
	static final String LOCKED = "Locked";

	/** Wrong answers in a row that lock the investor. */
	static final int CHALLENGE_TRIES = 3;
	/** Wrong passwords in a row that lock the investor. */
	static final int PASSWORD_TRIES = 5;
	/** Wrong SSN digits in a row after which a withdrawal signs the investor out. */
	static final int SSN_TRIES = 5;

	/** A security question. */
	static final class Question
	{
		final String m_id;
		final String m_text;
		final String m_answer;

		Question(String id, String text, String answer)
		{
			m_id = id;
			m_text = text;
			m_answer = answer;
		}
	}

	final long m_id;
	final String m_userName;
	final String m_password;
	final String m_firstName;
	final Rule m_rule;
	String m_enrollment;
	final boolean m_temporaryPassword;
	/** The security picture (one of Pictures.SCENES) and phrase. */
	final String m_picture;
	final String m_phrase;
	final String m_ssnLast4;
	final List<Question> m_questions = new ArrayList<Question>();
	final List<Account> m_accounts = new ArrayList<Account>();
	final List<BankAccount> m_banks = new ArrayList<BankAccount>();
	final List<WatchList> m_watchLists = new ArrayList<WatchList>();
	/** Device cookies registered ("Bind") to the investor. */
	final Set<String> m_devices = new HashSet<String>();
	/** The agreement version on record (major * 1000 + minor), -1 when none. */
	int m_agreement = -1;

	Stage m_stage = Stage.NONE;
	String m_sessionId;
	String m_transactionId;
	/** The ids of the two questions last asked. */
	final List<String> m_asked = new ArrayList<String>();
	int m_nextQuestion;
	int m_challengeFailures;
	int m_passwordFailures;
	int m_ssnFailures;
	/** Validated transfers by the workflow state handed back for submitting them. */
	final Map<String, TransferTicket> m_transferTickets = new HashMap<String, TransferTicket>();

	Investor(long id, String userName, String password, String firstName, Rule rule, String enrollment, boolean temporaryPassword, String picture, String phrase, String ssnLast4)
	{
		m_id = id;
		m_userName = userName;
		m_password = password;
		m_firstName = firstName;
		m_rule = rule;
		m_enrollment = enrollment;
		m_temporaryPassword = temporaryPassword;
		m_picture = picture;
		m_phrase = phrase;
		m_ssnLast4 = ssnLast4;
	}

	Investor question(String id, String text, String answer)
	{
		m_questions.add(new Question(id, text, answer));
		return this;
	}

	Question question(String id)
	{
		for (Question question : m_questions)
		{
			if (question.m_id.equals(id))
			{
				return question;
			}
		}
		return null;
	}

	WatchList watchList(String id)
	{
		for (WatchList list : m_watchLists)
		{
			if (list.m_id.equals(id))
			{
				return list;
			}
		}
		return null;
	}

	BankAccount bank(String number, String routing)
	{
		for (BankAccount bank : m_banks)
		{
			if (bank.m_number.equals(number) && (routing == null || routing.length() == 0 || bank.m_routing.equals(routing)))
			{
				return bank;
			}
		}
		return null;
	}
}
