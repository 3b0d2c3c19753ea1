package com.telrebex.application.toolkit.ui.richtext;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IRichLabelControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The text of a rich label: a small markup, laid out in lines that wrap at the label's width,
 * drawn with a style per tag, and tappable where a registered tag (a link) is.
 * <p>
 * The markup: text with tags {@code <name attributes>...</name>} and {@code <name/>}. The
 * entities {@code &amp; &lt; &gt; &quot; &apos; &nbsp;} stand for their characters, and runs of
 * white space count as one space. {@code <p/>}, {@code <br/>}, {@code </p>} and a {@code <p>} not
 * at the start of a line end the line. Any other tag draws its text in the TagStyle added for its
 * name (addStyle); a value the style leaves unset comes from the enclosing tag, and text outside
 * any tag uses the style of "x" and then the document's font and colour. The tag "a" and the tags
 * given to registerTag are links: the user can select their text, which is reported as the tag,
 * the href attribute (or all attributes) and the link's text.
 * <p>
 * Text is measured through the platform label (IRichLabelControl.size), which also draws the
 * document and reports selections.
 */
public class RichTextDocument
{
	/** The style name of text outside any tag. */
	public static final String ROOT_TAG = "x";

	/** Measuring modes of IRichLabelControl.size: one line, or wrapped at the given width. */
	private static final int MODE_SINGLE_LINE = 0;
	private static final int MODE_WRAP = 4;
	private static final int UNBOUNDED = 100000;

	private final IRichLabelControl m_peer;

	private String m_text = "";
	private ApplicationFont m_font;
	private ApplicationColor m_foreColor;
	private final HashMap<String, TagStyle> m_styles = new HashMap<String, TagStyle>();
	private final HashSet<String> m_registeredTags = new HashSet<String>();
	private int m_numberOfLines;
	private int m_vgap;

	private int m_x;
	private int m_y;
	private int m_width;
	private int m_height;

	/** Parse result: the runs of text in order, and the elements. */
	private ArrayList<Run> m_runs = new ArrayList<Run>();
	private ArrayList<RichTextElement> m_elements = new ArrayList<RichTextElement>();
	/** Layout result: the lines at m_layoutWidth. */
	private ArrayList<Line> m_lines = new ArrayList<Line>();
	private int m_layoutWidth = -1;

	private boolean m_needsRecalc = true;
	private boolean m_needsLayout = true;

	private RichTextElement m_highlighted;

	/** Measured widths and line heights, per font. */
	private final HashMap<ApplicationFont, HashMap<String, Integer>> m_widths = new HashMap<ApplicationFont, HashMap<String, Integer>>();
	private final HashMap<ApplicationFont, Integer> m_heights = new HashMap<ApplicationFont, Integer>();

	/**
	 * @param peer the platform label that measures, draws and reports selections
	 */
	public RichTextDocument(final IRichLabelControl peer)
	{
		m_peer = peer;
		m_registeredTags.add("a");
	}

	// ---------------------------------------------------------------------------------------------
	// Content and styles

	public String getText()
	{
		return m_text;
	}

	/**
	 * @param text the marked-up text; null is taken as empty
	 */
	public void setText(final String text)
	{
		m_text = text == null ? "" : text;
		m_highlighted = null;
		setNeedsRecalc(true);
	}

	/**
	 * @param font the font of text no style gives a font to
	 */
	public void setFont(final ApplicationFont font)
	{
		m_font = font;
		setNeedsRecalc(true);
	}

	/**
	 * @param color the colour of text no style gives a colour to
	 */
	public void setForeColor(final ApplicationColor color)
	{
		m_foreColor = color;
		setNeedsRecalc(true);
	}

	/**
	 * @param tag a tag name, or "x" for text outside any tag
	 * @param style how its text is drawn
	 */
	public void addStyle(final String tag, final TagStyle style)
	{
		m_styles.put(tag.toLowerCase(), style);
		setNeedsRecalc(true);
	}

	/**
	 * Makes a tag a link: its text can be selected.
	 */
	public void registerTag(final String tag)
	{
		m_registeredTags.add(tag.toLowerCase());
		setNeedsRecalc(true);
	}

	/**
	 * @param lines the most lines shown; 0 for no limit
	 */
	public void setNumberOfLines(final int lines)
	{
		m_numberOfLines = Math.max(0, lines);
		setNeedsLayout(true);
	}

	/**
	 * @param gap pixels between lines
	 */
	public void setVGap(final int gap)
	{
		m_vgap = gap;
		setNeedsLayout(true);
	}

	/**
	 * @param needsRecalc true to parse and measure the text again before it is next laid out
	 */
	public void setNeedsRecalc(final boolean needsRecalc)
	{
		m_needsRecalc = needsRecalc;
		if (needsRecalc)
		{
			m_needsLayout = true;
		}
	}

	/**
	 * @param needsLayout true to break the text into lines again before it is next drawn
	 */
	public void setNeedsLayout(final boolean needsLayout)
	{
		m_needsLayout = needsLayout;
	}

	/**
	 * The platform label's bounds; the text wraps at its width.
	 */
	public void setSize(final int x, final int y, final int width, final int height)
	{
		if (width != m_width)
		{
			m_needsLayout = true;
		}
		m_x = x;
		m_y = y;
		m_width = width;
		m_height = height;
	}

	/**
	 * @param width the width the text wraps at
	 * @return the height of the lines shown (at most getNumberOfLines), gaps included
	 */
	public int getPreferedHeight(final int width)
	{
		layout(width);
		int count = shownLines();
		int height = 0;
		for (int i = 0; i < count; i++)
		{
			height += m_lines.get(i).m_height;
		}
		if (count > 1)
		{
			height += m_vgap * (count - 1);
		}
		return height;
	}

	// ---------------------------------------------------------------------------------------------
	// Selection

	/**
	 * @param x horizontal position in the label
	 * @param y vertical position in the label
	 * @return the element drawn there (the link, when the text there is in one), or null
	 */
	public RichTextElement hitTest(final int x, final int y)
	{
		layout(m_width);
		int count = shownLines();
		for (int i = 0; i < count; i++)
		{
			Line line = m_lines.get(i);
			if (y < line.m_y || y >= line.m_y + line.m_height)
			{
				continue;
			}
			for (int j = 0; j < line.m_fragments.size(); j++)
			{
				Fragment fragment = line.m_fragments.get(j);
				if (x >= fragment.m_x && x < fragment.m_x + fragment.m_width)
				{
					return fragment.m_run.m_element;
				}
			}
		}
		return null;
	}

	/**
	 * Draws an element in its selected colour; null removes the highlight. The areas that change
	 * are repainted.
	 */
	public void highlight(final RichTextElement element)
	{
		if (element == m_highlighted)
		{
			return;
		}
		RichTextElement previous = m_highlighted;
		m_highlighted = element;
		invalidate(previous);
		invalidate(element);
	}

	public RichTextElement getHighlighted()
	{
		return m_highlighted;
	}

	/**
	 * Reports the selection of an element through the platform label: its tag, its params (href)
	 * and its text. Elements of tags that are not registered are not reported.
	 */
	public void fireSelection(final RichTextElement element)
	{
		if (element != null && element.isRegistered())
		{
			m_peer.onSelection(element.getTag(), element.getParams(), element.getText());
		}
	}

	private void invalidate(final RichTextElement element)
	{
		int[] bounds = element == null ? null : element.getBounds();
		if (bounds != null)
		{
			m_peer.invalidateRect(bounds[0], bounds[1], bounds[2], bounds[3]);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Drawing

	/**
	 * Draws the lines shown, with their top left at x, y.
	 */
	public void draw(final IGraphics graphics, final int x, final int y, final int width, final int height)
	{
		layout(width);
		ApplicationFont initialFont = graphics.getFont();
		int count = shownLines();
		for (int i = 0; i < count; i++)
		{
			Line line = m_lines.get(i);
			for (int j = 0; j < line.m_fragments.size(); j++)
			{
				Fragment fragment = line.m_fragments.get(j);
				Run run = fragment.m_run;
				ApplicationColor color = run.m_foreColor;
				if (m_highlighted != null && run.m_element == m_highlighted && run.m_selectedForeColor != null)
				{
					color = run.m_selectedForeColor;
				}
				// Text no style gives a font to keeps the font the graphics came with.
				graphics.setFont(run.m_font != null ? run.m_font : initialFont);
				if (color != null)
				{
					graphics.setColor(color);
				}
				// Text of a smaller font sits on the bottom of the line.
				graphics.drawString(fragment.m_text, x + fragment.m_x, y + line.m_y + line.m_height - run.m_height);
			}
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Parsing

	/**
	 * Parses the text into runs and elements, if it changed.
	 */
	private void recalc()
	{
		if (!m_needsRecalc)
		{
			return;
		}
		m_needsRecalc = false;
		m_needsLayout = true;
		m_widths.clear();
		m_heights.clear();
		m_peer.started();
		String error = parse(m_text);
		if (error != null)
		{
			m_peer.error(error);
		}
		m_peer.done();
	}

	/**
	 * @return a description of the first markup error, or null; the text is parsed as well as it
	 *         can be either way
	 */
	private String parse(final String text)
	{
		m_runs = new ArrayList<Run>();
		m_elements = new ArrayList<RichTextElement>();
		String error = null;

		ArrayList<Open> stack = new ArrayList<Open>();
		RichTextElement root = new RichTextElement(ROOT_TAG, null, null, false);
		m_elements.add(root);
		stack.add(new Open(ROOT_TAG, root, m_styles.get(ROOT_TAG)));

		StringBuffer pending = new StringBuffer();
		boolean lineStart = true;
		int i = 0;
		int length = text.length();
		while (i < length)
		{
			char c = text.charAt(i);
			int end = c == '<' ? text.indexOf('>', i) : -1;
			boolean tag = end > i + 1 && (Character.isLetter(text.charAt(i + 1)) || text.charAt(i + 1) == '/');
			if (!tag)
			{
				pending.append(c);
				i++;
				continue;
			}

			lineStart = flush(pending, stack, lineStart);

			String body = text.substring(i + 1, end).trim();
			i = end + 1;
			boolean closing = body.startsWith("/");
			boolean empty = body.endsWith("/");
			if (closing)
			{
				body = body.substring(1).trim();
			}
			if (empty)
			{
				body = body.substring(0, body.length() - 1).trim();
			}
			int space = 0;
			while (space < body.length() && !Character.isWhitespace(body.charAt(space)))
			{
				space++;
			}
			String name = body.substring(0, space).toLowerCase();
			String attributes = body.substring(space);

			if (name.equals("br") || (name.equals("p") && empty))
			{
				addBreak(stack);
				lineStart = true;
				continue;
			}
			if (name.equals("p") && (closing || !lineStart))
			{
				addBreak(stack);
				lineStart = true;
			}

			if (closing)
			{
				int index = stack.size() - 1;
				while (index > 0 && !stack.get(index).m_tag.equals(name))
				{
					index--;
				}
				if (index == 0)
				{
					if (error == null)
					{
						error = "Unexpected </" + name + ">";
					}
				}
				else
				{
					// Tags left open inside the closed one end with it.
					while (stack.size() > index)
					{
						stack.remove(stack.size() - 1);
					}
				}
			}
			else if (!empty)
			{
				Open parent = stack.get(stack.size() - 1);
				RichTextElement element = new RichTextElement(name, attributes, parent.m_element, m_registeredTags.contains(name));
				m_elements.add(element);
				stack.add(new Open(name, element, m_styles.get(name)));
			}
		}
		flush(pending, stack, lineStart);
		if (stack.size() > 1 && error == null)
		{
			error = "Unclosed <" + stack.get(stack.size() - 1).m_tag + ">";
		}
		return error;
	}

	/**
	 * Adds the pending text as a run in the current style.
	 * @return whether the line is still at its start
	 */
	private boolean flush(final StringBuffer pending, final ArrayList<Open> stack, final boolean lineStart)
	{
		if (pending.length() == 0)
		{
			return lineStart;
		}
		String text = collapse(decodeEntities(pending.toString()));
		pending.setLength(0);
		if (lineStart)
		{
			text = trimLeading(text);
		}
		if (text.length() == 0)
		{
			return lineStart;
		}
		Run run = styled(stack, text, false);
		m_runs.add(run);
		// The text belongs to the innermost tag and to every tag around it.
		stack.get(stack.size() - 1).m_element.appendText(text);
		return false;
	}

	private void addBreak(final ArrayList<Open> stack)
	{
		m_runs.add(styled(stack, "", true));
	}

	/**
	 * @return a run with the style of the innermost open tags: each value from the innermost tag
	 *         that sets it, then the root style, then the document
	 */
	private Run styled(final ArrayList<Open> stack, final String text, final boolean lineBreak)
	{
		ApplicationFont font = null;
		ApplicationColor color = null;
		ApplicationColor selectedColor = null;
		RichTextElement element = null;
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			Open open = stack.get(i);
			if (open.m_style != null)
			{
				if (font == null)
				{
					font = open.m_style.getFont();
				}
				if (color == null)
				{
					color = open.m_style.getForeColor();
				}
				if (selectedColor == null)
				{
					selectedColor = open.m_style.getSelectedForeColor();
				}
			}
			if (element == null && open.m_element.isRegistered())
			{
				element = open.m_element;
			}
		}
		Run run = new Run();
		run.m_text = text;
		run.m_lineBreak = lineBreak;
		run.m_font = font != null ? font : m_font;
		run.m_foreColor = color != null ? color : m_foreColor;
		run.m_selectedForeColor = selectedColor;
		run.m_element = element != null ? element : stack.get(stack.size() - 1).m_element;
		return run;
	}

	/**
	 * Replaces the entities &amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos; &amp;nbsp; and
	 * numeric ones by their characters; anything else is left as it is.
	 */
	static String decodeEntities(final String text)
	{
		if (text.indexOf('&') < 0)
		{
			return text;
		}
		StringBuffer out = new StringBuffer(text.length());
		int i = 0;
		while (i < text.length())
		{
			char c = text.charAt(i);
			int semicolon = c == '&' ? text.indexOf(';', i) : -1;
			if (semicolon > i + 1 && semicolon - i <= 8)
			{
				String name = text.substring(i + 1, semicolon);
				String value = null;
				if (name.equals("amp"))
				{
					value = "&";
				}
				else if (name.equals("lt"))
				{
					value = "<";
				}
				else if (name.equals("gt"))
				{
					value = ">";
				}
				else if (name.equals("quot"))
				{
					value = "\"";
				}
				else if (name.equals("apos"))
				{
					value = "'";
				}
				else if (name.equals("nbsp"))
				{
					value = "\u00a0";
				}
				else if (name.startsWith("#"))
				{
					try
					{
						int code = name.startsWith("#x") || name.startsWith("#X") ? Integer.parseInt(name.substring(2), 16)
								: Integer.parseInt(name.substring(1));
						value = new String(Character.toChars(code));
					}
					catch (IllegalArgumentException e)
					{
						value = null;
					}
				}
				if (value != null)
				{
					out.append(value);
					i = semicolon + 1;
					continue;
				}
			}
			out.append(c);
			i++;
		}
		return out.toString();
	}

	/**
	 * @return the text with every run of white space (except no-break spaces) made one space
	 */
	private static String collapse(final String text)
	{
		StringBuffer out = new StringBuffer(text.length());
		boolean space = false;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (Character.isWhitespace(c) && c != '\u00a0')
			{
				if (!space)
				{
					out.append(' ');
				}
				space = true;
			}
			else
			{
				out.append(c);
				space = false;
			}
		}
		return out.toString();
	}

	private static String trimLeading(final String text)
	{
		int start = 0;
		while (start < text.length() && text.charAt(start) == ' ')
		{
			start++;
		}
		return text.substring(start);
	}

	// ---------------------------------------------------------------------------------------------
	// Layout

	/**
	 * @return the number of lines shown
	 */
	private int shownLines()
	{
		int count = m_lines.size();
		return (m_numberOfLines > 0 && count > m_numberOfLines) ? m_numberOfLines : count;
	}

	/**
	 * Breaks the runs into lines no wider than the width, at spaces (and inside a word longer than
	 * a line), if the text or the width changed.
	 */
	private void layout(final int width)
	{
		recalc();
		if (!m_needsLayout && width == m_layoutWidth)
		{
			return;
		}
		m_needsLayout = false;
		m_layoutWidth = width;
		m_lines = new ArrayList<Line>();
		for (int i = 0; i < m_elements.size(); i++)
		{
			m_elements.get(i).clearBoxes();
		}

		Line line = new Line();
		for (int i = 0; i < m_runs.size(); i++)
		{
			Run run = m_runs.get(i);
			run.m_height = lineHeight(run.m_font);
			if (run.m_lineBreak)
			{
				line.m_height = Math.max(line.m_height, run.m_height);
				line = nextLine(line);
				continue;
			}
			String text = run.m_text;
			int start = 0;
			while (start < text.length())
			{
				// The next piece: a word with the space after it.
				int end = text.indexOf(' ', start);
				end = end < 0 ? text.length() : end + 1;
				String piece = text.substring(start, end);
				start = end;

				if (line.m_fragments.isEmpty())
				{
					piece = trimLeading(piece);
					if (piece.length() == 0)
					{
						continue;
					}
				}
				int trimmedWidth = width(run.m_font, piece.trim());
				if (!line.m_fragments.isEmpty() && line.m_width + trimmedWidth > width)
				{
					line = nextLine(line);
					piece = trimLeading(piece);
					if (piece.length() == 0)
					{
						continue;
					}
					trimmedWidth = width(run.m_font, piece.trim());
				}
				// A word longer than a whole line is cut where the line ends.
				while (trimmedWidth > width && piece.trim().length() > 1)
				{
					int fit = 1;
					while (fit < piece.length() && width(run.m_font, piece.substring(0, fit + 1)) <= width)
					{
						fit++;
					}
					place(line, run, piece.substring(0, fit));
					line = nextLine(line);
					piece = piece.substring(fit);
					trimmedWidth = width(run.m_font, piece.trim());
				}
				place(line, run, piece);
			}
		}
		if (!line.m_fragments.isEmpty())
		{
			m_lines.add(line);
		}

		// Positions of the lines, and the boxes of the elements for hit tests.
		int y = 0;
		for (int i = 0; i < m_lines.size(); i++)
		{
			Line done = m_lines.get(i);
			done.m_y = y;
			for (int j = 0; j < done.m_fragments.size(); j++)
			{
				Fragment fragment = done.m_fragments.get(j);
				fragment.m_run.m_element.addBox(fragment.m_x, y, fragment.m_width, done.m_height);
			}
			y += done.m_height + m_vgap;
		}
	}

	/**
	 * Appends text of a run to the line, joining it to the line's last fragment when that is of
	 * the same run.
	 */
	private void place(final Line line, final Run run, final String text)
	{
		if (text.length() == 0)
		{
			return;
		}
		Fragment last = line.m_fragments.isEmpty() ? null : line.m_fragments.get(line.m_fragments.size() - 1);
		if (last != null && last.m_run == run)
		{
			last.m_text = last.m_text + text;
			last.m_width = width(run.m_font, last.m_text);
			line.m_width = last.m_x + last.m_width;
		}
		else
		{
			Fragment fragment = new Fragment();
			fragment.m_run = run;
			fragment.m_text = text;
			fragment.m_x = line.m_width;
			fragment.m_width = width(run.m_font, text);
			line.m_fragments.add(fragment);
			line.m_width += fragment.m_width;
		}
		line.m_height = Math.max(line.m_height, run.m_height);
	}

	/**
	 * Ends a line (dropping its trailing space from the width) and starts the next.
	 */
	private Line nextLine(final Line line)
	{
		if (!line.m_fragments.isEmpty())
		{
			Fragment last = line.m_fragments.get(line.m_fragments.size() - 1);
			if (last.m_text.endsWith(" "))
			{
				last.m_text = last.m_text.substring(0, last.m_text.length() - 1);
				last.m_width = width(last.m_run.m_font, last.m_text);
				line.m_width = last.m_x + last.m_width;
			}
		}
		m_lines.add(line);
		return new Line();
	}

	private int width(final ApplicationFont font, final String text)
	{
		if (text.length() == 0)
		{
			return 0;
		}
		HashMap<String, Integer> widths = m_widths.get(font);
		if (widths == null)
		{
			widths = new HashMap<String, Integer>();
			m_widths.put(font, widths);
		}
		Integer width = widths.get(text);
		if (width == null)
		{
			// Wrapped at an unbounded width, so the whole text is measured on one line.
			width = Integer.valueOf(m_peer.size(text, font, MODE_WRAP, UNBOUNDED).m_width);
			widths.put(text, width);
		}
		return width.intValue();
	}

	private int lineHeight(final ApplicationFont font)
	{
		Integer height = m_heights.get(font);
		if (height == null)
		{
			height = Integer.valueOf(m_peer.size("Xg", font, MODE_SINGLE_LINE, UNBOUNDED).m_height);
			m_heights.put(font, height);
		}
		return height.intValue();
	}

	// ---------------------------------------------------------------------------------------------

	/** An open tag while parsing. */
	private static final class Open
	{
		final String m_tag;
		final RichTextElement m_element;
		final TagStyle m_style;

		Open(final String tag, final RichTextElement element, final TagStyle style)
		{
			m_tag = tag;
			m_element = element;
			m_style = style;
		}
	}

	/** Text of one style, or a line break. */
	private static final class Run
	{
		String m_text;
		boolean m_lineBreak;
		ApplicationFont m_font;
		ApplicationColor m_foreColor;
		ApplicationColor m_selectedForeColor;
		RichTextElement m_element;
		int m_height;
	}

	/** Part of a run on one line. */
	private static final class Fragment
	{
		Run m_run;
		String m_text;
		int m_x;
		int m_width;
	}

	private static final class Line
	{
		final ArrayList<Fragment> m_fragments = new ArrayList<Fragment>();
		int m_y;
		int m_width;
		int m_height;
	}
}
