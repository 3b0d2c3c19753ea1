/*
 * Stores the addresses of one recipient field in insertion order and skips null. A lookup with an
 * out-of-range index returns null instead of throwing, and toArray yields the String[] form used
 * for Android intent extras.
 */
package com.telrebex.android.core.ui.messaging;

import com.telrebex.application.toolkit.ui.platform.email.IRecipientList;

import java.util.ArrayList;

public class RecipientListImpl implements IRecipientList {

    ArrayList<String> m_recipients = new ArrayList<String>();

    @Override
    public void addAddress(String sAddress) {

        if (sAddress != null) {
            m_recipients.add(sAddress);
        }
    }

    @Override
    public String getAddress(int nIndex) {

        if (nIndex < 0 || nIndex >= m_recipients.size())
            return null;

        return m_recipients.get(nIndex);
    }

    @Override
    public void clear() {

        m_recipients.clear();
    }

    @Override
    public int length() {

        return m_recipients.size();
    }

    public String[] toArray() {
        return m_recipients.toArray(new String[] {});
    }
}
