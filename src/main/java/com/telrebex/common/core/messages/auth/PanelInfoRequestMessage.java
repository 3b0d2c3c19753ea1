/*
 * Collects panel IDs and their versions in two parallel lists kept in step by addPanelVersion, and
 * serializes them as a count followed by one record per panel. Concrete subclasses supply the
 * message ID and reuse this layout. decode clears both lists before reading, so decoding into a
 * reused instance replaces its panels rather than appending to them.
 */
package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.ApplicationVersion;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

import java.util.ArrayList;

/**
 * Base of the messages that name the panels (applications) a client runs, with their versions, so
 * that the server can decide each panel's lease. Wire layout: the panel count (int), then per
 * panel its ID (string) and version major, minor, micro (ints).
 */
public abstract class PanelInfoRequestMessage extends Message {

    private final ArrayList<String> m_panelIDs = new ArrayList<String>();
    private final ArrayList<ApplicationVersion> m_versions = new ArrayList<ApplicationVersion>();

    /**
     * Both lists grow together, so index i in one always matches index i in the other; adding only
     * through this method keeps them aligned.
     */
    public void addPanelVersion(String panelID, ApplicationVersion version) {
        m_panelIDs.add(panelID);
        m_versions.add(version);
    }

    public int getPanelCount() {
        return m_panelIDs.size();
    }

    public String getPanelID(int i) {
        return m_panelIDs.get(i);
    }

    public ApplicationVersion getPanelVersion(int i) {
        return m_versions.get(i);
    }

    @Override
    public void resetThisMessage() {
        m_panelIDs.clear();
        m_versions.clear();
        // The base reset runs after the lists are emptied, so a reused message drops both its
        // panels and any base state.
        super.resetThisMessage();
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeInt(m_panelIDs.size());
        for (int i = 0; i < m_panelIDs.size(); i++) {
            final ApplicationVersion v = m_versions.get(i);
            output.encodeString(m_panelIDs.get(i));
            output.encodeInt(v.getMajor());
            output.encodeInt(v.getMinor());
            output.encodeInt(v.getMicro());
        }
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_panelIDs.clear();
        m_versions.clear();
        final int n = input.decodeInt();
        for (int i = 0; i < n; i++) {
            final String id = input.decodeString();
            final int major = input.decodeInt();
            final int minor = input.decodeInt();
            // Major and minor are held in locals and micro is decoded last, so the three ints are
            // consumed in wire order; for example, the ints 2, 5, 1 yield major 2, minor 5, micro
            // 1.
            addPanelVersion(id, new ApplicationVersion(major, minor, input.decodeInt()));
        }
    }
}
