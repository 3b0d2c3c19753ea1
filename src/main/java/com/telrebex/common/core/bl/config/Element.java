package com.telrebex.common.core.bl.config;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.telrebex.clientvdsc.core.bl.datastream.DataStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * The root of a configuration document. Documents are XML text (UTF-8): each XML element is an
 * element whose value is its trimmed text, e.g.
 * <pre>
 * &lt;strings_bundle&gt;
 *   &lt;strings&gt;
 *     &lt;messageClose&gt;Close&lt;/messageClose&gt;
 *   &lt;/strings&gt;
 * &lt;/strings_bundle&gt;
 * </pre>
 * The document element is the root's only child. XML attributes are not used.
 */
public class Element extends ConfigElement
{
    /**
     * An empty root: every lookup misses.
     */
    public Element()
    {
        super(null);
    }

    /**
     * Reads a whole document from the stream and closes the stream.
     *
     * @throws IOException if the stream cannot be read
     * @throws ConfigException if the text is not a well-formed document
     */
    public static Element getRoot(DataStream stream) throws IOException, ConfigException
    {
        byte[] data = stream.readAll();

        Element root = new Element();
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            factory.newSAXParser().parse(new ByteArrayInputStream(data), new Handler(root));
        }
        catch (SAXException e)
        {
            throw new ConfigException(ErrorCodes.ERR_CONFIGRESOURCE_INVALID_CONFIG, new Object[] { e.getMessage() }, e);
        }
        catch (ParserConfigurationException e)
        {
            throw new ConfigException(ErrorCodes.ERR_CONFIGRESOURCE_INVALID_CONFIG, new Object[] { e.getMessage() }, e);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e);
        }
        return root;
    }

    /**
     * Builds the elements as the parser reports them.
     */
    private static final class Handler extends DefaultHandler
    {
        private final ArrayList<ConfigElement> m_open = new ArrayList<ConfigElement>();
        private final ArrayList<StringBuilder> m_text = new ArrayList<StringBuilder>();

        Handler(Element root)
        {
            m_open.add(root);
            m_text.add(new StringBuilder());
        }

        public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
            ConfigElement element = new ConfigElement(qName);
            m_open.get(m_open.size() - 1).add(element);
            m_open.add(element);
            m_text.add(new StringBuilder());
        }

        public void characters(char[] ch, int start, int length)
        {
            m_text.get(m_text.size() - 1).append(ch, start, length);
        }

        public void endElement(String uri, String localName, String qName)
        {
            int last = m_open.size() - 1;
            String text = m_text.remove(last).toString().trim();
            m_open.remove(last).setValue(text.length() == 0 ? null : text);
        }

        /**
         * Documents refer to no outside entities; none is fetched.
         */
        public InputSource resolveEntity(String publicId, String systemId)
        {
            return new InputSource(new StringReader(""));
        }
    }
}
