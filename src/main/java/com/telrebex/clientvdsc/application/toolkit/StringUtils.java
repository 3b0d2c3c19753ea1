package com.telrebex.clientvdsc.application.toolkit;

import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.StringTools;

public class StringUtils {

    public static String escapeString(String s) {
        return StringTools.escapeString(s);
    }
    
    public static boolean equals(String str1, String str2, boolean caseInsensitive) {
        return StringTools.equals(str1, str2, caseInsensitive);
    }
    
    public static boolean equals(String str1, String str2) {
        return StringTools.equals(str1, str2);
    }
    
    public static String unescapeString(String s) throws Exception {        
        return StringTools.unescapeString(s);
    }

    public static int indexOfNonDigit(String s) {
        return indexOfNonDigit(s, 0);
    }
    
    
    /**
     * A null string gives -1 without consulting the platform.
     */
    public static int indexOfNonDigit(String s, int startPos) {
        if (s == null) {
            return -1;
        } else {
            return CorePlatformRegistry.getPlatform().indexOfNonDigit(s, startPos);
        }
    }
    
    
    public static int indexOfNonLetter(String s) {
        return indexOfNonLetter(s, 0);
    }
    
    
    public static int indexOfNonLetter(String s, int startPos) {
        if (s == null) {
            return -1;
        } else {
            return CorePlatformRegistry.getPlatform().indexOfNonLetter(s, startPos);
        }
    }
        
    
    public static int indexOfNonLetterOrDigit(String s, int startPos) {
        if (s == null) {
            return -1;
        } else {
            return CorePlatformRegistry.getPlatform().indexOfNonLetterOrDigit(s, startPos);
        }
    }
    
    
    public static int indexOfNonLetterOrDigit(String s) {
        return indexOfNonLetterOrDigit(s, 0);
    }

    
    /**
     * Two nulls count as a match, and a null prefix matches any non-null string. A null s with a
     * non-null prefix never matches.
     */
    public static boolean starts(String s, String prefix) {
        return (s == null && prefix == null) || (s != null && (prefix == null || s.startsWith(prefix)));
    }

    
    /**
     * Replaces all occurrences of a string in the receiver
     * with another string.
     *
     * @param	s	The initial string
     * @param	from	The string that is to be replaced by to
     * @param	to		The string that replaces from
     * @return	String with replacements done
     */
    
    public static String replace(String s, String from, String to) {
        
        // Null arguments, an empty from, and from equal to to all return s itself. With an empty
        // from, the search would find index 0 again on every pass and never end.
        if (s == null || from == null || to == null) {
            return s;
        }
        if (from.length() == 0) {
            return s;
        }
        if (from.equals(to)) {
            return s;
        }
        StringBuffer sb = new StringBuffer();
        int oldIdx, idx;
        int fromLen = from.length();
        oldIdx = 0;
        idx    = s.indexOf(from);
        // Matches are replaced left to right without overlap, since each search resumes after the
        // previous match. For example, replace("aaa", "aa", "b") gives "ba".
        while (idx != -1) {
            sb.append(s.substring(oldIdx, idx)).append(to);
            oldIdx = idx + fromLen;
            idx = s.indexOf(from, oldIdx);
        }
        sb.append(s.substring(oldIdx, s.length()));
        return sb.toString();
    }
    
    /**
     * Replaces all occurrences of a string in the receiver, ignoring case,
     * with another string.
     *
     * @param	s	The initial string
     * @param	from	The string that is to be replaced by to
     * @param	to		The string that replaces from
     * @return	String with replacements done
     */
    
    public String replaceIgnoreCase(String s, String from, String to) {
        
        if (s == null || from == null || to == null) {
            return s;
        }
        if (from.length() == 0) {
            return s;
        }
        if (from.equals(to)) {
            return s;
        }
        // Positions found by comparing s and from character by character, ignoring case, are
        // applied to the original s, so text between matches keeps its case. Unlike replace, this
        // is an instance method.
        StringBuffer sb = new StringBuffer();
        int oldIdx, idx;
        int fromLen = from.length();
        oldIdx = 0;
        idx    = indexOfIgnoreCase(s, from, 0);
        while (idx != -1) {
            sb.append(s.substring(oldIdx, idx)).append(to);
            oldIdx = idx + fromLen;
            idx = indexOfIgnoreCase(s, from, oldIdx);
        }
        sb.append(s.substring(oldIdx, s.length()));
        return sb.toString();
    }

    private static int indexOfIgnoreCase(String s, String from, int start) {
        for (int i = start; i <= s.length() - from.length(); i++) {
            if (s.regionMatches(true, i, from, 0, from.length())) {
                return i;
            }
        }
        return -1;
    }

    
    /**
     * There is no null check, so a null s throws NullPointerException.
     */
    public static String substring(String s, int beginIndex) {
        return s.substring(beginIndex);
    }

    
    public static String substring(String s, int beginIndex, int endIndex) {
        return s.substring(beginIndex, endIndex);
    }
    
}
