/*
 * Stand-in for com.google.android.maps.MapView of the Google APIs Maps add-on (maps.jar), which no
 * package registry serves. It holds only what com.telrebex.android.core.ui.map.EmbeddedMapActivity
 * uses, and draws no map.
 */
package com.google.android.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The map view of a MapActivity. The stand-in draws no map: it keeps its overlays, its
 * controller and its child views, and lays the children out at their measured size from its top
 * left corner.
 */
public class MapView extends ViewGroup
{
    private final String m_apiKey;
    private final List<Overlay> m_overlays = new ArrayList<Overlay>();
    private final MapController m_controller = new MapController();
    private boolean m_builtInZoomControls;

    public MapView(Context context, String apiKey)
    {
        super(context);
        m_apiKey = apiKey;
    }

    public List<Overlay> getOverlays()
    {
        return m_overlays;
    }

    public MapController getController()
    {
        return m_controller;
    }

    public void setBuiltInZoomControls(boolean on)
    {
        m_builtInZoomControls = on;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE)
            {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params)
    {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams()
    {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.BOTTOM_CENTER);
    }

    /**
     * Where a child view of the map goes: at a map point (MODE_MAP, moving with the map), aligned
     * to it by the alignment.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams
    {
        public static final int MODE_MAP = 0;
        public static final int BOTTOM_CENTER = 81;

        public int mode;
        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment)
        {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
            this.mode = MODE_MAP;
        }
    }
}
