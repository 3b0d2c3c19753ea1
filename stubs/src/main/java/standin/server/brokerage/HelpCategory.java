// Stand-in for the brokerage's server (which can't be had): a category of help questions.
package standin.server.brokerage;

import java.util.Arrays;
import java.util.List;

/** A help category; a hidden one holds the FAQs the app links to but does not list. */
final class HelpCategory
{
	final String m_code;
	final String m_title;
	final boolean m_hidden;
	final List<HelpFaq> m_faqs;

	HelpCategory(String code, String title, boolean hidden, HelpFaq... faqs)
	{
		m_code = code;
		m_title = title;
		m_hidden = hidden;
		m_faqs = Arrays.asList(faqs);
	}
}
