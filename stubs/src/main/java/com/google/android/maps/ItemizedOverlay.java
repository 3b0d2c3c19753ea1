/*
 * Stand-in for com.google.android.maps.ItemizedOverlay of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * An overlay of OverlayItems. Subclasses give the items through size() and createItem(int);
 * populate() reads them again after every change.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay
{
    private final Drawable m_defaultMarker;
    private final ArrayList<Item> m_items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker)
    {
        m_defaultMarker = defaultMarker;
    }

    /**
     * Sets the marker's bounds so that its bottom centre is the marked point, and returns it.
     */
    protected static Drawable boundCenterBottom(Drawable marker)
    {
        int width = marker.getIntrinsicWidth();
        int height = marker.getIntrinsicHeight();
        marker.setBounds(-width / 2, -height, width - width / 2, 0);
        return marker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /**
     * Reads every item again from createItem.
     */
    protected final void populate()
    {
        m_items.clear();
        int count = size();
        for (int i = 0; i < count; i++)
        {
            m_items.add(createItem(i));
        }
    }

    public final Item getItem(int position)
    {
        return m_items.get(position);
    }

    /**
     * Called when the item at the index is tapped; returns whether the tap was handled.
     */
    protected boolean onTap(int index)
    {
        return false;
    }
}
