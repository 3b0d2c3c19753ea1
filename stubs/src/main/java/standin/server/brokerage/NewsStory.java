// Stand-in for the brokerage's server (which can't be had): a market news story.
package standin.server.brokerage;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A story: headline, time, byline and paragraphs. A paragraph is a list of text parts, each a text
 * and, when it names a company, that company's symbol.
 */
final class NewsStory
{
	final String m_guid;
	final String m_headline;
	final ZonedDateTime m_published;
	final String m_author;
	final String m_organization;
	final List<List<String[]>> m_paragraphs = new ArrayList<List<String[]>>();

	NewsStory(String guid, String headline, ZonedDateTime published, String author, String organization)
	{
		m_guid = guid;
		m_headline = headline;
		m_published = published;
		m_author = author;
		m_organization = organization;
	}

	/**
	 * Adds a paragraph from alternating parts: text, symbol, text, symbol… (a null symbol for text
	 * that names no company).
	 */
	NewsStory paragraph(String... parts)
	{
		List<String[]> paragraph = new ArrayList<String[]>();
		for (int i = 0; i < parts.length; i += 2)
		{
			paragraph.add(new String[] { parts[i], i + 1 < parts.length ? parts[i + 1] : null });
		}
		m_paragraphs.add(paragraph);
		return this;
	}

	/** The symbols the story names. */
	Set<String> symbols()
	{
		Set<String> symbols = new LinkedHashSet<String>();
		for (List<String[]> paragraph : m_paragraphs)
		{
			for (String[] part : paragraph)
			{
				if (part[1] != null)
				{
					symbols.add(part[1]);
				}
			}
		}
		return symbols;
	}
}
