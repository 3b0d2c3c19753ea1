/*
 * Loads a localized string table from a ".config" resource and looks strings up by a path of name
 * parts. initialize tries the platform locale as language_country_variant, then language_country,
 * then language, then the default language, and falls back to an empty element. getString walks
 * nested "nodes" along the leading parts, takes the deepest "strings" entry for the last part, and
 * formats it with any arguments. An error bundle returns null for a missing string instead of
 * logging it and returning the quoted name.
 */
package com.telrebex.clientvdsc.core.bl.strings;

import com.telrebex.clientvdsc.core.bl.datastream.DataStream;
import com.telrebex.common.core.bl.config.ConfigElement;
import com.telrebex.common.core.bl.config.ConfigException;
import com.telrebex.common.core.bl.config.Element;
import com.telrebex.common.toolkit.bl.ILocale;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

public class StringsBundle {

    private static final String EXT = ".config";

    private ConfigElement m_root;

    /**
     * Passed to DataStream with each candidate file name.
     */
    private final Object m_source;

    private final String m_prefix;

    private final boolean m_isErrorBundle;

    public StringsBundle(Object source) {
        this(source, null, false);
    }

    public StringsBundle(Object source, String prefix, boolean isErrorBundle) {
        m_source = source;
        m_prefix = prefix;
        m_isErrorBundle = isErrorBundle;
    }

    private ConfigElement getRoot(String name)
            throws StringsBundleException {
        ConfigElement root;
        // E.g. a null prefix and name "fr_CA" give "fr_CA.config".
        String filename = m_prefix == null ? name + EXT : m_prefix + name + EXT;
        try {
            DataStream ds = new DataStream(m_source, filename);
            Element root2 = Element.getRoot(ds);
            root = root2.getRequiredElement("strings_bundle");

        } catch (InputNotFoundException e) {
            // A missing file is only reported; null lets initialize try the next candidate.
            if (m_isErrorBundle) {
                Platform.println("ErrorBundle \""
                        + filename + "\" not found!");
            } else {
                Platform.println(ErrorCodes.getMessage(17301507,
                        filename));
            }
            root = null;
        } catch (IOException e) {
            // Read or parse failures throw with the file name, which ends the fallback chain.
            throw new StringsBundleException(17301508,
                    filename, e);
        } catch (ConfigException e) {
            throw new StringsBundleException(17301508,
                    filename, e);
        } catch (Throwable e) {
            throw new StringsBundleException(e);
        }
        return root;
    }

    public void initialize(String defaultLang)
            throws StringsBundleException {
        m_root = null;

        // Try language_country_variant, then language_country, then language.
        ILocale locale = StringsPlatformRegistry.getPlatform().getLocale();
        if (locale != null) {
            String lang = locale.getLanguage();
            String country = locale.getCountry();
            String variant = locale.getVariant();

            String langC = null;
            // Example: locale fr, CA, no variant gives "fr_CA" and no variant name, so
            // fr_CA.config is tried, then fr.config. The variant is appended only when a country
            // exists.
            if (country != null && country.length() > 0) {
                langC = lang + "_"
                        + country;
            }

            String langCV = null;
            if (langC != null && variant != null && variant.length() > 0) {
                langCV = langC + "_"
                        + variant;
            }

            if (langCV != null) {
                m_root = getRoot(langCV);
            }
            if (m_root == null && langC != null) {
                m_root = getRoot(langC);
            }
            if (m_root == null) {
                m_root = getRoot(lang);
            }
        }

        // Used when no locale file was found or there is no locale; non-error bundles print a
        // notice.
        if (m_root == null && defaultLang != null) {
            m_root = getRoot(defaultLang);
            if (m_root != null) {
                if (!m_isErrorBundle) {
                    Platform.println(ErrorCodes.getMessage(17301505,
                            defaultLang));
                }
            }
        }

        if (m_root == null) {
            // An empty element makes every lookup miss rather than fail.
            m_root = new Element();
        }
    }

    // Looks up the last name part in this node's strings, then descends along the
    // leading parts through "nodes"; a match in a deeper node overrides the current one.
    private static String getString(ConfigElement root, String name[],
                                    int i, int len, String def) {
        // Example: for {"a","b","c"} the key "c" is tried in root strings, then under nodes/a,
        // then nodes/a/nodes/b; the deepest match wins, and an element without a value yields "".
        ConfigElement strings = root.getElement("strings");
        if (strings != null) {
            ConfigElement elem = strings.getElement(name[len]);
            if (elem != null) {
                String value = elem.getValue();
                def = value != null ? value : "";
            }
        }
        if (i < len) {
            ConfigElement nodes = root.getElement("nodes");
            if (nodes != null) {
                root = nodes.getElement(name[i]);
                if (root != null) {
                    return getString(root, name, ++i, len, def);
                }
            }
        }
        return def;
    }

    private String name2string(String name[]) {
        StringBuffer sb = new StringBuffer();
        sb.append('"');
        for (int i = 0; i < name.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(name[i]);

        }
        sb.append('"');
        return sb.toString();
    }

    public String getString(String name[], Object[] args)
            throws StringsBundleException {
        if (name == null) {
            throw new StringsBundleException(17301510);
        }
        int len = name.length;
        if (len == 0) {
            throw new StringsBundleException(17301506);
        }
        String s = null;
        if (m_root != null) {
            s = getString(m_root, name, 0, len - 1, null);
        }
        // A normal bundle logs the missing path and returns it quoted, e.g. "a,b".
        if (s == null) {
            if (!m_isErrorBundle) {
                Platform.println(ErrorCodes.getMessage(17301509,
                        name2string(name)), false);
                s = name2string(name);
            }
        } else if (args != null && args.length != 0) {
            s = Platform.createMessageFormat(s).format(args);
        }
        return s;
    }

    public String getString(String name, Object[] args)
            throws StringsBundleException {
        // A one-part path searches only the root's "strings" element.
        return getString(new String[]{name}, args);
    }

}
