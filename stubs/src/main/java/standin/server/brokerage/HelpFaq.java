// Stand-in for the brokerage's server (which can't be had): a help question and its answer.
package standin.server.brokerage;

/** One FAQ: its code, title and body. */
final class HelpFaq
{
	final String m_code;
	final String m_title;
	final String m_body;

	HelpFaq(String code, String title, String body)
	{
		m_code = code;
		m_title = title;
		m_body = body;
	}
}
